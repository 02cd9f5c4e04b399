package com.velsania.app.beat.activity;
import android.util.Log;

import com.app.kickdrill.db.ListResponse;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.GetRecordsModel;
import com.velsania.app.beat.models.KYCModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.mUpdationLogModel;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This activity runs the MLP and KYC download chain. dataBaseHelper must be set before any step's
 * response arrives, because every success path writes through it.
 */
public class SyncActivity extends RetroAppActivity {
    DataBaseHelper dataBaseHelper;
    /**
     * Each step reassigns this to the update log rows read for the next step's date. Only the
     * first element is used.
     */
    ArrayList<mUpdationLogModel> mUpdationLogModels;

    /**
     * This is the first step of a sync chain in which each request is started from the previous
     * response. The order is getMLPInfluencer, getMLPInfluencerBeat, GetMLPItemBatch,
     * GetMLPItemPoint, GetSyncMLPReward, getKycDocuments, then addMLPItemBatch. The chain ends on
     * a network error, a timeout, an exception, or no connectivity between steps.
     */
    public void getMLPInfluencer(final String lastSyncDate) {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(this);

        RetroFitWebServiceCaller<ListResponse<GetRecordsModel>> mRetroFitWebService = new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {

            @Override
            public Call<ListResponse<GetRecordsModel>> callWebService(Object... args) {
                // The user details are read when the request is built, not when the step is set
                // up. With no stored user details, the request goes out with an empty token.
                UserDetails userDetailsSharedPref = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = "";
                if (userDetailsSharedPref != null) {
                    userToken = userDetailsSharedPref.userToken;
                }

                ApiInterface ai = retrofit.create(ApiInterface.class);

                // Each step sends a different second argument (2, 3, 6, 5, 7 in chain order) and
                // stores its result under its own label in addMlpRecordsInLog.
                return ai.getMLPList(userToken, "2", lastSyncDate);

            }

            @Override
            protected void setResponse(Call<ListResponse<GetRecordsModel>> call, retrofit2.Response<ListResponse<GetRecordsModel>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {

                        Log.e("GetReocrdsUrl", call.request().url().toString());

                        dataBaseHelper.addMlpRecordsInLog(response.body(), "INFLUENCER");
                        mUpdationLogModels = new ArrayList<>();

                        // The next step's lastSyncDate is read from update log row "101" after
                        // addMlpRecordsInLog has run, so moving this read above the store changes
                        // which date is sent. An empty list makes get(0) throw; the catch below
                        // turns that into a "Sync" alert and the chain stops.
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("101");

                        // Connectivity is checked before every hop because each step is a separate
                        // request. Being offline here ends the chain with a "Network" alert.
                        if (Connectivity.isConnected(SyncActivity.this)) {
                            getMLPInfluencerBeat(mUpdationLogModels.get(0).LASTUPDATED);
                        } else {
                            // No request has been made for the next step yet, so the code passed
                            // here is the HTTP code of the request that just finished.
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "getMLPInfluencer Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    } else {
                        // A non-200 code or a null body does not stop the chain. Nothing is
                        // stored, and the next step still runs with the date already held in row
                        // "101".
                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("101");

                        if (Connectivity.isConnected(SyncActivity.this)) {
                            getMLPInfluencerBeat(mUpdationLogModels.get(0).LASTUPDATED);
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the later steps, this message appends the exception message. A null
                    // message is appended as the text "null".
                    if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later.." + e.getMessage(), true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
                // onNetworkError and onTimeout end the chain. The alert is skipped while the
                // activity is finishing, so no dialog is opened for an activity that is closing.
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later.." + e.getMessage(), true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later.." + e.getMessage(), true, e.getMessage(), e);
            }

            @Override
            protected void atDeviceOffline() {

            }
        };

        mRetroFitWebService.callRetrofitWebService();
    }

    /**
     * This is the second step. It requests with "3", stores the records as "INFLUENCERBEAT", then
     * continues with the date from log row "103".
     */
    public void getMLPInfluencerBeat(final String lastSyncDate) {

        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(this);

        RetroFitWebServiceCaller<ListResponse<GetRecordsModel>> mRetroFitWebService = new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {

            @Override
            public Call<ListResponse<GetRecordsModel>> callWebService(Object... args) {
                UserDetails userDetailsSharedPref = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = "";
                if (userDetailsSharedPref != null) {
                    userToken = userDetailsSharedPref.userToken;
                }
                ApiInterface ai = retrofit.create(ApiInterface.class);

                return ai.getMLPList(userToken, "3", lastSyncDate);

            }

            @Override
            protected void setResponse(Call<ListResponse<GetRecordsModel>> call, retrofit2.Response<ListResponse<GetRecordsModel>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {

                        Log.e("GetReocrdsUrl", call.request().url().toString());

                        dataBaseHelper.addMlpRecordsInLog(response.body(), "INFLUENCERBEAT");
                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("103");
                        if (Connectivity.isConnected(SyncActivity.this)) {
                            GetMLPItemBatch(mUpdationLogModels.get(0).LASTUPDATED);
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    } else {
                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("103");
                        if (Connectivity.isConnected(SyncActivity.this)) {
                            GetMLPItemBatch(mUpdationLogModels.get(0).LASTUPDATED);
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void atDeviceOffline() {

            }
        };

        mRetroFitWebService.callRetrofitWebService();
    }

    /**
     * This is the third step. It requests with "6", stores the records as "MLPItemBatch", then
     * continues with the date from log row "104".
     */
    public void GetMLPItemBatch(final String lastSyncDate) {

        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(this);

        RetroFitWebServiceCaller<ListResponse<GetRecordsModel>> mRetroFitWebService = new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {

            @Override
            public Call<ListResponse<GetRecordsModel>> callWebService(Object... args) {
                UserDetails userDetailsSharedPref = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = "";
                if (userDetailsSharedPref != null) {
                    userToken = userDetailsSharedPref.userToken;
                }

                ApiInterface ai = retrofit.create(ApiInterface.class);

                return ai.getMLPList(userToken, "6", lastSyncDate);

            }

            @Override
            protected void setResponse(Call<ListResponse<GetRecordsModel>> call, retrofit2.Response<ListResponse<GetRecordsModel>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {

                        Log.e("GetReocrdsUrl", call.request().url().toString());

                        dataBaseHelper.addMlpRecordsInLog(response.body(), "MLPItemBatch");

                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("104");

                        if (Connectivity.isConnected(SyncActivity.this)) {
                            GetMLPItemPoint(mUpdationLogModels.get(0).LASTUPDATED);
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    } else {
                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("104");

                        if (Connectivity.isConnected(SyncActivity.this)) {
                            GetMLPItemPoint(mUpdationLogModels.get(0).LASTUPDATED);
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void atDeviceOffline() {

            }
        };
        mRetroFitWebService.callRetrofitWebService();
    }

    /**
     * This is the fourth step. It requests with "5", stores the records as "MLPItemPoint", then
     * continues with the date from log row "105".
     */
    public void GetMLPItemPoint(final String lastSyncDate) {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(this);

        RetroFitWebServiceCaller<ListResponse<GetRecordsModel>> mRetroFitWebService = new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {

            @Override
            public Call<ListResponse<GetRecordsModel>> callWebService(Object... args) {
                UserDetails userDetailsSharedPref = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = "";
                if (userDetailsSharedPref != null) {
                    userToken = userDetailsSharedPref.userToken;
                }

                ApiInterface ai = retrofit.create(ApiInterface.class);

                return ai.getMLPList(userToken, "5", lastSyncDate);

            }

            @Override
            protected void setResponse(Call<ListResponse<GetRecordsModel>> call, retrofit2.Response<ListResponse<GetRecordsModel>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {

                        Log.e("GetReocrdsUrl", call.request().url().toString());

                        dataBaseHelper.addMlpRecordsInLog(response.body(), "MLPItemPoint");
                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("105");
                        if (Connectivity.isConnected(SyncActivity.this)) {
                            GetSyncMLPReward(mUpdationLogModels.get(0).LASTUPDATED);
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    } else {

                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("105");
                        if (Connectivity.isConnected(SyncActivity.this)) {
                            GetSyncMLPReward(mUpdationLogModels.get(0).LASTUPDATED);
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void atDeviceOffline() {

            }
        };

        mRetroFitWebService.callRetrofitWebService();
    }

    /**
     * This is the fifth step. It requests with "7" and stores the records as "MLPRewardCatelog".
     * No log row is read here because getKycDocuments takes no date.
     */
    public void GetSyncMLPReward(final String lastSyncDate) {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(this);

        RetroFitWebServiceCaller<ListResponse<GetRecordsModel>> mRetroFitWebService = new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {

            @Override
            public Call<ListResponse<GetRecordsModel>> callWebService(Object... args) {
                // 7	MLPRewardCatelog
                UserDetails userDetailsSharedPref = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = "";
                if (userDetailsSharedPref != null) {
                    userToken = userDetailsSharedPref.userToken;
                }

                ApiInterface ai = retrofit.create(ApiInterface.class);

                return ai.getMLPList(userToken, "7", lastSyncDate);

            }

            @Override
            protected void setResponse(Call<ListResponse<GetRecordsModel>> call, retrofit2.Response<ListResponse<GetRecordsModel>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {

                        Log.e("GetReocrdsUrl", call.request().url().toString());

                        dataBaseHelper.addMlpRecordsInLog(response.body(), "MLPRewardCatelog");

                        // getKycDocuments is reached whether or not this response was a 200, as
                        // long as the device is connected.
                        if (Connectivity.isConnected(SyncActivity.this)) {
                            getKycDocuments();
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    } else {
                        if (Connectivity.isConnected(SyncActivity.this)) {
                            getKycDocuments();
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void atDeviceOffline() {

            }
        };
        mRetroFitWebService.callRetrofitWebService();
    }

    /**
     * This is the KYC step. On a 200 it stores the documents and hands off to addMLPItemBatch. It
     * takes no date, so the same request goes out on every sync.
     */
    public void getKycDocuments() {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(this);

        RetroFitWebServiceCaller<KYCModel> mRetroFitWebService = new RetroFitWebServiceCaller<KYCModel>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {
            // This holds the latest response body and is replaced on every 200.
            KYCModel kycModel = new KYCModel();

            @Override
            public Call<KYCModel> callWebService(Object... args) {
                ApiInterface ai = retrofit.create(ApiInterface.class);
                UserDetails userDetailsSharedPref = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String strUserToken = "";
                if (userDetailsSharedPref != null) {
                    strUserToken = userDetailsSharedPref.userToken;
                }
                // Unlike the MLP steps, no lastSyncDate is sent here. These fixed arguments are
                // used on every call.
                return ai.getKycList(strUserToken, 3, "");
            }

            @Override
            protected void setResponse(Call<KYCModel> call, Response<KYCModel> response) {
                Log.e("Loy_CommonHelp URL :", call.request().url().toString());
                try {
                    // Only a 200 continues here. Any other code ends the chain with no alert,
                    // while the earlier steps move on regardless of the code.
                    if (response.code() == 200) {
                        kycModel = response.body();
                        dataBaseHelper.addKycDocument(kycModel);
                        // addMLPItemBatch runs inside this try, so an exception it throws is also
                        // shown as a "Sync" alert.
                        addMLPItemBatch();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }

            }

            @Override
            protected void onNetworkError(Call call, Throwable e) {
                Log.d("", e.toString());
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call call, Throwable e) {
                if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void atDeviceOffline() {

            }

        };
        mRetroFitWebService.callRetrofitWebService();
    }

}
