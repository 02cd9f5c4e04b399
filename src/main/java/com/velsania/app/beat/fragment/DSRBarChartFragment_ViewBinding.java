/*
 * Connects DSRBarChartFragment to its inflated layout. The constructor finds each required view in
 * source and casts it into the matching fragment field. For the four filter buttons and the filter
 * menu, it also installs a DebouncingOnClickListener that forwards the tap to the fragment's
 * onClick. unbind clears those fields and removes the listeners, and calling it a second time
 * throws IllegalStateException.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.LineChart;
import com.velsania.app.beat.R;

public class DSRBarChartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DSRBarChartFragment target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields have been cleared.
   */
  private View view2131297788;

  private View view2131297970;

  private View view2131297654;

  private View view2131296860;

  private View view2131296852;

  @UiThread
  public DSRBarChartFragment_ViewBinding(final DSRBarChartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.thirtyPercentFilterDsr, "field 'floatingBtnThirtyPercentFilterDsr' and method 'onClick'");
    target.floatingBtnThirtyPercentFilterDsr = Utils.castView(view, R.id.thirtyPercentFilterDsr, "field 'floatingBtnThirtyPercentFilterDsr'", FloatingActionButton.class);
    view2131297788 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // looper, so a quick double tap starts only one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twentyPercentFilterDsr, "field 'floatingBtnTwentyFivePercentFilterDsr' and method 'onClick'");
    target.floatingBtnTwentyFivePercentFilterDsr = Utils.castView(view, R.id.twentyPercentFilterDsr, "field 'floatingBtnTwentyFivePercentFilterDsr'", FloatingActionButton.class);
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenPercentFilterDsr, "field 'floatingBtnTenPercentFilterDsr' and method 'onClick'");
    target.floatingBtnTenPercentFilterDsr = Utils.castView(view, R.id.tenPercentFilterDsr, "field 'floatingBtnTenPercentFilterDsr'", FloatingActionButton.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fivePercentFilterDsr, "field 'floatingBtnFivePercentFilterDsr' and method 'onClick'");
    target.floatingBtnFivePercentFilterDsr = Utils.castView(view, R.id.fivePercentFilterDsr, "field 'floatingBtnFivePercentFilterDsr'", FloatingActionButton.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The menu also forwards to onClick, where its id matches no case.
    view = Utils.findRequiredView(source, R.id.filterFloatingActionDsr, "field 'filterFloatingActionDsr' and method 'onClick'");
    target.filterFloatingActionDsr = Utils.castView(view, R.id.filterFloatingActionDsr, "field 'filterFloatingActionDsr'", FloatingActionMenu.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chart and date views are only looked up and cast; they get no click listener.
    target.dsrLineChart = Utils.findRequiredViewAsType(source, R.id.dsrLineChart, "field 'dsrLineChart'", LineChart.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  /**
   * Nulling target first makes any later call throw. Removing the listeners drops the anonymous
   * classes that capture the fragment, so the views no longer hold a reference to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    DSRBarChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingBtnThirtyPercentFilterDsr = null;
    target.floatingBtnTwentyFivePercentFilterDsr = null;
    target.floatingBtnTenPercentFilterDsr = null;
    target.floatingBtnFivePercentFilterDsr = null;
    target.filterFloatingActionDsr = null;
    target.dsrLineChart = null;
    target.date = null;

    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}
