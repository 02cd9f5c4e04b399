/*
 * Collects a company code, fetches that company's details from a web service, stores the first
 * result and then moves on to login. When company details are already stored, onCreate sends the
 * user straight to the main screen or to login, so the form appears only on first set-up. The Done
 * key and the submit button both call callCompanyConfig, which checks the input and connectivity,
 * shows a progress dialog and enqueues an asynchronous request; its callbacks either move on or
 * show an alert.
 */
package com.velsania.app.beat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.api.ApiClientConfig;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.CompanyDetailsResponse;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.activity.MainActivity;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CompanyConfigActivity extends RetroAppActivity<CompanyDetailsResponse> {
    private final String TAG = "CompanyConfigActivity";
    /**
     * CompanyConfigActivity_ViewBinding assigns these views when ButterKnife.bind runs; they are
     * null before that.
     */
    EditText companyEditText;
    Button btnCompanyConfig;
    ImageView logoImageViewAgreement;
    TextView txtVersion, textEnterCompanycode, textConfigCopyrightNotice;
    /**
     * Assigned in onCreate only on the form path; callCompanyConfig and its callbacks rely on it
     * being set.
     */
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A returning user skips the set-up: to login, or home while the session lasts.
        if (CommonUtils.getCompanyDetailsSharedPref(this) != null) {
            if (new SessionManager(this).isLoggedIn()) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                startLoginActivity();
            }
            // Returning here skips layout inflation and listener set-up, because the activity is
            // already finishing.
            return;
        }
        setContentView(R.layout.activity_company_config);
        // Binding must come after setContentView because the bindings look the views up in the
        // window's decor view; the typeface and listener calls below need the bound fields.
        ButterKnife.bind(this);
        Fabric.with(this, new Crashlytics());
        mContext = CompanyConfigActivity.this;
        // One asset font styles three views, with the heading in bold.
        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/Verdana.ttf");
        textConfigCopyrightNotice.setTypeface(myfont, Typeface.NORMAL);
        textEnterCompanycode.setTypeface(myfont, Typeface.BOLD);
        btnCompanyConfig.setTypeface(myfont, Typeface.NORMAL);
        companyEditText
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the Done action submits, but returning true consumes every editor
                        // action, so no other action gets its default handling.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            callCompanyConfig();

                        }
                        return true;
                    }
                });
        btnCompanyConfig.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                callCompanyConfig();
            }
        });
        String versionName = CommonUtils.getAppVersion(CompanyConfigActivity.this);
        txtVersion.setText("v " + versionName);

    }

    @Override
    public Call<CompanyDetailsResponse> callWebService(Object... params) {
        return null;
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<CompanyDetailsResponse> call, Response<CompanyDetailsResponse> response) {

    }

    @Override
    public void setSuccessResponse(Call<CompanyDetailsResponse> call, Response<CompanyDetailsResponse> response, CompanyDetailsResponse successResponse) {

    }

    /**
     * With clear-task and new-task together, login becomes the only activity in a fresh task;
     * finish also ends this screen.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(CompanyConfigActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Input that is blank after trimming, such as three spaces, is rejected, and connectivity is
     * checked before any request is made; each failure is shown as an alert.
     */
    private void callCompanyConfig() {
        // The emptiness check and the request both use the trimmed text.
        if (!companyEditText.getText().toString().trim().equalsIgnoreCase("")) {
            if (Connectivity.isConnected(mContext)) {
                // Declared final so that the asynchronous callbacks below can dismiss it.
                final ProgressDialog mProgressDialog = new ProgressDialog(mContext);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setMessage("Loading...");
                // Every dialog call is skipped once the activity is finishing, so that nothing is
                // shown on a closing activity.
                if (!CompanyConfigActivity.this.isFinishing())
                    mProgressDialog.show();
                ApiInterface apiService =
                        ApiClientConfig.getClient().create(ApiInterface.class);

                retrofit2.Call<CompanyDetailsResponse> companyCall = apiService.getCompanyDetails(companyEditText.getText().toString().trim(), 0, 0);
                // enqueue returns at once, and onResponse or onFailure runs later; on Android,
                // Retrofit delivers these on the main thread, which lets them dismiss the dialog
                // and start activities.
                companyCall.enqueue(new retrofit2.Callback<CompanyDetailsResponse>() {
                    @Override
                    public void onResponse(Call<CompanyDetailsResponse> call, Response<CompanyDetailsResponse> response) {
                        Log.e("CompanyConfigActivityUrl", call.request().url().toString());
                        if (!CompanyConfigActivity.this.isFinishing())
                            mProgressDialog.dismiss();
                        if (response != null && response.isSuccessful()) {
                            // Success means an HTTP 2xx status, but the body's list may still be
                            // null or empty; that case is reported below as a configuration
                            // failure.
                            List<CompanyDetails> companyDetails = response.body().companyDetailsList;
                            if (companyDetails != null && companyDetails.size() > 0) {
                                for (int i = 0; i < companyDetails.size(); i++) {
                                    Log.d(TAG, companyDetails.get(i) + "");
                                }
                                Log.d(TAG, "Number of movies received: " + companyDetails.size());
                                // Only the first company is stored, even when several are
                                // returned, and its presence is what later onCreate calls test.
                                CommonUtils.saveCompanyDetailsSharedPref(mContext, companyDetails.get(0));
                                startLoginActivity();
                            } else {
                                if (!CompanyConfigActivity.this.isFinishing())
                                    CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), getResources().getString(R.string.unable_to_config));

                            }
                        } else {
                            // A null response yields a null message; otherwise the generic server
                            // error text is shown.
                            if (!CompanyConfigActivity.this.isFinishing())
                                CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), response != null ? getResources().getString(R.string.server_error_message) : null);
                        }
                    }

                    // Network or conversion failures end up here rather than in onResponse, and
                    // they get the network error texts.
                    @Override
                    public void onFailure(Call<CompanyDetailsResponse> call, Throwable t) {
                        Log.e("CompanyConfigActivityUrl", call.request().url().toString());
                        Log.e(TAG, t.toString());
                        if (!CompanyConfigActivity.this.isFinishing())
                            mProgressDialog.dismiss();
                        if (!CompanyConfigActivity.this.isFinishing())
                            CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_failure_message));
                    }
                });
            } else {
                // When offline, no request is made and the progress dialog is never created.
                if (!CompanyConfigActivity.this.isFinishing())
                    CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }
        } else {
            if (!CompanyConfigActivity.this.isFinishing())
                CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), getResources().getString(R.string.comapany_name_error));
        }
    }
}
