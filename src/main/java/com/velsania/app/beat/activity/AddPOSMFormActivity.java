/*
 * Shows a form for recording a POSM or Sample entry against a retailer, whose name and address
 * arrive as intent extras or are restored from the "Retailer_Data" preferences. Picking a type in
 * a dialog switches which inputs are shown. For a Sample, the product is chosen in
 * WarRoomProductCatalogActivity and returned through onActivityResult. Submitting checks the
 * required fields and hands the values back to the calling screen as an activity result. postData
 * can instead build a JSON body from the form through createRequest and post it. All click
 * handlers share one timestamp, so a tap is ignored within one second of the last accepted tap.
 */
package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.POSMModel;
import com.velsania.app.beat.models.POSMPostDataModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddPOSMFormActivity extends AppCompatActivity {
    private static final String TAG = AddPOSMFormActivity.class.getSimpleName();
    ActionBar actionBar;
    TextView txtActionBarTitle;
    ArrayList<POSMModel.POSMFormList> posmFormList;
    SharedPreferences sharedPreferences;
    /**
     * Stays null until a type is picked in selectType; the submit handler uses null to mean no
     * type was chosen.
     */
    String type = null;
    /**
     * Set to 1 for POSM and 2 for Sample in selectType; it remains 0 until a type is picked.
     */
    int typeId;
    /**
     * Filled from the catalog result's "itemId" and reset to "" when POSM is picked, so a POSM
     * entry never carries a stale product.
     */
    String productId = "";
    @BindView(R.id.editText_type)
    EditText editText_type;
    @BindView(R.id.editText_description)
    EditText editText_description;
    @BindView(R.id.linearLayout_description)
    LinearLayout linearLayout_description;
    @BindView(R.id.editText_product)
    EditText editText_product;
    @BindView(R.id.linearLayout_product)
    LinearLayout linearLayout_product;
    @BindView(R.id.editText_quantity)
    EditText editText_quantity;
    @BindView(R.id.linearLayout_quantity)
    LinearLayout linearLayout_quantity;
    @BindView(R.id.btn_submit_posm_form)
    Button btn_submit_posm_form;
    @BindView(R.id.textView_retailer_name)
    TextView textView_retailer_name;
    @BindView(R.id.textView_retailer_address)
    TextView textView_retailer_address;
    POSMModel posmModel = new POSMModel();
    /**
     * Shared by every debounced click handler, so a tap on one control also blocks taps on the
     * others for the next second.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_posm);

        ButterKnife.bind(this);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);

            final View customNav = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            txtActionBarTitle = (TextView) customNav.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("POSM/SAMPLE");
            actionBar.setCustomView(customNav, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton homeIcon = (ImageButton) customNav.findViewById(R.id.homeimg);
            homeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Debounce: after a tap accepted at 5000 ms, a tap at 5600 ms is dropped (600
                    // < 1000), and a tap at 6000 ms passes because 1000 is not less than 1000.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    finish();
                    Intent intent = new Intent(AddPOSMFormActivity.this, MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the current task, so MainActivity
                    // starts as its new root instead of landing on top of older screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

            ImageButton backIcon = (ImageButton) customNav.findViewById(R.id.action_back);
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            // Zero insets let the custom title view span the whole bar width instead of starting
            // after the toolbar's default left inset.
            parent.setContentInsetsAbsolute(0, 0);
        }
        posmFormList = new ArrayList<>();
        // Initial layout matches the POSM layout, with only the description visible, even though
        // no type has been picked yet.
        linearLayout_description.setVisibility(View.VISIBLE);
        linearLayout_product.setVisibility(View.GONE);
        linearLayout_quantity.setVisibility(View.GONE);

        sharedPreferences = getSharedPreferences("Retailer_Data", MODE_PRIVATE);
        // With extras, the retailer is shown and saved, including retailer_id, which createRequest
        // reads later. Without extras, the last saved retailer is shown, and an empty string
        // appears if none was ever saved.
        if ((getIntent().getExtras() != null)) {
            textView_retailer_name.setText(getIntent().getExtras().getString("textView_retailer_name"));
            textView_retailer_address.setText(getIntent().getExtras().getString("textView_retailer_address"));

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("textView_retailer_name", getIntent().getExtras().getString("textView_retailer_name"));
            editor.putString("textView_retailer_address", getIntent().getExtras().getString("textView_retailer_address"));
            editor.putString("retailer_id", getIntent().getExtras().getString("retailer_id"));
            // commit writes synchronously, so the saved retailer is already stored before any
            // later read.
            editor.commit();

        } else {
            textView_retailer_name.setText(sharedPreferences.getString("textView_retailer_name", ""));
            textView_retailer_address.setText(sharedPreferences.getString("textView_retailer_address", ""));
        }

        setOnClickListeners();
    }

    private void setOnClickListeners() {
        editText_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                selectType();
            }
        });
        editText_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(AddPOSMFormActivity.this, WarRoomProductCatalogActivity.class);
                intent.putExtra("return", "true");
                // Request code 1 is the value onActivityResult checks to recognise the catalog's
                // answer; the "return" extra is passed to the catalog as the string "true".
                startActivityForResult(intent, 1);
            }
        });

        btn_submit_posm_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Validation order: type first, then for POSM the description; for Sample the
                // product is checked before the quantity, so a Sample with neither field filled
                // reports only the missing product.
                if (type != null) {

                    if (type.equals("POSM")) {
                        if (!TextUtils.isEmpty(editText_description.getText())) {
                            submitData();
                        } else {
                            Toast.makeText(getApplicationContext(), "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (type.equals("Sample")) {
                        if (!TextUtils.isEmpty(editText_product.getText())) {
                            if (!TextUtils.isEmpty(editText_quantity.getText())) {
                                submitData();
                            } else {
                                Toast.makeText(getApplicationContext(), "Please enter quantity", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please select product", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please select type", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void selectType() {

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AddPOSMFormActivity.this, android.R.layout.select_dialog_singlechoice);

        arrayAdapter.add("POSM");
        arrayAdapter.add("Sample");

        AlertDialog.Builder listDialogBuilder = new AlertDialog.Builder(AddPOSMFormActivity.this);
        listDialogBuilder.setTitle("Select Type");

        listDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        listDialogBuilder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A pick always applies, and it refreshes the timestamp shared with the
                        // other click handlers.
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // The picked label becomes the type string, so the equals checks below and
                        // in the submit handler depend on these exact labels.
                        type = arrayAdapter.getItem(which);
                        editText_type.setText(type);
                        if (type.equals("POSM")) {
                            typeId = 1;
                            linearLayout_description.setVisibility(View.VISIBLE);
                            linearLayout_product.setVisibility(View.GONE);
                            linearLayout_quantity.setVisibility(View.GONE);
                            // Leaving POSM clears the Sample fields and productId, so hidden
                            // values never reach submitData or createRequest; choosing Sample
                            // likewise clears the description.
                            editText_product.setText("");
                            editText_quantity.setText("");
                            productId = "";

                        } else if (type.equals("Sample")) {
                            typeId = 2;
                            linearLayout_description.setVisibility(View.GONE);
                            linearLayout_product.setVisibility(View.VISIBLE);
                            linearLayout_quantity.setVisibility(View.VISIBLE);
                            editText_description.setText("");
                        }
                    }
                }
        );
        listDialogBuilder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1 updates the product; a cancelled catalog
        // leaves the previous selection unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // The shown product is the code and the description joined by " | ", for example
                // "A12" and "Banner" give "A12 | Banner".
                editText_product.setText(data.getStringExtra("itemCode") + " | " + data.getStringExtra("desc"));
                productId = data.getStringExtra("itemId");
            }
        }
    }

    /**
     * Builds one form entry from the current fields and appends it to posmFormList. Empty inputs
     * become "" so every field is a string. Each call adds another entry, so the list grows with
     * each request until it is cleared.
     */
    private void createRequest() {
        POSMModel.POSMFormList tempPOSMForm = posmModel.new POSMFormList();
        // Reads the retailer_id that onCreate saved from the intent extras; this is "" if none was
        // ever saved.
        tempPOSMForm.retailerId = sharedPreferences.getString("retailer_id", "");
        tempPOSMForm.typeId = String.valueOf(typeId);

        if (!TextUtils.isEmpty(editText_description.getText())) {
            tempPOSMForm.description = editText_description.getText().toString();
        } else {
            tempPOSMForm.description = "";
        }

        tempPOSMForm.type = type;
        tempPOSMForm.productId = productId;

        if (!TextUtils.isEmpty(editText_quantity.getText())) {
            tempPOSMForm.quantity = editText_quantity.getText().toString();
        } else {
            tempPOSMForm.quantity = "";
        }
        if (!TextUtils.isEmpty(editText_product.getText())) {
            tempPOSMForm.productName = editText_product.getText().toString();
        } else {
            tempPOSMForm.productName = "";
        }
        posmFormList.add(tempPOSMForm);
    }

    /**
     * Appends the current form to posmFormList, then posts the list to the company API URL stored
     * in shared preferences.
     */
    private void postData() {
        createRequest();
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<POSMPostDataModel>(companyDetails.companyApiUrl, this) {

            @Override
            public Call<POSMPostDataModel> callWebService(Object... params) {
                ApiInterface apiService;
                RequestBody reqBody = null;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddPOSMFormActivity.this);
                // Without stored user details, the token is sent as an empty string.
                String userToken = "";
                if (userDetails != null) {
                    userToken = userDetails.userToken;
                }
                apiService = retrofit.create(ApiInterface.class);
                try {
                    posmModel.posmFormList = posmFormList;
                    Gson gson = new Gson();
                    // The whole posmModel, with the accumulated list attached, is turned into
                    // JSON. It is parsed again through JSONObject before it becomes the request
                    // body.
                    String postBody = gson.toJson(posmModel);
                    Log.i(TAG, "callWebService: " + postBody);
                    reqBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(postBody).toString());
                    apiService = retrofit.create(ApiInterface.class);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return apiService.postPOSMData("application/json", userToken, "I", reqBody);

            }

            @Override
            protected void setResponse(Call<POSMPostDataModel> call, Response<POSMPostDataModel> response) {

                Log.e(TAG, call.request().url().toString());
                try {
                    // Only a non-null body with HTTP 200 is acted on; any other response produces
                    // no message.
                    if ((response.body() != null) && (response.code() == 200)) {

                        // ID 1 marks success and closes the form. Any other ID shows a failure
                        // message and clears the list, so a later attempt does not send this entry
                        // again alongside a new one.
                        if (response.body().ID == 1) {
                            Log.e(TAG, "setResponse sales returned successfully: ");
                            Toast.makeText(getApplicationContext(), " POSM/SAMPLE submitted successfully", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), " POSM/SAMPLE not submitted", Toast.LENGTH_LONG).show();
                            posmFormList.clear();
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            protected void onNetworkError(Call<POSMPostDataModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<POSMPostDataModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
            }


            @Override
            protected void atDeviceOffline() {
            }
        }.callRetrofitWebService();
    }

    /**
     * Returns the form to the calling activity instead of posting it. Fields left blank are sent
     * as "", so the caller always receives a string for each key. typeId is passed as an int.
     */
    private void submitData() {
        Intent intent = new Intent();
        intent.putExtra("productId", productId);
        intent.putExtra("typeId", typeId);
        intent.putExtra("type", type);
        if (!TextUtils.isEmpty(editText_product.getText())) {
            intent.putExtra("product", editText_product.getText().toString());
        } else {
            intent.putExtra("product", "");
        }
        if (!TextUtils.isEmpty(editText_quantity.getText())) {
            intent.putExtra("quantity", editText_quantity.getText().toString());
        } else {
            intent.putExtra("quantity", "");
        }
        if (!TextUtils.isEmpty(editText_description.getText())) {
            intent.putExtra("description", editText_description.getText().toString());
        } else {
            intent.putExtra("description", "");
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity by default, so the extra finish call
        // has no further effect in that case.
        super.onBackPressed();
        finish();
    }
}
