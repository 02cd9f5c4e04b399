/*
 * Binds the InfluencerActivity form to its layout and later releases those bindings. The
 * constructor looks up every view by resource id, casts it to the type the activity field
 * declares, and stores it in that field. Eight of the views (three buttons, the submit button and
 * four images) also get a debounced click listener that forwards to the activity's single onClick
 * method. unbind reverses all of this: it nulls every activity field, then detaches each stored
 * listener. It must run at most once, after construction, and a second call fails.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.velsania.app.beat.R;
import com.velsania.app.beat.utility.SpinnerDialog;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;

/**
 * Implements Butterknife's Unbinder, so the activity can keep the instance returned at bind time
 * and call unbind when its views should be released.
 */
public class InfluencerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here as the marker that the
   * bindings are already cleared.
   */
  private InfluencerActivity target;

  /**
   * The eight View fields are kept separately from the activity's fields because unbind nulls the
   * activity fields first and still needs these references to remove the click listeners.
   */
  private View submitView;

  private View btnAddKycView;

  private View btnAddlangView;

  private View btnRetailerView;

  private View mechanicpicView;

  private View kyc1View;

  private View kyc2View;

  private View kyc3View;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set when
   * this runs; otherwise the required lookups below find nothing and throw.
   */
  public InfluencerActivity_ViewBinding(InfluencerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can serve as source, as long as every id used below exists beneath it. A missing id
   * or a view of the wrong class throws IllegalStateException before the constructor returns, so
   * no half-bound instance is ever handed out.
   */
  public InfluencerActivity_ViewBinding(final InfluencerActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message. It names both the field and the
    // onClick method, because this view serves as both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    // castView checks the found view against Button and throws with the field name if the layout
    // declares some other widget type for R.id.submit.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Every listener in this class forwards the clicked view to the same target.onClick. That
    // method must therefore branch on the view, for example on v.getId(), to tell submit, the add
    // buttons and the images apart. The debouncing wrapper drops a repeat click that arrives
    // before its short re-enable delay has passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_kyc, "field 'btnAddKyc' and method 'onClick'");
    target.btnAddKyc = Utils.castView(view, R.id.btn_add_kyc, "field 'btnAddKyc'", Button.class);
    btnAddKycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need a field and no click handler.
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", ExpandableHeightListView.class);
    target.kycList = Utils.findRequiredViewAsType(source, R.id.kyc_list, "field 'kycList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addlang, "field 'btnAddlang' and method 'onClick'");
    target.btnAddlang = Utils.castView(view, R.id.btn_addlang, "field 'btnAddlang'", Button.class);
    btnAddlangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.expandableListLang = Utils.findRequiredViewAsType(source, R.id.expandableListLang, "field 'expandableListLang'", ExpandableHeightListView.class);
    view = Utils.findRequiredView(source, R.id.btn_retailer, "field 'btnRetailer' and method 'onClick'");
    target.btnRetailer = Utils.castView(view, R.id.btn_retailer, "field 'btnRetailer'", Button.class);
    btnRetailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.expandableListRetailer = Utils.findRequiredViewAsType(source, R.id.expandableListRetailer, "field 'expandableListRetailer'", ExpandableHeightListView.class);
    target.retailerList = Utils.findRequiredViewAsType(source, R.id.retailer_list, "field 'retailerList'", LinearLayout.class);
    target.languageList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'languageList'", LinearLayout.class);
    target.spVisitday = Utils.findRequiredViewAsType(source, R.id.sp_visitday, "field 'spVisitday'", Spinner.class);
    target.expandableListLocation = Utils.findRequiredViewAsType(source, R.id.expandableListLocation, "field 'expandableListLocation'", ExpandableHeightListView.class);
    target.locationList = Utils.findRequiredViewAsType(source, R.id.location_list, "field 'locationList'", LinearLayout.class);
    // The id edt_kycdone is bound to the field kycDocumentSpinner as the app's SpinnerDialog type.
    // The layout entry for that id must therefore be a SpinnerDialog (or a subclass), or the cast
    // throws.
    target.kycDocumentSpinner = Utils.findRequiredViewAsType(source, R.id.edt_kycdone, "field 'kycDocumentSpinner'", SpinnerDialog.class);
    target.spnLanguage = Utils.findRequiredViewAsType(source, R.id.spnLanguage, "field 'spnLanguage'", SearchableSpinner.class);
    // The fully qualified class name is the same SearchableSpinner type imported above; location,
    // retailerSpinner and districtSpinner all share it with spnLanguage.
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", com.velsania.app.beat.searchablespinner.SearchableSpinner.class);
    // The generic layout id R.id.spinner is the one bound to retailerSpinner, so renaming that id
    // in the layout means changing it here too.
    target.retailerSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'retailerSpinner'", com.velsania.app.beat.searchablespinner.SearchableSpinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.district, "field 'districtSpinner'", com.velsania.app.beat.searchablespinner.SearchableSpinner.class);
    target.infScrollView = Utils.findRequiredViewAsType(source, R.id.infScrollView, "field 'infScrollView'", ScrollView.class);
    // Each text field comes in a pair: the TextInputEditText holding the value and the
    // TextInputLayout wrapping it, usually where hints or errors are shown. Both must exist in the
    // layout.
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
    // ImageViews are made clickable here by attaching the listener, so the layout does not need
    // them to be marked clickable itself.
    view = Utils.findRequiredView(source, R.id.mechanicpic, "field 'mechanicpic' and method 'onClick'");
    target.mechanicpic = Utils.castView(view, R.id.mechanicpic, "field 'mechanicpic'", ImageView.class);
    mechanicpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kyc1, "field 'kyc1' and method 'onClick'");
    target.kyc1 = Utils.castView(view, R.id.kyc1, "field 'kyc1'", ImageView.class);
    kyc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kyc2, "field 'kyc2' and method 'onClick'");
    target.kyc2 = Utils.castView(view, R.id.kyc2, "field 'kyc2'", ImageView.class);
    kyc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kyc3, "field 'kyc3' and method 'onClick'");
    target.kyc3 = Utils.castView(view, R.id.kyc3, "field 'kyc3'", ImageView.class);
    kyc3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Called when the activity's views should be dropped, typically while it is being destroyed.
   * After this returns, every bound activity field is null, so code that runs later must not touch
   * them.
   */
  @Override
  public void unbind() {
    InfluencerActivity target = this.target;
    // Guards against a double unbind. The first call clears target, so any second call on the same
    // instance throws rather than running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that the guard above trips on any later call, even if one
    // of the steps below throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy, so the views are
    // no longer held through the activity once they are discarded.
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
    target.kycDocumentSpinner = null;
    target.spnLanguage = null;
    target.location = null;
    target.retailerSpinner = null;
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

    // Each stored view is non-null here, because the constructor either assigned all eight or
    // threw. Removing the listener breaks the view-to-listener-to-activity link, and then the
    // reference itself is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
    btnAddKycView.setOnClickListener(null);
    btnAddKycView = null;
    btnAddlangView.setOnClickListener(null);
    btnAddlangView = null;
    btnRetailerView.setOnClickListener(null);
    btnRetailerView = null;
    mechanicpicView.setOnClickListener(null);
    mechanicpicView = null;
    kyc1View.setOnClickListener(null);
    kyc1View = null;
    kyc2View.setOnClickListener(null);
    kyc2View = null;
    kyc3View.setOnClickListener(null);
    kyc3View = null;
  }
}
