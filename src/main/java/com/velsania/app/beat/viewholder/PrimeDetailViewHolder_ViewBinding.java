/*
 * Fills the seven TextView fields of PrimeDetailViewHolder from a row view and nulls them again on
 * unbind. Every lookup is optional: an id absent from source leaves its field null, while a view
 * of another class throws IllegalStateException. Source may therefore carry any subset of these
 * ids, and code reading the fields must allow for null.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class PrimeDetailViewHolder_ViewBinding implements Unbinder {
    private PrimeDetailViewHolder target;

    public PrimeDetailViewHolder_ViewBinding(PrimeDetailViewHolder target, View source) {
        this.target = target;

        target.txtqty = Utils.findOptionalViewAsType(source, R.id.txtqty, "field 'txtqty'", TextView.class);
        // Id txtqty_value fills field txtqtyValue; the quoted name in any error is the field's.
        target.txtqtyValue = Utils.findOptionalViewAsType(source, R.id.txtqty_value, "field 'txtqtyValue'", TextView.class);
        target.txtTaxvalues = Utils.findOptionalViewAsType(source, R.id.txtTaxvalues, "field 'txtTaxvalues'", TextView.class);
        target.txtrate = Utils.findOptionalViewAsType(source, R.id.txtrate, "field 'txtrate'", TextView.class);
        target.txtTaxAmt = Utils.findOptionalViewAsType(source, R.id.txtTaxAmt, "field 'txtTaxAmt'", TextView.class);
        target.discountAmt = Utils.findOptionalViewAsType(source, R.id.discountAmt, "field 'discountAmt'", TextView.class);
        target.txtTotal = Utils.findOptionalViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);

    }

    @Override
    public void unbind() {
        PrimeDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw instead of running again.
        this.target = null;

        target.txtqty = null;
        target.txtqtyValue = null;
        target.txtTaxvalues = null;
        target.txtrate = null;
        target.txtTaxAmt = null;
        target.discountAmt = null;
        target.txtTotal = null;
    }
}
