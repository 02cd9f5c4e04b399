/*
 * Holds one row's views: three TextViews, two ImageViews, a LinearLayout and a CardView.
 * ButterKnife.bind fills them through RetailerCredit_viewholder_ViewBinding, which leaves any
 * field null whose id the row lacks.
 */
package com.velsania.app.beat.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class RetailerCredit_viewholder extends MasterRecycleViewHolder {
    public TextView initialChar;

    public TextView txtRetrailer;

    public TextView tvAddress;

    public ImageView mobileImg;

    public TextView mobileno;

    public ImageView mapImg;

    public LinearLayout tasklayout;

    public CardView addressCardView;

    public RetailerCredit_viewholder(View view) {
        super(view);
        // Binds against the inherited view field, not the constructor parameter.
        ButterKnife.bind(this,this.view);
    }
}
