package com.velsania.app.beat;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsania.app.beat.activity.CommunicationActivity;
import com.velsania.app.beat.activity.FormsActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.service.CommunicationService;
import com.velsania.app.beat.service.ConnectivityReceiver;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.UtilityActivity;
import com.velsania.stub.BeatServer;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages to head office on the four tabs (and the offline queue), a dynamic form,
 * tracked positions, the database sent to support; and the checks they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommTest {
    /** Per tab: its page, the input, the send button, the thread, the message type it posts. */
    private static final int[][] TABS = {
            {0, R.id.whatsapp_edit_view, R.id.send_button, R.id.container, 1},
            {1, R.id.feedback_whatsapp_edit_view, R.id.feedback_send_button, R.id.feedback_container, 2},
            {2, R.id.escalation_whatsapp_edit_view, R.id.escalation_send_button, R.id.escalation_container, 4},
            {3, R.id.sos_whatsapp_edit_view, R.id.sos_send_button, R.id.sos_container, 3}};
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
        loggedIn(server, "ravi", "ravi@123");
        ReflectionHelpers.setStaticField(FusedTracker.class, "instance", null);
    }

    @After
    public void tearDown() {
        server.stop();
        // screens of a test stay resumed: their tabs would still observe connectivity
        ConnectivityReceiver.getObservable().deleteObservers();
    }

    /** The communication screen, once the server's messages are stored. */
    private CommunicationActivity communication() {
        CommunicationActivity screen = fromHome("Communication", CommunicationActivity.class);
        waitFor(() -> !new DataBaseHelper(context()).getMyMessages(2).isEmpty());
        return screen;
    }

    private static void send(CommunicationActivity screen, int[] tab, String text) {
        ((ViewPager) screen.findViewById(R.id.communication_pager)).setCurrentItem(tab[0]);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(tab[1])).setText(text);
        screen.findViewById(tab[2]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** The General messages whose server copy is stored. */
    private static List<String> fetchedCopies() {
        List<String> texts = new ArrayList<>();
        try (Cursor c = new DataBaseHelper(context()).getReadableDatabase().rawQuery("SELECT MSG FROM mCommunication WHERE COMMTYPEID = 1", null)) {
            while (c.moveToNext())
                texts.add(c.getString(0));
        }
        return texts;
    }

    private int timesPosted(String text) {
        int times = 0;
        for (JsonElement e : server.list("commMessages"))
            times += e.getAsJsonObject().get("MSG").getAsString().equals(text) ? 1 : 0;
        return times;
    }

    private JsonObject posted(String text) {
        for (JsonElement e : server.list("commMessages"))
            if (e.getAsJsonObject().get("MSG").getAsString().equals(text))
                return e.getAsJsonObject();
        return null;
    }

    @Test
    public void messageOnEachTabShowsInThreadAndReachesServer() {
        CommunicationActivity screen = communication();
        for (int[] tab : TABS) {
            String text = "Stock of clutch plates low, type " + tab[4];
            send(screen, tab, text);
            // a tab redraws its thread on sending or on the server's answer; the message leaves the queue
            waitFor(() -> posted(text) != null && new DataBaseHelper(context()).getLocalMessages().isEmpty()
                    && texts(screen.findViewById(tab[3])).contains(text));
            assertEquals(tab[4], posted(text).get("COMMTYPEID").getAsInt());
            assertEquals(101, posted(text).get("MSGFRMID").getAsInt());
            if (tab[4] == 2)
                assertTrue(texts(screen.findViewById(tab[3])).contains("How was the new brake pad range received?"));
        }
    }

    @Test
    public void queuedMessagesReachServerOnceAndShowOnce() throws Exception {
        // the first visit stores the server's messages; a later one starts the sending service
        CommunicationActivity first = communication();
        send(first, TABS[0], "Sent while online");
        waitFor(() -> posted("Sent while online") != null);
        // the server does not answer: the message stays queued, and its tab says so
        int port = server.port();
        server.stop();
        send(first, TABS[0], "Written while the server is down");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(context().getString(R.string.network_error_message), ShadowToast.getTextOfLatestToast());
        send(first, TABS[1], "Feedback written while the server is down");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(context().getString(R.string.network_error_message), ShadowToast.getTextOfLatestToast());
        server.start(port);
        setOnline(false);
        CommunicationActivity screen = communication();
        send(screen, TABS[0], "Dealer visit done");
        assertEquals(context().getString(R.string.network_error_message), dialogMessage());
        send(screen, TABS[0], "Stock count taken");
        assertTrue(texts(screen.findViewById(R.id.container)).containsAll(Arrays.asList("Dealer visit done", "Stock count taken")));
        assertNull(posted("Dealer visit done"));

        setOnline(true);
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // the thread is redrawn: the ticks turn blue
        ViewGroup thread = screen.findViewById(R.id.container);
        ImageView tick = (ImageView) ((ViewGroup) ((ViewGroup) thread.getChildAt(thread.getChildCount() - 1)).getChildAt(1)).getChildAt(1);
        assertEquals(R.drawable.tickmark_blue, shadowOf(tick.getDrawable()).getCreatedFromResId());

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CommunicationService.class.getName(), started.getComponent().getClassName());
        // left by the action bar, which does not stop the service, and opened again: a second start
        communication();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        ServiceController<CommunicationService> service = Robolectric.buildService(CommunicationService.class, started).create().startCommand(0, 1).startCommand(0, 2);
        try {
            String[] sent = {"Sent while online", "Written while the server is down", "Dealer visit done", "Stock count taken"};
            waitFor(() -> new DataBaseHelper(context()).getLocalMessages().isEmpty());
            for (String text : sent)
                assertEquals(text, 1, timesPosted(text));
            // a later poll fetches the server's copies: each shows once in the thread
            waitFor(() -> fetchedCopies().containsAll(Arrays.asList(sent)));
            List<String> shown = texts(communication().findViewById(R.id.container));
            for (String text : sent)
                assertEquals(text, 1, Collections.frequency(shown, text));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void emptyMessageIsNotSent() {
        CommunicationActivity screen = communication();
        int before = server.list("commMessages").size();
        send(screen, TABS[0], "   ");
        assertTrue(new DataBaseHelper(context()).getLocalMessages().isEmpty());
        assertEquals(before, server.list("commMessages").size());
    }

    @Test
    public void gpsOffAsksForSettingsAndSendsWithoutPosition() {
        CommunicationActivity screen = communication();
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        send(screen, TABS[3], "Vehicle broke down near Hosur");
        assertEquals("GPS is not enabled. Do you want to go to settings menu?", dialogMessage());
        waitFor(() -> posted("Vehicle broke down near Hosur") != null);
        assertEquals("", posted("Vehicle broke down near Hosur").get("LATITUDE").getAsString());
    }

    @Test
    public void formShowsItsFieldsWithRequiredOnesMarked() {
        FormsActivity screen = fromHome("Forms", FormsActivity.class);
        waitFor(() -> screen.findViewById(R.id.txt_page_name) != null);
        assertEquals("Shop details", ((TextView) screen.findViewById(R.id.txt_page_name)).getText().toString());
        List<String> texts = texts(screen.findViewById(R.id.form_fragment_layout));
        assertTrue(texts.containsAll(Arrays.asList("Shop name", "Remarks", "Racks on display", "Fill in at the counter", "   Signboard in place")));
        assertEquals(2, Collections.frequency(texts, "*"));
        assertNotNull(screen.findViewById(11 + 180000));
        assertNotNull(screen.findViewById(13 + 180000));
        assertNull(screen.findViewById(12 + 180000));
        assertTrue(screen.findViewById(11100000).isEnabled());
    }

    @Test
    public void trackedPositionsReachServer() {
        // no Google Play services here: the positions come from the device's GPS and network providers
        new FusedTracker(context());
        String[][] fixes = {{LocationManager.GPS_PROVIDER, "11.6643", "78.146"}, {LocationManager.NETWORK_PROVIDER, "11.341", "77.7172"}};
        for (int i = 0; i < fixes.length; i++) {
            Location fix = new Location(fixes[i][0]);
            fix.setLatitude(Double.parseDouble(fixes[i][1]));
            fix.setLongitude(Double.parseDouble(fixes[i][2]));
            fix.setAccuracy(8f);
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            int count = i + 1;
            waitFor(() -> server.list("commTrackedLocations").size() == count);
            JsonObject tracked = server.list("commTrackedLocations").get(i).getAsJsonObject();
            assertEquals(fixes[i][1], tracked.get("latitude").getAsString());
            assertEquals(fixes[i][2], tracked.get("longitude").getAsString());
            assertEquals(fix.getTime(), tracked.get("timestamp").getAsLong());
            assertEquals(101, tracked.get("USERID").getAsInt());
        }
    }

    @Test
    public void databaseReachesFtpServerOnlyWhenOnline() throws Exception {
        File home = Files.createTempDirectory("ftp").toFile();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName(ReflectionHelpers.getStaticField(UtilityActivity.class, "FTP_USER"));
        user.setPassword(ReflectionHelpers.getStaticField(UtilityActivity.class, "FTP_PASS"));
        user.setHomeDirectory(home.getAbsolutePath());
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer ftp = factory.createServer();
        ftp.start();
        try {
            System.setProperty("beat.ftp.host", "127.0.0.1");
            System.setProperty("beat.ftp.port", String.valueOf(factory.getListener("default").getPort()));
            new DataBaseHelper(context()).getReadableDatabase().close();
            File db = context().getDatabasePath(DataBaseHelper.DATABASE_NAME);
            UtilityActivity screen = Robolectric.buildActivity(UtilityActivity.class).setup().get();

            setOnline(false);
            screen.findViewById(R.id.btn_send_report).performClick();
            assertEquals("Please check network connectivity", ShadowToast.getTextOfLatestToast());

            setOnline(true);
            screen.findViewById(R.id.btn_send_report).performClick();
            waitFor(() -> home.list().length == 1 && new File(home, home.list()[0]).length() == db.length());
            assertTrue(home.list()[0].matches(".*_ravi_\\d{8}T\\d{6}_beatMIS_db\\.sqlite"));
            assertArrayEquals(Files.readAllBytes(db.toPath()), Files.readAllBytes(new File(home, home.list()[0]).toPath()));
        } finally {
            ftp.stop();
            System.clearProperty("beat.ftp.host");
            System.clearProperty("beat.ftp.port");
        }
    }
}
