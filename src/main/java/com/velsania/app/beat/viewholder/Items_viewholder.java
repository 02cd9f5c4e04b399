/*
 * Holds the views of one item row: id, code, description, date and quantity texts, a remark
 * EditText and a spinner, all bound by ButterKnife in the constructor against this.view.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class Items_viewholder extends MasterRecycleViewHolder {

    @BindView(R.id.tvItemId)
    public TextView tvItemId;

    @BindView(R.id.tvItemDesc)
    public TextView tvItemDesc;

    @BindView(R.id.edItemRemark)
    public EditText edItemRemark;

    @BindView(R.id.tvItemCode)
    public TextView tvItemCode;

    @BindView(R.id.tvOrderDate)
    public TextView tvOrderDate;

    @BindView(R.id.tvQTY)
    public TextView tvQTY;

    /**
     * The field name differs from its id. The layout must supply a Spinner with id punchSpinner,
     * and error messages refer to it as actionspinner.
     */
    @BindView(R.id.punchSpinner)
    public Spinner actionspinner;

    public Items_viewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, this.view);

    }
}
