/*
 * Resolves the four required views of an MLPItemViewHolder from its item view, assigns them, and
 * releases them in unbind. ButterKnife.bind in the holder's constructor creates this object, so a
 * layout missing any id throws at construction rather than later at display time.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class MLPItemViewHolder_ViewBinding implements Unbinder {
  private MLPItemViewHolder target;

  @UiThread
  public MLPItemViewHolder_ViewBinding(MLPItemViewHolder target, View source) {
    this.target = target;

    target.tvRetailerName = Utils.findRequiredViewAsType(source, R.id.tvRetailerName, "field 'tvRetailerName'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtVisit = Utils.findRequiredViewAsType(source, R.id.txtVisit, "field 'txtVisit'", TextView.class);
    // The card must be a support CardView; any other view class with the id product_card_view
    // fails the type check.
    target.productCardView = Utils.findRequiredViewAsType(source, R.id.product_card_view, "field 'productCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MLPItemViewHolder target = this.target;
    // Nulling target first means unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRetailerName = null;
    target.txtTitle = null;
    target.txtVisit = null;
    target.productCardView = null;
  }
}
