/*
 * Connects the activity's recycler view field to its view and clears it again. The constructors
 * look up the required view by id under the given root, which by default is the window's decor
 * view, and store it. unbind clears both the field and its link to the activity.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class PaymentReceiptActivity_ViewBinding implements Unbinder {
  private PaymentReceiptActivity target;

  @UiThread
  public PaymentReceiptActivity_ViewBinding(PaymentReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentReceiptActivity_ViewBinding(PaymentReceiptActivity target, View source) {
    this.target = target;

    target.recyclerViewreceipt = Utils.findRequiredViewAsType(source, R.id.recyclerViewreceipt, "field 'recyclerViewreceipt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentReceiptActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewreceipt = null;
  }
}
