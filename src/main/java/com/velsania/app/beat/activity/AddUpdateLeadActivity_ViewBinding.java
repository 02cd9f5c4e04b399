/*
 * Binds the lead add/update screen's widgets to fields of AddUpdateLeadActivity and wires its four
 * clickable views to the activity's OnClick, using the ButterKnife Unbinder contract. The
 * constructor looks up every view under a root view, casts it to its declared widget class, and
 * stores it in the matching activity field. It attaches click listeners in the same pass. unbind
 * reverses this and must run at most once: it nulls the activity's fields first and then detaches
 * the listeners through views this class kept itself.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

/**
 * Holds the target only between construction and unbind; a null target afterwards is how a
 * repeated unbind is detected.
 */
public class AddUpdateLeadActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind.
   */
  private AddUpdateLeadActivity target;

  /**
   * Keeps its own reference to the button, separate from target.btnAddUpdateLead, because unbind
   * nulls the activity field before it removes this view's click listener.
   */
  private View btnAddUpdateLeadTV127165;

  private View imgViewAddContactTV127166;

  private View imgViewAddTasksTV127167;

  private View imgViewAddProductsTV127168;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; otherwise
   * each required lookup fails.
   */
  public AddUpdateLeadActivity_ViewBinding(AddUpdateLeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws
   * IllegalStateException, and the quoted text names the field in that message. Lookups run top to
   * bottom, so a failure leaves the earlier fields already assigned.
   */
  public AddUpdateLeadActivity_ViewBinding(final AddUpdateLeadActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the cast field and for
    // attaching the listener.
    View view;
    target.edt_invoice_no = Utils.findRequiredViewAsType(source, R.id.edt_invoice_no, "field 'edt_invoice_no'", TextInputEditText.class);
    target.edt_project_name = Utils.findRequiredViewAsType(source, R.id.edt_project_name, "field 'edt_project_name'", TextInputEditText.class);
    target.edt_project_decription = Utils.findRequiredViewAsType(source, R.id.edt_project_decription, "field 'edt_project_decription'", TextInputEditText.class);
    target.edt_project_Remark = Utils.findRequiredViewAsType(source, R.id.edt_project_Remark, "field 'edt_project_Remark'", TextInputEditText.class);
    target.edt_duration = Utils.findRequiredViewAsType(source, R.id.edt_duration, "field 'edt_duration'", TextInputEditText.class);
    target.edt_cust_name = Utils.findRequiredViewAsType(source, R.id.edt_cust_name, "field 'edt_cust_name'", TextInputEditText.class);
    target.edt_org_name = Utils.findRequiredViewAsType(source, R.id.edt_org_name, "field 'edt_org_name'", TextInputEditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", TextInputEditText.class);
    target.edt_State = Utils.findRequiredViewAsType(source, R.id.edt_State, "field 'edt_State'", TextInputEditText.class);
    target.edt_City = Utils.findRequiredViewAsType(source, R.id.edt_City, "field 'edt_City'", TextInputEditText.class);
    target.edt_pincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edt_pincode'", TextInputEditText.class);
    target.edt_org_type = Utils.findRequiredViewAsType(source, R.id.edt_org_type, "field 'edt_org_type'", TextInputEditText.class);
    target.relativeLayoutLeadProducts = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLeadProducts, "field 'relativeLayoutLeadProducts'", RelativeLayout.class);
    target.relativeLayoutLeadTasks = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLeadTasks, "field 'relativeLayoutLeadTasks'", RelativeLayout.class);
    // These spinner fields are typed AppCompatSpinner, so a layout that uses a plain Spinner at
    // these ids fails the cast.
    target.sp_lead_stage = Utils.findRequiredViewAsType(source, R.id.sp_lead_stage, "field 'sp_lead_stage'", AppCompatSpinner.class);
    target.sp_lead_status = Utils.findRequiredViewAsType(source, R.id.sp_lead_status, "field 'sp_lead_status'", AppCompatSpinner.class);
    target.sp_lead_org_type = Utils.findRequiredViewAsType(source, R.id.sp_lead_org_type, "field 'sp_lead_org_type'", AppCompatSpinner.class);
    target.recycleViewLeadContacts = Utils.findRequiredViewAsType(source, R.id.recycleViewLeadContacts, "field 'recycleViewLeadContacts'", RecyclerView.class);
    target.recycleViewLeadTasks = Utils.findRequiredViewAsType(source, R.id.recycleViewLeadTasks, "field 'recycleViewLeadTasks'", RecyclerView.class);
    target.recycleViewLeadProducts = Utils.findRequiredViewAsType(source, R.id.recycleViewLeadProducts, "field 'recycleViewLeadProducts'", RecyclerView.class);
    // Found without a cast first, so the same View can be stored for unbind and cast for the
    // Button field.
    view = Utils.findRequiredView(source, R.id.btnAddUpdateLead, "field 'btnAddUpdateLead' and method 'OnClick'");
    target.btnAddUpdateLead = Utils.castView(view, R.id.btnAddUpdateLead, "field 'btnAddUpdateLead'", Button.class);
    btnAddUpdateLeadTV127165 = view;
    // The debouncing listener ignores a further click that arrives before the previous click's
    // handling has been re-enabled on the main thread. The anonymous class captures target, so the
    // activity stays reachable through the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same OnClick, so the activity must tell them apart by
        // the passed view, for example by its id.
        target.OnClick(p0);
      }
    });
    target.linearLayoutOrgTypeSpn = Utils.findRequiredViewAsType(source, R.id.linearLayoutOrgTypeSpn, "field 'linearLayoutOrgTypeSpn'", LinearLayout.class);
    target.linearLayoutOrgTypeEdt = Utils.findRequiredViewAsType(source, R.id.linearLayoutOrgTypeEdt, "field 'linearLayoutOrgTypeEdt'", LinearLayout.class);
    // Same find, cast, keep and listen sequence as the button, here for an ImageView.
    view = Utils.findRequiredView(source, R.id.imgViewAddContact, "field 'imgViewAddContact' and method 'OnClick'");
    target.imgViewAddContact = Utils.castView(view, R.id.imgViewAddContact, "field 'imgViewAddContact'", ImageView.class);
    imgViewAddContactTV127166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewAddTasks, "field 'imgViewAddTasks' and method 'OnClick'");
    target.imgViewAddTasks = Utils.castView(view, R.id.imgViewAddTasks, "field 'imgViewAddTasks'", ImageView.class);
    imgViewAddTasksTV127167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewAddProducts, "field 'imgViewAddProducts' and method 'OnClick'");
    target.imgViewAddProducts = Utils.castView(view, R.id.imgViewAddProducts, "field 'imgViewAddProducts'", ImageView.class);
    imgViewAddProductsTV127168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.taskMainLayout = Utils.findRequiredViewAsType(source, R.id.taskMainLayout, "field 'taskMainLayout'", LinearLayout.class);
    target.layoutLeadNumber = Utils.findRequiredViewAsType(source, R.id.layoutLeadNumber, "field 'layoutLeadNumber'", LinearLayout.class);
    target.layoutAssignTo = Utils.findRequiredViewAsType(source, R.id.layoutAssignTo, "field 'layoutAssignTo'", LinearLayout.class);
    // Last lookup; once the constructor returns without throwing, every listed field is non-null.
    target.sp_assign_to_user = Utils.findRequiredViewAsType(source, R.id.sp_assign_to_user, "field 'sp_assign_to_user'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    AddUpdateLeadActivity target = this.target;
    // Throws before anything is modified, so a repeated call leaves no fields half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so that its views are no longer held through these fields.
    target.edt_invoice_no = null;
    target.edt_project_name = null;
    target.edt_project_decription = null;
    target.edt_project_Remark = null;
    target.edt_duration = null;
    target.edt_cust_name = null;
    target.edt_org_name = null;
    target.edt_address = null;
    target.edt_State = null;
    target.edt_City = null;
    target.edt_pincode = null;
    target.edt_org_type = null;
    target.relativeLayoutLeadProducts = null;
    target.relativeLayoutLeadTasks = null;
    target.sp_lead_stage = null;
    target.sp_lead_status = null;
    target.sp_lead_org_type = null;
    target.recycleViewLeadContacts = null;
    target.recycleViewLeadTasks = null;
    target.recycleViewLeadProducts = null;
    target.btnAddUpdateLead = null;
    target.linearLayoutOrgTypeSpn = null;
    target.linearLayoutOrgTypeEdt = null;
    target.imgViewAddContact = null;
    target.imgViewAddTasks = null;
    target.imgViewAddProducts = null;
    target.taskMainLayout = null;
    target.layoutLeadNumber = null;
    target.layoutAssignTo = null;
    target.sp_assign_to_user = null;

    // Each listener is removed through the view kept in this class, because the matching activity
    // fields were nulled above; the kept reference is then dropped as well.
    btnAddUpdateLeadTV127165.setOnClickListener(null);
    btnAddUpdateLeadTV127165 = null;
    imgViewAddContactTV127166.setOnClickListener(null);
    imgViewAddContactTV127166 = null;
    imgViewAddTasksTV127167.setOnClickListener(null);
    imgViewAddTasksTV127167 = null;
    imgViewAddProductsTV127168.setOnClickListener(null);
    imgViewAddProductsTV127168 = null;
  }
}
