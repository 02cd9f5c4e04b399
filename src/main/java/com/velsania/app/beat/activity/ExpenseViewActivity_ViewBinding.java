/*
 * Connects the view fields that ExpenseViewActivity reads in onCreate and setSuccessResponse to
 * views under a root view, and nulls them in unbind. The one-argument constructor searches the
 * activity's decor view, so the activity's content layout must already be set. Each required
 * lookup throws IllegalStateException naming the quoted field when its id is missing. The typed
 * form also rejects a view of any other class.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.utility.CustomFontForText;

public class ExpenseViewActivity_ViewBinding implements Unbinder {
  private ExpenseViewActivity target;

  @UiThread
  public ExpenseViewActivity_ViewBinding(ExpenseViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseViewActivity_ViewBinding(ExpenseViewActivity target, View source) {
    this.target = target;

    target.tvexpensedate = Utils.findRequiredViewAsType(source, R.id.tvexpensedate, "field 'tvexpensedate'", TextView.class);
    target.tvexpenseamount = Utils.findRequiredViewAsType(source, R.id.tvexpenseamount, "field 'tvexpenseamount'", TextView.class);
    // expensecodeTitle and dialogTitle are typed as CustomFontForText, so the layout must declare
    // those ids with that view class.
    target.expensecodeTitle = Utils.findRequiredViewAsType(source, R.id.expensecode_title, "field 'expensecodeTitle'", CustomFontForText.class);
    target.expensecreatedon = Utils.findRequiredViewAsType(source, R.id.expensecreatedon, "field 'expensecreatedon'", TextView.class);
    target.expenseimage = Utils.findRequiredViewAsType(source, R.id.expenseimage, "field 'expenseimage'", ImageView.class);
    target.expenseType = Utils.findRequiredViewAsType(source, R.id.expenseType, "field 'expenseType'", TextView.class);
    target.expenseRemark = Utils.findRequiredViewAsType(source, R.id.expenseRemark, "field 'expenseRemark'", TextView.class);
    target.expenseStatus = Utils.findRequiredViewAsType(source, R.id.expenseStatus, "field 'expenseStatus'", TextView.class);
    target.expenseCreatedBy = Utils.findRequiredViewAsType(source, R.id.expenseCreatedBy, "field 'expenseCreatedBy'", TextView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", CustomFontForText.class);
    target.activityExpenseView = Utils.findRequiredViewAsType(source, R.id.activity_expense_view, "field 'activityExpenseView'", RelativeLayout.class);
    // recyclerViewExpense must be a RecyclerView, because setSuccessResponse sets its layout
    // manager and adapter.
    target.recyclerViewExpense = Utils.findRequiredViewAsType(source, R.id.recyclerViewExpense, "field 'recyclerViewExpense'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseViewActivity target = this.target;
    // The first unbind nulls target, so calling it again throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvexpensedate = null;
    target.tvexpenseamount = null;
    target.expensecodeTitle = null;
    target.expensecreatedon = null;
    target.expenseimage = null;
    target.expenseType = null;
    target.expenseRemark = null;
    target.expenseStatus = null;
    target.expenseCreatedBy = null;
    target.dialogTitle = null;
    target.activityExpenseView = null;
    target.recyclerViewExpense = null;
  }
}
