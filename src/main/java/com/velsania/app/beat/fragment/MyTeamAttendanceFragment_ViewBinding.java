/*
 * Binds MyTeamAttendanceFragment's fields to views under a root view. Optional lookups leave a
 * field null when its id is missing from the inflated layout. The fab lookup is required and
 * routes clicks to target.onClick. unbind nulls every field and detaches that click listener, and
 * it can run only once per binding.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class MyTeamAttendanceFragment_ViewBinding implements Unbinder {
  private MyTeamAttendanceFragment target;

  /**
   * Held so unbind can detach the click listener after the target's own field has been cleared.
   */
  private View fabView;

  @UiThread
  public MyTeamAttendanceFragment_ViewBinding(final MyTeamAttendanceFragment target, View source) {
    this.target = target;

    View view;
    target.attendanceTitle = Utils.findOptionalViewAsType(source, R.id.attendanceTitle, "field 'attendanceTitle'", LinearLayout.class);
    target.attendanceRecyclerView = Utils.findOptionalViewAsType(source, R.id.attendance_list, "field 'attendanceRecyclerView'", RecyclerView.class);
    // Throws if R.id.fab is absent, so every layout bound to this fragment must contain it. The
    // description text names the bound method for the error message.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener drops any further click that arrives before its re-enable post runs,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.dsrUser = Utils.findOptionalViewAsType(source, R.id.dsr_user, "field 'dsrUser'", ImageView.class);
    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", ImageView.class);
    target.startTime = Utils.findOptionalViewAsType(source, R.id.start_time, "field 'startTime'", ImageView.class);
    target.endTime = Utils.findOptionalViewAsType(source, R.id.end_time, "field 'endTime'", ImageView.class);
    target.totalHours = Utils.findOptionalViewAsType(source, R.id.total_hours, "field 'totalHours'", ImageView.class);
    target.totalVisits = Utils.findOptionalViewAsType(source, R.id.total_visits, "field 'totalVisits'", ImageView.class);
    target.complatedVisits = Utils.findOptionalViewAsType(source, R.id.complated_visits, "field 'complatedVisits'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamAttendanceFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendanceTitle = null;
    target.attendanceRecyclerView = null;
    target.fab = null;
    target.dsrUser = null;
    target.date = null;
    target.startTime = null;
    target.endTime = null;
    target.totalHours = null;
    target.totalVisits = null;
    target.complatedVisits = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
