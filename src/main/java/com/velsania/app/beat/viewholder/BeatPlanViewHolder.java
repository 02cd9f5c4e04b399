/*
 * Holds a beat plan row's date, retailer name, influencer total, title, visit and remaining text
 * views plus a circle layout, bound by ButterKnife from the passed view in the constructor.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class BeatPlanViewHolder extends MasterRecycleViewHolder {

    public TextView date, tvRetailerName, txtTotalNoOfInfluencer,
            txtRetailerNameTitle, txtTitle, txtVisit, txtRemaining;
    public LinearLayout circleLayout;

    public BeatPlanViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }
}
