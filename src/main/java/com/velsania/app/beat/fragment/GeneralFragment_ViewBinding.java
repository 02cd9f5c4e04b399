/*
 * Looks up the five views of a GeneralFragment layout by id and assigns them to its fields, then
 * clears those fields on unbind.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class GeneralFragment_ViewBinding implements Unbinder {
  private GeneralFragment target;

  @UiThread
  public GeneralFragment_ViewBinding(GeneralFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // keep these ids and types.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.whatsappEditView = Utils.findRequiredViewAsType(source, R.id.whatsapp_edit_view, "field 'whatsappEditView'", EditText.class);
    target.boxContainer = Utils.findRequiredViewAsType(source, R.id.box_container, "field 'boxContainer'", RelativeLayout.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", FloatingActionButton.class);
    target.genScrollView = Utils.findRequiredViewAsType(source, R.id.gen_scrollView, "field 'genScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a destroyed layout.
    target.mContainer = null;
    target.whatsappEditView = null;
    target.boxContainer = null;
    target.sendButton = null;
    target.genScrollView = null;
  }
}
