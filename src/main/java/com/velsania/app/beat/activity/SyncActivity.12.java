package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.LeadIdToDeleteModel;
import com.velsania.app.beat.models.LeadRootModelOffline;
import com.velsania.app.beat.models.UpdateResponseApproveReject;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.SessionManager;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Response;

public class SyncActivity extends RetroAppActivity {

    public static String TAG = SyncActivity.class.getClass().getName();

    ProgressBar progressBar_lead,numberProgressBar6;

    KProgressHUD hud;
    SessionManager session;
    TextView  leadListCount, otherCount;
    DataBaseHelper dataBaseHelper;
    private DataBaseHelper db;
    private Gson gson;
    private String currentVersion;
    private String newVersion;

    public void getLeadTaskList() {
        // The second bar is set to full before the lead download starts, so only the lead bar
        // moves during this call.
        numberProgressBar6.setProgress(100);
        otherCount.setText(String.valueOf("100%"));
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<LeadRootModelOffline>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {
            @Override
            protected void atDeviceOffline() {

            }

            @Override
            public Call<LeadRootModelOffline> callWebService(Object... params) {


                String value = null;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);
                if (userDetails != null) {
                    value = userDetails.userToken;

                }
                ApiInterface apiInterface = this.retrofit.create(ApiInterface.class);
                return apiInterface.GetLeadTasks(value,"0");
            }

            @Override
            protected void setResponse(Call<LeadRootModelOffline>
                                               call, Response<LeadRootModelOffline> response) {
                Log.e(TAG, "Lead task list setSuccessResponse: url: " + call.request().url());
                userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                int userTypeId = 0;
                if (userDetails != null) {
                    userTypeId = userDetails.userTypeId;
                }

                try {

                    // A code other than 200 ends the chain here, with neither the completion
                    // dialog nor an error alert.
                    if (response.code() == 200) {
                        LeadRootModelOffline responseObj = response.body();
                        if (responseObj != null) {
                            List<LeadDetailsModelOffline> leadDetailsList = new ArrayList<>();
                            if (responseObj.leadRoot != null) {
                                leadDetailsList = responseObj.leadRoot.leadDetailsModelList;

                                if (leadDetailsList != null) {
                                    if (leadDetailsList.size() > 0) {
                                        for (int list = 0; list < leadDetailsList.size(); list++) {
                                            LeadDetailsModelOffline leadDetailsModelOffline = leadDetailsList.get(list);
                                            dataBaseHelper.insertLeadActivityDetails(leadDetailsModelOffline);
                                            // Integer percent of leads written so far, counted
                                            // before the current one, so 4 leads show 0, 25, 50
                                            // and 75 before the loop ends.
                                            progressBar_lead.setProgress(list * 100 / leadDetailsList.size());
                                            leadListCount.setText("" + list * 100 / leadDetailsList.size() + "%");
                                        }
                                        // Runs only after every lead in a non-empty list has been
                                        // inserted; an empty or missing list leaves old tasks in
                                        // place.
                                        dataBaseHelper.deleteOldTask();
                                        progressBar_lead.setProgress(100);
                                        leadListCount.setText("100%");

                                        // Every branch of a 200 response that throws nothing ends
                                        // in the completion dialog, whether or not leads arrived.
                                        displaySyncComplete();
                                    } else {
                                        displaySyncComplete();
                                    }
                                } else {
                                    displaySyncComplete();
                                }
                            }else {
                                displaySyncComplete();
                            }
                        } else {
                            displaySyncComplete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The retry alert is shown only while the activity is alive, so a failure
                    // after the user leaves does not open a dialog on a finishing window.
                    if (!isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<LeadRootModelOffline>
                                                  call, Throwable e) {
                Log.e(TAG, "onNetworkError: " + e.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<LeadRootModelOffline>
                                             call, Throwable e) {
                Log.e(TAG, "onNetworkError: " + e.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }
        }.callRetrofitWebService();
    }

    private void displaySyncComplete(){
        // The progress dialog is dismissed only while the activity is alive, but the completion
        // dialog is requested either way.
        if (!isFinishing())
            hud.dismiss();
        showAlertDialogSync(SyncActivity.this);
    }

    /**
     * First step of the download chain: removes the local leads the server names, then calls
     * getLeadTaskList.
     */
    public void deleteLeadIDCall(){
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<LeadIdToDeleteModel>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {
            @Override
            protected void atDeviceOffline() {

            }

            @Override
            public Call<LeadIdToDeleteModel> callWebService(Object... params) {


                String value = null;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);
                if (userDetails != null) {
                    value = userDetails.userToken;
                }
                ApiInterface apiInterface = this.retrofit.create(ApiInterface.class);
                return apiInterface.getLeadIDListToDelete(value,"0");
            }

            @Override
            protected void setResponse(Call<LeadIdToDeleteModel>
                                               call, Response<LeadIdToDeleteModel> response) {
                Log.e(TAG, "Lead task list setSuccessResponse: url: " + call.request().url());

                try {

                    if (response.code() == 200) {
                        LeadIdToDeleteModel responseObj = response.body();

                        if (responseObj != null) {
                            ArrayList<LeadIdToDeleteModel.LeadID> leadIDList = new ArrayList<>();
                            if (responseObj.leadIDList != null) {
                                List<LeadIdToDeleteModel.LeadID> leadIDList1 = responseObj.leadIDList;

                                // An empty list skips the delete call entirely rather than passing
                                // an empty id string.
                                if (leadIDList1.size() > 0) {
                                    // delete the local leads whose ids the server returned
                                    StringBuilder idsStrBuilder = new StringBuilder();
                                    // Joins the ids with commas and no trailing separator, so ids
                                    // 12, 15 and 20 become "12,15,20".
                                    for (int i = 0; i < leadIDList1.size(); i++) {
                                        idsStrBuilder.append(leadIDList1.get(i).leadID);
                                        if(i<leadIDList1.size()-1){
                                            idsStrBuilder.append(",");
                                        }
                                    }
                                    String idsStr = idsStrBuilder.toString();
                                    Log.e(TAG, "setResponse: ids string: "+idsStr );
                                    dataBaseHelper.deleteRemainingLead(idsStr);
                                }
                            }
                        }
                    }

                    // Runs on every outcome that throws nothing, including a non-200 code or an
                    // empty id list, so local deletions always happen before the fresh task list
                    // is fetched.
                    getLeadTaskList();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }

            }

            @Override
            protected void onNetworkError(Call<LeadIdToDeleteModel>
                                                  call, Throwable e) {
                Log.e(TAG, "onNetworkError: " + e.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<LeadIdToDeleteModel>
                                             call, Throwable e) {
                Log.e(TAG, "onNetworkError: " + e.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }
        }.callRetrofitWebService();
    }

    /**
     * Uploads every lead returned by db.getLeadDetailsList() in a single request, wrapped as
     * leadRoot.leadDetailsModelList.
     */
    public void postLeadDeatils() {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<UpdateResponseApproveReject>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {

            @Override

            protected void atDeviceOffline() {
            }

            @Override
            public Call<UpdateResponseApproveReject> callWebService(Object... params) {
                String value = "";
                ApiInterface apiInterface;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                if (userDetails != null) {
                    value = userDetails.userToken;

                }
                apiInterface = this.retrofit.create(ApiInterface.class);
                LeadRootModelOffline leadRootModelOffline = new LeadRootModelOffline();
                LeadRootModelOffline.LeadRoot leadRoot = leadRootModelOffline.new LeadRoot();
                leadRootModelOffline.leadRoot = leadRoot;

                leadRootModelOffline.leadRoot.leadDetailsModelList = new ArrayList<>();
                leadRootModelOffline.leadRoot.leadDetailsModelList = db.getLeadDetailsList();
                String categoryName = gson.toJson(leadRootModelOffline);
                Log.e(TAG, "lead json: " + categoryName);
                RequestBody body = null;
                try {
                    // The Gson output is parsed into a JSONObject and serialised again before it
                    // becomes the request body.
                    body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(categoryName).toString());
                    apiInterface = this.retrofit.create(ApiInterface.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return apiInterface.postLeadDetailsData("application/json",value,body);
            }

            @Override
            protected void setResponse(Call<UpdateResponseApproveReject>
                                               call, Response<UpdateResponseApproveReject> response) {
                userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                int userTypeId = 0;
                if (userDetails != null) {
                    userTypeId = userDetails.userTypeId;
                }

                try {

                    if (response.body() != null && response.code() == 200) {
                        Log.e(TAG, "setResponse lead post successfully: ");
                        Log.e("GetReocrdsUrl", call.request().url().toString());
                        // Local lead ids are cleared only after a 200 response with a body, so a
                        // failed upload keeps them for the next sync.
                        db.deleteLeadId();
                        // The log download is started only while the device is still connected;
                        // otherwise a network alert is shown instead.
                        if (Connectivity.isConnected(SyncActivity.this))
                            getLeadLogData();
                        else
                            showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
                    } else {
                        showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, String.valueOf(response.code()), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<UpdateResponseApproveReject>
                                                  call, Throwable e) {
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<UpdateResponseApproveReject>
                                             call, Throwable e) {
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }
        }.callRetrofitWebService();
    }

    // Reads the published version from the Play Store page and compares it with the installed one
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            // Cleared first so a failed fetch returns null rather than a value from an earlier
            // run.
            newVersion = null;
            try {
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                if (document != null) {
                    // Takes the text of the last sibling of each element whose own text contains
                    // "Current Version". With several matches, the last one seen wins.
                    Elements element = document.getElementsContainingOwnText("Current Version");
                    for (Element v : element) {
                        if (v.siblingElements() != null) {
                            Elements elements1 = v.siblingElements();
                            for (Element el : elements1) {
                                newVersion = el.text();
                            }
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(final String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // A null or empty result leaves the user on this screen with no dialog and no
            // navigation.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                Log.e(TAG, "onPostExecute: online version: " + onlineVersion);
                Log.e(TAG, "onPostExecute: current version: " + currentVersion);
                // Compares the two versions as floats, so "2.1" installed against "2.3" online
                // shows the update dialog.
                if (Float.valueOf(currentVersion) < Float.valueOf(onlineVersion)) {
                    if (!isFinishing()) {
                        // The dialog has only an Update button, so the user cannot continue from
                        // it without going to the store page.
                        new AlertDialog.Builder(SyncActivity.this)
                                .setIcon(getResources().getDrawable(R.mipmap.icon))
                                .setTitle("New version available")
                                .setMessage("Please update " + getResources().getString(R.string.app_name) + " app to new version to continue")
                                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        newVersion = onlineVersion;
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en"));
                                        // Opens the store page with request code 100.
                                        startActivityForResult(browserIntent, 100);
                                    }
                                }).show();
                    }
                } else {
                    // The installed version is equal or newer, so the app goes to MainActivity on
                    // a new task with earlier activities cleared, and this one finishes.
                    Intent mainactivity = new Intent(SyncActivity.this, MainActivity.class);
                    mainactivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainactivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mainactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainactivity);
                    finish();
                }
            }
        }
    }


    /**
     * Requests are issued through the anonymous callers in this class, so these activity-level
     * hooks return null or do nothing.
     */
    @Override
    public Call callWebService(Object... params) {
        return null;
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo model) {

    }

    @Override
    protected void  onResume() {
        super.onResume();
        try {
            // The token-expiry check below relies on the device clock, so it is skipped while
            // automatic time is off, and the user is sent to the date settings instead.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing())
                    CommonUtils.showDateSettingsAlert(SyncActivity.this);
            }  else {
                // The current time is formatted and then parsed with the same pattern, so both
                // sides of the comparison are cut to whole seconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                String strDate = sdf.format(date);
                Log.e(TAG, "onResume: current date: " + strDate);
                String time = CommonUtils.getTokenExpireTime(SyncActivity.this);
                // The stored expiry uses a 'T' between date and time; replacing it with a space
                // lets the pattern "yyyy-MM-dd HH:mm:ss" parse it.
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);
                try {
                    // Despite its name, curDate holds the token expiry and parseDate holds the
                    // current time.
                    Date curDate = sdf.parse(time);
                    Date parseDate = sdf.parse(strDate);
                    // Expiry strictly before now means the session has ended. The local database
                    // is reset and the user logged out before the activity finishes. An expiry
                    // equal to now still counts as valid.
                    if (curDate.compareTo(parseDate) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dbHelper = new DataBaseHelper(SyncActivity.this);
                        dbHelper.reset();
                        dbHelper.close();
                        session.logoutUser();
                        Toast.makeText(SyncActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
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
