/*
 * Holds four TextViews for one row. The constructor's ButterKnife.bind call fills them through
 * RedemptionViewHolder_ViewBinding.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class RedemptionViewHolder extends MasterRecycleViewHolder {
    public  TextView name;

    public  TextView qty;

    public  TextView dateTxt;

    public  TextView tvLoyaltyStatementPoints;

    public RedemptionViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
