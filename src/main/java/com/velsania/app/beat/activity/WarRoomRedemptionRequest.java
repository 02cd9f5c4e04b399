/*
 * Lets a user pick a war-room reward, enter a quantity and remark, photograph two passbook pages
 * and submit a redemption request to the company's API. On creation it reads the retailer name,
 * address, SLID and WARTASKID from the launching intent, then starts two independent web calls:
 * one loads the closing balance and redeemable percentage into totalAMt, the other loads the
 * reward catalog into parallel name and id lists behind a spinner dialog. Picking an item sets
 * catlogId and point, and the quantity watcher keeps point times quantity within totalAMt. Each
 * photo goes through CameraActivity; onActivityResult shows it and setBitmapToImageFromUri stores
 * its base64 text in one of two static fields chosen by attachmentType. Save checks the required
 * values, fills warRedemptionRequestPostModel, asks for confirmation and posts it as JSON,
 * finishing the screen on a positive result.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.view.LayoutInflater;
import android.view.View;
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

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.camera.MediaSaver;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.enums.AttachmentType;
import com.velsania.app.beat.models.AssignToModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.RedemptionRequest;
import com.velsania.app.beat.models.RedemptionRequestCatlog;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarRedemptionRequestPostModel;
import com.velsania.app.beat.models.WarRoomRedemptionRequestModel;
import com.velsania.app.beat.models.WarRoomRewardCatalogModel;
import com.velsania.app.beat.utility.CommonUtils;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * All screen state lives in fields: the intent values, the selected catalog item (catlogId,
 * point), the computed totals and the post model are written by listeners and web callbacks and
 * read later by the save handler, so each is only meaningful after its matching event has
 * happened.
 */
public class WarRoomRedemptionRequest extends AppCompatActivity {
    DataBaseHelper dataBaseHelper = new DataBaseHelper(WarRoomRedemptionRequest.this);
    Bitmap bitmap,bitmap1;
    String address, address1;
    String strRewardItem, strQTY, strTotalPoint, strDeliveryAddress, strRemark;
    String rId;
    String sLID;
    String mobileNo;
    String point;
    String warTaskID;
    String closingBalance;
    String totalValue;
    String influencerId;
    String catlogId;
    String strGiftName, strRedemptionPoint,strPinno,strMobileNo;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    ArrayList<RedemptionRequest> redemptionRequest;
    ArrayList<RedemptionRequestCatlog> redemptionRequestCatlogs = new ArrayList<>();
    @BindView(R.id.textView_retailer_name)
    TextView textView_retailer_name;
    @BindView(R.id.textView_retailer_address)
    TextView textView_retailer_address;
    @BindView(R.id.txtRewardAvalBal)
    TextInputEditText txtRewardAvalBal;
    @BindView(R.id.txtRewardTotalBal)
    EditText txtRewardTotalBal;
    @BindView(R.id.edt_closingBalance)
    EditText edt_closingBalance;
    @BindView(R.id.inputLayoutTotalbal)
    TextInputLayout inputLayoutTotalbal;

    @BindView(R.id.txtRewarditem)
    EditText txtRewarditem;

    public WarRoomRedemptionRequestModel roomRedemptionRequestModels;


    @BindView(R.id.inputLayoutRewarditem)
    TextInputLayout inputLayoutRewarditem;
    @BindView(R.id.inputLayoutQty)
    TextInputLayout inputLayoutQty;
    @BindView(R.id.inputLayoutAvailableBal)
    TextInputLayout inputLayoutAvailableBal;
    @BindView(R.id.txtQty)
    EditText txtQty;
    @BindView(R.id.txtRedemptionPoint)
    EditText txtRedemptionPoint;
    @BindView(R.id.txtRedemptionRemark)
    EditText txtRedemptionRemark;
    @BindView(R.id.inputLayoutRemark)
    TextInputLayout inputLayoutRemark;
    @BindView(R.id.inputLayoutRewardpoint)
    TextInputLayout inputLayoutRewardpoint;


    @BindView(R.id.btnRedemptionSave)
    Button btnRedemptionSave;
    @BindView(R.id.btnRedemptioncancel)
    Button btnRedemptioncancel;



    WarRedemptionRequestPostModel warRedemptionRequestPostModel = new WarRedemptionRequestPostModel();
    String flag = "0";

    boolean recordflag = false;
    int i=0;
    String strflag = "";
    boolean mobileFlage = false;

    private WarRoomRewardCatalogModel warRoomRewardCatalogModel = new WarRoomRewardCatalogModel();
    CommonUtils commonUtils=new CommonUtils();

    Fragment fragment;
    /**
     * Shared by every debounced handler here (reward picker, both photos, save and cancel), so a
     * tap on any of them blocks taps on all of them for one second.
     */
    private long mLastClickTime = 0;
    private static final String TAG = "RedemptionRequestActivi";
    /**
     * Base64 text of the two photos; the save check treats an empty string as no photo. They are
     * static, so they outlive one instance of this screen, which is why onCreate clears them.
     */
    static String uploadImage  = "";
    static String uploadPasbookImage2  = "";
    @BindView(R.id.imgphoto)
    ImageView imgphoto;
    TextView takePhoto;

    @BindView(R.id.photo)
    LinearLayout photo;

    @BindView(R.id.photo2)
    LinearLayout photoPassbook2;
    @BindView(R.id.imgphoto2)
    ImageView imgphotoPassbook2;
    TextView takePhotoPassbook2;


    /**
     * total is quantity times the selected item's points; totalAMt is the redeemable limit set by
     * getRedemptionPoints and stays 0 until that response arrives.
     */
    int total,totalAMt;

    SpinnerDialog spinnerDialog;
    /**
     * Filled together by getWarRewardCatalog, so index i in both lists and in the catalog model's
     * list refers to the same reward.
     */
    ArrayList<String> rewardItemNames = new ArrayList<>();
    ArrayList<String> rewardItemIds = new ArrayList<>();

    /**
     * PICTURE_RESULT is the request code for every camera launch and for the front-page permission
     * requests; PICTURE_RESULT1 is used only for the second photo's permission requests.
     */
    static final int PICTURE_RESULT = 1;
    static final int PICTURE_RESULT1 = 2;

    ContentResolver mContentResolver;
    MediaSaver mMediaSaver;

    /**
     * Null until onCreate has called initMediaSaver.
     */
    public MediaSaver getmMediaSaver() {
        return mMediaSaver;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_war_room_redemption_request);

        ButterKnife.bind(this);
        // Clears photos kept in the static fields by an earlier instance, so a fresh screen cannot
        // pass the save check without new photos.
        uploadImage = "";
        uploadPasbookImage2 = "";

        // Must run before any image result arrives, because setBitmapToImageFromUri reads
        // mContentResolver.
        initMediaSaver();
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        supportActionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        LayoutInflater inflater = getLayoutInflater();
        View titleView = inflater.inflate(R.layout.actionbar_titletext_layout, null);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        TextView actionbartext = (TextView) titleView.findViewById(R.id.actionbar_textview);
        actionbartext.setTypeface(tf, Typeface.NORMAL);
        actionbartext.setText("War Redemption Request");

        supportActionBar.setCustomView(titleView, params);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);

        ImageButton action_back = (ImageButton) titleView.findViewById(R.id.action_back);
        action_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onBackPressed();
            }
        });


        // Without extras, sLID and warTaskID stay null; both fetches below parse sLID as an
        // integer, so the launching screen must pass SLID as a decimal string.
        if (getIntent().getExtras() != null) {
            textView_retailer_name.setText(getIntent().getExtras().getString("retailer_name"));

            textView_retailer_address.setText(getIntent().getExtras().getString("retailer_address"));
            sLID=getIntent().getExtras().getString("SLID");
            warTaskID=getIntent().getExtras().getString("WARTASKID");


        }
     // The two requests run independently and may answer in either order. Until the points
     // response sets totalAMt it is 0, so any nonzero quantity entered before then is refused as
     // over the limit.
     getRedemptionPoints();
     getWarRewardCatalog();

        ImageButton homeImgBtn = (ImageButton) titleView.findViewById(R.id.homeimg);
        homeImgBtn.setVisibility(View.VISIBLE);
        homeImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(WarRoomRedemptionRequest.this, MainActivity.class);

                startActivity(intent);
            }
        });
        // Replaces the back listener set above, since a view keeps a single click listener; this
        // one finishes the screen before calling onBackPressed.
        action_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                onBackPressed();
            }
        });
        // The custom title view sits inside the action bar's Toolbar; zeroing its insets lets the
        // title layout span the full width. The cast assumes that parent is a Toolbar.
        Toolbar parent =(Toolbar) supportActionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);

        // These fields only display fetched or computed values: the item's points, the redeemable
        // limit, the total and the closing balance.
        txtRedemptionPoint.setEnabled(false);
        txtRewardAvalBal.setEnabled(false);
        txtRewardTotalBal.setEnabled(false);
        edt_closingBalance.setEnabled(false);
        // The reward item is chosen from the catalog dialog rather than typed.
        txtRewarditem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // spinnerDialog is only created once the catalog lists are non-empty, so this
                // check also keeps a tap made before the catalog has loaded from reaching a null
                // dialog.
                if(rewardItemNames!=null &&rewardItemIds!=null && rewardItemNames.size()!=0 && rewardItemIds.size()!=0) {
                    spinnerDialog.showSpinerDialog();
                }
            }
        });
        // Each photo view runs the permission checks and then the camera for its own attachment.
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

        // Recomputes the total on every edit and refuses any quantity whose total exceeds
        // totalAMt.
        txtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence input, int i, int i1, int i2) {
                String text = input.toString();
                if (!text.equals("")) {
                    // Without a selected item there is no point value, so the quantity is refused.
                    // Setting the text to empty re-enters this watcher with empty text, which
                    // takes the else branch and clears the total again.
                    if (txtRewarditem.getText().toString().isEmpty() || txtRewarditem.getText().toString().equals("")){
                        commonUtils.alertDialog(WarRoomRedemptionRequest.this,"Please select reward item");
                        txtQty.setText("");
                        txtRewardTotalBal.setText("");
                    }else {
                        // If no item has been picked yet, point is null and nothing is computed;
                        // the total is recomputed when an item is picked.
                        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(point)) {
                            if (Integer.parseInt(text) != 0) {
                                // Example: point 150 and totalAMt 500. Quantity 3 gives 450, shown
                                // and allowed; quantity 4 gives 600, which exceeds 500, so the
                                // quantity and total are cleared and save is made unclickable.
                                total = Integer.parseInt(text) * Integer.parseInt(point);
                                txtRewardTotalBal.setText(String.valueOf(total));
                                if (total > totalAMt) {
                                    txtQty.setError("Reduce quantity");
                                    txtQty.setText("");
                                    txtRewardTotalBal.setText("");
                                    btnRedemptionSave.setClickable(false);
                                    btnRedemptioncancel.setClickable(true);
                                } else {
                                    // A later valid quantity makes save clickable again after an
                                    // earlier refusal.
                                    btnRedemptionSave.setClickable(true);
                                }
                            } else {
                                // Zero, including text such as 00, is refused in the same way as
                                // an over-limit quantity.
                                txtQty.setError("Enter valid quantity");
                                txtQty.setText("");
                                txtRewardTotalBal.setText("");
                                btnRedemptionSave.setClickable(false);
                                btnRedemptioncancel.setClickable(true);

                            }


                        }
                    }
                }else{
                    txtRewardTotalBal.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });




        // Clears any error on the layout once its field has text; an empty field leaves the layout
        // unchanged.
        inputLayoutRewarditem.getEditText().addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {

                    inputLayoutRewarditem.setError(null);
                    inputLayoutRewarditem.setErrorEnabled(false);

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        inputLayoutQty.getEditText().addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {

                    inputLayoutQty.setError(null);
                    inputLayoutQty.setErrorEnabled(false);

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        inputLayoutRemark.getEditText().addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {

                   inputLayoutRemark.setError(null);
                   inputLayoutRemark.setErrorEnabled(false);

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Handles the save and cancel buttons bound by ButterKnife, behind the same one-second
     * debounce as the other taps.
     */
    @OnClick({R.id.btnRedemptionSave,R.id.btnRedemptioncancel})
    public void onViewClicked(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {

            case R.id.btnRedemptionSave:
                // Values are read at tap time; strTotalPoint and strRedemptionPoint come from the
                // disabled fields filled by the quantity watcher and the item picker.
                strRewardItem = txtRewarditem.getText().toString();
                strQTY = txtQty.getText().toString();
                strRedemptionPoint = txtRedemptionPoint.getText().toString();
                strRemark = txtRedemptionRemark.getText().toString();
                // The delivery address is the retailer address label filled from the launching
                // intent, not a user-edited field.
                strDeliveryAddress=textView_retailer_address.getText().toString();
                strTotalPoint=txtRewardTotalBal.getText().toString();


                strGiftName=txtRewarditem.getText().toString();


                // All six values must be non-empty. The total is not checked separately: an
                // over-limit quantity has already been cleared by the watcher, so it fails here as
                // a missing quantity.
                if (!TextUtils.isEmpty(strRewardItem) && !TextUtils.isEmpty(strQTY)
                        &&!TextUtils.isEmpty(uploadImage)&& !TextUtils.isEmpty(uploadPasbookImage2)
                        &&!TextUtils.isEmpty(strDeliveryAddress) && !TextUtils.isEmpty(strRemark)) {
                    // The influencer and achievement ids are sent as 0; the catalog id is the one
                    // stored by the last item pick, and both base64 photos travel inside the
                    // model.
                    warRedemptionRequestPostModel.iNFLUENCERID= "0";
                    warRedemptionRequestPostModel.aCHIVEID = "0";
                    warRedemptionRequestPostModel.qUANTITY= strQTY;
                    warRedemptionRequestPostModel.tOTALPOINT= strTotalPoint;
                    warRedemptionRequestPostModel.rEDEMPPOINTS= strRedemptionPoint;
                    warRedemptionRequestPostModel.rEMARK = strRemark;
                    warRedemptionRequestPostModel.aCHIEVEDATE = CommonUtils.currentDateFormat();
                    warRedemptionRequestPostModel.cATALOGID=catlogId;
                    Log.e("test", "CatalogId " + catlogId);
                    warRedemptionRequestPostModel.dELIVERYADDRESS=strDeliveryAddress;
                    warRedemptionRequestPostModel.pASSBOOKPHOTO=uploadImage;
                    warRedemptionRequestPostModel.pASSBOOKPHOTO2=uploadPasbookImage2;
                    warRedemptionRequestPostModel.sLID=sLID;
                    warRedemptionRequestPostModel.wARTASKID=warTaskID;

                    // The request is only sent after the user confirms; the dialog is not
                    // cancelable, so back and outside taps do not close it and one of the two
                    // buttons must be pressed.
                    AlertDialog.Builder builder = new AlertDialog.Builder(WarRoomRedemptionRequest.this);
                    builder.setMessage("Do you want to save this request details?").setCancelable(
                            false).setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    if (!isFinishing()){
                                        dialog.dismiss();
                                    }
                                    // The model is serialized when the web call builds its
                                    // request, so it carries the values set above.
                                    postWarRedemptionRequest();


                                    Log.e(TAG,"onClick: recordflag===="+recordflag);



                                }
                            }).setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    if (!isFinishing()){
                                        dialog.dismiss();
                                    }

                                }
                            });
                    AlertDialog alert = builder.create();

                    alert.setTitle("Save Details");
                    if (!isFinishing()){
                        alert.show();
                    }

                } else {
                    // Reports only the first missing value, in the same order as the check above.
                    if (strRewardItem.isEmpty() || strRewardItem == null) {

                        commonUtils.alertDialog(this,"Please select reward item");


                    }else if (strQTY.isEmpty() || strQTY == null) {

                        commonUtils.alertDialog(this,"Please enter quantity");

                    }else if(TextUtils.isEmpty(uploadImage)){
                        commonUtils.alertDialog(this,"Please take  passbook front page photo ");
                    }else if(uploadPasbookImage2.isEmpty() || uploadPasbookImage2 ==null || uploadPasbookImage2.equals("")){
                        commonUtils.alertDialog(this,"Please take redeemed passbook photo ");
                    }else if (strDeliveryAddress.isEmpty() || strDeliveryAddress == null) {

                        commonUtils.alertDialog(this,"Please enter Delivery Address");

                    }else if (strRemark.isEmpty() || strRemark == null) {

                        commonUtils.alertDialog(this,"Please enter remark");

                    }
                }
                break;

            case R.id.btnRedemptioncancel:

                // Cancel closes the screen without sending anything.
                finish();
                break;
        }
    }



    /**
     * Builds the MediaSaver on this activity's ContentResolver; the resolver is also kept for
     * loading captured images.
     */
    private void initMediaSaver() {
        mContentResolver = getContentResolver();
        mMediaSaver = new MediaSaver(mContentResolver);

    }

    /**
     * Checks CAMERA, then WRITE_EXTERNAL_STORAGE. When either is missing it only requests that one
     * and returns; the camera opens on a later tap once both are granted.
     */
    public void imageCapture() {

        int permissionCheck = ContextCompat.checkSelfPermission(WarRoomRedemptionRequest.this, Manifest.permission.CAMERA);
if(permissionCheck!=PackageManager.PERMISSION_GRANTED) {

    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},PICTURE_RESULT);
}
        else
        {
            int permissionCheck1 = ContextCompat.checkSelfPermission(WarRoomRedemptionRequest.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(permissionCheck1!=PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},PICTURE_RESULT);

            }
            else {
                // Set before launching the camera, because setBitmapToImageFromUri reads it on
                // return to choose which static field receives the base64 text.
                attachmentType = AttachmentType.PASSBOOK_FRONT_PAGE;
                openCameraActivity(4,imgphoto.getWidth(),imgphoto.getHeight());
            }
        }

    }

    /**
     * Same steps as imageCapture for the redeemed passbook photo, with type 5 and the
     * PICTURE_RESULT1 permission request code.
     */
    public void imageCapturePhoto2() {

        int permissionCheck = ContextCompat.checkSelfPermission(WarRoomRedemptionRequest.this, Manifest.permission.CAMERA);
        if(permissionCheck!=PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},PICTURE_RESULT1);
        }
        else
        {
            int permissionCheck1 = ContextCompat.checkSelfPermission(WarRoomRedemptionRequest.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(permissionCheck1!=PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},PICTURE_RESULT1);

            }
            else {
                attachmentType = AttachmentType.REDEEMED_PASSBOOK;
                openCameraActivity(5,imgphotoPassbook2.getWidth(),imgphotoPassbook2.getHeight());

            }
        }

    }
    /**
     * Passes the type and the target view's current size to CameraActivity; the size is read when
     * the user taps the view, so it is already laid out.
     */
    private void openCameraActivity(int type,int width,int height) {
        Intent cameraActivityIntent = new Intent(WarRoomRedemptionRequest.this, CameraActivity.class);
        cameraActivityIntent.putExtra("type", type);
        cameraActivityIntent.putExtra("width", width);
        cameraActivityIntent.putExtra("height",height);
        // Both photos use request code PICTURE_RESULT. The type extra (4 or 5) is passed back by
        // the camera screen, and onActivityResult uses it to pick the image view.
        startActivityForResult(cameraActivityIntent,PICTURE_RESULT);
    }


    /**
     * Set by the capture methods and read when a result is shown: it decides which stored photo a
     * result replaces, while the returned type extra decides which view shows it.
     */
    AttachmentType attachmentType;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed camera results are ignored, leaving any earlier photo in place.
        if(requestCode == PICTURE_RESULT && resultCode == RESULT_OK)
        {
            String uriString = data.getStringExtra("uri");
            int processType = data.getIntExtra("type", 0);
            String base64 = data.getStringExtra("base64");

            // Both the uri and the base64 text are required; a type other than 4 or 5 is ignored.
            if(uriString!=null && base64!=null) {

                if (processType == 4) {
                    setBitmapToImageFromUri(Uri.parse(uriString),imgphoto , base64);
                }
                else if (processType == 5) {
                    setBitmapToImageFromUri(Uri.parse(uriString),imgphotoPassbook2 , base64);
                }


            }

        }
    }

    /**
     * Loads the image at uri, shows it stretched to the view's size, then stores base64 in the
     * field chosen by attachmentType.
     */
    public void setBitmapToImageFromUri(Uri uri, ImageView imageView,String base64) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap capturedBitmap = MediaStore.Images.Media.getBitmap(mContentResolver, uri);
                    // If loading or resizing throws, for example for a view of zero width, the
                    // catch below skips the assignment that follows, so a stored photo is only
                    // replaced when its image was shown.
                    imageView.setImageBitmap(bitmap_resize(capturedBitmap,imageView.getWidth(),imageView.getHeight()));
                    if(attachmentType == AttachmentType.PASSBOOK_FRONT_PAGE){
                        uploadImage = base64;
                    }else if(attachmentType == AttachmentType.REDEEMED_PASSBOOK){
                        uploadPasbookImage2 = base64;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Stretches the bitmap to the wanted size, scaling around the centre
    private  Bitmap bitmap_resize( Bitmap bitmap, int wantedwidth, int wantedheight) {

        Bitmap output = Bitmap.createBitmap(wantedwidth, wantedheight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Example: a 400x400 bitmap into a 200x100 view gives scalex 0.5 and scaley 0.25, pivoting
        // at (100, 50).
        float scalex = (float) wantedwidth / bitmap.getWidth();
        float scaley = (float) wantedheight / bitmap.getHeight();

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scalex, scaley, wantedwidth / 2f, wantedheight / 2f);
        canvas.setMatrix(scaleMatrix);

        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        // Drawing at the view centre minus half the bitmap size centres it before scaling.
        // Continuing the example, the bitmap spans (-100, -150) to (300, 250); scaling about (100,
        // 50) maps that to (0, 0) to (200, 100), filling the output exactly without keeping aspect
        // ratio. The half sizes use integer division.
        canvas.drawBitmap(bitmap, wantedwidth / 2f - bitmap.getWidth() / 2,
                wantedheight / 2f - bitmap.getHeight() / 2, paint);

        return output;
    }

    /**
     * Fetches the closing balance and redeemable percentage for this sLID, shows the balance and
     * sets totalAMt, the limit the quantity checks compare against. Offline, network error and
     * timeout do nothing, leaving totalAMt at 0.
     */
    public void getRedemptionPoints()
    {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(WarRoomRedemptionRequest.this);
        new RetroFitWebServiceCaller<WarRoomRedemptionRequestModel>(companyDetails.companyApiUrl, WarRoomRedemptionRequest.this) {
            @Override
            protected void atDeviceOffline() {

            }
            @Override
            public Call<WarRoomRedemptionRequestModel>  callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomRedemptionRequest.this);
                String userToken = null;
                if (userDetails != null) {
                    userToken = userDetails.userToken;

                }
                // A null user token is passed as is when no user details are stored.
                return retrofit.create(ApiInterface.class).getWarRedemptionPoint(userToken,8,Integer.parseInt(sLID), "");
            }

            @Override
            protected void setResponse(Call<WarRoomRedemptionRequestModel> call, Response<WarRoomRedemptionRequestModel> response) {
                // Non-200 responses change nothing, and only the first list entry is used.
                if (response.code() == 200) {
                    roomRedemptionRequestModels = response.body();
                    if(roomRedemptionRequestModels!=null && roomRedemptionRequestModels.warRoomRedemptionRequestModelLists!=null
                            && !roomRedemptionRequestModels.warRoomRedemptionRequestModelLists.isEmpty()){
                        // The balance text is shown exactly as returned; totalAMt below parses it
                        // as an integer.
                        closingBalance=roomRedemptionRequestModels.warRoomRedemptionRequestModelLists.get(0).cLOSINGBAL;
                        edt_closingBalance.setText(closingBalance);
                    }
                    // Redeemable amount is the given percentage of the closing balance
                    if(closingBalance!=null && Integer.parseInt(closingBalance)>0) {
                        // Example: closing balance 1250 and percentage 40 give 1250 * 40 / 100 =
                        // 500. The multiplication comes first, so truncation happens only at the
                        // division: 33 percent gives 41250 / 100 = 412. A zero, negative or
                        // never-set balance gives 0.
                        totalAMt = Integer.parseInt(closingBalance) * roomRedemptionRequestModels.warRoomRedemptionRequestModelLists.get(0).rEDEEMPER / 100;
                    }else {
                        totalAMt = 0;
                    }

                    txtRewardAvalBal.setText(String.valueOf(totalAMt));

                }
            }

            @Override
            protected void onNetworkError(Call<WarRoomRedemptionRequestModel> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<WarRoomRedemptionRequestModel> call, Throwable t) {

            }

        }.callRetrofitWebService();

    }



    /**
     * Shows a blocking progress dialog and posts warRedemptionRequestPostModel as JSON. Each
     * callback dismisses the dialog while the screen is not finishing; only a 200 response with
     * RESULT above 0 finishes the screen, so after any other outcome the user stays on the filled
     * form and can save again.
     */
    private void postWarRedemptionRequest() {
        final ProgressDialog progresDialog;
        progresDialog = new ProgressDialog(this);
        progresDialog.setMessage("Please Wait");
        progresDialog.setCancelable(false);
        // Not cancelable, so the user cannot leave or resubmit until a callback dismisses it.
        progresDialog.show();
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(WarRoomRedemptionRequest.this);
        new RetroFitWebServiceCaller<AssignToModel>(companyDetails.companyApiUrl, WarRoomRedemptionRequest.this) {

            @Override
            protected void atDeviceOffline() {
                if (!isFinishing()){
                    progresDialog.dismiss();
                }
            }
            @Override
            public Call<AssignToModel> callWebService(Object... params) {

                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomRedemptionRequest.this);
                String userToken = "";
                if (userDetails != null) {
                    userToken = userDetails.userToken;

                }
                ApiInterface retroFitInterface = retrofit.create(ApiInterface.class);
                RequestBody body = null;
                try {
                    Gson gson = new Gson();
                    // Gson output is re-parsed by JSONObject before being wrapped as the request
                    // body; a failure in either step is caught and only logged.
                    String requestJson = gson.toJson(warRedemptionRequestPostModel);
                    Log.i(TAG, "callWebService: " + requestJson);
                    body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(requestJson).toString());
                    retroFitInterface = retrofit.create(ApiInterface.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unlike the two fetches, an absent user token is sent here as an empty string.
                return retroFitInterface.postWarRedemptionRequest("application/json", userToken, "I", "0", body);
            }

            @Override
            protected void setResponse(Call<AssignToModel> call, Response<AssignToModel> response) {
                Log.e(TAG, call.request().url().toString());

                try
                {
                    // A null body or non-200 code shows a generic message; a body whose RESULT is
                    // 0 or less means the server did not accept the request.
                    if (response.body() != null && response.code() == 200) {
                        if(response.body().RESULT > 0) {
                                if (!isFinishing()){
                                    progresDialog.dismiss();
                                }
                            Log.e(TAG, "setResponse sales returned successfully: " );
                            Toast.makeText(WarRoomRedemptionRequest.this, "Saved sucessfully", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else {
                            if (!isFinishing()){
                                progresDialog.dismiss();
                            }
                            Toast.makeText(WarRoomRedemptionRequest.this, "Redemption Request Not submitted", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!isFinishing()){
                            progresDialog.dismiss();
                        }
                        Toast.makeText(WarRoomRedemptionRequest.this, "Something went wrong,please try again later", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    // An exception while reading the response only dismisses the dialog; no
                    // message is shown.
                    if (!isFinishing()){
                        progresDialog.dismiss();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            protected void onNetworkError(Call<AssignToModel> call, Throwable t) {
                // Network failure and timeout also show no message; the dialog is dismissed and
                // the error logged.
                if (!isFinishing()){
                    progresDialog.dismiss();
                }
                Log.e(TAG, "onNetworkError: "+t.getMessage() );
            }

            @Override
            protected void onTimeout(Call<AssignToModel> call, Throwable t) {
                if (!isFinishing()){
                    progresDialog.dismiss();
                }
                Log.e(TAG, "onTimeout: "+t.getMessage());
            }


        }.callRetrofitWebService();




    }

    /**
     * Loads the reward catalog for this sLID, fills the parallel name and id lists and builds the
     * picker dialog whose selection sets catlogId and point. If this fails or returns no list, the
     * lists stay empty and tapping the reward field does nothing.
     */
    public void getWarRewardCatalog()
    {

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(WarRoomRedemptionRequest.this);
        new RetroFitWebServiceCaller<WarRoomRewardCatalogModel>(companyDetails.companyApiUrl, WarRoomRedemptionRequest.this) {
            @Override
            protected void atDeviceOffline() {

            }
            @Override
            public Call<WarRoomRewardCatalogModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomRedemptionRequest.this);
                String userToken = null;
                if (userDetails != null) {
                    userToken = userDetails.userToken;

                }

                // As in getRedemptionPoints, sLID must parse as an integer and a missing user
                // token is sent as null.
                return retrofit.create(ApiInterface.class).getWarRoomRewardCatalog(userToken, 10, Integer.parseInt(sLID), "");
            }

            @Override

            protected void setResponse(Call<WarRoomRewardCatalogModel> call, retrofit2.Response<WarRoomRewardCatalogModel> response) {
                // Only a 200 response with a non-null list is used; its entries are appended to
                // the existing lists.
                if (response.code() == 200) {
                    warRoomRewardCatalogModel = response.body();
                    if(warRoomRewardCatalogModel!=null &&warRoomRewardCatalogModel.warRoomRedemptionRequestModelLists != null)
                    {
                        // rewardItemNames, rewardItemIds and the catalog list are filled in the same loop, so
                        // one index refers to the same item in all three. They are only ever
                        // appended to, so this response is expected to be handled once.
                        for(int i=0; i<warRoomRewardCatalogModel.warRoomRedemptionRequestModelLists.size();i++)
                        {
                            rewardItemNames.add(warRoomRewardCatalogModel.warRoomRedemptionRequestModelLists.get(i).nAME);
                            rewardItemIds.add(String.valueOf(warRoomRewardCatalogModel.warRoomRedemptionRequestModelLists.get(i).iD));
                        }
                        if(rewardItemNames!=null && rewardItemIds!=null && rewardItemNames.size()!=0 && rewardItemIds.size()!=0) {
                            // Built from the name list after it is filled, so dialog positions
                            // match list indices.
                            spinnerDialog = new SpinnerDialog(WarRoomRedemptionRequest.this, rewardItemNames, "Select reward item");
                            spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                                @Override
                                public void onClick(String item, int position) {
                                    item.split("\\(");
                                    // position comes from the spinner dialog, which was built from
                                    // rewardItemNames. It therefore indexes both rewardItemIds and the catalog
                                    // list.
                                    catlogId = rewardItemIds.get(position);
                                    // point is kept as text and parsed wherever a total is
                                    // computed.
                                    point = String.valueOf(warRoomRewardCatalogModel.warRoomRedemptionRequestModelLists.get(position).rEWARDPOINTS);
                                    txtRewarditem.setText(item);
                                    txtRedemptionPoint.setText(point);
                                    // Picking a new item with a quantity already entered re-checks
                                    // the limit against the new item's points; for example
                                    // quantity 4 under a 500 limit stays for a 100-point item
                                    // (400) but is cleared for a 150-point item (600).
                                    if (!TextUtils.isEmpty(txtQty.getText().toString()) && !TextUtils.isEmpty(point) && txtQty.getText().toString() != null) {
                                        total = Integer.parseInt(txtQty.getText().toString()) * Integer.parseInt(point);
                                        txtRewardTotalBal.setText(String.valueOf(total));
                                        if (total > totalAMt) {
                                            txtQty.setError("Reduce quantity");
                                            txtQty.setText("");
                                            txtRewardTotalBal.setText("");
                                            btnRedemptionSave.setClickable(false);
                                        }
                                    }

                                }
                            });
                        }
                    }

                }
            }


            @Override
            protected void onNetworkError(Call<WarRoomRewardCatalogModel> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<WarRoomRewardCatalogModel> call, Throwable t) {

            }

        }.callRetrofitWebService();


    }




}
