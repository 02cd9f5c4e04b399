/*
 * Binds ExpenseFragment's list and title views from an inflated layout and clears them again. Each
 * lookup throws when the view is missing or of the wrong type, and unbind nulls the target first,
 * so a second call throws instead of running again.
 */
package com.velsania.app.beat.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.utility.CustomFontForText;

public class ExpenseFragment_ViewBinding implements Unbinder {
  private ExpenseFragment target;

  public ExpenseFragment_ViewBinding(ExpenseFragment target, View source) {
    this.target = target;

    target.recyclerViewExpense = Utils.findRequiredViewAsType(source, R.id.recyclerViewExpense, "field 'recyclerViewExpense'", RecyclerView.class);
    target.expensecodeTitle = Utils.findRequiredViewAsType(source, R.id.expensecode_title, "field 'expensecodeTitle'", CustomFontForText.class);
  }

  @Override
  public void unbind() {
    ExpenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewExpense = null;
    target.expensecodeTitle = null;
  }
}
