/*
 * Finds the RecyclerView of a WarromSalesOrderProductlist by id and stores it in the activity's
 * field, which fillListData then uses. unbind nulls that field and throws IllegalStateException if
 * it is called again.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class WarromSalesOrderProductlist_ViewBinding implements Unbinder {
  private WarromSalesOrderProductlist target;

  public WarromSalesOrderProductlist_ViewBinding(WarromSalesOrderProductlist target) {
    // Uses the decor view as the lookup root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WarromSalesOrderProductlist_ViewBinding(WarromSalesOrderProductlist target, View source) {
    this.target = target;

    target.salesOrderRecycleview = Utils.findRequiredViewAsType(source, R.id.salesOrderRecycleview, "field 'salesOrderRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WarromSalesOrderProductlist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, a later fillListData call on the activity would find the list view null.
    target.salesOrderRecycleview = null;
  }
}
