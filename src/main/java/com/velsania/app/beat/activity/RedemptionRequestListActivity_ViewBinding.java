/*
 * Looks up the redemption request list screen's views by id, stores them in the activity's fields
 * and sends taps on the floating action button to the activity's onViewClicked(). The constructor
 * does all the binding up front. Utils.findRequiredViewAsType fails if a view is missing or has
 * the wrong type. unbind reverses the work by nulling every field and detaching the click
 * listener, and it can succeed only once per binding.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class RedemptionRequestListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings as already cleared, which is what the guard in unbind
   * checks.
   */
  private RedemptionRequestListActivity target;

  /**
   * Keeps the button that received the click listener, because unbind still needs it after the
   * activity's fields have been nulled.
   */
  private View view2131296835;

  public RedemptionRequestListActivity_ViewBinding(RedemptionRequestListActivity target) {
    // With no explicit root the lookup runs over the window's decor view, so this only works after
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public RedemptionRequestListActivity_ViewBinding(final RedemptionRequestListActivity target,
      View source) {
    this.target = target;

    View view;
    target.idTitle = Utils.findRequiredViewAsType(source, R.id.idTitle, "field 'idTitle'", TextView.class);
    target.txtPassbook = Utils.findRequiredViewAsType(source, R.id.txtPassbook, "field 'txtPassbook'", TextView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.nameTitle, "field 'nameTitle'", TextView.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tvTotalPoint, "field 'tvTotalPoint'", TextView.class);
    // The field and the id differ: tvRedeemablePts is filled from the tvActualRedeemablePts view.
    target.tvRedeemablePts = Utils.findRequiredViewAsType(source, R.id.tvActualRedeemablePts, "field 'tvRedeemablePts'", TextView.class);
    target.tvLockedPts = Utils.findRequiredViewAsType(source, R.id.tvLockedPts, "field 'tvLockedPts'", TextView.class);
    target.requestRedemptionRecycleview = Utils.findRequiredViewAsType(source, R.id.requestRedemptionRecycleview, "field 'requestRedemptionRecycleview'", RecyclerView.class);
    // Found as a plain View first because the same view serves both the field and the listener;
    // the typed cast happens separately next.
    view = Utils.findRequiredView(source, R.id.fabAddRedemptionRequest, "field 'fabAddRedemptionRequest' and method 'onViewClicked'");
    target.fabAddRedemptionRequest = Utils.castView(view, R.id.fabAddRedemptionRequest, "field 'fabAddRedemptionRequest'", FloatingActionButton.class);
    view2131296835 = view;
    // ButterKnife's debouncing listener turns rapid repeated taps into a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtRedemptionRequestName = Utils.findRequiredViewAsType(source, R.id.txtRedemptionRequestName, "field 'txtRedemptionRequestName'", TextView.class);
    target.mobileImgForList = Utils.findRequiredViewAsType(source, R.id.mobileImgForList, "field 'mobileImgForList'", ImageView.class);
    target.txtRedemptionRequestmobileno = Utils.findRequiredViewAsType(source, R.id.txtRedemptionRequestmobileno, "field 'txtRedemptionRequestmobileno'", TextView.class);
  }

  @Override
  public void unbind() {
    RedemptionRequestListActivity target = this.target;
    // A second unbind fails loudly instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTitle = null;
    target.txtPassbook = null;
    target.nameTitle = null;
    target.tvTotalPoint = null;
    target.tvRedeemablePts = null;
    target.tvLockedPts = null;
    target.requestRedemptionRecycleview = null;
    target.fabAddRedemptionRequest = null;
    target.txtRedemptionRequestName = null;
    target.mobileImgForList = null;
    target.txtRedemptionRequestmobileno = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // view no longer holds it.
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
  }
}
