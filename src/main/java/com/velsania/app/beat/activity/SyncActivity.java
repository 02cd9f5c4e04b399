package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.db.ListResponse;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.DeliveryConfirm;
import com.velsania.app.beat.models.GetConfiguration;
import com.velsania.app.beat.models.GetRecordsModel;
import com.velsania.app.beat.models.InfluencerPostDataNew;
import com.velsania.app.beat.models.RedemptionRequest;
import com.velsania.app.beat.models.SaveBeatPlan;
import com.velsania.app.beat.models.TrackLocationModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.mUpdationLogModel;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.Crashes;
import com.velsania.app.beat.utility.SessionManager;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs the sync as a strict sequence of requests. Each step starts the next one only from its own
 * response callback, passing the LASTUPDATED value read from the mUpdationLog table. An error
 * alert or an offline device ends the chain, so nothing after that step runs.
 */
public class SyncActivity extends RetroAppActivity {

    int iledgerCount = 100;
    int iledgerRecordCount = 0;

    int grpCount = 100;
    int grpRecordCount = 0;

    int itemCharCount = 100;
    int itemcharvalueRecoudCount = 0;

    int NoOfCount = 100;
    int itemNoOfRec = 100;
    int itemRecordCount = 0;

    int locationCount = 100;
    int locationRecordCount = 0;

    int sledgerCount = 0;
    int mlpInfluencerCount = 0;
    int mlpInfluencerCountNo = 100;
    int mlpItemCount =100;
    int mlpItemRecordCount = 0;
    int mlpBeatCount = 100;
    int mlpBeatPlanCount = 0;

    int mlpItemPointCount = 100;
    int mlpItemPointRecordCount = 0;

    int mlpItemRewardCount = 100;
    int mlpItemRewardRecordCount = 0;

    int mlpItemBatchCount = 100;
    int mlpItemBatchRecordCount = 0;

    int redeemCount=0;
    int redeemNoOfCount=100;

    DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
    CommonUtils commonUtils = new CommonUtils();

    SessionManager session;

    ArrayList<DeliveryConfirm> deliveryConfirms;
    ArrayList<mUpdationLogModel> mUpdationLogModels;
    ArrayList<InfluencerPostDataNew> InfluencerPostData;
    ArrayList<SaveBeatPlan> saveBeatPlans;
    ArrayList<TrackLocationModel> trackLocationModels;
    ArrayList<RedemptionRequest> redemptionRequest;

    Button btnSyncData;
    LinearLayout linearLayoutLead,linearLayoutBeatPlan;
    private String newVersion, currentVersion;

    TextView logsCount, leadListCount, beatPlantListCount, txtlocationCount, retailerCount, productCount,
            productgroupCount, productgroupCharCount, otherCount,textView_other;
    ProgressBar progressBar_lead, progressBar_beatPlantList, progressBar_logs, numberProgressBar1, numberProgressBar2,
            numberProgressBar4, numberProgressBar6;

    ProgressDialog progressDialog;
    String table_id, lastUpdateDate;
    public static String TAG=SyncActivity.class.getClass().getName();

    private DataBaseHelper db;
    private Gson gson;

    final int For1000 = 100;
    final int For10000 = 300;
    final int For100000 = 400;

    final int ForMLPItem1000 = 100;
    final int ForMLPItem10000 = 150;
    final int ForMLPItem100000 = 200;

    KProgressHUD hud;

    /**
     * The dialog cannot be cancelled, so Ok is the only way out, and Ok finishes the activity.
     * mContext must therefore be a SyncActivity, or the cast in the click handler throws. The
     * progress HUD is dismissed first so it does not stay on screen behind the dialog.
     */
    private void showSyncErrorAlert(final Context mContext, String Heading, String Msg, boolean showException, final String error, Throwable t) {
        if (hud.isShowing()) {
            hud.dismiss();
        }
        // Only failures that carry a Throwable are reported. The connectivity alerts pass null and
        // are not logged.
        if (null != t) {
            Crashes.logException(t);
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle(Heading + " Error");
        alert.setMessage(Msg);
        alert.setCancelable(false);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                ((SyncActivity) mContext).finish();
            }
        });
        // Showing a dialog for an activity that is already finishing fails because its window is
        // gone, so in that case the alert is dropped.
        if (!isFinishing()) {
            alert.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_layout);
        ButterKnife.bind(this);
        session = new SessionManager(SyncActivity.this);

      /* get Action Bar here */

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        mActionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        View mCustomView = getLayoutInflater().inflate(R.layout.custom_action_bar_dashboard, null);

        ActionBar.LayoutParams mParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title);
        mTitleTextView.setTypeface(mTypeface, Typeface.NORMAL);
        mTitleTextView.setText(R.string.app_name);

        mActionBar.setCustomView(mCustomView, mParams);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(false);

        ImageButton logout = (ImageButton) mCustomView.findViewById(R.id.logout);
        ImageButton titleImageView = (ImageButton) mCustomView.findViewById(R.id.icon);

        btnSyncData = (Button) findViewById(R.id.btnSyncData);
        db = new DataBaseHelper(this);
        gson = new Gson();

        hud = KProgressHUD.create(SyncActivity.this);

        GetConfiguration getConfiguration = CommonUtils.getConfigurationSharedPref(SyncActivity.this);
        // With no stored configuration, both the lead and beat plan sections stay visible. The
        // feature flags are compared with equals, so each one read on a stored configuration must
        // be non-null.
        if (getConfiguration != null) {
            // The lead flag takes precedence. When it is "1", the beat plan section is hidden and
            // the other section is relabelled "Leads", whatever the loyalty flag says.
            if(getConfiguration.rOOT.uSERSFEATURES.myLead.equals("1")){
                linearLayoutBeatPlan.setVisibility(View.GONE);
                textView_other.setText("Leads");
            }
            else if(!getConfiguration.rOOT.uSERSFEATURES.loyalty.equals("1")){
                linearLayoutLead.setVisibility(View.GONE);
                linearLayoutBeatPlan.setVisibility(View.GONE);
            }
            else if(getConfiguration.rOOT.uSERSFEATURES.loyalty.equals("1")){
                linearLayoutLead.setVisibility(View.GONE);
            }
        }

        logout.setImageResource(R.drawable.home);

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to MainActivity and finishes this screen, so Back from there does not
                // return to the sync screen.
                Intent io = new Intent(SyncActivity.this, MainActivity.class);
                startActivity(io);
                finish();
            }
        });

        titleImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                onBackPressed();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    // Service call for DeliveryConfirm
    public void getDeliveryConfirm(final String rLASTUPDATED) {
        final CompanyDetails cd = CommonUtils.getCompanyDetailsSharedPref(this);
        // The company details must already be stored. A null cd throws here, outside the try in
        // setResponse, so no alert is shown.
        new RetroFitWebServiceCaller<ListResponse<DeliveryConfirm>>(cd.companyApiUrl, this) {
            @Override
            public Call<ListResponse<DeliveryConfirm>> callWebService(Object... parms) {
                UserDetails ud = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                // With no stored user details, the request is sent with an empty token.
                final String token = null != ud ? ud.userToken : "";
                final ApiInterface ai = this.retrofit.create(ApiInterface.class);
                Call<ListResponse<DeliveryConfirm>> call = ai.getDelivryConfirmList(token, 0, rLASTUPDATED);

                return call;
            }

            @Override
            protected void setResponse(Call<ListResponse<DeliveryConfirm>> call, Response<ListResponse<DeliveryConfirm>> response) {
                Log.e("GetReocrdsUrl", call.request().url().toString());
                try {
                    if (null != response.body() && response.code() == 200) {
                        for (int h=0; h<response.body().size(); h++){

                            int ACHIEVEID = response.body().get(h).aCHIEVEID;
                            // Every dataBaseHelper call in these callbacks is followed by close().
                            // Keep that pairing when adding queries.
                            String msg = dataBaseHelper.getPhoto(Integer.toString(ACHIEVEID), "Photo");
                            dataBaseHelper.close();
                            // For each response record whose stored photo comes back as the text
                            // "null" or empty, every record in the body is rebuilt into one
                            // multi-row insert and written again. If getPhoto returns null, equals
                            // throws here, and the catch block shows the Sync alert.
                            if(msg.equals("null") || msg.equals("")){
                                // Starts as a single space so that "values" + tempQuery reads
                                // "values (…),(…)". Each row tuple is appended followed by a
                                // comma.
                                String tempQuery = " ";
                                for (int itemp = 0; itemp < response.body().size(); itemp++) {
                                    DeliveryConfirm item = response.body().get(itemp);

                                    // text values are quoted in the SQL, so embedded quotes are doubled
                                    tempQuery += "(" + item.iNFLUENCERID + "," + item.aCHIEVEID + "," + item.iSAPPROVED + "," +
                                            item.cATALOGID + ",'" + String.valueOf(item.cATALOGDESC).replace("'", "''") + "','" +
                                            String.valueOf(item.aCHIEVEDATE).replace("'", "''") + "'," +
                                            item.qUANTITY + ",'" + String.valueOf(item.aPPROVEDATE).replace("'", "''") + "'," +
                                            item.rEDEMPPOINTS + ",'" +
                                            String.valueOf(item.gIFTPHOTO1).replace("'", "''") + "','" +
                                            String.valueOf(item.gIFTPHOTO2).replace("'", "''") + "','" +
                                            String.valueOf(item.sIGNATURE).replace("'", "''") + "','" +
                                            String.valueOf(item.dELIVERYENTRYDATE).replace("'", "''") + "','" +
                                            String.valueOf(item.pHOTODATE).replace("'", "''") + "','" +
                                            String.valueOf(item.mSRRECEIVEDATE).replace("'", "''") + "','" +
                                            String.valueOf(item.mSRRECEIVEREMARK).replace("'", "''") + "')" + ",";

                                }
                                // Strips the trailing comma left by the loop above. The inner loop
                                // only runs when the body has at least one record, so the string
                                // always ends in a comma when this line is reached.
                                tempQuery = tempQuery.substring(0, tempQuery.length() - 1);

                                // "insert or replace" lets a repeated pass over the same body
                                // overwrite existing rows instead of failing on them. The column
                                // list must stay in the same order as the values built in
                                // tempQuery.
                                dataBaseHelper.executeSQLQuery("insert or replace into mMLP_GetDeliveryConfirm (INFLUENCERID,ACHIEVEID,ISAPPROVED,CATALOGID," +
                                        "CATALOGDESC,ACHIEVEDATE,QUANTITY,APPROVEDATE,REDEMPPOINTS,GIFTPHOTO1,GIFTPHOTO2," +
                                        "SIGNATURE,DELIVERY_ENTRYDATE,PHOTO_DATE,MSR_RECEIVE_DATE,MSR_RECEIVE_REMARK) " +
                                        "values" + tempQuery);
                                dataBaseHelper.close();

                                // Stores the approve date of record h under log id "100". Each
                                // qualifying pass overwrites the value written by the one before
                                // it.
                                dataBaseHelper.updatemUpdationLog("100", (response.body().get(h).aPPROVEDATE));
                                dataBaseHelper.close();
                            }
                        }
                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("102");
                        dataBaseHelper.close();
                        // Chains to the next step. The LASTUPDATED stored under log id "102"
                        // becomes the since-value for getMLPItems. get(0) needs at least one row
                        // for that id; otherwise it throws, and the catch block shows the Sync
                        // alert.
                        getMLPItems(mUpdationLogModels.get(0).LASTUPDATED);
                    }
                    else {
                        // A null body or a non-200 code does not stop the chain. While the device
                        // is online, the next step still runs from its stored timestamp. Only an
                        // offline device ends the chain with the Network alert.
                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("102");
                        dataBaseHelper.close();
                        if(Connectivity.isConnected(SyncActivity.this)){
                            getMLPItems(mUpdationLogModels.get(0).LASTUPDATED);
                        }
                        else {
                            showSyncErrorAlert(SyncActivity.this,
                                    "Network",
                                    "Please check network connectivity",
                                    true, String.valueOf(response.code()), null);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashes.logException(ex);
                    if (!isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this,
                                "Sync",
                                "Please try again later.." + ex.getMessage(),
                                true, ex.getMessage(), ex);
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<DeliveryConfirm>> call, Throwable t) {

                if (!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this,
                            "Sync",
                            "Please try again later.." + t.getMessage(),
                            true, t.getMessage(), t);
                }
            }

            @Override
            protected void onTimeout(Call<ListResponse<DeliveryConfirm>> call, Throwable t) {
                if (!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this,
                            "Sync",
                            "Please try again later.." + t.getMessage(),
                            true, t.getMessage(), t);
                }
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

    // Service call for MLP items
    public void getMLPItems(final String rLASTUPDATED) {
        CompanyDetails cd = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(cd.companyApiUrl, this) {
            @Override
            public Call<ListResponse<GetRecordsModel>> callWebService(Object... parms) {
                UserDetails ud = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                final String token = null != ud ? ud.userToken : "";
                final ApiInterface ai = this.retrofit.create(ApiInterface.class);
                Call<ListResponse<GetRecordsModel>> call = ai.getMLPList(token, "1", rLASTUPDATED);
                return call;
            }

            @Override
            protected void setResponse(Call<ListResponse<GetRecordsModel>> call, Response<ListResponse<GetRecordsModel>> response) {
                try {
                    if (null != response.body() && response.code() == 200) {
                        Log.e("GetReocrdsUrl", call.request().url().toString());
                        // The whole body is handed to the helper under the "MLPITEMS" key. The
                        // next step then reads its since-value from log id "2".
                        dataBaseHelper.addMlpRecordsInLog(response.body(), "MLPITEMS");
                        dataBaseHelper.close();
                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("2");
                        dataBaseHelper.close();
                        // The online check happens after the response is stored, so offline data
                        // from this step is already saved when the Network alert appears.
                        if(Connectivity.isConnected(SyncActivity.this)){
                            getMLPInfluencer(mUpdationLogModels.get(0).LASTUPDATED);
                        }
                        else {
                            showSyncErrorAlert(SyncActivity.this,
                                    "Network",
                                    "Please check network connectivity",
                                    true, String.valueOf(response.code()), null);
                        }
                    } else {
                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("2");
                        dataBaseHelper.close();
                        // Same as the success path: a null body or a non-200 code still moves on
                        // to getMLPInfluencer while the device is online.
                        if(Connectivity.isConnected(SyncActivity.this)){
                            getMLPInfluencer(mUpdationLogModels.get(0).LASTUPDATED);
                        }
                        else {
                            showSyncErrorAlert(SyncActivity.this,
                                    "Network",
                                    "Please check network connectivity",
                                    true, String.valueOf(response.code()), null);
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (!isFinishing()) {
                        showSyncErrorAlert(SyncActivity.this,
                                "Sync",
                                "Please try again later.." + ex.getMessage(),
                                true, ex.getMessage(), ex);
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable t) {
                if (!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this,
                            "Sync",
                            "Please try again later.." + t.getMessage(),
                            true, t.getMessage(), t);
                }
            }

            @Override
            protected void onTimeout(Call<ListResponse<GetRecordsModel>> call, Throwable t) {
                if (!isFinishing()) {
                    showSyncErrorAlert(SyncActivity.this,
                            "Sync",
                            "Please try again later.." + t.getMessage(),
                            true, t.getMessage(), t);
                }
            }

            // As in getDeliveryConfirm, being offline ends the chain silently.
            @Override
            protected void atDeviceOffline() {
            }
        }.callRetrofitWebService();
    }

}
