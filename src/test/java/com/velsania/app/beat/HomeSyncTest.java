package com.velsania.app.beat;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.velsania.app.beat.activity.MainActivity;
import com.velsania.app.beat.activity.PrimeDashBoardActivity;
import com.velsania.app.beat.activity.SyncActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home (the modules of the saved configuration, logout) and sync, and the checks
 * sync rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSyncTest {
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> menu(MainActivity home) {
        ListView list = home.findViewById(R.id.homeMenuList);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            titles.add(String.valueOf(list.getAdapter().getItem(i)));
        return titles;
    }

    private static void clickOk() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long rows(String table) {
        return DatabaseUtils.queryNumEntries(new DataBaseHelper(context()).getReadableDatabase(), table);
    }

    @Test
    public void homeShowsTheEnabledModulesAndLogsOut() throws Exception {
        MainActivity home = home(server, "{\"MyLead\": \"1\", \"CMLP\": \"1\"}");
        assertEquals(Arrays.asList("My Leads", "CMLP", "Sync"), menu(home));
        waitFor(() -> "War room tasks: 2\nCMLP tasks: 1\nR3P enrolments: 2".equals(dialogMessage()));
        server.list("warTasks").get(0).getAsJsonObject().addProperty("STATUSID", "4"); // ravi's task 9001 closed
        Robolectric.buildActivity(MainActivity.class).setup(); // the count shows until its OK is tapped
        waitFor(() -> "War room tasks: 1\nCMLP tasks: 1\nR3P enrolments: 2".equals(dialogMessage()));

        ListView list = home.findViewById(R.id.homeMenuList);
        list.performItemClick(null, 2, 2);
        assertEquals(SyncActivity.class, startedActivity(home));

        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_dialogs_action_logout));
        clickOk();
        assertEquals(LoginActivity.class, startedActivity(home));
        assertFalse(new SessionManager(context()).isLoggedIn());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aModuleWithARootModeAloneOpensInIt() throws Exception {
        MainActivity home = home(server, "{\"Prime\": \"1\"}");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PrimeDashBoardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("prime"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void syncFillsTheTablesAndUploadsWhatWasSaved() throws Exception {
        home(server, "{\"Loyalty\": \"1\"}");
        new DataBaseHelper(context()).updateTrackLocation(101, "5001", 12.97, 77.59, 5f,
                System.currentTimeMillis(), String.valueOf(System.currentTimeMillis()), "VISIT");
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();

        sync.findViewById(R.id.btnSyncData).performClick();
        waitFor(() -> "Sync completed successfully !".equals(dialogMessage()));
        clickOk();
        waitFor(() -> CommonUtils.IsSync(context()));
        waitFor(() -> startedActivity(sync) == MainActivity.class); // the store's version is the app's
        assertTrue(sync.isFinishing());

        assertEquals(4, rows("mITEMGROUP"));
        assertEquals(4, rows("mILEDGER"));
        assertEquals(3, rows("mSLEDGER"));
        assertEquals(3, rows("mINFLUENCER"));
        assertEquals(2, rows("mINFLUENCERBEAT"));
        assertEquals(3, rows("mMLPRewardCatelog"));
        assertEquals("12.30", DatabaseUtils.stringForQuery(new DataBaseHelper(context()).getReadableDatabase(),
                "select latitude from mLOCATION where LOCID = 3", null));
        assertEquals("9900445577", DatabaseUtils.stringForQuery(new DataBaseHelper(context()).getReadableDatabase(),
                "select MOBILENO2 from mINFLUENCER where INFLUENCERID = 5002", null));
        JsonObject tracked = server.list("syncTracking").get(0).getAsJsonObject();
        assertEquals("5001", tracked.get("INFLUENCERID").getAsString());
        assertTrue(new DataBaseHelper(context()).getTrackingDataList().isEmpty());

        server.data().getAsJsonObject("storeVersions").addProperty("com.velsania.app.beat", "2.5");
        SyncActivity again = Robolectric.buildActivity(SyncActivity.class).setup().get();
        again.findViewById(R.id.btnSyncData).performClick();
        waitFor(() -> "Sync completed successfully !".equals(dialogMessage()));
        clickOk();
        waitFor(() -> String.valueOf(dialogMessage()).startsWith("Please update"));
        assertNull(startedActivity(again));
    }

    @Test
    public void leadModeSyncStoresARetailerWithNoTypeOrCity() throws Exception {
        loggedIn(server, "meena", "meena@123"); // her features have LeadActivity on
        JsonObject retailer = record(server, "syncSledgers", "SLID", "203").deepCopy();
        retailer.addProperty("SLID", 204);
        retailer.addProperty("NAME", "Kaveri Motors");
        retailer.addProperty("Address1", "3 Station Road");
        retailer.remove("CTYPEID");
        retailer.remove("SLCity");
        server.list("syncSledgers").add(retailer);

        SyncActivity sync = fromHome("Sync", SyncActivity.class);
        sync.findViewById(R.id.btnSyncData).performClick();
        waitFor(() -> "Sync completed successfully !".equals(dialogMessage()));
        assertEquals(4, rows("mSLEDGER"));
        assertEquals("3 Station Road", DatabaseUtils.stringForQuery(new DataBaseHelper(context()).getReadableDatabase(),
                "select Address1 from mSLEDGER where SLID = 204", null));
    }

    @Test
    public void syncChecksTimeConnectivityAndToken() throws Exception {
        home(server, "{\"Loyalty\": \"1\", \"MyVisits\": \"1\"}"); // two modules: home stays (one with a root mode alone opens it)
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();

        setOnline(false);
        sync.findViewById(R.id.btnSyncData).performClick();
        assertEquals("Please check network connectivity", ShadowToast.getTextOfLatestToast());
        assertTrue(sync.findViewById(R.id.btnSyncData).isEnabled());

        setOnline(true);
        Settings.Global.putInt(context().getContentResolver(), Settings.Global.AUTO_TIME, 0);
        sync.findViewById(R.id.btnSyncData).performClick();
        assertEquals(context().getString(R.string.DateSetAlertDialogMessage), dialogMessage());
        assertTrue(sync.findViewById(R.id.btnSyncData).isEnabled());
        Settings.Global.putInt(context().getContentResolver(), Settings.Global.AUTO_TIME, 1);

        CommonUtils.SaveTokenExpireTime(context(), "2020-01-01T00:00:00");
        sync.findViewById(R.id.btnSyncData).performClick();
        assertEquals(LoginActivity.class, startedActivity(sync));
        assertFalse(new SessionManager(context()).isLoggedIn());
        assertTrue(sync.isFinishing());
    }
}
