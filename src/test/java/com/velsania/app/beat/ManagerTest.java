package com.velsania.app.beat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.velsania.app.beat.activity.DashBoradActivity;
import com.velsania.app.beat.activity.InvoiceDetailActivity;
import com.velsania.app.beat.activity.InvoiceListActivity;
import com.velsania.app.beat.activity.MyApprovalActivity;
import com.velsania.app.beat.activity.MyApproverDetailActivity;
import com.velsania.app.beat.activity.MyTeamActivity;
import com.velsania.app.beat.activity.PrimeDashBoardActivity;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Manager screens as the head of sales sees them: approve documents, my team, the manager dashboard,
 * the distributor documents; and the checks they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerTest {
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
        setOnline(true);
        loggedIn(server, "meena", "meena@123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list laid out on a screen of 480 x 1600, its rows bound. */
    private static void laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A finger's tap on a row of the list, as its touch and click listeners see it. */
    private static void tapRow(RecyclerView list, int row) {
        laidOut(list);
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The approvals of a document type (the grid's position), as the list shows them. */
    private RecyclerView approvals(MyApprovalActivity approvalsScreen, int type) {
        GridView grid = approvalsScreen.findViewById(R.id.menuList);
        waitFor(() -> grid.getAdapter() != null);
        grid.performItemClick(null, type, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = approvalsScreen.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
        return list;
    }

    private MyApproverDetailActivity firstSalesOrder() {
        MyApprovalActivity approvalsScreen = Robolectric.buildActivity(MyApprovalActivity.class).setup().get();
        RecyclerView list = approvals(approvalsScreen, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        tapRow(list, 0);
        Intent intent = shadowOf(approvalsScreen).getNextStartedActivity();
        assertEquals("5001", intent.getStringExtra("MID"));
        MyApproverDetailActivity detail = Robolectric.buildActivity(MyApproverDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.EmpName).length() > 0);
        return detail;
    }

    private JsonObject document(String mid) {
        return TestSupport.record(server, "dashApprovals", "MID", mid);
    }

    @Test
    public void approvesADocumentWithARemark() throws Exception {
        // the approval service is the server's replacement at the address the app names
        BeatServer approvals = new BeatServer(server.data()).start(BeatServer.DEFAULT_PORT);
        try {
            MyApproverDetailActivity detail = firstSalesOrder();
            assertEquals("Ravi Kumar", text(detail.getWindow().getDecorView(), R.id.EmpName));
            assertEquals("SO/17/0045", text(detail.getWindow().getDecorView(), R.id.txt_documentno));
            ((EditText) detail.findViewById(R.id.etremark)).setText("Rates as agreed");
            detail.findViewById(R.id.btn_approve).performClick();
            waitFor(detail::isFinishing);
            assertEquals("RESPONSE1", ShadowToast.getTextOfLatestToast());
            assertEquals("Approved", document("5001").get("STATUS").getAsString());
            assertEquals("Rates as agreed", document("5001").get("REMARK").getAsString());
        } finally {
            approvals.stop();
        }
    }

    @Test
    public void aBlankRemarkIsRefused() {
        MyApproverDetailActivity detail = firstSalesOrder();
        ((EditText) detail.findViewById(R.id.etremark)).setText("  ");
        detail.findViewById(R.id.btn_rejected).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again after this
        assertEquals("Remark field should not be blank", dialogMessage());
        assertFalse(detail.isFinishing());
        assertEquals("Pending", document("5001").get("STATUS").getAsString());
    }

    @Test
    public void aTypeWithNothingToApproveSaysSo() {
        MyApprovalActivity approvalsScreen = Robolectric.buildActivity(MyApprovalActivity.class).setup().get();
        RecyclerView list = approvals(approvalsScreen, 2); // beat plans
        assertNull(list.getAdapter());
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seesMyTeamsAttendance() {
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class,
                new Intent(context(), MyTeamActivity.class).putExtra("myteam", "0")).setup().get();
        RecyclerView list = team.findViewById(R.id.attendance_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        laidOut(list);
        View arun = list.getChildAt(0);
        assertEquals("Arun Rao", text(arun, R.id.user_name));
        assertEquals("2", text(arun, R.id.date));        // DSRs
        assertEquals("36", text(arun, R.id.sub_total));  // visits planned, last 90 days
        assertEquals("31", text(arun, R.id.total));      // visits made
    }

    @Test
    public void myTeamNeedsTheNetwork() {
        setOnline(false);
        Robolectric.buildActivity(MyTeamActivity.class,
                new Intent(context(), MyTeamActivity.class).putExtra("myteam", "0")).setup();
        assertEquals(context().getString(R.string.network_error_message), dialogMessage());
    }

    @Test
    public void theDashboardShowsTodaysBeatStatistics() {
        DashBoradActivity dash = Robolectric.buildActivity(DashBoradActivity.class).setup().get();
        TabLayout tabs = dash.findViewById(R.id.dash_tabs);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> dash.findViewById(R.id.txtTotalCount) != null && text(dash.getWindow().getDecorView(), R.id.txtTotalCount).length() > 0);
        View root = dash.getWindow().getDecorView();
        // today's visits of the DSRs below the user: 7 + 4 + 6 made, 1 + 2 + 1 missed
        assertEquals("17", text(root, R.id.txtTotalCount));
        assertEquals("4", text(root, R.id.txtMissedCount));
        assertEquals("3", text(root, R.id.txtComplaintCount));
        assertEquals("3", text(root, R.id.txtUnPlannedCount));
        assertEquals(3, ((PieChart) dash.findViewById(R.id.pieChart1)).getData().dataSet.values.size()); // slices
    }

    @Test
    public void gloomyMetricsTappedAgainBeforeTheyArrive() {
        DashBoradActivity dash = Robolectric.buildActivity(DashBoradActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (server) { // the server answers once both taps are in
            dash.findViewById(R.id.gloomyLin).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the second tap replaces the list still loading; its answer comes to a fragment gone
            dash.findViewById(R.id.gloomyLin).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        RecyclerView metrics = dash.findViewById(R.id.view).findViewById(R.id.recycler_view);
        assertTrue(metrics.getAdapter().getItemCount() > 0);
    }

    @Test
    public void topSalesLeftWhileItsChartsLoadTakesTheirSpinners() {
        DashBoradActivity dash = Robolectric.buildActivity(DashBoradActivity.class).setup().get();
        TabLayout tabs = dash.findViewById(R.id.dash_tabs);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        synchronized (server) { // the charts' answers wait
            tabs.getTabAt(3).select();
            waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
            // to the last chart: DSR's and Dealer's pages go, Product's and Area Manager's load
            ((ViewPager) dash.findViewById(R.id.topSalesPager)).setCurrentItem(3, false);
            shadowOf(Looper.getMainLooper()).idle();
            List<Dialog> charts = new ArrayList<>(ShadowDialog.getShownDialogs());
            tabs.getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("a chart's spinner outlived its view", charts.stream().noneMatch(Dialog::isShowing));
        }
    }

    @Test
    public void opensAnInvoiceWithItsLines() {
        // beside the samples of 2017-18, an invoice of today: inside the named ranges
        JsonObject recent = server.list("dashInvoices").get(0).getAsJsonObject().deepCopy();
        recent.addProperty("MID", "8199");
        recent.addProperty("refNo", "PSO/26/0001");
        recent.addProperty("date", LocalDate.now().toString());
        server.list("dashInvoices").add(recent);
        PrimeDashBoardActivity prime = Robolectric.buildActivity(PrimeDashBoardActivity.class,
                new Intent(context(), PrimeDashBoardActivity.class).putExtra("prime", "0")).setup().get();
        RecyclerView menu = prime.findViewById(R.id.recycler_view);
        tapRow(menu, 2); // Invoice
        Intent open = shadowOf(prime).getNextStartedActivity();
        assertEquals(InvoiceListActivity.class.getName(), open.getComponent().getClassName());
        InvoiceListActivity invoices = Robolectric.buildActivity(InvoiceListActivity.class, open).setup().get();
        RecyclerView list = invoices.findViewById(R.id.invoiceRecyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // the range dialog submitted as it opens sets no bounds: every invoice
        invoices.getSupportActionBar().getCustomView().findViewById(R.id.homeimg).performClick();
        RecyclerView.Adapter<?> shown = list.getAdapter();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> list.getAdapter() != shown);
        assertEquals(4, list.getAdapter().getItemCount());
        // a named range sends its own dates
        invoices.getSupportActionBar().getCustomView().findViewById(R.id.homeimg).performClick();
        AutoCompleteTextView range = ShadowDialog.getLatestDialog().findViewById(R.id.range);
        waitFor(() -> range.getAdapter().getCount() > 0); // the ranges' answer
        range.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int currentYearRow = ((ArrayAdapter<String>) range.getAdapter()).getPosition("Current Year");
        ListView dropDown = ((ListPopupWindow) ReflectionHelpers.getField(range, "mPopup")).getListView();
        dropDown.performItemClick(dropDown.getChildAt(currentYearRow), currentYearRow, currentYearRow);
        RecyclerView.Adapter<?> all = list.getAdapter();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> list.getAdapter() != all);
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        InvoiceDetailActivity invoice = Robolectric.buildActivity(InvoiceDetailActivity.class,
                shadowOf(invoices).getNextStartedActivity()).setup().get();
        RecyclerView lines = invoice.findViewById(R.id.recycler_productlist);
        waitFor(() -> lines.getAdapter() != null);
        assertEquals(3, lines.getAdapter().getItemCount());
        assertEquals("PSO/26/0001", text(invoice.getWindow().getDecorView(), R.id.txtRefNo));
        assertEquals("Sri Ganesh Motors", text(invoice.getWindow().getDecorView(), R.id.txtInvoiceFrom));
        // 10 x 450 less 5 %, 24 x 320, 50 x 90 less 10 %
        assertEquals("16005.0", text(invoice.getWindow().getDecorView(), R.id.txtrate));
    }
}
