/*
 * Binds InfluencerDataDetailActivityNew's view fields to views in its layout and routes clicks on
 * six views to the activity's onViewClicked handlers. The constructor looks up every view once
 * from a root view. It writes each view into a field of the target and keeps the six clickable
 * views in private fields of its own. unbind then nulls the target's fields and detaches those
 * listeners. It may run only once, because the first call clears the target reference and a second
 * call throws.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class InfluencerDataDetailActivityNew_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private InfluencerDataDetailActivityNew target;

  /**
   * Kept only so unbind can remove the listener set on the R.id.chart view; the other five View
   * fields do the same for notification, message, chatting, btnStatement and sync.
   */
  private View view2131296514;

  private View view2131297278;

  private View view2131297225;

  private View view2131296515;

  private View view2131296460;

  private View view2131297629;

  /**
   * Uses the window's decor view as the lookup root, so every id must resolve somewhere in the
   * activity's window; the content must already be in place when this runs, or the first lookup
   * throws.
   */
  public InfluencerDataDetailActivityNew_ViewBinding(InfluencerDataDetailActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls back into it.
   */
  public InfluencerDataDetailActivityNew_ViewBinding(final InfluencerDataDetailActivityNew target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing under source or the view is not of the given
    // class, naming the field in the message, so construction never finishes with a field left
    // null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.txtRemarkTitle = Utils.findRequiredViewAsType(source, R.id.txtRemarkTitle, "field 'txtRemarkTitle'", TextView.class);
    // The txtAddress field is filled from the view with id txtPincode, so searching the layout for
    // a txtAddress id finds nothing.
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtPincode, "field 'txtAddress'", TextView.class);
    target.txtLastDate = Utils.findRequiredViewAsType(source, R.id.txtLastDate, "field 'txtLastDate'", TextView.class);
    target.txtVisitDate = Utils.findRequiredViewAsType(source, R.id.txtVisitDate, "field 'txtVisitDate'", TextView.class);
    target.mobileImgForList = Utils.findRequiredViewAsType(source, R.id.mobileImgForList, "field 'mobileImgForList'", ImageView.class);
    target.mobileno = Utils.findRequiredViewAsType(source, R.id.mobileno, "field 'mobileno'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txtTotalAmount'", TextView.class);
    target.txt_lock_points = Utils.findRequiredViewAsType(source, R.id.txt_lock_points, "field 'txt_lock_points'", TextView.class);
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", LinearLayout.class);
    target.ptEarn = Utils.findRequiredViewAsType(source, R.id.pt_earn, "field 'ptEarn'", TextView.class);
    target.ptRedump = Utils.findRequiredViewAsType(source, R.id.pt_redump, "field 'ptRedump'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.headerLayoutForDetail = Utils.findRequiredViewAsType(source, R.id.headerLayoutForDetail, "field 'headerLayoutForDetail'", RelativeLayout.class);
    target.recycleTableViewForDetail = Utils.findRequiredViewAsType(source, R.id.recycleTableViewForDetail, "field 'recycleTableViewForDetail'", RecyclerView.class);
    target.tvAcountNo = Utils.findRequiredViewAsType(source, R.id.tvAcountNo, "field 'tvAcountNo'", TextView.class);
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottomBarLayout, "field 'bottomBarLayout'", LinearLayout.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    // Views that are both fields and click targets are fetched untyped, cast for the field, then
    // kept in a View field; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.chart, "field 'chart' and method 'onViewClicked'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", ImageButton.class);
    view2131296514 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click through this
    // listener class is still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The chart, notification, message, chatting and sync views share this one handler, which
        // has to tell them apart from the view it is passed, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "field 'notification' and method 'onViewClicked'");
    target.notification = Utils.castView(view, R.id.notification, "field 'notification'", ImageButton.class);
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageButton.class);
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatting, "field 'chatting' and method 'onViewClicked'");
    target.chatting = Utils.castView(view, R.id.chatting, "field 'chatting'", ImageButton.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStatement, "field 'btnStatement' and method 'onViewClicked'");
    // Here btnStatement must be an ImageView in the layout; castView throws if the view has
    // another type.
    target.btnStatement = Utils.castView(view, R.id.btnStatement, "field 'btnStatement'", ImageView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, so the statement click is handled without
        // access to the clicked view.
        target.onViewClicked();
      }
    });
    // Bound as a field only; no listener is attached here, so any click handling for it has to be
    // set up by the activity itself.
    target.btnRedemptionRequest = Utils.findRequiredViewAsType(source, R.id.btnRedemptionRequest, "field 'btnRedemptionRequest'", ImageView.class);
    target.tvgarage = Utils.findRequiredViewAsType(source, R.id.tvgarage, "field 'tvgarage'", TextView.class);
    target.fabScanCode = Utils.findRequiredViewAsType(source, R.id.fabScanCode, "field 'fabScanCode'", FloatingActionButton.class);
    // Bound as an ImageView, so the layout must supply an image view under this id.
    target.textViewCPopup = Utils.findRequiredViewAsType(source, R.id.textViewCPopup, "field 'textViewCPopup'", ImageView.class);
    // sync gets a listener but no field on the activity; the view is kept here only so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.sync, "method 'onViewClicked'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the nulling below still reaches the
    // activity while any later call sees null and throws.
    InfluencerDataDetailActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of the bound views from the activity gives a
    // NullPointerException, so the activity must not touch them once unbound.
    target.tvName = null;
    target.txtTitle = null;
    target.txtLocation = null;
    target.txtRemarkTitle = null;
    target.txtAddress = null;
    target.txtLastDate = null;
    target.txtVisitDate = null;
    target.mobileImgForList = null;
    target.mobileno = null;
    target.layoutMain = null;
    target.cardView = null;
    target.txtTotalAmount = null;
    target.txt_lock_points = null;
    target.totalLayout = null;
    target.ptEarn = null;
    target.ptRedump = null;
    target.line1 = null;
    target.headerLayoutForDetail = null;
    target.recycleTableViewForDetail = null;
    target.tvAcountNo = null;
    target.bottomBarLayout = null;
    target.rel1 = null;
    target.chart = null;
    target.notification = null;
    target.message = null;
    target.chatting = null;
    target.btnStatement = null;
    target.btnRedemptionRequest = null;
    target.tvgarage = null;
    target.fabScanCode = null;
    target.textViewCPopup = null;

    // Clearing each listener drops the view's link to the anonymous listener, which holds the
    // activity; nulling the field then drops this binding's link to the view.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
