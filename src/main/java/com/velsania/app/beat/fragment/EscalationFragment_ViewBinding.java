/*
 * Connects EscalationFragment's view fields to the inflated layout and routes the send button's
 * clicks to the fragment's onClick method. The constructor looks up each view by id and assigns it
 * to the fragment. unbind clears those fields and the click listener, and can run only once.
 */
package com.velsania.app.beat.fragment;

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

public class EscalationFragment_ViewBinding implements Unbinder {
  private EscalationFragment target;

  private View escalationSendButtonView;

  public EscalationFragment_ViewBinding(final EscalationFragment target, View source) {
    this.target = target;

    View view;
    target.escalationContainer = Utils.findRequiredViewAsType(source, R.id.escalation_container, "field 'escalationContainer'", LinearLayout.class);
    target.escalationWhatsappEditView = Utils.findRequiredViewAsType(source, R.id.escalation_whatsapp_edit_view, "field 'escalationWhatsappEditView'", EditText.class);
    // Looked up as a plain View first so the same reference can be kept for removing its click
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.escalation_send_button, "field 'escalationSendButton' and method 'onClick'");
    target.escalationSendButton = Utils.castView(view, R.id.escalation_send_button, "field 'escalationSendButton'", FloatingActionButton.class);
    escalationSendButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which reduces duplicate sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.escalationBoxContainer = Utils.findRequiredViewAsType(source, R.id.escalation_box_container, "field 'escalationBoxContainer'", RelativeLayout.class);
    target.escalationScrollView = Utils.findRequiredViewAsType(source, R.id.escalation_scroll_view, "field 'escalationScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    EscalationFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.escalationContainer = null;
    target.escalationWhatsappEditView = null;
    target.escalationSendButton = null;
    target.escalationBoxContainer = null;
    target.escalationScrollView = null;

    escalationSendButtonView.setOnClickListener(null);
    escalationSendButtonView = null;
  }
}
