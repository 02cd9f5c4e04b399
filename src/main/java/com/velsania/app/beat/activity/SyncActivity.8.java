package com.velsania.app.beat.activity;
import android.database.DatabaseUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.kickdrill.db.ListResponse;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.InfluencerBeatPlan;
import com.velsania.app.beat.models.InfluncerDataList;
import com.velsania.app.beat.models.MLPPoint;
import com.velsania.app.beat.models.SaveBeatPlan;
import com.velsania.app.beat.models.SaveBeatPlanPostData;
import com.velsania.app.beat.models.UpdateResponseApproveReject;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SyncActivity extends RetroAppActivity {

    public static String TAG = com.velsania.app.beat.activity.SyncActivity.class.getClass().getName();
    DataBaseHelper dataBaseHelper;
    ProgressBar progressBar_beatPlantList;
    CommonUtils commonUtils;
    TextView beatPlantListCount;
    ArrayList<SaveBeatPlan> saveBeatPlans;

    /**
     * Renders a value as an SQL literal for hand-built statements. null becomes the bare keyword
     * NULL, numbers and booleans are written unquoted (42 -> 42, true -> true), and anything else
     * is quoted with inner quotes doubled, so O'Neil -> 'O''Neil'.
     */
    private static String sqlLiteral(Object value) {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Fetches the influencer batch keyed by pkid.get(recordCount), stores it in mINFLUENCER, then
     * hands the same list and the next index to MlpInfluencerDataList.
     */
    public void getInfluncerLists(final ArrayList<String> pkid, final int recordCount) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<ListResponse<InfluncerDataList>>(companyDetails.companyApiUrl, this) {

            // The batch key is read when this caller is constructed, so the request and the later
            // log deletion use the same string. An index at or past pkid.size() throws here,
            // before any request is made.
            final String pkidList = pkid.get(recordCount);

            @Override
            public Call<ListResponse<InfluncerDataList>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = userDetails != null ? userDetails.userToken : "";
                ApiInterface apiService = retrofit.create(ApiInterface.class);
                Log.i("mInfluencer pkid", " " + pkidList);
                return apiService.getInfluencerList(userToken, 0, pkidList);

            }

            @Override
            protected void setResponse(Call<ListResponse<InfluncerDataList>> call, Response<ListResponse<InfluncerDataList>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl influ", call.request().url().toString());
                        // Builds one multi-row VALUES list for a single batch insert
                        String insertQuery = " ";
                        for (int i = 0; i < response.body().size(); i++) {

                            // Each tuple must list its 26 values in the same order as the column
                            // list below. The three literal 0s fill KYCDONE, TERMSCONDITIONS and
                            // LASTVISITDATE. Name fields have single quotes stripped rather than
                            // escaped, so O'Neil is stored as ONeil. Fields passed through
                            // String.valueOf then sqlEscapeString store a Java null as the quoted
                            // text 'null', while sqlLiteral writes SQL NULL.
                            insertQuery = insertQuery + "(" + sqlLiteral(response.body().get(i).iNFLUENCERID) + ","
                                    + sqlLiteral(response.body().get(i).cREATEDBY) + ","
                                    + "'" + response.body().get(i).fNAME.replace("'", "") + "',"
                                    + "'" + response.body().get(i).lNAME.replace("'", "") + "',"
                                    + "'" + response.body().get(i).mNAME.replace("'", "") + "',"
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).aDDRL1)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).aDDRL2)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).lANDMARK)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).cITY)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).vILLAGE)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).sTATE)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).pINCODE)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).mOBILENO1)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).mOBILENO1)) + ","
                                    + 0 + ","
                                    + sqlLiteral(response.body().get(i).dEALER) + ","
                                    + sqlLiteral(response.body().get(i).vISITDAY) + ","
                                    + 0 + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).cREATEDON)) + ","
                                    + 0 + ","
                                    + sqlLiteral(response.body().get(i).cLOSINGBALANCE) + ","
                                    + sqlLiteral(response.body().get(i).eARNPOINTS) + ","
                                    + sqlLiteral(response.body().get(i).rEDEEMPOINTS) + ","
                                    + sqlLiteral(response.body().get(i).lOCKPOINTS) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).lOCATION)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).aCCOUNTNO)) + "),";

                        }
                        insertQuery = insertQuery.substring(0, insertQuery.length() - 1);

                        // SQLite's insert or replace deletes any row that conflicts on a unique
                        // key and writes the new one, instead of aborting the whole multi-row
                        // insert.
                        dataBaseHelper.executeSQLQuery("insert or replace into mINFLUENCER " +
                                "(INFLUENCERID,CREATEDBY,FNAME,LNAME,MNAME,ADDRL1,"
                                + "ADDRL2,LANDMARK,CITY,VILLAGE,STATE,PINCODE,"
                                + "MOBILENO1,MOBILENO2,KYCDONE,DEALER,VISITDAY,TERMSCONDITIONS,"
                                + "CREATEDON,LASTVISITDATE,CLOSINGBALANCE,EARNPOINT,REDEPTIONPOINT," +
                                "LOCKPOINTS,LOCATION,ACCOUNTNO) values" + insertQuery);

                        String updatedTime = commonUtils.getToDaysDateTime();
                        // The update-log timestamp for this table is written only after the insert
                        // has run without throwing.
                        dataBaseHelper.updatemUpdationLog("2", updatedTime);
                        dataBaseHelper.close();

                        Log.e(TAG, "setResponse: delete pkid list");
                        // Local log records for this batch are deleted only after the rows are
                        // stored. If anything throws earlier, they stay for a later sync.
                        dataBaseHelper.deleteLogRecords("INFLUENCER", pkidList);
                        // Success and non-200 replies both advance to the next index. A rejected
                        // batch is skipped and keeps its log records, while an exception ends the
                        // chain at the alert.
                        MlpInfluencerDataList(pkid, recordCount + 1);
                    } else {
                        MlpInfluencerDataList(pkid, recordCount + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // Showing a dialog on an activity that is finishing fails on Android, so the
                    // alert is skipped then and the sync chain simply stops.
                    if (!SyncActivity.this.isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                    }

                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<InfluncerDataList>> call, Throwable throwable) {

                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, throwable.getMessage(), throwable);
                }

            }

            @Override
            protected void onTimeout(Call<ListResponse<InfluncerDataList>> call, Throwable throwable) {

                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, throwable.getMessage(), throwable);
                }

            }

            // Offline, nothing is shown and no next step is started, so the chain ends silently.
            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();

    }

    /**
     * Works the same way as getInfluncerLists, but for mINFLUENCERBEAT, with log key "101" and
     * continuation through MlpInfluencerBeatPlanList.
     */
    public void getInfluncerBeatPlanLists(final ArrayList<String> pkid, final int recordCount) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<ListResponse<InfluencerBeatPlan>>(companyDetails.companyApiUrl, this) {

            final String pkidList = pkid.get(recordCount);

            @Override
            public Call<ListResponse<InfluencerBeatPlan>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = userDetails != null ? userDetails.userToken : "";
                ApiInterface apiService = retrofit.create(ApiInterface.class);
                return apiService.getInfluencerBeatPlanList(userToken, 0, pkidList);

            }

            @Override
            protected void setResponse(Call<ListResponse<InfluencerBeatPlan>> call, Response<ListResponse<InfluencerBeatPlan>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl", call.request().url().toString());

                        String insertQuery = " ";
                        for (int i = 0; i < response.body().size(); i++) {
                            // Seven values per tuple, in the same order as the BPID..CREATEDON
                            // column list below.
                            insertQuery = insertQuery + "(" + sqlLiteral(response.body().get(i).bPID) + ","
                                    + sqlLiteral(response.body().get(i).uSERID) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).eNTRYUSERID)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).oRGUSERID)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).iNFLUENCERID)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).bPDATE)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).cREATEDON)) + "),";
                        }
                        insertQuery = insertQuery.substring(0, insertQuery.length() - 1);

                        dataBaseHelper.executeSQLQuery("insert or replace into mINFLUENCERBEAT " +
                                "(BPID,USERID,ENTRYUSERID,ORGUSERID,INFLUENCERID,BPDATE,CREATEDON) values"
                                + insertQuery);

                        String updatedTime = commonUtils.getToDaysDateTime();
                        dataBaseHelper.updatemUpdationLog("101", updatedTime);
                        // Here the log records are deleted before the helper is closed, the
                        // reverse of the influencer path.
                        dataBaseHelper.deleteLogRecords("INFLUENCERBEAT", pkidList);
                        dataBaseHelper.close();

                        MlpInfluencerBeatPlanList(pkid, recordCount + 1);
                    } else {
                        MlpInfluencerBeatPlanList(pkid, recordCount + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (!SyncActivity.this.isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                    }

                }


            }

            @Override
            protected void onNetworkError(Call<ListResponse<InfluencerBeatPlan>> call, Throwable throwable) {

                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, throwable.getMessage(), throwable);
                }

            }

            @Override
            protected void onTimeout(Call<ListResponse<InfluencerBeatPlan>> call, Throwable throwable) {

                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, throwable.getMessage(), throwable);
                }

            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

    /**
     * Requests points for the influencer key at updatedInfuencers.get(count) and the given Date.
     * Every reply path continues with updateInfluencer at count + 1.
     */
    public void getPointsForBeatPlanLists(ArrayList<String> updatedInfuencers, final int count, String Date) {
        final ArrayList<String> updatedInfuencersList = updatedInfuencers;
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<MLPPoint>(companyDetails.companyApiUrl, this) {

            // The list is copied into a final local so the anonymous caller can read it. The index
            // is resolved at construction.
            final String pkidList = updatedInfuencersList.get(count);

            @Override
            public Call<MLPPoint> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = userDetails != null ? userDetails.userToken : "";
                ApiInterface apiService = retrofit.create(ApiInterface.class);
                return apiService.getPointsBeatPlanList(userToken, pkidList, Date);

            }

            @Override
            protected void setResponse(Call<MLPPoint> call, Response<MLPPoint> response) {
                try {
                    if (response.body() != null && response.code() == 200) {

                        Log.e("GetReocrdsUrl MLPPoints", call.request().url().toString());

                        MLPPoint mlpPoints = response.body();
                        if (mlpPoints != null) {
                            if (mlpPoints.mlp_pts != null) {
                                if (mlpPoints.mlp_pts.redemptionPointsList != null) {
                                    // The log timestamp is read from the redemption entry at index
                                    // count. The influencer update runs only while count is below
                                    // that list's size; otherwise the chain moves on without
                                    // writing anything.
                                    if (count != mlpPoints.mlp_pts.redemptionPointsList.size() && count < mlpPoints.mlp_pts.redemptionPointsList.size()) {
                                        if (mlpPoints.mlp_pts.redemptionPointsList.size() == count) {
                                            dataBaseHelper.updatemUpdationLog("106", mlpPoints.mlp_pts.redemptionPointsList.get(count - 1).lASTUPDATEDATE);
                                            dataBaseHelper.updateInfluencer(mlpPoints);
                                            dataBaseHelper.close();
                                            updateInfluencer(updatedInfuencersList, count + 1);
                                        } else {
                                            dataBaseHelper.updatemUpdationLog("106", mlpPoints.mlp_pts.redemptionPointsList.get(count).lASTUPDATEDATE);
                                            dataBaseHelper.updateInfluencer(mlpPoints);
                                            dataBaseHelper.close();
                                            updateInfluencer(updatedInfuencersList, count + 1);
                                        }

                                    } else {
                                        updateInfluencer(updatedInfuencersList, count + 1);
                                    }
                                } else {
                                    updateInfluencer(updatedInfuencersList, count + 1);
                                }
                            } else {
                                updateInfluencer(updatedInfuencersList, count + 1);
                            }
                        } else {
                            updateInfluencer(updatedInfuencersList, count + 1);
                        }
                    } else {
                        updateInfluencer(updatedInfuencersList, count + 1);
                    }
                    // Percent done is computed in whole numbers, multiplying before dividing so
                    // small ratios don't truncate to 0. For example, count 2 of 8 items gives
                    // 3*100/8 = 37.
                    progressBar_beatPlantList.setProgress((count + 1) * 100 / updatedInfuencers.size());
                    beatPlantListCount.setText(((count + 1) * 100) / updatedInfuencers.size() + "%");
                } catch (Exception e) {
                    e.printStackTrace();

                    if (!SyncActivity.this.isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                    }

                }
            }

            @Override
            protected void onNetworkError(Call<MLPPoint> call, Throwable throwable) {
                Log.e(TAG, "onNetworkError: MLP Point: " + throwable.getMessage());
                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, throwable.getMessage(), throwable);
                }

            }

            @Override
            protected void onTimeout(Call<MLPPoint> call, Throwable throwable) {
                Log.e(TAG, "onTimeout: MLP Point: " + throwable.getMessage());
                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, throwable.getMessage(), throwable);
                }

            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();

    }

    /**
     * Posts the whole list in one request. count only decides where the chain resumes when the
     * server rejects the post or replies with a non-200 code.
     */
    public void postInfluncerBeatPlanLists(final ArrayList<SaveBeatPlan> saveBeatPlan, final int count) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<UpdateResponseApproveReject>(companyDetails.companyApiUrl, this) {

            @Override
            public Call<UpdateResponseApproveReject> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = userDetails != null ? userDetails.userToken : "";
                ApiInterface apiService = retrofit.create(ApiInterface.class);
                SaveBeatPlanPostData beatPlanPostData = new SaveBeatPlanPostData();
                beatPlanPostData.mlpPostData = beatPlanPostData.new MLPPostData();
                beatPlanPostData.mlpPostData.saveBeatPlanArrayList = new ArrayList<>();

                beatPlanPostData.mlpPostData.saveBeatPlanArrayList = saveBeatPlan;

                Gson gson = new Gson();
                String json = gson.toJson(beatPlanPostData);
                Log.e(TAG, "passbook json: " + json);

                RequestBody postBody = null;

                try {
                    // The Gson output is parsed into a JSONObject and serialised again before
                    // being sent as a UTF-8 JSON body.
                    postBody = RequestBody.create(MediaType.parse
                                    ("application/json;charset=utf-8"),
                            new JSONObject(json).toString());

                    apiService = retrofit.create(ApiInterface.class);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                return apiService.postBeatPlanMultiV1("application/json",userToken,"I",postBody);

            }

            @Override
            protected void setResponse(Call<UpdateResponseApproveReject> call, Response<UpdateResponseApproveReject> response) {
                try {
                    if (response.body() != null && response.code() == 200) {

                        Log.e("GetReocrdsUrl", call.request().url().toString());

                        String updatedTime = commonUtils.getToDaysDateTime();

                        UpdateResponseApproveReject updateResponseApproveReject = response.body();
                        Log.e(TAG, "setResponse passbook sync result: " + updateResponseApproveReject.result);
                        // A positive result marks every posted plan's influencer with the same
                        // timestamp. The chain then continues at index saveBeatPlan.size(),
                        // reading the activity field saveBeatPlans, not the list that was just
                        // posted.
                        if (updateResponseApproveReject.result > 0) {
                            boolean isLoaded = false;
                            for (int i = 0; i < saveBeatPlan.size(); i++) {

                                dataBaseHelper.updateMlpPassbook(saveBeatPlan.get(i).iNFLUENCERID, updatedTime);
                                dataBaseHelper.close();
                                // isLoaded is set only when the loop reaches the last index. An
                                // empty list therefore marks nothing and starts no further post.
                                if (i == saveBeatPlan.size() - 1) {
                                    isLoaded = true;
                                }
                            }
                            if (isLoaded) {
                                gerMLpPassbookPost(saveBeatPlans, saveBeatPlan.size());
                            }


                        } else {
                            // A non-positive result skips one position past count instead of
                            // marking any plan.
                            gerMLpPassbookPost(saveBeatPlans, count + 1);
                        }

                    } else {
                        gerMLpPassbookPost(SyncActivity.this.saveBeatPlans, count + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (!SyncActivity.this.isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                    }

                }
            }

            @Override
            protected void onNetworkError(Call<UpdateResponseApproveReject> call, Throwable throwable) {

                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, throwable.getMessage(), throwable);
                }

            }

            @Override
            protected void onTimeout(Call<UpdateResponseApproveReject> call, Throwable throwable) {

                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, throwable.getMessage(), throwable);
                }

            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

}
