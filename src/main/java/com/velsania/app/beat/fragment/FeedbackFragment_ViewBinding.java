/*
 * Connects a FeedbackFragment to views inside an inflated layout. The constructor looks up each
 * required view by id, checks its type and stores it in the fragment's fields. It also hooks the
 * send button's clicks to the fragment's onClick through a debouncing listener. unbind reverses
 * all of this, clearing the fields and the listener, and may run only once per binding.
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

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Keeps the send button so unbind can still detach its click listener after the fragment's own
   * field has been cleared.
   */
  private View view2131296843;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.feedbackContainer = Utils.findRequiredViewAsType(source, R.id.feedback_container, "field 'feedbackContainer'", LinearLayout.class);
    target.feedbackWhatsappEditView = Utils.findRequiredViewAsType(source, R.id.feedback_whatsapp_edit_view, "field 'feedbackWhatsappEditView'", EditText.class);
    // Fetched as a plain View first because it serves both the field and the click handler;
    // castView then checks that it is a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.feedback_send_button, "field 'feedbackSendButton' and method 'onClick'");
    target.feedbackSendButton = Utils.castView(view, R.id.feedback_send_button, "field 'feedbackSendButton'", FloatingActionButton.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.feedbackBoxContainer = Utils.findRequiredViewAsType(source, R.id.feedback_box_container, "field 'feedbackBoxContainer'", RelativeLayout.class);
    target.feedbackScrollView = Utils.findRequiredViewAsType(source, R.id.feedback_scroll_view, "field 'feedbackScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackContainer = null;
    target.feedbackWhatsappEditView = null;
    target.feedbackSendButton = null;
    target.feedbackBoxContainer = null;
    target.feedbackScrollView = null;

    view2131296843.setOnClickListener(null);
    view2131296843 = null;
  }
}
