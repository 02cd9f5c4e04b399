/*
 * Connects the activity's annotated view fields to the views in its layout. The constructor looks
 * up each id under a root view, checks its type and assigns it to the activity field, while unbind
 * sets every field back to null. The single-argument constructor uses the window's decor view as
 * that root. The binding can be cleared only once: a second unbind throws.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class AddReturnFormActivity_ViewBinding implements Unbinder {
  private AddReturnFormActivity target;

  public AddReturnFormActivity_ViewBinding(AddReturnFormActivity target) {
    // The decor view is the root of the whole window, so after setContentView every view in the
    // form can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AddReturnFormActivity_ViewBinding(AddReturnFormActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // or the view has a different type, so a layout mismatch shows up at bind time.
    target.edt_part = Utils.findRequiredViewAsType(source, R.id.edt_part, "field 'edt_part'", EditText.class);
    target.edt_quantity = Utils.findRequiredViewAsType(source, R.id.edt_quantity, "field 'edt_quantity'", EditText.class);
    target.edt_return_type = Utils.findRequiredViewAsType(source, R.id.edt_return_type, "field 'edt_return_type'", EditText.class);
    target.edt_batch_no = Utils.findRequiredViewAsType(source, R.id.edt_batch_no, "field 'edt_batch_no'", EditText.class);
    target.edt_invoice_no = Utils.findRequiredViewAsType(source, R.id.edt_invoice_no, "field 'edt_invoice_no'", EditText.class);
    target.edt_invoice_date = Utils.findRequiredViewAsType(source, R.id.edt_invoice_date, "field 'edt_invoice_date'", EditText.class);
    target.edt_rate = Utils.findRequiredViewAsType(source, R.id.edt_rate, "field 'edt_rate'", EditText.class);
    target.edt_mrp = Utils.findRequiredViewAsType(source, R.id.edt_mrp, "field 'edt_mrp'", EditText.class);
    target.edt_expiry_date = Utils.findRequiredViewAsType(source, R.id.edt_expiry_date, "field 'edt_expiry_date'", EditText.class);
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    target.imageView_invoice = Utils.findRequiredViewAsType(source, R.id.imageView_invoice, "field 'imageView_invoice'", ImageView.class);
    target.imageView_expiry = Utils.findRequiredViewAsType(source, R.id.imageView_expiry, "field 'imageView_expiry'", ImageView.class);
    target.btn_add_return = Utils.findRequiredViewAsType(source, R.id.btn_add_return, "field 'btn_add_return'", Button.class);
    target.textView_retailer_name = Utils.findRequiredViewAsType(source, R.id.textView_retailer_name, "field 'textView_retailer_name'", TextView.class);
    target.textView_retailer_address = Utils.findRequiredViewAsType(source, R.id.textView_retailer_address, "field 'textView_retailer_address'", TextView.class);
    target.checkbox_replacement = Utils.findRequiredViewAsType(source, R.id.checkbox_replacement, "field 'checkbox_replacement'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddReturnFormActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.edt_part = null;
    target.edt_quantity = null;
    target.edt_return_type = null;
    target.edt_batch_no = null;
    target.edt_invoice_no = null;
    target.edt_invoice_date = null;
    target.edt_rate = null;
    target.edt_mrp = null;
    target.edt_expiry_date = null;
    target.edt_remark = null;
    target.imageView_invoice = null;
    target.imageView_expiry = null;
    target.btn_add_return = null;
    target.textView_retailer_name = null;
    target.textView_retailer_address = null;
    target.checkbox_replacement = null;
  }
}
