/*
 * Fills ReceiptViewholder's four TextViews using optional lookups. A missing id leaves that field
 * null, but a view of another class throws IllegalStateException. unbind nulls all four fields and
 * refuses to run twice.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class ReceiptViewholder_ViewBinding implements Unbinder {
    private ReceiptViewholder target;

    public ReceiptViewholder_ViewBinding(ReceiptViewholder target, View source) {
        this.target = target;

        target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
        // Id so_number fills field soNumber.
        target.soNumber = Utils.findOptionalViewAsType(source, R.id.so_number, "field 'soNumber'", TextView.class);
        target.txtRetailerNameTitle = Utils.findOptionalViewAsType(source, R.id.txtRetailerNameTitle, "field 'txtRetailerNameTitle'", TextView.class);
        target.txtRetailerName = Utils.findOptionalViewAsType(source, R.id.txtRetailerName, "field 'txtRetailerName'", TextView.class);

    }

    @Override
    public void unbind() {
        ReceiptViewholder target = this.target;
        // Once target has been cleared, further unbind calls throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.soNumber = null;
        target.txtRetailerNameTitle = null;
        target.txtRetailerName = null;
    }
}
