/*
 * Holds a tree row's text, its arrow image and an int position; it binds nothing itself.
 */
package com.velsania.app.beat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class TreeListViewHolder {
    public TextView content;
    public ImageView arrow;
    public int position;
}
