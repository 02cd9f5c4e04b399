/*
 * Connects AddLeadSourceActivity's search box, list and add-new button to its fields and sends
 * add-button clicks to its onClick. unbind nulls those fields and detaches the listener, and it
 * may run only once.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class AddLeadSourceActivity_ViewBinding implements Unbinder {
  private AddLeadSourceActivity target;

  private View view2131296402;

  public AddLeadSourceActivity_ViewBinding(AddLeadSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLeadSourceActivity_ViewBinding(final AddLeadSourceActivity target, View source) {
    this.target = target;

    View view;
    target.edt_source_search_name = Utils.findRequiredViewAsType(source, R.id.edit_leadsource_searchtext, "field 'edt_source_search_name'", EditText.class);
    target.list_leadSourceName = Utils.findRequiredViewAsType(source, R.id.list_leadsource_names, "field 'list_leadSourceName'", ListView.class);
    // Looked up once as a plain view because the same view feeds both the field and the click
    // listener; castView then throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btnAddNewSource, "field 'btnAddNewSource' and method 'onClick'");
    target.btnAddNewSource = Utils.castView(view, R.id.btnAddNewSource, "field 'btnAddNewSource'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onClick applies its own one-second check after this debounce.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddLeadSourceActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_source_search_name = null;
    target.list_leadSourceName = null;
    target.btnAddNewSource = null;

    // Removing the listener drops the button's reference to the activity.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
