package com.velsania.app.beat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.velsania.app.beat.activity.MainActivity;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiClientConfig;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.activity.SyncActivity;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.stub.BeatServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the company server's replacement on a free port of this machine, the
 * device as the app's checks want it (GPS on, automatic time on, online), and waiting for answers
 * that arrive on the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static BeatServer startServer() throws Exception {
        BeatServer server = BeatServer.fromDataFile().start(0);
        System.setProperty(ApiClientConfig.CONFIG_URL_SETTING, server.url());
        System.setProperty(SyncActivity.STORE_URL_SETTING, server.url());
        return server;
    }

    /**
     * The state that company set-up and login leave (CompanyLoginTest tests that path): the company saved with
     * the server as its API, the user validated by the server, the session open.
     */
    public static UserDetails loggedIn(BeatServer server, String loginId, String password) throws Exception {
        CompanyDetails company = new CompanyDetails();
        company.companyName = "Velsania Auto Parts";
        company.companyId = "1";
        company.companyApiUrl = server.url();
        CommonUtils.saveCompanyDetailsSharedPref(context(), company);
        UserDetails user = ApiClient.getClient(server.url()).create(ApiInterface.class)
                .getUserDetails(loginId, password).execute().body().get(0);
        CommonUtils.saveUserDetailsSharedPref(context(), user);
        CommonUtils.SaveUserPassword(context(), password);
        CommonUtils.SaveTokenExpireTime(context(), user.tokenExpiresOn);
        CommonUtils.putString(context(), "USERNAME", user.userName);
        new SessionManager(context()).createLoginSession(String.valueOf(user.userId), user.userToken);
        return user;
    }

    /** Home as ravi with these features, once the configuration is saved. */
    public static MainActivity home(BeatServer server, String features) throws Exception {
        server.data().getAsJsonObject("homeUserFeatures").add("101", new JsonParser().parse(features));
        loggedIn(server, "ravi", "ravi@123");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> CommonUtils.getConfigurationSharedPref(context()) != null);
        return home;
    }

    /** The first object of the server's list whose key has that value, or null. */
    public static JsonObject record(BeatServer server, String list, String key, String value) {
        for (JsonElement e : server.list(list))
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** A sync from the sync screen, its success dialog closed. */
    public static void sync() {
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        sync.findViewById(R.id.btnSyncData).performClick();
        waitFor(() -> "Sync completed successfully !".equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void deviceReady() {
        Context context = context();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // ButterKnife blocks taps until the main looper runs after one; a test that ended before
        // that would leave the taps of all later tests blocked
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
        } else {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /**
     * Runs the main looper until the condition holds (answers of the server arrive there). A
     * condition that throws, as it reads what the server has not written yet, is not met yet.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!holds(condition, System.currentTimeMillis() > end)) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting; dialog: " + dialogMessage());
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean holds(BooleanSupplier condition, boolean last) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            if (last)
                throw e;
            return false;
        }
    }

    /** The screen that home's menu entry opens. */
    public static <T extends Activity> T fromHome(String title, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = home.findViewById(R.id.homeMenuList);
        waitFor(() -> entry(menu, title) >= 0);
        menu.performItemClick(null, entry(menu, title), 0);
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The position of a title in a list of texts (home's menu, a pick list), or -1. */
    public static int entry(ListView menu, String title) {
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (title.equals(menu.getAdapter().getItem(i))) return i;
        return -1;
    }

    /** The activity started last since the previous look, or null (the app's starts are one queue). */
    public static Class<?> startedActivity(Activity activity) {
        Intent intent = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; )
            intent = next;
        if (intent == null || intent.getComponent() == null)
            return null;
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The message of the dialog shown last, or null when none shows. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
            return null;
        if (dialog instanceof android.app.AlertDialog) {
            CharSequence message = shadowOf((android.app.AlertDialog) dialog).getMessage();
            return message == null ? null : message.toString();
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
