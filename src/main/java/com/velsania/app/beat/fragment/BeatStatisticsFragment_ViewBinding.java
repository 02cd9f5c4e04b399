/*
 * Binds BeatStatisticsFragment's view fields to views in its inflated layout. The constructor
 * looks up each view by id, casts it and assigns the fragment's package-private field, and sends
 * clicks on the filter icon to onClick. unbind nulls those fields and removes the click listener;
 * it may run only once, because a second call throws.
 */
package com.velsania.app.beat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.velsania.app.beat.R;
import com.velsania.app.beat.utility.CustomFontForText;

public class BeatStatisticsFragment_ViewBinding implements Unbinder {
  private BeatStatisticsFragment target;

  /**
   * Kept so unbind can remove the click listener from the filter icon.
   */
  private View filterView;

  public BeatStatisticsFragment_ViewBinding(final BeatStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing from the layout or the view has a
    // different type.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart1, "field 'mChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onClick'");
    target.filter = Utils.castView(view, R.id.filter, "field 'filter'", ImageView.class);
    filterView = view;
    // The debouncing listener drops rapid repeat clicks, so the dialog is not opened twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", ImageView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", RelativeLayout.class);
    target.txtComplaintCount = Utils.findRequiredViewAsType(source, R.id.txtComplaintCount, "field 'txtComplaintCount'", CustomFontForText.class);
    target.txtMissedCount = Utils.findRequiredViewAsType(source, R.id.txtMissedCount, "field 'txtMissedCount'", CustomFontForText.class);
    target.txtUnPlannedCount = Utils.findRequiredViewAsType(source, R.id.txtUnPlannedCount, "field 'txtUnPlannedCount'", CustomFontForText.class);
    target.txtTotalCount = Utils.findRequiredViewAsType(source, R.id.txtTotalCount, "field 'txtTotalCount'", CustomFontForText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    target.viewline1 = Utils.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
  }

  @Override
  public void unbind() {
    BeatStatisticsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.filter = null;
    target.collapse = null;
    target.filterLayout = null;
    target.txtComplaintCount = null;
    target.txtMissedCount = null;
    target.txtUnPlannedCount = null;
    target.txtTotalCount = null;
    target.tabLayout = null;
    target.viewline1 = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
