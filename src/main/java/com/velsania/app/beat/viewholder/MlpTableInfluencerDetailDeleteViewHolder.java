/*
 * Holds sixteen views of an influencer detail row. These are the item code, point, quantity and
 * total point texts, edit and delete icons, a date header, a confirm button and its layout, visit
 * type and remark texts with a delete icon, and layouts for points, no points and visit remark.
 * ButterKnife binds all of them as required views in the constructor.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class MlpTableInfluencerDetailDeleteViewHolder extends MasterRecycleViewHolder {

    @BindView(R.id.tvItemCodeDetail)
    public TextView tvItemCodeDetail;

    @BindView(R.id.tvItemPointDetail)
    public TextView tvItemPointDetail;

    @BindView(R.id.tvItemQTYDetail)
    public TextView tvItemQTYDetail;

    @BindView(R.id.tvItemTotPointDetail)
    public TextView tvItemTotPointDetail;

    /**
     * The edit and delete icons are plain ImageViews, and this class sets no click listeners on
     * them.
     */
    @BindView(R.id.imgEditDetail)
    public ImageView imgEditDetail;

    @BindView(R.id.imgdeleteDetail)
    public ImageView imgdeleteDetail;

    @BindView(R.id.txtDate)
    public TextView txtDate;

    @BindView(R.id.DateLayout)
    public RelativeLayout DateLayout;


    @BindView(R.id.btnConfirm)
    public Button btnConfirm;

    @BindView(R.id.layoutConfirm)
    public LinearLayout layoutConfirm;

    @BindView(R.id.tvVisitType)
    public TextView tvVisitType;

    @BindView(R.id.tvvisitTypeRemark)
    public TextView tvvisitTypeRemark;

    @BindView(R.id.imgVisitTypedeleteDetail)
    public ImageView imgVisitTypedeleteDetail;


    /**
     * The three layouts noPointLayout, layoutPoints and layoutVisitRemark are all required, so the
     * row layout must contain all three ids.
     */
    @BindView(R.id.noPointLayout)
    public LinearLayout noPointLayout;

    @BindView(R.id.layoutPoints)
    public LinearLayout layoutPoints;

    @BindView(R.id.layoutVisitRemark)
    public LinearLayout layoutVisitRemark;

    public MlpTableInfluencerDetailDeleteViewHolder(View itemView) {
        super(itemView);
        // Uses the same sixteen ids and view types as MlpTableInfluencerDetailViewHolder, so both
        // holders bind against the same set of ids.
        ButterKnife.bind(this, itemView);
    }
}
