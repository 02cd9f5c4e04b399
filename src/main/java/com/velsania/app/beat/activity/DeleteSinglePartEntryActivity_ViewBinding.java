/*
 * Binds the activity's RecyclerView field to the view with id recycleViewItemsDelete inside a root
 * view and clears the field on unbind; the one-argument constructor uses the window's decor view
 * as that root.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class DeleteSinglePartEntryActivity_ViewBinding implements Unbinder {
  private DeleteSinglePartEntryActivity target;

  public DeleteSinglePartEntryActivity_ViewBinding(DeleteSinglePartEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteSinglePartEntryActivity_ViewBinding(DeleteSinglePartEntryActivity target,
      View source) {
    this.target = target;

    target.recycleViewItemsDelete = Utils.findRequiredViewAsType(source, R.id.recycleViewItemsDelete, "field 'recycleViewItemsDelete'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeleteSinglePartEntryActivity target = this.target;
    // A second unbind call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewItemsDelete = null;
  }
}
