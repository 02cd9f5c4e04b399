package com.velsania.app.beat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.velsania.app.beat.activity.AddChildTaskActivity;
import com.velsania.app.beat.activity.AddPOSMListActivity;
import com.velsania.app.beat.activity.MainActivity;
import com.velsania.app.beat.activity.SearchableSpinnerActivity;
import com.velsania.app.beat.activity.WarRoomActivity;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;
import com.velsania.app.beat.activity.WarRoomSalesOrder;
import com.velsania.app.beat.activity.WarRoomViewActivity;
import com.velsania.app.beat.fragment.ItemListFragment;
import com.velsania.app.beat.models.ItemDetailPojo;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Work a retailer task of the war room, and the checks it rests on.
 */
@RunWith(AppRunner.class)
public class WarRoomTest {
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
        setOnline(true);
        // without sales orders an update ends on the task list
        server.data().getAsJsonObject("homeUserFeatures").getAsJsonObject("101").addProperty("IS_SALES_ORDER", "0");
        loggedIn(server, "ravi", "ravi@123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The war room lists the tasks assigned to me; the first one's details open. */
    private WarRoomDetailsActivity openAssignedTask() {
        WarRoomViewActivity list = fromHome("War Room", WarRoomViewActivity.class);
        RecyclerView rows = list.findViewById(R.id.warroomrecycleview);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        return details(list, rows);
    }

    private static WarRoomDetailsActivity details(android.app.Activity from, RecyclerView rows) {
        later();
        rows.getChildAt(0).performClick();
        WarRoomDetailsActivity details = OrdersTest.next(from, WarRoomDetailsActivity.class);
        Spinner status = details.findViewById(R.id.spinner_changeStatus);
        waitFor(() -> status.getAdapter() != null);
        return details;
    }

    /** The list is in: from now on the task's details come without DATA; the first task opens. */
    private WarRoomDetailsActivity withoutData(android.app.Activity from, RecyclerView rows) {
        server.on("GET", "/api/WarRoom/GetWarTask", request -> BeatServer.Reply.ok(new JsonObject()));
        later();
        rows.getChildAt(0).performClick();
        WarRoomDetailsActivity details = OrdersTest.next(from, WarRoomDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.showReason).getVisibility() == View.VISIBLE);
        return details;
    }

    /** The screens take a tap only a second after the one before. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void yes() {
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to save data?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private JsonObject task(String id) {
        return TestSupport.record(server, "warTasks", "WARTASKID", id);
    }

    @Test
    public void workAnAssignedTaskAndAddAChildTask() {
        WarRoomDetailsActivity details = openAssignedTask();
        waitFor(() -> details.getSupportFragmentManager().findFragmentById(R.id.container) != null);

        // a child task for the same retailer
        later();
        details.findViewById(R.id.btnAddChildTask).performClick();
        AddChildTaskActivity child = Robolectric.buildActivity(AddChildTaskActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        Spinner childStatus = child.findViewById(R.id.spinner_changeStatus);
        waitFor(() -> childStatus.getAdapter() != null);
        ((EditText) child.findViewById(R.id.editTextRemark)).setText("Check brake range too");
        later();
        child.findViewById(R.id.btnSaveChildTask).performClick();
        yes();
        waitFor(() -> task("9005") != null);
        assertEquals("Child task 9005 saved", dialogMessage());
        assertEquals("9001", task("9005").get("REF_WARTASKID").getAsString());
        assertEquals("Check brake range too", task("9005").get("REMARK").getAsString());

        // the item's action, the status "Follow up" with its fields, a remark
        ItemListFragment item = (ItemListFragment) details.getSupportFragmentManager().findFragmentById(R.id.container);
        item.actionSpinner.setSelection(1);
        ((EditText) item.getView().findViewById(R.id.edItemRemark)).setText("Ten ordered");
        ((Spinner) details.findViewById(R.id.spinner_changeStatus)).setSelection(1);
        waitFor(() -> details.findViewById(12 + 1500000) != null);
        ((EditText) details.findViewById(12 + 1500000)).setText("25");
        ((EditText) details.findViewById(R.id.editReason)).setText("Visit next week");
        // handed on to Meena, picked from the user search
        later();
        details.findViewById(R.id.tvassignUser).performClick();
        Intent pick = shadowOf(details).getNextStartedActivity();
        SearchableSpinnerActivity users = Robolectric.buildActivity(SearchableSpinnerActivity.class, pick).setup().get();
        ListView names = users.findViewById(R.id.searchlistview);
        waitFor(() -> names.getAdapter() != null && names.getAdapter().getCount() > 0);
        names.performItemClick(null, entry(names, "Meena Iyer"), 0);
        shadowOf(details).receiveResult(pick, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        later();
        details.findViewById(R.id.btnUpdate).performClick();
        yes();
        waitFor(() -> "Task updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(WarRoomViewActivity.class, startedActivity(details));

        JsonObject task = task("9001");
        assertEquals("2", task.get("STATUSID").getAsString());
        assertEquals("Visit next week", task.get("REMARK").getAsString());
        assertEquals("25", task.getAsJsonObject("FIELDVALUES").get("12").getAsString());
        assertEquals("102", task.get("ASSIGNEDTO").getAsString());
        JsonObject first = task.getAsJsonArray("ITEMS").get(0).getAsJsonObject();
        assertEquals("1", first.get("ACTIONID").getAsString());
        assertEquals("Ten ordered", first.get("REMARK").getAsString());
    }

    @Test
    public void theWarRoomAloneOpensAsTheRootScreen() {
        JsonObject onlyWar = new JsonObject();
        onlyWar.addProperty("War", "1");
        server.data().getAsJsonObject("homeUserFeatures").add("101", onlyWar);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(home::isFinishing);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("warroom"));
        WarRoomViewActivity list = Robolectric.buildActivity(WarRoomViewActivity.class, intent).setup().get();
        assertEquals(android.view.View.INVISIBLE, list.getSupportActionBar().getCustomView().findViewById(R.id.action_back).getVisibility());
        list.getSupportActionBar().getCustomView().findViewById(R.id.homeimg).performClick();
        assertEquals("Do you want to logout?", dialogMessage());
    }

    @Test
    public void aTaskNotAssignedToMeIsReadOnly() {
        WarRoomActivity tabs = fromHome("War Room Watch", WarRoomActivity.class);
        RecyclerView rows = tabs.findViewById(R.id.warroomrecycleview);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        WarRoomDetailsActivity details = details(tabs, rows);
        waitFor(() -> ((EditText) details.findViewById(R.id.editReason)).getText().length() > 0);
        assertEquals("Visit planned", ((EditText) details.findViewById(R.id.editReason)).getText().toString());
        assertFalse(details.findViewById(R.id.editReason).isEnabled());
        assertFalse(details.findViewById(R.id.spinner_changeStatus).isEnabled());
        assertFalse(details.findViewById(R.id.tvassignUser).isEnabled());
    }

    @Test
    public void aChildTaskNeedsARemark() {
        WarRoomDetailsActivity details = openAssignedTask();
        later();
        details.findViewById(R.id.btnAddChildTask).performClick();
        AddChildTaskActivity child = Robolectric.buildActivity(AddChildTaskActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        waitFor(() -> ((Spinner) child.findViewById(R.id.spinner_changeStatus)).getAdapter() != null);
        later();
        child.findViewById(R.id.btnSaveChildTask).performClick();
        assertEquals("Please enter remark", ShadowToast.getTextOfLatestToast());
        assertNull(dialogMessage());
        assertEquals(4, server.list("warTasks").size());
    }

    @Test
    public void theQuantityTakesWholeNumbersOnly() {
        WarRoomDetailsActivity details = openAssignedTask();
        waitFor(() -> details.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        EditText quantity = details.findViewById(R.id.edItemQuantity);
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_A})
            quantity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        assertEquals("15", quantity.getText().toString());
    }

    /** Items for a task: copies of the item of task 9001, coded OF-100, OF-101, ... */
    private JsonArray items(int count) {
        JsonArray items = new JsonArray();
        for (int n = 0; n < count; n++) {
            JsonObject item = task("9001").getAsJsonArray("ITEMS").get(0).getAsJsonObject().deepCopy();
            item.addProperty("ITEMID", String.valueOf(n + 1));
            item.addProperty("ITEMCODE", "OF-10" + n);
            items.add(item);
        }
        return items;
    }

    /** The code of the item on the page shown. */
    private static String itemOnPage(WarRoomDetailsActivity details) {
        ItemListFragment item = (ItemListFragment) details.getSupportFragmentManager().findFragmentById(R.id.container);
        return ((TextView) item.getView().findViewById(R.id.tvItemCode)).getText().toString();
    }

    @Test
    public void aWatchedTaskWithItemsOffersNoUpdateAndNoPaging() {
        WarRoomActivity tabs = fromHome("War Room Watch", WarRoomActivity.class);
        RecyclerView rows = tabs.findViewById(R.id.warroomrecycleview);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);

        // one item: shown read-only, with no update button
        task("9003").add("ITEMS", items(1));
        WarRoomDetailsActivity one = details(tabs, rows);
        assertEquals(View.VISIBLE, one.findViewById(R.id.showReason).getVisibility());
        assertNotEquals(View.VISIBLE, one.findViewById(R.id.btnUpdate).getVisibility());

        // several items: the first shown read-only, with no next/previous bar (nothing to page)
        task("9003").add("ITEMS", items(3));
        WarRoomDetailsActivity several = details(tabs, rows);
        assertNotEquals(View.VISIBLE, several.findViewById(R.id.netPrebtn).getVisibility());
        assertEquals(View.VISIBLE, several.findViewById(R.id.showReason).getVisibility());
        assertNotEquals(View.VISIBLE, several.findViewById(R.id.btnUpdate).getVisibility());
    }

    @Test
    public void previousAfterTheLastItemLacksAnActionStepsBackOneItem() {
        task("9001").add("ITEMS", items(3));
        WarRoomDetailsActivity details = openAssignedTask();
        waitFor(() -> "OF-100".equals(itemOnPage(details)));
        for (String next : new String[]{"OF-101", "OF-102"}) {
            ItemListFragment item = (ItemListFragment) details.getSupportFragmentManager().findFragmentById(R.id.container);
            item.actionSpinner.setSelection(1);
            waitFor(() -> "1".equals(item.getSelectedId()));
            details.findViewById(R.id.goto_next).performClick();
            waitFor(() -> next.equals(itemOnPage(details)));
        }
        // next on the last item with no action chosen: an alert, and the last item stays
        details.findViewById(R.id.goto_next).performClick();
        assertEquals("Please Select Action", dialogMessage());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("OF-102", itemOnPage(details));

        later();
        details.findViewById(R.id.goto_previous).performClick();
        waitFor(() -> !"OF-102".equals(itemOnPage(details)));
        assertEquals("OF-101", itemOnPage(details));
    }

    @Test
    public void aTaskWhoseDetailsCameWithoutDataOpensEmpty() {
        WarRoomActivity tabs = fromHome("War Room Watch", WarRoomActivity.class);
        RecyclerView rows = tabs.findViewById(R.id.warroomrecycleview);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        WarRoomDetailsActivity details = withoutData(tabs, rows);
        assertEquals(View.GONE, details.findViewById(R.id.container).getVisibility());
        assertEquals("", ((EditText) details.findViewById(R.id.editReason)).getText().toString());
        assertFalse(details.findViewById(R.id.editReason).isEnabled());
    }

    /** The item on the page shown, its action picked and its quantity typed. */
    private static void order(WarRoomDetailsActivity details, String quantity) {
        ItemListFragment item = (ItemListFragment) details.getSupportFragmentManager().findFragmentById(R.id.container);
        item.actionSpinner.setSelection(1);
        ((EditText) item.getView().findViewById(R.id.edItemQuantity)).setText(quantity);
        waitFor(() -> "1".equals(item.getSelectedId()));
    }

    /** The sales order screens that the update started. */
    private static List<Intent> salesOrders(WarRoomDetailsActivity details) {
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        List<Intent> orders = new ArrayList<>();
        for (Intent i; (i = shadowOf(details).getNextStartedActivity()) != null; )
            if (WarRoomSalesOrder.class.getName().equals(i.getComponent().getClassName())) orders.add(i);
        return orders;
    }

    @Test
    public void anUpdateTappedAgainAfterARefusalPostsTheDateOnceTurned() {
        WarRoomDetailsActivity details = openAssignedTask();
        waitFor(() -> details.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        order(details, "");
        task("9001").addProperty("ASSIGNEDTO", "102"); // handed on meanwhile: the server refuses
        later();
        details.findViewById(R.id.btnUpdate).performClick();
        yes();
        waitFor(() -> "Something went wrong,Please Try Again".equals(ShadowToast.getTextOfLatestToast()));

        task("9001").addProperty("ASSIGNEDTO", "101");
        later();
        details.findViewById(R.id.btnUpdate).performClick();
        yes();
        waitFor(() -> "Task updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // no date field: the default day, as yyyy-MM-dd, and the time of day with its AM/PM
        String posted = task("9001").get("UPDATEDON").getAsString();
        assertTrue(posted, posted.matches("1900-01-01 \\d\\d:\\d\\d:\\d\\d:000 [AP]M"));
    }

    @Test
    public void anUpdateOpensOneSalesOrderWithEachItemOrdered() {
        server.data().getAsJsonObject("homeUserFeatures").getAsJsonObject("101").addProperty("IS_SALES_ORDER", "1");
        task("9001").add("ITEMS", items(3));
        WarRoomDetailsActivity details = openAssignedTask();
        waitFor(() -> "OF-100".equals(itemOnPage(details)));
        order(details, "4");
        details.findViewById(R.id.goto_next).performClick();
        waitFor(() -> "OF-101".equals(itemOnPage(details)));
        order(details, "");
        details.findViewById(R.id.goto_next).performClick();
        waitFor(() -> "OF-102".equals(itemOnPage(details)));
        order(details, "6");
        details.findViewById(R.id.goto_next).performClick();
        later();
        details.findViewById(R.id.btnUpdate).performClick();

        List<Intent> orders = salesOrders(details);
        assertEquals(1, orders.size());
        List<String> ordered = new ArrayList<>();
        for (ItemDetailPojo item : (List<ItemDetailPojo>) orders.get(0).getSerializableExtra("itemPojo"))
            ordered.add(item.itemCode + " x " + item.quantity);
        assertEquals("[OF-100 x 4, OF-102 x 6]", ordered.toString());
    }

    /** paragwarroom with no sales-order setting: an update goes at once, as with "1". */
    @Test
    @AppRunner.AsParagWarRoom
    public void asParagWarRoomAnUpdateWithoutTheSalesOrderSettingGoes() {
        server.data().getAsJsonObject("homeUserFeatures").getAsJsonObject("101").add("IS_SALES_ORDER", JsonNull.INSTANCE);
        WarRoomDetailsActivity details = RetailTest.task();
        waitFor(() -> details.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        order(details, "");
        later();
        details.findViewById(R.id.btnUpdate).performClick();
        assertEquals(1, salesOrders(details).size());
        assertEquals("1", task("9001").getAsJsonArray("ITEMS").get(0).getAsJsonObject().get("ACTIONID").getAsString());
    }

    /** paragwarroom: POSM/SAMPLE tapped on a task whose details came without data opens the requests. */
    @Test
    @AppRunner.AsParagWarRoom
    public void asParagWarRoomPosmOfATaskWithoutDataOpens() {
        WarRoomViewActivity list = fromHome("War Room", WarRoomViewActivity.class);
        RecyclerView rows = list.findViewById(R.id.warroomrecycleview);
        waitFor(() -> rows.getChildCount() == 2);
        WarRoomDetailsActivity details = withoutData(list, rows);
        later();
        details.findViewById(R.id.btnAddPOSM).performClick();
        assertEquals(AddPOSMListActivity.class, startedActivity(details));
    }
}
