/*
 * Connects the views of the beat plan dashboard layout to fields of BeatplanDashboardActivity and
 * routes their clicks to one of the activity's two handlers, onViewClicked or onClicked. The
 * constructor looks up each view by id under a root view and stores the views the activity keeps
 * as fields. It also installs a debouncing click listener on thirteen views and remembers each of
 * those views in a private field of its own. unbind later uses those private fields to detach
 * every listener and nulls the activity's fields, so it may run only once, after the constructor
 * has completed.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class BeatplanDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views and click callbacks; unbind sets it to null, which is
   * how a second unbind call is detected.
   */
  private BeatplanDashboardActivity target;

  /**
   * Each of the thirteen private view fields keeps one clicked view registered by the constructor,
   * only so unbind can remove its listener; nothing else in this class reads them.
   */
  private View view2131296995;

  private View view2131296745;

  private View view2131296370;

  private View view2131297240;

  private View view2131296371;

  private View view2131297475;

  private View view2131297450;

  private View view2131296260;

  private View view2131296514;

  private View view2131297278;

  private View view2131297225;

  private View view2131296515;

  private View view2131297629;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be in
   * its window, or the first required lookup below throws.
   */
  public BeatplanDashboardActivity_ViewBinding(BeatplanDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in source order. The first id that is missing from source, or that is bound to a
   * view of the wrong class, makes the Utils call throw; fields assigned before it stay set and no
   * unbinder is returned. target is final because the anonymous listeners capture it.
   */
  public BeatplanDashboardActivity_ViewBinding(final BeatplanDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message if the lookup fails. The view is
    // found once and then cast, so the same instance is stored in the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.influencer, "field 'influencer' and method 'onViewClicked'");
    target.influencer = Utils.castView(view, R.id.influencer, "field 'influencer'", LinearLayout.class);
    view2131296995 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it resets, which keeps
    // a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight views wired to onViewClicked share this handler and pass the clicked View,
        // which is the only thing that distinguishes them inside it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enroll_influencer, "field 'enrollInfluencer' and method 'onViewClicked'");
    target.enrollInfluencer = Utils.castView(view, R.id.enroll_influencer, "field 'enrollInfluencer'", LinearLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // firstLin, secondLin, mainLinearLayout and dashboard are only looked up and cast; they get no
    // listener and therefore no private view field.
    target.firstLin = Utils.findRequiredViewAsType(source, R.id.first_lin, "field 'firstLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.beat_plan, "field 'beatPlan' and method 'onViewClicked'");
    target.beatPlan = Utils.castView(view, R.id.beat_plan, "field 'beatPlan'", LinearLayout.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mlp_item, "field 'mlpItem' and method 'onViewClicked'");
    target.mlpItem = Utils.castView(view, R.id.mlp_item, "field 'mlpItem'", LinearLayout.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.secondLin = Utils.findRequiredViewAsType(source, R.id.second_lin, "field 'secondLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.beat_plan_notification, "field 'beat_plan_notification' and method 'onViewClicked'");
    target.beat_plan_notification = Utils.castView(view, R.id.beat_plan_notification, "field 'beat_plan_notification'", LinearLayout.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward, "field 'reward' and method 'onViewClicked'");
    target.reward = Utils.castView(view, R.id.reward, "field 'reward'", LinearLayout.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayout.class);
    target.dashboard = Utils.findRequiredViewAsType(source, R.id.dashboard, "field 'dashboard'", RelativeLayout.class);
    // redemption and CMLPTile must exist in the layout but are kept in no activity field; they
    // only forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.redemption, "method 'onViewClicked'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.CMLPTile, "method 'onViewClicked'");
    view2131296260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // chart, notification, message, chatting and sync form a second group of five that is routed
    // to onClicked instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.chart, "method 'onClicked'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "method 'onClicked'");
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClicked'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatting, "method 'onClicked'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync, "method 'onClicked'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  /**
   * Must be called at most once: this.target is cleared first, so a repeat call finds null and
   * throws.
   */
  @Override
  public void unbind() {
    BeatplanDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these ten fields lets the activity drop its references to the layout's views.
    target.influencer = null;
    target.enrollInfluencer = null;
    target.firstLin = null;
    target.beatPlan = null;
    target.mlpItem = null;
    target.secondLin = null;
    target.beat_plan_notification = null;
    target.reward = null;
    target.mainLinearLayout = null;
    target.dashboard = null;

    // Removing each listener breaks the chain from the view through the anonymous listener to the
    // captured activity. These fields are non-null here because the constructor either set all
    // thirteen or threw.
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131296260.setOnClickListener(null);
    view2131296260 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
