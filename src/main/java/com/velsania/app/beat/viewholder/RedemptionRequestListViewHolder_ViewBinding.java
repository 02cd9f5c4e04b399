/*
 * Wires RedemptionRequestListViewHolder's seven fields to children of its row, then releases them
 * on unbind. Every lookup is required and checks its class. A missing id throws
 * IllegalStateException, and so does a view whose class doesn't match the field, for example a
 * plain TextView where btnDelete expects a Button. Any of these stops the constructor.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class RedemptionRequestListViewHolder_ViewBinding implements Unbinder {
    private RedemptionRequestListViewHolder target;

    public RedemptionRequestListViewHolder_ViewBinding(RedemptionRequestListViewHolder target, View source) {
        this.target = target;

        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
        // Button lookups need a Button, or a subclass of it, at that id.
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
        target.txtRedeptionDate = Utils.findRequiredViewAsType(source, R.id.txtRedeptionDate, "field 'txtRedeptionDate'", TextView.class);
        target.txtRedemptionPoint = Utils.findRequiredViewAsType(source, R.id.txtRedemptionPoint, "field 'txtRedemptionPoint'", TextView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
        // The class check applies to layouts too: this id must hold a LinearLayout.
        target.linearLayoutDelete = Utils.findRequiredViewAsType(source, R.id.linearLayoutDelete, "field 'linearLayoutDelete'", LinearLayout.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    }

    @Override
    public void unbind() {
        RedemptionRequestListViewHolder target = this.target;
        // Guards against a second unbind, since target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGiftName = null;
        target.btnDelete = null;
        target.txtRedeptionDate = null;
        target.txtRedemptionPoint = null;
        target.btnEdit = null;
        target.linearLayoutDelete = null;
        target.status = null;
    }
}
