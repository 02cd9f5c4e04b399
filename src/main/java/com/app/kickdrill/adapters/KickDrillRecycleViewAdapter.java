package com.app.kickdrill.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

import java.util.ArrayList;

public class KickDrillRecycleViewAdapter<V extends MasterRecycleViewHolder,M extends MasterPojo> extends RecyclerView.Adapter<V> {
    ArrayList dataset;
    int layoutid;
    Context context;
    RecycleViewMaker<V, M> recycleViewMaker;

    /**
     * The list is held, not copied, so add also appends to the caller's list.
     */
    public KickDrillRecycleViewAdapter(Context context, ArrayList<?> objects, int layoutid){
        dataset = objects;
        this.layoutid = layoutid;
        this.context = context;
    }

    public RecycleViewMaker getRecycleViewMaker() {
        return recycleViewMaker;
    }

    public void addRecycleViewMaker(RecycleViewMaker recycleViewMaker){
        this.recycleViewMaker = recycleViewMaker;
    }

    /**
     * Nothing is notified here; the caller must call a notify method before new rows appear.
     */
    public void add(ArrayList<?> objects){
        dataset.addAll(objects);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType)  {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Every view type inflates the same layout; the maker chooses the holder from viewType.
        View view = layoutInflater.inflate(layoutid, parent, false);
        return recycleViewMaker.onCreateViewHolder(viewType,view);
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        recycleViewMaker.onBindViewHolder(holder, (M)dataset.get(position),position);
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The maker receives the position and maps it to a view type.
     */
    @Override
    public int getItemViewType(int position) {
        return recycleViewMaker.getItemViewType(position);
    }
}
