/*
 * Lets the user create a new sales lead or edit an existing one, chosen by the "flag" extra.
 * "Update" prefills the form from a serialized LeadDetailsModel and locks several fields; any
 * other value starts an empty form with the assignee, lead-number and task sections hidden. The
 * screen loads CRM master records into stage, status and organisation-type spinners, and in update
 * mode it then loads assignable users. Contacts, tasks and products are edited in child
 * activities; their results update lists that the adapters share by reference. Saving copies the
 * form and those lists into a PostLeadDetailsModel and posts it as JSON after the user confirms.
 */
package com.velsania.app.beat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.velsania.app.beat.models.AssignUserModel;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LeadDetailsModel;
import com.velsania.app.beat.models.PostLeadDetailsModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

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
 * The generic parameter ties the inherited callWebService, setSuccessResponse and setErrorResponse
 * hooks to the master-data request; the user-list and save requests use their own anonymous
 * callers. State lives in plain fields that the spinner listeners, adapters and result handler
 * write and that OnClick reads when it builds the post body.
 */
public class AddUpdateLeadActivity extends RetroAppActivity<CRMMastersModel> {
    private static final String TAG = "AddUpdateLeadActivity";
    /**
     * Each of the four spinners has a placeholder at position zero, so a selected position p maps
     * to element p - 1 of the matching backing list.
     */
    @BindView(R.id.sp_lead_stage)
    AppCompatSpinner sp_lead_stage;
    @BindView(R.id.sp_lead_status)
    AppCompatSpinner sp_lead_status;
    @BindView(R.id.sp_lead_org_type)
    AppCompatSpinner sp_lead_org_type;
    @BindView(R.id.sp_assign_to_user)
    AppCompatSpinner sp_assign_to_user;

    /**
     * In update mode setAllDetails fills these and disables invoice number, project name, duration
     * and the customer fields; description and remark stay editable.
     */
    @BindView(R.id.edt_invoice_no)
    TextInputEditText edt_invoice_no;
    @BindView(R.id.edt_project_name)
    TextInputEditText edt_project_name;
    @BindView(R.id.edt_duration)
    TextInputEditText edt_duration;
    @BindView(R.id.edt_project_decription)
    TextInputEditText edt_project_decription;
    @BindView(R.id.edt_project_Remark)
    TextInputEditText edt_project_Remark;
    @BindView(R.id.edt_cust_name)
    TextInputEditText edt_cust_name;
    @BindView(R.id.edt_org_name)
    TextInputEditText edt_org_name;
    @BindView(R.id.edt_org_type)
    TextInputEditText edt_org_type;
    @BindView(R.id.edt_address)
    TextInputEditText edt_address;
    @BindView(R.id.edt_City)
    TextInputEditText edt_City;
    @BindView(R.id.edt_State)
    TextInputEditText edt_State;
    @BindView(R.id.edt_pincode)
    TextInputEditText edt_pincode;


    @BindView(R.id.imgViewAddContact)
    ImageView imgViewAddContact;
    @BindView(R.id.recycleViewLeadContacts)
    RecyclerView recycleViewLeadContacts;
    /**
     * Contacts sent with the lead. In update mode this field is replaced by the loaded lead's
     * list, and the contact adapter holds the same instance. Deletes made in the adapter and edits
     * applied in onActivityResult therefore both appear in what OnClick sends.
     */
    List<LeadDetailsModel.LeadContact> leadContactList = new ArrayList<>();

    @BindView(R.id.imgViewAddTasks)
    ImageView imgViewAddTasks;
    @BindView(R.id.recycleViewLeadTasks)
    RecyclerView recycleViewLeadTasks;
    /**
     * Tasks sent with the lead, shared by reference with the task adapter in the same way as the
     * contact list.
     */
    List<LeadDetailsModel.LeadTask> leadTaskList = new ArrayList<>();

    @BindView(R.id.imgViewAddProducts)
    ImageView imgViewAddProducts;
    @BindView(R.id.recycleViewLeadProducts)
    RecyclerView recycleViewLeadProducts;
    /**
     * Products sent with the lead, shared by reference with the product adapter so row deletions
     * change what is posted.
     */
    List<LeadDetailsModel.LeadProduct> leadProductList = new ArrayList<>();

    @BindView(R.id.layoutLeadNumber)
    LinearLayout layoutLeadNumber;
    @BindView(R.id.linearLayoutOrgTypeEdt)
    LinearLayout linearLayoutOrgTypeEdt;
    @BindView(R.id.linearLayoutOrgTypeSpn)
    LinearLayout linearLayoutOrgTypeSpn;
    /**
     * Hidden in add mode, where the assignee is set to the signed-in user instead of coming from
     * the spinner.
     */
    @BindView(R.id.layoutAssignTo)
    LinearLayout layoutAssignTo;
    @BindView(R.id.btnAddUpdateLead)
    Button btnAddUpdateLead;
    @BindView(R.id.relativeLayoutLeadTasks)
    RelativeLayout relativeLayoutLeadTasks;
    @BindView(R.id.relativeLayoutLeadProducts)
    RelativeLayout relativeLayoutLeadProducts;
    /**
     * Hidden in add mode, so tasks can only be added to a lead that already has an id.
     */
    @BindView(R.id.taskMainLayout)
    LinearLayout taskMainLayout;

    /**
     * Null until setAllDetails builds them or the first add result creates them. The update
     * branches of onActivityResult use them directly, and that path is only reached through edit
     * buttons inside adapter rows.
     */
    private RecyclerViewLeadContactAdapter recyclerViewLeadContactAdapter;
    private RecyclerViewLeadTaskAdapter leadTaskAdapter;
    private RecyclerViewLeadProductAdapter leadProductAdapter;
    UserDetails userDetails;
    /**
     * Mode string from the launching intent; only the exact value "Update" turns on edit
     * behaviour, and every other value is treated as add.
     */
    private String flag = "";
    /**
     * Replaced by the deserialized lead in update mode; its id, date, new-lead id, creator and
     * SLID are sent back unchanged on save.
     */
    private LeadDetailsModel leadDetailsModel = new LeadDetailsModel();
    /**
     * Request codes for the child editors: the hundreds digit picks contacts, tasks or products,
     * and a final 0 means add while 1 means update; onActivityResult matches results against these
     * values.
     */
    private int ADD_CONTACT_CODE = 100;
    private int UPDATE_CONTACT_CODE = 101;
    private int ADD_TASK_CODE = 200;
    private int UPDATE_TASK_CODE = 201;
    private int ADD_PRODUCT_CODE = 300;
    private int UPDATE_PRODUCT_CODE = 301;
    /**
     * Active master records per type, in server order; element k backs spinner row k + 1.
     */
    private List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterDataLeadStatusList = new ArrayList<>();
    private List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterDataLeadStageList = new ArrayList<>();
    private List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterDataLeadOrgTypeList = new ArrayList<>();
    /**
     * Users returned by the assign-user request; element k backs row k + 1 of sp_assign_to_user.
     */
    private List<AssignUserModel.CRMUSERLIST.CRMUSER> crmuserList = new ArrayList<>();
    /**
     * Selected master ids. In update mode they are prefilled from the loaded lead so the dropdown
     * builders can preselect, and the spinner listeners later overwrite them.
     */
    private String strStageId = "", strStatusId = "", strOrgTypeId = "";
    /**
     * Descriptions and assignee values taken from spinner selections. strCRMLeadId stays empty in
     * add mode and is passed to the task editor.
     */
    private String strAssignUser = "", strLeadStatus = "", strLeadStage = "", strLeadOrgType = "", strCRMLeadId = "", strAssignToId = "";
    /**
     * Today's date, formatted in onCreate and sent as LEADDATE for new leads.
     */
    private String currentDate = "";
    /**
     * Built on each valid save tap; postLeadDetails reads it when it creates the request.
     */
    private PostLeadDetailsModel postLeadDetailsModel;
    private RequestQueue requestQueue;
    /**
     * One debounce timestamp shared by every edit button and the product-delete confirmation. A
     * guarded tap blocks any other guarded tap for the next 1000 ms of elapsedRealtime.
     */
    private long mLastClickTime = 0;

    /**
     * Builds a custom action bar, reads the mode, prefills the form in update mode, starts the
     * master fetch and only then attaches the spinner listeners. setAllDetails must run before
     * callRetrofitWebService, because the dropdown builders preselect rows using strStageId,
     * strStatusId and strOrgTypeId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_update_lead);
        butterknife.ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);

        Typeface titleTypeface = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        // The title layout is inflated without a parent and installed as the action bar's custom
        // view; the default title and up arrow are turned off below.
        View customeActionBarTitleView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        TextView txtActionbar = (TextView) customeActionBarTitleView.findViewById(R.id.actionbar_textview);
        txtActionbar.setTypeface(titleTypeface, Typeface.NORMAL);
        txtActionbar.setText("Add Lead");
        actionBar.setCustomView(customeActionBarTitleView, layout);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        ImageButton homeButton = (ImageButton) customeActionBarTitleView.findViewById(R.id.homeimg);
        homeButton.setVisibility(View.VISIBLE);
        // Home closes this screen and starts MainActivity.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(AddUpdateLeadActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        ImageButton back_imageButton = (ImageButton) customeActionBarTitleView.findViewById(R.id.action_back);
        // Back finishes this activity and then runs the default back handling.
        back_imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                AddUpdateLeadActivity.this.onBackPressed();
            }
        });
        // The custom view's parent is the support Toolbar; setting its content insets to zero lets
        // the title layout use the full width.
        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);
        userDetails = CommonUtils.getUserDetailsSharedPref(this);
        Bundle bundle = getIntent().getExtras();
        // The pattern gives a two-digit day, an abbreviated month name and a four-digit year in
        // the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        currentDate = sdf.format(new Date());
        Log.e(TAG, "onCreate: current date time: " + currentDate);
        // The intent must carry extras with a "flag" string; a missing bundle or flag throws a
        // NullPointerException here.
        flag = bundle.getString("flag");
        if (flag.equals("Update")) {
            layoutLeadNumber.setVisibility(View.VISIBLE);
            btnAddUpdateLead.setText(R.string.str_btn_update_label);
            // The "leadDetails" extra must be a serialized LeadDetailsModel; its LEADID becomes
            // strCRMLeadId, which is forwarded to the task editor.
            leadDetailsModel = (LeadDetailsModel) bundle.getSerializable("leadDetails");
            strCRMLeadId = leadDetailsModel.LEADID;
            setAllDetails(leadDetailsModel);
        } else {
            layoutLeadNumber.setVisibility(View.GONE);
            layoutAssignTo.setVisibility(View.GONE);
            taskMainLayout.setVisibility(View.GONE);
            btnAddUpdateLead.setText(R.string.str_lead_btn_add_update);
        }

        // Starts the inherited request flow whose hooks are callWebService, setSuccessResponse and
        // setErrorResponse below.
        callRetrofitWebService();

        // Position 0 is the disabled placeholder and is skipped; any other position p reads
        // element p - 1. Example: with two active statuses, picking row 2 stores the second
        // record's DESCRIPTION and MASTERID. setSelection calls made while preselecting also reach
        // this listener.
        sp_lead_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    strLeadStatus    = crmMasterDataLeadStatusList.get(i - 1).DESCRIPTION;
                    strStatusId      = crmMasterDataLeadStatusList.get(i - 1).MASTERID;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });
        // Same p - 1 mapping over the stage records; the stored MASTERID is sent as M_STAGEID.
        sp_lead_stage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    strLeadStage    = crmMasterDataLeadStageList.get(i - 1).DESCRIPTION;
                    strStageId      = crmMasterDataLeadStageList.get(i - 1).MASTERID;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });
        // Same mapping over organisation types; the id and description go into the single
        // end-customer entry on save.
        sp_lead_org_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    strLeadOrgType      = crmMasterDataLeadOrgTypeList.get(i - 1).DESCRIPTION;
                    strOrgTypeId        = crmMasterDataLeadOrgTypeList.get(i - 1).MASTERID;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });
        // Stores the assignee's USERNAME and USERID, which only an update save sends. In add mode
        // this spinner is hidden and never filled.
        sp_assign_to_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    strAssignUser       = crmuserList.get(i - 1).USERNAME;
                    strAssignToId       = crmuserList.get(i - 1).USERID;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });
    }

    /**
     * On every pause, including when a child editor opens for a result, dismisses the inherited
     * dialog if it is showing and clears the reference.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Builds the master-data call with the user token from shared preferences; if no user is
     * stored, the token is null.
     */
    @Override
    public Call callWebService(Object... params) {
        userDetails = CommonUtils.getUserDetailsSharedPref(AddUpdateLeadActivity.this);
        String api_token = null;
        if (userDetails != null) {
            api_token = userDetails.userToken;
        }
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        return apiInterface.GetCRMMasters(api_token, "1");
    }

    /**
     * Failures are only logged; the spinners keep the adapters they had, which on first load means
     * none.
     */
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<CRMMastersModel> call, Response<CRMMastersModel> responseWithHeaders) {
        Log.e(TAG, "setErrorResponse: " + errorResponse.message);
    }

    /**
     * Only HTTP 200 with a non-null body and a non-null master list rebuilds the three dropdowns;
     * any other outcome leaves them as they are. In update mode the assignable users are requested
     * only after the master spinners exist.
     */
    @Override
    public void setSuccessResponse(Call<CRMMastersModel> call, Response<CRMMastersModel> response, CRMMastersModel responseBody) {
        Log.e(TAG, "setSuccessResponse: url: " + call.request().url());
        if (response.code() == 200) {
            CRMMastersModel crmMastersModel = response.body();
            if (crmMastersModel != null) {
                // New lists replace the old ones, so a repeated response does not add duplicates.
                // The listeners read these fields, so their indices follow the new adapters.
                crmMasterDataLeadStageList = new ArrayList<>();
                crmMasterDataLeadStatusList = new ArrayList<>();
                crmMasterDataLeadOrgTypeList = new ArrayList<>();

                List<String> listLeadStage = new ArrayList<>();
                List<String> listLeadStatus = new ArrayList<>();
                List<String> listLeadOrgType = new ArrayList<>();

                // Placeholders are added first, so each label index equals its record index + 1.
                listLeadStage.add("Select Lead Stage");
                listLeadStatus.add("Select Lead Status");
                listLeadOrgType.add("Select Organization Type");

                if (crmMastersModel.crmMaster != null) {
                    if (crmMastersModel.crmMaster.crmMasterDataList != null) {
                        // Every record needs non-null MASTTYPE and ISACTIVE because equals is
                        // called on them. Only ISACTIVE "1" records are kept, and other type names
                        // are skipped. Example: records (Lead Stage,1), (Lead Stage,0),
                        // (ORGTYPE,1) give stage labels [placeholder, first] and org labels
                        // [placeholder, third].
                        for (CRMMastersModel.CRMMaster.CRMMasterData crmMasterData : crmMastersModel.crmMaster.crmMasterDataList) {
                            if (crmMasterData.MASTTYPE.equals("Lead Status") && crmMasterData.ISACTIVE.equals("1")) {
                                crmMasterDataLeadStatusList.add(crmMasterData);
                                listLeadStatus.add(crmMasterData.DESCRIPTION);
                            } else if (crmMasterData.MASTTYPE.equals("Lead Stage") && crmMasterData.ISACTIVE.equals("1")) {
                                crmMasterDataLeadStageList.add(crmMasterData);
                                listLeadStage.add(crmMasterData.DESCRIPTION);
                            } else if (crmMasterData.MASTTYPE.equals("ORGTYPE") && crmMasterData.ISACTIVE.equals("1")) {
                                crmMasterDataLeadOrgTypeList.add(crmMasterData);
                                listLeadOrgType.add(crmMasterData.DESCRIPTION);
                            }
                        }

                        setStageDropdownView(crmMasterDataLeadStageList, listLeadStage);
                        setStatusDropdownView(crmMasterDataLeadStatusList, listLeadStatus);
                        setOrgTypeDropdownView(crmMasterDataLeadOrgTypeList, listLeadOrgType);

                        if (flag.equals("Update")) {
                            getAssignedUsersList();
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a label adapter whose placeholder row is grey and not selectable, then installs it.
     * In update mode it selects row k + 1 for the first record whose MASTERID equals strOrgTypeId.
     * If nothing matches, the placeholder stays showing.
     */
    private void setOrgTypeDropdownView(final List<CRMMastersModel.CRMMaster.CRMMasterData> dropdownValue, List<String> list) {
        final String labels[] = new String[list.size()];
        list.toArray(labels);
        ArrayAdapter<String> orgTypeAdapter =
                new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, labels) {
                    // The closed spinner always shows its text at 15sp in black, whichever row is
                    // selected.
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {

                        View v = super.getView(position, convertView, parent);
                        ((TextView) v).setTextSize(15f);
                        ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                        return v;
                    }

                    // Drop-down rows colour the placeholder grey and real entries black. Both
                    // branches set a colour because convertView may be a recycled row from another
                    // position.
                    @Override
                    public View getDropDownView(int position, View convertView,
                                                ViewGroup parent) {

                        View mView = super.getDropDownView(position, convertView, parent);
                        TextView mTextView = (TextView) mView;


                        if (position == 0) {
                            mTextView.setTextColor(Color.GRAY);
                        } else {
                            mTextView.setTextColor(Color.BLACK);
                        }
                        mTextView.setText(labels[position]);

                        return mView;
                    }

                    // Disabling position 0 stops the placeholder from being picked in the open
                    // list, so the listeners' i > 0 check only filters the initial state.
                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                };
        orgTypeAdapter.setDropDownViewResource(R.layout.spinner_item);
        sp_lead_org_type.setAdapter(orgTypeAdapter);
        // In update mode strOrgTypeId comes from the last end-customer entry read by
        // setAllDetails; a null id would throw at equals.
        if (flag.equals("Update")) {
            for (int i = 0; i < dropdownValue.size(); i++) {
                if (strOrgTypeId.equals(dropdownValue.get(i).MASTERID)) {
                    sp_lead_org_type.setSelection(i + 1);
                    break;
                }
            }
        }
    }

    /**
     * Uses the same adapter scheme as the org-type builder, bound to sp_lead_status, and
     * preselects strStatusId, which holds the lead's M_STATUSID in update mode.
     */
    private void setStatusDropdownView(final List<CRMMastersModel.CRMMaster.CRMMasterData> dropdownValue, List<String> list) {
        final String labels[] = new String[list.size()];
        list.toArray(labels);
        ArrayAdapter<String> statusAdapter =
                new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, labels) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {

                        View v = super.getView(position, convertView, parent);
                        ((TextView) v).setTextSize(15f);
                        ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                        return v;
                    }

                    // Recycled drop-down rows get their colour reset on both branches, as in the
                    // org-type adapter.
                    @Override
                    public View getDropDownView(int position, View convertView,
                                                ViewGroup parent) {

                        View mView = super.getDropDownView(position, convertView, parent);
                        TextView mTextView = (TextView) mView;


                        if (position == 0) {
                            mTextView.setTextColor(Color.GRAY);
                        } else {
                            mTextView.setTextColor(Color.BLACK);
                        }
                        mTextView.setText(labels[position]);

                        return mView;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                };
        statusAdapter.setDropDownViewResource(R.layout.spinner_item);
        sp_lead_status.setAdapter(statusAdapter);
        // The search covers active statuses only. A lead saved with a status that is now inactive
        // finds no match and shows the placeholder. strStatusId still holds the old id, so an
        // unchanged save sends it again.
        if (flag.equals("Update")) {
            for (int i = 0; i < dropdownValue.size(); i++) {
                if (strStatusId.equals(dropdownValue.get(i).MASTERID)) {
                    sp_lead_status.setSelection(i + 1);
                    break;
                }
            }
        }
    }

    /**
     * Same scheme again, bound to sp_lead_stage and preselecting strStageId.
     */
    private void setStageDropdownView(final List<CRMMastersModel.CRMMaster.CRMMasterData> dropdownValue, List<String> list) {
        final String labels[] = new String[list.size()];
        list.toArray(labels);
        ArrayAdapter<String> stageAdapter =
                new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, labels) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {

                        View v = super.getView(position, convertView, parent);
                        ((TextView) v).setTextSize(15f);
                        ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                        return v;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView,
                                                ViewGroup parent) {

                        View mView = super.getDropDownView(position, convertView, parent);
                        TextView mTextView = (TextView) mView;


                        if (position == 0) {
                            mTextView.setTextColor(Color.GRAY);
                        } else {
                            mTextView.setTextColor(Color.BLACK);
                        }
                        mTextView.setText(labels[position]);

                        return mView;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                };
        stageAdapter.setDropDownViewResource(R.layout.spinner_item);
        sp_lead_stage.setAdapter(stageAdapter);
        // As with status, no match leaves the placeholder shown and strStageId unchanged.
        if (flag.equals("Update")) {
            for (int i = 0; i < dropdownValue.size(); i++) {
                if (strStageId.equals(dropdownValue.get(i).MASTERID)) {
                    sp_lead_stage.setSelection(i + 1);
                    break;
                }
            }
        }
    }

    /**
     * Handles taps by view id. A save needs only a non-empty project name; every other field,
     * including spinner ids, may be an empty string. The built model is kept in
     * postLeadDetailsModel and is posted only after the user confirms.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddUpdateLead:
                if(!TextUtils.isEmpty(edt_project_name.getText().toString())) {
                    postLeadDetailsModel = new PostLeadDetailsModel();

                    // Update keeps the loaded lead's identity fields. Add sends empty ids, today's
                    // date, and the signed-in user as both creator and assignee.
                    if (flag.equals("Update")) {
                        postLeadDetailsModel.INVCNUMB = edt_invoice_no.getText().toString();
                        postLeadDetailsModel.LEADID = leadDetailsModel.LEADID;
                        postLeadDetailsModel.LEADDATE = leadDetailsModel.LEADDATE;
                        postLeadDetailsModel.NewLeadId = leadDetailsModel.NewLeadId;
                        postLeadDetailsModel.CREATEDBY = leadDetailsModel.CREATEDBY;
                        postLeadDetailsModel.SLID = leadDetailsModel.SLID;
                    } else {
                        postLeadDetailsModel.INVCNUMB = "";
                        postLeadDetailsModel.LEADID = "";
                        postLeadDetailsModel.LEADDATE = currentDate;
                        postLeadDetailsModel.NewLeadId = "";
                        postLeadDetailsModel.CREATEDBY = String.valueOf(userDetails.userId);
                        postLeadDetailsModel.SLID = "";
                        postLeadDetailsModel.ASSIGNTOID = String.valueOf(userDetails.userId);
                        postLeadDetailsModel.ASSIGNTO = userDetails.userName;
                    }

                    postLeadDetailsModel.PROJECTNAME = edt_project_name.getText().toString();
                    postLeadDetailsModel.DURATION = edt_duration.getText().toString();
                    postLeadDetailsModel.DESCRIPTION = edt_project_decription.getText().toString();
                    postLeadDetailsModel.REMARK = edt_project_Remark.getText().toString();
                    // The assignee is overwritten only in update mode; the add branch above has
                    // already set it.
                    if (flag.equals("Update")) {
                        postLeadDetailsModel.ASSIGNTOID = strAssignToId;
                        postLeadDetailsModel.ASSIGNTO = strAssignUser;
                    }
                    // In add mode, spinners the user never touched leave these as empty strings.
                    postLeadDetailsModel.M_STAGEID = strStageId;
                    postLeadDetailsModel.M_STATUSID = strStatusId;

                    // LeadEndCustomer is an inner class, so it is created through the outer
                    // instance; the form always produces exactly one customer entry.
                    PostLeadDetailsModel.LeadEndCustomer leadEndCustomer = postLeadDetailsModel.new LeadEndCustomer();
                    leadEndCustomer.OwnerName = edt_cust_name.getText().toString();
                    leadEndCustomer.OrganizationName = edt_org_name.getText().toString();
                    leadEndCustomer.OrganizationTypeId = strOrgTypeId;
                    leadEndCustomer.OrganizationType = strLeadOrgType;
                    leadEndCustomer.CustomerAddress = edt_address.getText().toString();
                    leadEndCustomer.CustomerCity = edt_City.getText().toString();
                    leadEndCustomer.CustomerState = edt_State.getText().toString();
                    leadEndCustomer.CustomerPincode = edt_pincode.getText().toString();

                    List<PostLeadDetailsModel.LeadEndCustomer> leadEndCustomerList = new ArrayList<>();
                    leadEndCustomerList.add(leadEndCustomer);

                    postLeadDetailsModel.LeadEndCustomerList = new ArrayList<>();
                    postLeadDetailsModel.LeadEndCustomerList = leadEndCustomerList;

                    // The task, contact and product wrappers point at the activity's own lists
                    // rather than copies, so the JSON reflects the lists as they are when
                    // postLeadDetails serialises them.
                    PostLeadDetailsModel.LeadMainTask leadMainTask = postLeadDetailsModel.new LeadMainTask();
                    leadMainTask.LeadTask = new ArrayList<>();
                    leadMainTask.LeadTask = leadTaskList;
                    postLeadDetailsModel.leadMainTask = leadMainTask;

                    PostLeadDetailsModel.LeadContacts contacts = postLeadDetailsModel.new LeadContacts();
                    contacts.leadContactList = new ArrayList<>();
                    contacts.leadContactList = leadContactList;
                    postLeadDetailsModel.LeadContacts = contacts;

                    PostLeadDetailsModel.LeadProducts productList = postLeadDetailsModel.new LeadProducts();
                    productList.leadProductList = new ArrayList<>();
                    productList.leadProductList = leadProductList;
                    postLeadDetailsModel.leadProducts = productList;

                    Log.e(TAG, "OnClick: save json: " + new Gson().toJson(postLeadDetailsModel));

                    // The dialog cannot be cancelled, so the user must choose Yes or No. Showing
                    // is skipped if the activity is already finishing.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddUpdateLeadActivity.this);
                    builder.setMessage("Do you want to save details ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    postLeadDetails();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.setTitle("Save Details");
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } else {
                    Toast.makeText(AddUpdateLeadActivity.this, "Project name is mandatory", Toast.LENGTH_SHORT).show();
                }
                break;
            // Add editors start with flag "add"; their results come back to onActivityResult under
            // the matching ADD code.
            case R.id.imgViewAddContact:
                Intent intentContact = new Intent(this, AddLeadContactActivity.class);
                intentContact.putExtra("flag", "add");
                startActivityForResult(intentContact, ADD_CONTACT_CODE);
                break;
            // The task editor also gets the lead id. That id is non-empty only in update mode,
            // which is the only mode where the task section is visible.
            case R.id.imgViewAddTasks:
                Intent intentTask = new Intent(this, AddLeadTasksActivity.class);
                intentTask.putExtra("flag", "add");
                intentTask.putExtra("CRMLeadId", "" + strCRMLeadId);
                startActivityForResult(intentTask, ADD_TASK_CODE);
                break;
            case R.id.imgViewAddProducts:
                Intent intentProduct = new Intent(this, AddLeadProductsActivity.class);
                intentProduct.putExtra("flag", "add");
                startActivityForResult(intentProduct, ADD_PRODUCT_CODE);
                break;
        }
    }

    /**
     * Prefills the form from a loaded lead and binds the three lists to their RecyclerViews. It
     * runs before the master fetch so that the saved stage, status and org-type ids are ready for
     * preselection.
     */
    private void setAllDetails(LeadDetailsModel leadDetailsModel) {
        //summary
        edt_invoice_no.setText(leadDetailsModel.INVCNUMB);
        edt_invoice_no.setEnabled(false);
        edt_project_name.setText(leadDetailsModel.PROJECTNAME);
        edt_project_name.setEnabled(false);
        // Concatenating with "" turns a null description or remark into the text "null".
        edt_project_decription.setText("" + leadDetailsModel.DESCRIPTION);
        edt_project_Remark.setText("" + leadDetailsModel.REMARK);
        edt_duration.setText(leadDetailsModel.DURATION);
        edt_duration.setEnabled(false);
        strStageId= leadDetailsModel.M_STAGEID;
        strStatusId = leadDetailsModel.M_STATUSID;

        //cust details
        List<LeadDetailsModel.LeadEndCustomer> leadEndCustomerList = leadDetailsModel.LeadEndCustomerList;
        // Each customer entry overwrites the same fields, so with several entries the last one
        // wins. A null list leaves the customer fields empty and editable.
        if (leadEndCustomerList != null) {
            for (LeadDetailsModel.LeadEndCustomer leadEndCustomer : leadEndCustomerList) {
                strOrgTypeId = leadEndCustomer.OrganizationTypeId;
                    edt_cust_name.setText(leadEndCustomer.OwnerName);
                    edt_cust_name.setEnabled(false);
                    edt_org_name.setText(leadEndCustomer.OrganizationName);
                    edt_org_name.setEnabled(false);
                    edt_address.setText(leadEndCustomer.CustomerAddress);
                    edt_address.setEnabled(false);
                    edt_State.setText(leadEndCustomer.CustomerState);
                    edt_State.setEnabled(false);
                    edt_City.setText(leadEndCustomer.CustomerCity);
                    edt_City.setEnabled(false);
                    edt_pincode.setText(leadEndCustomer.CustomerPincode);
                    edt_pincode.setEnabled(false);
            }
        }

        //Lead contact
        leadContactList = new ArrayList<>();
        // The loaded list replaces the field. A null list falls back to a new empty list so later
        // adds still work; no adapter is built then, and the first add result creates one.
        leadContactList = leadDetailsModel.leadContactList;
        // Fixed size tells RecyclerView that adapter changes do not resize the view itself, so it
        // can skip a full layout pass.
        recycleViewLeadContacts.setHasFixedSize(true);
        LinearLayoutManager contactLayoutManager = new LinearLayoutManager(AddUpdateLeadActivity.this, OrientationHelper.VERTICAL, false);
        recycleViewLeadContacts.setLayoutManager(contactLayoutManager);
        if (leadContactList != null) {
            Log.e(TAG, "setAllDetails leadcontact: " + leadContactList.size());
            recyclerViewLeadContactAdapter = new RecyclerViewLeadContactAdapter(this, leadContactList);
            recycleViewLeadContacts.setAdapter(recyclerViewLeadContactAdapter);
        } else {
            leadContactList = new ArrayList<>();
        }

        //Lead tasks
        leadTaskList = new ArrayList<>();
        // Same binding as contacts: the task list is shared with its adapter, or replaced by an
        // empty list when null.
        leadTaskList = leadDetailsModel.LeadTask;
        recycleViewLeadTasks.setHasFixedSize(true);
        LinearLayoutManager taskLayoutManager = new LinearLayoutManager(AddUpdateLeadActivity.this, OrientationHelper.VERTICAL, false);
        recycleViewLeadTasks.setLayoutManager(taskLayoutManager);
        if (leadTaskList != null) {
            Log.e(TAG, "setAllDetails leadTask: " + leadTaskList.size());
            leadTaskAdapter = new RecyclerViewLeadTaskAdapter(this, leadTaskList);
            recycleViewLeadTasks.setAdapter(leadTaskAdapter);
        } else {
            leadTaskList = new ArrayList<>();
        }

        //Lead products
        leadProductList = new ArrayList<>();
        // Same binding for products.
        leadProductList = leadDetailsModel.leadProductList;
        recycleViewLeadProducts.setHasFixedSize(true);
        LinearLayoutManager productLayoutManager = new LinearLayoutManager(AddUpdateLeadActivity.this, OrientationHelper.VERTICAL, false);
        recycleViewLeadProducts.setLayoutManager(productLayoutManager);
        if (leadProductList != null) {
            Log.e(TAG, "setAllDetails leadProductList: " + leadProductList.size());
            leadProductAdapter = new RecyclerViewLeadProductAdapter(this, leadProductList);
            recycleViewLeadProducts.setAdapter(leadProductAdapter);
        } else {
            leadProductList = new ArrayList<>();
        }

    }

    /**
     * Shows contact rows from a list shared with the activity. Each row offers edit through
     * AddLeadContactActivity and delete through a confirmation dialog.
     */
    private class RecyclerViewLeadContactAdapter extends RecyclerView.Adapter<RecyclerViewLeadContactAdapter.MyViewHolder> {
        List<LeadDetailsModel.LeadContact> leadContacts;
        Context mcontext;

        public RecyclerViewLeadContactAdapter(Context context, List<LeadDetailsModel.LeadContact> leadContacts) {
            this.mcontext = context;
            this.leadContacts = leadContacts;
        }

        @Override
        public RecyclerViewLeadContactAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                              int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lead_contact_listview_row_layout, parent, false);

            return new RecyclerViewLeadContactAdapter.MyViewHolder(itemView);
        }

        /**
         * DND and HasAuthority show Yes only for the string "1" and No for any other non-null
         * value; a null value would throw at equals.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final LeadDetailsModel.LeadContact leadContact = leadContacts.get(position);
            Log.e(TAG, "onBindViewHolder: " + leadContact.ContactName);
            holder.textViewName.setText(leadContact.ContactName);
            holder.textViewMobNo1.setText(leadContact.MobileNo1);
            holder.textViewMobNo2.setText(leadContact.MobileNo2);
            holder.textViewEmail.setText(leadContact.EmailId);
            holder.textViewPhone.setText(leadContact.PhoneNo);
            holder.textViewFax.setText(leadContact.FaxNo);
            holder.textViewWebsite.setText(leadContact.Website);
            holder.textViewContactType.setText(leadContact.ContactType);
            if (leadContact.DND.equals("1")) {
                holder.textViewDND.setText("Yes");
            } else {
                holder.textViewDND.setText("No");
            }
            if (leadContact.HasAuthority.equals("1")) {
                holder.textViewDecisionMake.setText("Yes");
            } else {
                holder.textViewDecisionMake.setText("No");
            }

            // Edit sends the contact and its bound position, and the result handler replaces the
            // item at that index. The guard drops a tap that comes within 1000 ms of the last
            // guarded tap: taps at 5000 ms and 5600 ms keep only the first.
            holder.imgViewEditContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preventing multiple clicks using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    Intent intent = new Intent(AddUpdateLeadActivity.this, AddLeadContactActivity.class);
                    intent.putExtra("flag", "update");
                    intent.putExtra("contactItem", leadContact);
                    intent.putExtra("contact_position", position);
                    startActivityForResult(intent, UPDATE_CONTACT_CODE);
                }
            });

            // Removal uses the position captured at bind time. notifyDataSetChanged then rebinds
            // every row, so each delete listener picks up its new position.
            holder.imgViewDeleteContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
                    builder.setMessage("Are you sure Do you want to remove this contact ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (leadContacts.size() > 0) {
                                        leadContacts.remove(position);
                                        notifyDataSetChanged();
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.setTitle("Delete Contact");
                    dialog.show();
                }
            });
        }

        /**
         * Returns the list size; both branches give that value, and the list must not be null.
         */
        @Override
        public int getItemCount() {
            if (leadContacts.size() > 0) {
                return leadContacts.size();
            } else {
                return 0;
            }
        }

        /**
         * Caches the row's text fields and its edit and delete icons so binding does not look them
         * up again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textViewName, textViewMobNo1, textViewMobNo2, textViewEmail, textViewPhone, textViewFax, textViewWebsite,
                    textViewContactType, textViewDND, textViewDecisionMake;
            ImageView imgViewEditContact, imgViewDeleteContact;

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
            }
        }
    }

    /**
     * Shows tasks in a layout chosen by M_TASKTYPID, with an edit button that opens
     * AddLeadTasksActivity; this adapter has no delete action.
     */
    private class RecyclerViewLeadTaskAdapter extends RecyclerView.Adapter<RecyclerViewLeadTaskAdapter.MyTaskViewHolder> {
        List<LeadDetailsModel.LeadTask> leadTaskList;
        Context context;

        public RecyclerViewLeadTaskAdapter(Context context, List<LeadDetailsModel.LeadTask> leadTask) {
            this.context = context;
            this.leadTaskList = leadTask;
        }

        @Override
        public RecyclerViewLeadTaskAdapter.MyTaskViewHolder onCreateViewHolder(ViewGroup parent,
                                                                               int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lead_task_listview_row_layout, parent, false);

            return new RecyclerViewLeadTaskAdapter.MyTaskViewHolder(itemView);
        }

        /**
         * Type ids 203 and 204 share the due-date, outcome and remark layout. 205 shows the date
         * range, all-day flag and place. 206 shows visit type and notes. Each branch sets the
         * visibility of every section because holders are recycled between rows of different
         * types.
         */
        @Override
        public void onBindViewHolder(final MyTaskViewHolder holder, final int position) {
            final LeadDetailsModel.LeadTask leadTask = leadTaskList.get(position);

            holder.tvLeadTaskTitle.setText(leadTask.TITLE);

            if (leadTask.M_TASKTYPID.equals("203") || leadTask.M_TASKTYPID.equals("204")) {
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

                // Outcome ids 108 to 111 map to fixed labels; any other id leaves the outcome text
                // as it was.
                if (leadTask.M_TASKOUTCOMEID.equals("108")) {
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
            } else if (leadTask.M_TASKTYPID.equals("205")) {
                // Appointments hide the due date and show the start date, end date, all-day flag
                // and place, with the remark taken from DESCRIPTION.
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
                // ALLDAY shows Yes only for "1"; any other non-null value shows No.
                if (leadTask.ALLDAY.equals("1")) {
                    holder.tvLeadAllDay.setText("Yes");
                } else {
                    holder.tvLeadAllDay.setText("No");
                }
                holder.tvLeadWhere.setText(leadTask.WHERETOCONDUCT);
                holder.tvLeadTaskRemark.setText(leadTask.DESCRIPTION);
            } else if (leadTask.M_TASKTYPID.equals("206")) {
                //task visit
                holder.tvLeadTask.setText("Visit/Call");
                // Visit rows show only the visit type and the notes field as the remark; the
                // due-date text is set even though its layout is hidden.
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
                // TextUtils.isEmpty treats null and "" the same, so either one clears the visit
                // type label.
                if (!TextUtils.isEmpty(leadTask.M_TASKVISITTYPEDESC)) {
                    holder.tvLeadVisitType.setText("" + leadTask.M_TASKVISITTYPEDESC);
                } else {
                    holder.tvLeadVisitType.setText("");
                }
            }

            // Uses the same shared debounce as contacts. The lead id is sent again together with
            // the task and its bound position.
            holder.imageViewEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preventing multiple clicks using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(AddUpdateLeadActivity.this, AddLeadTasksActivity.class);
                    intent.putExtra("flag", "update");
                    intent.putExtra("CRMLeadId", "" + strCRMLeadId);
                    intent.putExtra("taskItem", leadTask);
                    intent.putExtra("task_position", position);
                    startActivityForResult(intent, UPDATE_TASK_CODE);
                }
            });
        }

        /**
         * Returns the task list size; the list must not be null.
         */
        @Override
        public int getItemCount() {
            if (leadTaskList.size() > 0) {
                return leadTaskList.size();
            } else {
                return 0;
            }
        }

        /**
         * Holds both the task-type sections and their text fields so onBindViewHolder can switch
         * layouts without repeated lookups.
         */
        public class MyTaskViewHolder extends RecyclerView.ViewHolder {
            TextView tvLeadTask, tvLeadTaskTitle, tvLeadVisitType, tvLeadVisitRemark, tvLeadFromDate, tvLeadToDate,
                    tvLeadAllDay, tvLeadWhere, tvLeadDueDate, tvLeadOutCome, tvLeadTaskRemark;
            ImageView imageViewEdit;
            LinearLayout layoutVisitRemark, layoutVisitType, layoutFromDate, layoutToDate, layoutAllDay, layoutWhereToConduct;
            LinearLayout layoutDueDate, layoutOutCome, layoutTaskRemark;

            public MyTaskViewHolder(View view) {
                super(view);
                layoutVisitRemark = (LinearLayout) view.findViewById(R.id.layoutVisitRemark);
                layoutVisitType = (LinearLayout) view.findViewById(R.id.layoutVisitType);
                layoutFromDate = (LinearLayout) view.findViewById(R.id.layoutFromDate);
                layoutToDate = (LinearLayout) view.findViewById(R.id.layoutToDate);
                layoutAllDay = (LinearLayout) view.findViewById(R.id.layoutAllDay);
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
                imageViewEdit = (ImageView) view.findViewById(R.id.imgViewEditTask);
            }
        }
    }

    /**
     * Product rows with edit and delete. Unlike the contact adapter, the delete confirmation
     * itself is debounced.
     */
    private class RecyclerViewLeadProductAdapter extends RecyclerView.Adapter<RecyclerViewLeadProductAdapter.MyProductViewHolder> {
        List<LeadDetailsModel.LeadProduct> leadProducts;
        Context context;

        public RecyclerViewLeadProductAdapter(Context context, List<LeadDetailsModel.LeadProduct> leadProducts) {
            this.context = context;
            this.leadProducts = leadProducts;
        }

        @Override
        public RecyclerViewLeadProductAdapter.MyProductViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                     int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lead_product_listview_row_layout, parent, false);

            return new RecyclerViewLeadProductAdapter.MyProductViewHolder(itemView);
        }

        /**
         * The item code and description are joined with " | ". An empty or null TOTALAMOUNT shows
         * 0, and the other fields use "" + value, so a null shows as "null".
         */
        @Override
        public void onBindViewHolder(final MyProductViewHolder holder, final int position) {
            final LeadDetailsModel.LeadProduct leadProduct = leadProducts.get(position);

            holder.tvProductGroup.setText("" + leadProduct.GROUPDESC);
            holder.tvProduct.setText(leadProduct.ITEMCODE + " | " + leadProduct.ITEMDESC);
            holder.tvProductDiscount.setText("" + leadProduct.DISCOUNT);
            holder.tvProductQty.setText("" + leadProduct.QTY);
            holder.tvProductRate.setText("" + leadProduct.RATE);
            if (!TextUtils.isEmpty(leadProduct.TOTALAMOUNT)) {
                holder.tvProductTotalAmount.setText("" + leadProduct.TOTALAMOUNT);
            } else {
                holder.tvProductTotalAmount.setText("0");
            }
            holder.tvProductRemark.setText("" + leadProduct.REMARK);

            // Edit passes the product and its bound position under UPDATE_PRODUCT_CODE, using the
            // shared 1000 ms guard.
            holder.imgViewEditProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preventing multiple clicks using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(AddUpdateLeadActivity.this, AddLeadProductsActivity.class);
                    intent.putExtra("flag", "Update");
                    intent.putExtra("productItem", leadProduct);
                    intent.putExtra("product_position", position);
                    startActivityForResult(intent, UPDATE_PRODUCT_CODE);
                }
            });

            holder.imgViewDeleteProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Do you want to remove this product ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                // Because mLastClickTime is shared, confirming within 1000 ms of
                                // any guarded tap skips the removal. AlertDialog still closes
                                // itself after a button listener returns.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Preventing multiple clicks using threshold of 1 second
                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                        return;
                                    }
                                    mLastClickTime = SystemClock.elapsedRealtime();
                                    // The size check stops remove from running on an empty list;
                                    // the position comes from bind time, as with contacts.
                                    if (leadProducts.size() > 0) {
                                        leadProducts.remove(position);
                                        notifyDataSetChanged();
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.setTitle("Delete Product");
                    dialog.show();
                }
            });
        }

        /**
         * Returns the product list size; the list must not be null.
         */
        @Override
        public int getItemCount() {
            if (leadProducts.size() > 0) {
                return leadProducts.size();
            } else {
                return 0;
            }
        }

        /**
         * Caches the product text fields and the edit and delete icons for each row.
         */
        public class MyProductViewHolder extends RecyclerView.ViewHolder {
            TextView tvProductGroup, tvProduct, tvProductQty, tvProductRate, tvProductDiscount, tvProductTotalAmount, tvProductRemark;
            ImageView imgViewEditProduct, imgViewDeleteProduct;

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
            }
        }
    }

    /**
     * Each branch needs RESULT_OK and a data intent with extras; a cancelled editor changes
     * nothing. Add results append to the shared list. Update results remove the item at the
     * returned position and insert the edited one there, notifying both steps.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode);
        if (requestCode == ADD_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Contact add");
            // The contact adapter is created on the first add, which is the path in add mode,
            // where setAllDetails never ran.
            LeadDetailsModel.LeadContact leadContact = (LeadDetailsModel.LeadContact) data.getExtras().get("leadContactItem");
            leadContactList.add(leadContact);
            if (recyclerViewLeadContactAdapter != null) {
                recyclerViewLeadContactAdapter.notifyDataSetChanged();
            } else {
                recyclerViewLeadContactAdapter = new RecyclerViewLeadContactAdapter(AddUpdateLeadActivity.this, leadContactList);
                recycleViewLeadContacts.setAdapter(recyclerViewLeadContactAdapter);
            }
            // scrollToPosition receives the new size, which is one past the last index.
            recycleViewLeadContacts.scrollToPosition(leadContactList.size());
        } else if (requestCode == UPDATE_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Contact update");
            // contact_position is the index sent when the editor was launched. Example: editing
            // row 2 of 4 removes index 2 and inserts the edited contact back at index 2, so the
            // order is kept.
            int position = data.getExtras().getInt("contact_position");
            leadContactList.remove(position);
            recyclerViewLeadContactAdapter.notifyItemRemoved(position);
            LeadDetailsModel.LeadContact leadContact = (LeadDetailsModel.LeadContact) data.getExtras().getSerializable("leadContactItem");
            leadContactList.add(position, leadContact);
            recyclerViewLeadContactAdapter.notifyItemInserted(position);
            recycleViewLeadContacts.scrollToPosition(position);
        } else if (requestCode == ADD_TASK_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Task add");
            // Added tasks go to the end of leadTaskList, and the adapter is created if none exists
            // yet.
            LeadDetailsModel.LeadTask leadTask = (LeadDetailsModel.LeadTask) data.getExtras().get("leadTaskItem");
            leadTaskList.add(leadTask);
            if (leadTaskAdapter != null) {
                leadTaskAdapter.notifyDataSetChanged();
            } else {
                leadTaskAdapter = new RecyclerViewLeadTaskAdapter(AddUpdateLeadActivity.this, leadTaskList);
                recycleViewLeadTasks.setAdapter(leadTaskAdapter);
            }
            recycleViewLeadTasks.scrollToPosition(leadTaskList.size());
        } else if (requestCode == UPDATE_TASK_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Task update");
            // As with contacts, the task at task_position is replaced in place, so the list keeps
            // its order and size.
            int position = data.getExtras().getInt("task_position");
            leadTaskList.remove(position);
            leadTaskAdapter.notifyItemRemoved(position);
            LeadDetailsModel.LeadTask leadTaskItem = (LeadDetailsModel.LeadTask) data.getExtras().getSerializable("leadTaskItem");
            leadTaskList.add(position, leadTaskItem);
            leadTaskAdapter.notifyItemInserted(position);
            recycleViewLeadTasks.scrollToPosition(position);
        } else if (requestCode == ADD_PRODUCT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Product add");
            // Added products are read with getSerializable and appended, and the adapter is
            // created on first use.
            LeadDetailsModel.LeadProduct leadProduct = (LeadDetailsModel.LeadProduct) data.getExtras().getSerializable("leadProductItem");
            leadProductList.add(leadProduct);
            if (leadProductAdapter != null) {
                leadProductAdapter.notifyDataSetChanged();
            } else {
                leadProductAdapter = new RecyclerViewLeadProductAdapter(AddUpdateLeadActivity.this, leadProductList);
                recycleViewLeadProducts.setAdapter(leadProductAdapter);
            }
            recycleViewLeadProducts.scrollToPosition(leadProductList.size());
        } else if (requestCode == UPDATE_PRODUCT_CODE && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: Product update");
            // Replaces the product at product_position with the edited one, using the same
            // remove-then-insert sequence.
            int position = data.getExtras().getInt("product_position");
            leadProductList.remove(position);
            leadProductAdapter.notifyItemRemoved(position);
            LeadDetailsModel.LeadProduct leadProduct = (LeadDetailsModel.LeadProduct) data.getExtras().getSerializable("leadProductItem");
            leadProductList.add(position, leadProduct);
            leadProductAdapter.notifyItemInserted(position);
            recycleViewLeadProducts.scrollToPosition(position);
        }
    }

    /**
     * Fetches assignable users with a separate anonymous RetroFitWebServiceCaller aimed at the
     * company API URL from shared preferences, then fills sp_assign_to_user. Only
     * setSuccessResponse calls it, in update mode, after the master spinners are set.
     */
    public void getAssignedUsersList() {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(AddUpdateLeadActivity.this);

        new RetroFitWebServiceCaller<AssignUserModel>(companyDetails.companyApiUrl,
                AddUpdateLeadActivity.this) {
            // Uses the user token from shared preferences, or null if no user is stored, as in the
            // master request.
            @Override
            public Call<AssignUserModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddUpdateLeadActivity.this);
                String api_token = null;
                if (userDetails != null) {
                    api_token = userDetails.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                return apiInterface.GetCRMAssignUsers(api_token, "1");
            }

            // Needs HTTP 200 and a non-null body; a null body would throw at CRMUSERLIST. The
            // crmuserList field is replaced by the server's list, so the listener's p - 1 indexing
            // follows the new adapter.
            @Override
            protected void setResponse(Call<AssignUserModel> call, Response<AssignUserModel> responseEntity) {
                Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());
                if (responseEntity.code() == 200) {
                    AssignUserModel assignUserModel = responseEntity.body();
                    if (assignUserModel.CRMUSERLIST != null) {
                        if (assignUserModel.CRMUSERLIST.crmuserList != null) {
                            crmuserList = assignUserModel.CRMUSERLIST.crmuserList;

                            Log.e(TAG, "setResponse: crmuserList size: " + crmuserList.size());
                            // The placeholder goes first, so user k appears at row k + 1.
                            List<String> listUser = new ArrayList<>();
                            listUser.add("Select Assign to user");

                            for (int i = 0; i < crmuserList.size(); i++) {
                                listUser.add(crmuserList.get(i).USERNAME);
                            }

                            final String arrayUser[] = new String[listUser.size()];
                            listUser.toArray(arrayUser);
                            // Same styling and disabled placeholder as the master dropdowns.
                            ArrayAdapter<String> userAdapter =
                                    new ArrayAdapter<String>(AddUpdateLeadActivity.this.getApplicationContext(), R.layout.spinner_item, arrayUser) {
                                        @Override
                                        public View getView(int position, View convertView, ViewGroup parent) {

                                            View v = super.getView(position, convertView, parent);
                                            ((TextView) v).setTextSize(15f);
                                            ((TextView) v).setTextColor(AddUpdateLeadActivity.this.getResources().getColorStateList(R.color.black));
                                            return v;
                                        }

                                        @Override
                                        public View getDropDownView(int position, View convertView,
                                                                    ViewGroup parent) {

                                            View mView = super.getDropDownView(position, convertView, parent);
                                            TextView mTextView = (TextView) mView;


                                            if (position == 0) {
                                                mTextView.setTextColor(Color.GRAY);
                                            } else {
                                                mTextView.setTextColor(Color.BLACK);
                                            }
                                            mTextView.setText(arrayUser[position]);

                                            return mView;
                                        }

                                        @Override
                                        public boolean isEnabled(int position) {
                                            if (position == 0) {
                                                return false;
                                            } else {
                                                return true;
                                            }
                                        }
                                    };
                            userAdapter.setDropDownViewResource(R.layout.spinner_item);
                            sp_assign_to_user.setAdapter(userAdapter);
                            // strAssignToId is set from the lead before matching. If the saved
                            // assignee is not in the list, the placeholder stays, strAssignToId
                            // keeps the saved id and strAssignUser stays empty, so a save sends
                            // that id with an empty name.
                            if (flag.equals("Update")) {
                                strAssignToId = leadDetailsModel.ASSIGNTOID;
                                for (int i = 0; i < crmuserList.size(); i++) {
                                    if (strAssignToId.equals(crmuserList.get(i).USERID)) {
                                        sp_assign_to_user.setSelection(i + 1);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Only logged. strAssignToId is then never seeded, so an update save sends an empty
            // assignee unless the list loads.
            @Override
            protected void onNetworkError(Call<AssignUserModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: assign user: " + t.getMessage());
            }

            // Timeouts are handled like network errors: logged, with the spinner left empty.
            @Override
            protected void onTimeout(Call<AssignUserModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: assign user: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {

            }
        }

                .callRetrofitWebService();
    }

    /**
     * Posts postLeadDetailsModel, built by OnClick, as a JSON body. The progress dialog appears
     * when the call is created and is dismissed in the response, network-error and timeout
     * callbacks.
     */
    public void postLeadDetails() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(AddUpdateLeadActivity.this);

        new RetroFitWebServiceCaller<LeadDetailsModel>(companyDetails.companyApiUrl,
                AddUpdateLeadActivity.this) {
            @Override
            public Call<LeadDetailsModel> callWebService(Object... params) {
                progressDialog.show();
                String api_token = "";
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddUpdateLeadActivity.this);
                if (userDetails != null) {
                    api_token = userDetails.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                // The Gson output is parsed by JSONObject and written out again. If parsing fails,
                // the JSONException is printed and the call goes ahead with a null body.
                String json = new Gson().toJson(postLeadDetailsModel);
                Log.e(TAG, "lead details json: " + json);
                RequestBody body = null;
                try {
                    body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(json).toString());
                    apiInterface = retrofit.create(ApiInterface.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The content type is also passed as the first argument, in addition to the body's
                // own media type.
                return apiInterface.postLeadDetails("application/json", api_token, body);
            }

            // Success needs both HTTP 200 and a non-null body. It finishes this screen and starts
            // MainActivity with NEW_TASK and CLEAR_TASK, which replaces the whole task stack;
            // otherwise a toast appears and the form stays open for another try.
            @Override
            protected void setResponse(Call<LeadDetailsModel> call, Response<LeadDetailsModel> responseEntity) {
                Log.e(TAG, "setResponse: url: " + call.request().url());
                progressDialog.dismiss();
                if (responseEntity.body() != null && responseEntity.code() == 200) {
                    Toast.makeText(context, "Details Saved Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                    Intent intent = new Intent(AddUpdateLeadActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "Sorry something went wrong Try again", Toast.LENGTH_SHORT).show();
                }
            }

            // Network failures close the progress dialog and show the generic retry toast, keeping
            // the form as it is.
            @Override
            protected void onNetworkError(Call<LeadDetailsModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());
                progressDialog.dismiss();
                Toast.makeText(AddUpdateLeadActivity.this, "Sorry something went wrong Try again", Toast.LENGTH_SHORT).show();
            }

            // Timeouts get the same handling as network failures.
            @Override
            protected void onTimeout(Call<LeadDetailsModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
                progressDialog.dismiss();
                Toast.makeText(AddUpdateLeadActivity.this, "Sorry something went wrong Try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void atDeviceOffline() {

            }
        }
                .callRetrofitWebService();
    }
}
