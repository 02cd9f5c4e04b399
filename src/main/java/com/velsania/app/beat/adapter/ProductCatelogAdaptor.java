/*
 * Shows catalog items in a RecyclerView list and narrows them with a text filter. The constructor
 * points both the full list and the displayed list at the caller's list. getFilter builds a new
 * list from the full one and swaps it into the displayed list, and binding, counting and clicks
 * all read the displayed list. A tap either opens the product detail screen or goes to the
 * registered CustomListener, depending on the flag given at construction.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.ProductCatlogDetailActivity;
import com.velsania.app.beat.models.GetMLPItem;

import java.util.ArrayList;

public class ProductCatelogAdaptor extends RecyclerView.Adapter<ProductCatelogAdaptor.ViewHolder> implements Filterable {

    private static final String TAG = "ProductCatelogAdaptor";
    /**
     * Optional; when it is null, taps under flags other than the two dashboard ones do nothing
     * past the tap guard.
     */
    private CustomListener customListener;
    /**
     * Full, unfiltered source list; every filter pass reads from it, and an empty query returns
     * this same object.
     */
    ArrayList<GetMLPItem> arrayList;
    /**
     * List actually shown; it starts as the same object as arrayList and is replaced by each
     * filter result.
     */
    ArrayList<GetMLPItem> arrayLists;
    Context context;
    /**
     * Chooses the click behaviour and whether the DAP row shows; it is compared with equals, so it
     * must not be null.
     */
    String flag;
    /**
     * Shared by every row, so a tap on any row within one second of the last accepted tap anywhere
     * in the list is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * 0 matches the whole query text and 1 matches only the part after the slash; the filter sets
     * it, and it keeps its value between filter calls.
     */
    int filterMode = 0;
    /**
     * Parts of the last slash-separated query; searchString changes only when a query contains a
     * slash.
     */
    String radioSelect, searchString;


    public ProductCatelogAdaptor(Context context, ArrayList<GetMLPItem> arrayList, String flag) {
        this.arrayList = arrayList;
        this.arrayLists = arrayList;
        this.context = context;
        this.flag = flag;
    }

    public void setCustomListner(CustomListener customListener) {
        this.customListener = customListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mlp_item_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Log.e(TAG, "onClick: product id: " + arrayLists.get(position).itemid);
        holder.tvRetailerName.setText(arrayLists.get(position).code);
        holder.txtVisit.setText(arrayLists.get(position).itemDesc);

        // The DAP row shows only for "beat_dashboard_task"; the else branch hides it again when a
        // holder that showed it is recycled.
        if (flag.equals("beat_dashboard_task")) {
            holder.linearLayoutDAP.setVisibility(View.VISIBLE);

        }else {
            holder.linearLayoutDAP.setVisibility(View.GONE);
        }

        // Empty, null and the literal text "null" in any case all show the currency label followed
        // by 0, so a missing price never shows as "null". cHAMP goes to txtMRP here, and mRP goes
        // to txtDAP below.
        if (!TextUtils.isEmpty(arrayLists.get(position).cHAMP)) {
            if (!arrayLists.get(position).cHAMP.equalsIgnoreCase("null")) {
                holder.txtMRP.setText(context.getResources().getString(R.string.Rs) + " " + arrayLists.get(position).cHAMP);
            } else {
                holder.txtMRP.setText(context.getResources().getString(R.string.Rs) + " 0");
            }
            } else {
                holder.txtMRP.setText(context.getResources().getString(R.string.Rs) + " 0");
        }
        if (!TextUtils.isEmpty(arrayLists.get(position).mRP)) {
             if (!arrayLists.get(position).mRP.equalsIgnoreCase("null")) {
                holder.txtDAP.setText(context.getResources().getString(R.string.Rs) + " " + arrayLists.get(position).mRP);
            } else {
                holder.txtDAP.setText(context.getResources().getString(R.string.Rs) + " 0");
            }
         } else {
            holder.txtDAP.setText(context.getResources().getString(R.string.Rs) + " 0");
        }

        // position is fixed when the row is bound and indexes the displayed list, so after
        // filtering it can differ from the item's index in arrayList.
        holder.productCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Both dashboard flags pass the item itself to the detail screen, so the listener
                // is not called for them.
                if (flag.equals("beat_dashboard") || flag.equals("beat_dashboard_task")) {
                    Intent i = new Intent(context, ProductCatlogDetailActivity.class);
                    i.putExtra("ProductDetails", arrayLists.get(position));
                    i.putExtra("flag", flag);
                    context.startActivity(i);
                } else {
                    // The listener gets only the position in the displayed list, which matches an
                    // index into arrayList only while no filter has narrowed the list.
                    if (customListener != null) {
                        Log.e(TAG, "onClick: product id: " + arrayLists.get(position).itemid);
                        customListener.onViewClickListener(position);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the row count shrinks and grows with the filter.
        return arrayLists.size();
    }


    /**
     * Holds the row views found once per inflated mlp_item_adapter layout, so binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRetailerName;
        public TextView txtTitle, txtVisit, txtMRP, txtDAP;
        CardView productCardView;
        public LinearLayout linearLayoutDAP;

        public ViewHolder(View view) {
            super(view);
            tvRetailerName = (TextView) view.findViewById(R.id.tvRetailerName);
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtVisit = (TextView) view.findViewById(R.id.txtVisit);
            productCardView = view.findViewById(R.id.product_card_view);
            txtMRP = view.findViewById(R.id.txtMRP);
            linearLayoutDAP = view.findViewById(R.id.daplayout);
            txtDAP = view.findViewById(R.id.txtDAP);
        }
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread, so the list swap and the notify happen where views may be touched.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<GetMLPItem> result;

                if (charString.isEmpty()) {
                    result = arrayList;
                } else {

                    // Query is either plain text or "radioSelect/searchString"
                    String[] queryParts = charString.split("/");

                    // Example: "Pen/blue" sets radioSelect "Pen", searchString "blue" and filterMode 1.
                    // "blue" alone sets filterMode 0.
                    if(queryParts.length==1)
                    {
                        // String.split drops trailing empty parts, so "Pen/" arrives here as one
                        // part and is matched in mode 0 against the whole text "Pen/".
                        radioSelect = queryParts[0];
                        filterMode = 0;
                    }
                    else if(queryParts.length>=2) {
                        // Parts after the second are ignored, so "Pen/blue/x" searches only for
                        // "blue".
                        radioSelect = queryParts[0];
                        searchString = queryParts[1];
                        filterMode = 1;
                    }

                    // A query made only of slashes splits into zero parts, so neither branch above
                    // runs and filterMode and searchString keep their values from the previous
                    // query.
                    ArrayList<GetMLPItem> filteredList = new ArrayList<>();

                    for (GetMLPItem row : arrayList) {

                        if (filterMode == 0) {
                            // Mode 0 matches the full query text, ignoring case, in mODELS or
                            // sHORTDESC; radioSelect plays no part in matching.
                            if (row.mODELS.toLowerCase().contains(charString.toLowerCase()) || row.sHORTDESC.toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }

                        }else if (filterMode == 1) {
                            // Mode 1 keeps a row only when mODELS contains searchString and
                            // sHORTDESC or itemDesc also contains it. For "Pen/blue", a row needs
                            // "blue" in mODELS and in one of the other two fields.
                            if (row.mODELS.toLowerCase().contains(searchString.toLowerCase())) {

                                if (row.sHORTDESC.toLowerCase().contains(searchString.toLowerCase()) ||
                                        row.itemDesc.toLowerCase().contains(searchString.toLowerCase())) {
                                    filteredList.add(row);
                                }
                            }
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces only the displayed list; arrayList is left as it was, so a later empty
                // query can restore it.
                arrayLists = (ArrayList<GetMLPItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receives taps on rows whose flag is neither of the two dashboard ones.
     */
    public interface CustomListener {
        void onViewClickListener(int position);
    }
}
