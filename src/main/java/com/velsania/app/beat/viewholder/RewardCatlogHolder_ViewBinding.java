/*
 * Fills RewardCatlogHolder's three TextViews with required lookups, so the row must hold all three
 * ids as TextViews or IllegalStateException is thrown. unbind nulls them and works only once.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class RewardCatlogHolder_ViewBinding implements Unbinder {
    private RewardCatlogHolder target;

    public RewardCatlogHolder_ViewBinding(RewardCatlogHolder target, View source) {
        this.target = target;

        // Id product_catDesc fills field productCatDesc.
        target.productCatDesc = Utils.findRequiredViewAsType(source, R.id.product_catDesc, "field 'productCatDesc'", TextView.class);
        target.Points = Utils.findRequiredViewAsType(source, R.id.Points, "field 'Points'", TextView.class);
        target.txtcode = Utils.findRequiredViewAsType(source, R.id.txtcode, "field 'txtcode'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardCatlogHolder target = this.target;
        // Throws on a repeat call, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productCatDesc = null;
        target.Points = null;
        target.txtcode = null;
    }
}
