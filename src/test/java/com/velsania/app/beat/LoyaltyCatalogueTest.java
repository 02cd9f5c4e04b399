package com.velsania.app.beat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.velsania.app.beat.activity.EnrollmentPreviewActivity;
import com.velsania.app.beat.activity.InfluencerActivity;
import com.velsania.app.beat.activity.InfluencerListActivity;
import com.velsania.app.beat.activity.MLPNotificationWebView;
import com.velsania.app.beat.activity.MlpItemActivity;
import com.velsania.app.beat.activity.NotificationActivity;
import com.velsania.app.beat.activity.ProductCatlogDetailActivity;
import com.velsania.app.beat.activity.RewardCaltelogDetailsActivity;
import com.velsania.app.beat.activity.RewardCatalogActivity;
import com.velsania.app.beat.activity.SyncActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;
import com.velsania.app.beat.service.DownloadService;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

import static com.velsania.app.beat.LoyaltyRedemptionTest.*;
import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Loyalty's enrollment and catalogues (enroll a mechanic offline, the product catalogue with its attachments, the reward
 * catalogue, notifications) and the duplicate mobile number that enrollment rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCatalogueTest {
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

    private static void choose(View view) {
        SearchableSpinner spinner = (SearchableSpinner) view;
        spinner.onSearchableItemClicked(spinner.listdialogadapter.getItem(0), 0);
    }

    /** Enrolls a mechanic through the form and its preview; back on the list of enrolled mechanics. */
    private InfluencerListActivity enroll(String mobile) throws Exception {
        InfluencerListActivity list = Robolectric.buildActivity(InfluencerListActivity.class).setup().get();
        tap(list, R.id.fabEnroll);
        InfluencerActivity form = Robolectric.buildActivity(InfluencerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        int[] fields = {R.id.edt_fname, R.id.edt_lname, R.id.edt_address1, R.id.edt_city, R.id.edt_state, R.id.edt_pincode, R.id.edt_mobile1};
        String[] values = {"Suresh", "Kumar", "Shop 9, Market Road", "Bengaluru", "Karnataka", "560002", mobile};
        for (int i = 0; i < fields.length; i++)
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        choose(form.findViewById(R.id.location));
        choose(form.findViewById(R.id.district));
        int[] photos = {R.id.mechanicpic, R.id.kyc1, R.id.kyc2, R.id.kyc3};
        for (int type = 0; type < 4; type++) {
            tap(form, photos[type]);
            photo(form, type);
        }
        tap(form, R.id.submit);
        EnrollmentPreviewActivity preview = Robolectric.buildActivity(EnrollmentPreviewActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        waitFor(() -> {
            tap(preview, R.id.submit);
            return "Are you sure you want to Save?".equals(dialogMessage());
        });
        later();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InfluencerListActivity.class, startedActivity(preview));
        return Robolectric.buildActivity(InfluencerListActivity.class).setup().get();
    }

    private static String rowText(InfluencerListActivity list, int id) {
        RecyclerView rows = list.findViewById(R.id.enrolledList);
        assertEquals(1, rows.getAdapter().getItemCount());
        return ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void aMechanicEnrolledOfflineAppearsInTheList() throws Exception {
        InfluencerListActivity list = enroll("9845099999");
        assertEquals("Suresh Kumar", rowText(list, R.id.name));
        assertEquals("Pending", rowText(list, R.id.status));
        assertEquals("9845099999", new DataBaseHelper(context()).getEnrolledInfluencerList("").get(0).mOBILENO1);
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        for (int i = 0; i < 2; i++) { // the first sync uploads the mechanic, the next downloads him
            Robolectric.buildActivity(SyncActivity.class).setup().get().findViewById(R.id.btnSyncData).performClick();
            waitFor(() -> "Sync completed successfully !".equals(dialogMessage()));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void aMobileNumberTheServerHasIsRefusedAtSync() throws Exception {
        enroll("9900112233");
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        Robolectric.buildActivity(SyncActivity.class).setup().get().findViewById(R.id.btnSyncData).performClick();
        waitFor(() -> "Sync completed successfully !".equals(dialogMessage()));
        InfluencerListActivity list = Robolectric.buildActivity(InfluencerListActivity.class).setup().get();
        assertEquals("Mobile number already exists", rowText(list, R.id.status));
    }

    @Test
    public void aCatalogueItemOpensWithItsAttachment() throws Exception {
        MlpItemActivity items = Robolectric.buildActivity(MlpItemActivity.class,
                new Intent(context(), MlpItemActivity.class).putExtra("flag", "beat_dashboard")).setup().get();
        RecyclerView rows = items.findViewById(R.id.mlpRecyclerView);
        assertEquals(4, rows.getAdapter().getItemCount());
        items.fillListData("", "PAD-R20"); // what the search box does
        shadowOf(Looper.getMainLooper()).idle();
        later();
        rows.getChildAt(0).performClick();
        ProductCatlogDetailActivity item = Robolectric.buildActivity(ProductCatlogDetailActivity.class,
                shadowOf(items).getNextStartedActivity()).setup().get();
        assertEquals("Rear brake shoe", ((TextView) item.findViewById(R.id.product_desc_value)).getText().toString());
        RecyclerView attachments = item.findViewById(R.id.downloadedItems);
        waitFor(() -> attachments.getAdapter() != null && attachments.getChildCount() == 1);
        assertEquals("brake-shoe-fitment.txt", ((TextView) attachments.getChildAt(0).findViewById(R.id.productName)).getText().toString());

        attachments.getChildAt(0).findViewById(R.id.dowload).performClick();
        Intent download = shadowOf(item).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "brake-shoe-fitment.txt");
        waitFor(() -> file.exists() && file.length() > 0);
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("Rear brake shoe PAD-R20"));
    }

    @Test
    public void theRewardCatalogueFiltersBySectionAndPoints() {
        RewardCatalogActivity catalogue = Robolectric.buildActivity(RewardCatalogActivity.class).setup().get();
        RecyclerView sections = catalogue.findViewById(R.id.product_category);
        assertEquals(2, sections.getAdapter().getItemCount());

        catalogue.onOptionsItemSelected(new RoboMenuItem(R.id.rewardFilter));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((Spinner) filter.findViewById(R.id.rewardSection)).setSelection(1);
        ((EditText) filter.findViewById(R.id.minPoints)).setText("1000");
        ((EditText) filter.findViewById(R.id.maxPoints)).setText("2000");
        yes();
        waitFor(() -> sections.getAdapter().getItemCount() == 1);
        RecyclerView rewards = sections.getChildAt(0).findViewById(R.id.item_recycler_view);
        assertEquals(1, rewards.getAdapter().getItemCount());
        later();
        rewards.getChildAt(0).performClick();
        RewardCaltelogDetailsActivity details = Robolectric.buildActivity(RewardCaltelogDetailsActivity.class,
                shadowOf(catalogue).getNextStartedActivity()).setup().get();
        assertEquals("Spanner set", ((TextView) details.findViewById(R.id.rewardTitle)).getText().toString());
    }

    @Test
    public void aNotificationOpens() {
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView rows = notifications.findViewById(R.id.recycler_view_r3p_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        later();
        rows.getChildAt(0).performClick();
        MLPNotificationWebView message = Robolectric.buildActivity(MLPNotificationWebView.class,
                shadowOf(notifications).getNextStartedActivity()).setup().get();
        WebView web = message.findViewById(R.id.notificationWebView);
        assertEquals("<p>Raju Shetty is approved.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
