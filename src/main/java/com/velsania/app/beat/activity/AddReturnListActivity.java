/*
 * Collects return entries for one retailer from AddReturnFormActivity, lists them on screen and
 * posts the whole set as JSON to the company API. onCreate builds the custom action bar and takes
 * the retailer name, address and id from the launching intent, saving them to the "Retailer_Data"
 * preferences, or restores name and address from there when no extras arrive. Each form result
 * comes back through onActivityResult, is appended to returnListModels and shown through
 * FormListAdapter, which holds that same list, so its delete icon removes entries directly.
 * Confirming submit calls submitData; a 200 response with a body returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ReturnPartModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddReturnListActivity extends AppCompatActivity {
    /*
     * Internal
     * */
    private static final String TAG = "AddReturnListActivity";
    /**
     * Scratch fields filled in onActivityResult just before being copied into a new
     * ReturnFormList; they only ever hold the most recently returned entry.
     */
    String partCode, quantity, return_type, remark, itemId, batch_no, invoice_no, mrp,
            rate, invoice_date, expiry_date, needReplacement;
    /**
     * Pending entries; this one list object is handed to FormListAdapter and placed into the
     * payload on submit, so deletions in the adapter change what is sent.
     */
    ArrayList<ReturnPartModel.ReturnFormList> returnListModels;
    SharedPreferences sharedPreferences;
    /**
     * Serves as the outer instance for creating ReturnFormList and DataList objects and is itself
     * the JSON payload built in submitData.
     */
    ReturnPartModel returnPartModel = new ReturnPartModel();
    /**
     * Supplies the latitude and longitude sent with the submission; its updates are stopped in
     * onDestroy.
     */
    private FusedTracker fusedTracker;
    /*
     * UI
     * */
    @BindView(R.id.returnListRecyclerView)
    RecyclerView returnListRecyclerView;
    @BindView(R.id.button_add)
    FloatingActionButton button_add;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.textView_retailer_name)
    TextView textView_retailer_name;
    @BindView(R.id.textView_retailer_address)
    TextView textView_retailer_address;
    ActionBar actionBar;
    TextView txtActionBarTitle;

    /*
     * Life Cycle
     * */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_return_list);
        // Must run before any @BindView field is touched below; it fills the retailer TextViews,
        // buttons and RecyclerView.
        ButterKnife.bind(this);
        fusedTracker = new FusedTracker(this);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing in DISPLAY_SHOW_CUSTOM keeps the existing display options while enabling the
            // custom title view.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = this
                    .getLayoutInflater();
            // Inflated with no root, so its sizing comes from layparams passed to setCustomView.
            View v = inflator.inflate(
                    R.layout.actionbar_titletext_layout, null);

            ActionBar.LayoutParams layparams = new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            txtActionBarTitle = (TextView) v.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Return List");

            actionBar.setCustomView(v, layparams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);

            actionBar.setDisplayHomeAsUpEnabled(false);

            actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton imgBtnHome = (ImageButton) v
                    .findViewById(R.id.homeimg);
            // Home icon finishes this screen and starts MainActivity with CLEAR_TOP, CLEAR_TASK
            // and NEW_TASK, so the back stack is cleared and MainActivity starts a fresh task.
            imgBtnHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(
                            AddReturnListActivity.this,
                            MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            ImageButton imgBtnBack = (ImageButton) v
                    .findViewById(R.id.action_back);
            imgBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Zero content insets on the toolbar holding the custom view let the title layout
            // start at the left edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        // Retailer data is kept here so the header can be refilled when the activity is opened
        // without extras.
        sharedPreferences = getSharedPreferences("Retailer_Data", MODE_PRIVATE);
        if (getIntent().getExtras() != null) {
            textView_retailer_name.setText(getIntent().getExtras().getString("textView_retailer_name"));
            textView_retailer_address.setText(getIntent().getExtras().getString("textView_retailer_address"));
            // commit writes synchronously, so retailer_id is stored before submitData later reads
            // it from these preferences.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("textView_retailer_name", getIntent().getExtras().getString("textView_retailer_name"));
            editor.putString("textView_retailer_address", getIntent().getExtras().getString("textView_retailer_address"));
            editor.putString("retailer_id", getIntent().getExtras().getString("retailer_id"));
            editor.commit();
        } else {
            // Without extras, the last saved name and address are shown, or empty text if nothing
            // was saved; retailer_id is not reread here because submitData takes it straight from
            // the preferences.
            textView_retailer_name.setText(sharedPreferences.getString("textView_retailer_name", ""));
            textView_retailer_address.setText(sharedPreferences.getString("textView_retailer_address", ""));
        }
        returnListModels = new ArrayList<>();
        button_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the code onActivityResult checks before accepting the returned
                // entry.
                Intent intent = new Intent(
                        AddReturnListActivity.this, AddReturnFormActivity.class);
                intent.putExtra("textView_retailer_name", textView_retailer_name.getText());
                intent.putExtra("textView_retailer_address", textView_retailer_address.getText());
                startActivityForResult(intent, 1);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setCancelable(false) means only Yes or No closes the dialog; Yes dismisses it
                // and then submits.
                AlertDialog.Builder builder = new AlertDialog.Builder(AddReturnListActivity.this);
                builder.setMessage("Do you want to submit the return?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                // The isFinishing checks keep the dialog from being dismissed or
                                // shown on a window that is closing.
                                if (!isFinishing()) {
                                    dialog.dismiss();
                                }
                                submitData();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                if (!isFinishing()) {
                                    dialog.dismiss();
                                }
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.setTitle("Save Return");
                if (!isFinishing()) {
                    alert.show();
                }
            }
        });
    }

    /*
     * Web Service
     * */
    private void submitData() {
        // companyApiUrl is passed to the caller as the base URL that retrofit is built on.
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        // Anonymous caller: callRetrofitWebService at the end starts it, callWebService builds the
        // request, and setResponse, onNetworkError and onTimeout receive the outcomes.
        RetroFitWebServiceCaller<ReturnPartModel> returnPartModelWebServiceCaller = new RetroFitWebServiceCaller<ReturnPartModel>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<ReturnPartModel> callWebService(Object... requestInfo) {
                // Without stored user details the token stays an empty string.
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddReturnListActivity.this);
                String userToken = "";
                if (userDetails != null) {
                    userToken = userDetails.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                RequestBody body = null;
                Date now = Calendar.getInstance().getTime();
                // Pattern yyyy-MM-dd gives a four-digit year, then two-digit month and day,
                // separated by hyphens.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String currentDate = df.format(now);
                SharedPreferences prefs = getSharedPreferences("Info", MODE_PRIVATE);
                // Task id from the "Info" preferences, empty string if absent.
                String wartaskId = prefs.getString("WARTASKID", "");
                try {
                    // A fresh DataList wraps the current list on every call, so the payload
                    // reflects exactly the entries present at submit time.
                    returnPartModel.dataList = returnPartModel.new DataList();
                    returnPartModel.dataList.returnFormLists = returnListModels;
                    String jsonRequest = new Gson().toJson(returnPartModel);
                    Log.i(TAG, "callWebService: " + jsonRequest);
                    // Gson output is parsed into a JSONObject and written back out; if any step in
                    // this block throws, body stays null and the call below is still made with a
                    // null body.
                    body = RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new JSONObject(jsonRequest).toString());
                    apiInterface = retrofit.create(ApiInterface.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sends the token, the retailer id saved in onCreate, the current coordinates as
                // strings, the task id and today's date alongside the JSON body.
                return apiInterface.postSalesReturnData("application/json", userToken, "I", "0",
                        sharedPreferences.getString("retailer_id", ""), String.valueOf(fusedTracker.getLatitude()), String.valueOf(fusedTracker.getLongitude()), wartaskId, "0", currentDate, body);
            }

            @Override
            protected void setResponse(Call<ReturnPartModel> call, Response<ReturnPartModel> response) {
                // The request URL is logged for every response, successful or not.
                Log.e(TAG, call.request().url().toString());
                try {
                    // Only a non-null body with status 200 counts as success; any other response
                    // leaves the screen open with its list intact and shows no message.
                    if (response.body() != null &&
                            response.code() == 200) {
                        Log.e(TAG, "setResponse sales returned successfully: ");
                        Toast.makeText(getApplicationContext(), "Return submitted successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        // The caller receives RESULT_OK with the extra "submitted" set to "1".
                        intent.putExtra("submitted", "1");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (Exception anyException) {
                    anyException.printStackTrace();
                }

            }

            @Override
            protected void onNetworkError(Call<ReturnPartModel> call, Throwable networkException) {
                // Network errors and timeouts are only logged, and atDeviceOffline does nothing,
                // so the user sees no feedback in those cases.
                Log.e(TAG, "onNetworkError: " + networkException.getMessage());
            }

            @Override
            protected void atDeviceOffline() {
            }

            @Override
            protected void onTimeout(Call<ReturnPartModel> call, Throwable timeoutException) {
                Log.e(TAG, "onTimeout: " + timeoutException.getMessage());
            }
        };
        returnPartModelWebServiceCaller.callRetrofitWebService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are accepted only for request code 1 with RESULT_OK and non-null data; a
        // cancelled form adds nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    partCode = data.getStringExtra("partCode");
                    quantity = data.getStringExtra("quantity");
                    return_type = data.getStringExtra("returnType");
                    remark = data.getStringExtra("remark");
                    itemId = data.getStringExtra("itemId");
                    batch_no = data.getStringExtra("batch_no");
                    invoice_no = data.getStringExtra("invoice_no");
                    rate = data.getStringExtra("rate");
                    mrp = data.getStringExtra("mrp");
                    invoice_date = data.getStringExtra("invoice_date");
                    expiry_date = data.getStringExtra("expiry_date");
                    needReplacement = data.getStringExtra("needReplacement");

                    // The extras map onto model fields under different names: partCode becomes
                    // partName, returnType becomes rTypeId, invoice_no becomes invoice_number.
                    ReturnPartModel.ReturnFormList returnListModel = returnPartModel.new ReturnFormList();
                    returnListModel.partName = partCode;
                    returnListModel.quantity = quantity;
                    returnListModel.rTypeId = return_type;
                    returnListModel.remark = remark;
                    returnListModel.itemId = itemId;
                    returnListModel.expiry_date = expiry_date;
                    returnListModel.invoice_date = invoice_date;
                    returnListModel.mrp = mrp;
                    returnListModel.invoice_number = invoice_no;
                    returnListModel.batchNo = batch_no;
                    returnListModel.rate = rate;
                    returnListModel.needReplacement = needReplacement;
                    returnListModels.add(returnListModel);
                    // Each addition builds a new adapter over the same list instead of notifying
                    // the existing one.
                    setAdapter();
                    // Submit appears once at least one entry exists; the adapter hides it again
                    // when the last entry is deleted.
                    if (btn_submit.getVisibility() != View.VISIBLE) {
                        btn_submit.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void setAdapter() {
        // Declares that the RecyclerView's own size does not depend on how many entries the
        // adapter holds.
        returnListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this);
        returnListRecyclerView.setLayoutManager(listLayoutManager);
        FormListAdapter partDetailsAdapter = new FormListAdapter(returnListModels);
        returnListRecyclerView.setAdapter(partDetailsAdapter);
    }

    /*
     * Call Backs
     * */

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the activity is torn down.
        fusedTracker.stopLocationUpdate();
        super.onDestroy();
    }

    /**
     * Shows each entry's part name, quantity, return type id, remark and a Yes/No replacement
     * flag, working on the activity's own list.
     */
    public class FormListAdapter extends RecyclerView.Adapter<FormListAdapter.ViewHolder> {

        ArrayList<ReturnPartModel.ReturnFormList> returnListModels;

        private FormListAdapter(ArrayList<ReturnPartModel.ReturnFormList> returnListModels) {
            this.returnListModels = returnListModels;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_formlist_adapter, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.txt_partCode.setText(returnListModels.get(position).partName);
            holder.txt_quantity.setText(returnListModels.get(position).quantity);
            holder.txt_returnType.setText(returnListModels.get(position).rTypeId);
            holder.txt_remark.setText(returnListModels.get(position).remark);

            // Only the exact string "1" displays Yes; every other value displays No.
            if (returnListModels.get(position).needReplacement.equals("1")) {
                holder.txt_replacement.setText("Yes");
            } else {
                holder.txt_replacement.setText("No");
            }

            holder.imgView_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than the bound position, so it
                    // matches the row's current index after earlier deletions; the second read
                    // returns the same index because notifyItemRemoved has not run yet.
                    returnListModels.remove(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());

                    //If the size of returnListModels gets 0
                    if (returnListModels.size() == 0) {
                        // With no entries left there is nothing to submit, so the button is
                        // hidden.
                        btn_submit.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return returnListModels.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView txt_partCode, txt_quantity, txt_returnType, txt_remark, txt_replacement;
            ImageView imgView_delete;

            /**
             * Looks up the row's views once so onBindViewHolder can reuse them for each bound
             * entry.
             */
            public ViewHolder(View v) {
                super(v);
                txt_partCode = (TextView) v.findViewById(R.id.txt_partCode);
                txt_quantity = (TextView) v.findViewById(R.id.txt_quantity);
                txt_returnType = (TextView) v.findViewById(R.id.txt_returnType);
                txt_remark = (TextView) v.findViewById(R.id.txt_remark);
                txt_replacement = (TextView) v.findViewById(R.id.txt_replacement);
                imgView_delete = (ImageView) v.findViewById(R.id.imgView_delete);
            }
        }
    }
}
