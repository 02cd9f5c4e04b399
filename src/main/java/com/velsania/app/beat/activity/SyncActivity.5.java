package com.velsania.app.beat.activity;
import android.database.DatabaseUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.kickdrill.db.ListResponse;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ILEDGERLists;
import com.velsania.app.beat.models.ITEMCHARVALUESList;
import com.velsania.app.beat.models.LocationList;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SyncActivity extends RetroAppActivity {

    public static String TAG = SyncActivity.class.getClass().getName();
    TextView productCount, txtlocationCount;

    int sledgerCount, NoOfCount, locationCount, locationRecordCount, itemCharCount, itemcharvalueRecoudCount;
    ProgressBar numberProgressBar2, numberProgressBar4;
    DataBaseHelper dataBaseHelper;

    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public void getIledgerList(ArrayList<String> ildegerList, int iledgerCount) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        RetroFitWebServiceCaller<ListResponse<ILEDGERLists>> rws = new RetroFitWebServiceCaller<ListResponse<ILEDGERLists>>(companyDetails.companyApiUrl, this) {

            String pkid = ildegerList.get(iledgerCount);

            @Override
            protected void atDeviceOffline() {
                Log.e("Device", "Device is Offline");
            }

            @Override
            public Call<ListResponse<ILEDGERLists>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String pk_User_id = userDetails != null ? userDetails.userToken : "";
                ApiInterface iApi = retrofit.create(ApiInterface.class);
                Log.e(SyncActivity.TAG, "callWebService: Iledger pkid : " + pkid);
                return iApi.getILEDGERLists(pk_User_id, pkid, "1");
            }

            @Override
            protected void setResponse(Call<ListResponse<ILEDGERLists>> call, Response<ListResponse<ILEDGERLists>> response) {

                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl ILedger", call.request().url().toString());

                        // Builds the value tuples of one multi-row insert; missing text fields are stored as ''
                        String iLedger = " ";
                        for (int i = 0; i < response.body().size(); i++) {

                            if (response.body().get(i).iTEMCODE == null) {

                                iLedger += "( " + response.body().get(i).iTEMID + ", " + response.body().get(i).sUBGRPID + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).iTEMDESC.replace("'", "")) + "," + sqlText(response.body().get(i).iTEMIMAGE) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).discountCategory) + "," + sqlText(response.body().get(i).mRP) + "," + sqlText(response.body().get(i).mODELS) + "," + sqlText(response.body().get(i).gURU) + "," + sqlText(response.body().get(i).cHAMP) + "," + sqlText(response.body().get(i).dISCOUNTPERCENTAGE) + "," + sqlText(response.body().get(i).sHORTDESC.replace("'", "")) + ")" + ",";

                            } else if (response.body().get(i).iTEMDESC == null) {

                                iLedger += "( " + response.body().get(i).iTEMID + ", " + response.body().get(i).sUBGRPID + "," + sqlText(response.body().get(i).iTEMCODE.replace("'", "")) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).iTEMIMAGE) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).discountCategory) + "," + sqlText(response.body().get(i).mRP) + "," + sqlText(response.body().get(i).mODELS) + "," + sqlText(response.body().get(i).gURU) + "," + sqlText(response.body().get(i).cHAMP) + "," + sqlText(response.body().get(i).dISCOUNTPERCENTAGE) + "," + sqlText(response.body().get(i).sHORTDESC.replace("'", "")) + ")" + ",";

                            } else if (response.body().get(i).sHORTDESC == null) {

                                iLedger += "( " + response.body().get(i).iTEMID + ", " + response.body().get(i).sUBGRPID + "," + sqlText(response.body().get(i).iTEMCODE.replace("'", "")) + "," + sqlText(response.body().get(i).iTEMDESC.replace("'", "")) + "," + sqlText(response.body().get(i).iTEMIMAGE) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).discountCategory) + "," + sqlText(response.body().get(i).mRP) + "," + sqlText(response.body().get(i).mODELS) + "," + sqlText(response.body().get(i).gURU) + "," + sqlText(response.body().get(i).cHAMP) + "," + sqlText(response.body().get(i).dISCOUNTPERCENTAGE) + "," + "'" + "" + "'" + ")" + ",";


                            } else if (response.body().get(i).iTEMCODE == null && response.body().get(i).iTEMDESC == null && response.body().get(i).sHORTDESC == null) {

                                iLedger += "( " + response.body().get(i).iTEMID + ", " + response.body().get(i).sUBGRPID + "," + "'" + "" + "'" + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).iTEMIMAGE) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).discountCategory) + "," + sqlText(response.body().get(i).mRP) + "," + sqlText(response.body().get(i).mODELS) + "," + sqlText(response.body().get(i).gURU) + "," + sqlText(response.body().get(i).cHAMP) + "," + sqlText(response.body().get(i).dISCOUNTPERCENTAGE) + "," + "'" + "" + "'" + ")";

                            } else {
                                iLedger += "( " + response.body().get(i).iTEMID + ", " + response.body().get(i).sUBGRPID + "," + sqlText(response.body().get(i).iTEMCODE.replace("'", "")) + "," + sqlText(response.body().get(i).iTEMDESC.replace("'", "")) + "," + sqlText(response.body().get(i).iTEMIMAGE) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).discountCategory) + "," + sqlText(response.body().get(i).mRP) + "," + sqlText(response.body().get(i).mODELS) + "," + sqlText(response.body().get(i).gURU) + "," + sqlText(response.body().get(i).cHAMP) + "," + sqlText(response.body().get(i).dISCOUNTPERCENTAGE) + "," + sqlText(response.body().get(i).sHORTDESC.replace("'", "")) + ")" + ",";
                            }

                        }
                        // Drop the trailing separator
                        String iLValue = iLedger.substring(0, iLedger.length() - 1);
                        dataBaseHelper.executeSQLQuery("insert or replace into mILEDGER ( ITEMID,SUBGRPID ,ITEMCODE,ITEMDESC,ITEMIMAGE,UNITRATE,DiscountCategory,MRP,MODELS,GURU,CHAMP,DISCOUNT_PERCENTAGE,SHORTDESC) values " + iLValue);

                        dataBaseHelper.deleteLogRecords("ILEDGER", pkid);
                        dataBaseHelper.close();
                        numberProgressBar4.setProgress((iledgerCount + 1) * 100 / ildegerList.size());

                        productCount.setText((iledgerCount + 1) * 100 / ildegerList.size() + "%");
                        getIledgerDataList(ildegerList, iledgerCount + 1);
                    } else {
                        getIledgerDataList(ildegerList, iledgerCount + 1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(!SyncActivity.this.isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<ILEDGERLists>> call, Throwable t) {
                Log.e(getClass().getName(), t.toString());
                if(!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);

            }

            @Override
            protected void onTimeout(Call<ListResponse<ILEDGERLists>> call, Throwable t) {
                Log.e(getClass().getName(), t.toString());
                if(!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);

            }

        };
        rws.callRetrofitWebService();

    }

    public void CallItemCharaRecordsLOOP() {
        dataBaseHelper.daleteRecordsType("ITEMCHARVALUES", "ID");

        // Page size grows with the number of pending records
        itemcharvalueRecoudCount = dataBaseHelper.getRecordsCount("ITEMCHARVALUES");
        if (itemcharvalueRecoudCount > 0 && itemcharvalueRecoudCount < 100) {
            itemCharCount = itemcharvalueRecoudCount;
        } else if ((itemcharvalueRecoudCount >= 100) && (itemcharvalueRecoudCount < 1000)) {
            itemCharCount = 100;
        } else if ((itemcharvalueRecoudCount >= 1000) && (itemcharvalueRecoudCount < 10000)) {
            itemCharCount = 300;
        } else if ((itemcharvalueRecoudCount >= 10000) && (itemcharvalueRecoudCount < 100000)) {
            itemCharCount = 400;
        }
        int record_per_request_hundreds = itemcharvalueRecoudCount / itemCharCount;
        if (((itemcharvalueRecoudCount / itemCharCount) > 0)) {
            record_per_request_hundreds = record_per_request_hundreds + 1;
        }
        if (record_per_request_hundreds >= 0) {
            ArrayList<String> jsonList1 = new ArrayList<>();
            for (int i = 0; i <= record_per_request_hundreds; i++) {
                String pkid = dataBaseHelper.getHundredRecords("ITEMCHARVALUES", i, itemCharCount);
                if (pkid != null) jsonList1.add(pkid);
            }
            getItemCharaDataList(jsonList1, 0);

        }
    }

    public void getItemCharaList(ArrayList<String> recordList, int itemCharCount) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        RetroFitWebServiceCaller<ListResponse<ITEMCHARVALUESList>> rws = new RetroFitWebServiceCaller<ListResponse<ITEMCHARVALUESList>>(companyDetails.companyApiUrl, this) {

            String pkid = recordList.get(itemCharCount);

            @Override
            public Call<ListResponse<ITEMCHARVALUESList>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String pk_User_id = userDetails != null ? userDetails.userToken : "";
                ApiInterface iApi = retrofit.create(ApiInterface.class);
                return iApi.getItemCharaList(pk_User_id, pkid, "1");

            }

            @Override
            protected void setResponse(Call<ListResponse<ITEMCHARVALUESList>> call, Response<ListResponse<ITEMCHARVALUESList>> response) {

                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl", call.request().url().toString());


                        String ItemCharData = " ";
                        for (int i = 0; i < response.body().size(); i++) {
                            ItemCharData += "(" + response.body().get(i).iD + "," + response.body().get(i).iTEMID + "," + response.body().get(i).cHARID + "," + "'" + String.valueOf(response.body().get(i).tXTVAL).replace("'", "''") + "'" + ")" + ",";
                        }
                        String cm = ItemCharData.substring(0, ItemCharData.length() - 1);
                        dataBaseHelper.executeSQLQuery("insert or replace into mITEMCHARVALUES (ID,ITEMID,CHARID,TXTVAL) values" + cm);
                        dataBaseHelper.deleteLogRecords("ITEMCHARVALUES", pkid);
                        dataBaseHelper.close();
                        getItemCharaDataList(recordList, itemCharCount + 1);

                    } else {
                        getItemCharaDataList(recordList, itemCharCount + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(!SyncActivity.this.isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void onNetworkError(Call<ListResponse<ITEMCHARVALUESList>> call, Throwable t) {
                if(!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);

            }

            @Override
            protected void onTimeout(Call<ListResponse<ITEMCHARVALUESList>> call, Throwable t) {
                if(!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);

            }

        };
        rws.callRetrofitWebService();

    }

    public void CallLocationRecordsLOOP() {
        Log.e(TAG, "CallLocationRecordsLOOP: ");
        dataBaseHelper.daleteRecordsType("LOCATION", "LOCID");

        // Page size grows with the number of pending records
        locationRecordCount = dataBaseHelper.getRecordsCount("LOCATION");
        if (locationRecordCount > 0 && locationRecordCount < 100) {
            locationCount = locationRecordCount;
        } else if ((locationRecordCount >= 100) && (locationRecordCount < 1000)) {
            locationCount = 100;
        } else if ((locationRecordCount >= 1000) && (locationRecordCount < 10000)) {
            locationCount = 300;
        } else if ((locationRecordCount >= 10000) && (locationRecordCount < 100000)) {
            locationCount = 400;
        }
        int record_per_request_hundreds = locationRecordCount / locationCount;
        if (((locationRecordCount / locationCount) > 0)) {
            record_per_request_hundreds = record_per_request_hundreds + 1;
        }
        if (record_per_request_hundreds >= 0) {
            ArrayList<String> jsonList1 = new ArrayList<>();
            for (int i = 0; i <= record_per_request_hundreds; i++) {
                String pkid = dataBaseHelper.getHundredRecords("LOCATION", i, locationCount);
                if (pkid != null) jsonList1.add(pkid);
            }
            getLocationDataList(jsonList1, 0);


        }
    }

    public void getLocationListCall(ArrayList<String> recordList, int locationcount) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        RetroFitWebServiceCaller<ListResponse<LocationList>> rws = new RetroFitWebServiceCaller<ListResponse<LocationList>>(companyDetails.companyApiUrl, this) {

            String pkid = recordList.get(locationcount);

            @Override
            public Call<ListResponse<LocationList>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String pk_User_id = userDetails != null ? userDetails.userToken : "";

                ApiInterface iApi = retrofit.create(ApiInterface.class);
                return iApi.getLocationList(pk_User_id, pkid, "1");

            }

            @Override
            protected void setResponse(Call<ListResponse<LocationList>> call, Response<ListResponse<LocationList>> response) {

                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl", call.request().url().toString());


                        String loc = " ";
                        for (int i = 0; i < response.body().size(); i++) {
                            loc += "(" + response.body().get(i).lOCID + "," + response.body().get(i).pLOCID + "," + response.body().get(i).lOCTYPID + "," + "'" + String.valueOf(response.body().get(i).lOCCODE).replace("'", "''") + "'" + "," + "'" + String.valueOf(response.body().get(i).lOCDESC).replace("'", "''") + "'" + "," + "'" + String.valueOf(response.body().get(i).oPTIONAL1).replace("'", "''") + "'" + "," + "'" + String.valueOf(response.body().get(i).oPTIONAL2).replace("'", "''") + "'" + "," + sqlText(response.body().get(i).longitude) + "," + sqlText(response.body().get(i).pINCODE) + "," + sqlText(response.body().get(i).rANGE) + ")" + ",";
                        }
                        Log.i("Location", pkid);
                        String loc1 = loc.substring(0, loc.length() - 1);
                        dataBaseHelper.executeSQLQuery("insert or replace into mLOCATION (LOCID,PLOCID,LOCTYPID,LOCCODE,LOCDESC,OPTIONAL1,OPTIONAL2,latitude,PINCODE,RANGE) values" + loc1);
                        dataBaseHelper.deleteLogRecords("LOCATION", pkid);
                        dataBaseHelper.close();
                        numberProgressBar2.setProgress((locationcount + 1) * 100 / recordList.size());
                        txtlocationCount.setText((locationcount + 1) * 100 / recordList.size() + "%");

                        getLocationDataList(recordList, locationcount + 1);

                    } else {
                        getLocationDataList(recordList, locationcount + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(!SyncActivity.this.isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);

                }
            }

            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void onNetworkError(Call<ListResponse<LocationList>> call, Throwable t) {
                if(!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);

            }

            @Override
            protected void onTimeout(Call<ListResponse<LocationList>> call, Throwable t) {
                if(!SyncActivity.this.isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, t.getMessage(), t);

            }

        };
        rws.callRetrofitWebService();

    }

    public void CallSledgerLOOP() {
        dataBaseHelper.daleteRecordsType("SLEDGER", "SLID");
        // Page size grows with the number of pending records
        sledgerCount = dataBaseHelper.getRecordsCount("SLEDGER");
        if (sledgerCount > 0 && sledgerCount < 100) {
            NoOfCount = sledgerCount;
        } else if ((sledgerCount > 0) && (sledgerCount < 1000)) {
            NoOfCount = 100;
        } else if ((sledgerCount >= 1000) && (sledgerCount < 10000)) {
            NoOfCount = 300;
        } else if ((sledgerCount >= 10000) && (sledgerCount < 100000)) {
            NoOfCount = 400;
        }
        int record_per_request_hundreds = sledgerCount / NoOfCount;
        if (((sledgerCount / NoOfCount) > 0)) {
            record_per_request_hundreds = record_per_request_hundreds + 1;
        }
        if (record_per_request_hundreds >= 0) {
            ArrayList<String> jsonList1 = new ArrayList<>();
            for (int i = 0; i <= record_per_request_hundreds; i++) {
                String pkid = dataBaseHelper.getHundredRecords("SLEDGER", i, NoOfCount);
                if (pkid != null) jsonList1.add(pkid);
            }
            getSledgerDataList(jsonList1, 0);


        }
    }


}
