package com.velsania.app.beat.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.velsania.app.beat.activity.ProductCatlogDetailActivity;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.Download;
import com.velsania.app.beat.utility.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads one item attachment (extras FLAG, ID, FILEID, ITEMID, USERID, FILENAME) from the
 * company server into the public Downloads folder, and broadcasts its progress locally under
 * ProductCatlogDetailActivity.MESSAGE_PROGRESS with a Download in "download".
 */
public class DownloadService extends IntentService {
    private static final String TAG = "DownloadService";

    public DownloadService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        String fileName = extras.getString("FILENAME");
        CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(this);
        try {
            Response<ResponseBody> response = ApiClient.getLenientClient(company.companyApiUrl).create(ApiInterface.class)
                    .downloadFile(extras.getInt("FLAG"), extras.getInt("ID"), extras.getInt("FILEID"),
                            extras.getInt("ITEMID"), extras.getInt("USERID"), fileName)
                    .execute();
            if (response.isSuccessful() && response.body() != null)
                save(response.body(), fileName);
            else
                Log.e(TAG, "download of " + fileName + " failed: " + response.code());
        } catch (IOException e) {
            Log.e(TAG, "download of " + fileName + " failed", e);
        }
    }

    private void save(ResponseBody body, String fileName) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        long total = body.contentLength();
        long written = 0;
        int sent = -1;
        byte[] buffer = new byte[4096];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                int progress = total > 0 ? (int) (written * 100 / total) : 0;
                if (progress != sent && progress < 100) {
                    sendProgress(progress);
                    sent = progress;
                }
            }
        }
        sendProgress(100);
    }

    private void sendProgress(int progress) {
        Intent intent = new Intent(ProductCatlogDetailActivity.MESSAGE_PROGRESS);
        intent.putExtra("download", new Download(progress));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
