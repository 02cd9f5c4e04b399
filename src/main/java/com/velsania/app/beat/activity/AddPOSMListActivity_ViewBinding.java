/*
 * Finds the five views the POSM list screen uses, requires each one to exist with the expected
 * type, and stores it in the screen's fields; unbind sets those fields back to null.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class AddPOSMListActivity_ViewBinding implements Unbinder {
  private AddPOSMListActivity target;

  @UiThread
  public AddPOSMListActivity_ViewBinding(AddPOSMListActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPOSMListActivity_ViewBinding(AddPOSMListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.returnListRecyclerView = Utils.findRequiredViewAsType(source, R.id.returnListRecyclerView, "field 'returnListRecyclerView'", RecyclerView.class);
    target.button_add = Utils.findRequiredViewAsType(source, R.id.button_add, "field 'button_add'", FloatingActionButton.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.textView_retailer_name = Utils.findRequiredViewAsType(source, R.id.textView_retailer_name, "field 'textView_retailer_name'", TextView.class);
    target.textView_retailer_address = Utils.findRequiredViewAsType(source, R.id.textView_retailer_address, "field 'textView_retailer_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPOSMListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnListRecyclerView = null;
    target.button_add = null;
    target.btn_submit = null;
    target.textView_retailer_name = null;
    target.textView_retailer_address = null;
  }
}
