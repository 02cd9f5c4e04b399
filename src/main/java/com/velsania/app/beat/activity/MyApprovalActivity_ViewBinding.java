/*
 * Attaches MyApprovalActivity's menuList grid to the view with that ID in the activity's layout
 * and sets it back to null on unbind. The lookup throws if the view is missing, so binding must
 * happen after the content view is set.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class MyApprovalActivity_ViewBinding implements Unbinder {
  private MyApprovalActivity target;

  @UiThread
  public MyApprovalActivity_ViewBinding(MyApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApprovalActivity_ViewBinding(MyApprovalActivity target, View source) {
    this.target = target;

    target.menuList = Utils.findRequiredViewAsType(source, R.id.menuList, "field 'menuList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApprovalActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuList = null;
  }
}
