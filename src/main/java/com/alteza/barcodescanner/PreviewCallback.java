/*
 * Receives camera preview frames, measures their arrival rate for the on-screen overlay, and
 * passes decodable NV16 or NV21 frames, with their size and a blur score, to a WorkQueue that
 * decodes them on background threads. The start and stop methods pass straight through to that
 * queue.
 */
package com.alteza.barcodescanner;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.alteza.barcodereader.BarcodeReaderWrapper;

/**
 * Callback for the camera..
 */
final class PreviewCallback implements Camera.PreviewCallback {

  public static final int BARCODE_RESULT = 1;

  private WorkQueue workQueue;
  private BarcodeReaderWrapper mbr; 
  private Preview mpreview;
  /**
   * Read from the camera parameters on the first decodable frame and reused afterwards; zero means
   * not yet read.
   */
  private int width = 0;
  private int height = 0;
  private long timeFramesPerSec;
  private long timeDecodedOk = 0, framesPerSec = 0;

  PreviewCallback(BarcodeReaderWrapper mbr,Context context,Preview mpreview) {
    this.mbr = mbr;
    this.mpreview = mpreview;
    timeFramesPerSec = System.currentTimeMillis();
    workQueue = new WorkQueue(1, true, BarcodeDecoder.bSingleMulti, context);
  }

    public void start(){
        workQueue.start();
    }

    public void stop() {
        workQueue.stop();
    }


    /**
   * data: hold the frame information which is being parsed and decoded
   * camera: hanger for the data frame.
   */
  @Override
  public void onPreviewFrame(byte[] data, android.hardware.Camera camera) {

        long time = System.currentTimeMillis();
        framesPerSec++;
        // Once more than 2 seconds have passed, the rate is published and the window resets; for
        // example, 50 frames over 2500 ms gives 20 fps.
        if( time - timeFramesPerSec > 2000) {
            BarcodeDecoder.mFPS = framesPerSec * 1000.0f / (time - timeFramesPerSec);
            timeFramesPerSec= time;
            framesPerSec =0;
            BarcodeDecoder.mDrawOnTop.postInvalidate();
        }

        // Frames that arrive while the preview disallows decoding are still counted above, but
        // they are not decoded.
        if(time - timeDecodedOk>=0 && mpreview.IsAllowDecoding()) {        
            int format = camera.getParameters().getPreviewFormat();
            // Other preview formats are dropped before any size lookup or blur measurement.
            if (format != ImageFormat.NV16 && format != ImageFormat.NV21)
                return;
            if(width == 0){
                width = camera.getParameters().getPreviewSize().width;
                height= camera.getParameters().getPreviewSize().height;
            }
            int blurring = mbr.GetBlurring(data, width, height, BarcodeDecoder.mBlurringRect.left, BarcodeDecoder.mBlurringRect.top, BarcodeDecoder.mBlurringRect.right, BarcodeDecoder.mBlurringRect.bottom);
            // A non-negative blur value is rescaled against the frame width, so 32 on a 640-wide
            // frame becomes 5; negative values pass through unchanged.
            if(blurring>= 0 )
                blurring = (int)(blurring * 100d / width);
            workQueue.execute(new BarcodeWork(data, width, height, blurring));
        }
  }
}
