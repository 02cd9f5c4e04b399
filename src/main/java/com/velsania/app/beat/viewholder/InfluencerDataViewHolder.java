/*
 * Holds the views of one list row, with thirteen fields of text views, an image and a layout.
 * ButterKnife binds them at construction.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class InfluencerDataViewHolder extends MasterRecycleViewHolder {

    public TextView infId;
    public TextView tvName;
    public  TextView txtAddress;
    public  TextView txtRemark;
    public TextView txtLastDate;
    public  TextView txtVisitDate;
    public  ImageView mobileImgForList;
    public  TextView mobileno;
    public TextView idTitle;
    public LinearLayout mobile; 

    public TextView tvStatusName;

    public TextView tvGarageName;
    public TextView txtStatus;
    public InfluencerDataViewHolder(View view) {
        super(view);
        // Binds this.view from MasterRecycleViewHolder rather than the view parameter.
        ButterKnife.bind(this,this.view);
    }
}
