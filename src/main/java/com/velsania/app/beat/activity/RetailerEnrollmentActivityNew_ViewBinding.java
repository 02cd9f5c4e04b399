/*
 * Binds the enrollment list screen's views into the activity and sends taps on both the new and
 * the updated enrollment buttons to one onViewClicked(View). The tapped view is passed along so
 * the handler can tell the two buttons apart. Only those two buttons are kept in this class, so
 * that unbind can detach their listeners; the other views are just assigned to fields. The
 * addNewRetailer button is bound as a field here but gets no listener.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class RetailerEnrollmentActivityNew_ViewBinding implements Unbinder {
  private RetailerEnrollmentActivityNew target;

  /**
   * Holds the new-enrollment button so its listener can be removed in unbind.
   */
  private View view2131296433;

  /**
   * Holds the updated-enrollment button for the same purpose.
   */
  private View view2131296469;

  public RetailerEnrollmentActivityNew_ViewBinding(RetailerEnrollmentActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetailerEnrollmentActivityNew_ViewBinding(final RetailerEnrollmentActivityNew target,
      View source) {
    this.target = target;

    View view;
    target.progressBarList = Utils.findRequiredViewAsType(source, R.id.progressBarList, "field 'progressBarList'", ProgressBar.class);
    // The view is taken untyped first so that one lookup feeds both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnNewEnrollList, "field 'newEnroll' and method 'onViewClicked'");
    target.newEnroll = Utils.castView(view, R.id.btnNewEnrollList, "field 'newEnroll'", Button.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view passed in is the one tapped, letting the shared handler branch on it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdatedEnrollList, "field 'updatedEnroll' and method 'onViewClicked'");
    target.updatedEnroll = Utils.castView(view, R.id.btnUpdatedEnrollList, "field 'updatedEnroll'", Button.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shares the same handler as the new-enrollment button; the passed view is what
        // distinguishes them.
        target.onViewClicked(v);
      }
    });
    target.recyclerView_r3p_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_r3p_list, "field 'recyclerView_r3p_list'", RecyclerView.class);
    target.textViewRecordNotFound = Utils.findRequiredViewAsType(source, R.id.textViewDataNotFound, "field 'textViewRecordNotFound'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutr3plist, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.addNewRetailer = Utils.findRequiredViewAsType(source, R.id.addNewRetailer, "field 'addNewRetailer'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    RetailerEnrollmentActivityNew target = this.target;
    // A repeated unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarList = null;
    target.newEnroll = null;
    target.updatedEnroll = null;
    target.recyclerView_r3p_list = null;
    target.textViewRecordNotFound = null;
    target.swipeRefreshLayout = null;
    target.addNewRetailer = null;

    // Detaches both listeners so the views stop holding references to the activity through the
    // captured target.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
