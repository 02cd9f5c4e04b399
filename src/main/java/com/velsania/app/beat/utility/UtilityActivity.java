/*
 * Screen that lets the user send the app's local database as a report. The send button checks
 * connectivity and starts SendDbToServer, which copies the database file under a new name in the
 * same databases folder and then uploads that copy over FTP. The copy's name and file are kept in
 * the static fields finalName and myFile. ifDatabaseExists writes them, and uploadFile and
 * MyTransferListener read them later, so the renaming call must run before the check and the
 * upload. When the transfer completes, the listener deletes the copy, and a failed upload shows a
 * toast.
 */
package com.velsania.app.beat.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.UserDetails;

import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UtilityActivity extends AppCompatActivity {

    private static final String TAG = "UtilityActivity";
    private Button btnSendReport;
    /**
     * Name of the renamed database copy, set only when ifDatabaseExists runs with isRename true.
     * Being static, it is shared across instances and read later from background threads.
     */
    static String finalName;
    /**
     * The file last passed through ifDatabaseExists. After the second check in SendDbToServer it
     * points at the copy, which is the file that gets uploaded.
     */
    static File myFile;
    static final String FTP_HOST = "203.0.113.10";

    /*FTP USER NAME*/
    static final String FTP_USER = "AndroidUser";
    /*FTP PASSWORD*/
    static final String FTP_PASS = "FTP_PASSWORD_PLACEHOLDER";
    /**
     * Used as the port whenever the beat.ftp.port system property is absent or not a valid
     * integer.
     */
    static final int FTP_PORT = 2020;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);

        //Font Setup
        Typeface font = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        //Custom Action Bar
        View view = getLayoutInflater().inflate(R.layout.custom_action_bar_dashboard, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setTypeface(font, Typeface.NORMAL);
        textView.setText(getString(R.string.str_utility));
        actionBar.setCustomView(view, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        //logout button
        ImageButton ibHome = (ImageButton) view.findViewById(R.id.logout);
        ImageButton ibBack = (ImageButton) view.findViewById(R.id.icon);
        ibHome.setImageResource(R.drawable.home);

        // Both header buttons close this screen in the same way.
        ibHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                onBackPressed();
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                onBackPressed();
            }
        });

        btnSendReport = (Button) findViewById(R.id.btn_send_report);
        btnSendReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first, so no background work starts without a network.
                if (Connectivity.isConnected(UtilityActivity.this)) {
                    new SendDbToServer().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    Toast.makeText(UtilityActivity.this, "Please check network connectivity", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Returns whether databaseName exists in the app's databases folder. With isRename true it
     * also builds finalName and copies the file under that name before returning. With false it
     * only points myFile at the named file.
     */
    public boolean ifDatabaseExists(Context context, String databaseName, boolean isRename) {
        File dbFile = null;
        try {
            String path = context.getDatabasePath(databaseName).getAbsolutePath();
            dbFile = new File(path);

            if (isRename) {

                // Dots are stripped so the package part of the name has none, e.g. a.b.c becomes
                // abc.
                String packageName = context.getResources().getResourcePackageName(R.string.app_name);

                if (packageName.contains(".")) {
                    packageName = packageName.replace(".", "");
                }

                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // Turns the pattern yyyy-MM-dd HH:mm:ss into yyyyMMddTHHmmss, leaving T as the
                // only separator.
                String dateTime = simpleDateFormat.format(calendar.getTime()).replace(" ", "T").replace("-", "").replace(":", "");

                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(UtilityActivity.this);

                // If no user details are stored, loginId stays empty and the name gets two
                // adjacent underscores.
                String loginId = "";

                if (userDetails != null) {
                    loginId = userDetails.loginId;
                    if (loginId.contains(" ")) {
                        loginId = loginId.replace(" ", "");
                    }
                }

                // Produces package_login_timestamp_databaseName, so sends in different seconds
                // give different copy names.
                finalName = packageName + "_" + loginId + "_" + dateTime + "_" + databaseName;
                Log.i(TAG, "New db file name " + finalName);
            }

            myFile = dbFile;
            // The copy is made only after myFile holds the source file, because
            // putDatabaseFileInStorage reads from myFile.
            if (isRename) {
                putDatabaseFileInStorage();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checks the file found for databaseName, not the copy, so with isRename true the result
        // says nothing about whether the copy was written.
        return dbFile.exists();
    }

    /**
     * Copies myFile into the databases folder under finalName. An error opening the source is
     * printed and otherwise ignored.
     */
    private void putDatabaseFileInStorage() {
        try {
            createFileFromInputStream(new FileInputStream(myFile), finalName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the stream to getDatabasePath(fileName) in 1024-byte chunks, replacing any existing
     * file with that name.
     */
    private void createFileFromInputStream(InputStream inputStream, String fileName) {
        try {
            String path = getDatabasePath(fileName).getAbsolutePath();
            File f = new File(path);
            OutputStream outputStream = new FileOutputStream(f);
            byte buffer[] = new byte[1024];
            int length = 0;

            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // bytes actually read.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.close();
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts the upload on a pooled background thread and returns at once. The outcome is handled
     * in onPostExecute on the UI thread.
     */
    public void uploadFile(final File file) {

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                FTPClient client = new FTPClient();
                try {
                    // the FTP server is set by the beat.ftp.host / beat.ftp.port settings (this machine by default)
                    client.connect(System.getProperty("beat.ftp.host", "127.0.0.1"), Integer.getInteger("beat.ftp.port", FTP_PORT));
                    client.login(FTP_USER, FTP_PASS);
                    // Binary mode keeps the database bytes unchanged in transfer.
                    client.setType(FTPClient.TYPE_BINARY);
                    // upload blocks until the transfer ends, reporting its events to
                    // MyTransferListener, and throws if the transfer fails.
                    client.upload(file, new MyTransferListener());
                    client.disconnect(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A disconnect is still attempted after a failure so the connection is not
                    // left open. Any error it raises is only printed.
                    try {
                        client.disconnect(true);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Only failure gets a toast here, because SendDbToServer already announces
                // success.
                if (!result) {
                    Toast.makeText(getApplicationContext(), "Report upload failed", Toast.LENGTH_SHORT).show();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Receives ftp4j transfer events. Every callback except completed only logs.
     */
    public class MyTransferListener implements FTPDataTransferListener {

        public void started() {
            Log.i(TAG, "started: ");
        }

        public void transferred(int length) {
            Log.i(TAG, "transferred: ");
        }

        public void completed() {
            // Deletes the uploaded copy by its name, leaving the original database file in place.
            deleteDatabase(finalName);
            Log.i(TAG, "completed: ");
        }

        public void aborted() {
            Log.i(TAG, "aborted: ");

        }

        public void failed() {
            Log.i(TAG, "failed: ");
        }

    }

    /**
     * Runs the rename, check and upload sequence off the UI thread. Its onPreExecute and
     * onPostExecute run on the UI thread.
     */
    public class SendDbToServer extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(getApplicationContext(), "Report Sent", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // doInBackground returns once the upload task has been started, so this runs without
            // waiting for the transfer to finish.
            Log.e(TAG, "onPostExecute: DB sent");
            Toast.makeText(getApplicationContext(), "Report Sent Successfully", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                // The first call copies the database to finalName. The second call switches myFile
                // to that copy and confirms it exists before uploading.
                boolean ifExists = ifDatabaseExists(getApplicationContext(), DataBaseHelper.DATABASE_NAME, true);

                if (ifExists) {
                    ifExists = ifDatabaseExists(getApplicationContext(), finalName, false);
                    if (ifExists) {
                        uploadFile(myFile);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
