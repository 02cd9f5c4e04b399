/*
 * Connects RedemptionDeliveryListActivity's annotated fields and its onViewClicked handler to
 * views found under a root view, and undoes this in unbind. The one-argument constructor uses the
 * activity window's decor view as the root. The two-argument one looks up each required view by id
 * and stores it in the target field. For the five clickable views, it keeps a reference in a
 * private field and installs a listener that forwards to onViewClicked. unbind may run only once:
 * it clears the target's fields and detaches those listeners.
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

public class RedemptionDeliveryListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private RedemptionDeliveryListActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener later.
   */
  private View view2131296514;

  private View view2131297278;

  private View view2131297225;

  private View view2131296515;

  /**
   * The sync view has no field in the activity, so this is its only reference.
   */
  private View view2131297629;

  @UiThread
  public RedemptionDeliveryListActivity_ViewBinding(RedemptionDeliveryListActivity target) {
    // The decor view is the window's root, so lookups search the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedemptionDeliveryListActivity_ViewBinding(final RedemptionDeliveryListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an error whose message names this field.
    target.influencerDataList = Utils.findRequiredViewAsType(source, R.id.influencerDataList, "field 'influencerDataList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chart, "field 'chart' and method 'onViewClicked'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", ImageButton.class);
    view2131296514 = view;
    // Clicks pass through butterknife's debouncing listener before they reach onViewClicked, which
    // applies its own one-second guard as well.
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
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottomBarLayout, "field 'bottomBarLayout'", LinearLayout.class);
    target.dashBoard = Utils.findRequiredViewAsType(source, R.id.dashBoard, "field 'dashBoard'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Sync is looked up only to take clicks, so no target field is set.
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
  @CallSuper
  public void unbind() {
    RedemptionDeliveryListActivity target = this.target;
    // A second unbind throws instead of failing silently on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.influencerDataList = null;
    target.chart = null;
    target.notification = null;
    target.message = null;
    target.chatting = null;
    target.bottomBarLayout = null;
    target.dashBoard = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners drops the anonymous listeners, which hold the target, so the views
    // no longer reference the activity.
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
