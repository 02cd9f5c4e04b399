/*
 * Holds three TextViews for one row. ButterKnife.bind in the constructor fills them through
 * RewardCatlogHolder_ViewBinding.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class RewardCatlogHolder extends MasterRecycleViewHolder{

    public TextView productCatDesc;

    public TextView  Points;

    public  TextView txtcode;

    public RewardCatlogHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
