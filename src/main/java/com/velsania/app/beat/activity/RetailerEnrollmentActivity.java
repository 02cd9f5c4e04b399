/*
 * Runs a retailer enrollment form with owner and shop details, KYC document checkboxes that each
 * have two photo slots, three shop photos, a signature, and signage height and width chosen from
 * server lists. onResume either loads a saved record by enrollmentId and may lock the form, or
 * checks the mobile number with the server. A photo tap passes permission checks and opens
 * CameraActivityR3P with a slot type; onActivityResult stores the returned image as Base64 in that
 * slot's field and shows a preview. Submit runs a chain of checks, builds the post model, saves it
 * locally and posts it; on success it stores and uploads each captured document and finishes.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.camera.MediaSaver;
import com.velsania.app.beat.controller.PostDocData;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.enums.DocumentType;
import com.velsania.app.beat.enums.ShopType;
import com.velsania.app.beat.models.AssignToModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.R3PDetailsModel;
import com.velsania.app.beat.models.R3PEnrollmentKycDocModel;
import com.velsania.app.beat.models.R3PHeightModel;
import com.velsania.app.beat.models.R3PPostDataModel;
import com.velsania.app.beat.models.R3PWidthModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends RetroAppActivity, but each server call here builds its own anonymous
 * RetroFitWebServiceCaller, so the three inherited hooks at the end of the class are left empty.
 * Most state lives in fields: one Base64 string per photo slot, the two ticked-box counters, the
 * mobile check flag and one click timestamp that throttles many buttons at once.
 */
public class RetailerEnrollmentActivity extends RetroAppActivity {
    private static final String TAG = "";
    private TextView txtActionBarTitle;
    private ImageButton backButton;
    private ActionBar actionBar;
    /**
     * Shows the pName extra; it is display only and postJson does not read it.
     */
    TextView txtDistributor;
    /**
     * The owner and shop text fields. postJson reads all of them except edt_retailer_name.
     * getValidationsDoneAndSubmit requires name, first and last name, address, mobile, date of
     * birth, shop name, shop address, district, pin and shop phone. It checks email, WhatsApp, GST
     * and shop mail only when they are filled, and never checks middle name, marriage date or
     * remark.
     */
    EditText edt_retailer_name,edt_first_name,edt_last_name,edt_retailer_address,
    edt_middle_name,edt_mobile_number,edt_email_id,edt_whatsapp_number,edt_date_of_birth,
            edt_marriage_date,edt_shop_name,edt_shop_address,edt_shop_pin,edt_shop_number,edt_gst_number,edt_shop_mail_id,edt_district;
    EditText edt_remark;
    /**
     * TextViews used as pickers. A tap opens the SpinnerDialog built from the height or width
     * list, and the chosen description is written into them. Validation only checks that their
     * text is not empty.
     */
    TextView spinnerHeight,spinnerWidth;
    /**
     * The first six boxes are owner documents and feed ownerDocCount; the last five are shop
     * documents and feed kycShopDocCount, as wired in getCheckBoxValues. Each box owns a pair of
     * capture rows that setAppropriateImageView shows while it is ticked.
     */
    CheckBox checkbox_aadhar,checkbox_passport,checkbox_voter_id,checkbox_driving_license
            ,checkbox_pan_card,checkbox_other,checkbox_gst_certificate,
            checkbox_shop_license,checkbox_bsnl_bill,checkbox_bank_stmnt,checkbox_others;
    /**
     * Two capture previews per document, in the same order as camera types 0 to 21 used by
     * imageCapture and onActivityResult. They are followed by the three shop photo previews (types
     * 22 to 24) and the signature preview, which setSignature fills instead of the camera.
     */
    ImageView imageView_one_aadhar, imageView_two_aadhar, imageView_passport_one,
            imageView_passport_two,imageView_one_voter_id,imageView_two_voter_id,imageView_one_driving_license
            ,imageView_two_driving_license,imageView_one_pan_card
            ,imageView_two_pan_card,imageView_one_other,imageView_two_other,imageView_one_gst_certificate,
            imageView_two_gst_certificate,imageView_shop_act_license_one,imageView_shop_act_license_two,
            imageView_one_bsnl_bill,imageView_two_bsnl_bill,imageView_one_bank_stmt,imageView_two_bank_stmt
            ,imageView_one_others,imageView_two_others,imageView_shopphoto1,imageView_shopphoto2,imageView_shopphoto3
    ,imageView_sign;
    /**
     * Row containers that setAppropriateImageView shows or hides in pairs when the matching
     * checkbox changes state.
     */
    LinearLayout linearLayout_aadhar_one,linearLayout_aadhar_two,linearLayout_passport_one
            ,linearLayout_passport_two,linearLayout_voter_id_one,linearLayout_voter_id_two,linearLayout_driving_license_one
            ,linearLayout_driving_license_two,linearLayout_pan_card_one
            ,linearLayout_pan_card_two,linearLayout_other_one,linearLayout_other_two,linearLayout_gst_certificate_one,
            linearLayout_gst_certificate_two,linearLayout_shop_act_license_one,linearLayout_shop_act_license_two,
            linearLayout_bsnl_bill_one,linearLayout_bsnl_bill_two,linearLayout_bank_stmt_one,linearLayout_bank_stmt_two
            ,linearLayout_others_one,linearLayout_others_two;
    Button retailer_submit;
    /**
     * Location snapshot that postJson takes from fusedTracker only when
     * fusedTracker.isGpsEnabled() is true. Otherwise these fields keep their earlier values, which
     * start at zero. After a successful post they are stored through updateTrackLocation under the
     * new enrollment id.
     */
    float accuracy;
    double latitude;
    double longitude;
    long timestamp;
    CompanyDetails companyDetails;
    CommonUtils commonUtils=new CommonUtils();
    /**
     * Changed only by the six owner checkbox listeners in getCheckBoxValues, never by the capture
     * code.
     */
    int ownerDocCount=0;
    int kycShopDocCount=0;
    /**
     * Read from the sLID extra; sent with every mobile number check and as sLID in the post model.
     */
    String slid;
    /**
     * Also read from the intent extras. When a saved record is loaded, enrollmentId goes through
     * Integer.parseInt, so it must be numeric then. isComplete picks the onResume branch and gates
     * the mobile number watcher, so it must be non-null before onResume runs.
     */
    private String enrollmentId,sLName,isComplete;
    /**
     * One Base64 JPEG per document side. Only onActivityResult writes these, and they are reset to
     * empty when their checkbox is unticked. Empty means nothing was captured in this session.
     * After a successful post, each non-empty field is stored as a KYC row under a key from
     * Docdata1 to Docdata22, in the order declared here.
     */
    String docdataAadhar1="";
    String docdataAadhar2="";
    String docdataPassport1="";
    String docdataPassport2="";
    String docdataVoterId1="";
    String docdataVoterId2="";
    String docdataDrivingLicense1="";
    String docdataDrivingLicense2="";
    String docdataPanCard1="";
    String docdataPanCard2="";
    String docdataOther1="";
    String docdataOther2="";
    String docdataGst1="";
    String docdataGst2="";
    String docdataShopActLicense1="";
    String docdataShopActLicense2="";
    String docdataBsnlBill1="";
    String docdataBsnlBill2="";
    String docdataBankStmt1="";
    String docdataBankStmt2="";
    String docdataOthers1="";
    String docdataOthers2="";
    /**
     * Captured shop photo strings for camera types 22 to 24. Validation needs at least two of the
     * three to be non-empty.
     */
    String shopphoto1="";
    String shopphoto2="";
    String shopphoto3="";
    /**
     * Set only when Save is tapped in the signature dialog; submission stops with a toast while it
     * is empty.
     */
    String signaturephoto="";
    int shopPhotoCount=0;
    SignaturePad signaturePad;
    Button btnSave, btnClear;
    ScrollView scrollView;
    Dialog dialog;
    ImageView imageView_dob_calendar,imageView_marriage_calendar;
    /**
     * Starts false, so submit is refused until checkMobileNumberExist gets a 200 response whose
     * RESULT is not 1. A RESULT of 1 sets it back to false and shows a toast. Failed calls leave
     * it unchanged.
     */
    boolean isMobileNoExist=false;
    /**
     * Descriptions and ids are kept as parallel lists: the same index in both lists refers to the
     * same server row, and the picker position reads the id list at that index. GetHeightList and
     * GetWidthList replace both lists of their pair on every response.
     */
    ArrayList<String> stringsWidthList=new ArrayList<>();
    ArrayList<String> stringsWidthIdList=new ArrayList<>();
    ArrayList<String> stringsHeightList=new ArrayList<>();
    ArrayList<String> stringsHeightIdList=new ArrayList<>();
    SpinnerDialog spinnerDialogHeight,spinnerDialogWidth;
    /**
     * Filled only when a picker item is tapped. Loading a saved record writes the descriptions
     * into the picker TextViews but leaves these ids untouched, so postJson sends whatever was
     * last picked in this session, or null.
     */
    String heightId,widthId;
    DataBaseHelper dataBaseHelper=new DataBaseHelper(this);
    private FusedTracker fusedTracker;
    private boolean isGpsEnabled = false;
    private boolean isNetEnabled = false;
    private boolean isPermission = false;
    /**
     * Replaced by the body of each successful GetR3PDetailData response.
     */
    private R3PDetailsModel r3PDetailsModel = new R3PDetailsModel();
    /**
     * Refilled from the local database after a successful post; each entry is then handed to
     * PostDocData.
     */
    private List<R3PEnrollmentKycDocModel> r3PEnrollmentKycDocModelArrayList = new ArrayList<>();
    /**
     * Shared by most click handlers. A throttled tap within 1000 ms of the last accepted throttled
     * tap anywhere on the screen is ignored. For example, if the date of birth field is tapped at
     * 5000 ms and a document preview at 5600 ms, the second tap is dropped.
     */
    private long mLastClickTime = 0L;

    /**
     * Record which slot the last camera launch was for. onActivityResult does not read them; it
     * routes the image by the type extra that the camera activity returns.
     */
    DocumentType documentType;
    ShopType shopType;
    ApiInterface apiInterface;

    /**
     * Returns false for null or empty text and for text that Patterns.EMAIL_ADDRESS does not fully
     * match. Callers test it only on non-empty fields, so an empty optional email still passes.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !(TextUtils.isEmpty(target) || !Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    /**
     * Encodes at JPEG quality 100 with Base64.DEFAULT, which wraps the output into lines;
     * resizeBase64Image strips that whitespace before decoding.
     */
    private static String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Permission request codes, one per document side. They only travel through requestPermissions
     * to onRequestPermissionsResult, so they do not clash with the activity request code 1 used by
     * openCameraActivity. They differ from the camera type numbers: PICTURE_AADHAR_RESULT1 is 1
     * but its camera type is 0, and PICTURE_BSNL_BILL_RESULT1 is 18 while its camera type is 16.
     */
    static final int PICTURE_AADHAR_RESULT1 = 1;
    static final int PICTURE_AADHAR_RESULT2 = 2;
    static final int PICTURE_PASSPORT_RESULT1 = 3;
    static final int PICTURE_PASSPORT_RESULT2 = 4;
    static final int PICTURE_VOTER_ID_RESULT1 = 5;
    static final int PICTURE_VOTER_ID_RESULT2 = 6;
    static final int PICTURE_DRIVING_LICENSE_RESULT1 = 7;
    static final int PICTURE_DRIVING_LICENSE_RESULT2 = 8;
    static final int PICTURE_PAN_CARD_RESULT1 = 9;
    static final int PICTURE_PAN_CARD_RESULT2 = 10;
    static final int PICTURE_OTHER_RESULT1 = 11;
    static final int PICTURE_OTHER_RESULT2 = 12;
    static final int PICTURE_GST_RESULT1 = 13;
    static final int PICTURE_GST_RESULT2 = 14;
    static final int PICTURE_SHOP_ACT_LICENSE_RESULT1 = 15;
    static final int PICTURE_SHOP_ACT_LICENSE_RESULT2 = 16;
    static final int PICTURE_BSNL_BILL_RESULT1 = 18;
    static final int PICTURE_BSNL_BILL_RESULT2 = 19;
    static final int PICTURE_BANK_STMT_RESULT1 = 20;
    static final int PICTURE_BANK_STMT_RESULT2 = 21;
    static final int PICTURE_OTHERS_RESULT1 = 22;
    static final int PICTURE_OTHERS_RESULT2 = 23;
    /**
     * Permission request codes for the shop photos. SHOP_PHOTO1 is 24, yet it leads to camera type
     * 22. In onActivityResult, 24 is the camera type of the third shop photo, so request codes and
     * camera types must not be mixed up.
     */
    static final int SHOP_PHOTO1 = 24;
    static final int SHOP_PHOTO2 = 25;
    static final int SHOP_PHOTO3 = 26;
    static final int SHOP_PHOTO4 = 27;
    static final int SHOP_PHOTO5 = 28;
    /**
     * Both are set in initMediaSaver from onCreate; mContentResolver is needed to read each
     * captured image by its uri.
     */
    MediaSaver mMediaSaver;
    ContentResolver mContentResolver;



    /**
     * Sets up the custom action bar, reads the intent extras and prefills fields, then attaches
     * click and checkbox listeners. The extras are read only inside the action bar block, so
     * without a support action bar slid, enrollmentId and isComplete stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_enroll);
        ButterKnife.bind(this);
        fusedTracker = new FusedTracker(this);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Adds DISPLAY_SHOW_CUSTOM to the existing display options so the inflated title
            // layout is shown as the action bar's custom view.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = getLayoutInflater();
            View v = inflator.inflate(R.layout.actionbar_titletext_layout,
                    null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);
            txtActionBarTitle = (TextView) v
                    .findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Retailer Enrollment");
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(
                    getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            // getExtras() must be non-null here. The caller is expected to supply sLID,
            // enrolmentID, sLName, pName, isComplete and mobileNo.
            Bundle bundle = getIntent().getExtras();
            slid = bundle.getString("sLID");
            enrollmentId = bundle.getString("enrolmentID");
            sLName = bundle.getString("sLName");
            String pName = bundle.getString("pName");
            isComplete = bundle.getString("isComplete");
            // The number is prefilled before setOnClickListeners adds the text watcher, so this
            // setText does not start a mobile number check; onResume does that when isComplete is
            // "0".
            edt_mobile_number.setText(bundle.getString("mobileNo"));
            // Retailer and shop name both start as sLName. Only the retailer name is locked here,
            // for every record; disableFields locks the rest only for records the server reports
            // as finished.
            edt_retailer_name.setText(sLName);
            edt_shop_name.setText(sLName);
            txtDistributor.setText(pName);
            edt_retailer_name.setEnabled(false);

            ImageButton imgbtnHome = (ImageButton) v
                    .findViewById(R.id.homeimg);
            imgbtnHome.setVisibility(View.INVISIBLE);

            backButton = (ImageButton) v.findViewById(R.id.action_back);
            // AllCaps turns typed letters to upper case. This matters because the GST pattern in
            // getValidationsDoneAndSubmit accepts only the letters A to Z.
            edt_gst_number.setFilters(new InputFilter[]
                    {new InputFilter.AllCaps()});
            // Leaves the screen without saving or posting anything.
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The custom view's parent is cast to Toolbar and its content insets are set to zero
            // so the title layout can start at the left edge. This needs an action bar backed by a
            // Toolbar.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        // Must run before any camera result arrives, since onActivityResult reads images through
        // mContentResolver.
        initMediaSaver();
        setOnClickListeners();
        // Checkbox listeners attach here. A checkbox checked before this point would not update
        // ownerDocCount or kycShopDocCount. By onResume they are attached, so checks made while loading
        // saved details are counted.
        getCheckBoxValues();
    }

    /**
     * Runs on first start and on every return to the screen, including after CameraActivityR3P
     * finishes. Android delivers onActivityResult before onResume, so a just-captured image is
     * stored first and the fetches below then run again. isComplete "1" reloads the saved record;
     * "0" rechecks the number when it has 10 characters; any other value does neither. Both picker
     * lists are refetched each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(isComplete.equals("1")){
            GetR3PDetailData(enrollmentId);
        } else if (isComplete.equals("0")) {
            if(edt_mobile_number.getText().length() == 10) {
                checkMobileNumberExist(edt_mobile_number.getText().toString());
            }
        }
        GetHeightList();
        GetWidthList();
    }

    /**
     * Fetches a saved enrollment and copies it into the form. Images arrive as Base64 and go
     * through setImage. keyDocXml ticks document boxes, and their listeners then show the rows and
     * raise the counters. Only the views change: docdata fields, shop photo strings,
     * signaturephoto and the height and width ids keep their current values, so a later submit
     * sees only what was captured or picked in this session.
     */
    private void GetR3PDetailData(String enrollmentId) {
        final ProgressDialog progresDialog;
        // Not cancelable. Each callback below dismisses it unless the activity is already
        // finishing.
        progresDialog = new ProgressDialog(this);
        progresDialog.setMessage("Please Wait");
        progresDialog.setCancelable(false);
        progresDialog.show();
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<R3PDetailsModel>(companyDetails.companyApiUrl, RetailerEnrollmentActivity.this) {

            @Override
            protected void setResponse(Call<R3PDetailsModel> call, Response<R3PDetailsModel> response) {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
                // Anything other than a 200 response with a body leaves the form as it was,
                // without a message to the user.
                if (response.body() != null && response.code() == 200) {
                    Log.e(TAG, "GetRecords url" + call.request().url().toString());
                    r3PDetailsModel = response.body();
                    // A missing body or Root leaves the form unchanged; the fields are filled only
                    // when enrollmentTaskDetails is present.
                    if (r3PDetailsModel == null || r3PDetailsModel.Root == null){

                    }else if(r3PDetailsModel.Root.enrollmentTaskDetails != null) {
                        edt_retailer_name.setText(r3PDetailsModel.Root.enrollmentTaskDetails.retailerName);
                        edt_remark.setText(r3PDetailsModel.Root.enrollmentTaskDetails.remark);
                        edt_first_name.setText(r3PDetailsModel.Root.enrollmentTaskDetails.fname);
                        edt_middle_name.setText(r3PDetailsModel.Root.enrollmentTaskDetails.mname);
                        edt_last_name.setText(r3PDetailsModel.Root.enrollmentTaskDetails.lname);
                        edt_retailer_address.setText(r3PDetailsModel.Root.enrollmentTaskDetails.resiaddress);
                        // This setText triggers the mobile watcher, but the watcher acts only when
                        // isComplete is "0", and this method runs only for "1".
                        edt_mobile_number.setText(r3PDetailsModel.Root.enrollmentTaskDetails.mobNo);
                        edt_email_id.setText(r3PDetailsModel.Root.enrollmentTaskDetails.emailId);
                        edt_whatsapp_number.setText(r3PDetailsModel.Root.enrollmentTaskDetails.whatsappNo);
                        edt_date_of_birth.setText(r3PDetailsModel.Root.enrollmentTaskDetails.dob);
                        edt_marriage_date.setText(r3PDetailsModel.Root.enrollmentTaskDetails.marriageAnv);
                        edt_shop_name.setText(r3PDetailsModel.Root.enrollmentTaskDetails.shopName);
                        edt_shop_address.setText(r3PDetailsModel.Root.enrollmentTaskDetails.shopAddress);
                        edt_district.setText(r3PDetailsModel.Root.enrollmentTaskDetails.shopDistrict);
                        edt_shop_pin.setText(r3PDetailsModel.Root.enrollmentTaskDetails.shopPin);
                        edt_shop_number.setText(r3PDetailsModel.Root.enrollmentTaskDetails.shopPhone);
                        edt_gst_number.setText(r3PDetailsModel.Root.enrollmentTaskDetails.gstNo);
                        edt_shop_mail_id.setText(r3PDetailsModel.Root.enrollmentTaskDetails.shopMailId);
                        // Only the descriptions are shown; heightId and widthId keep their earlier
                        // values, so validation passes on this text alone.
                        spinnerHeight.setText(r3PDetailsModel.Root.enrollmentTaskDetails.shopHeightDesc);
                        spinnerWidth.setText(r3PDetailsModel.Root.enrollmentTaskDetails.shopWidthDesc);
                        // Among the names passed in this block, setImage has branches only for
                        // Sign and ShopPhoto1 to ShopPhoto3. ShopPhoto4 and ShopPhoto5 match none
                        // of its branches, so those calls leave the screen as it is.
                        if (!TextUtils.isEmpty(r3PDetailsModel.Root.enrollmentTaskDetails.signaturePhoto)) {
                            setImage("Sign",r3PDetailsModel.Root.enrollmentTaskDetails.signaturePhoto);
                        }
                        if (!TextUtils.isEmpty(r3PDetailsModel.Root.enrollmentTaskDetails.shopPhoto1)) {
                            setImage("ShopPhoto1",r3PDetailsModel.Root.enrollmentTaskDetails.shopPhoto1);
                        }
                        if (!TextUtils.isEmpty(r3PDetailsModel.Root.enrollmentTaskDetails.shopPhoto2)) {
                            setImage("ShopPhoto2",r3PDetailsModel.Root.enrollmentTaskDetails.shopPhoto2);
                        }
                        if (!TextUtils.isEmpty(r3PDetailsModel.Root.enrollmentTaskDetails.shopPhoto3)) {
                            setImage("ShopPhoto3",r3PDetailsModel.Root.enrollmentTaskDetails.shopPhoto3);
                        }
                        if (!TextUtils.isEmpty(r3PDetailsModel.Root.enrollmentTaskDetails.shopPhoto4)) {
                            setImage("ShopPhoto4",r3PDetailsModel.Root.enrollmentTaskDetails.shopPhoto4);
                        }
                        if (!TextUtils.isEmpty(r3PDetailsModel.Root.enrollmentTaskDetails.shopPhoto5)) {
                            setImage("ShopPhoto5",r3PDetailsModel.Root.enrollmentTaskDetails.shopPhoto5);
                        }
                        //set kyc doc checkbox
                        if (!TextUtils.isEmpty(r3PDetailsModel.Root.enrollmentTaskDetails.keyDocXml)) {
                            // keyDocXml is a comma list of document ids, handed one by one to
                            // setKycDocCheck. For "1,4", the Aadhar and GST boxes are ticked; each
                            // listener adds one to its counter and shows its two rows. Ids are
                            // compared exactly as split, so a space after a comma would not match
                            // any id.
                            List<String> kycDocIdList = Arrays.asList(r3PDetailsModel.Root.enrollmentTaskDetails.keyDocXml.split(","));

                            for (int i =0; i < kycDocIdList.size(); i++){
                                String kycDocId = kycDocIdList.get(i);
                                setKycDocCheck(kycDocId);
                            }
                        } //end checkbox list

                        // Each file name is cut at its last dot to get the slot key. For example,
                        // Docdata3.jpg becomes Docdata3 and fills the first passport preview. A
                        // name without a dot makes lastIndexOf return -1 and substring throw. The
                        // filedocs list must be non-null whenever filedetails is present.
                        if (r3PDetailsModel.Root.enrollmentTaskDetails.filedetails != null) {
                            for (int i = 0; i < r3PDetailsModel.Root.enrollmentTaskDetails.filedetails.filedocs.size(); i++) {
                                    String fileNameStr = r3PDetailsModel.Root.enrollmentTaskDetails.filedetails.filedocs.get(i).iMAGENAME
                                            .substring(0, r3PDetailsModel.Root.enrollmentTaskDetails.filedetails.filedocs.get(i).iMAGENAME
                                                    .lastIndexOf("."));
                                    Log.d(TAG, "file name string: " + fileNameStr);
                                    String fileDataStr = r3PDetailsModel.Root.enrollmentTaskDetails.filedetails.filedocs.get(i).fILESDATA;
                                    setImage(fileNameStr,fileDataStr);
                            }
                        }
                        // The lock uses the iscomplete value from the server response, not the
                        // intent extra. Any value other than "0" hides submit and disables input
                        // through disableFields.
                        if (!r3PDetailsModel.Root.enrollmentTaskDetails.iscomplete.equals("0")){
                            disableFields();
                        }
                    }
                }
            }

            @Override
            public Call<R3PDetailsModel> callWebService(Object... params) {
                // Without stored user details the token is an empty string.
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(RetailerEnrollmentActivity.this);
                String token = "";
                if (userDetails != null)
                    token = userDetails.userToken;
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                // The user id argument is fixed at 1 for this request.
                int userId = 1;
                // parseInt throws NumberFormatException for a null or non-numeric enrollmentId.
                return apiInterface.getR3PDetailData(token, userId, Integer.parseInt(enrollmentId));
            }

            // Network errors, timeouts and the offline case only close the dialog and log. The
            // user sees no message, and the form keeps its prefilled intent values.
            @Override
            protected void onNetworkError(Call<R3PDetailsModel> call, Throwable t) {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
                Log.d(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<R3PDetailsModel> call, Throwable t) {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
                Log.d(TAG, "onTimeout: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
            }
        }.callRetrofitWebService();
    }

    /**
     * Makes the form read only for a finished record. The text fields, pickers and calendar icons
     * are disabled and submit is hidden. Image views are disabled too, and a disabled view does
     * not pass taps to its click listener, so no capture or signature dialog can start. Checkboxes
     * get setClickable(false) instead, which keeps their ticked state visible while ignoring taps.
     */
    public void disableFields(){
        edt_retailer_name.setEnabled(false);
        edt_remark.setEnabled(false);
        edt_first_name.setEnabled(false);
        edt_middle_name.setEnabled(false);
        edt_last_name.setEnabled(false);
        edt_retailer_address.setEnabled(false);
        edt_mobile_number.setEnabled(false);
        retailer_submit.setVisibility(View.GONE);
        edt_email_id.setEnabled(false);
        edt_whatsapp_number.setEnabled(false);
        edt_date_of_birth.setEnabled(false);
        edt_marriage_date.setEnabled(false);
        edt_shop_name.setEnabled(false);
        edt_shop_address.setEnabled(false);
        edt_district.setEnabled(false);
        edt_shop_pin.setEnabled(false);
        edt_shop_number.setEnabled(false);
        edt_gst_number.setEnabled(false);
        edt_shop_mail_id.setEnabled(false);
        spinnerHeight.setEnabled(false);
        spinnerWidth.setEnabled(false);

        imageView_marriage_calendar.setEnabled(false);
        imageView_dob_calendar.setEnabled(false);

        checkbox_aadhar.setClickable(false);
        checkbox_passport.setClickable(false);
        imageView_one_aadhar.setEnabled(false);
        imageView_two_aadhar.setEnabled(false);
        imageView_passport_one.setEnabled(false);
        imageView_passport_two.setEnabled(false);

        imageView_one_voter_id.setEnabled(false);
        imageView_two_voter_id.setEnabled(false);
        imageView_one_driving_license.setEnabled(false);
        imageView_two_driving_license.setEnabled(false);

        imageView_one_pan_card.setEnabled(false);
        imageView_two_pan_card.setEnabled(false);
        imageView_one_other.setEnabled(false);
        imageView_two_other.setEnabled(false);
        imageView_one_gst_certificate.setEnabled(false);
        imageView_two_gst_certificate.setEnabled(false);

        imageView_shop_act_license_one.setEnabled(false);
        imageView_shop_act_license_two.setEnabled(false);
        imageView_one_bsnl_bill.setEnabled(false);
        imageView_two_bsnl_bill.setEnabled(false);
        imageView_one_bank_stmt.setEnabled(false);
        imageView_two_bank_stmt.setEnabled(false);
        imageView_one_others.setEnabled(false);
        imageView_two_others.setEnabled(false);

        imageView_sign.setEnabled(false);
        imageView_shopphoto1.setEnabled(false);
        imageView_shopphoto2.setEnabled(false);
        imageView_shopphoto3.setEnabled(false);

        checkbox_voter_id.setClickable(false);
        checkbox_gst_certificate.setClickable(false);
        checkbox_bsnl_bill.setClickable(false);
        checkbox_bank_stmnt.setClickable(false);
        checkbox_shop_license.setClickable(false);
        checkbox_driving_license.setClickable(false);
        checkbox_other.setClickable(false);
        checkbox_others.setClickable(false);
        checkbox_pan_card.setClickable(false);
    }

    /**
     * Builds a new signature dialog on each tap and stores the drawing both as the imageView_sign
     * preview and as Base64 in signaturephoto. signaturePad, btnSave, btnClear and dialog are
     * fields that each call overwrites; the listeners read those fields, so they act on the dialog
     * opened last.
     */
    public void setSignature() {

        dialog = new Dialog(RetailerEnrollmentActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.signaturedialog_layout);
        dialog.setCancelable(true);

        signaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        // The pad is cleared and Save starts disabled, so an untouched pad cannot be saved. The
        // signed listener enables Save on the first stroke, and onClear disables both buttons
        // again.
        signaturePad.clear();

        btnClear = (Button) dialog.findViewById(R.id.clear);
        btnSave = (Button) dialog.findViewById(R.id.save);
        btnSave.setEnabled(false);

        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                Log.e(TAG, "onStartSigning: " );
                btnSave.setEnabled(true);
                btnClear.setEnabled(true);
            }

            @Override
            public void onSigned() {
                Log.e(TAG, "onSigned: " );
                btnSave.setEnabled(true);
                btnClear.setEnabled(true);
            }

            @Override
            public void onClear() {
                Log.e(TAG, "onClear: " );
                btnSave.setEnabled(false);
                btnClear.setEnabled(false);
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clear and Save use the shared mLastClickTime throttle, so a tap within 1000 ms
                // of another throttled tap on the screen is dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Log.v("tag", "Panel Cleared");
                signaturePad.clear();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Log.v("tag", "Panel Saved");
                // The bitmap takes the pad's current size. The background drawable, or plain white
                // when there is none, is painted first so the strokes are not saved on transparent
                // pixels.
                Bitmap bitmap = Bitmap.createBitmap(signaturePad.getWidth(), signaturePad.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                Drawable backgroundDrawable = signaturePad.getBackground();

                if(backgroundDrawable != null)
                    backgroundDrawable.draw(canvas);
                else {
                    canvas.drawColor(Color.WHITE);
                }

                signaturePad.draw(canvas);

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, bytes);

                //set to image
                imageView_sign.setImageBitmap(bitmap);
                // The stored string comes from CommonUtils.getStringImage, not from the JPEG
                // helper in this class. After this the dialog closes, and submit no longer stops
                // at the signature check.
                signaturephoto = CommonUtils.getStringImage(bitmap);
                dialog.dismiss();
            }
        });

        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Loads the signage height choices and builds spinnerDialogHeight from them. Both height lists
     * are replaced with new empty lists before the response is checked, so a failed or empty
     * response leaves the picker empty and a tap shows "Sorry, No Record Found". Network errors
     * and timeouts do not touch the lists, so earlier choices stay.
     */
    public void GetHeightList() {
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<R3PHeightModel>(companyDetails.companyApiUrl,RetailerEnrollmentActivity.this) {


            @Override
            protected void atDeviceOffline() {

            }

            @Override
            public Call<R3PHeightModel> callWebService(Object... parameters) {
                String token = "";
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(RetailerEnrollmentActivity.this);
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                // This line only builds a second Call, to getCMLPDataList, to log its URL.
                // Retrofit's request() does not execute it; the Call returned below is the one
                // that runs.
                Log.d(TAG, "callWebService: "+apiInterface.getCMLPDataList(token, 1, 0, "").request().url());
                // The second argument is "0" for heights; GetWidthList sends "1" to getWidth.
                return apiInterface.getHeight(token, "0");
            }

            @Override
            protected void setResponse(Call<R3PHeightModel> call, Response<R3PHeightModel> response) {
                Log.e(TAG, "setResponse: in setResponse");
                stringsHeightList = new ArrayList<>();
                stringsHeightIdList = new ArrayList<>();
                if (response.body() != null && response.code() == 200) {
                    R3PHeightModel model = response.body();
                    if (model.root == null || model.root.datalist == null){

                    }else {
                        List<R3PHeightModel.ROOT.SHOPBANNERHEIGHT> heights = model.root.datalist;
                        if (heights != null){

                            for (int i = 0; i < heights.size(); i++){
                                R3PHeightModel.ROOT.SHOPBANNERHEIGHT rootObj = heights.get(i);
                                stringsHeightList.add(rootObj.desc);
                                stringsHeightIdList.add(rootObj.id);
                            }

                            // Create the instance of SpinnerDialog class
                            spinnerDialogHeight = new SpinnerDialog(RetailerEnrollmentActivity.this, stringsHeightList,"Select Height");
                            // A new dialog is bound on each response, so the one shown lists the
                            // latest heights. It is created only together with a filled list,
                            // which the picker click handler relies on.
                            spinnerDialogHeight.bindOnSpinerListener(new OnSpinerItemClick() {
                                @Override
                                public void onClick(String item, int position) {
                                    // The item click uses the shared throttle, so a pick within
                                    // 1000 ms of another throttled tap is lost and the text stays
                                    // unchanged.
                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                                        return;
                                    }
                                    mLastClickTime = SystemClock.elapsedRealtime();
                                    String idt[] = item.split("\\(");
                                    spinnerHeight.setText(item);
                                    // The position indexes stringsHeightIdList directly, which
                                    // relies on it staying aligned with the list given to the
                                    // dialog.
                                    heightId = stringsHeightIdList.get(position);
                                }
                            });

                        }

                    }
                }
            }

            @Override
            protected void onNetworkError(Call<R3PHeightModel> call, Throwable t) {

                Log.e(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<R3PHeightModel> call, Throwable t) {

                Log.e(TAG, "onTimeout: " + t.getMessage());
            }
        }.callRetrofitWebService();
    }

    /**
     * Same flow as GetHeightList, for widths: it resets and fills stringsWidthList and
     * stringsWidthIdList, builds spinnerDialogWidth and sends "1" as the second argument of
     * getWidth.
     */
    public void GetWidthList() {
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<R3PWidthModel>(companyDetails.companyApiUrl,RetailerEnrollmentActivity.this) {


            @Override
            protected void atDeviceOffline() {

            }

            @Override
            public Call<R3PWidthModel> callWebService(Object... parameters) {
                String token = "";
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(RetailerEnrollmentActivity.this);
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                Log.d(TAG, "callWebService: "+apiInterface.getCMLPDataList(token, 1, 0, "").request().url());
                return apiInterface.getWidth(token, "1");
            }

            @Override
            protected void setResponse(Call<R3PWidthModel> call, Response<R3PWidthModel> response) {
                Log.e(TAG, "setResponse: in setResponse");
                stringsWidthList = new ArrayList<>();
                stringsWidthIdList = new ArrayList<>();
                if (response.body() != null && response.code() == 200) {
                    R3PWidthModel model = response.body();
                    if (model.root == null || model.root.datalist == null){

                    }else {
                        List<R3PWidthModel.ROOT.SHOPBANNERWIDTH> widths = model.root.datalist;
                        if (widths != null){

                            for (int i = 0; i < widths.size(); i++){
                                R3PWidthModel.ROOT.SHOPBANNERWIDTH rootObj = widths.get(i);
                                stringsWidthList.add(rootObj.desc);
                                stringsWidthIdList.add(rootObj.id);
                            }

                            // Create the instance of SpinnerDialog class
                            spinnerDialogWidth = new SpinnerDialog(RetailerEnrollmentActivity.this, stringsWidthList,"Select Width");
                            // Same parallel-list lookup as for height: the tapped position picks
                            // widthId from stringsWidthIdList, and the picked description becomes
                            // the picker text.
                            spinnerDialogWidth.bindOnSpinerListener(new OnSpinerItemClick() {
                                @Override
                                public void onClick(String item, int position) {
                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                                        return;
                                    }
                                    mLastClickTime = SystemClock.elapsedRealtime();
                                    String idt[] = item.split("\\(");
                                    spinnerWidth.setText(item);
                                    widthId = stringsWidthIdList.get(position);
                                }
                            });

                        }
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<R3PWidthModel> call, Throwable t) {

                Log.e(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<R3PWidthModel> call, Throwable t) {

                Log.e(TAG, "onTimeout: " + t.getMessage());
            }
        }.callRetrofitWebService();
    }

    /**
     * Asks the server whether mobileNo is free for this slid and stores the answer in
     * isMobileNoExist, which getValidationsDoneAndSubmit requires to be true. It runs from
     * onResume, and from the text watcher each time the field reaches 10 characters while
     * isComplete is "0".
     */
    public void checkMobileNumberExist(String mobileNo) {
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<AssignToModel>(companyDetails.companyApiUrl,RetailerEnrollmentActivity.this) {


            @Override
            protected void atDeviceOffline() {

            }

            @Override
            public Call<AssignToModel> callWebService(Object... parameters) {
                String token = "";
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(RetailerEnrollmentActivity.this);
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                // Builds a separate Call only to log its URL; the Call returned on the next line
                // is the one executed.
                Log.d(TAG, "callWebService: "+apiInterface.isMobileNoExist(token, mobileNo,slid).request().url());
                return apiInterface.isMobileNoExist(token, mobileNo,slid);
            }

            @Override
            protected void setResponse(Call<AssignToModel> call, Response<AssignToModel> response) {
                Log.e(TAG, "setResponse: in setResponse");
                if (response.body() != null && response.code() == 200) {
                    AssignToModel model = response.body();
                    // A RESULT of 1 is treated as taken: the flag becomes false and a toast says
                    // so. Any other RESULT, for example 0, sets the flag true and allows submit.
                    // Non-200 responses, network errors and timeouts leave the flag as it was.
                    if (model.RESULT != 1){
                        isMobileNoExist = true;
                    }else {
                        isMobileNoExist = false;
                        Toast.makeText(context,"Mobile Number Already Exist",Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<AssignToModel> call, Throwable t) {

                Log.e(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<AssignToModel> call, Throwable t) {

                Log.e(TAG, "onTimeout: " + t.getMessage());
            }
        }.callRetrofitWebService();
    }


    /**
     * Routes one Base64 image to its preview by key. Keys Docdata1 to Docdata22 follow the
     * numbering postData uses when it stores KYC rows, two per document; for example, Docdata9 and
     * Docdata10 are the two PAN card sides. Ticking a box fires its listener only when the state
     * changes. Only the preview changes, not the docdata field, and an unknown key does nothing.
     */
    public void setImage(String getname,String getImage) {
        if (getname.equals("Docdata1")){
            checkbox_aadhar.setChecked(true);
            imageView_one_aadhar.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata2")){
            checkbox_aadhar.setChecked(true);
            imageView_two_aadhar.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata3")){
            checkbox_passport.setChecked(true);
            imageView_passport_one.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata4")){
            checkbox_passport.setChecked(true);
            imageView_passport_two.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata5")){
            checkbox_voter_id.setChecked(true);
            imageView_one_voter_id.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata6")){
            checkbox_voter_id.setChecked(true);
            imageView_two_voter_id.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata7")){
            checkbox_driving_license.setChecked(true);
            imageView_one_driving_license.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata8")){
            checkbox_driving_license.setChecked(true);
            imageView_two_driving_license.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata9")){
            checkbox_pan_card.setChecked(true);
            imageView_one_pan_card.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata10")){
            checkbox_pan_card.setChecked(true);
            imageView_two_pan_card.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata11")){
            checkbox_other.setChecked(true);
            imageView_one_other.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata12")){
            checkbox_other.setChecked(true);
            imageView_two_other.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata13")){
            checkbox_gst_certificate.setChecked(true);
            imageView_one_gst_certificate.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata14")){
            checkbox_gst_certificate.setChecked(true);
            imageView_two_gst_certificate.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata15")){
            checkbox_shop_license.setChecked(true);
            imageView_shop_act_license_one.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata16")){
            checkbox_shop_license.setChecked(true);
            imageView_shop_act_license_two.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata17")){
            checkbox_bsnl_bill.setChecked(true);
            imageView_one_bsnl_bill.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata18")){
            checkbox_bsnl_bill.setChecked(true);
            imageView_two_bsnl_bill.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata19")){
            checkbox_bank_stmnt.setChecked(true);
            imageView_one_bank_stmt.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata20")){
            checkbox_bank_stmnt.setChecked(true);
            imageView_two_bank_stmt.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata21")){
            checkbox_others.setChecked(true);
            imageView_one_others.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Docdata22")){
            checkbox_others.setChecked(true);
            imageView_two_others.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("ShopPhoto1")){
            imageView_shopphoto1.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("ShopPhoto2")){
            imageView_shopphoto2.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("ShopPhoto3")){
            imageView_shopphoto3.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }
        if (getname.equals("Sign")){
            imageView_sign.setImageBitmap(CommonUtils.StringToBitMap(getImage));
        }

    }

    /**
     * Maps a document id from keyDocXml to a box: 1 Aadhar, 2 passport, 3 voter id, 4 GST
     * certificate, 5 BSNL bill, 6 bank statement, 7 shop license, 9 PAN card, 10 other, 11 others.
     * Any other id, including 8, ticks nothing.
     */
    public void setKycDocCheck(String kycDocId) {
        if (kycDocId.equals("1")){
            checkbox_aadhar.setChecked(true);
        } else if (kycDocId.equals("2")){
            checkbox_passport.setChecked(true);
        }  else if (kycDocId.equals("3")){
            checkbox_voter_id.setChecked(true);
        } else if (kycDocId.equals("7")){
            checkbox_shop_license.setChecked(true);
        }  else if (kycDocId.equals("9")){
            checkbox_pan_card.setChecked(true);
        } else if (kycDocId.equals("10")){
            checkbox_other.setChecked(true);
        }  else if (kycDocId.equals("4")){
            checkbox_gst_certificate.setChecked(true);
        } else if (kycDocId.equals("5")){
            checkbox_bsnl_bill.setChecked(true);
        }  else if (kycDocId.equals("6")){
            checkbox_bank_stmnt.setChecked(true);
        }  else if (kycDocId.equals("11")) {
            checkbox_others.setChecked(true);
        }
    }

    /**
     * Wires every interactive view. Most handlers pass the shared 1000 ms throttle on
     * mLastClickTime before acting. The signature preview, the first passport preview, the second
     * bank statement preview, both others previews and the two pickers act on every tap and do not
     * update the timestamp.
     */
    private void setOnClickListeners() {

        // Runs after every edit. For a pending record (isComplete "0"), it starts a new server
        // check each time the text is exactly 10 characters, so retyping the last digit sends
        // another request.
        edt_mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isComplete.equals("0") && edt_mobile_number.getText().length() == 10) {
                    checkMobileNumberExist(edt_mobile_number.getText().toString());
                }
            }
        });

        // The date fields and their calendar icons open the same picker through setDate, which
        // writes the chosen date into the field.
        edt_date_of_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                setDate(edt_date_of_birth);
            }
        });

        edt_marriage_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                setDate(edt_marriage_date);
            }
        });

        // Opens a new signature dialog on every tap; this handler has no throttle.
        imageView_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSignature();
            }
        });

        imageView_shopphoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                setShopPhoto1Capture();
            }
        });

        imageView_shopphoto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                setShopPhoto2Capture();
            }
        });

        imageView_shopphoto3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                setShopPhoto3Capture();
            }
        });

        imageView_dob_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                setDate(edt_date_of_birth);
            }
        });

        imageView_marriage_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                setDate(edt_marriage_date);
            }
        });

        imageView_one_aadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The arguments are the permission request code, the document type, the camera
                // type that onActivityResult maps back to this slot (0 here, 1 to 21 for the later
                // slots in order), and the preview whose size is passed to the camera.
                imageCapture(PICTURE_AADHAR_RESULT1,DocumentType.AADHAR_CARD1,0,imageView_one_aadhar);
            }
        });
        imageView_two_aadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_AADHAR_RESULT2,DocumentType.AADHAR_CARD2,1,imageView_two_aadhar);
            }
        });
        // Unlike the second passport side, this preview has no throttle and does not update
        // mLastClickTime.
        imageView_passport_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageCapture(PICTURE_PASSPORT_RESULT1,DocumentType.PASSPORT1,2,imageView_passport_one);
            }
        });
        imageView_passport_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_PASSPORT_RESULT2,DocumentType.PASSPORT2,3,imageView_passport_two);
            }
        });
        imageView_one_voter_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_VOTER_ID_RESULT1,DocumentType.VOTER_ID1,4,imageView_one_voter_id);
            }
        });
        imageView_two_voter_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_VOTER_ID_RESULT2,DocumentType.VOTER_ID2,5,imageView_two_voter_id);
            }
        });
        imageView_one_driving_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_DRIVING_LICENSE_RESULT1,DocumentType.DRIVING_LICENSE1,6,imageView_one_driving_license);
            }
        });
        imageView_two_driving_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_DRIVING_LICENSE_RESULT2,DocumentType.DRIVING_LICENSE2,7,imageView_two_driving_license);
            }
        });
        imageView_one_pan_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_PAN_CARD_RESULT1,DocumentType.PANCARD1,8,imageView_one_pan_card);
            }
        });
        imageView_two_pan_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_PAN_CARD_RESULT2,DocumentType.PANCARD2,9,imageView_two_pan_card);
            }
        });
        imageView_one_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_OTHER_RESULT1,DocumentType.OTHER1,10,imageView_one_other);
            }
        });
        imageView_two_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_OTHER_RESULT2,DocumentType.OTHER2,11,imageView_two_other);
            }
        });
        imageView_one_gst_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_GST_RESULT1,DocumentType.GST_CERTIFICATE1,12,imageView_one_gst_certificate);
            }
        });
        imageView_two_gst_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_GST_RESULT2,DocumentType.GST_CERTIFICATE2,13,imageView_two_gst_certificate);
            }
        });
        imageView_shop_act_license_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_SHOP_ACT_LICENSE_RESULT1,DocumentType.SHOP_LICENSE1,14,imageView_shop_act_license_one);
            }
        });
        imageView_shop_act_license_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_SHOP_ACT_LICENSE_RESULT2,DocumentType.SHOP_LICENSE2,15,imageView_shop_act_license_two);
            }
        });
        imageView_one_bsnl_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_BSNL_BILL_RESULT1,DocumentType.BSNL_BILL1,16,imageView_one_bsnl_bill);
            }
        });
        imageView_two_bsnl_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_BSNL_BILL_RESULT2,DocumentType.BSNL_BILL2,17,imageView_two_bsnl_bill);
            }
        });
        imageView_one_bank_stmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                imageCapture(PICTURE_BANK_STMT_RESULT1,DocumentType.BANK_STATEMENT1,18,imageView_one_bank_stmt);
            }
        });
        // This preview and both others previews below have no throttle, so repeated taps can each
        // start a capture.
        imageView_two_bank_stmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageCapture(PICTURE_BANK_STMT_RESULT2,DocumentType.BANK_STATEMENT2,19,imageView_two_bank_stmt);
            }
        });
        imageView_one_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageCapture(PICTURE_OTHERS_RESULT1,DocumentType.OTHERS1,20,imageView_one_others);
            }
        });
        imageView_two_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageCapture(PICTURE_OTHERS_RESULT2,DocumentType.OTHERS2,21,imageView_two_others);
            }
        });

        // Submit is throttled. Only the validation chain runs here; postJson and the confirmation
        // dialog follow only if every rule passes.
        retailer_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                getValidationsDoneAndSubmit();
            }
        });

        // When stringsHeightList is non-empty, spinnerDialogHeight was built in the same response,
        // so the else branch has a dialog to show.
        spinnerHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stringsHeightList == null || stringsHeightList.size() == 0){
                    Toast.makeText(getApplicationContext(),"Sorry, No Record Found",Toast.LENGTH_SHORT).show();
                }else {
                    spinnerDialogHeight.showSpinerDialog();
                }

            }
        });

        // Same guard for widths: an empty list shows a toast instead of the dialog.
        spinnerWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stringsWidthList == null || stringsWidthList.size() == 0){
                    Toast.makeText(getApplicationContext(),"Sorry, No Record Found",Toast.LENGTH_SHORT).show();
                }else {
                    spinnerDialogWidth.showSpinerDialog();
                }

            }
        });

    }

    private void getCheckBoxValues() {

        // ownerDocCount holds the number of checked owner document boxes. CompoundButton calls this
        // listener only when the checked state actually changes. Repeated setChecked(true) calls
        // from setImage and setKycDocCheck therefore add one per box, not one per call. Unchecking
        // hides both capture rows, restores the camera icons and clears both stored images, so the
        // document has to be captured again after rechecking.
        checkbox_aadhar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownerDocCount++;
                    setAppropriateImageView(true, linearLayout_aadhar_one,linearLayout_aadhar_two);
                } else {
                    ownerDocCount--;
                    setAppropriateImageView(false, linearLayout_aadhar_one,linearLayout_aadhar_two);
                    imageView_one_aadhar.setImageResource(R.drawable.menu_camera1);
                    imageView_one_aadhar.setBackgroundResource(R.drawable.custom_border);
                    imageView_two_aadhar.setImageResource(R.drawable.menu_camera1);
                    imageView_two_aadhar.setBackgroundResource(R.drawable.custom_border);
                    docdataAadhar1 = "";
                    docdataAadhar2 = "";
                }
            }
        });

        checkbox_passport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownerDocCount++;
                    setAppropriateImageView(true, linearLayout_passport_one,linearLayout_passport_two);
                } else {
                    ownerDocCount--;
                    setAppropriateImageView(false, linearLayout_passport_one,linearLayout_passport_two);
                    imageView_passport_one.setImageResource(R.drawable.menu_camera1);
                    imageView_passport_one.setBackgroundResource(R.drawable.custom_border);
                    imageView_passport_two.setImageResource(R.drawable.menu_camera1);
                    imageView_passport_two.setBackgroundResource(R.drawable.custom_border);
                    docdataPassport1 = "";
                    docdataPassport2 = "";
                }
            }
        });

        checkbox_voter_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownerDocCount++;
                    setAppropriateImageView(true, linearLayout_voter_id_one,linearLayout_voter_id_two);
                } else {
                    ownerDocCount--;
                    setAppropriateImageView(false, linearLayout_voter_id_one,linearLayout_voter_id_two);
                    imageView_one_voter_id.setImageResource(R.drawable.menu_camera1);
                    imageView_one_voter_id.setBackgroundResource(R.drawable.custom_border);
                    imageView_two_voter_id.setImageResource(R.drawable.menu_camera1);
                    imageView_two_voter_id.setBackgroundResource(R.drawable.custom_border);
                    docdataVoterId1 = "";
                    docdataVoterId2 = "";
                }
            }
        });

        checkbox_driving_license.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownerDocCount++;
                    setAppropriateImageView(true, linearLayout_driving_license_one,linearLayout_driving_license_two);
                } else {
                    ownerDocCount--;
                    setAppropriateImageView(false, linearLayout_driving_license_one,linearLayout_driving_license_two);
                    imageView_one_driving_license.setImageResource(R.drawable.menu_camera1);
                    imageView_one_driving_license.setBackgroundResource(R.drawable.custom_border);
                    imageView_two_driving_license.setImageResource(R.drawable.menu_camera1);
                    imageView_two_driving_license.setBackgroundResource(R.drawable.custom_border);
                    docdataDrivingLicense1 = "";
                    docdataDrivingLicense2 = "";
                }
            }
        });

        checkbox_pan_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownerDocCount++;
                    setAppropriateImageView(true, linearLayout_pan_card_one,linearLayout_pan_card_two);
                } else {
                    ownerDocCount--;
                    setAppropriateImageView(false, linearLayout_pan_card_one,linearLayout_pan_card_two);
                    imageView_one_pan_card.setImageResource(R.drawable.menu_camera1);
                    imageView_one_pan_card.setBackgroundResource(R.drawable.custom_border);
                    imageView_two_pan_card.setImageResource(R.drawable.menu_camera1);
                    imageView_two_pan_card.setBackgroundResource(R.drawable.custom_border);
                    docdataPanCard1 = "";
                    docdataPanCard2 = "";
                }
            }
        });

        checkbox_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownerDocCount++;
                    setAppropriateImageView(true, linearLayout_other_one,linearLayout_other_two);
                } else {
                    ownerDocCount--;
                    setAppropriateImageView(false, linearLayout_other_one,linearLayout_other_two);
                    imageView_one_other.setImageResource(R.drawable.menu_camera1);
                    imageView_one_other.setBackgroundResource(R.drawable.custom_border);
                    imageView_two_other.setImageResource(R.drawable.menu_camera1);
                    imageView_two_other.setBackgroundResource(R.drawable.custom_border);
                    docdataOther1 = "";
                    docdataOther2 = "";
                }
            }
        });

        // kycShopDocCount counts checked shop document boxes (GST certificate, BSNL bill, bank
        // statement, shop license, others), the same way ownerDocCount does for owner documents.
        checkbox_gst_certificate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    kycShopDocCount++;
                    setAppropriateImageView(true, linearLayout_gst_certificate_one,linearLayout_gst_certificate_two);
                } else {
                    kycShopDocCount--;
                    setAppropriateImageView(false, linearLayout_gst_certificate_one,linearLayout_gst_certificate_two);
                    imageView_one_gst_certificate.setImageResource(R.drawable.menu_camera1);
                    imageView_one_gst_certificate.setBackgroundResource(R.drawable.custom_border);
                    imageView_two_gst_certificate.setImageResource(R.drawable.menu_camera1);
                    imageView_two_gst_certificate.setBackgroundResource(R.drawable.custom_border);
                    docdataGst1 = "";
                    docdataGst2 = "";
                }
            }
        });

        checkbox_bsnl_bill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    kycShopDocCount++;
                    setAppropriateImageView(true, linearLayout_bsnl_bill_one,linearLayout_bsnl_bill_two);
                } else {
                    kycShopDocCount--;
                    setAppropriateImageView(false, linearLayout_bsnl_bill_one,linearLayout_bsnl_bill_two);
                    imageView_one_bsnl_bill.setImageResource(R.drawable.menu_camera1);
                    imageView_one_bsnl_bill.setBackgroundResource(R.drawable.custom_border);
                    imageView_two_bsnl_bill.setImageResource(R.drawable.menu_camera1);
                    imageView_two_bsnl_bill.setBackgroundResource(R.drawable.custom_border);
                    docdataBsnlBill1 = "";
                    docdataBsnlBill2 = "";
                }
            }
        });

        checkbox_bank_stmnt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    kycShopDocCount++;
                    setAppropriateImageView(true, linearLayout_bank_stmt_one,linearLayout_bank_stmt_two);
                } else {
                    kycShopDocCount--;
                    setAppropriateImageView(false, linearLayout_bank_stmt_one,linearLayout_bank_stmt_two);
                    imageView_one_bank_stmt.setImageResource(R.drawable.menu_camera1);
                    imageView_one_bank_stmt.setBackgroundResource(R.drawable.custom_border);
                    imageView_two_bank_stmt.setImageResource(R.drawable.menu_camera1);
                    imageView_two_bank_stmt.setBackgroundResource(R.drawable.custom_border);
                    docdataBankStmt1 = "";
                    docdataBankStmt2 = "";
                }
            }
        });

        checkbox_shop_license.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    kycShopDocCount++;
                    setAppropriateImageView(true, linearLayout_shop_act_license_one,linearLayout_shop_act_license_two);
                } else {
                    kycShopDocCount--;
                    setAppropriateImageView(false, linearLayout_shop_act_license_one,linearLayout_shop_act_license_two);
                    imageView_shop_act_license_one.setImageResource(R.drawable.menu_camera1);
                    imageView_shop_act_license_one.setBackgroundResource(R.drawable.custom_border);
                    imageView_shop_act_license_two.setImageResource(R.drawable.menu_camera1);
                    imageView_shop_act_license_two.setBackgroundResource(R.drawable.custom_border);
                    docdataShopActLicense1 = "";
                    docdataShopActLicense2 = "";
                }
            }
        });

        checkbox_others.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    kycShopDocCount++;
                    setAppropriateImageView(true, linearLayout_others_one,linearLayout_others_two);
                } else {
                    kycShopDocCount--;
                    setAppropriateImageView(false, linearLayout_others_one,linearLayout_others_two);
                    imageView_one_others.setImageResource(R.drawable.menu_camera1);
                    imageView_one_others.setBackgroundResource(R.drawable.custom_border);
                    imageView_two_others.setImageResource(R.drawable.menu_camera1);
                    imageView_two_others.setBackgroundResource(R.drawable.custom_border);
                    docdataOthers1 = "";
                    docdataOthers2 = "";
                }
            }
        });

    }

    /**
     * Copies the form into a new R3PPostDataModel, then checks location state and asks for
     * confirmation. Nothing is sent from here: the Ok button saves the model locally and calls
     * postData. When the GPS check returns false, it only shows the settings alert and returns, so
     * the user has to tap submit again afterwards.
     */
    private void postJson() {

        R3PPostDataModel r3PPostDataModel = new R3PPostDataModel();
        r3PPostDataModel.R3PDATA = r3PPostDataModel.new R3PDATA();
        r3PPostDataModel.R3PDATA.sLID = slid;
        // enrolmentDate comes from commonUtils.getToDaysDate() at submission time, not from any
        // field.
        r3PPostDataModel.R3PDATA.enrolmentDate = commonUtils.getToDaysDate();
        r3PPostDataModel.R3PDATA.remark = edt_remark.getText().toString();
        r3PPostDataModel.R3PDATA.fNAME = edt_first_name.getText().toString();
        r3PPostDataModel.R3PDATA.mNAME = edt_middle_name.getText().toString();
        r3PPostDataModel.R3PDATA.lNAME = edt_last_name.getText().toString();
        r3PPostDataModel.R3PDATA.rESIADDRESS = edt_retailer_address.getText().toString();
        r3PPostDataModel.R3PDATA.mOBILENO = edt_mobile_number.getText().toString();
        r3PPostDataModel.R3PDATA.wHATSUPNO = edt_whatsapp_number.getText().toString();
        r3PPostDataModel.R3PDATA.eMAILID = edt_email_id.getText().toString();
        // These are null unless a height or width was picked in this session.
        r3PPostDataModel.R3PDATA.shopHeight = heightId;
        r3PPostDataModel.R3PDATA.shopWidth = widthId;
        // Empty dates are sent as empty strings; others are converted from the picker's
        // day-month-year text to year-month-day by getFormattedDate.
        if (TextUtils.isEmpty(edt_date_of_birth.getText().toString())){
            r3PPostDataModel.R3PDATA.dATEOFBIRTH = "";
        }else {
            r3PPostDataModel.R3PDATA.dATEOFBIRTH = getFormattedDate(edt_date_of_birth.getText().toString());
        }
        if (TextUtils.isEmpty(edt_marriage_date.getText().toString())){
            r3PPostDataModel.R3PDATA.mARRIAGEANNVDATE = "";
        }else {
            r3PPostDataModel.R3PDATA.mARRIAGEANNVDATE = getFormattedDate(edt_marriage_date.getText().toString());
        }
        r3PPostDataModel.R3PDATA.sHOPNAME = edt_shop_name.getText().toString();
        r3PPostDataModel.R3PDATA.sHOPADDRESS = edt_shop_address.getText().toString();
        r3PPostDataModel.R3PDATA.sHOPDISTRICT = edt_district.getText().toString();
        r3PPostDataModel.R3PDATA.sHOPPIN = edt_shop_pin.getText().toString();
        r3PPostDataModel.R3PDATA.sHOPPHONE = edt_shop_number.getText().toString();
        r3PPostDataModel.R3PDATA.gSTNO = edt_gst_number.getText().toString();
        r3PPostDataModel.R3PDATA.sHOPEMAIL = edt_shop_mail_id.getText().toString();
        // Shop photos and the signature are copied as they are; an uncaptured one goes out as an
        // empty string.
        if (shopphoto1.isEmpty()){
            r3PPostDataModel.R3PDATA.shopPhoto1 = "";
        }else {
            r3PPostDataModel.R3PDATA.shopPhoto1 = shopphoto1;
        }
        if (shopphoto2.isEmpty()){
            r3PPostDataModel.R3PDATA.shopPhoto2 = "";
        }else {
            r3PPostDataModel.R3PDATA.shopPhoto2 = shopphoto2;
        }
        if (shopphoto3.isEmpty()){
            r3PPostDataModel.R3PDATA.shopPhoto3 = "";
        }else {
            r3PPostDataModel.R3PDATA.shopPhoto3 = shopphoto3;
        }
        if(signaturephoto.isEmpty()){
            r3PPostDataModel.R3PDATA.signaturePhoto = "";
        }else {
            r3PPostDataModel.R3PDATA.signaturePhoto = signaturephoto;
        }

        // Builds the document id list in this fixed box order and joins it with commas, without a
        // trailing comma. With Aadhar, PAN card and bank statement ticked, the list is 1, 9, 6 and
        // KYCDOCID becomes "1,9,6". Driving license is sent as 8 and shop license as 7.
        List<String> kycDocIdList = new ArrayList<>();
        if (checkbox_aadhar.isChecked()){
            kycDocIdList.add("1");
        }
        if (checkbox_passport.isChecked()){
            kycDocIdList.add("2");
        }
        if (checkbox_voter_id.isChecked()){
            kycDocIdList.add("3");
        }
        if (checkbox_driving_license.isChecked()){
            kycDocIdList.add("8");
        }
        if (checkbox_pan_card.isChecked()){
            kycDocIdList.add("9");
        }
        if (checkbox_other.isChecked()){
            kycDocIdList.add("10");
        }
        if (checkbox_gst_certificate.isChecked()){
            kycDocIdList.add("4");
        }
        if (checkbox_shop_license.isChecked()){
            kycDocIdList.add("7");
        }
        if (checkbox_bsnl_bill.isChecked()){
            kycDocIdList.add("5");
        }
        if (checkbox_bank_stmnt.isChecked()){
            kycDocIdList.add("6");
        }
        if (checkbox_others.isChecked()){
            kycDocIdList.add("11");
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < kycDocIdList.size(); i++) {
            builder.append(kycDocIdList.get(i));
            if (i < kycDocIdList.size() - 1) {
                builder.append(",");
            }
        }
        r3PPostDataModel.R3PDATA.KYCDOCID = builder.toString();

        // When commonUtils.checkPermission returns false, commonUtils.requestPermission is called
        // and the method carries on in the same pass without waiting for an answer.
        isPermission = commonUtils.checkPermission(this);
        if (!isPermission) {
            commonUtils.requestPermission(this);
        }
        isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(this);
        // isNetEnabled keeps its initial false here, so this branch depends only on the value
        // returned for isGpsEnabled.
        if (!isGpsEnabled && !isNetEnabled) {
            if (!isFinishing()) {
                fusedTracker.showSettingsAlert();
            }
        } else {
            isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(this);
            // Coordinates, accuracy and time are read only when fusedTracker reports GPS enabled.
            // Otherwise the fields keep their earlier values, zero on a first submit, and those
            // values are sent.
            if (fusedTracker.isGpsEnabled()) {
                accuracy = fusedTracker.getAccuracy();
                timestamp = fusedTracker.getTime();
                latitude = fusedTracker.getLatitude();
                longitude = fusedTracker.getLongitude();
            }
            if (String.valueOf(latitude).isEmpty()) {
                r3PPostDataModel.R3PDATA.latitude = "";
            } else {
                r3PPostDataModel.R3PDATA.latitude = String.valueOf(latitude);
            }
            if (String.valueOf(longitude).isEmpty()) {
                r3PPostDataModel.R3PDATA.longitude = "";
            } else {
                r3PPostDataModel.R3PDATA.longitude = String.valueOf(longitude);
            }

            // The confirmation cannot be dismissed with back or an outside tap; only Ok or Cancel
            // close it.
            AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this);
            confirmBuilder.setMessage("Are you sure you want to submit?")
                    .setCancelable(false)
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Ok also uses the shared throttle. A press within 1000 ms of
                                    // the submit tap that opened this dialog is ignored, so
                                    // nothing is saved or posted.
                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                                        return;
                                    }
                                    mLastClickTime = SystemClock.elapsedRealtime();
                                    dialog.dismiss();
                                    // The model is saved to the local database before the network
                                    // call, so a row exists whether or not the post later
                                    // succeeds.
                                    if (dataBaseHelper.insertR3PEnrollment(r3PPostDataModel) > 0) {
                                        Log.e(TAG, "setResponse: R3p Data inserted");
                                    }
                                    postData(r3PPostDataModel);
                                }
                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });

            AlertDialog dialog = confirmBuilder.create();
            dialog.setTitle("Enroll");
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Wrapper over insertR3PEnrollmentKYCData that logs only when the returned value is positive.
     * postData calls it with enrollment id 0 and isComplete 0 for each captured image.
     */
    private void insertKycData(int enrollmentId, String docKey, String docData, int isComplete) {
        if (dataBaseHelper.insertR3PEnrollmentKYCData(enrollmentId,
                docKey,
                docData,
                isComplete) > 0) {
            Log.e(TAG, "setResponse: R3p KYC Data inserted");
        }
    }

    /**
     * Converts picker text to year-month-day. setDate writes the day without a leading zero, which
     * the dd pattern still parses: "5-03-2020" becomes "2020-03-05". Text that does not parse
     * leaves date null, and null is then passed to format.
     */
    private String getFormattedDate(String dateInString) {
        SimpleDateFormat formatterOld = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat formatterNew = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatterOld.parse(dateInString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatterNew.format(date);
    }

    /**
     * Posts the model as JSON. When the server returns a positive RESULT, that value is used as
     * the new enrollment id: captured images are stored as local KYC rows, the main and KYC tables
     * are updated with the id, each stored KYC row goes to PostDocData, the location is recorded
     * and the screen closes. A RESULT of zero or less, or a non-200 reply, shows a toast and
     * leaves the form open for another try.
     */
    private void postData(final R3PPostDataModel r3PPostDataModel){
        final ProgressDialog progresDialog;
        progresDialog = new ProgressDialog(this);
        progresDialog.setMessage("Please Wait");
        progresDialog.setCancelable(false);
        progresDialog.show();
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<AssignToModel>(companyDetails.companyApiUrl,RetailerEnrollmentActivity.this) {


            @Override
            protected void atDeviceOffline() {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
            }

            @Override
            public Call<AssignToModel> callWebService(Object... parameters) {
                // The token is null, not empty, when no user details are stored.
                String token;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(RetailerEnrollmentActivity.this);
                if (userDetails != null) {
                    token = userDetails.userToken;
                } else {
                    token = null;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                Gson gson=new Gson();
                // Gson serializes the whole model, images included. That JSON string is what goes
                // to postFormR3PDataForEnrollment, together with the token and "I".
                String inputJson  = gson.toJson(r3PPostDataModel);
                Log.e("inputJson",inputJson);
                try {
                    RequestBody requestBody = RequestBody
                            .create(MediaType.parse("application/json;charset=utf-8"),
                                    new JSONObject(inputJson).toString());
                    apiInterface = retrofit.create(ApiInterface.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return apiInterface.postFormR3PDataForEnrollment(token, "I", inputJson);

            }

            @Override
            protected void setResponse(Call<AssignToModel> call, Response<AssignToModel> response) {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
                Log.e("", "Assign user setSuccessResponse: url: " + call.request().url());
                Log.e("", "setResponse: response code : " + response.code());
                if (response.body() != null && response.code() == 200) {
                    AssignToModel model = response.body();
                    // From here on, RESULT is used as the enrollment id; for example, 57 is
                    // written to both tables and to the location record.
                    if (model.RESULT > 0){
                        // Each non-empty image becomes one row, keyed Docdata1 to Docdata22, the
                        // same keys setImage reads back. Enrollment id 0 is passed here, and
                        // updateR3PEnrollment below then passes the returned id for the KYC table.
                        if (!docdataAadhar1.isEmpty()){
                            insertKycData(0, "Docdata1", docdataAadhar1, 0);
                        }
                        if(!docdataAadhar2.isEmpty()){
                            insertKycData(0, "Docdata2", docdataAadhar2, 0);
                        }
                        if (!docdataPassport1.isEmpty()){
                            insertKycData(0, "Docdata3", docdataPassport1, 0);
                        }
                        if(!docdataPassport2.isEmpty()){
                            insertKycData(0, "Docdata4", docdataPassport2, 0);
                        }
                        if(!docdataVoterId1.isEmpty()){
                            insertKycData(0, "Docdata5", docdataVoterId1, 0);
                        }
                        if(!docdataVoterId2.isEmpty()){
                            insertKycData(0, "Docdata6", docdataVoterId2, 0);
                        }
                        if(!docdataDrivingLicense1.isEmpty()){
                            insertKycData(0, "Docdata7", docdataDrivingLicense1, 0);
                        }
                        if(!docdataDrivingLicense2.isEmpty()){
                            insertKycData(0, "Docdata8", docdataDrivingLicense2, 0);
                        }
                        if(!docdataPanCard1.isEmpty()){
                            insertKycData(0, "Docdata9", docdataPanCard1, 0);
                        }
                        if(!docdataPanCard2.isEmpty()){
                            insertKycData(0, "Docdata10", docdataPanCard2, 0);
                        }
                        if(!docdataOther1.isEmpty()){
                            insertKycData(0, "Docdata11", docdataOther1, 0);
                        }
                        if(!docdataOther2.isEmpty()){
                            insertKycData(0, "Docdata12", docdataOther2, 0);
                        }
                        if(!docdataGst1.isEmpty()){
                            insertKycData(0, "Docdata13", docdataGst1, 0);
                        }
                        if(!docdataGst2.isEmpty()){
                            insertKycData(0, "Docdata14", docdataGst2, 0);
                        }
                        if(!docdataShopActLicense1.isEmpty()){
                            insertKycData(0, "Docdata15", docdataShopActLicense1, 0);
                        }
                        if(!docdataShopActLicense2.isEmpty()){
                            insertKycData(0, "Docdata16", docdataShopActLicense2, 0);
                        }
                        if(!docdataBsnlBill1.isEmpty()){
                            insertKycData(0, "Docdata17", docdataBsnlBill1, 0);
                        }
                        if(!docdataBsnlBill2.isEmpty()){
                            insertKycData(0, "Docdata18", docdataBsnlBill2, 0);
                        }
                        if(!docdataBankStmt1.isEmpty()){
                            insertKycData(0, "Docdata19", docdataBankStmt1, 0);
                        }
                        if(!docdataBankStmt2.isEmpty()){
                            insertKycData(0, "Docdata20", docdataBankStmt2, 0);
                        }
                        if(!docdataOthers1.isEmpty()){
                            insertKycData(0, "Docdata21", docdataOthers1, 0);
                        }
                        if(!docdataOthers2.isEmpty()){
                            insertKycData(0, "Docdata22", docdataOthers2, 0);
                        }

                        // Both updates use the same timestamp and RESULT, once with the table name
                        // R3PEnrollment and once with R3PEnrollmentKycDoc.
                        String timeStamp = commonUtils.getToDaysDate();
                        long updateMainData = dataBaseHelper.updateR3PEnrollment(model.RESULT,"R3PEnrollment",timeStamp);
                        if (updateMainData > 0) {
                            Log.e(TAG, "onClick: R3P Enrollment enrollment id of main data updated successfully");
                        }
                        long updateKycData = dataBaseHelper.updateR3PEnrollment(model.RESULT,"R3PEnrollmentKycDoc",timeStamp);
                        if (updateKycData > 0) {
                            Log.e(TAG, "onClick: R3PEnrollment enrollment id of Kyc Doc data updated successfully");
                        }

                        PostDocData postDocData = new PostDocData(RetailerEnrollmentActivity.this);

                        //get kyc doc data from sqlite and post it
                        r3PEnrollmentKycDocModelArrayList = new ArrayList<>();
                        // getR3PKycDocData returns the rows to send. Each row goes to postDocData
                        // with its 1-based position and the total, so three rows are sent as
                        // (1,3), (2,3) and (3,3).
                        r3PEnrollmentKycDocModelArrayList = dataBaseHelper.getR3PKycDocData();
                        for (int j = 0; j < r3PEnrollmentKycDocModelArrayList.size(); j++){
                            postDocData.postDocData(r3PEnrollmentKycDocModelArrayList.get(j), j + 1, r3PEnrollmentKycDocModelArrayList.size());
                        }

                        // Records the submission location under the new id, with the current date
                        // and time and the type argument "3".
                        dataBaseHelper.updateTrackLocation(0, String.valueOf(model.RESULT), latitude, longitude, accuracy, timestamp, commonUtils.getCurrentDateTime(), "3");
                        Toast.makeText(context, " R3PEnrollment enrollment done successfully", Toast.LENGTH_LONG).show();
                        // The dialog was already dismissed at the top of this callback; finish()
                        // then closes the screen and returns to the caller.
                        if (!isFinishing()) {
                            progresDialog.dismiss();
                        }
                        finish();
                    }else {
                        // The server refused the enrollment. The form stays open, and the local
                        // row saved before posting stays in the database.
                        Toast.makeText(context, "Failed to enrolled", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(context, "Something went wrong.. Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            // Errors close the dialog and show a toast; the local row saved before posting stays
            // in the database.
            @Override
            protected void onNetworkError(Call<AssignToModel> call, Throwable t) {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
                Log.e("", "onNetworkError: assign user: " + t.getMessage());
                Toast.makeText(context, "Network error.. Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTimeout(Call<AssignToModel> call, Throwable t) {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
                Log.e("", "onTimeout: assign user: " + t.getMessage());
                Toast.makeText(context, "Timeout error.. Please try again", Toast.LENGTH_SHORT).show();
            }

        }.callRetrofitWebService();

    }

    /**
     * Uploads one stored KYC row: its enrollment id, Base64 image and file name. When the server
     * returns a positive RESULT, the row's id is passed to updateR3PEnrollmentKYCData with the
     * current date and time. Network errors and timeouts are only logged.
     */
    private void postKycDocData(final R3PEnrollmentKycDocModel r3PEnrollmentKycDocModel){
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<AssignToModel>(companyDetails.companyApiUrl,RetailerEnrollmentActivity.this) {


            @Override
            protected void atDeviceOffline() {

            }

            @Override
            public Call<AssignToModel> callWebService(Object... parameters) {
                String token;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(RetailerEnrollmentActivity.this);
                if (userDetails != null) {
                    token = userDetails.userToken;
                } else {
                    token = null;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                String enrollmentId = "";
                String imageData = "";
                String fileName = "";
                if (r3PEnrollmentKycDocModel != null){
                    fileName = r3PEnrollmentKycDocModel.fILENAME;
                    imageData = r3PEnrollmentKycDocModel.iMAGEDATA;
                    enrollmentId = String.valueOf(r3PEnrollmentKycDocModel.ENROLLMENTID);
                }
                return apiInterface.postKycDocNewR3PEnrollment(token,enrollmentId,imageData,fileName);

            }

            @Override
            protected void setResponse(Call<AssignToModel> call, Response<AssignToModel> response) {
                Log.e("", "Assign user setSuccessResponse: url: " + call.request().url());
                Log.e("", "setResponse: response code : " + response.code());
                // A 200 reply with RESULT of zero or less changes nothing and shows nothing; only
                // a non-200 or empty reply shows the toast.
                if (response.body() != null && response.code() == 200) {
                    AssignToModel model = response.body();
                    if (model.RESULT > 0){
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentDateandTime = sdf.format(new Date());
                        long isUpdated = dataBaseHelper.updateR3PEnrollmentKYCData(r3PEnrollmentKycDocModel.id, currentDateandTime);
                        if (isUpdated > 0) {
                            Log.e(TAG, "onClick: R3P Enrollment kyc doc updated successfully");
                        }
                    }
                }else {
                    Toast.makeText(context, "Something went wrong.. Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onNetworkError(Call<AssignToModel> call, Throwable t) {
                Log.e("", "onNetworkError: assign user: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<AssignToModel> call, Throwable t) {
                Log.e("", "onTimeout: assign user: " + t.getMessage());
            }
        }.callRetrofitWebService();

    }

    private void initMediaSaver() {
        mContentResolver = getContentResolver();
        mMediaSaver = new MediaSaver(mContentResolver);

    }

    /**
     * Shows or hides both rows together. Hiding uses GONE, so hidden rows take no space in the
     * layout.
     */
    private void setAppropriateImageView(boolean visibilityStatus, LinearLayout linearLayoutOne, LinearLayout linearLayoutTwo) {

        if (visibilityStatus) {
            linearLayoutOne.setVisibility(View.VISIBLE);
            linearLayoutTwo.setVisibility(View.VISIBLE);
        } else {
            linearLayoutOne.setVisibility(View.GONE);
            linearLayoutTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a DatePickerDialog set to today and writes the choice into etTaskDate as
     * day-month-year. The picker's month is zero-based, so one is added and the result padded to
     * two digits, while the day is not padded: picking 5 March 2020 gives "5-03-2020".
     */
    private void setDate(final EditText etTaskDate) {
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                int month = selectedmonth + 1;
                String newMonth = (month < 10 ? ("0" + String.valueOf(month)) : String.valueOf(month));
                etTaskDate.setText(selectedday + "-" + newMonth + "-" + selectedyear);
            }
        }, mYear, mMonth, mDay);
        View v = mDatePicker.getDatePicker().getTouchables().get(0);
        v.performClick();
        mDatePicker.show();
    }

    /**
     * cameraType runs from 0 to 21. request_code is reused for
     * whichever of the two permissions is still missing, and onRequestPermissionsResult uses it to
     * find the slot again. documentType is set only when both camera and storage permission are
     * already held.
     */
    public void imageCapture(int request_code, DocumentType document, int cameraType, ImageView imageView) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, request_code);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request_code);
            } else {
                documentType = document;
                // The preview's current pixel size is passed on as the camera's width and height
                // extras; before layout the size is 0.
                int iconX = imageView.getWidth();
                int iconY = imageView.getHeight();
                openCameraActivity(cameraType, iconX, iconY);
            }
        }
    }

    /**
     * Same permission flow as imageCapture, for shop photo 1: request code SHOP_PHOTO1 (24) for a
     * missing permission, and camera type 22 once both permissions are held.
     */
    public void setShopPhoto1Capture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, SHOP_PHOTO1);

        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SHOP_PHOTO1);
            } else {
                shopType = ShopType.SHOP_PHOTO1;
                int iconX = imageView_shopphoto1.getWidth();
                int iconY = imageView_shopphoto1.getHeight();
                openCameraActivity(22, iconX, iconY);

            }
        }
    }

    /**
     * As setShopPhoto1Capture, with request code SHOP_PHOTO2 (25) and camera type 23.
     */
    public void setShopPhoto2Capture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, SHOP_PHOTO2);

        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SHOP_PHOTO2);
            } else {
                shopType = ShopType.SHOP_PHOTO2;
                int iconX = imageView_shopphoto2.getWidth();
                int iconY = imageView_shopphoto2.getHeight();
                openCameraActivity(23, iconX, iconY);

            }
        }
    }

    /**
     * As setShopPhoto1Capture, with request code SHOP_PHOTO3 (26) and camera type 24.
     */
    public void setShopPhoto3Capture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, SHOP_PHOTO3);

        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SHOP_PHOTO3);
            } else {
                shopType = ShopType.SHOP_PHOTO3;
                int iconX = imageView_shopphoto3.getWidth();
                int iconY = imageView_shopphoto3.getHeight();
                openCameraActivity(24, iconX, iconY);

            }
        }
    }

    /**
     * Finishes a capture that was waiting on a permission. The same request code was used for
     * whichever permission was missing, camera or storage, so a case can be reached after either
     * one. Only grantResults[0], the one permission just asked for, is checked. On grant, the
     * slot's type is set and the camera opens with the slot's camera type; for example, code 9
     * opens type 8 for the first PAN card side. On denial, a toast asks for the permission and
     * nothing else changes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PICTURE_AADHAR_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.AADHAR_CARD1;
                    int iconX = imageView_one_aadhar.getWidth();
                    int iconY = imageView_one_aadhar.getHeight();
                    openCameraActivity(0, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Aadhar Card photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_AADHAR_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.AADHAR_CARD2;
                    int iconX = imageView_two_aadhar.getWidth();
                    int iconY = imageView_two_aadhar.getHeight();
                    openCameraActivity(1, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Aadhar Card photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_PASSPORT_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.PASSPORT1;
                    int iconX = imageView_passport_one.getWidth();
                    int iconY = imageView_passport_one.getHeight();
                    openCameraActivity(2, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Passport photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_PASSPORT_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.PASSPORT2;
                    int iconX = imageView_passport_two.getWidth();
                    int iconY = imageView_passport_two.getHeight();
                    openCameraActivity(3, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Passport photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_VOTER_ID_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.VOTER_ID1;
                    int iconX = imageView_one_voter_id.getWidth();
                    int iconY = imageView_one_voter_id.getHeight();
                    openCameraActivity(4, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Voter Id photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_VOTER_ID_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.VOTER_ID2;
                    int iconX = imageView_two_voter_id.getWidth();
                    int iconY = imageView_two_voter_id.getHeight();
                    openCameraActivity(5, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Voter Id photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_DRIVING_LICENSE_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.DRIVING_LICENSE1;
                    int iconX = imageView_one_driving_license.getWidth();
                    int iconY = imageView_one_driving_license.getHeight();
                    openCameraActivity(6, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Driving License photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_DRIVING_LICENSE_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.DRIVING_LICENSE2;
                    int iconX = imageView_two_driving_license.getWidth();
                    int iconY = imageView_two_driving_license.getHeight();
                    openCameraActivity(7, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Driving License photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_PAN_CARD_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.PANCARD1;
                    int iconX = imageView_one_pan_card.getWidth();
                    int iconY = imageView_one_pan_card.getHeight();
                    openCameraActivity(8, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Driving License photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_PAN_CARD_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.PANCARD2;
                    int iconX = imageView_two_pan_card.getWidth();
                    int iconY = imageView_two_pan_card.getHeight();
                    openCameraActivity(9, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Driving License photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_OTHER_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.OTHER1;
                    int iconX = imageView_one_other.getWidth();
                    int iconY = imageView_one_other.getHeight();
                    openCameraActivity(10, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Document photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_OTHER_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.OTHER2;
                    int iconX = imageView_two_other.getWidth();
                    int iconY = imageView_two_other.getHeight();
                    openCameraActivity(11, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Document photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_GST_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.GST_CERTIFICATE1;
                    int iconX = imageView_one_gst_certificate.getWidth();
                    int iconY = imageView_one_gst_certificate.getHeight();
                    openCameraActivity(12, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get GST Certificate photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_GST_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.GST_CERTIFICATE2;
                    int iconX = imageView_two_gst_certificate.getWidth();
                    int iconY = imageView_two_gst_certificate.getHeight();
                    openCameraActivity(13, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get GST Certificate photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_SHOP_ACT_LICENSE_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.SHOP_LICENSE1;
                    int iconX = imageView_shop_act_license_one.getWidth();
                    int iconY = imageView_shop_act_license_one.getHeight();
                    openCameraActivity(14, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Shop License photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_SHOP_ACT_LICENSE_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.SHOP_LICENSE2;
                    int iconX = imageView_shop_act_license_two.getWidth();
                    int iconY = imageView_shop_act_license_two.getHeight();
                    openCameraActivity(15, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Shop License photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_BSNL_BILL_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.BSNL_BILL1;
                    int iconX = imageView_one_bsnl_bill.getWidth();
                    int iconY = imageView_one_bsnl_bill.getHeight();
                    openCameraActivity(16, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get BSNL Bill photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_BSNL_BILL_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.BSNL_BILL2;
                    int iconX = imageView_two_bsnl_bill.getWidth();
                    int iconY = imageView_two_bsnl_bill.getHeight();
                    openCameraActivity(17, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get BSNL Bill photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_BANK_STMT_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.BANK_STATEMENT1;
                    int iconX = imageView_one_bank_stmt.getWidth();
                    int iconY = imageView_one_bank_stmt.getHeight();
                    openCameraActivity(18, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Bank Statement photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_BANK_STMT_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.BANK_STATEMENT2;
                    int iconX = imageView_two_bank_stmt.getWidth();
                    int iconY = imageView_two_bank_stmt.getHeight();
                    openCameraActivity(19, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Bank Statement photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_OTHERS_RESULT1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.OTHERS1;
                    int iconX = imageView_one_others.getWidth();
                    int iconY = imageView_one_others.getHeight();
                    openCameraActivity(20, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Bank Statement photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case PICTURE_OTHERS_RESULT2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    documentType = DocumentType.OTHERS2;
                    int iconX = imageView_two_others.getWidth();
                    int iconY = imageView_two_others.getHeight();
                    openCameraActivity(21, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Bank Statement photo", Toast.LENGTH_SHORT).show();
                }
                break;

            // The shop photo cases use request codes 24 to 26 and open camera types 22 to 24.
            case SHOP_PHOTO1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shopType = ShopType.SHOP_PHOTO1;
                    int iconX = imageView_shopphoto1.getWidth();
                    int iconY = imageView_shopphoto1.getHeight();
                    openCameraActivity(22, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Shop Photo 1", Toast.LENGTH_SHORT).show();
                }
                break;

            case SHOP_PHOTO2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shopType = ShopType.SHOP_PHOTO2;
                    int iconX = imageView_shopphoto2.getWidth();
                    int iconY = imageView_shopphoto2.getHeight();
                    openCameraActivity(23, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Shop Photo 2", Toast.LENGTH_SHORT).show();
                }
                break;

            case SHOP_PHOTO3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shopType = ShopType.SHOP_PHOTO3;
                    int iconX = imageView_shopphoto3.getWidth();
                    int iconY = imageView_shopphoto3.getHeight();
                    openCameraActivity(24, iconX, iconY);
                } else {
                    Toast.makeText(this, "Please grant permission to get Shop Photo 3", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Checks the form in a fixed order and either calls postJson or shows the toast for the first
     * rule that fails, so each tap reports only one problem. Optional fields are checked only when
     * filled, which is why the flags start true. Every ticked box needs at least one side captured
     * in this session.
     */
    private void getValidationsDoneAndSubmit() {
        boolean emailIdValidation = true,whatsappNumberValidation = true,photoattach = true,aadharValidation = true,passportValidation = true,voterIdValidation = true,drivingValidation = true,
                panCardValidation = true,otherValidation = true,gstValidation = true,gstCertificateValidation = true,shopLicenseValidation = true,bsnlValidation = true,bankStmntValidation = true,
                othersValidation = true,shopEmailIdValidation=true;

        int docCountApplicant = 0,docCountShop = 0;

        if(!edt_shop_mail_id.getText().toString().isEmpty()) {
            if(!(isValidEmail(edt_shop_mail_id.getText().toString())))
                shopEmailIdValidation=false;
        }
        if(!edt_email_id.getText().toString().isEmpty()) {
            if(!(isValidEmail(edt_email_id.getText().toString())))
                emailIdValidation=false;
        }
        if(!edt_gst_number.getText().toString().isEmpty()) {
            // The GST text must be 15 characters: two digits, five letters, four digits, one
            // letter, one character from 1 to 9 or A to Z, a literal Z, then one digit or letter.
            // Letters must be upper case, which the AllCaps filter from onCreate takes care of for
            // typed input.
            String gstin = "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$";
            if(!edt_gst_number.getText().toString().matches(gstin))
                gstValidation=false;
        }
        if(!edt_whatsapp_number.getText().toString().isEmpty()) {
            // A WhatsApp number, when given, must be exactly 10 characters; its content is not
            // otherwise checked.
            if(!(edt_whatsapp_number.getText().length() == 10))
                whatsappNumberValidation=false;
        }

        // For each ticked box, one captured side is enough; the check fails only when both sides
        // are empty. Each passing box adds one to docCountApplicant, or to docCountShop for the
        // shop group; these are later compared with the listener counters.
        if(checkbox_aadhar.isChecked()){
            if(docdataAadhar1.isEmpty() && docdataAadhar2.isEmpty())
                aadharValidation=false;
            else docCountApplicant++;
        }
        if(checkbox_passport.isChecked()){
            if(docdataPassport1.isEmpty() && docdataPassport2.isEmpty())
                passportValidation=false;
            else docCountApplicant++;
        }
        if(checkbox_voter_id.isChecked()){
            if(docdataVoterId1.isEmpty() && docdataVoterId2.isEmpty())
                voterIdValidation=false;
            else docCountApplicant++;
        }
        if(checkbox_driving_license.isChecked()){
            if(docdataDrivingLicense1.isEmpty() && docdataDrivingLicense2.isEmpty())
                drivingValidation=false;
            else docCountApplicant++;
        }
        if(checkbox_pan_card.isChecked()){
            if(docdataPanCard1.isEmpty() && docdataPanCard2.isEmpty())
                panCardValidation=false;
            else docCountApplicant++;
        }
        if(checkbox_other.isChecked()){
            if(docdataOther1.isEmpty() && docdataOther2.isEmpty())
                otherValidation=false;
            else docCountApplicant++;
        }
        if(checkbox_gst_certificate.isChecked()) {
            if (docdataGst1.isEmpty() && docdataGst2.isEmpty())
                gstCertificateValidation = false;
            else docCountShop++;
        }
        if(checkbox_shop_license.isChecked()) {
            if (docdataShopActLicense1.isEmpty() && docdataShopActLicense2.isEmpty())
                shopLicenseValidation = false;
            else docCountShop++;
        }
        if(checkbox_bsnl_bill.isChecked()) {
            if (docdataBsnlBill1.isEmpty() && docdataBsnlBill2.isEmpty())
                bsnlValidation = false;
            else docCountShop++;
        }
        if(checkbox_bank_stmnt.isChecked()){
            if(docdataBankStmt1.isEmpty() && docdataBankStmt2.isEmpty())
                bankStmntValidation=false;
            else docCountShop++;
        }
        if(checkbox_others.isChecked()) {
            if (docdataOthers1.isEmpty() && docdataOthers2.isEmpty())
                othersValidation = false;
            else docCountShop++;
        }

        // && binds tighter than ||, so this fails when any two of the three shop photos are empty,
        // that is, when fewer than two were captured. With only photo 2 captured, photos 1 and 3
        // are both empty and photoattach becomes false. With photos 1 and 3 captured, every clause
        // is false and it stays true.
        if(shopphoto1.isEmpty() && shopphoto2.isEmpty()||shopphoto2.isEmpty() && shopphoto3.isEmpty() || shopphoto1.isEmpty() && shopphoto3.isEmpty() )
            photoattach=false;

        if (!TextUtils.isEmpty(edt_retailer_name.getText())) {
            if (!TextUtils.isEmpty(edt_first_name.getText())) {
                if (!TextUtils.isEmpty(edt_last_name.getText())) {
                    if (!TextUtils.isEmpty(edt_retailer_address.getText())) {
                        if (!TextUtils.isEmpty(edt_mobile_number.getText())) {
                            // Besides having 10 characters, the number must have passed the server
                            // check. A number that was never checked, or was reported as taken,
                            // stops here with "Enter valid Mobile Number".
                            if (edt_mobile_number.length() == 10 && isMobileNoExist) {
                                if (emailIdValidation) {
                                    if (whatsappNumberValidation) {
                                        // Date of birth is required; marriage date is not checked
                                        // here.
                                        if (!TextUtils.isEmpty(edt_date_of_birth.getText())) {
                                            if (!TextUtils.isEmpty(edt_shop_name.getText())) {
                                                if (!TextUtils.isEmpty(edt_shop_address.getText())) {
                                                    if (!TextUtils.isEmpty(edt_district.getText())) {
                                                        if (!TextUtils.isEmpty(edt_shop_pin.getText())) {
                                                            // The shop pin must be exactly 6 characters, and the
                                                            // shop phone below exactly 10. Their content is not
                                                            // otherwise checked.
                                                            if (edt_shop_pin.length() == 6) {
                                                                if (!TextUtils.isEmpty(edt_shop_number.getText())) {
                                                                    if (edt_shop_number.length() == 10) {
                                                                        // Height and width are checked by their displayed
                                                                        // text, so text loaded from a saved record passes
                                                                        // even when heightId and widthId were never picked.
                                                                        if (!TextUtils.isEmpty(spinnerHeight.getText())) {
                                                                            if (!TextUtils.isEmpty(spinnerWidth.getText())) {
                                                                                if (gstValidation) {
                                                                                    if(shopEmailIdValidation) {
                                                                                        // At least one owner box must be ticked here, and at
                                                                                        // least one shop box further down, before the
                                                                                        // per-document image checks matter.
                                                                                        if(ownerDocCount != 0) {
                                                                                            if (aadharValidation) {
                                                                                                if (passportValidation) {
                                                                                                    if (voterIdValidation) {
                                                                                                        if (drivingValidation) {
                                                                                                            if (panCardValidation) {
                                                                                                                if (otherValidation) {
                                                                                                                    if (kycShopDocCount != 0) {
                                                                                                                        if (gstCertificateValidation) {
                                                                                                                            if (shopLicenseValidation) {
                                                                                                                                if (bsnlValidation) {
                                                                                                                                    if (bankStmntValidation) {
                                                                                                                                        if (othersValidation) {
                                                                                                                                            // ownerDocCount and kycShopDocCount hold how many owner and
                                                                                                                                            // shop boxes are checked. docCountApplicant and
                                                                                                                                            // docCountShop count only the checked boxes that
                                                                                                                                            // have at least one captured side. Equality means no
                                                                                                                                            // checked document lacks both images. For example,
                                                                                                                                            // with Aadhar and PAN checked but only Aadhar
                                                                                                                                            // captured, ownerDocCount is 2 and docCountApplicant is 1.
                                                                                                                                            if (ownerDocCount == docCountApplicant) {
                                                                                                                                                if (kycShopDocCount == docCountShop) {
                                                                                                                                                    if(photoattach){
                                                                                                                                                        // The signature is the last check; postJson runs
                                                                                                                                                        // only when every rule above held.
                                                                                                                                                        if(!signaturephoto.isEmpty()){
                                                                                                                                                            postJson();
                                                                                                                                                        }else {
                                                                                                                                                            Toast.makeText(getApplicationContext(), "Signature is mandatory", Toast.LENGTH_SHORT).show();
                                                                                                                                                        }
                                                                                                                                                    }else{
                                                                                                                                                        Toast.makeText(getApplicationContext(), "Two Shop Photo is mandatory", Toast.LENGTH_SHORT).show();
                                                                                                                                                    }
                                                                                                                                                } else
                                                                                                                                                    Toast.makeText(getApplicationContext(), "Capturing Shop Kyc Doc image is mandatory", Toast.LENGTH_SHORT).show();
                                                                                                                                            } else
                                                                                                                                                Toast.makeText(getApplicationContext(), "Capturing Owner Kyc Doc image is mandatory", Toast.LENGTH_SHORT).show();
                                                                                                                                        } else
                                                                                                                                            Toast.makeText(getApplicationContext(), "Please take at least one photo of Others Documnent", Toast.LENGTH_SHORT).show();
                                                                                                                                    } else
                                                                                                                                        Toast.makeText(getApplicationContext(), "Please take at least one photo of Bank Statement", Toast.LENGTH_SHORT).show();
                                                                                                                                } else
                                                                                                                                    Toast.makeText(getApplicationContext(), "Please take at least one photo of BSNL Bill/Electricity Bill", Toast.LENGTH_SHORT).show();
                                                                                                                            } else
                                                                                                                                Toast.makeText(getApplicationContext(), "Please take at least one photo of Shop License", Toast.LENGTH_SHORT).show();
                                                                                                                        } else
                                                                                                                            Toast.makeText(getApplicationContext(), "Please take at least one photo of GST Certificate", Toast.LENGTH_SHORT).show();
                                                                                                                    } else
                                                                                                                        Toast.makeText(getApplicationContext(), "Please select at least one KYC Document for Shop", Toast.LENGTH_SHORT).show();
                                                                                                                } else
                                                                                                                    Toast.makeText(getApplicationContext(), "Please take at least one photo of Other Document", Toast.LENGTH_SHORT).show();
                                                                                                            } else
                                                                                                                Toast.makeText(getApplicationContext(), "Please take at least one photo of Pan Card", Toast.LENGTH_SHORT).show();
                                                                                                        } else
                                                                                                            Toast.makeText(getApplicationContext(), "Please take at least one photo of Driving License", Toast.LENGTH_SHORT).show();
                                                                                                    } else
                                                                                                        Toast.makeText(getApplicationContext(), "Please take at least one photo of Voter Id", Toast.LENGTH_SHORT).show();
                                                                                                } else
                                                                                                    Toast.makeText(getApplicationContext(), "Please take at least one photo of Passport", Toast.LENGTH_SHORT).show();
                                                                                            } else
                                                                                                Toast.makeText(getApplicationContext(), "Please take at least one photo of Aadhar", Toast.LENGTH_SHORT).show();
                                                                                        } else
                                                                                            Toast.makeText(getApplicationContext(), "Please select at least one KYC Document for Owner", Toast.LENGTH_SHORT).show();
                                                                                    }else
                                                                                        Toast.makeText(getApplicationContext(), "Enter Valid Shop Email Id", Toast.LENGTH_SHORT).show();
                                                                                } else
                                                                                    Toast.makeText(getApplicationContext(), "Enter Valid GST Number", Toast.LENGTH_SHORT).show();
                                                                            } else
                                                                                Toast.makeText(getApplicationContext(), "Signage Board Width Mandatory", Toast.LENGTH_SHORT).show();
                                                                        } else
                                                                            Toast.makeText(getApplicationContext(), "Signage Board Height Mandatory", Toast.LENGTH_SHORT).show();
                                                                    } else
                                                                        Toast.makeText(getApplicationContext(), "Enter valid Shop Phone Number", Toast.LENGTH_SHORT).show();
                                                                } else
                                                                    Toast.makeText(getApplicationContext(), "Shop Phone Number is mandatory", Toast.LENGTH_SHORT).show();
                                                            } else
                                                                Toast.makeText(getApplicationContext(), "Enter valid Shop Pin", Toast.LENGTH_SHORT).show();
                                                        } else
                                                            Toast.makeText(getApplicationContext(), "Shop Pin is mandatory", Toast.LENGTH_SHORT).show();
                                                    } else
                                                        Toast.makeText(getApplicationContext(), "Shop District is mandatory", Toast.LENGTH_SHORT).show();
                                                } else
                                                    Toast.makeText(getApplicationContext(), "Shop Address is mandatory", Toast.LENGTH_SHORT).show();
                                            } else
                                                Toast.makeText(getApplicationContext(), "Shop Name is mandatory", Toast.LENGTH_SHORT).show();
                                        } else
                                            Toast.makeText(getApplicationContext(), "Date of birth is mandatory", Toast.LENGTH_SHORT).show();
                                    } else
                                        Toast.makeText(getApplicationContext(), "Enter valid WhatsApp Number", Toast.LENGTH_SHORT).show();
                                } else
                                    Toast.makeText(getApplicationContext(), "Enter Valid Email Id", Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(getApplicationContext(), "Enter valid Mobile Number", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getApplicationContext(), "Mobile Number is mandatory", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getApplicationContext(), "Address is mandatory", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), "Last Name is mandatory", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(getApplicationContext(), "First Name is mandatory", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getApplicationContext(), "Retailer Name is mandatory", Toast.LENGTH_SHORT).show();
    }

    /**
     * Required by RetroAppActivity. This screen does its calls through its own
     * RetroFitWebServiceCaller instances, so these hooks do nothing and callWebService returns
     * null.
     */
    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo body) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public Call callWebService(Object... parameters) {
        return null;
    }

    /**
     * Every capture uses activity request code 1. The slot travels as the type extra, which
     * onActivityResult reads back from the result Intent together with the image uri string.
     */
    private void openCameraActivity(int cameraType, int width, int height) {
        Intent takePicture = new Intent(this, CameraActivityR3P.class);
        takePicture.putExtra("type", cameraType);
        takePicture.putExtra("width", width);
        takePicture.putExtra("height", height);
        startActivityForResult(takePicture, 1);
    }

    /**
     * Decodes the full image again from its uri on the UI thread and shows it scaled to the target
     * view's current size. Any failure, including Bitmap.createBitmap rejecting a view of size 0,
     * is printed and leaves the preview as it was.
     */
    public void setBitmapToImageFromUri(final Uri imageUri, final ImageView convertImageView, String imageData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContentResolver, imageUri);
                    int iconX = convertImageView.getWidth();
                    int iconY = convertImageView.getHeight();
                    Bitmap bitmapResize = bitmap_resize(bitmap, iconX, iconY);
                    convertImageView.setImageBitmap(bitmapResize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stretches the bitmap to exactly newWidth by newHeight, without keeping its aspect ratio. The
     * bitmap is drawn centred on the target, and the canvas is scaled about the target's centre.
     * For a 200 by 100 image into 100 by 100, the ratios are 0.5 and 1.0 and the draw origin is
     * (-50, 0); after scaling about (50, 50), the image covers 0 to 100 on both axes.
     */
    private Bitmap bitmap_resize(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        float ratioX = newWidth / (float) bitmap.getWidth();
        float ratioY = newHeight / (float) bitmap.getHeight();
        float middleX = newWidth / 2.0f;
        float middleY = newHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    /**
     * Handles only request code 1 with RESULT_OK, so a cancelled camera stores nothing. The image
     * is read from the returned uri, encoded as JPEG Base64 and shrunk by resizeBase64Image. It is
     * then saved in the field for its type and previewed. A missing type extra defaults to 0, the
     * first Aadhar slot. An IOException leaves imageData null, so nothing is stored.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                final String uri = data.getStringExtra("uri");
                final int type = data.getIntExtra("type", 0);
                final Uri imageUri = Uri.parse(uri);
                String imageData = null;
                try {
                    imageData = getStringImage(MediaStore.Images.Media.getBitmap(mContentResolver, imageUri));
                    imageData = resizeBase64Image(imageData);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (uri != null && imageData != null) {
                    // Types 0 to 21 are the document sides, two per document in checkbox order;
                    // for example, 13 is the second GST side. Types 22 to 24 are the shop photos.
                    // A new capture for a slot replaces its previous string.
                    switch (type) {
                        case 0:
                            docdataAadhar1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_one_aadhar,imageData);
                            break;
                        case 1:
                            docdataAadhar2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_two_aadhar,imageData);
                            break;
                        case 2:
                            docdataPassport1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_passport_one,imageData);
                            break;
                        case 3:
                            docdataPassport2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_passport_two,imageData);
                            break;
                        case 4:
                            docdataVoterId1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_one_voter_id,imageData);
                            break;
                        case 5:
                            docdataVoterId2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_two_voter_id,imageData);
                            break;
                        case 6:
                            docdataDrivingLicense1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_one_driving_license,imageData);
                            break;
                        case 7:
                            docdataDrivingLicense2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_two_driving_license,imageData);
                            break;
                        case 8:
                            docdataPanCard1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_one_pan_card,imageData);
                            break;
                        case 9:
                            docdataPanCard2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_two_pan_card,imageData);
                            break;
                        case 10:
                            docdataOther1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_one_other,imageData);
                            break;
                        case 11:
                            docdataOther2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_two_other,imageData);
                            break;
                        case 12:
                            docdataGst1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_one_gst_certificate,imageData);
                            break;
                        case 13:
                            docdataGst2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_two_gst_certificate,imageData);
                            break;
                        case 14:
                            docdataShopActLicense1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_shop_act_license_one,imageData);
                            break;
                        case 15:
                            docdataShopActLicense2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_shop_act_license_two,imageData);
                            break;
                        case 16:
                            docdataBsnlBill1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_one_bsnl_bill,imageData);
                            break;
                        case 17:
                            docdataBsnlBill2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_two_bsnl_bill,imageData);
                            break;
                        case 18:
                            docdataBankStmt1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_one_bank_stmt,imageData);
                            break;
                        case 19:
                            docdataBankStmt2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_two_bank_stmt,imageData);
                            break;
                        case 20:
                            docdataOthers1 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_one_others,imageData);
                            break;
                        case 21:
                            docdataOthers2 = imageData;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_two_others,imageData);
                            break;
                        case 22:
                            shopphoto1 = imageData;
                            // Counts every shop photo capture, retakes of the same slot included,
                            // so it can go above 3.
                            shopPhotoCount++;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_shopphoto1,imageData);
                            break;
                        case 23:
                            shopphoto2 = imageData;
                            shopPhotoCount++;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_shopphoto2,imageData);
                            break;
                        case 24:
                            shopphoto3 = imageData;
                            shopPhotoCount++;
                            setBitmapToImageFromUri(Uri.parse(uri),imageView_shopphoto3,imageData);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Returns the input unchanged when both sides are at most 700 pixels. Otherwise it scales to
     * exactly 700 by 700, ignoring the aspect ratio, and re-encodes as JPEG at quality 100. For
     * example, 1400 by 1000 and 800 by 600 both become 700 by 700. Whitespace is stripped before
     * decoding because Base64.DEFAULT output contains line breaks.
     */
    public String resizeBase64Image(String base64image) {
        byte[] encodeByte = Base64.decode(base64image.trim().replaceAll("\\s", "").getBytes(), Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        Bitmap image = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, options);

        if (image.getHeight() <= 700 && image.getWidth() <= 700) {
            return base64image;
        }
        image = Bitmap.createScaledBitmap(image, 700, 700, false);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] b = baos.toByteArray();
        System.gc();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    private void updateDatabase(String value) {
    }

}
