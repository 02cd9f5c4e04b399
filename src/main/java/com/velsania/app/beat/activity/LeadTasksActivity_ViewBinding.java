/*
 * ButterKnife binder for LeadTasksActivity. It finds the views by id, assigns them to the
 * activity's fields, and wires two of them to the activity's OnClick. Those two views are kept in
 * fields so that unbind can remove their listeners after it nulls every bound field. unbind can
 * run only once.
 */
package com.velsania.app.beat.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class LeadTasksActivity_ViewBinding implements Unbinder {
  private LeadTasksActivity target;

  /**
   * Holds the etLeadTaskToDate view so unbind can detach its click listener.
   */
  private View view2131296768;

  /**
   * Holds the imgViewLeadTaskTodateCalender view for the same reason.
   */
  private View view2131296980;

  public LeadTasksActivity_ViewBinding(LeadTasksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeadTasksActivity_ViewBinding(final LeadTasksActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewMyTasks = Utils.findRequiredViewAsType(source, R.id.recycleViewLeadMyTasks, "field 'recyclerViewMyTasks'", RecyclerView.class);
    target.etLeadTaskFromDate = Utils.findRequiredViewAsType(source, R.id.etLeadTaskFromDate, "field 'etLeadTaskFromDate'", EditText.class);
    // findRequiredView throws if the id is absent, and castView then checks that the view is an
    // EditText.
    view = Utils.findRequiredView(source, R.id.etLeadTaskToDate, "field 'etLeadTaskToDate' and method 'OnClick'");
    target.etLeadTaskToDate = Utils.castView(view, R.id.etLeadTaskToDate, "field 'etLeadTaskToDate'", EditText.class);
    view2131296768 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the view to OnClick.
    // Both views share OnClick, so it receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.imgViewLeadTaskCalender = Utils.findRequiredViewAsType(source, R.id.imgViewLeadTaskCalender, "field 'imgViewLeadTaskCalender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgViewLeadTaskTodateCalender, "field 'imgViewLeadTaskTodateCalender' and method 'OnClick'");
    target.imgViewLeadTaskTodateCalender = Utils.castView(view, R.id.imgViewLeadTaskTodateCalender, "field 'imgViewLeadTaskTodateCalender'", ImageView.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.linearLayoutFromDate = Utils.findRequiredViewAsType(source, R.id.linearLayoutFromDate, "field 'linearLayoutFromDate'", LinearLayout.class);
    target.linearLayoutToDate = Utils.findRequiredViewAsType(source, R.id.linearLayoutToDate, "field 'linearLayoutToDate'", LinearLayout.class);
    target.swipeRefreshLayoutTaskLead = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutTaskLead, "field 'swipeRefreshLayoutTaskLead'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeadTasksActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMyTasks = null;
    target.etLeadTaskFromDate = null;
    target.etLeadTaskToDate = null;
    target.imgViewLeadTaskCalender = null;
    target.imgViewLeadTaskTodateCalender = null;
    target.linearLayoutFromDate = null;
    target.linearLayoutToDate = null;
    target.swipeRefreshLayoutTaskLead = null;

    // Detaching the listeners stops these views from calling OnClick on the unbound activity.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
  }
}
