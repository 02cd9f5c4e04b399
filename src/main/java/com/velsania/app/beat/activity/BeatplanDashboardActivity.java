/*
 * Dashboard that opens each feature screen from its tile, and offers either logout or a return to
 * MainActivity from the action bar. The "beatplan" intent extra, read in onCreate and kept in
 * beatplanExtra, decides both the action-bar button and what Back does. onCreate also runs a
 * one-time passbook points update guarded by a saved flag. onResume runs the same clock-setting
 * and token-expiry check as BeatPlanList, logging out and finishing once the token has passed.
 */
package com.velsania.app.beat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.utility.UtilityActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BeatplanDashboardActivity extends AppCompatActivity {


    public static final String TAG = "BeatplanDashboardActivity";
    public static final String TAG_FRAGMENT = "TAG_FRAGMENT";
    TextView txtActionBarTitle;
    LinearLayout beatPlan;
    LinearLayout secondLin;
    LinearLayout firstLin;
    LinearLayout mainLinearLayout;
    LinearLayout influencer;
    LinearLayout reward;
    LinearLayout beat_plan_notification;
    LinearLayout mlpItem;
    RelativeLayout dashboard;
    LinearLayout enrollInfluencer;
    ActionBar actionBar;
    /**
     * Holds the "beatplan" extra: "1" gives the logout button, and "0" makes Back return to
     * MainActivity in a fresh task.
     */
    String beatplanExtra;

    private SessionManager session;
    /**
     * Counts taps on the title for the hidden utility screen; it goes back to zero when it reaches
     * four.
     */
    private int versionClickCount = 0;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beatplan_dashboard);
        ButterKnife.bind(this);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,

                    Gravity.LEFT);
            txtActionBarTitle = (TextView) viewActionBar.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Humsafar MLP");


            actionBar.setCustomView(viewActionBar, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);

            actionBar.setHomeAsUpIndicator(R.drawable.back);

            // Tapping the title four times opens the utility screen
            txtActionBarTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The taps need not come close together, because the count lasts as long as
                    // this activity instance and resets only on the fourth tap.
                    versionClickCount++;
                    if (versionClickCount == 4) {
                        versionClickCount = 0;
                        Intent startSingleActivity = new Intent(BeatplanDashboardActivity.this, UtilityActivity.class);
                        startActivity(startSingleActivity);
                    } else if (versionClickCount > 4) {
                        versionClickCount = 0;
                    }
                }
            });

            // The session is created inside the action-bar branch, and the logout confirmation
            // below uses it.
            session = new SessionManager(this);

            final ImageButton logoutBtn = (ImageButton) viewActionBar.findViewById(R.id.homeimg);
            ImageButton backBtn = (ImageButton) viewActionBar.findViewById(R.id.action_back);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BeatplanDashboardActivity.this.finish();
                    BeatplanDashboardActivity.this.onBackPressed();
                }
            });

            // The launching intent must carry extras with a "beatplan" string; if there are no
            // extras, or the key is missing, this line or the equals call below throws.
            beatplanExtra = getIntent().getExtras().getString("beatplan");
            // Only "1" gets the logout button; any other value keeps Back visible and makes the
            // same button open MainActivity.
            if (beatplanExtra.equals("1")) {
                backBtn.setVisibility(View.INVISIBLE);
                logoutBtn.setImageResource(R.drawable.logout);
                logoutBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BeatplanDashboardActivity.this);
                        builder.setTitle(BeatplanDashboardActivity.this.getResources().getString(R.string.app_name));
                        builder.setMessage("Do you want to logout?");
                        // The dialog cannot be dismissed by Back or by an outside tap, so the user
                        // has to choose Yes or No.
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Log.e("BeatDashboard", "onClick: logeout user: ");

                                // Logout runs in order: wipe the local database, close the helper,
                                // clear the session, then close the dashboard.
                                DataBaseHelper dataBaseHelper = new DataBaseHelper(BeatplanDashboardActivity.this);
                                dataBaseHelper.reset();
                                dataBaseHelper.close();

                                session.logoutUser();
                                finish();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();

                        // Button colors are set in the show listener because AlertDialog creates
                        // its buttons only when it is shown, and getButton returns null before
                        // that.
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(BeatplanDashboardActivity.this.getResources().getColor(R.color.velsania));
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(BeatplanDashboardActivity.this.getResources().getColor(R.color.velsania));

                            }
                        });

                        // The dialog is not shown once the activity is finishing, because its
                        // window is no longer valid then.
                        if (!isFinishing())
                            dialog.show();

                    }
                });
            } else {
                logoutBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside logout mode, the button goes to MainActivity and closes the
                        // dashboard.
                        Intent intent = new Intent(BeatplanDashboardActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);

        // The passbook update runs once; after it the saved flag is true, so later launches take
        // the log branch.
        if (!CommonUtils.getPassbookUpdateFlag(this)) {
            dataBaseHelper.updatePassbookPoints();
            CommonUtils.savePassbookFlag(this, true);
        } else {
            Log.e(TAG, "onCreate: points updated by query");
        }

    }

    /**
     * ButterKnife wires these eight tile ids to this handler during bind in onCreate, and each
     * case opens the matching screen.
     */
    @OnClick({R.id.beat_plan, R.id.beat_plan_notification, R.id.enroll_influencer, R.id.redemption, R.id.influencer, R.id.reward, R.id.mlp_item, R.id.CMLPTile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.beat_plan:
                Intent intent = new Intent(this, BeatPlanList.class);
                // Reorder-to-front brings an existing BeatPlanList in this task forward instead of
                // stacking a new one, and its onStart then rebuilds the grid.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;

            case R.id.beat_plan_notification:
                startActivity(new Intent(this, NotificationActivity.class));
                break;

            case R.id.enroll_influencer:
                startActivity(new Intent(this, InfluencerListActivity.class));
                break;

            case R.id.influencer:
                startActivity(new Intent(this, InfluencerList.class));
                break;
            case R.id.reward:
                startActivity(new Intent(this, RewardCatalogActivity.class));
                break;
            case R.id.mlp_item:
                Intent mlpItemIntent = new Intent(this, MlpItemActivity.class);
                // Passes "beat_dashboard" under "flag"; this is the only tile that sends an extra.
                mlpItemIntent.putExtra("flag", "beat_dashboard");
                startActivity(mlpItemIntent);
                break;
            case R.id.redemption:
                startActivity(new Intent(this, RedemptionDeliveryListActivity.class));
                break;
            case R.id.CMLPTile:
                startActivity(new Intent(this, CMLPTaskActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With "0" the task is cleared and MainActivity starts as its new root, so Back cannot
        // lead here again.
        if (beatplanExtra.equals("0")) {
            this.finish();
            Intent intent = new Intent(BeatplanDashboardActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            // Any other value, including "1", sends the user to the home screen; this activity is
            // not finished and stays in its task.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }

    /**
     * Handles only the sync id: it plays the click animation on the tapped view and opens
     * SyncActivity, and any other id does nothing.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.sync:
                view.startAnimation(AnimationUtils.loadAnimation(BeatplanDashboardActivity.this, R.anim.image_click));
                startActivity(new Intent(BeatplanDashboardActivity.this, SyncActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(this);
                }
            } else {
                // Formatting now and parsing it back through the same pattern drops the
                // milliseconds, so the comparison runs at whole seconds.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = new Date();
                String todaysDate = dateFormat.format(d);
                Log.e(TAG, "onResume: current date: " + todaysDate);

                String time = CommonUtils.getTokenExpireTime(this);
                // The stored expiry uses "T" between date and time; a space makes it fit the
                // pattern.
                time = time.replace("T", " ");

                Log.e(TAG, "onResume: time: " + time);

                try {

                    // The result is negative only when the expiry is strictly earlier than now; an
                    // expiry in the same second counts as not expired.
                    if (dateFormat.parse(time).compareTo(dateFormat.parse(todaysDate)) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();

                        SessionManager manager = new SessionManager(this);
                        manager.logoutUser();

                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();

                        finish();
                    } else {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                    }

                } catch (ParseException e) {
                    // An expiry that fails to parse is only logged, and the session stays open.
                    e.printStackTrace();
                }

            }
        } catch (Settings.SettingNotFoundException e) {
            // If the setting cannot be read, neither the alert nor the expiry check runs.
            e.printStackTrace();
        }
    }

}
