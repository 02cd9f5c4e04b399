package com.app.kickdrill.viewholders;

import android.view.View;

/**
 * Holder of one ListView/GridView row, kept in the row's tag.
 */
public class MasterViewHolder {
    public View view;

    public MasterViewHolder(View view) {
        this.view = view;
    }
}
