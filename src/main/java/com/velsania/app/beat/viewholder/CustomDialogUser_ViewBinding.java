/*
 * Binds CustomDialogUser's widget fields to views found under a root view. Clicks on the three
 * radio buttons, submit, cancel and the user text are all routed to the dialog's onClick. Each
 * clickable view is kept in its own field so that unbind can detach its listener; the other views
 * are only looked up. The one-argument constructor uses the dialog window's decor view as the
 * root, so the dialog's content must already be set. unbind nulls the target fields, removes the
 * six listeners and may run only once.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.velsania.app.beat.R;
import com.velsania.app.beat.utility.CustomFontForText;

public class CustomDialogUser_ViewBinding implements Unbinder {
  private CustomDialogUser target;

  /**
   * These six fields exist only so that unbind can remove the click listener set on each view.
   */
  private View rdoBtnDayView;
  private View rdoBtnWeekView;
  private View rdoBtnMonthView;
  private View submitView;
  private View cancelView;
  private View userView;

  public CustomDialogUser_ViewBinding(CustomDialogUser target) {
    // The decor view covers the whole dialog window, so the lookups see the layout passed to
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialogUser_ViewBinding(final CustomDialogUser target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws with the quoted description, which for clickable
    // views also names onClick.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", CustomFontForText.class);
    // findRequiredView returns a plain View, which can take a listener and be saved for unbind.
    // castView then checks the type for the typed field.
    view = Utils.findRequiredView(source, R.id.rdoBtnDay, "field 'rdoBtnDay' and method 'onClick'");
    target.rdoBtnDay = Utils.castView(view, R.id.rdoBtnDay, "field 'rdoBtnDay'", RadioButton.class);
    rdoBtnDayView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so one quick double press does not run
    // onClick twice. Each listener passes the clicked view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdoBtnWeek, "field 'rdoBtnWeek' and method 'onClick'");
    target.rdoBtnWeek = Utils.castView(view, R.id.rdoBtnWeek, "field 'rdoBtnWeek'", RadioButton.class);
    rdoBtnWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdoBtnMonth, "field 'rdoBtnMonth' and method 'onClick'");
    target.rdoBtnMonth = Utils.castView(view, R.id.rdoBtnMonth, "field 'rdoBtnMonth'", RadioButton.class);
    rdoBtnMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // filter and spnLocation get no listener here; the dialog sets the spinner's selection
    // callback itself.
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", RadioGroup.class);
    target.spnLocation = Utils.findRequiredViewAsType(source, R.id.spnLocation, "field 'spnLocation'", MultiSpinnerSearch.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user, "field 'user' and method 'onClick'");
    target.user = Utils.castView(view, R.id.user, "field 'user'", TextView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dropdown = Utils.findRequiredViewAsType(source, R.id.dropdown, "field 'dropdown'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomDialogUser target = this.target;
    // Guards against a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.rdoBtnDay = null;
    target.rdoBtnWeek = null;
    target.rdoBtnMonth = null;
    target.filter = null;
    target.spnLocation = null;
    target.submit = null;
    target.cancel = null;
    target.user = null;
    target.dropdown = null;
    target.close = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listeners, which capture target.
    rdoBtnDayView.setOnClickListener(null);
    rdoBtnDayView = null;
    rdoBtnWeekView.setOnClickListener(null);
    rdoBtnWeekView = null;
    rdoBtnMonthView.setOnClickListener(null);
    rdoBtnMonthView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
