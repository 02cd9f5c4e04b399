/*
 * Callback for a tap on a list item, receiving the tapped view and its position.
 */
package com.velsania.app.beat.adapter;

import android.view.View;

public interface RecyclerOnItemClickListener {
    void onItemClicked(View v, int position);
}
