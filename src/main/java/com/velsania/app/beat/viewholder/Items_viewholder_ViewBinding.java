/*
 * Binds the seven required views of an Items_viewholder from a source view and clears them in
 * unbind. ButterKnife.bind in the holder's constructor reaches this constructor. The lookups run
 * in field order, so the first missing or mistyped id stops binding with an exception and leaves
 * the later fields unset.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class Items_viewholder_ViewBinding implements Unbinder {
  private Items_viewholder target;

  @UiThread
  public Items_viewholder_ViewBinding(Items_viewholder target, View source) {
    this.target = target;

    target.tvItemId = Utils.findRequiredViewAsType(source, R.id.tvItemId, "field 'tvItemId'", TextView.class);
    target.tvItemDesc = Utils.findRequiredViewAsType(source, R.id.tvItemDesc, "field 'tvItemDesc'", TextView.class);
    // The remark view must be an EditText; a plain TextView with this id fails the type check.
    target.edItemRemark = Utils.findRequiredViewAsType(source, R.id.edItemRemark, "field 'edItemRemark'", EditText.class);
    target.tvItemCode = Utils.findRequiredViewAsType(source, R.id.tvItemCode, "field 'tvItemCode'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvQTY = Utils.findRequiredViewAsType(source, R.id.tvQTY, "field 'tvQTY'", TextView.class);
    // Looks up R.id.punchSpinner but stores the result in actionspinner, and the message string
    // uses the field name, which is what appears in a missing-view error.
    target.actionspinner = Utils.findRequiredViewAsType(source, R.id.punchSpinner, "field 'actionspinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Items_viewholder target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemId = null;
    target.tvItemDesc = null;
    target.edItemRemark = null;
    target.tvItemCode = null;
    target.tvOrderDate = null;
    target.tvQTY = null;
    target.actionspinner = null;
  }
}
