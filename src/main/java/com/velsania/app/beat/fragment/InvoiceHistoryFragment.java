/*
 * Shows a retailer's sale invoices as a hand-built table inside the war-room details screen.
 * onCreateView reads the retailer id and two other keys from preferences, restyles the host
 * activity's action bar, finds the table and empty-state views, and then starts the request.
 * callWebService builds that request from the stored user details and the retailer id.
 * setSuccessResponse stores the returned list and either fills the table through getTableView or
 * shows the not-found text. onDestroyView puts back the host's action bar title, and onResume
 * makes the back key pop this fragment.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.InvoiceHistoryDataModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The type argument fixes the Call and Response types used by callWebService, setSuccessResponse
 * and setErrorResponse below.
 */
public class InvoiceHistoryFragment extends RetroAppFragment<InvoiceHistoryDataModel> {
    private View mView;
    private Context mContext;
    /**
     * Starts empty and is replaced on every successful response; getTableView renders one table
     * row per element, in list order.
     */
    private List<InvoiceHistoryDataModel.SALEINVFORRETAILER> saleinvforretailerList = new ArrayList<>();
    private InvoiceHistoryDataModel invoiceHistoryDataModel;
    private WarRoomDetailsActivity warRoomDetailsActivity;
    /**
     * sLid is the retailer id sent with the request; all three are loaded from preferences in
     * onCreateView, and each is an empty string when its key is absent.
     */
    private String warTaskId, forUserId, sLid = "";
    /**
     * Holds the part of the host's invoice number before the first '(' when onDestroyView rebuilds
     * the title.
     */
    private String INVNO;
    private TextView textViewIncRecordNotFound;
    private ScrollView scrollViewTable;
    private static final String TAG = "InvoiceHistoryFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_invoice_history, container, false);

        mContext = getActivity();
        warTaskId = pref.getString("WARTASKID", "");
        forUserId = pref.getString("FORUSERID", "");
        sLid = pref.getString("RETAILER_SLID", "");
        // The host must be a WarRoomDetailsActivity, because its action bar, title view, flag and
        // room details are read directly here and in the callbacks.
        warRoomDetailsActivity = (WarRoomDetailsActivity) getActivity();
        ActionBar actionBar = warRoomDetailsActivity.getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        // This title stays only while the fragment's view lives; onDestroyView replaces it with
        // one built from the host's flag.
        warRoomDetailsActivity.txtActionBarTitle.setText("Invoice History");
        Typeface.createFromAsset(getActivity().getAssets(), "font/seguisb_0.ttf");
        // The response handlers switch these two views, so they are looked up before the request
        // is started.
        textViewIncRecordNotFound = (TextView) mView.findViewById(R.id.textViewIncRecordNotFound);
        scrollViewTable = (ScrollView) mView.findViewById(R.id.scrollView1);
        callRetrofitServices();

        return mView;
    }

    private void getTableView() {

        // Rows are appended to the table from the layout: one header row first, then one row per
        // invoice, each with five text cells and each cell followed by a one-pixel gray divider.
        TableLayout invoiceTable = (TableLayout) mView.findViewById(R.id.tblInvoiceMain);

        // Header row
        for (int i = 0; i < 1; i++) {
            // The loop bound of 1 gives exactly one header row.
            TableRow tbrow = new TableRow(getActivity());
            // A weight sum of 5 with weight 1 on each header cell splits the row width equally
            // among the five columns.
            tbrow.setWeightSum(5);

            View divider1 = new View(getActivity());
            // Width 1 with MATCH_PARENT height draws a one-pixel vertical line as tall as the row.
            divider1.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            divider1.setBackgroundColor(getActivity().getColor(R.color.gray));

            TextView tv0 = new TextView(getActivity());
            tv0.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT,
                    1));
            tv0.setText(" Invoice No ");
            tv0.setTextColor(Color.BLACK);
            tv0.setGravity(Gravity.CENTER);
            tv0.setPadding(8, 8, 8, 8);
            tv0.setTextSize(15);
            tbrow.addView(tv0);
            tbrow.addView(divider1);

            View divider2 = new View(getActivity());
            divider2.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            divider2.setBackgroundColor(getActivity().getColor(R.color.gray));

            TextView tv1 = new TextView(getActivity());
            tv1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT,
                    1));
            tv1.setText(" Invoice Date ");
            tv1.setGravity(Gravity.CENTER);
            tv1.setTextColor(Color.BLACK);
            tv1.setPadding(8, 8, 8, 8);
            tv1.setTextSize(15);
            tbrow.addView(tv1);
            tbrow.addView(divider2);

            View divider3 = new View(getActivity());
            divider3.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            divider3.setBackgroundColor(getActivity().getColor(R.color.gray));

            TextView tv2 = new TextView(getActivity());
            tv2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT,
                    1));
            tv2.setText(" Part No ");
            tv2.setGravity(Gravity.CENTER);
            tv2.setTextColor(Color.BLACK);
            tv2.setPadding(8, 8, 8, 8);
            tv2.setTextSize(15);
            tbrow.addView(tv2);
            tbrow.addView(divider3);

            View divider4 = new View(getActivity());
            divider4.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            divider4.setBackgroundColor(getActivity().getColor(R.color.gray));

            TextView tv3 = new TextView(getActivity());
            tv3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT,
                    1));
            tv3.setText(" Quantity ");
            tv3.setGravity(Gravity.CENTER);
            tv3.setTextColor(Color.BLACK);
            tv3.setPadding(8, 8, 8, 8);
            tv3.setTextSize(15);
            tbrow.addView(tv3);
            tbrow.addView(divider4);

            View divider5 = new View(getActivity());
            divider5.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            divider5.setBackgroundColor(getActivity().getColor(R.color.gray));

            TextView tv4 = new TextView(getActivity());
            tv4.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT,
                    1));
            tv4.setText(" Total Amount ");
            tv4.setTextColor(Color.BLACK);
            tv4.setGravity(Gravity.CENTER);
            tv4.setPadding(8, 8, 8, 8);
            tv4.setTextSize(15);
            tbrow.addView(tv4);
            tbrow.addView(divider5);

            tbrow.setBackgroundResource(R.drawable.row_border);

            invoiceTable.addView(tbrow);
        }

        // Cells follow the header order: invoice number, date, product code, quantity and total
        // amount. Each is taken as stored in the model, with no formatting.
        for (int i = 0; i < saleinvforretailerList.size(); i++) {
            TableRow tbrow = new TableRow(getActivity());

            View divider1 = new View(getActivity());
            divider1.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            divider1.setBackgroundColor(getActivity().getColor(R.color.gray));

            TextView t1v = new TextView(getActivity());
            t1v.setText(saleinvforretailerList.get(i).invoiceNo);
            t1v.setTextColor(Color.BLACK);
            t1v.setPadding(8, 8, 8, 8);
            t1v.setTextSize(15);
            t1v.setGravity(Gravity.CENTER);
            tbrow.addView(t1v);
            tbrow.addView(divider1);

            View divider2 = new View(getActivity());
            divider2.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            divider2.setBackgroundColor(getActivity().getColor(R.color.gray));

            TextView t2v = new TextView(getActivity());
            t2v.setText(saleinvforretailerList.get(i).invoiceDate);
            t2v.setTextColor(Color.BLACK);
            t2v.setGravity(Gravity.CENTER);
            t2v.setPadding(8, 8, 8, 8);
            t2v.setTextSize(15);
            tbrow.addView(t2v);
            tbrow.addView(divider2);

            View divider3 = new View(getActivity());
            divider3.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            divider3.setBackgroundColor(getActivity().getColor(R.color.gray));

            TextView t3v = new TextView(getActivity());
            t3v.setText(saleinvforretailerList.get(i).productCode);
            t3v.setTextColor(Color.BLACK);
            t3v.setGravity(Gravity.CENTER);
            t3v.setPadding(8, 8, 8, 8);
            t3v.setTextSize(15);
            tbrow.addView(t3v);
            tbrow.addView(divider3);

            View divider4 = new View(getActivity());
            divider4.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            divider4.setBackgroundColor(getActivity().getColor(R.color.gray));

            TextView t4v = new TextView(getActivity());
            t4v.setText(saleinvforretailerList.get(i).invoiceQty);
            t4v.setTextColor(Color.BLACK);
            t4v.setGravity(Gravity.CENTER);
            t4v.setPadding(8, 8, 8, 8);
            t4v.setTextSize(15);
            tbrow.addView(t4v);
            tbrow.addView(divider4);

            View divider5 = new View(getActivity());
            divider5.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            divider5.setBackgroundColor(getActivity().getColor(R.color.gray));

            TextView t5v = new TextView(getActivity());
            t5v.setText(saleinvforretailerList.get(i).invoiceTotalAmount);
            t5v.setTextColor(Color.BLACK);
            t5v.setGravity(Gravity.CENTER);
            t5v.setPadding(8, 8, 8, 8);
            t5v.setTextSize(15);
            tbrow.addView(t5v);
            tbrow.addView(divider5);


            // Data rows get the same border background as the header row.
            tbrow.setBackgroundResource(R.drawable.row_border);

            invoiceTable.addView(tbrow);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or it would not receive
        // key events and the listener below would never see the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one press pops the back stack once.
                // Returning true consumes the event, and any other key returns false and falls
                // through.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the host title from its flag: AssignedTo gives "Assigned (...)", Watch gives
        // "Watch (...)" and close gives "Escalated (...)". Any other flag leaves the title as it
        // was.
        if (warRoomDetailsActivity.flag.equals("AssignedTo")) {

            // A reference task id of "0" shows the invoice number whole; any other id trims it and
            // appends " E".
            if (warRoomDetailsActivity.roomItemsDetails.dATA.rEFWARTASKID.equals("0")) {
                warRoomDetailsActivity.txtActionBarTitle.setText("Assigned (" + warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB + ")");
            } else {
                // The tokenizer skips leading '(' characters and returns the text up to the next
                // one: "INV42(3)" gives "INV42", so the title becomes "Assigned (INV42) E". A
                // value that is empty or holds only '(' has no token, and nextToken throws
                // NoSuchElementException.
                StringTokenizer tokens = new StringTokenizer(warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB, "(");
                INVNO = tokens.nextToken();
                warRoomDetailsActivity.txtActionBarTitle.setText("Assigned (" + INVNO + ") E");
            }
        } else if (warRoomDetailsActivity.flag.equals("Watch")) {
            warRoomDetailsActivity.txtActionBarTitle.setText("Watch (" + warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB + ")");
        } else if (warRoomDetailsActivity.flag.equals("close")) {
            if (warRoomDetailsActivity.roomItemsDetails.dATA.rEFWARTASKID.equals("0")) {
                warRoomDetailsActivity.txtActionBarTitle.setText("Escalated (" + warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB + ")");
            } else {
                StringTokenizer tokens = new StringTokenizer(warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB, "(");
                INVNO = tokens.nextToken();
                warRoomDetailsActivity.txtActionBarTitle.setText("Escalated (" + INVNO + ") E");
            }
        }
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<InvoiceHistoryDataModel> call, Response<InvoiceHistoryDataModel> response) {
        // Only logs the server message; the table and empty-state views keep whatever state they
        // already had.
        Log.e(TAG, "setErrorResponse: invoice error: " + errorResponse.message);
    }

    @Override
    public void setSuccessResponse(Call<InvoiceHistoryDataModel> call, Response<InvoiceHistoryDataModel> response, InvoiceHistoryDataModel body) {

        Log.e(TAG, "setSuccessResponse: invoice request url: " + call.request().url().toString());
        invoiceHistoryDataModel = response.body();

        // The list is reset first, so a response without a root or a list leaves it empty rather
        // than holding older rows.
        saleinvforretailerList = new ArrayList<>();
        // A missing root or list is handled like no data: the table is hidden, the not-found text
        // is shown and the title is reset.
        if (invoiceHistoryDataModel.root != null && invoiceHistoryDataModel.root.saleinvforretailerList != null) {
            saleinvforretailerList = invoiceHistoryDataModel.root.saleinvforretailerList;
            Log.e(TAG, "setSuccessResponse: invoice list size: " + saleinvforretailerList.size());
            if (saleinvforretailerList.size() > 0) {
                scrollViewTable.setVisibility(View.VISIBLE);
                textViewIncRecordNotFound.setVisibility(View.GONE);
                getTableView();
            } else {
                // An empty list shows the not-found text and resets the title but leaves the
                // table's visibility unchanged.
                textViewIncRecordNotFound.setVisibility(View.VISIBLE);
                warRoomDetailsActivity.txtActionBarTitle.setText("Invoice History");
            }

        } else {
            scrollViewTable.setVisibility(View.GONE);
            textViewIncRecordNotFound.setVisibility(View.VISIBLE);
            warRoomDetailsActivity.txtActionBarTitle.setText("Invoice History");
        }
    }

    @Override
    public Call<InvoiceHistoryDataModel> callWebService(Object... params) {

        // With no stored user details the request goes out with a null token and user id 0.
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        String token = userDetails != null ? userDetails.userToken : null;
        int userId = userDetails != null ? userDetails.userId : 0;
        Log.e(TAG, "callWebService: invoice api userid: " + userId);

        // The retailer id read in onCreateView is passed as sLid, next to the fixed argument "1".
        return retrofit.create(ApiInterface.class).getInvoiceList(token,
                "1", sLid, userId);
    }
}
