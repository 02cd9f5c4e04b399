/*
 * ButterKnife binding for PaymentReceiptDetailActivity. The constructor looks up each view by id
 * in a source view tree, checks its type and stores it in the activity's package-private fields.
 * unbind clears those fields again. The one-argument constructor searches the window's decor view,
 * so it can only find the views after setContentView has inflated the layout.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class PaymentReceiptDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. It doubles as the flag that tells whether the bindings are still live.
   */
  private PaymentReceiptDetailActivity target;

  public PaymentReceiptDetailActivity_ViewBinding(PaymentReceiptDetailActivity target) {
    // Uses the whole window hierarchy as the lookup root. Every id below must be present in the
    // current content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws an exception if the id is missing or the view is not
   * of the given class. The quoted field description identifies the failing field in that error
   * message.
   */
  public PaymentReceiptDetailActivity_ViewBinding(PaymentReceiptDetailActivity target, View source) {
    this.target = target;

    target.txtDocCodeTitle = Utils.findRequiredViewAsType(source, R.id.txtDocCodeTitle, "field 'txtDocCodeTitle'", TextView.class);
    target.txtDocCode = Utils.findRequiredViewAsType(source, R.id.txtDocCode, "field 'txtDocCode'", TextView.class);
    target.txtReceiptDateTitle = Utils.findRequiredViewAsType(source, R.id.txtReceiptDateTitle, "field 'txtReceiptDateTitle'", TextView.class);
    target.txtReceiptDate = Utils.findRequiredViewAsType(source, R.id.txtReceiptDate, "field 'txtReceiptDate'", TextView.class);
    target.detailsDate = Utils.findRequiredViewAsType(source, R.id.detailsDate, "field 'detailsDate'", RelativeLayout.class);
    target.txtDocDescTitle = Utils.findRequiredViewAsType(source, R.id.txtDocDescTitle, "field 'txtDocDescTitle'", TextView.class);
    target.txtDocDesc = Utils.findRequiredViewAsType(source, R.id.txtDocDesc, "field 'txtDocDesc'", TextView.class);
    target.txtControlNoTitle = Utils.findRequiredViewAsType(source, R.id.txtControlNoTitle, "field 'txtControlNoTitle'", TextView.class);
    target.txtControlNo = Utils.findRequiredViewAsType(source, R.id.txtControlNo, "field 'txtControlNo'", TextView.class);
    target.receiptDesc = Utils.findRequiredViewAsType(source, R.id.receiptDesc, "field 'receiptDesc'", RelativeLayout.class);
    // Bound without a cast, because the field is typed as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.txtFromDealerTitle = Utils.findRequiredViewAsType(source, R.id.txtFromDealerTitle, "field 'txtFromDealerTitle'", TextView.class);
    target.txtFromDealer = Utils.findRequiredViewAsType(source, R.id.txtFromDealer, "field 'txtFromDealer'", TextView.class);
    target.txtToDealerTitle = Utils.findRequiredViewAsType(source, R.id.txtToDealerTitle, "field 'txtToDealerTitle'", TextView.class);
    target.txtToDealer = Utils.findRequiredViewAsType(source, R.id.txtToDealer, "field 'txtToDealer'", TextView.class);
    target.relForToFrom = Utils.findRequiredViewAsType(source, R.id.relForToFrom, "field 'relForToFrom'", RelativeLayout.class);
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.headerLinearLayout, "field 'headerLinearLayout'", LinearLayout.class);
    // Field names and layout ids do not always match, as here where paymentMode comes from
    // payment_mode. Renaming a layout id means changing the constant used for that field.
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentMode'", TextView.class);
    target.chequeNo = Utils.findRequiredViewAsType(source, R.id.cheque_no, "field 'chequeNo'", TextView.class);
    target.chequeDate = Utils.findRequiredViewAsType(source, R.id.cheque_date, "field 'chequeDate'", TextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branchName'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.receiptTotal = Utils.findRequiredViewAsType(source, R.id.receipt_total, "field 'receiptTotal'", TextView.class);
    // linReceiptSummery is read from the id titles, not from an id named after the field.
    target.linReceiptSummery = Utils.findRequiredViewAsType(source, R.id.titles, "field 'linReceiptSummery'", LinearLayout.class);
    target.srno = Utils.findRequiredViewAsType(source, R.id.srno, "field 'srno'", TextView.class);
    target.invoiceNo = Utils.findRequiredViewAsType(source, R.id.invoice_no, "field 'invoiceNo'", TextView.class);
    target.invoiceDate = Utils.findRequiredViewAsType(source, R.id.invoice_date, "field 'invoiceDate'", TextView.class);
    target.invoiceAmount = Utils.findRequiredViewAsType(source, R.id.invoice_amount, "field 'invoiceAmount'", TextView.class);
    target.mappedAmount = Utils.findRequiredViewAsType(source, R.id.mapped_amount, "field 'mappedAmount'", TextView.class);
    target.invoiceTotal = Utils.findRequiredViewAsType(source, R.id.invoice_total, "field 'invoiceTotal'", TextView.class);
    // linInvoiceSummery comes from the id invoiceTitles.
    target.linInvoiceSummery = Utils.findRequiredViewAsType(source, R.id.invoiceTitles, "field 'linInvoiceSummery'", LinearLayout.class);
    target.activityPaymentReceiptDetail = Utils.findRequiredViewAsType(source, R.id.activity_payment_receipt_detail, "field 'activityPaymentReceiptDetail'", ScrollView.class);
    // txtSendFromTitle is bound to the generically named id textView8, so that id must survive any
    // layout edit.
    target.txtSendFromTitle = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'txtSendFromTitle'", TextView.class);
    target.txtSendFromName = Utils.findRequiredViewAsType(source, R.id.txtSendFromName, "field 'txtSendFromName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentReceiptDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binder no longer refers to the activity from
    // this point on.
    this.target = null;

    // Nulling every field drops the activity's references to its views once the binding is
    // released.
    target.txtDocCodeTitle = null;
    target.txtDocCode = null;
    target.txtReceiptDateTitle = null;
    target.txtReceiptDate = null;
    target.detailsDate = null;
    target.txtDocDescTitle = null;
    target.txtDocDesc = null;
    target.txtControlNoTitle = null;
    target.txtControlNo = null;
    target.receiptDesc = null;
    target.view = null;
    target.txtFromDealerTitle = null;
    target.txtFromDealer = null;
    target.txtToDealerTitle = null;
    target.txtToDealer = null;
    target.relForToFrom = null;
    target.headerLinearLayout = null;
    target.paymentMode = null;
    target.chequeNo = null;
    target.chequeDate = null;
    target.branchName = null;
    target.remark = null;
    target.amount = null;
    target.receiptTotal = null;
    target.linReceiptSummery = null;
    target.srno = null;
    target.invoiceNo = null;
    target.invoiceDate = null;
    target.invoiceAmount = null;
    target.mappedAmount = null;
    target.invoiceTotal = null;
    target.linInvoiceSummery = null;
    target.activityPaymentReceiptDetail = null;
    target.txtSendFromTitle = null;
    target.txtSendFromName = null;
    target.txtStatus = null;
  }
}
