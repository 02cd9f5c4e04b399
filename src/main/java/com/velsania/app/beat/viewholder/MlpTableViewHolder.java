/*
 * Holds the code, quantity, remark, points and total points texts and an edit icon of one MLP
 * table row, bound by ButterKnife against this.view.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class MlpTableViewHolder extends MasterRecycleViewHolder {

    @Nullable
    @BindView(R.id.tvItemCode)
    public TextView tvItemCode;

    @Nullable
    @BindView(R.id.tvItemQty)
    public TextView tvItemQty;

    @Nullable
    @BindView(R.id.tvItemRemark)
    public TextView tvItemRemark;

    @Nullable
    @BindView(R.id.tvItemPoints)
    public TextView tvItemPoints;

    @Nullable
    @BindView(R.id.tvItemtotalPoint)
    public TextView tvItemtotalPoint;

    @Nullable
    @BindView(R.id.imgEdit)
    public ImageView imgEdit;

    public MlpTableViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, this.view);

    }
}
