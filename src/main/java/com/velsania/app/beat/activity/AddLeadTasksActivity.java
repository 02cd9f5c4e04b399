package com.velsania.app.beat.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.AssignUserModel;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;
import com.velsania.app.beat.utility.CommonUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adds a task to a lead or edits one: a follow-up or call reminder (title, due date, outcome,
 * remark), an appointment (title, from and to date, all day, where, outcome, remark) or a visit/call
 * (title, visit type, remark), for the user picked under assign to. Nothing is stored here: the
 * task goes back to the lead editor as "leadTaskItem" (with "task_position" when editing).
 */
public class AddLeadTasksActivity extends AppCompatActivity {

    LinearLayout linearLayoutTaskVisitCall, linearLayoutTaskAppointment, linearLayoutTaskFollowRemainder,
            linearLayoutTaskButtons, layoutAssignTo, linearLayoutVisitCallType;
    AppCompatSpinner spTaskType, spAppointmentOutCome, spFollowupOutCome, spVisitType;
    EditText etTaskVisitTitle, etTaskVisitRemark, etTaskAppointTitle, etTaskAppointmentFromDate, etTaskAppointmentToDate,
            etAppointmentWhere, etAppointmentRemark, etTaskFollowRemainderTitle, etFollowDueDate, etFollowUpRemark;
    CheckBox checkboxAppointmentAllDay;
    Button btnTaskCancel, btnSaveTask;
    ImageView imgViewCalender, imgViewTime, imgViewCalenderToDate, imgViewTimeToDate, imgViewCalenderDueDate, imgViewTimeDueDate;
    SearchableSpinner sp_lead_assignto;

    /** Task types and outcomes as the lead editor labels them; position 0 is "Select". */
    private static final String[] TASK_TYPE_IDS = {"", "203", "204", "205", "206"};
    private static final String[] TASK_TYPES = {"Select", "Followup", "Call Reminder", "Appointment", "Visit/Call"};
    private static final String[] OUTCOME_IDS = {"0", "108", "109", "110", "111"};
    private static final String[] OUTCOMES = {"Select", "Complete", "Left message", "No response", "Not able to reach"};
    private static final SimpleDateFormat DATE_TIME = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    private String flag, strCRMLeadId, strAssignToId = "";
    private int position;
    private LeadDetailsModelOffline.LeadTask leadTask;
    private List<CRMMastersModel.CRMMaster.CRMMasterData> visitTypeList = new ArrayList<>();
    /** Only a saved task returns RESULT_OK. */
    private boolean isCancel = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lead_tasks);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        TextView txtTitle = (TextView) viewActionBar.findViewById(R.id.actionbar_textview);
        actionBar.setCustomView(viewActionBar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        ((ImageButton) viewActionBar.findViewById(R.id.action_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle bundle = getIntent().getExtras();
        flag = bundle.getString("flag");
        strCRMLeadId = bundle.getString("CRMLeadId");
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);

        spTaskType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, TASK_TYPES));
        spFollowupOutCome.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, OUTCOMES));
        spAppointmentOutCome.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, OUTCOMES));
        visitTypeList = dataBaseHelper.getMasterData("Visit Type");
        spVisitType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, visitTypeList));
        spTaskType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                showSection(TASK_TYPE_IDS[pos]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The task is for the lead's assignee unless another user is picked.
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        List<String> assignTo = dataBaseHelper.getAssignToDetails(strCRMLeadId);
        strAssignToId = assignTo.size() > 1 ? assignTo.get(1) : String.valueOf(userDetails.userId);
        List<AssignUserModel.CRMUSERLIST.CRMUSER> users = dataBaseHelper.getAssignToUserList();
        sp_lead_assignto.init(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, users));
        sp_lead_assignto.setTitle("Select");
        sp_lead_assignto.setHint(assignTo.size() > 1 ? assignTo.get(0) : userDetails.userName);
        sp_lead_assignto.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable selectedItem, int selectedIndex) {
                strAssignToId = ((AssignUserModel.CRMUSERLIST.CRMUSER) selectedItem).USERID;
            }
        });

        if (flag.equals("update")) {
            txtTitle.setText("Update Task");
            position = bundle.getInt("task_position", 0);
            leadTask = (LeadDetailsModelOffline.LeadTask) bundle.getSerializable("taskItem");
            setData(leadTask);
        } else {
            txtTitle.setText("Add Task");
            leadTask = new LeadDetailsModelOffline().new LeadTask();
            showSection("");
        }
    }

    private void showSection(String typeId) {
        linearLayoutTaskFollowRemainder.setVisibility(typeId.equals("203") || typeId.equals("204") ? View.VISIBLE : View.GONE);
        linearLayoutTaskAppointment.setVisibility(typeId.equals("205") ? View.VISIBLE : View.GONE);
        linearLayoutTaskVisitCall.setVisibility(typeId.equals("206") ? View.VISIBLE : View.GONE);
    }

    private void setData(LeadDetailsModelOffline.LeadTask task) {
        int type = Arrays.asList(TASK_TYPE_IDS).indexOf(task.M_TASKTYPID);
        spTaskType.setSelection(Math.max(type, 0));
        showSection(task.M_TASKTYPID);
        int outcome = Math.max(Arrays.asList(OUTCOME_IDS).indexOf(task.M_TASKOUTCOMEID), 0);
        if (!TextUtils.isEmpty(task.TASKFOR)) {
            strAssignToId = task.TASKFOR;
            sp_lead_assignto.setHint(new DataBaseHelper(this).getAssignToUser(task.TASKFOR));
        }
        if ("205".equals(task.M_TASKTYPID)) {
            etTaskAppointTitle.setText(task.TITLE);
            etTaskAppointmentFromDate.setText(task.STARTDATE);
            etTaskAppointmentToDate.setText(task.ENDDATE);
            checkboxAppointmentAllDay.setChecked("1".equals(task.ALLDAY));
            etAppointmentWhere.setText(task.WHERETOCONDUCT);
            spAppointmentOutCome.setSelection(outcome);
            etAppointmentRemark.setText(task.DESCRIPTION);
        } else if ("206".equals(task.M_TASKTYPID)) {
            etTaskVisitTitle.setText(task.TITLE);
            etTaskVisitRemark.setText(task.NOTES);
            for (int i = 0; i < visitTypeList.size(); i++) {
                if (visitTypeList.get(i).MASTERID.equals(task.M_TASKVISITTYPEID))
                    spVisitType.setSelection(i);
            }
        } else {
            etTaskFollowRemainderTitle.setText(task.TITLE);
            etFollowDueDate.setText(task.ENDDATE);
            spFollowupOutCome.setSelection(outcome);
            etFollowUpRemark.setText(task.DESCRIPTION);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTaskCancel:
                isCancel = true;
                finish();
                break;
            case R.id.btnSaveTask:
                saveTask();
                break;
            case R.id.imgViewCalender:
                pickDate(etTaskAppointmentFromDate);
                break;
            case R.id.imgViewTime:
                pickTime(etTaskAppointmentFromDate);
                break;
            case R.id.imgViewCalenderToDate:
                pickDate(etTaskAppointmentToDate);
                break;
            case R.id.imgViewTimeToDate:
                pickTime(etTaskAppointmentToDate);
                break;
            case R.id.imgViewCalenderDueDate:
                pickDate(etFollowDueDate);
                break;
            case R.id.imgViewTimeDueDate:
                pickTime(etFollowDueDate);
                break;
        }
    }

    private void saveTask() {
        String typeId = TASK_TYPE_IDS[spTaskType.getSelectedItemPosition()];
        String title = typeId.equals("205") ? etTaskAppointTitle.getText().toString()
                : typeId.equals("206") ? etTaskVisitTitle.getText().toString() : etTaskFollowRemainderTitle.getText().toString();
        String date = typeId.equals("205") ? etTaskAppointmentFromDate.getText().toString()
                : typeId.equals("206") ? DATE_TIME.format(new Date()) : etFollowDueDate.getText().toString();
        if (TextUtils.isEmpty(typeId)) {
            Toast.makeText(this, "Task type is mandatory", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "Title is mandatory", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(date)) {
            Toast.makeText(this, "Date is mandatory", Toast.LENGTH_SHORT).show();
            return;
        }
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        leadTask.ISEDITED = flag.equals("update") ? "1" : "0";
        if (leadTask.TASKID == null)
            leadTask.TASKID = "";
        if (leadTask.CREATEDBY == null)
            leadTask.CREATEDBY = String.valueOf(userDetails.userId);
        leadTask.CRM_LEAD_LEADID = strCRMLeadId;
        leadTask.M_TASKTYPID = typeId;
        leadTask.TITLE = title;
        leadTask.TASKFOR = strAssignToId;
        leadTask.STARTDATE = date;
        leadTask.ENDDATE = date;
        leadTask.ALLDAY = "0";
        leadTask.M_TASKOUTCOMEID = "0";
        if (typeId.equals("205")) {
            if (!TextUtils.isEmpty(etTaskAppointmentToDate.getText().toString()))
                leadTask.ENDDATE = etTaskAppointmentToDate.getText().toString();
            leadTask.ALLDAY = checkboxAppointmentAllDay.isChecked() ? "1" : "0";
            leadTask.WHERETOCONDUCT = etAppointmentWhere.getText().toString();
            leadTask.M_TASKOUTCOMEID = OUTCOME_IDS[spAppointmentOutCome.getSelectedItemPosition()];
            leadTask.DESCRIPTION = etAppointmentRemark.getText().toString();
        } else if (typeId.equals("206")) {
            leadTask.NOTES = etTaskVisitRemark.getText().toString();
            CRMMastersModel.CRMMaster.CRMMasterData visitType = (CRMMastersModel.CRMMaster.CRMMasterData) spVisitType.getSelectedItem();
            if (visitType != null) {
                leadTask.M_TASKVISITTYPEID = visitType.MASTERID;
                leadTask.M_TASKVISITTYPEDESC = visitType.DESCRIPTION;
            }
        } else {
            leadTask.M_TASKOUTCOMEID = OUTCOME_IDS[spFollowupOutCome.getSelectedItemPosition()];
            leadTask.DESCRIPTION = etFollowUpRemark.getText().toString();
        }
        isCancel = false;
        Toast.makeText(this, "Task Saved Successfully", Toast.LENGTH_SHORT).show();
        finish();
    }

    /** The date part of a dd-MM-yyyy HH:mm field, keeping its time. */
    private void pickDate(final EditText field) {
        final Calendar calendar = fieldTime(field);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(year, month, day);
                field.setText(DATE_TIME.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The time part of a dd-MM-yyyy HH:mm field, keeping its date. */
    private void pickTime(final EditText field) {
        final Calendar calendar = fieldTime(field);
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                field.setText(DATE_TIME.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private Calendar fieldTime(EditText field) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(DATE_TIME.parse(field.getText().toString()));
        } catch (ParseException e) {
            // an empty field starts from now
        }
        return calendar;
    }

    @Override
    public void onBackPressed() {
        isCancel = true;
        finish();
    }

    @Override
    public void finish() {
        Intent resultIntent = new Intent();
        if (isCancel) {
            setResult(Activity.RESULT_CANCELED, resultIntent);
        } else {
            resultIntent.putExtra("leadTaskItem", leadTask);
            if (flag.equals("update"))
                resultIntent.putExtra("task_position", position);
            setResult(Activity.RESULT_OK, resultIntent);
        }
        super.finish();
    }
}
