/*
 * Connects the fragment's chart field to its view in the inflated layout when constructed, and
 * clears it again on unbind.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velsania.app.beat.R;

public class OrdersAndSalesFragmentForChart_ViewBinding implements Unbinder {
  private OrdersAndSalesFragmentForChart target;

  @UiThread
  public OrdersAndSalesFragmentForChart_ViewBinding(OrdersAndSalesFragmentForChart target,
      View source) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or the view there is not a LineChart.
    target.orderAndSalesLineChart = Utils.findRequiredViewAsType(source, R.id.orderAndSalesLineChart, "field 'orderAndSalesLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAndSalesFragmentForChart target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAndSalesLineChart = null;
  }
}
