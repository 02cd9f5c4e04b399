/*
 * Shows a four-tab communication screen and keeps a local database of communication records in
 * step with the server. onCreate builds a custom action bar and links the tabs to a ViewPager. It
 * then reads the stored list: if it is empty it requests the full list from the web service,
 * otherwise it starts CommunicationService. When the server returns more entries than are stored,
 * SaveCommunicationsTask writes the list in the background and then requests each stored record's
 * details, one call per row, saving each reply. The token in tokenId and the list in
 * communicationLists are shared by these steps.
 */
package com.velsania.app.beat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.CommunicationAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CommunicationList;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.GetCommunicationListDetails;
import com.velsania.app.beat.models.MasterList;
import com.velsania.app.beat.models.SingleCommunicationDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.service.CommunicationService;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CommunicationActivity extends RetroAppActivity {
    /**
     * Session token read once in onCreate; it is null when no user details are stored, and it is
     * passed unchanged to both the list and the detail requests.
     */
    String tokenId;
   private TabLayout tabLayout;
    ApiInterface mApiInterface;
    private ViewPager viewPager;
    private SessionManager session;

    /**
     * Latest snapshot of the stored communication rows; onCreate, the list response handler and
     * getCommunicationDetails each overwrite it, so its contents depend on which ran last.
     */
    ArrayList<GetCommunicationListDetails> communicationLists;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        // Starts Crashlytics crash reporting through Fabric for this activity's context.
        Fabric.with(this, new Crashlytics());

        session = new SessionManager(this);
        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "font/seguisb_0.ttf");
        LayoutInflater inflator = this.getLayoutInflater();
        View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
        android.support.v7.app.ActionBar.LayoutParams params = new android.support.v7.app.ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView title = (TextView) v.findViewById(R.id.actionbar_textview);
        title.setTypeface(typeface, Typeface.NORMAL);
        title.setText("Communication");
        // The inflated layout replaces the default title; the standard title and up arrow are
        // turned off so only the custom view shows.
        actionBar.setCustomView(v, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        ImageButton homeButton = (ImageButton) v.findViewById(R.id.homeimg);
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(CommunicationActivity.this, MainActivity.class);
                // CLEAR_TASK with NEW_TASK makes MainActivity the root of a fresh task, so nothing
                // from the old back stack remains behind it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        ImageButton backbutton = (ImageButton)v.findViewById(R.id.action_back);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Unlike the home button, no flags are set here, so MainActivity is started on top
                // of the existing back stack.
                Intent intent = new Intent(CommunicationActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });


        // The custom view sits inside the action bar's Toolbar; zeroing its content insets lets
        // the view span the full width.
        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);




        //Adding the tabs using addTab() method
        tabLayout = (TabLayout) findViewById(R.id.communication_tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("General"));
        tabLayout.addTab(tabLayout.newTab().setText("Feedback"));
        tabLayout.addTab(tabLayout.newTab().setText("Escalation"));
        tabLayout.addTab(tabLayout.newTab().setText("SOS"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = (ViewPager) findViewById(R.id.communication_pager);
        // The adapter gets the tab count (four here), so the page count follows the tabs added
        // above.
        final CommunicationAdapter adapter = new CommunicationAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator, and the listener below moves the pager when a
        // tab is tapped, so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        final UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(CommunicationActivity.this);
        tokenId = userDetails != null ? userDetails.userToken : null;
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(CommunicationActivity.this);
        // Caller for the full communication list; it is built on every onCreate but only runs when
        // the local table is empty (see the check further down).
        RetroFitWebServiceCaller<CommunicationList> communicationListCaller = new RetroFitWebServiceCaller
                <CommunicationList>(companyDetails.companyApiUrl, CommunicationActivity.this) {
            @Override
            public Call<CommunicationList> callWebService(Object... params) {
                mApiInterface = retrofit.create(ApiInterface.class);
                // The numeric and timestamp arguments are fixed values passed as they stand on
                // every request.
                return mApiInterface.getAllCommunicationList(tokenId, 19, "2017-01-01 01:13:02");
            }

            @Override
            protected void setResponse(Call call, Response response) {
                Log.e("All Communication URL :",call.request().url().toString());
                CommunicationList list = (CommunicationList) response.body();
                // A missing body or a missing list is only logged; nothing is stored.
                if (list == null || list.list == null) {
                    Log.d("LIST :", "LIST IS NULL");
                } else if (list.list != null) {
                    DataBaseHelper dataBaseHelper = new DataBaseHelper(CommunicationActivity.this);
                    communicationLists = dataBaseHelper.getCommunicationDetails();
                    // Saves only when the server has more entries than the table: 12 from the
                    // server against 10 stored starts the task, while 10 against 10, or fewer,
                    // leaves the table as it is.
                    if (list.list.size() > communicationLists.size()) {
                        CommunicationActivity.SaveCommunicationsTask saveCommunicationsTask = new CommunicationActivity.SaveCommunicationsTask();
                        saveCommunicationsTask.execute(list);
                    }
                }
            }

            // Offline and timeout cases are ignored and network errors are only logged, so a
            // failed list fetch leaves the table empty and the user sees nothing.
            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void onNetworkError(Call call, Throwable t) {
                Log.d("TAG", t.toString());
            }

            @Override
            protected void onTimeout(Call call, Throwable t) {

            }
        };
        DataBaseHelper dataBaseHelper = new DataBaseHelper(CommunicationActivity.this);
        communicationLists=dataBaseHelper.getCommunicationDetails();

        // An empty table triggers the list download; with rows already stored,
        // CommunicationService is started instead of the web call.
        if(communicationLists.size()==0 && communicationLists.isEmpty()){
            communicationListCaller.callRetrofitWebService();
        }else {
            Intent intent= new Intent(this, CommunicationService.class);
            startService(intent);
        }

    }

    /**
     * Writes a downloaded list to the database off the main thread while a modal progress dialog
     * is shown, then triggers the per-record detail requests.
     */
    class SaveCommunicationsTask extends AsyncTask<CommunicationList, Void, Integer> {
        private final ProgressDialog dialog = new ProgressDialog(CommunicationActivity.this);

        @Override
        protected Integer doInBackground(CommunicationList... params) {
            DataBaseHelper dataBaseHelper = new DataBaseHelper(CommunicationActivity.this);
            // Only the first argument is used, since execute is called with a single list.
            dataBaseHelper.addCommunicationList(params[0]);
            // Runs after the insert so the detail requests cover the rows just written.
            getCommunicationDetails();
            // The result is always 1, and onPostExecute does not read it.
            return 1;
        }

        @Override
        protected void onPreExecute() {
            this.dialog.setMessage("Loading...");
            // The dialog is not cancelable, so the user cannot dismiss it while the save runs.
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        @Override
        protected void onPostExecute(final Integer success) {

            // The isShowing check keeps dismiss from acting on a dialog that is already gone.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }

    }

    /**
     * Re-reads every stored row and issues one detail request per row, keyed by the row's primary
     * key and type; three rows lead to three requests, and an empty table leads to none.
     */
    private void getCommunicationDetails(){

        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        communicationLists=dataBaseHelper.getCommunicationDetails();
        for(int i=0;i<communicationLists.size();i++){
            getSingleCommunicationRecord(communicationLists.get(i).getPkid(),communicationLists.get(i).getType());
        }


    }

    /**
     * Fetches one record's details and stores the reply; primaryKey and type are final so the
     * anonymous caller can read them when it builds the request.
     */
    private void getSingleCommunicationRecord(final int primaryKey, final int type){
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(CommunicationActivity.this);
        RetroFitWebServiceCaller<MasterList<SingleCommunicationDetails>> singleCaller = new RetroFitWebServiceCaller
                <MasterList<SingleCommunicationDetails>>(companyDetails.companyApiUrl, CommunicationActivity.this) {
            MasterList<SingleCommunicationDetails> singleCommunicationDetails;
            @Override
            public Call<MasterList<SingleCommunicationDetails>> callWebService(Object... params) {
                mApiInterface = retrofit.create(ApiInterface.class);
                return mApiInterface.getSingleCommunicationDetails(tokenId, primaryKey, type);
            }

            @Override
            protected void setResponse(Call<MasterList<SingleCommunicationDetails>> call, Response<MasterList<SingleCommunicationDetails>> response) {
                Log.e("Get Single Communi URL :",call.request().url().toString());
                // A non-null body is saved as it is; a null body shows an error alert instead of
                // storing anything.
                if (response.body() != null) {
                    singleCommunicationDetails = response.body();
                    DataBaseHelper dataBaseHelper = new DataBaseHelper(CommunicationActivity.this);
                    dataBaseHelper.addSingleCommunicationDetails(singleCommunicationDetails);
                } else {
                    CommonUtils.showAlertDialog(CommunicationActivity.this, CommunicationActivity.this.getResources().getString(R.string.error_message), "Responce getting null");
                }
            }

            // Offline, network-error and timeout cases do nothing, so a failed detail request is
            // dropped without a retry.
            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void onNetworkError(Call<MasterList<SingleCommunicationDetails>> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<MasterList<SingleCommunicationDetails>> call, Throwable t) {

            }
        };
        singleCaller.callRetrofitWebService();
    }

    /**
     * The base activity's hooks are left empty here; this activity makes its requests through its
     * own RetroFitWebServiceCaller instances instead.
     */
    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo webResponseObject) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public Call callWebService(Object... params) {
        return null;
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, stops the CommunicationService that onCreate may have
        // started.
        super.onBackPressed();
        Intent intent = new Intent(this, CommunicationService.class);
        stopService(intent);
    }
}
