/*
 * Shows one war-room task and lets the assigned user update it. onCreate reads the task id, the
 * target user id and a mode flag from the "Info" preferences, then requests the task.
 * setSuccessResponse fills the screen and, either through getActionList or directly, loads the tag
 * and status lists; their spinners write changeTagId and changeStatusId. Each status selection
 * runs createViewdynamic, which fetches that status's field definitions into warroomDynamicModel
 * and builds one input block per field. The update button reads those inputs back by computed view
 * ids, adds the per-item choices held in itemListFragments, fills warRoomPostJson and hands it to
 * postData, whose reply opens the sales order screen or returns to the task list.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.TagMasterAdapter;
import com.velsania.app.beat.adapter.TaskTypeAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.controller.DynamicControlDesign;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.fragment.ActivityHistoryFragment;
import com.velsania.app.beat.fragment.InvoiceHistoryFragment;
import com.velsania.app.beat.fragment.ItemListFragment;
import com.velsania.app.beat.fragment.ItemlistReadableFragment;
import com.velsania.app.beat.fragment.OrderHistoryFragment;
import com.velsania.app.beat.fragment.RetailerHistoryFragment;
import com.velsania.app.beat.fragment.TaskHistoryFragment;
import com.velsania.app.beat.models.ActionDetailList;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.GetConfiguration;
import com.velsania.app.beat.models.ItemDetailPojo;
import com.velsania.app.beat.models.TagMasterModel;
import com.velsania.app.beat.models.TaskFieldPojo;
import com.velsania.app.beat.models.UpdateResponseApproveReject;
import com.velsania.app.beat.models.UserDataList;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarRoomControlList;
import com.velsania.app.beat.models.WarRoomItemsDetails;
import com.velsania.app.beat.models.WarRoomPostJson;
import com.velsania.app.beat.models.WarRoomStatusModel;
import com.velsania.app.beat.models.WarroomDynamicModel;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.nhaarman.supertooltips.ToolTipView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class WarRoomDetailsActivity extends RetroAppActivity<WarRoomItemsDetails> {
    /**
     * Request code sent with the microphone permission request in makeRequest.
     */
    private static final int RECORD_REQUEST_CODE = 101;
    private static final String TAG = "WarRoomDetailsActivity";
    /**
     * Time of day with seconds, split out of getCurrentDateTime in onCreate. onResume declares its
     * own local of the same name for the token expiry text, so the two never meet.
     */
    String time;
    public TextView txtActionBarTitle;
    ActionBar actionBar;
    Context context;
    RelativeLayout detailRlayout;
    TextView tvTaskFor;
    TextView tvdesc;
    TextView taskDate;
    TextView tvTaskName;
    TextView tvNumDays, tvChangeTag;
    CardView addressCardView;
    TextView tvAddress, tvMarketPlace;
    Button btnHistory, btnInvoiceHistory, btnOrderHistory, btnStatement, btnActivityHistory;
    Button btnUpdate, gotoPrevious, btnRetailerHistory, btnTaskItemDetails;
    Button btnAddPOSM, btnOrderSummary;
    RelativeLayout netPrebtn;
    Spinner spinner_changeTag, spinnerChangeStatus;
    /**
     * Milliseconds from the invoice date to today, both taken at midnight. It starts at 0, so if a
     * date fails to parse the age label reads "Today".
     */
    long diff;
    TextView txtStatusElapsedTime, txttitle, txtTitleDesc;
    String value;
    TextView txtFilterCode, txtView;
    ImageView assign_dropdown, changeStatusDropdown;
    Button btnParag2, btnR3PStatement;
    LinearLayout showReason;
    LinearLayout assigntolayout;
    TextView tvassignUser;
    ScrollView scrollViewDetails;
    View view;
    GetConfiguration getConfiguration;
    ProgressDialog progressDialog;
    RelativeLayout changeTag;
    Button btnRedemptionHistory, btnRedemptionRequest;
    String INVNO;
    private FusedTracker fusedTracker;
    String currentSystemDate, currentTime;
    UserDataList userDataList;
    TextView tvRetrailerDetail, taskType;
    Button btnDistributorPOOGI, btnDistData;
    Button gotoNext, btnAddChildTask;
    LinearLayout dynamicLinearLayout;
    ExpandableHeightListView parentList;
    SimpleDateFormat dateFormatter;
    TaskFieldPojo taskFieldPojo;
    ImageView mapImg;
    private ToolTipView mRedToolTipView;
    private String changeTagId;
    private String changeStatusId;
    /**
     * Calendar captured when the activity object is built. year, month and day below are read from
     * it once, so every date picker opens on the creation date. The time picker reads and writes
     * this calendar's hour and minute, so a picked time becomes the next picker's starting point.
     */
    final Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);
    /**
     * Date posted by the update button, as dd-MM-yyyy text. Date controls built in
     * createViewdynamic overwrite it, and each later control or pick wins, so with several date
     * fields only the last one set is posted. Without any date control the default below is posted
     * unchanged.
     */
    String strDate = "01-01-1900";
    /**
     * User id chosen in SearchableSpinnerActivity, either from the assign-to row or from a dynamic
     * dropdown. Both write here, so the latest pick wins. When it is empty the update posts the
     * current user's own id instead.
     */
    String assignToId = "";
    /**
     * flag holds the mode read from preferences. The code tests for "AssignedTo", "Watch" and
     * "close", and only "AssignedTo" enables editing. forUserId is sent with the task request and
     * the control list requests.
     */
    public String flag, forUserId;
    boolean devoiceFlag = false;
    /**
     * Index of the item page the next and previous buttons point at. goto_next raises it before
     * checking, so it can sit one past the last page while that page is still shown; counteflage
     * marks that state.
     */
    int i = 0;
    /**
     * Item pages, one per entry of dATA.iTEMS.lIST and in the same order, filled by getActionList
     * only for the "AssignedTo" flag. The update code and postData index it with the item index,
     * so its size must match the item list.
     */
    ArrayList<ItemListFragment> itemListFragments;
    private boolean isGpsEnabled = false, isNetEnabled = false, isPermission = false;
    FrameLayout container;
    double longitude, latitude;
    float accuracy;
    long timestamp;
    CommonUtils commonUtils;
    String amPm;
    /**
     * Elapsed realtime of the last accepted tap. Every guarded handler in this activity shares
     * this one value, so an accepted tap on any control blocks taps on all the others for a
     * second.
     */
    private long mLastClickTime = 0;
    /**
     * Starts as an empty object so the dATA null checks in the click handlers work before the task
     * reply arrives. setSuccessResponse replaces it with the reply body.
     */
    public WarRoomItemsDetails roomItemsDetails = new WarRoomItemsDetails();
    ItemDetailPojo itemDetailPojo;
    DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
    public List<ActionDetailList.LIST> actionDetailLists;
    public String warTaskId;
    /**
     * True while a detail fragment has replaced the detail layout. The toolbar back arrow then
     * pops that fragment and clears the flag instead of leaving the screen.
     */
    public boolean flagValue = false;
    String watchId = "";
    /**
     * Set by goto_next when i has stepped one past the last page; goto_previous reads it to step
     * back by two instead of one.
     */
    boolean counteflage = false;
    private String sLID = "";
    CompanyDetails companyDetails;
    ApiInterface apiInterface;
    /**
     * Control list from the latest getWatchList reply. The update code reads its first entry's ID
     * both to find that entry's view and as the value it posts.
     */
    private WarRoomControlList warRoomControlList = new WarRoomControlList();
    /**
     * Rebuilt on each control list reply, holding only the first entry's name; the list below
     * holds only its id.
     */
    private ArrayList<String> ApproverUserName = new ArrayList<>();
    private ArrayList<String> ApproverUserid = new ArrayList<>();
    private String ApproverId;
    /**
     * Field definitions for the currently selected status, replaced on each createViewdynamic
     * reply. The update button walks this list to read the input views back; while it is null no
     * field values are posted.
     */
    WarroomDynamicModel warroomDynamicModel;
    EditText editReason;

    /**
     * Request body built anew on each update tap and turned into JSON by postData.
     */
    WarRoomPostJson warRoomPostJson;

    /**
     * Makes the activity's decor view focusable, also in touch mode, and lets it take focus before
     * its children, so focus can rest on the window rather than on an input field. A context that
     * is not an Activity is left alone.
     */
    public static void topLevelFocus(Context context) {
        if (Activity.class.isAssignableFrom(context.getClass())) {
            Activity activity = (Activity) context;
            ViewGroup view = (ViewGroup) activity.getWindow().getDecorView();

            if (view != null) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            }
        }
    }

    @Override
    public Call<WarRoomItemsDetails> callWebService(Object... params) {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomDetailsActivity.this);
        String tokenId = null;
        if (userDetails != null) {
            tokenId = userDetails.userToken;
        }
        return retrofit.create(ApiInterface.class).getItemWarTask(tokenId, 7, userDetails.userId, Integer.parseInt(warTaskId), forUserId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_warroomdatail);
        getWindow().setAllowEnterTransitionOverlap(false);
        getWindow().setAllowReturnTransitionOverlap(false);
        // ButterKnife.bind has to follow setContentView so it can find views in the inflated
        // layout.
        ButterKnife.bind(this);
        fusedTracker = new FusedTracker(this);
        commonUtils = new CommonUtils();
        // Missing preference keys read as empty strings. An empty flag matches none of the modes,
        // so every input stays locked.
        SharedPreferences prefs = getSharedPreferences("Info", MODE_PRIVATE);
        warTaskId = prefs.getString("WARTASKID", "");
        forUserId = prefs.getString("FORUSERID", "");
        sLID = prefs.getString("RETAILER_SLID", "");
        getIntent().getStringExtra("INVCNUMB");
        flag = prefs.getString("Flag", "");
        // Location captured once here. postData stores these values in its track-location record,
        // while the update tap reads a fresh position for the posted JSON.
        latitude = fusedTracker.getLatitude();
        longitude = fusedTracker.getLongitude();

        // Replaces the title with a custom view. Its text view becomes txtActionBarTitle, which
        // setSuccessResponse later fills with the mode and the invoice number.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(
                    actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = this
                    .getLayoutInflater();
            View v = inflator.inflate(R.layout.actionbar_titletext_layout,
                    null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.FILL_PARENT,
                    ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);

            txtActionBarTitle = (TextView) v
                    .findViewById(R.id.actionbar_textview);
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            //Enable the Up button
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            // The task request is issued inside the action bar check, so without a support action
            // bar no task data is requested. Its reply reaches setSuccessResponse or
            // setErrorResponse.
            callRetrofitWebService();
            ImageButton homeButton = (ImageButton) v
                    .findViewById(R.id.homeimg);
            // Home closes this screen and starts MainActivity with clear-task and new-task flags,
            // which replaces the whole task stack with a fresh main screen.
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent i = new Intent(WarRoomDetailsActivity.this, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            });

            ImageButton imgBack = (ImageButton) v
                    .findViewById(R.id.action_back);
            // Toolbar back pops only the detail fragment while one is showing. Otherwise it goes
            // through onBackPressed, which closes the activity.
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!flagValue) {
                        onBackPressed();
                    } else {
                        getSupportFragmentManager().popBackStack();
                        flagValue = false;
                    }
                }
            });
            // Removes the toolbar's content insets so the custom view spans the full width. The
            // cast expects the custom view's parent to be a Toolbar.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        // The tag spinner gets the read-only background for every flag; the status spinner gets it
        // only when it is not editable.
        spinner_changeTag.setBackgroundResource(R.drawable.redable_selector);
        // onPause sets this to null, so after the screen has been paused once, createViewdynamic
        // and the postData callbacks find no dialog and skip showing or dismissing progress.
        progressDialog = new ProgressDialog(this);
        // The date-time text is "dd-MM-yyyy hh:mm:ss a", so splitting on spaces gives the date,
        // the time and the AM/PM marker. A time of "02:07:09 PM" gives currentTime
        // "02:07:09:000 PM".
        currentSystemDate = getCurrentDateTime();
        String[] parts = currentSystemDate.split(" ");
        currentSystemDate = parts[0];
        time = parts[1];
        currentTime = parts[1] + ":000 " + parts[2];
        itemListFragments = new ArrayList<>();
        userDataList = new UserDataList();
        getConfiguration = CommonUtils.getConfigurationSharedPref(WarRoomDetailsActivity.this);

        // Two specific application ids get the return, POSM, catalog and redemption buttons and
        // the tag row. The "1" or "0" tag set on the invoice and order history buttons decides
        // what onClick does with them.
        if (getPackageName().equals("com.velsania.beat.paragwarroom") || getPackageName().equals("com.velsania.beat.crmdemo")) {
            tvChangeTag.setVisibility(View.VISIBLE);
            changeTag.setVisibility(View.VISIBLE);

            btnInvoiceHistory.setVisibility(View.VISIBLE);
            btnInvoiceHistory.setText("ADD RETURN");
            btnInvoiceHistory.setTag("1");
            btnAddPOSM.setVisibility(View.VISIBLE);
            btnAddPOSM.setText("POSM/SAMPLE");
            btnOrderHistory.setText("PRODUCT CATALOG");
            btnRedemptionRequest.setVisibility(View.VISIBLE);
            btnRedemptionHistory.setVisibility(View.VISIBLE);

            btnOrderHistory.setTag("1");
            // As on the other branch, later code calls equals on Is_Sales_Order.
            if (getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order == null) {
                getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order = "1";
            }
        } else {
            // Other application ids keep both buttons as history views. When Is_Sales_Order is
            // absent it defaults to "1" and the invoice history button is hidden but keeps its
            // space in the layout.
            btnInvoiceHistory.setTag("0");
            btnOrderHistory.setTag("0");
            if (getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order == null) {
                getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order = "1";
                btnInvoiceHistory.setVisibility(View.INVISIBLE);
            } else {
                btnInvoiceHistory.setVisibility(View.VISIBLE);
            }
        }
        // The scroll view takes focus before its children, and any touch on it requests focus for
        // it. onTouch returns false so the scroll view still handles the scroll itself. Touching
        // the page thus moves focus off the input fields.
        scrollViewDetails.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        scrollViewDetails.setFocusable(true);
        scrollViewDetails.setFocusableInTouchMode(true);
        scrollViewDetails.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        // The statement shortcut is a 40 by 40 oval in the brand color, labelled "R".
        // setSuccessResponse shows it only when ISSTATEMENT is "1".
        btnR3PStatement.setText("R");
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setSize(40, 40);
        shape.setColor(getResources().getColor(R.color.velsania));
        btnR3PStatement.setBackground(shape);
        tvassignUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Request code 1 is shared with the dynamic dropdown, and the "Flag" extra tells
                // onActivityResult which one answered. The preselected user is the last pick, else
                // the task's current assignee, so the task data must already be loaded.
                Intent intent = new Intent(WarRoomDetailsActivity.this, SearchableSpinnerActivity.class);
                intent.putExtra("Flag", "AssignTo");
                intent.putExtra("spName", "");
                if (assignToId != null && !assignToId.equals("")) {
                    intent.putExtra("userId", assignToId);
                } else {
                    intent.putExtra("userId", roomItemsDetails.dATA.aSSIGNEDTO);
                }
                startActivityForResult(intent, 1);
            }
        });

        btnR3PStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(WarRoomDetailsActivity.this, R3PStatementActivity.class);
                startActivity(intent);
            }
        });
        // Opens any app that handles a maps query for the task's coordinates. Nothing happens when
        // the task data or either coordinate is missing.
        mapImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (roomItemsDetails.dATA != null) {
                    if (roomItemsDetails.dATA.latitude != null && roomItemsDetails.dATA.longitude != null) {
                        String uri = "http://maps.google.com/maps?q=" + roomItemsDetails.dATA.latitude + "," + roomItemsDetails.dATA.longitude;
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<WarRoomItemsDetails> call, Response<WarRoomItemsDetails> response) {
        Log.e(TAG, "setErrorResponse: ");
        String callUrl = call.request().url().toString();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (!(this).isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }
        dialog = null;
        progressDialog = null;
    }


    @Override
    public void setSuccessResponse(Call<WarRoomItemsDetails> call, Response<WarRoomItemsDetails> response, WarRoomItemsDetails data) {
        Log.e(TAG, "setSuccessResponse: Item War task url: " + call.request().url().toString());
        devoiceFlag = true;

        if (response.code() == 200) {
            roomItemsDetails = response.body();
            if (roomItemsDetails != null && roomItemsDetails.dATA != null) {
                // The history button is shown whenever the task data exists; the other detail
                // buttons below depend on the reply's fields.
                btnHistory.setBackgroundColor(Color.parseColor("#0066B3"));
                btnHistory.setVisibility(View.VISIBLE);
                btnHistory.setEnabled(true);
                tvMarketPlace.setText(roomItemsDetails.dATA.mARKETCITY);
                if (roomItemsDetails.dATA.iSSTATEMENT != null) {
                    if (roomItemsDetails.dATA.iSSTATEMENT.equals("1")){
                        btnR3PStatement.setVisibility(View.VISIBLE);
                    }else {
                        btnR3PStatement.setVisibility(View.INVISIBLE);
                    }
                } else {
                    btnR3PStatement.setVisibility(View.INVISIBLE);
                }
                if (roomItemsDetails.dATA.aDDRESS != null) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(roomItemsDetails.dATA.aDDRESS);
                } else {
                    tvAddress.setVisibility(View.GONE);
                }
                // Both formatters use "dd MMM yyyy" in the default locale, so the reply's month
                // names must match the device locale. Formatting today and parsing it back drops
                // the time of day, so both dates sit at midnight. Two days apart gives diff
                // 172800000 ms and the label "2 Days"; TimeUnit.convert truncates, so any part of
                // a day is dropped.
                SimpleDateFormat dateFormatCompare = new SimpleDateFormat("dd MMM yyyy");
                SimpleDateFormat dateFormatCompare2 = new SimpleDateFormat("dd MMM yyyy");

                String currentData = dateFormatCompare.format(new Date());
                String taskData = roomItemsDetails.dATA.iNVCDATE;
                Date todayDate = null;
                Date invoiceDate = null;
                try {
                    todayDate = dateFormatCompare.parse(currentData);
                    invoiceDate = dateFormatCompare.parse(dateFormatCompare.format((dateFormatCompare2.parse(taskData))));
                    //in milliseconds
                    diff = todayDate.getTime() - invoiceDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) == 0) {
                    tvNumDays.setText("Today");
                } else {
                    tvNumDays.setText(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + " Days");
                }
                // The header joins the label and the retailer name with "|".
                tvTaskFor.setText(roomItemsDetails.dATA.lABLE + "|" + roomItemsDetails.dATA.rETAILERNAME);
                tvdesc.setText(roomItemsDetails.dATA.tASKDESC);
                taskDate.setText(roomItemsDetails.dATA.iNVCDATE);
                tvTaskName.setText(roomItemsDetails.dATA.tASKNAME);
                // The filter code is underlined only when present, but the tap listener is
                // attached either way and shows FILTERDESC in a tooltip above the code.
                if (roomItemsDetails.dATA.fILTERCODE != null && !roomItemsDetails.dATA.fILTERCODE.equals("")) {
                    SpannableString content = new SpannableString(roomItemsDetails.dATA.fILTERCODE);
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    txtFilterCode.setText(content);
                }
                txtFilterCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preventing multiple clicks, using threshold of 1 second
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        if (!WarRoomDetailsActivity.this.isFinishing()) {
                            new SimpleTooltip.Builder(WarRoomDetailsActivity.this)
                                    .textColor(getResources().getColor(R.color.textcolor_white))
                                    .backgroundColor(getResources().getColor(R.color.lightblack))
                                    .arrowColor(getResources().getColor(R.color.lightblack))
                                    .anchorView(txtFilterCode)
                                    .text(roomItemsDetails.dATA.fILTERDESC)
                                    .gravity(Gravity.TOP)
                                    .showArrow(false)
                                    .build()
                                    .show();
                        }
                    }
                });
                // Each detail button below follows one rule: it shows its column-name text when
                // its detail text is non-empty, and is removed with GONE otherwise. The detail
                // text itself is only read when the button is tapped.
                if (roomItemsDetails.dATA.dETAILS != null) {
                    if (!TextUtils.isEmpty(roomItemsDetails.dATA.dETAILS)) {
                        btnRetailerHistory.setText(roomItemsDetails.dATA.cOLNAME);
                    } else {
                        btnRetailerHistory.setVisibility(View.GONE);
                    }
                } else {
                    btnRetailerHistory.setVisibility(View.GONE);
                }
                if (roomItemsDetails.dATA.dETAILS1 != null) {
                    if (!TextUtils.isEmpty(roomItemsDetails.dATA.dETAILS1)) {
                        btnTaskItemDetails.setText(roomItemsDetails.dATA.cOLNAME1);
                    } else {
                        btnTaskItemDetails.setVisibility(View.GONE);
                    }
                } else {
                    btnTaskItemDetails.setVisibility(View.GONE);
                }
                if (roomItemsDetails.dATA.dISTPOOGIDTL != null) {
                    if (!TextUtils.isEmpty(roomItemsDetails.dATA.dISTPOOGIDTL)) {
                        btnDistributorPOOGI.setVisibility(View.VISIBLE);
                        btnDistributorPOOGI.setText(roomItemsDetails.dATA.dISTPOOGI);
                    } else {
                        btnDistributorPOOGI.setVisibility(View.GONE);
                    }
                } else {
                    btnDistributorPOOGI.setVisibility(View.GONE);
                }
                // This pair tests the detail text for null but the label text for emptiness before
                // showing the label.
                if (roomItemsDetails.dATA.dISTDATADTL != null) {
                    if (!TextUtils.isEmpty(roomItemsDetails.dATA.dISTDATA)) {
                        btnDistData.setVisibility(View.VISIBLE);
                        btnDistData.setText(roomItemsDetails.dATA.dISTDATA);
                    } else {
                        btnDistData.setVisibility(View.GONE);
                    }
                } else {
                    btnDistData.setVisibility(View.GONE);
                }
                if (roomItemsDetails.dATA.orderSummaryDtl != null) {
                    if (!TextUtils.isEmpty(roomItemsDetails.dATA.orderSummaryDtl)) {
                        btnOrderSummary.setText(roomItemsDetails.dATA.colOrderSummary);
                    } else {
                        btnOrderSummary.setVisibility(View.GONE);
                    }
                } else {
                    btnOrderSummary.setVisibility(View.GONE);
                }
                if (roomItemsDetails.dATA.statementDtl != null) {
                    if (!TextUtils.isEmpty(roomItemsDetails.dATA.statementDtl)) {
                        btnStatement.setText(roomItemsDetails.dATA.colStatement);
                    } else {
                        btnStatement.setVisibility(View.GONE);
                    }
                } else {
                    btnStatement.setVisibility(View.GONE);
                }
                // The child-task button depends on a user feature setting, not on the task.
                if (getConfiguration != null) {
                    if (!TextUtils.isEmpty(getConfiguration.rOOT.uSERSFEATURES.WARRoomChildTask)) {
                        btnAddChildTask.setVisibility(View.VISIBLE);
                    } else {
                        btnAddChildTask.setVisibility(View.GONE);
                    }
                } else {
                    btnAddChildTask.setVisibility(View.GONE);
                }
                // The parent task list is a height-expanding list inside the scroll view, expanded
                // so every row is laid out. The elapsed-time text is set only when that list
                // exists.
                if (roomItemsDetails.dATA.pARENT != null && roomItemsDetails.dATA.pARENT.ParentLIST != null) {
                    TaskTypeAdapter taskTypeAdapter = new TaskTypeAdapter(this, roomItemsDetails.dATA.pARENT.ParentLIST);
                    parentList.setAdapter(taskTypeAdapter);
                    parentList.setExpanded(true);
                    parentList.setDivider(null);
                    parentList.setDividerHeight(0);
                    txtStatusElapsedTime.setText(roomItemsDetails.dATA.sTATUSELAPSETIME);
                }
                if (roomItemsDetails.dATA.iTEMS != null && roomItemsDetails.dATA.iTEMS.lIST != null) {
                    container.setVisibility(View.VISIBLE);
                    // With one item, the reason box shows at once, and the update button too for
                    // "AssignedTo". With several, "AssignedTo" gets the next/previous bar and update
                    // stays hidden until goto_next reaches the end; other flags, which have no
                    // item pages to step through, get no bar and the reason box at once.
                    if (roomItemsDetails.dATA.iTEMS.lIST.size() == 1) {
                        netPrebtn.setVisibility(View.GONE);
                        container.setVisibility(View.VISIBLE);
                        showReason.setVisibility(View.VISIBLE);
                        btnUpdate.setVisibility(flag.equals("AssignedTo") ? View.VISIBLE : View.GONE);
                        assign_dropdown.setVisibility(View.VISIBLE);
                    } else {
                        btnUpdate.setVisibility(View.GONE);
                        container.setVisibility(View.VISIBLE);
                        netPrebtn.setVisibility(flag.equals("AssignedTo") ? View.VISIBLE : View.GONE);
                        showReason.setVisibility(flag.equals("AssignedTo") ? View.GONE : View.VISIBLE);
                        assign_dropdown.setVisibility(View.GONE);
                    }
                    // With items, getActionList builds the item pages and then loads the tag and
                    // status lists itself; that path always uses callStatus.
                    getActionList();
                } else {
                    // Without items the update button, reason box and assignee row show at once,
                    // and the tag and status lists load here. The two application ids named in
                    // onCreate use the status call that also sends the task id.
                    btnUpdate.setVisibility(View.VISIBLE);
                    container.setVisibility(View.GONE);
                    netPrebtn.setVisibility(View.GONE);
                    showReason.setVisibility(View.VISIBLE);
                    assign_dropdown.setVisibility(View.VISIBLE);
                    callTagMaster();
                    if (getPackageName().equals("com.velsania.beat.paragwarroom") || getPackageName().equals("com.velsania.beat.crmdemo")) {
                        callStatusV1();
                    } else {
                        callStatus();
                    }
                }
            } else {
                // With no task data only the reason box remains; the spinners and the item area
                // are not filled.
                container.setVisibility(View.GONE);
                netPrebtn.setVisibility(View.GONE);
                showReason.setVisibility(View.VISIBLE);
            }
            // When REFWARTASKID is "0" the full invoice number is shown; otherwise the number is
            // cut at its first "(" and marked with " E". For example "1234(2)" becomes "Assigned
            // (1234) E". A flag other than these three leaves the title blank.
            if (flag.equals("AssignedTo")) {
                if (roomItemsDetails.dATA != null) {
                    if (roomItemsDetails.dATA.rEFWARTASKID.equals("0")) {
                        txtActionBarTitle.setText("Assigned (" + roomItemsDetails.dATA.iNVCNUMB + ")");
                    } else {
                        StringTokenizer st = new StringTokenizer(roomItemsDetails.dATA.iNVCNUMB, "(");
                        INVNO = st.nextToken();
                        txtActionBarTitle.setText("Assigned (" + INVNO + ") E");
                    }
                }
            } else if (flag.equals("Watch")) {
                if (roomItemsDetails.dATA != null) {
                    txtActionBarTitle.setText("Watch (" + roomItemsDetails.dATA.iNVCNUMB + ")");
                }
            } else if (flag.equals("close")) {
                if (roomItemsDetails.dATA != null) {
                    if (roomItemsDetails.dATA.rEFWARTASKID.equals("0")) {
                        txtActionBarTitle.setText("Escalated (" + roomItemsDetails.dATA.iNVCNUMB + ")");
                    } else {
                        StringTokenizer st = new StringTokenizer(roomItemsDetails.dATA.iNVCNUMB, "(");
                        INVNO = st.nextToken();
                        txtActionBarTitle.setText("Escalated (" + INVNO + ") E");
                    }
                }
            }
            // The saved remark, when the task data came, is prefilled with the cursor at its end.
            // Only "AssignedTo" may edit it; other flags lock the remark and the assign-to row.
            if (roomItemsDetails.dATA != null) {
                editReason.setText(roomItemsDetails.dATA.rEMARK);
            }
            editReason.setFocusable(true);
            editReason.setSelection(editReason.getText().toString().length());


            if (flag.equals("AssignedTo")) {
                editReason.setEnabled(true);
                editReason.setFocusable(true);
                editReason.setTextColor(Color.GRAY);
                assign_dropdown.setVisibility(View.VISIBLE);
            } else {
                editReason.setEnabled(false);
                editReason.setBackgroundResource(R.drawable.redable_selector);
                editReason.setTextColor(Color.GRAY);
                assign_dropdown.setVisibility(View.GONE);
                tvassignUser.setEnabled(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the statuses for this task's type into the status spinner and preselects the task's
     * current status. It reads roomItemsDetails.dATA, so it must run after the task reply. Network
     * errors, timeouts and an offline device are ignored and leave the spinner empty.
     */
    public void callStatus() {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(WarRoomDetailsActivity.this);
        new RetroFitWebServiceCaller<WarRoomStatusModel>(companyDetailsSharedPref.companyApiUrl, WarRoomDetailsActivity.this) {
            WarRoomStatusModel warRoomStatusModel = new WarRoomStatusModel();
            WarRoomStatusModel.WarRoomStatusList selectedStatus;

            @Override
            public Call<WarRoomStatusModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomDetailsActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                return retrofit.create(ApiInterface.class).getWarStatus(token, 0, 0, roomItemsDetails.dATA.tASKTYPID);
            }

            @Override
            protected void onNetworkError(Call<WarRoomStatusModel> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<WarRoomStatusModel> call, Throwable t) {

            }

            @Override
            protected void setResponse(Call<WarRoomStatusModel> call, Response<WarRoomStatusModel> response) {
                if (response.code() == 200) {
                    warRoomStatusModel = response.body();

                    if (warRoomStatusModel != null && warRoomStatusModel.warRoomStatusDataList != null && warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists != null) {
                        ArrayAdapter<WarRoomStatusModel.WarRoomStatusList> spinnerArrayAdapter = new ArrayAdapter<WarRoomStatusModel.WarRoomStatusList>(WarRoomDetailsActivity.this,
                                R.layout.spinner_item, warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists) {

                            // Highlights the current status in the open list. changeStatusId is
                            // set by onItemSelected before the list can be opened, since the
                            // spinner reports its initial position once laid out.
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View v = super.getDropDownView(position, convertView, parent);

                                TextView title = (TextView) v.findViewById(R.id.txtTitle);

                                if ((changeStatusId.equals(warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists.get(position).iD))) {
                                    title.setTextColor(Color.WHITE);
                                    title.setBackgroundColor(getResources().getColor(R.color.velsania));
                                } else {
                                    title.setTextColor(Color.BLACK);
                                }
                                return v;
                            }
                        };
                        spinnerChangeStatus.setAdapter(spinnerArrayAdapter);
                        // Picks the first status whose id equals the task's STATUSID. With no
                        // match the spinner stays at position 0, and that status is posted unless
                        // the user changes it.
                        for (int i = 0; i < warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists.size(); i++) {
                            if (roomItemsDetails.dATA.sTATUSID.equals(warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists.get(i).iD)) {
                                spinnerChangeStatus.setSelection(i);
                                break;
                            }
                        }
                        // Only "AssignedTo" can change the status. For other flags the spinner is
                        // disabled and its arrow hidden, though the preselected status still loads
                        // its fields.
                        if (flag.equals("AssignedTo")) {
                            spinnerChangeStatus.setEnabled(true);
                        } else {
                            spinnerChangeStatus.setEnabled(false);
                            spinnerChangeStatus.setBackgroundResource(R.drawable.redable_selector);
                            changeStatusDropdown.setVisibility(View.GONE);
                        }
                        // Every selection, the initial one included, sets changeStatusId and
                        // rebuilds the dynamic field area. The area is cleared first so the fields
                        // of the old status do not remain.
                        spinnerChangeStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                selectedStatus = spinnerArrayAdapter.getItem(position);
                                changeStatusId = selectedStatus.iD;
                                dynamicLinearLayout.removeAllViews();
                                createViewdynamic();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                // Keeps the id of the previous selection.
                                changeStatusId = selectedStatus.iD;
                            }
                        });

                    }
                }
            }

            @Override
            protected void atDeviceOffline() {
            }
        }.callRetrofitWebService();
    }

    /**
     * Same as callStatus, but the status request also carries the task id. The two application ids
     * named in onCreate use this on the path without items.
     */
    public void callStatusV1() {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(WarRoomDetailsActivity.this);
        new RetroFitWebServiceCaller<WarRoomStatusModel>(companyDetailsSharedPref.companyApiUrl, WarRoomDetailsActivity.this) {
            WarRoomStatusModel warRoomStatusModel = new WarRoomStatusModel();
            WarRoomStatusModel.WarRoomStatusList selectedStatus;

            @Override
            public Call<WarRoomStatusModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomDetailsActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                return retrofit.create(ApiInterface.class).getWarStatusV1(token, 0, 0, roomItemsDetails.dATA.tASKTYPID, roomItemsDetails.dATA.wARTASKID);
            }

            @Override
            protected void onNetworkError(Call<WarRoomStatusModel> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<WarRoomStatusModel> call, Throwable t) {

            }

            @Override
            protected void setResponse(Call<WarRoomStatusModel> call, Response<WarRoomStatusModel> response) {
                if (response.code() == 200) {
                    warRoomStatusModel = response.body();

                    if (warRoomStatusModel != null && warRoomStatusModel.warRoomStatusDataList != null && warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists != null) {
                        ArrayAdapter<WarRoomStatusModel.WarRoomStatusList> spinnerArrayAdapter = new ArrayAdapter<WarRoomStatusModel.WarRoomStatusList>(WarRoomDetailsActivity.this,
                                R.layout.spinner_item, warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists) {

                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View v = super.getDropDownView(position, convertView, parent);

                                TextView title = (TextView) v.findViewById(R.id.txtTitle);

                                if ((changeStatusId.equals(warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists.get(position).iD))) {
                                    title.setTextColor(Color.WHITE);
                                    title.setBackgroundColor(getResources().getColor(R.color.velsania));
                                } else {
                                    title.setTextColor(Color.BLACK);
                                }
                                return v;
                            }
                        };
                        spinnerChangeStatus.setAdapter(spinnerArrayAdapter);
                        for (int i = 0; i < warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists.size(); i++) {
                            if (roomItemsDetails.dATA.sTATUSID.equals(warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists.get(i).iD)) {
                                spinnerChangeStatus.setSelection(i);
                                break;
                            }
                        }
                        if (flag.equals("AssignedTo")) {
                            spinnerChangeStatus.setEnabled(true);
                        } else {
                            spinnerChangeStatus.setEnabled(false);
                            spinnerChangeStatus.setBackgroundResource(R.drawable.redable_selector);
                            changeStatusDropdown.setVisibility(View.GONE);
                        }
                        spinnerChangeStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                selectedStatus = spinnerArrayAdapter.getItem(position);
                                changeStatusId = selectedStatus.iD;
                                dynamicLinearLayout.removeAllViews();
                                createViewdynamic();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                changeStatusId = selectedStatus.iD;
                            }
                        });

                    }
                }
            }

            @Override
            protected void atDeviceOffline() {
            }
        }.callRetrofitWebService();
    }

    /**
     * Loads the tag list into the tag spinner. Each selection, the initial one included, stores
     * the chosen tag id in changeTagId, which the update posts. Without a reply changeTagId stays
     * null.
     */
    public void callTagMaster() {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(WarRoomDetailsActivity.this);
        new RetroFitWebServiceCaller<TagMasterModel>(companyDetailsSharedPref.companyApiUrl, WarRoomDetailsActivity.this) {
            TagMasterModel tagMasterModel = new TagMasterModel();
            TagMasterModel.TagMasterList tagMasterList;

            @Override
            public Call<TagMasterModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomDetailsActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                return retrofit.create(ApiInterface.class).getTagMaster(token, "0", "0");
            }

            @Override
            protected void onNetworkError(Call<TagMasterModel> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<TagMasterModel> call, Throwable t) {

            }

            @Override
            protected void setResponse(Call<TagMasterModel> call, Response<TagMasterModel> response) {
                if (response.code() == 200) {
                    tagMasterModel = response.body();
                    if (tagMasterModel != null && tagMasterModel.root != null && tagMasterModel.root.tagMasterList != null) {
                        TagMasterAdapter tagMasterAdapter = new TagMasterAdapter(WarRoomDetailsActivity.this, tagMasterModel.root.tagMasterList);
                        spinner_changeTag.setAdapter(tagMasterAdapter);
                        spinner_changeTag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                tagMasterList = tagMasterAdapter.getItem(position);
                                if (tagMasterList != null) {
                                    changeTagId = tagMasterList.tagId;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                changeTagId = tagMasterList.tagId;
                            }
                        });
                    }
                }
            }

            @Override
            protected void atDeviceOffline() {
            }
        }.callRetrofitWebService();
    }

    /**
     * Handles taps on the screen's buttons by view id. Every case except goto_next first applies
     * the shared one-second guard. Detail cases replace the detail layout with a fragment on the
     * back stack and set flagValue, so the toolbar back arrow pops it.
     */
    public void onClick(View view) {
        FragmentTransaction transaction;
        switch (view.getId()) {

            // The fragment receives the HTML detail under "htmlData" and its label under
            // "levelName"; the other detail buttons use the same keys.
            case R.id.btDistData:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                flagValue = true;
                transaction = getSupportFragmentManager().beginTransaction();
                Bundle bundleDist = new Bundle();
                if (roomItemsDetails.dATA != null) {
                    bundleDist.putString("htmlData", roomItemsDetails.dATA.dISTDATADTL);
                    bundleDist.putString("levelName", roomItemsDetails.dATA.dISTDATA);
                }
                RetailerHistoryFragment retailerFragmentDist = new RetailerHistoryFragment();
                retailerFragmentDist.setArguments(bundleDist);
                transaction.replace(R.id.detailRlayout, retailerFragmentDist).addToBackStack(null).commit();
                break;

            case R.id.btnHistory:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                flagValue = true;
                transaction = getSupportFragmentManager().beginTransaction();
                Bundle data = new Bundle();
                // Task history is keyed by the referenced task id, not by this task's own id.
                if (roomItemsDetails.dATA != null) {
                    data.putString("REF_WARTASKID", roomItemsDetails.dATA.rEFWARTASKID);
                }
                TaskHistoryFragment taskHistoryFragment = new TaskHistoryFragment();
                taskHistoryFragment.setArguments(data);
                transaction.replace(R.id.detailRlayout, taskHistoryFragment).addToBackStack(null).commit();
                Log.e("TAG", "" + i);
                break;

            case R.id.btnAddChildTask:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(WarRoomDetailsActivity.this, AddChildTaskActivity.class);
                intent.putExtra("taskFor", tvTaskFor.getText());
                // The whole task object goes along as an extra, so the child-task screen starts
                // from the loaded data.
                intent.putExtra("roomItemsDetails", roomItemsDetails);

                startActivity(intent);
                break;

            case R.id.btnActivityHistory:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                flagValue = true;
                transaction = getSupportFragmentManager().beginTransaction();
                ActivityHistoryFragment activityHistoryFragment = new ActivityHistoryFragment();
                Log.e("TAG", "" + i);
                transaction.replace(R.id.detailRlayout, activityHistoryFragment).addToBackStack(null).commit();
                break;

            case R.id.btnAddPOSM:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent addPosmIntent = new Intent(WarRoomDetailsActivity.this, AddPOSMListActivity.class);
                addPosmIntent.putExtra("textView_retailer_name", tvTaskFor.getText());
                addPosmIntent.putExtra("textView_retailer_address", tvAddress.getText());
                if (roomItemsDetails.dATA != null) {
                    addPosmIntent.putExtra("retailer_id", roomItemsDetails.dATA.rETAILERID);
                    Log.e("retailer_id", "" + roomItemsDetails.dATA.rETAILERID);
                }
                startActivity(addPosmIntent);
                break;

            case R.id.btnDistributorPOOGI:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                flagValue = true;
                transaction = getSupportFragmentManager().beginTransaction();
                Bundle bundlePOOGI = new Bundle();
                if (roomItemsDetails.dATA != null) {
                    bundlePOOGI.putString("htmlData", roomItemsDetails.dATA.dISTPOOGIDTL);
                    bundlePOOGI.putString("levelName", roomItemsDetails.dATA.dISTPOOGI);
                }
                RetailerHistoryFragment retailerFragmentPOOGI = new RetailerHistoryFragment();
                retailerFragmentPOOGI.setArguments(bundlePOOGI);
                transaction.replace(R.id.detailRlayout, retailerFragmentPOOGI).addToBackStack(null).commit();
                break;

            case R.id.btnInvoiceHistory:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Tag "1" makes this the return entry: it opens the return list with request code
                // 2, and a submitted return moves the status spinner to "Watch Added" in
                // onActivityResult. Tag "0" shows the invoice history fragment.
                if (btnInvoiceHistory.getTag().equals("1")) {
                    Intent addReturnIntent = new Intent(WarRoomDetailsActivity.this, AddReturnListActivity.class);
                    addReturnIntent.putExtra("textView_retailer_name", tvTaskFor.getText());
                    addReturnIntent.putExtra("textView_retailer_address", tvAddress.getText());
                    if (roomItemsDetails.dATA != null) {
                        addReturnIntent.putExtra("retailer_id", roomItemsDetails.dATA.rETAILERID);
                    }
                    startActivityForResult(addReturnIntent, 2);
                } else {
                    flagValue = true;
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(
                                    R.id.detailRlayout,
                                    new InvoiceHistoryFragment()).addToBackStack(null)
                            .commit();
                }
                break;

            case R.id.btnOrderHistory:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Tag "1" opens the product catalog instead of the order history fragment.
                if (btnOrderHistory.getTag().equals("1")) {
                    Intent productCatalogIntent = new Intent(WarRoomDetailsActivity.this, WarRoomProductCatalogActivity.class);
                    productCatalogIntent.putExtra("return", "false");
                    startActivity(productCatalogIntent);
                } else {
                    flagValue = true;
                    transaction = getSupportFragmentManager().beginTransaction();
                    OrderHistoryFragment orderFragment = new OrderHistoryFragment();
                    Log.e("TAG", "" + i);
                    transaction.replace(R.id.detailRlayout, orderFragment).addToBackStack(null).commit();
                }
                break;

            case R.id.btnOrderSummary:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                flagValue = true;
                transaction = getSupportFragmentManager().beginTransaction();
                Bundle bundleOrderSummary = new Bundle();
                if (roomItemsDetails.dATA != null) {
                    // setSuccessResponse leaves this button visible only when the summary detail
                    // text is non-empty, so a tap finds it present.
                    bundleOrderSummary.putString("htmlData", roomItemsDetails.dATA.orderSummaryDtl.toString());
                    bundleOrderSummary.putString("levelName", roomItemsDetails.dATA.colOrderSummary.toString());
                }
                RetailerHistoryFragment orderSummaryFragment = new RetailerHistoryFragment();
                orderSummaryFragment.setArguments(bundleOrderSummary);
                transaction.replace(R.id.detailRlayout, orderSummaryFragment).addToBackStack(null).commit();
                break;

            case R.id.btnRedemptionHistory:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Log.e(TAG, "onClick: redemption history onclick: ");
                Intent redemptionHistoryIntent = new Intent(WarRoomDetailsActivity.this, WarRedumptionHistoryActivty.class);
                // Redemption screens get the retailer id under "SLID", together with the task id.
                if (roomItemsDetails.dATA != null) {
                    redemptionHistoryIntent.putExtra("retailer_name", roomItemsDetails.dATA.rETAILERNAME);
                }
                redemptionHistoryIntent.putExtra("retailer_address", tvAddress.getText());
                if (roomItemsDetails.dATA != null) {
                    redemptionHistoryIntent.putExtra("SLID", roomItemsDetails.dATA.rETAILERID);
                    redemptionHistoryIntent.putExtra("WARTASKID", roomItemsDetails.dATA.wARTASKID);
                }
                startActivity(redemptionHistoryIntent);
                break;

            case R.id.btnRedemptionRequest:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent redemptionRequestIntent = new Intent(WarRoomDetailsActivity.this, WarRoomRedemptionRequest.class);
                if (roomItemsDetails.dATA != null) {
                    redemptionRequestIntent.putExtra("retailer_name", roomItemsDetails.dATA.rETAILERNAME);
                }
                redemptionRequestIntent.putExtra("retailer_address", tvAddress.getText());
                if (roomItemsDetails.dATA != null) {
                    redemptionRequestIntent.putExtra("SLID", roomItemsDetails.dATA.rETAILERID);
                    redemptionRequestIntent.putExtra("WARTASKID", roomItemsDetails.dATA.wARTASKID);
                }
                startActivity(redemptionRequestIntent);
                break;

            case R.id.btnRetailerHistory:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                flagValue = true;
                transaction = getSupportFragmentManager().beginTransaction();
                Bundle bundleRetailerHistory = new Bundle();
                if (roomItemsDetails.dATA != null) {
                    bundleRetailerHistory.putString("htmlData", roomItemsDetails.dATA.dETAILS.toString());
                    bundleRetailerHistory.putString("levelName", roomItemsDetails.dATA.cOLNAME.toString());
                }
                RetailerHistoryFragment retailerFragment = new RetailerHistoryFragment();
                retailerFragment.setArguments(bundleRetailerHistory);
                transaction.replace(R.id.detailRlayout, retailerFragment).addToBackStack(null).commit();
                break;

            case R.id.btnStatement:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                flagValue = true;
                transaction = getSupportFragmentManager().beginTransaction();
                Bundle retailerStatement = new Bundle();
                if (roomItemsDetails.dATA != null) {
                    retailerStatement.putString("htmlData", roomItemsDetails.dATA.statementDtl.toString());
                    retailerStatement.putString("levelName", roomItemsDetails.dATA.colStatement.toString());
                }
                RetailerHistoryFragment retailerStatementFragment = new RetailerHistoryFragment();
                retailerStatementFragment.setArguments(retailerStatement);
                transaction.replace(R.id.detailRlayout, retailerStatementFragment).addToBackStack(null).commit();
                break;

            case R.id.btnTaskItemDetails:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                flagValue = true;
                transaction = getSupportFragmentManager().beginTransaction();
                Bundle bundleDetail1 = new Bundle();
                if (roomItemsDetails.dATA != null) {
                    bundleDetail1.putString("htmlData", roomItemsDetails.dATA.dETAILS1.toString());
                    bundleDetail1.putString("levelName", roomItemsDetails.dATA.cOLNAME1.toString());
                }
                RetailerHistoryFragment retailerFragment1 = new RetailerHistoryFragment();
                retailerFragment1.setArguments(bundleDetail1);
                transaction.replace(R.id.detailRlayout, retailerFragment1).addToBackStack(null).commit();
                break;

            case R.id.btnUpdate:

                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Log.e(TAG, "onClick btn save: ");
                // Each tap starts a fresh request body, so nothing from an earlier tap carries
                // over.
                warRoomPostJson = new WarRoomPostJson();
                // Data is an inner class of WarRoomPostJson, so it is created through that
                // instance.
                warRoomPostJson.data = warRoomPostJson.new Data();
                warRoomPostJson.data.taskFields = new ArrayList<>();

                boolean alertFlag = false;
                View rootView = findViewById(android.R.id.content);
                // A missing permission is requested, but the update goes on without waiting for
                // the answer.
                isPermission = commonUtils.checkPermission(WarRoomDetailsActivity.this);
                if (!isPermission) {
                    commonUtils.requestPermission(WarRoomDetailsActivity.this);
                }
                // isNetEnabled is only ever false in this class, so the settings alert shows
                // exactly when checkGpsAndNetworkStatus reports false, and then nothing is posted.
                isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(WarRoomDetailsActivity.this);
                if (!isGpsEnabled && !isNetEnabled) {
                    if (!this.isFinishing()) {
                        fusedTracker.showSettingsAlert();
                    }
                } else {
                    isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(WarRoomDetailsActivity.this);
                    // Each dynamic field yields one TaskFieldPojo whose value is read from the
                    // view found at the field id plus an offset chosen by the control id. For
                    // field id 12, control "4" reads view 1500012 and control "5" reads view
                    // 1000012. A field with any other control id is posted with its id and no
                    // value.
                    if (warroomDynamicModel != null && warroomDynamicModel.fIELDLIST != null && warroomDynamicModel.fIELDLIST.fIELDS != null) {

                        for (int i = 0; i < warroomDynamicModel.fIELDLIST.fIELDS.size(); i++) {
                            taskFieldPojo = new TaskFieldPojo();
                            taskFieldPojo.fieldId = warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID;
                            if (warroomDynamicModel.fIELDLIST.fIELDS.get(i).cONTROLID.equals("2")) {
                                // Control "2" joins the texts of the two views read here, with
                                // nothing between them.
                                TextView dateTextView = rootView.findViewById(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 1000000);
                                TextView editText = rootView.findViewById(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 120000);
                                taskFieldPojo.value = dateTextView.getText().toString() + editText.getText().toString();
                            } else if (warroomDynamicModel.fIELDLIST.fIELDS.get(i).cONTROLID.equals("3")) {
                                // With Is_Sales_Order "1", the view at field id plus 140000 must
                                // show text and the chosen assignToId is posted. Otherwise the
                                // watch entry from getWatchList must show a name and its ID is
                                // posted; its view id is that ID followed by "100000", so ID 7
                                // gives 7100000.
                                if (getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order.equals("1")) {
                                    TextView textView = rootView.findViewById(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 140000);
                                    if (TextUtils.isEmpty(textView.getText().toString())) {
                                        // A failed check shows an alert, sets alertFlag and leaves
                                        // the loop, so no request is sent.
                                        showAlert("Please Select user ");
                                        alertFlag = true;
                                        break;
                                    }
                                    taskFieldPojo.value = assignToId;
                                } else {
                                    if (warRoomControlList.dATALIST != null && warRoomControlList.dATALIST.lIST != null) {
                                        TextView textView = rootView.findViewById(Integer.parseInt(warRoomControlList.dATALIST.lIST.get(0).iD + "100000"));
                                        if (TextUtils.isEmpty(textView.getText().toString())) {
                                            showAlert("Please Select Watch Added ");
                                            alertFlag = true;
                                            break;
                                        }
                                        taskFieldPojo.value = warRoomControlList.dATALIST.lIST.get(0).iD;
                                    }
                                }
                            } else if (warroomDynamicModel.fIELDLIST.fIELDS.get(i).cONTROLID.equals("5")) {
                                TextView clocktextView = rootView.findViewById(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 1000000);
                                taskFieldPojo.value = clocktextView.getText().toString();
                            } else if (warroomDynamicModel.fIELDLIST.fIELDS.get(i).cONTROLID.equals("4")) {
                                //Edittext Object
                                EditText numbereditText = rootView.findViewById(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 1500000);
                                taskFieldPojo.value = numbereditText.getText().toString();
                            } else if (warroomDynamicModel.fIELDLIST.fIELDS.get(i).cONTROLID.equals("1")) {
                                // Control "1" is the getShorttext view, whose id is FIELDID followed by "100000".
                                TextView textView = rootView.findViewById(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID + "100000"));
                                taskFieldPojo.value = textView.getText().toString();
                            }
                            warRoomPostJson.data.taskFields.add(taskFieldPojo);
                        }
                    } else {
                        // Without field definitions the field list carries one null entry.
                        warRoomPostJson.data.taskFields.add(null);
                    }
                    Log.e(TAG, "onClick AlertFlag: " + alertFlag);
                    if (!alertFlag) {
                        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomDetailsActivity.this);
                        // changeTagId and changeStatusId are null when their spinners never
                        // reported a selection; Gson leaves null fields out of the JSON by
                        // default.
                        warRoomPostJson.data.warTaskId = warTaskId;
                        warRoomPostJson.data.tagId = changeTagId;
                        warRoomPostJson.data.statusId = changeStatusId;
                        // strDate holds dd-MM-yyyy text from a date field, or the default
                        // "01-01-1900". Reversing its three parts gives yyyy-MM-dd, so
                        // "DD-MM-YYYY" becomes "YYYY-MM-DD". strDate itself keeps its form, so a
                        // second tap posts the same date.
                        String[] dateParts = strDate.split("-");
                        String postDate = dateParts[2] + "-" + dateParts[1] + "-" + dateParts[0];
                        // currentTime is either the value set in onCreate, such as "02:07:09:000 PM",
                        // or after a time pick, text like "01:05 PM". The time part of the posted
                        // date can take either shape.
                        warRoomPostJson.data.date = postDate + " " + currentTime;
                        warRoomPostJson.data.reason = editReason.getText().toString();

                        // The posted coordinates are read now, and only when location is on.
                        // Accuracy and time are kept for the track-location record written after a
                        // successful post.
                        if (fusedTracker.isGpsEnabled()) {
                            warRoomPostJson.data.latitude = fusedTracker.getLatitude();
                            warRoomPostJson.data.longitude = fusedTracker.getLongitude();
                            accuracy = fusedTracker.getAccuracy();
                            timestamp = fusedTracker.getTime();
                        }

                        // Without a picked user the task is assigned to the current user.
                        // userDetails must exist here, because its userId is read.
                        if (assignToId != null && !assignToId.equals("")) {
                            assert userDetails != null;
                            warRoomPostJson.data.assignToId = assignToId;
                        } else {
                            warRoomPostJson.data.assignToId = String.valueOf(userDetails.userId);
                        }
                        // Each item becomes one ItemDetailPojo that merges the server's item
                        // fields with the action, remark, quantity and MOQ entered on the matching
                        // page. With items, the update button shows only for "AssignedTo", the one
                        // flag for which getActionList builds a page per item.
                        warRoomPostJson.data.listList = new ArrayList<>();

                        if (roomItemsDetails.dATA.iTEMS != null) {
                            for (int i = 0; i < roomItemsDetails.dATA.iTEMS.lIST.size(); i++) {
                                itemDetailPojo = new ItemDetailPojo();
                                itemDetailPojo.itemId = roomItemsDetails.dATA.iTEMS.lIST.get(i).iTEMID;
                                itemDetailPojo.itemCode = roomItemsDetails.dATA.iTEMS.lIST.get(i).iTEMCODE;
                                itemDetailPojo.itemdate = roomItemsDetails.dATA.iTEMS.lIST.get(i).vISITDATE;
                                itemDetailPojo.itemDesc = roomItemsDetails.dATA.iTEMS.lIST.get(i).iTEMDESC;
                                itemDetailPojo.qty = roomItemsDetails.dATA.iTEMS.lIST.get(i).sOQTY;
                                itemDetailPojo.actionId = itemListFragments.get(i).getSelectedId();
                                itemDetailPojo.remark = itemListFragments.get(i).getRemark();
                                itemDetailPojo.quantity = itemListFragments.get(i).getEditedQuantity();
                                itemDetailPojo.mOQ = itemListFragments.get(i).getmOQ();
                                warRoomPostJson.data.listList.add(itemDetailPojo);
                            }
                        } else {
                            // Without items the item list carries one null entry.
                            warRoomPostJson.data.listList.add(null);
                        }
                        itemListFragments.size();
                        // Is_Sales_Order must be non-null here; onCreate puts "1" in place of null.
                        // With "1" the data is posted at once; with any other value the user
                        // confirms first.
                        if (getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order.equals("1")) {
                            Log.e(TAG, "onClick: post Json task: " + (new Gson().toJson(warRoomPostJson)));
                            postData();
                        } else {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                            // set dialog message
                            alertDialogBuilder
                                    .setMessage("Do you want to save data?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            if (!WarRoomDetailsActivity.this.isFinishing()) {
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            }
                                            postData();
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            if (!WarRoomDetailsActivity.this.isFinishing()) {
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }
                                    });

                            // create alert dialog
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            // show it
                            alertDialog.setTitle("Save Data");
                            if (!this.isFinishing()) {
                                alertDialog.show();
                            }
                        }
                    }
                }

                break;

            // Moves to the next item page. i is raised first, so the check is on the page just
            // left, i - 1: an action id of "0" means none was chosen, and i steps back. With three
            // items and i at 0, one tap shows page 1 and the next shows page 2.
            case R.id.goto_next:
                i++;
                if (i == itemListFragments.size()) {
                    // counteflage records that i now sits one past the last fragment while the
                    // last fragment is still shown. goto_previous then steps back by two. With
                    // three items, 3 − 2 = 1 shows the middle fragment. When no action was chosen
                    // i is stepped back onto the last fragment and counteflage is cleared again.
                    counteflage = true;
                    if (itemListFragments.get(i - 1).getSelectedId().equals("0")) {
                        showAlert("Please Select Action");
                        i--;
                        counteflage = false;
                    } else {
                        gotoNext.setVisibility(View.INVISIBLE);
                        gotoPrevious.setVisibility(View.VISIBLE);
                        showReason.setVisibility(View.VISIBLE);
                        if (flag.equals("AssignedTo")) {
                            btnUpdate.setVisibility(View.VISIBLE);
                        } else {
                            btnUpdate.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (itemListFragments.get(i - 1).getSelectedId().equals("0")) {
                        showAlert("Please Select Action");
                        i--;
                    } else {
                        showReason.setVisibility(View.GONE);
                        btnUpdate.setVisibility(View.GONE);
                        gotoNext.setVisibility(View.VISIBLE);
                        gotoPrevious.setVisibility(View.VISIBLE);
                        transaction = getSupportFragmentManager().beginTransaction();
                        ItemListFragment myFragment = itemListFragments.get(i);
                        Log.e("TAG", "" + i);
                        // Each page shown is pushed on the back stack with its index as the name.
                        // The same fragment instances are reused, so a page shown again is the one
                        // already filled in.
                        transaction.addToBackStack(i + "").replace(R.id.container, myFragment);
                        transaction.commit();
                    }
                }
                break;
            // Steps back one page, or two when counteflage says i sat past the end. The reason box
            // and update button hide again, since update is only offered after the last page.
            case R.id.goto_previous:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showReason.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.GONE);
                if (counteflage) {
                    i = i - 2;
                    counteflage = false;
                } else {
                    i--;
                }
                // On the first page only the next button remains.
                if (i == 0) {
                    gotoPrevious.setVisibility(View.INVISIBLE);
                    gotoNext.setVisibility(View.VISIBLE);
                    transaction = getSupportFragmentManager().beginTransaction();
                    ItemListFragment myFragment = itemListFragments.get(i);
                    Log.e("TAG", "" + i);
                    transaction.addToBackStack(i + "").replace(R.id.container, myFragment);
                    transaction.commit();
                } else {
                    gotoPrevious.setVisibility(View.VISIBLE);
                    gotoNext.setVisibility(View.VISIBLE);
                    transaction = getSupportFragmentManager().beginTransaction();
                    ItemListFragment myFragment = itemListFragments.get(i);
                    Log.e("TAG", "" + i);
                    transaction.addToBackStack(i + "").replace(R.id.container, myFragment);
                    transaction.commit();

                }
                break;
        }
    }

    /**
     * Asks for microphone access with request code RECORD_REQUEST_CODE.
     */
    protected void makeRequest() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO},
                RECORD_REQUEST_CODE);
    }

    /**
     * Fetches the action list and then builds the item area. For "AssignedTo" the first item's
     * page is shown and pages for the rest are created but not shown, all going into
     * itemListFragments in item order. Other flags show one read-only page for the first item and
     * leave itemListFragments empty. The tag and status lists load only after this reply, and only
     * when it holds an action list.
     */
    public void getActionList() {
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(WarRoomDetailsActivity.this);
        new RetroFitWebServiceCaller<ActionDetailList>(companyDetails.companyApiUrl, WarRoomDetailsActivity.this) {
            @Override
            public Call<ActionDetailList> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomDetailsActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                return retrofit.create(ApiInterface.class).getGetWarActionHelp(token, 0, 0, "");
            }

            @Override
            protected void onNetworkError(Call<ActionDetailList> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<ActionDetailList> call, Throwable t) {

            }

            @Override
            protected void setResponse(Call<ActionDetailList> call, Response<ActionDetailList> response) {
                if (response.code() == 200) {
                    ActionDetailList actionDetailList = response.body();
                    // The body is read directly, so a 200 reply must carry dATALIST.
                    actionDetailLists = actionDetailList.dATALIST.lIST;

                    if (actionDetailLists != null) {
                        if (flag.equals("AssignedTo")) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            ItemListFragment myFragment = ItemListFragment.newInstance(roomItemsDetails.dATA.iTEMS.lIST.get(0));
                            transaction.replace(R.id.container, myFragment);
                            transaction.addToBackStack(null);
                            itemListFragments.add(myFragment);
                            transaction.commit();
                            for (int i = 1; i < roomItemsDetails.dATA.iTEMS.lIST.size(); i++) {
                                ItemListFragment itemListFragment = ItemListFragment.newInstance(roomItemsDetails.dATA.iTEMS.lIST.get(i));
                                itemListFragments.add(itemListFragment);
                            }
                        } else {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            ItemlistReadableFragment itemlistReadableFragment = ItemlistReadableFragment.newInstance(roomItemsDetails.dATA.iTEMS.lIST.get(0));
                            transaction.replace(R.id.container, itemlistReadableFragment);
                            transaction.commit();
                        }
                        callTagMaster();
                        callStatus();
                    }
                }
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

    /**
     * Shows an error dialog with the given message and an Ok button; nothing is shown while the
     * activity is finishing.
     */
    public void showAlert(String v) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(WarRoomDetailsActivity.this);
        builder.setTitle("Error");
        builder.setMessage(v);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.support.v7.app.AlertDialog alert = builder.create();
        if (!this.isFinishing()) {
            alert.show();
        }
    }

    /**
     * Uses a 12-hour clock and the device's default locale. onCreate splits the result on spaces
     * into the date, the time and the AM/PM marker.
     */
    public String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
        return sdfDate.format(date);
    }

    @Override
    public void onBackPressed() {
        onFinish();
        if (flagValue) {
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayOptions(
                        actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
                LayoutInflater inflator = this
                        .getLayoutInflater();
                View v = inflator.inflate(R.layout.actionbar_titletext_layout,
                        null);
                ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                        ActionBar.LayoutParams.FILL_PARENT,
                        ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);

                txtActionBarTitle = (TextView) v
                        .findViewById(R.id.actionbar_textview);
                actionBar.setCustomView(v, layout);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
                //Enable the Up button
                actionBar.setHomeButtonEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.back);
            }
        }
        if (devoiceFlag) {
            devoiceFlag = false;
        }
    }


    /**
     * Closes the activity; onBackPressed calls it before anything else.
     */
    public void onFinish() {
        finish();
    }

    /**
     * Sends warRoomPostJson with the "I" parameter and the user's id. The JSON is built with Gson
     * and passed through JSONObject before it becomes the request body. A result of 0 or more
     * counts as success: with Is_Sales_Order "1" the sales order screen opens with the items that
     * have a positive quantity; otherwise a toast shows and the task list reopens.
     */
    private void postData() {
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(WarRoomDetailsActivity.this);
        new RetroFitWebServiceCaller<UpdateResponseApproveReject>(companyDetails.companyApiUrl, this) {
            ArrayList<ItemDetailPojo> itemDetailPojos = new ArrayList<>();
            UpdateResponseApproveReject updateResponseApproveReject;
            // This i belongs to the callback object and hides the activity's page index, so the
            // loop below leaves the next and previous position alone.
            int i;

            @Override
            public Call<UpdateResponseApproveReject> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomDetailsActivity.this);
                String tokenId = null;
                if (userDetails != null) {
                    tokenId = userDetails.userToken;
                }
                Log.e("WarromDetails", "callWebService tokenId present: " + (tokenId != null));
                String json = new Gson().toJson(warRoomPostJson);
                Log.e(TAG, "callWebService: input json remark: " + json);
                RequestBody requestBody = null;
                try {
                    requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(json).toString());
                    apiInterface = retrofit.create(ApiInterface.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return apiInterface.postWarTAskItem("application/json", tokenId, "I", userDetails.userId, requestBody);
            }

            @Override
            protected void onNetworkError(Call<UpdateResponseApproveReject> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            protected void onTimeout(Call<UpdateResponseApproveReject> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            protected void setResponse(Call<UpdateResponseApproveReject> call, Response<UpdateResponseApproveReject> response) {

                String callUrl = call.request().url().toString();

                if (response.code() == 200) {
                    updateResponseApproveReject = response.body();
                    Log.e(TAG, "setResponse: updateResponseApproveReject: " + updateResponseApproveReject.toString());
                    if (updateResponseApproveReject != null) {
                        // Records a location entry of type "4", using the coordinates from
                        // onCreate and the accuracy and time taken at the update tap.
                        dataBaseHelper.updateTrackLocation(0, "", latitude, longitude, accuracy, timestamp, commonUtils.getToDaysDateTime(), "4");

                        if (updateResponseApproveReject.result >= 0) {
                            if (getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order == null) {
                                getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order = "1";
                            }
                            if (getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order.equals("1")) {
                                if (roomItemsDetails.dATA != null) {
                                    if (roomItemsDetails.dATA.iTEMS != null) {
                                        // Walks the items in order against itemListFragments, so
                                        // both lists must be the same length.
                                        for (i = 0; i < roomItemsDetails.dATA.iTEMS.lIST.size(); i++) {
                                            itemDetailPojo = new ItemDetailPojo();
                                            itemDetailPojo.itemId = roomItemsDetails.dATA.iTEMS.lIST.get(i).iTEMID;
                                            itemDetailPojo.itemCode = roomItemsDetails.dATA.iTEMS.lIST.get(i).iTEMCODE;
                                            itemDetailPojo.itemDesc = roomItemsDetails.dATA.iTEMS.lIST.get(i).iTEMDESC;
                                            itemDetailPojo.itemdate = roomItemsDetails.dATA.iTEMS.lIST.get(i).vISITDATE;
                                            itemDetailPojo.qty = roomItemsDetails.dATA.iTEMS.lIST.get(i).sOQTY;
                                            itemDetailPojo.pHYQTY = roomItemsDetails.dATA.iTEMS.lIST.get(i).pHYQTY;
                                            itemDetailPojo.actionId = itemListFragments.get(i).getSelectedId();
                                            itemDetailPojo.remark = itemListFragments.get(i).getRemark();
                                            // Each item with a positive edited quantity is added
                                            // to itemDetailPojos; an empty, zero or negative one
                                            // is not. The last item starts WarRoomSalesOrder
                                            // once, carrying the whole list. A quantity that is
                                            // not an integer makes parseInt throw.
                                            if (!itemListFragments.get(i).getEditedQuantity().equalsIgnoreCase("") && itemListFragments.get(i).getEditedQuantity() != null) {
                                                if (Integer.parseInt(itemListFragments.get(i).getEditedQuantity()) > 0) {
                                                    itemDetailPojo.quantity = itemListFragments.get(i).getEditedQuantity();
                                                    itemDetailPojo.mOQ = itemListFragments.get(i).getmOQ();
                                                    itemDetailPojos.add(itemDetailPojo);
                                                }
                                                if (i == roomItemsDetails.dATA.iTEMS.lIST.size() - 1) {
                                                    Intent intent = new Intent(WarRoomDetailsActivity.this, WarRoomSalesOrder.class);
                                                    final Bundle bundle = new Bundle();
                                                    bundle.putSerializable("itemPojo", itemDetailPojos);
                                                    bundle.putSerializable("WarRoomDeatilPojo", roomItemsDetails);
                                                    intent.putExtras(bundle);
                                                    intent.putExtra("Name", roomItemsDetails.dATA.rETAILERNAME + "|" + roomItemsDetails.dATA.lABLE);
                                                    intent.putExtra("Address", roomItemsDetails.dATA.aDDRESS);
                                                    intent.putExtra("flag", "War");
                                                    intent.putExtra("itemId", "0");
                                                    intent.putExtra("RetailerId", roomItemsDetails.dATA.rETAILERID);
                                                    startActivity(intent);
                                                    if (!WarRoomDetailsActivity.this.isFinishing() && (WarRoomDetailsActivity.this.dialog != null) && (WarRoomDetailsActivity.this.dialog.isShowing())) {
                                                        WarRoomDetailsActivity.this.dialog.dismiss();
                                                    }
                                                }
                                            } else if (i == roomItemsDetails.dATA.iTEMS.lIST.size() - 1 && ((!itemListFragments.get(i).getEditedQuantity().equalsIgnoreCase("") && itemListFragments.get(i).getEditedQuantity() != null) || (itemListFragments.get(i).getEditedQuantity().equalsIgnoreCase("") && itemListFragments.get(i).getEditedQuantity().isEmpty()))) {
                                                itemDetailPojo.quantity = "0";
                                                itemDetailPojo.mOQ = "0";
                                                Intent intent = new Intent(WarRoomDetailsActivity.this, WarRoomSalesOrder.class);
                                                final Bundle bundle = new Bundle();
                                                bundle.putSerializable("itemPojo", itemDetailPojos);
                                                bundle.putSerializable("WarRoomDeatilPojo", roomItemsDetails);
                                                intent.putExtras(bundle);
                                                intent.putExtra("Name", roomItemsDetails.dATA.rETAILERNAME + "|" + roomItemsDetails.dATA.lABLE);
                                                intent.putExtra("Address", roomItemsDetails.dATA.aDDRESS);
                                                intent.putExtra("flag", "War");
                                                intent.putExtra("itemId", "0");
                                                intent.putExtra("RetailerId", roomItemsDetails.dATA.rETAILERID);
                                                startActivity(intent);
                                                if ((WarRoomDetailsActivity.this.dialog != null) && (WarRoomDetailsActivity.this.dialog.isShowing())) {
                                                    WarRoomDetailsActivity.this.dialog.dismiss();
                                                }
                                            }
                                        }
                                    } else {
                                        // For a task without items this screen closes and the
                                        // sales order screen opens with an empty item list.
                                        finish();
                                        Intent intent = new Intent(WarRoomDetailsActivity.this, WarRoomSalesOrder.class);
                                        final Bundle bundle = new Bundle();
                                        bundle.putSerializable("itemPojo", itemDetailPojos);
                                        bundle.putSerializable("WarRoomDeatilPojo", roomItemsDetails);
                                        intent.putExtras(bundle);
                                        intent.putExtra("Name", roomItemsDetails.dATA.rETAILERNAME + "|" + roomItemsDetails.dATA.lABLE);
                                        intent.putExtra("Address", roomItemsDetails.dATA.aDDRESS);
                                        intent.putExtra("flag", "War");
                                        intent.putExtra("itemId", "0");
                                        intent.putExtra("RetailerId", roomItemsDetails.dATA.rETAILERID);
                                        startActivity(intent);
                                        if ((WarRoomDetailsActivity.this.dialog != null) && (WarRoomDetailsActivity.this.dialog.isShowing())) {
                                            WarRoomDetailsActivity.this.dialog.dismiss();
                                        }
                                    }
                                }
                            } else {
                                // When Is_Sales_Order is not "1", the task list reopens, with the
                                // screens above it cleared, and this one closes.
                                Toast.makeText(WarRoomDetailsActivity.this, "Task updated successfully", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(WarRoomDetailsActivity.this, WarRoomViewActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Toast.makeText(WarRoomDetailsActivity.this, "Something went wrong,Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(WarRoomDetailsActivity.this, " Not Updated ", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

    /**
     * Shows a progress dialog, fetches the field definitions for the selected status and this
     * task, and appends one input block per field to dynamicLinearLayout; callers clear the layout
     * first. A field whose control id is not "1" to "5" adds nothing. After any reply the page
     * scrolls to the retailer detail view.
     */
    public void createViewdynamic() {
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(WarRoomDetailsActivity.this);
        if (progressDialog != null) {
            progressDialog.setMessage("Please Wait");
            progressDialog.setCanceledOnTouchOutside(false);
            if (!this.isFinishing()) {
                progressDialog.show();
            }
        }
        new RetroFitWebServiceCaller<WarroomDynamicModel>(companyDetails.companyApiUrl, WarRoomDetailsActivity.this) {
            // dateFlag records that a date control was tapped; pattern spots a hyphen in a stored
            // date; varDate holds the last parsed date.
            boolean dateFlag = false;
            private Pattern pattern = Pattern.compile("-");
            Date varDate = null;

            @Override
            public Call<WarroomDynamicModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomDetailsActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                return retrofit.create(ApiInterface.class).getDynamicView(token, 1, changeStatusId, warTaskId);
            }

            @Override
            protected void onNetworkError(Call<WarroomDynamicModel> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            protected void onTimeout(Call<WarroomDynamicModel> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            protected void setResponse(Call<WarroomDynamicModel> call, Response<WarroomDynamicModel> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.code() == 200) {
                    warroomDynamicModel = response.body();
                    if (warroomDynamicModel != null && warroomDynamicModel.fIELDLIST != null && warroomDynamicModel.fIELDLIST.fIELDS != null) {
                        if (warroomDynamicModel.fIELDLIST.fIELDS.size() > 0) {

                            for (int i = 0; i < warroomDynamicModel.fIELDLIST.fIELDS.size(); i++) {
                                // Each control id builds its own block. View ids and tags come
                                // from the field id plus fixed offsets, so field ids must be
                                // integers.
                                switch (warroomDynamicModel.fIELDLIST.fIELDS.get(i).cONTROLID) {
                                    // Control "5" is a labelled date field. Its text also sets
                                    // strDate, and only "AssignedTo" can open the picker.
                                    case "5":
                                        LinearLayout firstLinearLayout = new LinearLayout(context);
                                        firstLinearLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        firstLinearLayout.setOrientation(LinearLayout.VERTICAL);
                                        firstLinearLayout.setId(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 800000);
                                        firstLinearLayout.setTag(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 800000);

                                        LinearLayout labelRow = new LinearLayout(context);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParams.setMargins(0, 10, 0, 10);
                                        labelRow.setLayoutParams(layoutParams);

                                        View textView = DynamicControlDesign.getTextview(warroomDynamicModel.fIELDLIST.fIELDS.get(i), context);
                                        labelRow.addView(textView);
                                        labelRow.setId(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 900000);
                                        labelRow.setTag(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 900000);
                                        firstLinearLayout.addView(labelRow);

                                        View layoutCalenderTextView = DynamicControlDesign.getCalenderImageTextView(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID, context);
                                        firstLinearLayout.addView(layoutCalenderTextView);
                                        final TextView watchcalenderTextView = firstLinearLayout.findViewById(DynamicControlDesign.getCalenderImageTextView(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID, context).getId());
                                        if (flag.equals("AssignedTo")) {
                                            watchcalenderTextView.setEnabled(true);
                                            watchcalenderTextView.clearFocus();
                                        } else {
                                            watchcalenderTextView.setEnabled(false);
                                        }
                                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                        // An empty stored value shows today. A value that contains
                                        // "-" is taken as dd-MM-yyyy and used unchanged; any other
                                        // value is parsed as dd MMM yyyy and rewritten as
                                        // dd-MM-yyyy. If that parse fails the text is left as
                                        // created and strDate keeps its earlier value.
                                        if (warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE == null || warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE.isEmpty()) {
                                            watchcalenderTextView.setText(df.format(new Date()));
                                            strDate = watchcalenderTextView.getText().toString();
                                        } else {
                                            if (pattern.matcher(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE).find()) {
                                                watchcalenderTextView.setText(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE);
                                                strDate = warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE;
                                            } else {
                                                SimpleDateFormat dff = new SimpleDateFormat("dd MMM yyyy");
                                                try {
                                                    varDate = dff.parse(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE);
                                                    watchcalenderTextView.setText(df.format(varDate));
                                                    strDate = df.format(varDate);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        watchcalenderTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Preventing multiple clicks, using threshold of 1 second
                                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                                    return;
                                                }
                                                mLastClickTime = SystemClock.elapsedRealtime();
                                                dateFlag = true;

                                                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                                          int dayOfMonth) {
                                                        Calendar myCalendar = Calendar.getInstance();
                                                        myCalendar.set(year, monthOfYear, dayOfMonth);
                                                        String myFormat = "dd-MM-yyyy";
                                                        dateFormatter = new SimpleDateFormat(myFormat, Locale.US);
                                                        watchcalenderTextView.setText(dateFormatter.format(myCalendar.getTime()));
                                                        strDate = watchcalenderTextView.getText().toString();
                                                    }
                                                };

                                                // The picker opens on the date captured when the
                                                // activity was created, not on the shown date.
                                                // 172800000 ms, that is 48 hours before now, is the
                                                // earliest date allowed.
                                                DatePickerDialog datePickerDialog = new DatePickerDialog(WarRoomDetailsActivity.this, R.style.MyDialogTheme, date, year, month, day);
                                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 172800000);
                                                if (!WarRoomDetailsActivity.this.isFinishing()) {
                                                    datePickerDialog.show();
                                                }
                                            }
                                        });
                                        dynamicLinearLayout.addView(firstLinearLayout);
                                        break;

                                    // With Is_Sales_Order "0" the block comes from getWatchList,
                                    // which is passed the first field's FIELDSP. Otherwise a
                                    // dropdown text opens SearchableSpinnerActivity with Flag
                                    // "Dynamic" and request code 1.
                                    case "3":
                                        if (getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order.equals("0")) {
                                            getWatchList(warroomDynamicModel.fIELDLIST.fIELDS.get(0).fIELDSP);
                                        } else {
                                            LinearLayout linearLayoutWatchDropdown = new LinearLayout(context);
                                            linearLayoutWatchDropdown.setLayoutParams(new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            linearLayoutWatchDropdown.setId(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 800000);
                                            linearLayoutWatchDropdown.setTag(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 800000);
                                            linearLayoutWatchDropdown.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout dropdownLabelRow = new LinearLayout(context);
                                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            params1.setMargins(0, 10, 0, 10);
                                            dropdownLabelRow.setLayoutParams(params1);
                                            View textView2 = DynamicControlDesign.getTextview(warroomDynamicModel.fIELDLIST.fIELDS.get(i), context);
                                            dropdownLabelRow.addView(textView2);

                                            linearLayoutWatchDropdown.addView(dropdownLabelRow);

                                            View layoutDropdownTextView = DynamicControlDesign.getDropdownTextView(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID, context);
                                            linearLayoutWatchDropdown.addView(layoutDropdownTextView);
                                            // txtView keeps only the latest dropdown, and
                                            // onActivityResult writes the picked name there, so
                                            // with two such fields the result lands in the last
                                            // one built.
                                            txtView = linearLayoutWatchDropdown.findViewById(DynamicControlDesign.getDropdownTextView(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID, context).getId());
                                            if (warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE != null) {
                                                txtView.setText(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE);
                                            }
                                            if (flag.equals("AssignedTo")) {
                                                txtView.setEnabled(true);
                                            } else {
                                                txtView.setEnabled(false);
                                            }
                                            txtView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Preventing multiple clicks, using threshold of 1 second
                                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                                        return;
                                                    }
                                                    mLastClickTime = SystemClock.elapsedRealtime();
                                                    Intent intent = new Intent(WarRoomDetailsActivity.this, SearchableSpinnerActivity.class);
                                                    if (roomItemsDetails.dATA != null) {
                                                        intent.putExtra("userId", roomItemsDetails.dATA.aSSIGNEDTO);
                                                    }
                                                    intent.putExtra("Flag", "Dynamic");
                                                    intent.putExtra("spName", warroomDynamicModel.fIELDLIST.fIELDS.get(0).fIELDSP);
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                            dynamicLinearLayout.addView(linearLayoutWatchDropdown);
                                        }
                                        break;

                                    // Control "2" is a date row and a time row in one block. Its
                                    // label goes straight into dynamicLinearLayout, ahead of the
                                    // block rather than inside it.
                                    case "2":
                                        LinearLayout firstLinearLayout1 = new LinearLayout(context);
                                        firstLinearLayout1.setLayoutParams(new RelativeLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        firstLinearLayout1.setOrientation(LinearLayout.VERTICAL);
                                        firstLinearLayout1.setId(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 800000);
                                        firstLinearLayout1.setTag(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 800000);
                                        dynamicLinearLayout.addView(DynamicControlDesign.getTextview(warroomDynamicModel.fIELDLIST.fIELDS.get(i), context));

                                        LinearLayout dateRow = new LinearLayout(context);
                                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParams1.setMargins(0, 10, 0, 10);
                                        dateRow.setLayoutParams(layoutParams1);
                                        dateRow.setId(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 900000);
                                        dateRow.addView(DynamicControlDesign.getCalenderImageTextView(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID, context));
                                        firstLinearLayout1.addView(dateRow);
                                        final TextView calenderTextView = dateRow.findViewById(DynamicControlDesign.getCalenderImageTextView(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID, context).getId());
                                        if (flag.equals("AssignedTo")) {
                                            calenderTextView.setEnabled(true);
                                        } else {
                                            calenderTextView.setEnabled(false);
                                        }
                                        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                        if (warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE == null || warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE.isEmpty()) {
                                            calenderTextView.setText(df1.format(new Date()));
                                            strDate = calenderTextView.getText().toString();
                                        } else {
                                            if (pattern.matcher(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE).find()) {
                                                calenderTextView.setText(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE);
                                                strDate = warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE;
                                            } else {
                                                SimpleDateFormat dff1 = new SimpleDateFormat("dd MMM yyyy");
                                                try {
                                                    varDate = dff1.parse(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDVALUE);
                                                    calenderTextView.setText(df1.format(varDate));
                                                    strDate = df1.format(varDate);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        // Unlike the control "5" date field, this tap has no
                                        // one-second guard.
                                        calenderTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dateFlag = true;

                                                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                                          int dayOfMonth) {
                                                        Calendar myCalendar = Calendar.getInstance();
                                                        myCalendar.set(year, monthOfYear, dayOfMonth);
                                                        String myFormat = "dd-MM-yyyy";
                                                        dateFormatter = new SimpleDateFormat(myFormat, Locale.US);
                                                        calenderTextView.setText(dateFormatter.format(myCalendar.getTime()));
                                                        strDate = calenderTextView.getText().toString();
                                                    }
                                                };

                                                DatePickerDialog datePickerDialog = new DatePickerDialog(WarRoomDetailsActivity.this, R.style.MyDialogTheme, date, year, month, day);
                                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 172800000);
                                                if (!WarRoomDetailsActivity.this.isFinishing()) {
                                                    datePickerDialog.show();
                                                }
                                            }
                                        });

                                        LinearLayout timeRow = new LinearLayout(context);
                                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        params1.setMargins(0, 10, 0, 10);
                                        timeRow.setLayoutParams(params1);
                                        timeRow.setId(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 800000);
                                        timeRow.addView(DynamicControlDesign.getClockImageTextView(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID, context));
                                        firstLinearLayout1.addView(timeRow);

                                        final TextView clocktextView = timeRow.findViewById(DynamicControlDesign.getClockImageTextView(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID, context).getId());
                                        if (flag.equals("AssignedTo")) {
                                            clocktextView.setEnabled(true);
                                        } else {
                                            clocktextView.setEnabled(false);
                                        }
                                        // The clock starts at the current time in 12-hour form.
                                        // currentTime changes only when a time is picked, so an
                                        // untouched clock posts the time from onCreate.
                                        SimpleDateFormat dff = new SimpleDateFormat("hh:mm a");
                                        clocktextView.setText(dff.format(new Date()));
                                        clocktextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Preventing multiple clicks, using threshold of 1 second
                                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                                    return;
                                                }
                                                mLastClickTime = SystemClock.elapsedRealtime();
                                                int hour = c.get(Calendar.HOUR);
                                                int minute = c.get(Calendar.MINUTE);
                                                final Calendar calendar = Calendar.getInstance();

                                                TimePickerDialog mTimePicker = new TimePickerDialog(WarRoomDetailsActivity.this, R.style.MyDialogTheme, new TimePickerDialog.OnTimeSetListener() {
                                                    @Override
                                                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                                        // Turns the picker's 0 to 23 hour into 12-hour text
                                                        // with zero padding: 0:05 gives "12:05 AM", 12:30
                                                        // gives "12:30 PM", 13:07 gives "01:07 PM". The
                                                        // result becomes currentTime for the posted date,
                                                        // and the hour and minute are written to c so the
                                                        // next picker opens there.
                                                        amPm = "AM";
                                                        if (selectedHour > 11) {
                                                            amPm = "PM";
                                                            if (selectedHour == 12) {
                                                                selectedHour = selectedHour;
                                                            } else {
                                                                selectedHour = selectedHour - 12;
                                                            }
                                                        } else if (selectedHour == 0) {
                                                            selectedHour = 12;
                                                        }
                                                        if (selectedMinute <= 9 && selectedHour <= 9) {
                                                            clocktextView.setText(String.valueOf("0" + selectedHour) + ":" + String.valueOf("0" + selectedMinute) + " " + amPm);
                                                        } else if (selectedHour <= 9) {
                                                            clocktextView.setText(String.valueOf("0" + selectedHour) + ":" + selectedMinute + " " + amPm);
                                                        } else if (selectedMinute <= 9) {
                                                            clocktextView.setText(selectedHour + ":" + String.valueOf("0" + selectedMinute) + " " + amPm);
                                                        } else {
                                                            clocktextView.setText(selectedHour + ":" + selectedMinute + " " + amPm);
                                                        }
                                                        currentTime = clocktextView.getText().toString();
                                                        c.set(Calendar.HOUR, selectedHour);
                                                        c.set(Calendar.MINUTE, selectedMinute);
                                                    }
                                                }, hour, minute, false);
                                                if (!WarRoomDetailsActivity.this.isFinishing()) {
                                                    mTimePicker.show();
                                                }
                                            }
                                        });
                                        dynamicLinearLayout.addView(firstLinearLayout1);
                                        break;

                                    // Control "4" is a label and a numeric input; this block does
                                    // not lock it for other flags.
                                    case "4":
                                        LinearLayout firstLinearLayout2 = new LinearLayout(context);
                                        firstLinearLayout2.setLayoutParams(new RelativeLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        firstLinearLayout2.setOrientation(LinearLayout.VERTICAL);
                                        firstLinearLayout2.setId(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 800000);
                                        firstLinearLayout2.setTag(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 800000);
                                        RelativeLayout relativeLayout3 = new RelativeLayout(context);
                                        relativeLayout3.setLayoutParams(new RelativeLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        relativeLayout3.setTag(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 900000);
                                        relativeLayout3.setId(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 900000);

                                        View textView1 = DynamicControlDesign.getTextview(warroomDynamicModel.fIELDLIST.fIELDS.get(i), context);
                                        relativeLayout3.addView(textView1);
                                        firstLinearLayout2.addView(relativeLayout3);

                                        View layoutEditText = DynamicControlDesign.getEdittext_Number(warroomDynamicModel.fIELDLIST.fIELDS.get(i), context);
                                        firstLinearLayout2.addView(layoutEditText);


                                        dynamicLinearLayout.addView(firstLinearLayout2);
                                        break;

                                    // Control "1" is a label and a short text view; the update
                                    // reads the view back by the id rule noted there.
                                    case "1":
                                        LinearLayout firstLinearLayout3 = new LinearLayout(context);
                                        firstLinearLayout3.setLayoutParams(new RelativeLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        firstLinearLayout3.setOrientation(LinearLayout.VERTICAL);
                                        firstLinearLayout3.setId(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 800000);

                                        RelativeLayout relativeLayout4 = new RelativeLayout(context);
                                        relativeLayout4.setLayoutParams(new RelativeLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        relativeLayout4.setId(Integer.parseInt(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID) + 900000);
                                        relativeLayout4.addView(DynamicControlDesign.getTextview(warroomDynamicModel.fIELDLIST.fIELDS.get(i), context));
                                        firstLinearLayout3.addView(relativeLayout4);
                                        firstLinearLayout3.addView(DynamicControlDesign.getShorttext(warroomDynamicModel.fIELDLIST.fIELDS.get(i).fIELDID, context));

                                        dynamicLinearLayout.addView(firstLinearLayout3);
                                        break;
                                }
                            }
                        } else {
                            dynamicLinearLayout.removeAllViews();
                        }
                    }
                }
                // Brings the retailer detail view into view once the fields are built.
                scrollViewDetails.scrollTo(0, (int) tvRetrailerDetail.getY());

            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String userName = data.getStringExtra("ApproverName");
                String flagCheck = data.getStringExtra("Flag");
                if (flagCheck.equals("AssignTo")) {
                    assignToId = data.getStringExtra("ApproverId");
                    tvassignUser.setText(userName);
                } else {
                    txtView.setText(userName);
                    assignToId = data.getStringExtra("ApproverId");
                }

            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                String submitted = data.getStringExtra("submitted");
                if (submitted.equals("1")) {
                    spinnerChangeStatus.setSelection(getIndex(spinnerChangeStatus, "Watch Added"));
                }
            }
        }

    }

    /**
     * Returns the first position whose item text matches ignoring case, or 0 when none does, which
     * looks the same as a match at position 0.
     */
    private int getIndex(Spinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Fetches a control list for spName and shows a read-only "Watch For" block with the first
     * entry's name. Is_Sales_Order defaults to "1" when missing. With "1" the call is controlList;
     * otherwise it is controlListNew, which also sends the task id, and that is the case when
     * createViewdynamic calls this. The first entry's ID must be an integer, since the block's
     * view ids are built from it.
     */
    public void getWatchList(final String spName) {
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(WarRoomDetailsActivity.this);
        new RetroFitWebServiceCaller<WarRoomControlList>(companyDetailsSharedPref.companyApiUrl, WarRoomDetailsActivity.this) {
            @Override
            public Call<WarRoomControlList> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomDetailsActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                if (getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order == null) {
                    getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order = "1";
                }

                ApiInterface ai = retrofit.create(ApiInterface.class);
                if (getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order.equals("1")) {
                    return ai.controlList(token, spName, 0, "", forUserId);
                } else {
                    return ai.controlListNew(token, spName, 0, "", forUserId, warTaskId);
                }
            }

            @Override
            protected void onNetworkError(Call<WarRoomControlList> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<WarRoomControlList> call, Throwable t) {

            }

            @Override
            protected void setResponse(Call<WarRoomControlList> call, Response<WarRoomControlList> response) {
                if (response.code() == 200) {
                    warRoomControlList = response.body();

                    ApproverUserName = new ArrayList<>();
                    ApproverUserid = new ArrayList<>();
                    if (warRoomControlList != null && warRoomControlList.dATALIST != null && warRoomControlList.dATALIST.lIST != null) {
                        ApproverUserName.add(warRoomControlList.dATALIST.lIST.get(0).NAME);
                        ApproverUserid.add(warRoomControlList.dATALIST.lIST.get(0).iD);

                        LinearLayout labelRow = new LinearLayout(context);
                        labelRow.setLayoutParams(new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        labelRow.setOrientation(LinearLayout.VERTICAL);
                        labelRow.setId(Integer.parseInt(warRoomControlList.dATALIST.lIST.get(0).iD) + 800000);
                        RelativeLayout relativeLayoutWatchTextView = new RelativeLayout(context);
                        relativeLayoutWatchTextView.setLayoutParams(new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        relativeLayoutWatchTextView.setId(Integer.parseInt(warRoomControlList.dATALIST.lIST.get(0).iD) + 900000);
                        relativeLayoutWatchTextView.addView(DynamicControlDesign.getTextviewWatchStatus(warRoomControlList.dATALIST.lIST.get(0).iD, "Watch For", context));
                        labelRow.addView(relativeLayoutWatchTextView);
                        labelRow.addView(DynamicControlDesign.getShorttext(warRoomControlList.dATALIST.lIST.get(0).iD, context));
                        TextView watchForTextView = labelRow.findViewById(DynamicControlDesign.getShorttext(warRoomControlList.dATALIST.lIST.get(0).iD, context).getId());
                        watchForTextView.setText(warRoomControlList.dATALIST.lIST.get(0).NAME);
                        dynamicLinearLayout.addView(labelRow);
                    }
                }
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int mAutoTime = 0;
        try {
            mAutoTime = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
            if (mAutoTime == 0) {

                if (!WarRoomDetailsActivity.this.isFinishing()) {
                    CommonUtils.showDateSettingsAlert(WarRoomDetailsActivity.this);
                }
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDate = sdf.format(new Date());
                Log.e(TAG, "onResume: current date: " + currentDate);
                String time = CommonUtils.getTokenExpireTime(this);
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);
                try {
                    if (sdf.parse(time).compareTo(sdf.parse(currentDate)) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(WarRoomDetailsActivity.this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager sessionManager = new SessionManager(WarRoomDetailsActivity.this);
                        sessionManager.logoutUser();
                        Toast.makeText(WarRoomDetailsActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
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

    @Override
    protected void onDestroy() {
        fusedTracker.stopLocationUpdate();
        super.onDestroy();
    }
}
