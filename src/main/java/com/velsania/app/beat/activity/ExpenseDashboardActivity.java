/*
 * Runs the expense dashboard. It is a five-tab screen (Draft, Pending, Approved, Disbursed,
 * Rejected) that swaps the fragment inside expense_frame_container whenever a tab is selected.
 * When the screen is created it fetches the expense types once, and these fill the spinner in the
 * add-expense dialog. The options menu offers add, search and date-filter actions; search and
 * filter both reload the current ExpenseListFragment through callRetrofitServices. The add dialog
 * checks the type, the date, the amount and, for types whose image flag is "1", a camera photo,
 * then writes a draft through DataBaseHelper and pushes DraftExpensesFragment onto the back stack.
 * The dialogs share fields: ed_expensedate points at whichever date view is being edited, and
 * calendar holds the last date picked in the filter.
 */
package com.velsania.app.beat.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.fragment.DraftDateListFragment;
import com.velsania.app.beat.fragment.DraftExpensesFragment;
import com.velsania.app.beat.fragment.ExpenseListFragment;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ExpenseType;
import com.velsania.app.beat.models.ExpenseTypeSpinner;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.CustomFontForText;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Typed with ExpenseType, the model that setSuccessResponse receives for the expense-type request
 * built in callWebService.
 */
public class ExpenseDashboardActivity extends RetroAppActivity<ExpenseType> {

    TabLayout expensetabs;
    /**
     * Index of the most recently selected tab, 0 to 4. onPrepareOptionsMenu reads it to decide
     * which menu items stay visible.
     */
    int tabSelected;
    FrameLayout expenseFrameContainer;
    /**
     * Assigned only in replaceFragment, so it refers to a list fragment only after tab 1, 2, 3 or
     * 4 has been selected. The search and filter callbacks call into it.
     */
    ExpenseListFragment contentFragment;

    /**
     * Filter dialog, cached between menu taps so that picked dates stay in its fields.
     * replaceFragment sets it to null, so the next tab builds a fresh dialog wired to the new
     * contentFragment.
     */
    private Dialog dialogfilter;
    // variables for camera module
    ImageView expenseImage;
    /**
     * Last camera thumbnail delivered to onActivityResult.
     */
    private Bitmap bitmap;
    /**
     * Base64 PNG text of the expense photo, or an empty string when the chosen type needs no
     * image. It is passed to addDraftExpense.
     */
    private String uploadImage;

    /**
     * Image flag of the selected spinner entry. The value "1" shows the photo section and makes a
     * photo mandatory on save.
     */
    String strImageRequired = "0";

    /**
     * Starts with only the placeholder, so an add dialog opened before the expense types arrive
     * lists just "Select".
     */
    List<ExpenseTypeSpinner> spinnerArray = new ArrayList<>(Arrays.asList(new ExpenseTypeSpinner("0", "Select", "0")));

    EditText expenseAmount, expenseremark;
    TextView expenseFromDate;
    TextView expenseToDate;
    String strExpenseFromDate, strExpenseToDate;
    /**
     * Target of date text. It is the add dialog's date field, or whichever filter date field was
     * tapped last; updateLabel and validate act on the view it currently points at.
     */
    TextView ed_expensedate;
    /**
     * Anchor for the missing-photo error in the add dialog.
     */
    TextView InvisibleError;

    /**
     * Display text of the selected spinner item, saved with the draft as its type label.
     */
    String EXPENSETYPES;
    String expenseTypeId;

    private TabLayout allTabs;
    public ExpenseType expenseType;    //model
    // date picker for the filter dialog dates
    Calendar calendar = Calendar.getInstance();
    /**
     * Shared by both filter date pickers. It copies the picked year, month and day into calendar,
     * keeping its time of day, and updateLabel then writes the result into the field that
     * ed_expensedate points at.
     */
    DatePickerDialog.OnDateSetListener filterDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_dashboard);
        ButterKnife.bind(this);

        getAllWidgets();
        // Order matters: the tab listener is attached before the tabs are added. Adding the first
        // tab selects it, which fires onTabSelected with position 0 and loads the draft date list
        // without a separate call.
        bindWidgetsWithAnEvent();
        setupTabLayout();

        // Requests the expense types built by callWebService. setSuccessResponse turns the reply
        // into spinner entries.
        callRetrofitWebService();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // ORs DISPLAY_SHOW_CUSTOM into the current options so that the existing display flags
            // are kept.
            actionBar.setDisplayOptions(
                    actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            // Enable and show Home
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Set icon to display
            actionBar.setHomeAsUpIndicator(R.mipmap.icon);
            // Set the title
            actionBar.setTitle("Expenses");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses this dialog if it is still showing and drops the reference. The add-expense
        // dialog is a local in onOptionsItemSelected and the filter dialog lives in dialogfilter,
        // so neither is affected here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;

    }


    /**
     * Rebuilt on every response. The "Select" placeholder (type "0", image flag "0") is always at
     * index 0, even on a non-200 reply, so the list never starts empty. Besides its declaration,
     * spinnerArray is assigned only here.
     */
    @Override
    public void setSuccessResponse(Call<ExpenseType> call, Response<ExpenseType> response, ExpenseType type) {
        spinnerArray = new ArrayList<>();
        spinnerArray.add(new ExpenseTypeSpinner("0", "Select", "0"));

        if (response.code() == 200) {

            expenseType = response.body();

            // Every level of the nested body is checked, so a reply without a list leaves only the
            // placeholder.
            if (expenseType.dATA != null && expenseType.dATA.iTEMS != null && expenseType.dATA.iTEMS.lIST != null) {

                // Copies id, label and image flag in list order, so spinner position i + 1 holds
                // list item i. For example, three types give four entries, at positions 0 to 3.
                for (int i = 0; i < expenseType.dATA.iTEMS.lIST.size(); i++) {

                    spinnerArray.add(new ExpenseTypeSpinner(expenseType.dATA.iTEMS.lIST.get(i).eXTYPEID, expenseType.dATA.iTEMS.lIST.get(i).eXPENSETYPES, expenseType.dATA.iTEMS.lIST.get(i).iMGREQUIRED));

                }
            }
        }
    }


    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public Call callWebService(Object... objects) {
        // The token stays null when no user details are saved, and the request is still built with
        // that null token.
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        String usertoken = null;
        if (userDetails != null) {
            usertoken = userDetails.userToken;

        }
        return retrofit.create(ApiInterface.class).getGetExpensesType(usertoken, 0, 0, "");
    }


    private void getAllWidgets() {
        // Only the tab strip is looked up here; the other views belong to dialogs and are found
        // when those dialogs are built.
        allTabs = (TabLayout) findViewById(R.id.expensetabs);

    }

    private void setupTabLayout() {
        // Tab positions 0 to 4 follow this order, and both setCurrentTabFragment and
        // onPrepareOptionsMenu rely on it.
        allTabs.addTab(allTabs.newTab().setText("Draft"));
        allTabs.addTab(allTabs.newTab().setText("Pending"));
        allTabs.addTab(allTabs.newTab().setText("Approved"));
        allTabs.addTab(allTabs.newTab().setText("Disbursed"));
        allTabs.addTab(allTabs.newTab().setText("Rejected"));
        allTabs.setBackgroundColor(getResources().getColor(R.color.velsania_footer));
        allTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.textcolor_white));
        allTabs.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void bindWidgetsWithAnEvent() {
        allTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelected = tab.getPosition();
                // Invalidating the menu makes onPrepareOptionsMenu run again with the new
                // tabSelected before the fragment is swapped.
                supportInvalidateOptionsMenu();
                setCurrentTabFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

    }

    private void setCurrentTabFragment(int position) {

        // Tab 0 shows the draft date list; tabs 1 to 4 share ExpenseListFragment, keyed by
        // position. Tab 0 commits directly: it neither pops the back stack nor updates
        // contentFragment.
        switch (position) {
            case 0:
                DraftDateListFragment draftDateListFragment = DraftDateListFragment.newInstance(this);
                getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.expense_frame_container, draftDateListFragment).
                        commit();
                break;
            case 1:
                replaceFragment(position);
                break;
            case 2:
                replaceFragment(position);
                break;
            case 3:
                replaceFragment(position);
                break;
            case 4:
                replaceFragment(position);
                break;
        }
    }

    private void replaceFragment(int position) {
        // Pops only the top back stack entry, which is where a saved draft pushes
        // DraftExpensesFragment, so that view is removed before the list appears.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
        dialogfilter = null;
        contentFragment = ExpenseListFragment.newInstance(position);
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.expense_frame_container, contentFragment).
                commit();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.expense_menu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater();

        // Tab 0 hides filter, tab 1 hides filter and wires up search, and tabs 2 to 4 hide search.
        // Items that are not hidden keep their visibility from the inflated menu.
        switch (tabSelected) {
            case 0:
                menu.findItem(R.id.filter).setVisible(false);
                break;
            case 1:
                menu.findItem(R.id.filter).setVisible(false);
                SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
                SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
                if (null != searchView) {
                    searchView.setOnSearchClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                        @Override
                        public boolean onClose() {
                            return false;
                        }
                    });

                    // Search runs only on tab 1, where contentFragment has been set by
                    // replaceFragment.
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {

                            // Fires on every change to the text, including when it is cleared. It
                            // queries the list fragment by text with both dates empty.
                            contentFragment.callRetrofitServices("", "", newText);

                            return true;
                        }
                    });
                }
                // Links the SearchView to this activity's searchable configuration through
                // SearchManager.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

                break;
            case 2:
                menu.findItem(R.id.search).setVisible(false);
                break;
            case 3:
                menu.findItem(R.id.search).setVisible(false);
                break;
            case 4:
                menu.findItem(R.id.search).setVisible(false);
                break;
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Add_btn:
                // A new dialog is built on every Add tap. It is a local variable, separate from
                // the dialog field that onPause clears.
                final Dialog dialog = new Dialog(ExpenseDashboardActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.expense_add_dialog);

                CustomFontForText dialog_title = (CustomFontForText) dialog.findViewById(R.id.dialog_title);
                ImageView closeButton = (ImageView) dialog.findViewById(R.id.allcheck);
                // Stored in a field so that onActivityResult can place the camera thumbnail into
                // this dialog's image view.
                expenseImage = (ImageView) dialog.findViewById(R.id.edaddexpenseimage);
                InvisibleError = (TextView) dialog.findViewById(R.id.InvisibleError);

                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog_title.setText("Add Expenses");

                final LinearLayout tvimagelayout = (LinearLayout) dialog.findViewById(R.id.tvimagelayout);
                final RelativeLayout imagelayout = (RelativeLayout) dialog.findViewById(R.id.imagelayout);

                ed_expensedate = (TextView) dialog.findViewById(R.id.edaddexpensedate);
                // Captured by the picker callback, so reopening the picker starts at the last
                // chosen date. The field starts out showing today.
                final Calendar newCalendar = Calendar.getInstance();
                final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                ed_expensedate.setText(dateFormatter.format(newCalendar.getTime()));

                ed_expensedate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                newCalendar.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                ed_expensedate.setText(dateFormatter.format(newCalendar.getTime()));
                            }
                        };
                        final DatePickerDialog datePickerDialog = new DatePickerDialog(ExpenseDashboardActivity.this,
                                R.style.MyDialogTheme, dateSetListener, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),
                                newCalendar.get(Calendar.DAY_OF_MONTH));
                        // Blocks future dates, so today is the latest date that can be chosen.
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                        // The isFinishing guard keeps a dialog from being shown on an activity
                        // that is closing.
                        if (!isFinishing()) {
                            datePickerDialog.show();
                        }

                    }
                });

                final Spinner expenseTypeSpinner = (Spinner) dialog.findViewById(R.id.spnrange);
                final TextView tvInvisibleError = (TextView) dialog.findViewById(R.id.tvInvisibleError);
                final Button btnsave = (Button) dialog.findViewById(R.id.btnsave);
                expenseAmount = (EditText) dialog.findViewById(R.id.edaddexpenseamount);
                expenseremark = (EditText) dialog.findViewById(R.id.expenseremark);

                // The adapter is built over the list spinnerArray refers to right now, and it
                // shows each item's toString text.
                ArrayAdapter<ExpenseTypeSpinner> ExpenseSpinnerAdapter = new ArrayAdapter<ExpenseTypeSpinner>(this, android.R.layout.simple_spinner_item, spinnerArray);
                ExpenseSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                expenseTypeSpinner.setAdapter(ExpenseSpinnerAdapter);

                expenseTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes spinnerArray directly. Position 0 is the
                        // placeholder with id "0" and flag "0", so choosing it hides the photo
                        // section.
                        tvInvisibleError.setVisibility(View.GONE);
                        EXPENSETYPES = parent.getSelectedItem().toString();
                        expenseTypeId = spinnerArray.get(position).getEXTYPEID();
                        strImageRequired = spinnerArray.get(position).getiMGREQUIRED();

                        // Only the exact flag "1" shows the photo section; any other value hides
                        // it.
                        if (strImageRequired.equals("1")) {
                            tvimagelayout.setVisibility(View.VISIBLE);
                            imagelayout.setVisibility(View.VISIBLE);
                        } else {
                            tvimagelayout.setVisibility(View.GONE);
                            imagelayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                expenseImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        // Uses request code 200. onActivityResult treats every code other than 300
                        // as this camera result.
                        startActivityForResult(cameraIntent, 200);
                    }
                });

                btnsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Save runs its checks in order: a type is chosen, then a photo is present
                        // when required, then date and amount pass validate. The first check that
                        // fails shows its error and keeps the dialog open.
                        Bitmap draftImage = null;
                        Integer userId = null;
                        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(ExpenseDashboardActivity.this);
                        if (userDetails != null) {
                            // userId stays null when no user details are saved, and it is stored
                            // that way.
                            userId = userDetails.userId;
                        }

                        String amount = expenseAmount.getText().toString().trim();
                        String remark = expenseremark.getText().toString().trim();
                        String date = ed_expensedate.getText().toString().trim();

                        // Compares the selected item's text with the placeholder label "Select".
                        if (!expenseTypeSpinner.getSelectedItem().toString().equals("Select")) {
                            tvInvisibleError.setVisibility(View.GONE);
                            if (strImageRequired.equals("1")) {
                                InvisibleError.setVisibility(View.GONE);
                                if (expenseImage.getDrawable() != null) {
                                    // Reads back the picture that onActivityResult placed in the
                                    // ImageView and encodes it as Base64 PNG for storage.
                                    draftImage = ((BitmapDrawable) expenseImage.getDrawable()).getBitmap();

                                    uploadImage = getStringImage(draftImage);

                                    BitmapFactory.decodeResource(getResources(), R.drawable.icons_camera);
                                }
                                // When the view has no drawable, draftImage stays null and the
                                // photo error is shown instead.
                                if (draftImage != null) {
                                    if (validate(date, amount)) {
                                        DataBaseHelper db = new DataBaseHelper(ExpenseDashboardActivity.this);
                                        // Stores the draft locally with the type id, amount,
                                        // remark, user id, date, type label and image text.
                                        db.addDraftExpense("0", expenseTypeId, amount, remark, '1', userId, date, EXPENSETYPES, uploadImage);

                                        // Shows the saved draft's date and amount. The tag
                                        // "DraftFragment" lets onActivityResult find this fragment
                                        // for request code 300, and its back stack entry is the
                                        // one replaceFragment pops.
                                        DraftExpensesFragment draftExpensesFragment = DraftExpensesFragment.newInstance(ed_expensedate.getText().toString()
                                                , expenseAmount.getText().toString());

                                        getSupportFragmentManager().
                                                beginTransaction().
                                                replace(R.id.expense_frame_container, draftExpensesFragment, "DraftFragment")
                                                .addToBackStack("1").commit();
                                        dialog.dismiss();
                                    }
                                } else {
                                    InvisibleError.setVisibility(View.VISIBLE);
                                    InvisibleError.requestFocus();
                                    InvisibleError.setError("please take Expense Image");
                                }
                            } else {
                                if (validate(date, amount)) {
                                    // Types that need no photo store an empty image string,
                                    // replacing any photo encoded earlier.
                                    uploadImage = "";
                                    DataBaseHelper db = new DataBaseHelper(ExpenseDashboardActivity.this);
                                    db.addDraftExpense("0", expenseTypeId, amount, remark, '1', userId, date, EXPENSETYPES, uploadImage);

                                    DraftExpensesFragment draftExpensesFragment = DraftExpensesFragment.newInstance(ed_expensedate.getText().toString()
                                            , expenseAmount.getText().toString());

                                    getSupportFragmentManager().
                                            beginTransaction().
                                            replace(R.id.expense_frame_container, draftExpensesFragment, "DraftFragment").
                                            addToBackStack("1").commit();
                                    dialog.dismiss();
                                }

                            }
                        } else {
                            tvInvisibleError.setVisibility(View.VISIBLE);
                            tvInvisibleError.requestFocus();
                            tvInvisibleError.setError("Please select Expense Type");
                        }


                    }

                });

                if (!isFinishing()) {
                    dialog.show();
                }

                // Taps outside the dialog no longer close it, so it ends through the close button,
                // the back key or a successful save.
                dialog.setCanceledOnTouchOutside(false);

                break;
            case R.id.filter:

                // The dialog and its listeners are built once for each list fragment and reused
                // after that, so dates picked earlier stay in the fields.
                if (dialogfilter == null) {
                    Rect displayRectangle = new Rect();
                    dialogfilter = new Dialog(ExpenseDashboardActivity.this);

                    ExpenseDashboardActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View layout = inflater.inflate(
                            R.layout.approved_datefilter_layout, null);
                    // Sized from the visible window to at least 90% of its width and 40% of its
                    // height; for example, a 1080 x 1920 frame gives a minimum of 972 x 768.
                    layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
                    layout.setMinimumHeight((int) (displayRectangle.height() * 0.4f));
                    dialogfilter.setContentView(layout);

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    Button submit = (Button) dialogfilter.findViewById(R.id.approvedsubmit);
                    Button cancel = (Button) dialogfilter.findViewById(R.id.approvedcancel);

                    expenseFromDate = (TextView) dialogfilter.findViewById(R.id.from_date);
                    Calendar filterCalendar = Calendar.getInstance();
                    String toDate = dateFormat.format(filterCalendar.getTime());
                    try {
                        // Formatting today and parsing it back drops the time of day. Stepping
                        // back seven days gives the default from-date; for example, day 10 of a
                        // month becomes day 3, and day 2 rolls back into the previous month.
                        filterCalendar.setTime(dateFormat.parse(toDate));
                        filterCalendar.add(Calendar.DAY_OF_YEAR, -7);  // go back seven days
                        String fromDate = dateFormat.format(filterCalendar.getTime());  // date minus number of days
                        expenseToDate = (TextView) dialogfilter.findViewById(R.id.to_date);

                        expenseFromDate.setText(fromDate);
                        expenseToDate.setText(toDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    expenseFromDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Points ed_expensedate at the from field so the shared listener
                            // writes there. The picker opens on calendar, which holds the last
                            // filter date picked rather than the text in this field.
                            ed_expensedate = expenseFromDate;

                            if (!isFinishing()) {
                                new DatePickerDialog(ExpenseDashboardActivity.this,
                                        filterDateSetListener,
                                        calendar
                                                .get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.DAY_OF_MONTH))
                                        .show();
                            }
                        }
                    });

                    expenseToDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same as the from field, but it makes the to field the target.
                            ed_expensedate = expenseToDate;

                            if (!isFinishing()) {
                                new DatePickerDialog(ExpenseDashboardActivity.this,
                                        filterDateSetListener,
                                        calendar
                                                .get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.DAY_OF_MONTH))
                                        .show();
                            }
                        }
                    });

                    // Holds the default dates. Submit reads the fields again, so these values are
                    // replaced on every submit.
                    strExpenseFromDate = expenseFromDate.getText().toString();
                    strExpenseToDate = expenseToDate.getText().toString();

                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // pick up dates chosen after the dialog was built
                            strExpenseFromDate = expenseFromDate.getText().toString();
                            strExpenseToDate = expenseToDate.getText().toString();

                            // The filter item is visible only on tabs 2 to 4, where
                            // contentFragment is set. It reloads the list for the range with no
                            // search text.
                            contentFragment.callRetrofitServices(strExpenseFromDate, strExpenseToDate, "");

                            dialogfilter.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialogfilter.dismiss();
                        }
                    });
                    if (!isFinishing()) {
                        dialogfilter.show();
                    }
                    dialogfilter.setCanceledOnTouchOutside(false);
                }

                // Reached on every tap, so a cached dialog comes back showing its earlier dates.
                if (!isFinishing()) {
                    dialogfilter.show();
                }
                dialogfilter.setCanceledOnTouchOutside(false);

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the date before the amount, so at most one error is shown per call. The amount check
     * compares text, failing only on empty or the exact string "0".
     */
    public boolean validate(String date, String amount) {
        boolean validate = true;

        if (date == null || date.equals("")) {
            validate = false;
            ed_expensedate.requestFocus();
            ed_expensedate.setError("Please select Expense Date");

        } else if (amount == null || amount.equals("") || amount.equals("0")) {
            validate = false;
            expenseAmount.requestFocus();
            expenseAmount.setError("Please enter Expense Amount");
        }
        return validate;
    }

    private void updateLabel() {
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        // Formats calendar into the view ed_expensedate points at, then clears any error that
        // validate left there.
        ed_expensedate.setText(dateFormatter.format(calendar.getTime()));
        ed_expensedate.setError(null);
        ed_expensedate.clearFocus();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 300 belongs to the draft fragment and is forwarded to it when that fragment is
        // present. Every other code is handled as the add dialog's camera result.
        if (requestCode == 300) {

            Fragment draftExpensesFragment = getSupportFragmentManager().findFragmentByTag("DraftFragment");
            if (draftExpensesFragment != null) {
                draftExpensesFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if (resultCode == RESULT_OK) {

                // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail in the
                // "data" extra. That thumbnail is what ends up being encoded and saved.
                bitmap = (Bitmap) data.getExtras().get("data");

                // Targets the image view of the most recently built add dialog.
                expenseImage.setImageBitmap(bitmap);
            }
        }

    }

    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 75 has no effect. Base64.DEFAULT output includes
        // line breaks.
        bmp.compress(Bitmap.CompressFormat.PNG, 75, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    private void updatefilterUI() {
        // Same output as updateLabel: it writes calendar into the view ed_expensedate points at
        // and clears that view's error and focus.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        ed_expensedate.setText(dateFormatter.format(calendar.getTime()));
        ed_expensedate.setError(null);
        ed_expensedate.clearFocus();

    }

}
