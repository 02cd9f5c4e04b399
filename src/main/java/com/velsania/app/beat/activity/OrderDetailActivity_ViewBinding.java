/*
 * Looks up each @BindView view of OrderDetailActivity by id under a root view and stores it in the
 * matching field. It also wires clicks on dragView to the activity's onClick. The one-argument
 * constructor uses the window's decor view as the root, so it only finds views once setContentView
 * has run; onCreate calls ButterKnife.bind(this) after setContentView. unbind reverses all of
 * this: it nulls every field and removes the click listener, and a second call throws.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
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
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Keeps the dragView instance so unbind can detach its click listener even after the field on
   * the activity is nulled.
   */
  private View view2131296635;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the top of the window's hierarchy, so every view from the content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted string names the field in that error.
    target.rlSoDate = Utils.findRequiredViewAsType(source, R.id.rlSoDate, "field 'rlSoDate'", LinearLayout.class);
    target.txtSoDate = Utils.findRequiredViewAsType(source, R.id.txtSoDate, "field 'txtSoDate'", TextView.class);
    target.txtDocDesc = Utils.findRequiredViewAsType(source, R.id.txtDocDesc, "field 'txtDocDesc'", TextView.class);
    target.llFromDate = Utils.findRequiredViewAsType(source, R.id.llFromDate, "field 'llFromDate'", LinearLayout.class);
    target.txtTitleBillTo = Utils.findRequiredViewAsType(source, R.id.txtTitleBillTo, "field 'txtTitleBillTo'", TextView.class);
    target.txtBillTo = Utils.findRequiredViewAsType(source, R.id.txtBillTo, "field 'txtBillTo'", TextView.class);
    target.txtTitleshipto = Utils.findRequiredViewAsType(source, R.id.txtTitleshipto, "field 'txtTitleshipto'", TextView.class);
    target.txtshipTo = Utils.findRequiredViewAsType(source, R.id.txtshipTo, "field 'txtshipTo'", TextView.class);
    target.txtConfirmed = Utils.findRequiredViewAsType(source, R.id.txtConfirmed, "field 'txtConfirmed'", TextView.class);
    target.txtConfirmedIcon = Utils.findRequiredViewAsType(source, R.id.txtConfirmedIcon, "field 'txtConfirmedIcon'", TextView.class);
    target.txtOrderFrom = Utils.findRequiredViewAsType(source, R.id.txtOrderFrom, "field 'txtOrderFrom'", TextView.class);
    target.txtOrderTo = Utils.findRequiredViewAsType(source, R.id.txtOrderTo, "field 'txtOrderTo'", TextView.class);
    target.recyclerProductlist = Utils.findRequiredViewAsType(source, R.id.recycler_productlist, "field 'recyclerProductlist'", RecyclerView.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.otCharge = Utils.findRequiredViewAsType(source, R.id.otCharge, "field 'otCharge'", TextView.class);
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
    // dragView is looked up once and then cast, because the same view both fills a field and
    // receives the click listener; the message names both so a missing view is reported for each
    // use.
    view = Utils.findRequiredView(source, R.id.dragView, "field 'dragView' and method 'onClick'");
    target.dragView = Utils.castView(view, R.id.dragView, "field 'dragView'", LinearLayout.class);
    view2131296635 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to target.onClick,
    // so the panel is not set to anchored several times from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.otTitle = Utils.findRequiredViewAsType(source, R.id.otTitle, "field 'otTitle'", TextView.class);
    target.upArrow = Utils.findRequiredViewAsType(source, R.id.upArrow, "field 'upArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Fails loudly on a second unbind instead of touching a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy, so those
    // views are not kept alive through it after unbinding.
    target.rlSoDate = null;
    target.txtSoDate = null;
    target.txtDocDesc = null;
    target.llFromDate = null;
    target.txtTitleBillTo = null;
    target.txtBillTo = null;
    target.txtTitleshipto = null;
    target.txtshipTo = null;
    target.txtConfirmed = null;
    target.txtConfirmedIcon = null;
    target.txtOrderFrom = null;
    target.txtOrderTo = null;
    target.recyclerProductlist = null;
    target.slidingLayout = null;
    target.otCharge = null;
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
    target.otTitle = null;
    target.upArrow = null;

    // Removing the listener breaks the path from the view back to the activity that the anonymous
    // listener held.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
