/*
 * Looks up the eight views of an influencer row in the given source view, writes them into the
 * public fields of an InfluencerViewHolder, and nulls them again in unbind.
 * ButterKnife.bind(holder, view) finds this class by name and calls its (target, source)
 * constructor.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class InfluencerViewHolder_ViewBinding implements Unbinder {
  private InfluencerViewHolder target;

  @UiThread
  public InfluencerViewHolder_ViewBinding(InfluencerViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. An id missing from source throws IllegalStateException quoting the
    // field name, and a view of the wrong class fails the cast, so no field is left null after
    // construction.
    target.initialChar = Utils.findRequiredViewAsType(source, R.id.initialChar, "field 'initialChar'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.tvLandmark = Utils.findRequiredViewAsType(source, R.id.tvLandmark, "field 'tvLandmark'", TextView.class);
    target.mobileno = Utils.findRequiredViewAsType(source, R.id.mobileno, "field 'mobileno'", TextView.class);
    target.tasklayout = Utils.findRequiredViewAsType(source, R.id.tasklayout, "field 'tasklayout'", LinearLayout.class);
    target.addressCardView = Utils.findRequiredViewAsType(source, R.id.address_cardView, "field 'addressCardView'", CardView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfluencerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.initialChar = null;
    target.name = null;
    target.txtAddress = null;
    target.tvLandmark = null;
    target.mobileno = null;
    target.tasklayout = null;
    target.addressCardView = null;
    target.status = null;
  }
}
