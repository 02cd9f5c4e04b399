/*
 * Callback for a clicked row, with its view, position and long-click flag.
 */
package com.velsania.app.beat.adapter;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
