/*
 * Connects EnrollmentPreviewActivity's view fields to the views of an inflated layout, and routes
 * nine clickable views to the activity's single onClick method. The constructor looks up each view
 * by id, casts it to the field's type and stores it on the activity. Views that take clicks are
 * also kept in this class's own fields so their listeners can be removed later. unbind reverses
 * the work: it nulls every field it set on the activity, then detaches each listener. Construction
 * must come after the layout is in place, and unbind may run only once per instance.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.velsania.app.beat.R;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;

public class EnrollmentPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private EnrollmentPreviewActivity target;

  /**
   * Each view that gets a click listener is held in one of these fields, so unbind can detach the
   * listener after the activity's own fields are cleared.
   */
  private View view2131297617;

  private View view2131296472;

  private View view2131296474;

  private View view2131296477;

  private View view2131297219;

  private View view2131297043;

  private View view2131297044;

  private View view2131297045;

  /**
   * For enrollEdit this field is the only reference kept, because the activity has no field for
   * that view.
   */
  private View view2131296744;

  /**
   * Binds against the window's decor view, so setContentView must already have run; otherwise the
   * lookups find nothing and the required-view checks throw.
   */
  public EnrollmentPreviewActivity_ViewBinding(EnrollmentPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butter Knife's required-view helpers throw with the quoted description if an id is absent from
   * source or the view has another type. A layout change that drops or retypes any of these views
   * therefore fails here at bind time, rather than later with a null field.
   */
  public EnrollmentPreviewActivity_ViewBinding(final EnrollmentPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Views bound with a click method get four steps: look up once, cast for the field, remember
    // for unbind, attach a listener. The same pattern repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131297617 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a double tap calls onClick once. Passing the clicked view lets one onClick
    // serve all nine sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_kyc, "field 'btnAddKyc' and method 'onClick'");
    target.btnAddKyc = Utils.castView(view, R.id.btn_add_kyc, "field 'btnAddKyc'", Button.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call and keeps no extra reference, since no listener needs removing.
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", ExpandableHeightListView.class);
    target.kycList = Utils.findRequiredViewAsType(source, R.id.kyc_list, "field 'kycList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addlang, "field 'btnAddlang' and method 'onClick'");
    target.btnAddlang = Utils.castView(view, R.id.btn_addlang, "field 'btnAddlang'", Button.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expandableListLang = Utils.findRequiredViewAsType(source, R.id.expandableListLang, "field 'expandableListLang'", ExpandableHeightListView.class);
    view = Utils.findRequiredView(source, R.id.btn_retailer, "field 'btnRetailer' and method 'onClick'");
    target.btnRetailer = Utils.castView(view, R.id.btn_retailer, "field 'btnRetailer'", Button.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expandableListRetailer = Utils.findRequiredViewAsType(source, R.id.expandableListRetailer, "field 'expandableListRetailer'", ExpandableHeightListView.class);
    target.retailerList = Utils.findRequiredViewAsType(source, R.id.retailer_list, "field 'retailerList'", LinearLayout.class);
    target.languageList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'languageList'", LinearLayout.class);
    target.spVisitday = Utils.findRequiredViewAsType(source, R.id.sp_visitday, "field 'spVisitday'", Spinner.class);
    target.expandableListLocation = Utils.findRequiredViewAsType(source, R.id.expandableListLocation, "field 'expandableListLocation'", ExpandableHeightListView.class);
    target.locationList = Utils.findRequiredViewAsType(source, R.id.location_list, "field 'locationList'", LinearLayout.class);
    // edtKycdone, spnLanguage, location, spinner and districtSpinner are all bound as
    // SearchableSpinner, so the matching activity fields must be of a type that accepts that
    // class.
    target.edtKycdone = Utils.findRequiredViewAsType(source, R.id.edt_kycdone, "field 'edtKycdone'", SearchableSpinner.class);
    target.spnLanguage = Utils.findRequiredViewAsType(source, R.id.spnLanguage, "field 'spnLanguage'", SearchableSpinner.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", com.velsania.app.beat.searchablespinner.SearchableSpinner.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", com.velsania.app.beat.searchablespinner.SearchableSpinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.district, "field 'districtSpinner'", com.velsania.app.beat.searchablespinner.SearchableSpinner.class);
    target.infScrollView = Utils.findRequiredViewAsType(source, R.id.infScrollView, "field 'infScrollView'", ScrollView.class);
    // Each text field is bound together with its TextInputLayout, in pairs from edtFname through
    // edtMobile2.
    target.edtFname = Utils.findRequiredViewAsType(source, R.id.edt_fname, "field 'edtFname'", TextInputEditText.class);
    target.inputLayoutEdtFname = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_fname, "field 'inputLayoutEdtFname'", TextInputLayout.class);
    target.edtMname = Utils.findRequiredViewAsType(source, R.id.edt_mname, "field 'edtMname'", TextInputEditText.class);
    target.inputLayoutEdtMname = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_mname, "field 'inputLayoutEdtMname'", TextInputLayout.class);
    target.edtLname = Utils.findRequiredViewAsType(source, R.id.edt_lname, "field 'edtLname'", TextInputEditText.class);
    target.inputLayoutEdtLname = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_lname, "field 'inputLayoutEdtLname'", TextInputLayout.class);
    target.edtAddress1 = Utils.findRequiredViewAsType(source, R.id.edt_address1, "field 'edtAddress1'", TextInputEditText.class);
    target.inputLayoutEdtAddress1 = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_address1, "field 'inputLayoutEdtAddress1'", TextInputLayout.class);
    target.edtAddress2 = Utils.findRequiredViewAsType(source, R.id.edt_address2, "field 'edtAddress2'", TextInputEditText.class);
    target.inputLayoutEdtAddress2 = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_address2, "field 'inputLayoutEdtAddress2'", TextInputLayout.class);
    target.edtLandmark = Utils.findRequiredViewAsType(source, R.id.edt_landmark, "field 'edtLandmark'", TextInputEditText.class);
    target.inputLayoutEdtLandmark = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_landmark, "field 'inputLayoutEdtLandmark'", TextInputLayout.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", TextInputEditText.class);
    target.inputLayoutEdtCity = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_city, "field 'inputLayoutEdtCity'", TextInputLayout.class);
    target.edtVillage = Utils.findRequiredViewAsType(source, R.id.edt_village, "field 'edtVillage'", TextInputEditText.class);
    target.inputLayoutEdtVillage = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_village, "field 'inputLayoutEdtVillage'", TextInputLayout.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edtState'", TextInputEditText.class);
    target.inputLayoutEdtState = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_state, "field 'inputLayoutEdtState'", TextInputLayout.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edtPincode'", TextInputEditText.class);
    target.inputLayoutEdtPincode = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_pincode, "field 'inputLayoutEdtPincode'", TextInputLayout.class);
    target.edtMobile1 = Utils.findRequiredViewAsType(source, R.id.edt_mobile1, "field 'edtMobile1'", TextInputEditText.class);
    target.inputLayoutEdtMobile1 = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_mobile1, "field 'inputLayoutEdtMobile1'", TextInputLayout.class);
    target.edtMobile2 = Utils.findRequiredViewAsType(source, R.id.edt_mobile2, "field 'edtMobile2'", TextInputEditText.class);
    target.inputLayoutEdtMobile2 = Utils.findRequiredViewAsType(source, R.id.input_layout_edt_mobile2, "field 'inputLayoutEdtMobile2'", TextInputLayout.class);
    // mechanicpic, kyc1, kyc2 and kyc3 are ImageViews that take clicks, and they go through the
    // same four steps as the buttons.
    view = Utils.findRequiredView(source, R.id.mechanicpic, "field 'mechanicpic' and method 'onClick'");
    target.mechanicpic = Utils.castView(view, R.id.mechanicpic, "field 'mechanicpic'", ImageView.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kyc1, "field 'kyc1' and method 'onClick'");
    target.kyc1 = Utils.castView(view, R.id.kyc1, "field 'kyc1'", ImageView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kyc2, "field 'kyc2' and method 'onClick'");
    target.kyc2 = Utils.castView(view, R.id.kyc2, "field 'kyc2'", ImageView.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kyc3, "field 'kyc3' and method 'onClick'");
    target.kyc3 = Utils.castView(view, R.id.kyc3, "field 'kyc3'", ImageView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four ProgressBars are display-only, so no reference is kept here for them.
    target.pbMech = Utils.findRequiredViewAsType(source, R.id.pbMech, "field 'pbMech'", ProgressBar.class);
    target.pbkyc1 = Utils.findRequiredViewAsType(source, R.id.pbkyc1, "field 'pbkyc1'", ProgressBar.class);
    target.pbkyc2 = Utils.findRequiredViewAsType(source, R.id.pbkyc2, "field 'pbkyc2'", ProgressBar.class);
    target.pbkyc3 = Utils.findRequiredViewAsType(source, R.id.pbkyc3, "field 'pbkyc3'", ProgressBar.class);
    // enrollEdit is looked up only for its click: the description names no field and nothing on
    // the activity is set, so unbind has only its listener to remove.
    view = Utils.findRequiredView(source, R.id.enrollEdit, "method 'onClick'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target into a local and nulls this.target before clearing anything, so a second call
   * hits the null check and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    EnrollmentPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means they no longer hold views after unbinding.
    target.submit = null;
    target.btnAddKyc = null;
    target.expandableListview = null;
    target.kycList = null;
    target.btnAddlang = null;
    target.expandableListLang = null;
    target.btnRetailer = null;
    target.expandableListRetailer = null;
    target.retailerList = null;
    target.languageList = null;
    target.spVisitday = null;
    target.expandableListLocation = null;
    target.locationList = null;
    target.edtKycdone = null;
    target.spnLanguage = null;
    target.location = null;
    target.spinner = null;
    target.districtSpinner = null;
    target.infScrollView = null;
    target.edtFname = null;
    target.inputLayoutEdtFname = null;
    target.edtMname = null;
    target.inputLayoutEdtMname = null;
    target.edtLname = null;
    target.inputLayoutEdtLname = null;
    target.edtAddress1 = null;
    target.inputLayoutEdtAddress1 = null;
    target.edtAddress2 = null;
    target.inputLayoutEdtAddress2 = null;
    target.edtLandmark = null;
    target.inputLayoutEdtLandmark = null;
    target.edtCity = null;
    target.inputLayoutEdtCity = null;
    target.edtVillage = null;
    target.inputLayoutEdtVillage = null;
    target.edtState = null;
    target.inputLayoutEdtState = null;
    target.edtPincode = null;
    target.inputLayoutEdtPincode = null;
    target.edtMobile1 = null;
    target.inputLayoutEdtMobile1 = null;
    target.edtMobile2 = null;
    target.inputLayoutEdtMobile2 = null;
    target.mechanicpic = null;
    target.kyc1 = null;
    target.kyc2 = null;
    target.kyc3 = null;
    target.pbMech = null;
    target.pbkyc1 = null;
    target.pbkyc2 = null;
    target.pbkyc3 = null;

    // The anonymous listeners capture target, so removing them from the stored views stops those
    // views from referring to the activity.
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
