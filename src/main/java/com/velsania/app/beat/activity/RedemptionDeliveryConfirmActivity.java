/*
 * Shows one redeemed gift delivery, read from the local database by the achieve id passed in the
 * launching Intent, and lets the user confirm it with two gift photos, a drawn signature and a
 * feedback remark. Photos come back from CameraActivity through onActivityResult, and the
 * signature comes from a SignaturePad dialog. Each one is stored as base 64 text through
 * DataBaseHelper under the achiveId field. Confirming writes the last location fix and the
 * feedback, then goes back to the delivery list. A record already marked as synced is shown
 * read-only, and every resume checks automatic time and the session token expiry.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.kickdrill.db.MasterPojo;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.camera.MediaSaver;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.enums.AttachmentType;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.RedemptionDeliveryList;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.GpsUtils;
import com.velsania.app.beat.utility.SessionManager;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/*
 * DESC : Shows a redeemed gift delivery and lets the user confirm it with photos, a signature and feedback
 * ENTITY :@{@link RedemptionDeliveryList}
 * INHERITANCE : This class extends {@link RetroAppActivity}
 */


public class RedemptionDeliveryConfirmActivity extends RetroAppActivity {
    private static final String TAG = "RedemptionDeliveryConfi";
    /**
     * Last location fix from FusedTracker. It is taken in onCreate and refreshed on each signature
     * save, and the confirm handler writes whichever values were stored last.
     */
    double latitude;
    double longitude;
    float accuracy;
    long timestamp;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.achivedate)
    TextView achivedate;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.item)
    TextView item;
    /**
     * imageString, giftString and signImageString hold the base 64 text read in onCreate. The
     * unsynced branch treats the text "null" as nothing stored.
     */
    String imageString;
    Bitmap bitmap;
    @BindView(R.id.acconutNo)
    TextView acconutNo;
    @BindView(R.id.qty)
    TextView qty;
    @BindView(R.id.imgphoto)
    ImageView imgphoto;
    @BindView(R.id.giftphoto)
    ImageView giftphoto;
    @BindView(R.id.photo)
    LinearLayout photo;
    @BindView(R.id.imgsignature)
    ImageView imgsignature;
    @BindView(R.id.signature)
    LinearLayout signature;
    @BindView(R.id.detail)
    LinearLayout detail;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    Dialog dialog;
    SignaturePad signaturePad;
    Button btnClear, btnSave;
    TextView takePhoto, takeSign;
    Button submitFeedback;
    EditText feedbackMsg1;
    /**
     * PICTURE_RESULT and PICTURE_RESULT1 tell the permission results for the first and second gift
     * photo apart. PICTURE_RESULT is also the one request code used for every camera launch.
     */
    static final int PICTURE_RESULT = 1;
    static final int PICTURE_RESULT1 = 2;
    static final int PICTURE_RESULT3 = 3;
    Fragment fragment;
    /**
     * achiveId is copied from the delivery row loaded in onCreate and keys every later database
     * read and write. It stays null if no row matched the intent's id.
     */
    String signImageString, giftString, achiveId;
    DataBaseHelper dataBaseHelper;
    ContentResolver mContentResolver;
    MediaSaver mMediaSaver;
    /**
     * Set just before a camera launch. updateDatabase and getImageView_result read it to know
     * which gift photo a result belongs to.
     */
    AttachmentType attachmentType;
    ArrayList<RedemptionDeliveryList> deliveryConfirms;
    TextView txtActionBarTitle;
    ActionBar actionBar;
    private FusedTracker fusedTracker;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private boolean isPermission = false, isGps = false, gpsAndNetworkOn = false, isGPS = false;
    CommonUtils commonUtils;
    /**
     * Shared by the signature Clear and Save buttons and the confirm Yes button. A handled tap on
     * any of them blocks the others for one second as well.
     */
    private long mLastClickTime = 0;

    /**
     * Returns the MediaSaver built in initMediaSaver during onCreate, so it is null before that
     * runs.
     */
    public MediaSaver getmMediaSaver() {
        return mMediaSaver;
    }

    @Override
    public Call callWebService(Object... objects) {
        return null;
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redemptionconfirmation_layout);
        ButterKnife.bind(this);
        // The tracker must exist before any location read below, and onDestroy stops its updates.
        fusedTracker = new FusedTracker(this);
        // Sets the content resolver that setBitmapToImageFromUri uses to load camera photos, so it
        // has to run before any camera result arrives.
        initMediaSaver();
        commonUtils = new CommonUtils();
        // The action bar shows a custom title layout with its own back button in place of the
        // default title and home arrow.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = this.getLayoutInflater();
            View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            txtActionBarTitle = (TextView) v.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Delivery Confirm");
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(
                    getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton imgBtnHome = (ImageButton) v.findViewById(R.id.homeimg);
            imgBtnHome.setVisibility(View.INVISIBLE);

            ImageButton imgBtnBack = (ImageButton) v.findViewById(R.id.action_back);

            imgBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back button closes this screen.
                    finish();
                    onBackPressed();
                }
            });
            // The custom view sits inside the support Toolbar, and zeroing its content insets lets
            // the title layout start at the left edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        // Checked once at creation; when false, the settings alert further down is shown.
        gpsAndNetworkOn = commonUtils.checkGpsAndNetworkStatus(this);
        // The extra key is the resource id number turned into text, so the launching screen has to
        // put the id under that same key.
        String achieveId = getIntent().getStringExtra(String.valueOf(R.string.achiveid));
        dataBaseHelper = new DataBaseHelper(this);
        deliveryConfirms = dataBaseHelper.getDeliveryConfirm(achieveId);
        // Each row overwrites the same views. With several rows, the last one is the one shown and
        // the one whose achieve id is kept.
        for (RedemptionDeliveryList delivery : deliveryConfirms) {
            name.setText(delivery.nAME);
            point.setText(String.valueOf(delivery.rEDEPTIONPOINT));
            achiveId = delivery.aCHIEVEID;
            item.setText(delivery.cATALOGDESC);
            acconutNo.setText(delivery.aCCOUNTNO);
            qty.setText(String.valueOf(delivery.qUANTITY));
            // Skips an empty or "0" last date. Otherwise only the part before the "T" separator is
            // formatted, so any time of day is dropped.
            if (!delivery.lASTDATE.equals("") && !delivery.lASTDATE.isEmpty()
                    && !delivery.lASTDATE.equals("0")) {
                String lastdates = delivery.lASTDATE.split("T")[0];
                String lastdate = commonUtils.dateFormat(lastdates);
                date.setText(lastdate);
            }
            // Same handling for the achieve date, except that "0" is not excluded here.
            if (!delivery.aCHIEVEDATE.equals("") && !delivery.aCHIEVEDATE.isEmpty()) {
                String aDate = delivery.aCHIEVEDATE.split("T")[0];
                String achievedate = commonUtils.dateFormat(aDate);
                achivedate.setText(achievedate);
            }
        }

        // A value of 1 means the record is already synced. The stored remark, photos and signature
        // are shown and their views disabled, so nothing can be retaken or resubmitted.
        if (dataBaseHelper.getIsSyncDone(achieveId) == 1) {
            submitFeedback.setVisibility(View.INVISIBLE);

            String remark = dataBaseHelper.getRemark(achieveId);
            feedbackMsg1.setText(remark);
            feedbackMsg1.setClickable(false);
            feedbackMsg1.setEnabled(false);

            // The three stored images are read under the keys "Photo", "Photo1" and "Sign" and
            // decoded without the "null" check used in the unsynced branch.
            imageString = dataBaseHelper.getPhoto(achieveId, "Photo");
            Bitmap image = CommonUtils.StringToBitMap(imageString);
            imgphoto.setImageBitmap(image);
            imgphoto.setClickable(false);
            imgphoto.setEnabled(false);

            giftString = dataBaseHelper.getPhoto(achieveId, "Photo1");
            Bitmap giftImage = CommonUtils.StringToBitMap(giftString);
            giftphoto.setImageBitmap(giftImage);
            giftphoto.setClickable(false);
            giftphoto.setEnabled(false);

            signImageString = dataBaseHelper.getPhoto(achieveId, "Sign");
            Bitmap signImage = CommonUtils.StringToBitMap(signImageString);
            imgsignature.setImageBitmap(signImage);
            imgsignature.setClickable(false);
            imgsignature.setEnabled(false);
        } else {
            // Unsynced record: the text "null" from the database means nothing is saved yet. A
            // placeholder camera or signature icon is then shown instead of decoding it.
            String remark = dataBaseHelper.getRemark(achieveId);
            if (!remark.equals("null")) {
                feedbackMsg1.setText(remark);
            } else {
                feedbackMsg1.setText("");
            }

            imageString = dataBaseHelper.getPhoto(achieveId, "Photo");
            if (!imageString.equals("null")) {
                Bitmap image = CommonUtils.StringToBitMap(imageString);
                imgphoto.setImageBitmap(image);
            } else {
                imgphoto.setImageDrawable(getResources().getDrawable(R.drawable.menu_camera1));
            }

            giftString = dataBaseHelper.getPhoto(achieveId, "Photo1");
            if (!giftString.equals("null")) {
                Bitmap giftImage = CommonUtils.StringToBitMap(giftString);
                giftphoto.setImageBitmap(giftImage);
            } else {
                giftphoto.setImageDrawable(getResources().getDrawable(R.drawable.menu_camera1));
            }

            signImageString = dataBaseHelper.getPhoto(achieveId, "Sign");
            if (!signImageString.equals("null")) {
                Bitmap signImage = CommonUtils.StringToBitMap(signImageString);
                imgsignature.setImageBitmap(signImage);
            } else {
                imgsignature.setImageDrawable(getResources().getDrawable(R.drawable.signature1));
            }
        }

        // The isFinishing checks here and elsewhere keep dialogs from being shown on an activity
        // that is already closing.
        if (!gpsAndNetworkOn) {
            if (!this.isFinishing()) {
                fusedTracker.showSettingsAlert();
            }
        }

        // This first fix is what a confirmation records unless a signature save refreshes it.
        latitude = fusedTracker.getLatitude();
        longitude = fusedTracker.getLongitude();
        accuracy = fusedTracker.getAccuracy();
        timestamp = fusedTracker.getTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

    }

    private void initMediaSaver() {
        mContentResolver = getContentResolver();
        mMediaSaver = new MediaSaver(mContentResolver);
    }

    /**
     * Maps attachmentType to its view: GIFT_ONE to imgphoto and GIFT_TWO to giftphoto. Anything
     * else, including an unset type, gives null.
     */
    public ImageView getImageView_result() {
        if (attachmentType == AttachmentType.GIFT_ONE) {
            return imgphoto;
        } else if (attachmentType == AttachmentType.GIFT_TWO) {
            return giftphoto;
        } else {
            return null;
        }
    }

    /**
     * Builds and shows a fresh signature dialog each time it is called. Save starts disabled and
     * follows the pad: starting or finishing a stroke enables Save and Clear, and clearing
     * disables both, so an empty pad cannot be saved.
     */
    public void dialog_action() {
        dialog = new Dialog(RedemptionDeliveryConfirmActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.signaturedialog_layout);
        dialog.setCancelable(true);

        signaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        signaturePad.clear();
        btnClear = (Button) dialog.findViewById(R.id.clear);
        btnSave = (Button) dialog.findViewById(R.id.save);
        btnSave.setEnabled(false);
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                Log.e(TAG, "onStartSigning: ");
                btnSave.setEnabled(true);
                btnClear.setEnabled(true);

            }

            @Override
            public void onSigned() {
                Log.e(TAG, "onSigned: ");
                btnSave.setEnabled(true);
                btnClear.setEnabled(true);
            }

            @Override
            public void onClear() {
                Log.e(TAG, "onClear: ");
                btnSave.setEnabled(false);
                btnClear.setEnabled(false);
            }
        });
        // Clear wipes the pad, which fires onClear and disables both buttons again.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignores taps within 1000 ms of the last handled tap. For example, a tap 500 ms
                // after the previous one returns early and does not move mLastClickTime.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Log.v("tag", "Panel Cleared");
                signaturePad.clear();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Requests whatever commonUtils checks but does not wait for the answer, so the
                // save below goes on with the grants as they stand.
                isPermission = commonUtils.checkPermission(RedemptionDeliveryConfirmActivity.this);
                if (!isPermission) {
                    commonUtils.requestPermission(RedemptionDeliveryConfirmActivity.this);
                }
                GpsUtils gpsUtils = new GpsUtils(RedemptionDeliveryConfirmActivity.this);

                // Asks for GPS to be turned on; the callback only records the state in isGPS.
                gpsUtils.turnGPSOn(new GpsUtils.onGpsListener() {

                    @Override
                    public void gpsStatus(boolean isGPSEnable) {
                        isGPS = isGPSEnable;
                    }
                });

                // Saving needs fine or coarse location. With neither granted, only a toast is
                // shown and the dialog stays open.
                if (ActivityCompat.checkSelfPermission(RedemptionDeliveryConfirmActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(RedemptionDeliveryConfirmActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(RedemptionDeliveryConfirmActivity.this, "You need to enable permissions to display location !",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Refreshes the fix so the confirmation records where the signature was taken.
                    latitude = fusedTracker.getLatitude();
                    longitude = fusedTracker.getLongitude();
                    accuracy = fusedTracker.getAccuracy();
                    timestamp = fusedTracker.getTime();
                    Log.v("tag", "Panel Saved");
                    // Renders the pad into a bitmap the size of the pad view. Its background is
                    // painted first, or white when it has none, so the strokes do not land on a
                    // transparent image.
                    Bitmap bitmap = Bitmap.createBitmap(signaturePad.getWidth(), signaturePad.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Drawable bgDrawable = signaturePad.getBackground();
                    if (bgDrawable != null)
                        bgDrawable.draw(canvas);
                    else
                        canvas.drawColor(Color.WHITE);
                    signaturePad.draw(canvas);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
                    imgsignature.setImageBitmap(bitmap);
                    // The bitmap becomes base 64 text, is resized by commonUtils and is stored as
                    // SIGNATURE with an empty photo time. The dialog closes only after this save.
                    String dbImage = CommonUtils.getStringImage(bitmap);
                    dbImage = commonUtils.resizeBase64Image(dbImage);
                    dataBaseHelper.saveImages(achiveId, dbImage, "SIGNATURE", "");
                    dialog.dismiss();
                }
            }
        });
        if (!this.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Checks the camera permission, then storage, and asks only for the first one missing, under
     * PICTURE_RESULT. With both granted, it marks GIFT_ONE and opens the camera as type 6, sized
     * to imgphoto.
     */
    public void giftPhoto1() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PICTURE_RESULT);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICTURE_RESULT);
        } else {

            attachmentType = AttachmentType.GIFT_ONE;
            openCameraActivity(6, imgphoto.getWidth(), imgphoto.getHeight());
        }
    }

    /**
     * Works the same way for the second photo, with request code PICTURE_RESULT1, GIFT_TWO and
     * camera type 7, sized to giftphoto.
     */
    public void giftPhoto2() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PICTURE_RESULT1);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICTURE_RESULT1);
        } else {

            attachmentType = AttachmentType.GIFT_TWO;
            openCameraActivity(7, giftphoto.getWidth(), giftphoto.getHeight());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PICTURE_RESULT:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    attachmentType = AttachmentType.GIFT_ONE;
                    openCameraActivity(6, imgphoto.getWidth(), imgphoto.getHeight());
                } else {
                    Toast.makeText(RedemptionDeliveryConfirmActivity.this, "Please grant permission to take a photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_RESULT1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    attachmentType = AttachmentType.GIFT_TWO;
                    openCameraActivity(7, giftphoto.getWidth(), giftphoto.getHeight());
                } else {
                    Toast.makeText(RedemptionDeliveryConfirmActivity.this, "Please grant permission to take a photo", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @OnClick({R.id.imgphoto, R.id.giftphoto, R.id.imgsignature, R.id.submit_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgphoto:
                giftPhoto1();
                break;
            case R.id.giftphoto:
                giftPhoto2();
                break;
            case R.id.imgsignature:
                dialog_action();
                break;
            case R.id.submit_feedback:
                try {
                    // Confirmation needs automatic network time. With it off, the date settings
                    // alert is shown and nothing else is checked. A missing setting throws
                    // SettingNotFoundException, which is only printed, so nothing happens.
                    if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                        if (!this.isFinishing()) {
                            CommonUtils.showDateSettingsAlert(this);
                        }
                    } else {
                        // Only the first gift photo and the signature are required. The second
                        // gift photo is not checked before confirmation. Sync stores a missing one
                        // as the text "null", as onCreate reads it.
                        String imagePhoto = dataBaseHelper.getPhoto(achiveId, "Photo");
                        // An empty result or the text "null" counts as missing for both values.
                        String signature = dataBaseHelper.getPhoto(achiveId, "Sign");
                        if (!TextUtils.isEmpty(imagePhoto) && !imagePhoto.equals("null")) {
                            if (!TextUtils.isEmpty(signature) && !signature.equals("null")) {
                                // The feedback must not be empty; whitespace-only text still
                                // passes.
                                if (!feedbackMsg1.getText().toString().equals("") && !feedbackMsg1.getText().toString().isEmpty()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    builder.setMessage("Are you want to confirm ?")
                                            .setCancelable(false)
                                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                                public void onClick(final DialogInterface dialog,
                                                                    int id) {

                                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                                        return;
                                                    }
                                                    mLastClickTime = SystemClock.elapsedRealtime();
                                                    // Writes the stored fix with the current date-time
                                                    // and the fixed value "9" for this achieve id, then
                                                    // saves the feedback text.
                                                    dataBaseHelper.updateTrackLocation(0, achiveId, latitude, longitude, accuracy,
                                                            timestamp, commonUtils.getCurrentDateTime(), "9");
                                                    dataBaseHelper.Updatefeedback(achiveId, feedbackMsg1.getText().toString());
                                                    // Opens the delivery list and finishes, so Back does
                                                    // not return to the confirmed record.
                                                    Intent intent = new Intent(RedemptionDeliveryConfirmActivity.this, RedemptionDeliveryListActivity.class);
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            })
                                            .setNegativeButton("No",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(
                                                                final DialogInterface dialog,
                                                                final int id) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                    // The builder was made non-cancelable, so only Yes or No
                                    // closes the prompt.
                                    final AlertDialog alert = builder.create();
                                    if (!this.isFinishing()) {
                                        alert.show();
                                    }
                                } else {
                                    // Shows an inline error on the feedback field instead of a
                                    // dialog.
                                    feedbackMsg1.setError("Please Enter your Feedback");
                                }
                            } else {
                                if (!this.isFinishing()) {
                                    CommonUtils.showAlertDialog(this, getResources().getString(R.string.error_message), "Please Take a Signature");
                                }
                            }
                        } else {
                            if (!this.isFinishing()) {
                                CommonUtils.showAlertDialog(this, getResources().getString(R.string.error_message), "Please Take Gift 1 Photo");
                            }
                        }
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                if (!this.isFinishing()) {
                    CommonUtils.showDateSettingsAlert(this);
                }
            } else {
                // The current time is formatted with the same pattern as the expiry, so both
                // strings parse back the same way for comparison.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDate = dateFormat.format(new Date()); // Find todays date

                Log.e(TAG, "onResume: current date: " + currentDate);
                // Get the token expiry time
                String Time = CommonUtils.getTokenExpireTime(this).replace("T", " ");
                Log.e(TAG, "onResume: time: " + Time);
                // Parsing expire date and current date to compare
                try {
                    // An expiry earlier than now clears the local database, logs the user out and
                    // closes the screen; an expiry equal to now still counts as valid. If either
                    // string fails to parse, the ParseException is printed and the session is
                    // kept.
                    if (dateFormat.parse(Time).compareTo(dateFormat.parse(currentDate)) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dbHelper = new DataBaseHelper(this);
                        dbHelper.reset();
                        dbHelper.close();
                        SessionManager sessionManager;
                        sessionManager = new SessionManager(this);
                        sessionManager.logoutUser();

                        // The toast tells the user why the screen closed.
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
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Open camera activity
     *
     * @param cameraType    camera request type, returned with the result
     * @param width         ImageView width
     * @param height        ImageView height
     */
    private void openCameraActivity(int cameraType, int width, int height) {
        // Every launch uses the request code PICTURE_RESULT, so the type extra is what tells the
        // two photos apart when the result comes back.
        Intent intent = new Intent(RedemptionDeliveryConfirmActivity.this, CameraActivity.class);
        intent.putExtra("type", cameraType);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        startActivityForResult(intent, PICTURE_RESULT);
    }

    /**
     * Shows the photo returned by the camera screen in the matching ImageView
     *
     * @param requestCode request code of the camera screen
     * @param resultCode  result of the camera screen
     * @param data        uri, type and base 64 image of the photo
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or one missing the uri or base64 extra, leaves the views and
        // database untouched. A type other than 6 or 7 is ignored.
        if (requestCode == PICTURE_RESULT) {
            if (resultCode == RESULT_OK) {
                String uriString = data.getStringExtra("uri");
                int resultCameraType = data.getIntExtra("type", 0);
                String base64Image = data.getStringExtra("base64");
                if (uriString != null && base64Image != null) {
                    if (resultCameraType == 6) {
                        setBitmapToImageFromUri(Uri.parse(uriString), imgphoto, base64Image);
                    } else if (resultCameraType == 7) {
                        setBitmapToImageFromUri(Uri.parse(uriString), giftphoto, base64Image);
                    }
                }
            }
        }
    }

    /**
     * Update the ImageView
     *
     * @param uri       uri of image file
     * @param imageView affected ImageView
     * @param base64    base 64 format image
     */
    public void setBitmapToImageFromUri(Uri uri, ImageView imageView, String base64) {
        // Posted to the UI thread because it sets an ImageView. The photo is loaded from the uri,
        // scaled to the view's current size, and only then is the base 64 text stored. Any failure
        // is printed, and nothing is saved.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContentResolver, uri);
                    imageView.setImageBitmap(bitmap_resize(bitmap, imageView.getWidth(), imageView.getHeight()));
                    updateDatabase(base64);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Save the photo and photo time to local DB
     *
     * @param base64 based 64 format image
     */
    private void updateDatabase(String base64) {
        // The database key comes from attachmentType, not from the returned camera type. GIFT_ONE
        // saves as GIFTPHOTO1 and GIFT_TWO as GIFTPHOTO2, each with the current time; anything
        // else saves nothing.
        String attachName = "";
        try {
            if (attachmentType == AttachmentType.GIFT_ONE) {
                attachName = "GIFTPHOTO1";
                String photoTime = CommonUtils.currentDateFormat();
                dataBaseHelper.saveImages(achiveId, base64, attachName, photoTime);
            } else if (attachmentType == AttachmentType.GIFT_TWO) {
                attachName = "GIFTPHOTO2";
                String photoTime = CommonUtils.currentDateFormat();
                dataBaseHelper.saveImages(achiveId, base64, attachName, photoTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resize the image
     *
     * @param srcBitmap    source bitmap image
     * @param destWidth    destined width
     * @param destHeight   destined height
     * @return bitmap image
     */
    private Bitmap bitmap_resize(Bitmap srcBitmap, int destWidth, int destHeight) {
        // Stretches the source to fill the target, scaling each axis separately about the centre.
        // For a 200x100 source into 100x100, scaleX is 0.5, scaleY is 1 and the pivot is (50, 50).
        // The source is drawn at (-50, 0), and scaling maps x from -50..150 to 0..100, so the
        // aspect ratio changes. A view not yet laid out has width 0, which createBitmap rejects,
        // and the caller's catch prints that error.
        Bitmap outBitmap = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.ARGB_8888);
        float scaleX = destWidth / (float) srcBitmap.getWidth();
        float scaleY = destHeight / (float) srcBitmap.getHeight();
        float pivotX = destWidth / 2f;
        float pivotY = destHeight / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        Canvas canvas = new Canvas(outBitmap);
        canvas.setMatrix(matrix);
        // The source size is halved with integer division, so a width of 201 is placed at pivotX
        // minus 100.
        canvas.drawBitmap(srcBitmap, pivotX - srcBitmap.getWidth() / 2, pivotY - srcBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return outBitmap;
    }


    @Override
    protected void onDestroy() {

        // Stops location updates before the base teardown so the tracker no longer reports to this
        // activity.
        fusedTracker.stopLocationUpdate();
        super.onDestroy();
    }

}
