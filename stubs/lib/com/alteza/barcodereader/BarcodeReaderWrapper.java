package com.alteza.barcodereader;

import android.content.Context;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the scanner's barcode decoding library (not served). It keeps the reader settings
 * the scanner sets and hands the decoding of a camera frame (NV21/NV16: luminance plane first) on
 * to ZXing (com.google.zxing:core): one barcode when totalBarcodes is 1, else all barcodes of the
 * frame. The type mask is kept but not narrowed: ZXing tries all its formats.
 */
public class BarcodeReaderWrapper {
    public int barcodeTypes;
    public int frameTime;
    public boolean bLinearVerify;
    public boolean bPDF417Robust;
    public boolean bCalcBlurring;
    public int totalBarcodes;
    public int uiLinearFindBarcodes;
    public int uiDataMatrixFindBarcodes;
    public int uiPDF417FindBarcodes;
    public int uiQRCodeFindBarcodes;
    public int uiAztecCodeFindBarcodes;

    private MultiFormatReader reader;

    /** Prepares the decoder with the settings made so far. */
    public void InitLib(Context context) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (bPDF417Robust || bLinearVerify)
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    /** The texts of the barcodes found in the frame; none when nothing decodes. */
    public String[] DecodeFrame(byte[] data, int width, int height) {
        if (reader == null)
            InitLib(null);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)));
        try {
            if (totalBarcodes == 1)
                return new String[]{reader.decodeWithState(bitmap).getText()};
            Result[] results = new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap);
            int max = uiLinearFindBarcodes + uiDataMatrixFindBarcodes + uiPDF417FindBarcodes
                    + uiQRCodeFindBarcodes + uiAztecCodeFindBarcodes;
            int n = max > 0 ? Math.min(max, results.length) : results.length;
            String[] texts = new String[n];
            for (int i = 0; i < n; i++)
                texts[i] = results[i].getText();
            return texts;
        } catch (NotFoundException e) {
            return new String[0];
        } finally {
            reader.reset();
        }
    }

    /**
     * How blurred the rectangle of the frame is: the mean width in pixels over which its rows
     * change from dark to light (1 for a sharp edge). -1 when not asked for or without edges.
     */
    public int GetBlurring(byte[] data, int width, int height, int left, int top, int right, int bottom) {
        if (!bCalcBlurring)
            return -1;
        long sum = 0;
        int rows = 0;
        for (int y = Math.max(0, top); y < Math.min(height, bottom); y += 4) {
            int min = 255, max = 0, step = 0;
            for (int x = Math.max(1, left); x < Math.min(width, right); x++) {
                int v = data[y * width + x] & 0xff;
                min = Math.min(min, v);
                max = Math.max(max, v);
                step = Math.max(step, Math.abs(v - (data[y * width + x - 1] & 0xff)));
            }
            if (max - min > 64 && step > 0) {
                sum += (max - min) / step;
                rows++;
            }
        }
        return rows == 0 ? -1 : (int) (sum / rows);
    }
}
