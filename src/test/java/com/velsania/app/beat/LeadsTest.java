package com.velsania.app.beat;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velsania.app.beat.activity.AddLeadContactActivity;
import com.velsania.app.beat.activity.AddLeadProductsActivity;
import com.velsania.app.beat.activity.AddUpdateLeadOfflineActivity;
import com.velsania.app.beat.activity.MainActivity;
import com.velsania.app.beat.activity.MyLeadsActivity;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Leads offline, uploaded by sync, assigned; and the checks of the lead, contact and
 * product editors.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
        // the version check after a sync asks the app store: not from here
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        // meena has the lead features; a first sync brings the masters and her leads
        loggedIn(server, "meena", "meena@123");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = home.findViewById(R.id.homeMenuList);
        waitFor(() -> entry(menu, "My Leads") >= 0);
        menu.performItemClick(null, entry(menu, "My Leads"), 0);
        assertEquals(MyLeadsActivity.class, startedActivity(home));
        sync();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void pick(SearchableSpinner spinner, String text) {
        for (int i = 0; i < spinner.listdialogadapter.getCount(); i++)
            if (text.equals(String.valueOf(spinner.listdialogadapter.getItem(i))))
                spinner.onSearchableItemClicked(spinner.listdialogadapter.getItem(i), i);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The row views of the lead list: lead number, project. */
    private static List<View> rows(MyLeadsActivity leads) {
        RecyclerView list = leads.findViewById(R.id.recyclerViewMyLeads);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(MyLeadsActivity leads, String project) {
        for (View row : rows(leads))
            if (project.equals(text(row, R.id.tvLeadProjectName))) return row;
        return null;
    }

    @Test
    public void createsALeadOfflineSyncsItAndAssignsIt() {
        ActivityController<MyLeadsActivity> controller = Robolectric.buildActivity(MyLeadsActivity.class).setup();
        MyLeadsActivity leads = controller.get();
        assertEquals("LD-901", text(row(leads, "Fleet brake pads"), R.id.tvLeadNumber));

        setOnline(false);
        LoyaltyRedemptionTest.tap(leads, R.id.fabAddMyLead);
        AddUpdateLeadOfflineActivity lead = OrdersTest.next(leads, AddUpdateLeadOfflineActivity.class);
        type(lead, R.id.edt_project_name, "Bus depot brakes");
        pick((SearchableSpinner) lead.findViewById(R.id.sp_lead_stage), "New");
        pick((SearchableSpinner) lead.findViewById(R.id.sp_lead_status), "Hot");

        LoyaltyRedemptionTest.tap(lead, R.id.imgViewAddContact);
        AddLeadContactActivity contact = OrdersTest.next(lead, AddLeadContactActivity.class);
        type(contact, R.id.etContactName, "City Bus Depot");
        type(contact, R.id.etContactMobNo1, "9845011111");
        pick((SearchableSpinner) contact.findViewById(R.id.spContactContentType), "Purchase Manager");
        LoyaltyRedemptionTest.tap(contact, R.id.btnSaveContact);
        assertTrue(contact.isFinishing());
        shadowOf(lead).receiveResult(contact.getIntent(), Activity.RESULT_OK, shadowOf(contact).getResultIntent());

        LoyaltyRedemptionTest.tap(lead, R.id.imgViewAddProducts);
        AddLeadProductsActivity product = OrdersTest.next(lead, AddLeadProductsActivity.class);
        pick((SearchableSpinner) product.findViewById(R.id.spProductItemGroup), "Brake pads");
        pick((SearchableSpinner) product.findViewById(R.id.spProductItem), "PAD-F10 | Front brake pad");
        type(product, R.id.etProductQty, "10");
        assertEquals("3200.00", ((EditText) product.findViewById(R.id.etProductTotal)).getText().toString());
        LoyaltyRedemptionTest.tap(product, R.id.btnSaveProduct);
        shadowOf(lead).receiveResult(product.getIntent(), Activity.RESULT_OK, shadowOf(product).getResultIntent());

        LoyaltyRedemptionTest.tap(lead, R.id.btnAddUpdateLead);
        assertEquals("Do you want to save details ?", dialogMessage());
        LoyaltyRedemptionTest.yes();
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(lead.isFinishing());

        controller.pause().resume();
        View saved = row(leads, "Bus depot brakes");
        assertEquals("", text(saved, R.id.tvLeadNumber));
        assertEquals("Meena Iyer", text(saved, R.id.tvLeadCreatedBy));

        // sync uploads it: the server holds it with its contact and product, and gives it a number
        setOnline(true);
        sync();
        JsonObject kept = server.list("leads").get(1).getAsJsonObject();
        assertEquals("Bus depot brakes", kept.get("PROJECTNAME").getAsString());
        assertEquals("City Bus Depot", kept.getAsJsonArray("LeadContact").get(0).getAsJsonObject().get("ContactName").getAsString());
        assertEquals("3200.00", kept.getAsJsonArray("LeadProducts").get(0).getAsJsonObject().get("TOTALAMOUNT").getAsString());
        controller.pause().resume();
        assertEquals("LD-902", text(row(leads, "Bus depot brakes"), R.id.tvLeadNumber));

        // assign it to Ravi
        LoyaltyRedemptionTest.later();
        row(leads, "Bus depot brakes").performClick();
        AddUpdateLeadOfflineActivity open = OrdersTest.next(leads, AddUpdateLeadOfflineActivity.class);
        LoyaltyRedemptionTest.tap(open, R.id.btnAssignTo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick((SearchableSpinner) dialog.findViewById(R.id.sp_lead_filter_assigned_to), "Ravi Kumar");
        LoyaltyRedemptionTest.later();
        dialog.findViewById(R.id.btnLeadFilter).performClick();
        waitFor(() -> "Lead Assigned Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", kept.get("ASSIGNTOID").getAsString());
        controller.pause().resume();
        assertNull(row(leads, "Bus depot brakes"));
    }

    /** A spinner's dialog open when the screen is recreated closes, and the spinner opens a new one. */
    @Test
    public void aSpinnerDialogOpenAcrossARecreateCloses() {
        MyLeadsActivity leads = Robolectric.buildActivity(MyLeadsActivity.class).setup().get();
        LoyaltyRedemptionTest.tap(leads, R.id.fabAddMyLead);
        ActivityController<AddUpdateLeadOfflineActivity> controller = Robolectric.buildActivity(
                AddUpdateLeadOfflineActivity.class, shadowOf(leads).getNextStartedActivity()).setup();
        lift(controller.get().findViewById(R.id.sp_lead_stage));
        assertTrue(((DialogFragment) controller.get().getFragmentManager().findFragmentByTag("TAG")).getDialog().isShowing());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentByTag("TAG"));
        lift(controller.get().findViewById(R.id.sp_lead_stage));
        assertTrue(((DialogFragment) controller.get().getFragmentManager().findFragmentByTag("TAG")).getDialog().isShowing());
    }

    private static void lift(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leadContactAndProductChecks() {
        MyLeadsActivity leads = Robolectric.buildActivity(MyLeadsActivity.class).setup().get();
        LoyaltyRedemptionTest.tap(leads, R.id.fabAddMyLead);
        AddUpdateLeadOfflineActivity lead = OrdersTest.next(leads, AddUpdateLeadOfflineActivity.class);
        LoyaltyRedemptionTest.tap(lead, R.id.btnAddUpdateLead);
        assertEquals("Project name is mandatory", ShadowToast.getTextOfLatestToast());
        type(lead, R.id.edt_project_name, "Bus depot brakes");
        LoyaltyRedemptionTest.tap(lead, R.id.btnAddUpdateLead);
        assertEquals("Lead Stage is mandatory", ShadowToast.getTextOfLatestToast());
        pick((SearchableSpinner) lead.findViewById(R.id.sp_lead_stage), "New");
        LoyaltyRedemptionTest.tap(lead, R.id.btnAddUpdateLead);
        assertEquals("Lead Status is mandatory", ShadowToast.getTextOfLatestToast());
        pick((SearchableSpinner) lead.findViewById(R.id.sp_lead_status), "Hot");
        LoyaltyRedemptionTest.tap(lead, R.id.btnAddUpdateLead);
        assertEquals("Lead Contact detail are mandatory", ShadowToast.getTextOfLatestToast());
        assertFalse(lead.isFinishing());

        LoyaltyRedemptionTest.tap(lead, R.id.imgViewAddContact);
        AddLeadContactActivity contact = OrdersTest.next(lead, AddLeadContactActivity.class);
        type(contact, R.id.etContactName, "City Bus Depot");
        type(contact, R.id.etContactMobNo1, "98450111");
        pick((SearchableSpinner) contact.findViewById(R.id.spContactContentType), "Owner");
        LoyaltyRedemptionTest.tap(contact, R.id.btnSaveContact);
        assertEquals("Enter Valid Mobile 1 Number", ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
        // leaving by the home icon without saving brings back no contact
        contact.getSupportActionBar().getCustomView().findViewById(R.id.homeimg).performClick();
        assertTrue(contact.isFinishing());
        shadowOf(lead).receiveResult(contact.getIntent(), shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
        LoyaltyRedemptionTest.tap(lead, R.id.btnAddUpdateLead);
        assertEquals("Lead Contact detail are mandatory", ShadowToast.getTextOfLatestToast());

        LoyaltyRedemptionTest.tap(lead, R.id.imgViewAddProducts);
        AddLeadProductsActivity product = OrdersTest.next(lead, AddLeadProductsActivity.class);
        pick((SearchableSpinner) product.findViewById(R.id.spProductItemGroup), "Brake pads");
        type(product, R.id.etProductQty, "2");
        type(product, R.id.etProductRate, "100");
        type(product, R.id.etProductDiscount, "150");
        assertEquals("Discount should be between 0% to 100%", ShadowToast.getTextOfLatestToast());
        assertEquals("0", ((EditText) product.findViewById(R.id.etProductDiscount)).getText().toString());
        assertEquals("200.00", ((EditText) product.findViewById(R.id.etProductTotal)).getText().toString());
        // a rate of just "." counts as nothing, also when the quantity changes after it
        type(product, R.id.etProductRate, ".");
        assertEquals("0.00", ((EditText) product.findViewById(R.id.etProductTotal)).getText().toString());
        type(product, R.id.etProductQty, "3");
        assertEquals("0.00", ((EditText) product.findViewById(R.id.etProductTotal)).getText().toString());
    }
}
