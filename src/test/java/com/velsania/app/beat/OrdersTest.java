package com.velsania.app.beat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velsania.app.beat.activity.AddPOSMFormActivity;
import com.velsania.app.beat.activity.AddPOSMListActivity;
import com.velsania.app.beat.activity.AddReturnFormActivity;
import com.velsania.app.beat.activity.AddReturnListActivity;
import com.velsania.app.beat.activity.MainActivity;
import com.velsania.app.beat.activity.SalesOrderItemGroupActivity;
import com.velsania.app.beat.activity.SalesOrderPartListActivity;
import com.velsania.app.beat.activity.SyncActivity;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;
import com.velsania.app.beat.activity.WarRoomProductCatalogActivity;
import com.velsania.app.beat.activity.WarRoomSalesOrder;
import com.velsania.app.beat.activity.WarRoomViewActivity;
import com.velsania.app.beat.activity.WarromSalesOrderProductlist;
import com.velsania.app.beat.models.ItemDetailPojo;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static com.velsania.app.beat.LoyaltyRedemptionTest.*;
import static com.velsania.app.beat.RetailTest.task;
import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * War room orders (a retailer's sales order, a POSM or sample request, a sales
 * return) and the checks they rest on.
 */
@RunWith(AppRunner.class)
public class OrdersTest {
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
        setOnline(true);
        // the version check after a sync asks the app store: not from here
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.overrideExecutor(null);
        server.stop();
    }

    /** A finished sync: the masters downloaded, its message confirmed. */
    private void synced() throws Exception {
        loggedIn(server, "ravi", "ravi@123");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> CommonUtils.getConfigurationSharedPref(context()) != null);
        Robolectric.buildActivity(SyncActivity.class).setup().get().findViewById(R.id.btnSyncData).performClick();
        waitFor(() -> "Sync completed successfully !".equals(dialogMessage()));
        yes();
    }

    /** The order screen as the task's update opens it for a task without items. */
    private static WarRoomSalesOrder orderScreen() {
        Intent intent = new Intent(context(), WarRoomSalesOrder.class).putExtra("itemPojo", new ArrayList<ItemDetailPojo>())
                .putExtra("Name", "Sri Ganesh Motors|R7101").putExtra("Address", "Gandhi Road").putExtra("flag", "War")
                .putExtra("itemId", "0").putExtra("RetailerId", "7101");
        return Robolectric.buildActivity(WarRoomSalesOrder.class, intent).setup().get();
    }

    /** The cart's group, its sub-group: the parts to pick from. */
    private static SalesOrderPartListActivity parts(WarRoomSalesOrder order, String group, String subGroup) {
        order.findViewById(R.id.Cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WarromSalesOrderProductlist groups = next(order, WarromSalesOrderProductlist.class);
        row(groups.findViewById(R.id.salesOrderRecycleview), group).performClick();
        SalesOrderItemGroupActivity subGroups = next(groups, SalesOrderItemGroupActivity.class);
        row(subGroups.findViewById(R.id.recycleItemGroup), subGroup).performClick();
        return next(subGroups, SalesOrderPartListActivity.class);
    }

    /** The order screen again, with the part picked from the cart's group and sub-group. */
    private static WarRoomSalesOrder withPart(WarRoomSalesOrder order, String group, String subGroup, String code) {
        SalesOrderPartListActivity parts = parts(order, group, subGroup);
        row(parts.findViewById(R.id.partlistRecycleview), code).performClick();
        return next(parts, WarRoomSalesOrder.class);
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list's row that shows the text. */
    private static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        settle(() -> {
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                ArrayList<View> found = new ArrayList<>();
                list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Waits with the clock running (the catalogue shows its page a second after the answer). */
    private static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Picks a product in the catalogue that the form opened; the form gets it back. */
    private static void fromCatalogue(Activity form, String code) {
        WarRoomProductCatalogActivity catalogue = next(form, WarRoomProductCatalogActivity.class);
        row(catalogue.findViewById(R.id.recyclerView), code).performClick();
        assertTrue(catalogue.isFinishing());
        returns(form, catalogue);
    }

    /** The screen's result goes back to the one that started it. */
    private static void returns(Activity to, Activity from) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void quantity(WarRoomSalesOrder order, int row, String quantity) {
        RecyclerView rows = order.findViewById(R.id.recycleViewWarrrom);
        rows.scrollToPosition(row);
        settle(() -> rows.findViewHolderForAdapterPosition(row) != null);
        ((EditText) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.editQty)).setText(quantity);
        shadowOf(Looper.getMainLooper()).idle(); // the grand total comes by broadcast
    }

    /** Confirmed without a quantity: refused, and nothing reaches the server. */
    private void refused(WarRoomSalesOrder order) {
        confirm(order);
        assertEquals("Please enter order quantity", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, server.list("salesOrders").size());
    }

    /** Save, confirm the summary, and yes to the order. */
    private static void confirm(WarRoomSalesOrder order) {
        order.findViewById(R.id.btnSaveOrder).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        summary.findViewById(R.id.btnConfirmSummary).performClick();
        assertEquals("Are you sure Do you want to confirm this order ?", dialogMessage());
        yes();
    }

    @Test
    public void orderTwoPartsAfterASync() throws Exception {
        synced();
        WarRoomSalesOrder order = withPart(orderScreen(), "Engine", "Pistons", "PST-100");
        order = withPart(order, "Brakes", "Brake pads", "PAD-F10");

        quantity(order, 0, "2");
        quantity(order, 1, "3");
        assertEquals("2660.00", ((TextView) order.findViewById(R.id.txtGrandTotal)).getText().toString());
        confirm(order);
        waitFor(() -> server.list("salesOrders").size() == 1);
        waitFor(() -> "Order confirm".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(WarRoomViewActivity.class, startedActivity(order));

        JsonObject held = server.list("salesOrders").get(0).getAsJsonObject();
        assertEquals("7101", held.get("SLID").getAsString());
        assertEquals("101", held.get("USERID").getAsString());
        assertEquals("1001", held.getAsJsonArray("ITEMS").get(0).getAsJsonObject().get("ITEMID").getAsString());
        assertEquals("2", held.getAsJsonArray("ITEMS").get(0).getAsJsonObject().get("SOQTY").getAsString());
        assertEquals("1003", held.getAsJsonArray("ITEMS").get(1).getAsJsonObject().get("ITEMID").getAsString());
        assertEquals("3", held.getAsJsonArray("ITEMS").get(1).getAsJsonObject().get("SOQTY").getAsString());
        assertEquals("2261.00", held.get("AMOUNT").getAsString());
    }

    @Test
    public void anOrderWaitsForASync() throws Exception {
        loggedIn(server, "ravi", "ravi@123");
        WarRoomSalesOrder order = orderScreen();
        assertEquals("Please Sync Data first to place order", dialogMessage());
        yes();
        assertEquals(SyncActivity.class, startedActivity(order));
        assertTrue(order.isFinishing());
    }

    @Test
    public void anOrderTakesEachPartOnceAndAQuantityAboveZero() throws Exception {
        synced();
        WarRoomSalesOrder order = withPart(orderScreen(), "Engine", "Pistons", "PST-100");

        SalesOrderPartListActivity parts = parts(order, "Engine", "Pistons");
        row(parts.findViewById(R.id.partlistRecycleview), "PST-100").performClick();
        assertEquals("Part already exists please select other part", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(parts).getNextStartedActivity());

        quantity(order, 0, "0");
        refused(order);
    }

    @Test
    public void aClearedQuantityStaysClearedWhenAnotherPartIsAdded() throws Exception {
        synced();
        WarRoomSalesOrder order = withPart(orderScreen(), "Engine", "Pistons", "PST-100");
        quantity(order, 0, "2");
        quantity(order, 0, "");

        order = withPart(order, "Brakes", "Brake pads", "PAD-F10");
        quantity(order, 1, "3");
        assertEquals("960.00", ((TextView) order.findViewById(R.id.txtGrandTotal)).getText().toString());
        refused(order);
    }

    @Test
    @AppRunner.AsParagWarRoom
    public void requestASampleOfAProductFromTheCatalogue() throws Exception {
        loggedIn(server, "ravi", "ravi@123");
        WarRoomDetailsActivity task = task();
        tap(task, R.id.btnOrderHistory); // PRODUCT CATALOG: the retailer's products, to look at
        WarRoomProductCatalogActivity catalogue = next(task, WarRoomProductCatalogActivity.class);
        row(catalogue.findViewById(R.id.recyclerView), "PST-100").performClick();
        assertFalse(catalogue.isFinishing());
        tap(task, R.id.btnAddPOSM);
        AddPOSMListActivity requests = next(task, AddPOSMListActivity.class);
        tap(requests, R.id.button_add);
        AddPOSMFormActivity form = next(requests, AddPOSMFormActivity.class);
        tap(form, R.id.editText_type);
        later();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Sample", ((EditText) form.findViewById(R.id.editText_type)).getText().toString());
        tap(form, R.id.editText_product);
        fromCatalogue(form, "PST-100");
        ((EditText) form.findViewById(R.id.editText_quantity)).setText("2");
        tap(form, R.id.btn_submit_posm_form);
        returns(requests, form);

        tap(requests, R.id.btn_submit);
        waitFor(() -> server.list("posmRequests").size() == 1);
        JsonObject held = server.list("posmRequests").get(0).getAsJsonObject();
        assertEquals("1001", held.get("ITEMID").getAsString());
        assertEquals("2", held.get("QTY").getAsString());
        assertEquals("7101", held.get("TOSLID").getAsString());
        assertEquals(0, server.data().getAsJsonObject("orderSampleStock").get("1001").getAsInt());
        RecyclerView rows = requests.findViewById(R.id.returnListRecyclerView);
        waitFor(() -> "Request submitted".equals(((TextView) rows.getChildAt(0).findViewById(R.id.txt_status)).getText().toString()));
        assertEquals(View.GONE, requests.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    @AppRunner.AsParagWarRoom
    public void recordAReturn() throws Exception {
        loggedIn(server, "ravi", "ravi@123");
        WarRoomDetailsActivity task = task();
        tap(task, R.id.btnInvoiceHistory); // ADD RETURN
        AddReturnListActivity returns = next(task, AddReturnListActivity.class);
        returns.findViewById(R.id.button_add).performClick();
        AddReturnFormActivity form = next(returns, AddReturnFormActivity.class);
        tap(form, R.id.edt_part);
        fromCatalogue(form, "PAD-F10");
        assertEquals("272.00", ((EditText) form.findViewById(R.id.edt_rate)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_quantity)).setText("4");
        tap(form, R.id.edt_return_type);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tap(form, R.id.btn_add_return);
        returns(returns, form);

        returns.findViewById(R.id.btn_submit).performClick();
        assertEquals("Do you want to submit the return?", dialogMessage());
        yes();
        waitFor(() -> server.list("salesReturns").size() == 1);
        waitFor(returns::isFinishing);
        assertEquals("Return submitted successfully", ShadowToast.getTextOfLatestToast());
        JsonObject held = server.list("salesReturns").get(0).getAsJsonObject();
        assertEquals("7101", held.get("SLID").getAsString());
        assertEquals("9001", held.get("WARTASKID").getAsString());
        JsonObject line = held.getAsJsonArray("FORMLIST").get(0).getAsJsonObject();
        assertEquals("1003", line.get("ITEMID").getAsString());
        assertEquals("4", line.get("QTY").getAsString());
        assertEquals("1", line.get("RTYPID").getAsString());
    }

    @Test
    public void aReturnNeedsAPartAndAType() throws Exception {
        loggedIn(server, "ravi", "ravi@123");
        AddReturnFormActivity form = Robolectric.buildActivity(AddReturnFormActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.edt_quantity)).setText("4");
        tap(form, R.id.btn_add_return);
        assertEquals("Part Code is mandatory", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_part)).setText("PAD-F10 | Front brake pad");
        tap(form, R.id.btn_add_return);
        assertEquals("Return Type is mandatory", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
