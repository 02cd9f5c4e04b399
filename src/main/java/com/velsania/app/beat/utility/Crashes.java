package com.velsania.app.beat.utility;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Reports to the crash service: the user, messages and caught exceptions.
 */
public class Crashes {
    private static final String TAG = "Crashes";

    public static void setUserLog(String userName) {
        Crashlytics.setUserIdentifier(userName);
    }

    public static void message(String message) {
        Crashlytics.log(message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
        Crashlytics.logException(throwable);
    }
}
