/*
 * Shows a three-tab screen ("Assigned", "Watch", "Escalated") on a swipeable pager under a custom
 * action bar with home and back buttons, and checks the login session each time it resumes.
 * onCreate builds the tabs and pager first, then the action bar. Tab clicks and page swipes are
 * kept in step by a pair of listeners. onResume first requires automatic network time; when it is
 * on, it compares the stored token expiry with the current time and, once expired, resets the
 * local database, logs the user out and finishes.
 */
package com.velsania.app.beat.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.WarromPagerAdapter;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class WarRoomActivity extends RetroAppActivity implements
        TabLayout.OnTabSelectedListener {

    private static final String TAG = "";
    ViewPager viewPager;
    private TabLayout allTabs;
    WarromPagerAdapter adapter;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object, so a
     * newer instance created before an older one is destroyed keeps its reference.
     */
    private static WarRoomActivity instance;
    private SessionManager session;
    ActionBar actionBar;
    TextView txtActionBarTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setEnterTransition(null);
        setContentView(R.layout.activity_my_tab_layout);
        allTabs = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        instance = this;
        // Must run after allTabs and viewPager are looked up, since setupTabLayout dereferences
        // both.
        setupTabLayout();

        session = new SessionManager(this);


        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing into the current options keeps the existing display flags and adds only the
            // custom-view flag.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.actionbar_titletext_layout,
                    null);

            // MATCH_PARENT in both directions with left gravity lets the inflated title layout
            // fill the whole bar.
            android.support.v7.app.ActionBar.LayoutParams params = new android.support.v7.app.ActionBar.LayoutParams(
                    android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                    android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);
            txtActionBarTitle = (TextView) v
                    .findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("War");

            // assign the view to the actionbar
            this.actionBar.setCustomView(v, params);
            this.actionBar.setDisplayShowCustomEnabled(true);
            this.actionBar.setDisplayShowTitleEnabled(true);
            this.actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton imgButtonHome = (ImageButton) v.findViewById(R.id.homeimg);
            imgButtonHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The three flags together clear the current task, so MainActivity starts as
                    // the new root and nothing stays behind it.
                    finish();
                    Intent i = new Intent(WarRoomActivity.this, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                }
            });
            ImageButton imgButtonBack = (ImageButton) v.findViewById(R.id.action_back);
            imgButtonBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the home button, no flags are set here, so a fresh MainActivity is
                    // pushed on top of whatever is already in the task.
                    finish();
                    Intent i = new Intent(WarRoomActivity.this, MainActivity.class);
                    startActivity(i);
                }
            });

            // remove white space around the action bar content
            android.support.v7.widget.Toolbar parent = (android.support.v7.widget.Toolbar) this.actionBar
                    .getCustomView().getParent();
            // The cast expects the custom view's parent to be a support Toolbar; zero insets
            // remove its default start and end padding.
            parent.setContentInsetsAbsolute(0, 0);
        }
    }

    private void setupTabLayout() {
        // Passing true selects this first tab as it is added, before the listener is attached on
        // the last line, so onTabSelected does not run for it.
        allTabs.addTab(allTabs.newTab().setText("Assigned"), true);
        allTabs.addTab(allTabs.newTab().setText("Watch"));
        allTabs.addTab(allTabs.newTab().setText("Escalated"));
        allTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        // Creating adapter for swipe fragment
        adapter = new WarromPagerAdapter(getSupportFragmentManager(),
                allTabs.getTabCount());

        // The adapter was sized from getTabCount, here three, so the pager has one page per tab.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // This listener moves the tab selection when the user swipes; the tab listener set below
        // moves the pager when a tab is tapped.
        viewPager
                .addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
                        allTabs));
        allTabs.setOnTabSelectedListener(this);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        int position = tab.getPosition();
        viewPager.setCurrentItem(position);

        WarromPagerAdapter pagerAdapter = ((WarromPagerAdapter) viewPager.getAdapter());
        // The adapter may not have built the page yet, so active can be null.
        Fragment active = pagerAdapter.getFragment(tab.getPosition());

        // Position 1 is the "Watch" tab; its fragment's onResume is called by hand so it refreshes
        // each time that tab is chosen.
        if (tab.getPosition() == 1 && active != null) {
            active.onResume();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit is asynchronous, so the swap takes effect later on the main thread, not on
        // return.
        fragmentTransaction.commit();
    }

    /**
     * The screen sends no request of its own: this returns null and both response callbacks below
     * do nothing.
     */
    @Override
    public Call callWebService(Object... params) {
        return null;
    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorJson, Call call, Response response) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {

            // Throws SettingNotFoundException if the setting is absent; the outer catch then skips
            // the whole token check.
            int isAutoDate = Settings.Global.getInt(WarRoomActivity.this.getContentResolver(),
                    Settings.Global.AUTO_TIME);

            // A value of 0 means automatic time is off; the token check is skipped and the user is
            // asked to change settings, unless the activity is already finishing.
            if (isAutoDate == 0) {

                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(WarRoomActivity.this);
                }
            } else {

                // The current time is formatted and then parsed back with the same pattern, so
                // both dates share second precision and the default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDateandTime = dateFormat.format(new Date());

                Log.e(TAG, "onResume: current date: " + currentDateandTime);

                String time = CommonUtils.getTokenExpireTime(WarRoomActivity.this);

                // Turns a "date T time" value into the space-separated pattern; parse reads from
                // the start and ignores trailing text, so any fractional seconds after the seconds
                // field are dropped.
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    Date tokenExpireDate = sdf.parse(time);
                    Date currentDate = sdf.parse(currentDateandTime);

                    // Only an expiry strictly before now counts as expired; equal times keep the
                    // session.
                    if (tokenExpireDate.compareTo(currentDate) < 0) {

                        System.out.println("current date is Greater than my selected date");

                        // The database is reset and closed before the session is cleared, then the
                        // activity finishes so the user cannot stay on this screen.
                        DataBaseHelper db = new DataBaseHelper(WarRoomActivity.this);
                        db.reset();
                        db.close();
                        SessionManager sm = new SessionManager(WarRoomActivity.this);
                        sm.logoutUser();
                        Toast.makeText(WarRoomActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {

                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");

                    }

                } catch (ParseException e) {
                    // An unparseable expiry leaves the session untouched.
                    e.printStackTrace();
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


}
