/*
 * Shows one influencer's details from the launching Intent and lets the user record entries for
 * that influencer in the local database. An entry is either an item code with batch code and
 * quantity, worth that item's points, or a single visit-type record such as "No Points". Entries
 * are listed through KickDrillRecycleViewAdapter, with this activity binding each SaveBeatPlan row
 * as its RecycleViewMaker. Confirming pending rows shows a per-code summary, stores the current
 * GPS fix through FusedTracker and marks the rows confirmed. pointFlag decides which kind of entry
 * the dialog's OK button saves, and dateCount with the static dateValue carry date-grouping state
 * from one row bind to the next. onResume checks token expiry, resetting the database and logging
 * out once it has passed, and otherwise reloads the list.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.kickdrill.KickDrillActivity;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.ItemSearchAdapter;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.BeatplanVisitDay;
import com.velsania.app.beat.models.ItemCode;
import com.velsania.app.beat.models.MlpItems;
import com.velsania.app.beat.models.SaveBeatPlan;
import com.velsania.app.beat.models.SaveBeatPlanSummaryItems;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.viewholder.MlpTableInfluencerDetailViewHolder;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own row binder: passing this activity to addRecycleViewMaker makes
 * KickDrillRecycleViewAdapter use getItemViewType, onCreateViewHolder and onBindViewHolder below
 * for every SaveBeatPlan row it shows.
 */
public class InfluencerDataDetailActivity extends KickDrillActivity implements RecycleViewMaker<MlpTableInfluencerDetailViewHolder, SaveBeatPlan>, View.OnClickListener {
    private static final String TAG = "InfluencerDataDetailAct";
    public static final String TAG_FRAGMENT = "TAG_FRAGMENT";
    RecyclerView recycleTableViewForDetail;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    TextView tvAcountNo, tvName, tvgarage, txtLocation, txtAddress, mobileno, txtVisitDate, txtTotalAmount, txt_lock_points, ptEarn, ptRedump, txtTitle,
            txtRemarkTitle;
    CardView cardView;
    ImageView mobileImgForList;
    LinearLayout layoutMain;
    Button btnStatement, btnRedemptionRequest;
    TextView textViewCPopup;
    FloatingActionButton fabScanCode;
    RelativeLayout rel1, headerLayoutForDetail;
    AutoCompleteTextView editscanCode;
    EditText editBatchCode;
    LinearLayout totalLayout, line1, bottomBarLayout;
    Dialog dialog;
    ActionBar actionBar;

    ImageButton notification, message, chatting, chart;
    /**
     * Filled by ButterKnife.bind in onCreate, which has to run after setContentView so the view
     * with this id exists.
     */
    @BindView(R.id.txtLastDate)
    TextView txtLastDate;
    UserDetails userDetails;
    /**
     * Copied from the shared-preferences user details in onStart and passed to updateTrackLocation
     * whenever rows are confirmed, so the stored location is tied to the logged-in user.
     */
    int userId;
    String value;

    /**
     * Read from the "Influencer" extra in onCreate; its iNFLUENCERID keys nearly every database
     * query and insert on this screen.
     */
    public BeatplanVisitDay beatplanVisitDay;
    /**
     * Reused as a scratch holder for record counts in onCreate, onResume and both save handlers;
     * it is not a stable counter between calls.
     */
    int i = 0;
    /**
     * Taken from the "flag" extra and only forwarded unchanged to RedemptionRequestListActivity.
     */
    String flag;

    /**
     * Holds the rows returned by getMlpItems for the typed code; only its first element supplies
     * item id, points and MLP item id for a new entry.
     */
    ArrayList<MlpItems> mlpItemsArrayList = new ArrayList<>();
    boolean updateflag = false;
    /**
     * Labels from R.array.VisitType_array, loaded when No Points is tapped; buttonOK maps the
     * chosen label to the stored visit-type value "1", "2" or "3".
     */
    String[] visitTypeLabels;
    /**
     * itemCodes feeds the autocomplete adapter of the code field; items is later reused for the
     * visit-type labels shown by the spinner dialog.
     */
    ArrayList<ItemCode> itemCodes;
    ArrayList<String> items, itemId;
    /**
     * Snapshot of the dialog's inputs taken when a save button is pressed; validation and the
     * stored record both read these copies, not the views.
     */
    String strCode = "", strQTY = "", strRemark = "", strBatchCode = "", strVitiType = "";
    /**
     * saveBeatPlans is the list handed to the adapter on create, resume, delete and confirm, while
     * saveBeatPlanMlp is the reloaded list used after a save from the entry dialog.
     */
    ArrayList<SaveBeatPlan> saveBeatPlans = new ArrayList<>(), saveBeatPlanMlp = new ArrayList<>();
    CommonUtils commonUtils = new CommonUtils();
    private SessionManager session;
    int dateCount = 0;
    /**
     * pointFlag true means the dialog's OK button saves a visit-type record rather than a code
     * entry; isconfirmFlag is overwritten on every row bind and decides whether that row's confirm
     * button is enabled.
     */
    boolean pointFlag = false, isconfirmFlag = false;
    String checkCode;
    /**
     * Built while the activity object is constructed, using the activity as its context. onCreate
     * declares a local of the same name, and the listeners created inside onCreate after that
     * point use the local instead of this field.
     */
    DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
    SpinnerDialog spinnerVisitTypeDialog;
    int j = 0, k = 0;
    /**
     * Add date of the row bound most recently; it is static, so it is shared by every instance of
     * this activity and outlives any single one.
     */
    public static String dateValue;
    boolean isPermission = false;

    /**
     * Serves both as the request code for the CALL_PHONE permission request and as the only
     * request code onActivityResult acts on.
     */
    private static final int REQUEST_CAMERA = 1;
    String InfluencerId;
    /**
     * One timestamp shared by every debounced control, so a tap on any of them blocks all of the
     * others for one second.
     */
    private long mLastClickTime = 0;

    ItemSearchAdapter adapter;
    /**
     * Raw "Code" extra from the activity result, split on '$' in onActivityResult.
     */
    String qrCode;
    /**
     * Item id of the last suggestion picked in the code field; it stays null until a suggestion is
     * picked and is stored on visit-type records.
     */
    String ItemId;
    FragmentManager fm = getSupportFragmentManager();
    /**
     * Count of this influencer's records for today, recomputed in onCreate and every time the
     * entry dialog is opened.
     */
    int record_cnt = 0;

    /**
     * Created in onCreate, read for latitude, longitude, accuracy and time when rows are
     * confirmed, and stopped in onDestroy.
     */
    private FusedTracker fusedTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influencer_data_detail);
        ButterKnife.bind(this);

        // The tracker must exist before any confirm button can be tapped, because the confirm
        // handlers call it without a null check.
        fusedTracker = new FusedTracker(this);

        actionBar = getSupportActionBar();
        // The Intent extras are read inside this block, so beatplanVisitDay, InfluencerId and flag
        // are assigned only when a support action bar exists.
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            TextView titleView = (TextView) mCustomView.findViewById(R.id.actionbar_textview);

            // The launcher must supply "InfluencerId", "flag" and a Serializable BeatplanVisitDay
            // under "Influencer"; the detail fields below all come from that object.
            Bundle bundle = getIntent().getExtras();
            InfluencerId = bundle.getString("InfluencerId");
            flag = bundle.getString("flag");
            Log.e(TAG, "onCreate: beatvisit flag: " + flag);
            beatplanVisitDay = (BeatplanVisitDay) bundle.getSerializable("Influencer");
            Log.e(TAG, "onCreate: visit cl: " + beatplanVisitDay.cLOSINGBALANCE);
            Log.e(TAG, "onCreate: visit LP: " + beatplanVisitDay.lOCKPOINTS);

            titleView.setText("Mechanic Details");
            actionBar.setCustomView(mCustomView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(
                    new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton home = (ImageButton) mCustomView.findViewById(R.id.homeimg);
            home.setVisibility(View.INVISIBLE);

            ImageButton back = (ImageButton) mCustomView.findViewById(R.id.action_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    onBackPressed();
                }
            });

            // The cast relies on the support library placing the custom view directly in a
            // Toolbar; zero insets let the custom title layout start at the left edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        session = new SessionManager(this);

        tvAcountNo.setText(beatplanVisitDay.aCCOUNTNO);
        tvName.setText(beatplanVisitDay.nAME);
        // The literal text "null" is shown as an empty garage line; the field itself must not be a
        // null reference for this comparison to run.
        if (beatplanVisitDay.aDDRL2.equals("null")) {
            tvgarage.setText("");
        } else {
            tvgarage.setText(beatplanVisitDay.aDDRL2);
        }

        // Translates the stored location id into its description through getLocationDesc before
        // showing it.
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        String locationId = beatplanVisitDay.lOCATION;
        String locationDesc = dataBaseHelper.getLocationDesc(locationId);
        txtLocation.setText(locationDesc);

        txtAddress.setText(beatplanVisitDay.aDDRL1);
        txtTotalAmount.setText(beatplanVisitDay.cLOSINGBALANCE);
        txt_lock_points.setText(beatplanVisitDay.lOCKPOINTS);
        ptEarn.setText(beatplanVisitDay.eARNPOINT);
        ptRedump.setText(beatplanVisitDay.rEDEPTIONPOINT);

        String dateS = commonUtils.getToDaysDate();
        // Today's record count decides the initial layout. With no records today the header and
        // scan button are shown. With records, getMlpPassRecords decides: when it returns zero,
        // pointFlag is set and the header and scan button are hidden, so no new entry dialog can
        // be opened from this screen until a visit-type delete shows them again.
        record_cnt = dataBaseHelper.getMlpPassRecordsCountByID(beatplanVisitDay.iNFLUENCERID, dateS);

        if (record_cnt > 0) {
            if (dataBaseHelper.getMlpPassRecords(beatplanVisitDay.iNFLUENCERID, dateS) > 0) {
                pointFlag = false;
            } else {
                pointFlag = true;
                headerLayoutForDetail.setVisibility(View.GONE);
                fabScanCode.setVisibility(View.INVISIBLE);
            }

        } else {
            headerLayoutForDetail.setVisibility(View.VISIBLE);
            fabScanCode.setVisibility(View.VISIBLE);
        }

        //last visit
        try {
            // The difference is divided by milliseconds per day (86,400,000) with integer
            // division, so whole days are truncated: 190,000,000 ms gives 2 days ago. Any parse or
            // format exception leaves txtVisitDate unchanged.
            if (!beatplanVisitDay.lASTVISITDATE.equals("") && !beatplanVisitDay.lASTVISITDATE.isEmpty()) {
                String date = commonUtils.dateFormatTwo(beatplanVisitDay.lASTVISITDATE);
                long datePeriod = commonUtils.DiffranceDays(date);
                int days = (int) (datePeriod / (1000 * 60 * 60 * 24));
                txtVisitDate.setText(String.valueOf(days) + " days ago ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //popup visibility

        String response = dataBaseHelper.getPOPUPDetails(beatplanVisitDay.iNFLUENCERID);
        // Each element of "LIST" sets the visibility again, so the last element's TargetGift
        // decides; an empty list leaves the view as it is, and any parse failure, including a
        // missing "LIST", hides it.
        try {
            JSONObject popupObject = new JSONObject(response);
            JSONArray tempPopup = popupObject.getJSONArray("LIST");
            if (tempPopup.length() != 0) {
                for (int i = 0; i < tempPopup.length(); i++) {
                    JSONObject popupJson = tempPopup.getJSONObject(i);

                    if (TextUtils.isEmpty(popupJson.getString("TargetGift"))) {
                        textViewCPopup.setVisibility(View.GONE);
                    } else {
                        textViewCPopup.setVisibility(View.VISIBLE);
                    }
                }

            }
        } catch (Throwable t) {
            textViewCPopup.setVisibility(View.GONE);
            Log.e(TAG, "onCreate: object parse exception: " + t.getMessage());
        }
        mobileno.setText(beatplanVisitDay.mOBILENO1);

        saveBeatPlans = new ArrayList<>();
        // The list is attached only when getMlpPassRecordsCount finds any record at all; otherwise
        // no adapter is set here and the table stays empty until a save or onResume builds one.
        i = dataBaseHelper.getMlpPassRecordsCount();


        if (i > 0) {
            saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(beatplanVisitDay.iNFLUENCERID);
            recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivity.this));
            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(InfluencerDataDetailActivity.this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
            kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivity.this);
            recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);
        }

        mobileImgForList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap without CALL_PHONE only asks for the permission and does not dial; the
                // dialer opens on a tap made while the permission is already granted, with the
                // influencer's first mobile number prefilled.
                if (ContextCompat.checkSelfPermission(InfluencerDataDetailActivity.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(InfluencerDataDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_CAMERA);

                } else {
                    Intent dialer = new Intent(Intent.ACTION_DIAL);
                    dialer.setData(Uri.parse("tel:" + beatplanVisitDay.mOBILENO1));
                    startActivity(dialer);
                }
            }
        });

        btnRedemptionRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Stamping the shared time here also debounces the popup, scan, statement and
                // confirm buttons for the next second.
                mLastClickTime = SystemClock.elapsedRealtime();

                // RedemptionRequestListActivity has to read these exact keys, including
                // "ClosingBalace", or the values arrive as null.
                Intent intent = new Intent(InfluencerDataDetailActivity.this, RedemptionRequestListActivity.class);
                intent.putExtra("InfluencerId", InfluencerId);
                intent.putExtra("ClosingBalace", beatplanVisitDay.cLOSINGBALANCE);
                intent.putExtra("LockPoints", beatplanVisitDay.lOCKPOINTS);
                intent.putExtra("mobileNo", beatplanVisitDay.mOBILENO1);
                intent.putExtra("AccountNo", beatplanVisitDay.aCCOUNTNO);
                intent.putExtra("Address", beatplanVisitDay.aDDRL1);
                intent.putExtra("Address2", beatplanVisitDay.aDDRL2);
                intent.putExtra("flag", flag);
                intent.putExtra("Name", beatplanVisitDay.nAME);
                startActivity(intent);
            }
        });

        textViewCPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // CPopUpActivity receives the influencer id under "id" and loads its own details
                // from it.
                Intent intent = new Intent(InfluencerDataDetailActivity.this, CPopUpActivity.class);
                intent.putExtra("id", beatplanVisitDay.iNFLUENCERID);
                startActivity(intent);
            }
        });

//scan code button click

        fabScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                try {
                    // Entries are dated from the device clock, so the dialog is only built when
                    // automatic time is on; otherwise the date-settings alert is shown. A missing
                    // AUTO_TIME setting is only logged, and no dialog opens.
                    if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                        if (!isFinishing()) {
                            CommonUtils.showDateSettingsAlert(InfluencerDataDetailActivity.this);
                        }
                    } else {

                        // A new dialog is built on every tap and stored in the dialog field, which
                        // onPause dismisses and clears; every view lookup below is made inside
                        // this dialog's layout.
                        dialog = new Dialog(InfluencerDataDetailActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.influencerscan_code_custom_layout);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.setCanceledOnTouchOutside(false);

                        Button buttonOK = (Button) dialog.findViewById(R.id.btnSave);
                        Button buttonSaveScan = (Button) dialog.findViewById(R.id.btnSaveScan);

                        ImageView dltData = (ImageView) dialog.findViewById(R.id.dltData);
                        ImageView imgScan = (ImageView) dialog.findViewById(R.id.imgScan);

                        ImageView imgScanBarCode = (ImageView) dialog.findViewById(R.id.imgScanBarCode);
                        final Button buttonCancel = (Button) dialog.findViewById(R.id.btnCancel);
                        Button tvORCode = (Button) dialog.findViewById(R.id.tvORCode);
                        final TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);
                        TextView textViewScanUserTitle = (TextView) dialog.findViewById(R.id.textViewScanUserTitle);
                        final LinearLayout batchCodelayout = (LinearLayout) dialog.findViewById(R.id.layoutBatchCode);
                        final LinearLayout qtylayout = (LinearLayout) dialog.findViewById(R.id.layoutQty);
                        LinearLayout QrCode = (LinearLayout) dialog.findViewById(R.id.scanQrlayout);
                        LinearLayout BarCode = (LinearLayout) dialog.findViewById(R.id.scanBarlayout);
                        Button buttonNoPoints = (Button) dialog.findViewById(R.id.btnNoPoints);
                        LinearLayout mainLayoutCode = (LinearLayout) dialog.findViewById(R.id.mainLayout);
                        LinearLayout mainLayoutVisitType = (LinearLayout) dialog.findViewById(R.id.mainLayout1);
                        editscanCode = (AutoCompleteTextView) dialog.findViewById(R.id.txtScanCode);
                        final TextView txtVisitType = (TextView) dialog.findViewById(R.id.txtVisitType);
                        Button tvBarCode = (Button) dialog.findViewById(R.id.tvBarCode);

                        TextView editQty = (TextView) dialog.findViewById(R.id.editQty);
                        // Quantity is fixed at "1" and not editable, so each saved code is worth
                        // exactly its item's points, for example 25 points times 1 gives a total
                        // of 25.
                        editQty.setText("1");
                        editQty.setEnabled(false);
                        mainLayoutCode.setVisibility(View.VISIBLE);
                        mainLayoutVisitType.setVisibility(View.GONE);
                        final EditText editRemark = (EditText) dialog.findViewById(R.id.editRemark);
                        // editscanCode and editBatchCode are fields rather than locals so
                        // onActivityResult can write a scanned code into the dialog built most
                        // recently.
                        editBatchCode = (EditText) dialog.findViewById(R.id.editBatchCode);

                        textViewScanUserTitle.setText("Scan Code Passbook No: " + beatplanVisitDay.aCCOUNTNO);

                        String dateS = commonUtils.getToDaysDate();
                        // Repeats the today check from onCreate but also configures the dialog.
                        // When today already has entries of the kind getMlpPassRecords counts, No
                        // Points is disabled. When there are no records today, pointFlag is forced
                        // back to false so OK saves a code entry. In every branch the header ends
                        // up visible.
                        record_cnt = dataBaseHelper.getMlpPassRecordsCountByID(beatplanVisitDay.iNFLUENCERID, dateS);

                        if (record_cnt > 0) {
                            if (dataBaseHelper.getMlpPassRecords(beatplanVisitDay.iNFLUENCERID, dateS) > 0) {
                                pointFlag = false;
                            } else {
                                pointFlag = true;
                                headerLayoutForDetail.setVisibility(View.GONE);
                                fabScanCode.setVisibility(View.INVISIBLE);
                            }

                            if (!pointFlag) {
                                headerLayoutForDetail.setVisibility(View.VISIBLE);
                                buttonNoPoints.setEnabled(false);
                            } else {
                                headerLayoutForDetail.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pointFlag = false;
                            headerLayoutForDetail.setVisibility(View.VISIBLE);
                            fabScanCode.setVisibility(View.VISIBLE);
                        }
                        items = new ArrayList<String>();
                        itemCodes = new ArrayList<>();
                        itemId = new ArrayList<>();

                        // Threshold 1 starts suggestions after one typed character; the touch
                        // listener opens the full dropdown on any touch and returns false so
                        // normal cursor and keyboard handling still run.
                        itemCodes = dataBaseHelper.getItemCodeList();
                        editscanCode.setThreshold(1);

                        adapter = new ItemSearchAdapter(InfluencerDataDetailActivity.this, R.layout.influencerscan_code_custom_layout, R.id.txt_item_code, itemCodes);
                        editscanCode.setAdapter(adapter);

                        editscanCode.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                editscanCode.showDropDown();
                                return false;
                            }
                        });

                        editscanCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // getItem uses the position in the adapter's current, possibly
                                // filtered, list, so the picked suggestion's own item id is kept.
                                ItemCode itemData = adapter.getItem(position);
                                ItemId = itemData.getItemId();
                                Log.e(TAG, "onItemClick: ItemId: " + ItemId);
                            }
                        });

                        buttonSaveScan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Preventing multiple clicks, using threshold of 1 second
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();

                                // Save-and-scan keeps the dialog open. It checks code, quantity
                                // and batch code in that order, and the first empty one raises its
                                // alert. The code must be found by getMlpItems, and its points
                                // string must parse as an int, or parseInt throws.
                                strCode = editscanCode.getText().toString();
                                strQTY = editQty.getText().toString();
                                strBatchCode = editBatchCode.getText().toString();
                                strRemark = editRemark.getText().toString();

                                if (!strCode.equals("") && !strCode.isEmpty()) {
                                    if (!strQTY.isEmpty() && !strQTY.equals("")) {
                                        if (!strBatchCode.isEmpty() && !strBatchCode.equals("")) {

                                            mlpItemsArrayList = dataBaseHelper.getMlpItems(strCode);
                                            if (mlpItemsArrayList.size() > 0) {
                                                final CommonUtils commonUtils = new CommonUtils();
                                                SaveBeatPlan stampCollectObj = new SaveBeatPlan();

                                                if (mlpItemsArrayList.size() > 0) {
                                                    stampCollectObj.iTEMID = String.valueOf(mlpItemsArrayList.get(0).iTEMID);
                                                    stampCollectObj.pOINTS = String.valueOf(mlpItemsArrayList.get(0).pOINTS);
                                                    stampCollectObj.mLPITEMID = String.valueOf(mlpItemsArrayList.get(0).mLPITEMID);
                                                }

                                                stampCollectObj.iNFLUENCERID = String.valueOf(beatplanVisitDay.iNFLUENCERID);
                                                stampCollectObj.qTY = strQTY;
                                                int total = Integer.parseInt(stampCollectObj.pOINTS) * Integer.parseInt(stampCollectObj.qTY);
                                                // Total is points times quantity, both parsed from
                                                // strings, for example "25" and "1" give "25".
                                                stampCollectObj.tOTALPOINTS = String.valueOf(total);
                                                stampCollectObj.cODE = strCode;
                                                stampCollectObj.bATCH_CODE = strBatchCode;
                                                stampCollectObj.aDDDATE = commonUtils.getToDaysDate();
                                                stampCollectObj.rEMARK = strRemark;
                                                // New entries start unsynced, unconfirmed and with
                                                // batch-plan id "0"; vISITTYPE "0" is what
                                                // onBindViewHolder uses to draw the row as a code
                                                // entry with points.
                                                stampCollectObj.sYNCDONE = "0";
                                                stampCollectObj.iSCONFIRM = "0";
                                                stampCollectObj.mLP_BPID = "0";
                                                stampCollectObj.vISITTYPE = "0";

                                                // A null influencer id falls back to "0" for the
                                                // lookups, while the record itself stores
                                                // String.valueOf of the id.
                                                if (beatplanVisitDay.iNFLUENCERID != null)
                                                    i = dataBaseHelper.getMlpPassDataRecordsCount(beatplanVisitDay.iNFLUENCERID, "");
                                                else
                                                    i = dataBaseHelper.getMlpPassDataRecordsCount("0", "");

                                                // When the influencer already has records, rows with
                                                // the same code are fetched. A row that matches both
                                                // code and influencer is updated in place with the
                                                // new quantity, total, remark and batch code, and
                                                // the loop stops. A row that does not match leads to
                                                // addBeatPlan inserting the new entry.
                                                if (i > 0) {

                                                    if (beatplanVisitDay.iNFLUENCERID != null)
                                                        saveBeatPlans = dataBaseHelper.getMlpPassbookCheckId(beatplanVisitDay.iNFLUENCERID, strCode);
                                                    else
                                                        saveBeatPlans = dataBaseHelper.getMlpPassbookCheckId("0", strCode);

                                                    if (saveBeatPlans.size() != 0) {

                                                        for (int i = 0; i < saveBeatPlans.size(); i++) {
                                                            if ((saveBeatPlans.get(i).cODE.equals(strCode)) && (saveBeatPlans.get(i).iNFLUENCERID.equals(beatplanVisitDay.iNFLUENCERID))) {
                                                                int totalpoint = Integer.parseInt(stampCollectObj.pOINTS) * Integer.parseInt(strQTY);
                                                                dataBaseHelper.updateMlpTable(beatplanVisitDay.iNFLUENCERID, strCode, strQTY, String.valueOf(totalpoint), strRemark,
                                                                        strBatchCode, saveBeatPlans.get(i).mLPID, "0");
                                                                isconfirmFlag = false;
                                                                Toast.makeText(InfluencerDataDetailActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                                                                editQty.setText("");
                                                                editQty.setText("1");
                                                                editscanCode.setText("");
                                                                editRemark.setText("");
                                                                editBatchCode.setText("");
                                                                updateflag = false;
                                                                editscanCode.requestFocus();
                                                                buttonOK.setText("Save");

                                                                // Clearing the fields and moving focus back to the
                                                                // code field leaves the dialog ready for the next
                                                                // scan without closing it.
                                                                break;
                                                            } else {
                                                                dataBaseHelper.addBeatPlan(stampCollectObj);
                                                                isconfirmFlag = true;
                                                                Toast.makeText(InfluencerDataDetailActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                                                                editQty.setText("");
                                                                editQty.setText("1");
                                                                editscanCode.setText("");
                                                                editBatchCode.setText("");
                                                                editRemark.setText("");
                                                                editscanCode.requestFocus();
                                                            }
                                                        }
                                                    } else {
                                                        // No existing row with this code was returned, so
                                                        // the entry is inserted as new.
                                                        dataBaseHelper.addBeatPlan(stampCollectObj);
                                                        isconfirmFlag = true;
                                                        Toast.makeText(InfluencerDataDetailActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                                                        editQty.setText("");
                                                        editQty.setText("1");
                                                        editscanCode.setText("");
                                                        editBatchCode.setText("");
                                                        editRemark.setText("");
                                                        editscanCode.requestFocus();
                                                    }
                                                } else {
                                                    buttonOK.setText("Save");
                                                    dataBaseHelper.addBeatPlan(stampCollectObj);
                                                    isconfirmFlag = true;
                                                    Toast.makeText(InfluencerDataDetailActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                                                    editQty.setText("");
                                                    editQty.setText("1");
                                                    editBatchCode.setText("");
                                                    editscanCode.setText("");
                                                    editRemark.setText("");
                                                    editscanCode.requestFocus();
                                                }

                                                // The list is reloaded from the database and a new
                                                // adapter replaces the old one, so the table shows
                                                // the inserted or updated row; the notify call only
                                                // refreshes the adapter that is about to be
                                                // replaced.
                                                if (beatplanVisitDay.iNFLUENCERID != null)
                                                    saveBeatPlanMlp = dataBaseHelper.getMlpPassBookListDataById(beatplanVisitDay.iNFLUENCERID);
                                                else
                                                    saveBeatPlanMlp = dataBaseHelper.getMlpPassBookListDataById("0");


                                                if (kickDrillRecycleViewAdapter != null)
                                                    kickDrillRecycleViewAdapter.notifyDataSetChanged();

                                                recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivity.this));
                                                kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(InfluencerDataDetailActivity.this, saveBeatPlanMlp, R.layout.mlptableview_influencerdetail_layout);
                                                kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivity.this);
                                                recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);

                                            } else {
                                                // An unknown code saves nothing and keeps all inputs
                                                // so the user can correct them.
                                                commonUtils.alertDialog(InfluencerDataDetailActivity.this, "Opps Code is not found");
                                            }
                                        } else {
                                            commonUtils.alertDialog(InfluencerDataDetailActivity.this, " Please enter batch code");
                                        }
                                    } else {
                                        commonUtils.alertDialog(InfluencerDataDetailActivity.this, " Please enter quantity");
                                    }
                                } else {
                                    commonUtils.alertDialog(InfluencerDataDetailActivity.this, "Please enter Code");
                                }

                            }
                        });

                        // spinnerVisitTypeDialog is created by the No Points handler, so this
                        // picker is meant to be used only after No Points has switched the dialog
                        // into visit-type mode.
                        txtVisitType.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Preventing multiple clicks, using threshold of 1 second
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();

                                spinnerVisitTypeDialog.showSpinerDialog();
                            }
                        });

                        // Switches this dialog into visit-type mode for good: pointFlag is set,
                        // both scan areas and the code, batch and quantity inputs are hidden, and
                        // No Points and save-and-scan are disabled. A SpinnerDialog over the
                        // VisitType_array labels writes the picked label into txtVisitType, which
                        // OK then reads.
                        buttonNoPoints.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Preventing multiple clicks, using threshold of 1 second
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();

                                pointFlag = true;

                                QrCode.setVisibility(View.GONE);
                                BarCode.setVisibility(View.GONE);
                                buttonNoPoints.setEnabled(false);

                                buttonSaveScan.setEnabled(false);

                                mainLayoutCode.setVisibility(View.GONE);
                                mainLayoutVisitType.setVisibility(View.VISIBLE);

                                txtVisitType.setText("");

                                visitTypeLabels = getResources().getStringArray(R.array.VisitType_array);

                                items = new ArrayList<String>();
                                items = new ArrayList<>(Arrays.asList(visitTypeLabels));

                                spinnerVisitTypeDialog = new SpinnerDialog(InfluencerDataDetailActivity.this, items, "Select visit type");

                                spinnerVisitTypeDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        txtVisitType.setText(item);
                                    }
                                });

                                batchCodelayout.setVisibility(View.GONE);
                                qtylayout.setVisibility(View.GONE);
                                textTitle.setText(getResources().getString(R.string.visitType));
                                txtVisitType.setHint("Select visit type");
                            }
                        });

                        // Clears every input and returns OK's label and updateflag to their
                        // defaults; the quantity field is emptied too.
                        dltData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                editscanCode.setText("");
                                editQty.setText("");
                                editRemark.setText("");
                                editBatchCode.setText("");
                                editscanCode.requestFocus();
                                buttonOK.setText("Save");
                                updateflag = false;
                            }
                        });

                        tvORCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });


                        imgScan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                        tvBarCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                        imgScanBarCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                        // OK does one of two things depending on pointFlag: it saves a visit-type
                        // record and closes the dialog, or it saves a code entry and keeps the
                        // dialog open.
                        buttonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (pointFlag) {
                                    // The scan button and header are hidden as soon as OK is
                                    // pressed in visit-type mode, before the visit type is
                                    // checked.
                                    fabScanCode.setVisibility(View.INVISIBLE);
                                    headerLayoutForDetail.setVisibility(View.GONE);
                                    strVitiType = txtVisitType.getText().toString();
                                    strRemark = editRemark.getText().toString();
                                    
                                    if (!strVitiType.isEmpty() && !strVitiType.equals("")) {
                                        
                                        // "No Points" must match exactly, while the other two
                                        // labels ignore case; any other non-empty label is stored
                                        // unchanged as the visit type.
                                        if (strVitiType.equals("No Points")) {
                                            strVitiType = "1";
                                        } else if (strVitiType.equalsIgnoreCase("Mechanics Not Available")) {
                                            strVitiType = "2";
                                        } else if (strVitiType.equalsIgnoreCase("Mechanics Not Interested")) {
                                            strVitiType = "3";
                                        }
                                        
                                        // A visit-type record carries no code, batch or quantity
                                        // and zero points; its vISITTYPE value makes
                                        // onBindViewHolder draw it as a no-points row.
                                        SaveBeatPlan stampCollectObj = new SaveBeatPlan();
                                        stampCollectObj.iTEMID = ItemId;
                                        stampCollectObj.pOINTS = "0";
                                        stampCollectObj.mLPITEMID = "";

                                        stampCollectObj.iNFLUENCERID = String.valueOf(beatplanVisitDay.iNFLUENCERID);
                                        stampCollectObj.qTY = "0";
                                        stampCollectObj.tOTALPOINTS = "0";
                                        stampCollectObj.cODE = "";
                                        stampCollectObj.bATCH_CODE = "";
                                        stampCollectObj.aDDDATE = commonUtils.getToDaysDate();
                                        stampCollectObj.rEMARK = strRemark;
                                        stampCollectObj.sYNCDONE = "0";
                                        stampCollectObj.iSCONFIRM = "0";
                                        stampCollectObj.mLP_BPID = "0";
                                        stampCollectObj.vISITTYPE = strVitiType;

                                        if (beatplanVisitDay.iNFLUENCERID != null)
                                            i = dataBaseHelper.getMlpPassDataRecordsCount(beatplanVisitDay.iNFLUENCERID, "");
                                        else
                                            i = dataBaseHelper.getMlpPassDataRecordsCount("0", "");

                                        // Both branches insert the record, show the toast and
                                        // close the dialog; the record count only decides whether
                                        // the visit-type lookup runs first.
                                        if (i > 0) {

                                            if (beatplanVisitDay.iNFLUENCERID != null)
                                                saveBeatPlans = dataBaseHelper.getMlpPassbookCheckVisitId(beatplanVisitDay.iNFLUENCERID, strVitiType);
                                            else
                                                saveBeatPlans = dataBaseHelper.getMlpPassbookCheckVisitId("0", strVitiType);

                                            dataBaseHelper.addBeatPlan(stampCollectObj);
                                            isconfirmFlag = true;
                                            Toast.makeText(InfluencerDataDetailActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                        } else {
                                            dataBaseHelper.addBeatPlan(stampCollectObj);
                                            isconfirmFlag = true;
                                            Toast.makeText(InfluencerDataDetailActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                        }

                                        if (beatplanVisitDay.iNFLUENCERID != null)
                                            saveBeatPlanMlp = dataBaseHelper.getMlpPassBookListDataById(beatplanVisitDay.iNFLUENCERID);
                                        else
                                            saveBeatPlanMlp = dataBaseHelper.getMlpPassBookListDataById("0");


                                        if (kickDrillRecycleViewAdapter != null)
                                            kickDrillRecycleViewAdapter.notifyDataSetChanged();

                                        // Rebuilding the adapter on the reloaded list shows the
                                        // new visit-type row at once.
                                        recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivity.this));
                                        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(InfluencerDataDetailActivity.this, saveBeatPlanMlp, R.layout.mlptableview_influencerdetail_layout);
                                        kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivity.this);
                                        recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);


                                        // Resetting pointFlag lets the next dialog start in code
                                        // mode unless the today check sets it again.
                                        pointFlag = false;
                                    } else {
                                        commonUtils.alertDialog(InfluencerDataDetailActivity.this, "Please select visit type");
                                    }
                                } else {
                                    // In code mode OK shows the scan button and header, disables
                                    // No Points and runs the same checks as save-and-scan. It
                                    // always inserts a new row without looking for one to update,
                                    // and it leaves the code field filled.
                                    fabScanCode.setVisibility(View.VISIBLE);
                                    headerLayoutForDetail.setVisibility(View.VISIBLE);
                                    buttonNoPoints.setEnabled(false);
                                    strCode = editscanCode.getText().toString();
                                    strQTY = editQty.getText().toString();
                                    strBatchCode = editBatchCode.getText().toString();
                                    strRemark = editRemark.getText().toString();

                                    if (!strCode.equals("") && !strCode.isEmpty()) {
                                        if (!strQTY.isEmpty() && !strQTY.equals("")) {
                                            if (!strBatchCode.isEmpty() && !strBatchCode.equals("")) {

                                                mlpItemsArrayList = dataBaseHelper.getMlpItems(strCode);
                                                if (mlpItemsArrayList.size() > 0) {
                                                    final CommonUtils commonUtils = new CommonUtils();
                                                    SaveBeatPlan stampCollectObj = new SaveBeatPlan();

                                                    if (mlpItemsArrayList.size() > 0) {
                                                        stampCollectObj.iTEMID = String.valueOf(mlpItemsArrayList.get(0).iTEMID);
                                                        stampCollectObj.pOINTS = String.valueOf(mlpItemsArrayList.get(0).pOINTS);
                                                        stampCollectObj.mLPITEMID = String.valueOf(mlpItemsArrayList.get(0).mLPITEMID);
                                                    }

                                                    stampCollectObj.iNFLUENCERID = String.valueOf(beatplanVisitDay.iNFLUENCERID);
                                                    stampCollectObj.qTY = strQTY;
                                                    int total = Integer.parseInt(stampCollectObj.pOINTS) * Integer.parseInt(stampCollectObj.qTY);
                                                    stampCollectObj.tOTALPOINTS = String.valueOf(total);
                                                    stampCollectObj.cODE = strCode;
                                                    stampCollectObj.bATCH_CODE = strBatchCode;
                                                    stampCollectObj.aDDDATE = commonUtils.getToDaysDate();
                                                    stampCollectObj.rEMARK = strRemark;
                                                    stampCollectObj.sYNCDONE = "0";
                                                    stampCollectObj.iSCONFIRM = "0";
                                                    stampCollectObj.mLP_BPID = "0";
                                                    stampCollectObj.vISITTYPE = "0";

                                                    if (beatplanVisitDay.iNFLUENCERID != null)
                                                        i = dataBaseHelper.getMlpPassDataRecordsCount(beatplanVisitDay.iNFLUENCERID, "");
                                                    else
                                                        i = dataBaseHelper.getMlpPassDataRecordsCount("0", "");

                                                    // Both branches insert the entry; only the branch
                                                    // with no earlier records also resets OK's label.
                                                    if (i > 0) {

                                                        if (beatplanVisitDay.iNFLUENCERID != null)
                                                            saveBeatPlans = dataBaseHelper.getMlpPassbookCheckId(beatplanVisitDay.iNFLUENCERID, strCode);
                                                        else
                                                            saveBeatPlans = dataBaseHelper.getMlpPassbookCheckId("0", strCode);

                                                        dataBaseHelper.addBeatPlan(stampCollectObj);
                                                        isconfirmFlag = true;
                                                        Toast.makeText(InfluencerDataDetailActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                                                        editQty.setText("");
                                                        editQty.setText("1");
                                                        editBatchCode.setText("");
                                                        editRemark.setText("");
                                                        editscanCode.requestFocus();
                                                    } else {
                                                        buttonOK.setText("Save");
                                                        dataBaseHelper.addBeatPlan(stampCollectObj);
                                                        isconfirmFlag = true;
                                                        Toast.makeText(InfluencerDataDetailActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                                                        editQty.setText("");
                                                        editQty.setText("1");
                                                        editBatchCode.setText("");
                                                        editRemark.setText("");
                                                        editscanCode.requestFocus();
                                                    }

                                                    if (beatplanVisitDay.iNFLUENCERID != null)
                                                        saveBeatPlanMlp = dataBaseHelper.getMlpPassBookListDataById(beatplanVisitDay.iNFLUENCERID);
                                                    else
                                                        saveBeatPlanMlp = dataBaseHelper.getMlpPassBookListDataById("0");


                                                    if (kickDrillRecycleViewAdapter != null)
                                                        kickDrillRecycleViewAdapter.notifyDataSetChanged();

                                                    recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivity.this));
                                                    kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(InfluencerDataDetailActivity.this, saveBeatPlanMlp, R.layout.mlptableview_influencerdetail_layout);
                                                    kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivity.this);
                                                    recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);

                                                } else {
                                                    commonUtils.alertDialog(InfluencerDataDetailActivity.this, "Opps Code is not found");
                                                }
                                            } else {
                                                commonUtils.alertDialog(InfluencerDataDetailActivity.this, " Please enter batch code");
                                            }
                                        } else {
                                            commonUtils.alertDialog(InfluencerDataDetailActivity.this, " Please enter quantity");
                                        }
                                    } else {
                                        commonUtils.alertDialog(InfluencerDataDetailActivity.this, "Please enter Code");
                                    }
                                }
                            }
                        });

                        buttonCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        // A dialog shown on a finishing activity has no valid window token, so
                        // showing is skipped then.
                        if (!isFinishing()) {
                            dialog.show();
                        }

                    }

                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the dialog here keeps its window from leaking when the activity is paused;
        // clearing the field means later code that checks dialog for null sees none.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on REQUEST_CAMERA with RESULT_OK. A 150 ms beep plays, and the generator is
        // released 200 ms later on the main looper, after the tone has finished.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
            new Handler().postDelayed(toneGenerator::release, 200);
            qrCode = data.getStringExtra("Code");
            // The '$' is escaped because split takes a regex in which a bare $ matches end of
            // input. Exactly nine fields are required: index 8 is the item number and index 6 the
            // batch code. String.split drops trailing empty strings, so "a$b$c$d$e$f$g$h$" yields
            // eight fields and is rejected.
            String[] arrOfStr = qrCode.split("\\$");

            if (arrOfStr.length == 9) {
                String SAPItemNo = arrOfStr[8];
                String batchCode = arrOfStr[6];
                checkCode = dataBaseHelper.checkItemCode(SAPItemNo);

                // checkItemCode must return the same item number for the scan to fill the dialog's
                // code and batch fields; otherwise the not-found alert is shown.
                if (checkCode.equals(SAPItemNo)) {

                    editscanCode.setText(SAPItemNo);
                    editBatchCode.setText(batchCode);
                } else {
                    commonUtils.alertDialog(this, "Opps Code is not found");

                }
            } else {
                commonUtils.alertDialog(this, "Opps Code is not found");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // User details are reread on every start so userId matches the current shared-preferences
        // session before any confirm can run.
        userDetails = CommonUtils.getUserDetailsSharedPref(this);
        userId = userDetails.userId;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A single view type means every row is created from the same row layout given to the adapter.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public MlpTableInfluencerDetailViewHolder onCreateViewHolder(int viewType, View itemView) {
        return new MlpTableInfluencerDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MlpTableInfluencerDetailViewHolder holder, final SaveBeatPlan pojo, final int position) {
        // A null item binds nothing, so the holder keeps whatever a previous row left in it.
        if (pojo != null) {

            // vISITTYPE "0" marks a code entry: the points layout shows code, points, quantity and
            // total, and delete removes the record by its mLPID and code.
            if (pojo.vISITTYPE.equalsIgnoreCase("0")) {
                holder.layoutPoints.setVisibility(View.VISIBLE);
                holder.noPointLayout.setVisibility(View.GONE);
                holder.tvItemCodeDetail.setText(pojo.cODE);
                holder.tvItemPointDetail.setText(pojo.pOINTS);
                holder.tvItemQTYDetail.setText(pojo.qTY);
                holder.tvItemTotPointDetail.setText(pojo.tOTALPOINTS);

                holder.imgdeleteDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(InfluencerDataDetailActivity.this);
                        builder.setMessage("Are you sure Do you want to delete this record ?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", (dialog, id) -> {

                                    // After deleting, the list is reloaded and a fresh adapter is
                                    // set. When the influencer has no records left, dateCount
                                    // returns to 0 so the next bind starts a new date group.
                                    dataBaseHelper.deleteMlpPassbookRecordById(pojo.mLPID, pojo.cODE);
                                    saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(pojo.iNFLUENCERID);
                                    if (kickDrillRecycleViewAdapter != null)
                                        kickDrillRecycleViewAdapter.notifyDataSetChanged();

                                    recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivity.this));
                                    kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(InfluencerDataDetailActivity.this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
                                    kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivity.this);
                                    recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);

                                    k = dataBaseHelper.getMlpPassDataRecordsCount(pojo.iNFLUENCERID, "");
                                    if (k == 0) {
                                        dateCount = 0;
                                    }

                                    dialog.dismiss();
                                }).setNegativeButton("No", (dialog, id) -> dialog.cancel());

                        android.app.AlertDialog alert = builder.create();
                        alert.setTitle("Delete ...");
                        if (!isFinishing()) {
                            alert.show();
                        }
                    }
                });
            } else {
                // For visit-type rows the delete icon's visibility is set twice, and the second
                // check, on the sync count, overwrites the first, so only
                // getMlpPassRecordsCountVisitTypeForSysnc decides it.
                int visitCount = dataBaseHelper.getMlpPassRecordsVisitTypeCountForConfirm(pojo.iNFLUENCERID, pojo.vISITTYPE);
                if (visitCount > 0) {
                    holder.imgVisitTypedeleteDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.imgVisitTypedeleteDetail.setVisibility(View.INVISIBLE);
                }
                int visitSyncCount = dataBaseHelper.getMlpPassRecordsCountVisitTypeForSysnc(pojo.iNFLUENCERID, pojo.vISITTYPE);
                if (visitSyncCount > 0) {
                    holder.imgVisitTypedeleteDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.imgVisitTypedeleteDetail.setVisibility(View.INVISIBLE);
                }
                holder.noPointLayout.setVisibility(View.VISIBLE);
                holder.layoutPoints.setVisibility(View.GONE);

                // Any stored value other than "1" or "2" is shown as "Mechanics Not Interested".
                if (pojo.vISITTYPE.equalsIgnoreCase("1")) {
                    holder.tvVisitType.setText("No Points");
                } else if (pojo.vISITTYPE.equalsIgnoreCase("2")) {
                    holder.tvVisitType.setText("Mechanics Not Available");
                } else {
                    holder.tvVisitType.setText("Mechanics Not Interested");
                }

                if (!TextUtils.isEmpty(pojo.rEMARK)) {
                    holder.layoutVisitRemark.setVisibility(View.VISIBLE);
                    holder.tvvisitTypeRemark.setText(pojo.rEMARK);
                } else {
                    // INVISIBLE rather than GONE keeps the remark area's space, so rows with and
                    // without remarks keep the same height.
                    holder.layoutVisitRemark.setVisibility(View.INVISIBLE);
                }

                holder.imgVisitTypedeleteDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(InfluencerDataDetailActivity.this);
                        builder.setMessage("Are you sure Do you want to delete this record ?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", (dialog, id) -> {

                                    // Deletes by influencer and visit type rather than by row id.
                                    // Once no records remain for today, the header and scan button
                                    // hidden in onCreate are shown again, so a new entry can be
                                    // started.
                                    dataBaseHelper.deleteMlpPassbookRecordByVisitTypeId(pojo.iNFLUENCERID, pojo.vISITTYPE);
                                    saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(pojo.iNFLUENCERID);
                                    if (kickDrillRecycleViewAdapter != null)
                                        kickDrillRecycleViewAdapter.notifyDataSetChanged();

                                    recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivity.this));
                                    kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(InfluencerDataDetailActivity.this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
                                    kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivity.this);
                                    recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);

                                    String dateS = commonUtils.getToDaysDate();
                                    k = dataBaseHelper.getMlpPassDataRecordsCount(pojo.iNFLUENCERID, dateS);
                                    if (k == 0) {
                                        dateCount = 0;
                                        headerLayoutForDetail.setVisibility(View.VISIBLE);
                                        fabScanCode.setVisibility(View.VISIBLE);
                                    }
                                    dialog.dismiss();
                                }).setNegativeButton("No", (dialog, id) -> dialog.cancel());

                        android.app.AlertDialog alert = builder.create();
                        alert.setTitle("Delete ...");
                        if (!isFinishing()) {
                            alert.show();
                        }
                    }
                });
            }

            holder.txtDate.setText(commonUtils.dateFormat(pojo.aDDDATE));


            // The confirm area is shown only on the row whose position plus one equals the
            // influencer's record count; with 4 records, only the row at position 3 shows it.
            int count = dataBaseHelper.getMlpPassRecordsCountByID(pojo.iNFLUENCERID, "");
            if (count == position + 1) {
                holder.layoutConfirm.setVisibility(View.VISIBLE);
            } else {
                holder.layoutConfirm.setVisibility(View.GONE);
            }


            // Rows are grouped by add date. The first bind after dateCount is reset only stores
            // its date. Each later row with the same date as the row bound just before hides its
            // date header, except at position 0. A new date shows the header and becomes the
            // reference. The comparison is with the previously bound row, which matches the row
            // above only while binding goes top to bottom.
            if (dateCount != 0) {
                if (pojo.aDDDATE.equals(dateValue)) {
                    if (position != 0) {
                        holder.DateLayout.setVisibility(View.GONE);
                    }
                } else {
                    dateValue = pojo.aDDDATE;
                    holder.DateLayout.setVisibility(View.VISIBLE);
                }
            } else {
                dateValue = pojo.aDDDATE;
            }
            dateCount = 1;


            // Rows with records waiting for confirmation show delete and confirm and enable the
            // confirm button; the shared isconfirmFlag only carries this result to the enable step
            // just below.
            j = dataBaseHelper.getMlpPassRecordsCountForConfirm(pojo.iNFLUENCERID, pojo.cODE);
            if (j > 0) {
                holder.imgdeleteDetail.setVisibility(View.VISIBLE);
                holder.btnConfirm.setVisibility(View.VISIBLE);
                isconfirmFlag = true;
            } else {
                holder.imgdeleteDetail.setVisibility(View.INVISIBLE);
                holder.btnConfirm.setVisibility(View.GONE);
                isconfirmFlag = false;
            }

            if (isconfirmFlag) {
                holder.btnConfirm.setEnabled(true);
            } else {
                holder.btnConfirm.setEnabled(false);
            }

            // The sync count for this exact row overrides delete visibility: delete shows only
            // when it is above zero, and otherwise confirm is made visible.
            if (dataBaseHelper.getMlpPassRecordsCountForSysnc(pojo.iNFLUENCERID, pojo.cODE, pojo.aDDDATE, pojo.mLPID) > 0) {
                holder.imgdeleteDetail.setVisibility(View.VISIBLE);
            } else {
                holder.btnConfirm.setVisibility(View.VISIBLE);
                holder.imgdeleteDetail.setVisibility(View.INVISIBLE);
            }

            // This check has the final say on confirm visibility, hiding it when the all-sync
            // count equals position plus one; the enabled state set above stays as it was.
            if (dataBaseHelper.getMlpPassRecordsCountForAllSysnc(pojo.iNFLUENCERID, pojo.cODE) == position + 1) {
                holder.btnConfirm.setVisibility(View.GONE);
            } else {
                holder.btnConfirm.setVisibility(View.VISIBLE);
            }

            // The button is disabled at once so the same row cannot start two confirmations. When
            // records wait for confirmation a summary dialog is shown first, and otherwise the
            // save prompt opens directly.
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preventing multiple clicks, using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    holder.btnConfirm.setEnabled(false);

                    ArrayList<SaveBeatPlanSummaryItems> saveBeatPlanSummaryItemsList = new ArrayList<>();

                    List<SaveBeatPlanSummaryItems> saveBeatPlanSummaryItems = dataBaseHelper.getMlpPassRecordsToConfirm(pojo.iNFLUENCERID);
                    if (saveBeatPlanSummaryItems.size() > 0) {


                        dialog = new Dialog(InfluencerDataDetailActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.influencer_scan_code_summary_layout);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.setCanceledOnTouchOutside(true);

                        // distinct item codes of the records waiting for confirmation
                        List<String> uniqueItemCode = new ArrayList<>();
                        for (int i = 0; i < saveBeatPlanSummaryItems.size(); i++) {
                            if (!TextUtils.isEmpty(saveBeatPlanSummaryItems.get(i).getItemCode())) {
                                if (!uniqueItemCode.contains(saveBeatPlanSummaryItems.get(i).getItemCode())) {
                                    uniqueItemCode.add(saveBeatPlanSummaryItems.get(i).getItemCode());
                                }
                            }
                        }
                        Log.e(TAG, "onClick code list: " + uniqueItemCode.toString());

                        // For each distinct code the quantities are summed, points come from the
                        // last record with that code, and total is points times summed quantity.
                        // For example, code X with three records of quantity 1 at "20" points
                        // gives quantity 3 and total 60.
                        for (int i = 0; i < uniqueItemCode.size(); i++) {
                            SaveBeatPlanSummaryItems beatPlanSummaryItems = new SaveBeatPlanSummaryItems();
                            int totalQTY = 0;
                            for (int j = 0; j < saveBeatPlanSummaryItems.size(); j++) {
                                if (uniqueItemCode.get(i).equals(saveBeatPlanSummaryItems.get(j).getItemCode())) {
                                    totalQTY = totalQTY + saveBeatPlanSummaryItems.get(j).getItemQty();
                                    beatPlanSummaryItems.setItemPoints(saveBeatPlanSummaryItems.get(j).getItemPoints());
                                }
                            }
                            int totalPoints = Integer.parseInt(beatPlanSummaryItems.getItemPoints()) * totalQTY;
                            beatPlanSummaryItems.setItemTotalPoints(totalPoints);
                            beatPlanSummaryItems.setItemCode(uniqueItemCode.get(i));
                            beatPlanSummaryItems.setItemQty(totalQTY);
                            saveBeatPlanSummaryItemsList.add(beatPlanSummaryItems);
                        }

                        // The footer totals add up every code's quantity and total points; codes X
                        // (3, 60) and Y (2 at 15 points, 30) give 5 and 90.
                        int totalQuantity = 0;
                        int totalPoint = 0;
                        for (int i = 0; i < saveBeatPlanSummaryItemsList.size(); i++) {
                            totalQuantity = totalQuantity + saveBeatPlanSummaryItemsList.get(i).getItemQty();
                            totalPoint = totalPoint + saveBeatPlanSummaryItemsList.get(i).getItemTotalPoints();
                        }
                        TextView textViewSummaryTotalQty = (TextView) dialog.findViewById(R.id.textViewSummaryTotalQuantity);
                        TextView textViewSummaryTotalPoints = (TextView) dialog.findViewById(R.id.textViewSummaryTotalPoints);
                        textViewSummaryTotalQty.setText(String.valueOf(totalQuantity));
                        textViewSummaryTotalPoints.setText(String.valueOf(totalPoint));

                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_summary);
                        Button buttonConfirm = (Button) dialog.findViewById(R.id.btnConfirmSummary);
                        Button buttonCancel = (Button) dialog.findViewById(R.id.btnCancelSummary);

                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivity.this,
                                LinearLayoutManager.VERTICAL, false));

                        RecyclerViewSummaryAdapter adapter = new RecyclerViewSummaryAdapter(dialog.getContext(), saveBeatPlanSummaryItemsList);

                        recyclerView.setAdapter(adapter);

                        buttonConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Preventing multiple clicks, using threshold of 1 second
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();

                                buttonConfirm.setEnabled(false);

                                // Location permission is requested when missing, but the flow does
                                // not wait for the answer and goes on to the GPS check at once.
                                isPermission = commonUtils.checkPermission(InfluencerDataDetailActivity.this);

                                if (!isPermission) {
                                    commonUtils.requestPermission(InfluencerDataDetailActivity.this);
                                }

                                // The fix is read when Confirm is tapped, so the location stored
                                // after Yes is the one from that moment, not from when Yes is
                                // pressed.
                                if (fusedTracker.isGpsEnabled()) {
                                    double latitude = fusedTracker.getLatitude();
                                    double longitude = fusedTracker.getLongitude();
                                    float accuracy = fusedTracker.getAccuracy();
                                    long timestamp = fusedTracker.getTime();

                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(InfluencerDataDetailActivity.this);
                                    builder.setMessage("Do you want to save this records?")
                                            .setCancelable(false)
                                            .setPositiveButton("Yes", (dataDialog, id) -> {

                                                // Yes closes the summary and prompt, stores the
                                                // location with userId, the current date-time and
                                                // type "8", marks all of the influencer's records
                                                // confirmed and rebuilds the list. The null check on
                                                // the field is needed because onPause may have
                                                // cleared it.
                                                if (dialog != null) {
                                                    dialog.cancel();
                                                }
                                                dataDialog.dismiss();
                                                isconfirmFlag = false;
                                                holder.btnConfirm.setEnabled(false);
                                                String date = commonUtils.getToDaysDateTime();

                                                dataBaseHelper.updateTrackLocation(userId, pojo.iNFLUENCERID, latitude, longitude,
                                                        accuracy, timestamp, date, "8");

                                                dataBaseHelper.updateMlpByPassbookIsConfirm(pojo.iNFLUENCERID);
                                                saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(pojo.iNFLUENCERID);
                                                if (kickDrillRecycleViewAdapter != null)
                                                    kickDrillRecycleViewAdapter.notifyDataSetChanged();

                                                recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivity.this));
                                                kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(InfluencerDataDetailActivity.this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
                                                kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivity.this);
                                                recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);

                                            }).setNegativeButton("No", (dataDialog, id) -> {
                                                dataDialog.cancel();
                                                buttonConfirm.setEnabled(true);
                                            });

                                    android.app.AlertDialog alert = builder.create();
                                    alert.setTitle("Save");
                                    if (!isFinishing()) {
                                        alert.show();
                                    }
                                } else {
                                    fusedTracker.showSettingsAlert();
                                }

                            }
                        });

                        // Cancelling the summary re-enables the row's confirm button, which was
                        // disabled when the summary opened.
                        buttonCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.cancel();
                                holder.btnConfirm.setEnabled(true);
                            }
                        });

                        if (!isFinishing()) {
                            dialog.show();
                        }

                    } else {
                        // With nothing to summarise the same location and confirm steps run
                        // straight after a Yes; here the lambda parameter named dialog hides the
                        // field, so dismiss closes only the prompt.
                        if (fusedTracker.isGpsEnabled()) {
                            double latitude = fusedTracker.getLatitude();
                            double longitude = fusedTracker.getLongitude();
                            float accuracy = fusedTracker.getAccuracy();
                            long timestamp = fusedTracker.getTime();

                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(InfluencerDataDetailActivity.this);
                            builder.setMessage("Do you want to save this records?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", (dialog, id) -> {

                                        isconfirmFlag = false;
                                        holder.btnConfirm.setEnabled(false);
                                        String date = commonUtils.getToDaysDateTime();

                                        dataBaseHelper.updateTrackLocation(userId, pojo.iNFLUENCERID, latitude, longitude,
                                                accuracy, timestamp, date, "8");

                                        dataBaseHelper.updateMlpByPassbookIsConfirm(pojo.iNFLUENCERID);
                                        saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(pojo.iNFLUENCERID);
                                        if (kickDrillRecycleViewAdapter != null)
                                            kickDrillRecycleViewAdapter.notifyDataSetChanged();

                                        recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivity.this));
                                        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(InfluencerDataDetailActivity.this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
                                        kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivity.this);
                                        recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);
                                        dialog.dismiss();
                                    }).setNegativeButton("No", (dialog, id) -> dialog.cancel());

                            android.app.AlertDialog alert = builder.create();
                            alert.setTitle("Save");
                            if (!isFinishing()) {
                                alert.show();
                            }
                        } else {
                            if (!isFinishing()) {
                                fusedTracker.showSettingsAlert();
                            }
                        }
                    }


                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Sessions are only checked while automatic time is on; otherwise the date-settings
            // alert is shown and nothing is reloaded.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(InfluencerDataDetailActivity.this);
                }
            } else {
                // The current time is formatted and parsed again with the same pattern, so both
                // sides compare at whole seconds. The token time has its ISO "T" replaced by a
                // space to fit that pattern.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currenttime = simpleDateFormat.format(new Date());

                Log.e(TAG, "onResume: current date: " + currenttime);

                String tokenTime = CommonUtils.getTokenExpireTime(this).replace("T", " ");
                Log.e(TAG, "onResume: time: " + tokenTime);

                try {


                    // An expiry time earlier than now wipes the local database, logs the user out
                    // and finishes this screen. Otherwise date grouping is reset and the list is
                    // rebuilt, which also happens right after onCreate on first launch.
                    if (simpleDateFormat.parse(tokenTime).compareTo(simpleDateFormat.parse(currenttime)) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(InfluencerDataDetailActivity.this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager session = new SessionManager(InfluencerDataDetailActivity.this);
                        session.logoutUser();
                        Toast.makeText(InfluencerDataDetailActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                        dateCount = 0;
                        saveBeatPlans = new ArrayList<>();
                        i = dataBaseHelper.getMlpPassRecordsCount();

                        if (i > 0) {
                            saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(beatplanVisitDay.iNFLUENCERID);
                            if (kickDrillRecycleViewAdapter != null)
                                kickDrillRecycleViewAdapter.notifyDataSetChanged();

                            recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivity.this));
                            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(InfluencerDataDetailActivity.this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
                            kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivity.this);
                            recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);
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
     * Plays the click animation on the tapped icon; only the sync icon also opens SyncActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.notification:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.message:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.chart:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.chatting:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.sync:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                startActivity(new Intent(InfluencerDataDetailActivity.this, SyncActivity.class));
                break;
        }
    }

    /**
     * Bound by ButterKnife to btnStatement; opens the statement screen with the influencer id
     * under "Influencer", sharing the one-second debounce.
     */
    @OnClick(R.id.btnStatement)
    public void onViewClicked() {
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(InfluencerDataDetailActivity.this, StatementDetailActivity.class);
        intent.putExtra("Influencer", beatplanVisitDay.iNFLUENCERID);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        TextView textView = (TextView) findViewById(id);
        if (textView != null) {
            Log.i("onClick", "Clicked on row :: " + id);
            Toast.makeText(this, "Clicked on row :: " + id + ", Text :: " + textView.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the activity is torn down so the tracker does not
        // keep delivering fixes.
        fusedTracker.stopLocationUpdate();
        super.onDestroy();
    }

    /**
     * Inner adapter for the confirm summary: one row per distinct item code, showing its code,
     * summed quantity, points and total. It keeps the list reference it is given.
     */
    public class RecyclerViewSummaryAdapter extends RecyclerView.Adapter<RecyclerViewSummaryAdapter.MyViewHolder> {
        List<SaveBeatPlanSummaryItems> saveBeatPlanSummaryItemsList;
        Context mContext;

        /**
         * Looks up the four summary text views once per row view so binding only sets their text.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textViewCode, textViewQuantity, textViewPoint, textViewTotalPoints;

            public MyViewHolder(View view) {
                super(view);

                textViewCode = (TextView) view.findViewById(R.id.textViewSummaryCode);
                textViewQuantity = (TextView) view.findViewById(R.id.textViewSummaryQuantity);
                textViewPoint = (TextView) view.findViewById(R.id.textViewSummaryPoint);
                textViewTotalPoints = (TextView) view.findViewById(R.id.textViewSummaryPoints);

            }
        }

        public RecyclerViewSummaryAdapter(Context mContext, List<SaveBeatPlanSummaryItems> saveBeatPlanSummaryItemsList) {
            this.mContext = mContext;
            this.saveBeatPlanSummaryItemsList = saveBeatPlanSummaryItemsList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params and leaves attaching to RecyclerView.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.summary_list_item_layout, parent, false);

            return new InfluencerDataDetailActivity.RecyclerViewSummaryAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.textViewCode.setText(saveBeatPlanSummaryItemsList.get(position).getItemCode());
            // Numbers go through String.valueOf because setText with an int would be taken as a
            // string resource id.
            holder.textViewQuantity.setText(String.valueOf(saveBeatPlanSummaryItemsList.get(position).getItemQty()));
            holder.textViewPoint.setText(String.valueOf(saveBeatPlanSummaryItemsList.get(position).getItemPoints()));
            holder.textViewTotalPoints.setText(String.valueOf(saveBeatPlanSummaryItemsList.get(position).getItemTotalPoints()));
        }

        @Override
        public int getItemCount() {
            return saveBeatPlanSummaryItemsList.size();
        }

    }
}
