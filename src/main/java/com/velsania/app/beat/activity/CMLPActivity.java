/*
 * Shows one CMLP record, fetched by the "ID" intent extra, and lets the user edit it, recomputes
 * its derived points and month estimates, and posts it back. onCreate registers text watchers and
 * a local broadcast receiver, then starts two requests: the segment list, which fills
 * productSpinner, and the master data, which fills the fields and the two product lists. Picking
 * segments calls GetYearlyFitmentList, which rebuilds both lists and clears the derived fields.
 * Totals arrive as "custom-message" broadcasts, and the watchers chain them into expected points,
 * gaps and months. Saving requires loaded master data, because postJson copies identity fields
 * from row 0 of cmlpModel.
 */
package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.abdeveloper.library.MultiSelectDialog;
import com.abdeveloper.library.MultiSelectModel;
import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.CmlpProductAdaptor;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CMLPPostJson;
import com.velsania.app.beat.models.CMLPSegment;
import com.velsania.app.beat.models.CMLPSegmentModel;
import com.velsania.app.beat.models.CMLPYearlyFitmentModel;
import com.velsania.app.beat.models.CMLPYearlySegment;
import com.velsania.app.beat.models.CmlpModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.EditSledgerData;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ITEMPoints;
import com.velsania.app.beat.models.LOY;
import com.velsania.app.beat.models.LOYCMLPMastDATumPostJson;
import com.velsania.app.beat.models.LOYCMLPTransDataPostJson;
import com.velsania.app.beat.models.RewardListGift;
import com.velsania.app.beat.models.UpdateCMLPData;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.GpsUtils;
import com.velsania.app.beat.utility.MultiSelectionSpinner;
import com.velsania.app.beat.utility.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the MultiSelectionSpinner listener, so both segment spinners report here:
 * getSelectedType records which spinner spoke, and selectedStrings then branches on that recorded
 * type.
 */
public class CMLPActivity extends RetroAppActivity implements MultiSelectionSpinner.OnMultipleItemsSelectedListener {

    private static final String TAG = "CMLPActivity";
    @BindView(R.id.txtMechanicName)
    AppCompatTextView mechanicName;
    @BindView(R.id.txtPassbookNo)
    AppCompatTextView passbookNo;
    @BindView(R.id.txtMobileNo)
    AppCompatTextView mobileNo;
    @BindView(R.id.txtEditTextWhatsAppNo)
    EditText editTextWhatsAppNo;
    @BindView(R.id.txtMarket)
    AppCompatTextView market;
    @BindView(R.id.txtDistrict)
    AppCompatTextView district;
    /**
     * Read-only, because onCreate removes its key listener; filled from the record's closing
     * balance and subtracted from the gift eligibility to get the balance points.
     */
    @BindView(R.id.todayPointInPassbook)
    EditText todayPointInPassbook;
    /**
     * Editable vehicle count; its watcher and the broadcast receiver multiply it by
     * totalFilterPoint, and the totalFilterPointHTGFaster watcher multiplies it by that total.
     */
    @BindView(R.id.totalAttachToGarage)
    EditText totalAttachToGarage;
    @BindView(R.id.currentPointsEarnedLastYear)
    EditText currentPointsEarnedLastYear;
    /**
     * Expected points minus last year's points, e.g. 100 - 60 = 40; cleared when the vehicle count
     * is emptied or totalFilterPoint becomes "0".
     */
    @BindView(R.id.gapValue)
    TextView gapValue;
    @BindView(R.id.expectedPointYear)
    EditText expectedPointYear;
    @BindView(R.id.targetedGift)
    TextView targetedGift;
    /**
     * Sum of the points of every gift chosen in multiSelectDialog, or the stored value from the
     * master data.
     */
    @BindView(R.id.eligibiltyPointsForGift)
    EditText eligibiltyPointsForGift;
    /**
     * Eligibility minus passbook points, rounded up; the totalFilterPointHTGFaster watcher also
     * reads it to get the second month estimate.
     */
    @BindView(R.id.balancePointReachGift)
    EditText balancePointReachGift;
    /**
     * Months estimate for the targeted gift; saving is refused while this or
     * timeRequiredToReachFLTR is empty.
     */
    @BindView(R.id.timeRequiredToReachTargetedGift)
    EditText timeRequiredToReachTargetedGift;
    @BindView(R.id.timeRequiredToReachFgLabel)
    TextView timeRequiredToReachFgLabel;
    @BindView(R.id.attachedRetailer)
    TextView attachedRetailer;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.btnSaveCMLPTask)
    Button buttonSaveTask;
    /**
     * Items are segment codes from GetCMLPSegmentList; getSegmentId maps a chosen code back to its
     * id.
     */
    @BindView(R.id.spinnerSegment)
    MultiSelectionSpinner productSpinner;
    @BindView(R.id.listViewProduct)
    ExpandableHeightListView productList;
    @BindView(R.id.listViewHTGFaster)
    ExpandableHeightListView productListHTGFaster;
    /**
     * Items are the descriptions of the rows in itemPointsListHTGFaster, rebuilt whenever that
     * list is rebuilt.
     */
    @BindView(R.id.spinnerAgreedSegment)
    MultiSelectionSpinner agreedSegmentSpinner;
    @BindView(R.id.gapValueFLTR)
    TextView gapValueFLTR;
    @BindView(R.id.expectedPointYearFLTRM)
    EditText expectedPointYearFLTRM;
    @BindView(R.id.currentPointsEarnedLastYearFLTR)
    TextView currentPointsEarnedLastYearFLTR;
    @BindView(R.id.totalPotentialPointsFLTR)
    TextView totalPotentialPointsFLTR;
    @BindView(R.id.timeRequiredToReachFLTR)
    TextView timeRequiredToReachFLTR;
    @BindView(R.id.timeRequiredToReachFLTRLabel)
    TextView timeRequiredToReachFLTRLabel;
    @BindView(R.id.relative_show_hide)
    LinearLayout reltive;

    /**
     * Total for the "Yearly fitment" rows, set by broadcasts or from the master data; "0" clears
     * expected points and gap through its watcher.
     */
    @BindView(R.id.totalFilterPoint)
    TextView totalFilterPoint;

    /**
     * Total for the "How to get faster" rows; its watcher derives all of the FLTR fields from it.
     */
    @BindView(R.id.totalFilterPointHTGFaster)
    TextView totalFilterPointHTGFaster;
    @BindView(R.id.linear)
    LinearLayout linear;

    @BindView(R.id.action_back)
    ImageView delete;
    @BindView(R.id.whatsapp_no)
    AppCompatTextView whatsappNo;
    @BindView(R.id.addProduct)
    Button addProduct;

    /**
     * First read from FusedTracker in onCreate and read again on save; sent in the payload and
     * written to the local track table after a successful save.
     */
    double latitude, longitude;
    float accuracy;
    long timestamp;
    private DataBaseHelper dataBaseHelper;
    private TextView txtActionBarTitle;
    TextView txtDesc, txtQty, txtPoint, txtTotalPoints;
    private ActionBar actionBar;
    ApiInterface apiInterface;
    private String dealerID;
    private CmlpProductAdaptor cmlpProductAdaptor, cmlpProductAdaptorHTGFaster;
    /**
     * isGPS is written by the GpsUtils callback in onViewClicked and read right after; the other
     * three flags are plain results of CommonUtils checks.
     */
    private boolean isGpsEnabled=false,isNetEnabled=false,isPermission=false,isGPS=false;
    private ArrayList<EditSledgerData> attachedRetailerList;
    MultiSelectDialog multiSelectDialog;
    private ArrayList<RewardListGift> rewardListGifts;
    MultiSelectDialog attachedRetailerSelectDialog;
    /**
     * While true, the vehicle-count watcher and the broadcast receiver do not recompute expected
     * points or gap. It is true from onCreate until the master data arrives, and GetCMLPMasterData
     * sets it true around its own write to the vehicle field.
     */
    private Boolean attachedVechicleFlag;
    private int itemId;
    /**
     * Read by the save dialog's Yes handler and by the attached-retailer click handler, each
     * ignoring taps within 1000 ms of it; only the retailer handler updates it.
     */
    private long mLastClickTime = 0;
    private ImageButton backButton;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    CommonUtils commonUtils=new CommonUtils();
    FusedTracker fusedTracker;
    /**
     * Comma-joined values sent in the payload: retailer ids from the loaded record, agreed segment
     * descriptions, and segment codes.
     */
    String selected_ids="", selected_agreed_segments="",selected_segements="";
    List<String> selectedSegment = new ArrayList<>();
    List<String> selectedAgreedSegment = new ArrayList<>();
    /**
     * Replaced by the master-data response; postJson reads lOY.lOYCMLPMastDATA.get(0) from it, so
     * saving before that response arrives has no row to read.
     */
    private CmlpModel cmlpModel = new CmlpModel();
    private CMLPSegmentModel cmlpSegmentModel = new CMLPSegmentModel();
    private CMLPYearlyFitmentModel cmlpYearlyFitmentModel = new CMLPYearlyFitmentModel();
    /**
     * The first two lists hold the "Yearly fitment" (Type1) and "How to get faster" rows shown by
     * the two adapters. They are replaced by both the master-data and yearly-fitment responses.
     * The edited lists are taken from the adapters in postJson.
     */
    private List<ITEMPoints> itemPointsList=new ArrayList<>();
    private List<ITEMPoints> itemPointsListHTGFaster = new ArrayList<>();
    private List<ITEMPoints> itemPointsListEditedList = new ArrayList<>();
    private List<ITEMPoints> itemPointsListHTGFasterEditedList = new ArrayList<>();
    private List<String> retailersNameList = new ArrayList<>();
    private List<CMLPSegment> cmlpSegmentsList = new ArrayList<>();
    private List<CMLPYearlySegment> cmlpYearlySegmentsList = new ArrayList<>();
    /**
     * selectedTargetId and selectedTargetPoints hold the chosen gift ids joined by commas and
     * their summed points; selectedSpinnerType is the type last reported through getSelectedType.
     */
    private String selectedTargetId, selectedTargetPoints, selectedSpinnerType;
    /**
     * retailerIdList is the retailer id list that goes in the payload, set from the loaded record
     * or the retailer dialog; Id is the record id taken from the intent.
     */
    private String retailerIdList, Id;
    CompanyDetails companyDetails;

    /**
     * Receives "custom-message" broadcasts carrying an int "item" (default 0) and a String "type",
     * and routes the total to the matching field.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int item = intent.getIntExtra("item", 0);
            String type = intent.getStringExtra("type");
            if (type != null) {
                // A "Yearly fitment" total also refreshes expected points and gap. Example: 4
                // vehicles, item 25 and 60 last-year points give expected 100 and gap 40. A
                // vehicle count of "0" leaves both as they were, and an empty one clears both.
                if (type.equals("Yearly fitment")) {
                    // This setText fires the totalFilterPoint watcher first, which clears expected
                    // points and gap when item is 0; the block below may then refill them, e.g. 4
                    // vehicles × 0 = "0".
                    totalFilterPoint.setText(String.valueOf(item));
                    if (!attachedVechicleFlag) {
                        if (!TextUtils.isEmpty(totalAttachToGarage.getText().toString())) {
                            if (!totalAttachToGarage.getText().toString().equals("0")) {
                                String qnty = totalAttachToGarage.getText().toString().trim();
                                // The empty check only matters if the field holds spaces, which
                                // trim turns into "".
                                int expectedVal = (!qnty.equals("") ? Integer.parseInt(qnty) : 0) * Integer.parseInt(totalFilterPoint.getText().toString());
                                expectedPointYear.setText(String.valueOf(expectedVal));
                                if (!TextUtils.isEmpty(expectedPointYear.getText().toString()) && !TextUtils.isEmpty(currentPointsEarnedLastYear.getText().toString())) {
                                    int gap = Integer.parseInt(expectedPointYear.getText().toString()) - Integer.parseInt(currentPointsEarnedLastYear.getText().toString());
                                    gapValue.setText(String.valueOf(gap));
                                }
                            }
                        }else {
                            gapValue.setText("");
                            expectedPointYear.setText("");
                        }
                    }
                } else if(type.equals("How to get faster")) {
                    // Setting this text fires the totalFilterPointHTGFaster watcher, which
                    // recomputes the FLTR fields.
                    totalFilterPointHTGFaster.setText(String.valueOf(item));
                }
            } else {
                Log.e(TAG, "onReceive type null: ");
            }
        }
    };

    /**
     * The base-class request hooks do nothing here; each request in this activity uses its own
     * RetroFitWebServiceCaller subclass with its own callbacks.
     */
    @Override
    public Call callWebService(Object... params) {
        return null;
    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    /**
     * Order matters: ButterKnife.bind must run before any bound view is used, and
     * attachedVechicleFlag is set true before the watchers that read it are added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmlp);
        ButterKnife.bind(this);
        fusedTracker = new FusedTracker(this);
        // Keeps vehicle-count edits from recomputing anything until the master data has loaded.
        attachedVechicleFlag=true;
        dataBaseHelper = new DataBaseHelper(this);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            // Replaces the title with a custom layout holding the "CMLP" label and a back button;
            // the home image in that layout is hidden.
            View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            final ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            txtActionBarTitle = mCustomView.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("CMLP");
            actionBar.setCustomView(mCustomView, lp);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeButton = mCustomView.findViewById(R.id.homeimg);
            homeButton.setVisibility(View.INVISIBLE);
            backButton = mCustomView.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the screen from the custom back button.
                    CMLPActivity.this.finish();
                    CMLPActivity.this.onBackPressed();
                }
            });
            // Zero insets let the custom view span the whole toolbar; the cast assumes the support
            // action bar puts its custom view inside a Toolbar.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        // Shows the FusedTracker settings alert when GPS or network location is off, unless the
        // activity is already finishing.
        isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(CMLPActivity.this);
        if (!isGpsEnabled && !isFinishing()) {
            fusedTracker.showSettingsAlert();
        }
        // Takes whatever fix FusedTracker holds now; onViewClicked reads it again before saving.
        latitude = fusedTracker.getLatitude();
        longitude = fusedTracker.getLongitude();
        accuracy = fusedTracker.getAccuracy();
        timestamp = fusedTracker.getTime();

        // Removing the key listeners makes these fields read-only to typing while setText still
        // works, so only the code fills them.
        eligibiltyPointsForGift.setKeyListener(null);
        expectedPointYear.setKeyListener(null);
        balancePointReachGift.setKeyListener(null);
        currentPointsEarnedLastYear.setKeyListener(null);
        timeRequiredToReachTargetedGift.setKeyListener(null);
        todayPointInPassbook.setKeyListener(null);

        currentPointsEarnedLastYearFLTR.setKeyListener(null);
        gapValueFLTR.setKeyListener(null);
        totalPotentialPointsFLTR.setKeyListener(null);
        timeRequiredToReachFLTR.setKeyListener(null);
        expectedPointYearFLTRM.setKeyListener(null);

        // Starts the segment-list request that fills productSpinner, then the master-data request
        // for the "ID" extra, which callWebService parses with Integer.parseInt.
        GetCMLPSegmentList();

        Id = getIntent().getStringExtra("ID");
        GetCMLPMasterData(Id);

        // Opens the gift picker; the master-data response calls preSelectIDsList on
        // multiSelectDialog, which is assigned a few lines below.
        targetedGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiSelectDialog.show(getSupportFragmentManager(), "multiSelectDialog");
            }
        });
        // Gift options come from the local database as catalogID and gift name pairs; when that
        // query returns null the dialog starts with no options.
        rewardListGifts = dataBaseHelper.getRewardGift();
        ArrayList<MultiSelectModel> multiSelectModelList = new ArrayList<>();
        if (rewardListGifts != null) {
            for (int i = 0; i < rewardListGifts.size(); i++) {
                multiSelectModelList.add(new MultiSelectModel(rewardListGifts.get(i).catalogID, rewardListGifts.get(i).giftName));
            }
        }
        // The selection limit equals the option count, so any number of gifts may be chosen.
        multiSelectDialog = new MultiSelectDialog()
                .title("Select Gift") //setting title for dialog
                .titleSize(25)
                .positiveText("Done")
                .negativeText("Cancel")
                .setMaxSelectionLimit(multiSelectModelList.size())
                .multiSelectList(multiSelectModelList) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        // Sums the points of the chosen gifts and recomputes eligibility, balance
                        // and months. Example: gifts of 500 and 300 points give eligibility 800;
                        // with a passbook of 250.5 the balance is ceil(549.5) = 550.
                        ArrayList<String> rewardPointsSelectedList = new ArrayList<String>();
                        int targetPoints = 0;
                        for (int i = 0; i < selectedIds.size(); i++) {
                            // Each gift's points come from the local database by catalog id; the
                            // string is parsed back, so non-numeric points would throw here.
                            String rewardPoints = String.valueOf(dataBaseHelper.getRewardPoints(String.valueOf(selectedIds.get(i))));
                            targetPoints = targetPoints + Integer.parseInt(rewardPoints);
                            rewardPointsSelectedList.add(rewardPoints);
                        }
                        selectedTargetPoints = String.valueOf(targetPoints);
                        selectedTargetId = TextUtils.join(",", selectedIds);
                        Log.e(TAG, "selectedTargetid: " + selectedTargetId);
                        Log.e(TAG, "selectedTargetPoints " + selectedTargetPoints);
                        targetedGift.setText(dataString);

                        totalAttachToGarage.clearFocus();

                        eligibiltyPointsForGift.setText(String.valueOf(targetPoints));
                        float currentyearPts, currentyearPtsfltr;
                        int balancePoints = 0, timePointVal;
                        // balancePoints stays 0 when the passbook field is empty, which makes
                        // the month estimate 0.
                        if (!TextUtils.isEmpty(eligibiltyPointsForGift.getText().toString()) && !TextUtils.isEmpty(todayPointInPassbook.getText().toString())) {
                            balancePoints = (int) Math.ceil(Float.parseFloat(eligibiltyPointsForGift.getText().toString()) - Float.parseFloat(todayPointInPassbook.getText().toString()));
                            balancePointReachGift.setText(String.valueOf(balancePoints));
                        }

                        // Months are recomputed only when both last-year fields have text;
                        // otherwise the old months value stays.
                        if (!TextUtils.isEmpty(currentPointsEarnedLastYear.getText().toString()) && !TextUtils.isEmpty(currentPointsEarnedLastYearFLTR.getText().toString())) {
                            // A last-year FG value of "0" is replaced by the current "Yearly
                            // fitment" total as the yearly earning rate.
                            if (currentPointsEarnedLastYear.getText().toString().equals("0")) {
                                currentyearPts = Float.parseFloat(totalFilterPoint.getText().toString());
                            } else {
                                currentyearPts = Float.parseFloat(currentPointsEarnedLastYear.getText().toString());
                            }
                            currentyearPtsfltr = Float.parseFloat(currentPointsEarnedLastYearFLTR.getText().toString());

                            Log.e(TAG, "onItemSelected: currentYrPts: " + currentyearPts);
                            Log.e(TAG, "onItemSelected: currentYrPtsfltr: " + currentyearPtsfltr);

                            // The int balance is divided by the float from Math.max, so the
                            // division is in floats, and the divisor is never below 1. Example:
                            // balance 550 with rates 600 + 500 gives 550 / 1100 × 12 = 6 months;
                            // with both rates 0 it gives 6600.
                            timePointVal = (int) Math.ceil(balancePoints / Math.max(1, currentyearPts + currentyearPtsfltr) * 12);
                            timeRequiredToReachTargetedGift.setText(String.valueOf(timePointVal));
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "Dialog cancelled");
                    }
                });
        // The "Agreed Segment" type lets selectedStrings tell this spinner apart from the
        // "Segment" one.
        agreedSegmentSpinner.setTitle("Select Agreed Segments");
        agreedSegmentSpinner.setListener(this);
        agreedSegmentSpinner.setType("Agreed Segment");

        // The receiver stays registered until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-message"));

        // The vehicle-count watcher does the same work as the receiver's "Yearly fitment" branch,
        // e.g. "4" with a total of 25 gives expected 100.
        totalAttachToGarage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count){

            }

            @Override
            public void afterTextChanged (Editable s){
                if (!attachedVechicleFlag){
                    if (!TextUtils.isEmpty(s.toString())){
                        // A count of "0" leaves expected points and gap as they were; only an
                        // empty field clears them.
                        if (!s.toString().equals("0")) {
                            String qnty = s.toString().trim();
                            // Integer.parseInt on the current totalFilterPoint text, so that field
                            // must hold a whole number here.
                            int expectedVal = (qnty.equals("") ? 0 : Integer.parseInt(qnty)) * Integer.parseInt(totalFilterPoint.getText().toString());
                            expectedPointYear.setText(String.valueOf(expectedVal));
                            if (!TextUtils.isEmpty(expectedPointYear.getText().toString()) && !TextUtils.isEmpty(currentPointsEarnedLastYear.getText().toString())) {
                                int gap = Integer.parseInt(expectedPointYear.getText().toString()) - Integer.parseInt(currentPointsEarnedLastYear.getText().toString());
                                gapValue.setText(String.valueOf(gap));
                            }
                        }
                    }else {
                        gapValue.setText("");
                        expectedPointYear.setText("");
                    }
                }
            }
        });

        // The label above the months field is shown only while the field has text; when it is
        // empty, the hint text takes its place.
        timeRequiredToReachTargetedGift.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString())){
                    timeRequiredToReachFgLabel.setVisibility(View.VISIBLE);
                }else{
                    timeRequiredToReachFgLabel.setVisibility(View.GONE);
                    timeRequiredToReachTargetedGift.setHint(getResources().getString(R.string.str_time_require_Fg_label));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A total of exactly "0" clears expected points and gap, so resetAllValues setting "0"
        // also clears them.
        totalFilterPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if(!TextUtils.isEmpty(sequence.toString()) && sequence.toString().equals("0")){
                    gapValue.setText("");
                    expectedPointYear.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Recomputes the FLTR chain from the "How to get faster" total. Example: total 10 × 4
        // vehicles = 40 expected; 40 - 30 last year gives gap 10; 100 + 40 = 140 potential;
        // balance 550 / 140 × 12 = 47.1, rounded up to 48 months. Each step runs only when its
        // inputs have text; otherwise the field keeps its earlier value.
        totalFilterPointHTGFaster.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count){

            }

            @Override
            public void afterTextChanged (Editable s){
                int expctptsfiltr, gapPointFltr, yearPointFltr, timeRequiredFltr;
                float balancePoint, totalPotentialPointfltr;
                // An empty or "0" total clears all four FLTR outputs instead of computing them.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals("0")){

                    if (!TextUtils.isEmpty(totalAttachToGarage.getText().toString())) {
                        expctptsfiltr = Integer.parseInt(totalFilterPointHTGFaster.getText().toString()) * Integer.parseInt(totalAttachToGarage.getText().toString());
                        expectedPointYearFLTRM.setText(String.valueOf(expctptsfiltr));
                    }
                    if (!TextUtils.isEmpty(currentPointsEarnedLastYearFLTR.getText().toString())&& !TextUtils.isEmpty(expectedPointYearFLTRM.getText().toString())) {
                        gapPointFltr = Integer.parseInt(expectedPointYearFLTRM.getText().toString()) - Integer.parseInt(currentPointsEarnedLastYearFLTR.getText().toString());
                        gapValueFLTR.setText(String.valueOf(gapPointFltr));
                    }
                    if (!TextUtils.isEmpty(expectedPointYear.getText().toString()) && !TextUtils.isEmpty(expectedPointYearFLTRM.getText().toString())) {
                        yearPointFltr = Integer.parseInt(expectedPointYear.getText().toString()) + Integer.parseInt(expectedPointYearFLTRM.getText().toString());
                        totalPotentialPointsFLTR.setText(String.valueOf(yearPointFltr));
                    }
                    if(!TextUtils.isEmpty(balancePointReachGift.getText().toString()) && !TextUtils.isEmpty(totalPotentialPointsFLTR.getText().toString())){
                        totalPotentialPointfltr = Float.parseFloat(totalPotentialPointsFLTR.getText().toString());
                        balancePoint = Float.parseFloat(balancePointReachGift.getText().toString());
                        // Math.max(1.0F, …) keeps a zero potential from dividing by zero;
                        // Math.ceil rounds any part month up.
                        timeRequiredFltr =  (int) Math.ceil(balancePoint/Math.max(1.0F,totalPotentialPointfltr)*12.0F);
                        timeRequiredToReachFLTR.setText(String.valueOf(timeRequiredFltr));
                    }
                } else {
                    expectedPointYearFLTRM.setText("");
                    gapValueFLTR.setText("");
                    totalPotentialPointsFLTR.setText("");
                    timeRequiredToReachFLTR.setText("");
                }
            }
        });

        // Same label-or-hint switching as the FG months field, for the FLTR months field.
        timeRequiredToReachFLTR.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString())){
                    timeRequiredToReachFLTRLabel.setVisibility(View.VISIBLE);
                }else{
                    timeRequiredToReachFLTRLabel.setVisibility(View.GONE);
                    timeRequiredToReachFLTR.setHint(getResources().getString(R.string.str_time_require_fltr_label));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Fetches one CMLP record by id with the session token, or "" when there is no stored user,
     * and fills the screen from it. Only a 200 response with a body is handled; network errors and
     * timeouts are only logged.
     */
    private void GetCMLPMasterData(String id) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<CmlpModel>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<CmlpModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(CMLPActivity.this);
                String tokenId = "";
                if (userDetails != null) {
                    tokenId = userDetails.userToken;
                }

                return retrofit.create(ApiInterface.class).getCMLPDataList(tokenId,1, Integer.parseInt(id),"");
            }

            @Override
            protected void setResponse(Call<CmlpModel> call, Response<CmlpModel> response) {

                if (response.body() != null && response.code() == 200) {
                    Log.e(TAG, "GetRecords url" + call.request().url().toString());

                    cmlpModel = response.body();
                    response.body().toString();
                    itemPointsList=new ArrayList<>();
                    itemPointsListHTGFaster=new ArrayList<>();
                    // Every master row is written into the same views, so with several rows the
                    // last one stays on screen, while postJson reads row 0.
                    if (cmlpModel != null && cmlpModel.lOY != null){
                        for (int i=0;i<cmlpModel.lOY.lOYCMLPMastDATA.size();i++){
                            mechanicName.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).nameOfMechanic);
                            passbookNo.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).passbookNumber);
                            mobileNo.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).mobileNo);
                            if (!TextUtils.isEmpty(cmlpModel.lOY.lOYCMLPMastDATA.get(i).whatsappno)) {
                                editTextWhatsAppNo.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).whatsappno);
                            }
                            market.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).market);
                            district.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).district);
                            todayPointInPassbook.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).cLOSINGBALANCE);
                            currentPointsEarnedLastYear.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).currentPointsInLastYrFG);
                            currentPointsEarnedLastYearFLTR.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).currentPointsInLastYrFLRM);

                            // The flag is raised so this write does not recompute expected points
                            // from whatever totalFilterPoint holds now, then lowered so later user
                            // edits do. Expected points and gap are then filled from the stored
                            // values.
                            attachedVechicleFlag=true;
                            totalAttachToGarage.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).totalNoOfVehiclesAttached);
                            attachedVechicleFlag=false;
                            timeRequiredToReachTargetedGift.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).timeReqToReachTargGift);
                            expectedPointYear.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).totalExpectedPoints);
                            gapValue.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).gAPFG);

                            eligibiltyPointsForGift.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).eligibityPoints);
                            balancePointReachGift.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).balancePoints);
                            // Writing the totals fires their watchers: a "0" filter total clears
                            // expected and gap, and the HTG total recomputes the FLTR fields from
                            // the vehicles, expected and balance values set just above.
                            totalFilterPoint.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).totalPointsThroughFilters);
                            totalFilterPointHTGFaster.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).totalPointsThroughFiltersFLRM);
                            targetedGift.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).targetGift);
                            remark.setText(cmlpModel.lOY.lOYCMLPMastDATA.get(i).remark);

                            // The dealer id picks which local ledger rows become the
                            // attached-retailer options in retailer_Change.
                            dealerID = cmlpModel.lOY.lOYCMLPMastDATA.get(i).dEALERID;
                            retailer_Change();

                            // A stored "0" means no gift points, leaving selectedTargetPoints
                            // unset until the gift dialog is submitted.
                            if(!cmlpModel.lOY.lOYCMLPMastDATA.get(i).giftPoints.equals("0")) {
                                selectedTargetPoints = cmlpModel.lOY.lOYCMLPMastDATA.get(i).giftPoints;
                            }
                            // Stored gift ids are a comma list, e.g. "3, 7" → [3, 7] after
                            // trimming; they pre-check the gift dialog and become selectedTargetId
                            // as stored.
                            if(!cmlpModel.lOY.lOYCMLPMastDATA.get(i).targetedGiftId.equals("0")) {
                                String targetedGiftIds = cmlpModel.lOY.lOYCMLPMastDATA.get(i).targetedGiftId;
                                ArrayList<Integer> preselectedGiftIds = new ArrayList<>();
                                String[] targetedGiftId = targetedGiftIds.split(",");
                                for (String string : targetedGiftId) {
                                    preselectedGiftIds.add(Integer.valueOf(Integer.parseInt(string.trim())));
                                }
                                selectedTargetId = targetedGiftIds;
                                multiSelectDialog.preSelectIDsList(preselectedGiftIds);
                            }
                            // The stored segment codes are split on commas and pre-selected in
                            // productSpinner; this reads the segment field without a null check.
                            selected_segements = cmlpModel.lOY.lOYCMLPMastDATA.get(i).segment;
                            selectedSegment = new ArrayList<>(Arrays.asList(selected_segements.split(",")));
                            productSpinner.setSelection(selectedSegment.toArray(new String[selectedSegment.size()]));

                            // Attached retailers are read only when the record also carries
                            // transaction data; their names fill the field and their ids fill both
                            // selected_ids and retailerIdList.
                            if (cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY != null){
                                if (cmlpModel.lOY.lOYCMLPMastDATA.get(i).attachedRetailers != null) {
                                    if (cmlpModel.lOY.lOYCMLPMastDATA.get(i).attachedRetailers.retailer_List.size() > 0) {
                                        List<String> selectedAttachedRetailerName = new ArrayList<>();
                                        List<String> selectedAttachedRetailerID = new ArrayList<>();
                                        for (int d = 0; d < cmlpModel.lOY.lOYCMLPMastDATA.get(i).attachedRetailers.retailer_List.size(); d++) {
                                            String attachedRetailerName = cmlpModel.lOY.lOYCMLPMastDATA.get(i).attachedRetailers.retailer_List.get(d).NAME;
                                            String attachedRetailerID = cmlpModel.lOY.lOYCMLPMastDATA.get(i).attachedRetailers.retailer_List.get(d).SLID;
                                            selectedAttachedRetailerName.add(attachedRetailerName);
                                            selectedAttachedRetailerID.add(attachedRetailerID);
                                        }
                                        String[] retailerNames = selectedAttachedRetailerName.toArray(new String[selectedAttachedRetailerName.size()]);
                                        // Logs the whole name array once per name.
                                        for (String retailerName : retailerNames) {
                                            Log.e(TAG, "setResponse: retailer name: "+ Arrays.toString(retailerNames));
                                        }
                                        selected_ids = TextUtils.join(",", selectedAttachedRetailerID);
                                        retailerIdList = TextUtils.join(",", selectedAttachedRetailerID);
                                        attachedRetailer.setText(TextUtils.join(",", retailerNames));
                                    }
                                }
                            }

                            // Transaction rows of type "Type1" go to the "Yearly fitment" list and
                            // all others to "How to get faster"; each row is marked version "true"
                            // when the record's version is not "0".
                            if (cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY != null
                                    && cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY.loycmlpTransDataList != null){
                                for (int j=0;j<cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY.loycmlpTransDataList.size();j++){
                                    ITEMPoints itemPoints=new ITEMPoints();
                                    // ID and CMLPId arrive as strings and are parsed to int, so
                                    // non-numeric values would throw here.
                                    itemPoints.itemId= Integer.parseInt(cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY.loycmlpTransDataList.get(j).ID);
                                    itemPoints.itemCode=Integer.parseInt(cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY.loycmlpTransDataList.get(j).CMLPId);
                                    itemPoints.itemDesc=cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY.loycmlpTransDataList.get(j).ProductName;
                                    itemPoints.quantity=cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY.loycmlpTransDataList.get(j).Qty;
                                    itemPoints.itemPoints=cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY.loycmlpTransDataList.get(j).productPoint;
                                    itemPoints.totalPoints=cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY.loycmlpTransDataList.get(j).TotalPoints;
                                    if (cmlpModel.lOY.lOYCMLPMastDATA.get(i).LOY_CMLPTranslOY.loycmlpTransDataList.get(j).Type.equals("Type1")){
                                        itemPoints.setType("Yearly fitment");
                                        if (!cmlpModel.lOY.lOYCMLPMastDATA.get(i).version.equals("0")){
                                            itemPoints.setVersion("true");
                                        }else{
                                            itemPoints.setVersion("false");
                                        }
                                        itemPointsList.add(itemPoints);
                                    }else {
                                        itemPoints.setType("How to get faster");
                                        if (!cmlpModel.lOY.lOYCMLPMastDATA.get(i).version.equals("0")){
                                            itemPoints.setVersion("true");
                                        }else{
                                            itemPoints.setVersion("false");
                                        }
                                        itemPointsListHTGFaster.add(itemPoints);
                                    }
                                }
                            }

                            // The agreed-segment choices are the descriptions of the "How to get
                            // faster" rows just built; the stored agreed segments, split on
                            // commas, are pre-selected.
                            List<String> AgreedSegmentList = new ArrayList<>();
                            for (int k=0;k<itemPointsListHTGFaster.size();k++){
                                AgreedSegmentList.add(itemPointsListHTGFaster.get(k).itemDesc);
                            }
                            String[] AgreedSegmentArray = AgreedSegmentList.toArray(new String[AgreedSegmentList.size()]);
                            agreedSegmentSpinner.setType("Agreed Segment");
                            agreedSegmentSpinner.setItems(AgreedSegmentArray);
                            if (cmlpModel.lOY.lOYCMLPMastDATA.get(i).agreedSegments != null) {
                                selected_agreed_segments = cmlpModel.lOY.lOYCMLPMastDATA.get(i).agreedSegments;
                                selectedAgreedSegment = new ArrayList<>(Arrays.asList(selected_agreed_segments.split(",")));
                                Log.e(TAG, "selectedAgreedSegment size " + selectedAgreedSegment.size());
                                agreedSegmentSpinner.setSelection(selectedAgreedSegment.toArray(new String[selectedAgreedSegment.size()]));
                            }

                            // Fresh adapters wrap the newly built lists; setExpanded makes each
                            // list take its full height.
                            cmlpProductAdaptor=new CmlpProductAdaptor(CMLPActivity.this,itemPointsList);
                            productList.setAdapter(cmlpProductAdaptor);
                            productList.setExpanded(true);
                            cmlpProductAdaptorHTGFaster = new CmlpProductAdaptor(CMLPActivity.this,itemPointsListHTGFaster);
                            productListHTGFaster.setAdapter(cmlpProductAdaptorHTGFaster);
                            productListHTGFaster.setExpanded(true);

                            // A record whose version is not "0" is shown read-only.
                            if (!cmlpModel.lOY.lOYCMLPMastDATA.get(i).version.equals("0")){
                                disableFields();
                            }
                        }
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<CmlpModel> call, Throwable t) {
                Log.d(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<CmlpModel> call, Throwable t) {
                Log.d(TAG, "onTimeout: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {
            }

        }.callRetrofitWebService();

    }

    /**
     * Locks the record by making fields unfocusable, disabling the spinners, gift, retailer and
     * remark views so their click listeners do not fire, and hiding the save button.
     */
    public void disableFields() {
        editTextWhatsAppNo.setFocusable(false);
        totalAttachToGarage.setFocusable(false);
        totalPotentialPointsFLTR.setFocusable(false);
        totalFilterPointHTGFaster.setFocusable(false);
        currentPointsEarnedLastYear.setFocusable(false);
        gapValue.setFocusable(false);
        gapValueFLTR.setFocusable(false);
        timeRequiredToReachTargetedGift.setFocusable(false);
        balancePointReachGift.setFocusable(false);
        timeRequiredToReachFgLabel.setFocusable(false);
        buttonSaveTask.setVisibility(View.GONE);
        eligibiltyPointsForGift.setFocusable(false);
        expectedPointYear.setFocusable(false);
        expectedPointYearFLTRM.setFocusable(false);
        totalFilterPoint.setFocusable(false);
        txtTotalPoints.setFocusable(false);
        todayPointInPassbook.setFocusable(false);
        currentPointsEarnedLastYearFLTR.setFocusable(false);
        agreedSegmentSpinner.setEnabled(false);
        productSpinner.setEnabled(false);
        targetedGift.setEnabled(false);
        attachedRetailer.setEnabled(false);
        remark.setEnabled(false);
    }

    /**
     * Loads every segment and fills productSpinner with their codes; cmlpSegmentsList keeps the
     * id, code and description so getSegmentId can map a code back to its id.
     */
    public void GetCMLPSegmentList() {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<CMLPSegmentModel>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<CMLPSegmentModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(CMLPActivity.this);
                String tokenId = "";
                if (userDetails != null) {
                    tokenId = userDetails.userToken;
                }
                Log.e(TAG, "callWebService: token present: " + !TextUtils.isEmpty(tokenId));
                // Builds a second Call only to log its URL; the Call returned below is the one
                // that runs.
                Log.d(TAG, "callWebService: " + retrofit.create(ApiInterface.class).getCMLPSegmentList(tokenId, 0, "").request().url());
                return retrofit.create(ApiInterface.class).getCMLPSegmentList(tokenId, 0, "");
            }

            @Override
            protected void setResponse(Call<CMLPSegmentModel> call, Response<CMLPSegmentModel> response) {

                Log.e(TAG, "setResponse: in setResponse");
                if (response.body() != null && response.code() == 200) {
                    // The list is replaced only on a 200 response with a body, so a failed reload
                    // keeps the earlier segments.
                    cmlpSegmentsList = new ArrayList<>();
                    Log.e(TAG, "GetRecords url" + call.request().url().toString());

                    cmlpSegmentModel = response.body();

                    if (cmlpSegmentModel != null) {

                        if (cmlpSegmentModel.segment != null) {

                            for (int i = 0; i < cmlpSegmentModel.segment.list.size(); i++) {

                                CMLPSegment segment = new CMLPSegment();

                                segment.jsonArray = cmlpSegmentModel.segment.list.get(i).jsonArray;
                                segment.segmentid = cmlpSegmentModel.segment.list.get(i).segmentId;
                                segment.code = cmlpSegmentModel.segment.list.get(i).code;
                                segment.desc = cmlpSegmentModel.segment.list.get(i).desc;

                                cmlpSegmentsList.add(segment);
                            }
                        }
                        Log.e(TAG, "CMLP Segment data list " + cmlpSegmentsList.toString());
                        List<String> spinnerSegmentList = new ArrayList<>();
                        if (cmlpSegmentsList != null) {
                            for (int i = 0; i < cmlpSegmentsList.size(); i++) {
                                spinnerSegmentList.add(cmlpSegmentsList.get(i).code);
                            }
                            productSpinner.setItems(spinnerSegmentList);
                        }

                        // The title, listener and "Segment" type are set after the items; the type
                        // lets selectedStrings tell this spinner apart.
                        productSpinner.setTitle("Select Segment");
                        productSpinner.setListener(CMLPActivity.this);
                        productSpinner.setType("Segment");
                    } else {
                        Toast.makeText(CMLPActivity.this, "Sorry Data not available", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<CMLPSegmentModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<CMLPSegmentModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {
            }

        }.callRetrofitWebService();

    }

    /**
     * Fetches the products for a comma-joined list of segment ids and rebuilds both product lists
     * with quantity 0 and total 0, then clears the derived fields.
     */
    public void GetYearlyFitmentList(String segmentID) {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<CMLPYearlyFitmentModel>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<CMLPYearlyFitmentModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(CMLPActivity.this);
                String tokenId = "";
                if (userDetails != null) {
                    tokenId = userDetails.userToken;
                }
                Log.e(TAG, "callWebService: token present: " + !TextUtils.isEmpty(tokenId));
                Log.d(TAG, "callWebService: " + retrofit.create(ApiInterface.class).getYearlyFimentList(tokenId, 0, "").request().url());
                return retrofit.create(ApiInterface.class).getYearlyFimentList(tokenId, 0, segmentID);
            }

            @Override
            protected void setResponse(Call<CMLPYearlyFitmentModel> call, Response<CMLPYearlyFitmentModel> response) {

                Log.e(TAG, "setResponse: in setResponse");
                if (response.body() != null && response.code() == 200) {
                    // All three lists are replaced before the loop, so index i in
                    // cmlpYearlySegmentsList matches product i.
                    cmlpYearlySegmentsList = new ArrayList<>();
                    itemPointsList = new ArrayList<>();
                    itemPointsListHTGFaster = new ArrayList<>();
                    Log.e(TAG, "GetRecords url" + call.request().url().toString());
                    cmlpYearlyFitmentModel = response.body();

                    if (cmlpYearlyFitmentModel != null) {
                        if (cmlpYearlyFitmentModel.segment != null) {
                            for (int i = 0; i < cmlpYearlyFitmentModel.segment.product.size(); i++) {
                                CMLPYearlySegment product = new CMLPYearlySegment();
                                ITEMPoints itemPoints = new ITEMPoints();

                                product.jsonArray = cmlpYearlyFitmentModel.segment.product.get(i).jsonArray;
                                product.segmentid = cmlpYearlyFitmentModel.segment.product.get(i).segmentid;
                                product.code = cmlpYearlyFitmentModel.segment.product.get(i).code;
                                product.desc = cmlpYearlyFitmentModel.segment.product.get(i).desc;
                                product.id = cmlpYearlyFitmentModel.segment.product.get(i).id;
                                product.isactive = cmlpYearlyFitmentModel.segment.product.get(i).isactive;
                                product.points = cmlpYearlyFitmentModel.segment.product.get(i).points;
                                product.type = cmlpYearlyFitmentModel.segment.product.get(i).type;

                                cmlpYearlySegmentsList.add(product);
                                // "Type1" products become "Yearly fitment" rows and all others
                                // "How to get faster" rows; id and points are parsed to int, so
                                // non-numeric values would throw.
                                if (cmlpYearlySegmentsList.get(i).type.equals("Type1")) {
                                    itemPoints.itemId = Integer.parseInt(cmlpYearlyFitmentModel.segment.product.get(i).id);
                                    itemPoints.itemDesc = cmlpYearlyFitmentModel.segment.product.get(i).desc;
                                    itemPoints.quantity = 0;
                                    itemPoints.itemPoints = Integer.parseInt(cmlpYearlyFitmentModel.segment.product.get(i).points);
                                    itemPoints.totalPoints = 0;
                                    itemPoints.setType("Yearly fitment");
                                    itemPointsList.add(itemPoints);
                                } else {
                                    itemPoints.itemId = Integer.parseInt(cmlpYearlyFitmentModel.segment.product.get(i).id);
                                    itemPoints.itemDesc = cmlpYearlyFitmentModel.segment.product.get(i).desc;
                                    itemPoints.quantity = 0;
                                    itemPoints.itemPoints = Integer.parseInt(cmlpYearlyFitmentModel.segment.product.get(i).points);
                                    itemPoints.totalPoints = 0;
                                    itemPoints.setType("How to get faster");
                                    itemPointsListHTGFaster.add(itemPoints);
                                }

                                // The adapters, agreed-segment items and reset run once per
                                // product inside the loop; the state after the last product is
                                // what remains.
                                cmlpProductAdaptor = new CmlpProductAdaptor(CMLPActivity.this, itemPointsList);
                                productList.setAdapter(cmlpProductAdaptor);
                                productList.setExpanded(true);

                                cmlpProductAdaptorHTGFaster = new CmlpProductAdaptor(CMLPActivity.this, itemPointsListHTGFaster);
                                productListHTGFaster.setAdapter(cmlpProductAdaptorHTGFaster);
                                productListHTGFaster.setExpanded(true);

                                String[] agSegList = new String[itemPointsListHTGFaster.size()];
                                for (int a = 0; a < itemPointsListHTGFaster.size(); a++) {
                                    agSegList[a] = itemPointsListHTGFaster.get(a).getItemDesc();
                                }
                                agreedSegmentSpinner.setItems(agSegList);
                                resetAllValues();
                            }
                            Log.e(TAG, "CMLP Yearly Segment" + cmlpYearlySegmentsList);
                        }
                    } else {
                        Toast.makeText(CMLPActivity.this, "Sorry Data not available", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<CMLPYearlyFitmentModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<CMLPYearlyFitmentModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {
            }
        }.callRetrofitWebService();
    }

    /**
     * Dismisses and drops the inherited dialog so it does not outlive the paused screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
    }

    /**
     * Handles the save button: requests permissions if they are missing, asks to turn GPS on,
     * refreshes the location and validates, then asks for confirmation before postJson.
     */
    @OnClick({R.id.btnSaveCMLPTask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSaveCMLPTask:
                isPermission=commonUtils.checkPermission(CMLPActivity.this);
                if (!isPermission){
                    commonUtils.requestPermission(CMLPActivity.this);
                }

                // isGPS is read right after turnGPSOn returns, so saving goes ahead only if the
                // callback has already reported GPS as on.
                new GpsUtils(CMLPActivity.this).turnGPSOn(new GpsUtils.onGpsListener() {
                    @Override
                    public void gpsStatus(boolean isGPSEnable) {
                        isGPS = isGPSEnable;
                    }
                });
                if (!isGPS){
                    Toast.makeText(CMLPActivity.this, "Please turn on GPS", Toast.LENGTH_SHORT).show();
                    return;
                }
                latitude = fusedTracker.getLatitude();
                longitude = fusedTracker.getLongitude();
                accuracy = fusedTracker.getAccuracy();
                timestamp = fusedTracker.getTime();

                boolean flag=true;
                // An empty WhatsApp number is allowed; otherwise it must be exactly 10 characters
                // long.
                if (!TextUtils.isEmpty(editTextWhatsAppNo.getText().toString())) {
                    if (editTextWhatsAppNo.getText().toString().length() != 10) {
                        Toast.makeText(this, "Please enter 10 digit whatsapp number", Toast.LENGTH_SHORT).show();
                        flag=false;
                        editTextWhatsAppNo.requestFocus();
                    }
                }
                if (flag){
                    // Both month estimates must be filled before the confirmation dialog appears;
                    // otherwise only a toast is shown.
                    if (!TextUtils.isEmpty(timeRequiredToReachTargetedGift.getText().toString()) &&
                            !TextUtils.isEmpty(timeRequiredToReachFLTR.getText().toString())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Do you want to save data?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        // Preventing multiple clicks, using threshold of 1 second
                                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                            return;
                                        }
                                        if (!isFinishing()) {
                                            dialog.dismiss();
                                        }
                                        postJson();
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        if (!isFinishing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setTitle("Save Data");
                        if (!isFinishing()) {
                            alert.show();
                        }
                    } else {
                        Toast.makeText(this, "Please fill all the data", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }
    }

    /**
     * Builds the save payload. Identity fields come from row 0 of the loaded record, edited values
     * from the views, the gift ids and points from the selection state, and the location from the
     * last fix. Status is "1" and the user id comes from the session.
     */
    private void postJson() {
        CMLPPostJson cmlpPostJson = new CMLPPostJson();
        cmlpPostJson.lOY = new LOY();
        cmlpPostJson.lOY.lOYCMLPMastDATA = new ArrayList<>();
        LOYCMLPMastDATumPostJson data = new LOYCMLPMastDATumPostJson();

        data.id = cmlpModel.lOY.lOYCMLPMastDATA.get(0).id;
        data.influencerId = cmlpModel.lOY.lOYCMLPMastDATA.get(0).influencerId;
        data.nameOfMechanic = cmlpModel.lOY.lOYCMLPMastDATA.get(0).nameOfMechanic;
        data.passbookNumber = cmlpModel.lOY.lOYCMLPMastDATA.get(0).passbookNumber;
        data.mobileNo = cmlpModel.lOY.lOYCMLPMastDATA.get(0).mobileNo;
        data.whatsappno = editTextWhatsAppNo.getText().toString();
        data.district = cmlpModel.lOY.lOYCMLPMastDATA.get(0).district;
        data.market = cmlpModel.lOY.lOYCMLPMastDATA.get(0).market;
        data.version = cmlpModel.lOY.lOYCMLPMastDATA.get(0).version;
        data.segment = selected_segements;
        data.TotalNoOfVehiclesAttached = totalAttachToGarage.getText().toString();
        data.TotalExpectedPoints = expectedPointYear.getText().toString();
        data.currentPointsInLastYrFG = currentPointsEarnedLastYear.getText().toString();
        data.GAPFG = gapValue.getText().toString();
        data.TargetedGift = selectedTargetId;
        data.GiftPoints = selectedTargetPoints;
        data.cLOSINGBALANCE = todayPointInPassbook.getText().toString();
        data.EligibityPoints = eligibiltyPointsForGift.getText().toString();
        data.BalancePoints = balancePointReachGift.getText().toString();
        data.TimeReqToReachTargGift = timeRequiredToReachTargetedGift.getText().toString();
        data.currentPointsInLastYrFLRM = currentPointsEarnedLastYearFLTR.getText().toString();
        data.GAPFLRM = gapValueFLTR.getText().toString();
        data.TotalPotentialPoints = totalPotentialPointsFLTR.getText().toString();
        data.TimeReqToReachTargGiftFLRM = timeRequiredToReachFLTR.getText().toString();
        data.remark = remark.getText().toString();
        data.latitude = String.valueOf(latitude);
        data.longitude = String.valueOf(longitude);
        data.status = "1";
        data.statusDesc = "";
        data.taskForUserId = String.valueOf(CommonUtils.getUserDetailsSharedPref(CMLPActivity.this).userId);
        // The second assignment overwrites the first, so the retailer ids sent are retailerIdList,
        // from the loaded record or the retailer dialog.
        data.attachedRetailers = selected_ids;
        data.attachedRetailers = retailerIdList;
        data.AgreedSegments = selected_agreed_segments;
        data.TotalPointsThroughFiltersFLRM = totalFilterPointHTGFaster.getText().toString();
        data.TotalPointsThroughFilters = totalFilterPoint.getText().toString();
        data.loycmlpTransDataList = new ArrayList<>();
        // Both adapters must exist; they are created by the master-data or yearly-fitment
        // response.
        itemPointsListEditedList = cmlpProductAdaptor.getEditedValue();
        itemPointsListHTGFasterEditedList = cmlpProductAdaptorHTGFaster.getEditedValue();
        if (itemPointsListEditedList.size()>0){
            for (int h=0;h<itemPointsListEditedList.size();h++){
                // Only rows with a positive quantity are sent. Example: quantity 3 at 20 points
                // gives FITMENTQTY "3" and FITMENTPOINT "20", and the total comes from
                // getTotalPoints.
                if (itemPointsListEditedList.get(h).getQuantity()>0){
                    LOYCMLPTransDataPostJson loycmlpTransDataPostJson = new LOYCMLPTransDataPostJson();
                    loycmlpTransDataPostJson.CMLPId = cmlpModel.lOY.lOYCMLPMastDATA.get(0).id;
                    loycmlpTransDataPostJson.FITMENTID = "";
                    loycmlpTransDataPostJson.FITMENTNAME = itemPointsListEditedList.get(h).itemDesc;
                    loycmlpTransDataPostJson.FITMENTQTY = String.valueOf(itemPointsListEditedList.get(h).getQuantity());
                    loycmlpTransDataPostJson.FITMENTPOINT = String.valueOf(itemPointsListEditedList.get(h).itemPoints);
                    loycmlpTransDataPostJson.FITMENTTOTALPOINTS = String.valueOf(itemPointsListEditedList.get(h).getTotalPoints());
                    // The first adapter's rows are sent as "Type1" and the second's as "Type2",
                    // the same codes GetCMLPMasterData uses to split them on load.
                    loycmlpTransDataPostJson.FITMENTType = "Type1";
                    data.loycmlpTransDataList.add(loycmlpTransDataPostJson);
                }
            }
        }

        for (int h=0;h<itemPointsListHTGFasterEditedList.size();h++) {
            if (itemPointsListHTGFasterEditedList.get(h).getQuantity()>0) {
                LOYCMLPTransDataPostJson loycmlpTransDataPostJson = new LOYCMLPTransDataPostJson();
                loycmlpTransDataPostJson.CMLPId = cmlpModel.lOY.lOYCMLPMastDATA.get(0).id;
                loycmlpTransDataPostJson.FITMENTID = "";
                loycmlpTransDataPostJson.FITMENTNAME = itemPointsListHTGFasterEditedList.get(h).itemDesc;
                loycmlpTransDataPostJson.FITMENTQTY = String.valueOf(itemPointsListHTGFasterEditedList.get(h).getQuantity());
                loycmlpTransDataPostJson.FITMENTPOINT = String.valueOf(itemPointsListHTGFasterEditedList.get(h).itemPoints);
                loycmlpTransDataPostJson.FITMENTTOTALPOINTS = String.valueOf(itemPointsListHTGFasterEditedList.get(h).getTotalPoints());
                loycmlpTransDataPostJson.FITMENTType = "Type2";
                data.loycmlpTransDataList.add(loycmlpTransDataPostJson);
            }
        }
        cmlpPostJson.lOY.lOYCMLPMastDATA.add(data);
        Log.e(TAG, "callWebService: CMLP input json: " + new Gson().toJson(cmlpPostJson));
        postData(cmlpPostJson);
    }

    /**
     * Branches on the spinner type last recorded by getSelectedType; an empty selection only shows
     * a toast.
     */
    @Override
    public void selectedStrings(List<String> strings) {
        List<String> selectedSegmentID = new ArrayList<>();
        if (!strings.isEmpty()) {
            if (selectedSpinnerType.equals("Segment")) {
                // Example: codes "A1" and "B2" become selected_segements "A1,B2", and getSegmentId
                // maps them to ids such as "5,9" for the fitment request.
                selected_segements = TextUtils.join(",", strings);
                Log.e(TAG, "selectedStrings: segment: " + selected_segements);
                for (int i = 0; i < strings.size(); i++) {
                    selectedSegmentID.add(getSegmentId(strings.get(i)));
                }
                GetYearlyFitmentList(TextUtils.join(",", selectedSegmentID));
                // Uses itemPointsListHTGFaster as it stands when this line runs; the fitment
                // response handler repeats the same rebuild and reset with the new list.
                String[] agSegList = new String[itemPointsListHTGFaster.size()];
                for (int a = 0; a < itemPointsListHTGFaster.size(); a++) {
                    agSegList[a] = itemPointsListHTGFaster.get(a).getItemDesc();
                }
                agreedSegmentSpinner.setItems(agSegList);
                resetAllValues();
            } else if (selectedSpinnerType.equals("Attached Retailers")) {

            } else if (selectedSpinnerType.equals("Agreed Segment")) {
                selected_agreed_segments = TextUtils.join(",", strings);
            }
        } else {
            Toast.makeText(this, "Data not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans cmlpSegmentsList for the code; with duplicate codes the last match wins, and an
     * unknown code gives "".
     */
    public String getSegmentId(String str) {
        String retval = "";
        for (int i = 0; i < cmlpSegmentsList.size(); i++) {
            if (str.equals(cmlpSegmentsList.get(i).code)) {
                retval = cmlpSegmentsList.get(i).segmentid;
            }
        }
        return retval;
    }

    @Override
    public void getSelectedType(String type) {
        selectedSpinnerType = type;
    }

    @Override
    public void selectedIndices(List<Integer> indices) {

    }

    /**
     * Setting both totals to "0" fires their watchers, which clear expected points, gap and the
     * four FLTR fields; emptying the vehicle count clears expected points and gap again. Gift,
     * balance and FG months fields are left as they are.
     */
    private void resetAllValues() {
        totalFilterPoint.setText("0");
        totalFilterPointHTGFaster.setText("0");
        totalAttachToGarage.setText("");
        expectedPointYear.setText("");
        gapValue.setText("");
        gapValueFLTR.setText("");
        totalPotentialPointsFLTR.setText("");
        timeRequiredToReachFLTR.setText("");
    }

    /**
     * Sends the payload and shows a progress dialog until a response, network error or timeout
     * arrives.
     */
    private void postData(CMLPPostJson cmlpPostJson) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        if (!isFinishing()) {
            progressDialog.show();
        }
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<UpdateCMLPData>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<UpdateCMLPData> callWebService(Object... params) {
                Gson gson = new Gson();
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(CMLPActivity.this);
                // The token stays null when no user is stored, but userDetails.userId is read
                // below without a check.
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                Log.e("CMLP", "callWebService tokenId present: " + !TextUtils.isEmpty(token));
                String json = gson.toJson(cmlpPostJson);
                Log.e(TAG, "callWebService: CMLP input json: " + json);
                RequestBody bodyJson = null;
                try
                {
                    // Re-parsing the Gson output through JSONObject checks that it is valid JSON
                    // before it becomes the request body.
                    bodyJson=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),new JSONObject(json).toString());
                    apiInterface = retrofit.create(ApiInterface.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The "I" argument is passed with the token, user id and JSON body to
                // updateCMLPData.
                return apiInterface.updateCMLPData("application/json", token, "I", userDetails.userId, bodyJson);
            }

            @Override
            protected void setResponse(Call<UpdateCMLPData> call, Response<UpdateCMLPData> response) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
                Log.e(TAG, "setResponse: cmlp save url: " + call.request().url().toString());
                // Only the HTTP code is checked: 200 records the save location in the local track
                // table, shows a toast and closes the screen; any other code only shows a toast.
                if (response.code() == 200) {
                    dataBaseHelper.updateTrackLocation(0, "", latitude, longitude, accuracy, timestamp, commonUtils.getCurrentDateTime(), "1");
                    Toast.makeText(CMLPActivity.this, "Data saved successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(CMLPActivity.this, "Data not saved", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onNetworkError(Call<UpdateCMLPData> call, Throwable t) {
                Log.e(TAG, "onNetworkError: CMLP: " + t.getMessage());
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(CMLPActivity.this, "Something went wrong. Try again later", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTimeout(Call<UpdateCMLPData> call, Throwable t) {
                Log.e(TAG, "onTimeout: CMLP: " + t.getMessage());
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(CMLPActivity.this, "Something went wrong. Try again later", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void atDeviceOffline() {
            }
        }.callRetrofitWebService();
    }

    /**
     * Sets up the attached-retailer field and rebuilds its dialog from the local ledger rows of
     * dealerID. Taps within 1000 ms of the last accepted tap are ignored.
     */
    public void retailer_Change(){
        attachedRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                attachedRetailerSelectDialog.show(getSupportFragmentManager(), "attachedRetailerSelectDialog");
            }
        });
        attachedRetailerList = dataBaseHelper.getSLEDGERLList(dealerID);
        ArrayList<MultiSelectModel> multiSelectModelList = new ArrayList<>();
        if (attachedRetailerList != null) {
            for (int i = 0; i < attachedRetailerList.size(); i++) {
                multiSelectModelList.add(new MultiSelectModel(attachedRetailerList.get(i).retailerId, attachedRetailerList.get(i).retailerName));
            }
        }
        attachedRetailerSelectDialog = new MultiSelectDialog()
                .title("Select Attached Retailer") //setting title for dialog
                .titleSize(25)
                .positiveText("Done")
                .negativeText("Cancel")
                .setMaxSelectionLimit(multiSelectModelList.size())
                .multiSelectList(multiSelectModelList) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        // The chosen retailer ids replace retailerIdList, which postJson sends;
                        // the field shows the dialog's display string.
                        retailerIdList = TextUtils.join(",", selectedIds);
                        Log.e(TAG, "retailerIdList: " + retailerIdList);
                        attachedRetailer.setText(dataString);
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "Dialog cancelled");
                    }
                });
    }

    /**
     * When automatic time is off, shows the date-settings alert and skips the token check.
     * Otherwise compares the stored token expiry, with "T" replaced by a space to fit "yyyy-MM-dd
     * HH:mm:ss", to the current time. An expiry earlier than now resets the local database, logs
     * out and closes the screen; a parse failure changes nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (android.provider.Settings.Global.getInt(getContentResolver(), android.provider.Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(CMLPActivity.this);
                }
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDate = dateFormat.format(new Date());
                Log.e(TAG, "onResume: current date: " + currentDate);
                String tokenExpTime = CommonUtils.getTokenExpireTime(this).replace("T", " ");
                Log.e(TAG, "onResume: time: " + tokenExpTime);
                try {
                    Date date1 = dateFormat.parse(tokenExpTime);
                    Date date2 = dateFormat.parse(currentDate);

                    if (date1.compareTo(date2) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager sessionManager = new SessionManager(this);
                        sessionManager.logoutUser();
                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        CMLPActivity.this.finish();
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


    /**
     * Stops location updates and unregisters the broadcast receiver registered in onCreate before
     * the activity is torn down.
     */
    @Override
    protected void onDestroy() {

        fusedTracker.stopLocationUpdate();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        super.onDestroy();
    }
}
