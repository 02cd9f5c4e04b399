/*
 * Binds NotificationActivity's two toggle buttons, its RecyclerView and its not-found TextView
 * from the given root view, and routes both buttons' clicks to onViewClicked. unbind reverses this
 * by clearing the fields and click listeners, and may be called only once.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View view2131296423;

  private View view2131296450;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing, and the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.btnEnrollmentList, "field 'btnEnrollment' and method 'onViewClicked'");
    target.btnEnrollment = Utils.castView(view, R.id.btnEnrollmentList, "field 'btnEnrollment'", Button.class);
    view2131296423 = view;
    // ButterKnife's debouncing listener comes before the one-second check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetailerList, "field 'btnRedemption' and method 'onViewClicked'");
    target.btnRedemption = Utils.castView(view, R.id.btnRetailerList, "field 'btnRedemption'", Button.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView_r3p_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_r3p_list, "field 'recyclerView_r3p_list'", RecyclerView.class);
    target.textViewRecordNotFound = Utils.findRequiredViewAsType(source, R.id.textViewDataNotFound, "field 'textViewRecordNotFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEnrollment = null;
    target.btnRedemption = null;
    target.recyclerView_r3p_list = null;
    target.textViewRecordNotFound = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click handlers.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
