/*
 * Connects the views of the lead add/update layout to fields on Add_Update_LeadActivity and sends
 * clicks from five of them to its OnClick method. The constructor looks up each view by resource
 * id under a root view, casts it to the field's type and assigns it to the activity. The five
 * clickable views are also stored in this object so that unbind can detach their listeners later.
 * unbind undoes all of this and may run only once per instance, because a second call throws.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;

public class Add_Update_LeadActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private Add_Update_LeadActivity target;

  /**
   * This field and the next four hold the clickable views only so unbind can still reach them to
   * remove listeners after the activity's own fields have been nulled.
   */
  private View btnAddUpdateLeadClick;

  private View imgViewAddContactClick;

  private View imgViewAddTasksClick;

  private View imgViewAddProductsClick;

  private View buttonGoClick;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content is found;
   * the activity must already have called setContentView, or every required lookup fails.
   */
  public Add_Update_LeadActivity_ViewBinding(Add_Update_LeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing, or the view is not of the expected class,
   * ButterKnife throws an IllegalStateException that names the field in quotes. A layout change
   * that drops or retypes any of these views therefore fails when the screen is created, not
   * later.
   */
  public Add_Update_LeadActivity_ViewBinding(final Add_Update_LeadActivity target, View source) {
    this.target = target;

    View view;
    target.edt_invoice_no = Utils.findRequiredViewAsType(source, R.id.edt_invoice_no, "field 'edt_invoice_no'", EditText.class);
    target.edt_project_name = Utils.findRequiredViewAsType(source, R.id.edt_project_name, "field 'edt_project_name'", EditText.class);
    target.edt_project_decription = Utils.findRequiredViewAsType(source, R.id.edt_project_decription, "field 'edt_project_decription'", EditText.class);
    target.edt_duration = Utils.findRequiredViewAsType(source, R.id.edt_duration, "field 'edt_duration'", EditText.class);
    target.edt_project_Remark = Utils.findRequiredViewAsType(source, R.id.edt_project_Remark, "field 'edt_project_Remark'", EditText.class);
    target.linearLayoutLeadNo = Utils.findRequiredViewAsType(source, R.id.linearLayoutLeadNo, "field 'linearLayoutLeadNo'", LinearLayout.class);
    // The view is looked up once and used twice, for the field and for the listener, which is why
    // the description names both the field and the OnClick method.
    view = Utils.findRequiredView(source, R.id.btnAddUpdateLead, "field 'btnAddUpdateLead' and method 'OnClick'");
    target.btnAddUpdateLead = Utils.castView(view, R.id.btnAddUpdateLead, "field 'btnAddUpdateLead'", Button.class);
    btnAddUpdateLeadClick = view;
    // Each of the five listeners forwards to the same target.OnClick with the clicked view, so
    // that method must tell the sources apart by view id. The debouncing listener ignores a repeat
    // click that arrives before the previous click has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sp_lead_stage = Utils.findRequiredViewAsType(source, R.id.sp_lead_stage, "field 'sp_lead_stage'", SearchableSpinner.class);
    target.sp_lead_status = Utils.findRequiredViewAsType(source, R.id.sp_lead_status, "field 'sp_lead_status'", SearchableSpinner.class);
    target.sp_lead_assignto = Utils.findRequiredViewAsType(source, R.id.sp_lead_assignto, "field 'sp_lead_assignto'", SearchableSpinner.class);
    // The field name differs from the layout id linearLayoutAssignTo; binding is by id, so
    // renaming the id in the layout means changing this line.
    target.layoutAssignTo = Utils.findRequiredViewAsType(source, R.id.linearLayoutAssignTo, "field 'layoutAssignTo'", LinearLayout.class);
    target.layoutLeadSourceMobNo = Utils.findRequiredViewAsType(source, R.id.layoutLeadSourceMobNo, "field 'layoutLeadSourceMobNo'", LinearLayout.class);
    target.layoutLeadSourceAddress = Utils.findRequiredViewAsType(source, R.id.layoutLeadSourceAddress, "field 'layoutLeadSourceAddress'", LinearLayout.class);
    target.layoutLeadSourceType = Utils.findRequiredViewAsType(source, R.id.layoutLeadSourceType, "field 'layoutLeadSourceType'", LinearLayout.class);
    target.edt_lead_source_mob_no = Utils.findRequiredViewAsType(source, R.id.edt_lead_source_mob_no, "field 'edt_lead_source_mob_no'", EditText.class);
    target.edt_lead_source_address = Utils.findRequiredViewAsType(source, R.id.edt_lead_source_address, "field 'edt_lead_source_address'", EditText.class);
    target.edt_lead_source_type = Utils.findRequiredViewAsType(source, R.id.edt_lead_source_type, "field 'edt_lead_source_type'", EditText.class);
    target.recycleViewLeadContacts = Utils.findRequiredViewAsType(source, R.id.recycleViewLeadContacts, "field 'recycleViewLeadContacts'", RecyclerView.class);
    target.recycleViewLeadTasks = Utils.findRequiredViewAsType(source, R.id.recycleViewLeadTasks, "field 'recycleViewLeadTasks'", RecyclerView.class);
    target.recycleViewLeadProducts = Utils.findRequiredViewAsType(source, R.id.recycleViewLeadProducts, "field 'recycleViewLeadProducts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgViewAddContact, "field 'imgViewAddContact' and method 'OnClick'");
    target.imgViewAddContact = Utils.castView(view, R.id.imgViewAddContact, "field 'imgViewAddContact'", ImageView.class);
    imgViewAddContactClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewAddTasks, "field 'imgViewAddTasks' and method 'OnClick'");
    target.imgViewAddTasks = Utils.castView(view, R.id.imgViewAddTasks, "field 'imgViewAddTasks'", ImageView.class);
    imgViewAddTasksClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewAddProducts, "field 'imgViewAddProducts' and method 'OnClick'");
    target.imgViewAddProducts = Utils.castView(view, R.id.imgViewAddProducts, "field 'imgViewAddProducts'", ImageView.class);
    imgViewAddProductsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.taskMainLayout = Utils.findRequiredViewAsType(source, R.id.taskMainLayout, "field 'taskMainLayout'", LinearLayout.class);
    // The buttonGo field is bound to R.id.btnGo and cast to ImageButton, so that layout view must
    // be an ImageButton or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'buttonGo' and method 'OnClick'");
    target.buttonGo = Utils.castView(view, R.id.btnGo, "field 'buttonGo'", ImageButton.class);
    buttonGoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edt_lead_source = Utils.findRequiredViewAsType(source, R.id.edt_lead_source, "field 'edt_lead_source'", EditText.class);
    target.linearLayoutLeadSourceInformation = Utils.findRequiredViewAsType(source, R.id.linearLayoutLeadSourceInformation, "field 'linearLayoutLeadSourceInformation'", LinearLayout.class);
    target.imgViewLeadMobNo = Utils.findRequiredViewAsType(source, R.id.imgViewLeadMobNo, "field 'imgViewLeadMobNo'", ImageView.class);
    target.layoutLeadSourceCity = Utils.findRequiredViewAsType(source, R.id.layoutLeadSourceCity, "field 'layoutLeadSourceCity'", LinearLayout.class);
    target.edt_lead_source_city = Utils.findRequiredViewAsType(source, R.id.edt_lead_source_city, "field 'edt_lead_source_city'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields are cleared, so
    // a second unbind call reaches the guard and throws instead of clearing again.
    Add_Update_LeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no bound views, and any of its code that touches these
    // fields gets a NullPointerException.
    target.edt_invoice_no = null;
    target.edt_project_name = null;
    target.edt_project_decription = null;
    target.edt_duration = null;
    target.edt_project_Remark = null;
    target.linearLayoutLeadNo = null;
    target.btnAddUpdateLead = null;
    target.sp_lead_stage = null;
    target.sp_lead_status = null;
    target.sp_lead_assignto = null;
    target.layoutAssignTo = null;
    target.layoutLeadSourceMobNo = null;
    target.layoutLeadSourceAddress = null;
    target.layoutLeadSourceType = null;
    target.edt_lead_source_mob_no = null;
    target.edt_lead_source_address = null;
    target.edt_lead_source_type = null;
    target.recycleViewLeadContacts = null;
    target.recycleViewLeadTasks = null;
    target.recycleViewLeadProducts = null;
    target.imgViewAddContact = null;
    target.imgViewAddTasks = null;
    target.imgViewAddProducts = null;
    target.taskMainLayout = null;
    target.buttonGo = null;
    target.edt_lead_source = null;
    target.linearLayoutLeadSourceInformation = null;
    target.imgViewLeadMobNo = null;
    target.layoutLeadSourceCity = null;
    target.edt_lead_source_city = null;

    // Listeners are removed last; each anonymous listener captures the activity, so a view that
    // outlives it would otherwise keep it reachable.
    btnAddUpdateLeadClick.setOnClickListener(null);
    btnAddUpdateLeadClick = null;
    imgViewAddContactClick.setOnClickListener(null);
    imgViewAddContactClick = null;
    imgViewAddTasksClick.setOnClickListener(null);
    imgViewAddTasksClick = null;
    imgViewAddProductsClick.setOnClickListener(null);
    imgViewAddProductsClick = null;
    buttonGoClick.setOnClickListener(null);
    buttonGoClick = null;
  }
}
