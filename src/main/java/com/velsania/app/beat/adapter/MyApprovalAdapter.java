/*
 * Binds approval documents to RecyclerView rows that show the document number, the creator, the
 * status and the creation day and month. Each row's status container gets a coloured background
 * chosen by the exact status text, and the holder keeps the layout's own background as the
 * fallback. The creation date string is split on hyphens, and only its first two parts are shown.
 */
package com.velsania.app.beat.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.MyApprovalModel;

import java.util.List;

public class MyApprovalAdapter extends RecyclerView.Adapter<MyApprovalAdapter.MyApprovalAdapterHolder> {

    /**
     * Public and read on each bind, so changes to this list show up once the adapter is notified.
     */
    public List<MyApprovalModel> myApprovalDataModels;

    public MyApprovalAdapter(List<MyApprovalModel> myApprovalDataModel) {
        this.myApprovalDataModels = myApprovalDataModel;
    }

    public class MyApprovalAdapterHolder extends RecyclerView.ViewHolder {
        TextView txtleaveId,
                txtleaveType,
                txtsubLeaveType,
                txtleaveStatus,
                txtfromDate,
                txtfromMonth,
                txttoDate,
                txttoMonth,
                txtcreatedDate,
                txtcreatedMonth;

        LinearLayout status_layout;
        /**
         * Captured right after inflation, so each bind can restore the layout's own background
         * before it picks a status drawable.
         */
        Drawable defaultStatusBackground;


        public MyApprovalAdapterHolder(View view) {
            super(view);
            txtleaveId = (TextView) view.findViewById(R.id.leave_id_tv);
            txtleaveType = (TextView) view.findViewById(R.id.leave_type);
            txtsubLeaveType = (TextView) view.findViewById(R.id.leave_subtype);
            txtleaveStatus = (TextView) view.findViewById(R.id.textView9);
            txtfromDate = (TextView) view.findViewById(R.id.textView12);

            txtfromMonth = (TextView) view.findViewById(R.id.textView13);
            txttoDate = (TextView) view.findViewById(R.id.textView10);
            txttoMonth = (TextView) view.findViewById(R.id.textView11);
            txtcreatedDate = (TextView) view.findViewById(R.id.date_tv);
            txtcreatedMonth = (TextView) view.findViewById(R.id.month_tv);
            status_layout = (LinearLayout) view.findViewById(R.id.Layout_staus);
            defaultStatusBackground = status_layout.getBackground();

        }
    }

    @Override
    public MyApprovalAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myapprover_lookuplayout, parent, false);

        return new MyApprovalAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyApprovalAdapterHolder holder, final int position) {


        holder.txtleaveId.setText(myApprovalDataModels.get(position).myDocNumber);
        // The leave type view is hidden on every bind; this adapter shows the creator's name in
        // the subtype view instead.
        holder.txtleaveType.setVisibility(View.GONE);
        /**
         * Set status background colors
         */
        holder.txtleaveStatus.setText(myApprovalDataModels.get(position).myStatus);

        holder.txtsubLeaveType.setVisibility(View.VISIBLE);
        holder.txtsubLeaveType.setText(myApprovalDataModels.get(position).myCreatedBy);
        // Status matching is exact and case-sensitive. A null or unlisted status shows the layout's
        // original status background. Both "Released"
        // forms use the same drawable as "Not Released".
        holder.status_layout.setBackgroundDrawable(holder.defaultStatusBackground);
        if (myApprovalDataModels.get(position).myStatus != null) {
            if (myApprovalDataModels.get(position).myStatus.equals("Rejected")) {
                holder.status_layout.setBackgroundResource(R.drawable.status_rejected_selector);
            } else if (myApprovalDataModels.get(position).myStatus.equals("Approved")) {
                holder.status_layout.setBackgroundResource(R.drawable.status_approved_selector);
            } else if (myApprovalDataModels.get(position).myStatus.equals("Pending") ||
                    myApprovalDataModels.get(position).myStatus.equals("Pending For Approval")) {
                holder.status_layout.setBackgroundResource(R.drawable.status_pending_selector);
            } else if (myApprovalDataModels.get(position).myStatus.equals("Not Released")) {
                holder.status_layout.setBackgroundResource(R.drawable.status_notreleased_selector);
            } else if (myApprovalDataModels.get(position).myStatus.equals("Released") ||
                    myApprovalDataModels.get(position).myStatus.equals("Relaesed and Approved") ) {
                holder.status_layout.setBackgroundResource(R.drawable.status_notreleased_selector);
            }
        }

        holder.txtsubLeaveType.setVisibility(View.VISIBLE);
        holder.txtsubLeaveType.setText(myApprovalDataModels.get(position).myCreatedBy);


        // myCreatedOn must be non-null. A three-part value "a-b-c" puts "a" in the date view and
        // "b" in the month view, and "c" is only logged.
        String[] separated = myApprovalDataModels.get(position).myCreatedOn.split("-");
        if (separated !=null){
            for (int i =0; i<separated.length;i++){
                // Each part is written to the debug log with its index on every bind.
                Log.d("TAG","  "+i + " === "+separated[i]);

            }
            // Any other number of parts leaves both views as they were, which for a recycled
            // holder means the text of an earlier row.
            if(separated.length == 3){
                holder.txtcreatedDate.setText(separated[0]);
                holder.txtcreatedMonth.setText(separated[1]);
            }

        }

    }

    @Override
    public int getItemCount() {
        return myApprovalDataModels.size();
    }
}
