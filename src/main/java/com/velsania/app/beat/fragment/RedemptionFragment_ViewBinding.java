/*
 * Connects RedemptionFragment's date field to the TextView with id date in the source view,
 * throwing if that view is missing or of another type. unbind nulls the field again, and a second
 * unbind throws.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class RedemptionFragment_ViewBinding implements Unbinder {
  private RedemptionFragment target;

  @UiThread
  public RedemptionFragment_ViewBinding(RedemptionFragment target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedemptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
