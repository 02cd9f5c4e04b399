/*
 * Wires each view field of a BeatPlanViewHolder to the view with the matching id inside a row
 * layout, and clears those fields again on unbind. The constructor does every lookup at once and
 * unbind reverses them. One binding object serves one holder and can be unbound only once.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class BeatPlanViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private BeatPlanViewHolder target;

  public BeatPlanViewHolder_ViewBinding(BeatPlanViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view has a different type, so the row layout must contain every id used below.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.tvRetailerName = Utils.findRequiredViewAsType(source, R.id.tvRetailerName, "field 'tvRetailerName'", TextView.class);
    target.txtRetailerNameTitle = Utils.findRequiredViewAsType(source, R.id.txtRetailerNameTitle, "field 'txtRetailerNameTitle'", TextView.class);
    target.txtTotalNoOfInfluencer = Utils.findRequiredViewAsType(source, R.id.txtTotalNoOfInfluencer, "field 'txtTotalNoOfInfluencer'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtVisit = Utils.findRequiredViewAsType(source, R.id.txtVisit, "field 'txtVisit'", TextView.class);
    target.txtRemaining = Utils.findRequiredViewAsType(source, R.id.txtRemaining, "field 'txtRemaining'", TextView.class);
    target.circleLayout = Utils.findRequiredViewAsType(source, R.id.circleLayout, "field 'circleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BeatPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.tvRetailerName = null;
    target.txtRetailerNameTitle = null;
    target.txtTotalNoOfInfluencer = null;
    target.txtTitle = null;
    target.txtVisit = null;
    target.txtRemaining = null;
    target.circleLayout = null;
  }
}
