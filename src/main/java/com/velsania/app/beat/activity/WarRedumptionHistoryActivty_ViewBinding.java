/*
 * Binds WarRedumptionHistoryActivty's recycler view and progress bar fields to views found by id
 * in a source view, the activity's decor view by default. unbind clears both fields and throws if
 * it is called a second time on the same binder.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class WarRedumptionHistoryActivty_ViewBinding implements Unbinder {
  private WarRedumptionHistoryActivty target;

  public WarRedumptionHistoryActivty_ViewBinding(WarRedumptionHistoryActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarRedumptionHistoryActivty_ViewBinding(WarRedumptionHistoryActivty target, View source) {
    this.target = target;

    target.warRedemptionHistoyrecycleview = Utils.findRequiredViewAsType(source, R.id.warRedemptionHistoyrecycleview, "field 'warRedemptionHistoyrecycleview'", RecyclerView.class);
    // Each lookup throws IllegalStateException naming the field if its id is missing or the view
    // has the wrong type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WarRedumptionHistoryActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warRedemptionHistoyrecycleview = null;
    target.progressBar = null;
  }
}
