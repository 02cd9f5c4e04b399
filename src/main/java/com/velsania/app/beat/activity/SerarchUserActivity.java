/*
 * Shows a searchable list of users fetched from the server and returns the picked user to the
 * caller. onCreate binds the views and loads the full list with an empty query. It then wires
 * listeners so that each text change calls getUsers, which enqueues a request and records it in
 * latestCall so that only the newest call's callback touches the list. A successful, non-empty
 * response replaces userListDetailsList and rebuilds the name and id lists and a fresh adapter. A
 * row tap returns the element at that position as the "RESULT" extra with RESULT_OK. Failures,
 * empty results and lost connectivity show an alert dialog unless the activity is finishing.
 */
package com.velsania.app.beat.activity;

import android.app.Activity;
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
import com.velsania.app.beat.adapter.ListAdapter;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.UserListDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SerarchUserActivity extends Activity {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.list_view)
    ListView listView;
    ListAdapter adapter;
    public static final String TAG = "SerarchUserActivity";
    /**
     * Holds the most recently accepted response body; the item click indexes it by list position,
     * which lines up with the adapter because userNameList is built from it in the same order.
     */
    public List<UserListDetails> userListDetailsList;
    public ArrayList<String> userNameList;
    /**
     * Runs parallel to userNameList: index i holds the id of element i of userListDetailsList.
     */
    public ArrayList<Integer> userIdList;
    /**
     * Holds the last call enqueued by getUsers; both callbacks compare against it by identity to
     * drop responses that are no longer current.
     */
    private Call<List<UserListDetails>> latestCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
        // An empty query fills the list before the user types anything.
        getUsers("");
        search.setActivated(true);
        search.clearFocus();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
               if (!charSequence.equals("")) {
                    // Every text change sends its own request. Responses arrive asynchronously,
                    // and only the response to the latest request updates the list.
                    getUsers(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The search icon shows only while the field is empty and is removed as soon as
                // any text is present.
                if(editable.toString().length()>0) {
                    search.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    search.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0, 0, 0);
                }
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
                // Returning true consumes every editor action, not only DONE, so the default IME
                // handling never runs for this field.
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                // The position maps straight into userListDetailsList; the putExtra overload
                // chosen requires UserListDetails to be Parcelable or Serializable.
                i.putExtra("RESULT",userListDetailsList.get(position));
                setResult(RESULT_OK,i);
                finish();
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) SerarchUserActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was opened explicitly by the user.
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen starts with an empty query and a hidden keyboard.
        search.setText("");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void getUsers(CharSequence charSequence) {
            // With no connectivity no request is made and latestCall keeps its old value, so a
            // call still pending from earlier can still update the list.
            if (Connectivity.isConnected(this)) {
                // The token and base URL stay null when preferences hold no user or company
                // details, and are passed on as null.
                String accessToken = null;
                //Getting from SharedPrefrence
                final UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
                if (userDetails != null) {
                    accessToken = userDetails.userToken;
                }
                CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
                String baseUrl = null;
                if(companyDetails !=null){
                    baseUrl = companyDetails.companyApiUrl;
                }
                ApiInterface apiService = ApiClient.getLenientClient(baseUrl).create(ApiInterface.class);
                Call<List<UserListDetails>> call = apiService.getUserDetails(accessToken, 1, charSequence, 0);
                // latestCall is set before enqueue so that, when this call's callback runs, the
                // identity check already sees it as the newest.
                latestCall = call;
                call.enqueue(new Callback<List<UserListDetails>>() {
                    @Override
                    public void onResponse(Call<List<UserListDetails>> call, Response<List<UserListDetails>> response) {
                        // For example, typing "a" and then "ab" enqueues two calls; if the "a"
                        // response arrives after the "ab" call was issued, it is ignored here.
                        if (call != latestCall) {
                            return;
                        }
                        Log.e("Users URL", ""+call.request().url().toString());
                        if (null != response && response.isSuccessful()) {
                            userListDetailsList = response.body();
                            // A null or empty body clears the adapter and shows "User Not Found";
                            // userListDetailsList still holds that body, so no rows remain to be
                            // tapped.
                            if(userListDetailsList!=null && userListDetailsList.size()>0){
                                // The lists are rebuilt from scratch for each accepted response,
                                // so names never pile up across searches.
                                userNameList = new ArrayList<>();
                                userIdList = new ArrayList<>();
                                for (int i =0;i< userListDetailsList.size();i++){
                                    Log.d(TAG,""+String.valueOf(userListDetailsList.get(i)));
                                    userNameList.add(userListDetailsList.get(i).getUSERNAME());
                                    userIdList.add(userListDetailsList.get(i).getUSERID());
                                }
                                adapter = new ListAdapter(userNameList);
                                listView.setAdapter(adapter);

                                Log.d(TAG, "Number of movies received: " + userListDetailsList.size());

                            } else {
                                listView.setAdapter(null);

                                // Dialogs are skipped once the activity is finishing, since its
                                // window is being torn down.
                                if(!isFinishing()) {
                                    CommonUtils.showAlertDialog(SerarchUserActivity.this, getResources().getString(R.string.error_message), "User Not Found");
                                }
                            }
                        } else {
                            if(!isFinishing()) {
                                // A non-successful response shows the text that
                                // CommonUtils.errorText extracts from it.
                                CommonUtils.showAlertDialog(SerarchUserActivity.this, getResources().getString(R.string.error_message),response!=null?CommonUtils.errorText(response):null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<UserListDetails>> call, Throwable t) {
                        // The same staleness check applies to failures, so an older call that
                        // fails shows no dialog.
                        if (call != latestCall) {
                            return;
                        }
                        if(!isFinishing()) {
                            // Every failure, whatever the throwable, is reported with the time-out
                            // message.
                            CommonUtils.showAlertDialog(SerarchUserActivity.this, getResources().getString(R.string.error_message), getResources().getString(R.string.time_out_response));
                        }
                    }
                });
            } else {
                if(!isFinishing()) {
                    CommonUtils.showAlertDialog(SerarchUserActivity.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
                }
            }
        }
}
