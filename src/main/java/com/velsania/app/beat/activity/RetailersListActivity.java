/*
 * Shows a searchable list of retailers fetched through Retrofit and returns the chosen one to the
 * calling screen. Text typed in the search box goes to callRetrofitWebService, and callWebService
 * builds the request with it as params[0]. setSuccessResponse keeps the reply in retailers and
 * rebuilds the list adapter from its names. A tap reads that same retailers object by position and
 * finishes with RESULT_OK plus NAME and ID extras, so the rows shown and the stored reply always
 * come from one response.
 */
package com.velsania.app.beat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.ListAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.RetailerListModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class RetailersListActivity extends RetroAppActivity<RetailerListModel> {

    public static final String TAG = "RetailersListActivity";

    @BindView(R.id.et_search) EditText search;

    @BindView(R.id.lv_search) ListView listView;

    ListAdapter adapter;

    public ArrayList<String> retailerNames;

    public ArrayList<String> retailerIds;

    public RetailerListModel retailers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);

        ButterKnife.bind(this);

        // The first request goes out with an empty search string, before any listener is attached.
        callRetrofitWebService("");

        search.setActivated(true);
        search.clearFocus();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.equals("")) {
                    // The raw CharSequence is passed as the search argument; callWebService turns
                    // it into a String.
                    callRetrofitWebService(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The left search icon shows only while the box is empty; any text removes all
                // compound drawables.
                if (s.toString().length() > 0) {
                    search.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    search.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0, 0, 0);
                }
            }
        });


        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every editor action, but only DONE does anything: it
                // hides the keyboard and keeps it hidden for this window.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
                return true;
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                Intent intent = new Intent();
                // position indexes retailers' list directly. This holds because setSuccessResponse
                // added the adapter's names in that same order.
                intent.putExtra("NAME", retailers.dATALIST.lIST.get(position).nAME);
                intent.putExtra("ID", retailers.dATALIST.lIST.get(position).sLID);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void setSuccessResponse(Call<RetailerListModel> call, Response<RetailerListModel> response, RetailerListModel retailerListModel) {

        Log.e("Retailers URL", call.request().url().toString());

        // Only a successful response replaces the data; otherwise the previous list and adapter
        // stay as they were.
        if (response != null && response.isSuccessful()) {
            retailers = response.body();

            retailerNames = new ArrayList<>();
            retailerIds = new ArrayList<>();


            for (int i = 0; i < retailers.dATALIST.lIST.size(); i++) {
                retailerNames.add(retailers.dATALIST.lIST.get(i).nAME);
                retailerIds.add(retailers.dATALIST.lIST.get(i).sLID);
            }

            adapter = new ListAdapter(retailerNames);
            listView.setAdapter(adapter);
        }

    }


    @Override
    public Call<RetailerListModel> callWebService(Object... params) {

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);

        // With no stored user details, the token is passed as null and the request is still built.
        String token = userDetails != null ? userDetails.userToken : null;

        // The search text arrives as params[0], so callers must pass at least one argument or the
        // array access throws.
        return apiInterface.getRetailerList(token, 2, params[0].toString());
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<RetailerListModel> call, Response<RetailerListModel> response) {

    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = this.getCurrentFocus();

        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the text runs the TextWatcher, which restores the search icon when the box is
        // empty. The keyboard is also forced hidden each time this screen resumes.
        search.setText("");
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
