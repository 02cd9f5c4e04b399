/*
 * Finds each productivity row view by id in the source view, stores it in the matching
 * ProductivityViewHolder field, and clears those fields again on unbind.
 */
package com.velsania.app.beat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class ProductivityAdapter$ProductivityViewHolder_ViewBinding implements Unbinder {
  private ProductivityAdapter.ProductivityViewHolder target;

  public ProductivityAdapter$ProductivityViewHolder_ViewBinding(
      ProductivityAdapter.ProductivityViewHolder target, View source) {
    this.target = target;

    // A required lookup throws an error naming the field when its id is missing. txt_dso_count
    // uses the optional lookup instead, so txtDsoCount stays null in a layout without it.
    target.txtDsr = Utils.findRequiredViewAsType(source, R.id.txt_user_dsr, "field 'txtDsr'", TextView.class);
    target.txtDsoCount = Utils.findOptionalViewAsType(source, R.id.txt_dso_count, "field 'txtDsoCount'", TextView.class);
    target.txtProductivieHours = Utils.findRequiredViewAsType(source, R.id.txt_productivie_hours, "field 'txtProductivieHours'", TextView.class);
    target.txtProductivieVisits = Utils.findRequiredViewAsType(source, R.id.txt_productivie_visits, "field 'txtProductivieVisits'", TextView.class);
    target.txtNonProductiveVisits = Utils.findRequiredViewAsType(source, R.id.txt_non_productive_visits, "field 'txtNonProductiveVisits'", TextView.class);
    target.txtOrderValue = Utils.findRequiredViewAsType(source, R.id.txt_order_value, "field 'txtOrderValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductivityAdapter.ProductivityViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDsr = null;
    target.txtDsoCount = null;
    target.txtProductivieHours = null;
    target.txtProductivieVisits = null;
    target.txtNonProductiveVisits = null;
    target.txtOrderValue = null;
  }
}
