package com.app.kickdrill.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder that keeps its row view in {@link #view}.
 */
public abstract class MasterRecycleViewHolder extends RecyclerView.ViewHolder {
    public View view;

    public MasterRecycleViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
