/*
 * Connects the fragment to its inflated layout and later undoes that connection. The constructor
 * looks up each view by id, stores it in the fragment's fields and routes fab3 clicks to the
 * fragment's onClick. unbind clears those fields and the click listener so the fragment no longer
 * holds views from the old layout.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class MyTeamProductiveVisitsFragment_ViewBinding implements Unbinder {
  private MyTeamProductiveVisitsFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View fab3View;

  @UiThread
  public MyTeamProductiveVisitsFragment_ViewBinding(final MyTeamProductiveVisitsFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups give null when the id is not in the inflated layout, so which fields end up
    // null depends on which of the fragment's two layouts was used.
    target.productivityRecyclerView = Utils.findOptionalViewAsType(source, R.id.productive_list, "field 'productivityRecyclerView'", RecyclerView.class);
    target.dsrUser = Utils.findOptionalViewAsType(source, R.id.dsr_user, "field 'dsrUser'", ImageView.class);
    target.productiveHours = Utils.findOptionalViewAsType(source, R.id.productive_hours, "field 'productiveHours'", ImageView.class);
    target.productiveVisit = Utils.findOptionalViewAsType(source, R.id.productive_visit, "field 'productiveVisit'", ImageView.class);
    target.nonProductiveVisit = Utils.findOptionalViewAsType(source, R.id.non_productive_visit, "field 'nonProductiveVisit'", ImageView.class);
    target.orderValue = Utils.findOptionalViewAsType(source, R.id.order_value, "field 'orderValue'", ImageView.class);
    target.productiveTitle = Utils.findOptionalViewAsType(source, R.id.productiveTitle, "field 'productiveTitle'", LinearLayout.class);
    // fab3 is a required view. Inflating a layout without R.id.fab3 makes this lookup throw, so
    // both layouts must contain it.
    view = Utils.findRequiredView(source, R.id.fab3, "method 'onClick'");
    target.fab3 = Utils.castView(view, R.id.fab3, "field 'fab3'", FloatingActionButton.class);
    fab3View = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.dsrDsoCount = Utils.findOptionalViewAsType(source, R.id.dsr_dso_count, "field 'dsrDsoCount'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyTeamProductiveVisitsFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productivityRecyclerView = null;
    target.dsrUser = null;
    target.productiveHours = null;
    target.productiveVisit = null;
    target.nonProductiveVisit = null;
    target.orderValue = null;
    target.productiveTitle = null;
    target.fab3 = null;
    target.dsrDsoCount = null;

    // Removing the listener stops fab3 from calling back into a fragment whose fields are now
    // null.
    fab3View.setOnClickListener(null);
    fab3View = null;
  }
}
