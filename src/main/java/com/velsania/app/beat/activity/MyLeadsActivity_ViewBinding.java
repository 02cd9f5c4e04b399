/*
 * Binds MyLeadsActivity's add button, swipe-refresh container, lead list and spinner to views in
 * its layout, and sets them back to null on unbind. No click listeners are attached here.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class MyLeadsActivity_ViewBinding implements Unbinder {
  private MyLeadsActivity target;

  @UiThread
  public MyLeadsActivity_ViewBinding(MyLeadsActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLeadsActivity_ViewBinding(MyLeadsActivity target, View source) {
    this.target = target;

    // Two field names differ from their IDs: fabAddLead binds fabAddMyLead and swipeRefreshLayout
    // binds swipeRefreshLayoutMyLead. Renaming either side requires matching the other, or the
    // required lookup throws at bind time.
    target.fabAddLead = Utils.findRequiredViewAsType(source, R.id.fabAddMyLead, "field 'fabAddLead'", FloatingActionButton.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutMyLead, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerViewMyLeads = Utils.findRequiredViewAsType(source, R.id.recyclerViewMyLeads, "field 'recyclerViewMyLeads'", RecyclerView.class);
    target.spinnerLeads = Utils.findRequiredViewAsType(source, R.id.spinnerLeads, "field 'spinnerLeads'", AppCompatSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLeadsActivity target = this.target;
    // A second unbind throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabAddLead = null;
    target.swipeRefreshLayout = null;
    target.recyclerViewMyLeads = null;
    target.spinnerLeads = null;
  }
}
