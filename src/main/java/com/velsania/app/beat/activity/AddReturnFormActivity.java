/*
 * Collects one product-return entry for a retailer and hands it back to the calling screen as a
 * result Intent instead of saving it here. onCreate binds the views, builds a custom action bar,
 * and shows the retailer name and address, taken from the Intent extras (and stored in the
 * "Retailer_Data" preferences) or, when there are no extras, read back from those preferences.
 * Tapping the part field opens the product catalog for a result, which onActivityResult uses to
 * fill part, item id, MRP and rate; tapping the return-type field fetches the type list from the
 * company's web service and shows a pick dialog. The add button runs the required-field checks,
 * and submitData then packs the form into extras, sets RESULT_OK and finishes. Most click handlers
 * share one debounce timestamp, mLastClickTime.
 */
package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ReturnTypeModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class AddReturnFormActivity extends AppCompatActivity {

    private static final String TAG = "AddReturnFormActivity";
    @BindView(R.id.edt_part)
    EditText edt_part;

    @BindView(R.id.edt_quantity)
    EditText edt_quantity;

    @BindView(R.id.edt_return_type)
    EditText edt_return_type;

    @BindView(R.id.edt_batch_no)
    EditText edt_batch_no;

    @BindView(R.id.edt_invoice_no)
    EditText edt_invoice_no;

    @BindView(R.id.edt_invoice_date)
    EditText edt_invoice_date;

    @BindView(R.id.edt_rate)
    EditText edt_rate;

    @BindView(R.id.edt_mrp)
    EditText edt_mrp;

    @BindView(R.id.edt_expiry_date)
    EditText edt_expiry_date;

    @BindView(R.id.edt_remark)
    EditText edt_remark;

    @BindView(R.id.imageView_invoice)
    ImageView imageView_invoice;

    @BindView(R.id.imageView_expiry)
    ImageView imageView_expiry;

    @BindView(R.id.btn_add_return)
    Button btn_add_return;

    @BindView(R.id.textView_retailer_name)
    TextView textView_retailer_name;

    @BindView(R.id.textView_retailer_address)
    TextView textView_retailer_address;

    @BindView(R.id.checkbox_replacement)
    CheckBox checkbox_replacement;

    /**
     * Holds the retailer name and address between launches, so a start without extras still shows
     * the last retailer that was passed in.
     */
    SharedPreferences sharedPreferences;
    /**
     * Mirrors the replacement checkbox as the text "1" or "0", because it is sent to the caller as
     * a string extra.
     */
    String needReplacement = "0";
    /**
     * Set only by the return-type dialog; submitData sends String.valueOf of it, so the caller
     * receives "-1" if no dialog pick has happened.
     */
    int returnTypeId = -1;

    ActionBar actionBar;
    TextView txtActionBarTitle;
    /**
     * Filled from the catalog result in onActivityResult; stays null until a part is picked, and
     * is sent as is.
     */
    String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_return_form);

        ButterKnife.bind(this);


        //----------------------------ActionBar code-----------------------Starts------------------
        actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and the whole
        // custom-bar setup is skipped in that case.
        if (actionBar != null) {
            // ORs in DISPLAY_SHOW_CUSTOM so the flags already set on the bar are kept.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);

            // Inflate a layout of your choice
            View v = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            // MATCH_PARENT in both directions with left gravity lets the inflated title layout
            // take up the whole bar.
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            txtActionBarTitle = (TextView) v.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Add Return");
            actionBar.setCustomView(v, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeButton = (ImageButton) v.findViewById(R.id.homeimg);
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Finishing this screen and starting MainActivity with CLEAR_TASK plus
                    // NEW_TASK clears the existing task, leaving MainActivity as its only
                    // activity, so no return result is delivered.
                    AddReturnFormActivity.this.finish();
                    Intent intent = new Intent(AddReturnFormActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

            ImageButton backImageButton = (ImageButton) v.findViewById(R.id.action_back);
            backImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button has no debounce and goes through the normal back handling;
                    // because setResult is never called on this path, the caller gets
                    // RESULT_CANCELED.
                    onBackPressed();
                }
            });


            // The custom view's parent is the Toolbar that hosts the support action bar; zeroing
            // its content insets removes the gap at the left edge of the custom title.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        //----------------------------ActionBar code-----------------------ends------------------

        sharedPreferences = getSharedPreferences("Retailer_Data", MODE_PRIVATE);

        // With extras, the retailer fields come from the Intent and are also written to
        // preferences; commit writes them synchronously, so they are stored before the form is
        // used. Without extras, the stored values are shown, or empty text if nothing was stored
        // yet.
        if (getIntent().getExtras() != null) {
            textView_retailer_name.setText(getIntent().getExtras().getString("textView_retailer_name"));
            textView_retailer_address.setText(getIntent().getExtras().getString("textView_retailer_address"));

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("textView_retailer_name", getIntent().getExtras().getString("textView_retailer_name"));
            editor.putString("textView_retailer_address", getIntent().getExtras().getString("textView_retailer_address"));
            editor.commit();

        } else {
            textView_retailer_name.setText(sharedPreferences.getString("textView_retailer_name", ""));
            textView_retailer_address.setText(sharedPreferences.getString("textView_retailer_address", ""));
        }

        setOnClickListeners();
        // Rate cannot be typed in; it is filled only from the catalog result in onActivityResult.
        edt_rate.setEnabled(false);

    }

    /**
     * Shared by every debounced handler, so an accepted tap on one control also blocks the others:
     * a tap on the part field at 5000 ms elapsed, followed by a tap on return type at 5600 ms,
     * gives 600 < 1000, and the second tap is ignored.
     */
    private long mLastClickTime = 0;

    /**
     * Wires each form control to its action. The part, return-type, date, date-icon and add
     * handlers use the shared debounce; the replacement checkbox does not.
     */
    private void setOnClickListeners() {

        edt_part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Request code 1 is the one onActivityResult checks; the "return" extra is passed
                // as the string "true".
                Intent intent = new Intent(AddReturnFormActivity.this, WarRoomProductCatalogActivity.class);
                intent.putExtra("return", "true");
                startActivityForResult(intent, 1);
            }
        });
        edt_return_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                showValues();
            }
        });
        edt_invoice_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                setDate(edt_invoice_date);
            }
        });
        // The calendar icon and the field itself both open the same picker, which writes into
        // edt_invoice_date.
        imageView_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                setDate(edt_invoice_date);
            }
        });

        edt_expiry_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                setDate(edt_expiry_date);
            }
        });
        // Same pairing as for the invoice date: the icon opens the picker for edt_expiry_date.
        imageView_expiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                setDate(edt_expiry_date);
            }
        });

        // Records every toggle at once, so the value sent at submit always matches the checkbox
        // state at that moment.
        checkbox_replacement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    needReplacement = "1";
                } else {
                    needReplacement = "0";
                }
            }
        });

        // Clicks on the add button pass through the same shared debounce before running the
        // required-field checks.
        btn_add_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                getValidationsDoneThenAdd();
            }
        });
    }

    /**
     * Fetches the return-type list on every tap, with no caching, and shows a single-choice dialog
     * built from it. A dialog appears only for HTTP 200 with a non-null body. The offline case
     * does nothing, and network errors and timeouts are only logged, so in those cases the tap
     * shows nothing to the user.
     */
    private void showValues() {

        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        new RetroFitWebServiceCaller<ReturnTypeModel>(companyDetails.companyApiUrl, this) {

            @Override
            protected void atDeviceOffline() {

            }

            @Override
            public Call<ReturnTypeModel> callWebService(Object... params) {
                // When no user details are stored, the token stays null and the request is still
                // sent.
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddReturnFormActivity.this);
                String token = null;
                if(userDetails != null) {
                    token = userDetails.userToken;
                }

                ApiInterface api = retrofit.create(ApiInterface.class);
                return api.getSalesReturnTypeList(token, "0");
            }

            @Override
            protected void setResponse(Call<ReturnTypeModel> call, final Response<ReturnTypeModel> response) {

                Log.e(TAG, "setSuccessResponse: url: "+call.request().url());
                try {
                    if (response.code() == 200) {
                        final ReturnTypeModel returnTypeModel = response.body();
                        // Rows are added in list order, so a row position in the dialog is also
                        // the index into root.lIST.
                        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AddReturnFormActivity.this, android.R.layout.select_dialog_singlechoice);
                        if (returnTypeModel != null) {
                            if(returnTypeModel.root != null && returnTypeModel.root.lIST != null) {
                                for (int i = 0; i < returnTypeModel.root.lIST.size(); i++) {
                                    arrayAdapter.add(returnTypeModel.root.lIST.get(i).returnTypeDesc);
                                }
                            }
                            // The dialog is built whenever the body is non-null, even if root or
                            // lIST is missing, in which case it opens with no rows.
                            AlertDialog.Builder builderSingle = new AlertDialog.Builder(AddReturnFormActivity.this);
                            builderSingle.setTitle("Select Return Type");
                            builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String strName = arrayAdapter.getItem(which);
                                    edt_return_type.setText(strName);
                                    // Uses the tapped position as the list index: tapping the
                                    // third row sets returnTypeId from lIST.get(2).
                                    if(returnTypeModel.root != null && returnTypeModel.root.lIST != null) {
                                        returnTypeId = returnTypeModel.root.lIST.get(which).returnTypeId;
                                    }
                                }
                            });
                            builderSingle.show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while building the dialog is only printed, so the user sees no
                    // dialog and no message.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onNetworkError(Call<ReturnTypeModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: "+t.getMessage());
            }

            @Override
            protected void onTimeout(Call<ReturnTypeModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: "+t.getMessage());
            }

        }.callRetrofitWebService();
    }

    /**
     * Checks part, then quantity, then return type, and stops at the first empty one with a single
     * toast. Only emptiness is checked; a quantity that is not a number, or a return type typed in
     * by hand, still passes.
     */
    private void getValidationsDoneThenAdd() {

        if (!TextUtils.isEmpty(edt_part.getText())) {
            if (!TextUtils.isEmpty(edt_quantity.getText())) {
                if (!TextUtils.isEmpty(edt_return_type.getText())) {
                    submitData();
                } else {
                    Toast.makeText(getApplicationContext(), "Return Type is mandatory", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Quantity is mandatory", Toast.LENGTH_SHORT).show();

            }

        } else {
            Toast.makeText(getApplicationContext(), "Part Code is mandatory", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a date picker that starts on today's date, not on the date already in the field, and
     * writes the chosen date into the given field.
     */
    private void setDate(final EditText dateField) {
        // Date Dialog
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based, the same as Calendar.MONTH, so it can be passed to
                // set without adjustment.
                newDate.set(year, monthOfYear, dayOfMonth);

                // Formats as a two-digit day, a three-letter month and a four-digit year joined by
                // hyphens; Locale.US keeps the month abbreviation in English whatever the device
                // language is.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                dateField.setText(sdf.format(newDate.getTime()));
            }
        }, year, month, day);
        dialog.show();

    }

    /**
     * itemId, needReplacement, partCode, quantity and returnType are always put into the result.
     * The optional fields are added only when they are non-empty, so on the caller's side
     * getStringExtra returns null for a blank one instead of an empty string. Every value is sent
     * as a String.
     */
    private void submitData() {
        Intent intent = new Intent();
        intent.putExtra("itemId", itemId);
        intent.putExtra("needReplacement", needReplacement);
        intent.putExtra("partCode",String.valueOf(edt_part.getText()));
        intent.putExtra("quantity",String.valueOf(edt_quantity.getText()));
        intent.putExtra("returnType",String.valueOf(returnTypeId));
        if (!TextUtils.isEmpty(edt_remark.getText())) {
            intent.putExtra("remark",String.valueOf(edt_remark.getText()));
        }
        if (!TextUtils.isEmpty(edt_batch_no.getText())) {
            intent.putExtra("batch_no",String.valueOf(edt_batch_no.getText()));
        }
        if (!TextUtils.isEmpty(edt_invoice_no.getText())) {
            intent.putExtra("invoice_no",String.valueOf(edt_invoice_no.getText()));
        }
        if (!TextUtils.isEmpty(edt_rate.getText())) {
            intent.putExtra("rate",String.valueOf(edt_rate.getText()));
        }
        if (!TextUtils.isEmpty(edt_mrp.getText())) {
            intent.putExtra("mrp",String.valueOf(edt_mrp.getText()));
        }
        if (!TextUtils.isEmpty(edt_invoice_date.getText())) {
            intent.putExtra("invoice_date",String.valueOf(edt_invoice_date.getText()));
        }
        if (!TextUtils.isEmpty(edt_expiry_date.getText())) {
            intent.putExtra("expiry_date",String.valueOf(edt_expiry_date.getText()));
        }
        // The result has to be set before finish so that it is delivered to the activity that
        // started this screen for a result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the catalog request (code 1) with RESULT_OK and data is handled; a cancelled pick
        // leaves the form unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Shows code and description as "code | desc"; a missing extra is concatenated
                    // as the text "null".
                    edt_part.setText(data.getStringExtra("itemCode") + " | " + data.getStringExtra("desc"));
                    itemId = data.getStringExtra("itemId");
                    edt_mrp.setText(data.getStringExtra("mrp"));
                    edt_rate.setText(data.getStringExtra("rate"));
                }
            }
        }
    }
}
