/*
 * Holds four TextViews for one row. The constructor binds them through ButterKnife, which uses
 * ReceiptViewholder_ViewBinding and may leave any of them null.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class ReceiptViewholder extends MasterRecycleViewHolder {
    public ReceiptViewholder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
    public TextView date;

    public
    TextView soNumber;

    public TextView txtRetailerNameTitle;

    public TextView txtRetailerName;

}
