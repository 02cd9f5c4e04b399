/*
 * Links OrderActivity's recyclerView field to the view with the recyclerView id, found in the
 * activity's decor view by default. unbind clears the field and the target, so a second unbind
 * throws.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // The target is nulled below, which marks these bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
