/*
 * Lets the user create a lead or edit one stored in the local database, including its contacts,
 * products and tasks, and saves the result through DataBaseHelper. onCreate reads the "flag"
 * extra, where "Update" means edit mode and any other value means add mode. In edit mode it fills
 * the form from the serialized lead, and it binds the stage and status spinners from master data
 * cached in the database. Contacts, products and tasks are added or edited in child screens, and
 * their results come back through onActivityResult; in edit mode each such result is saved at once
 * through updateLead. The save button checks the form, builds a PostLeadDetailsOffline, asks for
 * confirmation, and then updates or inserts the lead. Reassigning a lead calls the server first,
 * and the local assignee fields change only after the server accepts.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.AssignToModel;
import com.velsania.app.beat.models.AssignUserModel;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LeadDetailsModel;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.LeadSourceModel;
import com.velsania.app.beat.models.PostLeadDetailsOffline;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.searchablespinner.SearchableListDialog;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.SessionManager;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The base class is typed on CRMMastersModel, so callWebService, setSuccessResponse and
 * setErrorResponse below serve the master-data request, whose result is cached in the database and
 * then shown in the stage and status spinners. The other server calls in this class build their
 * own RetroFitWebServiceCaller instances instead.
 */
public class AddUpdateLeadOfflineActivity extends RetroAppActivity<CRMMastersModel> {

    private static final String TAG = "AddUpdateLeadOfflineAct";
    @BindView(R.id.linearLayoutLeadNo)
    LinearLayout linearLayoutLeadNo;
    @BindView(R.id.edt_invoice_no)
    EditText edt_invoice_no;

    @BindView(R.id.edt_project_name)
    EditText edt_project_name;
    @BindView(R.id.edt_project_decription)
    EditText edt_project_decription;
    @BindView(R.id.edt_project_Remark)
    EditText edt_project_Remark;
    @BindView(R.id.edt_duration)
    EditText edt_duration;
    @BindView(R.id.viewSeparator)
    View viewSeparator;
    @BindView(R.id.edt_lead_source)
    EditText edt_lead_source;
    @BindView(R.id.edt_lead_source_mob_no)
    EditText edt_lead_source_mob_no;
    @BindView(R.id.edt_lead_source_type)
    EditText edt_lead_source_type;
    @BindView(R.id.edt_lead_source_address)
    EditText edt_lead_source_address;
    @BindView(R.id.edt_lead_source_city)
    EditText edt_lead_source_city;
    @BindView(R.id.layoutLeadSourceMobNo)
    LinearLayout layoutLeadSourceMobNo;
    @BindView(R.id.layoutLeadSourceType)
    LinearLayout layoutLeadSourceType;
    @BindView(R.id.layoutLeadSourceAddress)
    LinearLayout layoutLeadSourceAddress;
    @BindView(R.id.layoutLeadSourceCity)
    LinearLayout layoutLeadSourceCity;
    @BindView(R.id.sp_lead_stage)
    SearchableSpinner sp_lead_stage;
    @BindView(R.id.sp_lead_status)
    SearchableSpinner sp_lead_status;
    @BindView(R.id.tvLeadCreatedBy)
    TextView tvLeadCreatedBy;
    @BindView(R.id.tvLeadAssignedTo)
    TextView tvLeadAssignedTo;
    @BindView(R.id.linearLayoutAssignTo)
    LinearLayout layoutAssignTo;
    @BindView(R.id.recycleViewLeadContacts)
    RecyclerView recycleViewLeadContacts;
    @BindView(R.id.imgViewAddContact)
    ImageView imgViewAddContact;
    @BindView(R.id.recycleViewLeadProducts)
    RecyclerView recycleViewLeadProducts;
    @BindView(R.id.imgViewAddProducts)
    ImageView imgViewAddProducts;
    @BindView(R.id.recycleViewLeadTasks)
    RecyclerView recycleViewLeadTasks;
    @BindView(R.id.imgViewAddTasks)
    ImageView imgViewAddTasks;
    @BindView(R.id.btnAddUpdateLead)
    Button btnAddUpdateLead;
    @BindView(R.id.btnAssignTo)
    Button btnAssign;
    @BindView(R.id.taskMainLayout)
    LinearLayout taskMainLayout;
    @BindView(R.id.sp_lead_assignto)
    SearchableSpinner sp_lead_assignto;
    @BindView(R.id.linearLayoutLeadSourceInformation)
    LinearLayout linearLayoutLeadSourceInformation;
    @BindView(R.id.btnGo)
    ImageButton buttonGo;
    @BindView(R.id.imgViewLeadMobNo)
    ImageView imgViewLeadMobNo;

    private TextView txtActionBarTitle;
    /**
     * Set from the "flag" extra in onCreate. It is compared with "Update" in onCreate,
     * onActivityResult, the save button and updateLead, and any other value follows the add-lead
     * branches.
     */
    private String flag;
    private RequestQueue requestQueue;
    private DataBaseHelper dataBaseHelper;
    /**
     * These three lists are the same objects the adapters hold, so adding to them, removing from
     * them or replacing items in them changes what is shown once the adapter is notified.
     * setAllDetails replaces them with the lists taken from the loaded lead.
     */
    List<LeadDetailsModelOffline.LeadContact> leadContactList = new ArrayList<>();
    List<LeadDetailsModelOffline.LeadProduct> leadProductList = new ArrayList<>();
    List<LeadDetailsModelOffline.LeadTask> leadTaskList = new ArrayList<>();
    /**
     * Receives the tasks of the loaded lead that setAllDetails does not put in the visible list.
     * getTaskListToSave adds them back, so a save writes every task the lead had and not just the
     * shown ones.
     */
    private List<LeadDetailsModelOffline.LeadTask> hiddenTaskList = new ArrayList<>();
    RecyclerViewLeadContactAdapter recyclerViewLeadContactAdapter;
    private RecyclerViewLeadProductAdapter leadProductAdapter;
    private RecyclerViewLeadTaskAdapter leadTaskAdapter;
    ArrayAdapter<LeadSourceModel.LeadROOT.LeadSource> assignToAdpter;
    List<LeadSourceModel.LeadROOT.LeadSource> leadSourceList = new ArrayList<>();
    SearchableListDialog listDialog;
    private Dialog dialogAssignTo;
    private SearchableSpinner searchableSpinnerAssignedTo;
    /**
     * Rebuilt from the form each time the save button passes its checks or updateLead runs. The
     * confirmation dialog and postLeadDetails read this field later, so it holds the most recent
     * build.
     */
    private PostLeadDetailsOffline postLeadDetailsModel;
    /**
     * Set once in onCreate in the form dd-MM-yyyy. It becomes LEADDATE for a new lead and
     * LEADUPDATDATE on every save.
     */
    private String currentDate = "";
    /**
     * Starts as an empty model in add mode and is replaced by the "leadDetails" extra in edit
     * mode. Its id selects the local row to update, and its LEADID is sent to the server when the
     * lead is reassigned.
     */
    private LeadDetailsModelOffline leadDetailsModel = new LeadDetailsModelOffline();
    private List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterDataLeadStatusList = new ArrayList<>();
    private List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterDataLeadStageList = new ArrayList<>();
    private List<AssignUserModel.CRMUSERLIST.CRMUSER> crmuserList = new ArrayList<>();
    /**
     * The stage and status IDs hold the chosen MASTERID values, and their DESCRIPTION texts go
     * into strLeadStage and strLeadStatus, which the save button requires to be non-empty. strSLId
     * stays "0" until a lead source is chosen or loaded. strAssignToId and strAssignUser hold the
     * committed assignee, and tempAssignToId and strTempAssignUser hold the choice made in the
     * assign dialog. A non-empty comeFrom switches saving to a lookup by LEADID.
     */
    private String strStageId = "", strStatusId = "", strSLId = "0", strAssignUser = "", strTempAssignUser = "", strLeadTypeId = "",
            strLeadStatus = "", strLeadStage = "", strDesc = "", strCRMLeadId = "", strAssignToId = "", tempAssignToId = "", strLeadPincode = "",
            strLeadAddress2 = "", comeFrom = "";
    UserDetails userDetails;
    /**
     * Request codes must stay distinct because onActivityResult routes on them.
     * CALL_PHONE_REQUEST_CODE is used for the CALL_PHONE permission requests.
     */
    private int ADD_CONTACT_CODE = 100, UPDATE_CONTACT_CODE = 101;
    private int ADD_TASK_CODE = 200, UPDATE_TASK_CODE = 201;
    private int ADD_PRODUCT_CODE = 300, UPDATE_PRODUCT_CODE = 301, CALL_PHONE_REQUEST_CODE = 1;
    /**
     * The value 302 keeps this code apart from the product codes 300 and 301. Its result fills the
     * lead source fields and, unlike the contact, product and task codes, never triggers the
     * automatic save in onActivityResult.
     */
    private int ADD_LEAD_SOURCE = 302;
    private boolean isFirst = true;
    private String tempStageId = "";

    /**
     * One timestamp is shared by every guarded click handler, including those inside the adapters.
     * A tap within 1000 ms of any earlier guarded tap is dropped: if a tap at 5000 ms is accepted,
     * a tap at 5600 ms gives 600 < 1000 and returns, while a tap at 6100 ms is accepted.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to come after setContentView, because it looks up every @BindView
        // id in the layout that was just inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addupdate_lead);

        ButterKnife.bind(this);

        // Puts a custom title view into the action bar and removes the default title. The bar's
        // custom view is then unwrapped to its parent Toolbar so its insets can be set to zero and
        // the custom layout spans the full width.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        //Used typeface for Action bar text
        Typeface titleTypeface = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");

        //Action bar view

        View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        txtActionBarTitle = (TextView) viewActionBar.findViewById(R.id.actionbar_textview);
        txtActionBarTitle.setTypeface(titleTypeface, Typeface.NORMAL);
        actionBar.setCustomView(viewActionBar, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        actionBar.setDisplayHomeAsUpEnabled(false);
        //Action bar home button
        ImageButton imgHome = (ImageButton) viewActionBar.findViewById(R.id.homeimg);
        imgHome.setVisibility(View.VISIBLE);
        // The home button opens MainActivity and closes this screen, which drops any unsaved
        // edits.
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(AddUpdateLeadOfflineActivity.this, MainActivity.class);
                startActivity(in);
                finish();
            }
        });

        // For action Bar button
        ImageButton back = (ImageButton) viewActionBar.findViewById(R.id.action_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                onBackPressed();
            }
        });
        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);

        userDetails = CommonUtils.getUserDetailsSharedPref(AddUpdateLeadOfflineActivity.this);
        dataBaseHelper = new DataBaseHelper(AddUpdateLeadOfflineActivity.this);

        // The extras bundle and its "flag" string are read without any null check, so callers must
        // supply them. comeFrom may be missing, and later code tests it with TextUtils.isEmpty.
        Bundle bundle = getIntent().getExtras();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        currentDate = simpleDateFormat.format(new Date());
        Log.e(TAG, "onCreate: current date time: " + currentDate);
        flag = bundle.getString("flag");
        comeFrom = bundle.getString("comeFrom");

        // The lead source section is hidden for one specific application package name, and the
        // rest of the screen is unchanged.
        if (getPackageName().equals("com.velsania.beat.paraghorecacrm"))
            linearLayoutLeadSourceInformation.setVisibility(View.GONE);


        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager instance
        // can be attached to only one RecyclerView at a time.
        recycleViewLeadContacts.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recycleViewLeadContacts.setLayoutManager(layoutManager);

        recycleViewLeadTasks.setHasFixedSize(true);
        LinearLayoutManager layoutManagerTask = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recycleViewLeadTasks.setLayoutManager(layoutManagerTask);

        recycleViewLeadProducts.setHasFixedSize(true);
        LinearLayoutManager layoutManagerProduct = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recycleViewLeadProducts.setLayoutManager(layoutManagerProduct);

        layoutAssignTo.setVisibility(View.GONE);

        userDetails = CommonUtils.getUserDetailsSharedPref(AddUpdateLeadOfflineActivity.this);
        // -1 marks missing user details. User types 9 and 10 never see the assign button here. Any
        // other type sees it, although the edit-mode and add-mode branches below may change that
        // again.
        int userTypeId = userDetails != null ? userDetails.userTypeId : -1;
        if (userTypeId != -1) {
            if (userTypeId == 9 || userTypeId == 10) {
                btnAssign.setVisibility(View.GONE);
            } else {
                btnAssign.setVisibility(View.VISIBLE);
            }
        } else {
            btnAssign.setVisibility(View.GONE);

        }

        // Edit mode. The lead source detail rows are shown and the lead-source search button is
        // hidden, because a loaded lead's source is fixed: setAllDetails also disables its text
        // field.
        if (flag.equals("Update")) {

            linearLayoutLeadNo.setVisibility(View.VISIBLE);
            layoutLeadSourceAddress.setVisibility(View.VISIBLE);
            layoutLeadSourceMobNo.setVisibility(View.VISIBLE);
            layoutLeadSourceType.setVisibility(View.VISIBLE);
            layoutLeadSourceCity.setVisibility(View.VISIBLE);
            buttonGo.setVisibility(View.GONE);
            btnAddUpdateLead.setText(R.string.str_btn_update_label);
            leadDetailsModel = (LeadDetailsModelOffline) bundle.getSerializable("leadDetails");
            Log.e(TAG, "onCreate: ID: " + leadDetailsModel.id);
            strCRMLeadId = leadDetailsModel.LEADID;
            // A lead with a LEADID keeps the assignee stored in it. A lead without a LEADID is
            // shown as assigned to the current user.
            if (!TextUtils.isEmpty(strCRMLeadId)) {
                strAssignToId = leadDetailsModel.ASSIGNTOID;
                Log.e(TAG, "onCreate: assigntoId: " + strAssignToId);
                strAssignUser = leadDetailsModel.ASSIGNTO;
                tvLeadAssignedTo.setText(strAssignUser);

            } else {
                strAssignToId = String.valueOf(userDetails.userId);
                Log.e(TAG, "onCreate: assigntoId: " + strAssignToId);
                strAssignUser = userDetails.userName;
                tvLeadAssignedTo.setText(strAssignUser);
            }

            if (TextUtils.isEmpty(strCRMLeadId))
                txtActionBarTitle.setText("Update Lead");
            else

                txtActionBarTitle.setText(String.format("Update Lead - " + leadDetailsModel.INVCNUMB));


            // This second visibility pass replaces the first one in edit mode. For user types
            // other than 9 and 10, the assign button and the task section appear only when the
            // lead has a LEADID. With no user details (-1), the button is shown here even though
            // the first pass hid it.
            if (userTypeId != -1) {
                if (userTypeId == 9 || userTypeId == 10) {
                    btnAssign.setVisibility(View.GONE);
                } else {

                    if (!TextUtils.isEmpty(strCRMLeadId)) {
                        btnAssign.setVisibility(View.VISIBLE);
                        taskMainLayout.setVisibility(View.VISIBLE);

                    } else {
                        btnAssign.setVisibility(View.GONE);
                        taskMainLayout.setVisibility(View.GONE);

                    }
                }

            } else {
                btnAssign.setVisibility(View.VISIBLE);

            }

            // The task section follows LEADID alone, whatever the user type, and so repeats the
            // result of the pass above for types other than 9 and 10.
            if (!TextUtils.isEmpty(strCRMLeadId))
                taskMainLayout.setVisibility(View.VISIBLE);
            else
                taskMainLayout.setVisibility(View.GONE);


            // A lead assigned to someone else opens read-only for the lead itself: the save button
            // goes away and the add-contact and add-product icons turn invisible. The adapters run
            // the same comparison on strAssignToId to hide their edit and delete icons.
            String currentUserId = String.valueOf(userDetails.userId);
            if (!strAssignToId.equals(currentUserId)) {
                Log.e(TAG, "onCreate: lead assigned to other");
                btnAddUpdateLead.setVisibility(View.GONE);
                imgViewAddContact.setVisibility(View.INVISIBLE);
                imgViewAddProducts.setVisibility(View.INVISIBLE);
            }

            // setAllDetails sets strStageId and strStatusId before bindMasterData runs further
            // down. This order lets the spinners show the stored stage and status as their hints
            // instead of "Select".
            setAllDetails(leadDetailsModel);

        } else {
            // Add mode. The assignee and creator default to the logged-in user, the assign button
            // and task section are hidden, and the stage and status start empty, so the user must
            // choose both before saving.
            txtActionBarTitle.setText("Add Lead");
            linearLayoutLeadNo.setVisibility(View.GONE);
            layoutLeadSourceAddress.setVisibility(View.GONE);
            layoutLeadSourceMobNo.setVisibility(View.GONE);
            layoutLeadSourceType.setVisibility(View.GONE);
            layoutLeadSourceCity.setVisibility(View.GONE);
            buttonGo.setVisibility(View.VISIBLE);
            btnAssign.setVisibility(View.GONE);
            strAssignToId = String.valueOf(userDetails.userId);
            strAssignUser = userDetails.userName;
            tvLeadCreatedBy.setText(userDetails.userName);
            tvLeadAssignedTo.setText(userDetails.userName);
            btnAddUpdateLead.setText(R.string.str_lead_btn_add_update);
            taskMainLayout.setVisibility(View.GONE);
            sp_lead_stage.setHint("Select");
            sp_lead_stage.setHintTextColor(getResources().getColor(R.color.black));
            sp_lead_status.setHint("Select");
            sp_lead_status.setHintTextColor(getResources().getColor(R.color.black));

        }

        // A "task" origin hides the assign button whatever the user type or mode, because this
        // check runs after both branches above.
        if (!TextUtils.isEmpty(comeFrom)) {
            if (comeFrom.equals("task")) {
                btnAssign.setVisibility(View.GONE);
            }
        }

        // The spinners are bound only when cached master data exists. Otherwise they stay empty
        // until setSuccessResponse stores fresh data and calls bindMasterData.
        if (dataBaseHelper.getMasterDataCount() > 0) {
            Log.e(TAG, "onCreate: master data from db");
            bindMasterData();
        }


        // Clearing the lead source name empties and hides its mobile, type, address and city rows,
        // and hides the lead number row as well. Non-empty text, including text set from code,
        // leaves them as they are.
        edt_lead_source.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    edt_lead_source_address.setText("");
                    edt_lead_source_mob_no.setText("");
                    edt_lead_source_type.setText("");
                    edt_lead_source_city.setText("");
                    linearLayoutLeadNo.setVisibility(View.GONE);
                    layoutLeadSourceAddress.setVisibility(View.GONE);
                    layoutLeadSourceMobNo.setVisibility(View.GONE);
                    layoutLeadSourceType.setVisibility(View.GONE);
                    layoutLeadSourceCity.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A touch listener runs on each touch event of a tap, not once per click. It returns false
        // so the view still gets the event.
        imgViewLeadMobNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without the CALL_PHONE permission, the tap only requests it. Once the permission
                // is granted, a non-empty number opens the dialer with a tel: URI, and ACTION_DIAL
                // lets the user confirm before any call is placed.
                if (ContextCompat.checkSelfPermission(AddUpdateLeadOfflineActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddUpdateLeadOfflineActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                            CALL_PHONE_REQUEST_CODE);
                } else if (!TextUtils.isEmpty(edt_lead_source_mob_no.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + edt_lead_source_mob_no.getText().toString()));
                    startActivity(intent);
                } else
                    Toast.makeText(AddUpdateLeadOfflineActivity.this, "Mobile number not available", Toast.LENGTH_SHORT).show();
                return false;
            }
        });


    }

    /**
     * The inherited dialog is dismissed and then cleared while the screen pauses, so no window
     * stays attached to an activity that may be destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }

        dialog = null;
    }

    /**
     * Every resume checks two things. If the device clock is not set automatically (AUTO_TIME is
     * 0), the user is sent an alert about date settings. Otherwise the stored token expiry is
     * compared with the current time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        int s = 0;
        try {
            s = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
            if (s == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(AddUpdateLeadOfflineActivity.this);
                }
            } else {
                // The expiry time is stored with a "T" between date and time. Replacing it with a
                // space lets it parse with the same pattern as the current time, and both values
                // are then compared to the second.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String formattedCurrentDate = dateFormat.format(new Date());
                Log.e(TAG, "onResume: current date: " + formattedCurrentDate);
                String time = CommonUtils.getTokenExpireTime(this);
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);
                Date selectedDate, currentDate;
                try {
                    selectedDate = dateFormat.parse(time);
                    currentDate = dateFormat.parse(formattedCurrentDate);


                    // compareTo < 0 means the expiry lies before the current time. An expiry equal
                    // to the current second does not count as expired.
                    if (selectedDate.compareTo(currentDate) < 0) {
                        System.out.println("current date is Greater than my selected date");

                        // On expiry, local data is wiped with reset and the session is logged out
                        // before the screen closes, so the next screen the user reaches must start
                        // a fresh login.
                        DataBaseHelper databaseHelper = new DataBaseHelper(this);
                        databaseHelper.reset();
                        databaseHelper.close();

                        SessionManager sm = new SessionManager(this);
                        sm.logoutUser();

                        //when token expire delete the db and redirect user to login page

                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Log.e(TAG, "token not expired");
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
     * Loads the cached "Lead Stage" rows into the stage spinner. setStageView then loads and binds
     * "Lead Status" in turn, so this one call fills both spinners.
     */
    private void bindMasterData() {

        crmMasterDataLeadStageList = dataBaseHelper.getMasterData("Lead Stage");
        Log.e(TAG, "bindMasterData: crmMasterDataLeadStageList: " + crmMasterDataLeadStageList.size());
        setStageView(crmMasterDataLeadStageList);

    }


    /**
     * Requests CRM master data with the user's token, which is null when no user details are
     * stored, and the fixed argument "0".
     */
    @Override
    public Call<CRMMastersModel> callWebService(Object... params) {
        userDetails = CommonUtils.getUserDetailsSharedPref(AddUpdateLeadOfflineActivity.this);
        String strToken = null;
        if (userDetails != null) {
            strToken = userDetails.userToken;
        }

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        return apiInterface.GetCRMMastersDetails(strToken, "0");

    }

    @Override
    protected void setErrorResponse(ErrorResponse result, Call<CRMMastersModel> call, Response<CRMMastersModel> response) {
        Log.e(TAG, "setErrorResponse: " + result.message);
    }

    /**
     * Only an HTTP 200 with a body is handled. The master rows are written to the database first,
     * and bindMasterData then reads them back from there, so the spinners always show database
     * content rather than the raw response.
     */
    @Override
    public void setSuccessResponse(Call<CRMMastersModel> call, Response<CRMMastersModel> response, CRMMastersModel result) {
        Log.e(TAG, "setSuccessResponse: url: " + call.request().url());

        if (response.code() == 200) {

            CRMMastersModel crmMastersModel = response.body();

            if (crmMastersModel != null) {
                crmMasterDataLeadStageList = new ArrayList<>();
                crmMasterDataLeadStatusList = new ArrayList<>();

                if (crmMastersModel.crmMaster != null) {
                    if (crmMastersModel.crmMaster.crmMasterDataList != null) {

                        dataBaseHelper.addCRMMastersData(crmMastersModel.crmMaster.crmMasterDataList);
                        bindMasterData();
                    }
                }

            }
        }
    }

    /**
     * Fills the assign dialog's spinner from users cached in the database. It must run after
     * showAssignDialog has looked up searchableSpinnerAssignedTo, which it does.
     */
    private void bindAssignToUserData() {
        List<AssignUserModel.CRMUSERLIST.CRMUSER> assignToUserList = dataBaseHelper.getAssignToUserList();

        ArrayAdapter<AssignUserModel.CRMUSERLIST.CRMUSER> assignUserAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, assignToUserList);
        assignUserAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchableSpinnerAssignedTo.init(assignUserAdapter);
        searchableSpinnerAssignedTo.setTitle("Select");
        searchableSpinnerAssignedTo.setHint("Select");
        searchableSpinnerAssignedTo.setHintTextColor(getResources().getColor(R.color.black));

        // Matches the committed assignee ID against each USERID to show that user's name as the
        // hint, and it also refreshes strAssignUser from the cached list. With no match, the hint
        // stays "Select".
        if (!TextUtils.isEmpty(strAssignToId)) {
            for (int i = 0; i < assignToUserList.size(); i++) {
                if (strAssignToId.equals(assignToUserList.get(i).USERID)) {
                    searchableSpinnerAssignedTo.setHint(assignToUserList.get(i).USERNAME);
                    searchableSpinnerAssignedTo.setHintTextColor(getResources().getColor(R.color.black));
                    strAssignUser = assignToUserList.get(i).USERNAME;
                    break;
                }
            }
        }

        // A choice here fills only tempAssignToId and strTempAssignUser. The Submit button in
        // showAssignDialog sends tempAssignToId, and AssignedUsersToLead copies both into the
        // committed fields when the server accepts.
        searchableSpinnerAssignedTo.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable strDataObject, int position) {

                AssignUserModel.CRMUSERLIST.CRMUSER crmuser = (AssignUserModel.CRMUSERLIST.CRMUSER) strDataObject;
                tempAssignToId = crmuser.USERID;
                Log.e(TAG, "onItemSelected: strAssignToUser: " + crmuser.USERNAME);
                searchableSpinnerAssignedTo.setHint(crmuser.USERNAME);
                searchableSpinnerAssignedTo.setHintTextColor(getResources().getColor(R.color.black));

                // the selection is only kept as pending until the server confirms the assignment
                strTempAssignUser = crmuser.USERNAME;

                Log.e(TAG, "onItemSelected: temAssignId: " + tempAssignToId);
                Log.e(TAG, "onItemSelected: temAssignuser: " + strTempAssignUser);
                Log.e(TAG, "onItemSelected: AssignId: " + strAssignToId);
                Log.e(TAG, "onItemSelected: Assignuser: " + strAssignUser);


            }
        });
    }

    /**
     * Binds the stage list to its spinner, shows the stored stage as the hint when strStageId
     * matches a MASTERID, and then chains to the status spinner.
     */
    private void setStageView(final List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterDataList) {

        ArrayAdapter<CRMMastersModel.CRMMaster.CRMMasterData> leadStageAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, crmMasterDataList);
        leadStageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_lead_stage.init(leadStageAdapter);
        sp_lead_stage.setTitle("Select");
        sp_lead_stage.setHint("Select");
        sp_lead_stage.setHintTextColor(getResources().getColor(R.color.black));

        if (!TextUtils.isEmpty(strStageId)) {
            for (int i = 0; i < crmMasterDataList.size(); i++) {
                if (strStageId.equals(crmMasterDataList.get(i).MASTERID)) {
                    sp_lead_stage.setHint(crmMasterDataList.get(i).DESCRIPTION);
                    sp_lead_stage.setHintTextColor(getResources().getColor(R.color.black));
                    strLeadStage = crmMasterDataList.get(i).DESCRIPTION;
                    break;
                }
            }
        }

        sp_lead_stage.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable strDataObject, int position) {
                CRMMastersModel.CRMMaster.CRMMasterData crmMasterData = (CRMMastersModel.CRMMaster.CRMMasterData) strDataObject;
                strStageId = crmMasterData.MASTERID;
                Log.e(TAG, "onItemSelected: strStageId: " + crmMasterData.DESCRIPTION);
                sp_lead_stage.setHint(crmMasterData.DESCRIPTION);
                sp_lead_stage.setHintTextColor(getResources().getColor(R.color.black));
                strLeadStage = crmMasterData.DESCRIPTION;
                // Stage 509 copies QTY into each product whose SupplyQTY is "0" and shows the
                // supplied-quantity column. For example, a product with QTY "5" and SupplyQTY "0"
                // gets SupplyQTY "5", while a product whose SupplyQTY is empty keeps it empty.
                if (strStageId.equals("509")) {
                    if (leadProductList.size() > 0) {
                        for (LeadDetailsModelOffline.LeadProduct leadProduct : leadProductList) {
                            if (!TextUtils.isEmpty(leadProduct.SupplyQTY) && leadProduct.SupplyQTY.equals("0")) {
                                leadProduct.SupplyQTY = leadProduct.QTY;
                            }
                        }
                        // A non-empty product list means leadProductAdapter exists, because
                        // setAllDetails and the add-product result create it whenever they fill
                        // the list. updateVisibility only stores a flag, so notifyDataSetChanged
                        // is needed to rebind the rows.
                        leadProductAdapter.updateVisibility(true);
                        leadProductAdapter.notifyDataSetChanged();
                    }

                } else if (strStageId.equals("115")) {

                    if (leadProductList.size() > 0) {
                        for (LeadDetailsModelOffline.LeadProduct leadProduct : leadProductList) {
                            leadProduct.SupplyQTY = "0";
                        }
                        leadProductAdapter.updateVisibility(true);
                        leadProductAdapter.notifyDataSetChanged();
                        Toast.makeText(AddUpdateLeadOfflineActivity.this, "Supplied Qty is mandatory for products", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (leadProductList.size() > 0) {
                        for (LeadDetailsModelOffline.LeadProduct leadProduct : leadProductList) {
                            leadProduct.SupplyQTY = "0";
                        }
                        leadProductAdapter.updateVisibility(false);
                        leadProductAdapter.notifyDataSetChanged();
                    }

                }


            }
        });

        // Status data is read from the database here, after the stage spinner is bound, so
        // setStatusView can use the strStatusId that setAllDetails may already have set.
        crmMasterDataLeadStatusList = dataBaseHelper.getMasterData("Lead Status");
        Log.e(TAG, "setStageView: crmMasterDataLeadStatusList: " + crmMasterDataLeadStatusList.size());

        setStatusView(crmMasterDataLeadStatusList);
    }

    /**
     * Same pattern as the stage spinner. The status MASTERID goes into strStatusId and its
     * DESCRIPTION into strLeadStatus, and a status choice has no effect on products.
     */
    private void setStatusView(final List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterDataList) {

        ArrayAdapter<CRMMastersModel.CRMMaster.CRMMasterData> leadStatusAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, crmMasterDataList);
        leadStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_lead_status.init(leadStatusAdapter);
        sp_lead_status.setTitle("Select");
        sp_lead_status.setHint("Select");
        sp_lead_status.setHintTextColor(getResources().getColor(R.color.black));

        if (!TextUtils.isEmpty(strStatusId)) {
            for (int i = 0; i < crmMasterDataList.size(); i++) {
                if (strStatusId.equals(crmMasterDataList.get(i).MASTERID)) {
                    sp_lead_status.setHint(crmMasterDataList.get(i).DESCRIPTION);
                    sp_lead_status.setHintTextColor(getResources().getColor(R.color.black));
                    strLeadStatus = crmMasterDataList.get(i).DESCRIPTION;
                    break;
                }
            }
        }

        sp_lead_status.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable strDataObject, int position) {
                CRMMastersModel.CRMMaster.CRMMasterData crmMaster = (CRMMastersModel.CRMMaster.CRMMasterData) strDataObject;
                strStatusId = crmMaster.MASTERID;
                Log.e(TAG, "onItemSelected: strAssignToUser: " + crmMaster.DESCRIPTION);
                sp_lead_status.setHint(crmMaster.DESCRIPTION);
                sp_lead_status.setHintTextColor(getResources().getColor(R.color.black));
                strLeadStatus = crmMaster.DESCRIPTION;

            }
        });
    }

    /**
     * Copies a loaded lead into the form and the three lists. The invoice number and duration are
     * shown but disabled, so on save they go back exactly as loaded.
     */
    private void setAllDetails(LeadDetailsModelOffline leadDetailsModel) {

        edt_invoice_no.setText(leadDetailsModel.INVCNUMB);
        edt_invoice_no.setEnabled(false);
        edt_project_name.setText(leadDetailsModel.PROJECTNAME);
        // A null description or remark shows as an empty field.
        edt_project_decription.setText(leadDetailsModel.DESCRIPTION == null ? "" : leadDetailsModel.DESCRIPTION);
        edt_project_Remark.setText(leadDetailsModel.REMARK == null ? "" : leadDetailsModel.REMARK);
        edt_duration.setText(leadDetailsModel.DURATION);
        edt_duration.setEnabled(false);
        strStageId = leadDetailsModel.M_STAGEID;
        strStatusId = leadDetailsModel.M_STATUSID;

        // A lead without an invoice number shows the current user as its creator, and one with an
        // invoice number shows its stored CREATEDBYNAME.
        if (TextUtils.isEmpty(leadDetailsModel.INVCNUMB))
            tvLeadCreatedBy.setText(userDetails.userName);
        else
            tvLeadCreatedBy.setText(leadDetailsModel.CREATEDBYNAME);

        // The lead source section appears only when the source has a retailer name. Its mobile
        // number falls back to the lead's own LEADSOURCEMOBILE when the source has none. The name
        // field is disabled, so the TextWatcher in onCreate cannot clear these rows.
        if (leadDetailsModel.leadSource != null) {
            strSLId = leadDetailsModel.leadSource.SLID;
            if (!TextUtils.isEmpty(leadDetailsModel.leadSource.RETAILERNAME)) {
                viewSeparator.setVisibility(View.VISIBLE);
                linearLayoutLeadSourceInformation.setVisibility(View.VISIBLE);
                edt_lead_source.setText(leadDetailsModel.leadSource.RETAILERNAME);
                edt_lead_source.setEnabled(false);
                layoutLeadSourceAddress.setVisibility(View.VISIBLE);
                layoutLeadSourceMobNo.setVisibility(View.VISIBLE);
                layoutLeadSourceType.setVisibility(View.VISIBLE);
                layoutLeadSourceCity.setVisibility(View.VISIBLE);
                Log.e(TAG, "setAllDetails: lead mobile: " + leadDetailsModel.leadSource.LEADSOURCEMOBILE);
                if (TextUtils.isEmpty(leadDetailsModel.leadSource.LEADSOURCEMOBILE))
                    edt_lead_source_mob_no.setText(leadDetailsModel.LEADSOURCEMOBILE);
                else
                    edt_lead_source_mob_no.setText(leadDetailsModel.leadSource.LEADSOURCEMOBILE);

                edt_lead_source_type.setText(leadDetailsModel.leadSource.LEASSOURCEType);
                edt_lead_source_address.setText(leadDetailsModel.leadSource.Address);
                edt_lead_source_city.setText(leadDetailsModel.leadSource.LEADSOURCECITY);
            } else {
                viewSeparator.setVisibility(View.GONE);
                linearLayoutLeadSourceInformation.setVisibility(View.GONE);
                layoutLeadSourceAddress.setVisibility(View.GONE);
                layoutLeadSourceMobNo.setVisibility(View.GONE);
                layoutLeadSourceType.setVisibility(View.GONE);
                layoutLeadSourceCity.setVisibility(View.GONE);
            }

        } else {
            viewSeparator.setVisibility(View.GONE);
            linearLayoutLeadSourceInformation.setVisibility(View.GONE);
            layoutLeadSourceAddress.setVisibility(View.GONE);
            layoutLeadSourceMobNo.setVisibility(View.GONE);
            layoutLeadSourceType.setVisibility(View.GONE);
            layoutLeadSourceCity.setVisibility(View.GONE);
        }

        isFirst = false;

        leadContactList = new ArrayList<>();
        // The lead's own contact list becomes the screen's list and the adapter's data, so edits
        // on screen change that model's list too. A null list is replaced by an empty one, which
        // the add-contact result can append to.
        leadContactList = leadDetailsModel.leadContactList;
        if (leadContactList != null) {
            Log.e(TAG, "setAllDetails leadcontact: " + leadContactList.size());
            recyclerViewLeadContactAdapter = new RecyclerViewLeadContactAdapter(AddUpdateLeadOfflineActivity.this, leadContactList);
            recycleViewLeadContacts.setAdapter(recyclerViewLeadContactAdapter);
        } else {
            leadContactList = new ArrayList<>();
        }

        // Builds the visible task list in two passes. The first pass keeps tasks whose type is not
        // 206 and whose outcome is not 108. The second pass appends the first three tasks with
        // outcome 108 of any type, so open tasks are listed before completed ones.
        leadTaskList = new ArrayList<>();
        if (leadDetailsModel.LeadTask != null) {

            for (int i = 0; i < leadDetailsModel.LeadTask.size(); i++) {

                LeadDetailsModelOffline.LeadTask task = leadDetailsModel.LeadTask.get(i);

                if (!task.M_TASKTYPID.equals("206")) {
                    Date task_end_date = getDate(task.ENDDATE.split(" ")[0]);

                    // open (not completed) tasks are always listed
                    if (!task.M_TASKOUTCOMEID.equals("108")) {
                        leadTaskList.add(task);
                    }

                }
            }

            // Example: with tasks A (203, open), B (206, open) and four tasks C–F (203, 108), the
            // list is A, C, D, E. B is left out by the first pass and F by the limit of three, and
            // both end up in hiddenTaskList.
            int count = 0;
            // add at most three completed tasks
            for (int i = 0; i < leadDetailsModel.LeadTask.size(); i++) {

                LeadDetailsModelOffline.LeadTask task = leadDetailsModel.LeadTask.get(i);
                if (task.M_TASKOUTCOMEID.equals("108")) {
                    count++;
                    if (count > 3)
                        break;
                    else
                        leadTaskList.add(task);

                }
            }

            // Every original task not found in the visible list goes to hiddenTaskList. The lookup
            // uses LeadTask.equals on the same objects, so each visible task is matched to itself.
            for (LeadDetailsModelOffline.LeadTask task : leadDetailsModel.LeadTask) {
                if (!leadTaskList.contains(task))
                    hiddenTaskList.add(task);
            }

        }

        // leadTaskList was just created at the top of this block, so it is not null here and a
        // task adapter is set up even for a lead with no tasks.
        if (leadTaskList != null) {
            Log.e(TAG, "setAllDetails leadTask: " + leadTaskList.size());
            leadTaskAdapter = new RecyclerViewLeadTaskAdapter(AddUpdateLeadOfflineActivity.this, leadTaskList);
            recycleViewLeadTasks.setAdapter(leadTaskAdapter);
        } else {
            leadTaskList = new ArrayList<>();
        }

        leadProductList = new ArrayList<>();
        leadProductList = leadDetailsModel.leadProductList;
        if (leadProductList != null) {
            Log.e(TAG, "setAllDetails leadProductList: " + leadProductList.size());

            // The supplied-quantity column starts visible for stages 115 and 509, matching what
            // the stage spinner does when the user picks those stages.
            if (strStageId.equals("115") || strStageId.equals("509"))
                leadProductAdapter = new RecyclerViewLeadProductAdapter(AddUpdateLeadOfflineActivity.this, leadProductList, true);
            else
                leadProductAdapter = new RecyclerViewLeadProductAdapter(AddUpdateLeadOfflineActivity.this, leadProductList, false);

            recycleViewLeadProducts.setAdapter(leadProductAdapter);
        } else {
            leadProductList = new ArrayList<>();
        }
    }

    /**
     * Returns a new list with the visible tasks first and the hidden ones after them. For example,
     * 4 shown and 2 hidden tasks give 6 entries with the hidden pair at the end, and the adapter's
     * list itself is not changed.
     */
    private List<LeadDetailsModelOffline.LeadTask> getTaskListToSave() {
        List<LeadDetailsModelOffline.LeadTask> tasks = new ArrayList<>(leadTaskList);
        tasks.addAll(hiddenTaskList);
        return tasks;
    }

    /**
     * Parses a dd-MM-yyyy string. If parsing fails, it returns the current time, because the Date
     * is created before the parse is tried.
     */
    public java.util.Date getDate(String dat) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        java.util.Date date = new java.util.Date();

        try {
            date = format.parse(dat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e(TAG, "onActivityResult: " + requestCode);
        // Only OK results for contacts, products and tasks leave this true. Lead-source results,
        // cancelled results and unknown request codes clear it, so they never save on their own.
        boolean saveAfterResult = true;
        // A new contact is appended. If no adapter exists yet, one is created around the same list
        // so the new contact appears.
        if (requestCode == ADD_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Contact add");
            Bundle extras = data.getExtras();
            LeadDetailsModelOffline.LeadContact leadContact = (LeadDetailsModelOffline.LeadContact) extras.get("leadContactItem");

            leadContactList.add(leadContact);
            if (recyclerViewLeadContactAdapter != null) {
                recyclerViewLeadContactAdapter.notifyDataSetChanged();
            } else {
                recyclerViewLeadContactAdapter = new RecyclerViewLeadContactAdapter(AddUpdateLeadOfflineActivity.this, leadContactList);
                recycleViewLeadContacts.setAdapter(recyclerViewLeadContactAdapter);
            }
            recycleViewLeadContacts.scrollToPosition(leadContactList.size());
        } else if (requestCode == UPDATE_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Contact update");
            Bundle extras = data.getExtras();
            int pos = extras.getInt("contact_position");

            leadContactList.remove(pos);
            recyclerViewLeadContactAdapter.notifyItemRemoved(pos);

            LeadDetailsModelOffline.LeadContact leadContact = (LeadDetailsModelOffline.LeadContact) extras.getSerializable("leadContactItem");
            leadContactList.add(pos, leadContact);
            recyclerViewLeadContactAdapter.notifyItemInserted(pos);
            recycleViewLeadContacts.scrollToPosition(pos);
        } else if (requestCode == ADD_TASK_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Task add");
            Bundle extras = data.getExtras();
            LeadDetailsModelOffline.LeadTask leadTask = (LeadDetailsModelOffline.LeadTask) extras.get("leadTaskItem");

            leadTaskList.add(leadTask);
            if (leadTaskAdapter != null) {
                leadTaskAdapter.notifyDataSetChanged();
            } else {
                leadTaskAdapter = new RecyclerViewLeadTaskAdapter(AddUpdateLeadOfflineActivity.this, leadTaskList);
                recycleViewLeadTasks.setAdapter(leadTaskAdapter);
            }
            recycleViewLeadTasks.scrollToPosition(leadTaskList.size());
        } else if (requestCode == UPDATE_TASK_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Task update");
            Bundle extras = data.getExtras();
            int pos = extras.getInt("task_position");

            leadTaskList.remove(pos);
            leadTaskAdapter.notifyItemRemoved(pos);

            LeadDetailsModelOffline.LeadTask leadTask = (LeadDetailsModelOffline.LeadTask) extras.getSerializable("leadTaskItem");
            leadTaskList.add(pos, leadTask);
            leadTaskAdapter.notifyItemInserted(pos);
            recycleViewLeadTasks.scrollToPosition(pos);
        } else if (requestCode == ADD_PRODUCT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Product add");
            Bundle extras = data.getExtras();
            LeadDetailsModelOffline.LeadProduct leadProduct = (LeadDetailsModelOffline.LeadProduct) extras.getSerializable("leadProductItem");

            leadProductList.add(leadProduct);
            if (leadProductAdapter != null) {
                leadProductAdapter.notifyDataSetChanged();
            } else {

                if (strStageId.equals("115") || strStageId.equals("509"))
                    leadProductAdapter = new RecyclerViewLeadProductAdapter(AddUpdateLeadOfflineActivity.this, leadProductList, true);
                else
                    leadProductAdapter = new RecyclerViewLeadProductAdapter(AddUpdateLeadOfflineActivity.this, leadProductList, false);

                recycleViewLeadProducts.setAdapter(leadProductAdapter);
            }
            recycleViewLeadProducts.scrollToPosition(leadProductList.size());
        } else if (requestCode == UPDATE_PRODUCT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Product update");
            Bundle extras = data.getExtras();
            int pos = extras.getInt("product_position");

            leadProductList.remove(pos);
            leadProductAdapter.notifyItemRemoved(pos);

            LeadDetailsModelOffline.LeadProduct leadProduct = (LeadDetailsModelOffline.LeadProduct) extras.getSerializable("leadProductItem");
            leadProductList.add(pos, leadProduct);
            leadProductAdapter.notifyItemInserted(pos);
            recycleViewLeadProducts.scrollToPosition(pos);
        } else if (requestCode == ADD_LEAD_SOURCE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                strSLId = data.getExtras().getString("strSLId");
                strLeadTypeId = data.getExtras().getString("strTypeId");
                strLeadAddress2 = data.getStringExtra("strAddress2");
                strLeadPincode = data.getStringExtra("strPincode");
                edt_lead_source.setText(data.getExtras().getString("strName"));

                layoutLeadSourceAddress.setVisibility(View.VISIBLE);
                layoutLeadSourceMobNo.setVisibility(View.VISIBLE);
                layoutLeadSourceType.setVisibility(View.VISIBLE);
                layoutLeadSourceCity.setVisibility(View.VISIBLE);

                edt_lead_source_mob_no.setText(data.getExtras().getString("strMobile"));
                edt_lead_source_type.setText(data.getExtras().getString("strType"));
                edt_lead_source_address.setText(data.getExtras().getString("strAddress"));
                edt_lead_source_city.setText(data.getExtras().getString("strCity"));
            }
            saveAfterResult = false;
        } else {
            saveAfterResult = false;

        }


        if (saveAfterResult) {

            // this.flag is the screen's mode string. saveAfterResult only decides whether to save
            // automatically.
            if (this.flag.equals("Update")) {
                updateLead();
            }
        }
    }

    /**
     * Dispatches taps by view id. Every case starts with the shared 1000 ms check on
     * mLastClickTime, so two quick taps on different buttons count as one.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnGo:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The current lead source text is passed as "searchKey" to the lead source screen,
                // and its result comes back through ADD_LEAD_SOURCE.
                if (!TextUtils.isEmpty(edt_lead_source.getText().toString()))
                    strDesc = edt_lead_source.getText().toString();
                else
                    strDesc = "";

                final Intent intentLeadSource = new Intent(AddUpdateLeadOfflineActivity.this, AddLeadSourceActivity.class);
                intentLeadSource.putExtra("searchKey", strDesc);
                startActivityForResult(intentLeadSource, ADD_LEAD_SOURCE);

                break;
            case R.id.btnAssignTo:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;

                }

                mLastClickTime = SystemClock.elapsedRealtime();
                // Assigning needs a server call, so the dialog opens only when Connectivity
                // reports a connection. Offline, the user just gets a toast.
                if (Connectivity.isConnected(AddUpdateLeadOfflineActivity.this)) {
                    showAssignDialog();
                } else
                    Toast.makeText(this, "Please check internet connectivity to assign user", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnAddUpdateLead:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                boolean isValid = true;

                // Each check stops at its first failure with one toast. Stage and status are
                // checked through their description strings, which only a spinner choice or a
                // match on a stored ID can fill. A null or empty contact list blocks the save.
                if (TextUtils.isEmpty(edt_project_name.getText().toString())) {
                    Toast.makeText(AddUpdateLeadOfflineActivity.this, "Project name is mandatory", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(strLeadStage)) {
                    Toast.makeText(AddUpdateLeadOfflineActivity.this, "Lead Stage is mandatory", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(strLeadStatus)) {
                    Toast.makeText(AddUpdateLeadOfflineActivity.this, "Lead Status is mandatory", Toast.LENGTH_SHORT).show();
                } else if (leadContactList == null) {
                    Toast.makeText(AddUpdateLeadOfflineActivity.this, "Lead Contact detail are mandatory", Toast.LENGTH_SHORT).show();
                } else if (leadContactList.size() == 0) {
                    Toast.makeText(AddUpdateLeadOfflineActivity.this, "Lead Contact detail are mandatory", Toast.LENGTH_SHORT).show();
                } else {

                    // stages 115 and 509 require a supplied quantity for every product
                    if (leadProductList.size() > 0 && (strStageId.equals("115") || strStageId.equals("509"))) {
                        // An empty SupplyQTY blocks the save, but "0" counts as filled. So after
                        // choosing stage 115, which sets every SupplyQTY to "0", the check passes.
                        for (LeadDetailsModelOffline.LeadProduct leadProduct : leadProductList) {
                            if (TextUtils.isEmpty(leadProduct.SupplyQTY)) {
                                isValid = false;
                                break;
                            }
                        }
                    }

                    if (!isValid) {
                        Toast.makeText(AddUpdateLeadOfflineActivity.this, "Supplied Qty is mandatory for products", Toast.LENGTH_SHORT).show();
                    }

                    if (isValid) {

                        postLeadDetailsModel = new PostLeadDetailsOffline();
                        PostLeadDetailsOffline.LeadSourceDetails leadSourceDetails = postLeadDetailsModel.new LeadSourceDetails();

                        // An edit keeps the loaded lead's IDs, creator and lead date, and sends
                        // the duration field back as shown. A new lead gets empty IDs, today's
                        // date, the current user as creator and a duration of "0".
                        if (this.flag.equals("Update")) {
                            postLeadDetailsModel.INVCNUMB = edt_invoice_no.getText().toString();
                            postLeadDetailsModel.LEADID = leadDetailsModel.LEADID;
                            postLeadDetailsModel.LEADDATE = leadDetailsModel.LEADDATE;
                            postLeadDetailsModel.NewLeadId = leadDetailsModel.NewLeadId;
                            postLeadDetailsModel.CREATEDBY = leadDetailsModel.CREATEDBY;
                            postLeadDetailsModel.CREATEDBYNAME = leadDetailsModel.CREATEDBYNAME;
                            postLeadDetailsModel.TASKUPDATDATE = "";
                            postLeadDetailsModel.DURATION = edt_duration.getText().toString();

                        } else {
                            postLeadDetailsModel.INVCNUMB = "";
                            postLeadDetailsModel.LEADID = "";
                            postLeadDetailsModel.LEADDATE = currentDate;
                            postLeadDetailsModel.NewLeadId = "";
                            postLeadDetailsModel.CREATEDBY = String.valueOf(userDetails.userId);
                            postLeadDetailsModel.TASKUPDATDATE = "";
                            postLeadDetailsModel.DURATION = "0";
                        }

                        // The lead source details go into the nested leadSource object, and the
                        // matching top-level fields are sent as empty strings.
                        leadSourceDetails.SLID = strSLId;
                        leadSourceDetails.TypeId = strLeadTypeId;
                        leadSourceDetails.RETAILERNAME = edt_lead_source.getText().toString();
                        leadSourceDetails.Address = edt_lead_source_address.getText().toString();
                        leadSourceDetails.LEADSOURCEMOBILE = edt_lead_source_mob_no.getText().toString();
                        leadSourceDetails.LEASSOURCEType = edt_lead_source_type.getText().toString();
                        leadSourceDetails.LEADSOURCECITY = edt_lead_source_city.getText().toString();
                        leadSourceDetails.Address2 = strLeadAddress2;
                        leadSourceDetails.Pincode = strLeadPincode;
                        postLeadDetailsModel.SLID = "";
                        postLeadDetailsModel.RETAILERNAME = "";
                        postLeadDetailsModel.Address = "";
                        postLeadDetailsModel.LEADSOURCEMOBILE = "";
                        postLeadDetailsModel.LEASSOURCEType = "";
                        postLeadDetailsModel.LEADSOURCECITY = "";

                        // An empty committed assignee falls back to the current user, so the saved
                        // lead always has a non-empty ASSIGNTOID when the user details have a name
                        // and id.
                        if (!TextUtils.isEmpty(strAssignToId)) {
                            postLeadDetailsModel.ASSIGNTOID = strAssignToId;
                            postLeadDetailsModel.ASSIGNTO = strAssignUser;
                        } else {
                            postLeadDetailsModel.ASSIGNTOID = String.valueOf(userDetails.userId);
                            postLeadDetailsModel.ASSIGNTO = userDetails.userName;
                        }

                        postLeadDetailsModel.PROJECTNAME = edt_project_name.getText().toString();
                        postLeadDetailsModel.DESCRIPTION = edt_project_decription.getText().toString();
                        postLeadDetailsModel.REMARK = edt_project_Remark.getText().toString();
                        postLeadDetailsModel.M_STAGEID = strStageId;
                        postLeadDetailsModel.M_STAGEDESC = strLeadStage;
                        postLeadDetailsModel.M_STATUSID = strStatusId;
                        postLeadDetailsModel.M_STATSDESC = strLeadStatus;
                        // The model holds the activity's own contact and product lists, not copies,
                        // so they reflect any later edit made on screen. The task list is a copy
                        // that also keeps the stored tasks not shown.
                        postLeadDetailsModel.LeadTaskList = new ArrayList<>();
                        postLeadDetailsModel.LeadTaskList = getTaskListToSave();
                        postLeadDetailsModel.leadContactList = new ArrayList<>();
                        postLeadDetailsModel.leadContactList = leadContactList;
                        postLeadDetailsModel.leadProductList = new ArrayList<>();
                        postLeadDetailsModel.leadProductList = leadProductList;
                        postLeadDetailsModel.leadSource = leadSourceDetails;
                        postLeadDetailsModel.LEADUPDATDATE = currentDate;


                        Log.e(TAG, "OnClick: save json: " + new Gson().toJson(postLeadDetailsModel));

                        //Uses of Alert Dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // The dialog cannot be cancelled by touching outside or pressing back.
                        // Only Yes writes to the database.
                        builder.setMessage("Do you want to save details ?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        if (!isFinishing()) {
                                            dialog.dismiss();
                                        }

                                        long lngResponse = -1;

                                        // In edit mode without comeFrom, the lead is updated by
                                        // its local row id. With comeFrom, the lead is looked up
                                        // by LEADID: an existing one is updated by LEADID, and a
                                        // missing one is inserted. The task JSON is written only
                                        // when there are tasks and the lead write returned a
                                        // positive value.
                                        if (flag.equals("Update")) {

                                            Log.e(TAG, "onClick: update lead ID: " + leadDetailsModel.id);

                                            if (TextUtils.isEmpty(comeFrom)) {
                                                lngResponse = dataBaseHelper.updateLeadDetails(postLeadDetailsModel, leadDetailsModel.id);
                                                if (postLeadDetailsModel.LeadTaskList.size() > 0) {

                                                    if (lngResponse > 0) {

                                                        long response = dataBaseHelper.updateTaskJson(postLeadDetailsModel.LEADID, postLeadDetailsModel);
                                                        if (response > 0) {
                                                            Log.e(TAG, "onClick: from lead task updated successfully");
                                                        }
                                                    }
                                                }
                                            } else {
                                                Log.e(TAG, "onClick leadId: " + leadDetailsModel.LEADID);
                                                if (dataBaseHelper.IsLeadPresent(leadDetailsModel.LEADID)) {

                                                    Log.e(TAG, "onClick: lead exists");
                                                    lngResponse = dataBaseHelper.updateLeadWhenTaskUpdateDetails(postLeadDetailsModel, leadDetailsModel.LEADID);
                                                    if (postLeadDetailsModel.LeadTaskList.size() > 0) {

                                                        if (lngResponse > 0) {

                                                            long response = dataBaseHelper.updateTaskJson(postLeadDetailsModel.LEADID, postLeadDetailsModel);
                                                            if (response > 0) {
                                                                Log.e(TAG, "onClick: from activity task updated successfully");
                                                            }
                                                        }
                                                    }


                                                } else {

                                                    Log.e(TAG, "onClick: lead not exists");
                                                    lngResponse = dataBaseHelper.insertLeadDetails(postLeadDetailsModel);
                                                    if (postLeadDetailsModel.LeadTaskList.size() > 0) {
                                                        if (lngResponse > 0) {
                                                            Log.e(TAG, "onClick: new lead inserted updating task");
                                                            long response = dataBaseHelper.updateTaskJson(postLeadDetailsModel.LEADID, postLeadDetailsModel);
                                                            if (response > 0) {
                                                                Log.e(TAG, "onClick:lead insert task updated successfully");
                                                            }
                                                        }
                                                    }


                                                }
                                            }
                                        } else {
                                            lngResponse = dataBaseHelper.insertLeadDetails(postLeadDetailsModel);
                                        }

                                        // Success and closing depend only on the lead write. The
                                        // result of updateTaskJson is only logged and does not
                                        // change the toast.
                                        if (lngResponse > 0) {
                                            Toast.makeText(AddUpdateLeadOfflineActivity.this, "Saved successfully", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(AddUpdateLeadOfflineActivity.this, "Something went wrong try again", Toast.LENGTH_SHORT).show();

                                        }

                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        if (!isFinishing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setTitle("Save Details");
                        if (!isFinishing()) {
                            alert.show();
                        }
                    }
                }
                break;

            case R.id.imgViewAddContact:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The add screens report back through their own request codes. The product screen
                // also gets the current stage, and the task screen gets the lead's server ID.
                Intent intentAdd = new Intent(this, AddLeadContactActivity.class);
                intentAdd.putExtra("flag", "add");
                startActivityForResult(intentAdd, ADD_CONTACT_CODE);
                break;

            case R.id.imgViewAddProducts:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent(AddUpdateLeadOfflineActivity.this, AddLeadProductsActivity.class);
                i.putExtra("flag", "add");
                i.putExtra("stageId", strStageId);
                startActivityForResult(i, ADD_PRODUCT_CODE);
                break;

            case R.id.imgViewAddTasks:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(AddUpdateLeadOfflineActivity.this, AddLeadTasksActivity.class);
                intent.putExtra("flag", "add");
                intent.putExtra("CRMLeadId", "" + strCRMLeadId);
                startActivityForResult(intent, ADD_TASK_CODE);
                break;


        }
    }

    /**
     * Builds the same model as the save button, but skips the checks and the confirmation and
     * keeps the screen open. onActivityResult calls it in edit mode, so each returned contact,
     * product or task is written at once with the same update, lookup or insert branches.
     */
    private void updateLead() {
        Log.e(TAG, "updateLead: ");
        postLeadDetailsModel = new PostLeadDetailsOffline();
        PostLeadDetailsOffline.LeadSourceDetails leadSourceDetails = postLeadDetailsModel.new LeadSourceDetails();

        if (this.flag.equals("Update")) {
            postLeadDetailsModel.INVCNUMB = edt_invoice_no.getText().toString();
            postLeadDetailsModel.LEADID = leadDetailsModel.LEADID;
            postLeadDetailsModel.LEADDATE = leadDetailsModel.LEADDATE;
            postLeadDetailsModel.NewLeadId = leadDetailsModel.NewLeadId;
            postLeadDetailsModel.CREATEDBY = leadDetailsModel.CREATEDBY;
            postLeadDetailsModel.CREATEDBYNAME = leadDetailsModel.CREATEDBYNAME;
            postLeadDetailsModel.TASKUPDATDATE = "";

        } else {
            postLeadDetailsModel.INVCNUMB = "";
            postLeadDetailsModel.LEADID = "";
            postLeadDetailsModel.LEADDATE = currentDate;
            postLeadDetailsModel.NewLeadId = "";
            postLeadDetailsModel.CREATEDBY = String.valueOf(userDetails.userId);
            postLeadDetailsModel.TASKUPDATDATE = "";
        }

        leadSourceDetails.SLID = strSLId;
        leadSourceDetails.TypeId = strLeadTypeId;
        leadSourceDetails.RETAILERNAME = edt_lead_source.getText().toString();
        leadSourceDetails.Address = edt_lead_source_address.getText().toString();
        leadSourceDetails.LEADSOURCEMOBILE = edt_lead_source_mob_no.getText().toString();
        leadSourceDetails.LEASSOURCEType = edt_lead_source_type.getText().toString();
        leadSourceDetails.LEADSOURCECITY = edt_lead_source_city.getText().toString();
        leadSourceDetails.Address2 = strLeadAddress2;
        leadSourceDetails.Pincode = strLeadPincode;
        postLeadDetailsModel.SLID = "";
        postLeadDetailsModel.RETAILERNAME = "";
        postLeadDetailsModel.Address = "";
        postLeadDetailsModel.LEADSOURCEMOBILE = "";
        postLeadDetailsModel.LEASSOURCEType = "";
        postLeadDetailsModel.LEADSOURCECITY = "";

        if (!TextUtils.isEmpty(strAssignToId)) {
            postLeadDetailsModel.ASSIGNTOID = strAssignToId;
            postLeadDetailsModel.ASSIGNTO = strAssignUser;
        } else {
            postLeadDetailsModel.ASSIGNTOID = String.valueOf(userDetails.userId);
            postLeadDetailsModel.ASSIGNTO = userDetails.userName;
        }

        postLeadDetailsModel.PROJECTNAME = edt_project_name.getText().toString();
        // Unlike the save button, the duration is taken from the field here in both branches, so
        // it goes back exactly as shown.
        postLeadDetailsModel.DURATION = edt_duration.getText().toString();
        postLeadDetailsModel.DESCRIPTION = edt_project_decription.getText().toString();
        postLeadDetailsModel.REMARK = edt_project_Remark.getText().toString();
        postLeadDetailsModel.M_STAGEID = strStageId;
        postLeadDetailsModel.M_STAGEDESC = strLeadStage;
        postLeadDetailsModel.M_STATUSID = strStatusId;
        postLeadDetailsModel.M_STATSDESC = strLeadStatus;
        postLeadDetailsModel.LeadTaskList = new ArrayList<>();
        postLeadDetailsModel.LeadTaskList = getTaskListToSave();
        postLeadDetailsModel.leadContactList = new ArrayList<>();
        postLeadDetailsModel.leadContactList = leadContactList;
        postLeadDetailsModel.leadProductList = new ArrayList<>();
        postLeadDetailsModel.leadProductList = leadProductList;
        postLeadDetailsModel.leadSource = leadSourceDetails;
        postLeadDetailsModel.LEADUPDATDATE = currentDate;


        Log.e(TAG, "updateLead: save json: " + new Gson().toJson(postLeadDetailsModel));

        long lngResponse = -1;

        if (flag.equals("Update")) {

            Log.e(TAG, "onClick: update lead ID: " + leadDetailsModel.id);

            if (TextUtils.isEmpty(comeFrom)) {
                lngResponse = dataBaseHelper.updateLeadDetails(postLeadDetailsModel, leadDetailsModel.id);
                if (postLeadDetailsModel.LeadTaskList.size() > 0) {

                    if (lngResponse > 0) {

                        long response = dataBaseHelper.updateTaskJson(postLeadDetailsModel.LEADID, postLeadDetailsModel);
                        if (response > 0) {
                            Log.e(TAG, "onClick: from lead task updated successfully");
                        }
                    }
                }
            } else {
                Log.e(TAG, "onClick leadId: " + leadDetailsModel.LEADID);
                if (dataBaseHelper.IsLeadPresent(leadDetailsModel.LEADID)) {

                    Log.e(TAG, "onClick: lead exists");
                    lngResponse = dataBaseHelper.updateLeadWhenTaskUpdateDetails(postLeadDetailsModel, leadDetailsModel.LEADID);
                    if (postLeadDetailsModel.LeadTaskList.size() > 0) {

                        if (lngResponse > 0) {

                            long response = dataBaseHelper.updateTaskJson(postLeadDetailsModel.LEADID, postLeadDetailsModel);
                            if (response > 0) {
                                Log.e(TAG, "onClick: from activity task updated successfully");
                            }
                        }
                    }


                } else {

                    Log.e(TAG, "onClick: lead not exists");
                    lngResponse = dataBaseHelper.insertLeadDetails(postLeadDetailsModel);
                    if (postLeadDetailsModel.LeadTaskList.size() > 0) {
                        if (lngResponse > 0) {
                            Log.e(TAG, "onClick: new lead inserted updating task");
                            long response = dataBaseHelper.updateTaskJson(postLeadDetailsModel.LEADID, postLeadDetailsModel);
                            if (response > 0) {
                                Log.e(TAG, "onClick:lead insert task updated successfully");
                            }
                        }
                    }


                }
            }
        } else {
            lngResponse = dataBaseHelper.insertLeadDetails(postLeadDetailsModel);
        }

        if (lngResponse > 0) {
            Toast.makeText(AddUpdateLeadOfflineActivity.this, "Lead updated successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(AddUpdateLeadOfflineActivity.this, "Something went wrong try again", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Sends postLeadDetailsModel to the company API as JSON. The progress dialog opens when the
     * call is built and closes in setResponse. Success needs both a non-null body and HTTP 200,
     * and then closes the screen.
     */
    public void postLeadDetails() {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<LeadDetailsModel>(companyDetails.companyApiUrl, this) {


            @Override
            public Call<LeadDetailsModel> callWebService(Object... params) {
                if (!isFinishing()) {
                    progressDialog.show();
                }
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddUpdateLeadOfflineActivity.this);
                String strToken = "";
                if (userDetails != null) {
                    strToken = userDetails.userToken;
                }

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                // The Gson output is parsed into a JSONObject and written out again as the request
                // body. If parsing throws, the body stays null and the call is still made.
                String json = new Gson().toJson(postLeadDetailsModel);
                Log.e(TAG, "lead details json: " + json);
                RequestBody body = null;
                try {
                    body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                            new JSONObject(json).toString());
                    apiInterface = retrofit.create(ApiInterface.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return apiInterface.postLeadDetails("application/json", strToken, body);
            }


            @Override
            protected void setResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                Log.e(TAG, "setResponse: url: " + call.request().url());

                if (!isFinishing()) {
                    progressDialog.dismiss();
                }

                if (response.body() != null && response.code() == 200) {

                    Toast.makeText(context, "Details Saved Successfully", Toast.LENGTH_SHORT).show();

                    finish();
                } else {
                    Toast.makeText(context, "Sorry something went wrong Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onNetworkError(Call<LeadDetailsModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());

            }

            @Override
            protected void onTimeout(Call<LeadDetailsModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

    /**
     * Reuses the lead filter layout as an assign dialog: the search box and both radio groups are
     * hidden and the filter button is relabelled "Submit". The user spinner is filled only when
     * assign users are cached in the database.
     */
    public void showAssignDialog() {

        dialogAssignTo = new Dialog(AddUpdateLeadOfflineActivity.this);
        dialogAssignTo.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogAssignTo.setContentView(R.layout.lead_filter);
        dialogAssignTo.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogAssignTo.getWindow().setGravity(Gravity.CENTER);
        dialogAssignTo.setCanceledOnTouchOutside(false);

        Button btnAssignTo = (Button) dialogAssignTo.findViewById(R.id.btnLeadFilter);
        btnAssignTo.setText("Submit");
        Button btnAssignToCancel = (Button) dialogAssignTo.findViewById(R.id.btnLeadFilterCancel);

        RadioGroup leadTypeRadioGroup = (RadioGroup) dialogAssignTo.findViewById(R.id.leadTypeRadioGroup);
        RadioGroup leadStatusRadioGroup = (RadioGroup) dialogAssignTo.findViewById(R.id.leadStatusRadioGroup);
        EditText editTextSearch = (EditText) dialogAssignTo.findViewById(R.id.edt_search_text);

        editTextSearch.setVisibility(View.GONE);
        leadTypeRadioGroup.setVisibility(View.GONE);
        leadStatusRadioGroup.setVisibility(View.GONE);

        searchableSpinnerAssignedTo = (SearchableSpinner) dialogAssignTo.findViewById(R.id.sp_lead_filter_assigned_to);
        searchableSpinnerAssignedTo.setHintTextColor(getResources().getColor(R.color.black));
        searchableSpinnerAssignedTo.setHint("Select");
        if (dataBaseHelper.getAssignUserCount() > 0) {

            Log.e(TAG, "assignToUser from db: ");
            bindAssignToUserData();
        }

        // Submit closes the dialog first, then sends tempAssignToId to the server if the user
        // chose someone. Without a choice it shows a toast and the dialog stays closed.
        btnAssignTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (!isFinishing())
                    dialogAssignTo.dismiss();

                if (!TextUtils.isEmpty(tempAssignToId))
                    AssignedUsersToLead();
                else {
                    Toast.makeText(AddUpdateLeadOfflineActivity.this, "Please select assign to user", Toast.LENGTH_SHORT).show();
                }


            }
        });

        btnAssignToCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing())
                    dialogAssignTo.dismiss();
            }
        });


        if (!isFinishing())
            dialogAssignTo.show();
    }

    /**
     * Fetches assignable users from the server with the argument "1" and binds them to the assign
     * dialog's spinner. That spinner field is set only by showAssignDialog, so the dialog must
     * have been opened first.
     */
    public void getAssignedUsersList() {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<AssignUserModel>(companyDetails.companyApiUrl, this) {

            @Override
            public Call<AssignUserModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddUpdateLeadOfflineActivity.this);
                String strToken = null;
                if (userDetails != null) {
                    strToken = userDetails.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                return apiInterface.GetCRMAssignUsers(strToken, "1");

            }


            @Override
            protected void setResponse(Call<AssignUserModel> call, Response<AssignUserModel> response) {
                Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());
                if (response.code() == 200) {

                    AssignUserModel assignUserModel = response.body();

                    if (assignUserModel.CRMUSERLIST != null) {
                        if (assignUserModel.CRMUSERLIST.crmuserList != null) {

                            crmuserList = assignUserModel.CRMUSERLIST.crmuserList;
                            Log.e(TAG, "setResponse: crmuserList size: " + crmuserList.size());
                            ArrayAdapter<AssignUserModel.CRMUSERLIST.CRMUSER> assignUserAdapter = new ArrayAdapter<>(AddUpdateLeadOfflineActivity.this,
                                    android.R.layout.simple_list_item_1, crmuserList);
                            assignUserAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            searchableSpinnerAssignedTo.init(assignUserAdapter);
                            searchableSpinnerAssignedTo.setTitle("Select");
                            searchableSpinnerAssignedTo.setHint("Select");
                            searchableSpinnerAssignedTo.setHintTextColor(getResources().getColor(R.color.black));

                            if(!TextUtils.isEmpty(strAssignToId))
                            {
                                for(int i=0; i<crmuserList.size();i++)
                                {
                                    if(strAssignToId.equals(crmuserList.get(i).USERID))
                                    {
                                        searchableSpinnerAssignedTo.setHint(crmuserList.get(i).USERNAME);
                                        searchableSpinnerAssignedTo.setHintTextColor(getResources().getColor(R.color.black));
                                        strAssignUser = crmuserList.get(i).USERNAME;
                                        break;
                                    }
                                }
                            }

                            // Unlike the cached-list spinner, a choice here writes straight into
                            // strAssignToId and strAssignUser, without waiting for the server.
                            searchableSpinnerAssignedTo.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(View view, Serializable strDataObject, int position) {

                                    AssignUserModel.CRMUSERLIST.CRMUSER crmuser = (AssignUserModel.CRMUSERLIST.CRMUSER) strDataObject;
                                    strAssignToId = crmuser.USERID;
                                    Log.e(TAG, "onItemSelected: strAssignToUser: " + crmuser.USERNAME);
                                    searchableSpinnerAssignedTo.setHint(crmuser.USERNAME);
                                    searchableSpinnerAssignedTo.setHintTextColor(getResources().getColor(R.color.black));
                                    strAssignUser = crmuser.USERNAME;


                                }
                            });

                        }
                    }
                } else {

                    // Any status other than 200 hides the assign-to layout.
                    layoutAssignTo.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onNetworkError(Call<AssignUserModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: assign user: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<AssignUserModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: assign user: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();

    }

    /**
     * Asks the server to assign the lead's LEADID to tempAssignToId. Only after a reply whose
     * RESULT is not -1 are the pending values committed and saved to the local row identified by
     * leadDetailsModel.id.
     */
    public void AssignedUsersToLead() {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<AssignToModel>(companyDetails.companyApiUrl, this) {

            @Override
            public Call<AssignToModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddUpdateLeadOfflineActivity.this);
                String strToken = null;
                if (userDetails != null) {
                    strToken = userDetails.userToken;
                }

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                return apiInterface.AssignUserToLead(strToken, leadDetailsModel.LEADID, tempAssignToId);

            }


            @Override
            protected void setResponse(Call<AssignToModel> call, Response<AssignToModel> response) {
                Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());
                try {

                    Log.e(TAG, "setResponse: response.code()" + response.code());
                    if (response.body() != null && response.code() == 200) {
                        AssignToModel assignToModel = response.body();

                        // RESULT -1 means the server refused, and the toast asks the user to
                        // complete the previous task first. The committed assignee stays
                        // unchanged, so local data still matches the server.
                        if (assignToModel.RESULT == -1) {
                            Log.e(TAG, "setResponse: AssignId: " + strAssignToId);
                            Log.e(TAG, "setResponse: Assignuser: " + strAssignUser);

                            Toast.makeText(context, "Please Complete your  previous Task then assign it to another User", Toast.LENGTH_LONG).show();


                        } else {

                            Toast.makeText(context, "Lead Assigned Successfully", Toast.LENGTH_SHORT).show();
                            Log.e(TAG, "setResponse: temAssignId: " + tempAssignToId);
                            Log.e(TAG, "setResponse: temAssignuser: " + strTempAssignUser);

                            // From here on, strAssignToId is the new assignee. The adapters
                            // compare it with the current user when rows are next bound, which
                            // decides whether edit and delete icons show.
                            strAssignToId = tempAssignToId;
                            strAssignUser = strTempAssignUser;

                            Log.e(TAG, "setResponse: AssignId: " + strAssignToId);
                            Log.e(TAG, "setResponse: Assignuser: " + strAssignUser);

                            dataBaseHelper.updateLeadAssignTo(strAssignToId, strAssignUser, leadDetailsModel.id);
                        }

                    } else {
                        Toast.makeText(context, "Something went wrong.. Please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception myException) {
                    myException.printStackTrace();
                }
            }

            @Override
            protected void onNetworkError(Call<AssignToModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: assign user: " + t.getMessage());
                Toast.makeText(context, "Network error.. Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTimeout(Call<AssignToModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: assign user: " + t.getMessage());
                Toast.makeText(context, "Timeout error.. Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();

    }

    /**
     * Shows the contact list it is given, which is the activity's leadContactList. Deleting here
     * changes that list directly, and the deletion is saved with the next save rather than at
     * once.
     */
    private class RecyclerViewLeadContactAdapter extends RecyclerView.Adapter<RecyclerViewLeadContactAdapter.MyViewHolder> {
        Context mcontext;
        List<LeadDetailsModelOffline.LeadContact> leadContacts;

        public RecyclerViewLeadContactAdapter(Context context, List<LeadDetailsModelOffline.LeadContact> leadContacts) {
            this.mcontext = context;
            this.leadContacts = leadContacts;
        }

        @Override
        public RecyclerViewLeadContactAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.lead_contact_listview_row_layout, parent, false);
            return new RecyclerViewLeadContactAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewLeadContactAdapter.MyViewHolder holder, final int position) {
            final LeadDetailsModelOffline.LeadContact leadContact = leadContacts.get(position);
            Log.e(TAG, "onBindViewHolder: " + leadContact.ContactName);

            holder.textViewName.setText(leadContact.ContactName);
            holder.textViewMobNo1.setText(leadContact.MobileNo1);
            holder.textViewMobNo2.setText(leadContact.MobileNo2);
            holder.textViewEmail.setText(leadContact.EmailId);

            if (!TextUtils.isEmpty(leadContact.Address))
                holder.tvLeadContactAddress.setText("" + leadContact.Address);
            else
                holder.tvLeadContactAddress.setText("");

            holder.textViewContactType.setText(leadContact.ContactType);


            // The first number is debounced with the shared click time and then follows the same
            // permission-then-dial steps as the lead source mobile icon.
            holder.textViewMobNo1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    if (ContextCompat.checkSelfPermission(AddUpdateLeadOfflineActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddUpdateLeadOfflineActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                                CALL_PHONE_REQUEST_CODE);
                    } else if (!TextUtils.isEmpty(holder.textViewMobNo1.getText().toString())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + holder.textViewMobNo1.getText().toString()));
                        startActivity(intent);
                    } else
                        Toast.makeText(mcontext, "Mobile number not available", Toast.LENGTH_SHORT).show();


                }
            });

            holder.textViewMobNo2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (ContextCompat.checkSelfPermission(AddUpdateLeadOfflineActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddUpdateLeadOfflineActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                                CALL_PHONE_REQUEST_CODE);
                    } else if (!TextUtils.isEmpty(holder.textViewMobNo2.getText().toString())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + holder.textViewMobNo2.getText().toString()));
                        startActivity(intent);
                    } else
                        Toast.makeText(mcontext, "Mobile number not available", Toast.LENGTH_SHORT).show();
                }
            });
            // Rows for a lead assigned to someone else hide their edit and delete icons. This test
            // reads the activity's current strAssignToId at bind time.
            String currentUserId = String.valueOf(userDetails.userId);
            if (!strAssignToId.equals(currentUserId)) {
                holder.imgViewEditContact.setVisibility(View.INVISIBLE);
                holder.imgViewDeleteContact.setVisibility(View.INVISIBLE);
            }

            // position is captured when the row is bound. The edit screen returns it as
            // "contact_position", and onActivityResult replaces the item at that index.
            holder.imgViewEditContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intentUpdate = new Intent(AddUpdateLeadOfflineActivity.this, AddLeadContactActivity.class);
                    intentUpdate.putExtra("flag", "update");
                    intentUpdate.putExtra("contactItem", leadContact);
                    intentUpdate.putExtra("contact_position", position);
                    startActivityForResult(intentUpdate, UPDATE_CONTACT_CODE);
                }
            });

            holder.imgViewDeleteContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Uses of Alert Dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
                    builder.setMessage("Are you sure Do you want to remove this contact ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Removing by the captured position and then calling
                                    // notifyDataSetChanged rebinds every row, so each listener
                                    // captures its new index. Without that, a later tap could act
                                    // on the wrong item or an index past the end.
                                    if (leadContacts.size() > 0) {
                                        leadContacts.remove(position);
                                        notifyDataSetChanged();
                                    }
                                    if (!isFinishing()) {
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    if (!isFinishing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("Delete Contact");
                    if (!isFinishing()) {
                        alert.show();
                    }
                }
            });
        }

        /**
         * Returns the list size, which is 0 for an empty list.
         */
        @Override
        public int getItemCount() {

            if (leadContacts.size() > 0)
                return leadContacts.size();
            else
                return 0;
        }

        /**
         * Looks up all of the row's views once per holder. onBindViewHolder fills only the name,
         * both mobiles, email, address, type and the two icons.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textViewName, textViewMobNo1, textViewMobNo2, textViewEmail, textViewPhone,
                    textViewFax, textViewWebsite, textViewContactType, textViewDND, textViewDecisionMake;
            ImageView imgViewEditContact, imgViewDeleteContact;
            TextView tvLeadContactAddress;

            public MyViewHolder(View view) {
                super(view);

                textViewName = (TextView) view.findViewById(R.id.tvLeadContactName);
                textViewMobNo1 = (TextView) view.findViewById(R.id.tvLeadContactMobNo1);
                textViewMobNo2 = (TextView) view.findViewById(R.id.tvLeadContactMobNo2);
                textViewEmail = (TextView) view.findViewById(R.id.tvLeadContactEmail);
                textViewPhone = (TextView) view.findViewById(R.id.tvLeadContactPhoneNo);
                textViewFax = (TextView) view.findViewById(R.id.tvLeadContactFaxNo);
                textViewWebsite = (TextView) view.findViewById(R.id.tvLeadContactWebsite);
                textViewContactType = (TextView) view.findViewById(R.id.tvLeadContactType);
                textViewDND = (TextView) view.findViewById(R.id.tvLeadContactDND);
                textViewDecisionMake = (TextView) view.findViewById(R.id.tvLeadContactDecisionMaker);
                imgViewEditContact = (ImageView) view.findViewById(R.id.imgViewEditContact);
                imgViewDeleteContact = (ImageView) view.findViewById(R.id.imgViewDeleteContact);
                tvLeadContactAddress = (TextView) view.findViewById(R.id.tvLeadContactAddress);
            }
        }
    }

    /**
     * Shows the activity's product list. isVisible decides whether each row shows the
     * supplied-quantity column, and the stage spinner and the initial stage change it.
     */
    private class RecyclerViewLeadProductAdapter extends RecyclerView.Adapter<RecyclerViewLeadProductAdapter.MyProductViewHolder> {
        Context context;
        List<LeadDetailsModelOffline.LeadProduct> leadProductList;
        Boolean isVisible = false;

        public RecyclerViewLeadProductAdapter(Context context, List<LeadDetailsModelOffline.LeadProduct> leadProductList, boolean isVisible) {
            this.context = context;
            this.leadProductList = leadProductList;
            this.isVisible = isVisible;
        }

        /**
         * Stores the flag only. Callers must notify the adapter afterwards so rows already on
         * screen are rebound.
         */
        public void updateVisibility(boolean isVisible) {
            this.isVisible = isVisible;
        }

        @Override
        public RecyclerViewLeadProductAdapter.MyProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.lead_product_listview_row_layout, parent, false);
            return new RecyclerViewLeadProductAdapter.MyProductViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewLeadProductAdapter.MyProductViewHolder holder, final int position) {
            final LeadDetailsModelOffline.LeadProduct leadProduct = leadProductList.get(position);

            holder.tvProductGroup.setText("" + leadProduct.GROUPDESC);
            // The product text is "ITEMCODE | ITEMDESC" only when both parts are present, for
            // example "A12 | Tiles", and empty otherwise.
            if (!TextUtils.isEmpty(leadProduct.ITEMCODE) && !TextUtils.isEmpty(leadProduct.ITEMDESC))
                holder.tvProduct.setText(leadProduct.ITEMCODE + " | " + leadProduct.ITEMDESC);
            else
                holder.tvProduct.setText("");

            if (isVisible) {
                holder.linearLayoutHolderSQ.setVisibility(View.VISIBLE);
            } else {
                holder.linearLayoutHolderSQ.setVisibility(View.GONE);
            }

            holder.tvProductQty.setText("" + leadProduct.QTY);
            holder.tvProductDiscount.setText("" + leadProduct.DISCOUNT);
            holder.tvProductSupplyQty.setText("" + leadProduct.SupplyQTY);
            holder.tvProductRate.setText("" + leadProduct.RATE);
            // The total is parsed as a double and shown with two decimals, so "1234.5" appears as
            // "1234.50". String.format uses the device's default locale, so the decimal separator
            // follows it. An empty total shows "0".
            if (!TextUtils.isEmpty(leadProduct.TOTALAMOUNT))
                holder.tvProductTotalAmount.setText("" + String.format("%.2f", Double.parseDouble(leadProduct.TOTALAMOUNT)));
            else
                holder.tvProductTotalAmount.setText("0");
            holder.tvProductRemark.setText("" + leadProduct.REMARK);

            String currentUserId = String.valueOf(userDetails.userId);
            if (!strAssignToId.equals(currentUserId)) {
                holder.imgViewEditProduct.setVisibility(View.INVISIBLE);
                holder.imgViewDeleteProduct.setVisibility(View.INVISIBLE);
            }

            // The product editor gets the product, its position and the current stage. Its result
            // replaces the item at that position through UPDATE_PRODUCT_CODE.
            holder.imgViewEditProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intentUpdate = new Intent(AddUpdateLeadOfflineActivity.this, AddLeadProductsActivity.class);
                    intentUpdate.putExtra("flag", "Update");
                    intentUpdate.putExtra("productItem", leadProduct);
                    intentUpdate.putExtra("product_position", position);
                    intentUpdate.putExtra("stageId", strStageId);
                    startActivityForResult(intentUpdate, UPDATE_PRODUCT_CODE);
                }
            });

            holder.imgViewDeleteProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Uses of Alert Dialog

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Do you want to remove this product ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Removal is by the captured position, followed by a full
                                    // rebind, as in the contact adapter. The supplied-quantity
                                    // column keeps its current visibility.
                                    if (leadProductList.size() > 0) {
                                        leadProductList.remove(position);
                                        notifyDataSetChanged();
                                    }
                                    if (!isFinishing()) {
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    if (!isFinishing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("Delete Product");
                    if (!isFinishing()) {
                        alert.show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (leadProductList.size() > 0)
                return leadProductList.size();
            else
                return 0;
        }

        public class MyProductViewHolder extends RecyclerView.ViewHolder {
            TextView tvProductGroup, tvProduct, tvProductQty, tvProductRate, tvProductDiscount, tvProductTotalAmount,
                    tvProductRemark;
            ImageView imgViewEditProduct, imgViewDeleteProduct;
            TextView tvProductSupplyQty;
            LinearLayout linearLayoutHolderSQ;

            public MyProductViewHolder(View view) {
                super(view);
                tvProductGroup = (TextView) view.findViewById(R.id.tvProductGroup);
                tvProduct = (TextView) view.findViewById(R.id.tvProduct);
                tvProductQty = (TextView) view.findViewById(R.id.tvProductQty);
                tvProductRate = (TextView) view.findViewById(R.id.tvProductRate);
                tvProductDiscount = (TextView) view.findViewById(R.id.tvProductDiscount);
                tvProductTotalAmount = (TextView) view.findViewById(R.id.tvProductTotalAmount);
                tvProductRemark = (TextView) view.findViewById(R.id.tvProductRemark);
                imgViewEditProduct = (ImageView) view.findViewById(R.id.imgViewEditProduct);
                imgViewDeleteProduct = (ImageView) view.findViewById(R.id.imgViewDeleteProduct);
                tvProductSupplyQty = (TextView) view.findViewById(R.id.tvProductSupplyQty);
                linearLayoutHolderSQ = (LinearLayout) view.findViewById(R.id.linearLayoutHolderSQ);
            }
        }
    }

    /**
     * Shows only the visible task list, so the tasks in hiddenTaskList never appear here. Rows
     * have an edit action but no delete action.
     */
    private class RecyclerViewLeadTaskAdapter extends RecyclerView.Adapter<RecyclerViewLeadTaskAdapter.MyTaskViewHolder> {
        Context context;
        List<LeadDetailsModelOffline.LeadTask> leadTaskList;

        public RecyclerViewLeadTaskAdapter(Context context, List<LeadDetailsModelOffline.LeadTask> leadTaskList) {
            this.context = context;
            this.leadTaskList = leadTaskList;
        }

        @Override
        public RecyclerViewLeadTaskAdapter.MyTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.lead_task_listview_row_layout, parent, false);
            return new RecyclerViewLeadTaskAdapter.MyTaskViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewLeadTaskAdapter.MyTaskViewHolder holder, final int position) {
            final LeadDetailsModelOffline.LeadTask leadTask = leadTaskList.get(position);
            holder.tvLeadTaskTitle.setText(leadTask.TITLE);
            holder.layoutVisitRemark.setVisibility(View.GONE);
            holder.layoutVisitType.setVisibility(View.VISIBLE);


            // The current user is read again at each bind. A task whose TASKFOR matches the user's
            // ID shows the user's own name, and any other ID is looked up among the cached assign
            // users.
            UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddUpdateLeadOfflineActivity.this);
            int id = userDetails != null ? userDetails.userId : 0;
            String myuserId = String.valueOf(id);
            String myuserName = userDetails.userName;

            if (myuserId.equals(leadTask.TASKFOR)) {
                holder.tvAssignToLead.setText(myuserName);
            } else {
                String assignToUserName = dataBaseHelper.getAssignToUser(leadTask.TASKFOR);
                holder.tvAssignToLead.setText(assignToUserName);
            }


            if (!TextUtils.isEmpty(leadTask.M_TASKVISITTYPEDESC))
                holder.tvLeadVisitType.setText("" + leadTask.M_TASKVISITTYPEDESC);
            else
                holder.tvLeadVisitType.setText("");

            // The rows shown depend on M_TASKTYPID. Types 203 and 204 show due date, outcome and
            // remark. Type 205 shows outcome, remark, all-day, place, and ENDDATE as its
            // from-date. Type 206 hides all of these and keeps only the visit type.
            if (leadTask.M_TASKTYPID.equals("203") || leadTask.M_TASKTYPID.equals("204")) {
                if (leadTask.M_TASKTYPID.equals("203"))
                    holder.tvLeadTask.setText("Followup");
                else
                    holder.tvLeadTask.setText("Call Reminder");

                holder.layoutDueDate.setVisibility(View.VISIBLE);
                holder.layoutOutCome.setVisibility(View.VISIBLE);
                holder.layoutTaskRemark.setVisibility(View.VISIBLE);
                holder.layoutFromDate.setVisibility(View.GONE);
                holder.layoutToDate.setVisibility(View.GONE);
                holder.layoutAllDay.setVisibility(View.GONE);
                holder.layoutWhereToConduct.setVisibility(View.GONE);
                // The outcome IDs map to labels: 108 "Complete", 109 "Left message", 110 "No
                // response", 111 "Not able to reach". "0" or an empty ID shows blank.
                if (!TextUtils.isEmpty(leadTask.M_TASKOUTCOMEID)) {
                    if (!leadTask.M_TASKOUTCOMEID.equals("0")) {
                        if (leadTask.M_TASKOUTCOMEID.equals("108")) {
                            holder.tvLeadOutCome.setText("Complete");
                        } else if (leadTask.M_TASKOUTCOMEID.equals("109")) {
                            holder.tvLeadOutCome.setText("Left message");
                        } else if (leadTask.M_TASKOUTCOMEID.equals("110")) {
                            holder.tvLeadOutCome.setText("No response");
                        } else if (leadTask.M_TASKOUTCOMEID.equals("111")) {
                            holder.tvLeadOutCome.setText("Not able to reach");
                        }
                    } else {
                        holder.tvLeadOutCome.setText("");
                    }
                } else {
                    holder.tvLeadOutCome.setText("");
                }
                holder.tvLeadTaskRemark.setText(leadTask.DESCRIPTION);
                holder.tvLeadDueDate.setText(leadTask.ENDDATE);
            } else if (leadTask.M_TASKTYPID.equals("205")) {
                holder.tvLeadTask.setText("Appointment");
                holder.layoutDueDate.setVisibility(View.GONE);
                holder.layoutOutCome.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(leadTask.M_TASKOUTCOMEID)) {
                    if (!leadTask.M_TASKOUTCOMEID.equals("0")) {
                        if (leadTask.M_TASKOUTCOMEID.equals("108")) {
                            holder.tvLeadOutCome.setText("Complete");
                        } else if (leadTask.M_TASKOUTCOMEID.equals("109")) {
                            holder.tvLeadOutCome.setText("Left message");
                        } else if (leadTask.M_TASKOUTCOMEID.equals("110")) {
                            holder.tvLeadOutCome.setText("No response");
                        } else if (leadTask.M_TASKOUTCOMEID.equals("111")) {
                            holder.tvLeadOutCome.setText("Not able to reach");
                        }
                    } else {
                        holder.tvLeadOutCome.setText("");
                    }
                } else {
                    holder.tvLeadOutCome.setText("");
                }

                holder.layoutTaskRemark.setVisibility(View.VISIBLE);
                holder.layoutFromDate.setVisibility(View.VISIBLE);
                holder.layoutToDate.setVisibility(View.GONE);
                holder.layoutAllDay.setVisibility(View.VISIBLE);
                holder.layoutWhereToConduct.setVisibility(View.VISIBLE);

                holder.tvLeadFromDate.setText(leadTask.ENDDATE);
                // ALLDAY "1" shows "Yes", and any other value shows "No".
                if (leadTask.ALLDAY.equals("1"))
                    holder.tvLeadAllDay.setText("Yes");
                else
                    holder.tvLeadAllDay.setText("No");

                holder.tvLeadWhere.setText(leadTask.WHERETOCONDUCT);

                holder.tvLeadTaskRemark.setText(leadTask.DESCRIPTION);
            } else if (leadTask.M_TASKTYPID.equals("206")) {
                holder.tvLeadTask.setText("Visit/Call");
                holder.layoutDueDate.setVisibility(View.GONE);
                holder.layoutOutCome.setVisibility(View.GONE);
                holder.layoutTaskRemark.setVisibility(View.GONE);
                holder.layoutFromDate.setVisibility(View.GONE);
                holder.layoutToDate.setVisibility(View.GONE);
                holder.layoutAllDay.setVisibility(View.GONE);
                holder.layoutWhereToConduct.setVisibility(View.GONE);

                // For type 206, the due date and visit remark are set, but their layouts are
                // hidden above: the due-date layout is hidden in this branch and the visit-remark
                // layout at the start of each bind.
                holder.tvLeadDueDate.setText(leadTask.ENDDATE);
                holder.tvLeadVisitRemark.setText(leadTask.NOTES);

                if (!TextUtils.isEmpty(leadTask.M_TASKVISITTYPEDESC))
                    holder.tvLeadVisitType.setText("" + leadTask.M_TASKVISITTYPEDESC);
                else
                    holder.tvLeadVisitType.setText("");

            }


            // The task editor gets the lead's server ID, the task and its position in the visible
            // list. onActivityResult replaces the task at that position through UPDATE_TASK_CODE.
            holder.imageViewEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intentUpdate = new Intent(AddUpdateLeadOfflineActivity.this, AddLeadTasksActivity.class);
                    intentUpdate.putExtra("flag", "update");
                    intentUpdate.putExtra("CRMLeadId", "" + strCRMLeadId);
                    intentUpdate.putExtra("taskItem", leadTask);
                    intentUpdate.putExtra("task_position", position);
                    startActivityForResult(intentUpdate, UPDATE_TASK_CODE);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (leadTaskList.size() > 0)
                return leadTaskList.size();
            else
                return 0;
        }

        /**
         * Caches every layout and text view of a task row. onBindViewHolder switches these layouts
         * on and off per task type, so each bind sets their visibility again.
         */
        public class MyTaskViewHolder extends RecyclerView.ViewHolder {
            TextView tvLeadTask, tvLeadTaskTitle, tvLeadVisitType, tvLeadVisitRemark, tvLeadFromDate, tvLeadToDate, tvLeadAllDay,
                    tvLeadWhere, tvLeadDueDate, tvLeadOutCome, tvLeadTaskRemark, tvAssignToLead;

            ImageView imageViewEdit;
            LinearLayout layoutVisitRemark, layoutVisitType, layoutFromDate, layoutToDate, layoutAllDay, layoutAssignTo,
                    layoutWhereToConduct, layoutDueDate, layoutOutCome, layoutTaskRemark;

            public MyTaskViewHolder(View view) {
                super(view);
                layoutVisitRemark = (LinearLayout) view.findViewById(R.id.layoutVisitRemark);
                layoutVisitType = (LinearLayout) view.findViewById(R.id.layoutVisitType);
                layoutFromDate = (LinearLayout) view.findViewById(R.id.layoutFromDate);
                layoutToDate = (LinearLayout) view.findViewById(R.id.layoutToDate);
                layoutAllDay = (LinearLayout) view.findViewById(R.id.layoutAllDay);
                layoutAssignTo = (LinearLayout) view.findViewById(R.id.layoutAssignTo);
                layoutWhereToConduct = (LinearLayout) view.findViewById(R.id.layoutWhereToConduct);
                layoutDueDate = (LinearLayout) view.findViewById(R.id.layoutDueDate);
                layoutOutCome = (LinearLayout) view.findViewById(R.id.layoutOutCome);
                layoutTaskRemark = (LinearLayout) view.findViewById(R.id.layoutTaskRemark);


                tvLeadTask = (TextView) view.findViewById(R.id.tvLeadTask);
                tvLeadTaskTitle = (TextView) view.findViewById(R.id.tvLeadTaskTitle);
                tvLeadVisitType = (TextView) view.findViewById(R.id.tvLeadVisitType);
                tvLeadVisitRemark = (TextView) view.findViewById(R.id.tvLeadVisitRemark);
                tvLeadFromDate = (TextView) view.findViewById(R.id.tvLeadFromDate);
                tvLeadToDate = (TextView) view.findViewById(R.id.tvLeadToDate);
                tvLeadAllDay = (TextView) view.findViewById(R.id.tvLeadAllDay);
                tvLeadWhere = (TextView) view.findViewById(R.id.tvLeadWhere);
                tvLeadDueDate = (TextView) view.findViewById(R.id.tvLeadDueDate);
                tvLeadOutCome = (TextView) view.findViewById(R.id.tvLeadOutCome);
                tvLeadTaskRemark = (TextView) view.findViewById(R.id.tvLeadTaskRemark);
                tvAssignToLead = (TextView) view.findViewById(R.id.tvAssignedToLead);
                imageViewEdit = (ImageView) view.findViewById(R.id.imgViewEditTask);
            }
        }
    }
}
