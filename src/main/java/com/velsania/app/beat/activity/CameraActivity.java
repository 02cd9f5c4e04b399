/*
 * Opens a full-screen camera, takes one photo, saves it through MediaSaver, and returns it to the
 * caller as an activity result. The caller passes "type", "width" and "height" extras: width and
 * height go to the saver, and type is echoed back unchanged. A tap on the button runs takePicture,
 * and CameraView then hands the captured bytes to mCallback. The saver reports a content Uri, and
 * main-thread code reloads that image, shrinks it to a Base64 string, and finishes with RESULT_OK
 * carrying uri, type and base64. The camera starts in onCreate and is restarted after a delay in
 * onResume following any pause.
 */
package com.velsania.app.beat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.camera.CameraView;
import com.velsania.app.beat.camera.MediaSaver;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraActivity extends AppCompatActivity {
    CameraView cameraView;
    ImageView button;
    ProgressDialog dialog;
    /**
     * True only between the start in onCreate and the first onPause. It stops onResume from
     * starting the camera a second time right after onCreate.
     */
    boolean isCameraStartedInOnCreate;
    MediaSaver mMediaSaver;
    ContentResolver mContentResolver;
    int type, width, height;
    /**
     * Set just before the result is returned. It holds the saved photo as Base64 JPEG, no larger
     * than 400 by 400 pixels.
     */
    String resizedBase64;
    /**
     * Holds the delayed restart posted by onResume, so onPause can cancel it.
     */
    private final Handler mResumeHandler = new Handler();

    /**
     * Re-encodes the bitmap as JPEG at quality 100 and returns Base64 with DEFAULT flags, which
     * wraps the output into lines.
     */
    private static String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }
    private CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {

        }

        @Override
        public void onCameraClosed(CameraView cameraView) {

        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {

            // The yyyyMMdd_HHmmss stamp has one-second resolution, so two shots within the same
            // second get the same title.
            String title = String.format(getResources().getString(R.string.app_name) + "_%s", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
            long date = System.currentTimeMillis();
            String description = "Created by " + getResources().getString(R.string.app_name);
            mMediaSaver.addImage(data, title, date, description, width, height, 90, new MediaSaver.OnMediaSavedListener() {

                @Override
                public void onMediaSaved(final Uri uri) {
                    // Posted to the main looper so the view and activity calls below run on the UI
                    // thread, whatever thread the saver calls back on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // Any exception from here on skips setResult and finish. The
                                // screen then stays open with the button disabled and the dialog
                                // still showing.
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                                        mContentResolver, uri);
                                    resizedBase64 = resizeBase64Image(getStringImage(bitmap));

                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("uri", uri.toString());
                                returnIntent.putExtra("type", type);
                                returnIntent.putExtra("base64",resizedBase64);
                                setResult(Activity.RESULT_OK, returnIntent);
                                // dialog becomes null after onPause, hence the check.
                                if(dialog != null && dialog.isShowing())
                                    dialog.dismiss();
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    };

    private void initCamera(){
        if(cameraView !=null){
            cameraView.start();
            isCameraStartedInOnCreate = true;
        }
    }

    private void initMediaSaver(){
        mContentResolver = getContentResolver();
        mMediaSaver = new MediaSaver(mContentResolver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_fragment);
        cameraView = (CameraView) findViewById(R.id.camera);
        button = (ImageView) findViewById(R.id.button);
        dialog = new ProgressDialog(this);
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
        initCamera();
        type = getIntent().getIntExtra("type", 0);
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);
        initMediaSaver();
        if(cameraView != null)
            cameraView.addCallback(mCallback);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped right after onCreate, which already started the camera. After a pause, the start
        // waits 500 ms on mResumeHandler.
        if(!isCameraStartedInOnCreate)
            mResumeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cameraView.start();
                }
            }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending delayed start, so the camera is not started after being stopped here.
        mResumeHandler.removeCallbacksAndMessages(null);
        if(cameraView != null)
            cameraView.stop();
        isCameraStartedInOnCreate = false;
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
        // Once the dialog is dropped, a picture taken after resuming shows no progress dialog,
        // because takePicture only shows a non-null one.
        dialog = null;
    }

    private void takePicture(){
        // Posted rather than run at once, so the capture happens on a later pass of the main loop,
        // after the click handler returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                if(cameraView != null){
                    cameraView.takePicture();
                    Animation shutterAnimation = AnimationUtils.loadAnimation(CameraActivity.this, R.anim.camera_shutter);
                    cameraView.startAnimation(shutterAnimation);
                    // Disabled to block a second capture. Nothing re-enables it; a successful save
                    // finishes the activity.
                    button.setEnabled(false);
                    if(dialog != null){
                        dialog.show();
                        dialog.setMessage("Saving");
                        dialog.setCancelable(false);
                    }
                }
            }
        });
    }

    /**
     * Decodes the Base64 JPEG. If both sides are at most 400 pixels, for example 300 by 400, the
     * input string is returned unchanged. Otherwise the image is scaled to exactly 400 by 400
     * without keeping its aspect ratio (4000 by 3000 also becomes 400 by 400) and re-encoded as
     * JPEG at quality 100.
     */
    public String resizeBase64Image(String base64image){
        byte [] encodeByte= Base64.decode(base64image.getBytes(),Base64.DEFAULT);
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inPurgeable = true;
        Bitmap image= BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, options);
        if(image.getHeight() <= 400 && image.getWidth() <= 400){
            return base64image;
        }
        image = Bitmap.createScaledBitmap(image, 400, 400, false);
        ByteArrayOutputStream baos=new  ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG,100, baos);

        byte [] b=baos.toByteArray();
        System.gc();
        return Base64.encodeToString(b, Base64.DEFAULT);

    }
}
