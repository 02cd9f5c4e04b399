package com.alteza.barcodescanner;

import android.content.Context;
import android.util.Log;

import com.alteza.barcodereader.BarcodeReaderWrapper;

import java.io.File;
import java.io.FileFilter;
import java.util.LinkedList;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * A simple work queue implementation.  Clients add work by calling
 * {@link #execute(BarcodeWork)}. Work is processed asynchronously and in order by
 * one or more background threads, or how many specified
 */
class WorkQueue {

    private long timeFramesPerSec;
    private long framesPerSec = 0;
    private final int nCores;
    private boolean bAddThreads;
    private boolean bSingleMulti;
    private Context context;
    private final LinkedList<BarcodeWork> queue;
    private Vector<WorkerThread> vThreads;
    /**
     * Each worker owns its own reader, so no reader is ever shared between threads.
     */
    private class WorkerThread extends Thread {
        private BarcodeReaderWrapper mbr = new BarcodeReaderWrapper();
        WorkerThread(boolean bSingleMulti){
            mbr.barcodeTypes = 0xF000008B;
            mbr.barcodeTypes |= 0x0F100000;
            mbr.barcodeTypes &= 0xFBFFFFFF;
            mbr.frameTime = 200;
            mbr.bLinearVerify = true;
            mbr.bPDF417Robust = true;
            // Single mode sets totalBarcodes to 1. Multi mode sets a per-type limit of 10 and
            // totalBarcodes to 0.
            if(bSingleMulti)
                mbr.totalBarcodes = 1;
            else {
                mbr.uiLinearFindBarcodes = 10;
                mbr.uiDataMatrixFindBarcodes = 10;
                mbr.uiPDF417FindBarcodes = 10;
                mbr.uiQRCodeFindBarcodes = 10;
                mbr.uiAztecCodeFindBarcodes = 10;
                mbr.totalBarcodes = 0;

            }
            mbr.bCalcBlurring = true;
            // Uses the outer context field, so that field must be assigned before any WorkerThread
            // is constructed.
            mbr.InitLib(context);
        }
        @Override
        public void run() {
            // An interrupt during a decode is noticed here, after the current frame finishes.
            while (!isInterrupted()) {
                BarcodeWork work;
                synchronized (queue) {
                    while (queue.isEmpty()) {
                        try {
                            queue.wait();
                        } catch (InterruptedException ex) {
                            // An interrupt while waiting ends the thread immediately.
                            return;
                        }
                    }
                    work = queue.removeFirst();
                }
                try {
                    // Runs outside the lock, so other workers can take frames during a decode.
                    work.run(mbr);
                } catch (RuntimeException ex) {
                    // Catch runtime exceptions to avoid killing the worker
                    // thread.
                }
            }

        }
    }

    /**
     * @param nThreads how many parallel threads will be dedicated to decode barcode
     * @param bAddThreads true then threads are added, up to the number of cores, when the queue backs up
     * @param bSingleMulti true then one barcode should be found in the frame
     * @param context context used to initialize the readers
     */
    public WorkQueue(int nThreads, boolean bAddThreads,boolean bSingleMulti, Context context) {

        // Must stay ahead of the thread loop below, because each WorkerThread reads context in its
        // constructor.
        this.context = context;
        // Caps how many threads execute() may add.
        nCores = getNumCores();
        this.bAddThreads = bAddThreads;
        this.bSingleMulti = bSingleMulti;
        queue = new LinkedList<>();
        vThreads = new Vector<>(nThreads);
        for(int i=0;i<nThreads;++i) {
            vThreads.add(new WorkerThread(this.bSingleMulti));
            vThreads.get(i).start();
        }
        Log.d("DataSymbolDecoder", "WorkQueue threads:" + nThreads);
    }

    /**
     * Adds new work to the work queue.
     */
    public void execute(BarcodeWork work) {
        // When more frames are queued than there are threads, a thread is added, or the frame is
        // dropped if growth is off or the core cap is reached. With 1 thread, 2 queued and 4
        // cores, a second thread is added. With 4 threads and 5 queued, the frame is dropped.
        if(queue.size()> vThreads.size()) {
            if( !bAddThreads || vThreads.size()>=nCores) {
                Log.d("DataSymbolDecoder", "missed frame, queue.size:" + queue.size()+ ", threads:" + vThreads.size());
                return;//frame missed
            }
            vThreads.add(new WorkerThread(bSingleMulti));
            vThreads.get(vThreads.size() - 1).start();
            Log.d("DataSymbolDecoder", "new thread added total:" + vThreads.size());
        }
        long time = System.currentTimeMillis();
        framesPerSec++;
        // Counts frames actually queued and publishes the rate as mQueuedFPS every 2 seconds or more.
        if( time - timeFramesPerSec > 2000) {
            BarcodeDecoder.mQueuedFPS = framesPerSec * 1000.0f / (time - timeFramesPerSec);
            timeFramesPerSec= time;
            framesPerSec =0;
            BarcodeDecoder.mDrawOnTop.postInvalidate();
        }
        synchronized (queue) {
            queue.addLast(work);
            // notify wakes one waiting worker per queued frame.
            queue.notify();
        }
    }

    public void start(){
        for(int i=0;i<vThreads.size();++i) {
            vThreads.get(i).start();
        }    
    }
    public void stop(){
        // Pending frames are cleared before the interrupt, so no worker picks up a stale frame on
        // its way out.
        synchronized(queue){
            queue.clear();
        }
        for(int i=0;i<vThreads.size();++i) {
            vThreads.get(i).interrupt();
        }
        Log.d("DataSymbolDecoder", "WorkQueue::stop:" + queue.size());
    }   
    /**
     * Gets the number of cores available in this device, across all processors.
     * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
     * @return The number of cores, or 1 if failed to get result
     */
    private int getNumCores() {
        //Private Class to display only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                //Check if filename is "cpu", followed by a number
                if(Pattern.matches("cpu[0-9]+", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }

        // Counts cpuN entries. If listFiles returns null, files.length throws and 1 is returned.
        // An empty listing returns 0, which blocks all thread growth.
        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            Log.d("DataSymbolDecoder", "CPU Count: " + files.length);
            //Return the number of cores (virtual CPU devices)
            return files.length;
        } catch(Exception e) {
            //Print exception
            Log.d("DataSymbolDecoder", "CPU Count: Failed.");
            e.printStackTrace();
            //Default to return 1 core
            return 1;
        }
    }    
}
