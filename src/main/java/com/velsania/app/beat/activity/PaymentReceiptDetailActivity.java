/*
 * Shows the details of one payment receipt fetched through a Retrofit API. onCreate reads the
 * receipt number and id from the launching intent, puts the receipt number in a custom action bar
 * with home and back buttons, and starts the request. callWebService builds the call with the
 * stored user token. setSuccessResponse then copies the header (mAST) and transaction (tRANS)
 * records of a 200 response into the text views that ButterKnife bound in onCreate.
 */
package com.velsania.app.beat.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.PaymentReceiptDetailModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentReceiptDetailActivity extends RetroAppActivity {

    TextView txtDocCodeTitle, txtDocCode, txtReceiptDateTitle, txtReceiptDate, txtDocDescTitle, txtDocDesc, txtControlNoTitle, txtControlNo,
            txtFromDealerTitle, txtFromDealer, txtToDealerTitle, txtToDealer, txtSendFromTitle;
    TextView paymentMode, chequeNo, chequeDate, branchName, remark, amount, receiptTotal, srno, invoiceNo, invoiceDate, invoiceAmount, mappedAmount, invoiceTotal
            , txtActionBarTitle, txtSendFromName, txtStatus;
    RelativeLayout detailsDate, receiptDesc, relForToFrom;
    View view;
    LinearLayout headerLinearLayout, linReceiptSummery, linInvoiceSummery;
    ScrollView activityPaymentReceiptDetail;
    PaymentReceiptDetailModel paymentReceiptDetailModel;
    /**
     * These dates are never reassigned in this class, so every request sends them exactly as
     * initialised here.
     */
    String startDate = "", endDate = "";
    static String TAG = "PaymentReceiptDetailActivityUrl";

    ActionBar actionBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_receipt_detail);

        // Must follow setContentView: the generated binding looks up views in the inflated layout
        // and fills the TextView fields that setSuccessResponse writes to.
        ButterKnife.bind(this);
        String receiptNo = getIntent().getStringExtra("RECEIPT_NO");
        // The id travels on as the first request argument, and callWebService parses it with
        // Integer.parseInt. A missing extra therefore fails with a NullPointerException there, and
        // a non-numeric one, such as "R12", with a NumberFormatException.
        String mid = getIntent().getStringExtra("MID");

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            View customView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            txtActionBarTitle = (TextView) customView.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText(receiptNo);
            actionBar.setCustomView(customView, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeButton = (ImageButton) customView.findViewById(R.id.homeimg);
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes this screen, then starts MainActivity with CLEAR_TASK and NEW_TASK.
                    // The whole task is emptied and MainActivity becomes its only, fresh activity.
                    finish();
                    Intent intent = new Intent(PaymentReceiptDetailActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            });
            ImageButton backButton = (ImageButton) customView.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Starts a new PaymentReceiptActivity instead of returning to one already on
                    // the back stack.
                    finish();
                    Intent intent = new Intent(PaymentReceiptDetailActivity.this, PaymentReceiptActivity.class);
                    startActivity(intent);
                }
            });

            // The cast assumes the action bar's custom view is hosted by a Toolbar, and it only
            // works after setCustomView. Zero content insets remove the Toolbar's default left
            // gap, so the custom layout starts at the edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        callRetrofitWebService(mid,startDate,endDate);

    }

    @Override
    public Call callWebService(Object... args) {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);

        // Stays null when no user details are stored, and is then sent as a null token.
        String userToken = null;
        if (userDetails != null) {
            userToken = userDetails.userToken;
        }
        ApiInterface apiService = retrofit.create(ApiInterface.class);
        // args[0] must be an integer string, and args[1] and args[2] must be non-null because
        // toString is called on them. The literal 1, "" and 1 arguments are sent unchanged on
        // every call.
        return apiService.getPaymentReceiptDetails(userToken, 1,Integer.parseInt(args[0].toString()), "",args[1].toString(),args[2].toString(),1);
    }

    @Override
    protected void setErrorResponse(ErrorResponse body, Call call, Response response) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {
        Log.d(TAG, call.request().url().toString());

        // Responses with any other status code are ignored here, and the views keep whatever they
        // showed before.
        if (response.code() == 200) {
            // The cast assumes the response body is a PaymentReceiptDetailModel.
            paymentReceiptDetailModel = (PaymentReceiptDetailModel) response.body();
            if (paymentReceiptDetailModel.dATA != null) {
                if (paymentReceiptDetailModel.dATA.mASTXML != null && paymentReceiptDetailModel.dATA.mASTXML.mAST != null) {
                    // Each pass overwrites the same views, so with several header entries only the
                    // last one's values stay on screen. An empty list leaves the views unchanged.
                    for (int i = 0; i < paymentReceiptDetailModel.dATA.mASTXML.mAST.size(); i++) {
                        txtDocCode.setText(paymentReceiptDetailModel.dATA.mASTXML.mAST.get(i).dOCCODE);
                        txtReceiptDate.setText(paymentReceiptDetailModel.dATA.mASTXML.mAST.get(i).iNVCDATE);
                        txtDocDesc.setText(paymentReceiptDetailModel.dATA.mASTXML.mAST.get(i).dOCDESC);
                        txtControlNo.setText(paymentReceiptDetailModel.dATA.mASTXML.mAST.get(i).cONTROLNO);
                        txtFromDealer.setText(paymentReceiptDetailModel.dATA.mASTXML.mAST.get(i).fROMCUSTOMER);
                        txtToDealer.setText(paymentReceiptDetailModel.dATA.mASTXML.mAST.get(i).tOCUSTOMER);
                        txtSendFromName.setText(paymentReceiptDetailModel.dATA.mASTXML.mAST.get(i).cREATEDBYUSER);
                        txtStatus.setText(paymentReceiptDetailModel.dATA.mASTXML.mAST.get(i).aPPROVALSTATUS);
                    }
                } else {
                    Log.d("Detail mast","Mast xml data is null");
                }
                if (paymentReceiptDetailModel.dATA.tRANSXML != null && paymentReceiptDetailModel.dATA.tRANSXML.tRANS != null) {
                    // As with the header, every entry overwrites the same views. If two entries
                    // have amounts 100 and 250, both amount and receiptTotal end up showing 250,
                    // because the amounts are not added.
                    for (int i = 0; i < paymentReceiptDetailModel.dATA.tRANSXML.tRANS.size(); i++) {

                        paymentMode.setText(paymentReceiptDetailModel.dATA.tRANSXML.tRANS.get(i).tYPDESC);
                        chequeNo.setText(paymentReceiptDetailModel.dATA.tRANSXML.tRANS.get(i).cHEQUENO);
                        chequeDate.setText(paymentReceiptDetailModel.dATA.tRANSXML.tRANS.get(i).cHEQUEDATE);
                        branchName.setText(paymentReceiptDetailModel.dATA.tRANSXML.tRANS.get(i).bRANCHNAME);
                        remark.setText(paymentReceiptDetailModel.dATA.tRANSXML.tRANS.get(i).rEMARK);
                        amount.setText(paymentReceiptDetailModel.dATA.tRANSXML.tRANS.get(i).aMOUNT);
                        receiptTotal.setText(paymentReceiptDetailModel.dATA.tRANSXML.tRANS.get(i).aMOUNT);
                    }
                } else {
                    Log.d("Receipt Summery","Receipt Summery data is null");
                }
                // Invoice details are only checked for null and logged; no view is filled from
                // them here.
                if (paymentReceiptDetailModel.dATA.iNVOICEDTL == null) {
                    Log.d("InvoiceSummery","InvoiceSummery data is null");
                }
            }
        }
    }
}
