package com.app.kickdrill.adaptermaker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.kickdrill.db.MasterPojo;

public interface RecycleViewMaker<V,M extends MasterPojo> {

    <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int viewType, View view);
    void onBindViewHolder(V holder, M pojo, int position);
    int getItemViewType(int position);

}
