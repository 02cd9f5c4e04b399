/*
 * Lets the user pick one entry from a searchable list loaded from the server, then returns its
 * name and id to the caller. The Flag intent extra chooses the source: "AssignTo" calls
 * callRetrofitWebService, whose request this class builds in callWebService and whose UserDataList
 * reply reaches setSuccessResponse; any other flag uses the separate caller built in getWatchList.
 * Both paths refill the parallel lists ApproverUserName and ApproverUserid and set a new adapter
 * that highlights the row whose id matches the userId extra. The search box repeats the fetch on
 * every edit, and tapping a row returns ApproverName, ApproverId and Flag with RESULT_OK.
 */
package com.velsania.app.beat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.GetConfiguration;
import com.velsania.app.beat.models.UserDataList;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarRoomControlList;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class SearchableSpinnerActivity extends RetroAppActivity<UserDataList> {
    ListView listView;
    EditText editSearch;
    UserDataList userDataList = new UserDataList();
    /**
     * Parallel to ApproverUserid: index i holds the name shown in row i and the other list its id,
     * because both are filled in the same loop in the same order.
     */
    ArrayList<String> ApproverUserName = new ArrayList<>();
    ArrayList<String> ApproverUserid = new ArrayList<>();
    ArrayAdapter<String> arrayAdapter;
    /**
     * text is the lowercased search text and stays null until the first edit. ApproverId starts as
     * the userId extra, drives the row highlight, and is overwritten with the picked id on a row
     * tap.
     */
    String forUserId, ApproverId, text, Flag, warTaskId, spName;
    ActionBar actionBar;
    WarRoomDetailsActivity warRoomDetailsActivity = new WarRoomDetailsActivity();
    WarRoomControlList warRoomControlList;
    GetConfiguration getConfiguration;
    /**
     * Elapsed-realtime timestamp of the last accepted back-button tap.
     */
    private long mLastClickTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchablespinner);

        listView = findViewById(R.id.searchlistview);
        editSearch = findViewById(R.id.search);
        warRoomControlList = new WarRoomControlList();

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing DISPLAY_SHOW_CUSTOM into the current options keeps the other display flags
            // while enabling the custom title view.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | actionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            TextView txtActionBarTitle = (TextView) view.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Select Location");
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);

            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton homeImgBtn = view.findViewById(R.id.homeimg);
            homeImgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the task and restarts MainActivity, so this path returns no selection
                    // to the caller.
                    finish();
                    Intent intent = new Intent(SearchableSpinnerActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            });

            ImageButton backImgBtn = view.findViewById(R.id.action_back);
            backImgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Rather than going back through the stack, this finishes and opens a new
                    // WarRoomDetailsActivity, so no result is set.
                    finish();
                    Intent intent = new Intent(SearchableSpinnerActivity.this, WarRoomDetailsActivity.class);
                    startActivity(intent);
                }
            });

            // Zeroing the Toolbar's content insets lets the custom title layout span the full
            // width.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        // Both values default to an empty string when the Info preferences lack them. forUserId is
        // parsed to an int for the AssignTo request and sent as a string to the control list
        // calls; warTaskId is only used by controlListNew.
        SharedPreferences sharedPreferences = getSharedPreferences("Info", Context.MODE_PRIVATE);
        forUserId = sharedPreferences.getString("FORUSERID", "");
        warTaskId = sharedPreferences.getString("WARTASKID", "");


        Flag = getIntent().getStringExtra("Flag");
        ApproverId = getIntent().getStringExtra("userId");
        spName = getIntent().getStringExtra("spName");
        // Read once here; getWatchList later reads and may set its Is_Sales_Order feature flag.
        getConfiguration = CommonUtils.getConfigurationSharedPref(SearchableSpinnerActivity.this);
        // Flag picks the data source here, and again on every edit of the search box.
        if (Flag.equals("AssignTo")) {
            callRetrofitWebService();
        } else {
            getWatchList();
        }

        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the AssignTo request sends text; getWatchList always passes an empty search
                // string, so for other flags each edit reloads the same list.
                text = editSearch.getText().toString().toLowerCase(Locale.getDefault());
                if (Flag.equals("AssignTo")) {
                    callRetrofitWebService();
                } else {
                    getWatchList();
                }
                // Emptying both lists and removing the adapter blanks the view until a reply
                // arrives; each reply then assigns new list objects rather than refilling these.
                // If no usable reply comes, the list stays empty.
                ApproverUserName.clear();
                ApproverUserid.clear();
                listView.setAdapter(null);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String Approverusername = (String) parent.getItemAtPosition(position);
                // The same index in ApproverUserid gives the picked row's id, which relies on the
                // two lists being filled together.
                ApproverId = ApproverUserid.get(position);

                Intent intent = new Intent();
                intent.putExtra("ApproverName", Approverusername);
                intent.putExtra("ApproverId", ApproverId);
                intent.putExtra("Flag", Flag);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Error replies are ignored, so the list keeps whatever it last showed.
     */
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<UserDataList> call, Response<UserDataList> response) {

    }

    @Override
    public void setSuccessResponse(Call<UserDataList> call, Response<UserDataList> response, UserDataList userDataList) {
        // Non-200 replies change nothing. Otherwise both lists are replaced by new objects before
        // the body is checked, so row clicks read the lists built from this reply.
        if (response.code() == 200) {

            this.userDataList = response.body();
            ApproverUserName = new ArrayList<>();
            ApproverUserid = new ArrayList<>();
            // Only a non-empty user list sets a new adapter; an empty reply clears the rows
            // already shown.
            if (this.userDataList != null && this.userDataList.dATALIST != null && this.userDataList.dATALIST.lIST.size() > 0) {
                for (int i = 0; i < this.userDataList.dATALIST.lIST.size(); i++) {
                    ApproverUserid.add(this.userDataList.dATALIST.lIST.get(i).uSERID);
                    ApproverUserName.add(this.userDataList.dATALIST.lIST.get(i).nAME);
                }

                ArrayAdapter<String> userAdapter = new ArrayAdapter<String>(SearchableSpinnerActivity.this, R.layout.spinner_item, ApproverUserName) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Each row is built through getDropDownView with the spinner_item layout.
                        // The row whose id equals ApproverId is drawn in white on the app colour,
                        // and all other rows get black text.
                        View v = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) v.findViewById(R.id.txtTitle);

                        if (ApproverId.equals(ApproverUserid.get(position))) {
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundColor(getResources().getColor(R.color.velsania));

                        } else {
                            tv.setTextColor(Color.BLACK);
                        }
                        return v;
                    }
                };
                listView.setAdapter(userAdapter);
                // Jumps back to the first row after each refill.
                listView.setSelection(0);
            } else {
                listView.setAdapter(null);
            }
        }
    }

    @Override
    public Call<UserDataList> callWebService(Object... params) {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        String token = null;
        if (userDetails != null) {
            token = userDetails.userToken;
        }
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        return apiInterface.getUserDatalList(token,0, Integer.parseInt(forUserId), text);
    }

    /**
     * Fetches the control list for the spName extra with its own caller against the company's API
     * base URL. Its failure handlers are empty, so a failed fetch leaves the list as it was, which
     * is blank after an edit.
     */
    public void getWatchList() {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        RetroFitWebServiceCaller<WarRoomControlList> controlListWebservice = new RetroFitWebServiceCaller<WarRoomControlList>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<WarRoomControlList> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SearchableSpinnerActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }

                Call<WarRoomControlList> controlListCall;

                // A missing Is_Sales_Order is set to "1" on the configuration object this activity
                // holds, so later fetches see it set. "1" selects controlList; any other value
                // selects controlListNew, which also sends warTaskId.
                if(getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order == null)
                    getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order = "1";

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                if(getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order.equals("1"))
                     controlListCall = apiInterface.controlList(token, spName, 0, "", forUserId);
                 else
                     controlListCall = apiInterface.controlListNew(token, spName, 0, "", forUserId, warTaskId);
                return controlListCall;
            }

            @Override
            protected void setResponse(Call<WarRoomControlList> call, Response<WarRoomControlList> response) {
                if (response.code() == 200) {

                    warRoomControlList = response.body();
                    ApproverUserName = new ArrayList<>();
                    ApproverUserid = new ArrayList<>();

                    // When the body or its list is missing, no adapter is set. A list of size zero
                    // still installs an adapter with no rows.
                    if (warRoomControlList != null && warRoomControlList.dATALIST != null && warRoomControlList.dATALIST.lIST != null) {
                        for (int i = 0; i < warRoomControlList.dATALIST.lIST.size(); i++) {
                            ApproverUserName.add(warRoomControlList.dATALIST.lIST.get(i).NAME);
                            ApproverUserid.add(warRoomControlList.dATALIST.lIST.get(i).iD);
                        }

                        ArrayAdapter<String> controlAdapter = new ArrayAdapter<String>(SearchableSpinnerActivity.this,R.layout.spinner_item,
                                ApproverUserName) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View v = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) v.findViewById(R.id.txtTitle);
                                // Compares against ids in the reply body, which match
                                // ApproverUserid entry for entry. A null ApproverId highlights no
                                // row.
                                if (ApproverId != null && ApproverId.equals(warRoomControlList.dATALIST.lIST.get(position).iD)) {
                                    tv.setTextColor(Color.WHITE);
                                    tv.setBackgroundColor(getResources().getColor(R.color.velsania));

                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return v;
                            }
                        };
                        listView.setAdapter(controlAdapter);
                        listView.setSelection(0);
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<WarRoomControlList> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<WarRoomControlList> call, Throwable t) {

            }

            @Override
            protected void atDeviceOffline() {

            }
        };
        controlListWebservice.callRetrofitWebService();
    }
}
