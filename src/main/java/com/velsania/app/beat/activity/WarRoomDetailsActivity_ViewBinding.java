package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.velsania.app.beat.R;

/**
 * Binds the views of layout_warroomdatail to WarRoomDetailsActivity's fields (its ButterKnife.bind
 * call finds this class by name). The buttons reach the activity's onClick through the layout.
 */
public class WarRoomDetailsActivity_ViewBinding implements Unbinder {
  private WarRoomDetailsActivity target;

  public WarRoomDetailsActivity_ViewBinding(WarRoomDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarRoomDetailsActivity_ViewBinding(WarRoomDetailsActivity target, View source) {
    this.target = target;

    target.tvTaskFor = Utils.findRequiredViewAsType(source, R.id.tvTaskFor, "field 'tvTaskFor'", TextView.class);
    target.tvdesc = Utils.findRequiredViewAsType(source, R.id.tvdesc, "field 'tvdesc'", TextView.class);
    target.taskDate = Utils.findRequiredViewAsType(source, R.id.taskDate, "field 'taskDate'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvNumDays = Utils.findRequiredViewAsType(source, R.id.tvNumDays, "field 'tvNumDays'", TextView.class);
    target.tvChangeTag = Utils.findRequiredViewAsType(source, R.id.tvChangeTag, "field 'tvChangeTag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvMarketPlace = Utils.findRequiredViewAsType(source, R.id.tvMarketPlace, "field 'tvMarketPlace'", TextView.class);
    target.mapImg = Utils.findRequiredViewAsType(source, R.id.mapImg, "field 'mapImg'", ImageView.class);
    target.txtFilterCode = Utils.findRequiredViewAsType(source, R.id.txtFilterCode, "field 'txtFilterCode'", TextView.class);
    target.parentList = Utils.findRequiredViewAsType(source, R.id.parentList, "field 'parentList'", ExpandableHeightListView.class);
    target.txtStatusElapsedTime = Utils.findRequiredViewAsType(source, R.id.txtStatusElapsedTime, "field 'txtStatusElapsedTime'", TextView.class);
    target.btnR3PStatement = Utils.findRequiredViewAsType(source, R.id.btnR3PStatement, "field 'btnR3PStatement'", Button.class);
    target.btnHistory = Utils.findRequiredViewAsType(source, R.id.btnHistory, "field 'btnHistory'", Button.class);
    target.btnInvoiceHistory = Utils.findRequiredViewAsType(source, R.id.btnInvoiceHistory, "field 'btnInvoiceHistory'", Button.class);
    target.btnOrderHistory = Utils.findRequiredViewAsType(source, R.id.btnOrderHistory, "field 'btnOrderHistory'", Button.class);
    target.btnRetailerHistory = Utils.findRequiredViewAsType(source, R.id.btnRetailerHistory, "field 'btnRetailerHistory'", Button.class);
    target.btnTaskItemDetails = Utils.findRequiredViewAsType(source, R.id.btnTaskItemDetails, "field 'btnTaskItemDetails'", Button.class);
    target.btnDistributorPOOGI = Utils.findRequiredViewAsType(source, R.id.btnDistributorPOOGI, "field 'btnDistributorPOOGI'", Button.class);
    target.btnDistData = Utils.findRequiredViewAsType(source, R.id.btDistData, "field 'btnDistData'", Button.class);
    target.btnOrderSummary = Utils.findRequiredViewAsType(source, R.id.btnOrderSummary, "field 'btnOrderSummary'", Button.class);
    target.btnStatement = Utils.findRequiredViewAsType(source, R.id.btnStatement, "field 'btnStatement'", Button.class);
    target.btnAddPOSM = Utils.findRequiredViewAsType(source, R.id.btnAddPOSM, "field 'btnAddPOSM'", Button.class);
    target.btnRedemptionRequest = Utils.findRequiredViewAsType(source, R.id.btnRedemptionRequest, "field 'btnRedemptionRequest'", Button.class);
    target.btnRedemptionHistory = Utils.findRequiredViewAsType(source, R.id.btnRedemptionHistory, "field 'btnRedemptionHistory'", Button.class);
    target.btnAddChildTask = Utils.findRequiredViewAsType(source, R.id.btnAddChildTask, "field 'btnAddChildTask'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.netPrebtn = Utils.findRequiredViewAsType(source, R.id.netPrebtn, "field 'netPrebtn'", RelativeLayout.class);
    target.gotoPrevious = Utils.findRequiredViewAsType(source, R.id.goto_previous, "field 'gotoPrevious'", Button.class);
    target.gotoNext = Utils.findRequiredViewAsType(source, R.id.goto_next, "field 'gotoNext'", Button.class);
    target.tvRetrailerDetail = Utils.findRequiredViewAsType(source, R.id.tvRetrailerDetail, "field 'tvRetrailerDetail'", TextView.class);
    target.changeTag = Utils.findRequiredViewAsType(source, R.id.changeTag, "field 'changeTag'", RelativeLayout.class);
    target.spinner_changeTag = Utils.findRequiredViewAsType(source, R.id.spinner_changeTag, "field 'spinner_changeTag'", Spinner.class);
    target.spinnerChangeStatus = Utils.findRequiredViewAsType(source, R.id.spinner_changeStatus, "field 'spinnerChangeStatus'", Spinner.class);
    target.changeStatusDropdown = Utils.findRequiredViewAsType(source, R.id.changeStatus_dropdown, "field 'changeStatusDropdown'", ImageView.class);
    target.dynamicLinearLayout = Utils.findRequiredViewAsType(source, R.id.dynamicLinearLayout, "field 'dynamicLinearLayout'", LinearLayout.class);
    target.showReason = Utils.findRequiredViewAsType(source, R.id.showReason, "field 'showReason'", LinearLayout.class);
    target.tvassignUser = Utils.findRequiredViewAsType(source, R.id.tvassignUser, "field 'tvassignUser'", TextView.class);
    target.assign_dropdown = Utils.findRequiredViewAsType(source, R.id.assign_dropdown, "field 'assign_dropdown'", ImageView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.editReason, "field 'editReason'", EditText.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.scrollViewDetails = Utils.findRequiredViewAsType(source, R.id.scrollViewDetails, "field 'scrollViewDetails'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WarRoomDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskFor = null;
    target.tvdesc = null;
    target.taskDate = null;
    target.tvTaskName = null;
    target.tvNumDays = null;
    target.tvChangeTag = null;
    target.tvAddress = null;
    target.tvMarketPlace = null;
    target.mapImg = null;
    target.txtFilterCode = null;
    target.parentList = null;
    target.txtStatusElapsedTime = null;
    target.btnR3PStatement = null;
    target.btnHistory = null;
    target.btnInvoiceHistory = null;
    target.btnOrderHistory = null;
    target.btnRetailerHistory = null;
    target.btnTaskItemDetails = null;
    target.btnDistributorPOOGI = null;
    target.btnDistData = null;
    target.btnOrderSummary = null;
    target.btnStatement = null;
    target.btnAddPOSM = null;
    target.btnRedemptionRequest = null;
    target.btnRedemptionHistory = null;
    target.btnAddChildTask = null;
    target.container = null;
    target.netPrebtn = null;
    target.gotoPrevious = null;
    target.gotoNext = null;
    target.tvRetrailerDetail = null;
    target.changeTag = null;
    target.spinner_changeTag = null;
    target.spinnerChangeStatus = null;
    target.changeStatusDropdown = null;
    target.dynamicLinearLayout = null;
    target.showReason = null;
    target.tvassignUser = null;
    target.assign_dropdown = null;
    target.editReason = null;
    target.btnUpdate = null;
    target.scrollViewDetails = null;
  }
}
