/*
 * Connects the layout to ProductBarChartFragment: the constructor looks up each required view by
 * id and stores it in the fragment's field. For the four filter buttons and the menu it also adds
 * a click listener that forwards to the fragment's onClick, and it keeps those views here so
 * unbind can remove the listeners later. unbind then sets the fragment's fields and its own to
 * null, and a second call throws because target is already null.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.LineChart;
import com.velsania.app.beat.R;

public class ProductBarChartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as cleared.
   */
  private ProductBarChartFragment target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewThirtyPercent;

  private View viewTwentyPercent;

  private View viewTenPercent;

  private View viewFivePercent;

  private View viewFilterMenu;

  @UiThread
  public ProductBarChartFragment_ViewBinding(final ProductBarChartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout lacking any of these views fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.thirtyPercentFilterProduct, "field 'floatingBtnThirtyPercentFilterProduct' and method 'onClick'");
    target.floatingBtnThirtyPercentFilterProduct = Utils.castView(view, R.id.thirtyPercentFilterProduct, "field 'floatingBtnThirtyPercentFilterProduct'", FloatingActionButton.class);
    viewThirtyPercent = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a quick
    // double tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // twentyPercentFilterProduct is the id bound to the twenty-five field; onClick maps it to 25.
    view = Utils.findRequiredView(source, R.id.twentyPercentFilterProduct, "field 'floatingBtnTwentyFivePercentFilterProduct' and method 'onClick'");
    target.floatingBtnTwentyFivePercentFilterProduct = Utils.castView(view, R.id.twentyPercentFilterProduct, "field 'floatingBtnTwentyFivePercentFilterProduct'", FloatingActionButton.class);
    viewTwentyPercent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenPercentFilterProduct, "field 'floatingBtnTenPercentFilterProduct' and method 'onClick'");
    target.floatingBtnTenPercentFilterProduct = Utils.castView(view, R.id.tenPercentFilterProduct, "field 'floatingBtnTenPercentFilterProduct'", FloatingActionButton.class);
    viewTenPercent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fivePercentFilterProduct, "field 'floatingBtnFivePercentFilterProduct' and method 'onClick'");
    target.floatingBtnFivePercentFilterProduct = Utils.castView(view, R.id.fivePercentFilterProduct, "field 'floatingBtnFivePercentFilterProduct'", FloatingActionButton.class);
    viewFivePercent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The menu gets the same forwarding listener, although onClick has no case for its id.
    view = Utils.findRequiredView(source, R.id.filterFloatingActionProduct, "field 'filterFloatingActionProduct' and method 'onClick'");
    target.filterFloatingActionProduct = Utils.castView(view, R.id.filterFloatingActionProduct, "field 'filterFloatingActionProduct'", FloatingActionMenu.class);
    viewFilterMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The chart only needs its field assigned; it gets no click listener.
    target.productLineChart = Utils.findRequiredViewAsType(source, R.id.productLineChart, "field 'productLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBarChartFragment target = this.target;
    // target is cleared at the start, so a second unbind finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's fields to null drops its references to the views once the bindings
    // end.
    target.floatingBtnThirtyPercentFilterProduct = null;
    target.floatingBtnTwentyFivePercentFilterProduct = null;
    target.floatingBtnTenPercentFilterProduct = null;
    target.floatingBtnFivePercentFilterProduct = null;
    target.filterFloatingActionProduct = null;
    target.productLineChart = null;

    // Each listener is removed before its view reference is dropped, since this field is the only
    // handle left to that view.
    viewThirtyPercent.setOnClickListener(null);
    viewThirtyPercent = null;
    viewTwentyPercent.setOnClickListener(null);
    viewTwentyPercent = null;
    viewTenPercent.setOnClickListener(null);
    viewTenPercent = null;
    viewFivePercent.setOnClickListener(null);
    viewFivePercent = null;
    viewFilterMenu.setOnClickListener(null);
    viewFilterMenu = null;
  }
}
