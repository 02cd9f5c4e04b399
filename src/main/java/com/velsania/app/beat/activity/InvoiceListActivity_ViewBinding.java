/*
 * ButterKnife binder that sets invoiceRecyclerView from the activity's view tree and sets it back
 * to null on unbind.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceListActivity_ViewBinding(InvoiceListActivity target, View source) {
    this.target = target;

    target.invoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.invoiceRecyclerView, "field 'invoiceRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoiceListActivity target = this.target;
    // Only the first unbind succeeds; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceRecyclerView = null;
  }
}
