/*
 * Shows the invoices for a date range in a paged RecyclerView, using the stored user token, and
 * lets the user pick a new range from a dialog. onCreate builds the custom action bar, requests
 * page 1 for the default range fields, and fetches the named ranges that fill the dialog's list.
 * Each invoice response arrives in setSuccessResponse. For page 1 it rebuilds the adapter and
 * Paginate, and it appends later pages to the same adapter. Paginate drives onLoadMore, isLoading
 * and hasLoadedAllItems, which share page and loading, and loadFailed rolls page back when a
 * request fails so the same page is asked for again.
 */
package com.velsania.app.beat.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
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

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.InvoiceList;
import com.velsania.app.beat.models.RangeModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.ReceiptViewholder;
import com.paginate.Paginate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own Paginate callbacks and as the row maker for KickDrillRecycleViewAdapter, binding
 * InvoiceList.ITEM rows through ReceiptViewholder.
 */
public class InvoiceListActivity extends RetroAppActivity implements Paginate.Callbacks, RecycleViewMaker<ReceiptViewholder, InvoiceList.ITEM> {


    @BindView(R.id.invoiceRecyclerView)
    RecyclerView invoiceRecyclerView;
    /**
     * Created anew for each page-1 response; later pages are appended to it.
     */
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    /**
     * True from onLoadMore until that page's response or failure; Paginate reads it through
     * isLoading.
     */
    private boolean loading = false;
    /**
     * Page last requested, starting at 1; loadNextPage increments it before the request and
     * loadFailed decrements it again.
     */
    private int page = 1;

    /**
     * Rebuilt on each page-1 response; stays null when the first page reports a single page in
     * total or has no items.
     */
    public Paginate paginate;


    /**
     * Items of the most recent response only, not everything shown in the list.
     */
    List<InvoiceList.ITEM> data;
    /**
     * Latest invoice response; hasLoadedAllItems reads the page count from its first item.
     */
    InvoiceList invoiceList;
    ActionBar actionBar;

    //Range call
    RangeModel rangeModel;
    /**
     * Range names for the dialog drop-down, filled by GettingRangeData in response order; each
     * dialog's ArrayAdapter wraps this same list.
     */
    List<String> rangeDataList;
    /**
     * The range sent with every invoice request; submit in the range dialog replaces both fields
     * with the dialog's date texts.
     */
    String startDate = "2017-04-01";
    String endDate = "2018-03-31";
    /**
     * Background colors for the date circle in each row, picked at random in onBindViewHolder.
     */
    private List<String> colors;


    /**
     * Created on the main thread, so loadNextPage runs there after the delay set in onLoadMore.
     */
    private Handler handler;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        ButterKnife.bind(this);
        handler = new Handler();
        colors = new ArrayList<>();
        colors.add("#5E97F6");
        colors.add("#9CCC65");
        colors.add("#FF8A65");
        colors.add("#9E9E9E");
        colors.add("#9FA8DA");
        colors.add("#90A4AE");
        colors.add("#AED581");
        colors.add("#F6BF26");
        colors.add("#FFA726");
        colors.add("#4DD0E1");
        colors.add("#BA68C8");
        colors.add("#A1887F");
        //Range
        rangeDataList = new ArrayList<>();

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // ORs DISPLAY_SHOW_CUSTOM into the existing flags instead of replacing them.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            TextView mTitleTextView = mCustomView.findViewById(R.id.actionbar_textview);
            mTitleTextView.setText("Invoice");

            actionBar.setCustomView(mCustomView, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            // The homeimg button in the custom bar opens the range dialog; each tap builds a new
            // dialog with fresh listeners.
            ImageButton rangeButton = mCustomView.findViewById(R.id.homeimg);
            rangeButton.setImageResource(R.drawable.image23);
            rangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(InvoiceListActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_prime);

                    final AutoCompleteTextView spnRange = dialog.findViewById(R.id.range);
                    ImageView closeBtn = dialog.findViewById(R.id.close);
                    ImageView dropdown = dialog.findViewById(R.id.dropdown);

                    final TextView txtEndDate = dialog.findViewById(R.id.end_date);
                    final TextView txtStartDate = dialog.findViewById(R.id.start_date);

                    // Wraps rangeDataList itself, so the drop-down lists whatever names
                    // GettingRangeData has added by the time the dialog opens, and is empty before
                    // that response.
                    final ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(InvoiceListActivity.this, android.R.layout.simple_spinner_item, rangeDataList);
                    itemsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                    // A tap shows the whole drop-down and hides the soft keyboard, so the field
                    // works as a picker rather than for typing.
                    spnRange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            spnRange.showDropDown();
                            InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            in.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    });


                    if (spnRange.getText().toString() == null) {
                        txtEndDate.setClickable(false);
                        txtStartDate.setClickable(false);
                    }


                    // On a choice, copies that range's start and end into the date fields and
                    // shows the clear button; only Custom lets the user change the dates by
                    // picker.
                    spnRange.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        public void onItemClick(AdapterView av, View arg1, int position, long id) {
                            String selection = (String) av.getItemAtPosition(position);

                            String endDate = "";
                            String startDate = "";

                            // Scans every range entry. When names repeat, the last match wins, and
                            // with no match both dates stay empty. rangeModel is non-null here
                            // because the names in the list were taken from it.
                            for (int i = 0; i < rangeModel.dATALIST.lIST.size(); i++) {
                                if (selection.equals(rangeModel.dATALIST.lIST.get(i).cONTENTNAME)) {
                                    endDate = rangeModel.dATALIST.lIST.get(i).eNDDATE;
                                    startDate = rangeModel.dATALIST.lIST.get(i).sTARTDATE;
                                }
                            }

                            txtEndDate.setText(CommonUtils.DateFomatChange(endDate));
                            txtStartDate.setText(CommonUtils.DateFomatChange(startDate));

                            // The clear button empties the selection and both dates and makes the
                            // date fields unclickable again.
                            if (!selection.isEmpty()) {
                                closeBtn.setVisibility(View.VISIBLE);
                                dropdown.setVisibility(View.GONE);
                                closeBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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

                            // Only Custom makes the dates editable; any other range leaves them
                            // gray and unclickable, holding the server's dates.
                            if (selection.equals("Custom")) {
                                txtEndDate.setClickable(true);
                                txtStartDate.setClickable(true);
                                txtEndDate.setTextColor(getResources().getColor(R.color.black));
                                txtStartDate.setTextColor(getResources().getColor(R.color.black));

                                // Both pickers open on the day Custom was chosen; Calendar.MONTH
                                // is zero-based, which is what DatePickerDialog expects.
                                Calendar calendar = Calendar.getInstance();
                                final int year = calendar.get(Calendar.YEAR);
                                final int month = calendar.get(Calendar.MONTH);
                                final int day = calendar.get(Calendar.DAY_OF_MONTH);


                                txtEndDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                                // Writes the chosen day as yyyy-MM-dd; month index 2
                                                // and day 5 become 03 and 05, and Locale.US keeps
                                                // the digits ASCII.
                                                Calendar myCalendar = Calendar.getInstance();
                                                myCalendar.set(year, month, dayOfMonth);
                                                String myFormat = "yyyy-MM-dd";
                                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                                                txtEndDate.setText(sdf.format(myCalendar.getTime()));
                                            }
                                        };
                                        DatePickerDialog pd = new DatePickerDialog(InvoiceListActivity.this, R.style.MyDialogTheme, dateSetListener, year, month, day);
                                        // Showing a dialog for a finishing activity can throw
                                        // WindowManager.BadTokenException, hence the isFinishing
                                        // check.
                                        if (!InvoiceListActivity.this.isFinishing()) {
                                            //show dialog
                                            pd.show();
                                        }
                                    }
                                });


                                // Same as the end-date picker, but it fills the start field.
                                txtStartDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                                Calendar myCalendar = Calendar.getInstance();
                                                myCalendar.set(year, month, dayOfMonth);
                                                String myFormat = "yyyy-MM-dd";
                                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                                                txtStartDate.setText(sdf.format(myCalendar.getTime()));
                                            }
                                        };
                                        DatePickerDialog pd = new DatePickerDialog(InvoiceListActivity.this, R.style.MyDialogTheme, dateSetListener, year, month, day);
                                        if (!InvoiceListActivity.this.isFinishing()) {
                                            //show dialog
                                            pd.show();
                                        }
                                    }
                                });

                            } else {
                                txtEndDate.setClickable(false);
                                txtStartDate.setClickable(false);
                                txtEndDate.setTextColor(getResources().getColor(R.color.gray));
                                txtStartDate.setTextColor(getResources().getColor(R.color.gray));
                            }
                        }
                    });

                    spnRange.setAdapter(itemsAdapter);

                    final Button submit = dialog.findViewById(R.id.submit);
                    Button cancel = dialog.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // Resets to page 1 and requests the range exactly as the two date fields show
                    // it, so the page-1 branch of setSuccessResponse replaces the list.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            page = 1;
                            startDate = txtStartDate.getText().toString();
                            endDate = txtEndDate.getText().toString();
                            callRetrofitWebService(page, startDate, endDate);
                            dialog.dismiss();

                        }
                    });
                    if (!InvoiceListActivity.this.isFinishing()) {
                        dialog.show();
                    }
                }
            });

            ImageButton backButton = mCustomView.findViewById(R.id.action_back);
            // Closes this screen and starts the dashboard; CLEAR_TASK together with NEW_TASK
            // clears the task's other activities first.
            backButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                    Intent i = new Intent(InvoiceListActivity.this, PrimeDashBoardActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            });
            // Zeroes the toolbar's content insets so the custom view starts at the left edge; this
            // casts the custom view's parent to Toolbar.
            Toolbar parent = (Toolbar) mCustomView.getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        //The first load of the paging
        callRetrofitWebService(page, startDate, endDate);
        // Range names load alongside the first invoice page; the dialog list stays empty until
        // they arrive.
        GettingRangeData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses whatever the dialog field holds if it is showing, then clears the reference.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
    }

    @Override
    public Call callWebService(Object... args) {
        // The token stays null when no user details are stored; the call is still built.
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        String token = null;
        if (userDetails != null) {
            token = userDetails.userToken;
        }
        // args are the page, start date and end date passed to callRetrofitWebService; the range
        // strings are sent as given.
        return retrofit.create(ApiInterface.class).getInvoiceList(token, 0, 0, (int) args[0], "", args[1].toString(), args[2].toString());
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {
        // Any error response for a page undoes its page increment.
        loadFailed();
    }

    /**
     * A page that could not be fetched is asked for again on the next scroll.
     */
    private void loadFailed() {
        if (page > 1)
            page--;
        loading = false;
    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {
        Log.d("Order Activity Url :", call.request().url().toString());
        // Only HTTP 200 is handled; any other code changes nothing here.
        if (response.code() == 200) {
            invoiceList = (InvoiceList) response.body();
            if (invoiceList != null && invoiceList.dATA != null && invoiceList.dATA.iTEMS != null) {
                //Set Data in Recycle-view


                data = invoiceList.dATA.iTEMS;

                // A page-1 response, from onCreate or the dialog, replaces the adapter and
                // Paginate; the old Paginate is unbound first so that two Paginate instances do
                // not both call onLoadMore.
                if (page == 1) {
                    invoiceRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(this, (ArrayList<?>) data, R.layout.order_list);
                    kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
                    invoiceRecyclerView.setAdapter(kickDrillRecycleViewAdapter);
                    if (paginate != null) {
                        paginate.unbind();
                        paginate = null;
                    }
                    // Paging starts only when the first item's totalPages is not 1; parseInt
                    // throws on a non-numeric value.
                    if (!data.isEmpty() && Integer.parseInt(data.get(0).totalPages) != 1)
                        paginate = Paginate.with(invoiceRecyclerView, this).build();
                } else {
                    // Later pages are appended to the existing adapter; swapAdapter with false
                    // keeps the current views instead of recycling them.
                    kickDrillRecycleViewAdapter.add((ArrayList<?>) data);
                    invoiceRecyclerView.swapAdapter(kickDrillRecycleViewAdapter, false);
                }

                loading = false;

            } else {
                // A response with no items clears the list.
                invoiceRecyclerView.setAdapter(null);
                loading = false;
            }


        }


    }

    /**
     * Increments page before the call, so loadFailed can undo it if callRetrofitWebService returns
     * false or the request fails later.
     */
    private Runnable loadNextPage = new Runnable() {
        @Override
        public void run() {
            page++;
            if (!callRetrofitWebService(page, startDate, endDate))
                loadFailed();
        }
    };

    @Override
    protected void onTimeout(Call call, Throwable t) {
        super.onTimeout(call, t);
        // After the base handling, the timed-out page is rolled back so the next scroll asks for
        // it again.
        loadFailed();
    }

    @Override
    protected void onNetworkError(Call call, Throwable t) {
        super.onNetworkError(call, t);
        // Same rollback for a network error.
        loadFailed();
    }

    /**
     * Paginate calls this as the list nears its end; handler starts the request two seconds later.
     */
    @Override
    public synchronized void onLoadMore() {
        // Do Pagination work
        Log.d("Paginate", "onLoadMore");
        loading = true;
        // loading stays true until the response arrives, so Paginate does not fire onLoadMore
        // again while the page is being fetched.
        handler.postDelayed(loadNextPage, 2000);

    }

    @Override
    public synchronized boolean isLoading() {

        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Loading stops once page equals noOfPages from the first item. With noOfPages "3", it
        // stops after pages 1, 2 and 3. A response without items counts as the last page.
        return invoiceList == null || invoiceList.dATA == null || invoiceList.dATA.iTEMS == null || invoiceList.dATA.iTEMS.isEmpty()
                || page >= Integer.parseInt(invoiceList.dATA.iTEMS.get(0).noOfPages);
    }


    /**
     * Fetches the range list once. On a 200 response, each range's name is appended to
     * rangeDataList in server order. Going offline, a network error or a timeout does nothing,
     * which leaves the list empty. Calling this again would append the names a second time.
     */
    public void GettingRangeData() {
        new RetroFitWebServiceCaller<RangeModel>(base_url, this) {

            @Override
            public Call<RangeModel> callWebService(Object... args) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(InvoiceListActivity.this);
                String token = null;
                if (userDetails != null) {
                    token = userDetails.userToken;
                }
                return retrofit.create(ApiInterface.class).getPrimeRange(token, 0, 0);
            }

            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void setResponse(Call<RangeModel> call, retrofit2.Response<RangeModel> response) {
                if (response.code() == 200) {
                    // Kept for the dialog, which looks up the start and end dates by the chosen
                    // name.
                    rangeModel = response.body();
                    for (int i = 0; i < rangeModel.dATALIST.lIST.size(); i++) {
                        rangeDataList.add(rangeModel.dATALIST.lIST.get(i).cONTENTNAME);
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<RangeModel> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<RangeModel> call, Throwable t) {

            }
        }.callRetrofitWebService();
    }

    @Override
    public <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int type, View view) {
        // Every row uses ReceiptViewholder, since getItemViewType always returns 0.
        return (V) new ReceiptViewholder(view);
    }

    @Override
    public void onBindViewHolder(ReceiptViewholder holder, final InvoiceList.ITEM pojo, int position) {

        holder.txtRetailerName.setText(pojo.fROMDEALER);
        holder.soNumber.setText(pojo.sONUMBER);
        // Each bind picks a new random color, so a row that is rebound may change color.
        GradientDrawable drawable = new GradientDrawable();
        Random rand = new Random();
        int n = rand.nextInt(colors.size());
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(colors.get(n)));
        drawable.setSize(120, 120);
        holder.date.setBackground(drawable);

        String date = pojo.sODATE;
        // Takes characters 0–1 as the day and 3–5 as the month text, shown on two lines; sODATE
        // needs at least six characters or substring throws.
        String monthday = date.substring(0, 2);
        String month = date.substring(3, 6);
        holder.date.setText(monthday + "\n" + month);

        // Opens InvoiceDetailActivity with the row's SO number and MID as extras.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent invoicedetails = new Intent(InvoiceListActivity.this, InvoiceDetailActivity.class);
                invoicedetails.putExtra("SO_NUMBER",pojo.sONUMBER);
                invoicedetails.putExtra("MID",pojo.mID);
                startActivity(invoicedetails);
            }
        });

    }

    /**
     * A single view type serves every item.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
