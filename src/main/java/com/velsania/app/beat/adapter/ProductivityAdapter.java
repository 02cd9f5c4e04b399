/*
 * Lists attendance productivity figures, one AttendanceDetails per row. onCreateViewHolder picks
 * one of two row layouts from the stored user type, and ButterKnife fills the holder's fields.
 * onBindViewHolder then writes aggregated or per-person figures, depending on whether the row
 * carries a DSO count.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.AttendanceDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.List;

public class ProductivityAdapter extends RecyclerView.Adapter<ProductivityAdapter.ProductivityViewHolder> {

    private final List<AttendanceDetails> productivityDetailList;
    Context context;

    public ProductivityAdapter(Context context, List<AttendanceDetails> productivityDetails) {
        this.productivityDetailList = productivityDetails;
        this.context = context;
    }

    @Override
    public ProductivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // Read from shared preferences for each new holder. Types 7, 6, 1 and 100 get
        // productivity_adapter_layout and all others get productivity_adapter_layout1. There is
        // only one view type, so the stored user type alone decides the layout.
        final int userTypeId = CommonUtils.getUserDetailsSharedPref(context).userTypeId;

        if (userTypeId == 7 || userTypeId == 6
                || userTypeId == 1 || userTypeId == 100) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.productivity_adapter_layout, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.productivity_adapter_layout1, parent, false);
        }
        return new ProductivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductivityViewHolder holder, int position) {

        AttendanceDetails details = productivityDetailList.get(position);

        // A non-null DSO count marks an aggregated row: the area manager name goes in the DSR
        // column and the averaged or summed figures fill the rest. This branch writes txtDsoCount,
        // which is bound only when the inflated layout contains txt_dso_count.
        if (details.getDSOCount() != null) {
            holder.txtDsr.setText(details.getAreaManager());
            holder.txtDsoCount.setText(details.getDSOCount());
            holder.txtProductivieHours.setText(details.getAvgProductiveHour());
            holder.txtProductivieVisits.setText(details.getSumofProductiveVisits());
            holder.txtNonProductiveVisits.setText(details.getSumofUnProductiveVisits());
            holder.txtOrderValue.setText(details.getSumofOrderValue());

        } else {
            // Per-person rows fill the same columns from the individual fields and do not write
            // txtDsoCount.
            holder.txtDsr.setText(details.getDSR());
            holder.txtProductivieHours.setText(details.getProductiveHours());
            holder.txtProductivieVisits.setText(details.getProductiveVisits());
            holder.txtNonProductiveVisits.setText(details.getNonProductiveVisits());
            holder.txtOrderValue.setText(details.getOrderValue());
        }
    }

    @Override
    public int getItemCount() {
        return productivityDetailList.size();
    }

    public class ProductivityViewHolder extends RecyclerView.ViewHolder {

        TextView txtDsoCount;
        TextView txtDsr;
        TextView txtNonProductiveVisits;
        TextView txtOrderValue;
        TextView txtProductivieHours;
        TextView txtProductivieVisits;


        public ProductivityViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the matching ViewBinding class; ButterKnife needs these
            // fields to stay non-private.
            ButterKnife.bind(this, itemView);

        }
    }
}
