package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.DeliveryConfirm;
import com.velsania.app.beat.models.GetConfiguration;
import com.velsania.app.beat.models.InfluencerPostDataNew;
import com.velsania.app.beat.models.NotificationModel;
import com.velsania.app.beat.models.RedemptionRequest;
import com.velsania.app.beat.models.SaveBeatPlan;
import com.velsania.app.beat.models.TrackLocationModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.mUpdationLogModel;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.Crashes;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sync runs as a chain of stages. Each stage method takes a list and the position reached in it.
 * When the position equals the list size, every entry has been handled and the next stage starts.
 * Otherwise, if the device is online, the next entry is fetched or posted; if offline, a network
 * alert stops the chain. Progress steps are 1 to 4, and step 4 shows the completion dialog.
 */
public class SyncActivity extends RetroAppActivity {
    public static String TAG = SyncActivity.class.getName();
    KProgressHUD hud;
    ProgressBar numberProgressBar6;
    CommonUtils commonUtils;
    ArrayList<SaveBeatPlan> saveBeatPlans;
    ArrayList<DeliveryConfirm> deliveryConfirms;
    ArrayList<InfluencerPostDataNew> InfluencerPostData;
    TextView otherCount;
    ArrayList<mUpdationLogModel> mUpdationLogModels;
    ArrayList<RedemptionRequest> redemptionRequest;
    ArrayList<TrackLocationModel> trackLocationModels;
    DataBaseHelper dataBaseHelper;
    int redeemCount, redeemNoOfCount;
    private String newVersion;
    private String currentVersion;

    /**
     * First download stage. Finishing it sets progress to 25% and moves on to item characteristic
     * records.
     */
    public void getIledgerDataList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            progressBar(1);
            CallItemCharaRecordsLOOP();
        } else {
            if (Connectivity.isConnected(this)) {
                getIledgerList(pkid, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * Finishing this stage sets progress to 50% and moves on to item group records.
     */
    public void getItemCharaDataList(ArrayList<String> recordList, int itemCharCount) {
        if (recordList.size() == itemCharCount) {
            progressBar(2);
            CallItemGroupRecordsLOOP();
        } else {
            if (Connectivity.isConnected(this)) {
                getItemCharaList(recordList, itemCharCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * Finishing this stage sets progress to 75% and moves on to group characteristic records.
     */
    public void ItemDataList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            progressBar(3);
            CallGRPCHARARecordsLOOP();
        } else {
            if (Connectivity.isConnected(this)) {
                getITEMGROUPLists(pkid, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * Downloads notifications changed since the given date, which is the LASTUPDATED value of
     * update log "20". The log moves to today only when the response carries details, so a later
     * sync asks again from the old date until some arrive.
     */
    public void getMLPNotification(String date) {
        Crashes.message("In GetMLPNotification");
        CompanyDetails details = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<NotificationModel>(details.companyApiUrl, this) {
            @Override
            public Call<NotificationModel> callWebService(Object... params) {
                // An empty token is sent when no user is stored; getMasterData sends null in the
                // same case.
                String token = "";
                UserDetails details = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                if (details != null) {
                    token = details.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                return apiInterface.getMLPNotification(token, "0", date);
            }

            @Override
            protected void setResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                try {
                    Log.e("Notification Url", call.request().url().toString());
                    Crashes.message(call.request().url().toString());
                    if (response.body() != null && response.code() == 200) {
                        NotificationModel model = new NotificationModel();
                        model = response.body();
                        if (model != null && model.notificationModel != null && model.notificationModel.details != null) {
                            if (dataBaseHelper.insertNotificationData(
                                    model.notificationModel.details) > 0) {
                                Log.e(TAG, "setResponse: notification inserted");
                            }
                            String date = commonUtils.getToDaysDateTime();
                            dataBaseHelper.updatemUpdationLog("20", date);
                        }
                        // Reaching 100% here ends the download chain, whether or not any
                        // notifications were inserted.
                        progressBar(4);

                    } else {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Response code Please check network connectivity: " + response.code(), true, String.valueOf(response.code()), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isFinishing()) {
                        Crashes.message("getMLPNotification");
                    }
                    Crashes.logException(e);
                    showSyncErrorAlert(SyncActivity.this, "Sync", "getMLPNotification catch Please try again later.." + e.getMessage(), true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<NotificationModel> call, Throwable t) {
                if (!isFinishing()) {
                    Crashes.logException(t);
                }
                showSyncErrorAlert(SyncActivity.this, "Sync", "getMLPNotification network Please try again later.." + t.getMessage(), true, t.getMessage(), t);
            }

            @Override
            protected void onTimeout(Call<NotificationModel> call, Throwable t) {
                if (!isFinishing()) {
                    Crashes.logException(t);
                }
                showSyncErrorAlert(SyncActivity.this, "Sync", "getMLPNotification timeout Please try again later.." + t.getMessage(), true, t.getMessage(), t);
            }

            @Override
            protected void atDeviceOffline() {
            }
        }.callRetrofitWebService();
    }

    /**
     * Last master-data stage. The HUD is dismissed before branching. With LeadActivity "1", CRM
     * masters and then assigned users are loaded. Otherwise notifications are loaded from the "20"
     * log date, or the sync completes at once when no such log row exists.
     */
    public void GrpCharDataList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            hud.dismiss();
            GetConfiguration getConfiguration = CommonUtils.getConfigurationSharedPref(this);
            if (getConfiguration != null) {
                if (getConfiguration.rOOT.uSERSFEATURES.LeadActivity.equals("1")) {
                    if (Connectivity.isConnected(this)) {
                        getMasterData();
                    } else {
                        showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
                    }
                } else {
                    mUpdationLogModels = new ArrayList<>();
                    mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("20");
                    dataBaseHelper.close();
                    if (mUpdationLogModels.size() > 0) {
                        String LASTUPDATED = mUpdationLogModels.get(0).LASTUPDATED;
                        getMLPNotification(LASTUPDATED);
                    } else {
                        progressBar(4);
                    }
                }
            }
        } else {
            if (Connectivity.isConnected(this)) {
                // Reached only while pkid.size() differs from recordCount, so an empty list here
                // means the count was above zero.
                if (pkid != null) {
                    if (pkid.size() > 0) {
                        getGRPCHARAList(pkid, recordCount);
                    } else {
                        showSyncErrorAlert(this, "Sync", "Record List size 0", true, "", null);
                    }
                } else {
                    showSyncErrorAlert(this, "Sync", "Record List is null", true, "", null);

                }
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    public void MlpItemBatcList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            addMLPItemPoint();
        } else {

            if (Connectivity.isConnected(this)) {

                getMLPItemBatch(pkid, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    public void MlpItemPointList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            addMLPItemReward();
        } else {

            if (Connectivity.isConnected(this)) {
                getMLPItemPoint(pkid, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    public void MlpItemRewardCatalog(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            addDataMlpItem();

        } else {

            if (Connectivity.isConnected(this)) {
                getMLPItemReward(pkid, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * MLP download order: item batch, item point, item reward, item data, influencer, influencer
     * beat plan. After that come the uploads: redemption requests, passbook, redeem points,
     * enrolled influencers, delivery confirmations, tracking.
     */
    public void MlpItemDataList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {

            addMlpInfluencerItem();

        } else {
            if (Connectivity.isConnected(this)) {

                getMLpItemsLists(pkid, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }


        }

    }

    public void MlpInfluencerDataList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            addMlpBeatPlan();
        } else {
            if (Connectivity.isConnected(this)) {
                getInfluncerLists(pkid, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * After the last MLP download, the upload chain starts at position 0 with stored redemption
     * requests.
     */
    public void MlpInfluencerBeatPlanList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            redemptionRequest = dataBaseHelper.getRedemptionRequestListData();
            getRedemptionRequestPost(redemptionRequest, 0);

        } else {
            if (Connectivity.isConnected(this)) {

                getInfluncerBeatPlanLists(pkid, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    public void getRedemptionRequestPost(ArrayList<RedemptionRequest> records, int recordCount) {
        if (records.size() == recordCount) {
            saveBeatPlans = new ArrayList<>();
            saveBeatPlans = new DataBaseHelper(this).getMlpPassBookListData();
            gerMLpPassbookPost(saveBeatPlans, 0);
        } else {
            if (Connectivity.isConnected(this)) {
                postRedemptionRequest(records, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    public void gerMLpPassbookPost(ArrayList<SaveBeatPlan> records, int recordCount) {
        if (records.size() == recordCount) {
            GetMLPRedeemPoint();
        } else {
            if (Connectivity.isConnected(this)) {
                postInfluncerBeatPlanLists(records, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    public void GetMLPRedeemPoint() {

        // batch size for fetching influencer ids depends on the total record count
        redeemCount = dataBaseHelper.getRedeemRecordsCount("mINFLUENCER");
        if (redeemCount > 0 && redeemCount < 100) {
            redeemNoOfCount = redeemCount;
        } else if (redeemCount > 0 && redeemCount < 1000) {
            redeemNoOfCount = 100;
        } else if (redeemCount > 1000 && redeemCount < 10000) {
            redeemNoOfCount = 300;
        } else if (redeemCount > 10000 && redeemCount < 100000) {
            redeemNoOfCount = 400;
        }

        // Number of batch lookups. With 250 records and batch 100, count is 2 + 1 = 3, and the
        // loop asks for indexes 0 to 3. Lookups that return null are not added.
        int count = redeemCount / redeemNoOfCount;
        if (redeemCount / redeemNoOfCount > 0) {
            count = count + 1;
        }
        if (count >= 0) {
            ArrayList<String> pkid = new ArrayList<String>();
            for (int index = 0; index <= count; index++) {
                String getPkId = dataBaseHelper.getInfIdRecords("mINFLUENCER", index, redeemNoOfCount);
                if (getPkId != null) {
                    pkid.add(getPkId);
                }
            }
            // updateInfluencer reads get(0) of this "106" log. It must be loaded before that call
            // and hold at least one row whenever pkid is not empty.
            mUpdationLogModels = new ArrayList<>();
            mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("106");
            // Log "2" is updated with an empty date before the influencer fetch starts.
            dataBaseHelper.updatemUpdationLog("2", "");
            updateInfluencer(pkid, 0);
        }
    }

    /**
     * Walks the influencer id batches built in GetMLPRedeemPoint, passing each with the "106"
     * LASTUPDATED date. When they are done, locally enrolled influencers are posted from position
     * 0.
     */
    public void updateInfluencer(ArrayList<String> records, int recordCount) {
        if (records.size() == recordCount) {
            InfluencerPostData = new ArrayList<>();
            InfluencerPostData = new DataBaseHelper(this).getInfulencerListData();
            gerEndrollInfulencerPost(InfluencerPostData, 0);
        } else {
            if (Connectivity.isConnected(this)) {
                String LASTUPDATED = mUpdationLogModels.get(0).LASTUPDATED;
                getPointsForBeatPlanLists(records, recordCount, LASTUPDATED);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    public void gerEndrollInfulencerPost(ArrayList<InfluencerPostDataNew> records, int recordCount) {
        if (records.size() == recordCount) {
            deliveryConfirms = new ArrayList<>();
            deliveryConfirms = new DataBaseHelper(this).getDeliveryConfirmList();
            gerMlpDeliveryConfirmPost(deliveryConfirms, 0);
        } else {
            if (Connectivity.isConnected(this)) {
                postInfluncerLists(records, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * After delivery confirmations, stored tracking points are posted for every package except
     * com.velsania.beat, which goes straight to syncWebCall.
     */
    public void gerMlpDeliveryConfirmPost(ArrayList<DeliveryConfirm> records, int recordCount) {
        if (records.size() == recordCount) {
            trackLocationModels = new ArrayList<>();
            trackLocationModels = new DataBaseHelper(this).getTrackingDataList();
            if (!getPackageName().equals("com.velsania.beat")) {
                postTrackingLocation(trackLocationModels, 0);
            } else {
                syncWebCall();
            }
        } else {
            if (Connectivity.isConnected(this)) {
                postMlpDeliveryConfirm(records, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    public void postTrackingLocation(ArrayList<TrackLocationModel> records, int recordCount) {
        if (records.size() == recordCount) {
            syncWebCall();
        } else {
            if (Connectivity.isConnected(this)) {
                postTrackingData(records, recordCount);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * Needs stored user details with a numeric userId; Integer.valueOf throws
     * NumberFormatException otherwise. The Answers event is logged even when the activity is
     * finishing, but the dialog is not shown then.
     */
    public void showAlertDialogSync(Context context) {
        UserDetails details = CommonUtils.getUserDetailsSharedPref(this);
        CustomEvent event = new CustomEvent("Sync Completed").putCustomAttribute("UserId", Integer.valueOf(details.userId))
                .putCustomAttribute("userName", details.userName);
        Answers.getInstance().logCustom(event);
        if (!isFinishing()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle("Sync");
            alert.setMessage("Sync completed successfully !")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                            // The sync flag is set only when the user confirms the dialog, not
                            // when the last stage ends.
                            CommonUtils.setIsSync(SyncActivity.this, true);
                            try {
                                // currentVersion must be read before the version check runs,
                                // because onActivityResult compares it with newVersion.
                                currentVersion = getPackageManager()
                                        .getPackageInfo(getPackageName(), 0).versionName;

                                GetVersionCode getVersionCode = new GetVersionCode();
                                getVersionCode.execute();
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });

            alert.show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: update: ");
        // Both branches parse version names with Float.valueOf. Names must therefore be plain
        // decimals, and currentVersion and newVersion must both be set first. For example, "2.5"
        // is less than "2.6".
        if (resultCode == RESULT_OK) {
            // Request 100 returning OK with the versions now equal restarts MainActivity in a
            // fresh task. The CLEAR_TASK and NEW_TASK flags drop the current back stack, and this
            // activity finishes.
            if (requestCode == 100) {

                Log.e(TAG, "onActivityResult: update result ok: ");
                if (Float.valueOf(currentVersion).equals(Float.valueOf(newVersion))) {
                    Intent i = new Intent(this, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                }
            } else {
                // Any other request code returning OK repeats the version check while the
                // installed version is still lower.
                if (Float.valueOf(currentVersion) < Float.valueOf(newVersion)) {
                    Log.e(TAG, "onActivityResult: update result ok not update: ");
                    GetVersionCode getVersionCode = new GetVersionCode();
                    getVersionCode.execute();
                }
            }
        }
    }


    /**
     * progress is a step from 1 to 4. Percent = progress * 100 / 4, so 1 gives 25, 2 gives 50, 3
     * gives 75 and 4 gives 100. Only step 4 closes the HUD and shows the completion dialog.
     */
    public void progressBar(int progress) {

        numberProgressBar6.setProgress(progress * 100 / (4));
        otherCount.setText(((progress * 100) / (4)) + "%");
        if (progress == 4) {
            // Dismissing the HUD is skipped when the activity is finishing.
            if (!isFinishing()) {
                hud.dismiss();
            }
            showAlertDialogSync(SyncActivity.this);
        }

    }

    /**
     * Downloads CRM master data, then moves on to the assigned users list. A non-200 code or an
     * empty body still continues to assigned users, leaving the stored masters unchanged.
     */
    public void getMasterData() {
        CompanyDetails details = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<CRMMastersModel>(details.companyApiUrl, this) {
            @Override
            public Call<CRMMastersModel> callWebService(Object... params) {
                String token = null;
                UserDetails details = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                if (details != null) {
                    token = details.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                return apiInterface.GetCRMMastersDetails(token, "0");
            }

            @Override
            protected void setResponse(Call<CRMMastersModel> call, Response<CRMMastersModel> response) {
                Log.e(TAG, "setSuccessResponse: url: " + call.request().url());
                try {
                    if (response.code() == 200) {
                        CRMMastersModel mCRM_STAGEModel = response.body();
                        if (mCRM_STAGEModel != null && mCRM_STAGEModel.crmMaster != null && mCRM_STAGEModel.crmMaster.crmMasterDataList != null) {
                            // Existing rows are deleted before the insert, so mCRM_MASTERS holds
                            // only the latest downloaded set.
                            if (dataBaseHelper.getMasterDataCount() > 0) {
                                Log.e(TAG, "setResponse: delete master data first");
                                dataBaseHelper.deleteMasterTableData("mCRM_MASTERS");
                            }
                            if (dataBaseHelper.addCRMMastersData(mCRM_STAGEModel.crmMaster.crmMasterDataList) > 0) {
                                Log.e(TAG, "setResponse: masterdata inserted");
                            }
                        }
                    }

                    if (Connectivity.isConnected(SyncActivity.this)) {
                        getAssignedUsersList();
                    } else {
                        showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors raise an alert only while the activity is not finishing.
                    if (!isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<CRMMastersModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());
                if (!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);
                }
            }

            @Override
            protected void onTimeout(Call<CRMMastersModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
                if (!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);
                }
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();

    }

}
