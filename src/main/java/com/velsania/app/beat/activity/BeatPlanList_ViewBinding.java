/*
 * ButterKnife binding for BeatPlanList. The constructor looks up the grid in the activity's
 * window, or in a given view, and stores it in recycleviewTodayFragment; unbind clears both that
 * field and the stored activity.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class BeatPlanList_ViewBinding implements Unbinder {
  private BeatPlanList target;

  public BeatPlanList_ViewBinding(BeatPlanList target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeatPlanList_ViewBinding(BeatPlanList target, View source) {
    this.target = target;

    target.recycleviewTodayFragment = Utils.findRequiredViewAsType(source, R.id.recycleviewTodayFragment, "field 'recycleviewTodayFragment'", GridView.class);
  }

  @Override
  public void unbind() {
    BeatPlanList target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewTodayFragment = null;
  }
}
