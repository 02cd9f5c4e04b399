/*
 * Binds SerarchUserActivity's search field and list view by id from a view tree, and clears both
 * in unbind. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType fails when an id is absent or has the wrong type. unbind may run only
 * once.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class SerarchUserActivity_ViewBinding implements Unbinder {
  private SerarchUserActivity target;

  public SerarchUserActivity_ViewBinding(SerarchUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SerarchUserActivity_ViewBinding(SerarchUserActivity target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SerarchUserActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.listView = null;
  }
}
