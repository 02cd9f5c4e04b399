/*
 * Holds the seven text views of one invoice detail row, bound by ButterKnife.bind against the row
 * view passed to the constructor.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class InvoiceDetailViewHolder extends MasterRecycleViewHolder {

    @Nullable
    @BindView(R.id.txtqty)
    public TextView txtqty;

    @Nullable
    @BindView(R.id.txtqty_value)
    public TextView txtqtyValue;

    @Nullable
    @BindView(R.id.txtTaxvalues)
    public TextView txtTaxvalues;


    @Nullable
    @BindView(R.id.txtrate)
    public TextView txtrate;

    @Nullable
    @BindView(R.id.txtTaxAmt)
    public TextView txtTaxAmt;

    @Nullable
    @BindView(R.id.discountAmt)
    public TextView discountAmt;

    @Nullable
    @BindView(R.id.txtTotal)
    public TextView txtTotal;

    public InvoiceDetailViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }
}
