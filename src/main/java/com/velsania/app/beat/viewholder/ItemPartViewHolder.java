/*
 * Holds the code and description text views and the parent list layout of one part row, bound by
 * ButterKnife when the holder is built.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class ItemPartViewHolder extends MasterRecycleViewHolder {

    @BindView(R.id.partItemcode)
    public TextView partItemcode;

    @BindView(R.id.partItemDesc)
    public TextView partItemDesc;

    @BindView(R.id.ParentListLayout)
    public LinearLayout ParentListLayout;


    public ItemPartViewHolder(View itemView) {
        super(itemView);
        // Binds against this.view from MasterRecycleViewHolder rather than the itemView argument,
        // so the search runs over whatever that field holds after super returns.
        ButterKnife.bind(this, this.view);

    }
}
