/*
 * Holds one row's views: three TextViews, two Buttons and a LinearLayout. The constructor fills
 * all seven public fields by calling ButterKnife.bind, which creates
 * RedemptionRequestListViewHolder_ViewBinding for this holder.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class RedemptionRequestListViewHolder extends MasterRecycleViewHolder {
    public TextView tvGiftName;

    public Button btnDelete;

    public  TextView txtRedeptionDate;

    public  TextView txtRedemptionPoint;

    public Button btnEdit;

    public LinearLayout linearLayoutDelete;

    public TextView status;

    public RedemptionRequestListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
