package com.velsania.app.beat.activity;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.velsania.app.beat.R;

/**
 * Binds the views of RedemptionRequestActivity's layout (redemption_layout) to its fields and
 * sends clicks on save and cancel to onViewClicked.
 */
public class RedemptionRequestActivity_ViewBinding implements Unbinder {
  private RedemptionRequestActivity target;

  private View viewBtnRedemptionSave;

  private View viewBtnRedemptioncancel;

  public RedemptionRequestActivity_ViewBinding(RedemptionRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedemptionRequestActivity_ViewBinding(final RedemptionRequestActivity target, View source) {
    this.target = target;

    View view;
    target.txtRewarditem = Utils.findRequiredViewAsType(source, R.id.txtRewarditem, "field 'txtRewarditem'", EditText.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", EditText.class);
    target.txtRedemptionPoint = Utils.findRequiredViewAsType(source, R.id.txtRedemptionPoint, "field 'txtRedemptionPoint'", EditText.class);
    target.txtRewardTotalBal = Utils.findRequiredViewAsType(source, R.id.txtRewardTotalBal, "field 'txtRewardTotalBal'", EditText.class);
    target.txtRewardAvalBal = Utils.findRequiredViewAsType(source, R.id.txtRewardAvalBal, "field 'txtRewardAvalBal'", TextInputEditText.class);
    target.txtRedemptionDeleveryAddress = Utils.findRequiredViewAsType(source, R.id.txtRedemptionDeleveryAddress, "field 'txtRedemptionDeleveryAddress'", EditText.class);
    target.txtRewardPinNo = Utils.findRequiredViewAsType(source, R.id.txtRewardPinNo, "field 'txtRewardPinNo'", EditText.class);
    target.txtRewardMobileNo = Utils.findRequiredViewAsType(source, R.id.txtRewardMobileNo, "field 'txtRewardMobileNo'", EditText.class);
    target.txtRedemptionRemark = Utils.findRequiredViewAsType(source, R.id.txtRedemptionRemark, "field 'txtRedemptionRemark'", EditText.class);
    target.inputLayoutRewarditem = Utils.findRequiredViewAsType(source, R.id.inputLayoutRewarditem, "field 'inputLayoutRewarditem'", TextInputLayout.class);
    target.inputLayoutQty = Utils.findRequiredViewAsType(source, R.id.inputLayoutQty, "field 'inputLayoutQty'", TextInputLayout.class);
    target.inputLayoutDeleveryAddress = Utils.findRequiredViewAsType(source, R.id.inputLayoutDeleveryAddress, "field 'inputLayoutDeleveryAddress'", TextInputLayout.class);
    target.inputLayoutPinNo = Utils.findRequiredViewAsType(source, R.id.inputLayoutPinNo, "field 'inputLayoutPinNo'", TextInputLayout.class);
    target.inputLayoutNewMobile = Utils.findRequiredViewAsType(source, R.id.inputLayoutNewMobile, "field 'inputLayoutNewMobile'", TextInputLayout.class);
    target.inputLayoutRemark = Utils.findRequiredViewAsType(source, R.id.inputLayoutRemark, "field 'inputLayoutRemark'", TextInputLayout.class);
    target.mobileEditSwitch = Utils.findRequiredViewAsType(source, R.id.btnCamera, "field 'mobileEditSwitch'", SwitchButton.class);
    target.imgphoto = Utils.findRequiredViewAsType(source, R.id.imgphoto, "field 'imgphoto'", ImageView.class);
    target.imgphotoPassbook2 = Utils.findRequiredViewAsType(source, R.id.imgphotoPassbook2, "field 'imgphotoPassbook2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRedemptionSave, "field 'btnRedemptionSave' and method 'onViewClicked'");
    target.btnRedemptionSave = Utils.castView(view, R.id.btnRedemptionSave, "field 'btnRedemptionSave'", Button.class);
    viewBtnRedemptionSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRedemptioncancel, "field 'btnRedemptioncancel' and method 'onViewClicked'");
    target.btnRedemptioncancel = Utils.castView(view, R.id.btnRedemptioncancel, "field 'btnRedemptioncancel'", Button.class);
    viewBtnRedemptioncancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RedemptionRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRewarditem = null;
    target.txtQty = null;
    target.txtRedemptionPoint = null;
    target.txtRewardTotalBal = null;
    target.txtRewardAvalBal = null;
    target.txtRedemptionDeleveryAddress = null;
    target.txtRewardPinNo = null;
    target.txtRewardMobileNo = null;
    target.txtRedemptionRemark = null;
    target.inputLayoutRewarditem = null;
    target.inputLayoutQty = null;
    target.inputLayoutDeleveryAddress = null;
    target.inputLayoutPinNo = null;
    target.inputLayoutNewMobile = null;
    target.inputLayoutRemark = null;
    target.mobileEditSwitch = null;
    target.imgphoto = null;
    target.imgphotoPassbook2 = null;
    target.btnRedemptionSave = null;
    target.btnRedemptioncancel = null;

    viewBtnRedemptionSave.setOnClickListener(null);
    viewBtnRedemptionSave = null;
    viewBtnRedemptioncancel.setOnClickListener(null);
    viewBtnRedemptioncancel = null;
  }
}
