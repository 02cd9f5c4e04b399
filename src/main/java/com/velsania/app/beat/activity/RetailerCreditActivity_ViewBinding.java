/*
 * Binds the retailer credit activity's RecyclerView field from the layout and clears it again on
 * unbind, which throws IllegalStateException if called a second time.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class RetailerCreditActivity_ViewBinding implements Unbinder {
  private RetailerCreditActivity target;

  public RetailerCreditActivity_ViewBinding(RetailerCreditActivity target) {
    // The default root is the window's decor view, so the binding must be created after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RetailerCreditActivity_ViewBinding(RetailerCreditActivity target, View source) {
    this.target = target;

    // Fails at bind time if retailer_recycleview is missing from the layout or is not a
    // RecyclerView.
    target.retailerRecycleview = Utils.findRequiredViewAsType(source, R.id.retailer_recycleview, "field 'retailerRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetailerCreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retailerRecycleview = null;
  }
}
