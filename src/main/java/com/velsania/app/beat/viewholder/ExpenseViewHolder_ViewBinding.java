/*
 * Looks up every ExpenseViewHolder field optionally, so a missing id yields null rather than an
 * exception, and nulls all fields on unbind. Callers must null-check a field before they use it.
 * Several fields are read from ids whose names differ from the field names, so the mapping here,
 * not the field name, decides which view a field holds.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class ExpenseViewHolder_ViewBinding implements Unbinder {
  private ExpenseViewHolder target;

  public ExpenseViewHolder_ViewBinding(ExpenseViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType still checks the type: a view that exists but has another class
    // throws.
    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", ImageView.class);
    // expenseid reads R.id.so_number, expenseType reads R.id.txtRetailerName, and
    // txtRetailerNameTitle reads R.id.txtexpensetypeTitle.
    target.expenseid = Utils.findOptionalViewAsType(source, R.id.so_number, "field 'expenseid'", TextView.class);
    target.txtRetailerNameTitle = Utils.findOptionalViewAsType(source, R.id.txtexpensetypeTitle, "field 'txtRetailerNameTitle'", TextView.class);
    target.expenseType = Utils.findOptionalViewAsType(source, R.id.txtRetailerName, "field 'expenseType'", TextView.class);
    target.txtExpenseStatus = Utils.findOptionalViewAsType(source, R.id.txtExpenseStatus, "field 'txtExpenseStatus'", TextView.class);
    target.txtExpenseStatustitle = Utils.findOptionalViewAsType(source, R.id.txtExpenseStatustitle, "field 'txtExpenseStatustitle'", TextView.class);
    target.txtExpenseAmount = Utils.findOptionalViewAsType(source, R.id.txtExpenseAmount, "field 'txtExpenseAmount'", TextView.class);
    target.txtExpenseAmounttitle = Utils.findOptionalViewAsType(source, R.id.txtExpenseAmounttitle, "field 'txtExpenseAmounttitle'", TextView.class);
    target.tel = Utils.findOptionalViewAsType(source, R.id.tel, "field 'tel'", LinearLayout.class);
    target.txtExpenseIdTitle = Utils.findOptionalViewAsType(source, R.id.txtExpenseIdTitle, "field 'txtExpenseIdTitle'", TextView.class);
    target.expdate = Utils.findOptionalViewAsType(source, R.id.expensedate, "field 'expdate'", TextView.class);
    target.tvexpenseDate = Utils.findOptionalViewAsType(source, R.id.tvexpense_date, "field 'tvexpenseDate'", TextView.class);
    target.expenseAmount = Utils.findOptionalViewAsType(source, R.id.expense_amount, "field 'expenseAmount'", TextView.class);
    target.tvexpenseName = Utils.findOptionalViewAsType(source, R.id.tvexpense_name, "field 'tvexpenseName'", TextView.class);
    // Plain findViewById does no type check, so this field takes whatever view has that id, or
    // null.
    target.viewexpenseName = source.findViewById(R.id.view_expensename);
  }

  @Override
  public void unbind() {
    ExpenseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw rather than pass silently.
    this.target = null;

    target.date = null;
    target.expenseid = null;
    target.txtRetailerNameTitle = null;
    target.expenseType = null;
    target.txtExpenseStatus = null;
    target.txtExpenseStatustitle = null;
    target.txtExpenseAmount = null;
    target.txtExpenseAmounttitle = null;
    target.tel = null;
    target.txtExpenseIdTitle = null;
    target.expdate = null;
    target.tvexpenseDate = null;
    target.expenseAmount = null;
    target.tvexpenseName = null;
    target.viewexpenseName = null;
  }
}
