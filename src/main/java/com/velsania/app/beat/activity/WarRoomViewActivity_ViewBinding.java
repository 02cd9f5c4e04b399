/*
 * Looks up the progress bar of a WarRoomViewActivity by id, stores it in the activity's field, and
 * nulls it again on unbind; a second unbind throws IllegalStateException.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class WarRoomViewActivity_ViewBinding implements Unbinder {
  private WarRoomViewActivity target;

  public WarRoomViewActivity_ViewBinding(WarRoomViewActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WarRoomViewActivity_ViewBinding(WarRoomViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WarRoomViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
