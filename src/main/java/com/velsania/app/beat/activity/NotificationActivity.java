/*
 * Shows locally stored notifications split into an enrollment list ("Mechanic Approval") and a
 * redemption list ("Redemption request"), one list at a time in a RecyclerView. onCreate binds
 * views and builds the custom header, and onResume reloads both lists from DataBaseHelper and
 * always opens on the enrollment list. The two toggle buttons swap the adapter between the lists
 * and swap their colours, so the lighter colour marks the list being shown. mLastClickTime is
 * shared by the header's home button and the toggle buttons as a one-second tap guard.
 */
package com.velsania.app.beat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.MLPNotificationDataAdapter;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.MlpNotificationDatabaseModel;
import com.velsania.app.beat.models.MlpNotificationModelOffline;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity implements MLPNotificationDataAdapter.NotificationInterface {
    private static final String TAG = "";
    Button btnEnrollment, btnRedemption;
    RecyclerView recyclerView_r3p_list;
    TextView textViewRecordNotFound;
    private ActionBar actionBar;
    private TextView txtActionBarTitle;
    private ImageButton backButton;
    private MLPNotificationDataAdapter mlpNotificationDataAdapter;
    /**
     * Raw rows from the database; the two lists below are built from it in onResume.
     */
    List<MlpNotificationModelOffline> mlpNotificationModelOfflineList= new ArrayList<>();
    List<MlpNotificationDatabaseModel> mlpNotificationRedemptionList= new ArrayList<>();
    List<MlpNotificationDatabaseModel> mlpNotificationEnrollmentList= new ArrayList<>();
    DataBaseHelper dataBaseHelper;
    /**
     * Shared by the home button and onViewClicked, so a tap on either within one second of a tap
     * on the other is also ignored.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must run before the labels are set below, because it assigns btnEnrollment, btnRedemption
        // and the list views.
        ButterKnife.bind(this);
            actionBar = getSupportActionBar();
            dataBaseHelper = new DataBaseHelper(this);
            // The whole header setup, including the button labels, runs only when an action bar
            // exists; without one the buttons keep their layout text.
            if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = getLayoutInflater();
            @SuppressLint("InflateParams")
            View v = inflator.inflate(R.layout.actionbar_layout, null);

            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            txtActionBarTitle = (TextView) v.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Notification");
            actionBar.setCustomView(v, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            // The home button is hidden, but its click handler is still set below.
            final ImageButton home = (ImageButton) v.findViewById(R.id.homeimg);
            home.setVisibility(View.INVISIBLE);

            btnEnrollment.setText("Enrollments");
            btnRedemption.setText("Redemption");


            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Starts MainActivity with the task-clearing flags so that it becomes the only
                    // activity in a new task.
                    finish();
                    Intent intent = new Intent(NotificationActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    NotificationActivity.this.finish();
                }
            });


            backButton = (ImageButton) v.findViewById(R.id.action_back);
            final ImageButton filterer = (ImageButton) v.findViewById(R.id.filter);
            // Back finishes this screen and then runs the default back handling.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotificationActivity.this.finish();
                    NotificationActivity.this.onBackPressed();
                }
            });
            // The filter button is hidden and its handler does nothing.
            filterer.setVisibility(View.INVISIBLE);
            filterer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Zero insets on the parent Toolbar let the custom title view span the full width.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are recreated on every resume, so returning to the screen shows the current
        // database contents without duplicated entries.
        mlpNotificationRedemptionList = new ArrayList<>();
        mlpNotificationEnrollmentList = new ArrayList<>();
        mlpNotificationModelOfflineList = dataBaseHelper.getNotificationList();
        Log.e(TAG, "Notification List: " + mlpNotificationModelOfflineList.size());
        if (mlpNotificationModelOfflineList != null) {
            for (int i = 0; i < mlpNotificationModelOfflineList.size(); i++) {
                MlpNotificationDatabaseModel notificationOfflineModel = new MlpNotificationDatabaseModel();
                notificationOfflineModel.nOTIFICATIONFOR = mlpNotificationModelOfflineList.get(i).nOTIFICATIONFOR;
                notificationOfflineModel.iNFLUENCERNAME = mlpNotificationModelOfflineList.get(i).iNFLUENCERNAME;
                notificationOfflineModel.sTATUS = mlpNotificationModelOfflineList.get(i).sTATUS;
                notificationOfflineModel.iD = mlpNotificationModelOfflineList.get(i).id;
                notificationOfflineModel.mESSAGE = mlpNotificationModelOfflineList.get(i).mESSAGE;
                notificationOfflineModel.LASTUPDATEDON = mlpNotificationModelOfflineList.get(i).lASTUPDATEDON;
                // Rows are sorted by nOTIFICATIONFOR; a row with any other value goes into neither
                // list, so rows of "Redemption request", "Mechanic Approval" and "Other" give one
                // redemption entry and one enrollment entry.
                if (mlpNotificationModelOfflineList.get(i).nOTIFICATIONFOR.equals("Redemption request")) {
                    mlpNotificationRedemptionList.add(notificationOfflineModel);
                } else if (mlpNotificationModelOfflineList.get(i).nOTIFICATIONFOR.equals("Mechanic Approval")) {
                    mlpNotificationEnrollmentList.add(notificationOfflineModel);
                }
            }
        }
        // After every resume the enrollment list is shown, whichever list was selected before.
        setListData(mlpNotificationEnrollmentList);
    }

    /**
     * Sets up the RecyclerView with a vertical layout and dividers, fills it from the given list,
     * and shows the not-found text when the list is empty.
     */
    private void setListData(List<MlpNotificationDatabaseModel> mlpNotificationDatabaseModelList)
    {
        recyclerView_r3p_list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView_r3p_list.setLayoutManager(layoutManager);
        recyclerView_r3p_list.addItemDecoration(new SimpleDividerItemDecoration(this));
        mlpNotificationDataAdapter = new MLPNotificationDataAdapter(this, mlpNotificationDatabaseModelList);
        recyclerView_r3p_list.setAdapter(mlpNotificationDataAdapter);
        textViewRecordNotFound.setVisibility(mlpNotificationDatabaseModelList.size() > 0 ? View.GONE : View.VISIBLE);
        // The lighter colour marks Enrollments as the selected button.
        btnEnrollment.setBackgroundColor(Color.parseColor("#7ec0ee"));
        btnRedemption.setBackgroundColor(Color.parseColor("#2086D3"));
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Both buttons share this handler, and btnRetailerList is the id bound to btnRedemption.
     */
    @OnClick({R.id.btnEnrollmentList, R.id.btnRetailerList})
    public void onViewClicked(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.btnEnrollmentList:
                recyclerView_r3p_list.setHasFixedSize(true);
                recyclerView_r3p_list.setLayoutManager(new LinearLayoutManager(this));

                // Both branches install the list's adapter, so an empty list also replaces the old
                // rows; only the not-found text differs.
                if (mlpNotificationEnrollmentList.size() > 0) {
                    mlpNotificationDataAdapter = new MLPNotificationDataAdapter(this, mlpNotificationEnrollmentList);
                    recyclerView_r3p_list.setAdapter(mlpNotificationDataAdapter);
                    textViewRecordNotFound.setVisibility(View.GONE);
                } else {
                    mlpNotificationDataAdapter = new MLPNotificationDataAdapter(this, mlpNotificationEnrollmentList);
                    recyclerView_r3p_list.setAdapter(mlpNotificationDataAdapter);
                    textViewRecordNotFound.setVisibility(View.VISIBLE);
                }

                // Enrollments gets the lighter colour to show it is selected.
                btnEnrollment.setBackgroundColor(Color.parseColor("#7ec0ee"));
                btnRedemption.setBackgroundColor(Color.parseColor("#2086D3"));
                break;
            case R.id.btnRetailerList:
                recyclerView_r3p_list.setHasFixedSize(true);
                recyclerView_r3p_list.setLayoutManager(new LinearLayoutManager(this));

                if (mlpNotificationRedemptionList.size() > 0) {
                    mlpNotificationDataAdapter = new MLPNotificationDataAdapter(this, mlpNotificationRedemptionList);
                    recyclerView_r3p_list.setAdapter(mlpNotificationDataAdapter);
                    textViewRecordNotFound.setVisibility(View.GONE);
                } else {
                    mlpNotificationDataAdapter = new MLPNotificationDataAdapter(this, mlpNotificationRedemptionList);
                    recyclerView_r3p_list.setAdapter(mlpNotificationDataAdapter);
                    textViewRecordNotFound.setVisibility(View.VISIBLE);
                }

                // The colours are swapped so that Redemption shows as selected.
                btnEnrollment.setBackgroundColor(Color.parseColor("#2086D3"));
                btnRedemption.setBackgroundColor(Color.parseColor("#7ec0ee"));
                break;
        }
    }

    /**
     * Draws a line_divider drawable under each visible row, spanning the RecyclerView's width
     * minus its left and right padding.
     */
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts below the row's bottom margin and is as tall as the
                // drawable's intrinsic height; a row with bottom 200 and bottomMargin 4 and a
                // 2-pixel drawable gives bounds from 204 to 206.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
