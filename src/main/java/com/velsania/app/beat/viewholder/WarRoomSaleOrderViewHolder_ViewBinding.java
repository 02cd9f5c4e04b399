/*
 * Acts as the ButterKnife Unbinder for WarRoomSaleOrderViewHolder: the constructor finds the nine
 * views by id, type-checks each one and stores it in the holder, and unbind nulls the same nine
 * fields.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class WarRoomSaleOrderViewHolder_ViewBinding implements Unbinder {
  private WarRoomSaleOrderViewHolder target;

  @UiThread
  public WarRoomSaleOrderViewHolder_ViewBinding(WarRoomSaleOrderViewHolder target, View source) {
    this.target = target;

    target.suggestedlevel = Utils.findRequiredViewAsType(source, R.id.suggestedlevel, "field 'suggestedlevel'", TextView.class);
    // EditText is requested here, so a layout that puts a plain TextView under editAgreedlevel
    // throws at bind time.
    target.editAgreedlevel = Utils.findRequiredViewAsType(source, R.id.editAgreedlevel, "field 'editAgreedlevel'", EditText.class);
    target.editStock = Utils.findRequiredViewAsType(source, R.id.editStock, "field 'editStock'", EditText.class);
    target.editQty = Utils.findRequiredViewAsType(source, R.id.editQty, "field 'editQty'", EditText.class);
    // The three text fields of this row take TextView, the type the holder declares.
    target.txtDAP = Utils.findRequiredViewAsType(source, R.id.txtDAP, "field 'txtDAP'", TextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txtRate, "field 'txtRate'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.itemcode = Utils.findRequiredViewAsType(source, R.id.itemcode, "field 'itemcode'", TextView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.itemDescription, "field 'itemDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    WarRoomSaleOrderViewHolder target = this.target;
    // Target is read and cleared first, so a repeated unbind throws rather than touching fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound.
    target.suggestedlevel = null;
    target.editAgreedlevel = null;
    target.editStock = null;
    target.editQty = null;
    target.txtDAP = null;
    target.txtRate = null;
    target.txtTotal = null;
    target.itemcode = null;
    target.itemDescription = null;
  }
}
