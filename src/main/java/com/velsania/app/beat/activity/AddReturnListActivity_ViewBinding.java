/*
 * Binds AddReturnListActivity's five annotated view fields: a constructor looks each id up in the
 * given view, or the window's decor view, and assigns it to the activity, and unbind sets them
 * back to null.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class AddReturnListActivity_ViewBinding implements Unbinder {
  private AddReturnListActivity target;

  public AddReturnListActivity_ViewBinding(AddReturnListActivity target) {
    // With no source given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddReturnListActivity_ViewBinding(AddReturnListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type; the field
    // description names it in that message.
    target.returnListRecyclerView = Utils.findRequiredViewAsType(source, R.id.returnListRecyclerView, "field 'returnListRecyclerView'", RecyclerView.class);
    target.button_add = Utils.findRequiredViewAsType(source, R.id.button_add, "field 'button_add'", FloatingActionButton.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.textView_retailer_name = Utils.findRequiredViewAsType(source, R.id.textView_retailer_name, "field 'textView_retailer_name'", TextView.class);
    target.textView_retailer_address = Utils.findRequiredViewAsType(source, R.id.textView_retailer_address, "field 'textView_retailer_address'", TextView.class);
  }

  @Override
  public void unbind() {
    AddReturnListActivity target = this.target;
    // Unbinding is allowed once; target is cleared next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnListRecyclerView = null;
    target.button_add = null;
    target.btn_submit = null;
    target.textView_retailer_name = null;
    target.textView_retailer_address = null;
  }
}
