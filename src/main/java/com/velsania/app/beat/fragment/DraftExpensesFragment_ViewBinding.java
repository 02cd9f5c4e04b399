/*
 * Binds DraftExpensesFragment's expense list, submit button and select-all checkbox from the
 * inflated layout, and sets all three fields to null on unbind.
 */
package com.velsania.app.beat.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class DraftExpensesFragment_ViewBinding implements Unbinder {
    private DraftExpensesFragment target;

    public DraftExpensesFragment_ViewBinding(DraftExpensesFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another type, so the layout needs
        // all three views.
        target.recyclerViewExpense = Utils.findRequiredViewAsType(source, R.id.recyclerViewExpense, "field 'recyclerViewExpense'", RecyclerView.class);
        target.btnsubmit = Utils.findRequiredViewAsType(source, R.id.btnsubmit, "field 'btnsubmit'", Button.class);
        target.allcheck = Utils.findRequiredViewAsType(source, R.id.allcheck, "field 'allcheck'", CheckBox.class);
    }

    @Override
    public void unbind() {
        DraftExpensesFragment target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewExpense = null;
        target.btnsubmit = null;
        target.allcheck = null;
    }
}
