/*
 * Holds the retailer name, title and visit texts and the enclosing card of one MLP list item,
 * bound by ButterKnife from the item view.
 */
package com.velsania.app.beat.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class MLPItemViewHolder extends MasterRecycleViewHolder {

    @BindView(R.id.tvRetailerName)
    public TextView tvRetailerName;

    @BindView(R.id.txtTitle)
    public TextView txtTitle;

    @BindView(R.id.txtVisit)
    public TextView txtVisit;


    @BindView(R.id.product_card_view)
    public CardView productCardView;

    public MLPItemViewHolder(View itemView) {
        super(itemView);
        // Binds against the itemView argument. The returned Unbinder is not kept, so the views
        // stay bound for the life of the holder.
        ButterKnife.bind(this, itemView);

    }
}
