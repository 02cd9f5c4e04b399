/*
 * Holds the calendar icon, date, delete icon, description, note and card of one task-history row,
 * with all six fields filled by ButterKnife when the holder is built.
 */
package com.velsania.app.beat.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class TaskHistory_viewholder extends MasterRecycleViewHolder
{
    /**
     * Package-private fields still bind, because the binding class that assigns them sits in the
     * same package.
     */
    @BindView(R.id.img_calender)
    ImageView imgCalender;
    @BindView(R.id.historydate)
    public TextView historydate;
    @BindView(R.id.img_deletTravel)
    ImageView imgDeletTravel;
    @BindView(R.id.description)
   public TextView description;
    /**
     * The layout id note is exposed as field note; the binding class depends on this field name.
     */
    @BindView(R.id.note)
    public TextView note;
    @BindView(R.id.card_view)
    CardView cardView;

    public TaskHistory_viewholder(View itemView) {
        super(itemView);
        // Fields stay null until this bind call returns.
        ButterKnife.bind(this,view);
    }
}
