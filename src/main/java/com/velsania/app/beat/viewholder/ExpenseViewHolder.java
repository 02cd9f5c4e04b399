/*
 * Holds the views of one expense list row, filled by ButterKnife at construction. Every lookup is
 * optional, so any id missing from the inflated layout leaves its field null. This lets one holder
 * type serve layouts that contain different subsets of these views.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class ExpenseViewHolder extends MasterRecycleViewHolder {


    public ImageView date;

    public TextView expenseid;

    public TextView txtRetailerNameTitle;

    public TextView expenseType;


    public TextView txtExpenseStatus;

    public TextView txtExpenseStatustitle;

    public TextView txtExpenseAmount;

    public TextView txtExpenseAmounttitle;

    public TextView txtExpenseIdTitle;


    public TextView expdate;

    public TextView tvexpenseDate;

    public TextView expenseAmount;

    public TextView tvexpenseName;


    public LinearLayout tel;

    public View viewexpenseName;



    public ExpenseViewHolder(View view) {
        super(view);
        // Binds against the view field from MasterRecycleViewHolder, not the constructor argument.
        ButterKnife.bind(this,this.view);
    }

}
