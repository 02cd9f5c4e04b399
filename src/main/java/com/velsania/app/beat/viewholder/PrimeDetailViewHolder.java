/*
 * Holds seven TextViews for one detail row. The constructor's ButterKnife.bind call creates
 * PrimeDetailViewHolder_ViewBinding, which sets each field, or leaves it null when the row lacks
 * that id.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;

public class PrimeDetailViewHolder extends MasterRecycleViewHolder {

    public TextView txtqty;

    public TextView txtqtyValue;

    public TextView txtTaxvalues;

    public TextView txtrate;

    public TextView txtTaxAmt;

    public TextView discountAmt;

    public TextView txtTotal;

    public PrimeDetailViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
