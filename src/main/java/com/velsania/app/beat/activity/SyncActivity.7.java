package com.velsania.app.beat.activity;

import android.text.TextUtils;
import android.util.Log;

import com.app.kickdrill.db.ListResponse;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.MLPItemBatch;
import com.velsania.app.beat.models.MLPItemPoint;
import com.velsania.app.beat.models.MLPRewardCatelog;
import com.velsania.app.beat.models.MlpItems;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SyncActivity extends RetroAppActivity {
    public static String TAG=SyncActivity.class.getClass().getName();
    CommonUtils commonUtils;
    DataBaseHelper dataBaseHelper;
 public void getMLPItemBatch(final  ArrayList<String> pkid, final int recordCount){
            CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<ListResponse<MLPItemBatch>>(companyDetails.companyApiUrl, this) {
       final String pkidList = pkid.get(recordCount);

            @Override
            public Call callWebService(Object... parameter) {
                String actualAuth = "";
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                if (userDetails != null) {
                    actualAuth = userDetails.userToken;
                }
                return retrofit.create(ApiInterface.class).getMLPItemBatchList(actualAuth, 0,pkidList);
            }

            @Override
            protected void atDeviceOffline() {


            }
            @Override
            protected void setResponse(Call<ListResponse<MLPItemBatch>> call, Response<ListResponse<MLPItemBatch>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl", call.request().url().toString());

                        // quotes inside text values are doubled so they stay within the SQL literal
                        String sqlData=" ";
                        for (int i=0;i<response.body().size();i++){

                            sqlData+="("+response.body().get(i).itemBatchId+","+response.body().get(i).itemid+","+response.body().get(i).type+",'"+
                            String.valueOf(response.body().get(i).code).replace("'","''")+"',"+response.body().get(i).qty+"),";
                        }
                        sqlData=  sqlData.substring(0, sqlData.length() - 1);
                        dataBaseHelper.executeSQLQuery("insert or replace into mMLPItemBatch (ItemBatchId,Itemid,Type,Code,Qty) values"+ sqlData);
                        String fromDate=commonUtils.getToDaysDate();
                        dataBaseHelper.updatemUpdationLog("103",fromDate);
                        dataBaseHelper.deleteLogRecords("MLPItemBatch",pkidList);
                        dataBaseHelper.close();
                        MlpItemBatcList(pkid,recordCount+1);

                    } else {
                        MlpItemBatcList(pkid,recordCount+1);

                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    if(!isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(),e);
                    }
                }

            }

            @Override
            protected void onNetworkError(Call call, Throwable t) {
                if(!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(),t);
                }

            }

            @Override
            protected void onTimeout(Call call, Throwable t) {
                if(!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(),t);
                }

            }

        }.callRetrofitWebService();
    }
    public void getMLPItemPoint(final ArrayList<String> pkListMLPItemsPoint ,final int recordCount) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<ListResponse<MLPItemPoint>>(companyDetails.companyApiUrl, SyncActivity.this) {
            final String pkidList = pkListMLPItemsPoint.get(recordCount);

            @Override
            public Call callWebService(Object... parameter) {
                String actualAuth = "";
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                if (userDetails != null) {
                    actualAuth = userDetails.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                Log.e(TAG, "callWebService: MLPItemPoint PKIds: "+pkidList);
                return apiInterface.getMLPItemPointList(actualAuth, 0, pkidList);


            }

            @Override
            protected void atDeviceOffline() {


            }

            @Override
            protected void setResponse(Call<ListResponse<MLPItemPoint>> call, Response<ListResponse<MLPItemPoint>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {

                        Log.e("GetReocrdsUrl MLPPoint ", call.request().url().toString());

                        String sqlData = " ";
                        for (int i = 0; i < response.body().size(); i++) {
                            sqlData += "(" + response.body().get(i).itemPointId+"," +
                                    response.body().get(i).itemid + "," + "'"+String.valueOf(response.body().get(i).d).replace("'","''") + "',"+"'" + String.valueOf(response.body().get(i).todate).replace("'","''") + "',"+ response.body().get(i).locid + "," +
                                    response.body().get(i).points+",'"+String.valueOf(response.body().get(i).itemcode).replace("'","''")+"'"+"),";
                        }
                        sqlData = sqlData.substring(0, sqlData.length() - 1);
                        dataBaseHelper.executeSQLQuery("insert or replace into mMLPItemPoint (ItemPointId,Itemid,Fromdate,Todate,Locid,Points,ITEMCODE) values" + sqlData);
                            dataBaseHelper.updatemUpdationLog("104","");
                        dataBaseHelper.deleteLogRecords("MLPItemPoint",pkidList);
                        dataBaseHelper.close();
                        MlpItemPointList(pkListMLPItemsPoint,recordCount+1);


                    } else {
                        MlpItemPointList(pkListMLPItemsPoint,recordCount+1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if(!isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                    }

                }

            }

            @Override
            protected void onNetworkError(Call call, Throwable t) {

                if(!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);
                }
            }

            @Override
            protected void onTimeout(Call call, Throwable t) {
                if(!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(),t);
                }

            }

        }.callRetrofitWebService();
    }

    public void getMLPItemReward(final ArrayList<String> pkListMLPItemReward ,final int recordCount) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<ListResponse<MLPRewardCatelog>>(companyDetails.companyApiUrl, this) {
            final String pkidList = pkListMLPItemReward.get(recordCount);
            @Override
            public Call callWebService(Object... parameter) {
                String actualAuth = "";
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                if (userDetails != null) {
                    actualAuth = userDetails.userToken;
                }
                return retrofit.create(ApiInterface.class).getSyncMLPRewardList(actualAuth, 0,pkidList);
            }

            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void setResponse(Call<ListResponse<MLPRewardCatelog>> call, Response<ListResponse<MLPRewardCatelog>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrlMLP", call.request().url().toString());

                        String sqlData = " ";
                        for (int i = 0; i < response.body().size(); i++) {
                            if (response.body().get(i).iSACTIVE.equals("true")){
                                sqlData +=  "(" + response.body().get(i).cATALOGID + "," + "'"+response.body().get(i).cODE.replace("'","") +"'"+ "," + "'"+response.body().get(i).tITLE.replace("'",""  )+ "'," +"'" +response.body().get(i).dESCRIPTION.replace("'","") + "'"+","+ response.body().get(i).cATEGORYID + "," +"'"+String.valueOf(response.body().get(i).cATEGORY).replace("'","''")+"'" + "," + response.body().get(i).rEWARDTYP + "," +
                                        response.body().get(i).rEWARDPOINTS + "," + response.body().get(i).iSAPPROVED + "," +
                                        ( response.body().get(i).iSACTIVE.equals("true") ? 1 : 0)+",'"+String.valueOf(response.body().get(i).bASE64IMG).replace("'","''")+"'"+",'"+String.valueOf(response.body().get(i).fILENAME).replace("'","''")+"'"+",'"+String.valueOf(response.body().get(i).tERMSANDCONDITION).replace("'","''")+"'"+"),";


                            }else {

                                Log.e(TAG, "setResponse: catlogid: "+response.body().get(i).cATALOGID);
                                Log.e(TAG, "setResponse: reward inactive" );
                            }

                        }
                        if (!TextUtils.isEmpty(sqlData.trim())) {
                            sqlData = sqlData.substring(0, sqlData.length() - 1);
                            dataBaseHelper.executeSQLQuery("insert or replace into mMLPRewardCatelog (CATALOGID,CODE,TITLE,DESCRIPTION,CATEGORYID,CATEGORY,REWARDTYP,REWARDPOINTS,ISAPPROVED,ISACTIVE,BASE64IMG,FILENAME,TERMSANDCONDITION)" +
                                    " values" + sqlData);
                            dataBaseHelper.updatemUpdationLog("105","");
                        }else {
                            Log.e(TAG, "setResponse: sqldata empty");
                        }
                        dataBaseHelper.daleteRecordsType("MLPRewardCatelog","CATALOGID");
                            dataBaseHelper.deleteLogRecords("MLPRewardCatelog",pkidList);
                        dataBaseHelper.close();
                        MlpItemRewardCatalog(pkListMLPItemReward,recordCount+1);

                    } else {

                        MlpItemRewardCatalog(pkListMLPItemReward,recordCount+1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if(!isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(),e);
                    }

                }

            }

            @Override
            protected void onNetworkError(Call call, Throwable t) {

                if(!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(),t);
                }

            }

            @Override
            protected void onTimeout(Call call, Throwable t) {
                if(!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(),t);
                }

            }

        }.callRetrofitWebService();
    }

    public void getMLpItemsLists(final ArrayList<String> pkListMLPItemsBatch, final int recordCount) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<ListResponse<MlpItems>>(companyDetails.companyApiUrl, this) {
            final String pkidList = pkListMLPItemsBatch.get(recordCount);

            @Override
            public Call callWebService(Object... parameter) {
                String actualAuth = "";
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                if (userDetails != null) {
                    actualAuth = userDetails.userToken;
                }
                return retrofit.create(ApiInterface.class).getMLPItemsList(actualAuth, 0, pkidList);
            }

            @Override
            protected void atDeviceOffline() {


            }

            @Override
            protected void setResponse(Call<ListResponse<MlpItems>> call, Response<ListResponse<MlpItems>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl", call.request().url().toString());
                        String sqlData = " ";
                        for (int i = 0; i < response.body().size(); i++) {
                            sqlData += "(" + response.body().get(i).mLPITEMID+","+
                                    response.body().get(i).lOCID + "," +
                                    response.body().get(i).cREATEDBY + "," +
                                    response.body().get(i).iTEMID + "," + 1 + "," +
                                    response.body().get(i).fROMDATE+","+ response.body().get(i).tODATE + "," +
                                     ( response.body().get(i).iSAPPROVED.equals("true") ?
                                    1 : 0)+ "," +
                                    0 + ",'" + null + "'," + response.body().get(i).pOINTS + ",'"+String.valueOf(response.body().get(i).code).replace("'","''")+"'"+  "," + 0 + "),";

                        }
                        sqlData = sqlData.substring(0, sqlData.length() - 1);
                        dataBaseHelper.executeSQLQuery("insert or replace into mMLPITEMS (MLPITEMID,LOCID,CREATEDBY,ITEMID,TYP,FROMDATE,TODATE,ISAPPROVED," +
                                "APPROVEDBY,APPROVEDON,POINTS,CODE,ISACTIVE) values" + sqlData);

                        dataBaseHelper.updatemUpdationLog("102",""); dataBaseHelper.deleteLogRecords("MLPITEMS",pkidList);
                        dataBaseHelper.close();
                                MlpItemDataList(pkListMLPItemsBatch,recordCount+1);

                    } else {
                        MlpItemDataList(pkListMLPItemsBatch,recordCount+1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(!isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(),e);
                    }

                }

            }

            @Override
            protected void onNetworkError(Call call, Throwable t) {

                if(!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(),t);
                }

            }

            @Override
            protected void onTimeout(Call call, Throwable t) {
                if(!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(),t);
                }

            }

        }.callRetrofitWebService();

    }


}
