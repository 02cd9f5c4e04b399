/*
 * Runs the screen where a user adds or edits one redemption request: picking a reward item and
 * quantity against the points still available, taking two passbook photos and saving the request
 * to the local database. onCreate reads the launch extras and computes the available balance from
 * the closing balance, the points of already stored requests and the locked points. It fills the
 * reward list from the catalog and then sets the form up for "Update", "ADD" or any other flag.
 * Photos go through CameraActivity: the attachmentType field is set before each launch and read
 * again when the result arrives, and the Base64 image strings live in two static fields that the
 * save handler checks and stores. One shared timestamp debounces the spinner, the photo taps and
 * the save and cancel buttons.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.velsania.app.beat.R;
import com.velsania.app.beat.camera.MediaSaver;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.enums.AttachmentType;
import com.velsania.app.beat.models.RedemptionRequest;
import com.velsania.app.beat.models.RedemptionRequestCatlog;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.GpsUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.suke.widget.SwitchButton;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds the form's state between callbacks: the selected catalog id and its point value, the
 * computed totals, the mobile-edit flag, the photo strings and the last location read from
 * FusedTracker, all of which the save handler copies into a RedemptionRequest.
 */
public class RedemptionRequestActivity extends AppCompatActivity {

    private static final String TAG = "RedemptionRequestActivi";
    /**
     * Built at field initialization with the activity as context; every read and write of
     * requests, catalog items and location tracks in this class goes through this helper, except
     * in onResume, which makes its own instance.
     */
    DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
    Button btnRedemptionSave, btnRedemptioncancel;
    TextView takePhoto, takePhotoPassbook2;
    EditText txtRewarditem, txtRedemptionRemark;
    EditText txtRedemptionDeleveryAddress, txtRewardMobileNo, txtRewardPinNo, txtRewardTotalBal;
    TextInputLayout inputLayoutRewarditem, inputLayoutDeleveryAddress, inputLayoutNewMobile, inputLayoutPinNo,
            inputLayoutRewardpoint, inputLayoutTotalbal, inputLayoutRemark,inputLayoutAvailableBal,inputLayoutQty;
    TextInputEditText txtRewardAvalBal;
    LinearLayout mainLayout, photo, photoPassbook2;


    String totalValue;
    String strRewardItem,strQTY;
    Fragment fragment;
    EditText txtQty;
    ArrayList<RedemptionRequestCatlog> redemptionRequestCatlogs = new ArrayList<>();
    ArrayList<String> rewardItemNames = new ArrayList<>();
    ArrayList<String> rewardItemIds = new ArrayList<>();
    /**
     * catlogId is set only when an item is picked in the spinner dialog. flag holds "0" or "1" for
     * the mobile-edit switch and is copied into the request's fLAG on save.
     */
    String influencerId, catlogId, flag = "0";
    EditText txtRedemptionPoint;

    String point, address, address1;
    SpinnerDialog spinnerDialog;
    /**
     * Set to true only in "Update" mode. The save dialog reads it to choose between updating the
     * row with rId and inserting a new row.
     */
    boolean recordflag = false;
    /**
     * Number of synced rows the database reports for this influencer and rId; any value above zero
     * locks every input field.
     */
    int syncCount = 0;
    String strRedemptionPoint,strTotalPoint,strRemark,strDeliveryAddress,strPinno,strMobileNo;

    /**
     * Checked means the mobile number field may be edited and flag is "1"; unchecked means it
     * stays disabled and flag is "0".
     */
    SwitchButton mobileEditSwitch;   //true/false==yes/no

    /**
     * Base64 of the passbook front-page photo. Because the field is static, its value outlives the
     * activity instance, so onCreate clears it in the unsynced branch, the "ADD" branch and the
     * fallback branch; "Update" loads it from the stored record instead.
     */
    static String uploadImage = "";
    ImageView imgphoto;
    /**
     * Serves both as the permission request code for the first photo and as the request code of
     * every camera launch, for both photos. The "type" extra (4 or 5) tells the two photos apart
     * in onActivityResult.
     */
    static final int PICTURE_RESULT = 1;
    Bitmap bitmap;

    ImageView imgphotoPassbook2;

    /**
     * Used only as the permission request code for the second photo; the camera launch that
     * follows still uses PICTURE_RESULT.
     */
    static final int PICTURE_RESULT1 = 2;
    Bitmap bitmap1;
    /**
     * Base64 of the redeemed passbook photo. It is static for the same reason as uploadImage and
     * is cleared and loaded in the same branches.
     */
    static String uploadPasbookImage2 = "";

    /**
     * totalAMt is the available balance, clamped so it is never negative. total is the quantity
     * times the point value of the selected item, and the form rejects any total above totalAMt.
     */
    int total,totalAMt;
    String mobileNo;


    float accuracy;
    double latitude, longitude;
    long timestamp;

    /**
     * Set just before the camera opens (or when a camera permission is granted).
     * getImageView_result and updateDatabase read it to decide which photo a result belongs to.
     */
    AttachmentType attachmentType;
    MediaSaver mMediaSaver;
    ContentResolver mContentResolver;

    /**
     * Returns the MediaSaver built in initMediaSaver; before onCreate has run it is null.
     */
    public MediaSaver getmMediaSaver() {
        return mMediaSaver;
    }

    ArrayList<RedemptionRequest> redemptionRequestLists;

    String strflag = "";
    /**
     * closingBalance and lockedPts come from the launch extras as numeric strings. rId names the
     * request being edited and is replaced by the stored record's rID in "Update" mode.
     */
    String closingBalance,  lockedPts,rId;

    boolean mobileFlage = false;
    CommonUtils commonUtils = new CommonUtils();
    private boolean isGpsEnabled = false;
    private boolean isNetEnabled = false;
    ArrayList<RedemptionRequest> redemptionRequest;

    /**
     * Takes the same text as the reward item field; it is stored as the request's gift name.
     */
    String strGiftName;

    private FusedTracker fusedTracker;


    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private boolean isPermission = false;
    private boolean isGPS = false;
    /**
     * A single timestamp shared by the spinner item click, both photo taps and the save and cancel
     * handler, so a tap on any of them within 1000 ms of an accepted tap on another is ignored.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redemption_layout);
        // Binds the @OnClick handler onViewClicked to the save and cancel buttons.
        ButterKnife.bind(this);

        // The tracker is read for latitude, longitude, accuracy and time here and again on save;
        // onDestroy stops its updates.
        fusedTracker = new FusedTracker(this);
        // Must run before any photo result arrives, because setBitmapToImageFromUri loads the
        // captured image through mContentResolver.
        initMediaSaver();


        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        mActionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface mTitleTypeFace = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        View mActionBarView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams mAcbarParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView mTitleTV = (TextView) mActionBarView.findViewById(R.id.actionbar_textview);
        mTitleTV.setTypeface(mTitleTypeFace, Typeface.NORMAL);
        mTitleTV.setText("Redemption Request");
        mActionBar.setCustomView(mActionBarView, mAcbarParams);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(false);


        txtRewardMobileNo.setEnabled(false);
        redemptionRequestLists = new ArrayList<>();

        // The extras must be present: getExtras is dereferenced at once, and strflag is later
        // compared with equals, so a missing "flag" key would stop onCreate.
        Bundle bundle = this.getIntent().getExtras();
        influencerId = bundle.getString("InfluencerId");
        closingBalance = bundle.getString("ClosingBalace");
        lockedPts = bundle.getString("LockedPoints");
        mobileNo=bundle.getString("mobileNo");
        strflag = bundle.getString("flag");
        // The value read here is only logged; it is replaced below by the sum of the stored
        // requests' total points.
        totalValue = String.valueOf(bundle.getInt("totalBalace",0));
        Log.e(TAG, "onCreate: totalValue: "+totalValue );
        rId = bundle.getString("rid");
        Log.e(TAG, "onCreate: rID: "+rId);
        address = bundle.getString("Address");
        address1 = bundle.getString("Address1");

        //get Total  balance record
        redemptionRequestLists = dataBaseHelper.getRedemptionRequestTotalPoint(influencerId);
        int requestedPoints = 0;
        if (redemptionRequestLists.size() != 0) {

            for (int i = 0; i < redemptionRequestLists.size(); i++) {
                //get record total Added Points(+ve values)
                if (!TextUtils.isEmpty(redemptionRequestLists.get(i).tOTALPOINT)) {

                    // Sums every stored request's total points and skips empty ones. Records with
                    // "200", "" and "150" give requestedPoints = 350.
                    requestedPoints += Integer.parseInt(redemptionRequestLists.get(i).tOTALPOINT);
                }
            }
        }
        totalValue = String.valueOf(requestedPoints);

        // A missing closing balance counts as zero, so the available balance becomes zero or less
        // and is then clamped to zero.
        if (closingBalance == null || closingBalance.isEmpty()) {
            closingBalance = "0";
        }
        int tempClosePoints = 0;
        if (!TextUtils.isEmpty(closingBalance)) {
            // Available = closing − already requested − locked. Closing "1000", requested 350 and
            // locked "100" give 550. lockedPts must parse as an integer, or Integer.parseInt
            // throws NumberFormatException.
            tempClosePoints = Integer.parseInt(closingBalance) - Integer.parseInt(totalValue) - Integer.parseInt(lockedPts);
            Log.e(TAG, "onCreate: tempClosePoints: "+tempClosePoints );
        }
        // A negative result is clamped to zero. Closing 300, requested 350 and locked 0 give −50,
        // so totalAMt becomes 0.
        if (tempClosePoints > 0) {
            totalAMt = tempClosePoints;
        } else {
            totalAMt = 0;
        }
        txtRewardAvalBal.setText(String.valueOf(totalAMt));

        //click icon image and goto home screen
        ImageButton homeImg = (ImageButton) mActionBarView.findViewById(R.id.homeimg);
        homeImg.setVisibility(View.VISIBLE);

        homeImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes this screen before opening MainActivity, so going back from the home
                // screen does not return to this form.
                finish();
                Intent intent = new Intent(RedemptionRequestActivity.this, MainActivity.class);
                startActivity(intent);

            }
        });
        ImageButton backButton = (ImageButton) mActionBarView.findViewById(R.id.action_back);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                onBackPressed();
            }
        });

        //remove padding to set  title alignment center
        Toolbar parent = (Toolbar) mActionBar.getCustomView().getParent();
        // Removes the toolbar's start and end insets; without this the custom title view is pushed
        // off center.
        parent.setContentInsetsAbsolute(0, 0);


        //get Reward item list
        redemptionRequestCatlogs = dataBaseHelper.getRewardItemCode();
        // Only items whose reward point is no more than the available balance are offered. With a
        // balance of 500 and items worth 300 and 600, only the 300 item is listed. rewardItemNames and
        // rewardItemIds are filled in the same order, so a spinner position maps straight to a catalog
        // id.
        for (int i = 0; i < redemptionRequestCatlogs.size(); i++) {

            // With a zero balance nothing is added, and the spinner dialog opens with an empty
            // list.
            if (totalAMt > 0) {
                //set catalog list  in spinner if Reward points is less  Total Availble balace
                if ((!TextUtils.isEmpty(redemptionRequestCatlogs.get(i).rewardPoint)
                        && totalAMt >= Integer.parseInt(redemptionRequestCatlogs.get(i).rewardPoint))) {
                    rewardItemNames.add(redemptionRequestCatlogs.get(i).decription);
                    rewardItemIds.add(redemptionRequestCatlogs.get(i).catlogId);
                }


            }
        }
        // The point, available balance and total fields are computed by the code, so the user
        // cannot type into them.
        txtRedemptionPoint.setEnabled(false);
        txtRewardAvalBal.setEnabled(false);
        txtRewardTotalBal.setEnabled(false);
        txtRewardMobileNo.setText(mobileNo);
        txtRewardMobileNo.setEnabled(false);
        // The dialog is given rewardItemNames after the filter loop has filled it; items are only
        // added there, never removed.
        spinnerDialog = new SpinnerDialog(RedemptionRequestActivity.this, rewardItemNames, "Select reward item");
        spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {

                // Drops a second selection made within one second of the last accepted tap on any
                // debounced control.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                item.split("\\(");
                // The position is used as an index into rewardItemIds. This relies on the dialog
                // listing rewardItemNames in the order they were added.
                catlogId = rewardItemIds.get(position);


                // The item's point value is looked up again by catalog id. The quantity watcher
                // uses this value to compute totals later.
                point = dataBaseHelper.getRewardPoint(catlogId);
                txtRewarditem.setText(item);
                txtRedemptionPoint.setText(point);
                //calculate total point when it change from spinner
                if (!TextUtils.isEmpty(txtQty.getText().toString()) &&
                        (!TextUtils.isEmpty(point)) && txtQty.getText().toString() != null) {
                    total = Integer.parseInt(txtQty.getText().toString()) * Integer.parseInt(point);
                    txtRewardTotalBal.setText(String.valueOf(total));
                    if (total > totalAMt) {
                        txtQty.setError("Reduce quantity");
                        //refresh
                        txtQty.setText("");
                        txtRewardTotalBal.setText("");
                    }
                }
            }
        });


        // Shows the settings alert when location is off, unless the activity is already finishing.
        // The location read just after is only a starting value, because save reads it again.
        isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(this);

        if (!isGpsEnabled) {
            if (!isFinishing()) {
                fusedTracker.showSettingsAlert();
            }
        }
        latitude = fusedTracker.getLatitude();
        longitude = fusedTracker.getLongitude();
        accuracy = fusedTracker.getAccuracy();
        timestamp = fusedTracker.getTime();

        //if the request is already synced then no field can be edited

        syncCount = dataBaseHelper.getRedemptionRequestCountForSysnc(influencerId,rId);
        // A request that has already been synced cannot be edited, so every input, including the
        // mobile number, is disabled.
        if (syncCount > 0) {
            txtRewarditem.setEnabled(false);
            txtQty.setEnabled(false);
            txtRewardTotalBal.setEnabled(false);
            txtRedemptionRemark.setEnabled(false);
            txtRedemptionPoint.setEnabled(false);
            txtRedemptionDeleveryAddress.setEnabled(false);
            txtRewardMobileNo.setEnabled(false);
            txtRewardPinNo.setEnabled(false);
        } else {
            txtRewarditem.setEnabled(true);
            txtRewarditem.setClickable(true);
            txtQty.setEnabled(true);
            txtRedemptionRemark.setEnabled(true);
            txtRedemptionDeleveryAddress.setEnabled(true);
            txtRewardPinNo.setEnabled(true);
            // Clears the static photo strings so that images left from an earlier screen are not
            // carried into this request.
            uploadImage = "";
            uploadPasbookImage2 = "";

        }


        redemptionRequest = new ArrayList<>();
        //if flag is edit/update button
        if (strflag.equals("Update")) {
            Log.e(TAG, "onCreate: flag : " + strflag);
            //get date from db  while update data
            redemptionRequest =dataBaseHelper.getRedemptionRequestListDataForId(influencerId,rId);
            //change button as update from item onclick
            btnRedemptionSave.setText("Update");

            txtRewarditem.setText(redemptionRequest.get(0).gIFTNAME);
            txtQty.setText(redemptionRequest.get(0).qUANTITY);
            txtRewardTotalBal.setText(redemptionRequest.get(0).tOTALPOINT!=null? redemptionRequest.get(0).tOTALPOINT:"0");
            txtRedemptionRemark.setText(redemptionRequest.get(0).rEMARK);
            txtRedemptionPoint.setText(redemptionRequest.get(0).rEDEMPTIONPOINT);
            txtRedemptionDeleveryAddress.setText(redemptionRequest.get(0).dELIVERYADDRESS);
            txtRewardMobileNo.setText(redemptionRequest.get(0).mOBILENO);
            txtRewardPinNo.setText(redemptionRequest.get(0).pINNO);

            // The stored photos are Base64 strings. They fill the static fields that save checks
            // and are decoded into bitmaps for the two image views.
            uploadImage = redemptionRequest.get(0).pASSBOOKPHOTO;
            uploadPasbookImage2 = redemptionRequest.get(0).pASSBOOKPHOTO2;

            bitmap = com.velsania.app.beat.utility.CommonUtils.StringToBitMap(uploadImage);
            bitmap1 = com.velsania.app.beat.utility.CommonUtils.StringToBitMap(uploadPasbookImage2);

            //if recid  updation
            rId = redemptionRequest.get(0).rID;

            //set button flag yes/no on update


            if (redemptionRequest.get(0).fLAG.equals("1")) {
                flag = "1";
                mobileEditSwitch.setChecked(true);
                mobileFlage = true;

                txtRewardMobileNo.setClickable(true);
                txtRewardMobileNo.setEnabled(true);

            } else {
                mobileEditSwitch.setChecked(false);
                mobileFlage = false;

                txtRewardMobileNo.setClickable(false);
                txtRewardMobileNo.setEnabled(false);
            }

            imgphoto.setImageBitmap(bitmap);
            imgphotoPassbook2.setImageBitmap(bitmap1);

            // Makes the save dialog update the row with rId instead of inserting a new one.
            recordflag = true;
            //initialise redeption point while update click
            point = txtRedemptionPoint.getText().toString();


        } else if (strflag.equals("ADD")) {
            Log.e(TAG, "onCreate: flag : " + strflag);
            btnRedemptionSave.setText("Save");


            txtRewarditem.setEnabled(true);
            txtQty.setEnabled(true);
            txtRedemptionRemark.setEnabled(true);
            txtRedemptionDeleveryAddress.setEnabled(true);
            // Pre-fills the delivery address with the two address extras joined by a newline; a
            // missing extra appears as the text "null".
            txtRedemptionDeleveryAddress.setText(address + "\n" + address1);
            txtRewardPinNo.setEnabled(true);
            uploadImage = "";
            uploadPasbookImage2 = "";

        } else {
            Log.e(TAG, "onCreate: flag : " + strflag);
            // At this point redemptionRequest is still the empty list created above, so this test
            // is false and the else branch runs: the switch is set off and both photo strings are
            // cleared.
            if (!redemptionRequest.isEmpty() && "1".equals(redemptionRequest.get(0).fLAG)) {
                mobileEditSwitch.setChecked(true);
                mobileFlage = true;
            } else {
                mobileEditSwitch.setChecked(false);
                mobileFlage = false;

                uploadImage = "";
                uploadPasbookImage2 = "";
            }
        }
        txtRewarditem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerDialog.showSpinerDialog();

            }
        });
        //switch on and off editing of the mobile number
        mobileEditSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                if (isChecked) {
                    flag = "1";

                    txtRewardMobileNo.setEnabled(true);
                    if (strflag.equals("Update")) {
                        RedemptionRequest item = new RedemptionRequest();
                        item.fLAG = flag;
                        dataBaseHelper.updateRedemptionRequestCatlog(item);
                    }
                    mobileFlage = true;

                } else {
                    flag = "0";
                    if (strflag.equals("Update")) {
                        RedemptionRequest item = new RedemptionRequest();
                        item.fLAG = flag;
                        dataBaseHelper.updateRedemptionRequestCatlog(item);
                    }
                    txtRewardMobileNo.setEnabled(false);
                    mobileFlage = false;
                }
            }
        });

        // Each photo tap passes the shared one-second debounce before permissions are checked and
        // the camera is opened.
        imgphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture();
            }
        });

        imgphotoPassbook2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapturePhoto2();
            }
        });

        // Validates the quantity as it is typed. Clearing the text from inside onTextChanged runs
        // the watcher again with an empty string, which only clears the total, so the recursion
        // stops after one level.
        txtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String qnty = s.toString();

                if (!qnty.equals("")) {
                    if (!txtRewarditem.getText().toString().isEmpty() && !txtRewarditem.getText().toString().equals("")) {

                        //calculate after checking catlog spinner is not null
                        if (!TextUtils.isEmpty(qnty) && !TextUtils.isEmpty(point)) {
                            // The quantity text must parse as an integer. Zero is rejected as
                            // invalid, and any other value is multiplied by the point value of the
                            // selected item.
                            if (Integer.parseInt(qnty) != 0) {

                                //calculate total points
                                total = Integer.parseInt(qnty) * Integer.parseInt(point);

                                txtRewardTotalBal.setText(String.valueOf(total));

                                // Quantity 4 at 150 points gives 600. Against a balance of 550
                                // this is too much: the fields are cleared and both buttons stop
                                // reacting to clicks until a valid quantity is entered.
                                if (total > totalAMt) {
                                    txtQty.setError("Reduce quantity");
                                    //refresh
                                    txtQty.setText("");
                                    txtRewardTotalBal.setText("");
                                    btnRedemptionSave.setClickable(false);
                                    btnRedemptioncancel.setClickable(false);

                                } else {
                                    btnRedemptionSave.setClickable(true);
                                    btnRedemptioncancel.setClickable(true);
                                }

                            } else {
                                txtQty.setError("Enter valid quantity");
                                //refresh
                                txtQty.setText("");
                                txtRewardTotalBal.setText("");
                                btnRedemptionSave.setClickable(false);
                                btnRedemptioncancel.setClickable(false);
                            }


                        }
                    } else {
                        // A quantity typed before an item is chosen is rejected and cleared,
                        // because there is no point value to multiply.
                        commonUtils.alertDialog(RedemptionRequestActivity.this, "Please select reward item");
                        //refresh
                        txtQty.setText("");
                        txtRewardTotalBal.setText("");
                    }


                } else {
                    txtRewardTotalBal.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This watcher and the five below it each clear their layout's error display as soon as
        // the field has any text, so an error stays visible only while the field is empty.
        inputLayoutRewarditem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {


                    inputLayoutRewarditem.setError(null);
                    inputLayoutRewarditem.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        inputLayoutQty.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {


                    inputLayoutQty.setError(null);
                    inputLayoutQty.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        inputLayoutDeleveryAddress.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {


                    inputLayoutDeleveryAddress.setError(null);
                    inputLayoutDeleveryAddress.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        inputLayoutPinNo.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {


                    inputLayoutPinNo.setError(null);
                    inputLayoutPinNo.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        // Clears the error on the mobile number layout once text is entered; this field only
        // accepts typing while the switch is on.
        inputLayoutNewMobile.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {


                    inputLayoutNewMobile.setError(null);
                    inputLayoutNewMobile.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        inputLayoutRemark.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {


                    inputLayoutRemark.setError(null);
                    inputLayoutRemark.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

    }

    /**
     * Creates the MediaSaver and keeps the ContentResolver that setBitmapToImageFromUri later uses
     * to load captured images.
     */
    private void initMediaSaver() {
        mContentResolver = getContentResolver();
        mMediaSaver = new MediaSaver(mContentResolver);
    }

    /**
     * Maps the current attachmentType to its image view: front page to imgphoto, redeemed passbook
     * to imgphotoPassbook2. It returns null when no capture has started.
     */
    public ImageView getImageView_result() {

        if (attachmentType == AttachmentType.PASSBOOK_FRONT_PAGE) {

            return imgphoto;

        } else if (attachmentType == AttachmentType.REDEEMED_PASSBOOK) {
            return imgphotoPassbook2;
        }
        return null;
    }

    /**
     * Handles save and cancel. Save runs in a fixed order: permission request, GPS check,
     * permission check, fresh location, field validation, then a confirmation dialog that either
     * updates or inserts.
     */
    @OnClick({R.id.btnRedemptionSave, R.id.btnRedemptioncancel})
    public void onViewClicked(View view) {
        // The same timestamp as the spinner and photo taps, so save and cancel are ignored for one
        // second after any of them.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.btnRedemptionSave:

                //chk if location permission is allowed
                isPermission = commonUtils.checkPermission(this);
                if (!isPermission) {
                    // Asks for location permission without waiting for the answer; the check a few
                    // lines below still decides whether this click continues.
                    commonUtils.requestPermission(this);
                }

                // The callback stores the GPS state in isGPS, which starts false and keeps the
                // last value reported. The test below reads whatever value isGPS holds at that
                // moment.
                new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {

                    @Override
                    public void gpsStatus(boolean isGPSEnable) {
                        // turn on GPS
                        isGPS = isGPSEnable;
                    }
                });

                if (!isGPS) {
                    Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stops only when both fine and coarse location are denied; either one is enough
                // to go on.
                if (ActivityCompat.checkSelfPermission(RedemptionRequestActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(RedemptionRequestActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(RedemptionRequestActivity.this, "You need to enable permissions to display location !", Toast.LENGTH_SHORT).show();
                    return;
                }

                latitude = fusedTracker.getLatitude();
                longitude = fusedTracker.getLongitude();
                accuracy = fusedTracker.getAccuracy();
                timestamp = fusedTracker.getTime();

                isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(RedemptionRequestActivity.this);
                // isNetEnabled is only read and keeps its initial false, so the alert appears
                // whenever checkGpsAndNetworkStatus returns false.
                if (!isGpsEnabled && !isNetEnabled) {
                    if (!isFinishing()) {

                        fusedTracker.showSettingsAlert();
                    }

                    // Leaving the switch here also skips the location-track write at the end of
                    // the save case.
                    break;
                } else {

                    isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(RedemptionRequestActivity.this);
                    latitude = fusedTracker.getLatitude();
                    longitude = fusedTracker.getLongitude();
                    accuracy = fusedTracker.getAccuracy();
                    timestamp = fusedTracker.getTime();

                    //initialise redemption variable
                    strRewardItem = txtRewarditem.getText().toString();
                    strQTY = txtQty.getText().toString();
                    strRedemptionPoint = txtRedemptionPoint.getText().toString();
                    strRemark = txtRedemptionRemark.getText().toString();
                    strDeliveryAddress = txtRedemptionDeleveryAddress.getText().toString();
                    strMobileNo = txtRewardMobileNo.getText().toString();
                    strPinno = txtRewardPinNo.getText().toString();
                    strTotalPoint= txtRewardTotalBal.getText().toString();
                    strGiftName=txtRewarditem.getText().toString();

                    //insert redumption record  in db
                    if (!TextUtils.isEmpty(strRewardItem) && !TextUtils.isEmpty(strQTY) && !TextUtils.isEmpty(uploadImage)
                            && !TextUtils.isEmpty(uploadPasbookImage2) && !TextUtils.isEmpty(strDeliveryAddress) && !TextUtils.isEmpty(strPinno)
                            && !TextUtils.isEmpty(strMobileNo) && !TextUtils.isEmpty(strRemark)) {
                        //check pin number
                        if (strPinno.length() < 6) {
                            commonUtils.alertDialog(this, "Please enter valid pin number");

                        } //check mobile number
                        else if (strMobileNo.length() < 10) {
                            commonUtils.alertDialog(this, "Please enter valid Mobile number");

                        } else {
                            RedemptionRequest request = new RedemptionRequest();
                            request.iNFLUENCERID = influencerId;
                            request.qUANTITY = strQTY;
                            // The total and the redemption point come from the read-only fields
                            // that the spinner and quantity watcher filled, not from a new
                            // calculation.
                            request.tOTALPOINT = strTotalPoint; //total Qty*redemption point
                            request.rEDEMPTIONPOINT = strRedemptionPoint;////cat log point==redemption point
                            request.rEMARK = strRemark;

                            request.aCHIEVEDATE = CommonUtils.currentDateFormat();  //current date
                            request.cATALOGID = catlogId;
                            Log.e("test", "CatalogId "+catlogId);
                            request.dELIVERYADDRESS = strDeliveryAddress;

                            request.pASSBOOKPHOTO = uploadImage;
                            request.pASSBOOKPHOTO2 = uploadPasbookImage2;
                            request.pINNO = strPinno;
                            request.mOBILENO = strMobileNo;
                            request.fLAG = flag;
                            // New and updated requests are both marked unsynced ("0") and stamped
                            // with today's date, so they are picked up again for sync.
                            request.sYNCDONE = "0";//not sync status
                            request.gIFTNAME=strGiftName;
                            request.sYNDATE=commonUtils.getToDaysDate();//date of sync




                            // request is not reassigned after it is built, which lets the dialog's
                            // anonymous listener capture it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("Do you want to save this request details?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            if (!isFinishing()) {

                                                dialog.dismiss();
                                            }
                                            // Disables save before the database call so that a
                                            // second tap cannot store the request twice.
                                            btnRedemptionSave.setEnabled(false);
                                            Log.e(TAG, "onClick: recordflag====" + recordflag);
                                            //if flage is true
                                            if (recordflag) {
                                                //update with recid

                                                request.rID = rId;
                                                // Update mode writes the request under the rId
                                                // loaded in onCreate; the catalog id check used for
                                                // inserts is not applied here.
                                                dataBaseHelper.updateRedemptionRequestCatlog(request);

                                                //Toast message inserted sucessfully
                                                Toast.makeText(RedemptionRequestActivity.this, "Saved sucessfully", Toast.LENGTH_SHORT).show();
                                                //close window
                                                finish();

                                            } else {

                                                // catlogId is set only by a spinner selection. If it
                                                // is null, "0" or empty, no row is inserted; a
                                                // message is shown and the screen closes.
                                                if (request.cATALOGID == null || request.cATALOGID.equals("0") ||TextUtils.isEmpty(request.cATALOGID)) {
                                                    Toast.makeText(RedemptionRequestActivity.this, "Something Went Wrong,Please try again", Toast.LENGTH_SHORT).show();
                                                    Log.e(TAG, "onClick: inserted catalog id: "+request.cATALOGID);
                                                    //close window
                                                    finish();
                                                } else {

                                                    //insert requestion record
                                                    long rowId = dataBaseHelper.addRedemptionRequestCatlog(request);
                                                    //Toast message inserted sucessfully
                                                    Toast.makeText(RedemptionRequestActivity.this, "Saved sucessfully", Toast.LENGTH_SHORT).show();
                                                    //close window
                                                    finish();
                                                    Log.e(TAG, "onClick: request insert j: "+rowId);

                                                }
                                            }

                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            if (!isFinishing()) {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.setTitle("Save Details");

                            if (!isFinishing()) {
                                alert.show();
                            }

                        }

                    } else if (strRewardItem.isEmpty() || strRewardItem == null) {
                        commonUtils.alertDialog(this, "Please select reward item");


                    } else if (strQTY.isEmpty() || strQTY == null) {
                        commonUtils.alertDialog(this, "Please enter quantity");
                    } else if (TextUtils.isEmpty(uploadImage)) {
                        commonUtils.alertDialog(this, "Please take  passbook front page photo ");
                    }
                    else if (uploadPasbookImage2.isEmpty() || uploadPasbookImage2 == null || uploadPasbookImage2.equals("")) {
                        commonUtils.alertDialog(this, "Please take redeemed passbook photo ");
                    } else if (strDeliveryAddress.isEmpty() || strDeliveryAddress == null) {
                        commonUtils.alertDialog(this, "Please enter Delivery Address");
                    } else if (strPinno.isEmpty() || strPinno == null) {
                        commonUtils.alertDialog(this, "Please enter pin number");
                    } else if (strMobileNo.isEmpty() || strMobileNo == null) {
                        commonUtils.alertDialog(this, "Please enter Mobile number");
                    }  else if (strRemark.isEmpty() || strRemark == null) {
                        commonUtils.alertDialog(this, "Please enter remark");

                    }
                }
                // Logs a location track for this influencer with the latest fix whenever the GPS
                // branch was taken, whether validation failed, the dialog is still open or the
                // request is already saved.
                dataBaseHelper.updateTrackLocation(0, influencerId, latitude, longitude, accuracy, timestamp, commonUtils.getCurrentDateTime(), "6");
                break;
            case R.id.btnRedemptioncancel:

                //close window
                finish();
                break;
        }
    }

    /**
     * The camera permission is asked for first, then storage; both requests use PICTURE_RESULT.
     * With both granted, the camera opens with type 4 at the size of imgphoto.
     */
    public void imageCapture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    PICTURE_RESULT);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICTURE_RESULT);
        } else {

            attachmentType = AttachmentType.PASSBOOK_FRONT_PAGE;
            openCameraActivity(4, imgphoto.getWidth(), imgphoto.getHeight());
        }

    }


    /**
     * Same steps as imageCapture for the redeemed passbook photo: type 5, the size of
     * imgphotoPassbook2 and permission code PICTURE_RESULT1.
     */
    public void imageCapturePhoto2() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    PICTURE_RESULT1);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICTURE_RESULT1);
        } else {
            attachmentType = AttachmentType.REDEEMED_PASSBOOK;
            openCameraActivity(5, imgphotoPassbook2.getWidth(), imgphotoPassbook2.getHeight());


        }
    }

    /**
     * Only the first grant result is checked. When it is granted the camera opens at once, even if
     * this prompt was for camera permission and storage permission is still missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PICTURE_RESULT) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                attachmentType = AttachmentType.PASSBOOK_FRONT_PAGE;
                openCameraActivity(4, imgphoto.getWidth(), imgphoto.getHeight());
            } else {
                Toast.makeText(this, "Please grant permission to take photo", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PICTURE_RESULT1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                attachmentType = AttachmentType.REDEEMED_PASSBOOK;
                openCameraActivity(5, imgphotoPassbook2.getWidth(), imgphotoPassbook2.getHeight());
            } else {
                Toast.makeText(this, "Please grant permission to take photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks the session on every resume. When automatic time is off it shows the date settings
     * alert; otherwise it ends the session if the token expiry time is before the current time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int isDateAuto = 0;
        try {
            isDateAuto = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
            if (isDateAuto == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(this);
                }
            }else{

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDateTime = sdf.format(new Date());
                Log.e(TAG, "onResume: current date: " + currentDateTime);

                // The expiry string uses a 'T' between date and time; replacing it with a space
                // makes it match the pattern used to parse both values.
                String time = CommonUtils.getTokenExpireTime(RedemptionRequestActivity.this);
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);

                try {
                    Date date1 = sdf.parse(time);
                    Date date2 = sdf.parse(currentDateTime);


                    // An expiry before the current time means the token has lapsed: the database
                    // is reset, the user is logged out and the screen closes.
                    if (date1.compareTo(date2) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        // A local helper is used and closed here, separate from the dataBaseHelper
                        // field.
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager sessionManager = new SessionManager(this);
                        sessionManager.logoutUser();
                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Settings.SettingNotFoundException e) { e.printStackTrace(); }

    }

    /**
     * Every camera launch uses PICTURE_RESULT as its request code. The type value (4 or 5) goes
     * into the extras and comes back in the result, and that is how the two photos are told apart.
     */
    private void openCameraActivity(int value, int width, int height) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("type", value);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        startActivityForResult(intent, PICTURE_RESULT);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful camera result with both a uri and a Base64 string is used. The type
        // chooses the image view, and a type other than 4 or 5 is ignored.
        if (requestCode == PICTURE_RESULT) {

            if (resultCode == RESULT_OK) {
                String uri = data.getStringExtra("uri");

                int type = data.getIntExtra("type", 0);
                String image64 = data.getStringExtra("base64");
                if (uri != null && image64 != null) {

                    if (type == 4) {
                        setBitmapToImageFromUri(Uri.parse(uri), imgphoto, image64);
                    } else if (type == 5) {
                        setBitmapToImageFromUri(Uri.parse(uri), imgphotoPassbook2, image64);
                    }
                }

            }
        }
    }
    /**
     * Loads the full image from the uri, scales it to the view's current size and then stores the
     * Base64 string. If loading or scaling throws, the exception is caught, so neither the view
     * nor the stored photo changes.
     */
    public void setBitmapToImageFromUri(final Uri uri, final ImageView imageView, final String base64) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap capturedBitmap = MediaStore.Images.Media.getBitmap(mContentResolver, uri);
                    imageView.setImageBitmap(bitmap_resize(capturedBitmap, imageView.getWidth(), imageView.getHeight()));
                    updateDatabase(base64);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * attachmentType, not the returned type, decides which static string receives the image. The
     * update carries only that photo plus the influencer id and rId, and stores it on the row at
     * once.
     */
    private void updateDatabase(String updateImg) {
        try {
            if (attachmentType == AttachmentType.PASSBOOK_FRONT_PAGE) {
                uploadImage = updateImg;
                RedemptionRequest mRequest=new RedemptionRequest();
                mRequest.pASSBOOKPHOTO=uploadImage;
                mRequest.iNFLUENCERID=influencerId;
                mRequest.rID=rId;
                dataBaseHelper.updateRedemptionRequestCatlog(mRequest);
            } else if (attachmentType == AttachmentType.REDEEMED_PASSBOOK) {
                uploadPasbookImage2 = updateImg;
                RedemptionRequest mRequest=new RedemptionRequest();
                mRequest.pASSBOOKPHOTO2=uploadPasbookImage2;
                mRequest.iNFLUENCERID=influencerId;
                mRequest.rID=rId;
                dataBaseHelper.updateRedemptionRequestCatlog(mRequest);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stretches the image to exactly width by height, scaling each axis on its own about the
     * center. A 2000×1000 image into 400×300 gives ratios 0.2 and 0.3; it is drawn at (−800,
     * −350), and scaling about (200, 150) maps its edges to 0..400 and 0..300. A width or height
     * of zero makes createBitmap throw.
     */
    private Bitmap bitmap_resize(Bitmap bitmap, int width, int height) {
        //works on image with any size
        Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        float ratioX = width / (float) bitmap.getWidth();
        float ratioY = height / (float) bitmap.getHeight();
        float middleX = width / 2.0f;
        float middleY = height / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }


    @Override
    protected void onDestroy() {
        // Stops the tracker's location updates before the activity is destroyed.
        fusedTracker.stopLocationUpdate();
        super.onDestroy();
    }
}
