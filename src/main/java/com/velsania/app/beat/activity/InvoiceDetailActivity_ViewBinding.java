/*
 * Looks up every view the invoice detail screen uses under a root view, stores them in the
 * activity's fields, and wires a click on the drag view to the activity's onClick method. unbind
 * clears those fields and that listener again. The constructor must run first, unbind may run only
 * once, and both are marked for the UI thread. Only one view gets a listener, and it is also kept
 * in this object's own field so unbind can remove the listener after the activity's field is
 * nulled.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.utility.CustomFontForText;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are gone.
   */
  private InvoiceDetailActivity target;

  /**
   * The drag view, kept here so unbind can detach its click listener.
   */
  private View view2131296635;

  @UiThread
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    // Uses the window's decor view as the root, so all these views must be in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or not of the stated class, naming the field from
    // the quoted text; one absent view in the layout fails the whole binding.
    target.rlInvoiceDate = Utils.findRequiredViewAsType(source, R.id.rlInvoiceDate, "field 'rlInvoiceDate'", LinearLayout.class);
    target.txtInvoiceDate = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDate, "field 'txtInvoiceDate'", TextView.class);
    target.txtRefNo = Utils.findRequiredViewAsType(source, R.id.txtRefNo, "field 'txtRefNo'", TextView.class);
    target.txtInvoiceFrom = Utils.findRequiredViewAsType(source, R.id.txtInvoiceFrom, "field 'txtInvoiceFrom'", TextView.class);
    target.txtInvoiceTo = Utils.findRequiredViewAsType(source, R.id.txtInvoiceTo, "field 'txtInvoiceTo'", TextView.class);
    target.llFromDate = Utils.findRequiredViewAsType(source, R.id.llFromDate, "field 'llFromDate'", LinearLayout.class);
    target.txtTitleBillTo = Utils.findRequiredViewAsType(source, R.id.txtTitleBillTo, "field 'txtTitleBillTo'", TextView.class);
    target.txtBillTo = Utils.findRequiredViewAsType(source, R.id.txtBillTo, "field 'txtBillTo'", TextView.class);
    target.txtTitleshipto = Utils.findRequiredViewAsType(source, R.id.txtTitleshipto, "field 'txtTitleshipto'", TextView.class);
    target.txtshipTo = Utils.findRequiredViewAsType(source, R.id.txtshipTo, "field 'txtshipTo'", TextView.class);
    target.txtConfirmed = Utils.findRequiredViewAsType(source, R.id.txtConfirmed, "field 'txtConfirmed'", CustomFontForText.class);
    target.txtConfirmedIcon = Utils.findRequiredViewAsType(source, R.id.txtConfirmedIcon, "field 'txtConfirmedIcon'", TextView.class);
    target.recyclerProductlist = Utils.findRequiredViewAsType(source, R.id.recycler_productlist, "field 'recyclerProductlist'", RecyclerView.class);
    target.upArrow = Utils.findRequiredViewAsType(source, R.id.upArrow, "field 'upArrow'", ImageView.class);
    target.otCharge = Utils.findRequiredViewAsType(source, R.id.otCharge, "field 'otCharge'", TextView.class);
    target.otTitle = Utils.findRequiredViewAsType(source, R.id.otTitle, "field 'otTitle'", TextView.class);
    target.txtqtyValue = Utils.findRequiredViewAsType(source, R.id.txtqty_value, "field 'txtqtyValue'", TextView.class);
    target.txtqty = Utils.findRequiredViewAsType(source, R.id.txtqty, "field 'txtqty'", TextView.class);
    target.txtTaxvalues = Utils.findRequiredViewAsType(source, R.id.txtTaxvalues, "field 'txtTaxvalues'", TextView.class);
    target.txtrate = Utils.findRequiredViewAsType(source, R.id.txtrate, "field 'txtrate'", TextView.class);
    target.discountAmtTitle = Utils.findRequiredViewAsType(source, R.id.discountAmtTitle, "field 'discountAmtTitle'", TextView.class);
    target.txtotrate = Utils.findRequiredViewAsType(source, R.id.txtotrate, "field 'txtotrate'", TextView.class);
    target.sgst = Utils.findRequiredViewAsType(source, R.id.sgst, "field 'sgst'", TextView.class);
    target.txtsgstrate = Utils.findRequiredViewAsType(source, R.id.txtsgstrate, "field 'txtsgstrate'", TextView.class);
    target.cgst = Utils.findRequiredViewAsType(source, R.id.cgst, "field 'cgst'", TextView.class);
    target.txtscstrate = Utils.findRequiredViewAsType(source, R.id.txtscstrate, "field 'txtscstrate'", TextView.class);
    target.taxamt = Utils.findRequiredViewAsType(source, R.id.taxamt, "field 'taxamt'", TextView.class);
    target.txttaxamt = Utils.findRequiredViewAsType(source, R.id.txttaxamt, "field 'txttaxamt'", TextView.class);
    target.Total = Utils.findRequiredViewAsType(source, R.id.Total, "field 'Total'", TextView.class);
    target.totalamt = Utils.findRequiredViewAsType(source, R.id.totalamt, "field 'totalamt'", TextView.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", LinearLayout.class);
    // Found once and used twice: cast into the activity's dragView field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.dragView, "field 'dragView' and method 'onClick'");
    target.dragView = Utils.castView(view, R.id.dragView, "field 'dragView'", LinearLayout.class);
    view2131296635 = view;
    // The debouncing listener drops rapid repeat clicks and calls the activity's no-argument
    // onClick, which anchors the sliding panel fully open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The sliding panel that onClick and the listeners set in onCreate act on; it must be a
    // SlidingUpPanelLayout or the lookup throws.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including dragView, so the activity no longer holds
    // these views.
    target.rlInvoiceDate = null;
    target.txtInvoiceDate = null;
    target.txtRefNo = null;
    target.txtInvoiceFrom = null;
    target.txtInvoiceTo = null;
    target.llFromDate = null;
    target.txtTitleBillTo = null;
    target.txtBillTo = null;
    target.txtTitleshipto = null;
    target.txtshipTo = null;
    target.txtConfirmed = null;
    target.txtConfirmedIcon = null;
    target.recyclerProductlist = null;
    target.upArrow = null;
    target.otCharge = null;
    target.otTitle = null;
    target.txtqtyValue = null;
    target.txtqty = null;
    target.txtTaxvalues = null;
    target.txtrate = null;
    target.discountAmtTitle = null;
    target.txtotrate = null;
    target.sgst = null;
    target.txtsgstrate = null;
    target.cgst = null;
    target.txtscstrate = null;
    target.taxamt = null;
    target.txttaxamt = null;
    target.Total = null;
    target.totalamt = null;
    target.bill = null;
    target.dragView = null;
    target.slidingLayout = null;

    // The listener comes off through the stored view, because target.dragView is already null.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
