/*
 * Looks up the five views of an EarningPointViewHolder row by id and clears them on unbind. Every
 * lookup is required, so construction throws unless the row layout contains all five ids with
 * matching types.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class EarningPointViewHolder_ViewBinding implements Unbinder {
  private EarningPointViewHolder target;

  public EarningPointViewHolder_ViewBinding(EarningPointViewHolder target, View source) {
    this.target = target;

    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.tvLoyaltyStatementPoints = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyStatementPoints, "field 'tvLoyaltyStatementPoints'", TextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layoutDate, "field 'layoutDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EarningPointViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind call throws above instead of nulling the fields
    // twice.
    this.target = null;

    target.dateTxt = null;
    target.name = null;
    target.qty = null;
    target.tvLoyaltyStatementPoints = null;
    target.layoutDate = null;
  }
}
