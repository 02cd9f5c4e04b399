/*
 * Fills RedemptionViewHolder's four TextViews with required lookups, so each id must exist under
 * source as a TextView, or IllegalStateException is thrown. unbind nulls the same fields once.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class RedemptionViewHolder_ViewBinding implements Unbinder {
    private RedemptionViewHolder target;

    public RedemptionViewHolder_ViewBinding(RedemptionViewHolder target, View source) {
        this.target = target;

        // dateTxt is looked up first, so when it is missing no other field has been set yet.
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
        target.tvLoyaltyStatementPoints = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyStatementPoints, "field 'tvLoyaltyStatementPoints'", TextView.class);
    }

    @Override
    public void unbind() {
        RedemptionViewHolder target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTxt = null;
        target.name = null;
        target.qty = null;
        target.tvLoyaltyStatementPoints = null;
    }
}
