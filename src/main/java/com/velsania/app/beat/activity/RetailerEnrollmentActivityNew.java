/*
 * Shows the user's R3P enrollments from the server in two tabs: rows with ISCOMPLETE "0" go under
 * New and rows with "1" go under Updated. The user can narrow the rows by distributor and
 * location, filter them by search text, or reload them by swiping. GetTaskList is the one path
 * that fetches rows. onResume, swipe refresh, the search box and the filter dialog's apply button
 * all call it, using the distributor id, location id and text kept in the shared fields dsid,
 * locationId and serachString. GetDealerList fills the distributor choices, and picking a
 * distributor calls GetLocationList, whose reply builds the location picker, so the filter dialog
 * only works in that order. onResume also logs the user out once the stored token time has passed,
 * and hands each locally stored KYC document to PostDocData.
 */
package com.velsania.app.beat.activity;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import com.velsania.app.beat.adapter.R3PEnrollListDataAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.controller.PostDocData;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CmlpModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.DealerLocationModel;
import com.velsania.app.beat.models.DealerModel;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LOYR3PMastDATum;
import com.velsania.app.beat.models.R3PEnrollmentKycDocModel;
import com.velsania.app.beat.models.R3PListModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.SessionManager;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Extends RetroAppActivity typed on CmlpModel, but the list, dealer and location requests each run
 * through their own RetroFitWebServiceCaller, built inside GetTaskList, GetDealerList and
 * GetLocationList.
 */
public class RetailerEnrollmentActivityNew extends RetroAppActivity<CmlpModel> {
    private static final String TAG = "RetailerEnrollActivity";
    @BindView(R.id.btnNewEnrollList)
    Button newEnroll;
    @BindView(R.id.btnUpdatedEnrollList)
    Button updatedEnroll;
    @BindView(R.id.textViewRecordNotFound)
    TextView textViewRecordNotFound;
    @BindView(R.id.list_r3p_list)
    RecyclerView recyclerView_r3p_list;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBarList)
    ProgressBar progressBarList;
    @BindView(R.id.addNewRetailer)
    FloatingActionButton addNewRetailer;
    @BindView(R.id.searchView)
    SearchView searchView;
    ImageButton backButton;
    /**
     * Both tab lists are rebuilt from scratch on every list reply in GetTaskList. The New and
     * Updated buttons switch between them without any network call.
     */
    private List<LOYR3PMastDATum> newEnrollModelList = new ArrayList<>();
    private List<LOYR3PMastDATum> updatedEnrollModelList = new ArrayList<>();
    ArrayList<String> newLocationArray = new ArrayList<>();
    ArrayList<String> updatedlocationArray = new ArrayList<>();
    ArrayList<String> newDealerArray = new ArrayList<>();
    ArrayList<String> locationChoices = new ArrayList<>();
    /**
     * locationArray holds location names and locationIdArray holds their ids at the same index.
     * GetLocationList fills both, and the location picker reads the id at the position of the
     * picked name.
     */
    ArrayList<String> locationArray = new ArrayList<>();
    ArrayList<String> locationIdArray = new ArrayList<>();
    /**
     * dealerArray holds distributor names and dealerIdArray holds their ids at the same index.
     * GetDealerList fills both, and the distributor picker reads the id at the position of the
     * picked name.
     */
    ArrayList<String> dealerArray = new ArrayList<>();
    ArrayList<String> dealerIdArray = new ArrayList<>();
    private R3PEnrollListDataAdapter enrollListDataAdapter;
    private ActionBar actionBar;
    private TextView txtActionBarTitle;
    SpinnerDialog distributorSpinnerDialog, locationSpinnerDialog;
    Boolean isUpdated = false;
    /**
     * The current filter sent to GetTaskList. A search of four or more characters overwrites both
     * with "0". A distributor pick sets dsid and resets locationId to null until a location is
     * chosen.
     */
    String dsid = "", locationId;
    HashSet<String> stringLocation, stringDistributor;
    /**
     * Last text typed in the search box, stored even when too short to search. onResume and the
     * filter's apply send it; swipe refresh clears it.
     */
    String serachString = "";
    /**
     * One click time is shared by every debounced handler here: the filter icon, the add button,
     * both dialog fields and the apply button. A tap on any of them blocks
     * taps on all the others for 1000 ms, not just repeat taps on the same control.
     */
    private long mLastClickTime = 0;
    Dialog dialog;
    EditText location;
    /**
     * Local database read in onResume for the KYC documents waiting to be posted.
     */
    private DataBaseHelper db = new DataBaseHelper(this);
    private List<R3PEnrollmentKycDocModel> r3PEnrollmentKycDocModelArrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r3plist);
        // Binding has to come before the action bar block, because that block sets text on the
        // bound tab buttons.
        ButterKnife.bind(this);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            View customView = getLayoutInflater().inflate(R.layout.actionbar_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            txtActionBarTitle = customView.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("R3P Enrollment");

            actionBar.setCustomView(customView, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            final ImageButton homeimg = customView
                    .findViewById(R.id.homeimg);
            homeimg.setVisibility(View.GONE);
            newEnroll.setText("New");
            updatedEnroll.setText("Updated");
            homeimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetailerEnrollmentActivityNew.this.finish();
                    Intent intent = new Intent(RetailerEnrollmentActivityNew.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    RetailerEnrollmentActivityNew.this.startActivity(intent);
                    RetailerEnrollmentActivityNew.this.finish();
                }
            });
            backButton = customView.findViewById(R.id.action_back);
            final ImageButton filterImageButton = customView.findViewById(R.id.filter);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetailerEnrollmentActivityNew.this.finish();
                    RetailerEnrollmentActivityNew.this.onBackPressed();
                }
            });
            // Distributors are requested as soon as the screen is built, so the filter dialog
            // opened later can offer them. The call sits inside the action bar check, so without
            // an action bar no distributors load and the filter button is never shown.
            GetDealerList();
            filterImageButton.setVisibility(View.VISIBLE);
            filterImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the shared click time on mLastClickTime: a tap at 5000 ms elapsed opens
                    // the dialog, and a tap at 5600 ms on this or any other debounced control is
                    // dropped.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    showFilterDialog();
                }
            });
            ((Toolbar) actionBar.getCustomView().getParent()).setContentInsetsAbsolute(0, 0);
        }
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // An offline refresh only shows a toast; the rows and the search text stay
                        // as they are.
                        if (Connectivity.isConnected(RetailerEnrollmentActivityNew.this)) {
                            // An open search box is cleared and collapsed first, so the visible
                            // query matches the unfiltered reload that follows.
                            if (!searchView.isIconified()) {
                                searchView.setQuery("", true);
                                searchView.onActionViewCollapsed();
                                actionBar.collapseActionView();
                            }
                            serachString = "";
                            // "0" for distributor and location plus an empty text asks for every
                            // enrollment, the same values the search box sends when it is emptied.
                            GetTaskList("0", "0", "");
                        } else {
                            Toast.makeText(RetailerEnrollmentActivityNew.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
        );

        addNewRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // When the user comes back from this screen, onResume runs again and reloads the
                // list.
                Intent intent = new Intent(RetailerEnrollmentActivityNew.this, AddNewRetailerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.influencer_meun, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem searchItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Replaces the view bound by ButterKnife with the menu's search action view. The
        // isIconified check in swipe refresh refers to this view from here on.
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                txtActionBarTitle.setVisibility(View.VISIBLE);
                return true; // Return true to collapse action view
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true; // Return true to expand action view
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryText) {


                return false;
            }

            @Override
            public boolean onQueryTextChange(String queryText) {
                // Every keystroke is stored, even text too short to search, so a later onResume or
                // filter apply sends it.
                serachString = queryText;
                if (!TextUtils.isEmpty(serachString)) {
                    // At least four characters are needed before a request: "abc" is only stored,
                    // while "abcd" calls GetTaskList.
                    if (serachString.length() > 3) {
                        Log.e(TAG, "onQueryTextChange: call api: " + serachString);
                        if (TextUtils.isEmpty(dsid)) {
                            dsid = "0";

                        }
                        if (TextUtils.isEmpty(locationId)) {
                            locationId = "0";
                        }
                        // Whatever the checks above found, both ids end up "0". A search therefore
                        // runs across all distributors and locations and replaces any distributor
                        // and location picked in the filter dialog.
                        dsid = "0";
                        locationId = "0";

                        GetTaskList(dsid, locationId, serachString);
                    }
                } else {
                    // Clearing the box reloads the unfiltered list.
                    GetTaskList("0", "0", "");
                }
                return false;
            }
        });

        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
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

        // Links the search view to this activity's searchable configuration through the system
        // SearchManager.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Builds a fresh dialog on each call. Picks made in it update dsid and locationId, and the
     * apply button calls GetTaskList with them plus the current search text.
     */
    public void showFilterDialog() {
        // Kept in a field so the apply and cancel handlers can dismiss the same dialog.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_filter_r3p);
        dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        Button btnFilter = dialog.findViewById(R.id.btnFilter);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final EditText distributor = dialog.findViewById(R.id.txtDistributor);
        // A field, not a local, because the picker callback built in GetLocationList writes the
        // chosen name into it.
        location = dialog.findViewById(R.id.txtLocation);
        // Takes the list object dealerArray holds at this moment. If the dealer reply arrives
        // after the dialog opens, GetDealerList has assigned new lists, so this dialog keeps the
        // empty one and shows "Data not available" until it is opened again.
        newDealerArray = dealerArray;
        // The picker is only built when there are names. The distributor field's tap handler
        // checks the same size, so it never shows a picker that was not built.
        if (newDealerArray.size() != 0) {
            distributorSpinnerDialog = new SpinnerDialog(this, newDealerArray, "Select Distributor");// With No Animation
            distributorSpinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                // Each picker listener has its own pick time, so a pick is not blocked by the
                // shared mLastClickTime that the field tap just set.
                private long mLastPickTime = 0;

                @Override
                public void onClick(String item, int position) {
                    if (SystemClock.elapsedRealtime() - mLastPickTime < 1000) {
                        return;
                    }
                    mLastPickTime = SystemClock.elapsedRealtime();


                    distributor.setText(item);
                    // A new distributor invalidates the old location: the text and id are cleared
                    // and locationChoices is emptied, so the location field refuses taps until
                    // GetLocationList replies for this distributor.
                    location.setText("");
                    locationId = null;
                    locationChoices = new ArrayList<>();
                    // Relies on dealerIdArray lining up with the shown names: picking the second
                    // name, position 1, takes the second id.
                    dsid = dealerIdArray.get(position);
                    GetLocationList(dsid);
                }
            });
        }
        distributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (newDealerArray.size() != 0) {
                    distributorSpinnerDialog.showSpinerDialog();
                } else {
                    Toast.makeText(RetailerEnrollmentActivityNew.this, "Data not available", Toast.LENGTH_SHORT).show();
                }

            }
        });
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // locationChoices only holds entries after GetLocationList has loaded locations
                // for a picked distributor. Until then, tapping the location field shows "Data not
                // available".
                if (locationChoices.size() != 0) {
                    locationSpinnerDialog.showSpinerDialog();
                } else {
                    Toast.makeText(RetailerEnrollmentActivityNew.this, "Data not available", Toast.LENGTH_SHORT).show();
                }

            }
        });
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Both fields must be filled. No distributor gives "Please Select Filter"; a
                // distributor without a location gives "Please Select Location".
                if (TextUtils.isEmpty(distributor.getText().toString())) {
                    Toast.makeText(RetailerEnrollmentActivityNew.this, "Please Select Filter", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(distributor.getText().toString()) && TextUtils.isEmpty(location.getText().toString())) {
                    Toast.makeText(RetailerEnrollmentActivityNew.this, "Please Select Location", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    // Emptying the location lists means a dialog opened later cannot offer
                    // locations until a distributor is picked again. locationSpinnerDialog is kept,
                    // but the check on locationChoices blocks it.
                    locationArray = new ArrayList<>();
                    locationChoices = new ArrayList<>();
                    // dsid comes from the distributor pick and locationId from the location pick,
                    // so the request matches the two names shown in the dialog.
                    GetTaskList(dsid, locationId, serachString);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves dsid and locationId as last picked; nothing is reloaded.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // With automatic time turned off, the user is sent an alert and no list load happens,
            // because the token check below compares against the device clock. If the setting
            // cannot be read, both branches are skipped.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing())
                    CommonUtils.showDateSettingsAlert(this);
            } else {
                String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // The stored expiry separates date and time with a T. Replacing it with a space
                // lets the same "yyyy-MM-dd HH:mm:ss" pattern parse both the expiry and the
                // current time.
                String startDate = CommonUtils.getTokenExpireTime(RetailerEnrollmentActivityNew.this).replace("T", " ");
                String endDate = timeStamp;

                Date strDate = null;
                try {
                    strDate = formatter.parse(startDate);
                    Date endDateFormat = formatter.parse(endDate);
                    // The token counts as expired only when its time is strictly earlier than now;
                    // equal times still count as valid. On expiry the local database is reset, the
                    // session is logged out and the screen closes.
                    if (strDate.compareTo(endDateFormat) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(RetailerEnrollmentActivityNew.this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager sessionManager = new SessionManager(RetailerEnrollmentActivityNew.this);
                        sessionManager.logoutUser();
                        Toast.makeText(RetailerEnrollmentActivityNew.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        System.out.println("selected date is Greater than my current date");
                        android.util.Log.e("BeatPlanDash", "onResume: token not expired");
                        // A valid token reloads all enrollments, keeping the last search text but
                        // not the distributor or location filter.
                        GetTaskList("0", "0", serachString);
                    }
                } catch (ParseException e) {
                    // If either time fails to parse, there is neither a logout nor a reload.
                    e.printStackTrace();
                }


            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Runs after the checks whatever they decided, even after finish on expiry. Each stored
        // KYC document goes to PostDocData with its 1-based place and the total: three documents
        // give 1 of 3, 2 of 3, then 3 of 3.
        PostDocData postDocData = new PostDocData(RetailerEnrollmentActivityNew.this);
        r3PEnrollmentKycDocModelArrayList = new ArrayList<>();
        r3PEnrollmentKycDocModelArrayList = db.getR3PKycDocData();
        for (int i = 0; i < r3PEnrollmentKycDocModelArrayList.size(); i++) {
            R3PEnrollmentKycDocModel r3PEnrollmentKycDocModel = r3PEnrollmentKycDocModelArrayList.get(i);
            postDocData.postDocData(r3PEnrollmentKycDocModel, i + 1, r3PEnrollmentKycDocModelArrayList.size());
        }
    }

    /**
     * Requests enrollments for a distributor id, location id and search text ("0", "0" and "" mean
     * all). A 200 reply is split into the two tab lists, and the New list is then shown.
     */
    public void GetTaskList(final String dsld, final String locId, final String desc) {

        // Stops the swipe spinner at once and shows the list progress bar instead. setResponse,
        // onNetworkError and onTimeout each hide the bar again; atDeviceOffline leaves it visible.
        swipeRefreshLayout.setRefreshing(false);
        progressBarList.setVisibility(View.VISIBLE);
        final CompanyDetails cd = CommonUtils.getCompanyDetailsSharedPref(RetailerEnrollmentActivityNew.this);

        final int appType = 0;

        RetroFitWebServiceCaller<R3PListModel> getR3PEnrollments = new RetroFitWebServiceCaller<R3PListModel>(cd.companyApiUrl, this) {
            @Override
            public Call<R3PListModel> callWebService(Object... params) {

                // The token is read afresh for each request; without stored user details an empty
                // token is sent.
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(RetailerEnrollmentActivityNew.this);

                String token = "";

                if (userDetails != null) {

                    token = userDetails.userToken;

                }

                android.util.Log.e(TAG, "callWebService: token: " + (TextUtils.isEmpty(token) ? "" : "****"));

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                Call<CmlpModel> call = apiInterface.getCMLPDataList(token, appType, 0, "");
                Log.d(TAG, "callWebService: " + call.request().url());

                // Only this call is returned and executed. Its filter values come from the final
                // parameters captured by the anonymous class.
                return apiInterface.getR3PEnrollList(token, "0", dsld, locId, desc);

            }

            @Override
            protected void setResponse(Call<R3PListModel> call, Response<R3PListModel> response) {
                android.util.Log.e(TAG, "setResponse: in setResponse");
                progressBarList.setVisibility(View.GONE);
                // Both lists are emptied before the reply is checked. A non-200 reply or one
                // without a body leaves them empty while the rows on screen stay, until a tab
                // button is tapped.
                newEnrollModelList = new ArrayList<>();
                updatedEnrollModelList = new ArrayList<>();

                if (response.body() != null && response.code() == 200) {

                    R3PListModel taskListModel = response.body();

                    if (taskListModel.root != null) {
                        if (taskListModel.root.enrollmentList != null) {

                            List<R3PListModel.ROOT.EnrollModel> dataList = new ArrayList<>();

                            dataList = taskListModel.root.enrollmentList;
                            if (dataList.size() > 0) {

                                for (int i = 0; i < dataList.size(); i++) {
                                    R3PListModel.ROOT.EnrollModel enrollment = dataList.get(i);
                                    LOYR3PMastDATum r3PMastDATum = new LOYR3PMastDATum();

                                    r3PMastDATum.SLID = enrollment.SLID;
                                    r3PMastDATum.PID = enrollment.PID;
                                    r3PMastDATum.NAME = enrollment.NAME;
                                    r3PMastDATum.PNAME = enrollment.PNAME;
                                    r3PMastDATum.Latitude = enrollment.Latitude;
                                    r3PMastDATum.Longitude = enrollment.Longitude;
                                    r3PMastDATum.CREATEDBY = enrollment.CREATEDBY;
                                    r3PMastDATum.LOCCODE = enrollment.LOCCODE;
                                    r3PMastDATum.LOCID = enrollment.LOCID;
                                    r3PMastDATum.Remark = enrollment.Remark;
                                    r3PMastDATum.SLCODE = enrollment.SLCODE;
                                    r3PMastDATum.SLTYPEID = enrollment.SLTYPEID;
                                    r3PMastDATum.EnrolmentID = enrollment.EnrolmentID;
                                    r3PMastDATum.SHOPADDRESS = enrollment.SHOPADDRESS;
                                    r3PMastDATum.ISCOMPLETE = enrollment.ISCOMPLETE;
                                    r3PMastDATum.mobileNo = enrollment.MOBILENO;

                                    // A row whose ISCOMPLETE is neither "0" nor "1" goes to
                                    // neither list.
                                    if (enrollment.ISCOMPLETE.equals("0")) {
                                        newEnrollModelList.add(r3PMastDATum);
                                    } else if (enrollment.ISCOMPLETE.equals("1")) {
                                        updatedEnrollModelList.add(r3PMastDATum);
                                    }


                                }
                                // After a load, the New tab is always styled as selected and
                                // shown, whichever tab was active before.
                                newEnroll.setBackgroundColor(Color.parseColor("#7ec0ee"));
                                updatedEnroll.setBackgroundColor(Color.parseColor("#2086D3"));
                                if (newEnrollModelList.size() > 0) {
                                    textViewRecordNotFound.setVisibility(View.GONE);

                                } else {
                                    textViewRecordNotFound.setVisibility(View.VISIBLE);

                                }
                                // This is reached only when enrollmentList has entries. An absent
                                // enrollmentList leaves the previous rows shown. An empty one or a
                                // missing root shows an empty list with the not-found text.
                                setListData(newEnrollModelList);

                            } else {
                                setListData(newEnrollModelList);
                                textViewRecordNotFound.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        setListData(newEnrollModelList);
                        textViewRecordNotFound.setVisibility(View.VISIBLE);

                    }

                }

            }

            @Override
            protected void onNetworkError(Call<R3PListModel> call, Throwable t) {
                android.util.Log.e(TAG, "onNetworkError: " + t.getMessage());
                progressBarList.setVisibility(View.GONE);
            }

            @Override
            protected void onTimeout(Call<R3PListModel> call, Throwable t) {
                android.util.Log.e(TAG, "onTimeout: " + t.getMessage());
                progressBarList.setVisibility(View.GONE);
            }

            @Override
            protected void atDeviceOffline() {
            }


        };
        getR3PEnrollments.callRetrofitWebService();
    }

    /**
     * Loads the distributor names and ids for the filter dialog into dealerArray and
     * dealerIdArray.
     */
    public void GetDealerList() {

        swipeRefreshLayout.setRefreshing(false);

        final CompanyDetails cd = CommonUtils.getCompanyDetailsSharedPref(RetailerEnrollmentActivityNew.this);

        final int appType = 1;

        RetroFitWebServiceCaller<DealerModel> getR3PDealers = new RetroFitWebServiceCaller<DealerModel>(cd.companyApiUrl, this) {
            @Override
            public Call<DealerModel> callWebService(Object... params) {

                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(RetailerEnrollmentActivityNew.this);

                String token = "";

                if (userDetails != null) {

                    token = userDetails.userToken;

                }

                android.util.Log.e(TAG, "callWebService: token: " + (TextUtils.isEmpty(token) ? "" : "****"));

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                Call<CmlpModel> call = apiInterface.getCMLPDataList(token, appType, 0, "");
                Log.d(TAG, "callWebService: " + call.request().url());

                return apiInterface.getDealerList(token, "0", "");

            }

            @Override
            protected void setResponse(Call<DealerModel> call, Response<DealerModel> response) {
                android.util.Log.e(TAG, "setResponse: in setResponse");
                // New lists are assigned before the reply is checked, so a failed reply leaves no
                // distributors. A network error or timeout keeps the previous lists.
                dealerArray = new ArrayList<>();
                dealerIdArray = new ArrayList<>();
                if (response.body() != null && response.code() == 200) {

                    DealerModel dealerModel = response.body();

                    if (dealerModel.root != null) {
                        if (dealerModel.root.r3PDealerLists != null) {

                            List<DealerModel.Root.R3PDealerList> dataList = new ArrayList<>();

                            dataList = dealerModel.root.r3PDealerLists;
                            if (dataList.size() > 0) {

                                for (int i = 0; i < dataList.size(); i++) {
                                    // Id and name are added in the same pass, which keeps the two
                                    // lists index-aligned for the distributor picker.
                                    dealerIdArray.add(dataList.get(i).id);
                                    dealerArray.add(dataList.get(i).text);
                                }


                            }
                        }
                    }

                }

            }

            @Override
            protected void onNetworkError(Call<DealerModel> call, Throwable t) {
                android.util.Log.e(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<DealerModel> call, Throwable t) {
                android.util.Log.e(TAG, "onTimeout: " + t.getMessage());

            }

            @Override
            protected void atDeviceOffline() {
            }


        };
        getR3PDealers.callRetrofitWebService();
    }

    /**
     * Loads the locations of distributor slid. When there are any, it builds the location picker
     * that fills the dialog's location field.
     */
    public void GetLocationList(final String slid) {

        swipeRefreshLayout.setRefreshing(false);
        final CompanyDetails cd = CommonUtils.getCompanyDetailsSharedPref(RetailerEnrollmentActivityNew.this);

        final int appType = 0;

        RetroFitWebServiceCaller<DealerLocationModel> getR3PLocation = new RetroFitWebServiceCaller<DealerLocationModel>(cd.companyApiUrl, this) {
            @Override
            public Call<DealerLocationModel> callWebService(Object... params) {

                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(RetailerEnrollmentActivityNew.this);

                String token = "";

                if (userDetails != null) {

                    token = userDetails.userToken;

                }

                android.util.Log.e(TAG, "callWebService: token: " + (TextUtils.isEmpty(token) ? "" : "****"));

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                Call<CmlpModel> call = apiInterface.getCMLPDataList(token, appType, 0, "");
                Log.d(TAG, "callWebService: " + call.request().url());

                // The distributor id picked in the filter dialog is passed as the last argument.
                return apiInterface.getDealerLocationList(token, "0", "", slid);

            }

            @Override
            protected void setResponse(Call<DealerLocationModel> call, Response<DealerLocationModel> response) {
                android.util.Log.e(TAG, "setResponse: in setResponse");
                // Fresh lists on every reply, so locations from an earlier distributor never mix
                // in.
                locationIdArray = new ArrayList<>();
                locationArray = new ArrayList<>();
                if (response.body() != null && response.code() == 200) {

                    DealerLocationModel locationModel = response.body();

                    if (locationModel.root != null) {
                        if (locationModel.root.r3PDealerLocationList != null) {

                            List<DealerLocationModel.Root.R3PDealerLocation> dataList = new ArrayList<>();

                            dataList = locationModel.root.r3PDealerLocationList;
                            if (dataList.size() > 0) {

                                for (int i = 0; i < dataList.size(); i++) {

                                    locationIdArray.add(dataList.get(i).id);
                                    locationArray.add(dataList.get(i).text);


                                }


                                // locationChoices becomes the same list object as locationArray,
                                // which makes the location field's tap check pass.
                                locationChoices = locationArray;
                                if (locationChoices.size() != 0) {
                                    // The picker is only built for a non-empty list. An empty
                                    // reply leaves locationChoices empty, as the distributor pick
                                    // set it, so the field keeps showing "Data not available".
                                    locationSpinnerDialog = new SpinnerDialog(RetailerEnrollmentActivityNew.this, locationArray, "Select Location");// With No Animation
                                    locationSpinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String item, int position) {

                                            // Empty names are ignored. The id is taken from
                                            // locationIdArray at the same position as the picked
                                            // name, and apply later sends it.
                                            if (!TextUtils.isEmpty(item)) {
                                                location.setText(item);
                                                locationId = locationIdArray.get(position);
                                            }
                                        }
                                    });
                                }


                            }
                        }
                    } else {
                        // Without a root, the picker is rebuilt over an empty array, but
                        // locationChoices is left alone, so the field's tap check still blocks it.
                        locationSpinnerDialog = new SpinnerDialog(RetailerEnrollmentActivityNew.this, locationArray, "Select Location");// With No Animation
                    }

                }

            }

            @Override
            protected void onNetworkError(Call<DealerLocationModel> call, Throwable t) {
                android.util.Log.e(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<DealerLocationModel> call, Throwable t) {
                android.util.Log.e(TAG, "onTimeout: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {
            }


        };
        getR3PLocation.callRetrofitWebService();
    }

    /**
     * Gives the RecyclerView a new vertical layout manager, adds a divider decoration and sets a
     * new adapter over dataList.
     */
    private void setListData(List<LOYR3PMastDATum> dataList) {
        recyclerView_r3p_list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView_r3p_list.setLayoutManager(layoutManager);
        recyclerView_r3p_list.addItemDecoration(
                new SimpleDividerItemDecoration(this));
        enrollListDataAdapter = new R3PEnrollListDataAdapter(this, dataList);
        recyclerView_r3p_list.setAdapter(enrollListDataAdapter);
    }

    /**
     * Switches tabs using the lists from the last GetTaskList reply, without sending a request.
     * The chosen tab gets #7ec0ee and the other gets #2086D3.
     */
    @OnClick({R.id.btnNewEnrollList, R.id.btnUpdatedEnrollList})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnNewEnrollList:

                recyclerView_r3p_list.setHasFixedSize(true);
                isUpdated = false;
                locationArray = new ArrayList<>();
                stringLocation = new HashSet<>();
                LinearLayoutManager newlayoutManager = new LinearLayoutManager(this);
                recyclerView_r3p_list.setLayoutManager(newlayoutManager);
                // An empty list still gets its own adapter, so the other tab's rows are cleared
                // and the not-found text is shown.
                if (newEnrollModelList.size() > 0) {
                    enrollListDataAdapter = new R3PEnrollListDataAdapter(this, newEnrollModelList);
                    recyclerView_r3p_list.setAdapter(enrollListDataAdapter);
                    textViewRecordNotFound.setVisibility(View.GONE);
                } else {
                    enrollListDataAdapter = new R3PEnrollListDataAdapter(this, newEnrollModelList);
                    recyclerView_r3p_list.setAdapter(enrollListDataAdapter);
                    textViewRecordNotFound.setVisibility(View.VISIBLE);
                }
                newEnroll.setBackgroundColor(Color.parseColor("#7ec0ee"));
                updatedEnroll.setBackgroundColor(Color.parseColor("#2086D3"));
                break;
            case R.id.btnUpdatedEnrollList:
                recyclerView_r3p_list.setHasFixedSize(true);
                isUpdated = true;
                locationArray = new ArrayList<>();
                stringLocation = new HashSet<>();
                LinearLayoutManager updatedlayoutManager = new LinearLayoutManager(this);
                recyclerView_r3p_list.setLayoutManager(updatedlayoutManager);
                if (updatedEnrollModelList.size() > 0) {
                    enrollListDataAdapter = new R3PEnrollListDataAdapter(this, updatedEnrollModelList);
                    recyclerView_r3p_list.setAdapter(enrollListDataAdapter);
                    textViewRecordNotFound.setVisibility(View.GONE);
                } else {
                    enrollListDataAdapter = new R3PEnrollListDataAdapter(this, updatedEnrollModelList);
                    recyclerView_r3p_list.setAdapter(enrollListDataAdapter);
                    textViewRecordNotFound.setVisibility(View.VISIBLE);
                }
                newEnroll.setBackgroundColor(Color.parseColor("#2086D3"));
                updatedEnroll.setBackgroundColor(Color.parseColor("#7ec0ee"));
                break;
        }

    }

    @Override
    public Call<CmlpModel> callWebService(Object... params) {
        return null;
    }

    @Override
    protected void setErrorResponse(ErrorResponse errRes, Call<CmlpModel> call, Response<CmlpModel> response) {

    }

    @Override
    public void setSuccessResponse(Call<CmlpModel> call, Response<CmlpModel> response, CmlpModel res) {

    }

    /**
     * Draws one divider under each visible row, spanning from the list's left padding to its width
     * minus the right padding.
     */
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public SimpleDividerItemDecoration(Context context) {
            // The divider drawable is loaded once, when the decoration is created, and reused for
            // every row.
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        }

        /**
         * onDrawOver runs after the rows are drawn, so the divider is painted on top of them.
         */
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // A row whose bottom is at 200 with a bottom margin of 8, and a drawable 2 pixels
                // high, gets its divider from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
