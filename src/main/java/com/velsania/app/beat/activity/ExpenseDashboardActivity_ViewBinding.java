/*
 * Binds ExpenseDashboardActivity's tab strip and frame container from its layout and clears both
 * on unbind. There are no clickable views, so no listeners are tracked or removed.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class ExpenseDashboardActivity_ViewBinding implements Unbinder {
  private ExpenseDashboardActivity target;

  /**
   * Uses the window's decor view, so it must run after setContentView.
   */
  public ExpenseDashboardActivity_ViewBinding(ExpenseDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseDashboardActivity_ViewBinding(ExpenseDashboardActivity target, View source) {
    this.target = target;

    target.expensetabs = Utils.findRequiredViewAsType(source, R.id.expensetabs, "field 'expensetabs'", TabLayout.class);
    target.expenseFrameContainer = Utils.findRequiredViewAsType(source, R.id.expense_frame_container, "field 'expenseFrameContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExpenseDashboardActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expensetabs = null;
    target.expenseFrameContainer = null;
  }
}
