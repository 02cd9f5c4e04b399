/*
 * Finds the two views of the beat plan tab layout by id and stores them in BeatPlanTabFragment's
 * fields; unbind later sets those fields back to null.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class BeatPlanTabFragment_ViewBinding implements Unbinder {
  private BeatPlanTabFragment target;

  @UiThread
  public BeatPlanTabFragment_ViewBinding(BeatPlanTabFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TabLayout, and names the quoted field in the error
    // message.
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.beatplanViewpager = Utils.findRequiredViewAsType(source, R.id.beatplanViewpager, "field 'beatplanViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatPlanTabFragment target = this.target;
    // The first unbind sets target to null, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.beatplanViewpager = null;
  }
}
