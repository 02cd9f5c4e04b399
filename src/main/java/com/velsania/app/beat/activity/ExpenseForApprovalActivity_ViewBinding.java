/*
 * Connects ExpenseForApprovalActivity's view fields to views found under a root view, and clears
 * them again. The one-argument constructor searches the activity's window decor view, which is the
 * root ButterKnife.bind(activity) reaches. The two-argument constructor accepts any root. unbind
 * is meant to run once after construction, and it leaves the activity's fields null.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class ExpenseForApprovalActivity_ViewBinding implements Unbinder {
  private ExpenseForApprovalActivity target;

  @UiThread
  public ExpenseForApprovalActivity_ViewBinding(ExpenseForApprovalActivity target) {
    // The decor view holds the content layout, so setContentView must already have run or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseForApprovalActivity_ViewBinding(ExpenseForApprovalActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent, and
    // the typed form also fails when the view is not of the given class.
    target.tvexpensenameHeader = Utils.findRequiredViewAsType(source, R.id.tvexpensename_header, "field 'tvexpensenameHeader'", TextView.class);
    // viewnameHeader is bound as a plain View, so no type check applies to it.
    target.viewnameHeader = Utils.findRequiredView(source, R.id.viewname_header, "field 'viewnameHeader'");
    target.tvexpensedateHeader = Utils.findRequiredViewAsType(source, R.id.tvexpensedate_header, "field 'tvexpensedateHeader'", TextView.class);
    target.expenseamountHeader = Utils.findRequiredViewAsType(source, R.id.expenseamount_header, "field 'expenseamountHeader'", TextView.class);
    target.espenselistHeader = Utils.findRequiredViewAsType(source, R.id.espenselist_header, "field 'espenselistHeader'", LinearLayout.class);
    target.tvnorecord = Utils.findRequiredViewAsType(source, R.id.tvnorecord, "field 'tvnorecord'", TextView.class);
    target.expenselistRecyclerview = Utils.findRequiredViewAsType(source, R.id.expenselist_recyclerview, "field 'expenselistRecyclerview'", RecyclerView.class);
    target.activityExpenseForApproval = Utils.findRequiredViewAsType(source, R.id.activity_expense_for_approval, "field 'activityExpenseForApproval'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseForApprovalActivity target = this.target;
    // The first call nulls target, so a second unbind throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvexpensenameHeader = null;
    target.viewnameHeader = null;
    target.tvexpensedateHeader = null;
    target.expenseamountHeader = null;
    target.espenselistHeader = null;
    target.tvnorecord = null;
    target.expenselistRecyclerview = null;
    target.activityExpenseForApproval = null;
  }
}
