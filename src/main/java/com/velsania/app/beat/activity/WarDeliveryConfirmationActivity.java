/*
 * Shows one delivery record taken from the launch extras and collects proof of delivery: two
 * camera photos, a drawn signature and a typed remark. Tapping either photo view runs a permission
 * chain, camera then storage, before launching CameraActivity. The result returns through
 * onActivityResult, which shows the image and keeps its Base64 text in the field picked by
 * attachmentType. Tapping the signature view opens a SignaturePad dialog whose save button renders
 * the drawing and keeps its Base64. Submit checks photos, then signature, then remark, asks for
 * confirmation and hands a PostWarDeliveryConfirm to postData, which posts it and closes the
 * screen only when RESULT is positive.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.camera.MediaSaver;
import com.velsania.app.beat.enums.AttachmentType;
import com.velsania.app.beat.models.AssignToModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.PostWarDeliveryConfirm;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class WarDeliveryConfirmationActivity extends AppCompatActivity {
    private static final String TAG = "WarDeliveryConfirm";

    /**
     * Returns the MediaSaver built in initMediaSaver; it is null until onCreate has run.
     */
    public MediaSaver getmMediaSaver() {
        return mMediaSaver;
    }

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.txt_retailer)
    TextView txt_retailer;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.feedback_msg)
    EditText feedbackMsg1;
    @BindView(R.id.submit_feedback)
    Button submitFeedback;
    @BindView(R.id.imgphoto)
    ImageView imgphoto;
    @BindView(R.id.giftphoto)
    ImageView giftphoto;
    @BindView(R.id.imgsignature)
    ImageView imgsignature;

    @BindView(R.id.txt_qty)
    TextView txt_qty;
    @BindView(R.id.txt_catalog)
    TextView txt_catalog;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    @BindView(R.id.photo)
    LinearLayout photo;
    @BindView(R.id.signature)
    LinearLayout signature;
    @BindView(R.id.takesign)
    TextView takeSign;
    @BindView(R.id.takephoto)
    TextView takePhoto;

    ActionBar actionBar;
    TextView txtActionBarTitle;

    Bitmap bitmap;
    ContentResolver mContentResolver;
    AttachmentType attachmentType;
    MediaSaver mMediaSaver;
    CommonUtils commonUtils;
    /**
     * Last accepted tap time in elapsedRealtime milliseconds, shared by onViewClicked and the
     * signature save button. If a tap is accepted at 5000, a second tap on either control at 5600
     * is dropped because 600 < 1000, and one at 6000 passes.
     */
    private long mLastClickTime = 0;

    Fragment fragment;

    /**
     * Read from the launch extras and sent with the delivery post; it stays null if the activity
     * starts without extras.
     */
    String aCHIEVEID;
    /**
     * Set only by setBitmapToImageFromUri and checked by submit, which refuses while either photo
     * string is null or empty.
     */
    String giftPhoto1Base64;
    String giftPhoto2Base64;
    /**
     * Base64 of the drawn signature, set when the signature dialog's save button is pressed;
     * submit requires it to be non-empty.
     */
    String signImageString;
    String achiveId;

    SignaturePad signaturePad;
    Button btnSave, btnClear;
    /**
     * The current signature dialog; onPause dismisses and clears it, and dialog_action replaces it
     * with a new instance each time it opens.
     */
    Dialog dialog;

    /**
     * Permission request codes that record which photo slot asked for the permission.
     * PICTURE_RESULT is also the request code of every camera launch.
     */
    static final int PICTURE_RESULT = 1;
    static final int PICTURE_RESULT1 = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_war_delivery_confirmation);
        ButterKnife.bind(this);

        // Runs first so that mContentResolver, which setBitmapToImageFromUri reads, is set before
        // any camera result can arrive.
        initMediaSaver();

        commonUtils = new CommonUtils();
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Adds the custom-view flag to the existing display options instead of replacing them.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);

            txtActionBarTitle = (TextView) view.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Delivery Confirm");
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeImg = (ImageButton) view
                    .findViewById(R.id.homeimg);
            ImageButton backButton = (ImageButton) view
                    .findViewById(R.id.action_back);
            // Of the inflated title bar, only the back button is used; the home image is hidden.
            homeImg.setVisibility(View.GONE);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    onBackPressed();
                }
            });
            // The custom view sits inside a Toolbar; zeroing its content insets lets the title
            // layout start at the left edge instead of after the default inset.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        if (getIntent().getExtras() != null) {

            // If the date extra does not match the input pattern, the ParseException leaves this
            // empty and the date view is shown blank.
            String dateChange = "";
            // The output pattern keeps only the day-month-year part of the parsed value and drops
            // the two trailing fields.
            SimpleDateFormat sdfOutput = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat sdfInput = new SimpleDateFormat("dd-MM-yyyy ss:mm");
            try {
                dateChange = sdfOutput.format(sdfInput.parse(getIntent().getExtras().getString("date")));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            date.setText(dateChange);
            txt_retailer.setText(getIntent().getExtras().getString("retailer_Name"));
            txt_qty.setText(getIntent().getExtras().getString("qty"));
            txt_catalog.setText(getIntent().getExtras().getString("catalog"));
            textViewAddress.setText(getIntent().getExtras().getString("address"));
            // Kept for postData, which passes it to the delivery call alongside the JSON body.
            aCHIEVEID = getIntent().getExtras().getString("aCHIEVEID");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here means no signature dialog stays attached while the activity is paused.
        // Nulling the field means the next tap builds a fresh dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;

    }

    private void initMediaSaver() {
        mContentResolver = getContentResolver();
        mMediaSaver = new MediaSaver(mContentResolver);
    }

    /**
     * Maps the pending attachmentType to that slot's view: GIFT_ONE to imgphoto, GIFT_TWO to
     * giftphoto. Any other value, including null before the first photo tap, gives null.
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
     * Builds a new signature dialog on every call. Save starts disabled, so an untouched pad
     * cannot be saved, and the listener below enables or disables both buttons as the pad is drawn
     * on or cleared.
     */
    public void dialog_action() {
        dialog = new Dialog(this);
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

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("tag", "Panel Cleared");
                signaturePad.clear();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same mLastClickTime as onViewClicked, so a save within 1000 ms of the
                // tap that opened the dialog is ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Log.v("tag", "Panel Saved");

                //Write Signature to SignaturePad Canvas
                Bitmap signatureBitmap = Bitmap.createBitmap(signaturePad.getWidth(), signaturePad.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(signatureBitmap);

                //Set Background White
                Drawable bgDrawable = signaturePad.getBackground();
                if (bgDrawable != null) {
                    //has background drawable, then draw it on the canvas
                    bgDrawable.draw(canvas);
                } else {
                    //does not have background drawable, then draw white background on the canvas
                    canvas.drawColor(Color.WHITE);
                }
                signaturePad.draw(canvas);

                //Write Bitmap Stream
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                signatureBitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);


                imgsignature.setImageBitmap(signatureBitmap);
                // The view shows the full rendered bitmap, while the stored string is its Base64
                // passed through CommonUtils.resizeBase64Image.
                signImageString = commonUtils.resizeBase64Image(CommonUtils.getStringImage(signatureBitmap));
                dialog.dismiss();
            }
        });
        // Shows nothing if the activity is already finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Posts the confirmation under a non-cancelable progress dialog, which each callback
     * dismisses. The base URL comes from the stored company details and the user token from the
     * stored user details.
     */
    private void postData(PostWarDeliveryConfirm postWarDeliveryConfirm) {
        final ProgressDialog progresDialog = new ProgressDialog(WarDeliveryConfirmationActivity.this);
        progresDialog.setMessage("Please Wait");
        progresDialog.setCancelable(false);
        progresDialog.show();
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<AssignToModel>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<AssignToModel> callWebService(Object[] params2) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarDeliveryConfirmationActivity.this);
                // Stays null when no user details are stored; the call is still made, with a null
                // token.
                String userToken = null;
                RequestBody body = null;
                if (userDetails != null) {
                    userToken = userDetails.userToken;
                }
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                Gson gson = new Gson();
                // The model is serialized with Gson and reparsed through JSONObject before
                // becoming a JSON request body. If that parse fails, body stays null and the
                // request is still sent.
                String inputJson = gson.toJson(postWarDeliveryConfirm);
                Log.e("inputJson", inputJson);
                try {
                    body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(inputJson).toString());
                    apiInterface = retrofit.create(ApiInterface.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Besides the token and body, the call carries the fixed values "application/json"
                // and "E" and the aCHIEVEID from the launch extras.
                return apiInterface.postWarRedemptionDeliveryConfirm("application/json", userToken, "E", aCHIEVEID, body);
            }

            @Override
            protected void atDeviceOffline() {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }

            }

            @Override
            protected void setResponse(Call<AssignToModel> call, Response<AssignToModel> response) {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
                Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());
                Log.e(TAG, "setResponse: response code : " + response.code());
                // Success needs a non-null body, HTTP 200 and RESULT above zero, and only then
                // does the screen close. Any other outcome keeps the screen open with the entered
                // data, so the user can submit again.
                if (response.body() != null && response.code() == 200) {


                    if (response.body().RESULT > 0) {
                        Toast.makeText(context, "Delivery Confirm Successfully Submitted", Toast.LENGTH_LONG).show();
                        finish();

                        if (!isFinishing()) {
                            progresDialog.dismiss();
                        }
                        finish();


                    }
                    else {
                        Toast.makeText(context, "Failed to submit", Toast.LENGTH_LONG).show();

                    }


                } else {
                    Toast.makeText(context, "Something went wrong.. Please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected void onNetworkError(Call<AssignToModel> call, Throwable t) {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
                Log.e(TAG, "onNetworkError: assign user: " + t.getMessage());

                Toast.makeText(context , "Network error.. Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTimeout(Call<AssignToModel> call, Throwable t) {
                if (!isFinishing()) {
                    progresDialog.dismiss();
                }
                Log.e(TAG, "onTimeout: assign user: " + t.getMessage());
                Toast.makeText(context , "Timeout error.. Please try again", Toast.LENGTH_SHORT).show();
            }
        }.callRetrofitWebService();
    }

    /**
     * Asks for camera first, then storage, one at a time. Each grant re-enters this method through
     * onRequestPermissionsResult, so with neither granted the user sees two prompts before the
     * camera opens. attachmentType is set before launch because setBitmapToImageFromUri uses it to
     * choose which Base64 field to fill.
     */
    public void giftPhoto1() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PICTURE_RESULT);

        } else {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PICTURE_RESULT);
            } else {

                attachmentType = AttachmentType.GIFT_ONE;
                // CameraActivity echoes type 6 back, which makes onActivityResult draw into
                // imgphoto; the view's current size goes along as width and height.
                openCameraActivity(6, imgphoto.getWidth(), imgphoto.getHeight());

            }

        }
    }

    /**
     * Same permission chain as giftPhoto1 but with PICTURE_RESULT1, so a grant resumes this method
     * and the second slot.
     */
    public void giftPhoto2() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PICTURE_RESULT1);

        } else {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PICTURE_RESULT1);
            } else {

                attachmentType = AttachmentType.GIFT_TWO;
                // Type 7 routes the camera result to giftphoto.
                openCameraActivity(7, giftphoto.getWidth(), giftphoto.getHeight());

            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request carries one permission, so grantResults[0] decides. A grant re-runs the
        // matching photo method, which either asks for the next permission or opens the camera.
        switch (requestCode) {
            case PICTURE_RESULT: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    giftPhoto1();

                } else {
                    Toast.makeText(this, "Please grant permission to take a photo", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case PICTURE_RESULT1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    giftPhoto2();

                } else {
                    Toast.makeText(this, "Please grant permission to take a photo", Toast.LENGTH_SHORT).show();
                }
                return;
            }

        }
    }

    @OnClick({R.id.imgsignature, R.id.submit_feedback, R.id.imgphoto, R.id.giftphoto})
    public void onViewClicked(View view) {
        // All four bound views pass through the shared 1000 ms click guard before dispatch.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.imgsignature:
                dialog_action();

                break;

            case R.id.imgphoto:
                giftPhoto1();
                break;

            case R.id.giftphoto:
                giftPhoto2();
                break;

            case R.id.submit_feedback:

                // The checks run in a fixed order: both photos, then signature, then remark. Only
                // the first one that fails is reported.
                if (TextUtils.isEmpty(giftPhoto1Base64)|| TextUtils.isEmpty(giftPhoto2Base64)) {
                    if (!isFinishing()) {
                        CommonUtils.showAlertDialog(this,
                                getResources().getString(R.string.error_message),
                                "Both Gift photo are mandatory");
                    }
                } else if (TextUtils.isEmpty(signImageString)) {
                    if (!isFinishing()) {
                        CommonUtils.showAlertDialog(this,
                                getResources().getString(R.string.error_message),
                                "Please Take a Signature");

                    }
                } else if( feedbackMsg1.getText().toString().equals("")
                        || feedbackMsg1.getText().toString().isEmpty()){
                    feedbackMsg1.setError("Please Enter your Remark");

                }
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Are you want to confirm ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    // The body is assembled only after the user confirms.
                                    // iSRECEIVED is fixed to "1", and rECEIVEDDATE is read from
                                    // CommonUtils at that moment.
                                    PostWarDeliveryConfirm postWarDeliveryConfirm = new PostWarDeliveryConfirm();

                                    postWarDeliveryConfirm.gIFTPHOTO1 = giftPhoto1Base64;
                                    postWarDeliveryConfirm.rECEIVEDREMARK = feedbackMsg1.getText().toString();
                                    postWarDeliveryConfirm.gIFTPHOTO2 = giftPhoto2Base64;
                                    postWarDeliveryConfirm.dELIVERYRECEIVEDSIGN = signImageString;
                                    postWarDeliveryConfirm.iSRECEIVED = "1";
                                    postWarDeliveryConfirm.rECEIVEDDATE = commonUtils.getToDaysDateTime();
                                    postData(postWarDeliveryConfirm);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    if (!isFinishing()) {
                        alert.show();
                    }
                }


                break;

        }
    }

    /**
     * Every camera launch uses request code PICTURE_RESULT, so the photo slot is told apart only by
     * the "type" extra (6 or 7). CameraActivity has to echo that extra back.
     */
    private void openCameraActivity(int type, int width, int height) {
        Intent intent = new Intent(WarDeliveryConfirmationActivity.this, CameraActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        startActivityForResult(intent, PICTURE_RESULT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without RESULT_OK, or missing the uri or base64 extra, are ignored and leave the
        // slot as it was. A type other than 6 or 7, including the default 0 when the extra is
        // absent, also changes nothing.
        if (requestCode == PICTURE_RESULT) {
            if (resultCode == RESULT_OK) {
                String uri = data.getStringExtra("uri");
                int type = data.getIntExtra("type", 0);
                String base64 = data.getStringExtra("base64");
                if (uri != null && base64 != null) {
                    if (type == 6) {
                        setBitmapToImageFromUri(Uri.parse(uri), imgphoto, base64);

                    } else if (type == 7) {
                        setBitmapToImageFromUri(Uri.parse(uri), giftphoto, base64);

                    }
                }
            }
        }
    }

    /**
     * Decodes the image at the uri and fits it to the target view; only if both succeed is the
     * Base64 text stored. Any exception is printed and leaves the stored string unchanged. The
     * view comes from the type extra, but the field filled is chosen by attachmentType, so the two
     * match only while attachmentType still holds the slot set before launch.
     */
    public void setBitmapToImageFromUri(final Uri uri, final ImageView imageView, final String base64) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContentResolver, uri);
                    imageView.setImageBitmap(bitmap_resize(bitmap, imageView.getWidth(), imageView.getHeight()));

                    try {
                        if (attachmentType == AttachmentType.GIFT_ONE) {
                            CommonUtils.currentDateFormat();
                            giftPhoto1Base64 = base64;


                        } else if (attachmentType == AttachmentType.GIFT_TWO) {
                            CommonUtils.currentDateFormat();
                            giftPhoto2Base64 = base64;


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Stretches the source to exactly dstWidth by dstHeight, scaling each axis separately about
     * the output centre, so the aspect ratio is not kept. Example: a 200x100 source into 100x100
     * gives scaleX 0.5, scaleY 1 and centre (50, 50). The source is drawn at (-50, 0), spanning x
     * from -50 to 150, and the 0.5 scale about x 50 maps that to 0..100. Both sizes must be
     * positive, because createBitmap rejects zero.
     */
    private Bitmap bitmap_resize(Bitmap srcBmp, int dstWidth, int dstHeight) {
        Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        float scaleX = dstWidth / (float) srcBmp.getWidth();
        float scaleY = dstHeight / (float) srcBmp.getHeight();
        float px = dstWidth / 2f;
        float py = dstHeight / 2f;
        Matrix m = new Matrix();
        m.setScale(scaleX, scaleY, px, py);
        Canvas canvas = new Canvas(output);
        canvas.setMatrix(m);
        // The offset uses integer halves of the source size, so an odd width such as 201 is offset
        // by 100. The filter flag smooths the scaled pixels.
        canvas.drawBitmap(srcBmp, px - (srcBmp.getWidth() / 2), py - (srcBmp.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
        return output;
    }

}
