/*
 * Shows a paged list of orders for a date range, fetched through the base activity's Retrofit
 * caller. onCreate builds a custom action bar whose range button opens a filter dialog: picking a
 * server-supplied range fills both dates, "Custom" lets the user pick them, and Submit refetches
 * from page 1. setSuccessResponse builds the adapter for page 1 and appends later pages, while
 * Paginate asks for more through onLoadMore, isLoading and hasLoadedAllItems. The fields page,
 * loading, startDate and endDate are shared by the dialog, the paging callbacks and the response
 * handlers, and every failure path rolls the page back through loadFailed.
 */
package com.velsania.app.beat.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.OrderListAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.OrderList;
import com.velsania.app.beat.models.RangeModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.paginate.Paginate;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class OrderActivity extends RetroAppActivity implements Paginate.Callbacks {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    OrderListAdapter orderListAdapter;
    /**
     * True from onLoadMore until a response or failure arrives; Paginate reads it through
     * isLoading so that it does not queue a second page while one is pending.
     */
    private boolean loading = false;
    /**
     * 1-based number of the page most recently requested; loadNextPage raises it before the
     * request and loadFailed lowers it again.
     */
    private int page = 1;
    private static final int GRID_SPAN = 3;
    /**
     * These dates are used for the first load. Submit replaces them with the dialog's date texts,
     * and every later page request reuses them, so paging stays inside the chosen range.
     */
    String startDate = "2017-04-01";
    String endDate = "2018-03-31";
    CompanyDetails companyDetails;

    /**
     * Holds only the items of the latest successful response; page 1's list goes into a new
     * adapter and later lists are appended to it.
     */
    List<OrderList.ITEM> data;
    private Handler handler;
    private Paginate paginate;

    /**
     * Last parsed order response; hasLoadedAllItems reads it, and Paginate is only built after a
     * response has set it.
     */
    OrderList orderList;
    /**
     * Filled by GettingRangeData; rangeDataList holds its content names in the same order and
     * feeds the dialog's dropdown.
     */
    RangeModel rangeModel;
    List<String> rangeDataList;

    ActionBar actionBar;
    /**
     * Shared by the range and back buttons, so a click on either within 1000 ms of the last
     * accepted click is ignored.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up recyclerView in it.
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        // Created on the main thread, so loadNextPage runs there when its delay ends.
        handler = new Handler();
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        rangeDataList = new ArrayList<>();

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing keeps the existing display flags while adding the custom-view flag.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = this
                    .getLayoutInflater();
            // Inflated with no root; its layout params are supplied below through setCustomView.
            View v = inflator.inflate(R.layout.actionbar_titletext_layout,
                    null);

            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            ((TextView) v.findViewById(R.id.actionbar_textview)).setText("Order");
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false); // disable the back
            // button
            ColorDrawable colorDrawable = new ColorDrawable(getResources()
                    .getColor(R.color.velsania));
            actionBar.setBackgroundDrawable(colorDrawable);

            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton rangeButton = (ImageButton) v.findViewById(R.id.homeimg);
            rangeButton.setImageResource(R.drawable.image23);
            rangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Example: if the last accepted click was at 5000 ms, a click at 5600 ms is
                    // dropped (600 < 1000) and one at 6100 ms goes through.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // A new dialog is built on each accepted click, and the listeners below
                    // capture its views as finals.
                    final Dialog dialog = new Dialog(OrderActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_prime);
                    final AutoCompleteTextView spnRange = (AutoCompleteTextView) dialog.findViewById(R.id.range);
                    final ImageView closeBtn = (ImageView) dialog.findViewById(R.id.close);
                    final ImageView dropdown = (ImageView) dialog.findViewById(R.id.dropdown);
                    final TextView txtEndDate = (TextView) dialog.findViewById(R.id.end_date);
                    final TextView txtStartDate = (TextView) dialog.findViewById(R.id.start_date);

                    // The adapter is backed by rangeDataList itself, so names that
                    // GettingRangeData has added by the time of the click show up; before the
                    // range response arrives, the dropdown is empty.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(OrderActivity.this, android.R.layout.simple_spinner_item,
                            rangeDataList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnRange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap opens the full list and hides the keyboard, so the field works
                            // as a picker instead of free text entry.
                            spnRange.showDropDown();

                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    });

                    if (spnRange.getText().toString() == null) {
                        txtEndDate.setClickable(false);
                        txtStartDate.setClickable(false);
                    }

                    spnRange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Finds the range whose content name equals the chosen text; if
                            // several match, the last one wins, and if none match, both dates stay
                            // as empty strings.
                            String item = (String) parent.getItemAtPosition(position);

                            String ENDDATE = "";
                            String STARTDATE = "";
                            for (int i = 0; i < rangeModel.dATALIST.lIST.size(); i++) {
                                if (item.equals(rangeModel.dATALIST.lIST.get(i).cONTENTNAME)) {
                                    ENDDATE = rangeModel.dATALIST.lIST.get(i).eNDDATE;
                                    STARTDATE = rangeModel.dATALIST.lIST.get(i).sTARTDATE;
                                }
                            }

                            txtEndDate.setText(CommonUtils.DateFomatChange(ENDDATE));
                            txtStartDate.setText(CommonUtils.DateFomatChange(STARTDATE));

                            // After a non-empty choice the close button replaces the dropdown
                            // arrow; clearing empties the range and both dates and makes them
                            // unclickable, so a Submit right after sends empty date strings.
                            if (!item.isEmpty()) {
                                closeBtn.setVisibility(View.VISIBLE);
                                dropdown.setVisibility(View.GONE);

                                closeBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        spnRange.setText("");
                                        txtEndDate.setText("");
                                        txtStartDate.setText("");
                                        closeBtn.setVisibility(View.GONE);
                                        dropdown.setVisibility(View.VISIBLE);

                                        txtEndDate.setClickable(false);
                                        txtStartDate.setClickable(false);
                                    }
                                });
                            } else {
                                closeBtn.setVisibility(View.GONE);
                                dropdown.setVisibility(View.VISIBLE);
                            }

                            // Only the entry named exactly "Custom" makes the dates editable; it
                            // first shows that range's own dates, and the pickers can then
                            // overwrite them.
                            if (item.equals("Custom")) {
                                txtEndDate.setClickable(true);
                                txtStartDate.setClickable(true);

                                txtEndDate.setTextColor(getResources().getColor(R.color.black));
                                txtStartDate.setTextColor(getResources().getColor(R.color.black));

                                // Today's date is read once, when Custom is chosen, and both
                                // pickers open on it, not on the date already in the text.
                                final Calendar c = Calendar.getInstance();
                                final int currentYear = c.get(Calendar.YEAR);
                                final int currentMonth = c.get(Calendar.MONTH);
                                final int currentDay = c.get(Calendar.DAY_OF_MONTH);

                                txtEndDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                Calendar calendar = Calendar.getInstance();
                                                // DatePicker gives a zero-based month, as
                                                // Calendar.set expects, so monthOfYear 2 is
                                                // formatted as "03" by the yyyy-MM-dd pattern.
                                                calendar.set(year, monthOfYear, dayOfMonth);

                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                                                txtEndDate.setText(simpleDateFormat.format(calendar.getTime()));
                                            }
                                        };

                                        DatePickerDialog datePickerDialog;
                                        datePickerDialog = new DatePickerDialog(OrderActivity.this, R.style.MyDialogTheme,
                                                date, currentYear, currentMonth, currentDay);

                                        // Skipped while the activity is finishing, so no dialog is
                                        // attached to a window that is closing.
                                        if (!(OrderActivity.this).isFinishing()) {
                                            datePickerDialog.show();
                                        }
                                    }
                                });

                                txtStartDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.set(year, monthOfYear, dayOfMonth);

                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                                                txtStartDate.setText(simpleDateFormat.format(calendar.getTime()));
                                            }
                                        };

                                        DatePickerDialog datePickerDialog;
                                        datePickerDialog = new DatePickerDialog(OrderActivity.this, R.style.MyDialogTheme,
                                                date, currentYear, currentMonth, currentDay);

                                        if (!(OrderActivity.this).isFinishing()) {
                                            datePickerDialog.show();
                                        }
                                    }
                                });

                            } else {
                                // Any other range keeps the dates it filled in above but makes
                                // them read-only and gray.
                                txtEndDate.setClickable(false);
                                txtStartDate.setClickable(false);

                                txtEndDate.setTextColor(getResources().getColor(R.color.gray));
                                txtStartDate.setTextColor(getResources().getColor(R.color.gray));
                            }
                        }
                    });

                    spnRange.setAdapter(dataAdapter);

                    Button submit = (Button) dialog.findViewById(R.id.submit);
                    Button cancel = (Button) dialog.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Resetting to page 1 makes setSuccessResponse build a fresh adapter
                            // instead of appending. The texts are stored in the fields so that
                            // later pages use the same range.
                            page = 1;
                            startDate = txtStartDate.getText().toString();
                            endDate = txtEndDate.getText().toString();
                            callRetrofitWebService(page, startDate, endDate);

                            dialog.dismiss();
                        }
                    });
                    if (!(OrderActivity.this).isFinishing()) {
                        dialog.show();
                    }
                }
            });

            ImageButton actionBack = (ImageButton) v.findViewById(R.id.action_back);
            actionBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Uses the same debounce timestamp as the range button.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // CLEAR_TASK together with NEW_TASK empties the task, so the dashboard starts
                    // as its only activity.
                    finish();

                    Intent i = new Intent(OrderActivity.this, PrimeDashBoardActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            });

            // The custom view sits inside the Toolbar; zeroing its content insets lets the view
            // span the full width.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        // Both requests start at once; the range list fills in on its own, whenever its response
        // arrives.
        callRetrofitWebService(page, startDate, endDate);
        GettingRangeData();
    }

    /**
     * Runs 2 s after onLoadMore. It advances the page before requesting it; loading stays set
     * until the response arrives.
     */
    private Runnable loadNextPage = new Runnable() {
        @Override
        public void run() {
            page++;
            // A false return is treated as a request that never went out, so loadFailed undoes the
            // increment at once.
            if (!callRetrofitWebService(page, startDate, endDate))
                loadFailed();
        }
    };

    /**
     * A page that could not be fetched is asked for again on the next scroll.
     */
    private void loadFailed() {
        // The page never drops below 1; for example, a failed page 3 sets page back to 2, so the
        // next load asks for 3 again.
        if (page > 1)
            page--;
        loading = false;
    }

    @Override
    protected void onTimeout(Call call, Throwable t) {
        // Timeouts and network errors on the order call release the paging state in the same way
        // as an error response.
        super.onTimeout(call, t);
        loadFailed();
    }

    @Override
    protected void onNetworkError(Call call, Throwable t) {
        super.onNetworkError(call, t);
        loadFailed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the inherited dialog field and drops the reference, so no dialog stays
        // attached while the activity is paused.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public Call callWebService(Object... params) {
        // The token is null when no user details are stored. params must be the page as an
        // Integer, then the start date and the end date, matching each callRetrofitWebService call
        // in this class.
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        String userToken = (userDetails != null) ? userDetails.userToken : null;
        return retrofit.create(ApiInterface.class).getPrimeOrderList(userToken, 0, 0, 0, (Integer) params[0],
                "", params[1].toString(), params[2].toString());
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {
        // Logs the request URL, then rolls back the page so that the page that failed can be
        // requested again.
        String url = call.request().url().toString();
        Log.d("Order Activity Url :", url);
        loadFailed();
    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo RespoBody) {

        String url = call.request().url().toString();
        Log.d("Order Activity Url :", url);
        // Cleared on every success callback, whatever the status code, so paging can resume.
        loading = false;
        if (response.code() == 200) {
            orderList = (OrderList) response.body();

            if (orderList != null && orderList.dATA != null && orderList.dATA.iTEMS != null) {
                data = orderList.dATA.iTEMS;

                // Page 1 replaces the adapter and layout manager, so a new range drops the earlier
                // list. Paginate is attached only when the first item's noOfPages is not "1"; for
                // example, "4" turns paging on and "1" leaves it off.
                if (page == 1) {
                    orderListAdapter = new OrderListAdapter(OrderActivity.this, data);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recyclerView.setAdapter(orderListAdapter);
                    if (!data.isEmpty() && Integer.parseInt(data.get(0).noOfPages) != 1) {
                        paginate = Paginate.with(recyclerView, this).build();
                    }
                } else {
                    // Later pages are appended to the same adapter, which is then swapped back in
                    // without recycling its views.
                    orderListAdapter.add(data);
                    recyclerView.swapAdapter(orderListAdapter, false);
                }
            } else {
                // A response with no items clears the visible list; the old adapter reference is
                // kept.
                recyclerView.setAdapter(null);
            }
        }
    }

    @Override
    public synchronized void onLoadMore() {
        Log.d("Paginate", "onLoadMore");
        loading = true;
        handler.postDelayed(loadNextPage, 2 * 1000);
    }

    @Override
    public synchronized boolean isLoading() {
        // Polled by Paginate before it calls onLoadMore.
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Everything is loaded once the current page equals noOfPages; with "3", that happens
        // after page 3 arrives. With no data object, the result counts as one page. An empty
        // item list means there is nothing more to load.
        if (orderList.dATA != null && (orderList.dATA.iTEMS == null || orderList.dATA.iTEMS.isEmpty())) {
            return true;
        }
        return page == (orderList.dATA != null ? Integer.parseInt(orderList.dATA.iTEMS.get(0).noOfPages) : 1);
    }

    /**
     * Loads the named date ranges through its own caller, apart from setSuccessResponse. Offline,
     * network and timeout failures are ignored and leave the dropdown empty. Each successful call
     * appends names, so it is only called once, from onCreate.
     */
    public void GettingRangeData() {
        RetroFitWebServiceCaller<RangeModel> caller = new RetroFitWebServiceCaller<RangeModel>(base_url, this) {
            @Override
            public Call<RangeModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(OrderActivity.this);
                String userToken = (userDetails != null) ? userDetails.userToken : null;
                return retrofit.create(ApiInterface.class).getPrimeRange(userToken, 0, 0);
            }

            @Override
            protected void setResponse(Call<RangeModel> call, Response<RangeModel> response) {
                if (response.code() == 200) {
                    rangeModel = response.body();

                    for (int i = 0; i < rangeModel.dATALIST.lIST.size(); i++) {
                        // Names are appended in server order, and the dialog's lookup matches a
                        // selection against these same names.
                        rangeDataList.add(rangeModel.dATALIST.lIST.get(i).cONTENTNAME);
                    }
                }
            }

            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void onNetworkError(Call<RangeModel> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<RangeModel> call, Throwable t) {

            }
        };
        // Starts the request; setResponse runs when the range response arrives.
        caller.callRetrofitWebService();
    }
}
