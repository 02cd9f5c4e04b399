/*
 * Wires WarRoomRedemptionRequest's form fields, photo views, retailer labels and two buttons to
 * the views in its layout, and undoes that wiring. The two-argument constructor assigns each field
 * from a required lookup in source and attaches debounced click listeners to the save and cancel
 * buttons, both calling target.onViewClicked. unbind nulls every bound field, then detaches those
 * two listeners through the button references kept here, so it must follow construction and run
 * only once.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class WarRoomRedemptionRequest_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private WarRoomRedemptionRequest target;

  /**
   * Button views kept only so unbind can remove their click listeners after the target's fields
   * are nulled.
   */
  private View btnRedemptionSaveView;
  private View btnRedemptioncancelView;

  public WarRoomRedemptionRequest_ViewBinding(WarRoomRedemptionRequest target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WarRoomRedemptionRequest_ViewBinding(final WarRoomRedemptionRequest target,
      View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view is missing or of
    // another class.
    target.txtRewardAvalBal = Utils.findRequiredViewAsType(source, R.id.txtRewardAvalBal, "field 'txtRewardAvalBal'", TextInputEditText.class);
    target.inputLayoutAvailableBal = Utils.findRequiredViewAsType(source, R.id.input_layout_availableBal, "field 'inputLayoutAvailableBal'", TextInputLayout.class);
    target.txtRewarditem = Utils.findRequiredViewAsType(source, R.id.txtRewarditem, "field 'txtRewarditem'", EditText.class);
    target.inputLayoutRewarditem = Utils.findRequiredViewAsType(source, R.id.input_layout_rewarditem, "field 'inputLayoutRewarditem'", TextInputLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.txtRedemptionPoint = Utils.findRequiredViewAsType(source, R.id.txtRedemptionPoint, "field 'txtRedemptionPoint'", EditText.class);
    target.inputLayoutRewardpoint = Utils.findRequiredViewAsType(source, R.id.input_layout_rewardpoint, "field 'inputLayoutRewardpoint'", TextInputLayout.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", EditText.class);
    target.inputLayoutQty = Utils.findRequiredViewAsType(source, R.id.input_layout_qty, "field 'inputLayoutQty'", TextInputLayout.class);
    target.txtRewardTotalBal = Utils.findRequiredViewAsType(source, R.id.txtRewardTotalBal, "field 'txtRewardTotalBal'", EditText.class);
    target.inputLayoutTotalbal = Utils.findRequiredViewAsType(source, R.id.input_layout_totalbal, "field 'inputLayoutTotalbal'", TextInputLayout.class);
    target.txtRedemptionRemark = Utils.findRequiredViewAsType(source, R.id.txtRedemptionRemark, "field 'txtRedemptionRemark'", EditText.class);
    target.inputLayoutRemark = Utils.findRequiredViewAsType(source, R.id.input_layout_remark, "field 'inputLayoutRemark'", TextInputLayout.class);
    View view;
    // Buttons are first found as plain Views so the same view can take both the field cast and the
    // click listener; the description mentions both uses.
    view = Utils.findRequiredView(source, R.id.btnRedemptionSave, "field 'btnRedemptionSave' and method 'onViewClicked'");
    target.btnRedemptionSave = Utils.castView(view, R.id.btnRedemptionSave, "field 'btnRedemptionSave'", Button.class);
    btnRedemptionSaveView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps; the clicked view is
    // forwarded so one handler can serve both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRedemptioncancel, "field 'btnRedemptioncancel' and method 'onViewClicked'");
    target.btnRedemptioncancel = Utils.castView(view, R.id.btnRedemptioncancel, "field 'btnRedemptioncancel'", Button.class);
    btnRedemptioncancelView = view;
    // Cancel goes to the same handler as save, with its own view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgphoto = Utils.findRequiredViewAsType(source, R.id.imgphoto, "field 'imgphoto'", ImageView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.takePhoto, "field 'takePhoto'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", LinearLayout.class);
    target.imgphotoPassbook2 = Utils.findRequiredViewAsType(source, R.id.imgphotoPassbook2, "field 'imgphotoPassbook2'", ImageView.class);
    target.takePhotoPassbook2 = Utils.findRequiredViewAsType(source, R.id.takePhotoPassbook2, "field 'takePhotoPassbook2'", TextView.class);
    target.photoPassbook2 = Utils.findRequiredViewAsType(source, R.id.photoPassbook2, "field 'photoPassbook2'", LinearLayout.class);
    // The field edt_closingBalance is bound to the view with id textView_closing_balance, cast to
    // EditText.
    target.edt_closingBalance = Utils.findRequiredViewAsType(source, R.id.textView_closing_balance, "field 'edt_closingBalance'", EditText.class);
    target.textView_retailer_name = Utils.findRequiredViewAsType(source, R.id.textView_retailer_name, "field 'textView_retailer_name'", TextView.class);
    target.textView_retailer_address = Utils.findRequiredViewAsType(source, R.id.textView_retailer_address, "field 'textView_retailer_address'", TextView.class);
  }

  @Override
  public void unbind() {
    WarRoomRedemptionRequest target = this.target;
    // Throws on a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRewardAvalBal = null;
    target.inputLayoutAvailableBal = null;
    target.txtRewarditem = null;
    target.inputLayoutRewarditem = null;
    target.mainLayout = null;
    target.txtRedemptionPoint = null;
    target.inputLayoutRewardpoint = null;
    target.txtQty = null;
    target.inputLayoutQty = null;
    target.txtRewardTotalBal = null;
    target.inputLayoutTotalbal = null;
    target.txtRedemptionRemark = null;
    target.inputLayoutRemark = null;
    target.btnRedemptionSave = null;
    target.btnRedemptioncancel = null;
    target.imgphoto = null;
    target.takePhoto = null;
    target.photo = null;
    target.imgphotoPassbook2 = null;
    target.takePhotoPassbook2 = null;
    target.photoPassbook2 = null;
    target.edt_closingBalance = null;
    target.textView_retailer_name = null;
    target.textView_retailer_address = null;

    // The saved button references let the listeners, which hold target, be detached even though
    // the target's button fields are already null.
    btnRedemptionSaveView.setOnClickListener(null);
    btnRedemptionSaveView = null;
    btnRedemptioncancelView.setOnClickListener(null);
    btnRedemptioncancelView = null;
  }
}
