/*
 * Connects WarRoomProductCatalogActivity's four view fields to their layout views and later
 * releases them. The one-argument constructor looks them up in the activity window's decor view;
 * unbind clears the fields and the stored target.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class WarRoomProductCatalogActivity_ViewBinding implements Unbinder {
  private WarRoomProductCatalogActivity target;

  public WarRoomProductCatalogActivity_ViewBinding(WarRoomProductCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarRoomProductCatalogActivity_ViewBinding(WarRoomProductCatalogActivity target,
      View source) {
    this.target = target;

    // Required lookups: a missing view, or one of the wrong class, raises an error that names the
    // field.
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progressBar'", ProgressBar.class);
    target.button_search = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'button_search'", Button.class);
  }

  @Override
  public void unbind() {
    WarRoomProductCatalogActivity target = this.target;
    // A second unbind throws, because the first call has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_search = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.button_search = null;
  }
}
