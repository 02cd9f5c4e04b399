/*
 * Shows a searchable, pull-to-refresh list of influencer rows from the local database, either for
 * a visit day and influencerId or, when a locId extra is given, for that location and date.
 * onCreate reads the intent extras and sets up the custom action bar. onStart and onResume call
 * fillListData, which queries DataBaseHelper, turns the result into BeatplanVisitDay rows and
 * hands them to a KickDrillRecycleViewAdapter that calls back onCreateViewHolder and
 * onBindViewHolder for each row. Search text and pull-to-refresh also reload through fillListData,
 * and onResume first logs the user out and finishes when the stored token expiry time has passed.
 * Dial taps, row taps and bottom bar taps share one mLastClickTime debounce.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.kickdrill.KickDrillActivity;
import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.BeatplanVisitDay;
import com.velsania.app.beat.models.InfluencerListModel;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.viewholder.InfluencerDataViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lists the influencers for one visit day (or those of a beat: location and date) and binds each
 * BeatplanVisitDay row into an InfluencerDataViewHolder through the KickDrill adapter.
 */
public class InfluencerDataActivity extends KickDrillActivity implements RecycleViewMaker<InfluencerDataViewHolder, BeatplanVisitDay>
{
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate through
     * InfluencerDataActivity_ViewBinding, so they are null before that call.
     */
    RecyclerView influencerList;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageButton chart, notification, message, chatting;
    LinearLayout bottomBarLayout;
    RelativeLayout layoutMain;
    private static final String TAG = "InfluencerDataActivity";
    /**
     * Replaced by a new list on every fillListData call, and the adapter built there reads this
     * list.
     */
    ArrayList<BeatplanVisitDay> visitDayRows = new ArrayList<>();
    ActionBar actionBar;
    TextView txtActionBarTitle;
    DataBaseHelper dataBaseHelper;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    /**
     * Copied from the intent extras in onCreate. A non-null locId switches both the title and
     * fillListData to the location-and-date mode.
     */
    String date, visitday,influencerId, locId;
    /**
     * Instance helper used in onBindViewHolder to reformat the last visit date and get the time
     * elapsed since it.
     */
    CommonUtils commonUtils = new CommonUtils();
    public static final String TAG_FRAGMENT = "TAG_FRAGMENT";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influencer_data);
        ButterKnife.bind(this);
        // The intent extras are read only inside this block, so without a support action bar
        // visitday, influencerId, locId and date all stay null.
        actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            txtActionBarTitle = (TextView) viewActionBar.findViewById(R.id.actionbar_textview);
            // getExtras() returns null when the intent carries no extras, and the getString calls
            // below would then throw.
            Bundle bundle = getIntent().getExtras();
            visitday = bundle.getString("visitday");
            influencerId=bundle.getString("influencerId");
            // today's beat (BeatPlanTodayFragment) gives its location and date instead of a visit day
            locId = bundle.getString("locId");
            date = bundle.getString("date");
            // Without locId the title is visitday followed by " Day Mechanic", so "3" shows "3 Day
            // Mechanic". In location mode the caller's "title" extra is shown instead.
            txtActionBarTitle.setText(locId != null ? bundle.getString("title") : visitday + " Day " + "Mechanic");

            actionBar.setCustomView(viewActionBar, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));

            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton home = (ImageButton) viewActionBar.findViewById(R.id.homeimg);
            home.setVisibility(View.INVISIBLE);
            final ImageButton backButton = viewActionBar.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The custom back button both finishes the activity and calls onBackPressed,
                    // and either one closes this screen.
                    InfluencerDataActivity.this.finish();
                    onBackPressed();
                }
            });
            // The custom view's parent is cast to Toolbar and its content insets are set to zero,
            // so the custom title layout starts at the left edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Pull-to-refresh reloads with the stored search text, so the list keeps
                // matching any query that is still typed.
                fillListData(visitday, serachString);
            }
        });

    }

    @Override
    public <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int viewType, View adapterView)
    {
        // The cast to V is unchecked, so the adapter receives an InfluencerDataViewHolder whatever
        // V it asks for. viewType is ignored because getItemViewType returns 0.
        return (V) new InfluencerDataViewHolder(adapterView);
    }

    /**
     * One timestamp is shared by the dial button, the row click and onViewClicked. A tap on any of
     * them within 1000 ms of an accepted tap on another is dropped, so a row tap 400 ms after a
     * dial tap is ignored.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBindViewHolder(final InfluencerDataViewHolder viewHolder, final BeatplanVisitDay beatplanVisitDay, int position)
    {
        dataBaseHelper = new DataBaseHelper(this);
        viewHolder.infId.setText(beatplanVisitDay.aCCOUNTNO);
        viewHolder.tvName.setText(beatplanVisitDay.nAME);
        viewHolder.txtRemark.setText(beatplanVisitDay.cLOSINGBALANCE);
        viewHolder.txtAddress.setText(beatplanVisitDay.aDDRL1);
        // The literal text "null" in aDDRL2 is shown as an empty garage name. Any other value,
        // including "", is shown as it is.
        if (beatplanVisitDay.aDDRL2.equals("null"))
        {
            viewHolder.tvGarageName.setText("");
        }
        else
        {
            viewHolder.tvGarageName.setText(beatplanVisitDay.aDDRL2);
        }
        viewHolder.mobileno.setText(beatplanVisitDay.mOBILENO1);
        // This first status comes from the vISITED flag, where only "1" counts as visited. The
        // last-visit-date block below may overwrite it.
        if (beatplanVisitDay.vISITED.equalsIgnoreCase("1")){
            viewHolder.tvStatusName.setText("Visited");
        }
        else {
            viewHolder.tvStatusName.setText("Not Visited");

        }

        viewHolder.mobile.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Without CALL_PHONE the tap only asks for the permission (request code 1) and
                // does not dial, so the user has to tap again after granting it.
                if (ContextCompat.checkSelfPermission(InfluencerDataActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                {
                    ActivityCompat.requestPermissions(InfluencerDataActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
                else
                {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // The number is read back from the mobileno TextView, which this bind set from
                    // mOBILENO1. ACTION_DIAL opens the dialer with the number rather than placing
                    // the call.
                    callIntent.setData(Uri.parse("tel:" + viewHolder.mobileno.getText().toString()));
                    startActivity(callIntent);
                }


            }
        });

        try
        {
            // An empty string skips the whole block, so txtVisitDate is not set for that row and
            // the vISITED status stays. A null lASTVISITDATE throws here and is caught below with
            // the same effect.
            if (!beatplanVisitDay.lASTVISITDATE.equals(""))
            {
                // A "0" date clears txtVisitDate and leaves the status unchanged.
                if (beatplanVisitDay.lASTVISITDATE.isEmpty() || beatplanVisitDay.lASTVISITDATE.equals("0"))
                {
                    viewHolder.txtVisitDate.setText("");
                }
                else
                {
                    // The result of DiffranceDays is treated as milliseconds and divided by
                    // 86,400,000 per day, truncating toward zero. For example, 172,800,000 gives
                    // "2" and "Not Visited", while 43,200,000 gives "0" and "Visited", overriding
                    // the vISITED flag in both cases.
                    String visitDate = commonUtils.dateFormatTwo(beatplanVisitDay.lASTVISITDATE);
                    long millisSinceVisit = commonUtils.DiffranceDays(visitDate);
                    String visitDiffDays = String.valueOf((int) (millisSinceVisit / (24 * 60 * 60 * 1000)));

                    viewHolder.txtVisitDate.setText(visitDiffDays);
                    if (visitDiffDays.equals("0")){
                        viewHolder.tvStatusName.setText("Visited");
                    }
                    else {
                        viewHolder.tvStatusName.setText("Not Visited");

                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception from the date handling is only printed, and the row keeps the text
            // already bound above.
            e.printStackTrace();
        }


        viewHolder.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(InfluencerDataActivity.this, InfluencerDataDetailActivityNew.class);
                // The detail screen gets the id, flag "0" and the whole row as the "Influencer"
                // extra. putSerializable only compiles because BeatplanVisitDay is Serializable.
                intent.putExtra("InfluencerId", beatplanVisitDay.iNFLUENCERID);
                intent.putExtra("flag", "0");
                Bundle args = new Bundle();
                args.putSerializable("Influencer", beatplanVisitDay);
                intent.putExtras(args);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Loads with no search filter each time the activity becomes visible, whatever
        // serachString holds. onResume reloads again when the token is still valid, so a normal
        // start queries the database twice.
        fillListData(visitday, "");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // With automatic network time off (AUTO_TIME is 0), only the date settings alert is
            // shown, and neither the expiry check nor the reload runs.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0)
            {
                if (!isFinishing())
                {
                    CommonUtils.showDateSettingsAlert(InfluencerDataActivity.this);
                }
            }
            else
            {

                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                // The current time is formatted and parsed back so that it has the same
                // whole-second precision as the expiry time it is compared with.
                String currenttime = (timeFormat.format(date));

                Log.e(TAG, "onResume: current date: " + currenttime);

                // Replacing the "T" separator with a space makes the expiry string fit the
                // yyyy-MM-dd HH:mm:ss pattern. Any other layout raises ParseException, which is
                // only printed, with no logout and no reload.
                String mytime = CommonUtils.getTokenExpireTime(InfluencerDataActivity.this).replace("T", " ");
                Log.e(TAG, "onResume: time: " + mytime);
                try
                {
                    Date date1 = timeFormat.parse(mytime);
                    Date date3 = timeFormat.parse(currenttime);

                    // Only an expiry strictly before now logs out. compareTo returns 0 for an
                    // equal time, and that counts as still valid.
                    if (date1.compareTo(date3) < 0)
                    {
                        //If mytime is before the currentDate
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(InfluencerDataActivity.this);
                        // On expiry the local database is reset and closed, the session is logged
                        // out, a toast tells the user, and the activity finishes.
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager sessionManager = new SessionManager(this);
                        sessionManager.logoutUser();
                        Toast.makeText(InfluencerDataActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    }
                    else
                    {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                        fillListData(visitday, "");

                    }
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Settings.SettingNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Loads the rows for a visit day and this activity's influencerId, or those of the beat's
     * location and date still to visit (getBeatPlanInFluencerList). keyBord is the search
     * filter, and "" means none.
     */
    public void fillListData(String strVisitDay, String keyBord)
    {
        dataBaseHelper = new DataBaseHelper(InfluencerDataActivity.this);
        // Without locId the query takes the visit day, the filter and influencerId. With locId,
        // strVisitDay is not used, and the location-and-date list is copied field by field into
        // BeatplanVisitDay rows so that one view holder binds both modes.
        if (locId == null)
            visitDayRows = dataBaseHelper.getInfluencerVisitDayList(strVisitDay, keyBord,influencerId);
        else {
            visitDayRows = new ArrayList<>();
            for (InfluencerListModel planned : dataBaseHelper.getBeatPlanInFluencerList(locId, date, keyBord)) {
                BeatplanVisitDay mechanic = new BeatplanVisitDay();
                mechanic.iNFLUENCERID = planned.iNFLUENCERID;
                mechanic.aCCOUNTNO = planned.aCCOUNTNO;
                mechanic.nAME = planned.nAME;
                mechanic.aDDRL1 = planned.aDDR1;
                mechanic.aDDRL2 = planned.aDDR2;
                mechanic.mOBILENO1 = planned.mOBILENO1;
                // lASTDATE becomes lASTVISITDATE, so the day count and status logic in
                // onBindViewHolder apply to these rows too.
                mechanic.lASTVISITDATE = planned.lASTDATE;
                mechanic.cLOSINGBALANCE = planned.cLOSINGBALANCE;
                mechanic.eARNPOINT = planned.eARNPOINT;
                mechanic.rEDEPTIONPOINT = planned.rEDEPTIONPOINT;
                mechanic.lOCATION = planned.lOCID;
                mechanic.lOCDESC = planned.lOCDESC;
                // the query lists only the beats with no passbook entry yet
                mechanic.vISITED = "0";
                visitDayRows.add(mechanic);
            }
        }

        // A new LinearLayoutManager and adapter are set on every non-empty load, so each reload
        // starts the list again from its first row.
        if (visitDayRows.size() != 0)
        {

            influencerList.setLayoutManager(new LinearLayoutManager(InfluencerDataActivity.this));
            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(InfluencerDataActivity.this, visitDayRows, R.layout.activity_influencer_adapter_layout);
            kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
            influencerList.setAdapter(kickDrillRecycleViewAdapter);
        }
        else
        {
            // An empty result removes the adapter so that old rows are not left on screen, and a
            // toast reports it. This also happens on each keystroke whose filter matches nothing.
            influencerList.setAdapter(null);
            Toast.makeText(this, "Data not found", Toast.LENGTH_SHORT).show();
        }

        // Runs for both outcomes, so the pull-to-refresh spinner stops after every reload,
        // including loads that were not started by a pull.
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu to use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.influencer_meun, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Holds the last text typed into the search box, stored before the character check. A rejected
     * string such as "a;b" is therefore still passed to fillListData by the next pull-to-refresh.
     */
    String serachString="";

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Associate searchable configuration with the SearchView
        MenuItem searchMenu = menu.findItem(R.id.search);
        // SearchManager supplies the searchable configuration that is set on the SearchView at the
        // end of this method. The listeners below are attached again each time the menu is
        // prepared.
        final SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        // Collapsing the search view shows the title again, and nothing here hides it on expand.
        MenuItemCompat.setOnActionExpandListener(searchMenu, new MenuItemCompat.OnActionExpandListener()
        {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item)
            {
                return true;  // Return true to let the action view expand
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item)
            {
                // Show the title again when the search view collapses
                txtActionBarTitle.setVisibility(View.VISIBLE);
                return true;  // Return true to let the action view collapse
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {

            @Override
            public boolean onQueryTextSubmit(String s)
            {
                // Returning false leaves submission to the SearchView's default handling, since
                // filtering already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                serachString=s;
                // Letters, digits, space, period and comma only. For example, "ab.c" and "a b"
                // reload the list and "a;b" is only logged. The empty string matches "*", so
                // clearing the box reloads the full list.
                String pattern = "^[a-zA-Z0-9., ]*$";

                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(s);

                if (!m.matches())
                {
                    Log.e(TAG, "onQueryTextChange: bad character");
                }
                else
                {
                    Log.e(TAG, "onQueryTextChange: good character");
                    // Each accepted keystroke runs a full database query and rebuilds the adapter.
                    fillListData(visitday, s);
                }
                return false;
            }
        });


        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));


        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Click target for the chart, notification, message, chatting and sync buttons, wired by
     * InfluencerDataActivity_ViewBinding. Each button plays the image_click animation, and only
     * sync also opens SyncActivity.
     */
    public void onViewClicked(View view)
    {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
        {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId())
        {

            case R.id.chart:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.notification:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.message:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));

                break;
            case R.id.chatting:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));

                break;
            case R.id.sync:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                startActivity(new Intent(InfluencerDataActivity.this, SyncActivity.class));

                break;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // A single view type, which matches onCreateViewHolder ignoring viewType.
        return 0;
    }
}
