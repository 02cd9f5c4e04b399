/*
 * Lists beat plan figures from AttendanceDetails, one row each. It uses the same user-type check
 * as AttendanceAdapter to choose between beat_plan_adapter1 and beat_plan_adapter. A row is bound
 * as an area-manager summary when both the just-visit and unplanned-visit values are null, and
 * otherwise as one DSR's hours and visit counts. Views come through BeatPlanViewHolder's
 * ButterKnife bindings, so a field is null when the chosen layout lacks its id.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.AttendanceDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.List;

public class BeatPlanAdapter extends RecyclerView.Adapter<BeatPlanAdapter.BeatPlanViewHolder> {

    Context context;

    private final List<AttendanceDetails> beatPlanDetailsList;

    public BeatPlanAdapter(Context context, List<AttendanceDetails> beatPlanDetailsList) {
        this.beatPlanDetailsList = beatPlanDetailsList;
        this.context = context;
    }

    @Override
    public BeatPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemViews;
        // Read each time a holder is created. The values 7, 6, 1 and 100 select
        // beat_plan_adapter1, and every other value selects beat_plan_adapter.
        int userType = CommonUtils.getUserDetailsSharedPref(context).userTypeId;
        if (userType == 7
                || userType == 6
                || userType == 1
                || userType == 100) {
            itemViews = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.beat_plan_adapter1, parent, false);
        } else
            itemViews = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.beat_plan_adapter, parent, false);
        return new BeatPlanViewHolder(itemViews);
    }

    @Override
    public void onBindViewHolder(BeatPlanViewHolder holder, int position) {

        AttendanceDetails beatPlanDetails = beatPlanDetailsList.get(position);

        // A summary row is recognised only when both values are null. It clears
        // txtUnplannedVisits and txtJustVisits.
        if (beatPlanDetails.getJustVisit() == null && beatPlanDetails.getUnplanedVisits() == null) {

            holder.txtDsr.setText(beatPlanDetails.getAreaManager());
            // Summary values reuse the DSR columns: txtTotalHours shows the DSO count,
            // txtProductiveHours the average hours and txtEffectiveVisits the sum of scheduled
            // visits.
            holder.txtTotalHours.setText(beatPlanDetails.getDSOCount());
            holder.txtProductiveHours.setText(beatPlanDetails.getAvgTotalHourAM());
            holder.txtEffectiveVisits.setText(beatPlanDetails.getSumofScheduledVisits());
            holder.txtProductiveVisits.setText(beatPlanDetails.getSumofProductiveVisits());
            holder.txtMissedVisits.setText(beatPlanDetails.getSumofMissedVisits());
            if (holder.txtUnplannedVisits != null) {
                // setText(null) leaves the view showing no text, so a recycled row holds no value
                // from its previous binding.
                holder.txtUnplannedVisits.setText(null);
            }
            if (holder.txtJustVisits != null) {
                holder.txtJustVisits.setText(null);
            }

        } else {
            holder.txtDsr.setText(beatPlanDetails.getDSR());
            holder.txtTotalHours.setText(beatPlanDetails.getTotalHours());
            holder.txtProductiveHours.setText(beatPlanDetails.getProductiveHours());
            holder.txtEffectiveVisits.setText(beatPlanDetails.getEffectiveVisits());
            holder.txtProductiveVisits.setText(beatPlanDetails.getProductiveVisits());
            // This branch has no null checks, so it relies on the layout containing both ids. A
            // row with only one of the two values null still takes this branch, and that value
            // shows as empty text.
            holder.txtUnplannedVisits.setText(beatPlanDetails.getUnplanedVisits());
            holder.txtJustVisits.setText(beatPlanDetails.getJustVisit());
            holder.txtMissedVisits.setText(beatPlanDetails.getMissedVisits());
        }
    }

    @Override
    public int getItemCount() {
        return beatPlanDetailsList.size();
    }

    public class BeatPlanViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.txt_dsr)
        TextView txtDsr;

        @Nullable
        @BindView(R.id.txt_total_hours)
        TextView txtTotalHours;

        @Nullable
        @BindView(R.id.txt_productive_hours)
        TextView txtProductiveHours;

        @Nullable
        @BindView(R.id.txt_effective_visits)
        TextView txtEffectiveVisits;

        @Nullable
        @BindView(R.id.txt_productive_visits)
        TextView txtProductiveVisits;

        @Nullable
        @BindView(R.id.txt_unplanned_visits)
        TextView txtUnplannedVisits;

        @Nullable
        @BindView(R.id.txt_just_visits)
        TextView txtJustVisits;


        @Nullable
        @BindView(R.id.txt_missed_visits)
        TextView txtMissedVisits;

        /**
         * The binding class fills these fields for this holder, and each stays null where the row
         * layout has no matching id.
         */
        public BeatPlanViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
