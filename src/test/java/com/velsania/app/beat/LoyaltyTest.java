package com.velsania.app.beat;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.velsania.app.beat.activity.BarcodeScannerActivity;
import com.velsania.app.beat.activity.BeatPlanActivity;
import com.velsania.app.beat.activity.BeatPlanList;
import com.velsania.app.beat.activity.BeatplanDashboardActivity;
import com.velsania.app.beat.activity.CPopUpActivity;
import com.velsania.app.beat.activity.InfluencerDataActivity;
import com.velsania.app.beat.activity.InfluencerDataDetailActivityNew;
import com.velsania.app.beat.activity.InfluencerList;
import com.velsania.app.beat.activity.MainActivity;
import com.velsania.app.beat.activity.ManualPartEntryActivity;
import com.velsania.app.beat.activity.StatementDetailActivity;
import com.velsania.app.beat.activity.SyncActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Loyalty (the beat plan and the mechanics due, part codes earning points, a mechanic's
 * statement) on the data a sync brings, and the checks they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {
    private BeatServer server;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        // one beat of the data is today's
        server.list("syncBeatPlans").get(0).getAsJsonObject()
                .addProperty("BPDATE", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        home = home(server, "{\"MyVisits\": \"1\", \"Loyalty\": \"1\"}");
        sync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screens ignore a tap within a second of the last one (and of the clock's start). */
    private static void pastClickGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** From home: the day's beat plan; the loyalty tiles: the visit days, a day's mechanics, a passbook; all mechanics. */
    @Test
    public void beatPlanDayAndAMechanic() {
        ListView menu = home.findViewById(R.id.homeMenuList);
        assertEquals("Beat Plan", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        BeatPlanActivity plan = Robolectric.buildActivity(BeatPlanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView today = ((ViewPager) plan.findViewById(R.id.beatplanViewpager)).getChildAt(0).findViewById(R.id.recycleviewTodayFragment);
        today.measure(0, 0);
        today.layout(0, 0, 1000, 2000);
        assertEquals(1, today.getAdapter().getItemCount());
        android.view.View beat = today.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bengaluru", ((TextView) beat.findViewById(R.id.tvRetailerName)).getText().toString());
        assertEquals("1", ((TextView) beat.findViewById(R.id.txtRemaining)).getText().toString());
        beat.performClick();
        InfluencerDataActivity due = Robolectric.buildActivity(InfluencerDataActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        assertEquals("Bengaluru", ((TextView) due.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_textview)).getText().toString());
        assertEquals(1, ((RecyclerView) due.findViewById(R.id.influencerList)).getAdapter().getItemCount());
        plan.onBackPressed();
        assertFalse(Robolectric.buildActivity(BeatplanDashboardActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get().isFinishing());

        menu.performItemClick(null, 1, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("0", intent.getStringExtra("beatplan"));
        BeatplanDashboardActivity dashboard = Robolectric.buildActivity(BeatplanDashboardActivity.class, intent).setup().get();
        dashboard.findViewById(R.id.influencer).performClick();
        InfluencerList all = Robolectric.buildActivity(InfluencerList.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertEquals(3, ((RecyclerView) all.findViewById(R.id.influencerDataList)).getAdapter().getItemCount());
        dashboard.findViewById(R.id.beat_plan).performClick();
        BeatPlanList days = Robolectric.buildActivity(BeatPlanList.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        GridView grid = days.findViewById(R.id.recycleviewTodayFragment);
        assertEquals(15, grid.getAdapter().getCount());
        android.view.View day1 = grid.getAdapter().getView(0, null, grid);
        assertEquals("3", ((TextView) day1.findViewById(R.id.txtInfluencerCount)).getText().toString());
        day1.findViewById(R.id.linearLayout).performClick();
        InfluencerDataActivity mechanics = OrdersTest.next(days, InfluencerDataActivity.class);
        RecyclerView list = mechanics.findViewById(R.id.influencerList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        pastClickGuard();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        InfluencerDataDetailActivityNew passbook = OrdersTest.next(mechanics, InfluencerDataDetailActivityNew.class);
        assertEquals("Manjunath  Gowda", text(passbook, R.id.tvName));
        assertEquals("900", text(passbook, R.id.txt_total_amount));
    }

    /** The passbook of the first mechanic of the beat (as the mechanics list opens it). */
    private InfluencerDataDetailActivityNew passbook() {
        Intent intent = new Intent(context(), InfluencerDataActivity.class).putExtra("visitday", "1");
        InfluencerDataActivity mechanics = Robolectric.buildActivity(InfluencerDataActivity.class, intent).setup().get();
        RecyclerView list = mechanics.findViewById(R.id.influencerList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        pastClickGuard();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Robolectric.buildActivity(InfluencerDataDetailActivityNew.class, shadowOf(mechanics).getNextStartedActivity()).setup().get();
    }

    private BarcodeScannerActivity scanner;

    /** The manual entry of a new part, opened from the scanner's bottom bar. */
    private ManualPartEntryActivity newPartEntry() {
        InfluencerDataDetailActivityNew passbook = passbook();
        pastClickGuard();
        passbook.findViewById(R.id.fabScanCode).performClick();
        scanner = OrdersTest.next(passbook, BarcodeScannerActivity.class);
        ((AHBottomNavigation) scanner.findViewById(R.id.bottom_navigation)).setCurrentItem(0);
        Intent intent = shadowOf(scanner).getNextStartedActivity();
        assertEquals("New", intent.getStringExtra("ManualEntry"));
        return Robolectric.buildActivity(ManualPartEntryActivity.class, intent).setup().get();
    }

    private static void save(ManualPartEntryActivity entry, String code, String serial) {
        ((TextView) entry.findViewById(R.id.txtAutoScanCode)).setText(code);
        ((TextView) entry.findViewById(R.id.editScanSrNo)).setText(serial);
        pastClickGuard();
        entry.findViewById(R.id.btnManualSave).performClick();
    }

    /** The text of the app's own alert (CommonUtils.alertDialog). */
    private static String alert() {
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.txttitleDialog);
        return text.getText().toString();
    }

    private static long pendingRows() {
        return DatabaseUtils.queryNumEntries(new DataBaseHelper(context()).getReadableDatabase(), "MLP_Passbook",
                "SYNCDONE = 0 AND INFLUENCERID = 5001");
    }

    /**
     * A part scanned and one entered by hand are passbook rows pending sync, listed by code on the
     * scanner; the scanner's Save confirms them: the passbook lists them and a sync uploads them.
     */
    @Test
    public void partCodesEarnPoints() {
        ManualPartEntryActivity entry = newPartEntry();
        save(entry, "PST-100", "S1234567890ABCDEF");
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pendingRows());

        scanner.onBarcode(new String[]{"VA$2024$05$A1$X$Y$B24B$Z$PST-150"});
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, pendingRows());
        RecyclerView items = scanner.findViewById(R.id.recycleViewScanItems);
        assertEquals(2, items.getAdapter().getItemCount());

        ((AHBottomNavigation) scanner.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        assertEquals("Quantity: 2  Points: 50\nDo you want to save this records?", dialogMessage());
        LoyaltyRedemptionTest.yes();
        assertTrue(scanner.isFinishing());
        assertEquals(2, ((RecyclerView) passbook().findViewById(R.id.recycleTableViewForDetail)).getAdapter().getItemCount());
        Robolectric.buildActivity(SyncActivity.class).setup().get().findViewById(R.id.btnSyncData).performClick();
        waitFor(() -> "Sync completed successfully !".equals(dialogMessage()));
        assertEquals(0, pendingRows());
        assertEquals("PST-150", server.list("syncPassbook").get(1).getAsJsonObject().get("CODE").getAsString());
    }

    /** A part entry needs a known code and a serial number, and GPS on. */
    @Test
    public void partEntryChecks() {
        ManualPartEntryActivity entry = newPartEntry();
        save(entry, "PST-100", "S");
        assertEquals("Please enter serial No !", alert());
        save(entry, "XYZ-999", "S1234567890ABCDEF");
        assertEquals("Sorry, Invalid Part Entry !", alert());

        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        save(entry, "PST-100", "S1234567890ABCDEF");
        assertEquals("GPS is not enabled. Do you want to go to settings menu?", dialogMessage());
        assertEquals(0, pendingRows());
    }

    /** A mechanic's statement in its three tabs, and the target card. */
    @Test
    public void statementAndTargetCard() {
        InfluencerDataDetailActivityNew passbook = passbook();
        pastClickGuard();
        passbook.findViewById(R.id.btnStatement).performClick();
        StatementDetailActivity statement = Robolectric.buildActivity(StatementDetailActivity.class, shadowOf(passbook).getNextStartedActivity()).setup().get();
        ViewPager pager = statement.findViewById(R.id.viewpagerStatement);
        pager.setCurrentItem(2);
        RecyclerView all = pager.getChildAt(0).findViewById(R.id.recycler_view);
        waitFor(() -> all.getAdapter() != null);
        assertEquals(4, all.getAdapter().getItemCount());
        ExpandableListView earned = (ExpandableListView) pager.getChildAt(1).findViewById(R.id.recycler_view);
        waitFor(() -> earned.getExpandableListAdapter() != null);
        assertEquals(2, earned.getExpandableListAdapter().getGroupCount());
        RecyclerView redeemed = pager.getChildAt(2).findViewById(R.id.recycler_view);
        waitFor(() -> redeemed.getAdapter() != null);
        assertEquals(1, redeemed.getAdapter().getItemCount());

        pastClickGuard();
        passbook.findViewById(R.id.textViewCPopup).performClick();
        CPopUpActivity card = Robolectric.buildActivity(CPopUpActivity.class, shadowOf(passbook).getNextStartedActivity()).setup().get();
        assertEquals("PB5001", text(card, R.id.txtViewPassbookNoCPopup));
        assertEquals("Spanner set", text(card, R.id.txtViewTargetGiftCPopup));
    }
}
