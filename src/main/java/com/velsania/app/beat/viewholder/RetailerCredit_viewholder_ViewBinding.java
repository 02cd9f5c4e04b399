/*
 * Fills the eight fields of RetailerCredit_viewholder from a row view and nulls them on unbind.
 * All lookups are optional: an absent id leaves its field null, while a view of a different class
 * throws IllegalStateException. The row may therefore omit any of these ids, and callers must
 * null-check the fields before use. unbind can run only once per binding.
 */
package com.velsania.app.beat.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class RetailerCredit_viewholder_ViewBinding implements Unbinder {
    private RetailerCredit_viewholder target;

    public RetailerCredit_viewholder_ViewBinding(RetailerCredit_viewholder target, View source) {
        this.target = target;

        target.initialChar = Utils.findOptionalViewAsType(source, R.id.initialChar, "field 'initialChar'", TextView.class);
        target.txtRetrailer = Utils.findOptionalViewAsType(source, R.id.txtRetrailer, "field 'txtRetrailer'", TextView.class);
        target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.mobileImg = Utils.findOptionalViewAsType(source, R.id.mobileImg, "field 'mobileImg'", ImageView.class);
        target.mobileno = Utils.findOptionalViewAsType(source, R.id.mobileno, "field 'mobileno'", TextView.class);
        target.mapImg = Utils.findOptionalViewAsType(source, R.id.mapImg, "field 'mapImg'", ImageView.class);
        target.tasklayout = Utils.findOptionalViewAsType(source, R.id.tasklayout, "field 'tasklayout'", LinearLayout.class);
        // Id address_cardView fills field addressCardView and must be a CardView if present.
        target.addressCardView = Utils.findOptionalViewAsType(source, R.id.address_cardView, "field 'addressCardView'", CardView.class);
    }

    @Override
    public void unbind() {
        RetailerCredit_viewholder target = this.target;
        // A second unbind fails here, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.initialChar = null;
        target.txtRetrailer = null;
        target.tvAddress = null;
        target.mobileImg = null;
        target.mobileno = null;
        target.mapImg = null;
        target.tasklayout = null;
        target.addressCardView = null;
    }
}
