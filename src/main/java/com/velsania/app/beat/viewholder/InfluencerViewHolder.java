/*
 * Holds the views of one list row, including a CardView around the address, and binds them with
 * ButterKnife from the view kept by MasterRecycleViewHolder.
 */
package com.velsania.app.beat.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public  class InfluencerViewHolder extends MasterRecycleViewHolder {

    public TextView initialChar;

    public CardView addressCardView;

    public  TextView txtAddress;

    public  TextView tvLandmark;

    public TextView status;

    public TextView name;

    public TextView mobileno;

    public LinearLayout tasklayout;
    
    public InfluencerViewHolder(View view) {
        super(view);
        // Uses the inherited view field, not the constructor parameter.
        ButterKnife.bind(this,this.view);
    }
}
