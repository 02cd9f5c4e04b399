/*
 * Connects AreaManagerBarChartFragment to its layout. The constructor finds each required view by
 * id in source, casts it into the fragment's field, and gives each of the four filter buttons a
 * debounced click listener that forwards to the fragment's onClick. unbind undoes this by clearing
 * the fragment's fields and the button listeners, and it may run only once.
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

public class AreaManagerBarChartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AreaManagerBarChartFragment target;

  /**
   * Button views kept so unbind can remove their listeners.
   */
  private View thirtyPercentFilterView;

  private View twentyPercentFilterView;

  private View tenPercentFilterView;

  private View fivePercentFilterView;

  public AreaManagerBarChartFragment_ViewBinding(final AreaManagerBarChartFragment target,
                                                 View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout, so a layout change fails
    // at binding time and not later at first use.
    view = Utils.findRequiredView(source, R.id.thirtyPercentFilter, "field 'floatingBtnThirtyPercentFilter' and method 'onClick'");
    target.floatingBtnThirtyPercentFilter = Utils.castView(view, R.id.thirtyPercentFilter, "field 'floatingBtnThirtyPercentFilter'", FloatingActionButton.class);
    thirtyPercentFilterView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap doesn't start
    // two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.twentyPercentFilter, "field 'floatingBtnTwentyFivePercentFilter' and method 'onClick'");
    target.floatingBtnTwentyFivePercentFilter = Utils.castView(view, R.id.twentyPercentFilter, "field 'floatingBtnTwentyFivePercentFilter'", FloatingActionButton.class);
    twentyPercentFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenPercentFilter, "field 'floatingBtnTenPercentFilter' and method 'onClick'");
    target.floatingBtnTenPercentFilter = Utils.castView(view, R.id.tenPercentFilter, "field 'floatingBtnTenPercentFilter'", FloatingActionButton.class);
    tenPercentFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fivePercentFilter, "field 'floatingBtnFivePercentFilter' and method 'onClick'");
    target.floatingBtnFivePercentFilter = Utils.castView(view, R.id.fivePercentFilter, "field 'floatingBtnFivePercentFilter'", FloatingActionButton.class);
    fivePercentFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The menu, chart and date text are only assigned to fields and get no listeners.
    target.filterFloatingActionMenu = Utils.findRequiredViewAsType(source, R.id.filterFloatingActionMenu, "field 'filterFloatingActionMenu'", FloatingActionMenu.class);
    target.areaLineChart = Utils.findRequiredViewAsType(source, R.id.areaLineChart, "field 'areaLineChart'", LineChart.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaManagerBarChartFragment target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingBtnThirtyPercentFilter = null;
    target.floatingBtnTwentyFivePercentFilter = null;
    target.floatingBtnTenPercentFilter = null;
    target.floatingBtnFivePercentFilter = null;
    target.filterFloatingActionMenu = null;
    target.areaLineChart = null;
    target.date = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the fragment.
    thirtyPercentFilterView.setOnClickListener(null);
    thirtyPercentFilterView = null;
    twentyPercentFilterView.setOnClickListener(null);
    twentyPercentFilterView = null;
    tenPercentFilterView.setOnClickListener(null);
    tenPercentFilterView = null;
    fivePercentFilterView.setOnClickListener(null);
    fivePercentFilterView = null;
  }
}
