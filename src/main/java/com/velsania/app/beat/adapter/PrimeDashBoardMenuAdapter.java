/*
 * Shows the dashboard menu as cards, each with an icon resource and a title taken from two
 * parallel lists by position. A tap, debounced to one per second across all cards, maps the card's
 * title to an index. That index then chooses which screen to start: orders, invoices, payment
 * receipts or retailer credit. The title text is therefore what routes a tap, not the card's
 * position or icon.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.InvoiceListActivity;
import com.velsania.app.beat.activity.OrderActivity;
import com.velsania.app.beat.activity.PaymentReceiptActivity;
import com.velsania.app.beat.activity.RetailerCreditActivity;

import java.util.List;

public class PrimeDashBoardMenuAdapter extends RecyclerView.Adapter<PrimeDashBoardMenuAdapter.ViewHolder> {

    Context mContext;
    List<Integer> mDataSet;
    List<String> mMenuTitle;
    private long mLastClickTime = 0L;

    /**
     * dataSet and menuTitle are read at the same index. The item count comes from dataSet, so
     * menuTitle must have at least as many entries.
     */
    public PrimeDashBoardMenuAdapter(Context context,List<Integer> dataSet,
                                     List<String> menuTitle) {
        mContext  = context;
        mDataSet = dataSet;
        mMenuTitle = menuTitle;
    }

    @Override
    public PrimeDashBoardMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.primedashboarb_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrimeDashBoardMenuAdapter.ViewHolder holder, final int position) {
        final Integer imageRes = mDataSet.get(position);
        final int img = imageRes.intValue();
        holder.mTextView.setText(mMenuTitle.get(position));
        holder.menu_image.setImageResource(imageRes);
        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // mLastClickTime is shared by all cards, so a second tap on any card within 1000
                // ms is dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String title = mMenuTitle.get(position);
                // A title that matches none of the four cases leaves val at -1. The second switch
                // then has no matching case, and the tap does nothing.
                int val = -1;
                switch (title){
                    case "Order" : val = 0;
                    break;
                    case "Invoice" : val = 1;
                    break;
                    case "Receipt" : val = 2;
                    break;
                    case "Retailer Credit" : val = 3;
                    break;

                }
                switch (val){
                    // intent is declared in the first case and reused by the later cases, since
                    // all cases of a switch share one scope.
                    case 0 : Intent intent = new Intent(mContext,OrderActivity.class);
                             mContext.startActivity(intent);
                             break;
                    case 1 : intent = new Intent(mContext,InvoiceListActivity.class);
                             mContext.startActivity(intent);
                             break;
                    case 2 : intent = new Intent(mContext,PaymentReceiptActivity.class);
                             mContext.startActivity(intent);
                             break;
                    case 3 : intent = new Intent(mContext,RetailerCreditActivity.class);
                             mContext.startActivity(intent);
                             break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Static, so it holds only its three views and no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView         mTextView;
        private ImageView        menu_image;
        private CardView mCardView;
        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
            menu_image = (ImageView)itemView.findViewById(R.id.menu_image);
            mCardView = itemView.findViewById(R.id.card_view);
        }
    }

}
