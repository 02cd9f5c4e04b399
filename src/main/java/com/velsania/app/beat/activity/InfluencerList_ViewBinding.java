/*
 * Looks up the InfluencerList screen's views under a root view, stores them in the activity's
 * fields, and sends clicks on five of them to the activity's onViewClicked method. unbind reverses
 * all of this. The constructor must run before unbind, and unbind may run only once. The five
 * clickable views are also kept in this object's own fields, so their listeners can be removed
 * after the activity's fields are nulled. The one view bound only for clicks has no activity field
 * at all.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class InfluencerList_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks bindings that were already
   * cleared.
   */
  private InfluencerList target;

  /**
   * Holds the clickable view found just before it is stored, so unbind can detach its listener;
   * the four similar fields below follow the same pattern.
   */
  private View view2131296514;

  private View view2131297278;

  private View view2131297225;

  private View view2131296515;

  private View view2131297629;

  @UiThread
  public InfluencerList_ViewBinding(InfluencerList target) {
    // Uses the window's decor view as the root, so every looked-up view must be somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfluencerList_ViewBinding(final InfluencerList target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the view is missing or of another class, and the quoted
    // text names the field or method in that error.
    target.influencerDataList = Utils.findRequiredViewAsType(source, R.id.influencerDataList, "field 'influencerDataList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chart, "field 'chart' and method 'onViewClicked'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", ImageButton.class);
    view2131296514 = view;
    // The debouncing listener drops rapid repeat clicks; all five listeners pass the clicked view
    // itself to onViewClicked, which must tell the buttons apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "field 'notification' and method 'onViewClicked'");
    target.notification = Utils.castView(view, R.id.notification, "field 'notification'", ImageButton.class);
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageButton.class);
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatting, "field 'chatting' and method 'onViewClicked'");
    target.chatting = Utils.castView(view, R.id.chatting, "field 'chatting'", ImageButton.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottomBarLayout, "field 'bottomBarLayout'", LinearLayout.class);
    target.dashBoard = Utils.findRequiredViewAsType(source, R.id.dashBoard, "field 'dashBoard'", RelativeLayout.class);
    // Looked up only for its click, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.sync, "method 'onViewClicked'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfluencerList target = this.target;
    // A second unbind call fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.influencerDataList = null;
    target.chart = null;
    target.notification = null;
    target.message = null;
    target.chatting = null;
    target.swipeRefreshLayout = null;
    target.bottomBarLayout = null;
    target.dashBoard = null;

    // Listeners come off through the stored views, because the activity's fields were already set
    // to null above.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
