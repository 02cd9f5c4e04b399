/*
 * Holds the views of an expense approval row: text fields describing the expense, inputs for an
 * approval remark and amount, an approve checkbox, images and layouts. ButterKnife fills the
 * public fields in the constructor through ApproveExpenseViewHolder_ViewBinding. Any view the
 * inflated layout lacks is left null.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.utility.CustomFontForText;

public class ApproveExpenseViewHolder extends MasterRecycleViewHolder {

    public TextView txtExpenseAmount, txtExpenseStatus, expenseid,
            expenseTy, txtRetailerNameTitle, txtExpenseIdTitle
            , tvexpenseName, tvexpenseDate, txtExpenseStatustitle,
            expdate, expenseAmount, txtExpenseAmounttitle,
            tvexpenseType, expenseType, tvexpensedate, tvexpenseremark, expenseremark,
            tvexpensestatus,expenseTyp,expenseRemark,tvexpenseamount,expenseCreatedBy,expensecreatedon,expensestatustitle,expenseStatus;
    public RelativeLayout tel;
    public ImageView date,expenseimage,expeneinfo;
    public EditText edapproveremak, edtapproveamount;
    public CheckBox chisapprove;
    public CustomFontForText expensecodeTitle;
    public View viewExpensecode,viewexpenseName;
    public LinearLayout expdetaillayout;

    public ApproveExpenseViewHolder(View view) {
        super(view);
        // Binds against the view field held by the base class rather than the constructor argument
        // directly.
        ButterKnife.bind(this, this.view);
    }
}
