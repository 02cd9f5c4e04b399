package com.velsania.app.beat.utility;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velsania.app.beat.LoginActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class SessionManager {

    public static final String USER_ID = "user_id";
    public static final String USER_TOKEN = "token";
    // Context
    private final Context _context;
    // Sharedpref file name
    private static final String PREF_NAME = "loginPref";
    // Shared Preferences reference
    private final SharedPreferences pref;
    // Editor reference for Shared preferences
    private final SharedPreferences.Editor editor;
    // Shared preferences mode
    private final int PRIVATE_MODE = 0;
    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String AFTER_30_DAYS_DATE = "date";

    // Constructor
    public SessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Create login session
     * */
    public void createLoginSession(String user_id, String user_token) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(USER_ID, user_id);
        editor.putString(USER_TOKEN, user_token);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 30);
        String resultdate = sdf.format(c.getTime());
        editor.putString(AFTER_30_DAYS_DATE, resultdate);

        // commit changes
        editor.commit();
    }

    /**
     * Check login method wil check user login status
     * If false it will redirect user to login page
     * Else it logs the user out once the stored expiry date has passed
     * */
    public void checkLogin(){
        // Check login status
        if(!this.isLoggedIn()){
            // user is not logged in redirect him to Login Activity
            Intent i = new Intent(_context, LoginActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Staring Login Activity
            _context.startActivity(i);
        } else {
            // Checking whether the session expiry date has passed
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
            Calendar c = Calendar.getInstance();
            String currentDate = sdf.format(c.getTime());
            try {
                Date currentDate_ = sdf.parse(currentDate);
                Date afterDate_ = sdf.parse(pref.getString(AFTER_30_DAYS_DATE,null));

                if (currentDate_.after(afterDate_)) {
                    logoutUser();
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get stored session data
     * */
    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> user = new HashMap<>();
        user.put(USER_ID, pref.getString(USER_ID, null));
        user.put(USER_TOKEN, pref.getString(USER_TOKEN, null));
        return user;
    }

    /**
     * Clear session details
     * */
    public void logoutUser(){
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();

        // After logout redirect user to Loing Activity
        Intent i = new Intent(_context, LoginActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Staring Login Activity
        _context.startActivity(i);
    }

    /**
     * Quick check for login
     * **/
    // Get Login State
    public boolean isLoggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }
}
