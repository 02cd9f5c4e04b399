/*
 * Binds MlpItemActivity's list, refresh layout, radio and layout fields and routes clicks on the
 * allPart, focus and model views to its onViewClicked. It keeps its own references to those three
 * clickable views so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class MlpItemActivity_ViewBinding implements Unbinder {
  private MlpItemActivity target;

  /**
   * Held only so that unbind can remove the click listeners; focus and model have no matching
   * field in the activity.
   */
  private View allPartView;

  private View focusView;

  private View modelView;

  @UiThread
  public MlpItemActivity_ViewBinding(MlpItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MlpItemActivity_ViewBinding(final MlpItemActivity target, View source) {
    this.target = target;

    target.mlpRecyclerView = Utils.findRequiredViewAsType(source, R.id.mlpRecyclerView, "field 'mlpRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // allPart is both a field and a click source, so the view is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.allPart, "field 'allPart' and method 'onViewClicked'");
    target.allPart = Utils.castView(view, R.id.allPart, "field 'allPart'", RadioButton.class);
    allPartView = view;
    // DebouncingOnClickListener drops repeated clicks arriving close together; onViewClicked adds
    // its own 1000 ms gap on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.radioGrp = Utils.findRequiredViewAsType(source, R.id.radioGrp, "field 'radioGrp'", RadioGroup.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
    target.mlpItemMainLayout = Utils.findRequiredViewAsType(source, R.id.mlp_item_main_layout, "field 'mlpItemMainLayout'", LinearLayout.class);
    // The focus view is looked up only to attach the click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.focus, "method 'onViewClicked'");
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.model, "method 'onViewClicked'");
    modelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MlpItemActivity target = this.target;
    // A second unbind has no target and throws instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlpRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.allPart = null;
    target.radioGrp = null;
    target.filter = null;
    target.mlpItemMainLayout = null;

    // Listeners are removed so that the views no longer call into the activity once the bindings
    // are gone.
    allPartView.setOnClickListener(null);
    allPartView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    modelView.setOnClickListener(null);
    modelView = null;
  }
}
