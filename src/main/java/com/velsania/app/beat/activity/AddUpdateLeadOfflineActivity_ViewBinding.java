/*
 * Binds the widgets of the offline lead add/update screen to fields of
 * AddUpdateLeadOfflineActivity and routes six clickable views to its OnClick. It uses the
 * ButterKnife Unbinder contract. The constructor resolves each required view under a root view,
 * casts it, and assigns it to the activity. The text inputs here are plain EditText, and the three
 * selection widgets are the app's SearchableSpinner. unbind may run only once: it nulls the
 * activity's fields, then detaches listeners using the six views this class kept. This order is
 * why those views are stored separately.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;

/**
 * The target is the offline activity; it is non-null only between a successful construction and
 * the single allowed unbind.
 */
public class AddUpdateLeadOfflineActivity_ViewBinding implements Unbinder {
  private AddUpdateLeadOfflineActivity target;

  /**
   * The next six fields are the clickable views; they are kept here so unbind can still reach them
   * after the activity's own fields are cleared.
   */
  private View btnAddUpdateLeadTV127165;

  private View imgViewAddContactTV127166;

  private View imgViewAddTasksTV127167;

  private View imgViewAddProductsTV127168;

  /**
   * Refers to the view with id btnGo, which the activity knows as buttonGo.
   */
  private View btnGoTV127170;

  /**
   * Refers to the view with id btnAssignTo, which the activity knows as btnAssign.
   */
  private View btnAssignTV127175;

  /**
   * Uses the decor view as the search root, which requires the activity's content to be inflated
   * first.
   */
  public AddUpdateLeadOfflineActivity_ViewBinding(AddUpdateLeadOfflineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if its id is absent or its
   * view has a different class. Earlier assignments remain in place when a later lookup throws.
   */
  public AddUpdateLeadOfflineActivity_ViewBinding(final AddUpdateLeadOfflineActivity target,
      View source) {
    this.target = target;

    View view;
    // These inputs are cast to EditText, so any EditText subclass in the layout also satisfies the
    // cast.
    target.edt_invoice_no = Utils.findRequiredViewAsType(source, R.id.edt_invoice_no, "field 'edt_invoice_no'", EditText.class);
    target.edt_project_name = Utils.findRequiredViewAsType(source, R.id.edt_project_name, "field 'edt_project_name'", EditText.class);
    target.edt_project_decription = Utils.findRequiredViewAsType(source, R.id.edt_project_decription, "field 'edt_project_decription'", EditText.class);
    target.edt_duration = Utils.findRequiredViewAsType(source, R.id.edt_duration, "field 'edt_duration'", EditText.class);
    target.edt_project_Remark = Utils.findRequiredViewAsType(source, R.id.edt_project_Remark, "field 'edt_project_Remark'", EditText.class);
    target.linearLayoutLeadNo = Utils.findRequiredViewAsType(source, R.id.linearLayoutLeadNo, "field 'linearLayoutLeadNo'", LinearLayout.class);
    // Looked up uncast first, so the same View can serve as the stored listener holder and be cast
    // for the Button field.
    view = Utils.findRequiredView(source, R.id.btnAddUpdateLead, "field 'btnAddUpdateLead' and method 'OnClick'");
    target.btnAddUpdateLead = Utils.castView(view, R.id.btnAddUpdateLead, "field 'btnAddUpdateLead'", Button.class);
    btnAddUpdateLeadTV127165 = view;
    // Debouncing drops a repeat click that comes before the previous one's handling has been
    // re-enabled. The listener captures target, which keeps the activity reachable until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like every other listener here, it delegates to the single OnClick, which must branch on
        // the clicked view.
        target.OnClick(p0);
      }
    });
    // The three spinners must be SearchableSpinner instances in the layout; a standard Spinner at
    // these ids fails the cast.
    target.sp_lead_stage = Utils.findRequiredViewAsType(source, R.id.sp_lead_stage, "field 'sp_lead_stage'", SearchableSpinner.class);
    target.sp_lead_status = Utils.findRequiredViewAsType(source, R.id.sp_lead_status, "field 'sp_lead_status'", SearchableSpinner.class);
    target.sp_lead_assignto = Utils.findRequiredViewAsType(source, R.id.sp_lead_assignto, "field 'sp_lead_assignto'", SearchableSpinner.class);
    // The field name and the layout id differ here: the layout id is linearLayoutAssignTo and the
    // field is layoutAssignTo.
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
    // The layout id is btnGo, while the quoted text names the field buttonGo, the name reported if
    // this lookup fails.
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'buttonGo' and method 'OnClick'");
    // Cast to ImageButton, unlike the Button used for the other two buttons.
    target.buttonGo = Utils.castView(view, R.id.btnGo, "field 'buttonGo'", ImageButton.class);
    btnGoTV127170 = view;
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
    // The layout id btnAssignTo feeds the btnAssign field and the sixth kept click view.
    view = Utils.findRequiredView(source, R.id.btnAssignTo, "field 'btnAssign' and method 'OnClick'");
    target.btnAssign = Utils.castView(view, R.id.btnAssignTo, "field 'btnAssign'", Button.class);
    btnAssignTV127175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvLeadAssignedTo = Utils.findRequiredViewAsType(source, R.id.tvLeadAssignedTo, "field 'tvLeadAssignedTo'", TextView.class);
    target.tvLeadCreatedBy = Utils.findRequiredViewAsType(source, R.id.tvLeadCreatedBy, "field 'tvLeadCreatedBy'", TextView.class);
    // Bound as a plain View without a cast, so any widget type at this id is accepted.
    target.viewSeparator = Utils.findRequiredView(source, R.id.viewSeparator, "field 'viewSeparator'");
  }

  @Override
  public void unbind() {
    AddUpdateLeadOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later call fail at the check above, even if this call throws
    // partway through.
    this.target = null;

    // Nulls every field assigned in the constructor, including viewSeparator and the views behind
    // the six listeners.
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
    target.btnAssign = null;
    target.tvLeadAssignedTo = null;
    target.tvLeadCreatedBy = null;
    target.viewSeparator = null;

    // Listeners are detached through the kept views because the activity fields pointing at the
    // same views are already null. Each kept reference is then dropped.
    btnAddUpdateLeadTV127165.setOnClickListener(null);
    btnAddUpdateLeadTV127165 = null;
    imgViewAddContactTV127166.setOnClickListener(null);
    imgViewAddContactTV127166 = null;
    imgViewAddTasksTV127167.setOnClickListener(null);
    imgViewAddTasksTV127167 = null;
    imgViewAddProductsTV127168.setOnClickListener(null);
    imgViewAddProductsTV127168 = null;
    btnGoTV127170.setOnClickListener(null);
    btnGoTV127170 = null;
    // After this line, no field of this class references the activity or its views.
    btnAssignTV127175.setOnClickListener(null);
    btnAssignTV127175 = null;
  }
}
