/*
 * Shows leads from the local database in a list, narrowed by four filter fields: lead type flag,
 * status, search text and assigned user. onResume checks that automatic time is on and that the
 * stored token has not expired, then runs getListData, which queries DataBaseHelper with those
 * fields and hands the result to bindRecyclerView. The filter dialog writes the fields before
 * querying again, and swipe-to-refresh resets them first. The assign-to spinner reads users from
 * the database; getAssignedUsersList can store users fetched from the web service there. One click
 * timestamp is shared by the add button, the filter Apply button, each row and each mobile number,
 * so taps less than a second apart are dropped across all of them.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.AssignUserModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.LeadRootModelOffline;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity supplies the base class's web-service hooks (callWebService, setSuccessResponse,
 * setErrorResponse) for a LeadRootModelOffline response, while the list itself is always filled
 * from the local database.
 */
public class MyLeadsActivity extends RetroAppActivity<LeadRootModelOffline> {
    private static final String TAG = "MyLeadsActivity";

    /*
    binding views using Butterknife
    * */
    @BindView(R.id.recyclerViewMyLeads)
    RecyclerView recyclerViewMyLeads;

    @BindView(R.id.spinnerLeads)
    AppCompatSpinner spinnerLeads;

    @BindView(R.id.fabAddMyLead)
    FloatingActionButton fabAddLead;

    @BindView(R.id.swipeRefreshLayoutMyLead)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the lead list from the last 200 response, or a new empty list when the body or its
     * root is null; the visible rows come from the adapter, not from this field.
     */
    private List<LeadDetailsModelOffline> leadDetailsModelList = new ArrayList<>();
    private ActionBar actionBar;
    private TextView txtActionBarTitle;
    /**
     * Filter state shared by the dialog, swipe refresh and onResume: "0" means the My Leads radio
     * button and title, "1" means All Leads.
     */
    private String GetLeadFlag = "0";
    /**
     * "O" matches the open-status radio button and "C" the closed one; the value survives across
     * dialog openings and resumes until a swipe refresh resets it.
     */
    private String strLeadStatus = "O";
    /**
     * Search text from the dialog; an empty string means no text filter is passed to the query.
     */
    private String strLeadDesc = "";
    /**
     * USERID of the user picked in the assign-to spinner; empty means no assignee filter. It is
     * set the moment a user is picked, so cancelling the dialog afterwards does not undo it.
     */
    private String strLeadAssignToUserId = "";
    private String strLeadAssignUserName  = "";
    private SearchableSpinner searchableSpinnerAssignedTo;
    /**
     * The filter dialog that is currently open, if any; each call to showFilterDialog replaces it,
     * and onPause dismisses and clears it.
     */
    private Dialog dialog;
    /**
     * Request code passed to requestPermissions when the CALL_PHONE permission is missing.
     */
    private int CALL_PHONE_REQUEST_CODE = 1;
    private RecyclerViewLeadAdapter recyclerViewLeadAdapter;
    private DataBaseHelper db;
    /**
     * Last user list returned by GetCRMAssignToUsers; the spinner is filled from the database
     * copy, not from this field.
     */
    private List<AssignUserModel.CRMUSERLIST.CRMUSER> crmuserList = new ArrayList<>();
    /**
     * Rewritten on every row bind so the "created by" column can show the signed-in user's name.
     */
    UserDetails userDetails;

    /**
     * Shared debounce time in elapsed-realtime milliseconds. For example, an accepted tap at 5000
     * ms makes a tap at 5600 ms return early (600 < 1000), while a tap at 6100 ms is accepted and
     * moves the mark to 6100.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_leads);

        ButterKnife.bind(this);
        actionBar = getSupportActionBar();
        // Enabling Up / Back navigation
        if (actionBar != null) {
            // The OR adds DISPLAY_SHOW_CUSTOM and keeps whatever display options are already set.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            // Inflated without a parent; the layout params are supplied later to setCustomView.
            View view = getLayoutInflater().inflate(R.layout.actionbar_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            txtActionBarTitle = (TextView) view.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("My Leads");
            actionBar.setCustomView(view, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);

            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton imgButtonHome = (ImageButton) view.findViewById(R.id.homeimg);
            ImageButton filterBtnView = (ImageButton) view.findViewById(R.id.filter);

            imgButtonHome.setVisibility(View.GONE);
            ImageButton backButton = (ImageButton) view.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    MyLeadsActivity.this.onBackPressed();

                }
            });
            // The custom view's parent is cast to the support Toolbar so its content insets can be
            // zeroed, letting the custom bar start at the left edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
            filterBtnView.setVisibility(View.VISIBLE);

            // The filter button only opens the dialog; the filter fields change when Apply is
            // pressed.
            filterBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "onClick: lead type: "+strLeadStatus );
                    Log.e(TAG, "onClick: lead flag: "+GetLeadFlag );
                    showFilterDialog();
                }
            });

        }

        // The single helper behind every lead and assign-user query in this activity; it must
        // exist before onResume calls getListData.
        db = new DataBaseHelper(this);

        // Add Lead Button
        fabAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shared one-second debounce; see mLastClickTime.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The "Add" flag opens the edit screen with no lead extra; rows open the same
                // screen with "Update".
                final Intent intent = new Intent(MyLeadsActivity.this, AddUpdateLeadOfflineActivity.class);
                intent.putExtra("flag", "Add");
                startActivity(intent);
            }
        });

        // RecyclerView size does not depend on adapter content, so adapter changes do not trigger
        // a full relayout.
        recyclerViewMyLeads.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewMyLeads.setLayoutManager(linearLayoutManager);
        recyclerViewMyLeads.addItemDecoration(new SimpleDividerItemDecoration(this));

        /*
        Swipe Refresh Layout
        */
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not call the server; it puts all four filters back to their
                // defaults and re-reads the database.
                strLeadAssignToUserId  = "";
                strLeadStatus  = "O";
                GetLeadFlag = "0";
                strLeadDesc = "";
                txtActionBarTitle.setText("My Leads");

                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(MyLeadsActivity.this);
                // With no stored user details the query runs for user id 0, passed as the string
                // "0".
                int userId = userDetails != null ? userDetails.userId : 0;
                String strUserId = String.valueOf(userId);

                // Argument order is user id, lead flag, status, search text, assignee id;
                // getListData and the filter Apply button use the same order.
                List<LeadDetailsModelOffline> filteredLeadDetailsModelList = db.getFilterLeadDetailsList(strUserId, GetLeadFlag, strLeadStatus, strLeadDesc, strLeadAssignToUserId);

                // bindRecyclerView also stops the refresh spinner, so the indicator clears even
                // when the result is empty.
                bindRecyclerView(filteredLeadDetailsModelList);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissed here so the dialog does not stay showing while the activity is paused; nulling
        // it lets the next showFilterDialog start fresh.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void setSuccessResponse(Call<LeadRootModelOffline> call, Response<LeadRootModelOffline> response, LeadRootModelOffline leadRootModel) {
        // Only a 200 code is handled; any other code just stops the refresh indicator and leaves
        // the list as it is.
        String url = call.request().url().toString();
        Log.e(TAG, "setSuccessResponse: url: " + url);
        swipeRefreshLayout.setRefreshing(false);
        if (response.code() == 200) {
            LeadRootModelOffline leadListModel = response.body();
            if (leadListModel != null) {
                leadDetailsModelList = new ArrayList<>();
                if (leadListModel.leadRoot != null) {
                    // A non-null root replaces the field with the server's list, whose size
                    // decides whether the adapter is rebuilt.
                    leadDetailsModelList = leadListModel.leadRoot.leadDetailsModelList;
                    Log.e(TAG, "setSuccessResponse: leadList Size: " + leadDetailsModelList.size());
                    if (leadDetailsModelList.size() > 0) {
                        // When the server list is non-empty, the rows shown come from
                        // db.getLeadDetailsList, not from the response body, and the current
                        // filter fields play no part.
                        List<LeadDetailsModelOffline> list = db.getLeadDetailsList();
                        recyclerViewLeadAdapter = new RecyclerViewLeadAdapter(MyLeadsActivity.this, list);
                        recyclerViewMyLeads.setAdapter(recyclerViewLeadAdapter);

                    }
                } else {
                    leadDetailsModelList = new ArrayList<>();
                    Toast.makeText(this, "Data not available", Toast.LENGTH_SHORT).show();
                }
            } else {
                leadDetailsModelList = new ArrayList<>();
                Toast.makeText(this, "Data not available", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /*
    * Filter Dailogbox
    * */
    @SuppressLint("WrongViewCast")
    public void showFilterDialog() {

        // A new Dialog is built on every open, so radio and text state is restored from the filter
        // fields below rather than kept in the views.
        dialog = new Dialog(MyLeadsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lead_filter);
        // The window size is set after setContentView so it applies to the inflated layout: full
        // width, height of its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Touching outside does not close the dialog; only Apply or Cancel dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        final Button btnFilter = (Button) dialog.findViewById(R.id.btnLeadFilter);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnLeadFilterCancel);

        final RadioGroup leadRadioGroup = (RadioGroup) dialog.findViewById(R.id.leadTypeRadioGroup);
        final RadioGroup leadStatusRadioGroup = (RadioGroup) dialog.findViewById(R.id.leadStatusRadioGroup);

        final RadioButton rBtnMyLead = (RadioButton) dialog.findViewById(R.id.rBtnMyLead);
        final RadioButton rBtnAllLeads = (RadioButton) dialog.findViewById(R.id.rBtnAllLeads);

        final RadioButton rBtnOpenStatus = (RadioButton) dialog.findViewById(R.id.rBtnOpenStatus);
        final RadioButton rBtnClosedStatus = (RadioButton) dialog.findViewById(R.id.rBtnClosedStatus);

        final EditText edt_searchText = (EditText) dialog.findViewById(R.id.edt_search_text);
        // Stored in a field because bindAssignToUserData works on it; that method must therefore
        // run only after this assignment, both here and from the getAssignedUsersList response.
        searchableSpinnerAssignedTo = (SearchableSpinner) dialog.findViewById(R.id.sp_lead_filter_assigned_to);

        final LinearLayout linearLayoutAssignTo = (LinearLayout) dialog.findViewById(R.id.filterLayoutAssignTo);

        searchableSpinnerAssignedTo.setHintTextColor(getResources().getColor(R.color.black));
        searchableSpinnerAssignedTo.setHint("Select");

        // With no assign users stored, the assign-to row is hidden and strLeadAssignToUserId keeps
        // whatever value it already had.
        int assignUserCount = db.getAssignUserCount();
        if (assignUserCount > 0) {
            Log.e(TAG, "assignToUser from db: ");
            bindAssignToUserData();
        } else {
            linearLayoutAssignTo.setVisibility(View.GONE);
        }
        /*
      Setting RadioBtn value based on GetLeadFlag value
      * */
        if (!TextUtils.isEmpty(GetLeadFlag)) {

            if (GetLeadFlag.equals("0")) {
                rBtnMyLead.setChecked(true);
                rBtnAllLeads.setChecked(false);
            } else if (GetLeadFlag.equals("1")) {
                rBtnAllLeads.setChecked(true);
                rBtnMyLead.setChecked(false);
            }
        }
        /*
        Setting Radio Btn value based on strLeadStatus value
         */
        if (!TextUtils.isEmpty(strLeadStatus)) {
            if (strLeadStatus.equals("O")) {
                rBtnOpenStatus.setChecked(true);
                rBtnClosedStatus.setChecked(false);
            } else if (strLeadStatus.equals("C")) {
                rBtnClosedStatus.setChecked(true);
                rBtnOpenStatus.setChecked(false);
            }
        }

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The dialog closes before the query runs, so the list updates behind it.
                dialog.dismiss();

                // If neither type button is checked, GetLeadFlag and the title keep their previous
                // values.
                if (leadRadioGroup.getCheckedRadioButtonId() == R.id.rBtnMyLead) {
                    GetLeadFlag = "0";
                    txtActionBarTitle.setText("My Leads");
                } else if (leadRadioGroup.getCheckedRadioButtonId() == R.id.rBtnAllLeads) {
                    GetLeadFlag = "1";
                    txtActionBarTitle.setText("All Leads");
                }
                if (!TextUtils.isEmpty(GetLeadFlag)) {
                    if (leadStatusRadioGroup.getCheckedRadioButtonId() == R.id.rBtnOpenStatus) {
                        strLeadStatus = "O";
                    } else if (leadStatusRadioGroup.getCheckedRadioButtonId() == R.id.rBtnClosedStatus) {
                        strLeadStatus = "C";
                    }
                    // Non-empty text is used exactly as typed, with no trimming; clearing the box
                    // removes the text filter on the next Apply.
                    if (!TextUtils.isEmpty(edt_searchText.getText().toString())) {
                        strLeadDesc = edt_searchText.getText().toString();
                    } else {
                        strLeadDesc = "";
                    }
                    // The assignee id was already set by the spinner's listener when a user was
                    // picked; this only turns a null into an empty string.
                    if (TextUtils.isEmpty(strLeadAssignToUserId)) {
                        strLeadAssignToUserId = "";
                    }

                    // The user id is read again on each Apply, with 0 as the fallback when nothing
                    // is stored.
                    UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(MyLeadsActivity.this);
                    int userId = userDetails != null ? userDetails.userId : 0;
                    String strUserId = String.valueOf(userId);

                    List<LeadDetailsModelOffline> filteredLeadDetailsModelList = db.getFilterLeadDetailsList(strUserId, GetLeadFlag, strLeadStatus, strLeadDesc, strLeadAssignToUserId);

                    bindRecyclerView(filteredLeadDetailsModelList);

                } else {
                    Toast.makeText(MyLeadsActivity.this, "Please select Lead type", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Showing a dialog for a finishing activity would try to attach a window to a closing
        // activity, so the show is skipped then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public Call callWebService(Object... objects) {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        String token = userDetails != null ? userDetails.userToken : null;
        int intUserId = userDetails != null ? userDetails.userId : 0;
        String strUserId = String.valueOf(intUserId);
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        return apiInterface.GetLeadDetailsList(token, "0", "20,77,99", strUserId);
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {
        // Errors are only logged; the list and refresh indicator are left untouched.
        Log.e(TAG, "setErrorResponse: "+errorResponse.message );
    }
    /*
    Getting Assign to user List
     */
    public void getAssignedUsersList() {
        // The company's API URL from shared preferences becomes the base URL of this caller; a
        // null CompanyDetails would throw here before any request is made.
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(MyLeadsActivity.this);
        // It is used to get more assignUserList
        RetroFitWebServiceCaller webServiceCaller = new RetroFitWebServiceCaller<AssignUserModel>(companyDetails.companyApiUrl, this) {

            @Override
            public Call<AssignUserModel> callWebService(Object... objects) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(MyLeadsActivity.this);
                String token = userDetails != null ? userDetails.userToken : null;
                int intUserId = userDetails != null ? userDetails.userId : 0;
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                return apiInterface.GetCRMAssignToUsers(token, "0", "", String.valueOf(intUserId));
            }

            @Override
            protected void setResponse(Call<AssignUserModel> call, Response<AssignUserModel> response) {

                String url = call.request().url().toString();
                Log.e(TAG, "Assign user setSuccessResponse: url: " + url);

                // Only a 200 response whose user list and its holder are both non-null changes
                // anything: the users are written to the database, then the spinner is rebuilt
                // from the database.
                if (response.code() == 200) {

                    AssignUserModel assignUserListResponse = response.body();
                    if(assignUserListResponse.CRMUSERLIST != null && assignUserListResponse.CRMUSERLIST.crmuserList != null) {

                        crmuserList = assignUserListResponse.CRMUSERLIST.crmuserList;
                        Log.e(TAG, "setResponse: crmuserList size: " + crmuserList.size());

                        db.insertAssignToUser(crmuserList);
                        // The spinner is rebuilt from the database copy just written, so it shows
                        // what insertAssignToUser stored.
                        bindAssignToUserData();
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<AssignUserModel> call, Throwable e) {
                Log.e(TAG, "onNetworkError: assign user: " + e.getMessage());
            }

            @Override
            protected void onTimeout(Call<AssignUserModel> call, Throwable e) {
                Log.e(TAG, "onTimeout: assign user: " + e.getMessage());
            }

            // When the device is offline the user list is not fetched and nothing is shown.
            @Override
            protected void atDeviceOffline() {

            }
        };
        webServiceCaller.callRetrofitWebService();
    }

    private void bindAssignToUserData() {
        // The user list is read from the database on each call, so it reflects the latest
        // insertAssignToUser.
        List<AssignUserModel.CRMUSERLIST.CRMUSER> assignUsers = db.getAssignToUserList();
        // After this loop strLeadAssignUserName holds the last user's name, or keeps its old value
        // when the list is empty.
        for (int i = 0; i < assignUsers.size(); i++) {
            strLeadAssignUserName = assignUsers.get(i).USERNAME;
        }

        // The plain ArrayAdapter shows each CRMUSER as the text of its toString.
        ArrayAdapter<AssignUserModel.CRMUSERLIST.CRMUSER> arrayAdapter = new ArrayAdapter<AssignUserModel.CRMUSERLIST.CRMUSER>(MyLeadsActivity.this,
                android.R.layout.simple_list_item_1, assignUsers);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchableSpinnerAssignedTo.init(arrayAdapter);
        searchableSpinnerAssignedTo.setTitle("Select");

        // Restores an earlier pick by showing the matching user's name as the hint; the first
        // USERID that is equal wins, and with no match the hint stays "Select".
        if (!TextUtils.isEmpty(strLeadAssignToUserId)) {
            for (int i = 0; i < assignUsers.size(); i++) {
                if (strLeadAssignToUserId.equals(assignUsers.get(i).USERID)) {
                    String assignUserName = assignUsers.get(i).USERNAME;
                    searchableSpinnerAssignedTo.setHint(assignUserName);
                    break;
                }
            }
        }
        // Picking a user writes strLeadAssignToUserId at once; Apply reads it from there.
        searchableSpinnerAssignedTo.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable selectedItem, int position) {
                AssignUserModel.CRMUSERLIST.CRMUSER assignUser = (AssignUserModel.CRMUSERLIST.CRMUSER) selectedItem;
                strLeadAssignToUserId = assignUser.USERID;
                Log.e(TAG, "onItemSelected: strAssignToUser: " + assignUser.USERNAME);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leads load only when the AUTO_TIME global setting is non-zero; 0 shows the date-settings
        // alert instead, and a missing setting goes to the catch below with nothing loaded.
        int autoTimeStatus = 0;
        try {
            autoTimeStatus = Settings.Global.getInt(getContentResolver(),
                    Settings.Global.AUTO_TIME);
            if (autoTimeStatus == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(this);
                }
            } else {
                // Both the current time and the expiry are parsed with this pattern, so they are
                // compared at the same one-second precision.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                String strDate = simpleDateFormat.format(date);
                Log.e(TAG, "onResume: current date: " + strDate);

                String strTokenExp = CommonUtils.getTokenExpireTime(this);
                // An expiry with a 'T' between date and time becomes space-separated to fit the
                // pattern. SimpleDateFormat.parse ignores any text after the seconds, and text
                // that does not match throws ParseException, which skips the reload.
                String tokenExpTime = strTokenExp.replace("T", " ");
                Log.e(TAG, "onResume: time: " + tokenExpTime);

                try {
                    Date date1 = simpleDateFormat.parse(tokenExpTime);
                    // The current time is formatted and parsed again so its milliseconds are
                    // dropped before the comparison.
                    Date date2 = simpleDateFormat.parse(strDate);

                    // A negative result means the expiry is earlier than now. An expiry equal to
                    // the current second counts as not expired and the list loads.
                    if (date1.compareTo(date2) < 0) {
                        System.out.println("current date is Greater than my selected date");

                        DataBaseHelper helper = new DataBaseHelper(this);
                        // On expiry the local database is reset, the helper is closed and the
                        // session is logged out before the activity finishes, so no lead list is
                        // shown.
                        helper.reset();
                        helper.close();

                        SessionManager sessionManager = new SessionManager(this);
                        sessionManager.logoutUser();

                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Log.e(TAG, "token not expired");
                        getListData();
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Settings.SettingNotFoundException e ) {
            e.printStackTrace();
        }
    }

    /*
     * Getting Local DB List
     * */
    private void getListData() {
        // Only the title follows the flag here; the query below uses all four current filter
        // fields, so returning from the edit screen shows the same filtered view.
        if (GetLeadFlag.equals("0")) {
            txtActionBarTitle.setText("My Leads");
        } else if (GetLeadFlag.equals("1")) {
            GetLeadFlag = "1";
            txtActionBarTitle.setText("All Leads");
        }

        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        int intUserId = userDetails != null ? userDetails.userId : 0;
        String strUserId = String.valueOf(intUserId);
        // Same query and argument order as the filter dialog and swipe refresh.
        List<LeadDetailsModelOffline> list = db.getFilterLeadDetailsList(strUserId, GetLeadFlag, strLeadStatus, strLeadDesc, strLeadAssignToUserId);
        bindRecyclerView(list);
    }

    private void bindRecyclerView(List<LeadDetailsModelOffline> list) {

        // Stops the refresh indicator before binding so it ends on both paths.
        swipeRefreshLayout.setRefreshing(false);
        // An empty result still gets a new empty adapter so rows from the previous query
        // disappear, then a toast says no data.
        if (list.size() > 0) {

            recyclerViewLeadAdapter = new RecyclerViewLeadAdapter(MyLeadsActivity.this, list);
            recyclerViewMyLeads.setAdapter(recyclerViewLeadAdapter);

        } else {
            list = new ArrayList<>();
            recyclerViewLeadAdapter = new RecyclerViewLeadAdapter(MyLeadsActivity.this, list);
            recyclerViewMyLeads.setAdapter(recyclerViewLeadAdapter);

            Toast.makeText(MyLeadsActivity.this, "Data not available", Toast.LENGTH_SHORT).show();
        }
    }

    /*
    Lead RecyclerView Adapter
    * */
    private class RecyclerViewLeadAdapter extends RecyclerView.Adapter<RecyclerViewLeadAdapter.MyViewHolder> {

        /**
         * leadDetailsModelsList and leadsListModel point to the same list passed in; binding and
         * item count read leadsListModel.
         */
        Context mcontext;
        List<LeadDetailsModelOffline> leadDetailsModelsList, leadsListModel;

        public RecyclerViewLeadAdapter(Context context, List<LeadDetailsModelOffline> list) {
            this.mcontext = context;
            this.leadDetailsModelsList = list;
            leadsListModel = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_lead_list, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // Rows are read by position from the list given when the adapter was built, with no
            // copy, so that list must not change size while shown.
            final LeadDetailsModelOffline leadDetailsModel = leadsListModel.get(position);
            // RetailerName
            if(leadDetailsModel.leadSource != null) {

                // Without a lead source, the retailer name, mobile and source type are all cleared
                // so recycled rows do not keep old text.
                if (!TextUtils.isEmpty(leadDetailsModel.leadSource.RETAILERNAME)) {
                    holder.textViewRetailerName.setText(leadDetailsModel.leadSource.RETAILERNAME);
                } else {
                    holder.textViewRetailerName.setText("");
                }

                // Lead Source Mobile
                if (TextUtils.isEmpty(leadDetailsModel.leadSource.LEADSOURCEMOBILE)) {
                    holder.tvLeadSourceMobile.setText(leadDetailsModel.LEADSOURCEMOBILE);
                } else {
                    holder.tvLeadSourceMobile.setText(leadDetailsModel.leadSource.LEADSOURCEMOBILE);
                }
                holder.tvLeadSourceType.setText(leadDetailsModel.leadSource.LEASSOURCEType);
            } else {
                holder.textViewRetailerName.setText("");
                holder.tvLeadSourceMobile.setText("");
                holder.tvLeadSourceType.setText("");
            }

            // ProjectName
            if (!TextUtils.isEmpty(leadDetailsModel.PROJECTNAME)) {
                holder.textViewProjectName.setText(leadDetailsModel.PROJECTNAME);
            } else {
                holder.textViewProjectName.setText(leadDetailsModel.PROJECTNAME);
            }

            // Lead Date
            if (!TextUtils.isEmpty(leadDetailsModel.LEADDATE)) {
                holder.textViewLeadDate.setText(leadDetailsModel.LEADDATE);
            } else {
                holder.textViewLeadDate.setText("");
            }

            // Lead Number
            holder.tvLeadNumber.setText(leadDetailsModel.INVCNUMB);
            // Lead Stage
            holder.tvLeadStage.setText(leadDetailsModel.M_STAGEDESC);
            // Lead Status
            holder.tvLeadStatus.setText(leadDetailsModel.M_STATSDESC);

            // Leads with an empty INVCNUMB show the signed-in user's name as creator; others show
            // CREATEDBYNAME.
            userDetails = CommonUtils.getUserDetailsSharedPref(MyLeadsActivity.this);
            if (TextUtils.isEmpty(leadDetailsModel.INVCNUMB)) {
                holder.tvLeadCreatedBy.setText(userDetails.userName);
            } else {
                holder.tvLeadCreatedBy.setText(leadDetailsModel.CREATEDBYNAME);
            }
            // Assign to
            holder.tvLeadAssignedTo.setText(leadDetailsModel.ASSIGNTO);

            // Redirect to 'Dialer' when clicking on ANI Mobile in list
            holder.tvLeadSourceMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Check for Permissions for Marshmallow

                    if (ContextCompat.checkSelfPermission(MyLeadsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MyLeadsActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                CALL_PHONE_REQUEST_CODE);
                    }
                        // The number is taken from the TextView, so it is whichever of the source
                        // or lead mobile this row displayed.
                        if (!TextUtils.isEmpty(holder.tvLeadSourceMobile.getText().toString())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + holder.tvLeadSourceMobile.getText().toString()));
                            startActivity(intent);
                        } else {
                            Toast.makeText(mcontext, "Mobile number not available", Toast.LENGTH_SHORT).show();
                        }
                }
            });

            /*
            Open the lead for update on row click
             */
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // The row's model is passed under "leadDetails" with flag "Update"; the list
                    // is re-read in onResume when this screen returns.
                    Intent intent = new Intent(mcontext, AddUpdateLeadOfflineActivity.class);
                    intent.putExtra("flag", "Update");
                    intent.putExtra("leadDetails", leadDetailsModel);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns the list size; an empty list gives 0.
            int listSize;
            if (leadsListModel.size() > 0) {
                listSize = leadsListModel.size();
            } else {
                listSize = 0;
            }
            return listSize;
        }

        /*
         * Adapter View Holder
         * */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvLeadNumber, textViewRetailerName, tvLeadSourceMobile,tvLeadSourceType, textViewProjectName, textViewLeadDate, tvLeadStage,
                    tvLeadStatus, tvLeadCreatedBy, tvLeadAssignedTo;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvLeadNumber = (TextView) itemView.findViewById(R.id.tvLeadNumber);
                textViewRetailerName = (TextView) itemView.findViewById(R.id.tvLeadRetailerName);
                textViewLeadDate = (TextView) itemView.findViewById(R.id.tvLeadDate);
                textViewProjectName = (TextView) itemView.findViewById(R.id.tvLeadProjectName);
                tvLeadSourceMobile = (TextView) itemView.findViewById(R.id.tvLeadSourceMobile);
                tvLeadSourceType = (TextView) itemView.findViewById(R.id.tvLeadSourceType);
                tvLeadStage = (TextView) itemView.findViewById(R.id.tvLeadStage);
                tvLeadStatus = (TextView) itemView.findViewById(R.id.tvLeadStatus);
                tvLeadCreatedBy = (TextView) itemView.findViewById(R.id.tvLeadCreatedBy);
                tvLeadAssignedTo = (TextView) itemView.findViewById(R.id.tvLeadAssignedTo);
            }
        }
    }

    /*
     * RecyclerView Divider Class
     * */
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Drawable drawn under each row; its intrinsic height sets the line's thickness.
         */
        private Drawable mDivider;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Adding bottomMargin places the line below the child's margin instead of
                // overlapping it.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
