/*
 * Edits one lead contact on a form and hands the result back to the screen that started it,
 * through an activity result instead of saving it. onCreate reads the "flag" extra: for "update"
 * it fills the form from the passed "contactItem", and otherwise it starts a blank contact. The
 * contact-type list is bound from master data held in DataBaseHelper, and a successful CRM masters
 * web call also stores rows there and rebinds the list. The save and cancel paths both end in the
 * overridden finish(), which chooses RESULT_OK or RESULT_CANCELED from the isCancel flag. onResume
 * also checks the session token's expiry each time the screen returns.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen typed to CRMMastersModel so that the RetroAppActivity callbacks below receive the CRM
 * masters response.
 */
public class AddLeadContactActivity extends RetroAppActivity<CRMMastersModel> {

    //region Initialization
    private static final String TAG = "AddLeadContactActivity";

    @BindView(R.id.etContactName)
    EditText etContactName;
    @BindView(R.id.etContactMobNo1)
    EditText etContactMobNo1;
    @BindView(R.id.imageView_etContactMobNo1)
    ImageView imageView_etContactMobNo1;
    @BindView(R.id.imageView_etContactMobNo2)
    ImageView imageView_etContactMobNo2;
    @BindView(R.id.etContactMobNo2)
    EditText etContactMobNo2;
    @BindView(R.id.etContactEmailId)
    EditText etContactEmailId;
    @BindView(R.id.etContactPhnNo)
    EditText etContactPhnNo;
    @BindView(R.id.etContactFax)
    EditText etContactFax;
    @BindView(R.id.etContactWebsite)
    EditText etContactWebsite;
    @BindView(R.id.etContactAddress)
    EditText etContactAddress;
    @BindView(R.id.spContactContentType)
    SearchableSpinner spContactContentType;
    @BindView(R.id.checkboxDND)
    CheckBox checkBoxDND;
    @BindView(R.id.checkboxDecisionMaker)
    CheckBox checkBoxDecisionMaker;
    @BindView(R.id.btnSaveContact)
    Button buttonSave;
    @BindView(R.id.btnCancelContact)
    Button buttonCancel;

    /**
     * Description of the chosen contact type; the save check tests only this field, so it must be
     * filled before a save can pass.
     */
    private String strContactType = "";
    /**
     * Master id of the chosen type. In update mode it is preset from the passed contact so
     * bindMasterData can find the matching description.
     */
    private String strContactTypeId = "";
    private String isDND = "0";
    private String isDecisionMaker = "0";
    /**
     * Contact returned by finish(). onClick replaces it with a new object on every save press,
     * before validation runs.
     */
    private LeadDetailsModelOffline.LeadContact leadContact;
    /**
     * Outer instance needed to create the inner LeadContact class with the new operator.
     */
    private LeadDetailsModelOffline leadDetailsModel = new LeadDetailsModelOffline();
    private List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterDataList = new ArrayList<>();
    /**
     * ContactID of the contact being updated, copied into the saved contact; stays "" for a new
     * contact.
     */
    private String contactId = "";
    /**
     * Decides the result in finish(): true gives RESULT_CANCELED, false gives RESULT_OK with
     * leadContact. Any finish() that leaves it false, including session expiry, returns
     * RESULT_OK.
     */
    private boolean isCancel = false;
    private DataBaseHelper dataBaseHelper;
    /**
     * Either "update" or any other value, which means add; read without a null check both in
     * onCreate and in finish().
     */
    private String flag;
    /**
     * List index of the contact being updated, returned so the caller can replace that entry;
     * default 0.
     */
    private int position;
    /**
     * Request code passed when the CALL_PHONE permission is requested from the dial icons.
     */
    private int CALL_PHONE_REQUEST_CODE = 1;
    //endregion

    private long mLastClickTime = 0;
    //region lifecycle methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lead_contact);
        // Must run after setContentView and before any @BindView field is used, or those fields
        // are still null.
        ButterKnife.bind(this);
        //region Toolbar
        android.support.v7.app.ActionBar bar = getSupportActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.velsania_action_bar)));
        bar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface font = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        android.support.v7.app.ActionBar.LayoutParams params = new android.support.v7.app.ActionBar.LayoutParams(
                android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        TextView mTitleTextView = (TextView) viewActionBar
                .findViewById(R.id.actionbar_textview);
        mTitleTextView.setTypeface(font, Typeface.NORMAL);
        mTitleTextView.setText("Add Contact");
        bar.setCustomView(viewActionBar, params);
        bar.setDisplayShowCustomEnabled(true);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayHomeAsUpEnabled(false);
        ImageButton homeButton = (ImageButton) viewActionBar.findViewById(R.id.homeimg);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Marks the result as cancelled before finish(), so the caller receives no
                // contact, and then opens MainActivity.
                isCancel = true;
                finish();
                Intent intent = new Intent(AddLeadContactActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // region BACK
        ImageButton backButton = (ImageButton) viewActionBar.findViewById(R.id.action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the custom back icon through onBackPressed, so it also returns
                // RESULT_CANCELED.
                onBackPressed();
            }
        });
        //endregion BACK

        Toolbar parent = (Toolbar) bar.getCustomView().getParent();
        // Clears the toolbar's start and end insets so the custom title view spans the full bar
        // width.
        parent.setContentInsetsAbsolute(0, 0);
        dataBaseHelper = new DataBaseHelper(this);
        Bundle bundle = getIntent().getExtras();
        flag = bundle.getString("flag");
        // The extras bundle and "flag" are required; both are dereferenced with no null check.
        if (flag.equals("update")) {
            position = bundle.getInt("contact_position", 0);
            leadContact = (LeadDetailsModelOffline.LeadContact) bundle.getSerializable("contactItem");
            // Set before bindMasterData runs below, so the binding loop can turn the stored type
            // id back into a description and a spinner hint.
            strContactTypeId = leadContact.M_CONTACTTYPEID;
            Log.e(TAG, "onCreate update: contact type: " + strContactTypeId);
            mTitleTextView.setText("Update Contact");
            setData(leadContact);
        } else {
            // Add mode: a blank contact, so that finish() always has an object to return.
            leadContact = leadDetailsModel.new LeadContact();
        }

        // The type list is filled only when the database already holds master rows; otherwise it
        // stays empty until setSuccessResponse stores rows.
        if (dataBaseHelper.getMasterDataCount() > 0) {
            Log.e(TAG, "onCreate: master data from db");
            bindMasterData();
        }

        imageView_etContactMobNo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares mLastClickTime with the other dial icon and with onClick, so any tap
                // within 1000 ms of the last accepted tap on one of these is ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Without the permission, this tap only asks for it; the dialer opens on a later
                // tap once it has been granted.
                if (ContextCompat.checkSelfPermission(AddLeadContactActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddLeadContactActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
                } else {
                    if (!TextUtils.isEmpty(etContactMobNo1.getText().toString())) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent call = new Intent(Intent.ACTION_DIAL);
                        call.setData(Uri.parse("tel:" + etContactMobNo1.getText().toString()));
                        startActivity(call);
                    } else {
                        Toast.makeText(AddLeadContactActivity.this, "Mobile number not available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same flow as the first icon, but for the second mobile number.
        imageView_etContactMobNo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (ContextCompat.checkSelfPermission(AddLeadContactActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddLeadContactActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
                } else {
                    if (!TextUtils.isEmpty(etContactMobNo2.getText().toString())) {
                        Intent call = new Intent(Intent.ACTION_DIAL);
                        call.setData(Uri.parse("tel:" + etContactMobNo2.getText().toString()));
                        startActivity(call);
                    } else {
                        Toast.makeText(AddLeadContactActivity.this, "Mobile number not available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // AUTO_TIME equal to 0 means automatic time is off; the user is alerted and the token
            // check is skipped, since the device clock may not be correct.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing())
                    CommonUtils.showDateSettingsAlert(getApplicationContext());

            } else {
                // Both times go through this format, so the comparison is at whole seconds and an
                // expiry equal to the current second does not count as expired.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDateTime = dateFormat.format(new Date());
                Log.e(TAG, "onResume: current date: " + currentDateTime);
                String time = CommonUtils.getTokenExpireTime(getApplicationContext());
                // Turns an ISO-style value such as yyyy-MM-ddTHH:mm:ss into the yyyy-MM-dd
                // HH:mm:ss layout the format expects.
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);

                try {
                    // A negative compareTo means the expiry lies before now. The local database is
                    // then cleared, the user is logged out and the screen closes.
                    if ((dateFormat.parse(time).compareTo(dateFormat.parse(currentDateTime))) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(getApplicationContext());
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        new SessionManager(AddLeadContactActivity.this).logoutUser();
                        Toast.makeText(AddLeadContactActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Log.e(TAG, "token not expired");
                    }
                } catch (ParseException e) {
                    // An expiry string that cannot be parsed is only logged; the user stays signed
                    // in.
                    e.printStackTrace();
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press cancels: isCancel makes finish() return RESULT_CANCELED with no
        // contact.
        isCancel = true;
        finish();
    }

    //endregion

    //region Private Methods
    private void bindMasterData() {
        // Only rows of the "Contact type" master are offered in the spinner.
        crmMasterDataList = dataBaseHelper.getMasterData("Contact type");
        Log.e(TAG, "setSuccessResponse: contact master list size: " + crmMasterDataList.size());

        ArrayAdapter<CRMMastersModel.CRMMaster.CRMMasterData> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, crmMasterDataList);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spContactContentType.init(dataAdapter);
        spContactContentType.setTitle("Select");
        spContactContentType.setHint("Select");
        spContactContentType.setHintTextColor(getResources().getColor(R.color.black));

        // In update mode, finds the row whose MASTERID equals the stored id and restores its
        // description and hint. If no row matches, strContactType stays "" and save is refused
        // until a type is picked.
        if (!TextUtils.isEmpty(strContactTypeId)) {
            for (int i = 0; i < crmMasterDataList.size(); i++) {
                if (strContactTypeId.equals(crmMasterDataList.get(i).MASTERID)) {
                    strContactType = crmMasterDataList.get(i).DESCRIPTION;
                    spContactContentType.setHint(crmMasterDataList.get(i).DESCRIPTION);
                    spContactContentType.setHintTextColor(getResources().getColor(R.color.black));
                    break;
                }
            }
        }

        // A pick overwrites both the type id and the description, and the save check reads these.
        spContactContentType.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable serializable, int position) {
                CRMMastersModel.CRMMaster.CRMMasterData crmMasterData = ((CRMMastersModel.CRMMaster.CRMMasterData) serializable);
                strContactTypeId = crmMasterData.MASTERID;
                strContactType = crmMasterData.DESCRIPTION;
                spContactContentType.setHint(crmMasterData.DESCRIPTION);
                spContactContentType.setHintTextColor(getResources().getColor(R.color.black));
            }
        });
    }

    /**
     * Fills only name, both mobiles, email and address. The type is restored separately through
     * strContactTypeId, and contactId is kept for the save.
     */
    private void setData(LeadDetailsModelOffline.LeadContact leadContact) {
        etContactName.setText(leadContact.ContactName);
        etContactMobNo1.setText(leadContact.MobileNo1);
        etContactMobNo2.setText(leadContact.MobileNo2);
        etContactEmailId.setText(leadContact.EmailId);
        etContactAddress.setText(leadContact.Address);
        contactId = leadContact.ContactID;
    }
    //endregion

    //region use Button Click
    public void onClick(View view) {
        // Debounce of 1000 ms that applies to both buttons, shared with the dial icons.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {

            case R.id.btnSaveContact:
                // A fresh object on every press, so no field from an earlier attempt or from the
                // passed contact carries over unless it is set again below.
                leadContact = leadDetailsModel.new LeadContact();
                boolean isLeadName = !TextUtils.isEmpty(etContactName.getText().toString());
                // Mobile 1 must be exactly 10 characters: "98765" has length 5 and gets the "Enter
                // Valid Mobile 1 Number" toast.
                boolean isMobileNo = !TextUtils.isEmpty(etContactMobNo1.getText().toString()) && (etContactMobNo1.getText().length() == 10);
                boolean isContactType = !TextUtils.isEmpty(strContactType);
                // Email is optional. It is format-checked only when it is non-empty; an empty
                // email takes the else branch further down and saves.
                boolean isEmail = !TextUtils.isEmpty(etContactEmailId.getText().toString());

                // region if else condition
                if (isLeadName) {
                    if (isMobileNo) {
                        if (isContactType) {
                            if (isEmail) {
                                // A non-empty email that fails CommonUtils.isValidEmail blocks the
                                // save and keeps the screen open.
                                if (CommonUtils.isValidEmail(etContactEmailId.getText().toString())) {
                                    Log.e(TAG, "onClick: save button");
                                    leadContact.ContactName = this.etContactName.getText().toString();
                                    leadContact.MobileNo1 = "" + this.etContactMobNo1.getText().toString();
                                    leadContact.MobileNo2 = "" + this.etContactMobNo2.getText().toString();
                                    leadContact.EmailId = "" + this.etContactEmailId.getText().toString();
                                    leadContact.Address = "" + this.etContactAddress.getText().toString();
                                    leadContact.ContactType = strContactType;
                                    leadContact.M_CONTACTTYPEID = strContactTypeId;
                                    // Update keeps the original ContactID; add sends "".
                                    leadContact.ContactID = "" + contactId;
                                    // IsEdited "1" marks an updated contact and "0" a new one.
                                    if (flag.equals("update")) {
                                        leadContact.IsEdited = "1";
                                    } else {
                                        leadContact.IsEdited = "0";
                                    }
                                    Log.e(TAG, "onClick: contact json: " + new Gson().toJson(leadContact));
                                    isCancel = false;
                                    Toast.makeText(this, "Contact Saved Successfully", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(this, "Please enter valid email id", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Empty email path: the same fields are copied as in the
                                // valid-email branch, and EmailId becomes "".
                                Log.e(TAG, "onClick: save button");
                                leadContact.ContactName = this.etContactName.getText().toString();
                                leadContact.MobileNo1 = "" + this.etContactMobNo1.getText().toString();
                                leadContact.MobileNo2 = "" + this.etContactMobNo2.getText().toString();
                                leadContact.EmailId = "" + this.etContactEmailId.getText().toString();
                                leadContact.Address = "" + this.etContactAddress.getText().toString();
                                leadContact.ContactID = "" + contactId;
                                leadContact.ContactType = strContactType;
                                Log.e(TAG, "onClick: contact type: " + leadContact.ContactType);
                                leadContact.M_CONTACTTYPEID = strContactTypeId;
                                if (flag.equals("update")) {
                                    leadContact.IsEdited = "1";
                                } else {
                                    leadContact.IsEdited = "0";
                                }
                                Log.e(TAG, "onClick: contact json: " + new Gson().toJson(leadContact));
                                isCancel = false;
                                Toast.makeText(this, "Contact Saved Successfully", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            // Checks run in order (name, mobile 1, type, email), so only the first
                            // failing rule is reported.
                            Toast.makeText(this, "Contact Type is Mandatory", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(this, "Enter Valid Mobile 1 Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Organization Name is Mandatory", Toast.LENGTH_SHORT).show();
                }

                // endregion  If Else Condition
                break;

            // Cancel button: finish with RESULT_CANCELED and no contact.
            case R.id.btnCancelContact:
                isCancel = true;
                finish();
                break;
        }
    }

    //endregion

    @Override
    public Call callWebService(Object... args) {
        //region Get token from shared preference
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        // Stays null when no user details are stored, and the request is then sent with a null
        // token.
        String token = null;
        if (userDetails != null) {
            token = userDetails.userToken;
        }
        //endregion

        ApiInterface apiService = retrofit.create(ApiInterface.class);

        //region call web service
        return apiService.GetCRMMastersDetails(token,"0");

        //endregion
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {
        // Failures are only logged; the spinner keeps whatever the database already held.
        Log.e(TAG, "setErrorResponse: " + errorResponse.message);
    }

    @Override
    public void setSuccessResponse(Call<CRMMastersModel> call, Response<CRMMastersModel> response, CRMMastersModel crmMastersModel) {
        Log.e(TAG, "setSuccessResponse: url: " + call.request().url());
        // Rows are used only for HTTP 200 with a body and a non-null master list; any other
        // response changes nothing.
        if (response.code() == 200) {
            CRMMastersModel result = response.body();
            if (result != null) {
                crmMasterDataList = new ArrayList<>();
                if (result.crmMaster != null && result.crmMaster.crmMasterDataList != null) {
                    // The rows are stored first and bindMasterData then reads them back from the
                    // database, so the spinner shows the stored "Contact type" rows rather than
                    // the raw response.
                    dataBaseHelper.addCRMMastersData(result.crmMaster.crmMasterDataList);
                    bindMasterData();
                }
            }
        }
    }

    //region activity finish method


    @Override
    public void finish() {
        Log.e(TAG, "finish: ");
        Intent resultIntent = new Intent();
        // Cancel returns an empty intent. Otherwise the intent carries the contact under
        // "leadContactItem", plus "contact_position" in update mode.
        if (isCancel) {
            setResult(Activity.RESULT_CANCELED, resultIntent);
        } else {
            resultIntent.putExtra("leadContactItem", leadContact);
            if (flag.equals("update")) {
                resultIntent.putExtra("contact_position", position);
            }
            setResult(Activity.RESULT_OK, resultIntent);
        }
        // Called last, so the result set above is delivered to the caller.
        super.finish();
    }
    //endregion
}
