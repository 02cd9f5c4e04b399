/*
 * Shows the sign-in form and decides whether the typed login id and password may open
 * MainActivity. When a connection exists it asks the server, and otherwise it checks details saved
 * by an earlier online login. onCreate prepares the form, the company logo and the remembered
 * login id, and both the Done key and the button call loginBtnOnClick. Either path then asks for
 * permissions if missing, checks GPS/network status and automatic device time, and only then
 * creates a SessionManager session and replaces the task with MainActivity. Saved user details,
 * password and company details in shared preferences carry over between runs and decide which
 * account can sign in.
 */
package com.velsania.app.beat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.activity.MainActivity;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.Crashes;
import com.velsania.app.beat.utility.SessionManager;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private final String TAG = "Login";
    /**
     * These view fields are filled by LoginActivity_ViewBinding during ButterKnife.bind and are
     * null before that. They must stay non-private because that class assigns them directly.
     */
    Button buttonLogin;
    EditText username;
    ImageView logoImageView;
    EditText edtPassword;
    TextView txtVersion;
    CommonUtils commonUtils;
    /**
     * These flags are set during each login attempt from CommonUtils. isGpsEnabled and
     * isNetEnabled together choose between the settings alert and the date check.
     */
    private boolean isGpsEnabled = false;
    private boolean isNetEnabled = false;
    private boolean isPermission=false;
    private Context mContext;
    private FusedTracker fusedTracker;
    /**
     * Loaded once in onCreate, it supplies both the logo URL and the API base URL. It is null when
     * nothing has been saved, and both uses handle that case.
     */
    private CompanyDetails companyDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // This must follow setContentView, because the binding looks the views up in the inflated
        // layout. Until it runs, every view field is null.
        ButterKnife.bind(this);
        mContext = this;
        Fabric.with(this, new Crashlytics());

        username.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // The Done key on the password keyboard submits the same way as the button. The listener
        // returns true for every action, so other IME actions on this field are consumed and do
        // nothing.
        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginBtnOnClick();
                }
                return true;
            }
        });

        commonUtils = new CommonUtils();

        fusedTracker = new FusedTracker(this);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginBtnOnClick();
            }
        });
        txtVersion.setText("v " + CommonUtils.getAppVersion(this));

        username.requestFocus();
        // The font file must exist in assets, or createFromAsset throws and onCreate stops.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/Verdana.ttf");
        username.setTypeface(custom_font);
        edtPassword.setTypeface(custom_font);

        companyDetails = CommonUtils.getCompanyDetailsSharedPref(mContext);
        // Without saved company details a bundled logo is used, and the banner variant is used
        // only under the crmdemo package name.
        if (companyDetails == null) {
            if (getApplicationContext().getPackageName().equals("com.velsania.beat.crmdemo")) {
                logoImageView.setImageResource(R.drawable.velsania_banner);
            } else {
                logoImageView.setImageResource(R.drawable.velsania);
            }
        } else {
            // A non-empty image URL is loaded inside a posted Runnable so the load runs after
            // layout, when the view has real dimensions. If the URL is null or empty, the image
            // from the layout is kept.
            if (companyDetails.companyImageUrl != null && !companyDetails.companyImageUrl.equalsIgnoreCase("")) {
                logoImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "run: image width: " + logoImageView.getWidth());
                        Log.e(TAG, "run: image height: " + logoImageView.getHeight());

                        int w = logoImageView.getWidth();
                        int h = logoImageView.getHeight();
                        // A zero width or height means the view has not been sized yet. It falls
                        // back per axis, so Picasso always gets positive sizes: a 1080x0 view, for
                        // example, is loaded at 1080x394.
                        int W = w > 0 ? w : 996;
                        int H = h > 0 ? h : 394;

                        if (getApplicationContext().getPackageName().equals("com.velsania.beat.crmdemo")) {
                            Picasso.with(LoginActivity.this).load(companyDetails.companyImageUrl).placeholder(R.drawable.velsania_banner).resize(W,H).into(logoImageView);
                        } else {
                            Picasso.with(LoginActivity.this).load(companyDetails.companyImageUrl).placeholder(R.drawable.velsania).resize(W,H).into(logoImageView);
                        }
                    }
                });
            }
        }

        // Pre-fills the login id from the last saved user, so a returning user types only the
        // password.
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(mContext);
        if (userDetails != null) {
            username.setText(userDetails.loginId);
        }
    }

    /**
     * Both login paths call this once a session exists. finish also ends this instance at once
     * instead of waiting for the task to be cleared.
     */
    private void startDashboardActivity() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // if Activity is
        // in backstack then first clear it with back stack
        // then use FLAG_ACTIVITY_NEW_TASK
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
     * Validates the form, then picks the online or offline path by Connectivity.isConnected. Each
     * path shows a message and stays on this screen unless every check passes.
     */
    private void loginBtnOnClick() {

        final String userName = username.getText().toString();
        final String password = edtPassword.getText().toString();

        // The login id is checked before the password, so at most one alert appears. Only the
        // empty string is rejected, so whitespace-only input passes.
        if (userName == null || userName.equalsIgnoreCase("")) {
            // Dialogs are shown only while the activity is not finishing, because attaching a
            // window to a closing activity fails.
            if (!this.isFinishing())
                CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), getResources().getString(R.string.user_name_error));

        } else if (password == null || password.equalsIgnoreCase("")) {
            if (!this.isFinishing())
                CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), getResources().getString(R.string.password_error));

        } else {
            {
                if (!this.isFinishing()) {
                    // The typed id is stored under USERID before the credentials are checked, so
                    // it is kept even when the login fails.
                    CommonUtils.putString(this, "USERID", userName);
                }
                if (Connectivity.isConnected(mContext)) {
                    Log.e(TAG, "loginBtnOnClick: api call");

                    final ProgressDialog mProgressDialog;
                    mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.setIndeterminate(true);
                    mProgressDialog.setMessage("Loading...");
                    // The dialog is not cancelable, so the form stays blocked until onResponse or
                    // onFailure dismisses it.
                    mProgressDialog.setCancelable(false);

                    if (!this.isFinishing()) {
                        mProgressDialog.show();
                    }

                    Log.i(TAG, "userName   == " + userName);

                    String URL = null;
                    if (companyDetails != null)
                        URL = companyDetails.companyApiUrl;
                    // URL stays null when no company details are saved, and which base URL that
                    // gives is up to ApiClient.getClient.
                    ApiInterface apiService = ApiClient.getClient(URL).create(ApiInterface.class);
                    Call<List<UserDetails>> loginCall = apiService.getUserDetails(userName, password);
                    // enqueue runs the request off the main thread, and Retrofit on Android
                    // delivers both callbacks back on it, so they can touch views directly.
                    loginCall.enqueue(new Callback<List<UserDetails>>() {
                        @Override
                        public void onResponse(Call<List<UserDetails>> call, Response<List<UserDetails>> response) {
                            Log.e("LoginUrl", call.request().url().toString());
                            if (!LoginActivity.this.isFinishing()) {
                                mProgressDialog.dismiss();
                            }

                            if (response.isSuccessful()) {
                                Log.e(TAG, "onResponse: succesfull");

                                final List<UserDetails> userDetailsList = response.body();

                                // Only the first returned user is checked for a token. A null
                                // body, an empty list or a null or empty token all end in Invalid
                                // credentials.
                                if (userDetailsList != null && userDetailsList.size() > 0) {
                                    if (userDetailsList.get(0).userToken != null && !userDetailsList.get(0).userToken.equals("")) {

                                        // The flow goes on to the status check in the same call
                                        // whatever requestPermission does, and nothing below
                                        // depends on the grant.
                                        isPermission = commonUtils.checkPermission(LoginActivity.this);
                                        if(!isPermission){
                                            commonUtils.requestPermission(LoginActivity.this);
                                        }
                                        isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(LoginActivity.this);

                                        // When the status check fails, the settings alert is shown
                                        // and the login stops. The user has to press login again
                                        // after changing settings, which repeats the server call.
                                        if (!isGpsEnabled && !isNetEnabled) {
                                            if (!LoginActivity.this.isFinishing()) {
                                                fusedTracker.showSettingsAlert();
                                            }
                                            isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(LoginActivity.this);

                                        } else {
                                            //code for Check auto date time
                                            try {
                                                // AUTO_TIME is 0 when automatic date and time is
                                                // off, and the login then stops at the date alert. A
                                                // missing setting throws SettingNotFoundException,
                                                // which is only printed, so no session is created.
                                                int i = Settings.Global.getInt(LoginActivity.this.getContentResolver(), Settings.Global.AUTO_TIME);
                                                Log.e(TAG, "onCreate: system date check set i: " + i);
                                                if (i == 0) {
                                                    if (!LoginActivity.this.isFinishing()) {
                                                        CommonUtils.showDateSettingsAlert(LoginActivity.this);
                                                    }
                                                } else {
                                                    // Server details replace the saved ones only when
                                                    // nothing is saved yet or the saved userId equals
                                                    // the returned one. A different account is not
                                                    // saved.
                                                    UserDetails savedUserDetails = CommonUtils.getUserDetailsSharedPref(mContext);
                                                    if (savedUserDetails != null && !savedUserDetails.equals("")) {
                                                        if (savedUserDetails.userId == userDetailsList.get(0).userId) {
                                                            //save User details to shared preferences
                                                            Log.e(TAG, "onResponse: save userdetail: ");
                                                            CommonUtils.saveUserDetailsSharedPref(mContext, userDetailsList.get(0));
                                                            CommonUtils.SaveUserPassword(mContext, password);
                                                            CommonUtils.SaveTokenExpireTime(mContext, userDetailsList.get(0).tokenExpiresOn);
                                                        }
                                                    } else {
                                                        //save User details to shared preferences
                                                        Log.e(TAG, "onResponse: save userdetail: ");
                                                        CommonUtils.saveUserDetailsSharedPref(mContext, userDetailsList.get(0));
                                                        CommonUtils.SaveUserPassword(mContext, password);
                                                        CommonUtils.SaveTokenExpireTime(mContext, userDetailsList.get(0).tokenExpiresOn);
                                                    }

                                                    // USERNAME is rewritten on every pass, so the last
                                                    // list entry wins. An entry with a null userName
                                                    // falls back to the typed id.
                                                    for (int l = 0; l < userDetailsList.size(); l++) {
                                                        Log.d(TAG, userDetailsList.get(l) + "");

                                                        if (userDetailsList.get(l).userName != null) {
                                                            CommonUtils.putString(LoginActivity.this, "USERNAME", userDetailsList.get(l).userName);
                                                        } else {
                                                            CommonUtils.putString(LoginActivity.this, "USERNAME", userName);
                                                        }
                                                    }

                                                    // This reads back whatever is saved now. For
                                                    // example, with saved userId 7 and returned userId
                                                    // 9, the 7 stays in place, the ids differ and
                                                    // Invalid credentials is shown. So only the account
                                                    // already saved on this device can sign in online,
                                                    // and the typed id must also equal its loginId,
                                                    // ignoring case.
                                                    UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(mContext);
                                                    if (userDetails.userId == userDetailsList.get(0).userId) {
                                                        if (userName.equalsIgnoreCase(userDetails.loginId)) {
                                                            Crashes.setUserLog(userName);
                                                            // The session stores the userId as text along with
                                                            // the server token, and it is created before the
                                                            // dashboard starts.
                                                            new SessionManager(mContext).createLoginSession(String.valueOf(userDetailsList.get(0).userId), userDetailsList.get(0).userToken);
                                                            startDashboardActivity();
                                                        } else {
                                                            if (!LoginActivity.this.isFinishing()) {
                                                                CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), "Invalid credentials");
                                                            }
                                                        }
                                                    } else {
                                                        if (!LoginActivity.this.isFinishing()) {
                                                            CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), "Invalid credentials");
                                                        }
                                                    }

                                                }
                                            } catch (Settings.SettingNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }   //inner else end
                                    } else {
                                        if (!LoginActivity.this.isFinishing()) {
                                            CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), "Invalid credentials");
                                        }
                                    }
                                } else {
                                    if (!LoginActivity.this.isFinishing()) {
                                        CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), "Invalid credentials");
                                    }
                                }
                            } else {
                                if (!LoginActivity.this.isFinishing()) {
                                    CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), "Invalid credentials");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<List<UserDetails>> call, Throwable t) {
                            // Called for transport or conversion failures. HTTP error responses
                            // arrive in onResponse instead and end in Invalid credentials there.
                            Log.e(TAG, t.toString());
                            if (!LoginActivity.this.isFinishing()) {
                                mProgressDialog.dismiss();
                                CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), "Please Check Internet Connection");
                            }
                        }
                    });
                } else {

                    // Offline sign-in relies entirely on what the last saved online login stored:
                    // the user details and the password.
                    UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(mContext);
                    String savedPassword = CommonUtils.getUserPassword(mContext);
                    Log.e(TAG, "loginBtnOnClick: save password loaded");
                    SessionManager sessionManager = new SessionManager(mContext);

                    if (userDetails != null) {
                        if (userDetails.userName != null) {
                            // A null userName ends here without any message. An empty one shows
                            // the username toast even though the form field was filled.
                            if (!TextUtils.isEmpty(userDetails.userName)) {

                                CommonUtils.putString(LoginActivity.this, "USERNAME", userDetails.userName);
                                // The loginId comparison ignores case, and the password is checked
                                // with CommonUtils.passwordMatches against the saved value. Both
                                // must match.
                                if (userName.equalsIgnoreCase(userDetails.loginId) && CommonUtils.passwordMatches(password, savedPassword)) {

                                    isPermission = commonUtils.checkPermission(LoginActivity.this);
                                    if(!isPermission){
                                        commonUtils.requestPermission(LoginActivity.this);
                                    }
                                    isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(LoginActivity.this);

                                    if (!isGpsEnabled && !isNetEnabled) {
                                        if (!LoginActivity.this.isFinishing()) {
                                            fusedTracker.showSettingsAlert();
                                        }
                                        isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(LoginActivity.this);

                                    } else {
                                        //code for Check auto date time
                                        try {
                                            int j = Settings.Global.getInt(LoginActivity.this.getContentResolver(), Settings.Global.AUTO_TIME);
                                            Log.e(TAG, "onCreate: system date check set i: " + j);
                                            if (j == 0) {
                                                if (!LoginActivity.this.isFinishing()) {
                                                    CommonUtils.showDateSettingsAlert(LoginActivity.this);
                                                }
                                            } else {
                                                // Reuses the saved userId and token, so the session
                                                // carries whatever token the last online login
                                                // stored.
                                                sessionManager.createLoginSession(String.valueOf(userDetails.userId), userDetails.userToken);
                                                startDashboardActivity();
                                            }
                                        } catch (Settings.SettingNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    } //inner else end
                                } else {
                                    if (!LoginActivity.this.isFinishing()) {
                                        CommonUtils.showAlertDialog(mContext, getResources().getString(R.string.error_message), "Invalid credentials");
                                    }
                                }
                            } else {
                                Toast.makeText(this, "Please enter username", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // With no saved user and no connection, there is nothing to check the
                        // credentials against.
                        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates on the FusedTracker created in onCreate, before the activity is
        // torn down.
        fusedTracker.stopLocationUpdate();
        super.onDestroy();
    }
}
