/*
 * Wires MyApproverDetailActivity's annotated fields to views in its layout and routes taps on the
 * approve and reject buttons to its onViewClicked. The constructor must run after the layout is
 * inflated. unbind reverses every assignment, removes both click listeners and may be called only
 * once.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class MyApproverDetailActivity_ViewBinding implements Unbinder {
  private MyApproverDetailActivity target;

  /**
   * Keeps the approve button so unbind can remove its listener after the field on target has been
   * nulled.
   */
  private View view2131296475;

  /**
   * Keeps the reject button for the same reason.
   */
  private View view2131296476;

  @UiThread
  public MyApproverDetailActivity_ViewBinding(MyApproverDetailActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApproverDetailActivity_ViewBinding(final MyApproverDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its ID is absent or the view has another type. A layout
    // change that drops any of these IDs therefore fails at bind time, not on first use.
    target.leaveSummaryLinearLayout = Utils.findRequiredViewAsType(source, R.id.leaveSummaryLinearLayout, "field 'leaveSummaryLinearLayout'", LinearLayout.class);
    target.etremark = Utils.findRequiredViewAsType(source, R.id.etremark, "field 'etremark'", EditText.class);
    target.remarkForAttendanceRegularizationLayout = Utils.findRequiredViewAsType(source, R.id.remarkForAttendanceRegularizationLayout, "field 'remarkForAttendanceRegularizationLayout'", LinearLayout.class);
    // Each button is found as a plain View first, so the same instance can be cast into the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_approve, "field 'btnApprove' and method 'onViewClicked'");
    target.btnApprove = Utils.castView(view, R.id.btn_approve, "field 'btnApprove'", Button.class);
    view2131296475 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released on the main thread, so a quick double tap normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rejected, "field 'btnRejected' and method 'onViewClicked'");
    target.btnRejected = Utils.castView(view, R.id.btn_rejected, "field 'btnRejected'", Button.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtDocumentno = Utils.findRequiredViewAsType(source, R.id.txt_documentno, "field 'txtDocumentno'", TextView.class);
    target.txtInvnumber = Utils.findRequiredViewAsType(source, R.id.txt_invnumber, "field 'txtInvnumber'", TextView.class);
    target.txtCreatedon = Utils.findRequiredViewAsType(source, R.id.txt_createdon, "field 'txtCreatedon'", TextView.class);
    target.txtInvdate = Utils.findRequiredViewAsType(source, R.id.txt_invdate, "field 'txtInvdate'", TextView.class);
    target.txtDoccode = Utils.findRequiredViewAsType(source, R.id.txt_doccode, "field 'txtDoccode'", TextView.class);
    target.txtDocdesc = Utils.findRequiredViewAsType(source, R.id.txt_docdesc, "field 'txtDocdesc'", TextView.class);
    target.txtControlno = Utils.findRequiredViewAsType(source, R.id.txt_controlno, "field 'txtControlno'", TextView.class);
    target.txtShiftoaddress = Utils.findRequiredViewAsType(source, R.id.txt_shiftoaddress, "field 'txtShiftoaddress'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtEmpnametitle = Utils.findRequiredViewAsType(source, R.id.txt_empnametitle, "field 'txtEmpnametitle'", TextView.class);
    target.txtBilltoaddress = Utils.findRequiredViewAsType(source, R.id.txt_billtoaddress, "field 'txtBilltoaddress'", TextView.class);
    target.EmpName = Utils.findRequiredViewAsType(source, R.id.EmpName, "field 'EmpName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApproverDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveSummaryLinearLayout = null;
    target.etremark = null;
    target.remarkForAttendanceRegularizationLayout = null;
    target.btnApprove = null;
    target.btnRejected = null;
    target.txtDocumentno = null;
    target.txtInvnumber = null;
    target.txtCreatedon = null;
    target.txtInvdate = null;
    target.txtDoccode = null;
    target.txtDocdesc = null;
    target.txtControlno = null;
    target.txtShiftoaddress = null;
    target.txtStatus = null;
    target.txtEmpnametitle = null;
    target.txtBilltoaddress = null;
    target.EmpName = null;

    // Removing the listeners drops the views' references to the activity through target.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
