/*
 * Binds the dialog's tab strip and pager by id and fails at once if either is missing. unbind
 * clears both fields and throws if called a second time.
 */
package com.velsania.app.beat.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class DialogFragment_ViewBinding implements Unbinder {
  private DialogFragment target;

  public DialogFragment_ViewBinding(DialogFragment target, View source) {
    this.target = target;

    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.viewpagerStatement = Utils.findRequiredViewAsType(source, R.id.viewpagerStatement, "field 'viewpagerStatement'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DialogFragment target = this.target;
    // A null target means unbind has already run, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.viewpagerStatement = null;
  }
}
