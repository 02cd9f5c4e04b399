package com.velsania.app.beat.activity;
import android.util.Log;

import com.app.kickdrill.db.ListResponse;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.GRPCHARAList;
import com.velsania.app.beat.models.ITEMGROUPLists;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Syncs the paged tables. Each table is split into pages of key lists, and each page is fetched in
 * a chain of web calls, one after another.
 */
public class SyncActivity extends RetroAppActivity {
    public static String TAG = SyncActivity.class.getClass().getName();
    DataBaseHelper dataBaseHelper;

    // pagination for GetRecords <========

    int iledgerRecordCount = 0;
    int iledgerCount = 0;

    int grpRecordCount = 0;
    int grpCount = 0;

    int itemRecordCount = 0;
    int itemNoOfRec = 0;

    int mlpItemRewardRecordCount = 0;
    int mlpItemRewardCount = 0;

    int mlpItemRecordCount = 0;
    int mlpItemCount = 0;

    int mlpInfluencerCount = 0;
    int mlpInfluencerCountNo = 0;

    int mlpBeatPlanCount = 0;
    int mlpBeatCount = 0;
    // End of pagination GetRecords <================

    public void addMLPItemReward() {
        // Page size depends on the table's record count: 1-99 gives one page of all of them,
        // 100-999 gives 100, 1000-9999 gives 300, and 10000-99999 gives 400. For any other count
        // the field keeps the value from an earlier call.
        mlpItemRewardRecordCount = dataBaseHelper.getRecordsCount("MLPRewardCatelog");
        if (mlpItemRewardRecordCount > 0 && mlpItemRewardRecordCount < 100) {
            mlpItemRewardCount = mlpItemRewardRecordCount;
        } else if (mlpItemRewardRecordCount >= 100 && mlpItemRewardRecordCount < 1000) {
            mlpItemRewardCount = 100;
        } else if (mlpItemRewardRecordCount >= 1000 && mlpItemRewardRecordCount < 10000) {
            mlpItemRewardCount = 300;
        } else if (mlpItemRewardRecordCount >= 10000 && mlpItemRewardRecordCount < 100000) {
            mlpItemRewardCount = 400;
        }

        // count = no.of time loop runs
        int count = mlpItemRewardRecordCount / mlpItemRewardCount;
        // Worked example: 250 records with a page size of 100 gives 250/100 = 2, then 3. The loop
        // runs i = 0..3, so there are four getHundredRecords calls. With 50 records the page size
        // is 50, so count becomes 2 and there are three calls.
        if (mlpItemRewardRecordCount / mlpItemRewardCount > 0) {
            count = count + 1;
        }
        if (count >= 0) {
            // Null pages are added as they are, unlike the ITEMGROUP, GRPCHARA and ILEDGER loops,
            // which skip them.
            ArrayList<String> pkid = new ArrayList<String>();
            for (int i = 0; i <= count; i++) {
                pkid.add(dataBaseHelper.getHundredRecords("MLPRewardCatelog", i, mlpItemRewardCount));
            }
            MlpItemRewardCatalog(pkid, 0);
        }

    }


    public void addDataMlpItem() {
        // This runs before counting, so the count and the pages reflect the table after this
        // cleanup.
        dataBaseHelper.daleteRecordsType("MLPITEMS", "MLPITEMID");
        mlpItemRecordCount = dataBaseHelper.getRecordsCount("MLPITEMS");
        if (mlpItemRecordCount > 0 && mlpItemRecordCount < 100) {
            mlpItemCount = mlpItemRecordCount;
        } else if (mlpItemRecordCount >= 100 && mlpItemRecordCount < 1000) {
            mlpItemCount = 100;
        } else if (mlpItemRecordCount >= 1000 && mlpItemRecordCount < 10000) {
            mlpItemCount = 300;
        } else if (mlpItemRecordCount >= 10000 && mlpItemRecordCount < 100000) {
            mlpItemCount = 400;
        }

        // count = no.of time loop runs
        int count = mlpItemRecordCount / mlpItemCount;
        if (mlpItemRecordCount / mlpItemCount > 0) {
            count = count + 1;
        }
        if (count >= 0) {
            ArrayList<String> pkid = new ArrayList<String>();
            for (int i = 0; i <= count; i++) {
                pkid.add(dataBaseHelper.getHundredRecords("MLPITEMS", i, mlpItemCount));
            }
            MlpItemDataList(pkid, 0);
        }
    }

    public void addMlpInfluencerItem() {
        Log.e(TAG, "addMlpInfluencerItem: INSIDE ******************");
        Log.e(TAG, "setResponse: delete type 3");
        dataBaseHelper.daleteRecordsType("INFLUENCER", "INFLUENCERID");
        mlpInfluencerCount = dataBaseHelper.getRecordsCount("INFLUENCER");
        if (mlpInfluencerCount > 0 && mlpInfluencerCount < 100) {
            mlpInfluencerCountNo = mlpInfluencerCount;
        } else if (mlpInfluencerCount >= 100 && mlpInfluencerCount < 1000) {
            mlpInfluencerCountNo = 100;
        } else if (mlpInfluencerCount >= 1000 && mlpInfluencerCount < 10000) {
            mlpInfluencerCountNo = 300;
        } else if (mlpInfluencerCount >= 10000 && mlpInfluencerCount < 100000) {
            mlpInfluencerCountNo = 400;
        }

        // count = no.of time loop runs
        int count = mlpInfluencerCount / mlpInfluencerCountNo;
        if (mlpInfluencerCount / mlpInfluencerCountNo > 0) {
            count = count + 1;
        }
        Log.e(TAG, "addMlpInfluencerItem: count: " + count);
        if (count >= 0) {
            ArrayList<String> pkid = new ArrayList<String>();
            for (int i = 0; i <= count; i++) {
                pkid.add(dataBaseHelper.getHundredRecords("INFLUENCER", i, mlpInfluencerCountNo));
            }
            Log.e(TAG, "addMlpInfluencerItem: getrecords call");
            MlpInfluencerDataList(pkid, 0);
        }
        Log.e(TAG, "addMlpInfluencerItem: OUTSIDE ******************");
    }


    public void addMlpBeatPlan() {
        dataBaseHelper.daleteRecordsType("INFLUENCERBEAT", "BPID");
        mlpBeatPlanCount = dataBaseHelper.getRecordsCount("INFLUENCERBEAT");
        if (mlpBeatPlanCount > 0 && mlpBeatPlanCount < 100) {
            mlpBeatCount = mlpBeatPlanCount;
        } else if (mlpBeatPlanCount >= 100 && mlpBeatPlanCount < 1000) {
            mlpBeatCount = 100;
        } else if (mlpBeatPlanCount >= 1000 && mlpBeatPlanCount < 10000) {
            mlpBeatCount = 300;
        } else if (mlpBeatPlanCount >= 10000 && mlpBeatPlanCount < 100000) {
            mlpBeatCount = 400;
        }

        // count = no.of time loop runs
        int count = mlpBeatPlanCount / mlpBeatCount;
        if (mlpBeatPlanCount / mlpBeatCount > 0) {
            count = count + 1;
        }
        Log.e(TAG, "addMlpBeatPlan: count: " + count);
        if (count >= 0) {
            ArrayList<String> pkid = new ArrayList<String>();
            for (int i = 0; i <= count; i++) {
                pkid.add(dataBaseHelper.getHundredRecords("INFLUENCERBEAT", i, mlpBeatCount));
            }
            MlpInfluencerBeatPlanList(pkid, 0);
        }
    }

    public void CallItemGroupRecordsLOOP() {

        dataBaseHelper.daleteRecordsType("ITEMGROUP", "GRPID");

        itemRecordCount = dataBaseHelper.getRecordsCount("ITEMGROUP");

        if (itemRecordCount > 0 && itemRecordCount < 100) {
            itemNoOfRec = itemRecordCount;
        } else if (itemRecordCount >= 100 && itemRecordCount < 1000) {
            itemNoOfRec = 100;
        } else if (itemRecordCount >= 1000 && itemRecordCount < 10000) {
            itemNoOfRec = 300;
        } else if (itemRecordCount >= 10000 && itemRecordCount < 100000) {
            itemNoOfRec = 400;
        }
        // count = no.of time loop runs
        int count = (int) (itemRecordCount / itemNoOfRec);
        if (((int) (itemRecordCount / itemNoOfRec)) > 0) {
            count = count + 1;
        }
        if (count >= 0) {
            ArrayList<String> pkid = new ArrayList<String>();
            for (int i = 0; i <= count; i++) {
                String tableRecords = dataBaseHelper.getHundredRecords("ITEMGROUP", i, itemNoOfRec);
                // Only non-null pages go into the list, so the indexes used by the chain cover
                // just the pages that exist.
                if (tableRecords != null) {
                    pkid.add(tableRecords);
                }
            }
            ItemDataList(pkid, 0);
        }
    }

    /**
     * Fetches the ITEMGROUP rows for one page of keys, stores them, and moves on to the next page.
     * recordCount must be a valid index into pkid.
     */
    public void getITEMGROUPLists(final ArrayList<String> pkid, final int recordCount) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);
        new RetroFitWebServiceCaller<ListResponse<ITEMGROUPLists>>(companyDetails.companyApiUrl, SyncActivity.this) {

            // The page is read when this caller is built, before any request is sent.
            final String pkidList = pkid.get(recordCount);

            @Override
            public Call<ListResponse<ITEMGROUPLists>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                // With no stored user, the request goes out with an empty token.
                String token = "";
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                ApiInterface apiService = retrofit.create(ApiInterface.class);
                return apiService.getITEMGROUPLists(token, pkidList, "1");
            }

            @Override
            protected void setResponse(Call<ListResponse<ITEMGROUPLists>> call, Response<ListResponse<ITEMGROUPLists>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl", call.request().url().toString()); // log request URL

                        // The leading space plus the trailing comma of each tuple build a
                        // multi-row VALUES list. The substring below removes the last comma.
                        String value = " ";
                        for (int j = 0; j < response.body().size(); j++) {
                            // quotes in text values are doubled so they stay inside the SQL literals
                            value = value + "( " + sqlValue(response.body().get(j).gRPID) + ", " +
                                    sqlValue(response.body().get(j).pGRPID) + "," +
                                    "'" + String.valueOf(response.body().get(j).gRPCODE).replace("'", "''") + "'," +
                                    "'" + String.valueOf(response.body().get(j).gRPDESC).replace("'", "''") + "'," +
                                    "'" + String.valueOf(response.body().get(j).gRPTYPE).replace("'", "''") + "'),";
                        }
                        value = value.substring(0, value.length() - 1);
                        // "insert or replace" means a row that is already stored with the same key
                        // is overwritten, not duplicated.
                        dataBaseHelper.executeSQLQuery("insert or replace into mITEMGROUP (GRPID,PGRPID,GRPCODE,GRPDESC,GRPTYPE) values" + value);
                        // Log records for this page are deleted only after the insert succeeds. If
                        // the insert throws, control goes to the catch and the page's log entries
                        // stay.
                        dataBaseHelper.deleteLogRecords("ITEMGROUP", pkidList);
                        dataBaseHelper.close();
                        // Each page is handled by starting the next one from inside this callback,
                        // so the pages run strictly in order.
                        ItemDataList(pkid, recordCount + 1);
                    } else {
                        // A non-200 or empty response still moves on to the next page. That page's
                        // log entries are not deleted.
                        ItemDataList(pkid, recordCount + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After an exception the chain stops and no later page is requested. The alert
                    // is only shown while the activity is not finishing, because a dialog on a
                    // finishing activity cannot be attached to a window.
                    if (!SyncActivity.this.isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<ITEMGROUPLists>> call, Throwable t) {
                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);
                }
            }

            // Offline does nothing here, so the chain ends without an alert.
            @Override
            protected void atDeviceOffline() {
            }

            @Override
            protected void onTimeout(Call<ListResponse<ITEMGROUPLists>> call, Throwable e) {
                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }
        }.callRetrofitWebService();
    }

    /**
     * Same paging as ITEMGROUP, but for GRPCHARA, chained through GrpCharDataList.
     */
    public void CallGRPCHARARecordsLOOP() {

        dataBaseHelper.daleteRecordsType("GRPCHARA", "CHARID");

        grpRecordCount = dataBaseHelper.getRecordsCount("GRPCHARA");

        if (grpRecordCount > 0 && grpRecordCount < 100) {
            grpCount = grpRecordCount;
        } else if (grpRecordCount >= 100 && grpRecordCount < 1000) {
            grpCount = 100;
        } else if (grpRecordCount >= 1000 && grpRecordCount < 10000) {
            grpCount = 300;
        } else if (grpRecordCount >= 10000 && grpRecordCount < 100000) {
            grpCount = 400;
        }
        // count = no.of time loop runs
        int count = grpRecordCount / grpCount;
        if (grpRecordCount / grpCount > 0) {
            count = count + 1;
        }
        ArrayList<String> list = new ArrayList<String>();
        if (count >= 0) {
            for (int i = 0; i <= count; i++) {
                String tableRecords = dataBaseHelper.getHundredRecords("GRPCHARA", i, grpCount);
                if (tableRecords != null) {
                    list.add(tableRecords);
                }
            }
            GrpCharDataList(list, 0);
        }
    }

    /**
     * Fetches the GRPCHARA rows for the key page at index count and stores them. count must be a
     * valid index into value.
     */
    public void getGRPCHARAList(final ArrayList<String> value, final int count) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);
        new RetroFitWebServiceCaller<ListResponse<GRPCHARAList>>(companyDetails.companyApiUrl, SyncActivity.this) {

            String pkid = value.get(count);

            @Override
            public Call<ListResponse<GRPCHARAList>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String token = "";
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                ApiInterface apiService = retrofit.create(ApiInterface.class);
                return apiService.getGRPCHARAList(token, pkid, "1");
            }

            @Override
            protected void setResponse(Call<ListResponse<GRPCHARAList>> call, Response<ListResponse<GRPCHARAList>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl", call.request().url().toString()); // log request URL
                        // Each row becomes one tuple. The ids and the data type go through
                        // sqlValue, and the description is always quoted.
                        String recordValue = " ";
                        for (int j = 0; j < response.body().size(); j++) {
                            // quotes in text values are doubled so they stay inside the SQL literals
                            recordValue = recordValue + "(" + sqlValue(response.body().get(j).cHARID) + "," +
                                    sqlValue(response.body().get(j).sUBGRPID) + "," +
                                    "'" + String.valueOf(response.body().get(j).dESCRIPTION).replace("'", "''") + "'," +
                                    sqlValue(response.body().get(j).dATATYPEID) + "),";
                        }
                        recordValue = recordValue.substring(0, recordValue.length() - 1);
                        dataBaseHelper.executeSQLQuery("insert or replace into mGRPCHARA (CHARID,SUBGRPID ,DESCRIPTION,DATATYPEID) values " + recordValue);
                        // Log records are cleared only once the page's rows are written.
                        dataBaseHelper.deleteLogRecords("GRPCHARA", pkid);
                        dataBaseHelper.close();
                        // Moves to the next page whether or not this one returned data.
                        GrpCharDataList(value, count + 1);
                    } else {
                        GrpCharDataList(value, count + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!SyncActivity.this.isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<GRPCHARAList>> call, Throwable t) {
                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);
                }
            }

            @Override
            protected void onTimeout(Call<ListResponse<GRPCHARAList>> call, Throwable e) {
                if (!SyncActivity.this.isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void atDeviceOffline() {
            }

        }.callRetrofitWebService();
    }


    /**
     * Same paging for ILEDGER, handed to getIledgerDataList starting at page 0.
     */
    public void CallIledgerRecordsRecordsLOOP() {
        dataBaseHelper.daleteRecordsType("ILEDGER", "ITEMID");

        iledgerRecordCount = dataBaseHelper.getRecordsCount("ILEDGER");

        if (iledgerRecordCount > 0 && iledgerRecordCount < 100) {
            iledgerCount = iledgerRecordCount;
        } else if (iledgerRecordCount >= 100 && iledgerRecordCount < 1000) {
            iledgerCount = 100;
        } else if (iledgerRecordCount >= 1000 && iledgerRecordCount < 10000) {
            iledgerCount = 300;
        } else if (iledgerRecordCount >= 10000 && iledgerRecordCount < 100000) {
            iledgerCount = 400;
        }

        // count = no.of time loop runs
        int count = iledgerRecordCount / iledgerCount;
        if (iledgerRecordCount / iledgerCount > 0) {
            count = count + 1;
        }
        if (count >= 0) {
            ArrayList<String> pkid = new ArrayList<String>();
            for (int i = 0; i <= count; i++) {
                String tableRecords = dataBaseHelper.getHundredRecords("ILEDGER", i, iledgerCount);
                if (tableRecords != null) {
                    pkid.add(tableRecords);
                }
            }
            getIledgerDataList(pkid, 0);
        }
    }

    /**
     * Formats one value for the SQL built above. Null becomes NULL, numbers are written unquoted,
     * and anything else is quoted with its single quotes doubled. For example, O'Neil becomes
     * 'O''Neil'.
     */
    private static String sqlValue(Object value) {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof Number) {
            return String.valueOf(value);
        }
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
