package com.velsania.app.beat.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * My open lead tasks, from the tasks that sync stores: one row per task with its lead, due from the
 * from date up to the picked to date (all open tasks while no to date is picked). A row opens its
 * lead in the lead editor, which saves it by LEADID (comeFrom "task").
 */
public class LeadTasksActivity extends AppCompatActivity {

    RecyclerView recyclerViewMyTasks;
    EditText etLeadTaskFromDate, etLeadTaskToDate;
    ImageView imgViewLeadTaskCalender, imgViewLeadTaskTodateCalender;
    LinearLayout linearLayoutFromDate, linearLayoutToDate;
    SwipeRefreshLayout swipeRefreshLayoutTaskLead;

    private static final SimpleDateFormat DATE = new SimpleDateFormat("dd-MM-yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_tasks);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ((TextView) viewActionBar.findViewById(R.id.actionbar_textview)).setText("Lead Tasks");
        actionBar.setCustomView(viewActionBar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        ((ImageButton) viewActionBar.findViewById(R.id.action_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etLeadTaskFromDate.setText(DATE.format(new Date()));
        recyclerViewMyTasks.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayoutTaskLead.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTasks();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadTasks();
    }

    public void OnClick(View view) {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                calendar.set(year, month, day);
                etLeadTaskToDate.setText(DATE.format(calendar.getTime()));
                loadTasks();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void loadTasks() {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        String userId = String.valueOf(userDetails.userId);
        Date from = parse(etLeadTaskFromDate.getText().toString());
        Date to = parse(etLeadTaskToDate.getText().toString());
        List<Object[]> rows = new ArrayList<>();
        for (LeadDetailsModelOffline lead : new DataBaseHelper(this).getFilteredTask(userId, "O", "0", "", "")) {
            if (lead == null || lead.LeadTask == null)
                continue;
            for (LeadDetailsModelOffline.LeadTask task : lead.LeadTask) {
                if (!userId.equals(task.TASKFOR) || "108".equals(task.M_TASKOUTCOMEID) || "206".equals(task.M_TASKTYPID))
                    continue;
                Date due = parse(task.ENDDATE == null ? "" : task.ENDDATE.split(" ")[0]);
                if (to != null && (due == null || (from != null && due.before(from)) || due.after(to)))
                    continue;
                rows.add(new Object[]{lead, task});
            }
        }
        recyclerViewMyTasks.setAdapter(new TaskAdapter(rows));
        swipeRefreshLayoutTaskLead.setRefreshing(false);
    }

    private static Date parse(String date) {
        if (TextUtils.isEmpty(date))
            return null;
        try {
            return DATE.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Object[]> rows;

        TaskAdapter(List<Object[]> rows) {
            this.rows = rows;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final LeadDetailsModelOffline lead = (LeadDetailsModelOffline) rows.get(position)[0];
            LeadDetailsModelOffline.LeadTask task = (LeadDetailsModelOffline.LeadTask) rows.get(position)[1];
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(task.TITLE + " - " + task.ENDDATE);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(lead.INVCNUMB + " " + lead.PROJECTNAME);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LeadTasksActivity.this, AddUpdateLeadOfflineActivity.class);
                    intent.putExtra("flag", "Update");
                    intent.putExtra("leadDetails", lead);
                    intent.putExtra("comeFrom", "task");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
