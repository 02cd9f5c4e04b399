/*
 * Binds FormsActivity's save button and fragment container, and routes save clicks to its onClick.
 * The button view is kept in surveyBtnSaveView so unbind can detach the listener as well as null
 * the fields.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class FormsActivity_ViewBinding implements Unbinder {
  private FormsActivity target;

  private View surveyBtnSaveView;

  @UiThread
  public FormsActivity_ViewBinding(FormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormsActivity_ViewBinding(final FormsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.survey_btn_save, "field 'surveyBtnSave' and method 'onClick'");
    target.surveyBtnSave = Utils.castView(view, R.id.survey_btn_save, "field 'surveyBtnSave'", Button.class);
    surveyBtnSaveView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so rapid taps produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.yourPlaceholder = Utils.findRequiredViewAsType(source, R.id.your_placeholder, "field 'yourPlaceholder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surveyBtnSave = null;
    target.yourPlaceholder = null;

    // Detaching the listener drops its reference to the activity.
    surveyBtnSaveView.setOnClickListener(null);
    surveyBtnSaveView = null;
  }
}
