package com.velsania.app.beat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsania.app.beat.activity.CMLPActivity;
import com.velsania.app.beat.activity.CMLPActivityNew;
import com.velsania.app.beat.activity.CMLPTaskActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plan a mechanic's loyalty target (CMLP), and the checks it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class CmlpTest {
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
        loggedIn(server, "ravi", "ravi@123");
        // the reward catalogue and the retailers, as sync leaves them on the device
        SQLiteDatabase db = new DataBaseHelper(context()).getWritableDatabase();
        for (JsonElement e : server.list("syncRewards")) {
            JsonObject gift = e.getAsJsonObject();
            ContentValues values = new ContentValues();
            values.put("CATALOGID", gift.get("CATALOGID").getAsInt());
            values.put("CODE", gift.get("CODE").getAsString());
            values.put("REWARDPOINTS", gift.get("REWARDPOINTS").getAsInt());
            db.insert("mMLPRewardCatelog", null, values);
        }
        for (JsonElement e : server.list("syncSledgers")) {
            JsonObject sledger = e.getAsJsonObject();
            ContentValues values = new ContentValues();
            values.put("SLID", sledger.get("SLID").getAsInt());
            values.put("PID", sledger.get("PID").getAsInt());
            values.put("NAME", sledger.get("NAME").getAsString());
            db.insert("mSLEDGER", null, values);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home → CMLP → CMLP Task. */
    private CMLPTaskActivity taskList() {
        CMLPActivityNew cmlp = fromHome("CMLP", CMLPActivityNew.class);
        shadowOf(Looper.getMainLooper()).idle();
        cmlp.findViewById(R.id.btnCmlpTask).performClick();
        CMLPTaskActivity tasks = Robolectric.buildActivity(CMLPTaskActivity.class, next(cmlp)).setup().get();
        waitFor(() -> rows(tasks).getAdapter() != null);
        return tasks;
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    private static RecyclerView rows(CMLPTaskActivity tasks) {
        return tasks.findViewById(R.id.recycler_view_cmlpTaskList);
    }

    /** The plan of the mechanic whose row is tapped. */
    private CMLPActivity open(CMLPTaskActivity tasks, int row) {
        RecyclerView list = rows(tasks);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        later();
        list.getChildAt(row).performClick();
        CMLPActivity plan = Robolectric.buildActivity(CMLPActivity.class, next(tasks)).setup().get();
        waitFor(() -> !text(plan, R.id.mechanic_name).isEmpty());
        return plan;
    }

    /** Time passes: the screens drop a tap that comes within a second of the last (or of boot). */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(CMLPActivity plan, int id) {
        return ((TextView) plan.findViewById(id)).getText().toString();
    }

    private static void tick(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void quantity(CMLPActivity plan, int listId, int row, String qty) {
        ListView list = plan.findViewById(listId);
        View item = list.getAdapter().getView(row, null, list);
        ((EditText) item.findViewById(R.id.cmlpProductQty)).setText(qty);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject record(String id) {
        return TestSupport.record(server, "cmlpMast", "Id", id);
    }

    @Test
    public void plansATargetForAMechanic() {
        CMLPActivity plan = open(taskList(), 0);
        assertEquals("Karthik S", text(plan, R.id.mechanic_name));
        assertEquals("850", text(plan, R.id.todayPointInPassbook));

        plan.findViewById(R.id.productSpinner).performClick();
        tick(0); // FILTERS
        waitFor(() -> ((ListView) plan.findViewById(R.id.product_list)).getAdapter().getCount() == 2);
        ((EditText) plan.findViewById(R.id.totalAttachToGarage)).setText("5");
        quantity(plan, R.id.product_list, 0, "3");  // oil filter, 10 points
        quantity(plan, R.id.product_list, 1, "2");  // air filter, 15 points
        assertEquals("300", text(plan, R.id.expectedPointYear));
        assertEquals("-100", text(plan, R.id.gapValue));

        plan.findViewById(R.id.targetedGift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tick(1); // the spanner set, 1200 points
        assertEquals("350", text(plan, R.id.balancePointReachGift));
        assertEquals("7", text(plan, R.id.timeRequiredToReachTargetedGift));
        quantity(plan, R.id.product_list_HTGFaster, 0, "4"); // fuel filter, 5 points
        assertEquals("400", text(plan, R.id.totalPotentialPointsFLTR));
        assertEquals("11", text(plan, R.id.timeRequiredToReachFLTR));
        later();
        plan.findViewById(R.id.attachedRetailer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tick(0); // the dealer's retailer
        assertEquals("Lakshmi Motors", text(plan, R.id.attachedRetailer));
        ((EditText) plan.findViewById(R.id.whatsAppNumber)).setText("9840011001");

        plan.findViewById(R.id.btnSaveCMLPTask).performClick();
        assertEquals("Do you want to save data?", dialogMessage());
        later();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(plan::isFinishing);
        assertEquals("Data saved successfully", ShadowToast.getTextOfLatestToast());

        JsonObject saved = record("1");
        assertEquals("1", saved.get("version").getAsString());
        assertEquals("9840011001", saved.get("Whatsappno").getAsString());
        assertEquals("FILTERS", saved.get("Segment").getAsString());
        assertEquals("RW-SET", saved.get("TargetGift").getAsString());
        assertEquals("202", saved.get("AttachedRetailers").getAsString());
        assertEquals("300", saved.get("TotalExpectedPoints").getAsString());
        assertEquals(3, saved.getAsJsonArray("LOY_CMLPTrans").size());
    }

    @Test
    public void whatsAppNumberAndGiftsMustBeFilled() {
        CMLPActivity plan = open(taskList(), 0);
        ((EditText) plan.findViewById(R.id.whatsAppNumber)).setText("98400");
        plan.findViewById(R.id.btnSaveCMLPTask).performClick();
        assertEquals("Please enter 10 digit whatsapp number", ShadowToast.getTextOfLatestToast());

        ((EditText) plan.findViewById(R.id.whatsAppNumber)).setText("9840011001");
        shadowOf(Looper.getMainLooper()).idle();
        plan.findViewById(R.id.btnSaveCMLPTask).performClick();
        assertEquals("Please fill all the data", ShadowToast.getTextOfLatestToast());
        assertNotEquals("Do you want to save data?", dialogMessage());
        assertEquals("0", record("1").get("version").getAsString());
    }

    @Test
    public void aSavedPlanIsLocked() {
        CMLPTaskActivity tasks = taskList();
        later();
        tasks.findViewById(R.id.btnUpdatedPassbook).performClick();
        CMLPActivity plan = open(tasks, 0);
        assertEquals("Selvam P", text(plan, R.id.mechanic_name));
        assertEquals("RW-SET", text(plan, R.id.targetedGift));
        assertEquals("Lakshmi Motors", text(plan, R.id.attachedRetailer));
        assertEquals(View.GONE, plan.findViewById(R.id.btnSaveCMLPTask).getVisibility());
        assertFalse(plan.findViewById(R.id.targetedGift).isEnabled());
        assertFalse(plan.findViewById(R.id.productSpinner).isEnabled());
        ListView fitments = plan.findViewById(R.id.product_list);
        View row = fitments.getAdapter().getView(0, null, fitments);
        assertFalse(row.findViewById(R.id.cmlpProductQty).isEnabled());
    }
}
