/*
 * Static and instance helpers used across the app's screens. They keep the session, company,
 * configuration and small flags in several SharedPreferences files, convert dates between fixed
 * text patterns, encode, scale and store bitmaps, show dialogs, and prune synced rows from local
 * SQLite tables. Most stored objects are Gson JSON strings, and each getter returns null when
 * nothing was saved. clearUserDetails wipes the whole main file, which also holds the password
 * hash, token expiry and flags. The instance methods rely on state held per object (the
 * picked-date calendar, the last custom dialog, the provider flags), so a caller must reuse one
 * instance to read back a date set through the listener.
 */
package com.velsania.app.beat.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.GetConfiguration;
import com.velsania.app.beat.models.GlommyMatricsDetails;
import com.velsania.app.beat.models.UserDetails;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import retrofit2.Response;

public class CommonUtils {

    /**
     * Name of the main preferences file. It holds user details, the salted password hash, token
     * expiry, statistics, the sync and popup flags, the last update stamp, the image URI and the
     * passbook flag. clearUserDetails empties all of it at once.
     */
    public static final String SHARED_PREF_NAME = "HiRPM";
    /**
     * Kept as a separate file from SHARED_PREF_NAME, so clearing the user session leaves the saved
     * company details in place.
     */
    public static final String COMPANY_SHARED_PREF_NAME = "COMPANY_URL";
    private static final String CONFIGARSTION_SHARE_PREF_NAME = "CONFIGARATION";
    /**
     * Created once per CommonUtils instance. The date listener writes the picked day into it, and
     * updateLabel hands back the same object.
     */
    Calendar calendar = Calendar.getInstance();

    private static final String LOGIN_DETAILS_STRING = "LOGIN_DETAIL";
    private static final String USER_DETAILS_STRING = "USER_DETAIL";
    private static final String CONFIGARSTION = "CONFIGARATION_DETAIL";
    private static final String USER_PASS = "pass";
    private static final String TOKEN_EXPIRES = "token_expires";

    // company preference key
    private static final String COMPANY_DETAILS_STRING = "COMPANY_DETAIL";

    /**
     * IMG_HEIGHT and IMG_WIDTH bound resizeBase64Image. An image within 400 by 400 passes through
     * unchanged, and a larger one is forced to exactly this size.
     */
    private static final int IMG_HEIGHT = 400;
    private static final int IMG_WIDTH = 400;
    /**
     * Preference file holding only the "locations" entry, which addLocations builds up as
     * comma-joined text.
     */
    private static final String SAVE_LOCATIONS = "SAVE_LOCATIONS";
    private static final String LASTUPDATEDATE = "last_update_date";
    private static final String GLOMMY_STATISTICS_DETAILS_STRING = "GLOMMY_STATISTICS_DETAILS_STRING";

    private static final String PREF_LOGIN = "loginPrefDetail";
    private static final String img_uri = "URI";
    private static final String IS_VIEWED = "is_viewed";
    private static final String IS_SYNC = "is_sync";
    /**
     * Eight period names, listed from the shortest recent period to the previous quarter.
     */
    public static final String[] labels = {"Today","Yesterday","This Week","Previous Week","This Month","Previous Month","This Quarter","Previous Quarter"};
    private static final String PASSBOOK_UPDATE = "passbook_update";

    /**
     * How long ago a war-room invoice date ("dd MMM yyyy", in the device locale) was, as its rows
     * show it: "Today", "3 Days", or a negative count such as "-2 Days" for a date after today;
     * empty when the date can't be read. Both dates fall at local midnight, and the gap is rounded
     * to whole days so that a daylight-saving hour between them does not drop a day.
     */
    public static String daysSince(String invoiceDate) {
        SimpleDateFormat dates = new SimpleDateFormat("dd MMM yyyy");
        try {
            // Both sides are parsed from "dd MMM yyyy" text, so the time of day is dropped.
            // Example: an invoice three days back gives 259200000 ms / 86400000 = 3, so "3 Days".
            // A gap of one day spanning a 23-hour daylight-saving day gives 82800000 / 86400000 ≈
            // 0.96, which rounds to 1.
            long days = Math.round((dates.parse(dates.format(new Date())).getTime() - dates.parse(invoiceDate).getTime())
                    / (double) TimeUnit.DAYS.toMillis(1));
            return days == 0 ? "Today" : days + " Days";
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The text of a failed answer's error body for an alert: the status message when the answer
     * has no error body, null when the body can't be read.
     */
    public static String errorText(Response<?> response) {
        if (response.errorBody() == null) {
            return response.message();
        }
        try {
            // ResponseBody.string() consumes the body stream, so the text can be fetched only once
            // per response.
            return response.errorBody().string();
        } catch (IOException e) {
            Log.e("CommonUtils", "Unable to read error body", e);
            return null;
        }
    }

    public static void showAlertDialog(final Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();

    }

    // save company details
    public static void saveCompanyDetailsSharedPref(Context context, CompanyDetails companyDetails) {

        // The whole CompanyDetails object is stored as one Gson JSON string under a single key. A
        // later save replaces it, and apply() writes it to disk in the background.
        SharedPreferences loginPreferenceRef = context.getSharedPreferences(COMPANY_SHARED_PREF_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor loginPreferenceEditor = loginPreferenceRef.edit();

        loginPreferenceEditor.putString(COMPANY_DETAILS_STRING,
                new Gson().toJson(companyDetails));

        loginPreferenceEditor.apply();
    }

    public static Bitmap StringToBitMap(String encodedString) {
        try {
            // A malformed Base64 string makes decode throw, which the catch turns into a null
            // return. Bytes that are not an image make decodeByteArray return null with no
            // exception.
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            Crashes.logException(e);
            return null;
        }
    }

    public static CompanyDetails getCompanyDetailsSharedPref(Context context) {

        SharedPreferences loginPreferenceRef = context.getSharedPreferences(COMPANY_SHARED_PREF_NAME, Context.MODE_PRIVATE);

        Gson gson = new Gson();

        // A missing entry reads as the empty default, which is how the method tells "never saved"
        // from a stored object and returns null for it.
        String jsonCompany = loginPreferenceRef.getString(COMPANY_DETAILS_STRING, "");

        if (jsonCompany.equalsIgnoreCase(""))
            return null;

        return gson.fromJson(jsonCompany, CompanyDetails.class);
    }

    // save Configaration Details
    public static void saveConfigarationSharedPref(Context context, GetConfiguration getConfiguration) {

        // Configuration has its own file, so clearUserDetails does not remove it. commit() writes
        // synchronously and blocks until the file is on disk.
        SharedPreferences loginPreferenceRef = context.getSharedPreferences(CONFIGARSTION_SHARE_PREF_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor loginPreferenceEditor = loginPreferenceRef.edit();

        loginPreferenceEditor.putString(CONFIGARSTION,
                new Gson().toJson(getConfiguration));

        loginPreferenceEditor.commit();
    }

    public static GetConfiguration getConfigurationSharedPref(Context context) {

        SharedPreferences loginPreferenceRef = context.getSharedPreferences(CONFIGARSTION_SHARE_PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonConfiguration = loginPreferenceRef.getString(CONFIGARSTION, "");

        if (jsonConfiguration.equalsIgnoreCase(""))
            return null;

        return gson.fromJson(jsonConfiguration, GetConfiguration.class);
    }

    // save user details
    public static void saveUserDetailsSharedPref(Context context, UserDetails userDetails) {
        // Logs the full user details object, through its toString(), at error level.
        Log.e("CommonUtils", "saveUserDetailsSharedPref: " + userDetails);
        SharedPreferences loginPreferenceRef = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPreferenceEditor = loginPreferenceRef.edit();
        loginPreferenceEditor.putString(USER_DETAILS_STRING,
                new Gson().toJson(userDetails));
        loginPreferenceEditor.apply();
    }

    /**
     * A fresh 16-byte salt is drawn on every call, so saving the same password twice stores
     * different strings. Checks must therefore go through passwordMatches, not string equality.
     */
    public static void SaveUserPassword(Context context, String pwd) {
        Log.e("CommonUtils", "saveUserSharedPref password");
        SharedPreferences loginPreferenceRef = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPreferenceEditor = loginPreferenceRef.edit();
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // The salt enters hashPassword as its Base64 text. Its UTF-8 bytes, not the decoded 16
        // bytes, become the PBKDF2 salt, so verification must pass the same text back.
        loginPreferenceEditor.putString(USER_PASS, hashPassword(pwd, Base64.encodeToString(salt, Base64.NO_WRAP)));
        loginPreferenceEditor.apply();
    }

    // The password is kept as "salt:hash", the PBKDF2 hash of the password with a random salt,
    // never as typed.
    private static String hashPassword(String pwd, String salt) {
        try {
            // 10000 iterations and a 256-bit key give 32 bytes, which encode to 44 Base64
            // characters. With the 24-character salt and the colon, a stored value is 69
            // characters long.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(pwd.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256)).getEncoded();
            return salt + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // The checked exception is wrapped as unchecked, so callers of SaveUserPassword and
            // passwordMatches get a runtime error if the platform lacks the algorithm.
            throw new IllegalStateException(e);
        }
    }

    /** Whether a typed password hashes, with the stored salt, to the stored password. */
    public static boolean passwordMatches(String pwd, String storedPassword) {
        // The salt text is Base64 and never contains ':', so the first colon always splits salt
        // from hash. The empty default from getUserPassword has no colon, which gives colon = -1
        // and a false result. A null stored value throws.
        int colon = storedPassword.indexOf(':');
        // The typed password is re-hashed with the stored salt, and the whole "salt:hash" string
        // is compared. A wrong password yields a different hash half and fails the check.
        return colon > 0 && storedPassword.equals(hashPassword(pwd, storedPassword.substring(0, colon)));
    }

    public static String getUserPassword(Context context) {
        SharedPreferences loginPreferenceRef = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns the stored "salt:hash" string, not the password, or empty when none was saved.
        // Feed it to passwordMatches.
        return loginPreferenceRef.getString(USER_PASS, "");
    }

    public static void SaveTokenExpireTime(Context context, String time) {
        Log.e("CommonUtils", "saveUserSharedPref time: " + time);
        SharedPreferences loginPreferenceRef = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPreferenceEditor = loginPreferenceRef.edit();
        // The expiry is kept as the caller's text, unparsed. The read-back log right after apply()
        // already sees the new value, because apply() updates the in-memory map at once.
        loginPreferenceEditor.putString(TOKEN_EXPIRES, time);
        loginPreferenceEditor.apply();
        Log.e("CommonUtils", "SaveTokenExpireTime: " + getTokenExpireTime(context));
    }

    public static String getTokenExpireTime(Context context) {
        SharedPreferences loginPreferenceRef = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return loginPreferenceRef.getString(TOKEN_EXPIRES, "");
    }

    public static void clearUserDetails(Context context) {
        Log.e("CommonUtils", "clearUserDetails: ");
        SharedPreferences loginPreferenceRef = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPreferenceEditor = loginPreferenceRef.edit();
        // Clears every key in the main file, not only the user details. The company,
        // configuration, location and login-detail files are left untouched.
        loginPreferenceEditor.clear();
        loginPreferenceEditor.apply();
    }

    public static UserDetails getUserDetailsSharedPref(Context context) {

        SharedPreferences loginPreferenceRef = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonUser = loginPreferenceRef.getString(USER_DETAILS_STRING, "");

        if (jsonUser.equalsIgnoreCase(""))
            return null;

        return gson.fromJson(jsonUser, UserDetails.class);
    }

    // Save Glommy Statistics Details
    public static void saveGlommyStatisticsDetailsSharedPref(Context context,
                                                             GlommyMatricsDetails glommyMatricsDetails) {

        SharedPreferences loginPreferenceRef = context
                .getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor loginPreferenceEditor = loginPreferenceRef
                .edit();

        // The statistics are stored in the main preferences file, so clearUserDetails also
        // discards them.
        loginPreferenceEditor.putString(GLOMMY_STATISTICS_DETAILS_STRING,
                new Gson().toJson(glommyMatricsDetails));

        loginPreferenceEditor.commit();
    }

    public static void removeSharedPreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_LOCATIONS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes only the location list, leaving any other key in that file.
        editor.remove("locations");
        editor.apply();
    }

    public static boolean addLocations(Context context, String locations){
        // A "0" is stored as an empty entry. Example: stored "a" plus "0" becomes "a,".
        if (locations.equals("0")){
            locations = "";
        }
        String existingString = getStringFromPreferences(context) ;
        // With nothing stored the new value is saved alone. Otherwise it is appended after a
        // comma, for example "a,b" plus "c" becomes "a,b,c".
        if (existingString != null)
            locations = existingString + "," + locations;
        // The remove and the following put use separate editors. The final commit rewrites the
        // entry with the joined string, which already includes the old content.
        removeSharedPreference(context);
        return putStringInPreferences(context, locations);
    }

    public static String getLocationList(Context context){
        return getStringFromPreferences(context);
    }

    private static boolean putStringInPreferences(Context context, String val) {
        SharedPreferences pref = context.getSharedPreferences(SAVE_LOCATIONS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("locations", val);
        editor.commit();
        // Returns true whatever commit() reported, so addLocations always returns true.
        return true;
    }

    private static String getStringFromPreferences(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SAVE_LOCATIONS, Context.MODE_PRIVATE);
        // Null here, rather than empty, is what lets addLocations skip the leading comma on the
        // first save.
        return pref.getString("locations", null); // If the value was not found, returns null by default
    }

    public static void putString(Context context, String key, String value) {
        // Generic key-value store in its own file. It is separate from the main file, so it
        // survives clearUserDetails.
        SharedPreferences sp = context.getSharedPreferences(LOGIN_DETAILS_STRING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_DETAILS_STRING, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    public static String DateFomatChange(String datestring) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = null;
        try {
            // Turns "dd-MM-yyyy" text into "yyyy-MM-dd". Text that fails to parse leaves dateStr
            // null, and null is returned.
            dateStr = outputFormat.format(inputFormat.parse(datestring));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;

    }

    /**
     * Only returns the shared calendar. The listener calls it after setting the date, and callers
     * read the chosen day from the same object.
     */
    public Calendar updateLabel() {
        return calendar;
    }

    public String getToDaysDate() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        Date now = Calendar.getInstance().getTime();
        return sdfDate.format(now);
    }
    public String getToDaysDateTime() {
        // 12-hour clock with an AM/PM marker, formatted in the zone the "IST" ID resolves to
        // rather than the device zone.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        sdfDate.setTimeZone(TimeZone.getTimeZone("IST"));
        Date now = Calendar.getInstance().getTime();
        return sdfDate.format(now);
    }

    public String getCurrentDateTime() {
        // Epoch milliseconds as decimal text, not a formatted date.
        return String.valueOf(System.currentTimeMillis());

    }

    public String getNextDaysDate() {

        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // DAY_OF_YEAR addition rolls over month and year ends, so the last day of a year yields
        // the first day of the next.
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = c.getTime();
        return sdfDate.format(tomorrow);
    }

    // date picker
    public DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // The month arrives zero-based from the picker, which matches Calendar.MONTH, so it is
            // stored without adjustment.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };

    public static Bitmap getBitmapFromByte(byte[] img){
        // Assumes img holds raw ARGB_8888 pixels for exactly 500 by 500, which is 1000000 bytes. A
        // shorter array makes copyPixelsFromBuffer throw.
        Bitmap bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        ByteBuffer buffer = ByteBuffer.wrap(img);
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }

    public static String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 20, so the text is small but lossy. Transparency is lost because JPEG
        // has no alpha channel.
        bmp.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }
    private static String bitmapToBase64(Bitmap mbitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 30 has no effect on the output.
        mbitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }
    public static Bitmap getImageFileFromSDCard(Context context,String filename,Bitmap bitmap){
        Bitmap bitmap1 = bitmap;
        // Reads Pictures/MLP/<filename> from shared storage. storeCameraPhotoInSDCard writes
        // "Image-<name>.png", so a caller must pass that full file name here.
        File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/MLP/" +filename );
        Log.e("IMAGE FILE", String.valueOf(imagePath));
        FileInputStream fis;
        try {
            // Without the read permission, or when opening fails, the caller's bitmap comes back
            // unchanged. A file that is not an image yields null from decodeStream.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                fis = new FileInputStream(imagePath);
                bitmap1 = BitmapFactory.decodeStream(fis);
                fis.close();
            }

        }
        catch (IOException e) {
            e.printStackTrace();
            Crashes.logException(e);
        }
        return bitmap1;
    }
    public static String currentDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
    /**
     * Holds the dialog last built by alertDialog, so the OK button's listener can dismiss the
     * dialog that is on screen.
     */
    AlertDialog dialog;
    public void alertDialog(Context context, String message) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_alertdialog, null);
        alertDialog.setView(dialogView);
        Button btnOk = (Button) dialogView.findViewById(R.id.btnAlertOk);

        TextView txt = (TextView) dialogView.findViewById(R.id.txttitleDialog);
        // The message is shown with " !" appended.
        txt.setText(message + " !");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field when the button is clicked, after create() below has assigned
                // it. If a second alertDialog call on the same instance replaces the field first,
                // OK dismisses the newer dialog.
                dialog.dismiss();
            }
        });

        dialog =alertDialog.create();
        dialog.show();
    }
    public static void storeCameraPhotoInSDCard(Context context,Bitmap bitmap, String fileName){
        File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MLP");
        outputDir.mkdirs();
        String name = "Image-" + fileName + ".png";
        File outPutMediaFile = new File(outputDir,name);
        // An earlier file of the same name is deleted before the permission check. Without the
        // write permission, any previous photo is removed and nothing is written in its place.
        if(outPutMediaFile.exists()){
            outPutMediaFile.delete();
        }
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                FileOutputStream fos = new FileOutputStream(outPutMediaFile);
                // PNG ignores the quality value, so the saved image is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                fos.flush();
                fos.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            Crashes.logException(e);
        }
    }

    /**
     * Negative day offset spliced into the SQLite date modifier below. -5 produces date('now','-5
     * Days').
     */
    int NOOFDAY_TODELETE_LOCATDATA = -5;

    public void deletemlpPassbookbeforeFiveDays(Context context) {

        SQLiteDatabase db;
        DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
        db = dataBaseHelper.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        // This query only checks that some synced row exists. The delete runs once, and its own
        // WHERE clause decides which rows go.
        cursor = db.rawQuery(
                "select * from MLP_Passbook where SYNCDONE='1'", null);
        try {
            if (cursor.moveToFirst()) {
                // date('now', ...) gives a UTC "YYYY-MM-DD" string five days back, and SyncDATE is
                // compared to it as text. Rows are removed only when their stored dates sort the
                // same way as that form.
                db.execSQL(
                        "delete  from  MLP_Passbook  where SyncDATE < date('now','"
                                + NOOFDAY_TODELETE_LOCATDATA
                                + " Days') and SYNCDONE='1'");

                cursor.moveToNext();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * Offset for the redemption-request cleanup. -3 yields date('now','-3 Days').
     */
    int NOOFDAY_TODELETE_LOCATDATAREDEMPTIONREQUEST = -3;

    public void deleteRedemptionRequestbeforeThreeDays(Context context) {

        SQLiteDatabase db;
        DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
        db = dataBaseHelper.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        cursor = db.rawQuery(
                "select * from mREDEMPTIONREQUEST where SYNCDONE='1'", null);
        try {
            if (cursor.moveToFirst()) {
                // Same pattern as the passbook cleanup, on the SYNDATE column. Only rows marked
                // SYNCDONE='1' and dated before three days back are deleted.
                db.execSQL(
                        "delete  from  mREDEMPTIONREQUEST  where SYNDATE < date('now','"
                                + NOOFDAY_TODELETE_LOCATDATAREDEMPTIONREQUEST
                                + " Days') and SYNCDONE='1'");

                cursor.moveToNext();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
    }
    // get the display date format from 2017-12-05 to 05-Dec-2017
    public String dateFormat(String input) {
        try {
            Date oldDate = new SimpleDateFormat("yyyy-MM-dd").parse(input);
              // Produces "dd-MMM-yyyy". Unparseable input falls through to the empty return.
              return new SimpleDateFormat("dd-MMM-yyyy").format(oldDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String dateFormatTwo(String input) {
        try {
            Date oldDate = new SimpleDateFormat("yyyy-MM-dd").parse(input);
              // Same parse as dateFormat, but with spaces instead of dashes in the output.
              return new SimpleDateFormat("dd MMM yyyy").format(oldDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String dateFormatThree(String input) {
        try {
            Date oldDate;
            try {
                // Full timestamps are tried first. Date-only input falls back to the second
                // pattern and comes out with a "00:00:00" time.
                oldDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(input);
            } catch (ParseException pe) {
                oldDate = new SimpleDateFormat("yyyy-MM-dd").parse(input);
            }
            return new SimpleDateFormat("dd MMM yyyy HH:mm:ss").format(oldDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    LocationManager locationManager;
    boolean gps_enabled = false;
    boolean net_enabled = false;

    public Boolean checkGpsAndNetworkStatus(Context context) {
        locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        // Both provider states are kept in fields, but only the GPS state is returned. A caller
        // wanting the network state must read net_enabled after this call.
        gps_enabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        net_enabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps_enabled;
    }

    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    public boolean checkPermission(Context context) {
        // Checks only coarse location, while requestPermission asks for fine location. A
        // coarse-only grant passes this check.
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public void requestPermission(Context context) {
        // The context must be an Activity, or the casts throw. The grant result comes back to that
        // activity's permission callback with request code 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            Toast.makeText(context, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.",
                    Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }


    public long DiffranceDays(String date) {
        // The result is the raw millisecond gap between today and the date, both at local
        // midnight, not a day count. Example: two days back gives 172800000. Empty or unreadable
        // input gives 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
        String currentDateAndTime = simpleDateFormat.format(new Date());
        long diff = 0;
        if (!TextUtils.isEmpty(date)) {
            try {
                Date today = simpleDateFormat.parse(currentDateAndTime);
                Date givenDate = simpleDateFormat.parse(date);
                // No rounding is applied, so a gap that spans a daylight-saving change is off by
                // one hour, for example 82800000 for one day.
                diff = today.getTime() - givenDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                diff = 0;
            }
        }
        return diff;
    }

    public static void setIsTskPopupViewed(Context context, boolean isViewed) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_VIEWED, isViewed);
        editor.commit();
    }

    public static void setIsSync(Context context, boolean isSync) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_SYNC, isSync);
        editor.commit();
    }

    public static boolean IsTaskPopupViewed(@NonNull Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_VIEWED, false);
    }

    public static boolean isValidEmail(CharSequence target) {
        // Empty or null text fails before the pattern check, so the matcher never sees null.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean IsSync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_SYNC, false);
    }

    public static void saveLastUpdateDate(Context context, String lastUpdateDate) {
        SharedPreferences loginPreferenceRef = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor loginPreferenceEditor = loginPreferenceRef.edit();

        loginPreferenceEditor.putString(LASTUPDATEDATE, lastUpdateDate);
        loginPreferenceEditor.apply();
    }

    public static String getLastUpdateDate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Without a saved value, a fixed early timestamp is returned.
        return sharedPreferences.getString(LASTUPDATEDATE, "2015-1-15 10:40:15");
    }

    public static void saveImgURI(Context context, Uri imgUri) {
        SharedPreferences loginPreferenceRef = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPreferenceEditor = loginPreferenceRef.edit();
        // Stored as the URI's text, and a null URI becomes the string "null". Callers parse it
        // back from getImgUri.
        loginPreferenceEditor.putString(img_uri, String.valueOf(imgUri));
        loginPreferenceEditor.apply();
    }

    public static String getImgUri(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(img_uri, "");
    }

    public static void showDateSettingsAlert(final Context context) {
        // Not cancellable, so the only way out is the Settings button, which opens the system date
        // settings and dismisses the dialog.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // set title
        alertDialog.setTitle(R.string.DateSetAlertDialogTitle);
        // set dialog message
        alertDialog
                .setMessage(R.string.DateSetAlertDialogMessage)
                .setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int int_id) {
                        // open the date settings
                        Intent i = new Intent("android.settings.DATE_SETTINGS");
                        context.startActivity(i);
                    }
                });
        // show alert
        alertDialog.show();
    }

    /**
     * Resize Image
     */
    public String resizeBase64Image(String base64image) {
        // Input that does not decode to an image leaves image null, and the size check below then
        // throws.
        byte[] encodeByte = Base64.decode(base64image.getBytes(), Base64.DEFAULT);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;

        Bitmap image = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, options);

        // Only an image over 400 pixels on some side is re-encoded. Smaller ones return the
        // original string untouched.
        if (image.getHeight() <= IMG_HEIGHT && image.getWidth() <= IMG_WIDTH) {
            return base64image;
        }
        // Scales to exactly 400 by 400 without keeping the aspect ratio. Example: 800 by 600
        // shrinks by 0.5 across and by about 0.67 down.
        image = Bitmap.createScaledBitmap(image, IMG_WIDTH, IMG_HEIGHT, false);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The result is always JPEG at quality 20, even when the input was PNG.
        image.compress(Bitmap.CompressFormat.JPEG, 20, baos);

        byte[] b = baos.toByteArray();
        System.gc();

        return Base64.encodeToString(b, Base64.DEFAULT);

    }

    public static Date getDate(String date_str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date currentDate = new Date();
        try {
            // On a parse failure the current date, set above, is returned instead of null. Default
            // leniency also lets out-of-range days roll over rather than fail.
            currentDate = simpleDateFormat.parse(date_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentDate;
    }

    /**
     * Hide the keyboard
     *
     * @param activity  the activity whose soft keyboard is hidden
     **/
    public static void hideKeyboard(Activity activity) {

        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window
        // token from it.
        View view = activity.getCurrentFocus();
        // If no view currently has focus, create a new one, just so we can grab
        // a window token from it
        if (view == null) {
            view = new View(activity);
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Resize bitmap image to specified width and height;
     *
     * @param bitmap         bitmap to resize.
     * @param newWidthInPx:  new width in pixel.
     * @param newHeightInPx: new height in pixel.
     * @return resized bitmap.
     */
    public static Bitmap bitmap_resize(Bitmap bitmap, int newWidthInPx, int newHeightInPx) {
        final Bitmap output = Bitmap.createBitmap(newWidthInPx, newHeightInPx, Bitmap.Config.ARGB_8888);
        // Each axis is scaled on its own, so the output fills the target size and may distort the
        // aspect ratio.
        final float xRatio = (float) newWidthInPx / bitmap.getWidth();
        final float yRatio = (float) newHeightInPx / bitmap.getHeight();
        final float middleX = (float) newWidthInPx / 2;
        final float middleY = (float) newHeightInPx / 2;
        final Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(xRatio, yRatio, middleX, middleY);

        final Canvas canvas = new Canvas(output);
        canvas.setMatrix(scaleMatrix);
        // The source is drawn centred on the output centre and then scaled about that centre.
        // Example: 200 by 100 into 100 by 100 gives xRatio 0.5 and a draw at x = -50, and scaling
        // about x = 50 maps -50 to 0 and 150 to 100, which fills the width.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return output;
    }

    public static void savePassbookFlag(Context context, boolean passbookUpdate) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PASSBOOK_UPDATE, passbookUpdate);
        editor.apply();
    }

    public static boolean getPassbookUpdateFlag(@NonNull Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(PASSBOOK_UPDATE, false);
    }

    public static void playScanBeep(@NonNull Context context) {
        try {
            String pack = context.getPackageName();
            // Points at the app's raw "beep" resource by URI. A missing sound or a null ringtone
            // ends in the catch, so the scan goes on silently.
            Uri defaultRingtoneUri = Uri.parse("android.resource://" + pack + "/raw/beep");
            Ringtone r = RingtoneManager.getRingtone(context, defaultRingtoneUri);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAppVersion(Context context){
        String versionName = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Null when the package lookup fails.
        return versionName;

    }

}
