package com.alteza.barcodescanner;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.alteza.barcodereader.BarcodeReaderWrapper;

/**
 * The camera preview of the scanner with its overlay: frames go to the decoding queue while
 * decoding is allowed (from the start of the preview until paused or stopped).
 */
public class Preview extends FrameLayout implements SurfaceHolder.Callback {
    private Camera camera;
    private PreviewCallback previewCallback;
    private volatile boolean allowDecoding;

    public Preview(Context context) {
        super(context);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface);
        BarcodeDecoder.mDrawOnTop = new BarcodeDecoder.DrawOnTop(context);
        addView(BarcodeDecoder.mDrawOnTop);
    }

    public boolean IsAllowDecoding() {
        return allowDecoding;
    }

    public void setAllowDecoding(boolean allowDecoding) {
        this.allowDecoding = allowDecoding;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            Camera.Size size = camera.getParameters().getPreviewSize();
            // the middle half of the frame is measured for blurring
            BarcodeDecoder.mBlurringRect.set(size.width / 4, size.height / 4, size.width * 3 / 4, size.height * 3 / 4);
            BarcodeReaderWrapper mbr = new BarcodeReaderWrapper();
            mbr.bCalcBlurring = true;
            mbr.InitLib(getContext());
            previewCallback = new PreviewCallback(mbr, getContext(), this);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            allowDecoding = true;
        } catch (Exception e) {
            Log.e("DataSymbolDecoder", "camera: " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        allowDecoding = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (previewCallback != null)
            previewCallback.stop();
    }
}
