/*
 * Shows a paged product catalogue in a RecyclerView, with an item row per product and an optional
 * progress row at the end. The loading footer is an empty ProductCatalogList appended to the same
 * list. While isLoadingAdded is true, getItemViewType treats the last position as the LOADING
 * type. Callers add a footer with addLoadingFooter while a page loads, then call
 * removeLoadingFooter before appending the next page with addAll. Each change fires its own notify
 * call. Card taps are passed, with their position, to the listener given to setCallback.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.WarRoomProductCatalogModel;

import java.util.ArrayList;
import java.util.List;

public class ProductCatalogPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private Context context;
    /**
     * While true, the last entry in productCatalogLists is the placeholder footer rather than a
     * real product.
     */
    private boolean isLoadingAdded = false;
    private List<WarRoomProductCatalogModel.ProductCatalogList> productCatalogLists;

    public ProductCatalogPaginationAdapter(Context context) {
        this.context = context;
        productCatalogLists = new ArrayList<>();
    }

    public List<WarRoomProductCatalogModel.ProductCatalogList> getProductCatalogLists() {
        return productCatalogLists;
    }

    /**
     * Replaces the backing list without any notify call, and later helpers then work on the
     * caller's list.
     */
    public void setProductCatalogLists(List<WarRoomProductCatalogModel.ProductCatalogList> productCatalogLists) {
        this.productCatalogLists = productCatalogLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns ITEM or LOADING, so one of the two cases always sets the
        // holder.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View loadingView = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(loadingView);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.layout_warroom_product_catalog, parent, false);
        return new ProductCatalogListVH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int postion) {

        // The entry is fetched for both types. For the footer it is the empty placeholder, which
        // is never displayed.
        WarRoomProductCatalogModel.ProductCatalogList result = productCatalogLists.get(postion);

        switch (getItemViewType(postion)) {
            case ITEM:
                ProductCatalogListVH productCatalogListVH = (ProductCatalogListVH) holder;

                productCatalogListVH.txt_itemCode.setText(result.itemCode);
                productCatalogListVH.txt_itemDesc.setText(result.itemDesc);
                productCatalogListVH.txt_rate.setText(result.rate);
                productCatalogListVH.txt_mrp.setText(result.mrp);

                productCatalogListVH.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener set through setCallback must be non-null before a card is
                        // tapped. The position is the one captured when the row was bound.
                        recyclerOnItemClickListener.onItemClicked(v,postion);
                    }
                });
                break;

            case LOADING:

                break;
        }

    }

    @Override
    public int getItemCount() {
        // Each helper reads productCatalogLists without this null check, so a null list set
        // through setProductCatalogLists only works here.
        return productCatalogLists == null ? 0 : productCatalogLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 21 entries and the footer added, position 20 is LOADING and positions 0 to 19 are
        // ITEM. Without the flag, every position is ITEM.
        return (position == productCatalogLists.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(WarRoomProductCatalogModel.ProductCatalogList item) {
        productCatalogLists.add(item);
        // The new entry is always at the end, so its index is the new size minus one.
        notifyItemInserted(productCatalogLists.size() - 1);
    }

    public void addAll(List<WarRoomProductCatalogModel.ProductCatalogList> items) {
        // Each item fires its own notifyItemInserted. If the footer is still present, the new
        // items land after it, and the last of them is drawn as LOADING.
        for (WarRoomProductCatalogModel.ProductCatalogList item : items) {
            add(item);
        }
    }

    public void remove(WarRoomProductCatalogModel.ProductCatalogList item) {
        // indexOf uses equals and finds the first match. A value not in the list is ignored.
        int position = productCatalogLists.indexOf(item);
        if (position > -1) {
            productCatalogLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is cleared first. Entries are then removed from the front one by one, with a
        // notifyItemRemoved each, until the count is zero.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // The flag is set before add, so by the time the insert is notified the new last position
        // already reports LOADING.
        isLoadingAdded = true;
        add(new WarRoomProductCatalogModel.ProductCatalogList());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes the last entry whether or not it is the footer. On an empty list the index is
        // -1, and getItem throws.
        int position = productCatalogLists.size() - 1;
        WarRoomProductCatalogModel.ProductCatalogList item = getItem(position);

        if (item != null) {
            productCatalogLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside 0 to size minus one.
     */
    public WarRoomProductCatalogModel.ProductCatalogList getItem(int position) {
        return productCatalogLists.get(position);
    }

    protected class ProductCatalogListVH extends RecyclerView.ViewHolder {

        TextView txt_itemCode, txt_itemDesc, txt_rate, txt_mrp;
        CardView cardView;

        public ProductCatalogListVH(View itemView) {
            super(itemView);

            txt_itemCode = (TextView) itemView.findViewById(R.id.txt_itemCode);
            txt_itemDesc = (TextView) itemView.findViewById(R.id.txt_itemDesc);
            txt_rate = itemView.findViewById(R.id.txt_rate);
            txt_mrp = itemView.findViewById(R.id.txt_mrp);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }

    /**
     * Holds no views of its own, since the progress layout needs no binding.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    RecyclerOnItemClickListener recyclerOnItemClickListener;

    public void setCallback(RecyclerOnItemClickListener onItemClickListener) {
        this.recyclerOnItemClickListener = onItemClickListener;
    }

}
