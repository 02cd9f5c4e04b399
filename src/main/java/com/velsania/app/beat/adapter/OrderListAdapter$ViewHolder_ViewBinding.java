/*
 * Binds the delete-row LinearLayout, looked up by id in the source view, into an
 * OrderListAdapter.ViewHolder, and clears it again on unbind. The lookup is a required one, so a
 * layout without that view fails at construction.
 */
package com.velsania.app.beat.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.btDeleteLayout = Utils.findRequiredViewAsType(source, R.id.btDelete_layout, "field 'btDeleteLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btDeleteLayout = null;
  }
}
