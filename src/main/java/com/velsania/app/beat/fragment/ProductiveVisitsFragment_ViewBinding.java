/*
 * Connects ProductiveVisitsFragment's chart field to its inflated layout and releases it again.
 * The constructor finds the LineChart by id in the source view and assigns it, and unbind nulls
 * the field.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.velsania.app.beat.R;

public class ProductiveVisitsFragment_ViewBinding implements Unbinder {
  private ProductiveVisitsFragment target;

  @UiThread
  public ProductiveVisitsFragment_ViewBinding(ProductiveVisitsFragment target, View source) {
    this.target = target;

    target.productiveVisitsLineChart = Utils.findRequiredViewAsType(source, R.id.productiveVisitsLineChart, "field 'productiveVisitsLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductiveVisitsFragment target = this.target;
    // unbind works only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productiveVisitsLineChart = null;
  }
}
