package com.velsania.app.beat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velsania.app.beat.activity.RedemptionDeliveryConfirmActivity;
import com.velsania.app.beat.activity.RedemptionDeliveryListActivity;
import com.velsania.app.beat.activity.RedemptionRequestActivity;
import com.velsania.app.beat.activity.RedemptionRequestListActivity;
import com.velsania.app.beat.activity.SyncActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.RedemptionRequest;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Redemptions (a redemption request for a mechanic, the delivery of a redeemed gift) and the checks
 * they rest on, on the data of a sync with the server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyRedemptionTest {
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        synced(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logged in as ravi with the loyalty module, after a sync (the version check's store look-up held back). */
    static void synced(BeatServer server) throws Exception {
        startedActivity(home(server, "{\"Loyalty\": \"1\"}")); // loyalty, the only module, opens its dashboard in its root mode
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        Robolectric.buildActivity(SyncActivity.class).setup().get().findViewById(R.id.btnSyncData).performClick();
        waitFor(() -> "Sync completed successfully !".equals(dialogMessage()));
        ShadowPausedAsyncTask.overrideExecutor(null);
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Lets the screens' one-second guard against double taps pass. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static void tap(Activity activity, int id) {
        later();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a row of the list in the dialog shown last. */
    static void pick(int position) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The camera screen's answer to the activity's last start: a photo file, its type and base64 text. */
    static void photo(Activity activity, int type) throws Exception {
        File file = new File(context().getCacheDir(), "photo" + type + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent answer = new Intent().putExtra("uri", Uri.fromFile(file).toString()).putExtra("type", type)
                .putExtra("base64", "cGhvdG8=");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RedemptionRequestActivity requestScreen() {
        Intent intent = new Intent(context(), RedemptionRequestListActivity.class)
                .putExtra("InfluencerId", "5001").putExtra("ClosingBalace", "900").putExtra("LockPoints", "0")
                .putExtra("mobileNo", "9900112233").putExtra("AccountNo", "PB5001").putExtra("Name", "Manjunath Gowda")
                .putExtra("Address", "Shop 3, Main Road").putExtra("Address2", "Bus stand");
        RedemptionRequestListActivity list = Robolectric.buildActivity(RedemptionRequestListActivity.class, intent).setup().get();
        assertEquals("900", ((TextView) list.findViewById(R.id.tvActualRedeemablePts)).getText().toString());
        tap(list, R.id.fabAddRedemptionRequest);
        RedemptionRequestActivity request = Robolectric.buildActivity(RedemptionRequestActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        tap(request, R.id.txtRewarditem);
        pick(0);
        return request;
    }

    @Test
    public void aRequestWithinTheBalanceIsSavedForSync() throws Exception {
        RedemptionRequestActivity request = requestScreen();
        assertEquals("Canvas tool bag", ((TextView) request.findViewById(R.id.txtRewarditem)).getText().toString());
        ((EditText) request.findViewById(R.id.txtQty)).setText("1");
        tap(request, R.id.imgphoto);
        photo(request, 4);
        tap(request, R.id.imgphotoPassbook2);
        photo(request, 5);
        ((EditText) request.findViewById(R.id.txtRewardPinNo)).setText("560001");
        ((EditText) request.findViewById(R.id.txtRedemptionRemark)).setText("For the shop");

        tap(request, R.id.btnRedemptionSave);
        assertEquals("Do you want to save this request details?", dialogMessage());
        yes();

        assertTrue(request.isFinishing());
        ArrayList<RedemptionRequest> saved = new DataBaseHelper(context()).getRedemptionRequestListDataByID("5001");
        assertEquals(1, saved.size());
        assertEquals("500", saved.get(0).tOTALPOINT);
        assertEquals("0", saved.get(0).sYNCDONE);
    }

    @Test
    public void aQuantityOverTheBalanceIsRefused() {
        RedemptionRequestActivity request = requestScreen();
        EditText quantity = request.findViewById(R.id.txtQty);
        quantity.setText("2");
        assertEquals("Reduce quantity", String.valueOf(quantity.getError()));
        assertEquals("", quantity.getText().toString());
    }

    private RedemptionDeliveryConfirmActivity deliveryScreen() {
        RedemptionDeliveryListActivity list = Robolectric.buildActivity(RedemptionDeliveryListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.influencerDataList);
        assertEquals(1, rows.getAdapter().getItemCount());
        later();
        rows.getChildAt(0).performClick();
        return Robolectric.buildActivity(RedemptionDeliveryConfirmActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Signs on the pad that a tap on the signature image opens, and saves. */
    static void sign(Activity screen, int image) {
        tap(screen, image);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pad = dialog.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 40, 0));
        later();
        dialog.findViewById(R.id.save).performClick();
    }

    @Test
    public void aDeliveryIsConfirmedWithFeedbackPhotoAndSignature() throws Exception {
        RedemptionDeliveryConfirmActivity screen = deliveryScreen();
        assertEquals("Tool bag", ((TextView) screen.findViewById(R.id.item)).getText().toString());
        tap(screen, R.id.imgphoto);
        photo(screen, 6);
        sign(screen, R.id.imgsignature);
        ((EditText) screen.findViewById(R.id.feedback_msg1)).setText("Received in good condition");
        tap(screen, R.id.submit_feedback);
        assertEquals("Are you want to confirm ?", dialogMessage());
        later();
        yes();

        assertEquals(RedemptionDeliveryListActivity.class, startedActivity(screen));
        DataBaseHelper db = new DataBaseHelper(context());
        assertEquals("Received in good condition", db.getRemark("801"));
        assertEquals("cGhvdG8=", db.getPhoto("801", "Photo"));
        assertNotEquals("null", db.getPhoto("801", "Sign"));
    }

    @Test
    public void aDeliveryNeedsTheGiftPhotoAndTheSignature() throws Exception {
        RedemptionDeliveryConfirmActivity screen = deliveryScreen();
        ((EditText) screen.findViewById(R.id.feedback_msg1)).setText("Received");
        tap(screen, R.id.submit_feedback);
        assertEquals("Please Take Gift 1 Photo", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        tap(screen, R.id.imgphoto);
        photo(screen, 6);
        tap(screen, R.id.submit_feedback);
        assertEquals("Please Take a Signature", dialogMessage());
    }
}
