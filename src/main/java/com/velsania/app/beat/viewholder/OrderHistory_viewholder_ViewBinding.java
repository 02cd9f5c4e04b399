/*
 * Wires the six public views of OrderHistory_viewholder to children of its row and releases them
 * later. ButterKnife.bind in the holder's constructor creates this object. The constructor uses
 * required lookups: a missing id, or a view of the wrong class, throws IllegalStateException with
 * the quoted field name. The row layout must therefore contain all six ids. unbind nulls the same
 * fields.
 */
package com.velsania.app.beat.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class OrderHistory_viewholder_ViewBinding implements Unbinder {
    private OrderHistory_viewholder target;

    public OrderHistory_viewholder_ViewBinding(OrderHistory_viewholder target, View source) {
        this.target = target;

        // Lookups run in this order, so if one fails, the fields above it are already set on
        // target.
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        // Id current_stock fills field currentStock, and the error message quotes the field name,
        // not the id.
        target.currentStock = Utils.findRequiredViewAsType(source, R.id.current_stock, "field 'currentStock'", TextView.class);
        target.orderQuantity = Utils.findRequiredViewAsType(source, R.id.order_quantity, "field 'orderQuantity'", TextView.class);
        target.dispatchon = Utils.findRequiredViewAsType(source, R.id.dispatchon, "field 'dispatchon'", TextView.class);
        target.dipatchQuantity = Utils.findRequiredViewAsType(source, R.id.dispatch_quantity, "field 'dipatchQuantity'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        OrderHistory_viewholder target = this.target;
        // Guards against a repeat call, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.currentStock = null;
        target.orderQuantity = null;
        target.dispatchon = null;
        target.dipatchQuantity = null;
        target.cardView = null;
    }
}
