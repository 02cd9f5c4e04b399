/*
 * Shows influencer records from the local database in a scrolling list, filters them by search
 * text, and checks the device clock and session expiry whenever the screen resumes. onCreate
 * builds a custom action bar and loads the unfiltered list. Search typing stores the query in
 * serachString and reloads, and pull-to-refresh reloads with that stored query. fillListData
 * builds a fresh adapter each time, and the adapter calls back into this class to create and bind
 * each row. Row taps and the sync and chart buttons share mLastClickTime as a one-second guard
 * against double taps.
 */
package com.velsania.app.beat.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.BeatplanVisitDay;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.viewholder.InfluencerDataViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementing RecycleViewMaker lets the adapter built in fillListData hand row view types, holder
 * creation and binding back to this activity.
 */
public class InfluencerList extends RetroAppActivity implements RecycleViewMaker<InfluencerDataViewHolder, BeatplanVisitDay> {

    @BindView(R.id.chart)
    ImageButton chart;
    @BindView(R.id.chatting)
    ImageButton chatting;
    public static final String TAG_FRAGMENT = "TAG_FRAGMENT";
    @BindView(R.id.notification)
    ImageButton notification;
    @BindView(R.id.message)
    ImageButton message;
    @BindView(R.id.dash_board)
    RelativeLayout dashBoard;
    @BindView(R.id.bottom_bar_layout)
    LinearLayout bottomBarLayout;
    @BindView(R.id.influencerDataList)
    RecyclerView influencerDataList;
    /**
     * Holds the elapsedRealtime of the last accepted tap. Rows, sync and chart all compare against
     * it, so any tap within 1000 ms of the last accepted one is dropped. For example, if a tap is
     * accepted at 5000, one at 5600 is ignored and one at 6100 is accepted.
     */
    private long mLastClickTime = 0;
    TextView txtActionBarTitle;
    /**
     * Holds the latest query text and starts empty, so a refresh before any search loads every
     * row.
     */
    String serachString = "";
    DataBaseHelper dataBaseHelper;
    /**
     * Replaced by the database result on every fillListData call and passed to the new adapter as
     * its backing list.
     */
    ArrayList<BeatplanVisitDay> influencerData = new ArrayList<>();
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    android.support.v7.app.ActionBar actionBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    CommonUtils commonUtils = new CommonUtils();
    private static final String TAG = "InfluencerList";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influencer_data_list);
        ButterKnife.bind(this);
        dataBaseHelper = new DataBaseHelper(InfluencerList.this);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // ORing in DISPLAY_SHOW_CUSTOM keeps the display flags that are already set and adds
            // the custom-view flag.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            // The custom title view fills the bar's width and height and sits at the left.
            android.support.v7.app.ActionBar.LayoutParams layout = new android.support.v7.app.ActionBar.LayoutParams(
                    android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                    android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);

            txtActionBarTitle = (TextView) mCustomView.findViewById(R.id.actionbar_textview);
            // The title is a fixed label, and collapsing the search action makes it visible again.
            txtActionBarTitle.setText("Mechanic");
            actionBar.setCustomView(mCustomView,layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton home = (ImageButton) mCustomView.findViewById(R.id.homeimg);
            home.setVisibility(View.INVISIBLE);;
            ImageButton backBtn = (ImageButton) mCustomView.findViewById(R.id.action_back);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfluencerList.this.finish();
                    InfluencerList.this.onBackPressed();
                }
            });
            // The custom view's parent is cast to Toolbar, and its content insets are zeroed so
            // the custom layout starts flush at the left edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        // The first load is unfiltered. Pull-to-refresh below reloads with the stored search
        // text, so the list keeps matching any query that is still typed.
        fillListData("");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fillListData(serachString);
            }
        });
    }

    /**
     * The list comes from the local database here, so the network callbacks of the base activity
     * have no body and callWebService returns null.
     */
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {
    }

    @Override
    public Call callWebService(Object... objects) {
        return null;
    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo datum) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.influencer_meun, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The search item and its SearchView are read from the inflated menu, and their listeners
        // are attached each time the menu is prepared.
        MenuItem myActionMenuItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Returning true from both callbacks lets the action view expand and collapse. Collapse
        // also shows the title again.
        MenuItemCompat.setOnActionExpandListener(myActionMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                txtActionBarTitle.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
        // Each text change saves the query for pull-to-refresh and reloads the list, so filtering
        // runs on every keystroke. Returning false leaves submit and change to the SearchView's
        // default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                serachString = s;
                fillListData(s);
                return false;
            }
        });
        // Links the SearchView to this activity's searchable configuration from the system
        // SearchManager.
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getComponentName()));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The parameter shadows the field of the same name, so this method filters by the text passed
     * in and never changes the stored query. It runs the database query, sets a new layout manager
     * and a new adapter, then stops the refresh spinner. Refresh therefore ends only after the
     * list is rebuilt.
     */
    public void fillListData(String serachString) {
        influencerData = dataBaseHelper.getInfluencerListData(serachString);
        influencerDataList.setLayoutManager(new LinearLayoutManager(this));
        if(kickDrillRecycleViewAdapter!=null)
            kickDrillRecycleViewAdapter.notifyDataSetChanged();
        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(this, influencerData, R.layout.activity_influencer_adapter_layout);
        // Registering this activity as the maker is what makes the adapter call getItemViewType,
        // onCreateViewHolder and onBindViewHolder below.
        kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
        influencerDataList.setAdapter(kickDrillRecycleViewAdapter);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int viewType, View view) {
        // The unchecked cast returns the holder as whatever holder type the adapter's generic call
        // expects.
        return (V) new InfluencerDataViewHolder(view);
    }

    @Override

    public void onBindViewHolder(final InfluencerDataViewHolder holder, final BeatplanVisitDay pojo, int position) {
        holder.infId.setText(pojo.aCCOUNTNO);
        holder.tvName.setText(pojo.nAME);
        // A stored text value of "null" for the second address line is shown as a blank.
        if(pojo.aDDRL2.equals("null")){
            holder.tvGarageName.setText("");
        }else {
            holder.tvGarageName.setText(pojo.aDDRL2);
        }
        // A last visit date of "0" means no recorded visit and leaves the field blank. Otherwise
        // the date is reformatted and turned into a millisecond difference.
        if (!pojo.lASTVISITDATE.equals("0")) {
            String visitDate = commonUtils.dateFormatTwo(pojo.lASTVISITDATE);
            long diff = commonUtils.DiffranceDays(visitDate);
            // Milliseconds are divided by 86,400,000 and the remainder is truncated. For example,
            // 200,000,000 ms shows as 2 days.
            int diffInDays = (int) ((diff) / (1000 * 60 * 60 * 24));
            holder.txtVisitDate.setText(String.valueOf(diffInDays));
        } else {
            holder.txtVisitDate.setText("");
        }

        holder.mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE the tap only requests it with request code 1, and a later tap
                // after the grant opens the dialer. ACTION_DIAL fills in the number but does not
                // place the call.
                if (ContextCompat.checkSelfPermission(InfluencerList.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(InfluencerList.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                } else {
                    Intent dial = new Intent(Intent.ACTION_DIAL);
                    // The number is read from the holder's mobileno view at click time, which is
                    // filled a few lines below from the bound record.
                    dial.setData(Uri.parse("tel:" + holder.mobileno.getText().toString()));
                    startActivity(dial);
                }
            }
        });

        holder.txtRemark.setText(pojo.cLOSINGBALANCE);
        holder.txtAddress.setText(pojo.aDDRL1);
        holder.mobileno.setText(pojo.mOBILENO1);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the shared one-second double-tap guard before opening the detail screen.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(InfluencerList.this, InfluencerDataDetailActivityNew.class);
                Bundle mBundle = new Bundle();
                // The detail screen receives the whole record as a Serializable under
                // "Influencer", plus its id and a flag of "0".
                mBundle.putSerializable("Influencer", pojo);
                intent.putExtra("InfluencerId", pojo.iNFLUENCERID);
                intent.putExtra("flag", "0");
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife sends taps on these five views here. Sync and chart pass through the shared
     * double-tap guard, sync opens SyncActivity, and the other buttons only play the click
     * animation.
     */
    @OnClick({R.id.sync, R.id.chart, R.id.chatting, R.id.message, R.id.notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sync:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intentSync = new Intent(InfluencerList.this, SyncActivity.class);
                startActivity(intentSync);
                break;
            case R.id.chart:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;

            case R.id.chatting:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.message:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.notification:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // AUTO_TIME is 0 when automatic network time is off. In that case an alert asks the
            // user to fix date settings, unless the activity is finishing. A missing setting
            // throws SettingNotFoundException, which is caught at the end.
            int autoTime = Settings.Global.getInt(this.getContentResolver(),Settings.Global.AUTO_TIME);

            if (autoTime == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(this);
                }
            } else {
                //Check whether the session token has expired
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDateandTime = sdf.format(new Date());
                Log.e(TAG, "onResume: current date: "+currentDateandTime );
                String time = CommonUtils.getTokenExpireTime(this).replace("T", " ");
                Log.e(TAG, "onResume: time: "+time);
                try {
                    Date firstDate = sdf.parse(time);
                    Date secondDate = sdf.parse(currentDateandTime);
                    // An expiry earlier than now clears the database, logs the user out, shows the
                    // expiry message and closes this screen. An equal or later expiry leaves the
                    // session as it is.
                    if(firstDate.compareTo(secondDate) < 0){
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager session = new SessionManager(this);
                        session.logoutUser();
                        Toast.makeText(this,R.string.str_session_expire_msg,Toast.LENGTH_LONG).show();
                        this.finish();
                    }else {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }
}
