/*
 * Shows a paged list of payment receipts from a web service and a dialog for choosing the date
 * range that the list covers. onCreate sets up the action bar and its range dialog, requests page
 * 1 with the default dates, and separately loads the named ranges that the dialog offers.
 * setSuccessResponse builds the adapter on page 1 and appends rows on later pages. Paginate drives
 * paging through onLoadMore, isLoading and hasLoadedAllItems, and loadNextPage raises page and
 * requests again. The fields page, startDate and endDate are shared by the dialog's submit, the
 * pager and every request, so later pages keep using the last submitted range.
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
import android.view.ViewGroup;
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
import com.velsania.app.beat.models.PaymentReceiptListModel;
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
 * The activity supplies requests and responses to its base class, paging callbacks to Paginate,
 * and view holder creation and binding to the list adapter.
 */
public class PaymentReceiptActivity extends RetroAppActivity implements Paginate.Callbacks, RecycleViewMaker<ReceiptViewholder, PaymentReceiptListModel.LIST> {

    @BindView(R.id.recyclerViewreceipt)
    RecyclerView recyclerViewreceipt;
    ActionBar actionBar;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    PaymentReceiptListModel paymentReceiptListModel;

    /**
     * Set to true by onLoadMore while a page is waiting to be fetched; Paginate reads it through
     * isLoading and holds off further calls while it is true.
     */
    private boolean loading = false;
    /**
     * The 1-based page to request. Submitting the dialog resets it to 1 and loadNextPage
     * increments it; setSuccessResponse uses it to choose between rebuilding and appending.
     */
    private int page = 1;
    private Paginate paginate;
    List<PaymentReceiptListModel.LIST> receiptList;
    private Handler handler;
    /**
     * Hex colour strings. Each row's date badge picks one of them at random.
     */
    private List<String> colors;
    RangeModel rangeModel;

    /**
     * Range names shown in the dialog's dropdown. GettingRangeData fills it when its response
     * arrives, so it stays empty until then or if that request fails.
     */
    List<String> rangeDataList;
    /**
     * Default range used for the first request and for paging until the dialog's submit replaces
     * both values with the dialog's text.
     */
    String startDate = "2017-04-01", endDate = "2018-03-31";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_receipt);
        ButterKnife.bind(this);

        // Must exist before GettingRangeData's response appends to it and before the dialog wraps
        // it in an adapter.
        rangeDataList= new ArrayList<>();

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

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing keeps the display options that are already set and adds the custom-view flag.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                            | ActionBar.DISPLAY_SHOW_CUSTOM);
            View customView = getLayoutInflater().inflate(
                    R.layout.actionbar_titletext_layout, null);

            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            TextView text_title = (TextView) customView.findViewById(R.id.actionbar_textview);
            text_title.setText("Receipt");
            actionBar.setCustomView(customView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);//You need to make true to show the above custom layout
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.velsania));
            actionBar.setBackgroundDrawable(colorDrawable);

            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            // This button opens the range dialog rather than going home.
            final ImageButton rangeButton = (ImageButton) customView.findViewById(R.id.homeimg);
            rangeButton.setImageResource(R.drawable.image23);
            rangeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // A fresh dialog is built on every click, so its range and date fields start
                    // empty each time it opens.
                    final Dialog dialog = new Dialog(PaymentReceiptActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_prime);

                    AutoCompleteTextView spnRange = dialog.findViewById(R.id.range);
                    ImageView close = dialog.findViewById(R.id.close);
                    ImageView dropdown = dialog.findViewById(R.id.dropdown);
                    final TextView txtEndDate=dialog.findViewById(R.id.end_date);
                    final TextView txtStartDate=dialog.findViewById(R.id.start_date);
                    // The adapter wraps whatever names rangeDataList holds at this moment; an
                    // empty list gives an empty dropdown.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(PaymentReceiptActivity.this,
                            android.R.layout.simple_spinner_item, rangeDataList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnRange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the text field opens the suggestions and hides the keyboard,
                            // so the field acts like a spinner.
                            spnRange.showDropDown();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    });

                    if (spnRange.getText().toString() == null) {
                        txtEndDate.setClickable(false);
                        txtStartDate.setClickable(false);
                    }
                    spnRange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            String selectedItem = (String) adapterView.getItemAtPosition(i);

                            // These locals shadow the fields, so choosing a range only fills the
                            // dialog's text. The fields change only when Submit is pressed.
                            String endDate = "",startDate = "";
                            // Items can only be picked after the range response filled the list,
                            // so rangeModel is set by then. If names repeat, the last match wins;
                            // if none match, both dates stay "".
                            for (int j = 0; j < rangeModel.dATALIST.lIST.size(); j++) {
                                if (selectedItem.equals(rangeModel.dATALIST.lIST.get(j).cONTENTNAME)) {
                                    endDate = rangeModel.dATALIST.lIST.get(j).eNDDATE;
                                    startDate = rangeModel.dATALIST.lIST.get(j).sTARTDATE;
                                }
                            }
                            // Both dates go through CommonUtils.DateFomatChange before display.
                            // Submit later sends this displayed text as the request dates.
                            txtEndDate.setText(CommonUtils.DateFomatChange(endDate));
                            txtStartDate.setText(CommonUtils.DateFomatChange(startDate));

                            // A non-empty choice swaps the dropdown arrow for a close icon. Close
                            // clears the choice and both dates, then locks the date fields again.
                            if (!selectedItem.isEmpty()) {
                                close.setVisibility(View.VISIBLE);
                                dropdown.setVisibility(View.GONE);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        spnRange.setText("");
                                        txtEndDate.setText("");
                                        txtStartDate.setText("");
                                        close.setVisibility(View.GONE);
                                        dropdown.setVisibility(View.VISIBLE);
                                        txtEndDate.setClickable(false);
                                        txtStartDate.setClickable(false);
                                    }
                                });
                            } else {
                                close.setVisibility(View.GONE);
                                dropdown.setVisibility(View.VISIBLE);
                            }
                            // Only the "Custom" entry unlocks the date fields and shows them in
                            // black. Every other entry keeps them gray and unclickable, holding
                            // the dates from the chosen range.
                            if (selectedItem.equals("Custom")) {
                                txtEndDate.setClickable(true);
                                txtStartDate.setClickable(true);
                                txtEndDate.setTextColor(getResources().getColor(R.color.black));
                                txtStartDate.setTextColor(getResources().getColor(R.color.black));
                                // The current date is read when Custom is chosen, and both pickers
                                // open on that day.
                                final Calendar c = Calendar.getInstance();
                                int mYear = c.get(Calendar.YEAR); // current year
                                int mMonth = c.get(Calendar.MONTH); // current month
                                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                                txtEndDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                                Calendar chosenDate = Calendar.getInstance();
                                                // The picker's month is zero-based, like
                                                // Calendar.set. Choosing 5 March 2018 passes month
                                                // 2, and the formatted text is "2018-03-05".
                                                chosenDate.set(year, month, day);
                                                // Locale.US keeps the digits and separators in the
                                                // fixed yyyy-MM-dd form whatever the device locale
                                                // is.
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                                String displayDate = simpleDateFormat.format(chosenDate.getTime());
                                                txtEndDate.setText(displayDate);

                                            }
                                        };
                                        DatePickerDialog datePickerDialog = new DatePickerDialog(PaymentReceiptActivity.this, R.style.MyDialogTheme, dateSetListener, mYear, mMonth, mDay);
                                        // The picker is not shown while the activity is finishing.
                                        if (!PaymentReceiptActivity.this.isFinishing()) {
                                            datePickerDialog.show();
                                        }
                                    }
                                });

                                txtStartDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                                Calendar chosenDate = Calendar.getInstance();
                                                chosenDate.set(year, month, day);
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                                String displayDate = simpleDateFormat.format(chosenDate.getTime());
                                                txtStartDate.setText(displayDate);
                                            }
                                        };
                                        DatePickerDialog datePickerDialog = new DatePickerDialog(PaymentReceiptActivity.this, R.style.MyDialogTheme, dateSetListener, mYear, mMonth, mDay);
                                        if (!PaymentReceiptActivity.this.isFinishing()) {
                                            datePickerDialog.show();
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
                    spnRange.setAdapter(adapter);

                    Button btnSubmit = dialog.findViewById(R.id.submit);
                    Button btnCancel = dialog.findViewById(R.id.cancel);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Resetting to page 1 makes setSuccessResponse replace the list
                            // instead of appending to it. The dialog's date text, empty if nothing
                            // was chosen, becomes the range for this request and for later pages.
                            page=1;
                            startDate=txtStartDate.getText().toString();
                            endDate=txtEndDate.getText().toString();
                            callRetrofitWebService(page,startDate, endDate);
                            dialog.dismiss();
                        }
                    });
                    if (!PaymentReceiptActivity.this.isFinishing()) {
                        dialog.show();
                    }
                }
            });

            ImageButton backButton = (ImageButton) customView.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dashboard is started with clear-task and new-task flags, so it becomes
                    // the only activity in a new task.
                    PaymentReceiptActivity.this.finish(); // finish activity
                    Intent intent=new Intent(PaymentReceiptActivity.this,PrimeDashBoardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            // The custom view's parent is cast to Toolbar, and its insets are zeroed so the custom
            // title bar spans the full width.
            Toolbar parent =(Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0,0);
        }

        // The receipt request and the range request both start here and can finish in either
        // order.
        callRetrofitWebService(page,startDate, endDate);

        GettingRangeData();

    }

    @Override
    public Call callWebService(Object... params) {
        // The token is null when no user details are stored.
        UserDetails user = CommonUtils.getUserDetailsSharedPref(PaymentReceiptActivity.this);
        String token = user != null ? user.userToken : null;
        // params are read in the order page, start date, end date, which matches the calls in this
        // class. The other three arguments are always 0, 0 and "".
        return retrofit.create(ApiInterface.class).getPaymentReceiptList(token,
                0, 0, "", params[1].toString(), params[2].toString(), Integer.parseInt(params[0].toString()));
    }

    @Override
    protected void setErrorResponse(ErrorResponse body, Call call, Response response) {
        // Failures are only logged. The list and the loading flag stay as they were.
        Log.d("Order Activity Url :", call.request().url().toString());
    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {
        // Only HTTP 200 is handled. A 200 whose body, data or list is missing clears the adapter.
        if (response.code() == 200) {
            paymentReceiptListModel = (PaymentReceiptListModel) response.body();
            if (paymentReceiptListModel != null && paymentReceiptListModel.dATA != null && paymentReceiptListModel.dATA.lIST != null) {

                receiptList = paymentReceiptListModel.dATA.lIST;

                // Page 1 installs a new layout manager and adapter, which is how a newly submitted
                // range replaces the old rows. Later pages add their rows to the same adapter.
                if (page == 1) {
                    recyclerViewreceipt.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(this, (ArrayList) receiptList, R.layout.order_list);
                    kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
                    recyclerViewreceipt.setAdapter(kickDrillRecycleViewAdapter);
                    // Total pages is read from the first row when there is one. Paging
                    // is attached only when there is more than one page.
                    if (!receiptList.isEmpty() && Integer.parseInt(receiptList.get(0).tOTALPAGES) != 1) {
                        paginate = Paginate.with(recyclerViewreceipt, this).build();
                    }
                } else {
                    // The adapter swapped in is the same one, with its new rows, and false keeps
                    // the existing views.
                    kickDrillRecycleViewAdapter.add((ArrayList) receiptList);
                    recyclerViewreceipt.swapAdapter(kickDrillRecycleViewAdapter, false);
                }
                // Clears the flag so Paginate may ask for the next page.
                loading = false;
            } else {
                recyclerViewreceipt.setAdapter(null);
            }
        }
    }

    @Override
    public synchronized void onLoadMore() {
        Log.d("Paginate", "onLoadMore");

        loading = true;
        // After a 2000 ms delay the page fetch runs. Setting loading first stops Paginate from
        // calling onLoadMore again during the wait.
        handler.postDelayed(loadNextPage, 2000);
    }


    @Override
    public synchronized boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Compares the current page with the total from the most recent response's first row;
        // missing data counts as one page. An empty list means there is nothing more to load.
        if (paymentReceiptListModel.dATA != null && (paymentReceiptListModel.dATA.lIST == null || paymentReceiptListModel.dATA.lIST.isEmpty())) {
            return true;
        }
        // tOTALPAGES arrives as text and is parsed. For example, page 3 with "3" on the first row
        // returns true, and page 2 with "3" returns false.
        return page == (paymentReceiptListModel.dATA != null ? Integer.parseInt(paymentReceiptListModel.dATA.lIST.get(0).tOTALPAGES) : 1);
    }

    /**
     * Increments page and requests it with the stored range. loading is cleared as soon as the
     * request is sent and again when a successful response arrives.
     */
    private Runnable loadNextPage = new Runnable() {

        @Override
        public void run() {
            page++;
            callRetrofitWebService(page,startDate, endDate);
            loading = false;
        }
    };

    @Override
    public ReceiptViewholder onCreateViewHolder(int viewtype, View view) {
        return new ReceiptViewholder(view);
    }

    @Override
    public void onBindViewHolder(ReceiptViewholder holder, final PaymentReceiptListModel.LIST pojo, int viewtype) {
        holder.txtRetailerName.setText(pojo.fROMDEALER);
        holder.soNumber.setText(pojo.rECEIPTNUMBER);


        GradientDrawable bgShape = new GradientDrawable();
        // A new random colour is chosen on every bind, so a row's badge can change colour when it
        // is bound again.
        int colorIndex = new Random().nextInt(colors.size());
        bgShape.setShape(GradientDrawable.OVAL);
        bgShape.setColor(Color.parseColor(colors.get(colorIndex)));
        // The badge is a 120×120-pixel oval.
        bgShape.setSize(120, 120);
        holder.date.setBackground(bgShape);

        // The day is taken from characters 0–1 and the month from characters 3–5. "05-Mar-2018",
        // for example, shows "05" above "Mar". A string shorter than six characters makes
        // substring throw.
        String date = pojo.rECEIPTDATE;
        String day = date.substring(0, 2);
        String month = date.substring(3, 6);

        holder.date.setText(day + "\n" + month);
        holder.view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The detail screen receives the receipt number and mID as extras.
                Intent intent = new Intent(PaymentReceiptActivity.this, PaymentReceiptDetailActivity.class);
                intent.putExtra("RECEIPT_NO", pojo.rECEIPTNUMBER);
                intent.putExtra("MID", pojo.mID);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the named date ranges. On a 200 response it stores the model and appends each range
     * name to rangeDataList, which the dialog's dropdown and its item lookup depend on. The
     * timeout, network-error and offline callbacks do nothing, which leaves the dropdown empty.
     */
    public void GettingRangeData() {
        new RetroFitWebServiceCaller<RangeModel>(base_url, this) {

            @Override
            public Call<RangeModel> callWebService(Object... objects) {
                UserDetails user = CommonUtils.getUserDetailsSharedPref(PaymentReceiptActivity.this);
                String token = user != null ? user.userToken : null;
                return retrofit.create(ApiInterface.class).getPrimeRange(token, 0, 0);
            }

            @Override
            protected void setResponse(Call<RangeModel> call, Response<RangeModel> response) {
                if (response.code() == 200) {
                    rangeModel = response.body();
                    // Appends without clearing first; it runs once per onCreate.
                    for (int i = 0; i < rangeModel.dATALIST.lIST.size(); i++)
                        rangeDataList.add(rangeModel.dATALIST.lIST.get(i).cONTENTNAME);
                }

            }

            @Override
            protected void onTimeout(Call<RangeModel> call, Throwable t) {

            }

            @Override
            protected void onNetworkError(Call<RangeModel> call, Throwable t) {

            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

    /**
     * Returns the position itself, so every row reports a different view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
