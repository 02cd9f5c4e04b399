/*
 * Shows a three-tab team screen (Attendance, Beat plan, Productivity) and fetches the team's
 * attendance list from the company server for it. Selecting a tab swaps that tab's fragment into
 * frame_container and records it in myTeamFragment, and getMyTeamDetails later hands its Retrofit
 * result to whichever fragment is recorded at that moment. The "myteam" intent extra, kept in
 * value, chooses the header and Back behaviour: "1" turns the home button into a logout, and
 * anything other than "0" sends Back to the launcher. A static instance set in onCreate lets other
 * code reach the live activity through getInstance.
 */
package com.velsania.app.beat.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.fragment.MyTeamAttendanceFragment;
import com.velsania.app.beat.fragment.MyTeamBeatPlanComplianceFragment;
import com.velsania.app.beat.fragment.MyTeamFragment;
import com.velsania.app.beat.fragment.MyTeamProductiveVisitsFragment;
import com.velsania.app.beat.models.AttendanceDetails;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTeamActivity extends AppCompatActivity {
    /**
     * Assigned in every onCreate and returned by getInstance; nothing shown resets it, so it keeps
     * pointing at the most recently created activity.
     */
    private static MyTeamActivity instance;
    private final String TAG = MyTeamActivity.class.getSimpleName();

    private SessionManager session;
    /**
     * The "myteam" extra, read once in onCreate and tested again in onBackPressed.
     */
    String value;
    /**
     * The fragment currently in frame_container, set only by setCurrentTabFragment;
     * getMyTeamDetails delivers its results here.
     */
    private MyTeamFragment myTeamFragment;
    private TabLayout allTabs;
    private MyTeamAttendanceFragment myTeamAttendanceFragment;
    private MyTeamBeatPlanComplianceFragment myTeamBeatPlanComplianceFragment;
    private MyTeamProductiveVisitsFragment myTeamProductiveVisitsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        MyTeamActivity.instance = this;

        // Order matters: getAllWidgets assigns allTabs, the listener must be registered before
        // setupTabLayout adds tabs, and adding the first tab as selected then fires
        // onTabSelected(0), which shows the Attendance fragment and sets myTeamFragment.
        getAllWidgets();
        bindWidgetsWithAnEvent();
        setupTabLayout();

        session = new SessionManager(MyTeamActivity.this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface font = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        LayoutInflater inflator = getLayoutInflater();
        // Inflated without a parent because it is attached through setCustomView with explicit
        // MATCH_PARENT params below.
        @SuppressLint("InflateParams")
        View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        final TextView textview = (TextView)v.findViewById(R.id.actionbar_textview);
        textview.setTypeface(font, Typeface.NORMAL);
        textview.setText("My Team");
        actionBar.setCustomView(v, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        ImageButton home = (ImageButton)v.findViewById(R.id.homeimg);
        ImageButton backButton= (ImageButton)v.findViewById(R.id.action_back);
        // Back finishes this screen and starts MainActivity without the task-clearing flags that
        // the home button uses.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(MyTeamActivity.this, MainActivity.class);
                startActivity(intent);

            }
        });
        session = new SessionManager(this);
        // The launching intent must carry a "myteam" string extra; its value decides the branch
        // below and the Back behaviour.
        value = getIntent().getExtras().getString("myteam");
        // Value "1" hides Back and makes the home button a logout behind a Yes/No confirmation.
        if (value.equals("1"))
        {
            backButton.setVisibility(View.INVISIBLE);
            home.setImageResource(R.drawable.logout);
            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertdialog = new AlertDialog.Builder(MyTeamActivity.this);
                    alertdialog.setTitle("Acme Field Suite");
                    alertdialog.setMessage("Do you want to logout?");
                    alertdialog.setCancelable(false);
                    // Yes first resets the local database through DataBaseHelper, then closes the
                    // helper, ends the session and finishes this screen.
                    final AlertDialog dialog = alertdialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface alertdialog, int which) {
                            DataBaseHelper helper = new DataBaseHelper(MyTeamActivity.this);
                            helper.reset();
                            helper.close();
                            session.logoutUser();
                            finish();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface alertdialog, int which) {
                            alertdialog.cancel();
                        }
                    }).create();
                    // Button colours are applied in OnShowListener because the dialog's buttons
                    // are only available once it is shown.
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.velsania));
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.velsania));
                        }
                    });
                    dialog.show();
                }
            });
        }

        else
        {
            // For any other value, home returns to MainActivity in a fresh task.
            home.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(MyTeamActivity.this, MainActivity.class);
                    // CLEAR_TASK only takes effect together with NEW_TASK, so these flags leave
                    // MainActivity as the only activity in its task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            });
        }
        // The custom view sits inside the action bar's Toolbar; zeroing its content insets lets
        // the view span the full width.
        Toolbar parent =(Toolbar) actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0,0);
    }


    /**
     * pageNo and lastPage go to getAttendanceDetails unchanged, together with the stored user
     * token, user id and company API URL.
     */
    public void getMyTeamDetails(int pageNo, int lastPage) {

        // Without connectivity no request is made and no progress dialog appears; only the network
        // alert is shown.
        if (Connectivity.isConnected(MyTeamActivity.this)) {

            final ProgressDialog mProgressDialog = new ProgressDialog(MyTeamActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();

            UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(MyTeamActivity.this);
            // If the shared preferences hold no user or company details, null values are passed
            // into the request as they are.
            String userToken = userDetails != null ? userDetails.userToken : null;
            Integer userId = userDetails != null ? userDetails.userId : null;
            CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(MyTeamActivity.this);
            String companyApiUrl = companyDetails != null ? companyDetails.companyApiUrl : null;

            // The Retrofit client is built on the company's own API URL.
            Call<List<AttendanceDetails>> attendanceCall = ApiClient.getLenientClient(companyApiUrl).create(ApiInterface.class).getAttendanceDetails(userToken, pageNo, lastPage, userId);

            Log.e("MyTeamActivityUrl",""+attendanceCall.request().url().toString());
            attendanceCall.enqueue(new Callback<List<AttendanceDetails>>() {
                @Override
                public void onResponse(Call<List<AttendanceDetails>> call, Response<List<AttendanceDetails>> response) {
                    // Retrofit leaves body() null for non-2xx responses, so a non-null list here
                    // comes from a successful response.
                    List<AttendanceDetails> attendanceDetailsList = response.body();

                    if (attendanceDetailsList != null) {
                        mProgressDialog.dismiss();
                        if (response != null && response.isSuccessful()) {
                            // An empty list is not forwarded, so the current fragment keeps
                            // whatever rows it already shows.
                            if (attendanceDetailsList != null && attendanceDetailsList.size() > 0) {
                                // myTeamFragment is read when the response arrives, so a tab
                                // switch during the request sends the data to the newly selected
                                // fragment.
                                myTeamFragment.setResponse(attendanceDetailsList);
                            }

                        } else {
                            if (response.errorBody() == null) {
                                CommonUtils.showAlertDialog(MyTeamActivity.this,
                                        getResources().getString(R.string.error_message),
                                        response != null ? response.errorBody().toString() : null);
                            }
                        }

                    } else {
                        // A null body from a successful response is forwarded as null, so
                        // setResponse has to accept null.
                        mProgressDialog.dismiss();
                        // With a null body, a non-2xx response shows an alert with the HTTP status
                        // message.
                        if (!response.isSuccessful()) {
                            CommonUtils.showAlertDialog(MyTeamActivity.this,
                                    getResources().getString(R.string.error_message),
                                    response.message());
                        } else {
                            myTeamFragment.setResponse(attendanceDetailsList);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AttendanceDetails>> call, Throwable t) {
                    // Every transport or conversion failure is reported with the time-out text,
                    // and the spinner is dismissed first.
                    mProgressDialog.dismiss();
                    CommonUtils.showAlertDialog(MyTeamActivity.this,
                            getResources().getString(R.string.error_message),
                            getResources().getString(R.string.time_out_response));
                }
            });

        } else {
            CommonUtils.showAlertDialog(MyTeamActivity.this, getResources().getString(R.string.network_error_title),
                    getResources().getString(R.string.network_error_message));
        }
    }

    /**
     * Returns null until the first onCreate has run.
     */
    public static MyTeamActivity getInstance() {
        return instance;
    }

    private void getAllWidgets() {
        allTabs = (TabLayout) findViewById(R.id.tabs);
    }

    /**
     * Each fragment is created once here and the same instance is reused on every later switch to
     * its tab.
     */
    private void setupTabLayout() {
        myTeamAttendanceFragment = new MyTeamAttendanceFragment();
        myTeamBeatPlanComplianceFragment = new MyTeamBeatPlanComplianceFragment();
        myTeamProductiveVisitsFragment= new MyTeamProductiveVisitsFragment();
        // Passing true selects this tab as it is added, and the listener registered earlier then
        // shows tab 0.
        allTabs.addTab(allTabs.newTab().setText("Attendance"),true);
        allTabs.addTab(allTabs.newTab().setText("Beat plan"));
        allTabs.addTab(allTabs.newTab().setText("Productivity"));
        allTabs.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void bindWidgetsWithAnEvent() {
        // Only selection changes the content; tapping the already selected tab does nothing and
        // does not reload it.
        allTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setCurrentTabFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setCurrentTabFragment(int tabPosition)
    {
        // Positions follow the order the tabs were added in setupTabLayout; any other position
        // leaves myTeamFragment and the container unchanged.
        switch (tabPosition)
        {
            case 0 :
                myTeamFragment=myTeamAttendanceFragment;
                replaceFragment(myTeamAttendanceFragment);
                break;
            case 1 :
                myTeamFragment=myTeamBeatPlanComplianceFragment;
                replaceFragment(myTeamBeatPlanComplianceFragment);
                break;
            case 2 :
                myTeamFragment=myTeamProductiveVisitsFragment;
                replaceFragment(myTeamProductiveVisitsFragment);
                break;
        }

    }

    //Replace Fragment inside Tabs
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is currently in frame_container before adding the
        // given one.
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Only "0" uses normal Back; any other value, including "1", brings the launcher home
        // screen forward without finishing this activity.
        if (value.equals("0")) {
            super.onBackPressed();
        } else {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }



}
