/*
 * Binds the activity's search field and list view by resource id and clears them again on unbind.
 * The one-argument constructor looks the views up under the window's decor view, while the
 * two-argument form searches any given root view.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class SearchPartCodeActivity_ViewBinding implements Unbinder {
  private SearchPartCodeActivity target;

  public SearchPartCodeActivity_ViewBinding(SearchPartCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchPartCodeActivity_ViewBinding(SearchPartCodeActivity target, View source) {
    this.target = target;

    target.edit_searchtext = Utils.findRequiredViewAsType(source, R.id.edit_searchtext, "field 'edit_searchtext'", EditText.class);
    target.list_names = Utils.findRequiredViewAsType(source, R.id.list_names, "field 'list_names'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchPartCodeActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_searchtext = null;
    target.list_names = null;
  }
}
