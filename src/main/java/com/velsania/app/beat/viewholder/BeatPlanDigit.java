/*
 * Holds a digit label, an influencer count label and a layout, filled by ButterKnife from the
 * given view in the constructor.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterViewHolder;

public class BeatPlanDigit extends MasterViewHolder{

    public TextView txtDigit, txtInfluencerCount;
    public LinearLayout linearLayout;

    public BeatPlanDigit(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
