/*
 * Fills SalesOrderViewHolder's four fields with required lookups, so the row must hold each id
 * with a matching class, or IllegalStateException is thrown. unbind nulls them and refuses a
 * second call.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class SalesOrderViewHolder_ViewBinding implements Unbinder {
    private SalesOrderViewHolder target;

    public SalesOrderViewHolder_ViewBinding(SalesOrderViewHolder target, View source) {
        this.target = target;

        target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.forwordImage = Utils.findRequiredViewAsType(source, R.id.forwordImage, "field 'forwordImage'", ImageView.class);
        target.groupLinearLayout = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout, "field 'groupLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SalesOrderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above rejects any later unbind.
        this.target = null;

        target.textDesc = null;
        target.text = null;
        target.forwordImage = null;
        target.groupLinearLayout = null;
    }
}
