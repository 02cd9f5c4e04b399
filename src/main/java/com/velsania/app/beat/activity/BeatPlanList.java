/*
 * Shows a grid of fifteen numbered visit days, each labelled with its influencer count from the
 * local database, and opens the influencer detail screen for a tapped day. onCreate builds a
 * custom action bar, and ButterKnife fills the grid field through the generated binding class.
 * onStart calls fillListData, which builds the day rows, wraps them in a new adapter that uses
 * this activity as its row-view maker, and sets it on the grid. onResume checks the device clock
 * setting and the token expiry, and logs the user out and closes the screen once the token has
 * passed.
 */
package com.velsania.app.beat.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.GetViewMaker;
import com.app.kickdrill.adapters.KickDrillBaseAdapter;
import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.VisitDayCount;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.viewholder.BeatPlanDigit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class BeatPlanList extends RetroAppActivity
        implements GetViewMaker<BeatPlanDigit, com.velsania.app.beat.models.BeatPlanList> {

    private static final String TAG = "BeatPlanList";
    GridView recycleviewTodayFragment;
    KickDrillBaseAdapter kickDrillRecycleViewAdapter;
    /**
     * Starting day number for the loop in fillListData; at 1 the rows run from 1 through 15.
     */
    int count = 1;
    ArrayList<com.velsania.app.beat.models.BeatPlanList> beatPlanList;
    ArrayList<com.velsania.app.beat.models.BeatPlanList> beatPlanLists;
    ArrayList<VisitDayCount> visitDayCounts;
    /**
     * When true, fillListData narrows the grid to the one day passed as its argument and then
     * resets the flag; it starts as false.
     */
    boolean flag = false;

    TextView txtActionBarTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beatplan_list);
        // Binding has to follow setContentView because it looks up recycleviewTodayFragment in the
        // inflated layout, and fillListData needs that field from onStart on.
        ButterKnife.bind(this);

        getSupportActionBar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,

                    Gravity.LEFT);
            txtActionBarTitle = (TextView) viewActionBar.findViewById(R.id.actionbar_textview);

            txtActionBarTitle.setText("Mechanic");
            actionBar.setCustomView(viewActionBar, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeButton = (ImageButton) viewActionBar.findViewById(R.id.homeimg);
            homeButton.setVisibility(View.INVISIBLE);

            ImageButton backBtn = (ImageButton) viewActionBar.findViewById(R.id.action_back);

            // The back arrow in the custom bar closes this screen.
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BeatPlanList.this.finish();
                    BeatPlanList.this.onBackPressed();
                }
            });

            // Zero content insets on the enclosing Toolbar let the custom view start at the edge
            // instead of after the default start inset.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so the grid is rebuilt from the database on
        // every return; the "15" only matters when flag is set.
        fillListData("15");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds one row for each day from count to 15 and matches each against the visit-day counts
     * from DataBaseHelper; date is read only when flag is true, where it picks the one row to
     * keep.
     */
    public void fillListData(String date) {
        beatPlanLists = new ArrayList<>();
        DataBaseHelper helper = new DataBaseHelper(this);

        visitDayCounts = helper.getInfluencerVisitDayCount();

        // The loop variable shadows the field of the same name and starts from the field's value.
        for (int count = this.count; count <= 15; count++) {
            com.velsania.app.beat.models.BeatPlanList beatPlanList = new com.velsania.app.beat.models.BeatPlanList();
            beatPlanList.digit = String.valueOf(count);

            // Each record is checked in turn: a matching visitDay copies its count and stops the
            // scan, while a non-match or the literal text "null" writes "0", which a later match
            // overwrites. Example: records for day "3" with count "5" and day "7" with count "2"
            // give day 3 "5", day 7 "2" and every other day "0". With no records the inner loop
            // does not run and the count stays as the model left it.
            for (int j = 0; j < visitDayCounts.size(); j++) {
                if (!visitDayCounts.get(j).visitDay.equals("null")) {
                    if (visitDayCounts.get(j).visitDay.equals(String.valueOf(count))) {
                        beatPlanList.influencerCount = visitDayCounts.get(j).visitDayCount;
                        break;
                    } else {
                        beatPlanList.influencerCount = "0";
                    }
                } else {
                    beatPlanList.influencerCount = "0";
                }
                beatPlanList.influencerId = visitDayCounts.get(j).influencerId;

            }

            beatPlanLists.add(beatPlanList);
        }

        // The field keeps the full fifteen-row list; beatPlanLists may then be replaced by a
        // one-row list.
        beatPlanList = beatPlanLists;
        if (flag) {
            if (beatPlanList.size() >= Integer.parseInt(date)) {
                for (int i = 0; i <= beatPlanLists.size(); i++) {

                    if (beatPlanLists.get(i).digit.equals(date)) {
                        beatPlanLists.clear();
                        beatPlanLists = new ArrayList<>();
                        com.velsania.app.beat.models.BeatPlanList selected = new com.velsania.app.beat.models.BeatPlanList();
                        selected.digit = date;
                        beatPlanLists.add(selected);
                        break;
                    }
                }
            }
            // Detaches the old adapter before the narrowed list gets its own adapter below.
            recycleviewTodayFragment.setAdapter(null);

            flag = false;
        } else {
            // Default path: both fields now point at the same full list.
            beatPlanLists = beatPlanList;
        }
        // A new adapter is made on every call, and this activity is registered as its
        // GetViewMaker, so the BeatPlanDigit holder and the row binding below serve the grid rows.
        kickDrillRecycleViewAdapter = new KickDrillBaseAdapter<>(R.layout.beatplanlist_adapter_layout,
                beatPlanLists, this);
        kickDrillRecycleViewAdapter.addGetViewMaker(this);
        recycleviewTodayFragment.setAdapter(kickDrillRecycleViewAdapter);
    }

    @Override
    public BeatPlanDigit AtViewNull(View convertView) {
        return new BeatPlanDigit(convertView);
    }

    @Override
    public void AtInitView(BeatPlanDigit object, final com.velsania.app.beat.models.BeatPlanList pojo, int position) {

        object.txtDigit.setText(pojo.digit);
        object.txtInfluencerCount.setText(pojo.influencerCount);
        object.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BeatPlanList.this, InfluencerDataActivity.class);
                intent.putExtra("visitday", pojo.digit);
                intent.putExtra("influencerId", pojo.influencerId);
                BeatPlanList.this.startActivity(intent);

            }
        });


    }

    @Override
    public void AtViewNotNull(BeatPlanDigit object, int position, com.velsania.app.beat.models.BeatPlanList pojo) {

    }


    @Override
    public Call callWebService(Object... params) {
        return null;
    }


    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(this);
                }
            } else {
                // Formatting the current time and parsing it back with the same pattern drops the
                // milliseconds, so both sides compare at whole seconds.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = new Date();
                String todaysDate = dateFormat.format(d);
                Log.e(TAG, "onResume: current date: " + todaysDate);

                String time = CommonUtils.getTokenExpireTime(this);
                // The stored expiry puts "T" between date and time; a space makes it fit the
                // pattern above.
                time = time.replace("T", " ");

                Log.e(TAG, "onResume: time: " + time);

                try {

                    // compareTo is negative only when the expiry is strictly before now; an expiry
                    // in the current second still counts as valid.
                    if (dateFormat.parse(time).compareTo(dateFormat.parse(todaysDate)) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        // On expiry the local data is wiped, the session ends, a toast explains
                        // why, and the screen closes.
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();

                        SessionManager manager = new SessionManager(this);
                        manager.logoutUser();

                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();

                        finish();
                    } else {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                    }

                } catch (ParseException e) {
                    // An expiry value that does not fit the pattern is only logged, and the user
                    // stays signed in.
                    e.printStackTrace();
                }

            }
        } catch (Settings.SettingNotFoundException e) {
            // If the auto-time setting cannot be read, neither the alert nor the expiry check
            // runs.
            e.printStackTrace();
        }
    }
}
