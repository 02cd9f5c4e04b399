/*
 * Connects each ItemListFragment view field to its view in the inflated layout and later releases
 * those references. The constructor looks up every id in source and requires the view to exist
 * with the named type, and unbind sets the same fields back to null.
 */
package com.velsania.app.beat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class ItemListFragment_ViewBinding implements Unbinder {
  private ItemListFragment target;

  public ItemListFragment_ViewBinding(ItemListFragment target, View source) {
    this.target = target;

    target.tvItemId = Utils.findRequiredViewAsType(source, R.id.tvItemId, "field 'tvItemId'", TextView.class);
    target.tvItemDesc = Utils.findRequiredViewAsType(source, R.id.tvItemDesc, "field 'tvItemDesc'", TextView.class);
    target.edItemRemark = Utils.findRequiredViewAsType(source, R.id.edItemRemark, "field 'edItemRemark'", EditText.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvItemCode = Utils.findRequiredViewAsType(source, R.id.tvItemCode, "field 'tvItemCode'", TextView.class);
    target.tvQTY = Utils.findRequiredViewAsType(source, R.id.tvQTY, "field 'tvQTY'", TextView.class);
    target.tvItemFrom = Utils.findRequiredViewAsType(source, R.id.tvItemFrom, "field 'tvItemFrom'", TextView.class);
    target.edItemQuantity = Utils.findRequiredViewAsType(source, R.id.edItemQuantity, "field 'edItemQuantity'", EditText.class);
    target.editAgreedLbl = Utils.findRequiredViewAsType(source, R.id.editAgreedLbl, "field 'editAgreedLbl'", EditText.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", RelativeLayout.class);
    // The spinner field is found under the id punchSpinner, not under an id matching its field
    // name.
    target.actionSpinner = Utils.findRequiredViewAsType(source, R.id.punchSpinner, "field 'actionSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    ItemListFragment target = this.target;
    // Because target is cleared first, a second unbind call fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemId = null;
    target.tvItemDesc = null;
    target.edItemRemark = null;
    target.tvOrderDate = null;
    target.tvItemCode = null;
    target.tvQTY = null;
    target.tvItemFrom = null;
    target.edItemQuantity = null;
    target.editAgreedLbl = null;
    target.errorLayout = null;
    target.actionSpinner = null;
  }
}
