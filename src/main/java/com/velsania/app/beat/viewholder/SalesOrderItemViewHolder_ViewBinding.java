/*
 * Fills SalesOrderItemViewHolder's four fields with required lookups. Every id must be present
 * under source with a matching class, or IllegalStateException is thrown, and fields set before
 * the failure stay assigned. unbind nulls the same four fields once.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class SalesOrderItemViewHolder_ViewBinding implements Unbinder {
    private SalesOrderItemViewHolder target;

    public SalesOrderItemViewHolder_ViewBinding(SalesOrderItemViewHolder target, View source) {
        this.target = target;

        target.tvItemCode = Utils.findRequiredViewAsType(source, R.id.tvItemCode, "field 'tvItemCode'", TextView.class);
        target.tvItemDesc = Utils.findRequiredViewAsType(source, R.id.tvItemDesc, "field 'tvItemDesc'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.parentlinearLayout = Utils.findRequiredViewAsType(source, R.id.parentlinearLayout, "field 'parentlinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SalesOrderItemViewHolder target = this.target;
        // A null target means this binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemCode = null;
        target.tvItemDesc = null;
        target.icon = null;
        target.parentlinearLayout = null;
    }
}
