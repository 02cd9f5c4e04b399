/*
 * Shows a mechanic's enrolment record in a read-only preview and saves it to the local database,
 * either as a new row or as an update to an existing one. onCreate reads the intent extras. Unless
 * "add" equals "add", it disables every input, fills the form from an InfluencerData, and rebuilds
 * the KYC, language and retailer lists from comma-separated id strings through DataBaseHelper. It
 * also loads four photos, either from stored Base64 strings or by converting content URIs in a
 * chain of AsyncTasks. Picked items live in parallel name/id lists that the adapter callbacks edit
 * by row position. Submit checks GPS, copies the Base64 photos into InfluencerPostData, confirms,
 * then calls updateEnrolledInfluencer or addEnrolledInfluencer depending on insertFlag; onResume
 * logs the user out once the stored token expiry time has passed.
 */
package com.velsania.app.beat.activity;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.db.MasterPojo;
import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.KycAdaptor;
import com.velsania.app.beat.adapter.LanuageAdaptor;
import com.velsania.app.beat.adapter.RetailerAdaptor;
import com.velsania.app.beat.camera.MediaSaver;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.enums.AttachmentType;
import com.velsania.app.beat.models.EditSledgerData;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.InfluencerData;
import com.velsania.app.beat.models.InfluencerPostData;
import com.velsania.app.beat.models.Kyc;
import com.velsania.app.beat.models.KycData;
import com.velsania.app.beat.models.LanguageData;
import com.velsania.app.beat.models.LocationList;
import com.velsania.app.beat.models.SledgerData;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.GpsUtils;
import com.velsania.app.beat.utility.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is the listener for all three list adapters, so remove, edit and view events arrive
 * here as row positions. Each handler must keep its pair of parallel lists in step.
 */
public class EnrollmentPreviewActivity extends RetroAppActivity implements KycAdaptor.customButtonListener, KycAdaptor.customEditButtonListener,
        KycAdaptor.viewListener, LanuageAdaptor.customButtonListener,LanuageAdaptor.viewListener, RetailerAdaptor.customButtonListener,
        RetailerAdaptor.viewListener
{
    private static final String TAG = "EnrollPreviewActivity";
    CommonUtils commonUtils;
    @BindView(R.id.enrollment_fname)
    TextInputEditText edtFname;
    @BindView(R.id.enrollment_mname)
    TextInputEditText edtMname;
    @BindView(R.id.enrollment_lname)
    TextInputEditText edtLname;
    @BindView(R.id.enrollment_address1)
    TextInputEditText edtAddress1;
    @BindView(R.id.enrollment_address2)
    TextInputEditText edtAddress2;
    @BindView(R.id.enrollment_landmark)
    TextInputEditText edtLandmark;
    @BindView(R.id.enrollment_city)
    TextInputEditText edtCity;
    @BindView(R.id.enrollment_village)
    TextInputEditText edtVillage;
    @BindView(R.id.enrollment_state)
    TextInputEditText edtState;
    @BindView(R.id.enrollment_pincode)
    TextInputEditText edtPincode;
    @BindView(R.id.enrollment_mobile1)
    TextInputEditText edtMobile1;
    @BindView(R.id.enrollment_mobile2)
    TextInputEditText edtMobile2;

    @BindView(R.id.enrollment_kycdone)
    SearchableSpinner edtKycdone;

    @BindView(R.id.enrollment_pref_visit_day)
    Spinner spVisitday;
    @BindView(R.id.enrollment_language)
    SearchableSpinner spnLanguage;
    @BindView(R.id.sp_location)
    SearchableSpinner location;

    @BindView(R.id.sp_district)
    SearchableSpinner districtSpinner;

    @BindView(R.id.enrollment_sp)
    SearchableSpinner spinner;
    

    @BindView(R.id.listview_retailer)
    ExpandableHeightListView expandableListview;
    KycAdaptor kycAdaptor;

    
    @BindView(R.id.listViewLang)
    ExpandableHeightListView expandableListLang;
    LanuageAdaptor lanuageAdaptor;

    
    @BindView(R.id.listview_retail)
    ExpandableHeightListView expandableListRetailer;
    ExpandableHeightListView expandableListLocation;
    LinearLayout locationList;
    @BindView(R.id.enrollment_submit)
    Button submit;
    

    @BindView(R.id.enrollment_inflayoutEdtFname)
    TextInputLayout inputLayoutEdtFname;
    @BindView(R.id.enrollment_inflayoutEdtMname)
    TextInputLayout inputLayoutEdtMname;
    @BindView(R.id.enrollment_inflayoutEdtLname)
    TextInputLayout inputLayoutEdtLname;
    @BindView(R.id.enrollment_inflayoutEdtAddress1)
    TextInputLayout inputLayoutEdtAddress1;
    @BindView(R.id.enrollment_inflayoutEdtAddress2)
    TextInputLayout inputLayoutEdtAddress2;
    @BindView(R.id.enrollment_inflayoutEdtLandmark)
    TextInputLayout inputLayoutEdtLandmark;
    @BindView(R.id.enrollment_inflayoutEdtCity)
    TextInputLayout inputLayoutEdtCity;
    @BindView(R.id.enrollment_inflayoutEdtvillage)
    TextInputLayout inputLayoutEdtVillage;
    @BindView(R.id.enrollment_inflayoutEdtState)
    TextInputLayout inputLayoutEdtState;
    @BindView(R.id.enrollment_inflayoutEdtPincode)
    TextInputLayout inputLayoutEdtPincode;
    @BindView(R.id.enrollment_inflayoutEdtMobile1)
    TextInputLayout inputLayoutEdtMobile1;
    @BindView(R.id.enrollment_inflayoutEdtMobile2)
    TextInputLayout inputLayoutEdtMobile2;
    @BindView(R.id.linearlayout_retailer)
    LinearLayout retailerList;
    @BindView(R.id.infScrollView)
    ScrollView infScrollView;

    @BindView(R.id.addButton)
    Button btnAddKyc;

    
    @BindView(R.id.addButtonLang)
    Button btnAddlang;

    @BindView(R.id.addButtonRetailer)
    Button btnRetailer;

    @BindView(R.id.linearlayout_kyc)
    LinearLayout kycList;

    @BindView(R.id.linearlayout_lang)
    LinearLayout languageList;

    ArrayAdapter<SledgerData> mttrAdapter;
    Fragment fragment;
    @BindView(R.id.enroll_mechanic_pic)
    ImageView mechanicpic;
    @BindView(R.id.enroll_kyc1_pic)
    ImageView kyc1;
    @BindView(R.id.enroll_kyc2_pic)
    ImageView kyc2;
    @BindView(R.id.enroll_kyc3_pic)
    ImageView kyc3;


    @BindView(R.id.pbMech)
    ProgressBar pbMech;
    @BindView(R.id.pbkyc1)
    ProgressBar pbkyc1;
    @BindView(R.id.pbkyc2)
    ProgressBar pbkyc2;
    @BindView(R.id.pbkyc3)
    ProgressBar pbkyc3;

    /**
     * Name of the retailer most recently chosen in a retailer spinner. Together with sLID it is
     * appended to retailerData and retailersId, unless that sLID is already present.
     */
    String nAME;
    String langName;
    RetailerAdaptor retailerAdaptor;
    MediaSaver mMediaSaver;
    ContentResolver mContentResolver;

    /**
     * Copied from influencerData.sYNCDONE in preview mode. Any value other than "1", combined with
     * a non-empty post id, relabels the submit button as "Update".
     */
    String syncdone = "";
    String [] days;
    /**
     * kycData, kycValue and kycsId are parallel lists: index i holds a document's name, its
     * entered number and its id. Every add or remove touches all three at the same index so the
     * adapter rows stay aligned.
     */
    ArrayList<String> kycData = new ArrayList<>();
    ArrayList <String> kycValue = new ArrayList<>();
    ArrayList<Integer> kycsId=new ArrayList<>();
    InfluencerData influencerData;
    InfluencerPostData influencerPostData = new InfluencerPostData();
    private ArrayList<SledgerData> sledgerData;
    /**
     * Parallel lists of chosen language names and ids. The remove callback deletes from both at
     * the same position.
     */
    ArrayList <String> langData = new ArrayList<>();
    ArrayList<Integer> langsId = new ArrayList<>();

    /**
     * Parallel lists of chosen retailer names and SLEDGER ids. Duplicates are detected by id, so
     * two retailers with the same name but different ids can both appear.
     */
    ArrayList <String> retailerData = new ArrayList<>();
    ArrayList<Integer> retailersId = new ArrayList<>();
    String strMname, strLname, strAddress1, strAddress2, strLandmark, strCity, strVillage, strState, strPincode, strMobile1, strMobile2, strLocation, strDistrict,strVisitday;
    private DataBaseHelper dataBaseHelper;
    /**
     * Result of the last add or update call. A value above zero is treated as success and returns
     * to the influencer list; anything else shows a retry toast.
     */
    long rowId = 0;
    ArrayList<KycData> kycDocList;
    private ArrayList<SledgerData> districtsledgerData;

    private ArrayList<LanguageData> languageData;
    int sLID;
    String langId;
    /**
     * Scratch result shared by the four image tasks. It is safe to share only because each task
     * starts the next from its onPostExecute, so no two doInBackground calls write it at once.
     */
    String base64 = null;
    /**
     * Set true by the KYC1, KYC2 and KYC3 tasks when they finish. The save path in onClick
     * proceeds only when isPbKYC3Gone is true, and only the KYC3 task's onPostExecute sets it.
     */
    boolean isPbKYC1Gone = false, isPbKYC2Gone = false, isPbKYC3Gone = false;
    static final int PICTURE_RESULT = 1;
    static final int PICTURE_RESULT1 = 2;
    static final int PICTURE_RESULT2 = 3;
    static final int PICTURE_RESULT3 = 4;
    /**
     * Base64 JPEG strings for the mechanic photo and three KYC photos. Submit copies them into
     * influencerPostData.data. An empty string means no image was loaded for that slot.
     */
    private String base64Mech = "", base64Kyc1 = "", base64Kyc2 = "", base64Kyc3 = "";
    AttachmentType attachmentType;
    /**
     * Shared debounce timestamp in elapsedRealtime milliseconds. A tap at 5000 ms sets it, a tap
     * on any guarded control at 5600 ms is ignored, and one at 6100 ms is accepted. The field is
     * shared, so a click on one control also blocks other guarded controls for that second.
     */
    private long mLastClickTime = 0;
    int distictlocId;
    private boolean isPermission = false;
    InfluencerActivity influencerActivity = new InfluencerActivity();
    private boolean isGpsEnabled = false;
    private boolean isGPS = false;

    private FusedTracker fusedTracker;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;

    /**
     * Compresses the bitmap to JPEG at quality 100 and returns the bytes as Base64 text.
     * resizeBase64Image then decodes this string again to check its size.
     */
    private static String getStringImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    public MediaSaver getmMediaSaver() {
        return mMediaSaver;
    }

    /**
     * Descriptions and display strings for the selected market city and district. stringLocation
     * and stringDistrict come from the stored ids and are used only as spinner hints.
     */
    String locationdesc,districtdesc, stringLocation,stringDistrict;
    int locId;
    String add;
    /**
     * Extra that picks the save path. "add" means the photos come from content URIs and Submit
     * inserts a new row; any other value means the photos come from the database and Submit
     * updates the row with influencerPostData.data.id.
     */
    private String insertFlag;

    /**
     * Last fix read from FusedTracker. It is first read in onCreate and refreshed when Submit
     * passes the GPS check, and the new-record path stores it with updateTrackLocation.
     */
    long timestamp;
    double latitude;
    double longitude;
    float accuracy;

    /**
     * Builds the action bar and binds the views. In preview mode it fills and locks the form. In
     * every mode it then sets up the retailer, KYC and language spinners and the error-clearing
     * text watchers. Most of the setup depends on the "add" and "insertFlag" extras being present,
     * because both are compared with equals without a null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_preview);
        ButterKnife.bind(this);
        fusedTracker = new FusedTracker(this);
        sledgerData = new ArrayList<>();
        kycDocList = new ArrayList<>();
        languageData = new ArrayList<>();
        commonUtils = new CommonUtils();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");

        LayoutInflater mInflater = getLayoutInflater();
        View mCustomView = mInflater.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.actionbar_textview);
        mTitleTextView.setTypeface(typeface, Typeface.NORMAL);
        mTitleTextView.setText("Enroll Mechanic Preview");
        actionBar.setCustomView(mCustomView, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        dataBaseHelper = new DataBaseHelper(this);


        ImageButton homeButton = (ImageButton) mCustomView.findViewById(R.id.homeimg);
        homeButton.setVisibility(View.VISIBLE);
       
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/Roboto-Regular.ttf");
        spinner.setTypeface(tf, Typeface.NORMAL);
        districtSpinner.setTypeface(tf, Typeface.NORMAL);

        location.setTypeface(tf, Typeface.NORMAL);
        spinner.setTextSize(16);
        districtSpinner.setTextSize(16);

        location.setTextSize(16);

        pbMech.setVisibility(View.GONE);
        pbkyc1.setVisibility(View.GONE);
        pbkyc2.setVisibility(View.GONE);
        pbkyc3.setVisibility(View.GONE);

        
        // High-accuracy request with a 2000 ms interval and a 1000 ms fastest interval. In the
        // code shown here it is only configured, never passed to a client.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(2 * 1000);
        locationRequest.setFastestInterval(1 * 1000);


        initMediaSaver();

                        // If GPS or the network is off and the activity is not finishing, the
                        // tracker's settings alert is shown. The first coordinates are read
                        // straight away either way, so they reflect whatever FusedTracker holds at
                        // this moment.
                        isGpsEnabled = commonUtils.checkGpsAndNetworkStatus(this);
                        if (!isGpsEnabled && !isFinishing()) {
                            fusedTracker.showSettingsAlert();
                        }
                        latitude = fusedTracker.getLatitude();
                        longitude = fusedTracker.getLongitude();
                        accuracy = fusedTracker.getAccuracy();
                        timestamp = fusedTracker.getTime();

        // Debounced home action: closes this screen and starts MainActivity. finish runs before
        // startActivity, but the new activity still launches because finish only schedules the
        // close.
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                finish();
                Intent intent = new Intent(EnrollmentPreviewActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        ImageButton backButton = (ImageButton) mCustomView.findViewById(R.id.action_back);

        // Back calls finish and then onBackPressed. This handler does not use the shared debounce.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                onBackPressed();
            }
        });


        ((Toolbar) actionBar.getCustomView().getParent()).setContentInsetsAbsolute(0, 0);

        // Two string extras drive the rest of onCreate: "add" chooses between preview mode and
        // blank mode, and "insertFlag" chooses where photos come from and whether Submit inserts
        // or updates.
        final Bundle extras = getIntent().getExtras();


        add = extras.getString("add");

        insertFlag = extras.getString("insertFlag");

        // Preview mode. It reads the Serializable InfluencerData and InfluencerPostData extras,
        // locks every input and fills the form from them. When "add" equals "add", this block is
        // skipped and only the spinner setup after it runs.
        if (!add.equals("add")) {
            influencerData = (InfluencerData) extras.getSerializable("Influencer");
            influencerPostData = (InfluencerPostData) extras.getSerializable("influencerPost");

            syncdone = influencerData.sYNCDONE;
            
            // Only the button text changes here. The choice between update and insert in onClick
            // is made from insertFlag, not from this label.
            if (!syncdone.equals("1") && !TextUtils.isEmpty(influencerPostData.data.id))
            {
                submit.setText("Update");
            }
            // Each control gets both setClickable(false) and setEnabled(false), so it neither
            // reacts to taps nor looks editable. The submit button is the one control left active,
            // and is made visible below.
            btnAddKyc.setClickable(false);
            btnAddKyc.setEnabled(false);

            
            btnAddlang.setClickable(false);
            btnAddlang.setEnabled(false);

            
            btnRetailer.setClickable(false);
            btnRetailer.setEnabled(false);

            edtFname.setClickable(false);
            edtFname.setEnabled(false);

            edtMname.setClickable(false);
            edtMname.setEnabled(false);

            edtLname.setClickable(false);
            edtLname.setEnabled(false);

            edtAddress1.setClickable(false);
            edtAddress1.setEnabled(false);

            edtAddress2.setClickable(false);
            edtAddress2.setEnabled(false);

            edtLandmark.setClickable(false);
            edtLandmark.setEnabled(false);

            edtCity.setClickable(false);
            edtCity.setEnabled(false);

            edtVillage.setClickable(false);
            edtVillage.setEnabled(false);

            edtState.setClickable(false);
            edtState.setEnabled(false);

            edtPincode.setClickable(false);
            edtPincode.setEnabled(false);

            edtMobile1.setClickable(false);
            edtMobile1.setEnabled(false);

            edtMobile2.setClickable(false);
            edtMobile2.setEnabled(false);

            edtKycdone.setClickable(false);
            edtKycdone.setEnabled(false);

            location.setClickable(false);
            location.setEnabled(false);

            districtSpinner.setClickable(false);
            districtSpinner.setEnabled(false);



            spinner.setClickable(false);
            spinner.setEnabled(false);


            spnLanguage.setClickable(false);
            spnLanguage.setEnabled(false);


            spVisitday.setClickable(false);
            spVisitday.setEnabled(false);

            submit.setVisibility(View.VISIBLE);

            expandableListview.setClickable(false);
            expandableListview.setEnabled(false);

            
            expandableListLang.setClickable(false);
            expandableListLang.setEnabled(false);

            
            expandableListRetailer.setClickable(false);
            expandableListRetailer.setEnabled(false);

            
            mechanicpic.setClickable(false);
            mechanicpic.setEnabled(false);

            kyc1.setClickable(false);
            kyc1.setEnabled(false);

            kyc2.setClickable(false);
            kyc2.setEnabled(false);

            kyc3.setClickable(false);
            kyc3.setEnabled(false);


            // The text fields take their values straight from InfluencerData. Because the watchers
            // are added later in onCreate, setting the text here does not run them.
            edtFname.setText(influencerData.fNAME);
            edtMname.setText(influencerData.mNAME);
            edtLname.setText(influencerData.lNAME);
            edtAddress1.setText(influencerData.aDDRL1);
            edtAddress2.setText(influencerData.aDDRL2);
            edtCity.setText(influencerData.cITY);
            edtVillage.setText(influencerData.vILLAGE);
            edtState.setText(influencerData.sTATE);
            edtLandmark.setText(influencerData.lANDMARK);
            edtMobile1.setText(influencerData.mOBILENO1);
            edtMobile2.setText(influencerData.mOBILENO2);
            edtPincode.setText(influencerData.pINCODE);

            // With a non-"add" insertFlag, the photos are read as stored Base64 strings and
            // decoded in place. With "add", they are loaded from content URIs on a background
            // thread.
            if (!insertFlag.equals("add"))
            {
                ArrayList<String> b64List = dataBaseHelper.getBase64String(influencerData.id);
                pbkyc1.setVisibility(View.GONE);

                pbMech.setVisibility(View.GONE);
                pbkyc2.setVisibility(View.GONE);
                pbkyc3.setVisibility(View.GONE);

                // The four slots are read by index 0 to 3 once the list is non-empty, so any
                // non-empty result must hold at least four entries. An empty string in a slot
                // shows the camera placeholder instead of a picture.
                if (b64List.size()>0) {
                    if (!TextUtils.isEmpty(b64List.get(0))) {
                        base64Mech = b64List.get(0);
                        Bitmap bitmap = CommonUtils.StringToBitMap(b64List.get(0));
                        mechanicpic.setImageBitmap(bitmap);
                    } else {
                        mechanicpic.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                    }
                    if (!TextUtils.isEmpty(b64List.get(1))) {
                        base64Kyc1 = b64List.get(1);
                        Bitmap bitmap = CommonUtils.StringToBitMap(b64List.get(1));
                        kyc1.setImageBitmap(bitmap);

                    } else {
                        kyc1.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                    }
                    if (!TextUtils.isEmpty(b64List.get(2))) {
                        base64Kyc2 = b64List.get(2);
                        Bitmap bitmap = CommonUtils.StringToBitMap(b64List.get(2));
                        kyc2.setImageBitmap(bitmap);
                    } else {
                        kyc2.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                    }
                    if (!TextUtils.isEmpty(b64List.get(3))) {
                        base64Kyc3 = b64List.get(3);
                        Bitmap bitmap = CommonUtils.StringToBitMap(b64List.get(3));
                        kyc3.setImageBitmap(bitmap);
                    } else {
                        kyc3.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                    }
                }
            }
            else
            {
                // Images are converted one after another; each task starts the next one when it finishes.
                if(!TextUtils.isEmpty(influencerPostData.data.mechanic))
                {
                    // Only the first non-empty URI starts a task. For example, if mechanic and
                    // kyc1 are empty but kyc2 is set, the mechanic and kyc1 views get placeholders
                    // and the chain starts at the KYC2 task.
                    base64Mech = convertUriToBase64ForMech(mechanicpic, influencerPostData.data.mechanic, pbMech);
                }
                else
                {
                    mechanicpic.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                    if(!TextUtils.isEmpty(influencerPostData.data.kyc1))
                    {
                        base64Kyc1 = convertUriToBase64ForKyc1(kyc1, influencerPostData.data.kyc1, pbkyc1);
                    }
                    else
                    {
                        kyc1.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                        if(!TextUtils.isEmpty(influencerPostData.data.kyc2))
                        {
                            base64Kyc2 = convertUriToBase64ForKyc2(kyc2, influencerPostData.data.kyc2, pbkyc2);
                        }
                        else
                        {
                            kyc2.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                            if(!TextUtils.isEmpty(influencerPostData.data.kyc3))
                            {
                                base64Kyc3 = convertUriToBase64ForKyc3(kyc3, influencerPostData.data.kyc3, pbkyc3);
                            }
                            else
                            {
                                kyc3.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                            }
                        }
                    }
                }
            }


            ArrayList<String> kycIds = null;
            ArrayList<String> languageIds = null;
            ArrayList<String> retailerIds = null;
            ArrayList<String> kycValues = null;
            // Each id string is split on commas with any surrounding whitespace, so "3, 5 ,7"
            // gives ["3","5","7"]. An empty string leaves the list null, and the matching loop
            // below is skipped.
            if (!influencerData.kYCDONE.equals(""))
            {
                kycIds = new ArrayList<String>(Arrays.asList(influencerData.kYCDONE.split("\\s*,\\s*")));
            }
            if (!influencerData.lANGUAGE.equals(""))
            {
                languageIds = new ArrayList<String>(Arrays.asList(influencerData.lANGUAGE.split("\\s*,\\s*")));
            }

            if (!influencerData.rETAILER.equals(""))
            {
                retailerIds = new ArrayList<String>(Arrays.asList(influencerData.rETAILER.split("\\s*,\\s*")));
            }

            if (!influencerData.kYCVALUES.equals(""))
            {
                kycValues = new ArrayList<String>(Arrays.asList(influencerData.kYCVALUES.split("\\s*,\\s*")));
            }

            // Loaded here for the preview loop and loaded again further down when the KYC spinner
            // is built. It holds the selectable KYC document types.
            kycDocList = dataBaseHelper.getKycDocuments();

            ArrayList<Kyc> mKycList = new ArrayList<>();
            if (kycIds != null)
                for (int ii = 0; ii < kycIds.size(); ii++) {
                    int kycId = Integer.parseInt(kycIds.get(ii));
                    mKycList = dataBaseHelper.getKyc(kycId);
                    kycValue.add(kycValues.get(ii));
                    for (Kyc kyc : mKycList) {
                        kycData.add(kyc.kycDocs);
                        kycsId.add(Integer.valueOf(kyc.kycId));
                    }
                    kycAdaptor = new KycAdaptor(kycData,kycValue,"true","Sync");
                    kycAdaptor.notifyDataSetChanged();
                    expandableListview.setAdapter(kycAdaptor);
                    expandableListview.setExpanded(true);
                    kycAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                    kycAdaptor.setEditCustomButtonListner(EnrollmentPreviewActivity.this);
                }

            ArrayList<EditSledgerData> retailerRows = new ArrayList<>();
            if (retailerIds != null)
                for (int i = 0; i < retailerIds.size(); i++) {
                    int rtlId = Integer.parseInt(retailerIds.get(i));
                    retailerRows = dataBaseHelper.getSLEDGERL(rtlId);
                    for (EditSledgerData retailer : retailerRows) {
                        retailerData.add(retailer.retailerName);
                        retailersId.add(Integer.valueOf(retailer.retailerId));
                    }
                    retailerAdaptor = new RetailerAdaptor(retailerData, "true");
                    retailerAdaptor.notifyDataSetChanged();
                    expandableListRetailer.setAdapter(retailerAdaptor);
                    expandableListRetailer.setExpanded(true);
                    retailerAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                     }

            
          languageData = dataBaseHelper.getLanguageList();
            // Stored language ids are turned into names by position in the full language list, not
            // by searching for a matching id.
            if (languageIds!= null)
                for (int i = 0; i < languageIds.size(); i++) {
                    int languageId = Integer.parseInt(languageIds.get(i));
                    // The index is the id minus one, so id 3 reads the entry at index 2. This
                    // holds only while getLanguageList returns rows ordered by id starting at 1;
                    // otherwise a different language is shown or the index is out of range.
                    int languageIndex= languageId-1;
                    langData.add(languageData.get(languageIndex).language);
                   langsId.add(Integer.valueOf(languageData.get(languageIndex).langId));
                    lanuageAdaptor = new LanuageAdaptor(langData, "true");
                    lanuageAdaptor.notifyDataSetChanged();
                    expandableListLang.setAdapter(lanuageAdaptor);
                    expandableListLang.setExpanded(true);
                    lanuageAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                }

            // The visit-day spinner uses the string array from resources. The stored day is
            // matched against the array entries by equal text to find the position to select.
            days= getResources().getStringArray(R.array.array_days);
            ArrayAdapter<String> adapterDaysList =
                    new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, days);
            adapterDaysList.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spVisitday.setAdapter(adapterDaysList);

            if (influencerData.vISITDAY != null) {
                int spinnerPosition = adapterDaysList.getPosition(influencerData.vISITDAY);
                spVisitday.setSelection(spinnerPosition);
            }
////////////////////////////////////// FOR LOCATION///////////////

            ArrayList<LocationList> allLocations = dataBaseHelper.getLocationList();

            // Market city spinner over every location row. Its hint shows the stored location's
            // description instead of a preselected item.
            ArrayAdapter<LocationList> adapterLocationList =
                    new ArrayAdapter<LocationList>(this, android.R.layout.simple_list_item_1, allLocations);

            adapterLocationList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            location.init(adapterLocationList);
            // lOCATION and dISTRICT must be numeric strings, because Integer.parseInt throws on
            // anything else. The same parsed ids also seed locId and distictlocId.
            stringLocation = dataBaseHelper.getLocationString(Integer.parseInt(influencerData.lOCATION));
            Log.e("EnrollPreviewActivity", "onCreate district: "+Integer.parseInt(influencerPostData.data.district));

            stringDistrict = dataBaseHelper.getLocationString(Integer.parseInt(influencerData.dISTRICT));

            locId = Integer.parseInt(influencerData.lOCATION);
            distictlocId = Integer.parseInt(influencerData.dISTRICT);

            // The retailer spinner is first filled with the retailers of the stored location. The
            // code after this block rebuilds it again with the same locId.
            sledgerData = dataBaseHelper.getSLEDGERList(locId);
            ArrayAdapter<SledgerData> sledgerDataArrayAdapter = new ArrayAdapter<SledgerData>(this, android.R.layout.simple_list_item_1, sledgerData);
            sledgerDataArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.init(sledgerDataArrayAdapter);

            location.setTitle("Select Market City");
            location.setHint(stringLocation);
            location.setHintTextColor(getResources().getColor(R.color.black));

            // Changing the market city replaces the retailer choices with those of the new
            // location. Retailers already picked belong to the old location, so they are cleared
            // first.
            location.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View view, Serializable selectedItem, int position) {

                    // If any retailer was picked, both parallel lists are cleared and an empty
                    // adapter is attached before the spinner is rebound. This branch also installs
                    // a fresh retailer listener on the spinner, replacing the one set after this
                    // block.
                    if (retailerData.size() >= 1) {
                        retailerData.clear();
                        retailersId.clear();

                        retailerAdaptor = new RetailerAdaptor(retailerData, "true");
                        expandableListRetailer.setAdapter(retailerAdaptor);

                        retailerAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                        retailerAdaptor.notifyDataSetChanged();

                        LocationList locationList = (LocationList) selectedItem;
                        locationdesc = locationList.lOCDESC;
                        locId = Integer.parseInt(locationList.lOCID);
                        location.setHint(locationdesc);
                        spinner.setHintTextColor(getResources().getColor(R.color.black));
                        // The retailer spinner is rebuilt from getSLEDGERList for the new locId,
                        // so it offers only that location's retailers.
                        ArrayList<SledgerData> mList = dataBaseHelper.getSLEDGERList(locId);
                        spinner.setTitle("Select Retailer");
                        spinner.setHint("Select Retailer");
                        ArrayAdapter<SledgerData> retailerAdapter = new ArrayAdapter<SledgerData>(EnrollmentPreviewActivity.this, android.R.layout.simple_list_item_1,
                                mList);

                        retailerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.init(retailerAdapter);

                        // This listener repeats the duplicate-by-id logic of the main retailer
                        // listener. It differs only in that it is installed after a location
                        // change that had selections to clear.
                        spinner.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(View view, Serializable selectedItem, int position) {

                                SledgerData sledgerData = (SledgerData) selectedItem;
                                nAME = sledgerData.nAME;
                                sLID = sledgerData.sLID;

                                    if (retailerData.size() != 0 && !retailerData.isEmpty()) {
                                        try
                                        {

                                            // A selection is a duplicate when its sLID already
                                            // appears in retailersId. For example, with ids [12,
                                            // 40], picking sLID 40 shows the "already exist" toast
                                            // and leaves the lists unchanged.
                                            boolean isDuplicate = false;
                                            if (retailersId.size() != 0)
                                            {
                                                for (int i = 0; i < retailersId.size(); i++)
                                                {
                                                    if (sLID == retailersId.get(i)) {
                                                        isDuplicate = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!isDuplicate)
                                            {
                                                retailerData.add(nAME);
                                                retailersId.add(sLID);

                                                if (retailerAdaptor != null) {
                                                    retailerAdaptor.notifyDataSetChanged();
                                                }

                                                retailerAdaptor = new RetailerAdaptor(retailerData, "true");
                                                expandableListRetailer.setAdapter(retailerAdaptor);

                                                retailerAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                                                expandableListRetailer.setExpanded(true);

                                            }
                                            else
                                            {
                                                Toast.makeText(EnrollmentPreviewActivity.this, "already exist", Toast.LENGTH_SHORT).show();

                                            }



                                        } catch (NullPointerException ex) {
                                            ex.printStackTrace();
                                        }

                                    } else {


                                        // When the list is empty, the adapter is built around
                                        // retailerData first and the first name is appended
                                        // afterwards. This branch makes no notify call.
                                        retailerAdaptor = new RetailerAdaptor(retailerData, "true");
                                        expandableListRetailer.setAdapter(retailerAdaptor);
                                        expandableListRetailer.setExpanded(true);
                                        retailerAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                                        retailerAdaptor.setViewListner(EnrollmentPreviewActivity.this);

                                        if (nAME != null && !nAME.isEmpty()) {
                                            retailerData.add(nAME);
                                            retailersId.add(sLID);
                                        }
                                    }
                                }

                        });

                    } else {
                        // With no retailers picked, nothing needs clearing; only the hint and the
                        // retailer spinner's items change, and the earlier retailer listener stays
                        // in place.
                        LocationList locationList = (LocationList) selectedItem;
                        locationdesc = locationList.lOCDESC;
                        locId = Integer.parseInt(locationList.lOCID);
                        location.setHint(locationdesc);
                        ArrayList<SledgerData> mList = dataBaseHelper.getSLEDGERList(locId);
                        ArrayAdapter<SledgerData> retailerAdapter = new ArrayAdapter<SledgerData>(EnrollmentPreviewActivity.this, android.R.layout.simple_list_item_1,
                                mList);
                        retailerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.init(retailerAdapter);
                    }


                }

            });


     ///BINDING DISTRICT IN SPINNER----------------------------------------------------------------------------
            ArrayList<LocationList> districtLists = dataBaseHelper.getDistrictList();
            ArrayAdapter<LocationList> districtAdapter =
                    new ArrayAdapter<LocationList>(this, android.R.layout.simple_list_item_1, districtLists);

            districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            districtSpinner.init(districtAdapter);

            districtSpinner.setTitle("Select District");
            districtSpinner.setHint(stringDistrict);
            districtSpinner.setHintTextColor(getResources().getColor(R.color.black));
            // Picking a district only updates distictlocId, districtdesc and the hint. Nothing
            // else in the shown code reads them after selection.
            districtSpinner.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View view, Serializable selectedItem, int position) {
                    LocationList districtList = (LocationList) selectedItem;
                    districtdesc = districtList.lOCDESC;
                    distictlocId = Integer.parseInt(districtList.lOCID);
                   districtSpinner.setHint(districtdesc);

                }
            });

        }
        // Runs in both modes. In blank mode locId is still 0, its default, so the spinner is
        // filled with whatever getSLEDGERList returns for id 0.
        sledgerData = dataBaseHelper.getSLEDGERList(locId);
        ArrayAdapter<SledgerData> sledgerDataArrayAdapter = new ArrayAdapter<SledgerData>(this, android.R.layout.simple_list_item_1, sledgerData);
        sledgerDataArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.init(sledgerDataArrayAdapter);
        spinner.setTitle("Select Retailer");
        spinner.setHint("Select Retailer");
            spinner.setHintTextColor(getResources().getColor(R.color.black));

        // Main retailer listener. It appends the selected retailer unless its id is already
        // listed, and rebuilds the list adapter after each successful add.
        spinner.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable selectedItem, int position) {

                SledgerData sledgerData = (SledgerData) selectedItem;
                nAME = sledgerData.nAME;
                sLID = sledgerData.sLID;

                    // Both tests mean "the list is not empty". The else branch handles the first
                    // retailer, and this branch handles later ones with the duplicate check.
                    if (retailerData.size() != 0 && !retailerData.isEmpty()) {
                        try
                        {

                            boolean isDuplicate = false;
                            if (retailersId.size() != 0)
                            {
                                for (int i = 0; i < retailersId.size(); i++)
                                {
                                    if (sLID == retailersId.get(i)) {
                                        isDuplicate = true;
                                        break;
                                    }
                                }
                            }
                            if (!isDuplicate)
                            {
                                retailerData.add(nAME);
                                retailersId.add(sLID);

                                if (retailerAdaptor != null) {
                                    retailerAdaptor.notifyDataSetChanged();
                                }

                                // After notifying the old adapter, a new adapter over the same
                                // list is attached and takes over the remove callbacks. The view
                                // listener is set only in the first-item branch.
                                retailerAdaptor = new RetailerAdaptor(retailerData, "true");
                                expandableListRetailer.setAdapter(retailerAdaptor);

                                retailerAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                                expandableListRetailer.setExpanded(true);

                            }
                            else
                            {
                                Toast.makeText(EnrollmentPreviewActivity.this, "already exist", Toast.LENGTH_SHORT).show();

                            }


                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }

                    } else {


                        // First retailer: it creates and attaches the adapter, registers both
                        // callbacks, then adds the name and id. The name is skipped if it is null
                        // or empty.
                        retailerAdaptor = new RetailerAdaptor(retailerData, "true");
                        expandableListRetailer.setAdapter(retailerAdaptor);
                        expandableListRetailer.setExpanded(true);
                        retailerAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                        retailerAdaptor.setViewListner(EnrollmentPreviewActivity.this);

                        if (nAME != null && !nAME.isEmpty()) {
                            retailerData.add(nAME);
                            retailersId.add(sLID);
                        }
                    }

            }

        });

        // The KYC spinner is set up in both modes and lists every document type from the database.
        kycDocList = dataBaseHelper.getKycDocuments();
        ArrayAdapter<KycData> documentsListArrayAdapter = new ArrayAdapter<KycData>(this, android.R.layout.simple_spinner_item, kycDocList);
        documentsListArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        edtKycdone.init(documentsListArrayAdapter);
        edtKycdone.setTitle("Select Kyc");

        edtKycdone.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener()
        {


            // Fields of the anonymous listener that persist between selections. value is reset to
            // "0" on each pick and becomes "1" when the chosen type is already listed.
            String value = "0";
            String kycId;

            public void onItemSelected(View adapterView, Serializable selectedItem, int selectedIndex) {
                // The position is looked up again with indexOf in kycDocList rather than taken
                // from the callback index. If the item is not found (-1), only the spinner title
                // is reset.
                final int position = kycDocList.indexOf(selectedItem);

                if (position >= 0) {

                    kycId = kycDocList.get(position).kycid;
                    value = "0";
                    // Ids are compared as strings, ignoring case, against the stored Integer ids.
                    // For example, kycId "4" matches Integer 4, and a match stops the loop with
                    // value "1".
                    if (kycsId.size() != 0) {
                        for (int i = 0; i < kycsId.size(); i++) {
                            if (kycId.equalsIgnoreCase(kycsId.get(i).toString())) {
                                value = "1";
                                break;
                            } else {
                                value = "0";
                            }
                        }
                    }
                    Log.e(TAG, "onItemSelected: value: " + value);

                    if (value.equals("0")) {
                        LayoutInflater li = LayoutInflater.from(adapterView.getContext());
                        View promptsView = li.inflate(R.layout.custom_dialog, null);

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapterView.getContext());
                        alertDialogBuilder.setTitle(kycDocList.get(position).DocumentName);
                        alertDialogBuilder.setView(promptsView);

                        final EditText userInput = (EditText) promptsView
                                .findViewById(R.id.et_input);

                        alertDialogBuilder
                                .setCancelable(false)
                                .setPositiveButton("OK", null);

                        final AlertDialog alertDialog = alertDialogBuilder.create();

                        // The OK click is replaced inside onShow. A positive button wired through
                        // the builder would close the dialog on every click, whereas this handler
                        // closes it only when a number was entered and otherwise keeps it open
                        // with a toast.
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener()
                        {
                            @Override
                            public void onShow(final DialogInterface dialog)
                            {
                                Button OkButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                OkButton.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                                        {
                                            return;
                                        }
                                        mLastClickTime = SystemClock.elapsedRealtime();
                                        if (!userInput.getText().toString().equals("") && !userInput.getText().toString().isEmpty())
                                        {
                                            if (!isFinishing())
                                                dialog.dismiss();
                                            // The number is written to the database by document
                                            // name and then read back with getValuesFromTable. The
                                            // value kept in kycValue is therefore what the
                                            // database holds, not the raw input.
                                            dataBaseHelper.updateKycDocumentWithValueUsingName(kycDocList.get(position).DocumentName, userInput.getText().toString());
                                            kycData.add(kycDocList.get(position).DocumentName);
                                            kycValue.add(dataBaseHelper
                                                    .getValuesFromTable(kycDocList
                                                    .get(position).DocumentName));
                                            kycsId.add(Integer.valueOf(kycId));

                                            // After the add, a size of 1 means this was the first
                                            // document, so a new adapter is built. Otherwise an
                                            // existing adapter is notified, or created if none
                                            // exists yet.
                                            if (kycData.size() != 1 && !kycData.isEmpty())
                                                try {
                                                    if (kycAdaptor != null) {
                                                        kycAdaptor.notifyDataSetChanged();
                                                    } else {
                                                        kycAdaptor = new KycAdaptor(kycData, kycValue, "true", "");
                                                        expandableListview.setAdapter(kycAdaptor);
                                                        expandableListview.setExpanded(true);
                                                        kycAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                                                        kycAdaptor.setViewListner(EnrollmentPreviewActivity.this);
                                                    }
                                                } catch (NullPointerException ex) {
                                                    ex.printStackTrace();
                                                }
                                            else {
                                                kycAdaptor = new KycAdaptor(kycData, kycValue, "true", "");
                                                expandableListview.setAdapter(kycAdaptor);
                                                expandableListview.setExpanded(true);
                                                kycAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                                                kycAdaptor.setViewListner(EnrollmentPreviewActivity.this);
                                            }
                                        }
                                        else {
                                            Toast.makeText(EnrollmentPreviewActivity.this, "Please enter document number", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });
                        if (!isFinishing())
                            alertDialog.show();
                    } else {
                        Toast.makeText(EnrollmentPreviewActivity.this, "already exist", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    edtKycdone.setTitle("Select KYC");
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.e(TAG, "onNothingSelected: ");
            }

        });

        ////BINDING LANGUAGES IN SPINNER
        
      languageData = dataBaseHelper.getLanguageList();
        // The language spinner lists every language row. Its listener adds the selection to
        // langData and langsId unless that id is already present.
        ArrayAdapter<LanguageData> languageArrayAdapter = new ArrayAdapter<LanguageData>(this, android.R.layout.simple_list_item_1, languageData);
        languageArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnLanguage.init(languageArrayAdapter);
        spnLanguage.setTitle("Select Language");
        spnLanguage.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {

        @Override
        public void onItemSelected(View view, Serializable selectedItem, int selectedIndex) {
            // The position comes from indexOf on languageData. If the selected item is not in the
            // list, the index is -1 and get throws.
            final int position = languageData.indexOf(selectedItem);
            langName = languageData.get(position).language;
            langId=languageData.get(position).langId;

                if (!langData.isEmpty()) {
                    try
                    {

                        // The flag is a string "0" or "1"; ids are compared as text, the same way
                        // as in the KYC check. For example, langId "2" against stored Integer 2
                        // marks a duplicate.
                        String isDuplicate = "0";
                        if (langsId.size() != 0)
                        {
                            for (int i = 0; i < langsId.size(); i++)
                            {
                                if (langId.equalsIgnoreCase(langsId.get(i).toString())) {
                                    isDuplicate = "1";
                                    break;
                                }
                            }
                        }
                        if (isDuplicate.equalsIgnoreCase("0"))
                        {
                            langsId.add(Integer.valueOf(langId));
                            langData.add(langName);
                           lanuageAdaptor.notifyDataSetChanged();
                        }
                        else
                        {
                            Toast.makeText(EnrollmentPreviewActivity.this, "already exist", Toast.LENGTH_SHORT).show();

                        }



                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }

                } else {


                    // First language: the adapter is created over langData before the id and name
                    // are added, and is then notified so the new row appears.
                    lanuageAdaptor = new LanuageAdaptor(langData, "true");

                    expandableListLang.setAdapter(lanuageAdaptor);
                   lanuageAdaptor.setCustomButtonListner(EnrollmentPreviewActivity.this);
                    expandableListLang.setExpanded(true);

                    langsId.add(Integer.valueOf(langId));
                    langData.add(langName);
                    lanuageAdaptor.notifyDataSetChanged();

                }

            }

    });

        // Each watcher only clears its field's error once text is present; it never sets an error.
        // The setError calls that show errors are not in this class.
        inputLayoutEdtFname.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0)
                {
                    inputLayoutEdtFname.setError(null);
                    inputLayoutEdtFname.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputLayoutEdtMname.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0)
                {
                    inputLayoutEdtMname.setError(null);
                    inputLayoutEdtMname.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        inputLayoutEdtLname.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0)
                {
                    inputLayoutEdtLname.setError(null);
                    inputLayoutEdtLname.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputLayoutEdtAddress1.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0)
                {
                    inputLayoutEdtAddress1.setError(null);
                    inputLayoutEdtAddress1.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputLayoutEdtAddress2.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0)
                {
                    inputLayoutEdtAddress2.setError(null);
                    inputLayoutEdtAddress2.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputLayoutEdtLandmark.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0)
                {
                    inputLayoutEdtLandmark.setError(null);
                    inputLayoutEdtLandmark.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputLayoutEdtCity.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0)
                {
                    inputLayoutEdtCity.setError(null);
                    inputLayoutEdtCity.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputLayoutEdtVillage.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0)
                {
                    inputLayoutEdtVillage.setError(null);
                    inputLayoutEdtVillage.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputLayoutEdtState.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0)
                {
                    inputLayoutEdtState.setError(null);
                    inputLayoutEdtState.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputLayoutEdtPincode.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Pincode errors clear only at exactly 6 characters. Typing 5 digits leaves the
                // error shown, and the sixth clears it.
                if(charSequence.length() > 0 && charSequence.length() == 6)
                {
                    inputLayoutEdtPincode.setError(null);
                    inputLayoutEdtPincode.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputLayoutEdtMobile1.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mobile number errors clear only at exactly 10 characters; the same rule applies
                // to the second mobile field below.
                if(charSequence.length() > 0 && charSequence.length() == 10)
                {
                    inputLayoutEdtMobile1.setError(null);
                    inputLayoutEdtMobile1.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputLayoutEdtMobile2.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0 && charSequence.length() == 10)
                {
                    inputLayoutEdtMobile2.setError(null);
                    inputLayoutEdtMobile2.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * The ContentResolver stored here is the one the image tasks use to read bitmaps from content
     * URIs. That is why initMediaSaver runs before the conversions start in onCreate.
     */
    private void initMediaSaver() {
        mContentResolver = getContentResolver();
        mMediaSaver = new MediaSaver(mContentResolver);
    }
    /**
     * Connects the Google API client only when one has been set. In the code shown,
     * googleApiClient is never assigned, so the check skips the connect.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * Maps the current attachmentType to its ImageView. It returns null when the type is unset or
     * is none of MECHANIC, KYC1, KYC2 or KYC3.
     */
    public ImageView getImageView_result() {

        if (attachmentType == AttachmentType.MECHANIC) {
            return mechanicpic;
        } else if (attachmentType == AttachmentType.KYC1) {
            return kyc1;
        } else if (attachmentType == AttachmentType.KYC2) {
            return kyc2;
        } else if (attachmentType == AttachmentType.KYC3) {
            return kyc3;
        } else {
            return null;
        }
    }


    /////////Click listener of Kyc Adapter/////////////////////////////
    @Override
    public void onButtonClickListner(int position) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // The name, value and id are removed at the same position, which keeps the three parallel
        // lists aligned with the adapter rows before the notify.
        kycData.remove(position);
        kycValue.remove(position);  ///// for removing value from list
        kycsId.remove(position);

        kycAdaptor.notifyDataSetChanged();

    }

    /**
     * Opens a dialog prefilled with the stored number of the KYC document at this position. On OK,
     * a non-empty entry is written back to the database and the row's value is replaced.
     */
    @Override
    public void onEditButtonClickListner(int position)
    {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        dataBaseHelper = new DataBaseHelper(this);
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.custom_dialog, null);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // position is used as an index into kycData, the chosen document names, for both the
        // title and the stored value.
        alertDialogBuilder.setTitle(kycData.get(position));
        alertDialogBuilder.setView(promptsView);
        final EditText userInput = (EditText) promptsView
                .findViewById(R.id.et_input);
        // The dialog is prefilled from the database by document name, not from kycValue.
        userInput.setText(dataBaseHelper.getValuesFromTable(kycData.get(position)));
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // This OK uses the builder's listener, so the dialog closes after the click
                    // even when the input is empty and the toast is shown.
                    public void onClick(DialogInterface dialog, int id) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        if (!userInput.getText().toString().equals("") && !userInput.getText().toString().isEmpty()) {
                            // The new number is stored by document name, then re-read and written
                            // into kycValue at the same position, so the displayed value matches
                            // the database.
                            dataBaseHelper.updateKycDocumentWithValueUsingName(kycData.get(position), userInput.getText().toString());
                            kycValue.set(position, dataBaseHelper.getValuesFromTable(kycData.get(position)));
                            kycAdaptor.notifyDataSetChanged();
                        } else {
                            Toast.makeText(EnrollmentPreviewActivity.this, "Please enter document number", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        final AlertDialog alertDialog = alertDialogBuilder.create();
        if (!isFinishing())
            alertDialog.show();
    }

    /**
     * The view callbacks only redraw their list; they change no data.
     */
    @Override
    public void onViewListner(int position) {
        kycAdaptor.notifyDataSetChanged();
    }

   
    @Override
    public void onButtonClickListner1(int position) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
       
        // Removes the language name and id at one position from both lists, then refreshes the
        // adapter.
        langData.remove(position);
        langsId.remove(position);

        lanuageAdaptor.notifyDataSetChanged();

    }

    
    @Override
    public void onViewListner1(int position) {
        lanuageAdaptor.notifyDataSetChanged();
    }


    @Override
    public void onButtonClickListner2(int position) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Removes the retailer name and id at one position from both lists. The list adapter must
        // already exist, since notify is called on it without a null check.
        retailerData.remove(position);
        retailersId.remove(position);

        retailerAdaptor.notifyDataSetChanged();

    }

    @Override
    public void onViewListner2(int position) {
        retailerAdaptor.notifyDataSetChanged();
    }

    /**
     * Decodes the Base64 image and returns it unchanged when both sides are at most 700 px.
     * Otherwise it scales the bitmap to exactly 700 by 700 without keeping the aspect ratio,
     * re-encodes it as JPEG quality 100 and returns the new Base64 string.
     */
    public String resizeBase64Image(String base64image) {
        byte[] encodeByte = Base64.decode(base64image.getBytes(), Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        Bitmap image = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, options);

        // For example, a 640 by 480 image passes through untouched, while a 1400 by 700 image is
        // squeezed to 700 by 700.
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

    /**
     * No web call is made from this screen: this returns null and the two response hooks are
     * empty, so Submit writes only to the local database.
     */
    @Override
    public Call callWebService(Object... params) {
        return null;
    }


    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {
    }

    /**
     * Handles the edit and submit buttons behind the shared one-second debounce. Edit goes back;
     * submit checks permission and GPS, then confirms and saves.
     */
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.enrollEdit:
                finish();
                onBackPressed();

                break;


            case R.id.submit:



                // A missing permission triggers a request, but the flow continues to the GPS check
                // in the same call without waiting for the answer.
                isPermission = commonUtils.checkPermission(this);
                GpsUtils gpsUtils = new GpsUtils(this);
                // isGPS is set by the callback, and the test below reads isGPS as it stands once
                // turnGPSOn returns. Until the callback has run, the value from the previous
                // Submit is used.
                gpsUtils.turnGPSOn(new GpsUtils.onGpsListener() {
                    @Override
                    public void gpsStatus(boolean isGPSEnable) {
                        isGPS = isGPSEnable;
                    }
                });
                if (!isPermission) {
                    commonUtils.requestPermission(this);

                }
                // Everything from here to the break sits inside the else, so no save or update
                // happens while isGPS is false; the coordinates are refreshed first.
                if (!isGPS) {
                    Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_SHORT).show();
                } else {
                    latitude = fusedTracker.getLatitude();
                    longitude = fusedTracker.getLongitude();
                    accuracy = fusedTracker.getAccuracy();
                    timestamp = fusedTracker.getTime();


                // Update path for records whose photos came from the database. It does not wait
                // for any image task, because none was started on this path.
                if (!insertFlag.equals("add"))
                {
                    influencerPostData.data.mechanic = base64Mech;
                    influencerPostData.data.kyc1 = base64Kyc1;
                    influencerPostData.data.kyc2 = base64Kyc2;
                    influencerPostData.data.kyc3 = base64Kyc3;
                    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this);

                    confirmBuilder.setMessage("Are you sure you want to update?")
                            .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            dialog.dismiss();
                            // Updates the row with influencerPostData.data.id. On success, the
                            // influencer list is opened with CLEAR_TOP and this screen closes.
                            rowId = dataBaseHelper.updateEnrolledInfluencer(influencerPostData, influencerPostData.data.id);
                            if (rowId > 0) {
                                Intent intent = new Intent(EnrollmentPreviewActivity.this, InfluencerListActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                Toast.makeText(EnrollmentPreviewActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog confirmDialog = confirmBuilder.create();
                    confirmDialog.setTitle("Enroll");
                    if (!isFinishing())
                        confirmDialog.show();
                } else {
                    // Insert path. Saving is offered only after the KYC3 task has finished; until
                    // then, Submit only shows "Please Wait".
                    if (isPbKYC3Gone) {
                        influencerPostData.data.mechanic = base64Mech;
                        influencerPostData.data.kyc1 = base64Kyc1;
                        influencerPostData.data.kyc2 = base64Kyc2;
                        influencerPostData.data.kyc3 = base64Kyc3;
                        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this);
                        confirmBuilder.setMessage("Are you sure you want to Save?")
                                .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();
                                dialog.dismiss();
                                // The new row is inserted first. The location record written next
                                // uses the coordinates captured when Submit passed the GPS check.
                                rowId = dataBaseHelper.addEnrolledInfluencer(influencerPostData);
                                dataBaseHelper.updateTrackLocation(0, "", latitude,
                                        longitude, accuracy,
                                        timestamp, commonUtils.getCurrentDateTime(), "7");

                                if (rowId > 0) {
                                    Intent intent = new Intent(EnrollmentPreviewActivity.this, InfluencerListActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                                else {
                                    Toast.makeText(EnrollmentPreviewActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog confirmDialog = confirmBuilder.create();
                        confirmDialog.setTitle("Enroll");
                        if (!isFinishing())
                            confirmDialog.show();
                    }
                    else
                    {
                        Toast.makeText(this, "Please Wait", Toast.LENGTH_SHORT).show();
                    }
                }
            }

                break;

            default:
                break;
        }
    }

    /**
     * On each resume, a toast-free check first requires automatic network time, then compares the
     * stored token expiry with the current time and logs out if the token has expired.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            // With automatic time off, only the date settings alert is shown and the expiry check
            // is skipped. If the setting cannot be read, the exception is printed and nothing else
            // happens.
            if((Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME)==0))
            {
                if(!isFinishing())
                    CommonUtils.showDateSettingsAlert(this);

            }
            else{
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                String currentTime = dateFormat.format(new Date());
                Log.e(TAG, "onResume: current date: "+currentTime );

                String time = CommonUtils.getTokenExpireTime(this);
                // The expiry time uses a "T" between date and time, and replacing it with a space
                // makes it parse with the "yyyy-MM-dd HH:mm:ss" pattern used for the current time.
                time=time.replace("T"," ");
                Log.e(TAG, "onResume: time: "+time );

                try {
                    Date token = dateFormat.parse(time);
                    Date currentDate = dateFormat.parse(currentTime);

                    // A negative compareTo means the expiry is earlier than now. The local
                    // database is then reset and closed, the session is logged out, and this
                    // screen finishes.
                    if(token.compareTo(currentDate)<0)
                    {
                        System.out.println("current date is Greater than my selected date");
                        final DataBaseHelper dataBaseHelper=new DataBaseHelper(this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager ss=new SessionManager(this);
                        ss.logoutUser();
                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    }else{
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired" );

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
     * Starts a background task that loads the mechanic photo from its content URI, shrinks it and
     * shows it. When it finishes, it starts the first KYC task whose URI is non-empty.
     */
    private String convertUriToBase64ForMech(final ImageView imageView, final String uri
            , final ProgressBar progressbar) {
        new AsyncTask<Void, Void, Boolean>() {

            protected void onPreExecute() {
                super.onPreExecute();
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                // The shared scratch field is cleared before each load, so a failed read leaves it
                // null rather than holding the previous image.
                base64 = null;
                Uri imageUri = Uri.parse(uri);
                try {
                    Bitmap bm = MediaStore.Images.Media.getBitmap(mContentResolver, imageUri);
                    // The bitmap is Base64-encoded and then passed through resizeBase64Image, so
                    // the stored string is at most 700 by 700 pixels.
                    base64 = resizeBase64Image(getStringImage(bm));
                    return !TextUtils.isEmpty(base64);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean isImage) {
                super.onPostExecute(isImage);
                progressbar.setVisibility(View.GONE);
                // On success the decoded image is shown and base64Mech is set. On an IOException
                // the placeholder is shown and base64Mech keeps its earlier value.
                if (isImage) {
                    Bitmap bitmap = CommonUtils.StringToBitMap(base64);
                    imageView.setImageBitmap(bitmap);
                    base64Mech = base64;
                }
                else
                {
                    imageView.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                }

                    // Continues the chain at the first non-empty KYC URI. Each empty slot along
                    // the way gets the camera placeholder.
                    if(!TextUtils.isEmpty(influencerPostData.data.kyc1))
                    {
                        base64Kyc1 = convertUriToBase64ForKyc1(kyc1, influencerPostData.data.kyc1, pbkyc1);
                    }
                    else
                    {
                        kyc1.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                        if(!TextUtils.isEmpty(influencerPostData.data.kyc2))
                        {
                            base64Kyc2 = convertUriToBase64ForKyc2(kyc2, influencerPostData.data.kyc2, pbkyc2);
                        }
                        else
                        {
                            kyc2.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                            if(!TextUtils.isEmpty(influencerPostData.data.kyc3))
                            {
                                base64Kyc3 = convertUriToBase64ForKyc3(kyc3, influencerPostData.data.kyc3, pbkyc3);
                            }
                            else
                            {
                                kyc3.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                            }
                        }
                    }

            }
        }.execute();

        // Returns base64Mech as it is when the task is queued, not the task's result; the task
        // writes its own result into base64Mech in onPostExecute. The caller's assignment happens
        // before that.
        return base64Mech;
    }

    /**
     * Same steps as the mechanic task for the first KYC photo. Its onPostExecute also marks
     * isPbKYC1Gone and continues the chain with KYC2, or KYC3 if KYC2 is empty.
     */
    private String convertUriToBase64ForKyc1(final ImageView imageView, final String uri
            , final ProgressBar progressbar) {
        new AsyncTask<Void, Void, Boolean>() {

            protected void onPreExecute() {
                super.onPreExecute();
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                base64 = null;
                Uri imageUri = Uri.parse(uri);
                try {
                    Bitmap bm = MediaStore.Images.Media.getBitmap(mContentResolver, imageUri);
                    base64 = resizeBase64Image(getStringImage(bm));
                    return !TextUtils.isEmpty(base64);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean isImage) {
                super.onPostExecute(isImage);
                progressbar.setVisibility(View.GONE);
                // The flag is set before the image is checked, so it turns true even when loading
                // failed.
                isPbKYC1Gone = true;
                if (isImage) {
                    Bitmap bitmap = CommonUtils.StringToBitMap(base64);
                    imageView.setImageBitmap(bitmap);
                    base64Kyc1 = base64;
                }
                else
                {
                    imageView.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                }

                    if(!TextUtils.isEmpty(influencerPostData.data.kyc2))
                    {
                        base64Kyc2 = convertUriToBase64ForKyc2(kyc2, influencerPostData.data.kyc2, pbkyc2);
                    }
                    else
                    {
                        kyc2.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                        if(!TextUtils.isEmpty(influencerPostData.data.kyc3))
                        {
                            base64Kyc3 = convertUriToBase64ForKyc3(kyc3, influencerPostData.data.kyc3, pbkyc3);
                        }
                        else
                        {
                            kyc3.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                        }
                    }
            }
        }.execute();

        return base64Kyc1;
    }

    /**
     * Converts the second KYC photo. When it finishes, it marks isPbKYC2Gone and starts the KYC3
     * task if that URI is non-empty.
     */
    private String convertUriToBase64ForKyc2(final ImageView imageView, final String uri
            , final ProgressBar progressbar) {
        new AsyncTask<Void, Void, Boolean>() {

            protected void onPreExecute() {
                super.onPreExecute();
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                base64 = null;
                Uri imageUri = Uri.parse(uri);
                try {
                    Bitmap bm = MediaStore.Images.Media.getBitmap(mContentResolver, imageUri);
                    base64 = resizeBase64Image(getStringImage(bm));
                    return !TextUtils.isEmpty(base64);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean isImage) {
                super.onPostExecute(isImage);
                progressbar.setVisibility(View.GONE);
                isPbKYC2Gone = true;
                if (isImage) {
                    Bitmap bitmap = CommonUtils.StringToBitMap(base64);
                    imageView.setImageBitmap(bitmap);
                    base64Kyc2 = base64;
                }
                else
                {
                    imageView.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                }

                    if(!TextUtils.isEmpty(influencerPostData.data.kyc3))
                    {
                        base64Kyc3 = convertUriToBase64ForKyc3(kyc3, influencerPostData.data.kyc3, pbkyc3);
                    }
                    else
                    {
                        kyc3.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                    }
            }
        }.execute();

        return base64Kyc2;
    }

    /**
     * Last link in the chain: converts the third KYC photo and starts nothing further.
     */
    private String convertUriToBase64ForKyc3(final ImageView imageView, final String uri
            , final ProgressBar progressbar) {
        new AsyncTask<Void, Void, Boolean>() {

            protected void onPreExecute() {
                super.onPreExecute();
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                base64 = null;
                Uri imageUri = Uri.parse(uri);
                try {
                    Bitmap bm = MediaStore.Images.Media.getBitmap(mContentResolver, imageUri);
                    base64 = resizeBase64Image(getStringImage(bm));
                    return !TextUtils.isEmpty(base64);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean isImage) {
                super.onPostExecute(isImage);
                progressbar.setVisibility(View.GONE);
                // This flag opens the insert path in onClick. It is set whether or not the image
                // loaded.
                isPbKYC3Gone = true;
                if (isImage) {
                    Bitmap bitmap = CommonUtils.StringToBitMap(base64);
                    imageView.setImageBitmap(bitmap);
                    base64Kyc3 = base64;
                }
                else
                {
                    imageView.setBackground(getResources().getDrawable(R.drawable.menu_camera1));
                }
            }
        }.execute();

        return base64Kyc3;
    }

    /**
     * Stops the fused location updates before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        fusedTracker.stopLocationUpdate();
         super.onDestroy();
    }
}
