/*
 * Holds two TextViews, an ImageView and a LinearLayout for one row. The constructor fills them
 * through ButterKnife and SalesOrderViewHolder_ViewBinding.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class SalesOrderViewHolder extends MasterRecycleViewHolder {

    public TextView textDesc;

    public TextView text;

    public ImageView forwordImage;

    public LinearLayout groupLinearLayout;

    public SalesOrderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
