/*
 * Lists earning-point entries with product name, points and a purchase-date line, and supplies
 * sticky headers from the same list. Date lines are hidden for later rows whose purchase date
 * matches the date recorded on the first bind, which is tracked through an instance counter and a
 * static field. Headers show the raw purchase date, while rows show it formatted.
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

public class StickyTestAdapter extends RecyclerView.Adapter<StickyTestAdapter.ViewHolder>
        implements StickyHeaderAdapter<StickyTestAdapter.HeaderHolder> {
    private LayoutInflater inflater;
    String date;
    /**
     * Static, so it is shared by every instance of the adapter and keeps its value after an
     * instance is discarded.
     */
    static String datevalue;
    /**
     * Zero until the first bind; later binds compare against datevalue instead of recording it.
     */
    int count = 0;
    CommonUtils commonUtils = new CommonUtils();
    ArrayList<EarningPoints> earningPoint = new ArrayList<>();

    public StickyTestAdapter(Context context, ArrayList<EarningPoints> earningPoint) {
        inflater = LayoutInflater.from(context);
        this.earningPoint = earningPoint;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adaptor_earning_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // the product name is the part before the first '|'
        String[] nameParts = earningPoint.get(position).pRODUCTNAME.split("\\|");

        holder.name.setText(nameParts[0]);
        date = commonUtils.dateFormat(earningPoint.get(position).PURCHASEDATE);
        // After the first bind, a row hides its date line only when its raw purchase date matches
        // datevalue and it is not row 0; any other row shows the formatted date.
        if (count != 0) {
            if (earningPoint.get(position).PURCHASEDATE.equalsIgnoreCase(datevalue)) {
                if (position != 0) {
                    holder.layoutDate.setVisibility(View.GONE);
                } else {
                    holder.layoutDate.setVisibility(View.VISIBLE);
                    holder.dateTxt.setText(date);
                }
            } else {
                holder.layoutDate.setVisibility(View.VISIBLE);
                holder.dateTxt.setText(date);
            }
        } else {
            datevalue = earningPoint.get(position).PURCHASEDATE;
            holder.dateTxt.setText(date);
        }
        count = 1;
        // Only the exact string "0.0" is shown as "+ 0"; other values are shown as given, e.g.
        // "12.5" becomes "+ 12.5".
        if (earningPoint.get(position).TOTALPOINTSEARNED.equalsIgnoreCase("0.0")) {
            holder.tvLoyaltyStatementPoints.setText("+ 0");
        } else {
            holder.tvLoyaltyStatementPoints.setText("+ " + earningPoint.get(position).TOTALPOINTSEARNED);
        }
    }

    @Override
    public int getItemCount() {
        return earningPoint.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Row 0 gets id -1 and every other row gets id 0, so all rows after the first share one
        // header id.
        if (position == 0) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = inflater.inflate(R.layout.header_layout, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // Header text is the unformatted purchase date of the given position.
        viewholder.header.setText(earningPoint.get(position).PURCHASEDATE);
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(View view) {
            super(view);
            header = (TextView) view.findViewById(R.id.header);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, qty, tvLoyaltyStatementPoints, dateTxt;
        public LinearLayout layoutDate;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.txtname);
            tvLoyaltyStatementPoints = (TextView) itemView.findViewById(R.id.tvLoyaltyStatementPoints);
            dateTxt = (TextView) itemView.findViewById(R.id.dateTxt);
            layoutDate = (LinearLayout) itemView.findViewById(R.id.layoutDate);
        }
    }
}
