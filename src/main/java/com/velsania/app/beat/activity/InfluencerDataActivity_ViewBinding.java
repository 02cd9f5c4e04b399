/*
 * Connects InfluencerDataActivity to its layout: it finds the views by id, stores them in the
 * activity's fields and sends clicks from the chart, notification, message, chatting and sync
 * buttons to onViewClicked. ButterKnife.bind in the activity's onCreate creates it after
 * setContentView, and unbind undoes each assignment and listener. The sync button gets only a
 * click handler and has no field in the activity.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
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

public class InfluencerDataActivity_ViewBinding implements Unbinder {
  private InfluencerDataActivity target;

  /**
   * Kept so that unbind can remove the click listeners it set. The sync view is held only here.
   */
  private View chartView;
  private View notificationView;
  private View messageView;
  private View chattingView;
  private View syncView;

  @UiThread
  public InfluencerDataActivity_ViewBinding(InfluencerDataActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfluencerDataActivity_ViewBinding(final InfluencerDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field
    // when the id is missing or the view has another type. Each of these ids must therefore exist
    // in the layout passed to setContentView.
    target.influencerList = Utils.findRequiredViewAsType(source, R.id.influencerList, "field 'influencerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chart, "field 'chart' and method 'onViewClicked'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", ImageButton.class);
    chartView = view;
    // DebouncingOnClickListener collapses clicks that come in quick succession, before
    // onViewClicked applies its own 1000 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "field 'notification' and method 'onViewClicked'");
    target.notification = Utils.castView(view, R.id.notification, "field 'notification'", ImageButton.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageButton.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatting, "field 'chatting' and method 'onViewClicked'");
    target.chatting = Utils.castView(view, R.id.chatting, "field 'chatting'", ImageButton.class);
    chattingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottomBarLayout, "field 'bottomBarLayout'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sync, "method 'onViewClicked'");
    syncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfluencerDataActivity target = this.target;
    // A second unbind fails fast, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these views through the activity's fields throws
    // NullPointerException.
    target.influencerList = null;
    target.chart = null;
    target.notification = null;
    target.message = null;
    target.chatting = null;
    target.swipeRefreshLayout = null;
    target.bottomBarLayout = null;
    target.layoutMain = null;

    // The listeners capture the activity, so removing them means the views no longer hold a
    // reference back to it.
    chartView.setOnClickListener(null);
    chartView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    chattingView.setOnClickListener(null);
    chattingView = null;
    syncView.setOnClickListener(null);
    syncView = null;
  }
}
