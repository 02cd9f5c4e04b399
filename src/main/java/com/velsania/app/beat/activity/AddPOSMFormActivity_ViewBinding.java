/*
 * Looks up each view the activity needs by its id inside the given root view, by default the
 * window's decor view, and assigns it to the matching activity field. It fails if a view is
 * missing or has the wrong type. unbind nulls those same fields and clears the stored target.
 * After that, a second unbind throws instead of running silently.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class AddPOSMFormActivity_ViewBinding implements Unbinder {
    private AddPOSMFormActivity target;

    public AddPOSMFormActivity_ViewBinding(AddPOSMFormActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the activity's whole
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AddPOSMFormActivity_ViewBinding(AddPOSMFormActivity target, View source) {
        this.target = target;

        target.editText_type = Utils.findRequiredViewAsType(source, R.id.editText_type, "field 'editText_type'", EditText.class);
        target.editText_description = Utils.findRequiredViewAsType(source, R.id.editText_description, "field 'editText_description'", EditText.class);
        target.linearLayout_description = Utils.findRequiredViewAsType(source, R.id.linearLayout_description, "field 'linearLayout_description'", LinearLayout.class);
        target.editText_product = Utils.findRequiredViewAsType(source, R.id.editText_product, "field 'editText_product'", EditText.class);
        target.linearLayout_product = Utils.findRequiredViewAsType(source, R.id.linearLayout_product, "field 'linearLayout_product'", LinearLayout.class);
        target.editText_quantity = Utils.findRequiredViewAsType(source, R.id.editText_quantity, "field 'editText_quantity'", EditText.class);
        target.linearLayout_quantity = Utils.findRequiredViewAsType(source, R.id.linearLayout_quantity, "field 'linearLayout_quantity'", LinearLayout.class);
        target.btn_submit_posm_form = Utils.findRequiredViewAsType(source, R.id.btn_submit_posm_form, "field 'btn_submit_posm_form'", Button.class);
        target.textView_retailer_name = Utils.findRequiredViewAsType(source, R.id.textView_retailer_name, "field 'textView_retailer_name'", TextView.class);
        target.textView_retailer_address = Utils.findRequiredViewAsType(source, R.id.textView_retailer_address, "field 'textView_retailer_address'", TextView.class);
    }

    @Override
    public void unbind() {
        AddPOSMFormActivity target = this.target;
        // The target is cleared on the first unbind, so a second call is detected here and
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText_type = null;
        target.editText_description = null;
        target.linearLayout_description = null;
        target.editText_product = null;
        target.linearLayout_product = null;
        target.editText_quantity = null;
        target.linearLayout_quantity = null;
        target.btn_submit_posm_form = null;
        target.textView_retailer_name = null;
        target.textView_retailer_address = null;
    }
}
