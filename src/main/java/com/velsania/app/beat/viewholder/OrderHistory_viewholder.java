/*
 * Holds six public views for one order-history row: five TextViews and a CardView. The constructor
 * passes the row to ButterKnife.bind, which creates OrderHistory_viewholder_ViewBinding to fill
 * them.
 */
package com.velsania.app.beat.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class OrderHistory_viewholder extends MasterRecycleViewHolder {
    public TextView description;
    public TextView currentStock;
    public TextView orderQuantity;
    public TextView dispatchon;
    public TextView dipatchQuantity;
    public CardView cardView;

    public OrderHistory_viewholder(View view) {
        super(view);
        // Binds against the view field inherited from the base class, not the constructor
        // parameter.
        ButterKnife.bind(this,this.view);
    }
}
