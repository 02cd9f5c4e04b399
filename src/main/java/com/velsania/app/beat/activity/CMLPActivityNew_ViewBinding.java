/*
 * Looks up the tab strip, pager and toolbar of the CMLPActivityNew layout by id and stores them in
 * the activity's fields, throwing if any view is missing or is of another class; unbind nulls them
 * again and refuses a second call.
 */
package com.velsania.app.beat.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class CMLPActivityNew_ViewBinding implements Unbinder {
  private CMLPActivityNew target;

  public CMLPActivityNew_ViewBinding(CMLPActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public CMLPActivityNew_ViewBinding(CMLPActivityNew target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * No listeners were installed, so unbinding only clears the three fields.
   */
  @Override
  public void unbind() {
    CMLPActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
