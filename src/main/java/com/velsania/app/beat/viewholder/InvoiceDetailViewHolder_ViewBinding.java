/*
 * Fills the seven @Nullable text fields of an InvoiceDetailViewHolder from a row view and nulls
 * them in unbind. The holder's ButterKnife.bind call reaches this constructor. Each lookup
 * tolerates a missing id, so one holder type can serve layouts that omit some of these views.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class InvoiceDetailViewHolder_ViewBinding implements Unbinder {
  private InvoiceDetailViewHolder target;

  @UiThread
  public InvoiceDetailViewHolder_ViewBinding(InvoiceDetailViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when source has no view with this id, but a view of the
    // wrong class still throws.
    target.txtqty = Utils.findOptionalViewAsType(source, R.id.txtqty, "field 'txtqty'", TextView.class);
    target.txtqtyValue = Utils.findOptionalViewAsType(source, R.id.txtqty_value, "field 'txtqtyValue'", TextView.class);
    target.txtTaxvalues = Utils.findOptionalViewAsType(source, R.id.txtTaxvalues, "field 'txtTaxvalues'", TextView.class);
    target.txtrate = Utils.findOptionalViewAsType(source, R.id.txtrate, "field 'txtrate'", TextView.class);
    target.txtTaxAmt = Utils.findOptionalViewAsType(source, R.id.txtTaxAmt, "field 'txtTaxAmt'", TextView.class);
    target.discountAmt = Utils.findOptionalViewAsType(source, R.id.discountAmt, "field 'discountAmt'", TextView.class);
    target.txtTotal = Utils.findOptionalViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailViewHolder target = this.target;
    // Reading target into a local and nulling this.target before clearing the fields makes a
    // repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtqty = null;
    target.txtqtyValue = null;
    target.txtTaxvalues = null;
    target.txtrate = null;
    target.txtTaxAmt = null;
    target.discountAmt = null;
    target.txtTotal = null;
  }
}
