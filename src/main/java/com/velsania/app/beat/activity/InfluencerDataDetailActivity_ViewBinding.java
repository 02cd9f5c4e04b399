/*
 * Binds InfluencerDataDetailActivity's view fields to views found under a root view and attaches
 * click listeners that call the activity's onViewClicked methods. Construction performs all
 * lookups in one pass and fails at the first missing or mistyped view. Six clickable views are
 * also held here so their listeners can be removed. unbind reverses the binding by nulling every
 * field on the activity and clearing those listeners, and it must not be called twice.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class InfluencerDataDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run, which makes a second unbind throw
   * IllegalStateException.
   */
  private InfluencerDataDetailActivity target;

  /**
   * Holds the R.id.chart view only for unbind; the next five View fields likewise hold the
   * notification, message, chatting, btnStatement and sync views.
   */
  private View view2131296514;

  private View view2131297278;

  private View view2131297225;

  private View view2131296515;

  private View view2131296460;

  private View view2131297629;

  /**
   * Looks views up from the window's decor view, so the activity's content has to be set before
   * this is constructed.
   */
  public InfluencerDataDetailActivity_ViewBinding(InfluencerDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Captured by every listener below, which is why target is declared final.
   */
  public InfluencerDataDetailActivity_ViewBinding(final InfluencerDataDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws with the field named in the message, so
    // every field below is non-null once the constructor returns.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.txtRemarkTitle = Utils.findRequiredViewAsType(source, R.id.txtRemarkTitle, "field 'txtRemarkTitle'", TextView.class);
    // txtAddress is read from the view with id txtPincode, not from an id matching the field name.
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
    // Fetched as a plain View so the same object serves as the field value and as the click target
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.chart, "field 'chart' and method 'onViewClicked'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", ImageButton.class);
    view2131296514 = view;
    // The debouncing listener ignores a click delivered while a previous one is still being
    // dispatched, so rapid repeat taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners that pass p0 go through this single handler, which must branch on the
        // view it receives.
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
    // In this activity btnStatement is a Button, so the layout must provide a Button under this id
    // or the cast throws.
    target.btnStatement = Utils.castView(view, R.id.btnStatement, "field 'btnStatement'", Button.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Invokes the overload without parameters, so this handler cannot inspect which view was
        // clicked.
        target.onViewClicked();
      }
    });
    // Field only, with no listener from this binding; a Button is required here.
    target.btnRedemptionRequest = Utils.findRequiredViewAsType(source, R.id.btnRedemptionRequest, "field 'btnRedemptionRequest'", Button.class);
    target.tvgarage = Utils.findRequiredViewAsType(source, R.id.tvgarage, "field 'tvgarage'", TextView.class);
    target.fabScanCode = Utils.findRequiredViewAsType(source, R.id.fabScanCode, "field 'fabScanCode'", FloatingActionButton.class);
    // Required to be a TextView in this layout.
    target.textViewCPopup = Utils.findRequiredViewAsType(source, R.id.textViewCPopup, "field 'textViewCPopup'", TextView.class);
    // The sync view has no matching field, only a listener; it is stored solely so unbind can
    // clear that listener.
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
    // The local copy lets the fields be nulled after this.target is cleared, so a repeated or
    // concurrent-looking second call fails fast instead of half-running.
    InfluencerDataDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these fields give a NullPointerException if the activity reads them, so unbind
    // belongs where the views are no longer used.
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

    // Each listener holds the activity through its captured target, so clearing it removes the
    // path from the view back to the activity.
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
