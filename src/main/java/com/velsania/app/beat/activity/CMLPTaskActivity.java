/*
 * Shows the CMLP passbook task list, loaded from the company's web service and split into two
 * lists: rows with version "0" and all other rows. Each time the screen comes to the front,
 * onResume checks that automatic device time is on and that the stored token has not expired, and
 * only then calls GetTaskList. The search view calls GetTaskList again with the typed text. Each
 * request takes a number from mRequestSeq, and a reply is used only if no newer request has
 * started since. The two passbook buttons switch the RecyclerView between the lists kept from the
 * last good reply, without a new request.
 */
package com.velsania.app.beat.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.CMLPTaskListDataAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CmlpModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LOYCMLPMastDATum;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The RetroAppActivity callbacks this class overrides do nothing; the real request and its reply
 * handling live in the anonymous caller inside GetTaskList.
 */
public class CMLPTaskActivity extends RetroAppActivity<CmlpModel>
{
    private static final String TAG = "CMLPTaskActivity";

    @BindView(R.id.progressBarList)
    ProgressBar progressBarList;
    @BindView(R.id.btnNewPassbook)
    Button newPassBook;
    @BindView(R.id.btnUpdatedPassbook)
    Button updatedPassbook;
    @BindView(R.id.recycler_view_cmlpTaskList)
    RecyclerView recyclerView_task_list;

    private CMLPTaskListDataAdapter cmlpTaskListDataAdapter;
    /**
     * Rows whose version is "0". Each good reply replaces this with a new list instead of adding
     * to it.
     */
    private List<LOYCMLPMastDATum> cmlpDataList = new ArrayList<>();
    /**
     * Rows whose version is anything other than "0". Like the other list, it is rebuilt on each
     * good reply and shown only when the updated-passbook button is tapped.
     */
    private List<LOYCMLPMastDATum> cmlpUpdatedPassbookList = new ArrayList<>();
    private CmlpModel cmlpModel = new CmlpModel();
    /**
     * Raised by one for each request. A reply is applied only if its captured number still equals
     * this. For example, typing "ab" and then "abc" starts requests 1 and 2, and a late reply to 1
     * is dropped.
     */
    private int mRequestSeq = 0;


    /**
     * Set again every time the options menu is prepared.
     */
    SearchView searchView;

    /**
     * Last query text from the search view. It is stored for every change, even when no request
     * follows.
     */
    String serachString = "";
    private ActionBar actionBar; // the action bar

    /**
     * The home button and both passbook buttons share this value. A click on any of them within
     * 1000 ms of the last one that was handled is ignored.
     */
    private long mLastClickTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmlptask);
        // Must follow setContentView so that the bound views exist in the layout.
        ButterKnife.bind(this);
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            final LayoutInflater inflater = getLayoutInflater();
            final View customNav = inflater.inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);
            // Set only when the activity has an action bar. The search collapse listener later
            // makes this title visible again.
            txtActionBarTitle = (TextView) customNav.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("CMLP Task");
            actionBar.setCustomView(customNav, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton home_img = (ImageButton) customNav.findViewById(R.id.homeimg);
            // The home button is hidden, but its listener is still attached below.
            home_img.setVisibility(View.GONE);
            home_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // elapsedRealtime keeps counting in deep sleep and is not changed by edits to
                    // the clock, so the 1000 ms window holds even if the user changes the time.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                    {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    finish();
                    Intent intent = new Intent(CMLPTaskActivity.this,MainActivity.class);
                    // With CLEAR_TASK plus NEW_TASK, the current task is cleared and MainActivity
                    // becomes the root of a fresh task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();



                }
            });
            backButton = (ImageButton) customNav.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    onBackPressed();
                }
            });
            // The custom view sits inside a Toolbar. Zero insets let it start at the left edge.
            final Toolbar parent = (Toolbar) actionBar.getCustomView()
                    .getParent();
            parent.setContentInsetsAbsolute(0, 0);


        }

    }

    ImageButton backButton;
    private TextView txtActionBarTitle;


    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // AUTO_TIME of 0 means automatic network time is off. An alert is shown instead of
            // loading, because the token check below depends on the device clock. If the setting
            // is missing, the exception below is caught and nothing loads.
            if (android.provider.Settings.Global.getInt(getContentResolver(), android.provider.Settings.Global.AUTO_TIME) == 0)
            {
                if (!isFinishing())
                {
                    CommonUtils.showDateSettingsAlert(this);
                }

            } else
            {
                // Now and the token time are both formatted to this one pattern and then parsed,
                // so they compare at whole-second precision.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDateandTime = sdf.format(new Date());
                String m_Token_Time = CommonUtils.getTokenExpireTime(this);
                // The stored expiry uses "T" between date and time; for example, a value shaped
                // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss to match sdf.
                m_Token_Time = m_Token_Time.replace("T", " ");
                try
                {
                    // If the token time is before now, the token is expired. The local database is
                    // reset, the session is logged out, and the screen closes. A token time
                    // exactly equal to now counts as valid. If parsing fails, the catch only logs,
                    // and no list is loaded.
                    if (sdf.parse(m_Token_Time).compareTo(sdf.parse(currentDateandTime)) < 0)
                    {
                        System.out.println("current date is Greater than my selected date");

                        DataBaseHelper mDBHelper = new DataBaseHelper(this);
                        mDBHelper.reset();
                        mDBHelper.close();
                        new SessionManager(this).logoutUser();
                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();

                    } else
                    {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");

                        // #7ec0ee marks the button whose list is on screen and #2086D3 the other,
                        // so here the new-passbook button is marked.
                        newPassBook.setBackgroundColor(Color.parseColor("#7ec0ee"));
                        updatedPassbook.setBackgroundColor(Color.parseColor("#2086D3"));

                        if (Connectivity.isConnected(this))
                        {
                            // An empty filter asks for the unfiltered list.
                            GetTaskList("");
                        } else
                        {
                            progressBarList.setVisibility(View.GONE);
                            Toast.makeText(this, "Please check network connectivity", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        } catch (Settings.SettingNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu must contain the item R.id.search, because onPrepareOptionsMenu looks
        // it up.
        getMenuInflater().inflate(R.menu.influencer_meun, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem myActionMenuItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        MenuItemCompat.OnActionExpandListener expandListener = new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {

                // Makes the title visible again when the search field closes.
                txtActionBarTitle.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        };
        MenuItemCompat.setOnActionExpandListener(myActionMenuItem, expandListener);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView's default behavior.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // "a" starts no request and keeps the current list. "ab" requests with "ab".
                // Clearing the field requests the full list again. Each typed character from the
                // second one on starts a new request, and mRequestSeq keeps only the latest reply.
                serachString = newText;

                if (!TextUtils.isEmpty(serachString)) {

                    // only search once at least two characters are typed
                    if (serachString.length() > 1) {
                        Log.e(TAG, "onQueryTextChange: call api: " + serachString);
                        GetTaskList(serachString);
                    }


                } else {
                    GetTaskList("");
                }


                return false;
            }
        });

        myActionMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                Log.e(TAG, "onMenuItemActionCollapse " + item.getItemId());
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                Log.e(TAG, "onMenuItemActionExpand " + item.getItemId());
                return true;
            }
        });
        // Uses the searchable configuration registered for this activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        return super.onPrepareOptionsMenu(menu);
    }




    /**
     * Requests the CMLP list, filtered by desc when it is not empty. The progress bar is shown
     * here and hidden on a response to the latest request, a network error or a timeout.
     */
    public void GetTaskList(String desc) {

        // Shown for each request. It is hidden by a reply to the latest request, a network error
        // or a timeout. A stale reply leaves it as it is.
        progressBarList.setVisibility(View.VISIBLE);
        // Captured by the callbacks below and compared with mRequestSeq when the reply arrives.
        final int requestSeq = ++mRequestSeq;

        // The service base URL comes from the company details stored in shared preferences.
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<CmlpModel>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<CmlpModel> callWebService(Object... params)
            {
                // The token comes from the stored user details and is empty when none are stored.
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(CMLPTaskActivity.this);
                String mToken="";
                if(userDetails!=null){
                    mToken=userDetails.userToken;
                }
                Log.e(TAG, "callWebService: token present: "+!TextUtils.isEmpty(mToken) );
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                // Only logs a URL. It builds a separate call with an empty filter, while the
                // returned call below carries desc.
                Log.d(TAG, "callWebService: "+apiInterface.getCMLPDataList(mToken,1,0,"").request().url());
                return apiInterface.getCMLPDataList(mToken,1,0,desc);
            }

            @Override
            protected void setResponse(Call<CmlpModel> call, Response<CmlpModel> response) {
                Log.e(TAG, "setResponse: in setResponse" );
                // A newer request has started since this one, so this reply is ignored and the
                // newer request decides what is shown.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // Only a non-null body with HTTP 200 counts as data. Anything else hides the bar
                // and shows a toast, and the lists from the previous load stay in place.
                if (response.body() != null && response.code() == 200)
                {
                    progressBarList.setVisibility(View.GONE);
                    // New list objects are created here, so an adapter built on an older list
                    // keeps showing that list until setListData runs.
                    cmlpDataList = new ArrayList<>();
                    cmlpUpdatedPassbookList = new ArrayList<>();

                    Log.e(TAG, "GetRecords url" + call.request().url().toString());

                    cmlpModel = response.body();
                    if(cmlpModel!=null){
                        if(cmlpModel.lOY!=null){
                            // Each row is copied field by field into a new object. If lOY is null,
                            // both lists stay empty, and the empty-list toast below appears.
                            for (int i = 0; i < cmlpModel.lOY.lOYCMLPMastDATA.size(); i++) {

                                LOYCMLPMastDATum dataBeen = new LOYCMLPMastDATum();

                                dataBeen.id = cmlpModel.lOY.lOYCMLPMastDATA.get(i).id;
                                dataBeen.version = cmlpModel.lOY.lOYCMLPMastDATA.get(i).version;
                                dataBeen.influencerId = cmlpModel.lOY.lOYCMLPMastDATA.get(i).influencerId;
                                dataBeen.passbookNumber = cmlpModel.lOY.lOYCMLPMastDATA.get(i).passbookNumber;
                                dataBeen.nameOfMechanic = cmlpModel.lOY.lOYCMLPMastDATA.get(i).nameOfMechanic;
                                dataBeen.mobileNo = cmlpModel.lOY.lOYCMLPMastDATA.get(i).mobileNo;
                                dataBeen.whatsappno = cmlpModel.lOY.lOYCMLPMastDATA.get(i).whatsappno;
                                dataBeen.district = cmlpModel.lOY.lOYCMLPMastDATA.get(i).district;
                                dataBeen.market = cmlpModel.lOY.lOYCMLPMastDATA.get(i).market;
                                dataBeen.cLOSINGBALANCE = cmlpModel.lOY.lOYCMLPMastDATA.get(i).cLOSINGBALANCE;
                                dataBeen.aDDRL1 = cmlpModel.lOY.lOYCMLPMastDATA.get(i).aDDRL1;

                                dataBeen.status = cmlpModel.lOY.lOYCMLPMastDATA.get(i).status;
                                dataBeen.statusDesc = cmlpModel.lOY.lOYCMLPMastDATA.get(i).statusDesc;
                                dataBeen.taskForUserId = cmlpModel.lOY.lOYCMLPMastDATA.get(i).taskForUserId;
                                dataBeen.taskFor = cmlpModel.lOY.lOYCMLPMastDATA.get(i).taskFor;

                                dataBeen.garageName = cmlpModel.lOY.lOYCMLPMastDATA.get(i).GarageName;

                                // version "0" marks a new passbook, anything else an updated one
                                if(dataBeen.version.equals("0")){
                                    cmlpDataList.add(dataBeen);
                                }else{
                                    cmlpUpdatedPassbookList.add(dataBeen);
                                }

                            }
                        }

                        // After a load only the new-passbook list is shown. If it is empty, a
                        // toast appears, and updated passbooks are reachable only through
                        // their button.
                        setListData(cmlpDataList);
                        // The new-passbook list was just shown, so its button is marked as
                        // selected even if the updated list was on screen before.
                        newPassBook.setBackgroundColor(Color.parseColor("#7ec0ee"));
                        updatedPassbook.setBackgroundColor(Color.parseColor("#2086D3"));
                        if(cmlpDataList.isEmpty()){
                            Toast.makeText(CMLPTaskActivity.this, "Sorry Data not available", Toast.LENGTH_SHORT).show();
                        }

                    }


                } else {
                    progressBarList.setVisibility(View.GONE);
                    Toast.makeText(CMLPTaskActivity.this, "Sorry Data not available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onNetworkError(Call<CmlpModel> call, Throwable t) {
                // Neither this handler nor onTimeout checks the request number, so a failure of
                // any request hides the bar.
                Log.e(TAG, "onNetworkError: "+t.getMessage() );
                progressBarList.setVisibility(View.GONE);
            }

            @Override
            protected void onTimeout(Call<CmlpModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: "+t.getMessage() );
                progressBarList.setVisibility(View.GONE);
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

    /**
     * These base-class hooks are left empty; the replies for this screen are handled in
     * GetTaskList's caller.
     */
    @Override
    public void setSuccessResponse(Call<CmlpModel> call, Response<CmlpModel> response, CmlpModel apiresponse) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<CmlpModel> call, Response<CmlpModel> response) {

    }

    @Override
    public Call<CmlpModel> callWebService(Object... params) {
        return null;
    }

    /**
     * Each call creates a new layout manager and adapter around the given list. The parameter
     * hides the field of the same name.
     */
    private void setListData(List<LOYCMLPMastDATum> cmlpDataList) {

        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // relayout on such changes.
        recyclerView_task_list.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView_task_list.setLayoutManager(mLayoutManager);

        // specify an adapter
        cmlpTaskListDataAdapter = new CMLPTaskListDataAdapter(CMLPTaskActivity.this, cmlpDataList);
        recyclerView_task_list.setAdapter(cmlpTaskListDataAdapter);
    }


    //------------------- Butterknife Code

    @OnClick({R.id.btnNewPassbook, R.id.btnUpdatedPassbook})
    public void onViewClicked(View view)
    {
        // Uses the same 1000 ms window as the home button, so a tap right after a home tap is
        // ignored too.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId())
        {
            case R.id.btnNewPassbook:
                recyclerView_task_list.setHasFixedSize(true);

                // use a linear layout manager
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerView_task_list.setLayoutManager(mLayoutManager);

                // specify an adapter
                cmlpTaskListDataAdapter = new CMLPTaskListDataAdapter(CMLPTaskActivity.this, cmlpDataList);
                recyclerView_task_list.setAdapter(cmlpTaskListDataAdapter);

                newPassBook.setBackgroundColor(Color.parseColor("#7ec0ee"));
                updatedPassbook.setBackgroundColor(Color.parseColor("#2086D3"));

                break;
            case R.id.btnUpdatedPassbook:
                recyclerView_task_list.setHasFixedSize(true);

                // use a linear layout manager
                LinearLayoutManager mLayout = new LinearLayoutManager(this);
                recyclerView_task_list.setLayoutManager(mLayout);

                // specify an adapter
                cmlpTaskListDataAdapter = new CMLPTaskListDataAdapter(CMLPTaskActivity.this, cmlpUpdatedPassbookList);
                recyclerView_task_list.setAdapter(cmlpTaskListDataAdapter);

                newPassBook.setBackgroundColor(Color.parseColor("#2086D3"));
                updatedPassbook.setBackgroundColor(Color.parseColor("#7ec0ee"));
                break;
        }
    }
}
