package com.velsania.app.beat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.kickdrill.db.ListResponse;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.GetConfiguration;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarroomTaskCountModel;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: one entry per module the user may open, and logout. The screens of the modules
 * come back here with CLEAR_TASK|NEW_TASK.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * User ids of the report filters; the dashboard fragments read it through their host.
     */
    public ArrayList<Integer> userIdList = new ArrayList<>();

    private SessionManager sessionManager;
    private final List<String> menuTitles = new ArrayList<>();
    private final List<Class<?>> menuScreens = new ArrayList<>();
    private final List<String[]> menuExtras = new ArrayList<>();
    private int moduleCount;
    private ArrayAdapter<String> adapter;
    private static final String TAG = "MainActivity";
    TextView txtWelcome;
    ListView homeMenuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        // An expired session is logged out here, and login opens instead.
        sessionManager.checkLogin();
        if (!sessionManager.isLoggedIn()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        txtWelcome = findViewById(R.id.txtWelcome);
        homeMenuList = findViewById(R.id.homeMenuList);
        txtWelcome.setText("Welcome " + CommonUtils.getString(this, "USERNAME"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, menuTitles);
        homeMenuList.setAdapter(adapter);
        homeMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, menuScreens.get(position));
                String[] extra = menuExtras.get(position);
                if (extra != null)
                    intent.putExtra(extra[0], extra[1]);
                startActivity(intent);
            }
        });
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        if (Connectivity.isConnected(this) && userDetails != null && companyDetails != null) {
            // the saved menu shows while the configuration loads
            buildMenu();
            adapter.notifyDataSetChanged();
            ApiInterface apiService = ApiClient.getClient(companyDetails.companyApiUrl).create(ApiInterface.class);
            loadConfiguration(apiService, userDetails.userToken);
            if (!CommonUtils.IsTaskPopupViewed(this))
                loadTaskCount(apiService, userDetails.userToken);
        } else {
            // offline: the configuration saved last time
            showMenu();
        }
    }

    /**
     * Fills the menu from the saved configuration. When a single module is enabled and it has a
     * root mode, that screen opens in it instead of home.
     */
    private void showMenu() {
        buildMenu();
        adapter.notifyDataSetChanged();
        if (moduleCount == 1 && menuExtras.get(0) != null) {
            String[] extra = menuExtras.get(0);
            Intent intent = new Intent(this, menuScreens.get(0));
            intent.putExtra(extra[0], extra[2]);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * GET API/MIS/GetConfiguration: the features of the user, saved for the other screens.
     */
    private void loadConfiguration(ApiInterface apiService, String token) {
        apiService.getConfiguration(token).enqueue(new Callback<GetConfiguration>() {
            @Override
            public void onResponse(Call<GetConfiguration> call, Response<GetConfiguration> response) {
                if (isFinishing())
                    return;
                if (response.isSuccessful() && response.body() != null)
                    CommonUtils.saveConfigarationSharedPref(MainActivity.this, response.body());
                showMenu();
            }

            @Override
            public void onFailure(Call<GetConfiguration> call, Throwable t) {
                Log.e(TAG, "getConfiguration: " + t.getMessage());
                if (!isFinishing())
                    showMenu();
            }
        });
    }

    /**
     * GET api/CmlpSync/GetMISAPPTaskCount: the open tasks, shown once until the popup is viewed.
     */
    private void loadTaskCount(ApiInterface apiService, String token) {
        apiService.getTaskCount(token).enqueue(new Callback<ListResponse<WarroomTaskCountModel>>() {
            @Override
            public void onResponse(Call<ListResponse<WarroomTaskCountModel>> call, Response<ListResponse<WarroomTaskCountModel>> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty() || isFinishing())
                    return;
                WarroomTaskCountModel count = response.body().get(0);
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(R.string.app_name)
                        .setMessage("War room tasks: " + (count.warTaskCount == null ? 0 : count.warTaskCount)
                                + "\nCMLP tasks: " + (count.cmlpTaskCount == null ? 0 : count.cmlpTaskCount)
                                + "\nR3P enrolments: " + (count.r3pCount == null ? 0 : count.r3pCount))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                CommonUtils.setIsTskPopupViewed(MainActivity.this, true);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(Call<ListResponse<WarroomTaskCountModel>> call, Throwable t) {
                Log.e(TAG, "getTaskCount: " + t.getMessage());
            }
        });
    }

    /**
     * One entry per module the saved configuration enables (USERSFEATURES flags are "1" when on).
     * Each module adds its line here once its screens are in the build:
     * {@code if (on(f.flag)) addMenu("Title", XActivity.class);} or, for a screen with a root mode,
     * {@code addMenu("Title", XActivity.class, "extra", "menu value", "root value")}.
     */
    private void buildMenu() {
        menuTitles.clear();
        menuScreens.clear();
        menuExtras.clear();
        GetConfiguration configuration = CommonUtils.getConfigurationSharedPref(this);
        GetConfiguration.USERSFEATURES f = configuration == null || configuration.rOOT == null
                || configuration.rOOT.uSERSFEATURES == null
                ? null : configuration.rOOT.uSERSFEATURES;
        if (f != null) {
            // One line per module, each behind its feature flag:
            if (on(f.myVisits)) addMenu("Beat Plan", BeatPlanActivity.class);
            if (on(f.loyalty)) addMenu("Loyalty", BeatplanDashboardActivity.class, "beatplan", "0", "1");
            if (on(f.war)) addMenu("War Room", WarRoomViewActivity.class, "warroom", "0", "1");
            if (on(f.paragFoodRedemptionRequest)) addMenu("Redemption Delivery", WarDeliveryConfirmListActivity.class);
            if (on(f.prime)) addMenu("Prime", PrimeDashBoardActivity.class, "prime", "0", "1");
            if (on(f.myTeam)) addMenu("My Team", MyTeamActivity.class, "myteam", "0", "1");
            if (on(f.myLead)) addMenu("My Leads", MyLeadsActivity.class);
            if (on(f.LeadActivity)) addMenu("Lead Tasks", LeadTasksActivity.class);
            if (on(f.beatPlanApproval)) addMenu("My Approvals", MyApprovalActivity.class);
            if (on(f.enrollment)) addMenu("Retailer Enrollment", RetailerEnrollmentActivityNew.class);
            if (on(f.cmlp)) addMenu("CMLP", CMLPActivityNew.class);
            if (on(f.communication)) addMenu("Communication", CommunicationActivity.class);
            if (on(f.expenses)) addMenu("Expenses", ExpenseMainActivity.class);
            if (on(f.surveyModule)) addMenu("Forms", FormsActivity.class);
            if (on(f.dashboard)) addMenu("Dashboard", DashBoradActivity.class);
        }
        moduleCount = menuTitles.size();
        // WarRoomActivity: the war room's watch and escalated tabs, outside moduleCount like Sync
        if (f != null && on(f.war)) addMenu("War Room Watch", WarRoomActivity.class);
        // SyncActivity: always, last, outside moduleCount (the root screens open it themselves)
        addMenu("Sync", SyncActivity.class);
    }

    /** A flag of USERSFEATURES is on when it is "1". */
    static boolean on(String flag) {
        return "1".equals(flag);
    }

    void addMenu(String title, Class<?> screen) {
        addMenu(title, screen, null, null, null);
    }

    /**
     * A screen with a root mode: from the menu it opens with extra key = menuValue; when it is the
     * only module enabled, home opens it with key = rootValue instead and closes.
     */
    void addMenu(String title, Class<?> screen, String key, String menuValue, String rootValue) {
        menuTitles.add(title);
        menuScreens.add(screen);
        menuExtras.add(key == null ? null : new String[]{key, menuValue, rootValue});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_dialogs_action_logout) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage("Do you want to logout?")
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            logout();
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The local tables are emptied, the session cleared, and login opens.
     */
    void logout() {
        try {
            new DataBaseHelper(this).reset();
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
        sessionManager.logoutUser();
        finish();
    }
}
