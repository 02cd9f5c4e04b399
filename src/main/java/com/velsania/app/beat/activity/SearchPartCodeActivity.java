/*
 * Shows a searchable list of part items fetched from the company's API and hands the chosen item
 * back to the activity that started it. onCreate sets up a custom action bar, shows a blocking
 * progress dialog and calls getPartItems, whose web service caller fills crmItemList and builds
 * the ArrayAdapter when a reply arrives. The search box filters that adapter once it exists.
 * Tapping a row returns the item's code, description and id with RESULT_OK and finishes. The home
 * button instead clears the task and restarts MainActivity.
 */
package com.velsania.app.beat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CRMItemModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchPartCodeActivity extends AppCompatActivity {
    private static final String TAG = "SearcHhPartCodeActivity";
    @BindView(R.id.edit_searchtext)
    EditText edit_searchtext;
    @BindView(R.id.list_names)
    ListView list_names;
    /**
     * Stays null until a successful reply installs it; the search watcher checks for null, and row
     * clicks can only happen once it is set, since the list has no rows before that.
     */
    ArrayAdapter<CRMItemModel.CRMPARTMASTER.CRMItem> partItemAdapter;
    TextView txtActionBarTitle;
    ProgressDialog progressDialog;
    ActionBar actionBar;
    /**
     * Replaced by the list from the server reply, and the adapter is built over that same list
     * object.
     */
    private List<CRMItemModel.CRMPARTMASTER.CRMItem> crmItemList = new ArrayList<>();
    /**
     * Elapsed-realtime timestamp of the last accepted home click, used to drop repeat taps on the
     * home button.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_part_code);
        ButterKnife.bind(this);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing DISPLAY_SHOW_CUSTOM into the current options keeps the other display flags
            // while enabling the custom title view.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            txtActionBarTitle = (TextView) view.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Select Part");
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);

            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton homeImgBtn = view.findViewById(R.id.homeimg);
            homeImgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    // Example: a tap at 5,000 ms elapsed is accepted and stored; a second tap at
                    // 5,600 ms gives 600 < 1000 and returns early.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    finish();
                    Intent intent = new Intent(SearchPartCodeActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the current task before
                    // MainActivity starts, so it becomes the only activity and no item is returned
                    // from here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });

            ImageButton backImgBtn = view.findViewById(R.id.action_back);
            backImgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the default back handling, which finishes without calling setResult, so
                    // the caller gets no item.
                    onBackPressed();
                }
            });

            // The custom view's parent is the support Toolbar; zeroing its content insets lets the
            // title layout start at the left edge instead of after the default inset.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        // The dialog is shown and made non-cancelable before the fetch starts; it is dismissed
        // once the request completes, whether it succeeds or fails.
        progressDialog = new ProgressDialog(SearchPartCodeActivity.this);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching Items");

        // Only starts the request; the list and adapter are filled later, when setResponse runs.
        getPartItems();

        edit_searchtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the reply arrives does nothing because there is no adapter yet.
                // ArrayAdapter's built-in filter matches on each item's toString() text, so what
                // is searched depends on CRMItem's toString.
                if (partItemAdapter != null) {
                    partItemAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        list_names.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // getItem reads the adapter's current, possibly filtered, items, so position
                // refers to the visible row rather than an index into crmItemList.
                intent.putExtra("itemCode", partItemAdapter.getItem(position).ITEMCODE);
                intent.putExtra("desc", partItemAdapter.getItem(position).ITEMDESC);
                intent.putExtra("itemId", partItemAdapter.getItem(position).ITEMID);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Builds a one-off web service caller against the company's API base URL and starts it; the
     * anonymous subclass supplies the request and handles each outcome, and every outcome
     * dismisses the progress dialog shown in onCreate.
     */
    public void getPartItems() {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        RetroFitWebServiceCaller<CRMItemModel> partItemsWebservice = new RetroFitWebServiceCaller<CRMItemModel>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<CRMItemModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(SearchPartCodeActivity.this);
                // Without saved user details the request goes out with a null token.
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                return apiInterface.GetCRMItems(token, "1", "0", "0");
            }

            @Override
            protected void setResponse(Call<CRMItemModel> call, Response<CRMItemModel> response) {
                // Logs the request URL for every reply, whatever its status code.
                Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());
                // Only a 200 reply carrying both a part master and an item list replaces the list;
                // every reply dismisses the dialog.
                if (response.code() == 200) {
                    CRMItemModel partItemsModel = response.body();
                    if (partItemsModel.CRMPARTMASTER != null && partItemsModel.CRMPARTMASTER.crmItemList != null) {
                        crmItemList = partItemsModel.CRMPARTMASTER.crmItemList;

                        // The new adapter is set on the ListView; from then on the search watcher
                        // filters it and row clicks read from it.
                        partItemAdapter = new ArrayAdapter<CRMItemModel.CRMPARTMASTER.CRMItem>(SearchPartCodeActivity.this, android.R.layout.simple_list_item_1, crmItemList);
                        partItemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        list_names.setAdapter(partItemAdapter);
                    }
                }
                progressDialog.dismiss();
            }


            @Override
            protected void onNetworkError(Call<CRMItemModel> call, Throwable t) {
                // Network errors and timeouts are logged and the progress dialog is dismissed.
                Log.e(TAG, "onNetworkError: item : " + t.getMessage());
                progressDialog.dismiss();
            }

            @Override
            protected void onTimeout(Call<CRMItemModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: item: " + t.getMessage());
                progressDialog.dismiss();
            }

            // Offline is handled like the other failures: no adapter is set and the list stays
            // empty, but nothing is logged.
            @Override
            protected void atDeviceOffline() {
                progressDialog.dismiss();
            }
        };
        partItemsWebservice.callRetrofitWebService();

    }
}
