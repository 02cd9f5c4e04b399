/*
 * Holds the date, earned-points and redeemed-points text views of one statement row; the
 * constructor hands the row view to the superclass, then ButterKnife fills the annotated fields
 * from it.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class StatementViewHolder extends MasterRecycleViewHolder
{
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.totalEarnPoints)
    public TextView totalEarnPoints;
    @BindView(R.id.totalRedeemPoint)
    public TextView totalRedeemPoint;
    public StatementViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
