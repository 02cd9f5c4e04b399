/*
 * Lets the user record a part against the influencer visit passed in, in one of three modes picked
 * by the "ManualEntry" extra: "New" (item code plus serial number), "Old" (item code plus batch
 * code, with a photo when configured) and "No_Points" (a visit type and a remark). onCreate shows
 * the fields for the mode and builds item code suggestions from the local database. A debounced
 * Save tap runs savePart, which checks location, validates the fields, looks the code up in the
 * database and inserts one SaveBeatPlan row. The photo path runs from captureOldPartPhoto through
 * the permission prompts to CameraActivity, and onActivityResult keeps the returned base64 for the
 * next save.
 */
package com.velsania.app.beat.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.ItemSearchAdapter;
import com.velsania.app.beat.camera.MediaSaver;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.enums.PartType;
import com.velsania.app.beat.models.BeatplanVisitDay;
import com.velsania.app.beat.models.GetConfiguration;
import com.velsania.app.beat.models.ItemCode;
import com.velsania.app.beat.models.MlpItems;
import com.velsania.app.beat.models.SaveBeatPlan;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Screen for one manual entry. Its mode and the influencer record both come from the starting
 * intent.
 */
public class ManualPartEntryActivity extends AppCompatActivity {

    private static final String TAG = "ManualPartEntryActivity";
    /**
     * Sent both as the activity request code and as the "type" extra. onActivityResult accepts a
     * result only when both come back as 1.
     */
    private static final int PICTURE_RESULT = 1;

    @BindView(R.id.defaulltQty)
    EditText defaulltQty;
    @BindView(R.id.autocpletetext)
    AutoCompleteTextView txtScanCode;
    @BindView(R.id.manualbtnSave)
    Button btnManualSave;
    @BindView(R.id.manualbtnCancel)
    Button btnManualCancel;
    @BindView(R.id.editScanSrNo)
    EditText editScanSrNo;
    @BindView(R.id.editScanBatchCode)
    EditText editScanBatchCode;
    @BindView(R.id.layoutScanphoto)
    LinearLayout layoutScanphoto;
    @BindView(R.id.imgOldPartphoto)
    ImageView imgOldPartphoto;
    ContentResolver mContentResolver;
    @BindView(R.id.codeEntryLayout)
    LinearLayout codeEntryLayout;
    @BindView(R.id.mainLayoutVisitType)
    LinearLayout mainLayoutVisitType;
    @BindView(R.id.editRemark)
    EditText editRemark;
    @BindView(R.id.txtVisitType)
    TextView txtVisitType;
    @BindView(R.id.qtyLayout)
    LinearLayout qtyLayout;
    MediaSaver mMediaSaver;
    /**
     * Holds the "ManualEntry" extra. onCreate and savePart check it for "New", "Old" and
     * "No_Points" to choose layout and save branch.
     */
    String entryMode = "";
    ArrayList<SaveBeatPlan> saveBeatPlans = new ArrayList<>();
    CommonUtils commonUtils = new CommonUtils();
    /**
     * Photo returned by CameraActivity. Empty means no photo is taken yet, and it is cleared after
     * each successful code-entry save.
     */
    String base64 = "";
    private DataBaseHelper dataBaseHelper;
    private ArrayList<MlpItems> mlpItemsArrayList = new ArrayList<>();
    private int mlpPassCount = 0;
    private BeatplanVisitDay beatplanVisitDay;
    /**
     * Set only when an autocomplete suggestion is picked. It is copied into the No_Points record.
     */
    private String ItemId;
    private String strRemark = "";
    private String strVitiType = "";
    private GetConfiguration getConfiguration;
    private boolean isGpsEnabled = false;
    private boolean isNetEnabled = false;
    private boolean isPermission = false;
    private FusedTracker fusedTracker;
    private ArrayList<ItemCode> itemCodes;
    private ItemSearchAdapter adapter;
    /**
     * Shared by the Save and photo buttons, so a tap on either blocks both for one second. A Save
     * tap 0.4 s after a photo tap is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * These four are filled in savePart only when the tracker reports GPS on. Otherwise they keep
     * earlier values, starting at zero.
     */
    float accuracy;
    float timestamp;
    double longitude;
    double latitude;
    private PartType partType;
    SpinnerDialog spinnerVisitTypeDialog;
    ArrayList<String> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottomsheet_itemcode);
        // ButterKnife.bind must follow setContentView, because the @BindView fields are looked up
        // in the inflated layout and stay null until then.
        ButterKnife.bind(this);

        fusedTracker = new FusedTracker(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface font = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        View view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        // The custom title view fills the action bar and is centred.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView titleView = (TextView) view.findViewById(R.id.actionbar_textview);
        titleView.setTypeface(font, Typeface.NORMAL);
        actionBar.setCustomView(view, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        ImageButton imageButtonhome = (ImageButton) view.findViewById(R.id.homeimg);
        imageButtonhome.setVisibility(View.INVISIBLE);
        ImageButton imageButtonback = (ImageButton) view.findViewById(R.id.action_back);
        imageButtonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                onBackPressed();
            }
        });
        ((Toolbar) actionBar.getCustomView().getParent()).setContentInsetsAbsolute(0, 0);

        // Must run before any photo result arrives, since setBitmapToImageFromUri reads
        // mContentResolver.
        initMediaSaver();
        // Can be null, which is why each check of the photo flag first tests for null.
        getConfiguration = CommonUtils.getConfigurationSharedPref(this);
        Bundle extras = getIntent().getExtras();

        // Quantity is not typed. It is set to "1" on selection, and code-entry saves always store
        // a quantity of "1".
        defaulltQty.setFocusable(false);

        // The influencer visit whose iNFLUENCERID is written into every record saved here.
        beatplanVisitDay = (BeatplanVisitDay) extras.getSerializable("Influencer");

        dataBaseHelper = new DataBaseHelper(ManualPartEntryActivity.this);

        entryMode = getIntent().getStringExtra("ManualEntry");

        // New mode shows the serial number field and hides the batch code and photo.
        if (entryMode.equals("New")) {
            titleView.setText("Manual New Part Entry");
            codeEntryLayout.setVisibility(View.VISIBLE);
            mainLayoutVisitType.setVisibility(View.GONE);
            editScanSrNo.setVisibility(View.VISIBLE);
            editScanBatchCode.setVisibility(View.GONE);
            layoutScanphoto.setVisibility(View.GONE);

            // DigitsKeyListener limits input to letters, digits and the listed symbols. The
            // following setRawInputType keeps a text keyboard instead of the numeric one the
            // listener would set.
            editScanSrNo.setKeyListener(DigitsKeyListener.getInstance("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@'#$_ - ."));

            editScanSrNo.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        } else if (entryMode.equals("Old")) {
            titleView.setText("Old Part Entry");
            codeEntryLayout.setVisibility(View.VISIBLE);
            mainLayoutVisitType.setVisibility(View.GONE);
            editScanSrNo.setVisibility(View.GONE);

            // The photo area appears only when MLP_App_Take_Photo is "1". savePart checks the same
            // flag to require a photo.
            if (getConfiguration != null) {
                if (getConfiguration.rOOT.uSERSFEATURES.MLP_App_Take_Photo.equals("1")) {
                    layoutScanphoto.setVisibility(View.VISIBLE);
                } else {
                    layoutScanphoto.setVisibility(View.GONE);
                }
            } else {
                layoutScanphoto.setVisibility(View.GONE);
            }

            editScanBatchCode.setVisibility(View.VISIBLE);
            editScanBatchCode.setKeyListener(DigitsKeyListener.getInstance("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@'#$_ - ."));
            editScanBatchCode.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        } else if (entryMode.equals("No_Points")) {
            titleView.setText("No Points Entry");
            codeEntryLayout.setVisibility(View.GONE);
            mainLayoutVisitType.setVisibility(View.VISIBLE);
            qtyLayout.setVisibility(View.GONE);
            txtVisitType.setText("");

            // Labels come from a string array resource. The chosen label is written into
            // txtVisitType, and savePart later maps it to a code.
            visitTypeLabels = getResources().getStringArray(R.array.VisitType_array);
            items = new ArrayList<String>(Arrays.asList(visitTypeLabels));
            spinnerVisitTypeDialog = new SpinnerDialog(this, items, "Select visit type");

            spinnerVisitTypeDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position) {
                    txtVisitType.setText(item);
                }
            });
            txtVisitType.setHint("Select visit type");
        }

        // spinnerVisitTypeDialog is created only in No_Points mode, where the visit type row is
        // the one shown.
        txtVisitType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerVisitTypeDialog.showSpinerDialog();
            }
        });

        // In the code-entry modes the soft keyboard opens at once for the item code.
        if (!entryMode.equals("No_Points")) {
            txtScanCode.setFocusable(true);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        // Item codes are loaded once. With a threshold of 1, suggestions appear after the first
        // typed character.
        itemCodes = dataBaseHelper.getItemCodeList();
        txtScanCode.setThreshold(1);
        adapter = new ItemSearchAdapter(this,
                R.layout.bottomsheet_itemcode, R.id.txt_item_code, itemCodes);

        txtScanCode.setAdapter(adapter);
        txtScanCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the picked ItemCode from the adapter by position and sets the quantity
                // shown to 1.
                ItemCode selected = adapter.getItem(position);
                ItemId = selected.getItemId();
                defaulltQty.setText("1");
                defaulltQty.setFocusable(false);
                Log.e(TAG, "onItemClick: ItemId: " + ItemId);
            }
        });

        editScanSrNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the empty serial field gains focus, it is seeded with "S" and the cursor is
                // placed after it.
                if (hasFocus) {
                    if (TextUtils.isEmpty(editScanSrNo.getText().toString())) {
                        editScanSrNo.setText("S");
                        Selection.setSelection(editScanSrNo.getText(), editScanSrNo.getText().length());
                    }
                }
            }
        });

        editScanSrNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Serial numbers always start with "S"
                if (!s.toString().startsWith("S")) {
                    // Setting text here runs this watcher again. The new text starts with "S", so
                    // the second pass stops. For example, editing "S1234" into "1234" resets the
                    // field to just "S".
                    editScanSrNo.setText("S");
                    Selection.setSelection(editScanSrNo.getText(), editScanSrNo.getText().length());
                }

                // 17 is "S" plus 16 characters, the length savePart requires after stripping the
                // prefix. At that length the keyboard is hidden. The catch also covers
                // getCurrentFocus returning null.
                if (editScanSrNo.getText().length() == 17) {

                    try {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        editScanSrNo.clearFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        btnManualSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignores taps less than 1000 ms after the last accepted tap, so a double tap
                // cannot insert two rows.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                savePart();
            }
        });

        btnManualCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the screen without saving anything.
                finish();
            }
        });

        imgOldPartphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same one-second gate and timestamp as Save.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                captureOldPartPhoto(imgOldPartphoto);
            }
        });
    }

    String[] visitTypeLabels;

    /**
     * Validates the current mode's input and inserts one record. No_Points closes the screen after
     * saving, while code-entry modes clear their fields so another part can be entered. Any failed
     * check shows an alert and saves nothing.
     */
    private void savePart() {

        // The permission request does not wait for an answer, so the rest of this method runs
        // whatever the user chooses.
        isPermission = commonUtils.checkPermission(ManualPartEntryActivity.this);
        if (!isPermission) {
            commonUtils.requestPermission(ManualPartEntryActivity.this);
        }

        // When the status check fails, the settings alert is shown instead of saving, unless the
        // activity is already finishing.
        isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(this);
        if (!isGpsEnabled && !isNetEnabled) {
            if (!isFinishing())
                fusedTracker.showSettingsAlert();
        } else {
            isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(this);

            // Location is read only when the tracker reports GPS enabled.
            if (fusedTracker.isGpsEnabled()) {
                accuracy = fusedTracker.getAccuracy();
                timestamp = fusedTracker.getTime();
                latitude = fusedTracker.getLatitude();
                longitude = fusedTracker.getLongitude();
            }

            if (entryMode.equals("No_Points")) {

                strVitiType = txtVisitType.getText().toString();
                strRemark = editRemark.getText().toString();
                // An empty visit type stops the save with an alert and leaves the screen open.
                if (strVitiType.isEmpty() || strVitiType.equals("")) {
                    commonUtils.alertDialog(ManualPartEntryActivity.this, "Please select visit type");
                } else {
                    // Maps labels to stored codes. "No Points" must match case exactly, the other
                    // two ignore case, and an unmatched label is stored as is. For example,
                    // "Mechanics Not Interested" becomes "3".
                    if (strVitiType.equals("No Points")) {
                        strVitiType = "1";
                    } else if (strVitiType.equalsIgnoreCase("Mechanics Not Available")) {
                        strVitiType = "2";
                    } else if (strVitiType.equalsIgnoreCase("Mechanics Not Interested")) {
                        strVitiType = "3";
                    }
                    // A No_Points record carries zero points, quantity and total, and empty code,
                    // batch, serial and photo.
                    SaveBeatPlan saveBeatPlan = new SaveBeatPlan();
                    saveBeatPlan.iTEMID = ItemId;
                    saveBeatPlan.pOINTS = "0";
                    saveBeatPlan.mLPITEMID = "";
                    saveBeatPlan.iNFLUENCERID = String.valueOf(beatplanVisitDay.iNFLUENCERID);
                    saveBeatPlan.qTY = "0";
                    saveBeatPlan.tOTALPOINTS = "0";
                    saveBeatPlan.cODE = "";
                    saveBeatPlan.bATCH_CODE = "";
                    saveBeatPlan.aDDDATE = commonUtils.getToDaysDate();
                    saveBeatPlan.rEMARK = strRemark;
                    saveBeatPlan.sYNCDONE = "0";
                    saveBeatPlan.iSCONFIRM = "0";
                    saveBeatPlan.mLP_BPID = "0";
                    saveBeatPlan.vISITTYPE = strVitiType;
                    saveBeatPlan.sERIALNO = "";
                    saveBeatPlan.pARTPHOTO = "";
                    saveBeatPlan.iSSCAN = "0";
                    saveBeatPlan.pOINTSADDBY = 1;

                    // A null influencer id is replaced by "0" for the count query.
                    if (beatplanVisitDay.iNFLUENCERID != null) {
                        mlpPassCount = dataBaseHelper.getMlpPassDataRecordsCount(beatplanVisitDay.iNFLUENCERID, "");
                    } else {
                        mlpPassCount = dataBaseHelper.getMlpPassDataRecordsCount("0", "");
                    }

                    // Both branches insert the same record once and show the same toast, and the
                    // activity then finishes.
                    if (mlpPassCount > 0) {
                        if (beatplanVisitDay.iNFLUENCERID != null) {
                            saveBeatPlans = dataBaseHelper.getMlpPassbookCheckVisitId(beatplanVisitDay.iNFLUENCERID,
                                    strVitiType);
                        } else {
                            saveBeatPlans = dataBaseHelper.getMlpPassbookCheckVisitId("0",
                                    strVitiType);
                        }

                        dataBaseHelper.addBeatPlan(saveBeatPlan);
                        Toast.makeText(ManualPartEntryActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();

                    } else {
                        dataBaseHelper.addBeatPlan(saveBeatPlan);
                        Toast.makeText(ManualPartEntryActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }
            } else {
                // Code-entry modes (New and Old).
                String strSrNo = "";
                String strBatchCode = "";
                boolean iValidate = false;

                String itemCode = txtScanCode.getText().toString();
                // iValidate turns true only for a non-empty code. Every later check can only set
                // it back to false, so all checks must pass.
                if (!itemCode.equals("") && !itemCode.isEmpty()) {
                    iValidate = true;
                } else {
                    commonUtils.alertDialog(ManualPartEntryActivity.this, "Please enter Code");
                }

                if (entryMode.equals("New")) {
                    if (!TextUtils.isEmpty(editScanSrNo.getText())) {
                        // Drop the leading "S" prefix
                        strSrNo = editScanSrNo.getText().toString().substring(1);
                    }

                    Log.e(TAG, "savePart: sr no:" + strSrNo);

                    // For example, "S1234567890ABCDEF" gives a 16-character serial that passes,
                    // while "S123" gives "123" and fails the length check.
                    if (TextUtils.isEmpty(strSrNo)) {
                        iValidate = false;
                        commonUtils.alertDialog(ManualPartEntryActivity.this, "Please enter serial No");
                    } else if (strSrNo.length() != 16) {
                        iValidate = false;
                        commonUtils.alertDialog(ManualPartEntryActivity.this, "Please enter valid serial No");
                    }
                } else if (entryMode.equals("Old")) {
                    strBatchCode = editScanBatchCode.getText().toString();
                    if (TextUtils.isEmpty(strBatchCode)) {
                        iValidate = false;
                        commonUtils.alertDialog(ManualPartEntryActivity.this, " Please enter batch code");
                    } else {
                        // With the photo flag on, an Old entry also needs base64.
                        // TextUtils.isEmpty treats a null value as missing.
                        if (getConfiguration != null && getConfiguration.rOOT.uSERSFEATURES.MLP_App_Take_Photo.equals("1")) {
                            if (TextUtils.isEmpty(base64)) {
                                iValidate = false;
                                commonUtils.alertDialog(ManualPartEntryActivity.this, " Please take old part photo");
                            }
                        }
                    }
                }
                if (iValidate) {
                    // checkItemCode must return exactly the typed text, so the code must match a
                    // stored one even if it was typed rather than picked.
                    if (dataBaseHelper.checkItemCode(itemCode).equals(itemCode)) {
                        // The first MLP item row supplies the item id, points and MLP item id.
                        // With no rows, the "not found" alert is shown.
                        mlpItemsArrayList = dataBaseHelper.getMlpItems(itemCode);
                        if (mlpItemsArrayList.size() > 0) {
                            SaveBeatPlan saveBeatPlan = new SaveBeatPlan();
                            if (mlpItemsArrayList.size() > 0) {
                                saveBeatPlan.iTEMID = String.valueOf(mlpItemsArrayList.get(0).iTEMID);
                                saveBeatPlan.pOINTS = String.valueOf(mlpItemsArrayList.get(0).pOINTS);
                                saveBeatPlan.mLPITEMID = String.valueOf(mlpItemsArrayList.get(0).mLPITEMID);
                            }
                            saveBeatPlan.iNFLUENCERID = String.valueOf(beatplanVisitDay.iNFLUENCERID);
                            saveBeatPlan.qTY = "1";
                            // Total is points times quantity. Quantity is always "1", so points
                            // "25" gives a total of "25". A non-integer points value would make
                            // parseInt throw.
                            saveBeatPlan.tOTALPOINTS = String.valueOf(Integer.parseInt(saveBeatPlan.pOINTS) * Integer.parseInt(saveBeatPlan.qTY));
                            saveBeatPlan.cODE = itemCode;
                            saveBeatPlan.bATCH_CODE = strBatchCode;
                            saveBeatPlan.aDDDATE = commonUtils.getToDaysDate();
                            saveBeatPlan.rEMARK = "";
                            saveBeatPlan.sYNCDONE = "0";
                            saveBeatPlan.iSCONFIRM = "0";
                            saveBeatPlan.mLP_BPID = "0";
                            saveBeatPlan.vISITTYPE = "0";
                            saveBeatPlan.sERIALNO = strSrNo;
                            saveBeatPlan.pARTPHOTO = base64;
                            saveBeatPlan.iSSCAN = "0";
                            saveBeatPlan.pOINTSADDBY = 1;

                            // Same "0" fallback for a null influencer id as in the No_Points
                            // branch.
                            if (beatplanVisitDay.iNFLUENCERID != null) {
                                mlpPassCount = dataBaseHelper.getMlpPassDataRecordsCount(beatplanVisitDay.iNFLUENCERID, "");
                            } else {
                                mlpPassCount = dataBaseHelper.getMlpPassDataRecordsCount("0", "");
                            }

                            if (mlpPassCount > 0) {
                                if (beatplanVisitDay.iNFLUENCERID != null) {
                                    saveBeatPlans = dataBaseHelper.getMlpPassbookCheckId(beatplanVisitDay.iNFLUENCERID,
                                            itemCode);
                                } else {
                                    saveBeatPlans = dataBaseHelper.getMlpPassbookCheckId("0",
                                            itemCode);
                                }
                                dataBaseHelper.addBeatPlan(saveBeatPlan);
                                Toast.makeText(ManualPartEntryActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();

                            } else {
                                dataBaseHelper.addBeatPlan(saveBeatPlan);
                                Toast.makeText(ManualPartEntryActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                            }

                            // After the insert, serial, batch and photo are cleared so the next
                            // part starts empty. The activity stays open.
                            editScanSrNo.setText("");
                            editScanSrNo.setHint("Enter Sr No");
                            editScanBatchCode.setText("");
                            editScanBatchCode.setHint("Enter Batch Code");
                            imgOldPartphoto.setImageResource(R.drawable.menu_camera);
                            base64 = "";
                        } else {
                            commonUtils.alertDialog(ManualPartEntryActivity.this, "Opps Code is not found");
                        }
                    } else {
                        // Reached when the typed code does not match a known item code.
                        commonUtils.alertDialog(ManualPartEntryActivity.this, "Sorry, Invalid Part Entry");
                    }
                }
            }
        }
    }

    /**
     * Asks for camera permission first, then storage, one per tap, both with request code 1. The
     * camera opens directly only when both are already granted.
     */
    public void captureOldPartPhoto(ImageView imageView) {

        if (ContextCompat.checkSelfPermission(ManualPartEntryActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ManualPartEntryActivity.this, new String[]{android.Manifest.permission.CAMERA}, 1);
        } else if (ContextCompat.checkSelfPermission(ManualPartEntryActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ManualPartEntryActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            partType = PartType.OLD_PART;
            // The view's current size is passed on for CameraActivity. It is zero if the view is
            // not laid out yet.
            openCameraActivity(PICTURE_RESULT, imageView.getWidth(), imageView.getHeight());
        }
    }


    /**
     * requestId travels as the "type" extra and comes back in the result. The request code itself
     * is always PICTURE_RESULT.
     */
    private void openCameraActivity(int requestId, int width, int height) {
        Intent intent = new Intent(ManualPartEntryActivity.this, CameraActivity.class);
        intent.putExtra("type", requestId);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        startActivityForResult(intent, PICTURE_RESULT);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both permission prompts share code 1, and only the first grant result is read. A grant
        // opens the camera for the old part at once.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    partType = PartType.OLD_PART;
                    openCameraActivity(PICTURE_RESULT, imgOldPartphoto.getWidth(), imgOldPartphoto.getHeight());
                } else {
                    Toast.makeText(ManualPartEntryActivity.this, "Please grant permission to take photo", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // PICTURE_RESULT is the request code passed to startActivityForResult.
        if (requestCode == PICTURE_RESULT && resultCode == RESULT_OK) {
            // base64 is overwritten even when the extra is absent. The preview updates only when
            // both uri and base64 are present and the echoed type is PICTURE_RESULT.
            String uri = data.getStringExtra("uri");
            int type = data.getIntExtra("type", 0);
            base64 = data.getStringExtra("base64");
            if ((uri != null && base64 != null)) {
                switch (type) {

                    case PICTURE_RESULT:
                        setBitmapToImageFromUri(Uri.parse(uri), imgOldPartphoto, base64);
                        break;
                }
            }
        }
    }

    /**
     * Decodes the image at the URI through the activity's content resolver and shows it resized to
     * the view. On failure the trace is printed and the old image stays.
     */
    public void setBitmapToImageFromUri(final Uri uri, final ImageView imageView, final String Base64) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContentResolver, uri);
                    imageView.setImageBitmap(CommonUtils.bitmap_resize(bitmap, imageView.getWidth(), imageView.getHeight()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the content resolver used to decode photos and the MediaSaver built on it.
     */
    private  void initMediaSaver(){
        mContentResolver = getContentResolver();
        mMediaSaver = new MediaSaver(mContentResolver);
    }
}
