/*
 * Connects ExpenseMainActivity's two button fields to views under a root view and clears them on
 * unbind. Each lookup throws when its id is missing or its view is not a Button, and the error
 * message names the quoted field.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class ExpenseMainActivity_ViewBinding implements Unbinder {
  private ExpenseMainActivity target;

  @UiThread
  public ExpenseMainActivity_ViewBinding(ExpenseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseMainActivity_ViewBinding(ExpenseMainActivity target, View source) {
    this.target = target;

    target.expenseMaster = Utils.findRequiredViewAsType(source, R.id.expenseMaster, "field 'expenseMaster'", Button.class);
    target.approval = Utils.findRequiredViewAsType(source, R.id.approval, "field 'approval'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseMainActivity target = this.target;
    // Guards against a second unbind, because the first one nulls target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expenseMaster = null;
    target.approval = null;
  }
}
