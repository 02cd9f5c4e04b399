/*
 * Binds EarningFragment's date label from the inflated layout and clears it on unbind; a missing
 * or wrongly typed view throws at bind time, and a second unbind throws because target is already
 * null.
 */
package com.velsania.app.beat.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class EarningFragment_ViewBinding implements Unbinder {
    private EarningFragment target;

    public EarningFragment_ViewBinding(EarningFragment target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    }

    @Override
    public void unbind() {
        EarningFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
    }
}
