/*
 * Copies server data into the local database and sends locally queued records back to the server.
 * It runs as one long chain of Retrofit calls, started by the sync button, in which each step's
 * setResponse starts the next step. The order is fixed: delivery confirmations, then the loyalty
 * key pulls and their paged detail fetches, then queued redemptions, passbooks, points,
 * enrolments, deliveries and tracking points, then the generic table logs, ledgers, locations,
 * items, groups and characteristics, and finally either notifications or the lead steps. Every
 * paged stage works the same way: a count method splits pending log keys into page strings, a
 * dispatcher walks the pages by index, and the fetch method stores the rows, deletes that page's
 * keys and calls the dispatcher with the next index. The progress bars, the spinner and the
 * mUpdationLogModels, table_id and lastUpdateDate fields are shared across steps, and any failure
 * shows an alert whose OK button closes the activity.
 */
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
import com.velsania.app.beat.models.KYCModel;
import android.database.DatabaseUtils;
import com.velsania.app.beat.models.GetFocusItemModel;
import com.velsania.app.beat.models.GetLogCountModel;
import com.velsania.app.beat.models.GRPCHARAList;
import com.velsania.app.beat.models.ITEMGROUPLists;
import com.velsania.app.beat.models.ILEDGERLists;
import com.velsania.app.beat.models.ITEMCHARVALUESList;
import com.velsania.app.beat.models.LocationList;
import android.text.TextUtils;
import com.velsania.app.beat.models.SledgerData;
import com.velsania.app.beat.models.MLPItemBatch;
import com.velsania.app.beat.models.MLPItemPoint;
import com.velsania.app.beat.models.MLPRewardCatelog;
import com.velsania.app.beat.models.MlpItems;
import com.velsania.app.beat.models.InfluencerBeatPlan;
import com.velsania.app.beat.models.InfluncerDataList;
import com.velsania.app.beat.models.MLPPoint;
import com.velsania.app.beat.models.SaveBeatPlanPostData;
import com.velsania.app.beat.models.UpdateResponseApproveReject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.velsania.app.beat.models.InfluencerAdded;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.pm.PackageManager;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.NotificationModel;
import com.velsania.app.beat.models.AssignUserModel;
import com.velsania.app.beat.models.CustomerTypeModel;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.LeadLog;
import com.velsania.app.beat.models.LeadRootModelOffline;
import java.util.List;
import android.net.Uri;
import android.os.AsyncTask;
import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LeadIdToDeleteModel;
import java.io.IOException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;





/**
 * The whole sync runs inside this activity. Each request is an anonymous RetroFitWebServiceCaller,
 * and its callbacks start the next request, so the steps run one after another. That is why the
 * shared fields below can be overwritten by one step and read by the next without two requests
 * competing for them.
 */
public class SyncActivity extends RetroAppActivity {

    /**
     * Page size for ILEDGER key pages. CallIledgerRecordsRecordsLOOP overwrites it from the
     * pending count. The value is left unchanged when the count is 0 or 100000 and above, so a
     * first run in those cases uses the initial 100.
     */
    int iledgerCount = 100;

    // pagination for GetRecords <========

    int iledgerRecordCount = 0;

    /**
     * Page size and pending key count for GRPCHARA. CallGRPCHARARecordsLOOP sets them the same way
     * as the ledger pair, and the page size keeps its old value outside the four count ranges.
     */
    int grpCount = 100;
    int grpRecordCount = 0;

    /**
     * Page size and pending count for ITEMCHARVALUES keys. CallItemCharaRecordsLOOP fills both
     * before it builds the key pages for getItemCharaList.
     */
    int itemCharCount = 100;
    int itemcharvalueRecoudCount = 0;

    /**
     * NoOfCount is the SLEDGER page size used by CallSledgerLOOP. itemNoOfRec and itemRecordCount
     * serve the ITEMGROUP pages built in CallItemGroupRecordsLOOP.
     */
    int NoOfCount = 100;
    int itemNoOfRec = 100;
    int itemRecordCount = 0;

    /**
     * Page size and pending count for LOCATION keys, set by CallLocationRecordsLOOP before
     * getLocationDataList starts.
     */
    int locationCount = 100;
    int locationRecordCount = 0;

    /**
     * Pending SLEDGER key count. The matching page size is NoOfCount, not a field named after the
     * ledger.
     */
    int sledgerCount = 0;
    /**
     * Pending INFLUENCER key count and its page size, both set by addMlpInfluencerItem.
     */
    int mlpInfluencerCount = 0;
    int mlpInfluencerCountNo = 100;
    /**
     * Page size and pending count for MLPITEMS keys, set by addDataMlpItem.
     */
    int mlpItemCount =100;
    int mlpItemRecordCount = 0;
    /**
     * Page size and pending count for INFLUENCERBEAT keys, set by addMlpBeatPlan.
     */
    int mlpBeatCount = 100;
    int mlpBeatPlanCount = 0;
    // End of pagination GetRecords <================

    int mlpItemPointCount = 100;
    /**
     * Pending MLPItemPoint key count. addMLPItemPoint pairs it with mlpItemPointCount, whose size
     * comes from the ForMLPItem constants rather than the general ones.
     */
    int mlpItemPointRecordCount = 0;

    /**
     * Page size and pending count for MLPRewardCatelog keys, set by addMLPItemReward.
     */
    int mlpItemRewardCount = 100;
    int mlpItemRewardRecordCount = 0;

    /**
     * Page size and pending count for MLPItemBatch keys, set by addMLPItemBatch, which is the
     * first paged stage of the chain.
     */
    int mlpItemBatchCount = 100;
    int mlpItemBatchRecordCount = 0;

    /**
     * Influencer count and batch size used by GetMLPRedeemPoint to split influencer ids into the
     * batches sent to the points request.
     */
    int redeemCount=0;
    int redeemNoOfCount=100;

    /**
     * Database helper shared by the sync steps. It is created in the field initializer, so it
     * exists before onCreate runs. The steps call close() after their writes and keep using the
     * same instance afterwards.
     */
    DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
    /**
     * Source of the date and date-time strings that the steps write into the update log and into
     * the stamps on posted records.
     */
    CommonUtils commonUtils = new CommonUtils();

    /**
     * Session created in onCreate. onResume uses it to log the user out when the stored token has
     * expired.
     */
    SessionManager session;

    /**
     * Delivery confirmations that gerEndrollInfulencerPost reads from the database before
     * postMlpDeliveryConfirm posts them one per request.
     */
    ArrayList<DeliveryConfirm> deliveryConfirms;

    /**
     * Holds the result of the latest get_mUpdationLogsById lookup. Almost every stage overwrites
     * it. updateInfluencer reads entry 0 as loaded from log 106 by GetMLPRedeemPoint, so
     * GetMLPRedeemPoint must run before the points requests start, and no other lookup may run in
     * between.
     */
    ArrayList<mUpdationLogModel> mUpdationLogModels;
    /**
     * Enrolled influencers read by updateInfluencer once the points batches are done, then posted
     * one per request by postInfluncerLists.
     */
    ArrayList<InfluencerPostDataNew> InfluencerPostData;
    /**
     * Passbook entries read by getRedemptionRequestPost. postInfluncerBeatPlanLists reads this
     * field again to decide where the passbook chain goes next, so it must be the same list that
     * was posted.
     */
    ArrayList<SaveBeatPlan> saveBeatPlans;
    /**
     * Stored tracking points, read by gerMlpDeliveryConfirmPost and posted one per request when
     * the package name allows it.
     */
    ArrayList<TrackLocationModel> trackLocationModels;
    /**
     * Queued redemption requests, read by MlpInfluencerBeatPlanList when the beat plan pages are
     * done and posted one per request.
     */
    ArrayList<RedemptionRequest> redemptionRequest;

    /**
     * The sync button. syncStart disables it and turns it grey, and nothing in this class enables
     * it again.
     */
    Button btnSyncData;
    /**
     * Layout rows that onCreate hides according to the user's feature flags.
     */
    LinearLayout linearLayoutLead,linearLayoutBeatPlan;
    /**
     * currentVersion is the installed versionName, read when the completion dialog is confirmed.
     * newVersion is set from the store page by GetVersionCode and again by the Update button. Both
     * are parsed as Float for comparison.
     */
    private String newVersion, currentVersion;
    /** The setting (a system property) naming the app store whose page the version check reads. */
    public static final String STORE_URL_SETTING = "beat.store.url";

    /**
     * Percentage labels. Each one is updated together with the progress bar of the same stage,
     * using the same integer percentage.
     */
    TextView logsCount, leadListCount, beatPlantListCount, txtlocationCount, retailerCount, productCount,
            productgroupCount, productgroupCharCount, otherCount,textView_other;
    ProgressBar progressBar_lead, progressBar_beatPlantList, progressBar_logs, progressBar_retailer, progressBar_location,
            progressBar_product, progressBar_other;

    ProgressDialog progressDialog;
    /**
     * Id and since-date of the log entry that getRecord is handling. The anonymous caller reads
     * these fields when it builds the request, and getIledgerLogRecords reuses lastUpdateDate.
     * They must stay unchanged while a table step is in flight.
     */
    String table_id, lastUpdateDate;

    /**
     * Log tag holding the fully qualified class name.
     */
    public static String TAG = SyncActivity.class.getName();

    /**
     * Second helper, created in onCreate. It is used for the offline lead list that
     * getCustomerTypeList checks, postLeadDeatils uploads and deleteLeadId then clears.
     */
    private DataBaseHelper db;
    /**
     * Created in onCreate. Used by postLeadDeatils to serialise the offline leads.
     */
    private Gson gson;

    /**
     * Page sizes for the general key paging. Under 1000 pending keys a page holds 100, under 10000
     * it holds 300, and under 100000 it holds 400. Below 100 keys the count methods use the whole
     * count as a single page size instead.
     */
    final int For1000 = 100;
    final int For10000 = 300;
    final int For100000 = 400;

    /**
     * Page sizes used only by addMLPItemPoint: 100, 150 and 200 for the same three count ranges as
     * the general constants.
     */
    final int ForMLPItem1000 = 100;
    final int ForMLPItem10000 = 150;
    final int ForMLPItem100000 = 200;

    /**
     * Spinner shown by syncStart. It is dismissed by showSyncErrorAlert, GrpCharDataList,
     * showSyncStage(4), displaySyncComplete and onDestroy.
     */
    KProgressHUD hud;

    /**
     * Shared failure path of every step. It dismisses the spinner, reports the throwable to
     * Crashes when one is given, and shows a non-cancelable alert whose title is the heading
     * followed by Error. The OK button finishes the activity by casting mContext, so mContext must
     * be this SyncActivity. A failure therefore ends the whole sync and closes the screen; it
     * never skips to the next step.
     */
    private void showSyncErrorAlert(final Context mContext, String Heading, String Msg, boolean showException, final String error, Throwable t) {
        // The spinner is dismissed first so that it does not remain on top of the alert.
        if (hud.isShowing()) {
            hud.dismiss();
        }
        // Network-only alerts pass null here and are not reported to Crashes.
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
        // Replies can arrive after the user has left the screen. The alert is shown only while the
        // activity is not finishing, but the spinner is dismissed in both cases.
        if (!isFinishing()) {
            alert.show();
        }
    }

    /**
     * Builds the screen: layout, ButterKnife binding, session, a custom action bar showing the app
     * name in an asset font, the sync button, the two helpers, Gson and the spinner. It also hides
     * the lead and beat plan rows according to the stored feature flags. Nothing here starts a
     * sync; that waits for a tap that reaches syncStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_layout);
        ButterKnife.bind(this);
        session = new SessionManager(SyncActivity.this);

      /* get Action Bar here */

        ActionBar mActionBar = getSupportActionBar();
        // The action bar gets the app color and the home indicator. The title comes from the
        // custom view inflated below, so the default title is turned off further down.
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

        ImageButton homeButton = (ImageButton) mCustomView.findViewById(R.id.logout);
        ImageButton backButton = (ImageButton) mCustomView.findViewById(R.id.icon);

        // Looked up directly. syncStart disables this button once a sync starts.
        btnSyncData = (Button) findViewById(R.id.btnSyncData);
        db = new DataBaseHelper(this);
        gson = new Gson();

        hud = KProgressHUD.create(SyncActivity.this);

        // The feature flags decide which rows show. myLead equal to "1" takes priority: the beat
        // plan row is hidden and the other row is relabelled Leads. Otherwise, loyalty other than
        // "1" hides both the lead and beat plan rows, and loyalty "1" hides only the lead row.
        // Without a stored configuration nothing is hidden.
        GetConfiguration getConfiguration = CommonUtils.getConfigurationSharedPref(SyncActivity.this);
        if (getConfiguration != null) {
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

        // The logout button of the custom bar serves as a home button here. Its image is replaced,
        // and a tap opens MainActivity and closes this screen.
        homeButton.setImageResource(R.drawable.home);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SyncActivity.this, MainActivity.class));
                finish();
            }
        });

        // Back finishes this screen and then runs the normal back handling.
        backButton.setOnClickListener(new View.OnClickListener() {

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
        // First step of the chain, called by syncStart with log 100's LASTUPDATED. It fetches
        // delivery confirmations changed since that date and stores them when an achievement has
        // no stored photo. Whatever the reply, it then continues with getMLPItems using log 102's
        // date.
        final CompanyDetails cd = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<ListResponse<DeliveryConfirm>>(cd.companyApiUrl, this) {
            @Override
            public Call<ListResponse<DeliveryConfirm>> callWebService(Object... parms) {
                UserDetails ud = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                // An empty token is sent when no user details are stored.
                final String token = null != ud ? ud.userToken : "";
                final ApiInterface ai = this.retrofit.create(ApiInterface.class);
                return ai.getDelivryConfirmList(token, 0, rLASTUPDATED);
            }

            @Override
            protected void setResponse(Call<ListResponse<DeliveryConfirm>> call, Response<ListResponse<DeliveryConfirm>> response) {
                // The request URL is logged for every reply, before the status is checked.
                Log.e("GetReocrdsUrl", call.request().url().toString());
                try {
                    // Only a 200 reply with a body is stored. Any other reply skips storing but
                    // still continues with the item key pull when the device is online.
                    if (null != response.body() && response.code() == 200) {
                        // For each row h, the stored photo of its achievement id is read. When it
                        // is empty or the text null, the whole reply goes into one insert or
                        // replace, every row and not just row h, and log 100 takes row h's
                        // APPROVEDATE. With 3 rows of which 2 lack a photo, the same 3-row
                        // statement runs twice and log 100 ends with the date of the later of
                        // those two rows.
                        for (int h=0; h<response.body().size(); h++){

                            int ACHIEVEID = response.body().get(h).aCHIEVEID;
                            String storedPhoto = dataBaseHelper.getPhoto(Integer.toString(ACHIEVEID), "Photo");
                            dataBaseHelper.close();
                            if(storedPhoto.equals("null") || storedPhoto.equals("")){
                                String tempQuery = " ";
                                // Builds one tuple per reply row, in the column order of the
                                // insert below. Numeric fields are written as they are. Text
                                // fields pass through String.valueOf, so a null text field is
                                // stored as the word null inside quotes.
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
                                // Drops the trailing comma. The reply has at least one row here,
                                // because row h exists.
                                tempQuery = tempQuery.substring(0, tempQuery.length() - 1);

                                dataBaseHelper.executeSQLQuery("insert or replace into mMLP_GetDeliveryConfirm (INFLUENCERID,ACHIEVEID,ISAPPROVED,CATALOGID," +
                                        "CATALOGDESC,ACHIEVEDATE,QUANTITY,APPROVEDATE,REDEMPPOINTS,GIFTPHOTO1,GIFTPHOTO2," +
                                        "SIGNATURE,DELIVERY_ENTRYDATE,PHOTO_DATE,MSR_RECEIVE_DATE,MSR_RECEIVE_REMARK) " +
                                        "values" + tempQuery);
                                dataBaseHelper.close();

                                // Row h's approval date becomes the since-date that the next sync
                                // sends for delivery confirmations.
                                dataBaseHelper.updatemUpdationLog("100", (response.body().get(h).aPPROVEDATE));
                                dataBaseHelper.close();
                            }
                        }
                        // Log 102 holds the since-date for the MLP item keys. This branch calls
                        // the next step without a connectivity check. The branch below checks
                        // first and shows the network alert when the device is offline.
                        mUpdationLogModels = new ArrayList<>();
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("102");
                        dataBaseHelper.close();
                        getMLPItems(mUpdationLogModels.get(0).LASTUPDATED);
                    }
                    else {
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
                    // Any exception, including one thrown by the database writes, ends the sync
                    // through the alert, so none of the later steps run.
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

                // Network errors and timeouts also end the chain through the alert, with the
                // throwable's message appended.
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

            // Left empty here. Only the ledger and SLEDGER page callers log anything from this
            // hook.
            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

    // Service call for MLP items
    public void getMLPItems(final String rLASTUPDATED) {
        // Key pull for MLP items. It asks getMLPList with type "1" for keys changed since
        // rLASTUPDATED and records them in the MLPITEMS log through addMlpRecordsInLog;
        // addDataMlpItem later pages through those keys. It then reads log 2 and continues with
        // the influencer key pull. A failed reply skips storing but not the next step.
        CompanyDetails cd = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(cd.companyApiUrl, this) {
            @Override
            public Call<ListResponse<GetRecordsModel>> callWebService(Object... parms) {
                UserDetails ud = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                final String token = null != ud ? ud.userToken : "";
                final ApiInterface ai = this.retrofit.create(ApiInterface.class);
                return ai.getMLPList(token, "1", rLASTUPDATED);
            }

            @Override
            protected void setResponse(Call<ListResponse<GetRecordsModel>> call, Response<ListResponse<GetRecordsModel>> response) {
                try {
                    if (null != response.body() && response.code() == 200) {
                        Log.e("GetReocrdsUrl", call.request().url().toString());
                        // The whole reply goes to addMlpRecordsInLog under the MLPITEMS name. The
                        // paged fetch removes each page's keys with deleteLogRecords once its rows
                        // are stored.
                        dataBaseHelper.addMlpRecordsInLog(response.body(), "MLPITEMS");
                        dataBaseHelper.close();
                        mUpdationLogModels = new ArrayList<>();
                        // Log 2 is the influencer since-date. getInfluncerLists stamps it after
                        // each stored page and GetMLPRedeemPoint empties it.
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("2");
                        dataBaseHelper.close();
                        // Offline at this point ends the chain with the network alert. The same
                        // check guards the failure branch below.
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

            @Override
            protected void atDeviceOffline() {
            }
        }.callRetrofitWebService();
    }

    /**
     * Influencer key pull. It calls getMLPList with type "2" since lastSyncDate and stores the
     * keys under INFLUENCER. Log 101 then feeds the beat plan key pull. Unlike getMLPItems, it
     * does not call close() after these writes.
     */
    public void getMLPInfluencer(final String lastSyncDate) {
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

                return ai.getMLPList(userToken, "2", lastSyncDate);

            }

            @Override
            protected void setResponse(Call<ListResponse<GetRecordsModel>> call, retrofit2.Response<ListResponse<GetRecordsModel>> response) {
                try {
                    if (response.body() != null && response.code() == 200) {

                        Log.e("GetReocrdsUrl", call.request().url().toString());

                        dataBaseHelper.addMlpRecordsInLog(response.body(), "INFLUENCER");
                        mUpdationLogModels = new ArrayList<>();

                        // Log 101 is the beat plan since-date, stamped by
                        // getInfluncerBeatPlanLists with the current date-time.
                        mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("101");

                        // When the device is offline the chain stops here with the network alert;
                        // otherwise the beat plan pull follows. The failure branch below does the
                        // same.
                        if (Connectivity.isConnected(SyncActivity.this)) {
                            getMLPInfluencerBeat(mUpdationLogModels.get(0).LASTUPDATED);
                        } else {
                            showSyncErrorAlert(SyncActivity.this, "Network",
                                    "getMLPInfluencer Please check network connectivity", true, String.valueOf(response.code()), null);
                        }
                    } else {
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
                    if(!isFinishing()) showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later.." + e.getMessage(), true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable e) {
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
     * Beat plan key pull. It uses type "3", stores the keys under INFLUENCERBEAT, and then passes
     * log 103 to the item batch key pull.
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
                        // Log 103 is the item batch since-date. getMLPItemBatch stamps it with
                        // today's date after each stored page.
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
                    // These messages leave out the exception text, which still reaches Crashes
                    // through the throwable argument.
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
     * Item batch key pull. It uses type "6", stores the keys under MLPItemBatch, and then passes
     * log 104 to the item point key pull.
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
                        // Log 104 is the item point since-date. getMLPItemPoint resets it to an
                        // empty string after each stored page.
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
     * Item point key pull. It uses type "5", stores the keys under MLPItemPoint, and then passes
     * log 105 to the reward catalog key pull.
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
                        // Log 105 is the reward catalog since-date. getMLPItemReward resets it to
                        // an empty string when a page has active rewards.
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
     * Reward catalog key pull and the last key pull before the paged detail stages. It stores the
     * keys under MLPRewardCatelog and then fetches KYC documents. No log is read afterwards,
     * because getKycDocuments takes no date.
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

                        // Both branches continue with the KYC fetch when the device is online, so
                        // a failed reward pull only means no new keys were recorded.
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
     * Fetches the KYC document list with the fixed arguments 3 and an empty string, and stores the
     * reply with addKycDocument. It then starts the paged detail stages with addMLPItemBatch. Only
     * a 200 reply continues; with any other code setResponse does nothing further.
     */
    public void getKycDocuments() {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(this);

        RetroFitWebServiceCaller<KYCModel> mRetroFitWebService = new RetroFitWebServiceCaller<KYCModel>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {
            // Holds the last reply body that setResponse stored.
            KYCModel kycModel = new KYCModel();

            @Override
            public Call<KYCModel> callWebService(Object... args) {
                ApiInterface ai = retrofit.create(ApiInterface.class);
                UserDetails userDetailsSharedPref = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String strUserToken = "";
                if (userDetailsSharedPref != null) {
                    strUserToken = userDetailsSharedPref.userToken;
                }
                return ai.getKycList(strUserToken, 3, "");
            }

            @Override
            protected void setResponse(Call<KYCModel> call, Response<KYCModel> response) {
                Log.e("Loy_CommonHelp URL :", call.request().url().toString());
                try {
                    if (response.code() == 200) {
                        kycModel = response.body();
                        // addKycDocument receives the body as returned, before any paging starts.
                        dataBaseHelper.addKycDocument(kycModel);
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

	/**
	 * Pulls the change log of one table. Count indexes the list from get_mUpdationLogs. The
	 * entry's TABLEID and LASTUPDATED go to getRecordsList, and the returned id, pkid, type and
	 * logdate rows are written into the local m<TABLENAME>Log table before tableList moves to
	 * Count + 1. Table 31 is refetched by getFocusPartId, and a failed reply for table 8 switches
	 * to the windowed ledger paging in getLogCount.
	 */
	public void getRecord(ArrayList<mUpdationLogModel> mUpdationLogModels, int Count) {

		CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(this);

		// Kept in fields because the anonymous caller reads them later, when it builds the
		// request. Each getRecord call overwrites them. This is safe only because the next table
		// starts from this reply's callback.
		table_id = mUpdationLogModels.get(Count).TABLEID;
		lastUpdateDate = mUpdationLogModels.get(Count).LASTUPDATED;
		String TableName = mUpdationLogModels.get(Count).TABLENAME;


		new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(
				company.companyApiUrl, this) {

			@Override
			public Call<ListResponse<GetRecordsModel>> callWebService(Object... params) {
				UserDetails user = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
				// Without user details the request carries user id 0 and an empty token.
				int userId = user != null ? user.userId : 0;
				String userToken = user != null ? user.userToken : "";
				return retrofit.create(ApiInterface.class).getRecordsList(userToken, table_id,
						lastUpdateDate, userId);
			}

			@Override
			protected void setResponse(Call<ListResponse<GetRecordsModel>> call, Response<ListResponse<GetRecordsModel>> response) {

				try {
					if (response.body() != null && response.code() == 200) {
						Log.e("GetReocrdsUrl", call.request().url().toString());

						// Table 31's reply is not stored. getFocusPartId asks a different endpoint
						// with the same id and date and stores focus items instead.
						if (table_id.equals("31")) {
							getFocusPartId(mUpdationLogModels, lastUpdateDate, table_id, Count);
						} else if (!table_id.equals("31")) {

							// The table name is wrapped in double quotes with any embedded double
							// quotes doubled, which makes it a quoted SQL identifier. For example,
							// TABLENAME ILEDGER gives the table mILEDGERLog.
							String Query = "insert or replace into \"m" + TableName.replace("\"", "\"\"") + "Log\" (id,pkid,TYPE,logdate) values";
							String values = " ";
							for (int i = 0; i < response.body().size(); i++) {
								// id and pkid are written as they are. type and logdate go through
								// sqlLiteral, so a null becomes NULL and text is quoted with its
								// quotes doubled.
								values = values + "( " + response.body().get(i).id + ", " + response.body().get(i).pkid + "," + sqlLiteral(response.body().get(i).type) + "," + sqlLiteral(response.body().get(i).logdate) + ")" + ',';

								// A chunk is written whenever i is a multiple of 500, and that
								// includes i = 0, so the first row goes in alone. With 1200 rows
								// the statements carry 1, 500, 500 and finally the remaining 199
								// rows.
								if (i % 500 == 0) {
									dataBaseHelper.executeSQLQuery(Query + values.substring(0, values.length() - 1));
									// Later chunks start from an empty string, so only the first
									// chunk carries the leading space. Each chunk ends with a
									// comma that the substring drops.
									values = "";
								}
							}
							// Skips the final write when nothing is pending. An empty reply leaves
							// only the leading space, and a reply whose last index was just
							// flushed leaves an empty string.
							if (!values.trim().isEmpty()) {
								dataBaseHelper.executeSQLQuery(Query + values.substring(0, values.length() - 1));
							}

							// Table 4 is stamped with today's date. Every other table takes the
							// logdate of the last row, and an empty reply leaves its since-date
							// unchanged.
							if (table_id.equals("4")) {
								CommonUtils commonUtils = new CommonUtils();
								dataBaseHelper.updatemUpdationLog("4", commonUtils.getToDaysDate());
							} else if (response.body().size() > 0) {
								dataBaseHelper.updatemUpdationLog(table_id, response.body().get(response.body().size() - 1).logdate);
							}
							dataBaseHelper.close();
							// Moves to the next entry. After the last entry, tableList starts the
							// SLEDGER pages.
							tableList(mUpdationLogModels, Count + 1);
						}

					} else {
						// A failed reply for table 8 switches to the count-based windows of
						// getLogCount. Any other table is skipped and keeps its since-date.
						if (table_id.equals("8")) {
							getLogCount(mUpdationLogModels, lastUpdateDate, table_id, Count);
						} else {
							tableList(mUpdationLogModels, Count + 1);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();

					if(!SyncActivity.this.isFinishing())
						showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, e.getMessage(), e);
				}

			}

			@Override
			protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void onTimeout(Call<ListResponse<GetRecordsModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void atDeviceOffline() {
			}

		}.callRetrofitWebService();


	}

	/**
	 * Focus item refresh for table 31. The parameters shadow the fields with the same names. The
	 * reply is stored only when its first row has an ITEMID. In that case every row goes into
	 * mFOCUSITEMS, log 31 is stamped with today's date and daleteFocusRecordsType runs. Every path
	 * that does not throw moves on to Count + 1.
	 */
	public void getFocusPartId(ArrayList<mUpdationLogModel> mUpdationLogModels, String lastUpdateDate, String table_id, int Count) {


		CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(this);

		new RetroFitWebServiceCaller<ListResponse<GetFocusItemModel>>(
				company.companyApiUrl, this) {

			@Override
			public Call<ListResponse<GetFocusItemModel>> callWebService(Object... params) {
				UserDetails user = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
				int userId = user != null ? user.userId : 0;
				String userToken = user != null ? user.userToken : "";
				return retrofit.create(ApiInterface.class).getFoucusRecord(userToken, table_id,
						lastUpdateDate, userId);
			}

			@Override
			protected void setResponse(Call<ListResponse<GetFocusItemModel>> call, Response<ListResponse<GetFocusItemModel>> response) {

				try {
					if (response.body() != null && response.code() == 200) {
						Log.e("GetReocrdsUrl", call.request().url().toString());


						// The decision rests on the first row alone; later rows are not checked
						// before they are inserted.
						if (response.body().get(0).iTEMID != null) {

							Log.e("GetSyncReocrdsUrl", call.request().url().toString());

							String values = " ";
							String Query = "insert or replace into mFOCUSITEMS (ID,PKID,ITEMID,TYPE,LOGDATE) values";
							for (int i = 0; i < response.body().size(); i++) {

								// LOGDATE is reformatted by commonUtils.dateFormat before it is
								// quoted. TYPE is written unquoted, unlike the type column of the
								// generic log tables.
								values = values + "( " + response.body().get(i).iD + ", " + response.body().get(i).pKID + ", " + response.body().get(i).iTEMID + ", " + response.body().get(i).tYPE + ", " + sqlLiteral(SyncActivity.this.commonUtils.dateFormat(response.body().get(i).lOGDATE)) + ")" + ',';

								// Same chunking as in getRecord: row 0 alone, then rows 1 to 500,
								// rows 501 to 1000, and so on.
								if (i % 500 == 0) {
									dataBaseHelper.executeSQLQuery(Query + values.substring(0, values.length() - 1));
									values = "";
								}

							}
							if (!values.equals("")) {
								dataBaseHelper.executeSQLQuery(Query + values.substring(0, values.length() - 1));
							}

							CommonUtils commonUtils = new CommonUtils();
							// Stamped with today's date rather than a row date, so the next sync
							// sends today's date for table 31.
							dataBaseHelper.updatemUpdationLog("31", commonUtils.getToDaysDate());
							// daleteFocusRecordsType runs after the new rows are written and
							// before the next table starts.
							dataBaseHelper.daleteFocusRecordsType();
							tableList(mUpdationLogModels, Count + 1);
						} else {
							tableList(mUpdationLogModels, Count + 1);
						}

					} else {
						// No body or a non-200 reply leaves table 31 and its since-date untouched
						// and moves on.
						Log.e(getClass().getName(), "Record Not Found");
						tableList(mUpdationLogModels, Count + 1);
					}

				} catch (Exception e) {
					e.printStackTrace();

					if(!SyncActivity.this.isFinishing())
						showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, e.getMessage(), e);
				}

			}

			@Override
			protected void onNetworkError(Call<ListResponse<GetFocusItemModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void onTimeout(Call<ListResponse<GetFocusItemModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void atDeviceOffline() {
			}

		}.callRetrofitWebService();

	}

	/**
	 * Ledger window planner, used when the plain table 8 request has failed. It asks
	 * getIledgersRecordsCount for the first item id and the item count since lastUpdateDate. When
	 * both are present it hands windows of 5000 ids to getIledgerLogRecords. Otherwise it stamps
	 * log 8 with the current date-time and moves to the next table.
	 */
	public void getLogCount(ArrayList<mUpdationLogModel> mUpdationLogModels, String lastUpdateDate, String table_id, int Count) {

		CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(this);
		new RetroFitWebServiceCaller<ListResponse<GetLogCountModel>>(
				company.companyApiUrl, this) {

			@Override
			public Call<ListResponse<GetLogCountModel>> callWebService(Object... params) {
				UserDetails user = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
				int userId = user != null ? user.userId : 0;
				String userToken = user != null ? user.userToken : "";
				// "1" is passed in the table id position rather than the table_id argument.
				return retrofit.create(ApiInterface.class).getIledgersRecordsCount(userToken, "1", lastUpdateDate, userId);
			}

			@Override
			protected void setResponse(Call<ListResponse<GetLogCountModel>> call, Response<ListResponse<GetLogCountModel>> response) {

				try {
					if (response.body() != null && response.code() == 200) {
						Log.e("GetReocrdsUrl", call.request().url().toString());


						// Both values must be present, because the first is the start of the first
						// window and the second decides how many windows follow.
						if (response.body().get(0).tOPITEM != null && response.body().get(0).iTEMCOUNT != null) {
							// The division runs before Math.ceil, so when iTEMCOUNT is an integer
							// type it truncates first: 12000 gives 2. getIledgerLogRecords then
							// fetches Loopcount + 1 windows, here 3, the first running from
							// TOPITEM to TOPITEM + 5000.
							int getLogCounts = (int) Math.ceil(response.body().get(0).iTEMCOUNT / 5000);
							getIledgerLogRecords(mUpdationLogModels, response.body().get(0).tOPITEM, response.body().get(0).tOPITEM + 5000, getLogCounts, table_id, Count);
						} else {
							// Missing values mean there is nothing to page. The next table starts,
							// and log 8 is stamped right after that request has been queued.
							tableList(mUpdationLogModels, Count + 1);
							CommonUtils commonUtils = new CommonUtils();
							dataBaseHelper.updatemUpdationLog("8", commonUtils.getToDaysDateTime());
						}

					} else {
						// A failed count request also stamps log 8 with the current date-time, so
						// the next sync sends this moment as table 8's date.
						Log.e(getClass().getName(), "Record Not Found");
						CommonUtils commonUtils = new CommonUtils();
						dataBaseHelper.updatemUpdationLog("8", commonUtils.getToDaysDateTime());
						tableList(mUpdationLogModels, Count + 1);
					}

				} catch (Exception e) {
					e.printStackTrace();

					if(!SyncActivity.this.isFinishing())
						showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, e.getMessage(), e);
				}

			}

			@Override
			protected void onNetworkError(Call<ListResponse<GetLogCountModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void onTimeout(Call<ListResponse<GetLogCountModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void atDeviceOffline() {
			}

		}.callRetrofitWebService();


	}

	/**
	 * Fetches one window of ILEDGER log keys between TopItem and toItem and writes them into
	 * mILEDGERLog in the same 500-row chunks as getRecord. While Loopcount is above 0 it calls
	 * itself for the next window, toItem to toItem + 5000, with Loopcount - 1. At 0 it stamps log
	 * 8 and returns to tableList at Count + 1. A failed reply skips the window's rows but follows
	 * the same progression.
	 */
	public void getIledgerLogRecords(ArrayList<mUpdationLogModel> mUpdationLogModels, int TopItem, int toItem, int Loopcount, String tableid, int Count) {


		CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(this);

		new RetroFitWebServiceCaller<ListResponse<GetRecordsModel>>(
				company.companyApiUrl, this) {

			@Override
			public Call<ListResponse<GetRecordsModel>> callWebService(Object... params) {
				UserDetails user = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
				int userId = user != null ? user.userId : 0;
				String userToken = user != null ? user.userToken : "";
				// lastUpdateDate here is the field that getRecord set for table 8; this method has
				// no parameter with that name.
				return retrofit.create(ApiInterface.class).getIledgerRecordsList(userToken, tableid, lastUpdateDate, TopItem, toItem, userId);
			}

			@Override
			protected void setResponse(Call<ListResponse<GetRecordsModel>> call, Response<ListResponse<GetRecordsModel>> response) {

				try {
					if (response.body() != null && response.code() == 200) {
						Log.e("GetSyncReocrdsUrl", call.request().url().toString());


						String values = " ";
						String Query = "insert or replace into mILEDGERLog (id,pkid,TYPE,logdate) values";
						for (int i = 0; i < response.body().size(); i++) {

							values = values + "( " + response.body().get(i).id + ", " + response.body().get(i).pkid + "," + sqlLiteral(response.body().get(i).type) + "," + sqlLiteral(response.body().get(i).logdate) + ")" + ',';

							if (i % 500 == 0) {
								dataBaseHelper.executeSQLQuery(Query + values.substring(0, values.length() - 1));
								values = "";
							}

						}
						// A final chunk is written when rows remain after the last multiple of
						// 500. A single-row reply was already flushed at i = 0 and leaves an empty
						// string.
						if (!values.equals("")) {
							dataBaseHelper.executeSQLQuery(Query + values.substring(0, values.length() - 1));
						}
						// Starting at TOPITEM 1 with Loopcount 2, the windows are 1 to 5001, 5001
						// to 10001 and 10001 to 15001. The third call sees Loopcount 0 and
						// finishes.
						if (Loopcount == 0) {
							// The since-date moves only on the last window, to that window's last
							// logdate. A sequence cut short by an error keeps the old date for
							// table 8.
							dataBaseHelper.updatemUpdationLog("8", response.body().get(response.body().size() - 1).logdate);
							tableList(mUpdationLogModels, Count + 1);
						} else {
							// The recursive call passes "8" as the table id explicitly and keeps
							// Count, so the table list resumes at the same position afterwards.
							getIledgerLogRecords(mUpdationLogModels, toItem, toItem + 5000, Loopcount - 1, "8", Count);
						}

						// close() runs after the next request has been queued. That request's
						// reply arrives later through a new callback.
						dataBaseHelper.close();


					} else {

						// A failed reply follows the same progression, but the last window stamps
						// log 8 with the current date-time instead of a row date.
						if (Loopcount == 0) {
							CommonUtils commonUtils = new CommonUtils();
							dataBaseHelper.updatemUpdationLog("8", commonUtils.getToDaysDateTime());
							tableList(mUpdationLogModels, Count + 1);
						} else {
							getIledgerLogRecords(mUpdationLogModels, toItem, toItem + 5000, Loopcount - 1, "8", Count);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();

					if(!SyncActivity.this.isFinishing())
						showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, e.getMessage(), e);
				}

			}

			@Override
			protected void onNetworkError(Call<ListResponse<GetRecordsModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void onTimeout(Call<ListResponse<GetRecordsModel>> call, Throwable t) {
				if(!SyncActivity.this.isFinishing())
					showSyncErrorAlert(SyncActivity.this,"Sync", "Please try again later..", true, t.getMessage(), t);
			}

			@Override
			protected void atDeviceOffline() {
			}

		}.callRetrofitWebService();

	}

	/**
	 * Starts the paged MLP item batch stage. daleteRecordsType runs first for MLPItemBatch with
	 * the ItemBatchId key. Then the pending keys are counted, a page size is chosen and every page
	 * string from getHundredRecords is collected. MlpItemBatcList walks the pages from index 0,
	 * and each page string is sent unchanged as the key argument of getMLPItemBatchList.
	 */
	public void addMLPItemBatch() {
		dataBaseHelper.daleteRecordsType("MLPItemBatch", "ItemBatchId");

		mlpItemBatchRecordCount = dataBaseHelper.getRecordsCount("MLPItemBatch");

		// Page size grows with the number of records
		if (mlpItemBatchRecordCount > 0 && mlpItemBatchRecordCount < 100) {
			mlpItemBatchCount = mlpItemBatchRecordCount;
		} else if (mlpItemBatchRecordCount >= 100 && mlpItemBatchRecordCount < 1000) {
			mlpItemBatchCount = For1000;
		} else if (mlpItemBatchRecordCount >= 1000 && mlpItemBatchRecordCount < 10000) {
			mlpItemBatchCount = For10000;
		} else if (mlpItemBatchRecordCount >= 10000 && mlpItemBatchRecordCount < 100000) {
			mlpItemBatchCount = For100000;
		}

		// With 40 keys the page size is 40, and 40 / 40 = 1 becomes 2. With 250 keys the size is
		// 100, and 2 becomes 3. With no keys the size keeps its last value and the count stays 0.
		int pageCount = mlpItemBatchRecordCount / mlpItemBatchCount;

		if (mlpItemBatchRecordCount / mlpItemBatchCount > 0) {
			pageCount = pageCount + 1;
		}

		if (pageCount >= 0) {
			ArrayList<String> MLPItemBatchList = new ArrayList<>();
			// The bound is inclusive, so pageCount + 1 offsets are read: 0 to 2 for 40 keys, 0 to
			// 3 for 250 keys, and only offset 0 when there are none. Each result is added to the
			// list as returned.
			for (int offset = 0; offset <= pageCount; offset++) {
				MLPItemBatchList.add(dataBaseHelper.getHundredRecords("MLPItemBatch", offset, mlpItemBatchCount));
			}

			MlpItemBatcList(MLPItemBatchList, 0);
		}

	}

	/**
	 * Same paging for item points, but with the ForMLPItem sizes. For example, 1500 keys give
	 * pages of 150, 1500 / 150 = 10 becomes 11, and offsets 0 through 11 are read, twelve page
	 * strings in all. The list then goes to MlpItemPointList from index 0.
	 */
	public void addMLPItemPoint() {
		dataBaseHelper.daleteRecordsType("MLPItemPoint", "ItemPointId");

		mlpItemPointRecordCount = dataBaseHelper.getRecordsCount("MLPItemPoint");

		// Page size grows with the number of records
		if (mlpItemPointRecordCount > 0 && mlpItemPointRecordCount < 100) {
			mlpItemPointCount = mlpItemPointRecordCount;
		} else if (mlpItemPointRecordCount >= 100 && mlpItemPointRecordCount < 1000) {
			mlpItemPointCount = ForMLPItem1000;
		} else if (mlpItemPointRecordCount >= 1000 && mlpItemPointRecordCount < 10000) {
			mlpItemPointCount = ForMLPItem10000;
		} else if (mlpItemPointRecordCount >= 10000 && mlpItemPointRecordCount < 100000) {
			mlpItemPointCount = ForMLPItem100000;
		}

		// 60 keys give a page size of 60, 1 becomes 2, and three offsets are read; 400 keys give
		// pages of 100, 4 becomes 5, and six offsets are read.
		int pageCount = mlpItemPointRecordCount / mlpItemPointCount;

		if (mlpItemPointRecordCount / mlpItemPointCount > 0) {
			pageCount = pageCount + 1;
		}

		if (pageCount >= 0) {
			ArrayList<String> MLPItemPointList = new ArrayList<>();
			for (int offset = 0; offset <= pageCount; offset++) {
				MLPItemPointList.add(dataBaseHelper.getHundredRecords("MLPItemPoint", offset, mlpItemPointCount));
			}

			MlpItemPointList(MLPItemPointList, 0);
		}
	}

    /**
     * Turns a value into an SQL literal. null gives NULL, numbers and booleans give their plain
     * text, and anything else goes through DatabaseUtils.sqlEscapeString, which wraps it in single
     * quotes and doubles the quotes inside. So 42 gives 42, true gives true, and it's gives
     * 'it''s'.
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
     * Reward catalog paging. Unlike the other count methods, it does not call daleteRecordsType
     * before counting; getMLPItemReward runs it after each page instead. Sizes follow the general
     * constants: 620 keys give pages of 100, 620 / 100 = 6 becomes 7, and offsets 0 through 7 are
     * read.
     */
    public void addMLPItemReward() {
        mlpItemRewardRecordCount = dataBaseHelper.getRecordsCount("MLPRewardCatelog");
        if (mlpItemRewardRecordCount > 0 && mlpItemRewardRecordCount < 100) {
            mlpItemRewardCount = mlpItemRewardRecordCount;
        } else if (mlpItemRewardRecordCount >= 100 && mlpItemRewardRecordCount < 1000) {
            mlpItemRewardCount = For1000;
        } else if (mlpItemRewardRecordCount >= 1000 && mlpItemRewardRecordCount < 10000) {
            mlpItemRewardCount = For10000;
        } else if (mlpItemRewardRecordCount >= 10000 && mlpItemRewardRecordCount < 100000) {
            mlpItemRewardCount = For100000;
        }

        // count = no.of time loop runs
        int count = mlpItemRewardRecordCount / mlpItemRewardCount;
        if (mlpItemRewardRecordCount / mlpItemRewardCount > 0) {
            count = count + 1;
        }
        if (count >= 0) {
            ArrayList<String> pkid = new ArrayList<String>();
            for (int i = 0; i <= count; i++) {
                pkid.add(dataBaseHelper.getHundredRecords("MLPRewardCatelog", i, mlpItemRewardCount));
            }
            MlpItemRewardCatalog(pkid, 0);
        }

    }


    /**
     * MLP item paging. It calls daleteRecordsType for MLPITEMS with the MLPITEMID key, then
     * counts, sizes and collects the pages as addMLPItemBatch does, and passes them to
     * MlpItemDataList. For example, 3000 keys give pages of 300, 10 becomes 11, and offsets 0 to
     * 11 are read.
     */
    public void addDataMlpItem() {
        dataBaseHelper.daleteRecordsType("MLPITEMS", "MLPITEMID");
        mlpItemRecordCount = dataBaseHelper.getRecordsCount("MLPITEMS");
        if (mlpItemRecordCount > 0 && mlpItemRecordCount < 100) {
            mlpItemCount = mlpItemRecordCount;
        } else if (mlpItemRecordCount >= 100 && mlpItemRecordCount < 1000) {
            mlpItemCount = For1000;
        } else if (mlpItemRecordCount >= 1000 && mlpItemRecordCount < 10000) {
            mlpItemCount = For10000;
        } else if (mlpItemRecordCount >= 10000 && mlpItemRecordCount < 100000) {
            mlpItemCount = For100000;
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

    /**
     * Influencer paging: the same steps for INFLUENCER keys, with INFLUENCERID passed to
     * daleteRecordsType. The pages go to MlpInfluencerDataList. For example, 75 keys give a page
     * size of 75, one page becomes two, and offsets 0 to 2 are read.
     */
    public void addMlpInfluencerItem() {
        Log.e(TAG, "addMlpInfluencerItem: INSIDE ******************");
        Log.e(TAG, "setResponse: delete type 3");
        dataBaseHelper.daleteRecordsType("INFLUENCER", "INFLUENCERID");
        mlpInfluencerCount = dataBaseHelper.getRecordsCount("INFLUENCER");
        if (mlpInfluencerCount > 0 && mlpInfluencerCount < 100) {
            mlpInfluencerCountNo = mlpInfluencerCount;
        } else if (mlpInfluencerCount >= 100 && mlpInfluencerCount < 1000) {
            mlpInfluencerCountNo = For1000;
        } else if (mlpInfluencerCount >= 1000 && mlpInfluencerCount < 10000) {
            mlpInfluencerCountNo = For10000;
        } else if (mlpInfluencerCount >= 10000 && mlpInfluencerCount < 100000) {
            mlpInfluencerCountNo = For100000;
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


    /**
     * Beat plan paging for INFLUENCERBEAT keys, with BPID passed to daleteRecordsType. The pages
     * go to MlpInfluencerBeatPlanList, whose end starts the upload part of the chain. For example,
     * 12000 keys give pages of 400, 30 becomes 31, and offsets 0 to 31 are read.
     */
    public void addMlpBeatPlan() {
        dataBaseHelper.daleteRecordsType("INFLUENCERBEAT", "BPID");
        mlpBeatPlanCount = dataBaseHelper.getRecordsCount("INFLUENCERBEAT");
        if (mlpBeatPlanCount > 0 && mlpBeatPlanCount < 100) {
            mlpBeatCount = mlpBeatPlanCount;
        } else if (mlpBeatPlanCount >= 100 && mlpBeatPlanCount < 1000) {
            mlpBeatCount = For1000;
        } else if (mlpBeatPlanCount >= 1000 && mlpBeatPlanCount < 10000) {
            mlpBeatCount = For10000;
        } else if (mlpBeatPlanCount >= 10000 && mlpBeatPlanCount < 100000) {
            mlpBeatCount = For100000;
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

    /**
     * Item group paging. It is one of the steps that drop null page strings, so ItemDataList only
     * sees real pages and its index runs up to the collected size. For example, 900 keys give
     * pages of 100, 9 becomes 10, and offsets 0 to 10 are tried.
     */
    public void CallItemGroupRecordsLOOP() {

        dataBaseHelper.daleteRecordsType("ITEMGROUP", "GRPID");

        itemRecordCount = dataBaseHelper.getRecordsCount("ITEMGROUP");

        if (itemRecordCount > 0 && itemRecordCount < 100) {
            itemNoOfRec = itemRecordCount;
        } else if (itemRecordCount >= 100 && itemRecordCount < 1000) {
            itemNoOfRec = For1000;
        } else if (itemRecordCount >= 1000 && itemRecordCount < 10000) {
            itemNoOfRec = For10000;
        } else if (itemRecordCount >= 10000 && itemRecordCount < 100000) {
            itemNoOfRec = For100000;
        }
        // count = no.of time loop runs
        int count = itemRecordCount / itemNoOfRec;
        if (itemRecordCount / itemNoOfRec > 0) {
            count = count + 1;
        }
        if (count >= 0) {
            ArrayList<String> pkid = new ArrayList<String>();
            for (int i = 0; i <= count; i++) {
                String tableRecords = dataBaseHelper.getHundredRecords("ITEMGROUP", i, itemNoOfRec);
                if (tableRecords != null) {
                    pkid.add(tableRecords);
                }
            }
            ItemDataList(pkid, 0);
        }
    }

    /**
     * Fetches the ITEMGROUP rows for the key page at recordCount, writes them into mITEMGROUP,
     * deletes that page's keys from the log and moves to the next page. A failed reply moves on
     * without deleting, so those keys are still pending afterwards.
     */
    public void getITEMGROUPLists(final ArrayList<String> pkid, final int recordCount) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);
        new RetroFitWebServiceCaller<ListResponse<ITEMGROUPLists>>(companyDetails.companyApiUrl, SyncActivity.this) {

            // Read when the caller is constructed. ItemDataList calls this method only with an
            // index below the list size.
            final String pkidList = pkid.get(recordCount);

            @Override
            public Call<ListResponse<ITEMGROUPLists>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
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

                        // Tuples are appended to a string that starts with a space. Each tuple
                        // ends in a comma, which the substring below drops.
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
                        dataBaseHelper.executeSQLQuery("insert or replace into mITEMGROUP (GRPID,PGRPID,GRPCODE,GRPDESC,GRPTYPE) values" + value);
                        // The keys are deleted only after the insert has returned. If the insert
                        // throws, the catch shows the alert and the keys stay.
                        dataBaseHelper.deleteLogRecords("ITEMGROUP", pkidList);
                        dataBaseHelper.close();
                        ItemDataList(pkid, recordCount + 1);
                    } else {
                        ItemDataList(pkid, recordCount + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * GRPCHARA paging, the last of the master data stages. Null page strings are dropped before
     * GrpCharDataList starts at index 0. For example, 50 keys give pages of 50 and offsets 0 to 2
     * are tried.
     */
    public void CallGRPCHARARecordsLOOP() {

        dataBaseHelper.daleteRecordsType("GRPCHARA", "CHARID");

        grpRecordCount = dataBaseHelper.getRecordsCount("GRPCHARA");

        if (grpRecordCount > 0 && grpRecordCount < 100) {
            grpCount = grpRecordCount;
        } else if (grpRecordCount >= 100 && grpRecordCount < 1000) {
            grpCount = For1000;
        } else if (grpRecordCount >= 1000 && grpRecordCount < 10000) {
            grpCount = For10000;
        } else if (grpRecordCount >= 10000 && grpRecordCount < 100000) {
            grpCount = For100000;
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
     * valid index into recordList.
     */
    public void getGRPCHARAList(final ArrayList<String> recordList, final int count) {

        // Fetches the page's GRPCHARA rows, writes them into mGRPCHARA, deletes the page's keys
        // and continues. A failed reply continues without deleting.
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);
        new RetroFitWebServiceCaller<ListResponse<GRPCHARAList>>(companyDetails.companyApiUrl, SyncActivity.this) {

            String pkid = recordList.get(count);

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
                        String recordValue = " ";
                        for (int j = 0; j < response.body().size(); j++) {
                            // quotes in text values are doubled so they stay inside the SQL literals
                            recordValue = recordValue + "(" + sqlValue(response.body().get(j).cHARID) + "," +
                                    sqlValue(response.body().get(j).sUBGRPID) + "," +
                                    "'" + String.valueOf(response.body().get(j).dESCRIPTION).replace("'", "''") + "'," +
                                    sqlValue(response.body().get(j).dATATYPEID) + "),";
                        }
                        // Removes the last comma from the built tuple list.
                        recordValue = recordValue.substring(0, recordValue.length() - 1);
                        dataBaseHelper.executeSQLQuery("insert or replace into mGRPCHARA (CHARID,SUBGRPID ,DESCRIPTION,DATATYPEID) values " + recordValue);
                        // The page's keys are deleted after the insert, so a throwing insert
                        // leaves them pending.
                        dataBaseHelper.deleteLogRecords("GRPCHARA", pkid);
                        dataBaseHelper.close();
                        GrpCharDataList(recordList, count + 1);
                    } else {
                        GrpCharDataList(recordList, count + 1);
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
     * Ledger item paging for ILEDGER keys, with ITEMID passed to daleteRecordsType. Null pages are
     * dropped and the rest go to getIledgerDataList from index 0.
     */
    public void CallIledgerRecordsRecordsLOOP() {
        dataBaseHelper.daleteRecordsType("ILEDGER", "ITEMID");

        iledgerRecordCount = dataBaseHelper.getRecordsCount("ILEDGER");

        if (iledgerRecordCount > 0 && iledgerRecordCount < 100) {
            iledgerCount = iledgerRecordCount;
        } else if (iledgerRecordCount >= 100 && iledgerRecordCount < 1000) {
            iledgerCount = For1000;
        } else if (iledgerRecordCount >= 1000 && iledgerRecordCount < 10000) {
            iledgerCount = For10000;
        } else if (iledgerRecordCount >= 10000 && iledgerRecordCount < 100000) {
            iledgerCount = For100000;
        }

        // count = no.of time loop runs
        int count = iledgerRecordCount / iledgerCount;
        // For example, 2500 keys give pages of 300, 8 becomes 9, and offsets 0 to 9 are tried.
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
     * Literal builder for the item group and characteristic inserts. Numbers stay bare, null
     * becomes NULL, and everything else, booleans included, is quoted with inner quotes doubled.
     * So 7 gives 7, true gives 'true', and it's gives 'it''s'.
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

    /**
     * Always returns a quoted literal built from String.valueOf, so null becomes 'null' and 12.5
     * becomes '12.5'. It is used for ledger, location and influencer fields that may be numbers or
     * text.
     */
    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Fetches the ILEDGER rows for the key page at pageIndex and writes them into mILEDGER with
     * one multi-row insert. It then deletes the page's keys, updates the product progress and
     * moves to the next page. UNITRATE is always written as an empty string.
     */
    public void getIledgerList(ArrayList<String> ildegerList, int pageIndex) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        RetroFitWebServiceCaller<ListResponse<ILEDGERLists>> rws = new RetroFitWebServiceCaller<ListResponse<ILEDGERLists>>(companyDetails.companyApiUrl, this) {

            String pkid = ildegerList.get(pageIndex);

            @Override
            protected void atDeviceOffline() {
                Log.e("Device", "Device is Offline");
            }

            @Override
            public Call<ListResponse<ILEDGERLists>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = userDetails != null ? userDetails.userToken : "";
                ApiInterface iApi = retrofit.create(ApiInterface.class);
                Log.e(SyncActivity.TAG, "callWebService: Iledger pkid : " + pkid);
                return iApi.getILEDGERLists(userToken, pkid, "1");
            }

            @Override
            protected void setResponse(Call<ListResponse<ILEDGERLists>> call, Response<ListResponse<ILEDGERLists>> response) {

                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl ILedger", call.request().url().toString());

                        // Builds the value tuples of one multi-row insert; missing text fields are stored as ''
                        String iLedger = " ";
                        for (int i = 0; i < response.body().size(); i++) {

                            // The first null among ITEMCODE, ITEMDESC and SHORTDESC picks the
                            // branch. A present value has its single quotes removed, not doubled,
                            // before sqlText quotes it. ITEMIMAGE and the discount, price, model
                            // and score fields go through sqlText as they are.
                            if (response.body().get(i).iTEMCODE == null) {

                                iLedger += "( " + response.body().get(i).iTEMID + ", " + response.body().get(i).sUBGRPID + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).iTEMDESC == null ? "" : response.body().get(i).iTEMDESC.replace("'", "")) + "," + sqlText(response.body().get(i).iTEMIMAGE) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).discountCategory) + "," + sqlText(response.body().get(i).mRP) + "," + sqlText(response.body().get(i).mODELS) + "," + sqlText(response.body().get(i).gURU) + "," + sqlText(response.body().get(i).cHAMP) + "," + sqlText(response.body().get(i).dISCOUNTPERCENTAGE) + "," + sqlText(response.body().get(i).sHORTDESC == null ? "" : response.body().get(i).sHORTDESC.replace("'", "")) + ")" + ",";

                            } else if (response.body().get(i).iTEMDESC == null) {

                                // ITEMCODE is present in this branch and ITEMDESC is null.
                                iLedger += "( " + response.body().get(i).iTEMID + ", " + response.body().get(i).sUBGRPID + "," + sqlText(response.body().get(i).iTEMCODE.replace("'", "")) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).iTEMIMAGE) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).discountCategory) + "," + sqlText(response.body().get(i).mRP) + "," + sqlText(response.body().get(i).mODELS) + "," + sqlText(response.body().get(i).gURU) + "," + sqlText(response.body().get(i).cHAMP) + "," + sqlText(response.body().get(i).dISCOUNTPERCENTAGE) + "," + sqlText(response.body().get(i).sHORTDESC == null ? "" : response.body().get(i).sHORTDESC.replace("'", "")) + ")" + ",";

                            } else if (response.body().get(i).sHORTDESC == null) {

                                // Code and description are present here; only SHORTDESC is
                                // missing.
                                iLedger += "( " + response.body().get(i).iTEMID + ", " + response.body().get(i).sUBGRPID + "," + sqlText(response.body().get(i).iTEMCODE.replace("'", "")) + "," + sqlText(response.body().get(i).iTEMDESC.replace("'", "")) + "," + sqlText(response.body().get(i).iTEMIMAGE) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).discountCategory) + "," + sqlText(response.body().get(i).mRP) + "," + sqlText(response.body().get(i).mODELS) + "," + sqlText(response.body().get(i).gURU) + "," + sqlText(response.body().get(i).cHAMP) + "," + sqlText(response.body().get(i).dISCOUNTPERCENTAGE) + "," + "'" + "" + "'" + ")" + ",";


                            } else if (response.body().get(i).iTEMCODE == null && response.body().get(i).iTEMDESC == null && response.body().get(i).sHORTDESC == null) {

                                iLedger += "( " + response.body().get(i).iTEMID + ", " + response.body().get(i).sUBGRPID + "," + "'" + "" + "'" + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).iTEMIMAGE) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).discountCategory) + "," + sqlText(response.body().get(i).mRP) + "," + sqlText(response.body().get(i).mODELS) + "," + sqlText(response.body().get(i).gURU) + "," + sqlText(response.body().get(i).cHAMP) + "," + sqlText(response.body().get(i).dISCOUNTPERCENTAGE) + "," + "'" + "" + "'" + ")";

                            } else {
                                // All three text fields are present, and each one has its quotes
                                // stripped before sqlText.
                                iLedger += "( " + response.body().get(i).iTEMID + ", " + response.body().get(i).sUBGRPID + "," + sqlText(response.body().get(i).iTEMCODE.replace("'", "")) + "," + sqlText(response.body().get(i).iTEMDESC.replace("'", "")) + "," + sqlText(response.body().get(i).iTEMIMAGE) + "," + "'" + "" + "'" + "," + sqlText(response.body().get(i).discountCategory) + "," + sqlText(response.body().get(i).mRP) + "," + sqlText(response.body().get(i).mODELS) + "," + sqlText(response.body().get(i).gURU) + "," + sqlText(response.body().get(i).cHAMP) + "," + sqlText(response.body().get(i).dISCOUNTPERCENTAGE) + "," + sqlText(response.body().get(i).sHORTDESC.replace("'", "")) + ")" + ",";
                            }

                        }
                        // Drop the trailing separator
                        dataBaseHelper.executeSQLQuery("insert or replace into mILEDGER ( ITEMID,SUBGRPID ,ITEMCODE,ITEMDESC,ITEMIMAGE,UNITRATE,DiscountCategory,MRP,MODELS,GURU,CHAMP,DISCOUNT_PERCENTAGE,SHORTDESC) values " + iLedger.substring(0, iLedger.length() - 1));

                        // The keys are removed only after the insert has succeeded.
                        dataBaseHelper.deleteLogRecords("ILEDGER", pkid);
                        dataBaseHelper.close();
                        // Percentage of pages done. After page index 2 of 8 pages the bar shows 3
                        // * 100 / 8 = 37.
                        progressBar_product.setProgress((pageIndex + 1) * 100 / ildegerList.size());

                        productCount.setText((pageIndex + 1) * 100 / ildegerList.size() + "%");
                        getIledgerDataList(ildegerList, pageIndex + 1);
                    } else {
                        // A failed reply skips this page. Its keys stay, and the product bar is
                        // not advanced.
                        getIledgerDataList(ildegerList, pageIndex + 1);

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

    /**
     * Characteristic value paging for ITEMCHARVALUES keys, with ID passed to daleteRecordsType.
     * Null pages are dropped, then getItemCharaDataList starts from index 0.
     */
    public void CallItemCharaRecordsLOOP() {
        dataBaseHelper.daleteRecordsType("ITEMCHARVALUES", "ID");

        // Page size grows with the number of pending records
        itemcharvalueRecoudCount = dataBaseHelper.getRecordsCount("ITEMCHARVALUES");
        if (itemcharvalueRecoudCount > 0 && itemcharvalueRecoudCount < 100) {
            itemCharCount = itemcharvalueRecoudCount;
        } else if ((itemcharvalueRecoudCount >= 100) && (itemcharvalueRecoudCount < 1000)) {
            itemCharCount = For1000;
        } else if ((itemcharvalueRecoudCount >= 1000) && (itemcharvalueRecoudCount < 10000)) {
            itemCharCount = For10000;
        } else if ((itemcharvalueRecoudCount >= 10000) && (itemcharvalueRecoudCount < 100000)) {
            itemCharCount = For100000;
        }
        // For example, 5000 keys give pages of 300, 5000 / 300 = 16 becomes 17, and offsets 0 to
        // 17 are tried.
        int pageCount = itemcharvalueRecoudCount / itemCharCount;
        if (((itemcharvalueRecoudCount / itemCharCount) > 0)) {
            pageCount = pageCount + 1;
        }
        if (pageCount >= 0) {
            ArrayList<String> pkidPages = new ArrayList<>();
            for (int i = 0; i <= pageCount; i++) {
                String pkid = dataBaseHelper.getHundredRecords("ITEMCHARVALUES", i, itemCharCount);
                if (pkid != null) pkidPages.add(pkid);
            }
            getItemCharaDataList(pkidPages, 0);

        }
    }

    /**
     * Fetches ITEMCHARVALUES rows for one key page. ID, ITEMID and CHARID are written as they
     * come, and TXTVAL is quoted with inner quotes doubled. It then deletes the page's keys and
     * moves on.
     */
    public void getItemCharaList(ArrayList<String> recordList, int pageIndex) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        RetroFitWebServiceCaller<ListResponse<ITEMCHARVALUESList>> rws = new RetroFitWebServiceCaller<ListResponse<ITEMCHARVALUESList>>(companyDetails.companyApiUrl, this) {

            String pkid = recordList.get(pageIndex);

            @Override
            public Call<ListResponse<ITEMCHARVALUESList>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = userDetails != null ? userDetails.userToken : "";
                ApiInterface iApi = retrofit.create(ApiInterface.class);
                return iApi.getItemCharaList(userToken, pkid, "1");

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
                        dataBaseHelper.executeSQLQuery("insert or replace into mITEMCHARVALUES (ID,ITEMID,CHARID,TXTVAL) values" + ItemCharData.substring(0, ItemCharData.length() - 1));
                        // Keys go after the insert; a failed reply leaves them for the next sync.
                        dataBaseHelper.deleteLogRecords("ITEMCHARVALUES", pkid);
                        dataBaseHelper.close();
                        getItemCharaDataList(recordList, pageIndex + 1);

                    } else {
                        getItemCharaDataList(recordList, pageIndex + 1);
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

    /**
     * Location paging for LOCATION keys, with LOCID passed to daleteRecordsType. Null pages are
     * dropped, then getLocationDataList starts from index 0.
     */
    public void CallLocationRecordsLOOP() {
        Log.e(TAG, "CallLocationRecordsLOOP: ");
        dataBaseHelper.daleteRecordsType("LOCATION", "LOCID");

        // Page size grows with the number of pending records
        locationRecordCount = dataBaseHelper.getRecordsCount("LOCATION");
        if (locationRecordCount > 0 && locationRecordCount < 100) {
            locationCount = locationRecordCount;
        } else if ((locationRecordCount >= 100) && (locationRecordCount < 1000)) {
            locationCount = For1000;
        } else if ((locationRecordCount >= 1000) && (locationRecordCount < 10000)) {
            locationCount = For10000;
        } else if ((locationRecordCount >= 10000) && (locationRecordCount < 100000)) {
            locationCount = For100000;
        }
        // For example, 120 keys give pages of 100, 1 becomes 2, and offsets 0 to 2 are tried.
        int pageCount = locationRecordCount / locationCount;
        if (((locationRecordCount / locationCount) > 0)) {
            pageCount = pageCount + 1;
        }
        if (pageCount >= 0) {
            ArrayList<String> pkidPages = new ArrayList<>();
            for (int i = 0; i <= pageCount; i++) {
                String pkid = dataBaseHelper.getHundredRecords("LOCATION", i, locationCount);
                if (pkid != null) pkidPages.add(pkid);
            }
            getLocationDataList(pkidPages, 0);


        }
    }

    /**
     * Fetches the LOCATION rows for one key page into the eleven columns of mLOCATION. It then
     * deletes the page's keys, advances the location bar and moves to the next page.
     */
    public void getLocationListCall(ArrayList<String> recordList, int pageIndex) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        RetroFitWebServiceCaller<ListResponse<LocationList>> rws = new RetroFitWebServiceCaller<ListResponse<LocationList>>(companyDetails.companyApiUrl, this) {

            String pkid = recordList.get(pageIndex);

            @Override
            public Call<ListResponse<LocationList>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = userDetails != null ? userDetails.userToken : "";

                ApiInterface iApi = retrofit.create(ApiInterface.class);
                return iApi.getLocationList(userToken, pkid, "1");

            }

            @Override
            protected void setResponse(Call<ListResponse<LocationList>> call, Response<ListResponse<LocationList>> response) {

                try {
                    if (response.body() != null && response.code() == 200) {
                        Log.e("GetReocrdsUrl", call.request().url().toString());


                        String loc = " ";
                        for (int i = 0; i < response.body().size(); i++) {
                            // Ids are written bare. Code, description and the two optional fields
                            // are quoted with inner quotes doubled. Coordinates, PINCODE and RANGE
                            // go through sqlText, so a null there is stored as the text null.
                            loc += "(" + response.body().get(i).lOCID + "," + response.body().get(i).pLOCID + "," + response.body().get(i).lOCTYPID + "," + "'" + String.valueOf(response.body().get(i).lOCCODE).replace("'", "''") + "'" + "," + "'" + String.valueOf(response.body().get(i).lOCDESC).replace("'", "''") + "'" + "," + "'" + String.valueOf(response.body().get(i).oPTIONAL1).replace("'", "''") + "'" + "," + "'" + String.valueOf(response.body().get(i).oPTIONAL2).replace("'", "''") + "'" + "," + sqlText(response.body().get(i).longitude) + "," + sqlText(response.body().get(i).latitude) + "," + sqlText(response.body().get(i).pINCODE) + "," + sqlText(response.body().get(i).rANGE) + ")" + ",";
                        }
                        Log.i("Location", pkid);
                        dataBaseHelper.executeSQLQuery("insert or replace into mLOCATION (LOCID,PLOCID,LOCTYPID,LOCCODE,LOCDESC,OPTIONAL1,OPTIONAL2,longitude,latitude,PINCODE,RANGE) values" + loc.substring(0, loc.length() - 1));
                        dataBaseHelper.deleteLogRecords("LOCATION", pkid);
                        dataBaseHelper.close();
                        // With 4 pages, the bar shows 25 after index 0 and 100 after index 3.
                        progressBar_location.setProgress((pageIndex + 1) * 100 / recordList.size());
                        txtlocationCount.setText((pageIndex + 1) * 100 / recordList.size() + "%");

                        getLocationDataList(recordList, pageIndex + 1);

                    } else {
                        getLocationDataList(recordList, pageIndex + 1);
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

    /**
     * SLEDGER paging, the first stage after the table logs. SLID is passed to daleteRecordsType,
     * null pages are dropped, and getSledgerDataList starts at 0. The second range test starts
     * from 0, but the first test has already taken counts under 100, so it covers 100 to 999.
     */
    public void CallSledgerLOOP() {
        dataBaseHelper.daleteRecordsType("SLEDGER", "SLID");
        // Page size grows with the number of pending records
        sledgerCount = dataBaseHelper.getRecordsCount("SLEDGER");
        if (sledgerCount > 0 && sledgerCount < 100) {
            NoOfCount = sledgerCount;
        } else if ((sledgerCount > 0) && (sledgerCount < 1000)) {
            NoOfCount = For1000;
        } else if ((sledgerCount >= 1000) && (sledgerCount < 10000)) {
            NoOfCount = For10000;
        } else if ((sledgerCount >= 10000) && (sledgerCount < 100000)) {
            NoOfCount = For100000;
        }
        // For example, 2500 keys give pages of 300, 8 becomes 9, and offsets 0 to 9 are tried.
        int pageCount = sledgerCount / NoOfCount;
        if (((sledgerCount / NoOfCount) > 0)) {
            pageCount = pageCount + 1;
        }
        if (pageCount >= 0) {
            ArrayList<String> pkidPages = new ArrayList<>();
            for (int i = 0; i <= pageCount; i++) {
                String pkid = dataBaseHelper.getHundredRecords("SLEDGER", i, NoOfCount);
                if (pkid != null) pkidPages.add(pkid);
            }
            getSledgerDataList(pkidPages, 0);


        }
    }

    /**
     * Fetches the SLEDGER rows for one key page and writes them into mSLEDGER. With the
     * LeadActivity feature on, the insert carries sixteen columns including CTYPEID and SLCity;
     * otherwise it carries fourteen. ISSLCHANGED is 0 in both. After a stored page the keys are
     * deleted and the retailer bar advances; every other outcome moves to the next page without
     * deleting.
     */
    public void getSledgerList(final ArrayList<String> recordList, final int pageIndex) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);
        new RetroFitWebServiceCaller<ListResponse<SledgerData>>(companyDetails.companyApiUrl, SyncActivity.this) {
            String pkid = recordList.get(pageIndex);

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
                Log.e("Token", token != null ? "present" : "missing");
                return ai.getSLEDGERList(token, pkid, "1");
            }

            @Override
            protected void setResponse(Call<ListResponse<SledgerData>> call, retrofit2.Response<ListResponse<SledgerData>> response) {
                try {

                    // No body, a non-200 code or a missing configuration all skip the page and
                    // keep its keys.
                    if (response.body() != null) {
                        if (response.code() == 200) {
                            Log.e("GetReocrdsUrl SLEDGER", call.request().url().toString());
                            GetConfiguration getConfiguration = CommonUtils.getConfigurationSharedPref(SyncActivity.this);
                            if (getConfiguration != null) {
                                // With lead activity enabled the rows also carry CTYPEID and SLCity
                                if (getConfiguration.rOOT.uSERSFEATURES.LeadActivity.equals("1")) {
                                    String insertSpecificValues = " ";
                                    for (int i = 0; i < response.body().size(); i++) {
                                        // A row with an empty or null NAME stores NAME as ''. Both
                                        // addresses are written with their quotes removed.
                                        if (TextUtils.isEmpty(response.body().get(i).nAME)) {
                                            // When CTYPEID and SLCity are both present they are
                                            // written directly. When either is missing, the
                                            // variants below pass both through sqlLiteral, so the
                                            // missing one becomes NULL.
                                            if (response.body().get(i).CTYPEID != null && response.body().get(i).SLCity != null) {
                                                // An empty or null MOBNUMBER is stored as ''. A
                                                // present one is written unquoted.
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
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + sqlLiteral(response.body().get(i).CTYPEID) + "," + sqlLiteral(response.body().get(i).SLCity) + ",0),";
                                                } else {
                                                    insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                            "'" + response.body().get(i).sLTYPEID + "','','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "'," +
                                                            "'" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                            "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + sqlLiteral(response.body().get(i).CTYPEID) + "," + sqlLiteral(response.body().get(i).SLCity) + ",0),";
                                                }
                                            }

                                        } else {
                                            // For named rows, the null addresses pick the variant.
                                            // Both null stores two empty strings; only Address2
                                            // null stores Address1 and ''; only Address1 null
                                            // stores '' and Address2; otherwise both addresses are
                                            // stored.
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
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + sqlLiteral(response.body().get(i).CTYPEID) + "," + sqlLiteral(response.body().get(i).SLCity) + ",0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + sqlLiteral(response.body().get(i).CTYPEID) + "," + sqlLiteral(response.body().get(i).SLCity) + ",0),";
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
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + sqlLiteral(response.body().get(i).CTYPEID) + "," + sqlLiteral(response.body().get(i).SLCity) + ",0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + sqlLiteral(response.body().get(i).CTYPEID) + "," + sqlLiteral(response.body().get(i).SLCity) + ",0),";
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
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + sqlLiteral(response.body().get(i).CTYPEID) + "," + sqlLiteral(response.body().get(i).SLCity) + ",0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + sqlLiteral(response.body().get(i).CTYPEID) + "," + sqlLiteral(response.body().get(i).SLCity) + ",0),";
                                                    }
                                                }
                                            } else {
                                                if (response.body().get(i).CTYPEID != null && response.body().get(i).SLCity != null) {
                                                    if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + response.body().get(i).CTYPEID + ",'" + response.body().get(i).SLCity + "',0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + response.body().get(i).CTYPEID + ",'" + response.body().get(i).SLCity + "',0),";
                                                    }
                                                } else {
                                                    if (TextUtils.isEmpty(response.body().get(i).mOBNUMBER)) {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + ",''," + sqlLiteral(response.body().get(i).CTYPEID) + "," + sqlLiteral(response.body().get(i).SLCity) + ",0),";
                                                    } else {
                                                        insertSpecificValues = insertSpecificValues + "('" + response.body().get(i).sLID + "','" + response.body().get(i).pID + "'," +
                                                                "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
                                                                "'" + response.body().get(i).pINCODE + "'," + response.body().get(i).oRGUSERID + "," + response.body().get(i).lOCID + "," + response.body().get(i).mOBNUMBER + "," + sqlLiteral(response.body().get(i).CTYPEID) + "," + sqlLiteral(response.body().get(i).SLCity) + ",0),";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // drop the trailing comma
                                    dataBaseHelper.executeSQLQuery("insert or replace into mSLEDGER (SLID,PID,SLTYPEID,NAME,Address1,Address2,Longitude,Latitude,AddDataReq,PINCODE,ORGUSERID,LOCID,MOBNUMBER,CTYPEID,SLCity,ISSLCHANGED) values" + insertSpecificValues.substring(0, insertSpecificValues.length() - 1));
                                }
                                else {
                                    // Without LeadActivity the same NAME, address and MOBNUMBER
                                    // variants are built, minus CTYPEID and SLCity.
                                    String insertSpecificValues = " ";
                                    for (int i = 0; i < response.body().size(); i++) {
                                        if (TextUtils.isEmpty(response.body().get(i).nAME)) {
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
                                                            "'" + response.body().get(i).sLTYPEID + "','" + response.body().get(i).nAME.replace("'", "") + "','" + response.body().get(i).address1.replace("'", "") + "','" + response.body().get(i).address2.replace("'", "") + "','" + response.body().get(i).longitude + "','" + response.body().get(i).latitude + "','" + response.body().get(i).addDataReq + "'," +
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
                                    dataBaseHelper.executeSQLQuery("insert or replace into mSLEDGER (SLID,PID,SLTYPEID,NAME,Address1,Address2,Longitude,Latitude,AddDataReq,PINCODE,ORGUSERID,LOCID,MOBNUMBER,ISSLCHANGED) values" + insertSpecificValues.substring(0, insertSpecificValues.length() - 1));
                                }
                                // The page's keys are deleted after either insert has returned.
                                dataBaseHelper.deleteLogRecords("SLEDGER", pkid);
                                dataBaseHelper.getRecordsCount("SLEDGER");
                                dataBaseHelper.close();
                                // With 7 pages, the bar shows 2 * 100 / 7 = 28 after index 1.
                                progressBar_retailer.setProgress(((pageIndex + 1) * 100) / recordList.size());
                                retailerCount.setText(((pageIndex + 1) * 100) / recordList.size() + "%");
                                getSledgerDataList(recordList, pageIndex + 1);
                            } else {
                                // No stored configuration: no insert is made, the keys stay, and
                                // the next page follows.
                                getSledgerDataList(recordList, pageIndex + 1);
                            }
                        } else {
                            getSledgerDataList(recordList, pageIndex + 1);
                        }
                    } else {
                        getSledgerDataList(recordList, pageIndex + 1);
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

 /**
  * Fetches the MLPItemBatch rows for one key page into mMLPItemBatch, stamps log 103 with today's
  * date, deletes the page's keys and moves on. The request passes 0 before the key string.
  */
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

                            // Ids, type and quantity go in bare. Code is quoted with inner quotes
                            // doubled.
                            sqlData+="("+response.body().get(i).itemBatchId+","+response.body().get(i).itemid+","+response.body().get(i).type+",'"+
                            String.valueOf(response.body().get(i).code).replace("'","''")+"',"+response.body().get(i).qty+"),";
                        }
                        sqlData=  sqlData.substring(0, sqlData.length() - 1);
                        dataBaseHelper.executeSQLQuery("insert or replace into mMLPItemBatch (ItemBatchId,Itemid,Type,Code,Qty) values"+ sqlData);
                        // Log 103 is the since-date that getMLPInfluencerBeat reads for the item
                        // batch key pull, so each stored page sets it to today.
                        dataBaseHelper.updatemUpdationLog("103",commonUtils.getToDaysDate());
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
    /**
     * Fetches the MLPItemPoint rows for one key page into mMLPItemPoint, resets log 104 to an
     * empty string, deletes the page's keys and moves on.
     */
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
                            // Ids, location and points go in bare. The two date fields and
                            // ITEMCODE are quoted with inner quotes doubled.
                            sqlData += "(" + response.body().get(i).itemPointId+"," +
                                    response.body().get(i).itemid + "," + "'"+String.valueOf(response.body().get(i).d).replace("'","''") + "',"+"'" + String.valueOf(response.body().get(i).todate).replace("'","''") + "',"+ response.body().get(i).locid + "," +
                                    response.body().get(i).points+",'"+String.valueOf(response.body().get(i).itemcode).replace("'","''")+"'"+"),";
                        }
                        sqlData = sqlData.substring(0, sqlData.length() - 1);
                        dataBaseHelper.executeSQLQuery("insert or replace into mMLPItemPoint (ItemPointId,Itemid,Fromdate,Todate,Locid,Points,ITEMCODE) values" + sqlData);
                            // Log 104, the item point since-date, is set to an empty string after
                            // every stored page.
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

    /**
     * Fetches the reward catalog rows for one key page. Only rewards whose iSACTIVE is the text
     * true are written, with ISACTIVE set to 1; inactive ones are logged by catalog id and left
     * out. Whether or not anything was written, daleteRecordsType and the key deletion run before
     * the next page.
     */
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
                                // CODE, TITLE and DESCRIPTION lose their single quotes. CATEGORY,
                                // the image, the file name and the terms are quoted with inner
                                // quotes doubled. Ids, points and flags go in bare.
                                sqlData +=  "(" + response.body().get(i).cATALOGID + "," + "'"+response.body().get(i).cODE.replace("'","") +"'"+ "," + "'"+response.body().get(i).tITLE.replace("'",""  )+ "'," +"'" +response.body().get(i).dESCRIPTION.replace("'","") + "'"+","+ response.body().get(i).cATEGORYID + "," +"'"+String.valueOf(response.body().get(i).cATEGORY).replace("'","''")+"'" + "," + response.body().get(i).rEWARDTYP + "," +
                                        response.body().get(i).rEWARDPOINTS + "," + response.body().get(i).iSAPPROVED + "," +
                                        ( response.body().get(i).iSACTIVE.equals("true") ? 1 : 0)+",'"+String.valueOf(response.body().get(i).bASE64IMG).replace("'","''")+"'"+",'"+String.valueOf(response.body().get(i).fILENAME).replace("'","''")+"'"+",'"+String.valueOf(response.body().get(i).tERMSANDCONDITION).replace("'","''")+"'"+"),";


                            }else {

                                Log.e(TAG, "setResponse: catlogid: "+response.body().get(i).cATALOGID);
                                Log.e(TAG, "setResponse: reward inactive" );
                            }

                        }
                        // When every row was inactive only the leading space remains, so no insert
                        // runs and log 105 keeps its value.
                        if (!TextUtils.isEmpty(sqlData.trim())) {
                            sqlData = sqlData.substring(0, sqlData.length() - 1);
                            dataBaseHelper.executeSQLQuery("insert or replace into mMLPRewardCatelog (CATALOGID,CODE,TITLE,DESCRIPTION,CATEGORYID,CATEGORY,REWARDTYP,REWARDPOINTS,ISAPPROVED,ISACTIVE,BASE64IMG,FILENAME,TERMSANDCONDITION)" +
                                    " values" + sqlData);
                            dataBaseHelper.updatemUpdationLog("105","");
                        }else {
                            Log.e(TAG, "setResponse: sqldata empty");
                        }
                        // This call runs after every page, unlike the other stages, which call
                        // daleteRecordsType once before counting.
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

    /**
     * Fetches the MLP item rows for one key page into mMLPITEMS, clears log 102 to an empty
     * string, deletes the page's keys and moves on.
     */
    public void getMLpItemsLists(final ArrayList<String> pkListMLPItems, final int recordCount) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<ListResponse<MlpItems>>(companyDetails.companyApiUrl, this) {
            final String pkidList = pkListMLPItems.get(recordCount);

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
                            // Fixed values: TYP 1, APPROVEDBY 0, APPROVEDON the text null,
                            // ISACTIVE 0. ISAPPROVED becomes 1 only for the text true. FROMDATE
                            // and TODATE are written without quotes.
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

                        // Log 102, the MLP item since-date read by getDeliveryConfirm, is set to
                        // an empty string after each stored page.
                        dataBaseHelper.updatemUpdationLog("102",""); dataBaseHelper.deleteLogRecords("MLPITEMS",pkidList);
                        dataBaseHelper.close();
                                MlpItemDataList(pkListMLPItems,recordCount+1);

                    } else {
                        MlpItemDataList(pkListMLPItems,recordCount+1);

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

    /**
     * Fetches the INFLUENCER rows for one key page into the twenty-six columns of mINFLUENCER,
     * stamps log 2 with the current date-time, deletes the page's keys and moves on.
     */
    public void getInfluncerLists(final ArrayList<String> pkid, final int recordCount) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<ListResponse<InfluncerDataList>>(companyDetails.companyApiUrl, this) {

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

                            // Names lose their single quotes, and a null middle name becomes ''.
                            // Most other text goes through sqlEscapeString with String.valueOf, so
                            // a null there is stored as the text null. Ids and point totals use
                            // sqlLiteral. KYCDONE, TERMSCONDITIONS and LASTVISITDATE are written
                            // as 0.
                            insertQuery = insertQuery + "(" + sqlLiteral(response.body().get(i).iNFLUENCERID) + ","
                                    + sqlLiteral(response.body().get(i).cREATEDBY) + ","
                                    + "'" + response.body().get(i).fNAME.replace("'", "") + "',"
                                    + "'" + response.body().get(i).lNAME.replace("'", "") + "',"
                                    + "'" + (response.body().get(i).mNAME == null ? "" : response.body().get(i).mNAME.replace("'", "")) + "',"
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).aDDRL1)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).aDDRL2)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).lANDMARK)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).cITY)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).vILLAGE)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).sTATE)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).pINCODE)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).mOBILENO1)) + ","
                                    + DatabaseUtils.sqlEscapeString(String.valueOf(response.body().get(i).mOBILENO2)) + ","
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

                        dataBaseHelper.executeSQLQuery("insert or replace into mINFLUENCER " +
                                "(INFLUENCERID,CREATEDBY,FNAME,LNAME,MNAME,ADDRL1,"
                                + "ADDRL2,LANDMARK,CITY,VILLAGE,STATE,PINCODE,"
                                + "MOBILENO1,MOBILENO2,KYCDONE,DEALER,VISITDAY,TERMSCONDITIONS,"
                                + "CREATEDON,LASTVISITDATE,CLOSINGBALANCE,EARNPOINT,REDEPTIONPOINT," +
                                "LOCKPOINTS,LOCATION,ACCOUNTNO) values" + insertQuery);

                        // Log 2 is the influencer since-date read by getMLPItems.
                        // GetMLPRedeemPoint later resets it to an empty string.
                        dataBaseHelper.updatemUpdationLog("2", commonUtils.getToDaysDateTime());
                        dataBaseHelper.close();

                        Log.e(TAG, "setResponse: delete pkid list");
                        // The keys are deleted after close(), using the same helper.
                        dataBaseHelper.deleteLogRecords("INFLUENCER", pkidList);
                        MlpInfluencerDataList(pkid, recordCount + 1);
                    } else {
                        MlpInfluencerDataList(pkid, recordCount + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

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

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();

    }

    /**
     * Fetches the INFLUENCERBEAT rows for one key page into mINFLUENCERBEAT, stamps log 101 with
     * the current date-time, deletes the page's keys and moves on.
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
                            // BPID and USERID go through sqlLiteral. The other five values are
                            // escaped as text, so a null one is stored as the text null.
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

                        // Log 101 is the beat plan since-date that getMLPInfluencer reads for the
                        // next beat key pull.
                        dataBaseHelper.updatemUpdationLog("101", commonUtils.getToDaysDateTime());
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
     * Requests points for the influencer key at updatedInfuencers.get(count) since lastUpdated.
     * Every reply path continues with updateInfluencer at count + 1.
     */
    public void getPointsForBeatPlanLists(ArrayList<String> updatedInfuencers, final int count, String lastUpdated) {
        // count indexes both the batch list and, below, the reply's redemptionPointsList. The date
        // sent is log 106's LASTUPDATED, as passed by updateInfluencer.
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<MLPPoint>(companyDetails.companyApiUrl, this) {

            // The index is resolved at construction.
            final String pkidList = updatedInfuencers.get(count);

            @Override
            public Call<MLPPoint> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                String userToken = userDetails != null ? userDetails.userToken : "";
                ApiInterface apiService = retrofit.create(ApiInterface.class);
                return apiService.getPointsBeatPlanList(userToken, pkidList, lastUpdated);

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
                                    // The reply is applied only when count is below the size of
                                    // redemptionPointsList; the entry at index count then supplies
                                    // the date stamped on log 106. With 3 entries, batches 0 to 2
                                    // are applied and a fourth batch is not.
                                    if (count != mlpPoints.mlp_pts.redemptionPointsList.size() && count < mlpPoints.mlp_pts.redemptionPointsList.size()) {
                                        if (mlpPoints.mlp_pts.redemptionPointsList.size() == count) {
                                            dataBaseHelper.updatemUpdationLog("106", mlpPoints.mlp_pts.redemptionPointsList.get(count - 1).lASTUPDATEDATE);
                                            dataBaseHelper.updateInfluencer(mlpPoints);
                                            dataBaseHelper.close();
                                            updateInfluencer(updatedInfuencers, count + 1);
                                        } else {
                                            dataBaseHelper.updatemUpdationLog("106", mlpPoints.mlp_pts.redemptionPointsList.get(count).lASTUPDATEDATE);
                                            dataBaseHelper.updateInfluencer(mlpPoints);
                                            dataBaseHelper.close();
                                            updateInfluencer(updatedInfuencers, count + 1);
                                        }

                                    } else {
                                        updateInfluencer(updatedInfuencers, count + 1);
                                    }
                                } else {
                                    updateInfluencer(updatedInfuencers, count + 1);
                                }
                            } else {
                                updateInfluencer(updatedInfuencers, count + 1);
                            }
                        } else {
                            updateInfluencer(updatedInfuencers, count + 1);
                        }
                    } else {
                        updateInfluencer(updatedInfuencers, count + 1);
                    }
                    // These lines run after the next request has been queued. With 4 batches the
                    // bar shows 25, 50, 75 and 100.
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
     * Posts all the passbook entries in one request, whatever count is. A positive result stamps
     * every entry's influencer through updateMlpPassbook and ends the passbook chain. Any other
     * reply advances count by one, and the dispatcher posts the full list again.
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
                // The inner class needs an enclosing instance, which is why new is qualified with
                // beatPlanPostData.
                beatPlanPostData.mlpPostData = beatPlanPostData.new MLPPostData();
                beatPlanPostData.mlpPostData.saveBeatPlanArrayList = new ArrayList<>();

                // The given list replaces the new empty one, so the body carries every entry.
                beatPlanPostData.mlpPostData.saveBeatPlanArrayList = saveBeatPlan;

                Gson gson = new Gson();
                String json = gson.toJson(beatPlanPostData);
                Log.e(TAG, "passbook json: " + json);

                RequestBody postBody = null;

                try {
                    // The JSON is re-parsed through JSONObject before sending. On a JSONException
                    // the body stays null and the request still goes out.
                    postBody = RequestBody.create(MediaType.parse
                                    ("application/json;charset=utf-8"),
                            new JSONObject(json).toString());

                    apiService = retrofit.create(ApiInterface.class);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                // The "I" flag and the content type are passed as arguments of the request.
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
                        if (updateResponseApproveReject.result > 0) {
                            // isLoaded becomes true only at the last index, so it is set exactly
                            // when the list has at least one entry.
                            boolean isLoaded = false;
                            for (int i = 0; i < saveBeatPlan.size(); i++) {

                                dataBaseHelper.updateMlpPassbook(saveBeatPlan.get(i).iNFLUENCERID, updatedTime);
                                dataBaseHelper.close();
                                if (i == saveBeatPlan.size() - 1) {
                                    isLoaded = true;
                                }
                            }
                            if (isLoaded) {
                                // Passing the size makes gerMLpPassbookPost end at once, because
                                // saveBeatPlans is the same list that was posted.
                                gerMLpPassbookPost(saveBeatPlans, saveBeatPlan.size());
                            }


                        } else {
                            // Each rejected reply adds one to count, so 3 entries are posted as a
                            // whole up to three times before the chain moves on to
                            // GetMLPRedeemPoint.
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

    /**
     * Posts the redemption request at index count. A 200 reply with a body stamps that
     * influencer's request with today's date. Every reply that does not throw then moves on to the
     * next index.
     */
    public void postRedemptionRequest(ArrayList<RedemptionRequest> redemptionRequest, int count) {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<UpdateResponseApproveReject>(companyDetails.companyApiUrl,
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
                // Only the entry at index count is serialised and sent.
                String json = gson.toJson(redemptionRequest.get(count));
                Log.e("test", json);
                RequestBody body = null;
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
                    if (response.body() != null) {
                        if (response.code() == 200) {
                            Log.e("Rdemption GetReocrdsUrl", call.request().url().toString());
                            // Marked by influencer id with today's date.
                            dataBaseHelper.updateRedemptionRequest(redemptionRequest.get(count).iNFLUENCERID, commonUtils.getToDaysDate());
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
                    if (!SyncActivity.this.isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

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
     * Posts the enrolled influencer at index count. A positive result marks it with the current
     * date-time and status "1", a result of -101 marks it with "-101", and any other reply leaves
     * it unmarked; each case moves on to the next index. The token is null rather than empty when
     * no user is stored.
     */
    public void postInfluncerLists(ArrayList<InfluencerPostDataNew> enrolledInfluencers, int count) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<InfluencerAdded>(companyDetails.companyApiUrl,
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
                String json = gson.toJson(enrolledInfluencers.get(count));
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
                    if (response.code() == 200 && response.body().result > 0) {
                        influencerAdded = response.body();
                        if (influencerAdded != null) {
                            // The local row is found through data.id. An entry without data is not
                            // marked, but it still counts as done.
                            if (enrolledInfluencers.get(count).data != null)
                                dataBaseHelper.updateEndrolledInfulncer(enrolledInfluencers.get(count).data.id, commonUtils.getToDaysDateTime(), "1");
                            dataBaseHelper.close();
                            gerEndrollInfulencerPost(enrolledInfluencers, count + 1);

                        } else {

                            gerEndrollInfulencerPost(enrolledInfluencers, count + 1);
                        }
                    } else if (response.code() == 200 && response.body().result == -101) {
                        influencerAdded = response.body();
                        if (influencerAdded != null) {
                            if (enrolledInfluencers.get(count).data != null)
                                dataBaseHelper.updateEndrolledInfulncer(enrolledInfluencers.get(count).data.id, commonUtils.getToDaysDateTime(), "-101");
                            dataBaseHelper.close();
                            gerEndrollInfulencerPost(enrolledInfluencers, count + 1);

                        } else {

                            gerEndrollInfulencerPost(enrolledInfluencers, count + 1);
                        }
                    } else {

                        gerEndrollInfulencerPost(enrolledInfluencers, count + 1);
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
     * Posts the delivery confirmation at index count. A positive result calls
     * deleteMLPDeliveryConfirm with its ACHIEVEID and the current date-time; every other reply
     * moves on without that call.
     */
    public void postMlpDeliveryConfirm(ArrayList<DeliveryConfirm> deliveryConfirms, int count) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<InfluencerAdded>(companyDetails.companyApiUrl,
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
                    // When the body is null the chain moves on to the next confirmation without
                    // marking this one.
                    if (response.body() != null) {
                        if (response.code() == 200 && response.body().result > 0) {
                            Log.e(TAG, "setResponse: delivery success");
                            deliveryConfirm = response.body();
                            if (deliveryConfirm != null) {
                                dataBaseHelper.deleteMLPDeliveryConfirm(deliveryConfirms.get(count).aCHIEVEID, commonUtils.getToDaysDateTime());
                                dataBaseHelper.close();
                                gerMlpDeliveryConfirmPost(deliveryConfirms, count + 1);

                            } else {

                                gerMlpDeliveryConfirmPost(deliveryConfirms, count + 1);
                            }
                        } else {

                            gerMlpDeliveryConfirmPost(deliveryConfirms, count + 1);
                        }
                    } else {
                        gerMlpDeliveryConfirmPost(deliveryConfirms, count + 1);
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
     * Posts the tracking point at index count with the "I" flag. A positive result stamps it
     * through updateTrackingLocation with the current date-time, keyed by influencer id.
     */
    public void postTrackingData(ArrayList<TrackLocationModel> trackLocationModels, int count) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<InfluencerAdded>(companyDetails.companyApiUrl, SyncActivity.this) {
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
                    // When the body is null the chain moves on to the next location without
                    // marking this one.
                    if (response.body() != null) {
                        if (response.code() == 200 && response.body().result > 0) {
                            trackResult = response.body();
                            if (trackResult != null) {
                                dataBaseHelper.updateTrackingLocation(trackLocationModels.get(count).iNFLUENCERID, commonUtils.getCurrentDateTime());
                                dataBaseHelper.close();
                                postTrackingLocation(trackLocationModels, count + 1);

                            } else {

                                postTrackingLocation(trackLocationModels, count + 1);
                            }
                        } else {

                            postTrackingLocation(trackLocationModels, count + 1);
                        }
                    } else {
                        postTrackingLocation(trackLocationModels, count + 1);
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
     * Click handler of the sync button. Automatic network time must be on; otherwise the date
     * settings alert is shown and nothing starts. The stored token expiry is then compared with
     * now, and an expired token resets the database, logs out and closes the screen. With a valid
     * token and a connection, it shows the spinner, locks the button and starts getDeliveryConfirm
     * with log 100's date.
     */
    public void syncStart(View view) {
        try {
            if (android.provider.Settings.Global.getInt(
                    getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing())
                    CommonUtils.showDateSettingsAlert(this);
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentTime = dateFormat.format(new Date());
                Log.e(TAG, "onResume: current date: " + currentTime);
                String time = CommonUtils.getTokenExpireTime(this);
                // The stored expiry has a T between the date and the time. Replacing it gives the
                // space-separated form that the yyyy-MM-dd HH:mm:ss pattern parses.
                String getUserTime = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + getUserTime);

                try {
                    Date date1 = dateFormat.parse(getUserTime);

                    Date date2 = dateFormat.parse(currentTime);

                    // token expired: wipe local data and log out
                    if (date1.compareTo(date2) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager sessionManager = new SessionManager(this);
                        sessionManager.logoutUser();
                        Toast.makeText(SyncActivity.this, getString(R.string.str_session_expire_msg), Toast.LENGTH_LONG).show();
                        finish();

                    } else {
                        Log.e(TAG, "onSyncStart: token not expired");

                        // Without a connection only a short toast appears, and the button stays
                        // enabled.
                        if (Connectivity.isConnected(this)) {
                            if (!isFinishing())
                                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                        .setLabel("Please wait")
                                        .setCancellable(false)
                                        .setMaxProgress(100)
                                        .show();

                            btnSyncData.setEnabled(false);
                            btnSyncData.setBackgroundColor(getResources().getColor(R.color.gray));
                            // After one second the beat plan bar shows 10 percent, the first
                            // visible progress while the delivery request runs.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar_beatPlantList.setProgress(10);
                                    beatPlantListCount.setText("10" + "%");
                                }
                            }, 1000);
                            mUpdationLogModels = new ArrayList<>();
                            // Log 100 is the delivery confirmation since-date, which
                            // getDeliveryConfirm advances.
                            mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("100");
                            UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
                            // userId and userName are read directly, so stored user details are
                            // required here.
                            Answers.getInstance().logCustom(new CustomEvent("Sync Start")
                                    .putCustomAttribute("UserId", Integer.valueOf(userDetails.userId))
                                    .putCustomAttribute("userName", userDetails.userName));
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


    /**
     * Dismisses a spinner that is still showing when the screen is destroyed during a sync.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hud != null && hud.isShowing()) hud.dismiss();
    }


    /**
     * Second half of the chain: the generic table logs, starting with the first entry of
     * get_mUpdationLogs. It is reached from the tracking posts, or directly after the delivery
     * confirmations in the com.velsania.beat package.
     */
    public void syncWebCall() {
        tableList(dataBaseHelper.get_mUpdationLogs(), 0);
    }

    /**
     * Dispatcher for the table logs. When count reaches the list size it starts the SLEDGER pages;
     * otherwise it advances the logs bar and calls getRecord for entry count. With 10 entries,
     * entry 4 shows 5 * 100 / 10 = 50. When the device is offline the chain ends with the network
     * alert.
     */
    public void tableList(ArrayList<mUpdationLogModel> tempList, int count) {
        if (tempList.size() == count) {
            CallSledgerLOOP();
        } else {
            if (Connectivity.isConnected(this)) {
                progressBar_logs.setProgress(((count + 1) * 100) / tempList.size());
                logsCount.setText(((count + 1) * 100) / tempList.size() + "%");
                getRecord(tempList, count);
            } else {
                showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * Dispatcher for SLEDGER pages. Past the last page it starts the location paging; otherwise,
     * when online, it fetches page count.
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
     * Dispatcher for location pages. Past the last one, the ledger item paging starts.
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

    /**
     * Dispatcher for ledger item pages. Past the last one, the other bar shows stage 1 of 4 and
     * the characteristic value paging starts.
     */
    public void getIledgerDataList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            showSyncStage(1);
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
     * Dispatcher for characteristic value pages. Stage 2 and the item group paging follow the last
     * page.
     */
    public void getItemCharaDataList(ArrayList<String> recordList, int pageIndex) {
        if (recordList.size() == pageIndex) {
            showSyncStage(2);
            CallItemGroupRecordsLOOP();
        } else {
            if (Connectivity.isConnected(this)) {
                getItemCharaList(recordList, pageIndex);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * Dispatcher for item group pages. Stage 3 and the GRPCHARA paging follow the last page.
     */
    public void ItemDataList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            showSyncStage(3);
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
     * Fetches notifications since the given log 20 date. A reply that carries details is inserted
     * and log 20 is stamped with the current date-time. Any 200 reply with a body then shows stage
     * 4, which completes the sync; other replies end in the alert.
     */
    public void getMLPNotification(String date) {
        Crashes.message("In GetMLPNotification");
        CompanyDetails details = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<NotificationModel>(details.companyApiUrl, this) {
            @Override
            public Call<NotificationModel> callWebService(Object... params) {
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
                        NotificationModel model = response.body();
                        // Each level is checked, so a reply without details still completes the
                        // sync, just without writing anything.
                        if (model != null && model.notificationModel != null && model.notificationModel.details != null) {
                            if (dataBaseHelper.insertNotificationData(
                                    model.notificationModel.details) > 0) {
                                Log.e(TAG, "setResponse: notification inserted");
                            }
                            dataBaseHelper.updatemUpdationLog("20", commonUtils.getToDaysDateTime());
                        }
                        showSyncStage(4);

                    } else {
                        // Unlike most steps, a non-200 reply here ends the sync through the alert,
                        // which shows the status code.
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Response code Please check network connectivity: " + response.code(), true, String.valueOf(response.code()), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isFinishing()) {
                        Crashes.message("getMLPNotification");
                    }
                    // Reported here and again inside showSyncErrorAlert, which also receives the
                    // exception.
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
     * Dispatcher for GRPCHARA pages and the branch point after the master data. Past the last page
     * the spinner is dismissed. With LeadActivity "1" the lead steps start with getMasterData.
     * Otherwise the notification fetch runs with log 20's date, or stage 4 is shown at once when
     * log 20 is missing. Without a stored configuration nothing further runs.
     */
    public void GrpCharDataList(ArrayList<String> pkid, int recordCount) {
        if (pkid.size() == recordCount) {
            // The steps that follow report their progress only through the bars.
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
                        getMLPNotification(mUpdationLogModels.get(0).LASTUPDATED);
                    } else {
                        showSyncStage(4);
                    }
                }
            }
        } else {
            if (Connectivity.isConnected(this)) {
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

    /**
     * Item batch page dispatcher. After the last page, the item point paging starts.
     */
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

    /**
     * Item point page dispatcher. After the last page, the reward catalog paging starts.
     */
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

    /**
     * Reward page dispatcher. After the last page, the MLP item paging starts.
     */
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
     * MLP item page dispatcher. After the last page, the influencer paging starts.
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

    /**
     * Influencer page dispatcher. After the last page, the beat plan paging starts.
     */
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
     * Beat plan page dispatcher and the end of the loyalty downloads. After the last page, the
     * queued redemption requests are loaded and posted from index 0.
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

    /**
     * Redemption dispatcher. After the last request, the passbook entries are loaded with a new
     * helper, kept in saveBeatPlans, and posted starting at index 0.
     */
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

    /**
     * Passbook dispatcher. Once count reaches the size, which a successful post forces at once,
     * the points stage begins.
     */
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

    /**
     * Sets up the points stage. Influencers in mINFLUENCER are counted and their ids collected in
     * batches through getInfIdRecords, with null batches dropped. It loads log 106 into
     * mUpdationLogModels for updateInfluencer, clears log 2 to an empty string, and then starts
     * the batch requests at index 0.
     */
    public void GetMLPRedeemPoint() {

        // batch size for fetching influencer ids depends on the total record count
        redeemCount = dataBaseHelper.getRedeemRecordsCount("mINFLUENCER");
        if (redeemCount > 0 && redeemCount < 100) {
            redeemNoOfCount = redeemCount;
        } else if (redeemCount > 0 && redeemCount < 1000) {
            redeemNoOfCount = For1000;
        } else if (redeemCount > 1000 && redeemCount < 10000) {
            redeemNoOfCount = For10000;
        } else if (redeemCount > 10000 && redeemCount < 100000) {
            redeemNoOfCount = For100000;
        }

        // For example, 250 influencers give batches of 100, 2 becomes 3, and batch offsets 0 to 3
        // are tried. 60 influencers give a batch size of 60 and offsets 0 to 2.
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
            mUpdationLogModels = new ArrayList<>();
            mUpdationLogModels = dataBaseHelper.get_mUpdationLogsById("106");
            // Log 2 is emptied here, after the influencer pages have stamped it.
            dataBaseHelper.updatemUpdationLog("2", "");
            updateInfluencer(pkid, 0);
        }
    }

    /**
     * Points dispatcher. Each batch uses log 106's date from mUpdationLogModels, which must still
     * hold what GetMLPRedeemPoint loaded. After the last batch, the enrolled influencers are
     * loaded and posted from index 0.
     */
    public void updateInfluencer(ArrayList<String> records, int recordCount) {
        if (records.size() == recordCount) {
            InfluencerPostData = new ArrayList<>();
            InfluencerPostData = new DataBaseHelper(this).getInfulencerListData();
            gerEndrollInfulencerPost(InfluencerPostData, 0);
        } else {
            if (Connectivity.isConnected(this)) {
                getPointsForBeatPlanLists(records, recordCount, mUpdationLogModels.get(0).LASTUPDATED);
            } else {
                showSyncErrorAlert(this, "Network", "Please check network connectivity", true, "", null);
            }
        }
    }

    /**
     * Enrolment dispatcher. After the last post, the delivery confirmations are loaded and posted
     * from index 0.
     */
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
        // The tracking points are loaded even when the package name means they will not be posted.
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

    /**
     * Tracking dispatcher. After the last post, the table log stages start through syncWebCall.
     */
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
     * Reports the completed sync to Answers and shows a non-cancelable dialog. OK marks the app as
     * synced, reads the installed versionName and starts the store version check; a missing
     * package name is only printed. User details are read directly, so they must be stored.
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
                            CommonUtils.setIsSync(SyncActivity.this, true);
                            try {
                                currentVersion = getPackageManager()
                                        .getPackageInfo(getPackageName(), 0).versionName;

                                new GetVersionCode().execute();
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });

            alert.show();

        }
    }

    /**
     * Handles the return from the store page, which the Update button opens with request code 100.
     * With RESULT_OK and equal versions, MainActivity restarts as a new task and this screen
     * closes. Any other request code with RESULT_OK rechecks the store while the installed version
     * is lower, for example 1.4 against 1.5.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: update: ");
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {

                Log.e(TAG, "onActivityResult: update result ok: ");
                // Compared as Float, so 1.5 and 1.50 both parse to 1.5 and count as equal.
                if (Float.valueOf(currentVersion).equals(Float.valueOf(newVersion))) {
                    Intent i = new Intent(this, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                }
            } else {
                if (Float.valueOf(currentVersion) < Float.valueOf(newVersion)) {
                    Log.e(TAG, "onActivityResult: update result ok not update: ");
                    new GetVersionCode().execute();
                }
            }
        }
    }


    /**
     * Shows stage progress out of four on the other bar: 1 gives 25, 2 gives 50, 3 gives 75. Stage
     * 4 gives 100, dismisses the spinner and shows the completion dialog.
     */
    public void showSyncStage(int progress) {

        progressBar_other.setProgress(progress * 100 / (4));
        otherCount.setText(((progress * 100) / (4)) + "%");
        if (progress == 4) {
            if (!isFinishing()) {
                hud.dismiss();
            }
            showAlertDialogSync(SyncActivity.this);
        }

    }

    /**
     * First lead step. The CRM masters are replaced when the reply carries a list: existing rows
     * are deleted first when their count is above zero, and then the new list is inserted.
     * Whatever the reply, an online device continues with the assigned users.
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
                        CRMMastersModel crmMastersModel = response.body();
                        if (crmMastersModel != null && crmMastersModel.crmMaster != null && crmMastersModel.crmMaster.crmMasterDataList != null) {
                            if (dataBaseHelper.getMasterDataCount() > 0) {
                                Log.e(TAG, "setResponse: delete master data first");
                                dataBaseHelper.deleteMasterTableData("mCRM_MASTERS");
                            }
                            if (dataBaseHelper.addCRMMastersData(crmMastersModel.crmMaster.crmMasterDataList) > 0) {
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

    /**
     * Pulls the lead log since the date saved by CommonUtils. A positive insert count saves now as
     * the new last-update time and fetches details for the lead ids stored in the database. A
     * missing body or a non-200 reply skips ahead: user type 9 deletes removed leads first, while
     * any other type, or no stored user, goes straight to the task list.
     */
    public void getLeadLogData() {

        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        (new RetroFitWebServiceCaller<ListResponse<LeadLog>>(companyDetails.companyApiUrl, SyncActivity.this) {

            @Override
            public Call<ListResponse<LeadLog>> callWebService(Object... urlpoints) {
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

                // This date is kept by CommonUtils, not in the update log table.
                String last_update_datetime = CommonUtils.getLastUpdateDate(SyncActivity.this);

                return apiInterface.GetSyncLeadLogDetails( userToken,  String.valueOf(userId), (last_update_datetime));
            }

            @Override
            protected void setResponse(Call<ListResponse<LeadLog>> call, Response<ListResponse<LeadLog>> result) {
                Log.e(TAG, "setSuccessResponse: url: " + call.request().url());

                RetroAppActivity.userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                int userTypeForCheck = -1;
                if (RetroAppActivity.userDetails != null) {
                    userTypeForCheck = RetroAppActivity.userDetails.userTypeId;
                }
                try {

                    if (result.code() == 200) {
                        ListResponse<LeadLog> response = result.body();

                        if (response != null) {
                            if (dataBaseHelper.insertLeadLogData(response) > 0) {
                                // Saved as the current device time, in the same pattern as the
                                // expiry check.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String reportDate = dateFormat.format(new Date());
                                Log.e(TAG, "setResponse: CURRENT TIME::" + reportDate);
                                CommonUtils.saveLastUpdateDate(SyncActivity.this, reportDate);
                                String leadIDList = dataBaseHelper.getLeadIdList();
                                if (Connectivity.isConnected(SyncActivity.this)) {
                                    getLeadDetails(leadIDList);
                                } else {
                                    showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
                                }
                            }
                        }else {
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
                    ex.printStackTrace();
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
     * Fetches details for the comma list of lead ids and adds each lead locally, moving the other
     * bar as it goes. It then takes the same user type 9 branch as getLeadLogData.
     */
    public void getLeadDetails(String strLeadId) {

        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        (new RetroFitWebServiceCaller<LeadRootModelOffline>(companyDetails.companyApiUrl, SyncActivity.this) {
            @Override
            public Call<LeadRootModelOffline> callWebService(Object[] params) {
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
                                leadList = leadRootModelOffline.leadRoot.leadDetailsModelList;
                                Log.e(TAG, "setSuccessResponse: leadList Size: "+leadList.size());
                                if(leadList.size() > 0) {
                                    for (int a = 0; a < leadList.size(); a++) {
                                        contactId = 0;
                                        LeadDetailsModelOffline lead = leadList.get(a);
                                        contactId = dataBaseHelper.addLeadDetails(lead);

                                        // Shows the share done before each lead, so with 4 leads
                                        // the bar reads 0, 25, 50 and 75.
                                        progressBar_other.setProgress(((a * 100) / leadList.size()));
                                        otherCount.setText(((a * 100) / leadList.size()) + "%");
                                    }
                                    if(contactId > 0) {
                                        Log.e(TAG, "setResponse: successfully inserted" );
                                    }

                                }

                            }
                        }
                    }
                    // Runs for every reply that does not throw, whether or not anything was
                    // stored.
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
     * Fetches the users that leads can be assigned to and inserts them when the list is not empty.
     * Any reply that does not throw then continues with the customer types when the device is
     * online.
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
                        long lastRowId = 0;
                        if (assignUserModel.CRMUSERLIST != null) {
                            if (assignUserModel.CRMUSERLIST.crmuserList != null) {
                                assignToUserList = assignUserModel.CRMUSERLIST.crmuserList;
                                if (assignToUserList.size() > 0) {
                                    lastRowId = dataBaseHelper.insertAssignToUser(assignToUserList);
                                    if (lastRowId > 0) {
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
     * Fetches the customer types and inserts them when present. It then checks the offline leads
     * in db: any pending lead goes up through postLeadDeatils first, otherwise the lead log pull
     * starts.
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
                        long lastRowId = 0;
                        if (customerTypeModel.customerTypeRoot != null) {
                            if (customerTypeModel.customerTypeRoot.list != null) {
                                lastRowId = dataBaseHelper.insertCustomerType(customerTypeModel.customerTypeRoot.list);
                                if (lastRowId > 0) {
                                    Log.e(TAG, "setResponse: customertype inserted" );
                                }

                            }
                        }
                    }
                    // pending offline leads are uploaded before pulling the lead log
                    LeadRootModelOffline leadRootModelOfflineNew = new LeadRootModelOffline();
                    leadRootModelOfflineNew.leadRoot = leadRootModelOfflineNew.new LeadRoot();
                    leadRootModelOfflineNew.leadRoot.leadDetailsModelList = new ArrayList<>();
                    leadRootModelOfflineNew.leadRoot.leadDetailsModelList = db.getLeadDetailsList();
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

    /**
     * Last lead step. It sets the other bar to 100, fetches the lead tasks and inserts each one
     * with insertLeadActivityDetails while moving the lead bar, then calls deleteOldTask and shows
     * completion. Any 200 reply ends in displaySyncComplete, with or without tasks; other codes
     * stop without a dialog.
     */
    public void getLeadTaskList() {
        progressBar_other.setProgress(100);
        otherCount.setText("100%");
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<LeadRootModelOffline>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {
            @Override
            protected void atDeviceOffline() {

            }

            @Override
            public Call<LeadRootModelOffline> callWebService(Object... params) {


                String userToken = null;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);

                if (userDetails != null) {
                    userToken = userDetails.userToken;

                }
                ApiInterface apiInterface = this.retrofit.create(ApiInterface.class);
                return apiInterface.GetLeadTasks(userToken,"0");
            }

            @Override
            protected void setResponse(Call<LeadRootModelOffline>
                                               call, Response<LeadRootModelOffline> response) {
                Log.e(TAG, "Lead task list setSuccessResponse: url: " + call.request().url());
                userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                int userTypeId = 0;
                if (userDetails != null) {
                    userTypeId = userDetails.userTypeId;
                }

                try {

                    if (response.code() == 200) {
                        LeadRootModelOffline responseObj = response.body();
                        if (responseObj != null) {
                            List<LeadDetailsModelOffline> leadDetailsList = new ArrayList<>();
                            if (responseObj.leadRoot != null) {
                                leadDetailsList = responseObj.leadRoot.leadDetailsModelList;

                                if (leadDetailsList != null) {
                                    if (leadDetailsList.size() > 0) {
                                        for (int i = 0; i < leadDetailsList.size(); i++) {
                                            LeadDetailsModelOffline leadDetailsModelOffline = leadDetailsList.get(i);
                                            dataBaseHelper.insertLeadActivityDetails(leadDetailsModelOffline);
                                            // With 5 tasks the bar reads 0, 20, 40, 60 and 80, and
                                            // then 100 after the loop.
                                            progressBar_lead.setProgress(i * 100 / leadDetailsList.size());
                                            leadListCount.setText("" + i * 100 / leadDetailsList.size() + "%");
                                        }
                                        dataBaseHelper.deleteOldTask();
                                        progressBar_lead.setProgress(100);
                                        leadListCount.setText("100%");

                                        displaySyncComplete();
                                    } else {
                                        displaySyncComplete();
                                    }
                                } else {
                                    displaySyncComplete();
                                }
                            }else {
                                displaySyncComplete();
                            }
                        } else {
                            displaySyncComplete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<LeadRootModelOffline>
                                                  call, Throwable e) {
                Log.e(TAG, "onNetworkError: " + e.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<LeadRootModelOffline>
                                             call, Throwable e) {
                Log.e(TAG, "onNetworkError: " + e.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }
        }.callRetrofitWebService();
    }

    /**
     * Completion for the lead path: dismisses the spinner when the screen is still showing and
     * shows the success dialog.
     */
    private void displaySyncComplete(){
        if (!isFinishing())
            hud.dismiss();
        showAlertDialogSync(SyncActivity.this);
    }

    /**
     * For user type 9. It fetches the ids of leads to remove and passes them to
     * deleteRemainingLead joined by commas, so 5, 9 and 12 become 5,9,12. Any reply that does not
     * throw then continues with the task list.
     */
    public void deleteLeadIDCall(){
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<LeadIdToDeleteModel>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {
            @Override
            protected void atDeviceOffline() {

            }

            @Override
            public Call<LeadIdToDeleteModel> callWebService(Object... params) {


                String userToken = null;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                if (userDetails != null) {
                    userToken = userDetails.userToken;
                }
                ApiInterface apiInterface = this.retrofit.create(ApiInterface.class);
                return apiInterface.getLeadIDListToDelete(userToken,"0");
            }

            @Override
            protected void setResponse(Call<LeadIdToDeleteModel>
                                               call, Response<LeadIdToDeleteModel> response) {
                Log.e(TAG, "Lead task list setSuccessResponse: url: " + call.request().url());

                try {

                    if (response.code() == 200) {
                        LeadIdToDeleteModel responseObj = response.body();

                        if (responseObj != null) {
                            if (responseObj.leadIDList != null) {
                                List<LeadIdToDeleteModel.LeadID> leadIDList = responseObj.leadIDList;

                                if (leadIDList.size() > 0) {
                                    // delete the local leads whose ids the server returned
                                    StringBuilder idsStrBuilder = new StringBuilder();
                                    for (int i = 0; i < leadIDList.size(); i++) {
                                        idsStrBuilder.append(leadIDList.get(i).leadID);
                                        // A comma goes only between ids, never after the last one.
                                        if(i<leadIDList.size()-1){
                                            idsStrBuilder.append(",");
                                        }
                                    }
                                    String idsStr = idsStrBuilder.toString();
                                    Log.e(TAG, "setResponse: ids string: "+idsStr );
                                    dataBaseHelper.deleteRemainingLead(idsStr);
                                }
                            }
                        }
                    }

                    getLeadTaskList();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }

            }

            @Override
            protected void onNetworkError(Call<LeadIdToDeleteModel>
                                                  call, Throwable e) {
                Log.e(TAG, "onNetworkError: " + e.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<LeadIdToDeleteModel>
                                             call, Throwable e) {
                Log.e(TAG, "onNetworkError: " + e.getMessage());
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }
        }.callRetrofitWebService();
    }

    /**
     * Uploads every offline lead from db in one JSON body. A 200 reply with a body calls
     * deleteLeadId on db and continues with the lead log pull. Any other reply ends in the network
     * alert with the status code.
     */
    public void postLeadDeatils() {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(SyncActivity.this);

        new RetroFitWebServiceCaller<UpdateResponseApproveReject>(companyDetailsSharedPref.companyApiUrl, SyncActivity.this) {

            @Override

            protected void atDeviceOffline() {
            }

            @Override
            public Call<UpdateResponseApproveReject> callWebService(Object... params) {
                String userToken = "";
                ApiInterface apiInterface;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                if (userDetails != null) {
                    userToken = userDetails.userToken;

                }
                apiInterface = this.retrofit.create(ApiInterface.class);
                LeadRootModelOffline leadRootModelOffline = new LeadRootModelOffline();
                leadRootModelOffline.leadRoot = leadRootModelOffline.new LeadRoot();

                leadRootModelOffline.leadRoot.leadDetailsModelList = new ArrayList<>();
                // The list is read again here rather than passed in from getCustomerTypeList.
                leadRootModelOffline.leadRoot.leadDetailsModelList = db.getLeadDetailsList();
                String leadJson = gson.toJson(leadRootModelOffline);
                Log.e(TAG, "lead json: " + leadJson);
                RequestBody body = null;
                try {
                    // A JSONException leaves the body null; the request is still sent.
                    body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(leadJson).toString());
                    apiInterface = this.retrofit.create(ApiInterface.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return apiInterface.postLeadDetailsData("application/json",userToken,body);
            }

            @Override
            protected void setResponse(Call<UpdateResponseApproveReject>
                                               call, Response<UpdateResponseApproveReject> response) {
                userDetails = CommonUtils.getUserDetailsSharedPref(SyncActivity.this);
                int userTypeId = 0;
                if (userDetails != null) {
                    userTypeId = userDetails.userTypeId;
                }

                try {

                    if (response.body() != null && response.code() == 200) {
                        Log.e(TAG, "setResponse lead post successfully: ");
                        Log.e("GetReocrdsUrl", call.request().url().toString());
                        db.deleteLeadId();
                        if (Connectivity.isConnected(SyncActivity.this))
                            getLeadLogData();
                        else
                            showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, "", null);
                    } else {
                        showSyncErrorAlert(SyncActivity.this, "Network", "Please check network connectivity", true, String.valueOf(response.code()), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isFinishing())
                        showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
                }
            }

            @Override
            protected void onNetworkError(Call<UpdateResponseApproveReject>
                                                  call, Throwable e) {
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }

            @Override
            protected void onTimeout(Call<UpdateResponseApproveReject>
                                             call, Throwable e) {
                if (!isFinishing())
                    showSyncErrorAlert(SyncActivity.this, "Sync", "Please try again later..", true, e.getMessage(), e);
            }
        }.callRetrofitWebService();
    }


    /**
     * RetroAppActivity's request hook. It returns null here, because each step builds its call in
     * its own caller.
     */
    @Override
    public Call callWebService(Object... params) {
        return null;
    }

    /**
     * Empty. Errors are handled in the per-step callbacks.
     */
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    /**
     * Empty. Replies are handled in the per-step callbacks.
     */
    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo model) {

    }

    /**
     * Repeats the checks from syncStart on every resume. Automatic time must be on, and an expired
     * token resets the database, logs out through the session and closes the screen. A valid token
     * changes nothing.
     */
    @Override
    protected void  onResume() {
        super.onResume();
        try {
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing())
                    CommonUtils.showDateSettingsAlert(SyncActivity.this);
            }  else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                String strDate = sdf.format(date);
                Log.e(TAG, "onResume: current date: " + strDate);
                String time = CommonUtils.getTokenExpireTime(SyncActivity.this);
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);
                try {
                    Date curDate = sdf.parse(time);
                    Date parseDate = sdf.parse(strDate);
                    // compareTo below 0 means the expiry is strictly earlier than now; an expiry
                    // equal to now counts as valid.
                    if (curDate.compareTo(parseDate) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dbHelper = new DataBaseHelper(SyncActivity.this);
                        dbHelper.reset();
                        dbHelper.close();
                        session.logoutUser();
                        Toast.makeText(SyncActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Reads the published version from the Play Store page and compares it with the installed one
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        /**
         * Runs off the main thread. It loads the store details page for this package, taking the
         * base from the STORE_URL_SETTING system property with the public store as the default. It
         * returns the text found beside a Current Version label, or null when the page cannot be
         * read or has no such label.
         */
        @Override
        protected String doInBackground(Void... voids) {

            newVersion = null;
            try {
                // Waits up to 30 seconds and sends a desktop browser user agent and a referrer.
                Document document = Jsoup.connect(System.getProperty(STORE_URL_SETTING, "https://play.google.com/") + "store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                if (document != null) {
                    Elements versionLabels = document.getElementsContainingOwnText("Current Version");
                    // Every sibling of every matching element overwrites newVersion, so the last
                    // sibling of the last match wins.
                    for (Element v : versionLabels) {
                        if (v.siblingElements() != null) {
                            Elements siblings = v.siblingElements();
                            for (Element el : siblings) {
                                newVersion = el.text();
                            }
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return newVersion;
        }

        /**
         * An empty or missing version does nothing and the screen stays. A higher store version,
         * compared as Float, shows an update dialog; an equal or lower one opens MainActivity as a
         * fresh task and closes this screen.
         */
        @Override
        protected void onPostExecute(final String onlineVersion) {
            super.onPostExecute(onlineVersion);
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                Log.e(TAG, "onPostExecute: online version: " + onlineVersion);
                Log.e(TAG, "onPostExecute: current version: " + currentVersion);
                // For example, installed 1.4 against store 1.5 shows the dialog, while 1.5 against
                // 1.5 goes to MainActivity.
                if (Float.valueOf(currentVersion) < Float.valueOf(onlineVersion)) {
                    if (!isFinishing()) {
                        new AlertDialog.Builder(SyncActivity.this)
                                .setIcon(getResources().getDrawable(R.mipmap.icon))
                                .setTitle("New version available")
                                .setMessage("Please update " + getResources().getString(R.string.app_name) + " app to new version to continue")
                                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Stored so that onActivityResult compares against the
                                        // version that was offered.
                                        newVersion = onlineVersion;
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en"));
                                        // Request code 100 is the one that onActivityResult
                                        // checks.
                                        startActivityForResult(browserIntent, 100);
                                    }
                                }).show();
                    }
                } else {
                    Intent mainactivity = new Intent(SyncActivity.this, MainActivity.class);
                    mainactivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainactivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mainactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainactivity);
                    finish();
                }
            }
        }
    }
}
