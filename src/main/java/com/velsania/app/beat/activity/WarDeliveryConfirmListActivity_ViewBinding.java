/*
 * Connects the activity's three @BindView fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it works on the
 * activity's whole content.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class WarDeliveryConfirmListActivity_ViewBinding implements Unbinder {
  private WarDeliveryConfirmListActivity target;

  @UiThread
  public WarDeliveryConfirmListActivity_ViewBinding(WarDeliveryConfirmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarDeliveryConfirmListActivity_ViewBinding(WarDeliveryConfirmListActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted string names
    // the field in the error raised when the view is missing.
    target.redemptionDeliveryList = Utils.findRequiredViewAsType(source, R.id.redemptionDeliveryList, "field 'redemptionDeliveryList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarDeliveryConfirmListActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redemptionDeliveryList = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
  }
}
