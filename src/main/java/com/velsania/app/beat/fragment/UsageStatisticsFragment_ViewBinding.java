/*
 * Looks up every view of the usage statistics screen inside a given root view and stores it in the
 * matching field of the target fragment. Three rows (usage_stats, userStatLin and gloomyLin) also
 * get a debounced click listener that forwards to the fragment's onClick. The binding keeps the
 * fragment and those three rows until unbind. Unbind clears the fragment's fields and detaches the
 * listeners, and it may run only once.
 */
package com.velsania.app.beat.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.utility.CustomFontForText;

public class UsageStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. Unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private UsageStatisticsFragment target;

  /**
   * Holds the usage_stats row so unbind can remove its click listener. This is a field of the
   * binding and is separate from the fragment's own view1 field, which is assigned further down.
   */
  private View view1;

  /**
   * Holds the userStatLin row for listener removal; it is not the fragment's view2.
   */
  private View view2;

  /**
   * Holds the gloomyLin row for listener removal.
   */
  private View view3;

  /**
   * Every lookup runs immediately. If an id is missing from source or has the wrong type,
   * ButterKnife throws with the quoted description, so the layout must contain all of these views.
   */
  public UsageStatisticsFragment_ViewBinding(final UsageStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The view is found untyped first,
    // then cast into the field, then kept in view1 for unbind.
    view = Utils.findRequiredView(source, R.id.usage_stats, "field 'usageStats' and method 'onClick'");
    target.usageStats = Utils.castView(view, R.id.usage_stats, "field 'usageStats'", RelativeLayout.class);
    view1 = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // a rapid double tap reaches onClick once. The clicked view is passed on so onClick can tell
    // the three rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relUsageStats = Utils.findRequiredViewAsType(source, R.id.relUsageStats, "field 'relUsageStats'", RelativeLayout.class);
    target.usageExpandArrow = Utils.findRequiredViewAsType(source, R.id.usageExpandArrow, "field 'usageExpandArrow'", ImageView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    // target.view1 is the fragment's field for the view with id view1. It is unrelated to this
    // class's view1, which holds usage_stats.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.userStatTitle = Utils.findRequiredViewAsType(source, R.id.userStatTitle, "field 'userStatTitle'", CustomFontForText.class);
    // Same find, cast, keep and listen sequence as for usage_stats, kept in view2 for unbind.
    view = Utils.findRequiredView(source, R.id.userStatLin, "field 'userStatLin' and method 'onClick'");
    target.userStatLin = Utils.castView(view, R.id.userStatLin, "field 'userStatLin'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gloomyTitle = Utils.findRequiredViewAsType(source, R.id.gloomyTitle, "field 'gloomyTitle'", CustomFontForText.class);
    view = Utils.findRequiredView(source, R.id.gloomyLin, "field 'gloomyLin' and method 'onClick'");
    target.gloomyLin = Utils.castView(view, R.id.gloomyLin, "field 'gloomyLin'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.usageFragment = Utils.findRequiredViewAsType(source, R.id.usage_fragment, "field 'usageFragment'", ScrollView.class);
    target.gloomyExpandArrow = Utils.findRequiredViewAsType(source, R.id.gloomyExpandArrow, "field 'gloomyExpandArrow'", ImageView.class);
    target.userExpandArrow = Utils.findRequiredViewAsType(source, R.id.userExpandArrow, "field 'userExpandArrow'", ImageView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.userCount = Utils.findRequiredViewAsType(source, R.id.userCount, "field 'userCount'", TextView.class);
    target.dealers = Utils.findRequiredViewAsType(source, R.id.dealers, "field 'dealers'", TextView.class);
    target.dearlersCount = Utils.findRequiredViewAsType(source, R.id.dearlersCount, "field 'dearlersCount'", TextView.class);
    target.userBoarded = Utils.findRequiredViewAsType(source, R.id.userBoarded, "field 'userBoarded'", TextView.class);
    target.userBoardedCount = Utils.findRequiredViewAsType(source, R.id.userBoardedCount, "field 'userBoardedCount'", TextView.class);
    target.dealersBoarded = Utils.findRequiredViewAsType(source, R.id.dealersBoarded, "field 'dealersBoarded'", TextView.class);
    target.dealersBoardedCount = Utils.findRequiredViewAsType(source, R.id.dealersBoardedCount, "field 'dealersBoardedCount'", TextView.class);
    target.loggedInUserToday = Utils.findRequiredViewAsType(source, R.id.loggedInUserToday, "field 'loggedInUserToday'", TextView.class);
    target.loggedInUserTodayCount = Utils.findRequiredViewAsType(source, R.id.loggedInUserTodayCount, "field 'loggedInUserTodayCount'", TextView.class);
    target.DMSdealers = Utils.findRequiredViewAsType(source, R.id.DMSdealers, "field 'DMSdealers'", TextView.class);
    target.DMSdealersCount = Utils.findRequiredViewAsType(source, R.id.DMSdealersCount, "field 'DMSdealersCount'", TextView.class);
    target.currentActiveUser = Utils.findRequiredViewAsType(source, R.id.currentActiveUser, "field 'currentActiveUser'", TextView.class);
    target.currentActiveUserCount = Utils.findRequiredViewAsType(source, R.id.currentActiveUserCount, "field 'currentActiveUserCount'", TextView.class);
    target.dealersDMSsynced = Utils.findRequiredViewAsType(source, R.id.dealersDMSsynced, "field 'dealersDMSsynced'", TextView.class);
    target.dealersDMSsyncedCount = Utils.findRequiredViewAsType(source, R.id.dealersDMSsyncedCount, "field 'dealersDMSsyncedCount'", TextView.class);
    // The fragment's gloomyView is bound to the layout id named view, not to an id that matches
    // the field name.
    target.gloomyView = Utils.findRequiredViewAsType(source, R.id.view, "field 'gloomyView'", FrameLayout.class);
    target.userview = Utils.findRequiredViewAsType(source, R.id.userview, "field 'userview'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so its fields can still be
    // reset. After that, any later call sees null and throws.
    UsageStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the fragment holds no references to the destroyed view hierarchy,
    // and any code that touches these fields after unbind sees null.
    target.usageStats = null;
    target.relUsageStats = null;
    target.usageExpandArrow = null;
    target.lin1 = null;
    target.view1 = null;
    target.lin2 = null;
    target.view2 = null;
    target.imageView2 = null;
    target.lin3 = null;
    target.view4 = null;
    target.imageView3 = null;
    target.lin4 = null;
    target.viewline = null;
    target.userStatTitle = null;
    target.userStatLin = null;
    target.gloomyTitle = null;
    target.gloomyLin = null;
    target.usageFragment = null;
    target.gloomyExpandArrow = null;
    target.userExpandArrow = null;
    target.user = null;
    target.userCount = null;
    target.dealers = null;
    target.dearlersCount = null;
    target.userBoarded = null;
    target.userBoardedCount = null;
    target.dealersBoarded = null;
    target.dealersBoardedCount = null;
    target.loggedInUserToday = null;
    target.loggedInUserTodayCount = null;
    target.DMSdealers = null;
    target.DMSdealersCount = null;
    target.currentActiveUser = null;
    target.currentActiveUserCount = null;
    target.dealersDMSsynced = null;
    target.dealersDMSsyncedCount = null;
    target.gloomyView = null;
    target.userview = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment. view1 to
    // view3 are set only in the constructor, so this relies on the constructor having completed.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
