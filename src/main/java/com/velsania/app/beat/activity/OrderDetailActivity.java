/*
 * Shows one sales order's header, its line items and a sliding totals panel. onCreate reads the
 * "sONUMBER" and "MID" extras, builds a custom action bar titled with the order number, parses MID
 * to an int and passes it to callRetrofitWebService. callWebService builds the request from that
 * int in params[0]. setSuccessResponse fills the header fields and binds the adapter, using this
 * activity as its row maker through onCreateViewHolder and onBindViewHolder. It then sums the line
 * and footer amounts into the float fields and shows the results in the panel.
 */
package com.velsania.app.beat.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.PrimeDetailViewModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.PrimeDetailViewHolder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The first type argument is the response model passed to callWebService and setSuccessResponse;
 * the second is the row type the adapter hands to onBindViewHolder.
 */
public class OrderDetailActivity extends RetroAppActivity<PrimeDetailViewModel> implements RecycleViewMaker<PrimeDetailViewHolder, PrimeDetailViewModel.TRAN> {

    @BindView(R.id.rlSoDate)
    LinearLayout rlSoDate;
    @BindView(R.id.txtSoDate)
    TextView txtSoDate;
    @BindView(R.id.txtDocDesc)
    TextView txtDocDesc;
    @BindView(R.id.llFromDate)
    LinearLayout llFromDate;
    @BindView(R.id.txtTitleBillTo)
    TextView txtTitleBillTo;
    @BindView(R.id.txtBillTo)
    TextView txtBillTo;
    @BindView(R.id.txtTitleshipto)
    TextView txtTitleshipto;
    @BindView(R.id.txtshipTo)
    TextView txtshipTo;
    @BindView(R.id.txtConfirmed)
    TextView txtConfirmed;
    @BindView(R.id.txtConfirmedIcon)
    TextView txtConfirmedIcon;
    @BindView(R.id.txtOrderFrom)
    TextView txtOrderFrom;
    @BindView(R.id.txtOrderTo)
    TextView txtOrderTo;
    @BindView(R.id.recycler_productlist)
    RecyclerView recyclerProductlist;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.otCharge)
    TextView otCharge;
    @BindView(R.id.txtqty_value)
    TextView txtqtyValue;
    @BindView(R.id.txtqty)
    TextView txtqty;
    @BindView(R.id.txtTaxvalues)
    TextView txtTaxvalues;
    @BindView(R.id.txtrate)
    TextView txtrate;
    @BindView(R.id.discountAmtTitle)
    TextView discountAmtTitle;
    @BindView(R.id.txtotrate)
    TextView txtotrate;
    @BindView(R.id.sgst)
    TextView sgst;
    @BindView(R.id.txtsgstrate)
    TextView txtsgstrate;
    @BindView(R.id.cgst)
    TextView cgst;
    @BindView(R.id.txtscstrate)
    TextView txtscstrate;
    @BindView(R.id.taxamt)
    TextView taxamt;
    @BindView(R.id.txttaxamt)
    TextView txttaxamt;
    @BindView(R.id.Total)
    TextView Total;
    @BindView(R.id.totalamt)
    TextView totalamt;
    @BindView(R.id.bill)
    LinearLayout bill;
    @BindView(R.id.dragView)
    LinearLayout dragView;
    @BindView(R.id.otTitle)
    TextView otTitle;
    @BindView(R.id.upArrow)
    ImageView upArrow;

    /**
     * Created only in setSuccessResponse, over the tRANS list of the response.
     */
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    /**
     * Running sums that start at 0 and are only ever increased, by setSuccessResponse; each is
     * later shown with String.valueOf.
     */
    float grossTotal = 0,otherCharge = 0;
    float sgstTotal=0f,cgstTotal=0f,taxTotal=0f,ToatalAmount=0f;
    /** Action bar title */
    TextView txtActionBarTitle;
    ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        // Both extras are cast to String, and MID must hold a decimal integer because
        // Integer.parseInt is applied to it before the request is made.
        String strSONUMBER = (String) b.get("sONUMBER");
        String strMID = (String) b.get("MID");
        /**Set the Action bar */
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            /* Variable declaration */
            ImageButton imgBtnHome;
            ImageButton imgBtnBack;
            // Adds DISPLAY_SHOW_CUSTOM with a bitwise OR, so the display options already set are
            // kept.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = getLayoutInflater();
            View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.FILL_PARENT,
                    ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
            txtActionBarTitle = (TextView) v.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText(strSONUMBER);
            actionBar.setCustomView(v, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new
                    ColorDrawable(this.getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            imgBtnHome = (ImageButton) v.findViewById(R.id.homeimg);
            // INVISIBLE rather than GONE, so the hidden home button still takes up its space in
            // the custom bar.
            imgBtnHome.setVisibility(View.INVISIBLE);
            imgBtnBack = (ImageButton) v.findViewById(R.id.action_back);
            imgBtnBack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    finish();
                }
            });

            // The custom view's parent is cast to Toolbar, and its content insets are zeroed so
            // the custom layout starts at the left edge with no default gap.
            Toolbar parent =(Toolbar) actionBar.getCustomView().getParent();;
            parent.setContentInsetsAbsolute(0,0);
        }

        callRetrofitWebService(Integer.parseInt(strMID));

        // Both callbacks only log; panel state is driven by the fade click below and by onClick.
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("TAG", "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i("TAG", "onPanelStateChanged " + newState);
            }
        });
        // A tap on the faded area outside the panel collapses it.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    @Override
    public Call<PrimeDetailViewModel> callWebService(Object... params) {
        UserDetails userDetails= CommonUtils.getUserDetailsSharedPref(this);
        // With no saved user details, the request is sent with a null token.
        String userToken=userDetails!=null ? userDetails.userToken : null;
        // Only the order id from params[0] varies between calls; every other argument is a
        // constant.
        return retrofit.create(ApiInterface.class).getPrimeOrderDetail(userToken, 1,(int)params[0], 0,1,"","2017-07-04 09:49:52","2017-07-04 09:49:52");
    }

    @Override
    public void setSuccessResponse(Call<PrimeDetailViewModel> call, Response<PrimeDetailViewModel> response, PrimeDetailViewModel model) {
        Log.d("URL=", call.request().url().toString());
        PrimeDetailViewModel detailsData = response.body();

        // Header fields are filled only when the master list exists, and each one is read from its
        // first entry.
        if (detailsData.dATA != null && detailsData.dATA.sALESORDER != null && detailsData.dATA.sALESORDER.sOMAST != null) {
            this.txtSoDate.setText(detailsData.dATA.sALESORDER.sOMAST.get(0).iNVCDATE);
            this.txtDocDesc.setText(detailsData.dATA.sALESORDER.sOMAST.get(0).qTNNO);
            this.txtOrderFrom.setText(detailsData.dATA.sALESORDER.sOMAST.get(0).fROMSLDESC);
            this.txtOrderTo.setText(detailsData.dATA.sALESORDER.sOMAST.get(0).tOSLDESC);
            this.txtshipTo.setText(detailsData.dATA.sALESORDER.sOMAST.get(0).sHIPTOADDRESS);
            this.txtBillTo.setText(detailsData.dATA.sALESORDER.sOMAST.get(0).bILLTOADDRESS);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerProductlist.setLayoutManager(mLayoutManager);
            recyclerProductlist.setItemAnimator(new DefaultItemAnimator());
            // Tells the RecyclerView that its own size does not change with adapter contents, so
            // item changes need no full relayout.
            recyclerProductlist.setHasFixedSize(true);
            // The adapter inflates orderdetail_items_layout for each row and calls back into this
            // activity to create and bind holders.
            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(this, (ArrayList<PrimeDetailViewModel.TRAN>) detailsData.dATA.sOTRANS.tRANS, R.layout.orderdetail_items_layout);
            kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
            recyclerProductlist.setAdapter(kickDrillRecycleViewAdapter);

            // The amount strings are parsed as floats and accumulated; for example, tOTALAMT
            // values "100.50" and "20" make grossTotal 120.5.
            for(int i=0; i < detailsData.dATA.sOTRANS.tRANS.size(); i++) {
                grossTotal += Float.parseFloat(detailsData.dATA.sOTRANS.tRANS.get(i).tOTALAMT);
                sgstTotal += Float.parseFloat(detailsData.dATA.sOTRANS.tRANS.get(i).sGSTAMT);
                cgstTotal += Float.parseFloat(detailsData.dATA.sOTRANS.tRANS.get(i).cGSTAMT);
                taxTotal += Float.parseFloat(detailsData.dATA.sOTRANS.tRANS.get(i).tAXTAMT);
            }
        }
        // The text views are overwritten on each pass, so they end up showing only the last footer
        // row, while otherCharge sums every row. For example, amounts "10" then "5" display "5"
        // but leave otherCharge at 15.
        for(int j=0; detailsData.dATA != null && j < detailsData.dATA.fOOT.fOOTER.size(); j++) {
            txtotrate.setText(detailsData.dATA.fOOT.fOOTER.get(j).aMOUNT);
            otTitle.setText(detailsData.dATA.fOOT.fOOTER.get(j).cHARGEDESC);
            txtqtyValue.setText(detailsData.dATA.fOOT.fOOTER.get(j).aMOUNT);
            txtTaxvalues.setText(detailsData.dATA.fOOT.fOOTER.get(j).aMOUNT);

            otherCharge += Float.parseFloat(detailsData.dATA.fOOT.fOOTER.get(j).aMOUNT);
        }
        txtrate.setText(String.valueOf(grossTotal));
        txtsgstrate.setText(String.valueOf(sgstTotal));
        txtscstrate.setText(String.valueOf(cgstTotal));
        txttaxamt.setText(String.valueOf(taxTotal));
        // The grand total adds every sum. For example, gross 120.5, SGST 5, CGST 5, tax 10 and
        // other charges 15 give 155.5.
        ToatalAmount = grossTotal + sgstTotal + cgstTotal + taxTotal + otherCharge;
        totalamt.setText(String.valueOf(ToatalAmount));

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<PrimeDetailViewModel> call, Response<PrimeDetailViewModel> response) {

    }

    @Override
    public PrimeDetailViewHolder onCreateViewHolder(int i, View view) {
        return new PrimeDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrimeDetailViewHolder primeDetailViewHolder, PrimeDetailViewModel.TRAN tran, int i) {
        // The row's string fields are shown as received, with no parsing or formatting.
        primeDetailViewHolder.txtqtyValue.setText(tran.qTY);
        primeDetailViewHolder.discountAmt.setText(tran.dISCOUNTAMT);
        primeDetailViewHolder.txtTaxvalues.setText(tran.tAXDESC);
        primeDetailViewHolder.txtrate.setText(tran.uNITRATE);
        primeDetailViewHolder.txtTotal.setText(tran.tOTALAMT);
        primeDetailViewHolder.txtTaxAmt.setText(tran.tAXTAMT);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @OnClick(R.id.dragView)
    public void onClick() {
        slidingLayout.setAnchorPoint(1.0f);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }
}
