package com.alteza.barcodescanner;

import com.alteza.barcodereader.BarcodeReaderWrapper;

/**
 * One camera frame to decode, with the blurring measured when it was taken.
 */
class BarcodeWork {
    private final byte[] data;
    private final int width;
    private final int height;
    private final int blurring;

    BarcodeWork(byte[] data, int width, int height, int blurring) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.blurring = blurring;
    }

    /**
     * Decodes the frame with the worker's reader and hands what it finds to the scanner screen.
     */
    void run(BarcodeReaderWrapper mbr) {
        String[] codes = mbr.DecodeFrame(data, width, height);
        BarcodeDecoder.found(codes, blurring);
    }
}
