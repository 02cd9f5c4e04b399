/*
 * Shows the redemption deliveries stored in the local database as a list with sync status, contact
 * details and a day count for each row, and filters that list from the action bar search box.
 * fillListData is the one path from database to screen: onCreate, pull-to-refresh and every change
 * of the search text call it, and it builds a new adapter that calls back into onCreateViewHolder
 * and onBindViewHolder for each row. A row tap opens the confirm screen for that delivery. A
 * bottom-bar tap animates the button, and the sync button also opens the sync screen; both kinds
 * of tap share mLastClickTime as a one-second guard. On resume it checks the device's
 * automatic-time setting and the stored token expiry, and an expired token resets the database,
 * logs the user out and closes the screen.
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
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.RedemptionDeliveryList;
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
 * Implementing RecycleViewMaker lets the adapter hand view-holder creation and row binding back to
 * this activity.
 */
public class RedemptionDeliveryListActivity extends RetroAppActivity implements RecycleViewMaker<InfluencerDataViewHolder, RedemptionDeliveryList> {
    private static final String TAG = "RedemptionDeliveryListA";
    @BindView(R.id.influencerDataList)
    RecyclerView influencerDataList;
    ActionBar actionBar;
    TextView txtActionBarTitle;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Replaced with a fresh list on each fillListData call rather than changed in place.
     */
    ArrayList<RedemptionDeliveryList> deliveries = new ArrayList<>();
    DataBaseHelper dataBaseHelper;
    @BindView(R.id.chart)
    ImageButton chart;

    @BindView(R.id.notification)
    ImageButton notification;

    @BindView(R.id.message)
    ImageButton message;

    @BindView(R.id.chatting)
    ImageButton chatting;
    @BindView(R.id.bottomBarLayout)
    LinearLayout bottomBarLayout;
    CommonUtils commonUtils;
    /**
     * Holds the latest search-box text; pull-to-refresh does not use it and reloads with an empty
     * query instead.
     */
    String serachString = "";

    @BindView(R.id.dashBoard)
    RelativeLayout dashBoard;
    /**
     * Uptime of the last accepted tap, shared by row taps and onViewClicked, so a tap on either is
     * dropped if any accepted tap came less than 1000 ms before it.
     */
    private long mLastClickTime = 0;
    public static final String TAG_FRAGMENT = "TAG_FRAGMENT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influencer_data_list);
        // Binding has to come before fillListData below, which uses influencerDataList and
        // swipeRefreshLayout.
        ButterKnife.bind(this);
        dataBaseHelper = new DataBaseHelper(this);
        commonUtils = new CommonUtils();
        actionBar = getSupportActionBar();

        // The custom title is set up only when the theme supplies an action bar; otherwise
        // txtActionBarTitle stays null.
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = this
                    .getLayoutInflater();

            View v = inflator.inflate(
                    R.layout.actionbar_titletext_layout, null);

            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            txtActionBarTitle = (TextView) v
                    .findViewById(R.id.actionbar_textview);

            txtActionBarTitle.setText("Redemption");
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeimg = (ImageButton) v.findViewById(R.id.homeimg);
            homeimg.setVisibility(View.GONE);
            ImageButton action_back = (ImageButton) v.findViewById(R.id.action_back);

            action_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    onBackPressed();
                }
            });
            Toolbar parent =
                    (Toolbar) actionBar.getCustomView().getParent();

            // Removes the toolbar's start and end insets so the custom title view reaches both
            // edges.
            parent.setContentInsetsAbsolute(0, 0);
        }
        // First load uses an empty query, the same as pull-to-refresh.
        fillListData("");

        swipeRefreshLayout.setOnRefreshListener(

                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        fillListData("");
                    }
                }
        );
    }

    /**
     * Reloads rows that match searchTxt and swaps in a new adapter over them, so each call redraws
     * the whole list from the database rather than updating single rows.
     */
    public void fillListData(String searchTxt) {
        deliveries = dataBaseHelper.getDeliveryList(searchTxt);
        influencerDataList.setLayoutManager(new LinearLayoutManager(this));
        if (kickDrillRecycleViewAdapter != null){
            kickDrillRecycleViewAdapter.notifyDataSetChanged();
        }
        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(this, deliveries, R.layout.activity_influencer_adapter_layout);
        kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
        influencerDataList.setAdapter(kickDrillRecycleViewAdapter);

        // Stops the pull-to-refresh spinner once the list is rebuilt; on a load that did not come
        // from a pull this has no visible effect.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public InfluencerDataViewHolder onCreateViewHolder(int viewType, View view) {
        return new InfluencerDataViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final InfluencerDataViewHolder holder, final RedemptionDeliveryList pojo, int i) {
        // Only the exact string "1" counts as synced; any other value shows Not Synced.
        if (pojo.iSSYNCDONE.equals("1")) {
            holder.txtStatus.setText("Synced");

        } else {
            holder.txtStatus.setText("Not Synced");
        }
        holder.infId.setText(pojo.aCCOUNTNO);
        holder.tvName.setText(pojo.nAME);

        // The remark field shows the record's closing balance.
        holder.txtRemark.setText(String.valueOf(pojo.cLOSINGBALANCE));

        holder.mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the dialer needs no permission. The number is read from mobileno when
                // the tap happens, so it matches the row bound now.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + holder.mobileno.getText().toString()));
                startActivity(callIntent);
            }
        });

        holder.txtAddress.setText(pojo.aDDR1);
        holder.tvGarageName.setText(pojo.aDDR2);
        holder.mobileno.setText(pojo.mOBILENO1);

        // A row tap opens the confirm screen for this row's achieve id, subject to the shared
        // one-second guard.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent(RedemptionDeliveryListActivity.this, RedemptionDeliveryConfirmActivity.class);
                // The extra key is the decimal text of the resource id integer, not the text of
                // the string resource, so the receiving screen must build its key the same way.
                i.putExtra(String.valueOf(R.string.achiveid), pojo.aCHIEVEID);
                startActivity(i);
            }
        });

        // With an empty date, the holder's visit-date text is cleared.
        if (!pojo.aCHIEVEDATE.equals("")) {
            // The formatted date goes to the helper, and its result is divided by 86,400,000 with
            // long division, so 172,800,000 shows 2 and 129,600,000 shows 1.
            if (!pojo.aCHIEVEDATE.isEmpty()) {
                String dateInString = commonUtils.dateFormatTwo(pojo.aCHIEVEDATE);
                int days = (int) ((commonUtils.DiffranceDays(dateInString) / (24 * 60 * 60 * 1000)));
                holder.txtVisitDate.setText(String.valueOf(days));

            }
        } else {
            holder.txtVisitDate.setText("");
        }

    }


    @OnClick({R.id.chart, R.id.notification, R.id.message, R.id.chatting,R.id.sync})
    public void onViewClicked(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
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
                Intent intent=new Intent(RedemptionDeliveryListActivity.this,SyncActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    @Override
    public Call callWebService(Object... objects) {
        return null;
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.influencer_meun, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The search item is looked up on each call, so the listeners below are set again every
        // time the menu is prepared.
        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search box makes the custom title visible.
                txtActionBarTitle.setVisibility(View.VISIBLE);
                return true;
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke refilters at once; submitting adds nothing, since the list
                // already matches the text.
                serachString=s;
                fillListData(serachString);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
        // Links the search view to this activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // When automatic time is off, only the date-settings alert is shown and the token is
            // not checked.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(this);
                }
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");

                String currentDate = dateFormat.format(new Date());
                Log.e(TAG, "onResume: current date: " + currentDate);
                String time = CommonUtils.getTokenExpireTime(this);
                // Turns an expiry like yyyy-MM-ddTHH:mm:ss into the yyyy-MM-dd HH:mm:ss form that
                // dateFormat parses.
                time=time.replace("T"," ");
                Log.e(TAG, "onResume: time: " + time);

                try {
                    Date date1 = dateFormat.parse(time);
                    Date date2 = dateFormat.parse(currentDate);

                    // An expiry earlier than now counts as expired; an expiry equal to the current
                    // second still counts as valid.
                    if (date1.compareTo(date2) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                        // Local data is cleared and closed before logout, so no deliveries remain
                        // for the next user.
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager sessionManager = new SessionManager(this);
                        sessionManager.logoutUser();
                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired" );
                    }

                } catch (ParseException e) {
                    // An expiry that cannot be parsed is only printed, and the session stays open.
                    e.printStackTrace();
                }


            }
        } catch (Settings.SettingNotFoundException e) {
            // If the automatic-time setting cannot be read, neither check runs.
            e.printStackTrace();
        }
    }
}
