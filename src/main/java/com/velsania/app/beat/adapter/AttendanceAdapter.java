/*
 * Shows a list of AttendanceDetails in a RecyclerView. It picks one of two row layouts from the
 * stored user type and fills each row either as an area-manager summary or as one DSO's visit
 * line. MyViewHolder gets its views through ButterKnife, so a field stays null when the chosen
 * layout lacks that id. The list is kept by reference, so after it changes the adapter has to be
 * notified before the RecyclerView shows the new rows.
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

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.MyViewHolder> {

    Context context;

    private final List<AttendanceDetails> attendanceList;

    public AttendanceAdapter(Context context, List<AttendanceDetails> attendanceList) {
        this.attendanceList = attendanceList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The user type is read from shared preferences each time a holder is created. The values
        // 7, 6, 1 and 100 select attendance_adapter1, and any other value selects
        // attendance_adapter.
        int userType = CommonUtils.getUserDetailsSharedPref(context).userTypeId;
        View itemView;
        if (userType == 7
                || userType == 6
                || userType == 1
                || userType == 100) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.attendance_adapter1, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.attendance_adapter, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        AttendanceDetails attendanceDetails = attendanceList.get(position);
        // A row with neither start time nor end time is treated as an area manager summary. In
        // that case preTime and postTime are cleared.
        if (attendanceDetails.getStartTime() == null && attendanceDetails.getEndTime() == null) {
            /*AM (Area Manager)*/
            holder.userName.setText(attendanceDetails.getAreaManager());
            // Summary values reuse the DSO columns: date shows the DSO count, total the sum of
            // completed visits, spendTime the average hours and subTotal the sum of scheduled
            // visits.
            holder.date.setText(attendanceDetails.getDSOCount());
            holder.total.setText(attendanceDetails.getSumofcompletedVisits());
            holder.spendTime.setText(attendanceDetails.getAvgTotalHourAM());
            holder.subTotal.setText(attendanceDetails.getSumofScheduledVisits());
            if (holder.preTime != null) {
                holder.preTime.setText("");
            }
            if (holder.postTime != null) {
                holder.postTime.setText("");
            }

        } else {

            /*DSO*/
            holder.userName.setText(attendanceDetails.getDSR());
            holder.date.setText(attendanceDetails.getVisitDate());
            // Unlike the summary branch, preTime and postTime are used here without a null check,
            // so this branch needs a layout that has both ids.
            holder.preTime.setText(attendanceDetails.getStartTime());
            holder.postTime.setText(attendanceDetails.getEndTime());
            holder.total.setText(attendanceDetails.getCompletedVisits());
            holder.spendTime.setText(attendanceDetails.getTotalHours());
            holder.subTotal.setText(attendanceDetails.getTotalVisits());
        }
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.user_name)
        TextView userName;

        @Nullable
        @BindView(R.id.date)
        TextView date;

        @Nullable
        @BindView(R.id.pre_time)
        TextView preTime;

        @Nullable
        @BindView(R.id.post_time)
        TextView postTime;

        @Nullable
        @BindView(R.id.spend_time)
        TextView spendTime;

        @Nullable
        @BindView(R.id.sub_total)
        TextView subTotal;


        @Nullable
        @BindView(R.id.total)
        TextView total;

        /**
         * Binding happens once per holder, and the fields keep pointing into this item view each
         * time the holder is recycled.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
