/*
 * Holds the widgets of one sale-order line: text views for the suggested level, item code,
 * description, DAP, rate and total, and edit fields for agreed level, stock and quantity. The
 * constructor binds all nine through ButterKnife.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class WarRoomSaleOrderViewHolder extends MasterRecycleViewHolder {
    @BindView(R.id.suggestedlevel)
    public TextView suggestedlevel;
    /**
     * These three fields are EditText, so the row takes typed input here, and the binding rejects
     * a layout where they are plain text views.
     */
    @BindView(R.id.editAgreedlevel)
    public EditText editAgreedlevel;
    @BindView(R.id.editStock)
    public EditText editStock;
    @BindView(R.id.editQty)
    public EditText editQty;
    @BindView(R.id.txtDAP)
    public TextView txtDAP;
    @BindView(R.id.txtRate)
    public TextView txtRate;
    @BindView(R.id.txtTotal)
    public TextView txtTotal;
    @BindView(R.id.itemcode)
    public TextView itemcode;
    @BindView(R.id.itemDescription)
    public TextView itemDescription;

    public WarRoomSaleOrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

}
