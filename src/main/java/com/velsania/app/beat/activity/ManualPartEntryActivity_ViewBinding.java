/*
 * Binds the manual part entry screen's views to the fields of ManualPartEntryActivity and releases
 * them again. The constructor looks up each view by id under a source view and casts it to the
 * field's type, so a missing id or a wrong widget type fails at bind time instead of later. unbind
 * nulls the same thirteen fields and may run only once per binding.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class ManualPartEntryActivity_ViewBinding implements Unbinder {
  private ManualPartEntryActivity target;

  @UiThread
  public ManualPartEntryActivity_ViewBinding(ManualPartEntryActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity must have set
    // its content view before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualPartEntryActivity_ViewBinding(ManualPartEntryActivity target, View source) {
    this.target = target;

    // Field names do not always match ids: txtScanCode comes from txtAutoScanCode, defaulltQty
    // from etQty and mainLayoutVisitType from mainLayout1. The quoted text names the field in the
    // error raised if the view is absent.
    target.txtScanCode = Utils.findRequiredViewAsType(source, R.id.txtAutoScanCode, "field 'txtScanCode'", AutoCompleteTextView.class);
    target.editScanBatchCode = Utils.findRequiredViewAsType(source, R.id.editScanBatchCode, "field 'editScanBatchCode'", EditText.class);
    target.editScanSrNo = Utils.findRequiredViewAsType(source, R.id.editScanSrNo, "field 'editScanSrNo'", EditText.class);
    target.layoutScanphoto = Utils.findRequiredViewAsType(source, R.id.layoutScanphoto, "field 'layoutScanphoto'", LinearLayout.class);
    target.qtyLayout = Utils.findRequiredViewAsType(source, R.id.qtyLayout, "field 'qtyLayout'", LinearLayout.class);
    target.defaulltQty = Utils.findRequiredViewAsType(source, R.id.etQty, "field 'defaulltQty'", EditText.class);
    target.imgOldPartphoto = Utils.findRequiredViewAsType(source, R.id.imgOldPartphoto, "field 'imgOldPartphoto'", ImageView.class);
    target.btnManualSave = Utils.findRequiredViewAsType(source, R.id.btnManualSave, "field 'btnManualSave'", Button.class);
    target.btnManualCancel = Utils.findRequiredViewAsType(source, R.id.btnManualCancel, "field 'btnManualCancel'", Button.class);
    target.txtVisitType = Utils.findRequiredViewAsType(source, R.id.txtVisitType, "field 'txtVisitType'", TextView.class);
    target.mainLayoutVisitType = Utils.findRequiredViewAsType(source, R.id.mainLayout1, "field 'mainLayoutVisitType'", LinearLayout.class);
    target.codeEntryLayout = Utils.findRequiredViewAsType(source, R.id.codeEntryLayout, "field 'codeEntryLayout'", LinearLayout.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualPartEntryActivity target = this.target;
    // A second unbind has no target left and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    target.txtScanCode = null;
    target.editScanBatchCode = null;
    target.editScanSrNo = null;
    target.layoutScanphoto = null;
    target.qtyLayout = null;
    target.defaulltQty = null;
    target.imgOldPartphoto = null;
    target.btnManualSave = null;
    target.btnManualCancel = null;
    target.txtVisitType = null;
    target.mainLayoutVisitType = null;
    target.codeEntryLayout = null;
    target.editRemark = null;
  }
}
