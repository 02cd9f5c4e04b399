/*
 * Shows one influencer's passbook during a beat visit. The header fields come from the
 * BeatplanVisitDay passed in the launching intent. The passbook rows are read from the local
 * DataBaseHelper tables and drawn by a KickDrillRecycleViewAdapter, with this activity as its
 * RecycleViewMaker. A bound row can delete its records, or use its confirm button to open a
 * summary dialog that totals unsynced quantities and points, then records the GPS fix and marks
 * the passbook confirmed. Each database change reloads saveBeatPlans and rebuilds the adapter, and
 * onResume does the same reload after checking automatic time and token expiry.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.kickdrill.KickDrillActivity;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.ItemSearchAdapter;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.BeatplanVisitDay;
import com.velsania.app.beat.models.ItemCode;
import com.velsania.app.beat.models.MlpItems;
import com.velsania.app.beat.models.SaveBeatPlan;
import com.velsania.app.beat.models.SaveBeatPlanSummaryItems;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.viewholder.MlpTableInfluencerDetailViewHolder;

import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as both the screen and the row binder: KickDrillRecycleViewAdapter calls back into
 * onCreateViewHolder, onBindViewHolder and getItemViewType here for every SaveBeatPlan row it
 * shows.
 */
public class InfluencerDataDetailActivityNew extends KickDrillActivity implements RecycleViewMaker<MlpTableInfluencerDetailViewHolder, SaveBeatPlan>, View.OnClickListener {

    private static final String TAG = "InfluencerDataDetailAct";
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.message)
    ImageButton message;
    @BindView(R.id.chatting)
    ImageButton chatting;
    @BindView(R.id.chart)
    ImageButton chart;
    @BindView(R.id.notification)
    ImageButton notification;
    @BindView(R.id.txtTotalAmount)
    TextView txtTotalAmount;
    @BindView(R.id.ptEarn)
    TextView ptEarn;
    @BindView(R.id.ptRedump)
    TextView ptRedump;
    @BindView(R.id.tvAcountNo)
    TextView tvAcountNo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.txtPincode)
    TextView txtAddress;
    @BindView(R.id.txtLocation)
    TextView txtLocation;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.recycleTableViewForDetail)
    RecyclerView recycleTableViewForDetail;
    @BindView(R.id.totalLayout)
    LinearLayout totalLayout;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txtVisitDate)
    TextView txtVisitDate;
    public static final String TAG_FRAGMENT = "TAG_FRAGMENT";
    @BindView(R.id.btnStatement)
    ImageView btnStatement;
    @BindView(R.id.btnRedemptionRequest)
    ImageView btnRedemptionRequest;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.fabScanCode)
    FloatingActionButton fabScanCode;
    @BindView(R.id.headerLayoutForDetail)
    RelativeLayout headerLayoutForDetail;
    @BindView(R.id.bottomBarLayout)
    LinearLayout bottomBarLayout;
    @BindView(R.id.txtRemarkTitle)
    TextView txtRemarkTitle;
    @BindView(R.id.textViewCPopup)
    ImageView textViewCPopup;
    @BindView(R.id.mobileno)
    TextView mobileno;
    @BindView(R.id.tvgarage)
    TextView tvgarage;
    @BindView(R.id.mobileImgForList)
    ImageView mobileImgForList;
    @BindView(R.id.txt_lock_points)
    TextView txt_lock_points;


    /**
     * Passbook id from the "InfluencerId" extra. It is forwarded unchanged to the redemption
     * request screen, while the database queries and the other screens use
     * beatplanVisitDay.iNFLUENCERID instead.
     */
    String InfluencerId;
    ActionBar actionBar;
    SpinnerDialog spinnerVisitTypeDialog;
    FragmentManager fm = getSupportFragmentManager();
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    ItemSearchAdapter adapter;
    UserDetails userDetails;
    ArrayList<ItemCode> itemCodes;
    private SessionManager session;
    String ItemId, value, checkCode, qrCode, flag;
    ArrayList<String> items, itemId;
    /**
     * Holds the confirm summary dialog while it is open. onPause dismisses it and sets it to null,
     * which is why the save handler checks for null before cancelling it.
     */
    Dialog dialog;
    String[] visitTypeLabels;
    ArrayList<MlpItems> mlpItemsArrayList = new ArrayList();
    /**
     * i holds the total passbook record count from the last load. userId is filled in onStart and
     * passed to updateTrackLocation when a confirmation is saved.
     */
    int i = 0, userId;
    boolean updateflag = false;
    String strCode = "", strQTY = "", strRemark = "", strBatchCode = "", strVitiType = "";
    /**
     * Rows currently shown in the table. It is replaced by a fresh database list after each
     * delete, confirm or resume, and onBindViewHolder reads it to compare a row's add date with
     * the row above.
     */
    ArrayList<SaveBeatPlan> saveBeatPlans = new ArrayList<SaveBeatPlan>();
    ArrayList<SaveBeatPlan> saveBeatPlanMlp = new ArrayList<SaveBeatPlan>();
    public BeatplanVisitDay beatplanVisitDay;
    AutoCompleteTextView editscanCode;
    TextView txtLastDate;
    EditText editBatchCode;
    CommonUtils commonUtils = new CommonUtils();
    boolean pointFlag = false, isconfirmFlag = false;
    /**
     * Built at field initialisation with this activity as context. It is shared by the row
     * handlers, the scan result check and onResume, which all go through this one helper.
     */
    DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
    /**
     * k receives today's record count for the influencer after a visit-type delete and decides
     * whether the header and scan button are shown again.
     */
    int j = 0, k = 0;
    /**
     * Location source that is asked whether GPS is on and for the latest latitude, longitude,
     * accuracy and time when a confirmation is saved.
     */
    FusedTracker fusedTracker;
    boolean isPermission = false;
    int record_cnt = 0;
    /**
     * Shared by every debounced click handler in this class. One accepted click starts a 1000 ms
     * window in which all guarded buttons ignore taps, not just the one pressed.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sample_influencer_data_detail);
        // ButterKnife.bind must run after setContentView, because it resolves the @BindView ids
        // against the layout that call inflated.
        ButterKnife.bind(this);
        fusedTracker = new FusedTracker(this);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // ORs DISPLAY_SHOW_CUSTOM into the current display options, so the existing flags stay
            // set while the custom title view is enabled.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = this.getLayoutInflater();
            View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            TextView titleTV = (TextView) v.findViewById(R.id.actionbar_textview);

            // The launching intent must carry InfluencerId, flag and a serializable "Influencer"
            // BeatplanVisitDay. Every header field, query and forwarded extra below reads from
            // that object.
            Bundle intentExtra = getIntent().getExtras();
            InfluencerId = intentExtra.getString("InfluencerId");
            flag = intentExtra.getString("flag");
            Log.e(TAG, "onCreate: beatvisit flag: "+flag );
            beatplanVisitDay = (BeatplanVisitDay) intentExtra.getSerializable("Influencer");
            Log.e(TAG, "onCreate: visit cl: "+beatplanVisitDay.cLOSINGBALANCE );
            Log.e(TAG, "onCreate: visit LP: "+beatplanVisitDay.lOCKPOINTS );
            titleTV.setText("Mechanic Passbook No: " + beatplanVisitDay.aCCOUNTNO);
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ((ImageButton) v.findViewById(R.id.homeimg)).setVisibility(View.INVISIBLE);
            ((ImageButton) v.findViewById(R.id.action_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishes the activity first, then runs the normal back handling.
                    finish();
                    onBackPressed();
                }
            });
            Toolbar parent =
                    (Toolbar) actionBar.getCustomView().getParent();
            // Setting the toolbar's content insets to zero lets the custom title view start at the
            // left edge instead of after the default inset.
            parent.setContentInsetsAbsolute(0, 0);
        }

        session = new SessionManager(this);
        tvName.setText(beatplanVisitDay.nAME);
        // A second address line holding the literal text "null" is shown as blank; any other value
        // is shown as stored.
        if (beatplanVisitDay.aDDRL2.equals("null")) {
            tvgarage.setText("");
        } else {
            tvgarage.setText(beatplanVisitDay.aDDRL2);
        }


        DataBaseHelper db = new DataBaseHelper(this);
        // The stored location code is replaced by its description, looked up in the local
        // database.
        txtLocation.setText(db.getLocationDesc(beatplanVisitDay.lOCATION));
        txtAddress.setText(beatplanVisitDay.aDDRL1);
        txtTotalAmount.setText(beatplanVisitDay.cLOSINGBALANCE);
        txt_lock_points.setText(beatplanVisitDay.lOCKPOINTS);
        ptEarn.setText(beatplanVisitDay.eARNPOINT);
        ptRedump.setText(beatplanVisitDay.rEDEPTIONPOINT);

        try {
            // When a last visit date is present, it is reformatted and turned into an elapsed day
            // count. Any exception thrown in this block leaves txtVisitDate as the layout set it.
            if (!beatplanVisitDay.lASTVISITDATE.equals("") && !beatplanVisitDay.lASTVISITDATE.isEmpty()) {
                String lastVisitDate = commonUtils.dateFormatTwo(beatplanVisitDay.lASTVISITDATE);
                // DiffranceDays is divided by 86,400,000 ms per day and cast to int, so a partial
                // day is dropped. For example, 190,000,000 ms gives 2, shown as "2 days ago ".
                int diffDays = (int) (commonUtils.DiffranceDays(lastVisitDate) / (24 * 60 * 60 * 1000));
                txtVisitDate.setText(String.valueOf(diffDays) + " days ago ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cached popup JSON for this influencer is parsed, and its LIST array decides whether
        // the popup icon appears.
        String popupResponse = db.getPOPUPDetails(beatplanVisitDay.iNFLUENCERID);
        try {
            JSONObject response = new JSONObject(popupResponse);
            JSONArray campList = response.getJSONArray("LIST");
            if (campList.length() != 0) {
                // Each entry overwrites the icon's visibility, so the last entry decides. With two
                // entries where only the first has a TargetGift, the icon ends GONE. An empty LIST
                // leaves the layout's visibility unchanged.
                for (int i = 0; i < campList.length(); i++) {
                    String TargetGift=campList.getJSONObject(i).getString("TargetGift");
                    if(TextUtils.isEmpty(TargetGift)){
                        textViewCPopup.setVisibility(View.GONE);

                    }else{
                        textViewCPopup.setVisibility(View.VISIBLE);

                    }
                }
            }

        } catch (Throwable t) {
            // Any parse failure, such as bad JSON or a missing LIST or TargetGift key, hides the
            // popup icon.
            textViewCPopup.setVisibility(View.GONE);
            Log.e(TAG, "onCreate: object parse exception: " + t.getMessage());

        }
        mobileno.setText(beatplanVisitDay.mOBILENO1);

        saveBeatPlans = new ArrayList<>();
        // The table is set up only when the passbook table holds at least one record. If it is
        // empty, the RecyclerView gets no adapter here and stays blank until onResume finds
        // records.
        i = db.getMlpPassRecordsCount();
        if (i > 0) {
            saveBeatPlans = db.getMlpPassBookListDataByIdToView(beatplanVisitDay.iNFLUENCERID);
            recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(this));
            // The adapter inflates mlptableview_influencerdetail_layout for each row and, once
            // this maker is added, calls back into this activity to create and bind holders.
            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
            kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
            recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);
        }

        mobileImgForList.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // Dialing needs CALL_PHONE. If it is not granted, the permission is requested with
                // REQUEST_CAMERA as the request code and nothing is dialed on this tap.
                if (ContextCompat.checkSelfPermission(InfluencerDataDetailActivityNew.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(InfluencerDataDetailActivityNew.this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_CAMERA);
                } else {
                    // ACTION_DIAL opens the dialer with the influencer's first mobile number
                    // filled in, leaving the user to place the call.
                    Intent phone = new Intent(Intent.ACTION_DIAL);
                    phone.setData(Uri.parse("tel:" + beatplanVisitDay.mOBILENO1
                    ));
                    startActivity(phone);
                }
            }
        });

        btnRedemptionRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The redemption screen receives the balances, contact details, account number,
                // name and the flag as string extras taken from the visit object.
                Intent intent = new Intent(InfluencerDataDetailActivityNew.this, RedemptionRequestListActivity.class);
                intent.putExtra("InfluencerId", InfluencerId);
                intent.putExtra("ClosingBalace", beatplanVisitDay.cLOSINGBALANCE);
                intent.putExtra("LockPoints", beatplanVisitDay.lOCKPOINTS);
                intent.putExtra("mobileNo", beatplanVisitDay.mOBILENO1);
                intent.putExtra("AccountNo", beatplanVisitDay.aCCOUNTNO);
                intent.putExtra("Address", beatplanVisitDay.aDDRL1);
                intent.putExtra("Address2", beatplanVisitDay.aDDRL2);
                intent.putExtra("flag", flag);
                intent.putExtra("Name", beatplanVisitDay.nAME);
                startActivity(intent);
            }
        });

        textViewCPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The popup screen receives the influencer id under the key "id".
                Intent intent = new Intent(InfluencerDataDetailActivityNew.this, CPopUpActivity.class);
                intent.putExtra("id", beatplanVisitDay.iNFLUENCERID);
                startActivity(intent);
            }
        });

        fabScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The scanner receives both the influencer id and the whole visit object under
                // "Influencer", the same key this screen reads in onCreate.
                Intent intent = new Intent(InfluencerDataDetailActivityNew.this, BarcodeScannerActivity.class);
                intent.putExtra("InfluencerId", beatplanVisitDay.iNFLUENCERID);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Influencer", beatplanVisitDay);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the summary dialog whenever the screen leaves the foreground and clears the
        // field, so a later save callback finds null and skips cancelling it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a REQUEST_CAMERA result with RESULT_OK is handled. Cancelled or other results are
        // ignored without any message.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // A short pip at volume 100 confirms the scan. The generator is released 200 ms later,
            // after the 150 ms tone has finished.
            final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
            new Handler().postDelayed(toneGenerator::release, 200);
            qrCode = data.getStringExtra("Code");
            // The code is split on a literal '$', escaped because split takes a regex. Only a
            // nine-field code is accepted: for "f0$f1$f2$f3$f4$f5$f6$f7$f8" the batch is f6 and
            // the item is f8.
            String[] separated = qrCode.split("\\$");
            if (separated.length == 9) {
                String itemcode = separated[8];
                String batchcode = separated[6];
                checkCode = dataBaseHelper.checkItemCode(itemcode);

                // The scanned item code fills the fields only when checkItemCode returns exactly
                // the same code; any other result shows the not-found alert.
                if (checkCode.equals(itemcode)) {
                    editscanCode.setText(itemcode);
                    editBatchCode.setText(batchcode);
                } else {
                    commonUtils.alertDialog(this, "Opps Code is not found");

                }
            } else {
                commonUtils.alertDialog(this, "Opps Code is not found");

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes userId from shared preferences each time the screen becomes visible, before
        // any confirm click can use it.
        userDetails = CommonUtils.getUserDetailsSharedPref(this);
        this.userId = userDetails.userId;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Each header icon plays the click animation. The sync icon also opens SyncActivity, and any
     * other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chart:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.chatting:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.message:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.notification:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                break;
            case R.id.sync:
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                startActivity(new Intent(InfluencerDataDetailActivityNew.this, SyncActivity.class));
                break;
        }
    }

    @OnClick({R.id.btnStatement})
    public void onViewClicked() {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(this, StatementDetailActivity.class);
        intent.putExtra("Influencer", beatplanVisitDay.iNFLUENCERID);
        startActivity(intent);
    }

    @Override
    public MlpTableInfluencerDetailViewHolder onCreateViewHolder(int viewType, View itemView) {
        // Every row uses the same holder type, matching the single view type from getItemViewType.
        return new MlpTableInfluencerDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MlpTableInfluencerDetailViewHolder holder, final SaveBeatPlan pojo, final int position) {
        // A null row binds nothing, so the holder keeps whatever a previous row left in it.
        if (pojo != null) {
            // Visit type "0" is a points row showing code, points, quantity and total points. Any
            // other type is a no-point visit row with a label and an optional remark.
            if (pojo.vISITTYPE.equalsIgnoreCase("0")) {
                holder.layoutPoints.setVisibility(View.VISIBLE);
                holder.noPointLayout.setVisibility(View.GONE);
                holder.tvItemCodeDetail.setText(pojo.cODE);
                holder.tvItemPointDetail.setText(pojo.pOINTS);
                holder.tvItemQTYDetail.setText(pojo.qTY);
                holder.tvItemTotPointDetail.setText(pojo.tOTALPOINTS);
                holder.imgdeleteDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(InfluencerDataDetailActivityNew.this);
                        builder.setMessage("Are you sure Do you want to delete this record ?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // mis-clicking prevention, using threshold of 1000 ms
                                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                            return;
                                        }
                                        mLastClickTime = SystemClock.elapsedRealtime();
                                        // Deletes only the record matching this row's mLPID and
                                        // code, then reloads the influencer's list with
                                        // getMlpPassBookListDataById.
                                        dataBaseHelper.deleteMlpPassbookRecordById(pojo.mLPID, pojo.cODE);
                                        saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(pojo.iNFLUENCERID);
                                        if (kickDrillRecycleViewAdapter != null) {
                                            kickDrillRecycleViewAdapter.notifyDataSetChanged();
                                        }
                                        recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivityNew.this));
                                        // saveBeatPlans now refers to a new list from the
                                        // database, so a new adapter is built around it and set on
                                        // the table. The header-date lookup then reads the same
                                        // list.
                                        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(InfluencerDataDetailActivityNew.this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
                                        kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivityNew.this);
                                        recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);
                                        // The dialog parameter here is the confirmation
                                        // AlertDialog, not the summary field, which it shadows.
                                        dialog.dismiss();
                                    }
                                });
                        builder.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setTitle("Delete ...");
                        if (!isFinishing()) {
                            alert.show();
                        }
                    }
                });

            } else {
                // Two counts set the visit-type delete icon in turn. Because the sync count is
                // applied second, its result is the one that remains.
                int visitTypeCount = dataBaseHelper.getMlpPassRecordsVisitTypeCountForConfirm(pojo.iNFLUENCERID, pojo.vISITTYPE);
                if (visitTypeCount > 0) {
                    holder.imgVisitTypedeleteDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.imgVisitTypedeleteDetail.setVisibility((View.INVISIBLE));
                }
                int visitSyncCount = dataBaseHelper.getMlpPassRecordsCountVisitTypeForSysnc(pojo.iNFLUENCERID, pojo.vISITTYPE);
                if (visitSyncCount > 0) {
                    holder.imgVisitTypedeleteDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.imgVisitTypedeleteDetail.setVisibility((View.INVISIBLE));
                }
                holder.noPointLayout.setVisibility(View.VISIBLE);
                holder.layoutPoints.setVisibility(View.GONE);
                // "1" is labelled No Points and "2" Mechanics Not Available. Any other non-zero
                // type falls to Mechanics Not Interested.
                if (pojo.vISITTYPE.equalsIgnoreCase("1")) {
                    holder.tvVisitType.setText("No Points");
                } else if (pojo.vISITTYPE.equalsIgnoreCase("2")) {
                    holder.tvVisitType.setText("Mechanics Not Available");
                } else {
                    holder.tvVisitType.setText("Mechanics Not Interested");
                }

                if (!TextUtils.isEmpty(pojo.rEMARK)) {
                    holder.layoutVisitRemark.setVisibility(View.VISIBLE);
                    holder.tvvisitTypeRemark.setText(pojo.rEMARK);
                } else {
                    // An empty remark uses INVISIBLE rather than GONE, so the remark area still
                    // takes up space in the row.
                    holder.layoutVisitRemark.setVisibility(View.INVISIBLE);
                }
                holder.imgVisitTypedeleteDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(InfluencerDataDetailActivityNew.this);
                        builder.setMessage("Are you sure Do you want to delete this record ?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Removes every record of this visit type for the
                                        // influencer, not just the tapped row, then reloads and
                                        // rebuilds the table the same way as the item delete.
                                        dataBaseHelper.deleteMlpPassbookRecordByVisitTypeId(pojo.iNFLUENCERID, pojo.vISITTYPE);
                                        saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(pojo.iNFLUENCERID);
                                        if (kickDrillRecycleViewAdapter != null) {
                                            kickDrillRecycleViewAdapter.notifyDataSetChanged();
                                        }
                                        recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivityNew.this));
                                        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(InfluencerDataDetailActivityNew.this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
                                        kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivityNew.this);
                                        recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);

                                        String toDaysDate = commonUtils.getToDaysDate();
                                        // Counts the influencer's records dated today. When none
                                        // remain after the delete, the header layout and scan
                                        // button are made visible again.
                                        k = dataBaseHelper.getMlpPassDataRecordsCount(pojo.iNFLUENCERID, toDaysDate);
                                        if (k == 0) {
                                            headerLayoutForDetail.setVisibility(View.VISIBLE);
                                            fabScanCode.setVisibility(View.VISIBLE);
                                        }

                                        dialog.dismiss();
                                    }
                                });
                        builder.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setTitle("Delete ...");
                        if (!isFinishing()) {
                            alert.show();
                        }
                    }
                });
            }
            // Rows sharing an add date are grouped under one date header. A row hides its header
            // when the row just before it in the list has the same date, and shows it otherwise.
            holder.txtDate.setText(commonUtils.dateFormat(pojo.aDDDATE));
            if (position > 0 && position <= saveBeatPlans.size()
                    && pojo.aDDDATE.equals(saveBeatPlans.get(position - 1).aDDDATE)) {
                holder.DateLayout.setVisibility(View.GONE);
            } else {
                holder.DateLayout.setVisibility(View.VISIBLE);
            }
            // These two settings come after the type-specific branches, so they apply to every
            // bound row whatever its visit type.
            holder.imgdeleteDetail.setVisibility(View.INVISIBLE);
            holder.layoutConfirm.setVisibility(View.GONE);
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Disables the row's confirm button at once. Only the summary dialog's Cancel
                    // button re-enables it.
                    holder.btnConfirm.setEnabled(false);
                    List<SaveBeatPlanSummaryItems> saveBeatPlanSummaryItemsListForNotSync = new ArrayList<>();
                    List<SaveBeatPlanSummaryItems> saveBeatPlanSummaryItemsListWithQty = new ArrayList<>();
                    // Loads the influencer's records that are not yet synced. If there are any, a
                    // summary grouped by item code is shown before saving; otherwise the save
                    // prompt appears directly.
                    saveBeatPlanSummaryItemsListForNotSync = dataBaseHelper.getMlpPassRecordsToConfirm(pojo.iNFLUENCERID);

                    if (saveBeatPlanSummaryItemsListForNotSync.size() > 0) {
                        dialog = new Dialog(InfluencerDataDetailActivityNew.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.influencer_scan_code_summary_layout);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.setCanceledOnTouchOutside(true);

                        // Collects distinct non-empty item codes in first-seen order. For example,
                        // codes A, "", B, A give [A, B].
                        List<String> uniqueItemCodes = new ArrayList<>();
                        for (int c = 0; c < saveBeatPlanSummaryItemsListForNotSync.size(); c++) {

                            if (!TextUtils.isEmpty(saveBeatPlanSummaryItemsListForNotSync.get(c).getItemCode())) {
                                if (!uniqueItemCodes.contains(saveBeatPlanSummaryItemsListForNotSync.get(c).getItemCode())) {
                                    uniqueItemCodes.add(saveBeatPlanSummaryItemsListForNotSync.get(c).getItemCode());
                                }
                            }
                        }
                        Log.e(TAG, "onClick code list: " + uniqueItemCodes.toString());

                        // Sums the quantity for each unique code and keeps the points of its last
                        // matching record. With A(qty 2, "5"), A(qty 3, "5") and B(qty 1, "10"), A
                        // gets qty 5 and total 25, and B gets qty 1 and total 10.
                        int qty = 0;
                        for (int i = 0; i < uniqueItemCodes.size(); i++) {
                            SaveBeatPlanSummaryItems saveBeatPlanSummaryItems = new SaveBeatPlanSummaryItems();
                            qty = 0;
                            for (int j = 0; j < saveBeatPlanSummaryItemsListForNotSync.size(); j++) {
                                if (uniqueItemCodes.get(i).equals(saveBeatPlanSummaryItemsListForNotSync.get(j).getItemCode())) {
                                    qty = qty + saveBeatPlanSummaryItemsListForNotSync.get(j).getItemQty();
                                    saveBeatPlanSummaryItems.setItemPoints(saveBeatPlanSummaryItemsListForNotSync.get(j).getItemPoints());
                                }
                            }

                            // Item points are parsed from a string, so a missing or non-numeric
                            // value throws NumberFormatException here. Every unique code has at
                            // least one match, so the points are always set before this line.
                            saveBeatPlanSummaryItems.setItemTotalPoints(Integer.parseInt(saveBeatPlanSummaryItems.getItemPoints()) * qty);
                            saveBeatPlanSummaryItems.setItemCode(uniqueItemCodes.get(i));
                            saveBeatPlanSummaryItems.setItemQty(qty);
                            saveBeatPlanSummaryItemsListWithQty.add(saveBeatPlanSummaryItems);
                        }

                        // Grand totals over the grouped rows. Continuing the example, TotalQty is
                        // 6 and TotalPoints is 35.
                        int TotalQty = 0;
                        int TotalPoints = 0;
                        for (int j = 0; j < saveBeatPlanSummaryItemsListWithQty.size(); j++) {
                            TotalQty = TotalQty + saveBeatPlanSummaryItemsListWithQty.get(j).getItemQty();
                            TotalPoints = TotalPoints + saveBeatPlanSummaryItemsListWithQty.get(j).getItemTotalPoints();
                        }

                        TextView textViewSummaryTotalQuantity = (TextView) dialog.findViewById(R.id.textViewSummaryTotalQuantity);
                        TextView textViewSummaryTotalPoints = (TextView) dialog.findViewById(R.id.textViewSummaryTotalPoints);
                        textViewSummaryTotalQuantity.setText(String.valueOf(TotalQty));
                        textViewSummaryTotalPoints.setText(String.valueOf(TotalPoints));


                        RecyclerView recyclerViewSummary = (RecyclerView) dialog.findViewById(R.id.recycler_view_summary);
                        Button buttonConfirm = (Button) dialog.findViewById(R.id.btnConfirmSummary);
                        Button buttonCancel = (Button) dialog.findViewById(R.id.btnCancelSummary);
                        recyclerViewSummary.setHasFixedSize(true);
                        recyclerViewSummary.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivityNew.this, LinearLayoutManager.VERTICAL, false));
                        // The summary adapter uses the dialog's context and the grouped list built
                        // above.
                        RecyclerViewSummaryAdapter recyclerViewAdapter = new RecyclerViewSummaryAdapter(dialog.getContext(), saveBeatPlanSummaryItemsListWithQty);
                        recyclerViewSummary.setAdapter(recyclerViewAdapter);

                        buttonConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // mis-clicking prevention, using threshold of 1000 ms
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();
                                // Disables the summary's confirm button to block a second save.
                                // Only "No" on the save prompt enables it again.
                                buttonConfirm.setEnabled(false);
                                // If the permission check fails, a request is started, but this
                                // same click still goes on to the GPS check.
                                isPermission = commonUtils.checkPermission(InfluencerDataDetailActivityNew.this);
                                if (!isPermission) {
                                    commonUtils.requestPermission(InfluencerDataDetailActivityNew.this);
                                }

                                // The fix is read when the button is tapped and captured by the
                                // Yes handler. What gets saved is the position from before the
                                // prompt, not from when Yes is pressed.
                                if (fusedTracker.isGpsEnabled()) {
                                    double latitude = fusedTracker.getLatitude();
                                    double longitude = fusedTracker.getLongitude();
                                    float accuracy = fusedTracker.getAccuracy();
                                    long timestamp = fusedTracker.getTime();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(InfluencerDataDetailActivityNew.this);
                                    builder.setMessage("Do you want to save this records?");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Yes",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // The callback's dialog parameter shadows the field,
                                                    // so the summary dialog is reached through the
                                                    // qualified field. The null check covers onPause
                                                    // having already cleared it.
                                                    if (InfluencerDataDetailActivityNew.this.dialog != null) {
                                                        InfluencerDataDetailActivityNew.this.dialog.cancel();
                                                    }
                                                    dialog.dismiss();
                                                    isconfirmFlag = false;
                                                    holder.btnConfirm.setEnabled(false);
                                                    String toDaysDateTime = commonUtils.getToDaysDateTime();
                                                    // Saves a track row with the user, influencer,
                                                    // captured fix and current date-time, passing "8" as
                                                    // the last argument. It then marks the influencer's
                                                    // passbook confirmed, reloads the list and rebuilds
                                                    // the adapter.
                                                    dataBaseHelper.updateTrackLocation(userId, pojo.iNFLUENCERID, latitude, longitude, accuracy, timestamp, toDaysDateTime, "8");
                                                    dataBaseHelper.updateMlpByPassbookIsConfirm(pojo.iNFLUENCERID);
                                                    saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(pojo.iNFLUENCERID);
                                                    if (kickDrillRecycleViewAdapter != null) {
                                                        kickDrillRecycleViewAdapter.notifyDataSetChanged();
                                                    }
                                                    recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivityNew.this));
                                                    kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(InfluencerDataDetailActivityNew.this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
                                                    kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivityNew.this);
                                                    recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);

                                                }
                                            });
                                    builder.setNegativeButton("No",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    buttonConfirm.setEnabled(true);
                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.setTitle("Save");
                                    if (!isFinishing()) {
                                        alert.show();
                                    }


                                } else {

                                    // With GPS off, the settings alert is shown instead of the
                                    // save prompt, and nothing is written.
                                    fusedTracker.showSettingsAlert();
                                }


                            }
                        });


                        buttonCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the summary without saving and enables the row's
                                // confirm button again.
                                dialog.cancel();
                                holder.btnConfirm.setEnabled(true);
                            }
                        });

                        // The dialog is shown only while the activity is not finishing.
                        if (!isFinishing()) {
                            dialog.show();
                        }


                    } else {
                        // No unsynced records: the same GPS check and save prompt run without a
                        // summary, writing the track row and the confirmed mark exactly as the
                        // summary path does.
                        if (fusedTracker.isGpsEnabled()) {
                            double latitude = fusedTracker.getLatitude();
                            double longitude = fusedTracker.getLongitude();
                            float accuracy = fusedTracker.getAccuracy();
                            long timestamp = fusedTracker.getTime();
                            AlertDialog.Builder builder = new AlertDialog.Builder(InfluencerDataDetailActivityNew.this);
                            builder.setMessage("Do you want to save this records?");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            isconfirmFlag = false;
                                            holder.btnConfirm.setEnabled(false);
                                            String toDaysDateTime = commonUtils.getToDaysDateTime();
                                            dataBaseHelper.updateTrackLocation(userId, pojo.iNFLUENCERID, latitude, longitude, accuracy, timestamp, toDaysDateTime, "8");
                                            dataBaseHelper.updateMlpByPassbookIsConfirm(pojo.iNFLUENCERID);
                                            saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(pojo.iNFLUENCERID);
                                            if (kickDrillRecycleViewAdapter != null) {
                                                kickDrillRecycleViewAdapter.notifyDataSetChanged();
                                            }
                                            recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(InfluencerDataDetailActivityNew.this));
                                            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(InfluencerDataDetailActivityNew.this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
                                            kickDrillRecycleViewAdapter.addRecycleViewMaker(InfluencerDataDetailActivityNew.this);
                                            recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);
                                            dialog.dismiss();

                                        }
                                    });
                            builder.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.setTitle("Save");
                            if (!isFinishing()) {
                                alert.show();
                            }
                        } else {

                            if (!isFinishing()) {
                                fusedTracker.showSettingsAlert();
                            }

                        }

                    }

                }
            });
        }
    }

    @Override
    public int getItemViewType(int viewId) {
        // Every row reports view type 0, so the adapter uses one layout and holder type.
        return 0;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        TextView textView = (TextView) findViewById(id);
        if (textView != null) {
            Log.i("onClick", "Clicked on row :: " + id);
            Toast.makeText(this, "Clicked on row :: " + id + ", Text :: " + textView.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inner adapter for the confirm summary dialog, with one row per grouped item code showing
     * code, quantity, per-item points and total points.
     */
    public class RecyclerViewSummaryAdapter
            extends RecyclerView.Adapter<RecyclerViewSummaryAdapter.MyViewHolder> {

        List<SaveBeatPlanSummaryItems> saveBeatPlanSummaryItemsList;
        Context mContext;

        /**
         * Keeps the list reference it is given, so getItemCount and the binding follow that list's
         * size and contents.
         */
        public RecyclerViewSummaryAdapter(Context mContext, List<SaveBeatPlanSummaryItems> saveBeatPlanSummaryItemsList) {
            this.mContext = mContext;
            this.saveBeatPlanSummaryItemsList = saveBeatPlanSummaryItemsList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            View view = mInflater.inflate(R.layout.summary_list_item_layout, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.textViewCode.setText(saveBeatPlanSummaryItemsList.get(position).getItemCode());
            holder.textViewQuantity.setText(String.valueOf(saveBeatPlanSummaryItemsList.get(position).getItemQty()));
            // String.valueOf turns the per-item points into text; the totals beside it are
            // computed in the confirm handler.
            holder.textViewPoint.setText(String.valueOf(saveBeatPlanSummaryItemsList.get(position).getItemPoints()));
            holder.textViewTotalPoints.setText(String.valueOf(saveBeatPlanSummaryItemsList.get(position).getItemTotalPoints()));
        }

        @Override
        public int getItemCount() {
            return saveBeatPlanSummaryItemsList.size();
        }


        /**
         * Caches the four summary TextViews so each bind writes to them without searching the view
         * again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textViewCode, textViewQuantity, textViewPoint, textViewTotalPoints;


            public MyViewHolder(View view) {
                super(view);
                textViewCode = (TextView) view.findViewById(R.id.textViewSummaryCode);
                textViewQuantity = (TextView) view.findViewById(R.id.textViewSummaryQuantity);
                textViewPoint = (TextView) view.findViewById(R.id.textViewSummaryPoint);
                textViewTotalPoints = (TextView) view.findViewById(R.id.textViewSummaryPoints);
            }
        }
    }

    /**
     * Request code used both for the CALL_PHONE permission request and for matching the scanner
     * result in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onResume() {
        super.onResume();


        try {
            // When automatic network time is off (setting value 0), only the date settings alert
            // is shown. The token check and list reload are skipped until a later resume.
            if (android.provider.Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(this);
                }
            } else {
                // The current time is formatted with the same pattern the stored expiry is parsed
                // with. The expiry's 'T' date-time separator is replaced by a space so both
                // strings use one layout.
                final String DATE_FORMAT_I = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_I);
                String currentDate = dateFormat.format(new Date()); // Find todays date
                Log.e(TAG, "onResume: current date: " + currentDate);
                String time = CommonUtils.getTokenExpireTime(this).replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);

                try {
                    // compareTo below 0 means the expiry is strictly earlier than now, which
                    // resets and closes the local database, logs out, shows the expiry toast and
                    // finishes. An expiry equal to the current second still counts as valid.
                    if (dateFormat.parse(time).compareTo(dateFormat.parse(currentDate)) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        new SessionManager(this).logoutUser();
                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        InfluencerDataDetailActivityNew.this.finish();
                    } else {

                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                        // With a valid token, the list is reloaded using the same query as
                        // onCreate and the adapter is rebuilt, so the table reflects the database
                        // each time the screen resumes.
                        saveBeatPlans = new ArrayList<SaveBeatPlan>();
                        i = dataBaseHelper.getMlpPassRecordsCount();
                        if (i > 0) {
                            saveBeatPlans = dataBaseHelper.getMlpPassBookListDataByIdToView(beatplanVisitDay.iNFLUENCERID);
                            if (kickDrillRecycleViewAdapter != null) {
                                kickDrillRecycleViewAdapter.notifyDataSetChanged();
                            }
                            recycleTableViewForDetail.setLayoutManager(new LinearLayoutManager(this));
                            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(this, saveBeatPlans, R.layout.mlptableview_influencerdetail_layout);
                            kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
                            recycleTableViewForDetail.setAdapter(kickDrillRecycleViewAdapter);
                        }
                    }
                } catch (ParseException e) {
                    // If either date fails to parse, the error is only logged, and both the logout
                    // and the reload are skipped.
                    e.printStackTrace();
                }
            }

        } catch (android.provider.Settings.SettingNotFoundException e) {
            // If the automatic time setting cannot be read, both checks and the reload are skipped
            // for this resume.
            e.printStackTrace();


        }


    }
}
