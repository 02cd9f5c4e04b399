package com.alteza.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The scanner screen: the camera preview; the barcodes of the first frame that decodes are
 * returned as the result ("Code": the first, "Codes": all). Its static state is shared with the
 * decoding classes and with other screens that host a {@link Preview}.
 */
public class BarcodeDecoder extends Activity {
    /** true: one barcode per frame; false: all of them. Read when a decoding queue is made. */
    public static boolean bSingleMulti = true;
    /** The part of the frame measured for blurring, in frame pixels. */
    public static Rect mBlurringRect = new Rect();
    public static DrawOnTop mDrawOnTop;
    /** Frames per second seen by the camera callback and decoded by the queue. */
    public static float mFPS, mQueuedFPS;

    public interface OnBarcodeListener {
        void onBarcode(String[] codes);
    }

    private static OnBarcodeListener listener;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Where decoded barcodes go (on the main thread); null for nowhere. */
    public static void setOnBarcodeListener(OnBarcodeListener onBarcodeListener) {
        listener = onBarcodeListener;
    }

    static void found(final String[] codes, int blurring) {
        if (mDrawOnTop != null)
            mDrawOnTop.blurring = blurring;
        if (codes.length == 0)
            return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onBarcode(codes);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new Preview(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        setOnBarcodeListener(new OnBarcodeListener() {
            @Override
            public void onBarcode(String[] codes) {
                setOnBarcodeListener(null);
                setResult(RESULT_OK, new Intent().putExtra("Code", codes[0]).putExtra("Codes", codes));
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        setOnBarcodeListener(null);
    }

    /**
     * Marks the measured part of the frame and shows the frame rates and the last blurring.
     */
    public static class DrawOnTop extends View {
        private final Paint paint = new Paint();
        volatile int blurring = -1;

        public DrawOnTop(Context context) {
            super(context);
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setTextSize(32);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect r = mBlurringRect;
            if (r.width() > 0) {
                // the frame is scaled onto the view
                float sx = getWidth() / (float) (r.right + r.left), sy = getHeight() / (float) (r.bottom + r.top);
                canvas.drawRect(r.left * sx, r.top * sy, r.right * sx, r.bottom * sy, paint);
            }
            canvas.drawText(String.format("%.1f / %.1f fps  blur %d", mFPS, mQueuedFPS, blurring), 16, 40, paint);
        }
    }
}
