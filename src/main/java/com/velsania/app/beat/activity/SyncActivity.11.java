package com.velsania.app.beat.activity;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.kickdrill.db.ListResponse;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.AssignUserModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.CustomerTypeModel;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.LeadLog;
import com.velsania.app.beat.models.LeadRootModelOffline;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs the sync as a chain of requests, each started from the previous request's success handler:
 * assigned users, then customer types, then either the offline-lead upload or the lead log, then
 * lead details, then the delete call for user type 9 or the task list for everyone else. A network
 * error, timeout, exception or missing connectivity shows an alert and starts no further request.
 */
public class SyncActivity extends RetroAppActivity {


    public static String TAG = SyncActivity.class.getClass().getName();
    private DataBaseHelper db;

    String lastUpdateDate;

    DataBaseHelper dataBaseHelper;
    ProgressBar numberProgressBar6;
    TextView otherCount;

    /**
     * Fetches lead log entries changed since the stored last update date. If rows are stored, it
     * moves that mark forward and requests details for the stored lead IDs. A null body or a
     * non-200 code skips the details step and goes straight to the next step.
     */
    public void getLeadLogData() {

        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        (new RetroFitWebServiceCaller<ListResponse<LeadLog>>(companyDetails.companyApiUrl, SyncActivity.this) {

            @Override
            public Call<ListResponse<LeadLog>> callWebService(Object... urlpoints) {
                final UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                // With no stored user details, the request still goes out with a null token and
                // user ID 0.
                String userToken = null;
                int userId = 0;
                if (userDetails != null) {
                    userToken = userDetails.userToken;
                }

                if (userDetails != null) {
                    userId = userDetails.userId;
                }

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                // Read when the request is built, so it carries the mark saved after the most
                // recent sync that stored at least one row.
                String last_update_datetime = CommonUtils.getLastUpdateDate(SyncActivity.this);

                return apiInterface.GetSyncLeadLogDetails( userToken,  String.valueOf(userId), (last_update_datetime));
            }

            @Override
            protected void setResponse(Call<ListResponse<LeadLog>> call, Response<ListResponse<LeadLog>> result) {
                Log.e(TAG, "setSuccessResponse: url: " + call.request().url());

                // Refreshes the static userDetails from shared preferences. A user type of -1
                // means no stored user and follows the same path as any type other than 9.
                RetroAppActivity.userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                int userTypeForCheck = -1;
                if (RetroAppActivity.userDetails != null) {
                    userTypeForCheck = RetroAppActivity.userDetails.userTypeId;
                }
                try {

                    if (result.code() == 200) {
                        ListResponse<LeadLog> response = result.body();

                        if (response != null) {
                            List<LeadLog> leadLogList = response;

                            // Only a positive insert count moves the mark and starts the details
                            // request. A non-null body that stores zero rows starts none of the
                            // branches below.
                            if (dataBaseHelper.insertLeadLogData(leadLogList) > 0) {
                                // Uses local device time in this pattern, and the same string is
                                // sent back as the last update date on the next sync.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String reportDate = dateFormat.format(new Date());
                                Log.e(TAG, "setResponse: CURRENT TIME::" + reportDate);
                                // Saved before the details request runs, so a later failure in
                                // that step leaves the newer mark in place.
                                CommonUtils.saveLastUpdateDate(SyncActivity.this, reportDate);
                                String leadIDList = dataBaseHelper.getLeadIdList();
                                if (Connectivity.isConnected(SyncActivity.this)) {
                                    getLeadDetails(leadIDList);
                                } else {
                                    showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
                                }
                            }
                        }else {
                            // A 200 with a null body is treated as nothing new, and the sync
                            // continues without the details step.
                            if (Connectivity.isConnected(SyncActivity.this)) {
                                // user type 9 removes deleted leads first
                                if(userTypeForCheck != -1) {
                                    if(userTypeForCheck == 9) {
                                        deleteLeadIDCall();
                                    }else{
                                        getLeadTaskList();
                                    }
                                }else{
                                    getLeadTaskList();
                                }
                            } else {
                                showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
                            }
                        }

                    }else {
                        // A non-200 code also continues to the next step rather than stopping the
                        // sync.
                        if (Connectivity.isConnected(SyncActivity.this)) {
                            if(userTypeForCheck != -1) {
                                if(userTypeForCheck == 9) {
                                    deleteLeadIDCall();
                                }else{
                                    getLeadTaskList();
                                }
                            }else{
                                getLeadTaskList();
                            }
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
                        }
                    }

                } catch (Exception ex) {
                    // Any exception while handling the response, including one from the database,
                    // ends the chain with a retry alert.
                    ex.printStackTrace();
                    // Skips the dialog while the activity is finishing, since showing one on a
                    // finishing activity can fail for lack of a valid window.
                    if (!isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, ex.getMessage(), ex);
                }

            }

            @Override
            protected void onNetworkError(Call<ListResponse<LeadLog>> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);
            }

            @Override
            protected void onTimeout(Call<ListResponse<LeadLog>> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);
            }

            @Override
            protected void atDeviceOffline() {

            }
        }).callRetrofitWebService();


    }

    /**
     * Stores each returned lead and updates the progress bar. Afterwards it always moves on, even
     * on a non-200 code, a null body or a null leadRoot, and unlike the other steps it does not
     * check connectivity first.
     */
    public void getLeadDetails(String strLeadId) {

        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        (new RetroFitWebServiceCaller<LeadRootModelOffline>(companyDetails.companyApiUrl, SyncActivity.this) {
            @Override
            public Call<LeadRootModelOffline> callWebService(Object[] params) {
                final UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

                String userToken = null;
                int userId = 0;
                if (userDetails != null) {
                    userToken = userDetails.userToken;
                }

                if (userDetails != null) {
                    userId = userDetails.userId;
                }

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);


                return apiInterface.GetLeadDetailsList(userToken,
                        "0", strLeadId,
                        String.valueOf(userId)
                );
            }

            @Override
            protected void setResponse(Call<LeadRootModelOffline> call, Response<LeadRootModelOffline> response) {
                Log.e(TAG, "setSuccessResponse: url: " + call.request().url());
                RetroAppActivity.userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                int userTypeForCheck = -1;
                if (RetroAppActivity.userDetails != null) {
                    userTypeForCheck = RetroAppActivity.userDetails.userTypeId;
                }
                try {
                    if (response.code() == 200) {
                        LeadRootModelOffline leadRootModelOffline = response.body();
                        List<LeadDetailsModelOffline> leadList = new ArrayList<>();
                        long contactId = 0;
                        if (leadRootModelOffline != null) {
                            if (leadRootModelOffline.leadRoot != null) {
                                // When leadRoot is present, its list is used as is; a null list
                                // throws at size() and ends in the catch with a retry alert.
                                leadList = leadRootModelOffline.leadRoot.leadDetailsModelList;
                                Log.e(TAG, "setSuccessResponse: leadList Size: "+leadList.size());
                                if(leadList.size() > 0) {
                                    for (int a = 0; a < leadList.size(); a++) {
                                        contactId = 0;
                                        LeadDetailsModelOffline list = leadList.get(a);
                                        // contactId is overwritten on every pass, so only the last
                                        // lead's insert result reaches the check below.
                                        contactId = dataBaseHelper.addLeadDetails(list);

                                        // Integer division taken before the increment. With 4
                                        // leads, progress shows 0, 25, 50 and 75, and this handler
                                        // never sets 100.
                                        numberProgressBar6.setProgress(((a * 100) / leadList.size()));
                                        otherCount.setText(((a * 100) / leadList.size()) + "%");
                                    }
                                    if(contactId > 0) {
                                        Log.e(TAG, "setResponse: successfully inserted" );
                                    }

                                }

                            }
                        }
                    }
                    // Type 9 runs the delete call; every other type, including -1 for no stored
                    // user, goes to the task list.
                    if(userTypeForCheck != -1) {
                        if(userTypeForCheck == 9) {
                            deleteLeadIDCall();
                        }else{
                            getLeadTaskList();
                        }
                    }else{
                        getLeadTaskList();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (!isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, ex.getMessage(), ex);
                }
            }

            @Override
            protected void onNetworkError(Call<LeadRootModelOffline> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);
            }

            @Override
            protected void onTimeout(Call<LeadRootModelOffline> call, Throwable t) {

                Log.e(TAG, "onTimeout: " + t.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);


            }

            @Override
            protected void atDeviceOffline() {

            }
        }).callRetrofitWebService();
    }

    /**
     * Stores the assigned-to users, then continues to the customer types if the device is
     * connected.
     */
    public void getAssignedUsersList() {

        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        (new RetroFitWebServiceCaller<AssignUserModel>(companyDetails.companyApiUrl, SyncActivity.this) {
            @Override
            public Call<AssignUserModel> callWebService(Object[] params) {
                final UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                String userToken = null;
                int userId = 0;
                if (userDetails != null) {
                    userToken = userDetails.userToken;
                }

                if (userDetails != null) {
                    userId = userDetails.userId;
                }

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);


                return apiInterface.GetCRMAssignToUsers(userToken, "0", "",
                        String.valueOf(userId));
            }

            @Override
            protected void setResponse(Call<AssignUserModel> call, Response<AssignUserModel> response) {
                Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());
                try {

                    if (response.code() == 200) {
                        AssignUserModel assignUserModel = response.body();
                        List<AssignUserModel.CRMUSERLIST.CRMUSER> assignToUserList = new ArrayList<>();
                        long contactId = 0;
                        // The body is dereferenced without a null check, so a null body throws
                        // here and ends the sync with a retry alert instead of moving on.
                        if (assignUserModel.CRMUSERLIST != null) {
                            if (assignUserModel.CRMUSERLIST.crmuserList != null) {
                                assignToUserList = assignUserModel.CRMUSERLIST.crmuserList;
                                // An empty list writes nothing, but the sync still continues.
                                if (assignToUserList.size() > 0) {
                                    contactId = dataBaseHelper.insertAssignToUser(assignToUserList);
                                    if (contactId > 0) {
                                        Log.e(TAG, "setResponse: assign user inserted" );
                                    }
                                }

                            }
                        }
                    }
                    if (Connectivity.isConnected(SyncActivity.this))
                        getCustomerTypeList();
                    else
                        showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (!isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, ex.getMessage(), ex);
                }
            }

            @Override
            protected void onNetworkError(Call<AssignUserModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: assign user: " + t.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);
            }

            @Override
            protected void onTimeout(Call<AssignUserModel> call, Throwable t) {

                Log.e(TAG, "onTimeout: assign user: " + t.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);


            }

            @Override
            protected void atDeviceOffline() {

            }
        }).callRetrofitWebService();
    }
    /**
     * Stores the customer types, then picks the next step from the lead details still held
     * locally: upload if any exist, otherwise fetch the lead log.
     */
    public void getCustomerTypeList() {

        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        (new RetroFitWebServiceCaller<CustomerTypeModel>(companyDetails.companyApiUrl, SyncActivity.this) {
            @Override
            public Call<CustomerTypeModel> callWebService(Object[] params) {
                final UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                String userToken = null;
                if (userDetails != null) {
                    userToken = userDetails.userToken;
                }


                ApiInterface apiInterface = retrofit.create(ApiInterface.class);


                return apiInterface.GetCustomerTypeList(userToken, "1");
            }

            @Override
            protected void setResponse(Call<CustomerTypeModel> call, Response<CustomerTypeModel> response) {
                Log.e(TAG, "Customer type setSuccessResponse: url: " + call.request().url());
                RetroAppActivity.userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                int userTypeForCheck = -1;
                if (RetroAppActivity.userDetails != null) {
                    userTypeForCheck = RetroAppActivity.userDetails.userTypeId;
                }
                try {

                    if (response.code() == 200) {
                        CustomerTypeModel customerTypeModel = response.body();
                        long contactId = 0;
                        // As with assigned users, a null body throws on this dereference and ends
                        // the sync in the catch.
                        if (customerTypeModel.customerTypeRoot != null) {
                            if (customerTypeModel.customerTypeRoot.list != null) {
                                contactId = dataBaseHelper.insertCustomerType(customerTypeModel.customerTypeRoot.list);
                                if (contactId > 0) {
                                    Log.e(TAG, "setResponse: customertype inserted" );
                                }

                            }
                        }
                    }
                    // pending offline leads are uploaded before pulling the lead log
                    LeadRootModelOffline leadRootModelOfflineNew = new LeadRootModelOffline();
                    leadRootModelOfflineNew.leadRoot = leadRootModelOfflineNew.new LeadRoot();
                    leadRootModelOfflineNew.leadRoot.leadDetailsModelList = new ArrayList<>();
                    // Reads through the db field while the other steps write through
                    // dataBaseHelper, so both must be set before this handler runs.
                    leadRootModelOfflineNew.leadRoot.leadDetailsModelList = db.getLeadDetailsList();
                    // With pending local leads, only postLeadDeatils is started from here, and the
                    // lead log is not requested by this handler.
                    if (leadRootModelOfflineNew.leadRoot.leadDetailsModelList.size() > 0) {
                        if (Connectivity.isConnected(SyncActivity.this))
                            postLeadDeatils();
                        else
                            showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
                    } else{
                        if (Connectivity.isConnected(SyncActivity.this))
                            getLeadLogData();
                        else
                            showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (!isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, ex.getMessage(), ex);
                }


            }

            @Override
            protected void onNetworkError(Call<CustomerTypeModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: Lead source: " + t.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);
            }

            @Override
            protected void onTimeout(Call<CustomerTypeModel> call, Throwable t) {

                Log.e(TAG, "onTimeout: Lead source: " + t.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);

            }

            @Override
            protected void atDeviceOffline() {

            }
        }).callRetrofitWebService();
    }
}
