/*
 * Looks up the three required views of an ItemPartViewHolder in the source view, assigns them to
 * its fields, and reverses this in unbind. The holder's ButterKnife.bind call creates this
 * binding.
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

public class ItemPartViewHolder_ViewBinding implements Unbinder {
  private ItemPartViewHolder target;

  @UiThread
  public ItemPartViewHolder_ViewBinding(ItemPartViewHolder target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException quoting 'field partItemcode', so the row layout
    // must define all three ids.
    target.partItemcode = Utils.findRequiredViewAsType(source, R.id.partItemcode, "field 'partItemcode'", TextView.class);
    target.partItemDesc = Utils.findRequiredViewAsType(source, R.id.partItemDesc, "field 'partItemDesc'", TextView.class);
    target.ParentListLayout = Utils.findRequiredViewAsType(source, R.id.ParentListLayout, "field 'ParentListLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPartViewHolder target = this.target;
    // Throws when unbind runs a second time, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partItemcode = null;
    target.partItemDesc = null;
    target.ParentListLayout = null;
  }
}
