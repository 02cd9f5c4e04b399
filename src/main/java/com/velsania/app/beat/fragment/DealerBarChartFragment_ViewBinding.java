/*
 * Binds the chart fragment's views by id. Each required view is looked up, cast to its field type
 * and stored in the fragment. The four filter buttons and the menu send their clicks to
 * target.onClick through a debouncing listener. The clicked views are also kept here so that
 * unbind can remove their listeners, and unbind may run only once.
 */
package com.velsania.app.beat.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.LineChart;
import com.velsania.app.beat.R;

/**
 * Holds the target and the clickable views only between construction and unbind.
 */
public class DealerBarChartFragment_ViewBinding implements Unbinder {
  private DealerBarChartFragment target;

  private View thirtyPercentFilterDealerView;
  private View twentyPercentFilterDealerView;
  private View tenPercentFilterDealerView;
  private View fivePercentFilterDealerView;
  private View filterFloatingActionDealerView;

  public DealerBarChartFragment_ViewBinding(final DealerBarChartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout lacks the id, and puts the
    // description string in the message, so a renamed id fails as soon as the view is bound rather
    // than at the first click.
    view = Utils.findRequiredView(source, R.id.thirtyPercentFilterDealer, "field 'floatingBtnThirtyPercentFilterDealer' and method 'onClick'");
    target.floatingBtnThirtyPercentFilterDealer = Utils.castView(view, R.id.thirtyPercentFilterDealer, "field 'floatingBtnThirtyPercentFilterDealer'", FloatingActionButton.class);
    thirtyPercentFilterDealerView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twentyPercentFilterDealer, "field 'floatingBtnTwentyFivePercentFilterDealer' and method 'onClick'");
    target.floatingBtnTwentyFivePercentFilterDealer = Utils.castView(view, R.id.twentyPercentFilterDealer, "field 'floatingBtnTwentyFivePercentFilterDealer'", FloatingActionButton.class);
    twentyPercentFilterDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenPercentFilterDealer, "field 'floatingBtnTenPercentFilterDealer' and method 'onClick'");
    target.floatingBtnTenPercentFilterDealer = Utils.castView(view, R.id.tenPercentFilterDealer, "field 'floatingBtnTenPercentFilterDealer'", FloatingActionButton.class);
    tenPercentFilterDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fivePercentFilterDealer, "field 'floatingBtnFivePercentFilterDealer' and method 'onClick'");
    target.floatingBtnFivePercentFilterDealer = Utils.castView(view, R.id.fivePercentFilterDealer, "field 'floatingBtnFivePercentFilterDealer'", FloatingActionButton.class);
    fivePercentFilterDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The menu is wired to onClick like the buttons, but onClick has no case for its id.
    view = Utils.findRequiredView(source, R.id.filterFloatingActionDealer, "field 'filterFloatingActionDealer' and method 'onClick'");
    target.filterFloatingActionDealer = Utils.castView(view, R.id.filterFloatingActionDealer, "field 'filterFloatingActionDealer'", FloatingActionMenu.class);
    filterFloatingActionDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The chart and the date label get no listener, so they are not kept for unbind.
    target.dealerLineChart = Utils.findRequiredViewAsType(source, R.id.dealerLineChart, "field 'dealerLineChart'", LineChart.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    DealerBarChartFragment target = this.target;
    // target doubles as the bound flag; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingBtnThirtyPercentFilterDealer = null;
    target.floatingBtnTwentyFivePercentFilterDealer = null;
    target.floatingBtnTenPercentFilterDealer = null;
    target.floatingBtnFivePercentFilterDealer = null;
    target.filterFloatingActionDealer = null;
    target.dealerLineChart = null;
    target.date = null;

    // Removing the listeners drops their captured target references, so the views no longer keep
    // the fragment alive.
    thirtyPercentFilterDealerView.setOnClickListener(null);
    thirtyPercentFilterDealerView = null;
    twentyPercentFilterDealerView.setOnClickListener(null);
    twentyPercentFilterDealerView = null;
    tenPercentFilterDealerView.setOnClickListener(null);
    tenPercentFilterDealerView = null;
    fivePercentFilterDealerView.setOnClickListener(null);
    fivePercentFilterDealerView = null;
    filterFloatingActionDealerView.setOnClickListener(null);
    filterFloatingActionDealerView = null;
  }
}
