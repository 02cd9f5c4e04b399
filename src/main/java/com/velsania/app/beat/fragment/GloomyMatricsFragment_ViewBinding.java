/*
 * Looks up the two arrow images and the RecyclerView of a GloomyMatricsFragment layout by id,
 * assigns them to its fields, and clears those fields on unbind.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class GloomyMatricsFragment_ViewBinding implements Unbinder {
  private GloomyMatricsFragment target;

  @UiThread
  public GloomyMatricsFragment_ViewBinding(GloomyMatricsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
    target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GloomyMatricsFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow1 = null;
    target.arrow2 = null;
    target.mRecyclerView = null;
  }
}
