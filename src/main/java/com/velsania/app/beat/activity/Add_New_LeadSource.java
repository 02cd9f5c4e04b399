/*
 * Collects a new lead source's name, address, contact details and source type on a form, and hands
 * the entered values back to the calling screen as an activity result once the user confirms.
 * onCreate sets up the action bar and, when the local database already holds customer types, fills
 * the searchable type spinner from them. Picking a type stores its id and description in fields
 * that the save path reads. onResume logs the user out and closes the screen when the stored token
 * expiry is earlier than now. Two helpers build Retrofit callers against the company API URL: one
 * posts a lead source model as JSON, the other fetches customer types and rebinds the spinner.
 */
package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.CustomerTypeModel;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.SaveNewLeadSourceModel;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class Add_New_LeadSource extends RetroAppActivity<CRMMastersModel>{

    private static final String TAG = "Add_New_LeadSource";

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are null before that
     * call and again after the binding is unbound.
     */
    @BindView(R.id.etSourceName)
    EditText etName;

    @BindView(R.id.etSourceAddress1)
    EditText etAddress1;

    @BindView(R.id.etSourceAddress2)
    EditText etAddress2;

    @BindView(R.id.etSourceCity)
    EditText etCity;

    @BindView(R.id.etSourceState)
    EditText etState;

    @BindView(R.id.etSourceDistrict)
    EditText etDistrict;

    @BindView(R.id.etSourceVillageMarketCity)
    EditText etVillageMarketCity;

    @BindView(R.id.btnSaveSource)
    Button btnSave;

    @BindView(R.id.btnCancelSource)
    Button btnCancel;

    @BindView(R.id.spSourceType)
    SearchableSpinner spSourceType;

    @BindView(R.id.etSourcePinCode)
    EditText etPinCode;

    @BindView(R.id.etSourceFName)
    EditText etSourceFName;

    @BindView(R.id.etSourceLName)
    EditText etSourceLName;

    @BindView(R.id.etSourceMobileNo)
    EditText etSourceMobileNo;

    /**
     * Customer types backing the spinner. It starts empty and is replaced as a whole, either from
     * the database or from the server response.
     */
    List<CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails> typeList = new ArrayList<>();
    /**
     * Id of the chosen source type. An empty string means no type has been picked yet, and that
     * blocks saving.
     */
    private String strTypeId = "";
    /**
     * Description of the chosen type, returned to the caller under the strType extra.
     */
    private String strType = "";

    /**
     * Sent back under the strSLId extra exactly as held here when the user confirms.
     */
    private String strSLId = "";

    /**
     * Elapsed-realtime stamp of the last accepted tap. The Save/Cancel handler and the confirm
     * dialog's Yes button share it, so both obey the same one-second window.
     */
    private long mLastClickTime = 0;

    /**
     * Created in onCreate and read by bindDropDownView, so it must be set before that call.
     */
    private DataBaseHelper dataBaseHelper;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // An AUTO_TIME value of 0 means the clock is set by hand. In that case the date
            // settings alert is shown and the expiry check is skipped. If the setting is missing,
            // SettingNotFoundException is only logged.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                CommonUtils.showDateSettingsAlert(getApplicationContext());
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDate = format.format(new Date());
                Log.e("Add_New_LeadSource", "onResume: current date: " + currentDate);

                // The stored expiry separates date and time with a T. Replacing it with a space
                // lets the same yyyy-MM-dd HH:mm:ss pattern parse it alongside the current time.
                String time = CommonUtils.getTokenExpireTime(getApplicationContext());
                time = time.replace("T", " ");
                Log.e("Add_New_LeadSource", "onResume: time: " + time);

                Date cDate;
                Date myDate;
                try {
                    myDate = format.parse(time);
                    // The current time is formatted and parsed again, so both values are compared
                    // at whole-second precision. If the expiry string does not match the pattern,
                    // the ParseException is logged and the user stays signed in.
                    cDate = format.parse(currentDate);

                    // token expired: clear local data and log out
                    if (myDate.compareTo(cDate) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        // The local database is reset and its helper closed before the session is
                        // ended, then a toast explains the logout and the screen closes.
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(getApplicationContext());
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager sessionManager = new SessionManager(this);
                        sessionManager.logoutUser();
                        Toast.makeText(Add_New_LeadSource.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Log.e("Add_New_LeadSource", "token not expired");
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up in this
        // layout.
        setContentView(R.layout.activity_add_new_leadsource);
        ButterKnife.bind(this);

        // The action bar is used without a null check, so the activity theme must provide one.
        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.velsania_action_bar));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface myCustomfont = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");

        // A custom title view replaces the default title. It carries the label in the asset font
        // plus the home and back buttons.
        View view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView tv = (TextView) view.findViewById(R.id.actionbar_textview);
        tv.setTypeface(myCustomfont, Typeface.NORMAL);
        tv.setText("Add New Lead Source");
        actionBar.setCustomView(view, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        ImageButton imgHome = (ImageButton) view.findViewById(R.id.homeimg);
        imgHome.setVisibility(View.VISIBLE);

        // Home closes this screen and starts MainActivity instead of returning a result to the
        // caller.
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Add_New_LeadSource.this.finish();
                Intent i = new Intent(Add_New_LeadSource.this, MainActivity.class);
                Add_New_LeadSource.this.startActivity(i);
            }
        });

        ImageButton btnBack = view.findViewById(R.id.action_back);
        // Back goes through onBackPressed, the same path as the Cancel button, so the caller gets
        // no OK result.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Add_New_LeadSource.this.onBackPressed();
            }
        });


        // Zeroing the toolbar's content insets lets the custom view span the full width without
        // the default start gap.
        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);

        dataBaseHelper = new DataBaseHelper(this);
        // The spinner is filled here only when cached customer types exist. Otherwise strTypeId
        // stays empty unless getCustomerTypeList later binds the spinner.
        if (dataBaseHelper.getCustomerTypeDataCount() > 0) {
            Log.e(TAG, "onCreate: customer type from db");
            bindDropDownView();
        }

    }

    /**
     * Loads customer types from the database into an ArrayAdapter, which shows each item through
     * its toString. It then hands the adapter to the searchable spinner and installs the listener
     * that records the selection.
     */
    private void bindDropDownView() {
        typeList = dataBaseHelper.getCustomerTypeList();

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, typeList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSourceType.init(arrayAdapter);
        spSourceType.setTitle("Select");
        spSourceType.setHint("Select");
        spSourceType.setHintTextColor(getResources().getColor(R.color.black));

        spSourceType.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable selectedItem, int id) {
                // The spinner returns the list element itself, so the cast matches the adapter's
                // element type. Setting strTypeId here is what satisfies the Save check.
                CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails details = (CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails) selectedItem;
                strTypeId = details.CtypeId;
                Log.e(TAG, "onItemSelected: strAssignToUser: " + details.CTypeDesc);
                strType = details.CTypeDesc;
                spSourceType.setHint(details.CTypeDesc);
                spSourceType.setHintTextColor(getResources().getColor(R.color.black));
            }
        });
    }

    /**
     * Shared click handler for the Save and Cancel buttons, wired by the generated binding. Save
     * needs a non-empty name and a chosen type, then asks for confirmation before returning the
     * values. Cancel leaves the same way as back.
     */
    public void onButtonClick(View v) {

        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        // Only accepted taps move the stamp. Example: a tap accepted at 5000 ms stores 5000; a tap
        // at 5600 gives 600, which is under 1000, and is dropped; a tap at 6100 passes.
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {

            case R.id.btnSaveSource:
                if (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(strTypeId)) {
                    // The ledger model gathers every form field plus the chosen type id, in the
                    // shape that postSourceDetails serialises to JSON.
                    SaveNewLeadSourceModel sourceModel = new SaveNewLeadSourceModel();
                    sourceModel.sledger_root = sourceModel.new SLEDGER_ROOT();
                    sourceModel.sledger_root.FNAME = etSourceFName.getText().toString();
                    sourceModel.sledger_root.LNAME = etSourceLName.getText().toString();
                    sourceModel.sledger_root.NAME = etName.getText().toString();
                    sourceModel.sledger_root.MobileNo = etSourceMobileNo.getText().toString();
                    sourceModel.sledger_root.Address1 = etAddress1.getText().toString();
                    sourceModel.sledger_root.Address2 = etAddress2.getText().toString();
                    sourceModel.sledger_root.Pincode = etPinCode.getText().toString();
                    sourceModel.sledger_root.State = etState.getText().toString();
                    sourceModel.sledger_root.District = etDistrict.getText().toString();
                    sourceModel.sledger_root.MarketCity = etVillageMarketCity.getText().toString();
                    sourceModel.sledger_root.City = etCity.getText().toString();
                    sourceModel.sledger_root.TypeId = strTypeId;

                    // These values are captured as finals for the dialog callback. The pin code
                    // and second address line are instead read from the views when Yes is pressed.
                    final String strName = etName.getText().toString();
                    final String strAddress = etAddress1.getText().toString();
                    final String strMobile = etSourceMobileNo.getText().toString();
                    final String strCity = etCity.getText().toString();

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Do you want to add this lead source?").setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // The Save tap has just set mLastClickTime, so pressing Yes
                                    // within a second of it is ignored. Because the dialog is not
                                    // cancelable, it stays open until a later press.
                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                        return;
                                    }
                                    mLastClickTime = SystemClock.elapsedRealtime();
                                    dialog.dismiss();

                                    // The caller reads these extras by key after RESULT_OK, so
                                    // each key name must match what that screen expects.
                                    Intent intent = new Intent();
                                    intent.putExtra("strSLId", strSLId);
                                    intent.putExtra("strName", strName);
                                    intent.putExtra("strAddress", strAddress);
                                    intent.putExtra("strMobile", strMobile);
                                    intent.putExtra("strType", strType);
                                    intent.putExtra("strTypeId", strTypeId);
                                    intent.putExtra("strCity", strCity);
                                    intent.putExtra("strPincode", etPinCode.getText().toString());
                                    intent.putExtra("strAddress2", etAddress2.getText().toString());
                                    setResult(RESULT_OK, intent);
                                    finish();

                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();

                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.setTitle("Add Lead Source");
                    alert.show();
                } else {
                    // Only the first missing input is reported, name before type. When both are
                    // missing, just the name message shows.
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        Toast.makeText(Add_New_LeadSource.this, "Please enter Lead Source Name", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(strTypeId)) {
                        Toast.makeText(Add_New_LeadSource.this, "Please select source type", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.btnCancelSource:
                onBackPressed();
                break;
        }
    }

    /**
     * Posts the given model to the company API. callWebService shows the progress dialog and
     * builds the request, and the response, network-error and timeout handlers each dismiss it.
     * The screen finishes only on status 200 with a parsed body.
     */
    public void postSourceDetails(final SaveNewLeadSourceModel leadSourceModel) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(this);
        RetroFitWebServiceCaller<SaveNewLeadSourceModel> postLeadSourceCaller = new RetroFitWebServiceCaller<SaveNewLeadSourceModel>(company.companyApiUrl, this) {

            @Override
            public Call<SaveNewLeadSourceModel> callWebService(Object... params) {

                progressDialog.show();
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(Add_New_LeadSource.this);
                // Without stored user details, the token is sent as an empty string.
                String token = "";
                if (userDetails != null)
                    token = userDetails.userToken;

                ApiInterface serviceHandler = retrofit.create(ApiInterface.class);

                Gson jsonHandler = new Gson();

                // The Gson output is parsed by JSONObject and written out again. If that parse
                // fails, the exception is logged and body stays null when it is passed to the
                // call.
                String json = jsonHandler.toJson(leadSourceModel);

                Log.e(TAG, "source details json: " + json);

                RequestBody body = null;
                try {
                    body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(json).toString());
                    serviceHandler = retrofit.create(ApiInterface.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return serviceHandler.PostNewLeadDetails("application/json", token, body);
            }


            @Override
            protected void setResponse(Call<SaveNewLeadSourceModel> call, Response<SaveNewLeadSourceModel> response) {
                Log.e(TAG, "setResponse: url: " + call.request().url());
                progressDialog.dismiss();
                // Both a 200 status and a non-null body are required. Any other outcome shows the
                // retry message and keeps the form open for another attempt.
                if (response.body() != null && response.code() == 200) {
                    Toast.makeText(context, "Details Saved Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(context, "Sorry something went wrong Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onNetworkError(Call<SaveNewLeadSourceModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());
                progressDialog.dismiss();
                Toast.makeText(context, "Sorry something went wrong Try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void atDeviceOffline() {
            }

            @Override
            protected void onTimeout(Call<SaveNewLeadSourceModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
                progressDialog.dismiss();
                Toast.makeText(context, "Sorry something went wrong Try again", Toast.LENGTH_SHORT).show();
            }
        };
        postLeadSourceCaller.callRetrofitWebService();
    }

    /**
     * Fetches customer types from the server. When the root and its list are present, it replaces
     * typeList and rebinds the spinner the same way bindDropDownView does. Network errors and
     * timeouts are only logged, leaving the spinner as it was.
     */
    public void getCustomerTypeList() {

        CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(Add_New_LeadSource.this);
        RetroFitWebServiceCaller<CustomerTypeModel> callCustomerTypeView = new RetroFitWebServiceCaller<CustomerTypeModel>(company.companyApiUrl, Add_New_LeadSource.this) {

            @Override
            public Call<CustomerTypeModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(Add_New_LeadSource.this);
                // Here a missing user leaves the token null, unlike the empty string used when
                // posting.
                String token = null;
                if (userDetails != null)
                    token = userDetails.userToken;
                ApiInterface serviceHandler = retrofit.create(ApiInterface.class);
                return serviceHandler.GetCustomerTypeList(token, "1");
            }

            @Override
            protected void setResponse(Call<CustomerTypeModel> call, Response<CustomerTypeModel> response) {
                Log.e(TAG, "Customer type setSuccessResponse: url: " + call.request().url());

                // Only status 200 is handled; any other code leaves the spinner and typeList
                // untouched.
                if (response.code() == 200) {
                    CustomerTypeModel customerTypeModel = response.body();
                    if (customerTypeModel.customerTypeRoot != null && customerTypeModel.customerTypeRoot.list != null) {

                        // The list from the response becomes the adapter's data, replacing
                        // anything loaded from the database.
                        typeList = customerTypeModel.customerTypeRoot.list;

                        ArrayAdapter arrayAdapter = new ArrayAdapter(Add_New_LeadSource.this, android.R.layout.simple_list_item_1, typeList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spSourceType.init(arrayAdapter);
                        spSourceType.setTitle("Select");
                        spSourceType.setHint("Select");
                        spSourceType.setHintTextColor(getResources().getColor(R.color.black));

                        spSourceType.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(View view, Serializable selectedItem, int id) {
                                CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails details = (CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails) selectedItem;
                                strTypeId = details.CtypeId;
                                Log.e(TAG, "onItemSelected: strAssignToUser: " + details.CTypeDesc);
                                strType = details.CTypeDesc;
                                spSourceType.setHint(details.CTypeDesc);
                                spSourceType.setHintTextColor(getResources().getColor(R.color.black));
                            }
                        });
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<CustomerTypeModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: Lead source: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<CustomerTypeModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: Lead source: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {
            }
        };
        callCustomerTypeView.callRetrofitWebService();
    }

    /**
     * This screen does not use RetroAppActivity's request hooks: callWebService returns null and
     * both handlers below are empty. Requests here go through the RetroFitWebServiceCaller
     * instances above.
     */
    @Override
    public Call<CRMMastersModel> callWebService(Object... params) {
        return null;
    }

    @Override
    protected void setErrorResponse(ErrorResponse ErrorResponse, Call<CRMMastersModel> call, Response<CRMMastersModel> response) {

    }

    @Override
    public void setSuccessResponse(Call<CRMMastersModel> call, Response<CRMMastersModel> response, CRMMastersModel data) {

    }
}
