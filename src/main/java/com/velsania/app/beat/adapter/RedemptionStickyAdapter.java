/*
 * Binds a list of EarningPoints redemption records into RecyclerView rows and supplies sticky
 * headers through the StickyHeaderAdapter interface. Each row shows the first '|' segment of
 * CATALOGDESC, the purchase date formatted by CommonUtils.dateFormat, the redeemed points and the
 * status. Header views are built with StickyTestAdapter's HeaderHolder and show the raw
 * PURCHASEDATE of the position the decoration asks about. Rows and headers both read the same
 * earningPoint list that the constructor stores.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.EarningPoints;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;

public class RedemptionStickyAdapter
        extends RecyclerView.Adapter<RedemptionStickyAdapter.ViewHolder>
        implements StickyHeaderAdapter<StickyTestAdapter.HeaderHolder> {
     private LayoutInflater inflater;

      Context context;
     ArrayList<EarningPoints> earningPoint = new ArrayList<>();
     public RedemptionStickyAdapter(Context context, ArrayList<EarningPoints> earningPoint) {
        this.context=context;
        this.earningPoint=earningPoint;
        this.inflater=LayoutInflater.from(context);

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adaptor_redeemption_frgament, parent, false);
        return new ViewHolder(itemView);
    }

    int count=0, dateCount=0;
    String date;
    static String datevalue;

    CommonUtils commonUtils=new CommonUtils();
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // the catalog description holds several parts separated by '|'; only the first is shown
        String[] descParts = earningPoint.get(position).CATALOGDESC.split("\\|");

        holder.name.setText(descParts[0]);

        // date is an adapter field that is overwritten on every bind, so only the value from the
        // most recent bind survives.
        date=commonUtils.dateFormat(earningPoint.get(position).PURCHASEDATE);

        holder.dateTxt.setText(date);
        dateCount=1;
        // A points value of "0.0" is shown as "0", and any other non-null string, e.g. "150.0", is
        // shown unchanged. When REDEMPPOINTS is null the TextView is not touched, so a recycled
        // row keeps the points of the item it showed before.
        if(earningPoint.get(position).REDEMPPOINTS !=null)
            if(earningPoint.get(position).REDEMPPOINTS.equalsIgnoreCase("0.0")){
                holder.tvLoyaltyStatementPoints.setText("0");
            }else
                holder.tvLoyaltyStatementPoints.setText(earningPoint.get(position).REDEMPPOINTS);

        // Same rule for STATUS: null leaves the previous row's text in place.
        if(earningPoint.get(position).STATUS !=null)
            holder.Status.setText( earningPoint.get(position).STATUS);

    }

    @Override
    public int getItemCount() {
        return earningPoint.size();
    }

    @Override
    public StickyTestAdapter.HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.header_layout, parent, false);
        return new StickyTestAdapter.HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(StickyTestAdapter.HeaderHolder viewholder, int position) {
          // The header uses PURCHASEDATE without the dateFormat step that rows apply.
          viewholder.header.setText(earningPoint.get(position).PURCHASEDATE);
    }

    @Override
    public long getHeaderId(int position) {
        // Position 0 gets id -1 and every later position gets 0, so all rows after the first share
        // a single header id.
        if (position == 0) {
            return -1;
        } else return 0;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public  TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.header);
        }
    }


    /**
     * View Holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {



      public  TextView qty,tvLoyaltyStatementPoints,dateTxt, name, Status;
 public LinearLayout layoutDate;

    public ViewHolder(View itemView) {
            super(itemView);

            tvLoyaltyStatementPoints= (TextView) itemView.findViewById(R.id.tvLoyaltyStatementPoints);
            dateTxt= (TextView) itemView.findViewById(R.id.dateTxt);
          // The row's name text goes into the view with id qty.
          name = (TextView) itemView.findViewById(R.id.qty);
          Status= (TextView) itemView.findViewById(R.id.tvLoyaltyStatementStatus);
          layoutDate= (LinearLayout) itemView.findViewById(R.id.layoutDate);
        }
    }

}
