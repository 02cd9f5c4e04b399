/*
 * Binds BeatPlanActivity's frame layout and four image buttons to its fields and routes clicks on
 * those buttons and on the sync view to onViewClicked. Every clickable view is also kept in a
 * private field so unbind can remove its listener after the activity's fields are nulled. Each
 * lookup is required and throws if the id is missing or the view has the wrong class. unbind may
 * be called only once.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class BeatPlanActivity_ViewBinding implements Unbinder {
  private BeatPlanActivity target;

  /**
   * This field and the next four exist only so unbind can detach the five click listeners.
   */
  private View chartClick;

  private View notificationClick;

  private View messageClick;

  private View chattingClick;

  private View syncClick;

  public BeatPlanActivity_ViewBinding(BeatPlanActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BeatPlanActivity_ViewBinding(final BeatPlanActivity target, View source) {
    this.target = target;

    View view;
    // frame_layout must be a RelativeLayout in the layout, or the cast fails.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.chart, "field 'chart' and method 'onViewClicked'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", ImageButton.class);
    chartClick = view;
    // Every listener forwards the clicked view to onViewClicked, which switches on its id; the
    // debouncing listener drops a click that arrives before the previous one was dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "field 'notification' and method 'onViewClicked'");
    target.notification = Utils.castView(view, R.id.notification, "field 'notification'", ImageButton.class);
    notificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageButton.class);
    messageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatting, "field 'chatting' and method 'onViewClicked'");
    target.chatting = Utils.castView(view, R.id.chatting, "field 'chatting'", ImageButton.class);
    chattingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sync view is bound for its click only, with no activity field, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.sync, "method 'onViewClicked'");
    syncClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BeatPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // sync has no activity field, so only these five are cleared here, while its listener is still
    // removed below.
    target.frameLayout = null;
    target.chart = null;
    target.notification = null;
    target.message = null;
    target.chatting = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    chartClick.setOnClickListener(null);
    chartClick = null;
    notificationClick.setOnClickListener(null);
    notificationClick = null;
    messageClick.setOnClickListener(null);
    messageClick = null;
    chattingClick.setOnClickListener(null);
    chattingClick = null;
    syncClick.setOnClickListener(null);
    syncClick = null;
  }
}
