/*
 * Screen that creates a CRM lead or edits an existing one, chosen by the "flag" extra: "Update"
 * fills the form from a serialized LeadDetailsModel, while any other value starts a blank form. On
 * start it requests the CRM masters, splits them into stage and status lists for two searchable
 * spinners, and then requests the assignable users for a third. Contacts, tasks, products and the
 * lead source are added or edited in child activities whose results come back through
 * onActivityResult. Those results go into list fields that the three RecyclerView adapters share
 * by reference, so the adapters show the lists and the save step posts them. On save, OnClick
 * checks the form, builds a PostLeadDetailsModel and asks for confirmation; postLeadDetails then
 * sends it as JSON and closes the screen on a 200 reply.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velsania.app.beat.models.AssignUserModel;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LeadDetailsModel;
import com.velsania.app.beat.models.LeadSourceModel;
import com.velsania.app.beat.models.PostLeadDetailsModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.searchablespinner.SearchableListDialog;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;
import com.velsania.app.beat.utility.CommonUtils;

import java.io.Serializable;
import java.net.HttpURLConnection;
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
 * The type argument is the reply type of the CRM masters request that callWebService builds and
 * setSuccessResponse consumes. The lead post, lead source and assigned-user requests use their own
 * RetroFitWebServiceCaller instances, each with its own reply type.
 */
public class Add_Update_LeadActivity extends RetroAppActivity<CRMMastersModel> {

    private static final String TAG = "Add_Update_LeadActivity";
    private DataBaseHelper dataBaseHelper;
    /**
     * The contact, product and task lists below are the same objects the row adapters hold. An
     * add, remove or replace here changes what the adapters draw and what OnClick later wraps into
     * the post. setAllDetails may swap in the lists from the loaded lead, and once an adapter
     * exists it keeps whichever list it was built with.
     */
    List<LeadDetailsModel.LeadContact> leadContactList = new ArrayList<LeadDetailsModel.LeadContact>();
    List<LeadDetailsModel.LeadProduct> leadProductList = new ArrayList<LeadDetailsModel.LeadProduct>();
    List<LeadDetailsModel.LeadTask> leadTaskList = new ArrayList<LeadDetailsModel.LeadTask>();
    /**
     * Filled only by getLeadSourceList. The adapter and listDialog are rebuilt on every successful
     * reply from that request.
     */
    List<LeadSourceModel.LeadROOT.LeadSource> leadSourceList = new ArrayList<LeadSourceModel.LeadROOT.LeadSource>();
    ArrayAdapter<LeadSourceModel.LeadROOT.LeadSource> leadSourceAdapter;
    SearchableListDialog listDialog = null;
    /**
     * flag selects the mode. Only the exact text "Update" turns on edit mode; any other value
     * takes the add path. currentDate holds today's date in yyyy-MM-dd form and becomes LEADDATE
     * for a new lead.
     */
    private String flag, currentDate = "";
    /**
     * In edit mode this is replaced by the "leadDetails" extra, and its ids, date and creator are
     * copied into the post. In add mode it stays an empty instance, and the save path does not
     * read it.
     */
    private LeadDetailsModel leadDetailsModel = new LeadDetailsModel();
    /**
     * Rebuilt on each CRM masters reply. Entries are kept only when active; stage entries must
     * also not have the description "Inactive".
     */
    private List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterDataLeadStatusList = new ArrayList<CRMMastersModel.CRMMaster.CRMMasterData>();
    private List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterDataLeadStageList = new ArrayList<CRMMastersModel.CRMMaster.CRMMasterData>();
    /**
     * Replaced by the assigned-users reply. A spinner pick is cast back to CRMUSER from this
     * list's adapter.
     */
    private List<AssignUserModel.CRMUSERLIST.CRMUSER> crmuserList = new ArrayList<AssignUserModel.CRMUSERLIST.CRMUSER>();
    /**
     * The *Id fields hold server ids, and strLeadStage and strLeadStatus hold the matching
     * descriptions. The save check tests the descriptions, not the ids, so a stored id that
     * matches no spinner entry still counts as unselected. strSLId starts as "0" and goes both
     * into the lead source query and into the post until a source is picked. strCRMLeadId is set
     * only in edit mode, so the task screen gets an empty id when adding.
     */
    private String strStageId = "", strStatusId = "", strSLId = "0", strAssignUser = "",  strLeadStatus = "", strLeadStage = "",
            strDesc = "", strCRMLeadId = "", strAssignToId = "";
    /**
     * Request codes for startActivityForResult. onActivityResult tells the results apart only by
     * these values, so each must stay unique. CALL_PHONE_REQUEST_CODE is used for the CALL_PHONE
     * permission request.
     */
    private int ADD_CONTACT_CODE = 100, UPDATE_CONTACT_CODE = 101, ADD_TASK_CODE = 200, UPDATE_TASK_CODE = 201,
            ADD_PRODUCT_CODE = 300, UPDATE_PRODUCT_CODE = 301, CALL_PHONE_REQUEST_CODE = 1, ADD_LEAD_SOURCE = 302;
    private boolean isFirst = true;
    /**
     * Shared by OnClick and every row click handler in the three adapters. A tap on any guarded
     * control therefore blocks taps on all the others for the next 1000 ms, not just repeat taps
     * on the same control.
     */
    private long mLastClickTime = 0;
    @BindView(R.id.edt_lead_source_mob_no)
    EditText edt_lead_source_mob_no;
    @BindView(R.id.edt_lead_source_type)
    EditText edt_lead_source_type;
    @BindView(R.id.edt_lead_source_address)
    EditText edt_lead_source_address;
    @BindView(R.id.edt_lead_source_city)
    EditText edt_lead_source_city;
    @BindView(R.id.edt_lead_source)
    EditText edt_lead_source;
    @BindView(R.id.btnGo)
    ImageButton buttonGo;
    @BindView(R.id.sp_lead_stage)
    SearchableSpinner sp_lead_stage;
    @BindView(R.id.sp_lead_status)
    SearchableSpinner sp_lead_status;
    @BindView(R.id.btnAddUpdateLead)
    Button btnAddUpdateLead;
    @BindView(R.id.linearLayoutLeadNo)
    LinearLayout linearLayoutLeadNo;
    @BindView(R.id.layoutLeadSourceMobNo)
    LinearLayout layoutLeadSourceMobNo;
    @BindView(R.id.layoutLeadSourceType)
    LinearLayout layoutLeadSourceType;
    @BindView(R.id.layoutLeadSourceAddress)
    LinearLayout layoutLeadSourceAddress;
    @BindView(R.id.layoutLeadSourceCity)
    LinearLayout layoutLeadSourceCity;
    @BindView(R.id.linearLayoutLeadSourceInformation)
    LinearLayout linearLayoutLeadSourceInformation;
    @BindView(R.id.imgViewAddContact)
    ImageView imgViewAddContact;
    @BindView(R.id.imgViewAddTasks)
    ImageView imgViewAddTasks;
    @BindView(R.id.imgViewAddProducts)
    ImageView imgViewAddProducts;
    @BindView(R.id.imgViewLeadMobNo)
    ImageView imgViewLeadMobNo;

    /**
     * Invoice number and duration are filled and disabled in edit mode. In add mode the post sends
     * an empty invoice number whatever the field shows, while the duration is posted from the
     * field text in both modes.
     */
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

    @BindView(R.id.recycleViewLeadContacts)
    RecyclerView recycleViewLeadContacts;
    @BindView(R.id.recycleViewLeadTasks)
    RecyclerView recycleViewLeadTasks;
    @BindView(R.id.recycleViewLeadProducts)
    RecyclerView recycleViewLeadProducts;
    /**
     * The row that holds this spinner is hidden when the assigned-users request returns anything
     * other than 200.
     */
    @BindView(R.id.sp_lead_assignto)
    SearchableSpinner sp_lead_assignto;
    @BindView(R.id.linearLayoutAssignTo)
    LinearLayout layoutAssignTo;
    /**
     * Hidden on the add path, so tasks can only be added while editing an existing lead.
     */
    @BindView(R.id.taskMainLayout)
    LinearLayout taskMainLayout;

    /**
     * Each adapter may stay unset until its list gets a first item: setAllDetails creates one only
     * for a non-null list, and onActivityResult creates one lazily on the first add.
     */
    private RecyclerViewLeadContactAdapter recyclerViewLeadContactAdapter;
    private RecyclerViewLeadTaskAdapter leadTaskAdapter;
    private RecyclerViewLeadProductAdapter leadProductAdapter;
    private RequestQueue requestQueue;
    UserDetails userDetails;
    private TextView txtActionBarTitle;
    /**
     * Built in OnClick before the confirmation dialog and read later by the post request, so the
     * values posted are the ones on screen when Save was tapped.
     */
    private PostLeadDetailsModel postLeadDetailsModel;

    /**
     * Setup order matters. The views are bound first, then the action bar is set up and the extras
     * are read. The form is filled in edit mode before the masters request starts, so the stored
     * stage, status and assignee ids are already in place when the replies look them up. The lead
     * source watcher is added only after setAllDetails has set the source text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addupdate_lead);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        // The font asset is applied to the custom title view, which replaces the default action
        // bar title turned off a few lines below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");

        LayoutInflater inflater = getLayoutInflater();
        View customview = inflater.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        txtActionBarTitle = (TextView) customview
                .findViewById(R.id.actionbar_textview);
        txtActionBarTitle.setTypeface(typeface, Typeface.NORMAL);
        // The custom view is laid out full width and centred, and the toolbar insets are cleared
        // further down so it starts at the left edge.
        actionBar.setCustomView(customview, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        ImageButton home = (ImageButton) customview
                .findViewById(R.id.homeimg);
        home.setVisibility(View.VISIBLE);
        home.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        ImageButton img_back = (ImageButton) customview.findViewById(R.id.action_back);
        // The back image ends the activity just as the home image does.
        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                onBackPressed();
            }
        });
        // The action bar's custom view is hosted in a Toolbar here, and its default start inset
        // would otherwise indent the custom layout.
        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);

        // Read from shared preferences. It supplies CREATEDBY for a new lead and serves as the
        // fallback assignee when no user was picked.
        userDetails = CommonUtils.getUserDetailsSharedPref(Add_Update_LeadActivity.this);
        dataBaseHelper = new DataBaseHelper(Add_Update_LeadActivity.this);

        // The launching intent must carry extras with a "flag" string. In edit mode it must also
        // carry a Serializable "leadDetails"; both are read without a null check.
        Bundle extras = getIntent().getExtras();

        //get current date
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat uses the device's default time zone, so the date is the local calendar
        // day: a four-digit year, then a two-digit month and day, joined by hyphens.
        currentDate = df.format(new Date());
        Log.e(TAG, "onCreate: current date time: " + currentDate);

        flag = extras.getString("flag");

        // All three lists use a vertical LinearLayoutManager. Their adapters are attached later,
        // in setAllDetails or on the first add.
        recycleViewLeadContacts.setHasFixedSize(true);
        RecyclerView.LayoutManager contactLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleViewLeadContacts.setLayoutManager(contactLayoutManager);

        recycleViewLeadTasks.setHasFixedSize(true);
        RecyclerView.LayoutManager taskLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleViewLeadTasks.setLayoutManager(taskLayoutManager);

        recycleViewLeadProducts.setHasFixedSize(true);
        RecyclerView.LayoutManager productLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleViewLeadProducts.setLayoutManager(productLayoutManager);

        // Edit mode shows the source detail rows and hides the Go button, so the source cannot be
        // searched again. It copies the lead id and assignee before setAllDetails runs.
        // setAllDetails then hides the detail rows again if the lead has no source name, while the
        // lead number row stays visible.
        if (flag.equals("Update")) {
            txtActionBarTitle.setText("Update Lead");
            linearLayoutLeadNo.setVisibility(View.VISIBLE);
            layoutLeadSourceAddress.setVisibility(View.VISIBLE);
            layoutLeadSourceMobNo.setVisibility(View.VISIBLE);
            layoutLeadSourceType.setVisibility(View.VISIBLE);
            layoutLeadSourceCity.setVisibility(View.VISIBLE);
            buttonGo.setVisibility(View.GONE);
            btnAddUpdateLead.setText(R.string.str_btn_update_label);
            // The cast must match the class the caller serialized. The same object is then read by
            // setAllDetails and, on save, for LEADID, LEADDATE, NewLeadId and CREATEDBY.
            leadDetailsModel = (LeadDetailsModel) extras.getSerializable("leadDetails");
            strCRMLeadId = leadDetailsModel.LEADID;
            strAssignToId = leadDetailsModel.ASSIGNTOID;
            strAssignUser = leadDetailsModel.ASSIGNTO;
            setAllDetails(leadDetailsModel);
        } else {
            // Add mode starts with every source detail row hidden and the Go button visible. A
            // source can then be searched through AddLeadSourceActivity.
            txtActionBarTitle.setText("Add Lead");
            linearLayoutLeadNo.setVisibility(View.GONE);
            layoutLeadSourceAddress.setVisibility(View.GONE);
            layoutLeadSourceMobNo.setVisibility(View.GONE);
            layoutLeadSourceType.setVisibility(View.GONE);
            layoutLeadSourceCity.setVisibility(View.GONE);
            buttonGo.setVisibility(View.VISIBLE);
            btnAddUpdateLead.setText(R.string.str_lead_btn_add_update);
            /**
             * hide tasks linear layout
             * visible when at update
             */
            taskMainLayout.setVisibility(View.GONE);
            // The hint doubles as the shown selection on these spinners, so "Select" marks an
            // empty choice. setStageView and setStatusView set it again once the masters reply
            // arrives.
            sp_lead_stage.setHint("Select");
            sp_lead_stage.setHintTextColor(getResources().getColor(R.color.black));
            sp_lead_status.setHint("Select");
            sp_lead_status.setHintTextColor(getResources().getColor(R.color.black));
        }

        // Starts the CRM masters request through the RetroAppActivity base, using the
        // callWebService override below. A successful reply fills the stage and status spinners
        // and then starts the assigned-users request.
        callRetrofitWebService();

        /**
         * clear and hide the lead source details when the lead source text is emptied.
         */
        edt_lead_source.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Acts only when the text becomes empty: it clears the four source detail fields and
            // hides their rows. Picking a source sets a non-empty name, so those writes pass
            // through without clearing anything. Emptying the field does not reset strSLId, so the
            // last picked source id is still posted.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // if text empty then clear and hide the lead source layouts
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

        // Runs for each touch event on the phone icon and returns false, so the event is not
        // consumed. Without CALL_PHONE it only requests the permission, and the dialer opens on a
        // later touch after the grant. ACTION_DIAL opens the dialer with the number filled in
        // rather than placing the call.
        imgViewLeadMobNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ContextCompat.checkSelfPermission(Add_Update_LeadActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            Add_Update_LeadActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                            CALL_PHONE_REQUEST_CODE);
                } else {
                    if (!TextUtils.isEmpty(edt_lead_source_mob_no.getText().toString())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + edt_lead_source_mob_no.getText().toString()));
                        startActivity(intent);
                    } else {
                        Toast.makeText(Add_Update_LeadActivity.this, "Mobile number not available", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds the CRM masters call from the stored user token, or a null token when no user details
     * are saved. The user details field is refreshed from shared preferences each time, so a later
     * save sees the current user.
     */
    @Override
    public Call<CRMMastersModel> callWebService(Object... params) {
        userDetails = CommonUtils.getUserDetailsSharedPref(this);
        String userToken = null;
        if (userDetails != null)
            userToken = userDetails.userToken;
        ApiInterface ai = retrofit.create(ApiInterface.class);
        return ai.GetCRMMasters(userToken, "1");
    }

    /**
     * Only logs the message. The spinners stay empty, and the assigned-users request is not
     * started on this path, because only setSuccessResponse chains to it.
     */
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<CRMMastersModel> call, Response<CRMMastersModel> response) {
        Log.e(TAG, "setErrorResponse: " + errorResponse.message);
    }

    /**
     * Splits one master list into two by MASTTYPE, keeping only entries whose ISACTIVE is "1".
     * Stage entries must also not have the description "Inactive". For example, {Lead Status, 1,
     * Hot}, {Lead Stage, 1, Inactive} and {Lead Stage, 0, Won} yield a status list holding Hot and
     * an empty stage list. The assigned-users request runs after any reply that reaches this
     * method, whatever its code or body.
     */
    @Override
    public void setSuccessResponse(Call<CRMMastersModel> call, Response<CRMMastersModel> response, CRMMastersModel responseBody) {
        Log.e(TAG, "setSuccessResponse: url: " + call.request().url());
        if (response.code() == HttpURLConnection.HTTP_OK) {
            CRMMastersModel crmMastersModel = response.body();
            if (crmMastersModel != null) {
                // Fresh lists are made on each reply, so the adapters built by setStatusView and
                // setStageView never share a list with those from an earlier reply.
                crmMasterDataLeadStageList = new ArrayList<CRMMastersModel.CRMMaster.CRMMasterData>();
                crmMasterDataLeadStatusList = new ArrayList<CRMMastersModel.CRMMaster.CRMMasterData>();

                if (crmMastersModel.crmMaster != null && crmMastersModel.crmMaster.crmMasterDataList != null) {
                    /*
                    separating lead status and stage list
                     */
                    for (CRMMastersModel.CRMMaster.CRMMasterData crmMasterData : crmMastersModel.crmMaster.crmMasterDataList) {
                        if (crmMasterData.MASTTYPE.equals("Lead Status") && crmMasterData.ISACTIVE.equals("1"))
                            crmMasterDataLeadStatusList.add(crmMasterData);
                        else if (crmMasterData.MASTTYPE.equals("Lead Stage") && crmMasterData.ISACTIVE.equals("1") && !crmMasterData.DESCRIPTION.equals("Inactive"))
                            crmMasterDataLeadStageList.add(crmMasterData);
                    }

                    // Status and stage spinners are rebuilt only when the reply holds a master
                    // list; otherwise they keep whatever adapter they had.
                    setStatusView();
                    setStageView();

                }
            }
        }
        getAssignedUsersList();
    }

    /**
     * Rebinds the stage spinner to the current stage list and resets its hint to "Select". If
     * strStageId matches a MASTERID, the hint shows that entry's description and strLeadStage
     * takes it. For example, a loaded lead with M_STAGEID "7" and an active entry whose MASTERID
     * is "7" shows that description at once. If the stored stage was filtered out as inactive,
     * nothing matches, strLeadStage stays as before (empty for a fresh screen), and Save asks for
     * a stage until one is picked.
     */
    private void setStageView() {
        ArrayAdapter<CRMMastersModel.CRMMaster.CRMMasterData> stageAdapter = new ArrayAdapter<CRMMastersModel.CRMMaster.CRMMasterData>(Add_Update_LeadActivity.this, android.R.layout.simple_list_item_1, crmMasterDataLeadStageList);
        stageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_lead_stage.init(stageAdapter);
        sp_lead_stage.setTitle("Select");
        sp_lead_stage.setHint("Select");
        sp_lead_stage.setHintTextColor(getResources().getColor(R.color.black));

        if (!TextUtils.isEmpty(strStageId)) {
            for (int i = 0; i < crmMasterDataLeadStageList.size(); i++) {
                if (strStageId.equals(crmMasterDataLeadStageList.get(i).MASTERID)) {
                    sp_lead_stage.setHint(crmMasterDataLeadStageList.get(i).DESCRIPTION);
                    sp_lead_stage.setHintTextColor(getResources().getColor(R.color.black));
                    strLeadStage = crmMasterDataLeadStageList.get(i).DESCRIPTION;
                    break;
                }
            }
        }

        // Setting the listener again replaces the one from an earlier reply. selectedItem is the
        // picked CRMMasterData object, and the cast relies on the adapter holding only that type.
        sp_lead_stage.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {

            // A pick stores both the id, which is posted, and the description, which Save checks
            // and posts as M_STAGEDESC.
            @Override
            public void onItemSelected(View view, Serializable selectedItem, int position) {
                CRMMastersModel.CRMMaster.CRMMasterData crmMasterData = (CRMMastersModel.CRMMaster.CRMMasterData) selectedItem;
                strStageId = crmMasterData.MASTERID;
                Log.e(TAG, "onItemSelected: strAssignToUser: " + crmMasterData.DESCRIPTION);
                sp_lead_stage.setHint(crmMasterData.DESCRIPTION);
                sp_lead_stage.setHintTextColor(getResources().getColor(R.color.black));
                strLeadStage = crmMasterData.DESCRIPTION;
            }
        });

    }

    /**
     * Works like setStageView for the status spinner. A matching strStatusId fills strLeadStatus;
     * otherwise Save reports the status as mandatory until the user picks one.
     */
    private void setStatusView() {
        ArrayAdapter<CRMMastersModel.CRMMaster.CRMMasterData> statusAdapter = new ArrayAdapter<CRMMastersModel.CRMMaster.CRMMasterData>(Add_Update_LeadActivity.this, android.R.layout.simple_list_item_1, crmMasterDataLeadStatusList);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_lead_status.init(statusAdapter);
        sp_lead_status.setTitle("Select");
        sp_lead_status.setHint("Select");
        sp_lead_status.setHintTextColor(getResources().getColor(R.color.black));

        if (!TextUtils.isEmpty(strStatusId)) {
            for (int i = 0; i < crmMasterDataLeadStatusList.size(); i++) {
                if (strStatusId.equals(crmMasterDataLeadStatusList.get(i).MASTERID)) {
                    sp_lead_status.setHint(crmMasterDataLeadStatusList.get(i).DESCRIPTION);
                    sp_lead_status.setHintTextColor(getResources().getColor(R.color.black));
                    strLeadStatus = crmMasterDataLeadStatusList.get(i).DESCRIPTION;
                    break;
                }
            }
        }
        // Replaces any earlier listener. The cast relies on the status adapter holding only
        // CRMMasterData.
        sp_lead_status.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(View view, Serializable selectedItem, int pos) {
                CRMMastersModel.CRMMaster.CRMMasterData crmMasterData = (CRMMastersModel.CRMMaster.CRMMasterData) selectedItem;
                strStatusId = crmMasterData.MASTERID;
                Log.e(TAG, "onItemSelected: strAssignToUser: " + crmMasterData.DESCRIPTION);
                sp_lead_status.setHint(crmMasterData.DESCRIPTION);
                sp_lead_status.setHintTextColor(getResources().getColor(R.color.black));
                strLeadStatus = crmMasterData.DESCRIPTION;
            }
        });
    }

    /**
     * Fills the form from a loaded lead. It keeps the stage, status and source ids for the spinner
     * lookups and the post, and it disables the invoice number, duration and source name fields.
     * The contact, task and product lists become the lead's own list objects, so later edits
     * change those lists in place. A null list is replaced by an empty one with no adapter, and
     * the first add then creates the adapter.
     */
    private void setAllDetails(LeadDetailsModel leadDetailsModel) {

        edt_invoice_no.setText(leadDetailsModel.INVCNUMB);
        edt_invoice_no.setEnabled(false);

        edt_project_name.setText(leadDetailsModel.PROJECTNAME);
        // A null DESCRIPTION or REMARK is shown as an empty field, and that empty text is what
        // gets posted unless the user edits the field.
        edt_project_decription.setText(leadDetailsModel.DESCRIPTION == null ? "" : leadDetailsModel.DESCRIPTION);
        // A null DESCRIPTION or REMARK is shown as an empty field, and that empty text is what
        // gets posted unless the user edits the field.
        edt_project_Remark.setText(leadDetailsModel.REMARK == null ? "" : leadDetailsModel.REMARK);
        edt_duration.setText(leadDetailsModel.DURATION);
        edt_duration.setEnabled(false);
        strStageId = leadDetailsModel.M_STAGEID;
        strStatusId = leadDetailsModel.M_STATUSID;
        strSLId = leadDetailsModel.SLID;

        isFirst = false;
        // The watcher on this field is added after this call in onCreate, so setting the text here
        // does not trigger its clearing logic.
        edt_lead_source.setText(leadDetailsModel.RETAILERNAME);
        edt_lead_source.setEnabled(false);
        // Source details are shown only for a lead with a non-empty source name; otherwise their
        // rows stay hidden.
        if (!TextUtils.isEmpty(leadDetailsModel.RETAILERNAME)) {
            layoutLeadSourceAddress.setVisibility(View.VISIBLE);
            layoutLeadSourceMobNo.setVisibility(View.VISIBLE);
            layoutLeadSourceType.setVisibility(View.VISIBLE);
            layoutLeadSourceCity.setVisibility(View.VISIBLE);
            edt_lead_source_mob_no.setText(leadDetailsModel.LEADSOURCEMOBILE);
            edt_lead_source_type.setText(leadDetailsModel.LEASSOURCEType);
            edt_lead_source_address.setText(leadDetailsModel.Address);
            edt_lead_source_city.setText(leadDetailsModel.LEADSOURCECITY);
        } else {
            layoutLeadSourceAddress.setVisibility(View.GONE);
            layoutLeadSourceMobNo.setVisibility(View.GONE);
            layoutLeadSourceType.setVisibility(View.GONE);
            layoutLeadSourceCity.setVisibility(View.GONE);
        }

        // The empty list made here is at once replaced by the lead's list. The null check below
        // decides whether an adapter is built or a fresh empty list takes its place.
        leadContactList = new ArrayList<LeadDetailsModel.LeadContact>();
        leadContactList = leadDetailsModel.leadContactList;
        if (leadContactList != null) {
            Log.e(TAG, "setAllDetails leadcontact: " + leadContactList.size());
            recyclerViewLeadContactAdapter = new RecyclerViewLeadContactAdapter(Add_Update_LeadActivity.this, leadContactList);
            recycleViewLeadContacts.setAdapter(recyclerViewLeadContactAdapter);
        } else {
            leadContactList = new ArrayList<LeadDetailsModel.LeadContact>();
        }

        leadTaskList = new ArrayList<LeadDetailsModel.LeadTask>();
        leadTaskList = leadDetailsModel.LeadTask;
        if (leadTaskList != null) {
            Log.e(TAG, "setAllDetails leadTask: " + leadTaskList.size());
            leadTaskAdapter = new RecyclerViewLeadTaskAdapter(Add_Update_LeadActivity.this, leadTaskList);
            recycleViewLeadTasks.setAdapter(leadTaskAdapter);
        } else {
            leadTaskList = new ArrayList<LeadDetailsModel.LeadTask>();
        }

        leadProductList = new ArrayList<LeadDetailsModel.LeadProduct>();
        leadProductList = leadDetailsModel.leadProductList;
        if (leadProductList != null) {
            Log.e(TAG, "setAllDetails leadProductList: " + leadProductList.size());
            leadProductAdapter = new RecyclerViewLeadProductAdapter(Add_Update_LeadActivity.this, leadProductList);
            recycleViewLeadProducts.setAdapter(leadProductAdapter);
        } else {
            leadProductList = new ArrayList<LeadDetailsModel.LeadProduct>();
        }
    }

    /**
     * Every branch requires RESULT_OK, so a cancelled child screen changes nothing. An add branch
     * appends to the shared list and either refreshes the existing adapter or creates the first
     * one. An update branch removes the row at the returned position and inserts the edited item
     * at that same index, so the order is kept. For example, editing contact 2 of 4 gives 3 items
     * after the removal and 4 again after the insert, with the new item still at index 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode);
        if (requestCode == ADD_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Contact add");
            // The child screen must return a Serializable LeadContact under "leadContactItem"; the
            // cast fails for any other type.
            LeadDetailsModel.LeadContact contact = (LeadDetailsModel.LeadContact) data.getExtras().get("leadContactItem");
            leadContactList.add(contact);
            if (recyclerViewLeadContactAdapter != null)
                recyclerViewLeadContactAdapter.notifyDataSetChanged();
            else {
                recyclerViewLeadContactAdapter = new RecyclerViewLeadContactAdapter(Add_Update_LeadActivity.this, leadContactList);
                recycleViewLeadContacts.setAdapter(recyclerViewLeadContactAdapter);

            }
            recycleViewLeadContacts.scrollToPosition(leadContactList.size());
        } else if (requestCode == UPDATE_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Contact update");
            // The position comes back unchanged from the extra the row's edit handler sent. The
            // adapter is used without a null check because the edit button exists only in a row
            // the adapter has drawn.
            int position = data.getExtras().getInt("contact_position");

            leadContactList.remove(position);
            recyclerViewLeadContactAdapter.notifyItemRemoved(position);

            LeadDetailsModel.LeadContact leadContactItem = (LeadDetailsModel.LeadContact) data.getExtras().getSerializable("leadContactItem");
            leadContactList.add(position, leadContactItem);
            recyclerViewLeadContactAdapter.notifyItemInserted(position);
            recycleViewLeadContacts.scrollToPosition(position);
        } else if (requestCode == ADD_TASK_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Task add");
            // Tasks are only added in edit mode, because the task section is hidden on the add
            // path.
            LeadDetailsModel.LeadTask leadTask = (LeadDetailsModel.LeadTask) data.getExtras().get("leadTaskItem");
            leadTaskList.add(leadTask);
            if (leadTaskAdapter != null)
                leadTaskAdapter.notifyDataSetChanged();
            else {
                leadTaskAdapter = new RecyclerViewLeadTaskAdapter(Add_Update_LeadActivity.this, leadTaskList);
                recycleViewLeadTasks.setAdapter(leadTaskAdapter);
            }
            recycleViewLeadTasks.scrollToPosition(leadTaskList.size());
        } else if (requestCode == UPDATE_TASK_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Task update");
            int position = data.getExtras().getInt("task_position");
            leadTaskList.remove(position);
            leadTaskAdapter.notifyItemRemoved(position);

            LeadDetailsModel.LeadTask leadTaskItem = (LeadDetailsModel.LeadTask) data.getExtras().getSerializable("leadTaskItem");
            leadTaskList.add(position, leadTaskItem);
            leadTaskAdapter.notifyItemInserted(position);
            recycleViewLeadTasks.scrollToPosition(position);
        } else if (requestCode == ADD_PRODUCT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Product add");
            LeadDetailsModel.LeadProduct leadProductItem = (LeadDetailsModel.LeadProduct) data.getExtras().getSerializable("leadProductItem");
            leadProductList.add(leadProductItem);
            if (leadProductAdapter != null)
                leadProductAdapter.notifyDataSetChanged();
            else {
                leadProductAdapter = new RecyclerViewLeadProductAdapter(Add_Update_LeadActivity.this, leadProductList);
                recycleViewLeadProducts.setAdapter(leadProductAdapter);
            }
            recycleViewLeadProducts.scrollToPosition(leadProductList.size());
        } else if (requestCode == UPDATE_PRODUCT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Product update");
            int position = data.getExtras().getInt("product_position");
            // Same remove-then-insert order as for contacts. notifyItemRemoved followed by
            // notifyItemInserted lets the list animate the row in place.
            leadProductList.remove(position);
            leadProductAdapter.notifyItemRemoved(position);

            LeadDetailsModel.LeadProduct leadProductItem = (LeadDetailsModel.LeadProduct) data.getExtras().getSerializable("leadProductItem");
            leadProductList.add(position, leadProductItem);
            leadProductAdapter.notifyItemInserted(position);

            recycleViewLeadProducts.scrollToPosition(position);
        } else if (requestCode == ADD_LEAD_SOURCE && resultCode == Activity.RESULT_OK) {
            // The lead source screen returns its choice as separate string extras. Setting the
            // name first fires the text watcher with non-empty text, so the detail fields filled
            // afterwards are not cleared.
            strSLId = data.getExtras().getString("strSLId");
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
    }

    /**
     * Handles the Go button, Save and the three add icons by view id, behind a shared 1000 ms tap
     * guard. Each child screen is started for a result with its own request code, and
     * onActivityResult tells them apart by that code.
     */
    public void OnClick(View v) {

        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // The stamp is updated only when a tap passes. A tap at 10,000 ms passes, one at 10,400 ms
        // is dropped without moving the stamp, and one at 11,050 ms passes again.
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.btnGo:
                // goto add lead source activity
                if (!TextUtils.isEmpty(edt_lead_source.getText().toString())) {
                    // The current source text becomes the search key for AddLeadSourceActivity and
                    // is kept in strDesc, which getLeadSourceList also sends.
                    strDesc = edt_lead_source.getText().toString();
                } else {
                    strDesc = "";
                }
                Intent intentAddLead = new Intent(Add_Update_LeadActivity.this, AddLeadSourceActivity.class);
                intentAddLead.putExtra("searchKey", strDesc);
                startActivityForResult(intentAddLead, ADD_LEAD_SOURCE);
                break;
            case R.id.btnAddUpdateLead:
                // save/update lead  details on server
                /**
                 * check project name should not be empty
                 */
                if (!TextUtils.isEmpty(edt_project_name.getText().toString())) {
                    /**
                     * check any lead stage should be selected
                     */
                    if (!TextUtils.isEmpty(strLeadStage)) {
                        /**
                         * check any one status should be selected
                         */
                        if (!TextUtils.isEmpty(strLeadStatus)) {

                            // The checks run in order: project name, then stage, then status, and
                            // only the first failure is reported. For example, with a name and a
                            // stage but no status, the toast reads "Lead Status is mandatory". The
                            // model is built only after all three pass.
                            postLeadDetailsModel = new PostLeadDetailsModel();

                            /**
                             * if flag is update then post invoice,
                             * lead id , new lead id,lead creted date,
                             * created by.
                             * else use blank ids with the current date and user
                             */
                            if (flag.equals("Update")) {
                                // Edit mode keeps the lead's server identity: invoice number,
                                // LEADID, original LEADDATE, NewLeadId and creator. The add branch
                                // sends empty ids, today's date and the current user as creator.
                                postLeadDetailsModel.INVCNUMB = edt_invoice_no.getText().toString();
                                postLeadDetailsModel.LEADID = leadDetailsModel.LEADID;
                                postLeadDetailsModel.LEADDATE = leadDetailsModel.LEADDATE;
                                postLeadDetailsModel.NewLeadId = leadDetailsModel.NewLeadId;
                                postLeadDetailsModel.CREATEDBY = leadDetailsModel.CREATEDBY;
                            } else {
                                postLeadDetailsModel.INVCNUMB = "";
                                postLeadDetailsModel.LEADID = "";
                                postLeadDetailsModel.LEADDATE = currentDate;
                                postLeadDetailsModel.NewLeadId = "";
                                postLeadDetailsModel.CREATEDBY = String.valueOf(userDetails.userId);
                            }

                            /**
                             * if assign to is not empty then post assignto id and name
                             * else post the current user id and name
                             */
                            if (!TextUtils.isEmpty(strAssignToId)) {
                                // An assignee picked in the spinner or loaded with the lead is
                                // posted with its name. With none, the current user becomes the
                                // assignee.
                                postLeadDetailsModel.ASSIGNTOID = strAssignToId;
                                postLeadDetailsModel.ASSIGNTO = strAssignUser;
                            } else {
                                postLeadDetailsModel.ASSIGNTOID = String.valueOf(userDetails.userId);
                                postLeadDetailsModel.ASSIGNTO = userDetails.userName;
                            }

                            // SLID is "0" unless a source was picked or the lead came with one.
                            // The description, remark and duration are read from their fields at
                            // tap time.
                            postLeadDetailsModel.SLID = strSLId;
                            postLeadDetailsModel.PROJECTNAME = edt_project_name.getText().toString();
                            postLeadDetailsModel.DURATION = edt_duration.getText().toString();
                            postLeadDetailsModel.DESCRIPTION = edt_project_decription.getText().toString();
                            Log.e(TAG, "OnClick: remark: " + edt_project_Remark.getText().toString());
                            postLeadDetailsModel.REMARK = edt_project_Remark.getText().toString();
                            postLeadDetailsModel.M_STAGEID = strStageId;
                            postLeadDetailsModel.M_STAGEDESC = strLeadStage;
                            postLeadDetailsModel.M_STATUSID = strStatusId;

                            // Each list is wrapped in an inner object of the post model. The
                            // screen's own list object is stored, not a copy, so an item removed
                            // before Yes is tapped is also missing from what gets posted.
                            PostLeadDetailsModel.LeadMainTask leadMainTask = postLeadDetailsModel.new LeadMainTask();
                            leadMainTask.LeadTask = new ArrayList<LeadDetailsModel.LeadTask>();
                            leadMainTask.LeadTask = leadTaskList;
                            postLeadDetailsModel.leadMainTask = leadMainTask;

                            PostLeadDetailsModel.LeadContacts leadContacts = postLeadDetailsModel.new LeadContacts();
                            leadContacts.leadContactList = new ArrayList<LeadDetailsModel.LeadContact>();
                            leadContacts.leadContactList = leadContactList;
                            postLeadDetailsModel.LeadContacts = leadContacts;

                            PostLeadDetailsModel.LeadProducts leadProducts = postLeadDetailsModel.new LeadProducts();
                            leadProducts.leadProductList = new ArrayList<LeadDetailsModel.LeadProduct>();
                            leadProducts.leadProductList = leadProductList;
                            postLeadDetailsModel.leadProducts = leadProducts;

                            // The dialog cannot be dismissed by tapping outside it; only Yes,
                            // which posts, or No closes it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(Add_Update_LeadActivity.this);
                            builder
                                    .setMessage("Do you want to save details ?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    postLeadDetails();
                                                }
                                            })
                                    .setNegativeButton("No",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });

                            AlertDialog alert = builder.create();
                            alert.setTitle("Save Details");
                            alert.show();

                        } else {
                            Toast.makeText(Add_Update_LeadActivity.this, "Lead Status is mandatory", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Add_Update_LeadActivity.this, "Lead Stage is mandatory", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Add_Update_LeadActivity.this, "Project name is mandatory", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgViewAddContact:
                // goto add lead contact activity
                Intent intent = new Intent(Add_Update_LeadActivity.this, AddLeadContactActivity.class);
                // The contact screen gets "add" with no item, and its result returns under
                // ADD_CONTACT_CODE.
                intent.putExtra("flag", "add");
                startActivityForResult(intent, ADD_CONTACT_CODE);
                break;
            case R.id.imgViewAddTasks:
                // goto add lead task activity
                Intent intentTask = new Intent(Add_Update_LeadActivity.this, AddLeadTasksActivity.class);
                intentTask.putExtra("flag", "add");
                // Prefixing "" turns a null lead id into the text "null"; in add mode the id is
                // the empty string.
                intentTask.putExtra("CRMLeadId", "" + strCRMLeadId);
                startActivityForResult(intentTask, ADD_TASK_CODE);
                break;
            case R.id.imgViewAddProducts:
                // goto add lead product activity
                Intent intentProducts = new Intent(Add_Update_LeadActivity.this, AddLeadProductsActivity.class);
                intentProducts.putExtra("flag", "add");
                startActivityForResult(intentProducts, ADD_PRODUCT_CODE);
                break;
        }
    }

    /**
     * Post lead detail to the server
     * **/
    public void postLeadDetails() {

        // Created here but shown only when the request is built, then dismissed by the reply,
        // network error or timeout handler below.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");

        // Each request in this screen reads the company API base URL from shared preferences at
        // call time rather than caching it.
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(Add_Update_LeadActivity.this);
        String companyURL = companyDetails.companyApiUrl;

        RetroFitWebServiceCaller<LeadDetailsModel> leadDetailsModelRetroFitWebServiceCaller = new RetroFitWebServiceCaller<LeadDetailsModel>(companyURL, Add_Update_LeadActivity.this) {
            @Override
            public Call<LeadDetailsModel> callWebService(Object... params) {
                // The dialog is shown when the request is built and dismissed when a reply, a
                // network error or a timeout arrives.
                progressDialog.show();

                // The token falls back to an empty string here, while the other requests in this
                // screen fall back to null.
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(Add_Update_LeadActivity.this);
                String userToken = "";
                if (userDetails != null)
                    userToken = userDetails.userToken;
                ApiInterface ai = retrofit.create(ApiInterface.class);

                // Gson turns the whole post model, including the nested contact, task and product
                // lists, into JSON. That text is parsed into a JSONObject and written out again as
                // the body, sent as UTF-8 JSON.
                Gson gson = new Gson();
                String json = gson.toJson(postLeadDetailsModel);
                Log.e(TAG, "lead details json: " + json);
                RequestBody requestBody = null;
                try {
                    requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(json).toString());
                    ai = retrofit.create(ApiInterface.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The content type is passed as an explicit argument alongside the token and the
                // JSON body.
                return ai.postLeadDetails("application/json", userToken, requestBody);
            }

            // Success needs both a 200 code and a parsed body; the screen then closes without
            // returning result data. Any other reply leaves the screen open with the entered data,
            // so the user can save again.
            @Override
            protected void setResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> response) {
                Log.e(TAG, "setResponse: url: " + call.request().url());
                progressDialog.dismiss();
                if (response.body() != null && response.code() == HttpURLConnection.HTTP_OK) {
                    Toast.makeText(context, "Details Saved Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(context, "Sorry something went wrong Try again", Toast.LENGTH_SHORT).show();
                }
            }

            // Network errors and timeouts both dismiss the progress dialog and show the same retry
            // message, leaving the form unchanged.
            @Override
            protected void onNetworkError(Call<LeadDetailsModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());
                progressDialog.dismiss();
                Toast.makeText(context, "Sorry something went wrong Try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void onTimeout(Call<LeadDetailsModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
                progressDialog.dismiss();
                Toast.makeText(context, "Sorry something went wrong Try again", Toast.LENGTH_SHORT).show();
            }
        };
        leadDetailsModelRetroFitWebServiceCaller.callRetrofitWebService();

    }

    /**
     * call fetch lead source list service
     **/
    public void getLeadSourceList() {

        // Searches lead sources by the current strSLId and the text in strDesc. A 200 reply that
        // has a root and a non-empty source list builds a fresh adapter and shows it in a
        // SearchableListDialog. A root without a list leaves leadSourceList empty and shows no
        // dialog. Failures and timeouts are only logged.
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(Add_Update_LeadActivity.this);
        String companyURL = companyDetails.companyApiUrl;
        RetroFitWebServiceCaller<LeadSourceModel> leadSourceModelRetroFitWebServiceCaller = new RetroFitWebServiceCaller<LeadSourceModel>(companyURL, Add_Update_LeadActivity.this) {
            @Override
            public Call<LeadSourceModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(Add_Update_LeadActivity.this);
                String userToken = null;
                if (userDetails != null)
                    userToken = userDetails.userToken;
                ApiInterface ai = retrofit.create(ApiInterface.class);

                return ai.GetLeadSourceList(userToken, "1", strSLId, strDesc);
            }

            @Override
            protected void setResponse(Call<LeadSourceModel> call, Response<LeadSourceModel> response) {
                Log.e(TAG, "Lead source setSuccessResponse: url: " + call.request().url());
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    LeadSourceModel leadSourceModel = response.body();
                    if (leadSourceModel.root != null) {
                        leadSourceList = new ArrayList<LeadSourceModel.LeadROOT.LeadSource>();
                        if (leadSourceModel.root.leadSourceList != null) {
                            leadSourceList = leadSourceModel.root.leadSourceList;

                            leadSourceAdapter = new ArrayAdapter<LeadSourceModel.LeadROOT.LeadSource>(Add_Update_LeadActivity.this, android.R.layout.simple_list_item_1, leadSourceList);
                            leadSourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            listDialog = SearchableListDialog.newInstance(leadSourceAdapter);
                            listDialog.show(getFragmentManager(), "TAG");

                            listDialog.setOnSearchableItemClickListener(new SearchableListDialog.SearchableItem() {
                                // A pick fills the source name and details exactly as the
                                // ADD_LEAD_SOURCE result does, and strSLId takes the picked SLID,
                                // so that is the id the next post sends.
                                public void onSearchableItemClicked(Object item, int position) {
                                    LeadSourceModel.LeadROOT.LeadSource leadSource = (LeadSourceModel.LeadROOT.LeadSource) item;
                                    strSLId = leadSource.SLID;
                                    edt_lead_source.setText(leadSource.NAME);
                                    layoutLeadSourceAddress.setVisibility(View.VISIBLE);
                                    layoutLeadSourceMobNo.setVisibility(View.VISIBLE);
                                    layoutLeadSourceType.setVisibility(View.VISIBLE);
                                    layoutLeadSourceCity.setVisibility(View.VISIBLE);
                                    edt_lead_source_mob_no.setText(leadSource.MobileNo);
                                    edt_lead_source_type.setText(leadSource.TYPE);
                                    edt_lead_source_address.setText(leadSource.Address);
                                    edt_lead_source_city.setText(leadSource.City);
                                }
                            });

                        }
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<LeadSourceModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: Lead source: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void onTimeout(Call<LeadSourceModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: Lead source: " + t.getMessage());
            }
        };
        leadSourceModelRetroFitWebServiceCaller.callRetrofitWebService();
    }

    /**
     * Get Assigned users list from server
     **/
    public void getAssignedUsersList() {
        // Fetches the users a lead can be assigned to. On a 200 reply with a user list, the
        // spinner is rebuilt and, if strAssignToId matches a USERID, shows that user's name and
        // refreshes strAssignUser. For example, a loaded lead assigned to USERID "15" shows that
        // user's name without any tap. Any non-200 reply hides the whole row, so the post falls
        // back to the loaded assignee or the current user.
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(Add_Update_LeadActivity.this);
        String companyURL = companyDetails.companyApiUrl;
        RetroFitWebServiceCaller<AssignUserModel> assignUserModelRetroFitWebServiceCaller = new RetroFitWebServiceCaller<AssignUserModel>(companyURL, Add_Update_LeadActivity.this) {
            @Override
            public Call<AssignUserModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(Add_Update_LeadActivity.this);
                String userToken = null;
                if (userDetails != null)
                    userToken = userDetails.userToken;
                ApiInterface ai = retrofit.create(ApiInterface.class);
                return ai.GetCRMAssignUsers(userToken, "1");
            }

            @Override
            protected void setResponse(Call<AssignUserModel> call, Response<AssignUserModel> response) {
                Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    AssignUserModel assignUserModel = response.body();
                    if (assignUserModel.CRMUSERLIST != null && assignUserModel.CRMUSERLIST.crmuserList != null) {
                        crmuserList = assignUserModel.CRMUSERLIST.crmuserList;
                        Log.e(TAG, "setResponse: crmuserList size: " + crmuserList.size());
                        ArrayAdapter<AssignUserModel.CRMUSERLIST.CRMUSER> userAdapter = new ArrayAdapter<AssignUserModel.CRMUSERLIST.CRMUSER>(Add_Update_LeadActivity.this, android.R.layout.simple_list_item_1, crmuserList);
                        userAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_lead_assignto.init(userAdapter);
                        sp_lead_assignto.setTitle("Select");
                        sp_lead_assignto.setHint("Select");
                        sp_lead_assignto.setHintTextColor(getResources().getColor(R.color.black));

                        if (!TextUtils.isEmpty(strAssignToId)) {
                            for (int i = 0; i < crmuserList.size(); i++) {
                                if (strAssignToId.equals(crmuserList.get(i).USERID)) {
                                    sp_lead_assignto.setHint(crmuserList.get(i).USERNAME);
                                    sp_lead_assignto.setHintTextColor(getResources().getColor(R.color.black));
                                    strAssignUser = crmuserList.get(i).USERNAME;
                                    break;
                                }
                            }
                        }
                        // A pick replaces both the id and the name that OnClick posts as
                        // ASSIGNTOID and ASSIGNTO.
                        sp_lead_assignto.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(View view, Serializable selectedItem, int position) {
                                AssignUserModel.CRMUSERLIST.CRMUSER crmuser = (AssignUserModel.CRMUSERLIST.CRMUSER) selectedItem;
                                strAssignToId = crmuser.USERID;
                                Log.e(TAG, "onItemSelected: strAssignToUser: " + crmuser.USERNAME);
                                sp_lead_assignto.setHint(crmuser.USERNAME);
                                sp_lead_assignto.setHintTextColor(getResources().getColor(R.color.black));
                                strAssignUser = crmuser.USERNAME;
                            }
                        });

                    }
                } else {
                    layoutAssignTo.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onNetworkError(Call<AssignUserModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: assign user: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void onTimeout(Call<AssignUserModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: assign user: " + t.getMessage());
            }
        };
        assignUserModelRetroFitWebServiceCaller.callRetrofitWebService();
    }

    /**
     * Draws product rows from the same list object as leadProductList. Edit opens
     * AddLeadProductsActivity with the item and its row position, using the flag text "Update"
     * with a capital U, whereas contacts and tasks use "update". Delete removes the item from the
     * shared list after confirmation.
     */
    private class RecyclerViewLeadProductAdapter extends RecyclerView.Adapter<RecyclerViewLeadProductAdapter.MyProductViewHolder> {

        Context context;
        List<LeadDetailsModel.LeadProduct> leadProductList;

        public RecyclerViewLeadProductAdapter(Context context, List<LeadDetailsModel.LeadProduct> leadProductList) {
            this.context = context;
            this.leadProductList = leadProductList;
        }

        @Override
        public MyProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lead_product_listview_row_layout, parent, false);
            return new MyProductViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyProductViewHolder holder, final int position) {
            final LeadDetailsModel.LeadProduct leadProduct = leadProductList.get(position);

            // The "" + prefix turns each value into text before it is shown.
            holder.tvProductGroup.setText("" + leadProduct.GROUPDESC);
            // Code and description are shown together only when both are non-empty. For example,
            // "A1" and "Bolt" give "A1 | Bolt"; if either is blank the row shows nothing.
            if(!TextUtils.isEmpty(leadProduct.ITEMCODE) && !TextUtils.isEmpty(leadProduct.ITEMDESC)) {
                holder.tvProduct.setText(leadProduct.ITEMCODE + " | " + leadProduct.ITEMDESC);
            }else{
                holder.tvProduct.setText("");
            }
            holder.tvProductDiscount.setText("" + leadProduct.DISCOUNT);
            holder.tvProductQty.setText("" + leadProduct.QTY);
            holder.tvProductRate.setText("" + leadProduct.RATE);
            // A blank total is shown as 0.
            if (!TextUtils.isEmpty(leadProduct.TOTALAMOUNT)) {
                holder.tvProductTotalAmount.setText("" + leadProduct.TOTALAMOUNT);
            } else {
                holder.tvProductTotalAmount.setText("" + 0);
            }
            holder.tvProductRemark.setText("" + leadProduct.REMARK);

            // position is captured when the row is bound and sent as "product_position".
            // onActivityResult replaces the item at that index under UPDATE_PRODUCT_CODE.
            holder.imgViewEditProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(Add_Update_LeadActivity.this, AddLeadProductsActivity.class);
                    intent.putExtra("flag", "Update");
                    intent.putExtra("productItem", leadProduct);
                    intent.putExtra("product_position", position);
                    startActivityForResult(intent, UPDATE_PRODUCT_CODE);
                }
            });

            holder.imgViewDeleteProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder
                            .setMessage("Do you want to remove this product ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The removal uses the position captured when the row
                                            // was bound. notifyDataSetChanged then rebinds every
                                            // visible row, so each row's listeners capture its new
                                            // index before the next tap.
                                            if (leadProductList.size() > 0) {
                                                leadProductList.remove(position);
                                                notifyDataSetChanged();
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                    AlertDialog alert = builder.create();
                    alert.setTitle("Delete Product");
                    alert.show();
                }
            });
        }

        /**
         * Both branches return the list size. The shown callers never pass a null list, because
         * setAllDetails builds the adapter only for a non-null list and onActivityResult passes
         * the field, which is always set.
         */
        @Override
        public int getItemCount() {
            if (leadProductList.size() > 0)
                return leadProductList.size();
            else
                return 0;
        }

        /**
         * Looks up each row view once when the row is inflated, so binding only sets text and
         * listeners.
         */
        public class MyProductViewHolder extends RecyclerView.ViewHolder {

            TextView tvProductGroup, tvProduct, tvProductQty, tvProductRate, tvProductDiscount, tvProductTotalAmount, tvProductRemark;
            ImageView imgViewEditProduct, imgViewDeleteProduct;

            public MyProductViewHolder(View itemView) {
                super(itemView);

                tvProductGroup = (TextView) itemView.findViewById(R.id.tvProductGroup);
                tvProduct = (TextView) itemView.findViewById(R.id.tvProduct);
                tvProductQty = (TextView) itemView.findViewById(R.id.tvProductQty);
                tvProductRate = (TextView) itemView.findViewById(R.id.tvProductRate);
                tvProductDiscount = (TextView) itemView.findViewById(R.id.tvProductDiscount);
                tvProductTotalAmount = (TextView) itemView.findViewById(R.id.tvProductTotalAmount);
                tvProductRemark = (TextView) itemView.findViewById(R.id.tvProductRemark);
                imgViewEditProduct = (ImageView) itemView.findViewById(R.id.imgViewEditProduct);
                imgViewDeleteProduct = (ImageView) itemView.findViewById(R.id.imgViewDeleteProduct);

            }
        }
    }

    /**
     * Draws task rows from the same list as leadTaskList. Rows have an edit action but no delete,
     * and each task type shows its own set of sections.
     */
    private class RecyclerViewLeadTaskAdapter extends RecyclerView.Adapter<RecyclerViewLeadTaskAdapter.MyTaskViewHolder> {

        Context context;
        List<LeadDetailsModel.LeadTask> leadTaskList;

        public RecyclerViewLeadTaskAdapter(Context context, List<LeadDetailsModel.LeadTask> leadTaskList) {
            this.context = context;
            this.leadTaskList = leadTaskList;
        }

        @Override
        public MyTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lead_task_listview_row_layout, parent, false);
            return new MyTaskViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyTaskViewHolder holder, final int position) {
            final LeadDetailsModel.LeadTask leadTask = leadTaskList.get(position);

            holder.tvLeadTaskTitle.setText(leadTask.TITLE);

            // M_TASKTYPID 203 for follow up, 204 for call reminder , 205 for appointment, 206 for visit call

            // follow up  and call reminder has same view and data binding
            if (leadTask.M_TASKTYPID.equals("203") || leadTask.M_TASKTYPID.equals("204")) {
                // Types 203 and 204 share one layout and differ only in the label. Both show the
                // due date taken from ENDDATE, the outcome and the remark.
                if (leadTask.M_TASKTYPID.equals("203")) {
                    holder.tvLeadTask.setText("Followup");
                } else {
                    holder.tvLeadTask.setText("Call Reminder");
                }
                holder.layoutDueDate.setVisibility(View.VISIBLE);
                holder.layoutOutCome.setVisibility(View.VISIBLE);
                holder.layoutTaskRemark.setVisibility(View.VISIBLE);
                holder.layoutVisitRemark.setVisibility(View.GONE);
                holder.layoutVisitType.setVisibility(View.GONE);
                holder.layoutFromDate.setVisibility(View.GONE);
                holder.layoutToDate.setVisibility(View.GONE);
                holder.layoutAllDay.setVisibility(View.GONE);
                holder.layoutWhereToConduct.setVisibility(View.GONE);

                // set a outcome value
                // if outcome id is 108 then Complete
                // if outcome id is 109 then Left message
                // if outcome id is 110 then No response
                // if outcome id is 111 then Not able to reach
                if (leadTask.M_TASKOUTCOMEID.equals("108")) {
                    // Outcome ids other than the four listed leave the outcome text unchanged.
                    holder.tvLeadOutCome.setText("Complete");
                } else if (leadTask.M_TASKOUTCOMEID.equals("109")) {
                    holder.tvLeadOutCome.setText("Left message");
                } else if (leadTask.M_TASKOUTCOMEID.equals("110")) {
                    holder.tvLeadOutCome.setText("No response");
                } else if (leadTask.M_TASKOUTCOMEID.equals("111")) {
                    holder.tvLeadOutCome.setText("Not able to reach");
                }
                holder.tvLeadTaskRemark.setText(leadTask.DESCRIPTION);
                holder.tvLeadDueDate.setText(leadTask.ENDDATE);
            } else if (leadTask.M_TASKTYPID.equals("205")) { //Appointment
                // Appointments show start and end dates, the all-day flag, the place and the
                // remark, with no due date.
                holder.tvLeadTask.setText("Appointment");

                holder.layoutDueDate.setVisibility(View.GONE);
                holder.layoutOutCome.setVisibility(View.VISIBLE);

                if (leadTask.M_TASKOUTCOMEID.equals("108")) {
                    holder.tvLeadOutCome.setText("Complete");
                } else if (leadTask.M_TASKOUTCOMEID.equals("109")) {
                    holder.tvLeadOutCome.setText("Left message");
                } else if (leadTask.M_TASKOUTCOMEID.equals("110")) {
                    holder.tvLeadOutCome.setText("No response");
                } else if (leadTask.M_TASKOUTCOMEID.equals("111")) {
                    holder.tvLeadOutCome.setText("Not able to reach");
                }

                holder.layoutTaskRemark.setVisibility(View.VISIBLE);
                holder.layoutVisitRemark.setVisibility(View.GONE);
                holder.layoutVisitType.setVisibility(View.GONE);
                holder.layoutFromDate.setVisibility(View.VISIBLE);
                holder.layoutToDate.setVisibility(View.VISIBLE);
                holder.layoutAllDay.setVisibility(View.VISIBLE);
                holder.layoutWhereToConduct.setVisibility(View.VISIBLE);
                holder.tvLeadFromDate.setText(leadTask.STARTDATE);
                holder.tvLeadToDate.setText(leadTask.ENDDATE);
                // Only "1" counts as all-day; any other value shows "No".
                if (leadTask.ALLDAY.equals("1")) {
                    holder.tvLeadAllDay.setText("Yes");
                } else {
                    holder.tvLeadAllDay.setText("No");
                }
                holder.tvLeadWhere.setText(leadTask.WHERETOCONDUCT);
                holder.tvLeadTaskRemark.setText(leadTask.DESCRIPTION);

            } else if (leadTask.M_TASKTYPID.equals("206")) { //Visit/Call
                // Visit/Call rows show only the visit type and the notes, taken from NOTES rather
                // than DESCRIPTION. The due date, outcome and task remark rows are hidden.
                holder.tvLeadTask.setText("Visit/Call");

                holder.layoutDueDate.setVisibility(View.GONE);
                holder.layoutOutCome.setVisibility(View.GONE);
                holder.layoutTaskRemark.setVisibility(View.GONE);

                holder.layoutVisitRemark.setVisibility(View.VISIBLE);
                holder.layoutVisitType.setVisibility(View.VISIBLE);
                holder.layoutFromDate.setVisibility(View.GONE);
                holder.layoutToDate.setVisibility(View.GONE);
                holder.layoutAllDay.setVisibility(View.GONE);
                holder.layoutWhereToConduct.setVisibility(View.GONE);
                holder.tvLeadDueDate.setText(leadTask.ENDDATE);
                holder.tvLeadVisitRemark.setText(leadTask.NOTES);

                // A blank visit type description is shown as empty text.
                if(!TextUtils.isEmpty(leadTask.M_TASKVISITTYPEDESC)) {
                    holder.tvLeadVisitType.setText(""+leadTask.M_TASKVISITTYPEDESC);
                }else{
                    holder.tvLeadVisitType.setText("");
                }
            }

            // Sends the task, the lead id and the bound position to AddLeadTasksActivity. The
            // edited task comes back under UPDATE_TASK_CODE and replaces the item at that index.
            holder.imageViewEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(Add_Update_LeadActivity.this, AddLeadTasksActivity.class);
                    intent.putExtra("flag", "update");
                    intent.putExtra("CRMLeadId", "" + strCRMLeadId);
                    intent.putExtra("taskItem", leadTask);
                    intent.putExtra("task_position", position);
                    startActivityForResult(intent, UPDATE_TASK_CODE);
                }
            });
        }

        /**
         * Returns the size of the list it was built with; the shown callers never pass a null
         * list.
         */
        @Override
        public int getItemCount() {
            if (leadTaskList.size() > 0)
                return leadTaskList.size();
            else
                return 0;
        }

        public class MyTaskViewHolder extends RecyclerView.ViewHolder {

            TextView tvLeadTask, tvLeadTaskTitle, tvLeadVisitType, tvLeadVisitRemark, tvLeadFromDate, tvLeadToDate, tvLeadAllDay,
                    tvLeadWhere, tvLeadDueDate, tvLeadOutCome, tvLeadTaskRemark;
            ImageView imageViewEdit;
            LinearLayout layoutVisitRemark, layoutVisitType, layoutFromDate, layoutToDate, layoutAllDay,
                    layoutWhereToConduct, layoutDueDate, layoutOutCome, layoutTaskRemark;

            public MyTaskViewHolder(View itemView) {
                super(itemView);

                layoutVisitRemark = (LinearLayout) itemView.findViewById(R.id.layoutVisitRemark);
                layoutVisitType = (LinearLayout) itemView.findViewById(R.id.layoutVisitType);
                layoutFromDate = (LinearLayout) itemView.findViewById(R.id.layoutFromDate);
                layoutToDate = (LinearLayout) itemView.findViewById(R.id.layoutToDate);
                layoutAllDay = (LinearLayout) itemView.findViewById(R.id.layoutAllDay);
                layoutWhereToConduct = (LinearLayout) itemView.findViewById(R.id.layoutWhereToConduct);
                layoutDueDate = (LinearLayout) itemView.findViewById(R.id.layoutDueDate);
                layoutOutCome = (LinearLayout) itemView.findViewById(R.id.layoutOutCome);
                layoutTaskRemark = (LinearLayout) itemView.findViewById(R.id.layoutTaskRemark);

                tvLeadTask = (TextView) itemView.findViewById(R.id.tvLeadTask);
                tvLeadTaskTitle = (TextView) itemView.findViewById(R.id.tvLeadTaskTitle);
                tvLeadVisitType = (TextView) itemView.findViewById(R.id.tvLeadVisitType);
                tvLeadVisitRemark = (TextView) itemView.findViewById(R.id.tvLeadVisitRemark);
                tvLeadFromDate = (TextView) itemView.findViewById(R.id.tvLeadFromDate);
                tvLeadToDate = (TextView) itemView.findViewById(R.id.tvLeadToDate);
                tvLeadAllDay = (TextView) itemView.findViewById(R.id.tvLeadAllDay);
                tvLeadWhere = (TextView) itemView.findViewById(R.id.tvLeadWhere);
                tvLeadDueDate = (TextView) itemView.findViewById(R.id.tvLeadDueDate);
                tvLeadOutCome = (TextView) itemView.findViewById(R.id.tvLeadOutCome);
                tvLeadTaskRemark = (TextView) itemView.findViewById(R.id.tvLeadTaskRemark);
                imageViewEdit = (ImageView) itemView.findViewById(R.id.imgViewEditTask);
            }
        }
    }

    /**
     * Draws contact rows from the same list as leadContactList. Tapping either mobile number opens
     * the dialer with that number, once CALL_PHONE is granted. Edit opens AddLeadContactActivity
     * with the contact and its position, and delete removes the contact from the shared list after
     * confirmation.
     */
    private class RecyclerViewLeadContactAdapter extends RecyclerView.Adapter<RecyclerViewLeadContactAdapter.MyViewHolder> {
        Context mcontext;
        List<LeadDetailsModel.LeadContact> leadContacts;


        public RecyclerViewLeadContactAdapter(Context mcontext, List<LeadDetailsModel.LeadContact> leadContacts) {
            this.mcontext = mcontext;
            this.leadContacts = leadContacts;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lead_contact_listview_row_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final LeadDetailsModel.LeadContact leadContact = leadContacts.get(position);
            Log.e(TAG, "onBindViewHolder: " + leadContact.ContactName);
            holder.textViewName.setText(leadContact.ContactName);
            holder.textViewMobNo1.setText(leadContact.MobileNo1);
            holder.textViewMobNo2.setText(leadContact.MobileNo2);
            holder.textViewEmail.setText(leadContact.EmailId);

            // A blank address is shown as empty text.
            if(!TextUtils.isEmpty(leadContact.Address)) {
                holder.tvLeadContactAddress.setText("" + leadContact.Address);
            }else{
                holder.tvLeadContactAddress.setText("");
            }
            holder.textViewContactType.setText(leadContact.ContactType);
            // Dials the number as it appears in the row's text view. Without the permission it
            // only requests it, so a second tap is needed after granting.
            holder.textViewMobNo1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (ContextCompat.checkSelfPermission(Add_Update_LeadActivity.this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                Add_Update_LeadActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                                CALL_PHONE_REQUEST_CODE);
                    } else {
                        if (!TextUtils.isEmpty(holder.textViewMobNo1.getText().toString())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + holder.textViewMobNo1.getText().toString()));
                            startActivity(intent);
                        } else {
                            Toast.makeText(mcontext, "Mobile number not available", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            // Same flow as the first number, reading the second number's text view.
            holder.textViewMobNo2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (ContextCompat.checkSelfPermission(Add_Update_LeadActivity.this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                Add_Update_LeadActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                                CALL_PHONE_REQUEST_CODE);
                    } else {
                        if (!TextUtils.isEmpty(holder.textViewMobNo2.getText().toString())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + holder.textViewMobNo2.getText().toString()));
                            startActivity(intent);
                        } else {
                            Toast.makeText(mcontext, "Mobile number not available", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });

            holder.imgViewEditContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(Add_Update_LeadActivity.this, AddLeadContactActivity.class);
                    intent.putExtra("flag", "update");
                    // The contact and its bound position go to the edit screen. onActivityResult
                    // puts the returned contact back at that position under UPDATE_CONTACT_CODE.
                    intent.putExtra("contactItem", leadContact);
                    intent.putExtra("contact_position", position);
                    startActivityForResult(intent, UPDATE_CONTACT_CODE);
                }
            });

            holder.imgViewDeleteContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
                    builder
                            .setMessage("Are you sure Do you want to remove this contact ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Removing from leadContacts also removes the contact
                                            // from leadContactList, so it is left out of the next
                                            // post. notifyDataSetChanged rebinds the rows so their
                                            // captured positions match the shorter list.
                                            if (leadContacts.size() > 0) {
                                                leadContacts.remove(position);
                                                notifyDataSetChanged();
                                            }
                                            dialog.dismiss();

                                        }
                                    })
                            .setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                    AlertDialog alert = builder.create();
                    alert.setTitle("Delete Contact");
                    alert.show();
                }
            });

        }

        /**
         * Returns the size of the list passed at construction, which the shown callers always pass
         * as non-null.
         */
        @Override
        public int getItemCount() {
            if (leadContacts.size() > 0)
                return leadContacts.size();
            else
                return 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView textViewName, textViewMobNo1, textViewMobNo2, textViewEmail, textViewPhone, textViewFax,
                    textViewWebsite, textViewContactType, textViewDND, textViewDecisionMake;
            ImageView imgViewEditContact, imgViewDeleteContact;
            TextView tvLeadContactAddress;
            /**
             * Looks up every contact row view once per inflated row, including the address view
             * set in onBindViewHolder.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                textViewName = (TextView) itemView.findViewById(R.id.tvLeadContactName);
                textViewMobNo1 = (TextView) itemView.findViewById(R.id.tvLeadContactMobNo1);
                textViewMobNo2 = (TextView) itemView.findViewById(R.id.tvLeadContactMobNo2);
                textViewEmail = (TextView) itemView.findViewById(R.id.tvLeadContactEmail);
                textViewPhone = (TextView) itemView.findViewById(R.id.tvLeadContactPhoneNo);
                textViewFax = (TextView) itemView.findViewById(R.id.tvLeadContactFaxNo);
                textViewWebsite = (TextView) itemView.findViewById(R.id.tvLeadContactWebsite);
                textViewContactType = (TextView) itemView.findViewById(R.id.tvLeadContactType);
                textViewDND = (TextView) itemView.findViewById(R.id.tvLeadContactDND);
                textViewDecisionMake = (TextView) itemView.findViewById(R.id.tvLeadContactDecisionMaker);
                imgViewEditContact = (ImageView) itemView.findViewById(R.id.imgViewEditContact);
                imgViewDeleteContact = (ImageView) itemView.findViewById(R.id.imgViewDeleteContact);
                tvLeadContactAddress = (TextView) itemView.findViewById(R.id.tvLeadContactAddress);
            }
        }
    }

}
