package com.app.kickdrill.adaptermaker;

import android.view.View;

import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.viewholders.MasterViewHolder;

/**
 * AtViewNull builds the holder for a freshly inflated row; AtViewNotNull runs only for recycled
 * rows.
 */
public interface GetViewMaker<V extends MasterViewHolder,M extends MasterPojo> {
    V AtViewNull(View view);
    void AtViewNotNull(V viewHolder,int position,M pojo);
    void AtInitView(V viewHolder, M pojo, int position);
}
