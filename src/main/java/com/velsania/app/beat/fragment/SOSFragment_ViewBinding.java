/*
 * Wires SOSFragment to the views of its inflated layout. The constructor looks up five views by id
 * into the fragment's fields and routes clicks on the send button to onClick through a debouncing
 * listener. unbind clears those fields and the listener, and works only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class SOSFragment_ViewBinding implements Unbinder {
  private SOSFragment target;

  /**
   * Keeps the send button view so unbind can remove the click listener from it.
   */
  private View view2131297562;

  @UiThread
  public SOSFragment_ViewBinding(final SOSFragment target, View source) {
    this.target = target;

    View view;
    target.sosContainer = Utils.findRequiredViewAsType(source, R.id.sos_container, "field 'sosContainer'", LinearLayout.class);
    target.sosWhatsappEditView = Utils.findRequiredViewAsType(source, R.id.sos_whatsapp_edit_view, "field 'sosWhatsappEditView'", EditText.class);
    // The send button is looked up as a plain View first because it serves both as the typed field
    // and as the host of the listener.
    view = Utils.findRequiredView(source, R.id.sos_send_button, "field 'sosSendButton' and method 'onClick'");
    target.sosSendButton = Utils.castView(view, R.id.sos_send_button, "field 'sosSendButton'", FloatingActionButton.class);
    view2131297562 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.sosBoxContainer = Utils.findRequiredViewAsType(source, R.id.sos_box_container, "field 'sosBoxContainer'", RelativeLayout.class);
    target.sosScrollView = Utils.findRequiredViewAsType(source, R.id.sos_scroll_view, "field 'sosScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SOSFragment target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sosContainer = null;
    target.sosWhatsappEditView = null;
    target.sosSendButton = null;
    target.sosBoxContainer = null;
    target.sosScrollView = null;

    // Removing the listener drops the button's reference back to the fragment.
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
  }
}
