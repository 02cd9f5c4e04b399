/*
 * Looks up the tab bar and the fragment container by id in the inflated layout and stores them in
 * SecondaryOrdersAndSalesFragment's fields. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class SecondaryOrdersAndSalesFragment_ViewBinding implements Unbinder {
  private SecondaryOrdersAndSalesFragment target;

  @UiThread
  public SecondaryOrdersAndSalesFragment_ViewBinding(SecondaryOrdersAndSalesFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must provide both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondaryOrdersAndSalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
  }
}
