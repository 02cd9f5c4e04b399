/*
 * Acts as the ButterKnife Unbinder for StatementViewHolder: the constructor finds each required
 * view in the source by id and stores it in the matching holder field, and unbind clears those
 * fields.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class StatementViewHolder_ViewBinding implements Unbinder {
  private StatementViewHolder target;

  @UiThread
  public StatementViewHolder_ViewBinding(StatementViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error that is raised when the id is missing or the view
    // has another type.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.totalEarnPoints = Utils.findRequiredViewAsType(source, R.id.totalEarnPoints, "field 'totalEarnPoints'", TextView.class);
    target.totalRedeemPoint = Utils.findRequiredViewAsType(source, R.id.totalRedeemPoint, "field 'totalRedeemPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    StatementViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.totalEarnPoints = null;
    target.totalRedeemPoint = null;
  }
}
