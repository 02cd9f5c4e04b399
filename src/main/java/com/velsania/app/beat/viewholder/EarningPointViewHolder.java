/*
 * Holds the four text views and the layout of one recycler row, which ButterKnife binds from the
 * view passed to the constructor.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class EarningPointViewHolder extends MasterRecycleViewHolder{

    public TextView dateTxt;
    public TextView name;
    public TextView qty;
    public TextView tvLoyaltyStatementPoints; 
    public LinearLayout layoutDate;
    
    public EarningPointViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
