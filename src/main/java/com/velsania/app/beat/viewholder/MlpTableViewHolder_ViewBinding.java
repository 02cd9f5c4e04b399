/*
 * Fills six view fields of an MlpTableViewHolder from a row view, and clears them again on unbind.
 * The constructor looks up each id under source and writes the result straight into the holder's
 * fields. unbind nulls the same six fields, so the holder no longer points at those views. Each
 * instance serves one holder and can be unbound at most once.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class MlpTableViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; set to null by unbind, and that null marks the binding as released.
     */
    private MlpTableViewHolder target;

    public MlpTableViewHolder_ViewBinding(MlpTableViewHolder target, View source) {
        this.target = target;

        // The fields are @Nullable, so an id missing from source leaves its field null; a view of
        // another class throws. The quoted field name only appears in that error message.
        target.tvItemCode = Utils.findOptionalViewAsType(source, R.id.tvItemCode, "field 'tvItemCode'", TextView.class);
        target.tvItemPoints = Utils.findOptionalViewAsType(source, R.id.tvItemPoints, "field 'tvItemPoints'", TextView.class);
        target.tvItemQty = Utils.findOptionalViewAsType(source, R.id.tvItemQty, "field 'tvItemQty'", TextView.class);
        target.tvItemtotalPoint = Utils.findOptionalViewAsType(source, R.id.tvItemtotalPoint, "field 'tvItemtotalPoint'", TextView.class);
        target.imgEdit = Utils.findOptionalViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
        target.tvItemRemark = Utils.findOptionalViewAsType(source, R.id.tvItemRemark, "field 'tvItemRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        MlpTableViewHolder target = this.target;
        // A null target here means unbind already ran, so a second call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above rejects every later call.
        this.target = null;

        target.tvItemCode = null;
        target.tvItemPoints = null;
        target.tvItemQty = null;
        target.tvItemtotalPoint = null;
        target.imgEdit = null;
        target.tvItemRemark = null;
    }
}
