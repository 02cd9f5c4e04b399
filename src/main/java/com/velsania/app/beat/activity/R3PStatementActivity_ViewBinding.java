/*
 * Connects R3PStatementActivity's six header text view fields to views in its layout, and clears
 * those fields again. The one-argument constructor searches the activity's decor view. unbind
 * nulls the fields and can succeed only once.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class R3PStatementActivity_ViewBinding implements Unbinder {
  private R3PStatementActivity target;

  public R3PStatementActivity_ViewBinding(R3PStatementActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public R3PStatementActivity_ViewBinding(R3PStatementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted text names
    // the field in that error.
    target.txtViewR3PNo = Utils.findRequiredViewAsType(source, R.id.txtViewR3PNo, "field 'txtViewR3PNo'", TextView.class);
    target.txtViewRetailerNameR3P = Utils.findRequiredViewAsType(source, R.id.txtViewRetailerNameR3P, "field 'txtViewRetailerNameR3P'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.txtViewAddressR3P, "field 'textViewAddress'", TextView.class);
    target.textViewMobNo = Utils.findRequiredViewAsType(source, R.id.txtViewMobNoR3P, "field 'textViewMobNo'", TextView.class);
    target.textViewEnrollmentDate = Utils.findRequiredViewAsType(source, R.id.txtViewEnrollmentDateR3P, "field 'textViewEnrollmentDate'", TextView.class);
    target.textViewStatementDate = Utils.findRequiredViewAsType(source, R.id.txtViewStatementDateR3P, "field 'textViewStatementDate'", TextView.class);
  }

  @Override
  public void unbind() {
    R3PStatementActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewR3PNo = null;
    target.txtViewRetailerNameR3P = null;
    target.textViewAddress = null;
    target.textViewMobNo = null;
    target.textViewEnrollmentDate = null;
    target.textViewStatementDate = null;
  }
}
