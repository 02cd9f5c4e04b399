// Stand-in for com.tubb.smrv (swipemenu-recyclerview, not served here): the list whose rows are
// SwipeHorizontalMenuLayouts; the rows do the swiping.
package com.tubb.smrv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
