package com.velsania.app.beat.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera preview of CameraActivity / CameraActivityR3P: start() opens the back camera and shows
 * its preview, takePicture() hands the JPEG to the callbacks, stop() releases the camera.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    public interface Callback {
        void onCameraOpened(CameraView cameraView);

        void onCameraClosed(CameraView cameraView);

        void onPictureTaken(CameraView cameraView, byte[] data);
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final SurfaceView surfaceView;
    private Camera camera;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        if (camera != null)
            return;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null)
            return;
        camera.setDisplayOrientation(90);
        startPreview();
        for (Callback callback : callbacks)
            callback.onCameraOpened(this);
    }

    public void stop() {
        if (camera == null)
            return;
        camera.stopPreview();
        camera.release();
        camera = null;
        for (Callback callback : callbacks)
            callback.onCameraClosed(this);
    }

    public void takePicture() {
        if (camera == null)
            return;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                for (Callback callback : callbacks)
                    callback.onPictureTaken(CameraView.this, data);
                if (camera != null)
                    camera.startPreview();
            }
        });
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null)
            startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null)
            camera.stopPreview();
    }
}
