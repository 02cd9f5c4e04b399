/*
 * Holds two TextViews, an ImageView and a LinearLayout for one row. The constructor binds against
 * the inherited view field via ButterKnife, which uses SalesOrderItemViewHolder_ViewBinding.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class SalesOrderItemViewHolder extends MasterRecycleViewHolder {
    public SalesOrderItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, this.view);
    }
    public TextView tvItemCode;

    public TextView tvItemDesc;

    public ImageView icon;

    public LinearLayout parentlinearLayout;
}
