/*
 * Lets the user search lead sources stored in the local database and returns the chosen one to the
 * calling activity as result extras. onCreate builds a custom action bar, shows a progress dialog
 * and starts a database load filtered by the "searchKey" extra. After that, typing triggers a
 * reload whenever the text has at least three characters or is empty. getValuesFromDB reads the
 * rows on a background thread and hands them to bindLeadSourceList, whose item click packs the row
 * into a RESULT_OK intent and finishes. onResume logs the user out when the stored token expiry
 * time is earlier than the device clock.
 */
package com.velsania.app.beat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LeadSourceModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddLeadSourceActivity extends RetroAppActivity<CRMMastersModel> {


    private static final String TAG = "AddLeadSourceActivity";
    /**
     * Its text is copied into strDesc by the watcher added in onCreate, and strDesc is the filter
     * for every load.
     */
    @BindView(R.id.edit_leadsource_searchtext)
    EditText edt_source_search_name;

    @BindView(R.id.list_leadsource_names)
    ListView list_leadSourceName;
    @BindView(R.id.btnAddNewSource)
    Button btnAddNewSource;

    ProgressDialog progressDialog;
    /**
     * Rebuilt over the new list on every load, whether from the database or the web response.
     */
    ArrayAdapter<LeadSourceModel.LeadROOT.LeadSource> leadSourceAdapter;
    /**
     * Replaced wholesale by each load; the item click listener indexes into this field by
     * position, so it must be the same list the adapter shows.
     */
    List<LeadSourceModel.LeadROOT.LeadSource> leadSourceList = new ArrayList<>();

    /**
     * strDesc is the search filter and strSLId the selected id, reset to "0" on each new search;
     * the other fields hold the picked row until it is put into the result intent.
     */
    private String strDesc = "", strSLId = "",
            strName = "", strAddress = "",
            strMobile = "", strType = "",
            strCity = "", strTypeId = "";

    /**
     * Created in onCreate and read from the background thread in getValuesFromDB.
     */
    private DataBaseHelper dataBaseHelper;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A value of 0 means the device's automatic time is off; the expiry check below
            // compares against the device clock, so it runs only when automatic time is on. If the
            // setting is missing, the exception is caught and neither branch runs.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                CommonUtils.showDateSettingsAlert(getApplicationContext());
            } else {
                // Both the current time and the expiry string are parsed with this same pattern,
                // so the comparison works at one-second precision.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDate = format.format(new Date());  //current date
                Log.e(TAG, "onResume: current date: " + currentDate);

                String time = CommonUtils.getTokenExpireTime(getApplicationContext());
                // The stored expiry uses "T" between the date and the time; replacing it with a
                // space lets the "yyyy-MM-dd HH:mm:ss" pattern parse it.
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);
                try {
                    // A result below 0 means the expiry is before now; an expiry equal to now
                    // still counts as valid. If parsing fails, the ParseException is caught and
                    // the session is kept.
                    if (format.parse(time).compareTo(format.parse(currentDate)) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(getApplicationContext());
                        // Clears the local database before logging out, so the next user does not
                        // see this user's rows.
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager sessionManager = new SessionManager(AddLeadSourceActivity.this);
                        sessionManager.logoutUser();
                        Toast.makeText(AddLeadSourceActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Log.e(TAG, "token not expired");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_leadsource);
        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        mActionBar.setHomeAsUpIndicator(R.drawable.actionbar);

        Typeface font = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        //inflate the custom action bar view
        LayoutInflater mInflater = getLayoutInflater();

        // Inflated with a null parent; the layout params are supplied later in setCustomView.
        View mCustomView = mInflater.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams mLayoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.actionbar_textview);
        mTitleTextView.setTypeface(font, Typeface.NORMAL);

        //set the title
        mTitleTextView.setText("Search Lead Source");

        mActionBar.setCustomView(mCustomView, mLayoutParams);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(false);


        ImageButton homeButton = (ImageButton) mCustomView.findViewById(R.id.homeimg);
        homeButton.setVisibility(View.VISIBLE);
        // Home closes this screen and opens MainActivity without setting a result.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(AddLeadSourceActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        ImageButton imgBack = (ImageButton) mCustomView.findViewById(R.id.action_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Shown before the first load and dismissed in onPostExecute; because it cannot be
        // cancelled, the screen stays blocked until the first rows arrive.
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait fetching data");

        // The custom view's parent is the support Toolbar; zeroing its insets lets the title
        // layout span the full bar width.
        Toolbar parent = (Toolbar) mActionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);

        dataBaseHelper = new DataBaseHelper(this);
        // "0" marks that no lead source has been picked yet.
        strSLId = "0";

        if (getIntent().getExtras() != null)
            strDesc = getIntent().getStringExtra("searchKey");

        leadSourceList = new ArrayList<>();

        // The first load starts before setText, and the watcher is added after it, so prefilling
        // the box does not trigger a second load.
        getValuesFromDB();
        edt_source_search_name.setText("" + strDesc);
        edt_source_search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strDesc = s.toString();
                strSLId = "0";
                // For example, typing "a" and then "ab" triggers no reload, "abc" does, and
                // clearing the box reloads with an empty filter.
                if (strDesc.length() >= 3 || TextUtils.isEmpty(strDesc)) {
                    if (TextUtils.isEmpty(strDesc))
                        strDesc = "";

                    getValuesFromDB();
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Loads matching rows on a background thread, one load at a time, then shows them and
     * dismisses the progress dialog on the main thread. The filter is read when the background
     * step runs, not when this is called.
     */
    private void getValuesFromDB(){
        // SERIAL_EXECUTOR runs queued loads one after another, so results are applied in the order
        // the tasks ran.
        new AsyncTask<Void, Void, List<LeadSourceModel.LeadROOT.LeadSource>>() {
            @Override
            protected List<LeadSourceModel.LeadROOT.LeadSource> doInBackground(Void... params) {

                List<LeadSourceModel.LeadROOT.LeadSource> rows = dataBaseHelper.getLeadSourceList(strDesc);
                for (LeadSourceModel.LeadROOT.LeadSource leadSource : rows) {
                    // Each row's TYPE comes from a separate lookup by its TYPEID, one database
                    // call per row, kept off the main thread.
                    leadSource.TYPE = dataBaseHelper.getCustormerType(leadSource.TYPEID);
                }
                return rows;
            }

            @Override
            protected void onPostExecute(List<LeadSourceModel.LeadROOT.LeadSource> rows) {
                super.onPostExecute(rows);
                // The field is replaced before bindLeadSourceList so the new adapter and the click
                // listener both use these rows.
                leadSourceList = rows;
                bindLeadSourceList();

                // The adapter is attached here, after bindLeadSourceList has built it; later loads
                // call dismiss again on a dialog that is no longer showing.
                list_leadSourceName.setAdapter(leadSourceAdapter);
                progressDialog.dismiss();

            }

        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

    }

    /**
     * Start of the one-second click window in onClick; elapsedRealtime counts from boot, so the
     * first click passes once the device has been up for over a second.
     */
    private long mLastClickTime = 0;




    /**
     * Runs on the main thread after getValuesFromDB's background step has filled each row's TYPE
     * from its TYPEID. It wraps the list in a new adapter.
     */
    public void bindLeadSourceList(){

        // ArrayAdapter with simple_list_item_1 shows each row using its toString.
        leadSourceAdapter = new ArrayAdapter<LeadSourceModel.LeadROOT.LeadSource>(this, android.R.layout.simple_list_item_1, leadSourceList);
        leadSourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        list_leadSourceName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads leadSourceList at click time; position matches because the adapter was
                // built over this same list.
                strSLId = leadSourceList.get(position).SLID;
                strName = leadSourceList.get(position).NAME;
                strAddress = leadSourceList.get(position).Address;
                strMobile = leadSourceList.get(position).MobileNo;
                strType = leadSourceList.get(position).TYPE;
                strCity = leadSourceList.get(position).City;
                //finish the activity
                Intent returnIntent = new Intent();
                // These extra keys are what the caller reads back; strPincode and strAddress2 are
                // always empty here.
                returnIntent.putExtra("strSLId", strSLId);
                returnIntent.putExtra("strName", strName);
                returnIntent.putExtra("strAddress", strAddress);
                returnIntent.putExtra("strMobile", strMobile);
                returnIntent.putExtra("strType", strType);
                returnIntent.putExtra("strTypeId", strTypeId);
                returnIntent.putExtra("strCity", strCity);
                returnIntent.putExtra("strPincode", "");
                returnIntent.putExtra("strAddress2", "");
                // The result goes to the activity that started this one for a result.
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });


    }



    @OnClick(value = {
            R.id.btnAddNewSource,
    })
    void onClick(View view) {

        // Adds a one-second window on top of the binding's listener; for example, a click at 5000
        // ms followed by one at 5600 ms gives 600 < 1000, so the second is ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return;
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.btnAddNewSource:
                Intent intent = new Intent(AddLeadSourceActivity.this, Add_New_LeadSource.class);
                // FORWARD_RESULT hands this activity's caller to Add_New_LeadSource, so that
                // screen's result goes straight back to the caller; finish then removes this
                // search screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public Call<CRMMastersModel> callWebService(Object... params) {
        return null;
    }

    @Override
    public void setSuccessResponse(Call<CRMMastersModel> call, Response<CRMMastersModel> response, CRMMastersModel data) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<CRMMastersModel> call, Response<CRMMastersModel> response) {

    }

    public void getLeadSourceList() {
        // The base URL for the request comes from the company details saved in shared preferences.
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(AddLeadSourceActivity.this);

        new RetroFitWebServiceCaller<LeadSourceModel>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<LeadSourceModel> callWebService(Object... params) {

                // The token stays null when no user details are stored, and the request is then
                // sent without one.
                String token = null;
                UserDetails objUser = CommonUtils.getUserDetailsSharedPref(AddLeadSourceActivity.this);
                if (objUser != null) {
                    token = objUser.userToken;
                }
                ApiInterface apiService = retrofit.create(ApiInterface.class);
                // Sends the current strSLId and strDesc as they are when the call is built.
                return apiService.GetLeadSourceList(token, "1", strSLId, strDesc);
            }

            @Override
            protected void setResponse(Call<LeadSourceModel> call, Response<LeadSourceModel> response) {
                Log.e(TAG, "Lead source setSuccessResponse: url: " + call.request().url());

                // Only HTTP 200 is handled; other codes leave the list as it was.
                if (response.code() == 200) {
                    LeadSourceModel item = response.body();

                    if (item.root != null) {
                        leadSourceList = new ArrayList<>();
                        if (item.root.leadSourceList != null) {
                            leadSourceList = item.root.leadSourceList;
                            leadSourceAdapter = new ArrayAdapter<LeadSourceModel.LeadROOT.LeadSource>(AddLeadSourceActivity.this, android.R.layout.simple_list_item_1, leadSourceList);

                            leadSourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            // Binds the list and click handling inline, in the same way
                            // bindLeadSourceList does for the database path.
                            list_leadSourceName.setAdapter(leadSourceAdapter);

                            list_leadSourceName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    strSLId = leadSourceList.get(position).SLID;
                                    strName = leadSourceList.get(position).NAME;
                                    strAddress = leadSourceList.get(position).Address;
                                    strMobile = leadSourceList.get(position).MobileNo;
                                    strType = leadSourceList.get(position).TYPE;
                                    strCity = leadSourceList.get(position).City;
                                    //finish the activity
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("strSLId", strSLId);
                                    returnIntent.putExtra("strName", strName);
                                    returnIntent.putExtra("strAddress", strAddress);
                                    returnIntent.putExtra("strMobile", strMobile);
                                    returnIntent.putExtra("strType", strType);
                                    returnIntent.putExtra("strTypeId", strTypeId);
                                    returnIntent.putExtra("strCity", strCity);
                                    returnIntent.putExtra("strPincode", "");
                                    returnIntent.putExtra("strAddress2", "");
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                }
                            });
                        }


                    }


                }

            }

            @Override
            protected void onNetworkError(Call<LeadSourceModel> call, Throwable t) {
                // Network errors and timeouts are only logged; the list keeps its previous
                // contents.
                Log.e(TAG, "onNetworkError: Lead source: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<LeadSourceModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: Lead source: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }
}
