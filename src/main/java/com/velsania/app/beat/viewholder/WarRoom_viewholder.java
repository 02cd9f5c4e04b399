/*
 * Holds one war-room list row: day count, retailer, address, mobile number, market place and
 * initial-character text views, map and mobile icons, a task layout and an address card. The
 * constructor binds them through ButterKnife.
 */
package com.velsania.app.beat.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class WarRoom_viewholder extends MasterRecycleViewHolder {
    @BindView(R.id.tvNumDays)
    public TextView tvNumDays;
    @BindView(R.id.txtRetrailer)
    public TextView txtRetrailer;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.mobileno)
    public TextView mobileno;
    @BindView(R.id.mapImg)
    public ImageView mapImg;
    @BindView(R.id.tvMarketPlace)
    public TextView tvMarketPlace;
    @BindView(R.id.initialChar)
    public TextView initialChar;
    @BindView(R.id.mobileImgForList)
    public ImageView mobileImgForList;
    /**
     * tasklayout and addressCardView are package-private, and the same-package binding class can
     * still assign them.
     */
    @BindView(R.id.tasklayout)
    LinearLayout tasklayout;

    @BindView(R.id.address_cardView)
    CardView addressCardView;

    public WarRoom_viewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

}
