/*
 * Binds the order and sales fragment's views with ButterKnife. The constructor looks up each view
 * by ID under source, stores it in a field of target, and sends clicks on btnFilterrel to
 * target.onClick through a debouncing listener. unbind reverses this by nulling every bound field
 * and detaching that listener. unbind may be called once per binding; a second call throws.
 */
package com.velsania.app.beat.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class OrderAndSalesFragmentForTable_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null here means the bindings are already cleared.
   */
  private OrderAndSalesFragmentForTable target;

  /**
   * Kept apart from target.btnFilterrel so unbind can still detach the click listener after it has
   * nulled that field.
   */
  private View btnFilterrelView;

  public OrderAndSalesFragmentForTable_ViewBinding(final OrderAndSalesFragmentForTable target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent under source or the view is not a
    // TextView; the quoted text names the field in that exception's message.
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.todayOrder = Utils.findRequiredViewAsType(source, R.id.todayOrder, "field 'todayOrder'", TextView.class);
    target.todayOrderCount = Utils.findRequiredViewAsType(source, R.id.todayOrderCount, "field 'todayOrderCount'", TextView.class);
    target.todaySales = Utils.findRequiredViewAsType(source, R.id.todaySales, "field 'todaySales'", TextView.class);
    target.todaySalesCount = Utils.findRequiredViewAsType(source, R.id.todaySalesCount, "field 'todaySalesCount'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    // view1, view2 and view4 are bound as plain View, so they get the presence check but no type
    // cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.monthOrders = Utils.findRequiredViewAsType(source, R.id.monthOrders, "field 'monthOrders'", TextView.class);
    target.monthOrdersCount = Utils.findRequiredViewAsType(source, R.id.monthOrdersCount, "field 'monthOrdersCount'", TextView.class);
    target.monthSales = Utils.findRequiredViewAsType(source, R.id.monthSales, "field 'monthSales'", TextView.class);
    target.monthSalesCount = Utils.findRequiredViewAsType(source, R.id.monthSalesCount, "field 'monthSalesCount'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.quarter = Utils.findRequiredViewAsType(source, R.id.quarter, "field 'quarter'", TextView.class);
    target.quarterOrders = Utils.findRequiredViewAsType(source, R.id.quarterOrders, "field 'quarterOrders'", TextView.class);
    target.quarterOrdersCount = Utils.findRequiredViewAsType(source, R.id.quarterOrdersCount, "field 'quarterOrdersCount'", TextView.class);
    target.quarterSales = Utils.findRequiredViewAsType(source, R.id.quarterSales, "field 'quarterSales'", TextView.class);
    target.quarterSalesCount = Utils.findRequiredViewAsType(source, R.id.quarterSalesCount, "field 'quarterSalesCount'", TextView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.yearOrders = Utils.findRequiredViewAsType(source, R.id.yearOrders, "field 'yearOrders'", TextView.class);
    target.yearOrdersCount = Utils.findRequiredViewAsType(source, R.id.yearOrdersCount, "field 'yearOrdersCount'", TextView.class);
    target.yearSales = Utils.findRequiredViewAsType(source, R.id.yearSales, "field 'yearSales'", TextView.class);
    target.yearSalesCount = Utils.findRequiredViewAsType(source, R.id.yearSalesCount, "field 'yearSalesCount'", TextView.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both uses.
    view = Utils.findRequiredView(source, R.id.btnFilterrel, "field 'btnFilterrel' and method 'onClick'");
    // castView only checks that the view already found is a RelativeLayout before it is stored in
    // the fragment.
    target.btnFilterrel = Utils.castView(view, R.id.btnFilterrel, "field 'btnFilterrel'", RelativeLayout.class);
    btnFilterrelView = view;
    // DebouncingOnClickListener drops a click that comes in rapid succession after another, so
    // onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the constructor's final parameter rather than this.target, so the call does not
        // depend on the binding's field, which unbind nulls.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any other work, so a repeated call
    // fails at the check below instead of clearing the fragment twice.
    OrderAndSalesFragmentForTable target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views that belong to a destroyed
    // layout.
    target.today = null;
    target.todayOrder = null;
    target.todayOrderCount = null;
    target.todaySales = null;
    target.todaySalesCount = null;
    target.lin1 = null;
    target.view1 = null;
    target.monthOrders = null;
    target.monthOrdersCount = null;
    target.monthSales = null;
    target.monthSalesCount = null;
    target.lin2 = null;
    target.view2 = null;
    target.quarter = null;
    target.quarterOrders = null;
    target.quarterOrdersCount = null;
    target.quarterSales = null;
    target.quarterSalesCount = null;
    target.lin3 = null;
    target.view4 = null;
    target.yearOrders = null;
    target.yearOrdersCount = null;
    target.yearSales = null;
    target.yearSalesCount = null;
    target.lin4 = null;
    target.btnFilterrel = null;

    // The anonymous listener holds the fragment, so it is removed from the view that still exists;
    // btnFilterrelView is nulled after that.
    btnFilterrelView.setOnClickListener(null);
    btnFilterrelView = null;
  }
}
