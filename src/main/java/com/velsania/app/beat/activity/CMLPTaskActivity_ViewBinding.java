/*
 * Connects CMLPTaskActivity to its layout: each annotated field receives the view with the
 * matching id, and clicks on the new-passbook and updated-passbook buttons go to onViewClicked.
 * unbind clears those fields and removes both click listeners, and the binding can be cleared only
 * once.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class CMLPTaskActivity_ViewBinding implements Unbinder {
  private CMLPTaskActivity target;

  private View view2131296434;

  private View view2131296470;

  @UiThread
  public CMLPTaskActivity_ViewBinding(CMLPTaskActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMLPTaskActivity_ViewBinding(final CMLPTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is of another type, so a
    // layout without these ids fails at bind time.
    target.progressBarList = Utils.findRequiredViewAsType(source, R.id.progressBarList, "field 'progressBarList'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnNewPassbook, "field 'newPassBook' and method 'onViewClicked'");
    target.newPassBook = Utils.castView(view, R.id.btnNewPassbook, "field 'newPassBook'", Button.class);
    // The button is kept so that unbind can remove its listener later.
    view2131296434 = view;
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdatedPassbook, "field 'updatedPassbook' and method 'onViewClicked'");
    target.updatedPassbook = Utils.castView(view, R.id.btnUpdatedPassbook, "field 'updatedPassbook'", Button.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView_task_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_cmlpTaskList, "field 'recyclerView_task_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CMLPTaskActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarList = null;
    target.newPassBook = null;
    target.updatedPassbook = null;
    target.recyclerView_task_list = null;

    // Removes the listeners so the buttons no longer point back to the activity.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
