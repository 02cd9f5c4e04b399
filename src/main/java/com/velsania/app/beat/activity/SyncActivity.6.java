package com.velsania.app.beat.activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.kickdrill.db.ListResponse;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.GetConfiguration;
import com.velsania.app.beat.models.SledgerData;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SyncActivity extends RetroAppActivity {

    DataBaseHelper dataBaseHelper;
    TextView retailerCount;

    ProgressBar numberProgressBar1;

    public void getSledgerList(final ArrayList<String> recordList, final int sledgerCount) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);
        new RetroFitWebServiceCaller<ListResponse<SledgerData>>(companyDetails.companyApiUrl, SyncActivity.this) {
            String pkid = recordList.get(sledgerCount);

            @Override
            protected void atDeviceOffline() {
                Log.e("Device", "Device is Offline");
            }

            @Override
            public Call<ListResponse<SledgerData>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String token = "";
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                ApiInterface ai = retrofit.create(ApiInterface.class);
                Log.i("Sledger pkid", pkid);
                Log.e("Token", token);
                return ai.getSLEDGERList(token, pkid, "1");
            }

            @Override
            protected void setResponse(Call<ListResponse<SledgerData>> call, retrofit2.Response<ListResponse<SledgerData>> response) {
                try {

                    if (response.body() != null) {
                        if (response.code() == 200) {
                            Log.e("GetReocrdsUrl SLEDGER", call.request().url().toString());
                            GetConfiguration getConfiguration = CommonUtils.getConfigurationSharedPref(SyncActivity.this);
                            if (getConfiguration != null) {
                                String insertSpecificValuesBeatType = " ";
                                // With lead activity enabled the rows also carry CTYPEID and SLCity
                                if (getConfiguration.rOOT.uSERSFEATURES.LeadActivity.equals("1")) {
                                    String insertSpecificValues = " ";
                                    for (int i = 0; i < response.body().size(); i++) {
                                        if (response.body().get(i).nAME.isEmpty() || response.body().get(i).nAME.equals(null)) {
                                            if (response.body().get(i).CTYPEID != null && response.body().get(i).SLCity != null) {
                                                if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "'," +
                                                            "'" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + response.body().get(i).CTYPEID + "," + "" + response.body().get(i).SLCity + ",0),";
                                                } else {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "'," +
                                                            "'" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + response.body().get(i).CTYPEID + ",'" + response.body().get(i).SLCity + "',0),";
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "'," +
                                                            "'" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",'',0),";
                                                } else {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "'," +
                                                            "'" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + ",0),";
                                                }
                                            }

                                        } else {
                                            if (response.body().get(i).address1 == null && response.body().get(i).address2 == null) {
                                                if (response.body().get(i).CTYPEID != null && response.body().get(i).SLCity != null) {
                                                    if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + response.body().get(i).CTYPEID + "," + response.body().get(i).SLCity + ",0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + response.body().get(i).CTYPEID + ",'" + response.body().get(i).SLCity + "',0),";
                                                    }
                                                } else {
                                                    if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",'',0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + ",0),";
                                                    }
                                                }
                                            } else if (response.body().get(i).address2 == null) {
                                                if (response.body().get(i).CTYPEID != null && response.body().get(i).SLCity != null) {
                                                    if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + response.body().get(i).CTYPEID + ",'" + response.body().get(i).SLCity + "',0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + response.body().get(i).CTYPEID + ",'" + response.body().get(i).SLCity + "',0),";
                                                    }
                                                } else {
                                                    if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",'',0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + ",0),";
                                                    }
                                                }
                                            } else if (response.body().get(i).address1 == null) {
                                                if (response.body().get(i).CTYPEID != null && response.body().get(i).SLCity != null) {
                                                    if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + response.body().get(i).CTYPEID + ",'" + response.body().get(i).SLCity + "',0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + response.body().get(i).CTYPEID + ",'" + response.body().get(i).SLCity + "',0),";
                                                    }
                                                } else {
                                                    if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",'',0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + ",0),";
                                                    }
                                                }
                                            } else {
                                                if (response.body().get(i).CTYPEID != null && response.body().get(i).SLCity != null) {
                                                    if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + response.body().get(i).CTYPEID + ",'" + response.body().get(i).SLCity + "',0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + response.body().get(i).CTYPEID + ",'" + response.body().get(i).SLCity + "',0),";
                                                    }
                                                } else {
                                                    if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",'',0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + ",0),";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // drop the trailing comma
                                    insertSpecificValuesBeatType = insertSpecificValues.substring(0, insertSpecificValues.length() - 1);
                                    dataBaseHelper.executeSQLQuery("insert or replace into mSLEDGER (SLID,PID,SLTYPEID,NAME,Address1,Address2,Longitude,Latitude,AddDataReq,PINCODE,ORGUSERID,LOCID,MOBNUMBER,CTYPEID,SLCity,ISSLCHANGED) values" + insertSpecificValuesBeatType);
                                }
                                else {
                                    String insertSpecificValues = " ";
                                    for (int i = 0; i < response.body().size(); i++) {
                                        if (response.body().get(i).nAME.isEmpty() || response.body().get(i).nAME.equals(null)) {
                                            if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                        "'" + response.body().get(i).sLTYPEID + "','','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "'," +
                                                        "'" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                        "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",'',0),";
                                            } else {
                                                insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                        "'" + response.body().get(i).sLTYPEID + "','','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "'," +
                                                        "'" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                        "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + ",0),";
                                            }

                                        } else {
                                            if (response.body().get(i).address1 == null && response.body().get(i).address2 == null) {
                                                if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",'',0),";
                                                } else {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + ",0),";
                                                }
                                            } else if (response.body().get(i).address2 == null) {
                                                if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",'',0),";
                                                } else {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + ",0),";
                                                }
                                            } else if (response.body().get(i).address1 == null) {
                                                if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",'',0),";
                                                } else {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + ",0),";
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",'',0),";
                                                } else {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + ",0),";
                                                }
                                            }
                                        }
                                    }
                                    // drop the trailing comma
                                    insertSpecificValuesBeatType = insertSpecificValues.substring(0, insertSpecificValues.length() - 1);
                                    dataBaseHelper.executeSQLQuery("insert or replace into mSLEDGER (SLID,PID,SLTYPEID,NAME,Address1,Address2,Longitude,Latitude,AddDataReq,PINCODE,ORGUSERID,LOCID,MOBNUMBER,ISSLCHANGED) values" + insertSpecificValuesBeatType);
                                }
                                dataBaseHelper.deleteLogRecords("SLEDGER", pkid);
                                dataBaseHelper.getRecordsCount("SLEDGER");
                                dataBaseHelper.close();
                                numberProgressBar1.setProgress(((sledgerCount + 1) * 100) / recordList.size());
                                retailerCount.setText(((sledgerCount + 1) * 100) / recordList.size() + "%");
                                getSledgerDataList(recordList, sledgerCount + 1);
                            } else {
                                getSledgerDataList(recordList, sledgerCount + 1);
                            }
                        } else {
                            getSledgerDataList(recordList, sledgerCount + 1);
                        }
                    } else {
                        getSledgerDataList(recordList, sledgerCount + 1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (!isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this, "Sync"
                                , "Please try again later.."
                                , true, ex.getMessage(), ex);
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<SledgerData>> call, Throwable t) {
                if (!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync"
                            , "Please try again later.."
                            , true, t.getMessage(), t);
                }
            }

            @Override
            protected void onTimeout(Call<ListResponse<SledgerData>> call, Throwable timeOut) {
                if (!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this, "Sync"
                            , "Please try again later.."
                            , true, timeOut.getMessage(), timeOut);
                }
            }


        }.callRetrofitWebService();
    }

}
