/*
 * Opens a full-screen camera, takes one photo, saves it through MediaSaver, and returns with
 * RESULT_OK carrying only the saved image's Uri and the caller's "type" extra. The caller's
 * "width" and "height" are passed to the saver. The button runs takePicture; CameraView hands the
 * bytes to mCallback, and the saver reports a Uri that main-thread code puts into the result
 * before finishing. The camera starts in onCreate and is restarted with a 500 ms delay in onResume
 * after any pause.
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

public class CameraActivityR3P extends AppCompatActivity {
    CameraView cameraView;
    ImageView button;
    ProgressDialog dialog;
    /**
     * True only from the start in onCreate until the first onPause, so onResume does not start the
     * camera twice on launch.
     */
    boolean isCameraStartedInOnCreate;

    MediaSaver mMediaSaver;
    ContentResolver mContentResolver;
    int type, width, height;
    /**
     * Holds the delayed restart from onResume so that onPause can remove it.
     */
    private final Handler mStartHandler = new Handler();

    /**
     * Compresses the bitmap to JPEG at quality 100 and returns the bytes as Base64 with DEFAULT
     * flags.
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

            // The stamp has one-second resolution, so shots taken in the same second share a
            // title.
            String title = String.format(getResources().getString(R.string.app_name) + "_%s", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
            long date = System.currentTimeMillis();
            String description = "Created by " + getResources().getString(R.string.app_name);
            mMediaSaver.addImage(data, title, date, description, width, height, 90, new MediaSaver.OnMediaSavedListener() {

                @Override
                public void onMediaSaved(final Uri uri) {
                    // The result and finish calls are posted to the main looper so they run on the
                    // UI thread, whatever thread the saver's listener uses.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // Only the Uri string and type go back; the caller must read the
                                // image itself through the Uri.
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("uri", uri.toString());
                                returnIntent.putExtra("type", type);
                                setResult(Activity.RESULT_OK, returnIntent);
                                // The dialog may already be null if onPause ran before the save
                                // finished.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_fragment);
        cameraView = (CameraView) findViewById(R.id.camera);
        button = (ImageView) findViewById(R.id.button);
        dialog = new ProgressDialog(this);
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
        // Starts the camera before the extras are read; the callback is registered a few lines
        // later, before any capture can be requested.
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
    /**
     * Runs the capture on a later main-loop pass. The shutter animation, disabled button and
     * "Saving" dialog stay until the save finishes the activity.
     */
    private void takePicture(){
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                if(cameraView != null){
                    cameraView.takePicture();
                    Animation shutterAnimation = AnimationUtils.loadAnimation(CameraActivityR3P.this, R.anim.camera_shutter);
                    cameraView.startAnimation(shutterAnimation);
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
     * Returns the input unchanged when both sides are at most 400 pixels. Otherwise it scales to
     * exactly 400 by 400 regardless of aspect ratio and re-encodes as JPEG at quality 100; for
     * example, 1200 by 800 becomes 400 by 400.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume because onCreate already started the camera. After a pause,
        // the restart waits 500 ms.
        if(!isCameraStartedInOnCreate)
            mStartHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cameraView.start();
                }
            }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes any pending delayed start before stopping, so a queued start cannot reopen the
        // camera while paused.
        mStartHandler.removeCallbacksAndMessages(null);
        if(cameraView != null)
            cameraView.stop();
        isCameraStartedInOnCreate = false;
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
        // With dialog null, later captures after resuming show no progress dialog.
        dialog = null;
    }
}
