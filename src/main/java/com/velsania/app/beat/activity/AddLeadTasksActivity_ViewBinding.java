/*
 * Wires an AddLeadTasksActivity to its layout. The constructor looks up each required view by
 * resource id, casts it and stores it in a field of the activity. For eight clickable views it
 * also installs a debouncing click listener that forwards to the activity's onClick. The binding
 * keeps its own references to those eight views so that unbind can later detach their listeners.
 * unbind is meant to run once after construction: it nulls every activity field it set, clears the
 * listeners and throws IllegalStateException on a second call.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;

public class AddLeadTasksActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared to null in unbind, and
   * unbind uses that null to detect a repeated call.
   */
  private AddLeadTasksActivity target;

  /**
   * Each of these eight View fields mirrors a clickable view also stored in the activity. unbind
   * nulls the activity fields first and still needs these references to remove the click
   * listeners.
   */
  private View btnTaskCancelView;

  private View btnSaveTaskView;

  private View imgViewCalenderView;

  private View imgViewTimeView;

  private View imgViewCalenderToDateView;

  private View imgViewTimeToDateView;

  private View imgViewCalenderDueDateView;

  private View imgViewTimeDueDateView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity hierarchy. The
   * content view must already be set, or the required views cannot be found and binding fails.
   */
  public AddLeadTasksActivity_ViewBinding(AddLeadTasksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against the given root. Each findRequiredView call fails with an exception if the id is
   * absent from source, and the message includes the quoted description so the missing field can
   * be identified.
   */
  public AddLeadTasksActivity_ViewBinding(final AddLeadTasksActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable view, so the same instance can be cast into the activity
    // field and also kept in a binding field for unbind.
    View view;
    target.linearLayoutTaskVisitCall = Utils.findRequiredViewAsType(source, R.id.linearLayoutTaskVisitCall, "field 'linearLayoutTaskVisitCall'", LinearLayout.class);
    target.linearLayoutTaskAppointment = Utils.findRequiredViewAsType(source, R.id.linearLayoutTaskAppointment, "field 'linearLayoutTaskAppointment'", LinearLayout.class);
    target.linearLayoutTaskFollowRemainder = Utils.findRequiredViewAsType(source, R.id.linearLayoutTaskFollowRemainder, "field 'linearLayoutTaskFollowRemainder'", LinearLayout.class);
    target.spTaskType = Utils.findRequiredViewAsType(source, R.id.spTaskType, "field 'spTaskType'", AppCompatSpinner.class);
    target.spAppointmentOutCome = Utils.findRequiredViewAsType(source, R.id.spAppointmentOutCome, "field 'spAppointmentOutCome'", AppCompatSpinner.class);
    target.spFollowupOutCome = Utils.findRequiredViewAsType(source, R.id.spFollowupOutCome, "field 'spFollowupOutCome'", AppCompatSpinner.class);
    target.spVisitType = Utils.findRequiredViewAsType(source, R.id.spVisitType, "field 'spVisitType'", AppCompatSpinner.class);
    target.etTaskVisitTitle = Utils.findRequiredViewAsType(source, R.id.etTaskVisitTitle, "field 'etTaskVisitTitle'", EditText.class);
    target.etTaskVisitRemark = Utils.findRequiredViewAsType(source, R.id.etTaskVisitRemark, "field 'etTaskVisitRemark'", EditText.class);
    target.etTaskAppointTitle = Utils.findRequiredViewAsType(source, R.id.etTaskAppointTitle, "field 'etTaskAppointTitle'", EditText.class);
    target.etTaskAppointmentFromDate = Utils.findRequiredViewAsType(source, R.id.etTaskAppointmentFromDate, "field 'etTaskAppointmentFromDate'", EditText.class);
    target.etTaskAppointmentToDate = Utils.findRequiredViewAsType(source, R.id.etTaskAppointmentToDate, "field 'etTaskAppointmentToDate'", EditText.class);
    target.etAppointmentWhere = Utils.findRequiredViewAsType(source, R.id.etAppointmentWhere, "field 'etAppointmentWhere'", EditText.class);
    target.etAppointmentRemark = Utils.findRequiredViewAsType(source, R.id.etAppointmentRemark, "field 'etAppointmentRemark'", EditText.class);
    target.etTaskFollowRemainderTitle = Utils.findRequiredViewAsType(source, R.id.etTaskFollowRemainderTitle, "field 'etTaskFollowRemainderTitle'", EditText.class);
    target.etFollowDueDate = Utils.findRequiredViewAsType(source, R.id.etFollowDueDate, "field 'etFollowDueDate'", EditText.class);
    target.etFollowUpRemark = Utils.findRequiredViewAsType(source, R.id.etFollowUpRemark, "field 'etFollowUpRemark'", EditText.class);
    target.checkboxAppointmentAllDay = Utils.findRequiredViewAsType(source, R.id.checkboxAppointmentAllDay, "field 'checkboxAppointmentAllDay'", CheckBox.class);
    // Clickable views are found untyped first and then cast with castView, which fails with the
    // description if the view is not a Button. The lookup description names both the field and
    // 'onClick', so a missing view reports both bindings.
    view = Utils.findRequiredView(source, R.id.btnTaskCancel, "field 'btnTaskCancel' and method 'onClick'");
    target.btnTaskCancel = Utils.castView(view, R.id.btnTaskCancel, "field 'btnTaskCancel'", Button.class);
    btnTaskCancelView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap on a button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same target.onClick with the clicked view, so that method
        // has to tell the views apart itself, for example by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveTask, "field 'btnSaveTask' and method 'onClick'");
    target.btnSaveTask = Utils.castView(view, R.id.btnSaveTask, "field 'btnSaveTask'", Button.class);
    btnSaveTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linearLayoutTaskButtons = Utils.findRequiredViewAsType(source, R.id.linearLayoutTaskButtons, "field 'linearLayoutTaskButtons'", LinearLayout.class);
    // The six image views from here on follow the same order as the buttons: find, cast into the
    // activity field, keep in a binding field, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.imgViewCalender, "field 'imgViewCalender' and method 'onClick'");
    target.imgViewCalender = Utils.castView(view, R.id.imgViewCalender, "field 'imgViewCalender'", ImageView.class);
    imgViewCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewTime, "field 'imgViewTime' and method 'onClick'");
    target.imgViewTime = Utils.castView(view, R.id.imgViewTime, "field 'imgViewTime'", ImageView.class);
    imgViewTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewCalenderToDate, "field 'imgViewCalenderToDate' and method 'onClick'");
    target.imgViewCalenderToDate = Utils.castView(view, R.id.imgViewCalenderToDate, "field 'imgViewCalenderToDate'", ImageView.class);
    imgViewCalenderToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewTimeToDate, "field 'imgViewTimeToDate' and method 'onClick'");
    target.imgViewTimeToDate = Utils.castView(view, R.id.imgViewTimeToDate, "field 'imgViewTimeToDate'", ImageView.class);
    imgViewTimeToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewCalenderDueDate, "field 'imgViewCalenderDueDate' and method 'onClick'");
    target.imgViewCalenderDueDate = Utils.castView(view, R.id.imgViewCalenderDueDate, "field 'imgViewCalenderDueDate'", ImageView.class);
    imgViewCalenderDueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewTimeDueDate, "field 'imgViewTimeDueDate' and method 'onClick'");
    target.imgViewTimeDueDate = Utils.castView(view, R.id.imgViewTimeDueDate, "field 'imgViewTimeDueDate'", ImageView.class);
    imgViewTimeDueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the field names differ from the resource ids: sp_lead_assignto binds
    // R.id.sp_lead_Task_assignto and layoutAssignTo binds R.id.linearLayoutAssignToTask. Renaming
    // either side has to keep this mapping and the layout in step.
    target.sp_lead_assignto = Utils.findRequiredViewAsType(source, R.id.sp_lead_Task_assignto, "field 'sp_lead_assignto'", SearchableSpinner.class);
    target.layoutAssignTo = Utils.findRequiredViewAsType(source, R.id.linearLayoutAssignToTask, "field 'layoutAssignTo'", LinearLayout.class);
    target.linearLayoutVisitCallType = Utils.findRequiredViewAsType(source, R.id.linearLayoutVisitCallType, "field 'linearLayoutVisitCallType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has a
    // reference. Clearing this.target first makes a second unbind throw instead of touching
    // cleared state.
    AddLeadTasksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view hierarchy. Any
    // activity code that reads these fields after unbind will see null.
    target.linearLayoutTaskVisitCall = null;
    target.linearLayoutTaskAppointment = null;
    target.linearLayoutTaskFollowRemainder = null;
    target.spTaskType = null;
    target.spAppointmentOutCome = null;
    target.spFollowupOutCome = null;
    target.spVisitType = null;
    target.etTaskVisitTitle = null;
    target.etTaskVisitRemark = null;
    target.etTaskAppointTitle = null;
    target.etTaskAppointmentFromDate = null;
    target.etTaskAppointmentToDate = null;
    target.etAppointmentWhere = null;
    target.etAppointmentRemark = null;
    target.etTaskFollowRemainderTitle = null;
    target.etFollowDueDate = null;
    target.etFollowUpRemark = null;
    target.checkboxAppointmentAllDay = null;
    target.btnTaskCancel = null;
    target.btnSaveTask = null;
    target.linearLayoutTaskButtons = null;
    target.imgViewCalender = null;
    target.imgViewTime = null;
    target.imgViewCalenderToDate = null;
    target.imgViewTimeToDate = null;
    target.imgViewCalenderDueDate = null;
    target.imgViewTimeDueDate = null;
    target.sp_lead_assignto = null;
    target.layoutAssignTo = null;
    target.linearLayoutVisitCallType = null;

    // Listeners are removed through the binding's own view references because the matching
    // activity fields were nulled just above. Clearing them stops the anonymous listeners, which
    // capture the activity, from being held by the views.
    btnTaskCancelView.setOnClickListener(null);
    btnTaskCancelView = null;
    btnSaveTaskView.setOnClickListener(null);
    btnSaveTaskView = null;
    imgViewCalenderView.setOnClickListener(null);
    imgViewCalenderView = null;
    imgViewTimeView.setOnClickListener(null);
    imgViewTimeView = null;
    imgViewCalenderToDateView.setOnClickListener(null);
    imgViewCalenderToDateView = null;
    imgViewTimeToDateView.setOnClickListener(null);
    imgViewTimeToDateView = null;
    imgViewCalenderDueDateView.setOnClickListener(null);
    imgViewCalenderDueDateView = null;
    imgViewTimeDueDateView.setOnClickListener(null);
    imgViewTimeDueDateView = null;
  }
}
