/*
 * Binds the four views ExpenseListFragment uses directly (the list, the no-record text, and the
 * column header text and its divider), then releases them in unbind.
 */
package com.velsania.app.beat.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class ExpenseListFragment_ViewBinding implements Unbinder {
  private ExpenseListFragment target;

  public ExpenseListFragment_ViewBinding(ExpenseListFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or has another type, so the layout
    // passed to ButterKnife.bind must contain all four views.
    target.expenselistRecyclerview = Utils.findRequiredViewAsType(source, R.id.expenselist_recyclerview, "field 'expenselistRecyclerview'", RecyclerView.class);
    target.tvnorecord = Utils.findRequiredViewAsType(source, R.id.tvnorecord, "field 'tvnorecord'", TextView.class);
    target.tvexpensenameHeader = Utils.findRequiredViewAsType(source, R.id.tvexpensename_header, "field 'tvexpensenameHeader'", TextView.class);
    target.viewnameHeader = Utils.findRequiredView(source, R.id.viewname_header, "field 'viewnameHeader'");
  }

  @Override
  public void unbind() {
    ExpenseListFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expenselistRecyclerview = null;
    target.tvnorecord = null;
    target.tvexpensenameHeader = null;
    target.viewnameHeader = null;
  }
}
