/*
 * Binds the three BeatPlanDigit fields and clears them again on unbind.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class BeatPlanDigit_ViewBinding implements Unbinder {
  private BeatPlanDigit target;

  @UiThread
  public BeatPlanDigit_ViewBinding(BeatPlanDigit target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a wrong view type throws IllegalStateException
    // naming the field, so the layout must contain all three views.
    target.txtDigit = Utils.findRequiredViewAsType(source, R.id.txtDigit, "field 'txtDigit'", TextView.class);
    target.txtInfluencerCount = Utils.findRequiredViewAsType(source, R.id.txtInfluencerCount, "field 'txtInfluencerCount'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatPlanDigit target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDigit = null;
    target.txtInfluencerCount = null;
    target.linearLayout = null;
  }
}
