/*
 * Sets ProductAttachmentHolder's two fields from required lookups under source. A row lacking
 * either id, or holding another view class there, throws IllegalStateException. unbind nulls both
 * fields and can run only once.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class ProductAttachmentHolder_ViewBinding implements Unbinder {
    private ProductAttachmentHolder target;

    public ProductAttachmentHolder_ViewBinding(ProductAttachmentHolder target, View source) {
        this.target = target;

        target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
        target.dowload = Utils.findRequiredViewAsType(source, R.id.dowload, "field 'dowload'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductAttachmentHolder target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productName = null;
        target.dowload = null;
    }
}
