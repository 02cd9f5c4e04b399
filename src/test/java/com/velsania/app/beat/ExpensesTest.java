package com.velsania.app.beat;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velsania.app.beat.activity.ExpenseDashboardActivity;
import com.velsania.app.beat.activity.ExpenseForApprovalActivity;
import com.velsania.app.beat.activity.ExpenseMainActivity;
import com.velsania.app.beat.activity.ExpenseViewActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ExpenseDraftModel;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Draft and submit expenses, track them, approve or reject them as the approver; and
 * the checks they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {
    private static final String TODAY = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home → Expenses → the button given, as the user of that login. */
    private <T extends Activity> T open(String login, int button, Class<T> screen) throws Exception {
        loggedIn(server, login, login + "@123");
        ExpenseMainActivity main = fromHome("Expenses", ExpenseMainActivity.class);
        main.findViewById(button).performClick();
        return OrdersTest.next(main, screen);
    }

    private ExpenseDashboardActivity dashboard() throws Exception {
        ExpenseDashboardActivity dashboard = open("ravi", R.id.expenseMaster, ExpenseDashboardActivity.class);
        waitFor(() -> ReflectionHelpers.getField(dashboard, "spinnerArray") != null);
        return dashboard;
    }

    /** The Add dialog filled in: type at that spinner position, amount, remark. */
    private static Dialog add(ExpenseDashboardActivity dashboard, int type, String amount, String remark) {
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.Add_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        fill(dialog, type, amount, remark);
        return dialog;
    }

    private static void fill(Dialog dialog, int type, String amount, String remark) {
        ((Spinner) dialog.findViewById(R.id.spnrange)).setSelection(type);
        ((EditText) dialog.findViewById(R.id.edaddexpenseamount)).setText(amount);
        ((EditText) dialog.findViewById(R.id.expenseremark)).setText(remark);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Yesterday picked in the dialog's date field; its text as the drafts show it. */
    private static String pickYesterday(Dialog dialog) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        dialog.findViewById(R.id.edaddexpensedate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day.getTime());
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Row i of a list on screen. */
    private static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** As ravi: a travel expense and a lodging one with its photo, drafted and submitted. */
    private ExpenseDashboardActivity submitTwo() throws Exception {
        ExpenseDashboardActivity dashboard = dashboard();
        add(dashboard, 1, "150", "Bus fare").findViewById(R.id.btnsave).performClick();
        Dialog lodging = add(dashboard, 3, "800", "Hotel");
        lodging.findViewById(R.id.edaddexpenseimage).performClick();
        Intent camera = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        lodging.findViewById(R.id.btnsave).performClick();
        // back to the dates with drafts, and into today's
        dashboard.onBackPressed();
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        View day = row(list(dashboard, R.id.recyclerViewExpenseDateList), 0);
        assertEquals(TODAY, text(day, R.id.tvexpense_date));
        assertEquals("Rs. 950", text(day, R.id.expense_amount));
        day.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView drafts = list(dashboard, R.id.recyclerViewExpense);
        waitFor(() -> drafts.getAdapter() != null);
        ((CheckBox) dashboard.findViewById(R.id.allcheck)).setChecked(true);
        row(drafts, 1);
        dashboard.findViewById(R.id.btnsubmit).performClick();
        assertEquals(" Total Expenses Amount= '950'", dialogMessage());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> new DataBaseHelper(context()).getDateListDraftExpense().isEmpty());
        return dashboard;
    }

    /** After that many drafts saved through the Add dialog: back to the dates with drafts, and into today's. */
    private static RecyclerView todaysDrafts(ExpenseDashboardActivity dashboard, int drafted) {
        for (int i = 0; i < drafted; i++)
            dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        row(list(dashboard, R.id.recyclerViewExpenseDateList), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView drafts = list(dashboard, R.id.recyclerViewExpense);
        waitFor(() -> drafts.getAdapter() != null);
        return drafts;
    }

    private static CheckBox tick(RecyclerView drafts, int i) {
        return row(drafts, i).findViewById(R.id.checkbox);
    }

    /** Submit, say yes, and wait for the drafts left to be listed again. */
    private static void submit(ExpenseDashboardActivity dashboard, RecyclerView drafts) {
        RecyclerView.Adapter<?> before = drafts.getAdapter();
        dashboard.findViewById(R.id.btnsubmit).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> drafts.getAdapter() != before);
    }

    /** That field of each expense the server received, after the one it started with. */
    private List<String> received(String field) {
        List<String> values = new ArrayList<>();
        for (int i = 1; i < server.list("expenses").size(); i++)
            values.add(server.list("expenses").get(i).getAsJsonObject().get(field).getAsString());
        return values;
    }

    /** Ravi ticks the bus fare only; another row is bound again (a scroll): the tick still counts. */
    @Test
    public void aTickedDraftIsSentAfterAnotherRowIsBoundAgain() throws Exception {
        ExpenseDashboardActivity dashboard = dashboard();
        add(dashboard, 1, "150", "Bus fare").findViewById(R.id.btnsave).performClick();
        add(dashboard, 2, "60", "Lunch").findViewById(R.id.btnsave).performClick();
        RecyclerView drafts = todaysDrafts(dashboard, 2);
        tick(drafts, 0).setChecked(true);
        drafts.getAdapter().notifyItemChanged(1);
        row(drafts, 1);
        assertTrue("the bus fare is still ticked", tick(drafts, 0).isChecked());

        submit(dashboard, drafts);
        assertEquals(Arrays.asList("Bus fare"), received("REMARK"));
        assertEquals(1, drafts.getAdapter().getItemCount());
        assertEquals("Lunch", text(row(drafts, 0), R.id.txt_expense_remark));
    }

    /** A ticked draft of a type needing no photo, edited: it keeps its image, stays ticked, goes with its new amount. */
    @Test
    public void editingATickedDraftKeepsItsImageAndSendsTheNewAmount() throws Exception {
        ExpenseDashboardActivity dashboard = dashboard();
        add(dashboard, 1, "150", "Bus fare").findViewById(R.id.btnsave).performClick();
        RecyclerView drafts = todaysDrafts(dashboard, 1);
        tick(drafts, 0).setChecked(true);
        row(drafts, 0).findViewById(R.id.edittxt).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        fill(edit, 0, "175", "Bus fare both ways");
        edit.findViewById(R.id.btnsave).performClick();
        assertFalse(edit.isShowing());
        assertEquals("", new ExpenseDraftModel().getDraftExpenses(context(), TODAY).get(0).getExpenseImage());

        View bus = row(drafts, 0);
        assertEquals("175", text(bus, R.id.txtExpenseAmounttitle));
        assertTrue("the edited draft is still ticked", tick(drafts, 0).isChecked());
        submit(dashboard, drafts);
        assertEquals(Arrays.asList("175"), received("AMOUNT"));
        assertEquals(Arrays.asList("Bus fare both ways"), received("REMARK"));
    }

    /** Three drafts, all checked, one unticked, a row bound again: each draft is sent once. */
    @Test
    public void allCheckedSendsEachDraftOnce() throws Exception {
        ExpenseDashboardActivity dashboard = dashboard();
        add(dashboard, 1, "150", "Bus fare").findViewById(R.id.btnsave).performClick();
        add(dashboard, 2, "60", "Lunch").findViewById(R.id.btnsave).performClick();
        add(dashboard, 1, "40", "Auto").findViewById(R.id.btnsave).performClick();
        RecyclerView drafts = todaysDrafts(dashboard, 3);
        ((CheckBox) dashboard.findViewById(R.id.allcheck)).setChecked(true);
        tick(drafts, 2).setChecked(false);
        drafts.getAdapter().notifyItemChanged(0);
        row(drafts, 0);

        submit(dashboard, drafts);
        List<String> remarks = received("REMARK");
        Collections.sort(remarks);
        assertEquals(Arrays.asList("Auto", "Bus fare", "Lunch"), remarks);
        assertEquals(0, drafts.getAdapter().getItemCount());
    }

    private ExpenseDashboardActivity pending(ExpenseDashboardActivity dashboard) {
        ((TabLayout) dashboard.findViewById(R.id.expensetabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView dates = list(dashboard, R.id.expenselist_recyclerview);
        waitFor(() -> dates.getAdapter() != null);
        return dashboard;
    }

    @Test
    public void draftTwoExpensesSubmitAndSeeThemPending() throws Exception {
        ExpenseDashboardActivity dashboard = pending(submitTwo());

        assertEquals(3, server.list("expenses").size());
        JsonObject hotel = server.list("expenses").get(2).getAsJsonObject();
        assertEquals("Lodging", hotel.get("EXPENSETYPE").getAsString());
        assertEquals("800", hotel.get("AMOUNT").getAsString());
        assertFalse(hotel.get("BASE64IMG").getAsString().isEmpty());
        RecyclerView dates = list(dashboard, R.id.expenselist_recyclerview);
        assertEquals(1, dates.getAdapter().getItemCount());
        View today = row(dates, 0);
        assertEquals(TODAY, text(today, R.id.tvexpense_name));
        assertEquals("Rs.950", text(today, R.id.tvexpense_date));
    }

    @Test
    public void openOneOfMyExpenses() throws Exception {
        ExpenseDashboardActivity dashboard = pending(submitTwo());
        row(list(dashboard, R.id.expenselist_recyclerview), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView expenses = list(dashboard, R.id.recyclerViewExpense);
        waitFor(() -> expenses.getAdapter() != null);
        assertEquals(2, expenses.getAdapter().getItemCount());
        View travel = row(expenses, 0);
        assertEquals("Travel", text(travel, R.id.txtRetailerName));
        assertEquals("Pending", text(travel, R.id.txtExpenseStatustitle));

        travel.performClick();
        ExpenseViewActivity view = OrdersTest.next(dashboard, ExpenseViewActivity.class);
        waitFor(() -> !text(view.getWindow().getDecorView(), R.id.expenseType).isEmpty());
        assertEquals("EXP00002", text(view.getWindow().getDecorView(), R.id.expensecode_title));
        assertEquals("Rs.150", text(view.getWindow().getDecorView(), R.id.tvexpenseamount));
        assertEquals("Bus fare", text(view.getWindow().getDecorView(), R.id.expenseRemark));
        assertEquals("Ravi Kumar", text(view.getWindow().getDecorView(), R.id.expenseCreatedBy));
    }

    /** Meena approves the expenses of Ravi: the list for approval, and the rows of the day he is tapped on. */
    private ExpenseForApprovalActivity approvalOfToday() throws Exception {
        submitTwo();
        ExpenseForApprovalActivity approval = open("meena", R.id.approval, ExpenseForApprovalActivity.class);
        RecyclerView days = list(approval, R.id.expenselist_recyclerview);
        waitFor(() -> days.getAdapter() != null);
        View ravi = row(days, 0);
        assertEquals("Ravi Kumar", text(ravi, R.id.tvexpense_name));
        assertEquals("Rs. 950", text(ravi, R.id.expense_amount));
        ravi.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list(approval, R.id.approvalrecycler);
        waitFor(() -> rows.getAdapter() != null);
        return approval;
    }

    private static String status(BeatServer server, int i) {
        return server.list("expenses").get(i).getAsJsonObject().get("APPROVALSTATUS").getAsString();
    }

    @Test
    public void approveOneAndRejectAnother() throws Exception {
        ExpenseForApprovalActivity approval = approvalOfToday();
        RecyclerView rows = list(approval, R.id.approvalrecycler);
        View travel = row(rows, 0);
        ((EditText) travel.findViewById(R.id.edtapproveamount)).setText("120");
        ((CheckBox) travel.findViewById(R.id.chisapprove)).setChecked(true);
        approval.findViewById(R.id.btnsubmit).performClick();
        waitFor(() -> "Approved".equals(status(server, 1)));
        assertEquals("120", server.list("expenses").get(1).getAsJsonObject().get("APPROVEDAMT").getAsString());

        waitFor(() -> list(approval, R.id.approvalrecycler).getAdapter() != null
                && list(approval, R.id.approvalrecycler).getAdapter().getItemCount() == 1);
        ((CheckBox) row(list(approval, R.id.approvalrecycler), 0).findViewById(R.id.chisapprove)).setChecked(true);
        approval.findViewById(R.id.btnreject).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Rejected".equals(status(server, 2)));
        // nothing of that day is left to approve
        waitFor(() -> approval.findViewById(R.id.expense_frame_container).findViewById(R.id.tvnorecord).getVisibility() == View.VISIBLE);
    }

    @Test
    public void draftChecksTypePhotoAndAmount() throws Exception {
        ExpenseDashboardActivity dashboard = dashboard();
        Dialog dialog = add(dashboard, 0, "100", "Taxi");
        Button save = dialog.findViewById(R.id.btnsave);
        save.performClick();
        assertEquals("Please select Expense Type", ((TextView) dialog.findViewById(R.id.tvInvisibleError)).getError().toString());

        fill(dialog, 3, "100", "Hotel");
        save.performClick();
        assertEquals("please take Expense Image", ((TextView) dialog.findViewById(R.id.InvisibleError)).getError().toString());

        fill(dialog, 1, "0", "Taxi");
        save.performClick();
        assertEquals("Please enter Expense Amount", ((EditText) dialog.findViewById(R.id.edaddexpenseamount)).getError().toString());
        assertTrue(dialog.isShowing());
        assertTrue(new DataBaseHelper(context()).getDateListDraftExpense().isEmpty());
    }

    /** A draft dated yesterday, then one of today: Back from today's drafts shows yesterday's again. */
    @Test
    public void backToAnEarlierDraftDateShowsItsOwnDrafts() throws Exception {
        ExpenseDashboardActivity dashboard = dashboard();
        Dialog taxi = add(dashboard, 1, "150", "Taxi");
        String yesterday = pickYesterday(taxi);
        taxi.findViewById(R.id.btnsave).performClick();
        add(dashboard, 1, "60", "Bus fare").findViewById(R.id.btnsave).performClick();
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView drafts = list(dashboard, R.id.recyclerViewExpense);
        waitFor(() -> drafts.getAdapter() != null);
        assertEquals(1, drafts.getAdapter().getItemCount());
        assertEquals(yesterday, text(row(drafts, 0), R.id.expenseDate));
        assertEquals("Taxi", text(row(drafts, 0), R.id.txt_expense_remark));
    }

    /** Of two drafts today, one is moved to yesterday in its edit dialog: the list shows just yesterday's draft, dated as the others are. */
    @Test
    public void aDraftMovedToAnotherDayInItsEditDialogLeavesTheListConsistent() throws Exception {
        ExpenseDashboardActivity dashboard = dashboard();
        add(dashboard, 1, "150", "Bus fare").findViewById(R.id.btnsave).performClick();
        add(dashboard, 2, "60", "Lunch").findViewById(R.id.btnsave).performClick();
        RecyclerView drafts = todaysDrafts(dashboard, 2);
        row(drafts, 0).findViewById(R.id.edittxt).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        String yesterday = pickYesterday(edit);
        edit.findViewById(R.id.btnsave).performClick();
        assertFalse(edit.isShowing());

        View moved = row(drafts, 0);
        assertEquals("Bus fare", text(moved, R.id.txt_expense_remark));
        assertEquals(yesterday, text(moved, R.id.expenseDate));
        assertEquals(1, drafts.getAdapter().getItemCount());
        assertEquals(1, drafts.getChildCount());
    }

    @Test
    public void approvalChecksSelectionAndAmount() throws Exception {
        ExpenseForApprovalActivity approval = approvalOfToday();
        approval.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Please select at least One Expense", dialogMessage());

        View travel = row(list(approval, R.id.approvalrecycler), 0);
        ((CheckBox) travel.findViewById(R.id.chisapprove)).setChecked(true);
        ((EditText) travel.findViewById(R.id.edtapproveamount)).setText("");
        approval.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Please enter Amount for all seltected Expenses and Greater than zero.", dialogMessage());
        assertEquals("Pending", status(server, 1));
    }
}
