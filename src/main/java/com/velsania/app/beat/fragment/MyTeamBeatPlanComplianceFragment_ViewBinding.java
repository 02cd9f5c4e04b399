/*
 * Binds MyTeamBeatPlanComplianceFragment's fields to the views of a root view. All lookups but
 * fab2 are optional and leave the field null when the layout lacks the id. fab2 is required, and
 * its clicks reach target.onClick through a debouncing listener. unbind clears every field,
 * detaches that listener and throws if called a second time.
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

public class MyTeamBeatPlanComplianceFragment_ViewBinding implements Unbinder {
  private MyTeamBeatPlanComplianceFragment target;

  /**
   * Kept so unbind can remove the click listener even after target.fab2 has been set to null.
   */
  private View fab2View;

  @UiThread
  public MyTeamBeatPlanComplianceFragment_ViewBinding(final MyTeamBeatPlanComplianceFragment target,
      View source) {
    this.target = target;

    View view;
    target.beatPlanRecyclerView = Utils.findOptionalViewAsType(source, R.id.beatPlanList, "field 'beatPlanRecyclerView'", RecyclerView.class);
    target.dsrUser = Utils.findOptionalViewAsType(source, R.id.dsr_user, "field 'dsrUser'", ImageView.class);
    target.endTime = Utils.findOptionalViewAsType(source, R.id.end_time, "field 'endTime'", ImageView.class);
    target.productiveHours = Utils.findOptionalViewAsType(source, R.id.productive_hours, "field 'productiveHours'", ImageView.class);
    target.effectiveVisit = Utils.findOptionalViewAsType(source, R.id.effective_visit, "field 'effectiveVisit'", ImageView.class);
    target.productiveVisits = Utils.findOptionalViewAsType(source, R.id.productive_visits, "field 'productiveVisits'", ImageView.class);
    target.unplannedVisit = Utils.findOptionalViewAsType(source, R.id.unplanned_visit, "field 'unplannedVisit'", ImageView.class);
    target.justVisit = Utils.findOptionalViewAsType(source, R.id.just_visit, "field 'justVisit'", ImageView.class);
    target.missedVisit = Utils.findOptionalViewAsType(source, R.id.missed_visit, "field 'missedVisit'", ImageView.class);
    target.beatPlanTitle = Utils.findOptionalViewAsType(source, R.id.beatPlanTitle, "field 'beatPlanTitle'", LinearLayout.class);
    // A missing R.id.fab2 throws here, so both beat plan layouts must define it. The text names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.fab2, "method 'onClick'");
    target.fab2 = Utils.castView(view, R.id.fab2, "field 'fab2'", FloatingActionButton.class);
    fab2View = view;
    // Debouncing means a burst of taps before the re-enable post runs triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamBeatPlanComplianceFragment target = this.target;
    // Clearing this.target first marks the binding as spent, so a repeat call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beatPlanRecyclerView = null;
    target.dsrUser = null;
    target.endTime = null;
    target.productiveHours = null;
    target.effectiveVisit = null;
    target.productiveVisits = null;
    target.unplannedVisit = null;
    target.justVisit = null;
    target.missedVisit = null;
    target.beatPlanTitle = null;
    target.fab2 = null;

    // Removing the listener drops the reference it holds to the fragment through the captured
    // target.
    fab2View.setOnClickListener(null);
    fab2View = null;
  }
}
