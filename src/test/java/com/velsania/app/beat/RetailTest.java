package com.velsania.app.beat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velsania.app.beat.activity.AddNewRetailerActivity;
import com.velsania.app.beat.activity.R3PStatementActivity;
import com.velsania.app.beat.activity.RetailerEnrollmentActivity;
import com.velsania.app.beat.activity.RetailerEnrollmentActivityNew;
import com.velsania.app.beat.activity.WarDeliveryConfirmListActivity;
import com.velsania.app.beat.activity.WarDeliveryConfirmationActivity;
import com.velsania.app.beat.activity.WarRedumptionHistoryActivty;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;
import com.velsania.app.beat.activity.WarRoomRedemptionRequest;
import com.velsania.app.beat.activity.WarRoomViewActivity;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.velsania.app.beat.LoyaltyRedemptionTest.*;
import static com.velsania.app.beat.OrdersTest.next;
import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * A retailer's redemption (request, history, R3P statement), its delivery, and the R3P
 * enrollment of a retailer, with the checks they rest on.
 */
@RunWith(AppRunner.class)
public class RetailTest {
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
        setOnline(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loggedIn(server, "ravi", "ravi@123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Ravi's first task (Sri Ganesh Motors, with its R3P statement) as home's War Room list opens it. */
    static WarRoomDetailsActivity task() {
        WarRoomViewActivity list = fromHome("War Room", WarRoomViewActivity.class);
        RecyclerView rows = list.findViewById(R.id.warroomrecycleview);
        waitFor(() -> rows.getChildCount() == 2);
        later();
        rows.getChildAt(0).performClick();
        WarRoomDetailsActivity task = next(list, WarRoomDetailsActivity.class);
        waitFor(() -> task.findViewById(R.id.btnR3PStatement).getVisibility() == View.VISIBLE);
        for (int id : new int[]{R.id.btnAddPOSM, R.id.btnInvoiceHistory, R.id.btnRedemptionRequest, R.id.btnRedemptionHistory})
            assertTrue(task.findViewById(id).isShown());
        return task;
    }

    private JsonObject row(String list, String key, String value) {
        return TestSupport.record(server, list, key, value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The task's request screen (Sri Ganesh Motors: 2150 points, 20 % redeemable). */
    private WarRoomRedemptionRequest requestScreen(WarRoomDetailsActivity task) {
        tap(task, R.id.btnRedemptionRequest);
        WarRoomRedemptionRequest request = next(task, WarRoomRedemptionRequest.class);
        waitFor(() -> "430".equals(text(request, R.id.txtRewardAvalBal))
                && ReflectionHelpers.getField(request, "spinnerDialog") != null);
        tap(request, R.id.txtRewarditem);
        pick(0);
        assertEquals("150", text(request, R.id.txtRedemptionPoint));
        return request;
    }

    @Test
    @AppRunner.AsParagWarRoom
    public void aRedemptionWithinTheRedeemablePointsIsHeldAndShownInHistoryAndStatement() throws Exception {
        WarRoomDetailsActivity task = task();
        WarRoomRedemptionRequest request = requestScreen(task);
        type(request, R.id.txtQty, "2");
        assertEquals("300", text(request, R.id.txtRewardTotalBal));
        tap(request, R.id.imgphoto);
        photo(request, 4);
        tap(request, R.id.imgphotoPassbook2);
        photo(request, 5);
        type(request, R.id.txtRedemptionRemark, "Clocks for both counters");
        tap(request, R.id.btnRedemptionSave);
        assertEquals("Do you want to save this request details?", dialogMessage());
        yes();
        waitFor(() -> server.list("retailRedemptions").size() == 3);
        JsonObject held = row("retailRedemptions", "ACHIEVEID", "5303");
        assertEquals("300", held.get("TOTALPOINT").getAsString());
        assertEquals("9001", held.get("WARTASKID").getAsString());

        tap(task, R.id.btnRedemptionHistory);
        RecyclerView rows = next(task, WarRedumptionHistoryActivty.class).findViewById(R.id.warRedemptionHistoyrecycleview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        tap(task, R.id.btnR3PStatement);
        R3PStatementActivity statement = next(task, R3PStatementActivity.class);
        waitFor(() -> "R3P-0411".equals(text(statement, R.id.txtViewR3PNo)));
        assertEquals(4, ((TableLayout) statement.findViewById(R.id.tblCyclePeriod)).getChildCount());
        TableRow points = (TableRow) ((TableLayout) statement.findViewById(R.id.tblR3PTotalPtsSummary)).getChildAt(1);
        assertEquals("1850", ((TextView) points.getChildAt(8)).getText().toString()); // the closing balance
    }

    @Test
    @AppRunner.AsParagWarRoom
    public void aQuantityOverTheRedeemablePointsIsRefused() {
        WarRoomRedemptionRequest request = requestScreen(task());
        EditText quantity = request.findViewById(R.id.txtQty);
        quantity.setText("3");
        assertEquals("Reduce quantity", String.valueOf(quantity.getError()));
        assertEquals("", quantity.getText().toString());
    }

    private WarDeliveryConfirmationActivity deliveryScreen() {
        WarDeliveryConfirmListActivity list = fromHome("Redemption Delivery", WarDeliveryConfirmListActivity.class);
        RecyclerView rows = list.findViewById(R.id.redemptionDeliveryList);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        later();
        rows.getChildAt(0).performClick();
        WarDeliveryConfirmationActivity screen = Robolectric.buildActivity(WarDeliveryConfirmationActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("R7102 | Murugan Auto Spares", text(screen, R.id.txt_retailer));
        return screen;
    }

    @Test
    public void aDeliveryIsConfirmedWithGiftPhotosSignatureAndRemark() throws Exception {
        WarDeliveryConfirmationActivity screen = deliveryScreen();
        tap(screen, R.id.imgphoto);
        photo(screen, 6);
        tap(screen, R.id.giftphoto);
        photo(screen, 7);
        sign(screen, R.id.imgsignature);
        type(screen, R.id.feedback_msg1, "Received at the counter");
        tap(screen, R.id.submit_feedback);
        assertEquals("Are you want to confirm ?", dialogMessage());
        yes();
        waitFor(screen::isFinishing);
        JsonObject delivered = row("retailRedemptions", "ACHIEVEID", "5302");
        assertEquals("1", delivered.get("ISRECEIVED").getAsString());
        assertEquals("Received at the counter", delivered.get("RECEIVEDREMARK").getAsString());
        assertEquals("cGhvdG8=", delivered.get("GIFTPHOTO2").getAsString());
    }

    @Test
    public void aDeliveryNeedsBothGiftPhotosAndTheSignature() throws Exception {
        WarDeliveryConfirmationActivity screen = deliveryScreen();
        type(screen, R.id.feedback_msg1, "Received");
        tap(screen, R.id.imgphoto);
        photo(screen, 6);
        tap(screen, R.id.submit_feedback);
        assertEquals("Both Gift photo are mandatory", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        tap(screen, R.id.giftphoto);
        photo(screen, 7);
        tap(screen, R.id.submit_feedback);
        assertEquals("Please Take a Signature", dialogMessage());
        assertEquals("0", row("retailRedemptions", "ACHIEVEID", "5302").get("ISRECEIVED").getAsString());
    }

    /** The enrollment form of Kannan Auto Works (the first new task) filled in, but for shop photos and signature. */
    private RetailerEnrollmentActivity filledEnrollment() throws Exception {
        RetailerEnrollmentActivityNew list = fromHome("Retailer Enrollment", RetailerEnrollmentActivityNew.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view_r3p_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        later();
        rows.getChildAt(0).performClick();
        RetailerEnrollmentActivity form = Robolectric.buildActivity(RetailerEnrollmentActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Kannan Auto Works", text(form, R.id.edt_retailer_name));
        // the prefilled number is checked and the signage sizes are loaded on resume
        waitFor(() -> ReflectionHelpers.<Boolean>getField(form, "isMobileNoExist")
                && ReflectionHelpers.<java.util.List<?>>getField(form, "stringsWidthList").size() == 2);
        type(form, R.id.edt_first_name, "Kannan");
        type(form, R.id.edt_last_name, "Pillai");
        type(form, R.id.edt_retailer_address, "4 Temple Street, Salem");
        type(form, R.id.edt_date_of_birth, "14-05-1984");
        type(form, R.id.edt_shop_address, "Omalur Main Road, Salem");
        type(form, R.id.edt_district, "Salem");
        type(form, R.id.edt_shop_pin, "636011");
        type(form, R.id.edt_shop_number, "4272241234");
        tap(form, R.id.height);
        pick(0);
        tap(form, R.id.width);
        pick(1);
        ((CheckBox) form.findViewById(R.id.checkbox_aadhar)).setChecked(true);
        tap(form, R.id.imageView_one_aadhar);
        photo(form, 0);
        ((CheckBox) form.findViewById(R.id.checkbox_bsnl_bill)).setChecked(true);
        tap(form, R.id.imageView_one_bsnl_bill);
        photo(form, 16);
        return form;
    }

    @Test
    public void aRetailerIsEnrolledWithItsKycDocumentsUploaded() throws Exception {
        RetailerEnrollmentActivity form = filledEnrollment();
        tap(form, R.id.imageView_shop_photo1);
        photo(form, 22);
        tap(form, R.id.imageView_shop_photo3);
        photo(form, 24);
        sign(form, R.id.imageView_signature);
        tap(form, R.id.retailer_submit);
        assertEquals("Are you sure you want to submit?", dialogMessage());
        later();
        yes();
        JsonObject task = row("r3pEnrollments", "EnrolmentID", "8801");
        waitFor(() -> task.getAsJsonArray("FILES").size() == 2);
        assertEquals("1", task.get("ISCOMPLETE").getAsString());
        JsonObject details = task.getAsJsonObject("DETAILS");
        assertEquals("Kannan", details.get("FNAME").getAsString());
        assertEquals("1,5", details.get("KYCDOCID").getAsString());
        assertEquals("12", details.get("SHOPSINAGEWIDTH").getAsString());
        assertFalse(details.get("ShopPhoto3").getAsString().isEmpty());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aMobileNumberOfAnotherRetailerIsRefused() throws Exception {
        RetailerEnrollmentActivity form = filledEnrollment();
        type(form, R.id.edt_mobile_number, "9840012345");
        waitFor(() -> "Mobile Number Already Exist".equals(ShadowToast.getTextOfLatestToast()));
        tap(form, R.id.retailer_submit);
        assertEquals("Enter valid Mobile Number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEnrollmentNeedsTwoShopPhotos() throws Exception {
        RetailerEnrollmentActivity form = filledEnrollment();
        tap(form, R.id.imageView_shop_photo2);
        photo(form, 23);
        sign(form, R.id.imageView_signature);
        tap(form, R.id.retailer_submit);
        assertEquals("Two Shop Photo is mandatory", ShadowToast.getTextOfLatestToast());
        assertEquals("0", row("r3pEnrollments", "EnrolmentID", "8801").get("ISCOMPLETE").getAsString());
    }

    /** A retailer without an enrollment task, from the list's add button (AddNewRetailerActivity). */
    @Test
    public void aNewRetailerIsEnrolled() throws Exception {
        RetailerEnrollmentActivityNew list = fromHome("Retailer Enrollment", RetailerEnrollmentActivityNew.class);
        tap(list, R.id.addNewRetailer);
        AddNewRetailerActivity form = Robolectric.buildActivity(AddNewRetailerActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> ReflectionHelpers.<java.util.List<?>>getField(form, "widthNames").size() == 2
                && ReflectionHelpers.<java.util.List<?>>getField(form, "stateNames").size() == 2);
        for (int id : new int[]{R.id.location, R.id.marketCity, R.id.linearLayoutBillState, R.id.height, R.id.width}) {
            tap(form, id);
            pick(0);
        }
        tap(form, R.id.linearLayoutBillDistrict);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(0);
        type(form, R.id.edt_retailer_name, "Selvam Auto Parts");
        type(form, R.id.edt_first_name, "Selvam");
        type(form, R.id.edt_last_name, "K");
        type(form, R.id.edt_retailer_address, "2 Car Street, Salem");
        type(form, R.id.edt_mobile_number, "9842099999");
        type(form, R.id.edt_bill_to_address, "2 Car Street");
        type(form, R.id.edt_bill_to_pincode, "636001");
        ((CheckBox) form.findViewById(R.id.checkbox_same_as_above)).setChecked(true);
        type(form, R.id.edt_shop_name, "Selvam Auto Parts");
        type(form, R.id.edt_shop_address, "2 Car Street, Salem");
        ((CheckBox) form.findViewById(R.id.checkbox_aadhar)).setChecked(true);
        tap(form, R.id.imageView_two_aadhar);
        photo(form, 1);
        ((CheckBox) form.findViewById(R.id.checkbox_gst_certificate)).setChecked(true);
        tap(form, R.id.imageView_one_gst_certificate);
        photo(form, 12);
        tap(form, R.id.imageView_shop_photo1);
        photo(form, 22);
        tap(form, R.id.imageView_shop_photo2);
        photo(form, 23);
        sign(form, R.id.imageView_signature);
        waitFor(() -> ReflectionHelpers.<Boolean>getField(form, "mobileNoFree"));
        tap(form, R.id.retailer_submit);
        assertEquals("Are you sure you want to submit?", dialogMessage());
        yes();
        waitFor(() -> server.list("r3pEnrollments").size() == 4);
        JsonObject retailer = server.list("r3pEnrollments").get(3).getAsJsonObject();
        waitFor(() -> retailer.getAsJsonArray("FILES").size() == 2);
        assertEquals("Salem Auto Distributors", retailer.get("PNAME").getAsString());
        assertEquals("3301", retailer.getAsJsonObject("DETAILS").get("ShipToDistrict").getAsString());
        assertTrue(form.isFinishing());
    }
}
