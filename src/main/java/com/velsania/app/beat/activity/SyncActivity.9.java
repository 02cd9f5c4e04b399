package com.velsania.app.beat.activity;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.DeliveryConfirm;
import com.velsania.app.beat.models.InfluencerAdded;
import com.velsania.app.beat.models.InfluencerPostDataNew;
import com.velsania.app.beat.models.RedemptionRequest;
import com.velsania.app.beat.models.TrackLocationModel;
import com.velsania.app.beat.models.UpdateResponseApproveReject;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.mUpdationLogModel;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.SessionManager;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SyncActivity extends RetroAppActivity {
    public static String TAG = SyncActivity.class.getClass().getName();
    CommonUtils commonUtils;
    DataBaseHelper dataBaseHelper;
    ArrayList<mUpdationLogModel> mUpdationLogModels;
    ArrayList<DeliveryConfirm> deliveryConfirms;
    ArrayList<TrackLocationModel> trackLocationModels;
    ProgressBar progressBar_beatPlantList;
    ProgressBar progressBar_logs;
    TextView beatPlantListCount;
    TextView logsCount;
    Button btnSyncData;
    KProgressHUD hud;
    private Gson gson;

    /**
     * Posts the request at index count and, from setResponse, asks for the next one. count must be
     * a valid index into redemptionRequest.
     */
    public void postRedemptionRequest(ArrayList<RedemptionRequest> redemptionRequest, int count) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        String url = companyDetails.companyApiUrl;

        new RetroFitWebServiceCaller<UpdateResponseApproveReject>(url,
                SyncActivity.this) {
            @Override
            public Call<UpdateResponseApproveReject> callWebService(Object... params) {
                String token = "";
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                if (userDetails != null) {
                    token = userDetails.userToken;
                }


                ApiInterface api = retrofit.create(ApiInterface.class);
                Gson gson = new Gson();
                String json = gson.toJson(redemptionRequest.get(count));
                Log.e("test", json);
                RequestBody body = null;
                // The Gson output is re-parsed through JSONObject before sending. On a
                // JSONException the body stays null and is passed on unchanged.
                try {
                    body = RequestBody.create(
                            MediaType.parse("application/json;charset=utf-8"),
                            new JSONObject(json).toString());
                    api = retrofit.create(ApiInterface.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return api.postRedemptionRequest("application/json", token, "I", body);
            }

            @Override
            protected void setResponse(Call<UpdateResponseApproveReject> call, Response<UpdateResponseApproveReject> response) {

                try {
                    // Every outcome except an exception or a transport failure moves on to the
                    // next item. Only a 200 with a body marks the row as synced, so failed rows
                    // stay unmarked in the database.
                    if (response.body() != null) {
                        if (response.code() == 200) {
                            Log.e("Rdemption GetReocrdsUrl", call.request().url().toString());
                            String toDaysDate = commonUtils.getToDaysDate();
                            dataBaseHelper.updateRedemptionRequest(redemptionRequest.get(count).iNFLUENCERID, toDaysDate);
                            dataBaseHelper.close();
                            getRedemptionRequestPost(redemptionRequest, count + 1);
                        } else {
                            getRedemptionRequestPost(redemptionRequest, count + 1);
                        }
                    } else {
                        getRedemptionRequestPost(redemptionRequest, count + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A dialog is shown only while the activity is not finishing, since attaching
                    // a window to a finishing activity fails.
                    if (!SyncActivity.this.isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            // Offline does nothing, so the chain stops silently at this item.
            @Override
            protected void atDeviceOffline() {
            }

            @Override
            protected void onNetworkError(Call<UpdateResponseApproveReject> call, Throwable error) {
                if (!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, error.getMessage(), error);
            }

            @Override
            protected void onTimeout(Call<UpdateResponseApproveReject> call, Throwable timeoutError) {
                if (!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, timeoutError.getMessage(), timeoutError);
            }
        }.callRetrofitWebService();
    }

    /**
     * Posts one enrolled influencer per call. A positive result stores status "1", -101 stores
     * "-101", and any other result leaves the row untouched. The chain continues in every one of
     * those cases.
     */
    public void postInfluncerLists(ArrayList<InfluencerPostDataNew> psonpostData, int count) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        String url = companyDetails.companyApiUrl;

        new RetroFitWebServiceCaller<InfluencerAdded>(url,
                SyncActivity.this) {
            InfluencerAdded influencerAdded;

            @Override
            public Call<InfluencerAdded> callWebService(Object... params) {

                Gson gson = new Gson();
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                String json = gson.toJson(psonpostData.get(count));
                ApiInterface api = retrofit.create(ApiInterface.class);
                Log.e("enroll PostJosn: ", json);
                RequestBody body = null;
                try {
                    body = RequestBody.create(
                            MediaType.parse("application/json;charset=utf-8"),
                            new JSONObject(json).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return api.postInfluencer("application/json", token, body);
            }

            @Override
            protected void setResponse(Call<InfluencerAdded> call, Response<InfluencerAdded> response) {

                Log.e("URl", call.request().url().toString());

                try {
                    // A 200 response with a null body throws on .result here, lands in the catch
                    // and stops the chain with an alert.
                    if (response.code() == 200 && response.body().result > 0) {
                        influencerAdded = response.body();
                        if (influencerAdded != null) {
                            String LASTUPDATED = commonUtils.getToDaysDateTime();
                            // Without data, no row is updated, but the chain still advances.
                            if (psonpostData.get(count).data != null)
                                dataBaseHelper.updateEndrolledInfulncer(psonpostData.get(count).data.id, LASTUPDATED, "1");
                            dataBaseHelper.close();
                            gerEndrollInfulencerPost(psonpostData, count + 1);

                        } else {

                            gerEndrollInfulencerPost(psonpostData, count + 1);
                        }
                    } else if (response.code() == 200 && response.body().result == -101) {
                        influencerAdded = response.body();
                        if (influencerAdded != null) {
                            String LASTUPDATED = commonUtils.getToDaysDateTime();
                            if (psonpostData.get(count).data != null)
                                dataBaseHelper.updateEndrolledInfulncer(psonpostData.get(count).data.id, LASTUPDATED, "-101");
                            dataBaseHelper.close();
                            gerEndrollInfulencerPost(psonpostData, count + 1);

                        } else {

                            gerEndrollInfulencerPost(psonpostData, count + 1);
                        }
                    } else {

                        gerEndrollInfulencerPost(psonpostData, count + 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (!SyncActivity.this.isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void atDeviceOffline() {
            }

            @Override
            protected void onNetworkError(Call<InfluencerAdded> call, Throwable error) {
                if (!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, error.getMessage(), error);
            }

            @Override
            protected void onTimeout(Call<InfluencerAdded> call, Throwable timeoutError) {
                if (!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, timeoutError.getMessage(), timeoutError);
            }


        }.callRetrofitWebService();
    }

    /**
     * Posts one delivery confirmation per call. Success is marked by aCHIEVEID with today's
     * date-time.
     */
    public void postMlpDeliveryConfirm(ArrayList<DeliveryConfirm> deliveryConfirms, int count) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        String url = companyDetails.companyApiUrl;

        new RetroFitWebServiceCaller<InfluencerAdded>(url,
                SyncActivity.this) {
            InfluencerAdded deliveryConfirm;

            @Override
            public Call<InfluencerAdded> callWebService(Object... params) {

                Gson gson = new Gson();
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                String json = gson.toJson(deliveryConfirms.get(count));
                ApiInterface api = retrofit.create(ApiInterface.class);
                Log.e("PostJosn", json);
                RequestBody body = null;
                try {
                    body = RequestBody.create(
                            MediaType.parse("application/json;charset=utf-8"),
                            new JSONObject(json).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return api.postDeliveryConfirm("application/json", token, body);
            }

            @Override
            protected void setResponse(Call<InfluencerAdded> call, Response<InfluencerAdded> response) {

                Log.e("URl", call.request().url().toString());

                try {
                    // When the body is null neither branch runs, so the delivery-confirm chain
                    // ends here without an alert or a next step.
                    if (response.body() != null) {
                        if (response.code() == 200 && response.body().result > 0) {
                            Log.e(TAG, "setResponse: delivery success");
                            deliveryConfirm = response.body();
                            if (deliveryConfirm != null) {
                                String LASTUPDATED = commonUtils.getToDaysDateTime();
                                dataBaseHelper.updateMLPDeliveryConfirm(deliveryConfirms.get(count).aCHIEVEID, LASTUPDATED);
                                dataBaseHelper.close();
                                gerMlpDeliveryConfirmPost(deliveryConfirms, count + 1);

                            } else {

                                gerMlpDeliveryConfirmPost(deliveryConfirms, count + 1);
                            }
                        } else {

                            gerMlpDeliveryConfirmPost(deliveryConfirms, count + 1);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (!SyncActivity.this.isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void atDeviceOffline() {
            }

            @Override
            protected void onNetworkError(Call<InfluencerAdded> call, Throwable error) {
                if (!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, error.getMessage(), error);
            }

            @Override
            protected void onTimeout(Call<InfluencerAdded> call, Throwable timeoutError) {
                if (!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, timeoutError.getMessage(), timeoutError);
            }


        }.callRetrofitWebService();
    }

    /**
     * Posts one tracking record per call and advances through postTrackingLocation. Success marks
     * the row by iNFLUENCERID using getCurrentDateTime rather than getToDaysDateTime.
     */
    public void postTrackingData(ArrayList<TrackLocationModel> trackLocationModels, int count) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        String url = companyDetails.companyApiUrl;

        new RetroFitWebServiceCaller<InfluencerAdded>(url, SyncActivity.this) {
            InfluencerAdded trackResult;

            @Override
            public Call<InfluencerAdded> callWebService(Object... params) {

                Gson gson = new Gson();
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                String json = gson.toJson(trackLocationModels.get(count));
                ApiInterface api = retrofit.create(ApiInterface.class);
                Log.e("TrackPostJosn", json);
                RequestBody body = null;
                try {
                    body = RequestBody.create(
                            MediaType.parse("application/json;charset=utf-8"),
                            new JSONObject(json).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return api.postTrackingData("application/json", token, "I", body);
            }

            @Override
            protected void setResponse(Call<InfluencerAdded> call, Response<InfluencerAdded> response) {

                Log.e("URl", call.request().url().toString());

                try {
                    // As with delivery confirms, a null body ends the tracking chain here with
                    // nothing shown.
                    if (response.body() != null) {
                        if (response.code() == 200 && response.body().result > 0) {
                            trackResult = response.body();
                            if (trackResult != null) {
                                String LASTUPDATED = commonUtils.getCurrentDateTime();
                                dataBaseHelper.updateTrackingLocation(trackLocationModels.get(count).iNFLUENCERID, LASTUPDATED);
                                dataBaseHelper.close();
                                postTrackingLocation(trackLocationModels, count + 1);

                            } else {

                                postTrackingLocation(trackLocationModels, count + 1);
                            }
                        } else {

                            postTrackingLocation(trackLocationModels, count + 1);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (!SyncActivity.this.isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void atDeviceOffline() {
            }

            @Override
            protected void onNetworkError(Call<InfluencerAdded> call, Throwable error) {
                Log.e(TAG, "onNetworkError: " + error.getMessage());
                if (!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, error.getMessage(), error);
            }

            @Override
            protected void onTimeout(Call<InfluencerAdded> call, Throwable timeoutError) {
                Log.e(TAG, "onTimeout: " + timeoutError.getMessage());
                if (!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, timeoutError.getMessage(), timeoutError);
            }


        }.callRetrofitWebService();
    }

    /**
     * Click handler for the sync button. It checks the time setting first, then token expiry, then
     * connectivity, and only then starts the upload chain.
     */
    public void syncStart(View view) {
        try {
            // Sync runs only with automatic network time on, because token expiry is compared
            // against the device clock. If the setting is missing, SettingNotFoundException is
            // caught at the end and nothing happens.
            if (android.provider.Settings.Global.getInt(
                    getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing())
                    CommonUtils.showDateSettingsAlert(this);
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentTime = dateFormat.format(new Date());
                Log.e(TAG, "onResume: current date: " + currentTime);
                String time = CommonUtils.getTokenExpireTime(this);
                // The stored expiry uses a 'T' between date and time; swapping it for a space lets
                // it parse with the same "yyyy-MM-dd HH:mm:ss" pattern as the current time.
                String getUserTime = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + getUserTime);

                try {
                    // If either string does not match the pattern, the ParseException is caught
                    // below and sync simply does not start, with no message to the user.
                    Date date1 = dateFormat.parse(getUserTime);

                    Date date2 = dateFormat.parse(currentTime);

                    // token expired: wipe local data and log out
                    if (date1.compareTo(date2) < 0) {
                        // The check is strictly "before now", so an expiry equal to the current
                        // second still counts as valid and sync goes ahead.
                        System.out.println("current date is Greater than my selected date");
                        // This local helper shadows the field and is closed right after the reset.
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager sessionManager = new SessionManager(this);
                        sessionManager.logoutUser();
                        Toast.makeText(SyncActivity.this, getString(R.string.str_session_expire_msg), Toast.LENGTH_LONG).show();
                        // The activity is closed after logout, so no sync runs on an expired
                        // token.
                        finish();

                    } else {
                        Log.e(TAG, "onSyncStart: token not expired");

                        if (Connectivity.isConnected(this)) {
                            if (!isFinishing())
                                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                        .setLabel("Please wait")
                                        .setCancellable(false)
                                        .setMaxProgress(100)
                                        .show();

                            // Disabling the button keeps a second tap from starting another chain
                            // while this one runs.
                            btnSyncData.setEnabled(false);
                            btnSyncData.setBackgroundColor(getResources().getColor(R.color.gray));
                            // The no-argument Handler posts to the current thread's looper. The
                            // 10% update fires after one second even if the activity has finished
                            // by then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar_beatPlantList.setProgress(10);
                                    beatPlantListCount.setText("10" + "%");
                                }
                            }, 1000);
                            mUpdationLogModels = new ArrayList<>();
                            // get(0) below expects at least one row for id "100"; an empty result
                            // throws IndexOutOfBoundsException, which neither catch block here
                            // handles.
                            mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("100");
                            UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
                            // userDetails is dereferenced without a null check here, and userId
                            // must be numeric text for Integer.valueOf to succeed.
                            Answers.getInstance().logCustom(new CustomEvent("Sync Start")
                                    .putCustomAttribute("UserId", Integer.valueOf(userDetails.userId))
                                    .putCustomAttribute("userName", userDetails.userName));
                            // The sync chain starts with delivery confirmations, passing the
                            // last-updated value stored in the first "100" log row.
                            getDeliveryConfirm(mUpdationLogModels.get(0).LASTUPDATED);


                        } else {
                            Toast.makeText(this, "Please check network connectivity", Toast.LENGTH_SHORT).show();
                        }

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
    protected void onDestroy() {
        super.onDestroy();
        // The HUD is dismissed here so its window does not outlive the activity.
        if (hud != null && hud.isShowing()) hud.dismiss();
    }


    /**
     * Walks every update-log table from index 0 through tableList.
     */
    public void syncWebCall() {
        ArrayList<mUpdationLogModel> mUpdationLogList = new ArrayList<mUpdationLogModel>();
        mUpdationLogList = dataBaseHelper.get_mUpdationLogs();

        tableList(mUpdationLogList, 0);
    }

    public void tableList(ArrayList<mUpdationLogModel> tempList, int count) {
        // Each step calls back into this method with count + 1, and reaching the list size hands
        // off to CallSledgerLOOP. An empty list takes this branch at once, so the percentage below
        // never divides by zero.
        if (tempList.size() == count) {
            CallSledgerLOOP();
        } else {
            if (Connectivity.isConnected(this)) {
                // Progress counts the item about to be fetched and uses integer division. For
                // example, with 3 tables, count 0 shows 33% and count 2 shows 100%.
                progressBar_logs.setProgress(((count + 1) * 100) / tempList.size());
                logsCount.setText(((count + 1) * 100) / tempList.size() + "%");
                getRecord(tempList, count);
            } else {
                // With no connection the chain stops with an alert, and nothing retries
                // automatically.
                showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * The sledger stage hands off to the location stage once every entry has been fetched.
     */
    public void getSledgerDataList(ArrayList<String> tempList, int count) {
        if (tempList.size() == count) {
            Log.e(TAG, "getSledgerDataList location call: ");
            CallLocationRecordsLOOP();
        } else {
            if (Connectivity.isConnected(this)) {
                getSledgerList(tempList, count);
            } else {
                showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * The location stage hands off to the iledger stage at the end, completing the order: log
     * tables, then sledger, then location, then iledger.
     */
    public void getLocationDataList(ArrayList<String> tempList, int count) {
        if (tempList.size() == count) {
            CallIledgerRecordsRecordsLOOP();
        } else {
            if (Connectivity.isConnected(this)) {
                getLocationListCall(tempList, count);
            } else {
                showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }
}
