/*
 * Binds the draft-date list and its no-record label from an inflated view onto a
 * DraftDateListFragment, and clears both fields again on unbind.
 */
package com.velsania.app.beat.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class DraftDateListFragment_ViewBinding implements Unbinder {
    private DraftDateListFragment target;

    public DraftDateListFragment_ViewBinding(DraftDateListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.recyclerViewExpenseDateList = Utils.findRequiredViewAsType(source, R.id.recyclerViewExpenseDateList, "field 'recyclerViewExpenseDateList'", RecyclerView.class);
        target.tvnorecord = Utils.findRequiredViewAsType(source, R.id.tvnorecord, "field 'tvnorecord'", TextView.class);
    }

    @Override
    public void unbind() {
        DraftDateListFragment target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewExpenseDateList = null;
        target.tvnorecord = null;
    }
}
