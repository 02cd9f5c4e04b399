/*
 * Binds the activity's form fields, source-type spinner and two buttons to the views under a given
 * root, and routes Save and Cancel clicks to the activity's onButtonClick. Every lookup is
 * required, so the layout must already hold each id. unbind reverses the work by nulling the
 * fields and detaching the click listeners, and it may run only once.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;

public class Add_New_LeadSource_ViewBinding implements Unbinder {
  private Add_New_LeadSource target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View btnSaveSourceView;
  private View btnCancelSourceView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set.
   */
  @UiThread
  public Add_New_LeadSource_ViewBinding(Add_New_LeadSource target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_New_LeadSource_ViewBinding(final Add_New_LeadSource target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // description string names the field in that error.
    target.etSourceFName = Utils.findRequiredViewAsType(source, R.id.etSourceFName, "field 'etSourceFName'", EditText.class);
    target.etSourceLName = Utils.findRequiredViewAsType(source, R.id.etSourceLName, "field 'etSourceLName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etSourceName, "field 'etName'", EditText.class);
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.etSourceAddress1, "field 'etAddress1'", EditText.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.etSourceAddress2, "field 'etAddress2'", EditText.class);
    target.etPinCode = Utils.findRequiredViewAsType(source, R.id.etSourcePinCode, "field 'etPinCode'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etSourceCity, "field 'etCity'", EditText.class);
    target.etVillageMarketCity = Utils.findRequiredViewAsType(source, R.id.etSourceVillageMarketCity, "field 'etVillageMarketCity'", EditText.class);
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etSourceDistrict, "field 'etDistrict'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etSourceState, "field 'etState'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSaveSource, "field 'btnSave' and method 'onButtonClick'");
    target.btnSave = Utils.castView(view, R.id.btnSaveSource, "field 'btnSave'", Button.class);
    btnSaveSourceView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one it accepted. This
    // happens before the activity's own one-second check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelSource, "field 'btnCancel' and method 'onButtonClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancelSource, "field 'btnCancel'", Button.class);
    btnCancelSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.spSourceType = Utils.findRequiredViewAsType(source, R.id.spSourceType, "field 'spSourceType'", SearchableSpinner.class);
    target.etSourceMobileNo = Utils.findRequiredViewAsType(source, R.id.etSourceMobileNo, "field 'etSourceMobileNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Add_New_LeadSource target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSourceFName = null;
    target.etSourceLName = null;
    target.etName = null;
    target.etAddress1 = null;
    target.etAddress2 = null;
    target.etPinCode = null;
    target.etCity = null;
    target.etVillageMarketCity = null;
    target.etDistrict = null;
    target.etState = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.spSourceType = null;
    target.etSourceMobileNo = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    btnSaveSourceView.setOnClickListener(null);
    btnSaveSourceView = null;
    btnCancelSourceView.setOnClickListener(null);
    btnCancelSourceView = null;
  }
}
