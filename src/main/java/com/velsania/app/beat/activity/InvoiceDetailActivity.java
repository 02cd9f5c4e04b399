/*
 * Shows one sales invoice. onCreate reads the invoice id and order number from the intent extras,
 * puts the order number in a custom action bar title, and passes the id to callRetrofitWebService;
 * callWebService expects that id as an Integer in its first parameter. setSuccessResponse fills
 * the header from the first master record and hands the line items to a
 * KickDrillRecycleViewAdapter, registering this activity as the row maker through getItemViewType,
 * onCreateViewHolder and onBindViewHolder. It then sums line and footer amounts into total fields
 * that the whole response handling shares.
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
import com.velsania.app.beat.models.InvoiceDetailModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.CustomFontForText;
import com.velsania.app.beat.viewholder.InvoiceDetailViewHolder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class InvoiceDetailActivity extends RetroAppActivity<InvoiceDetailModel> implements RecycleViewMaker<InvoiceDetailViewHolder, InvoiceDetailModel.TRAN> {

    @BindView(R.id.txtInvoiceDate)
    TextView txtInvoiceDate;
    @BindView(R.id.rlInvoiceDate)
    LinearLayout rlInvoiceDate;
    @BindView(R.id.txtRefNo)
    TextView txtRefNo;
    @BindView(R.id.txtInvoiceFrom)
    TextView txtInvoiceFrom;
    @BindView(R.id.txtInvoiceTo)
    TextView txtInvoiceTo;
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
    CustomFontForText txtConfirmed;
    @BindView(R.id.txtConfirmedIcon)
    TextView txtConfirmedIcon;
    @BindView(R.id.recycler_productlist)
    RecyclerView recyclerProductlist;
    /**
     * Created in setSuccessResponse from the transaction list; stays null until a response with a
     * master record arrives.
     */
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    @BindView(R.id.upArrow)
    ImageView upArrow;
    @BindView(R.id.otCharge)
    TextView otCharge;
    @BindView(R.id.otTitle)
    TextView otTitle;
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
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;

    ActionBar actionBar;
    TextView txtActionBarTitle;
    /**
     * Totals start at 0. setSuccessResponse adds to grossTotal, sgstTotal, cgstTotal and
     * otherCharge, and overwrites taxTotal and ToatalAmount; when neither data block is present,
     * these starting zeros are what the totals show.
     */
    float grossTotal = 0;
    float otherCharge = 0;
    float sgstTotal = 0;
    float cgstTotal = 0;
    float taxTotal = 0;
    float ToatalAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Extras must exist and both values must be Strings: missing extras throw
        // NullPointerException here, another type throws ClassCastException, and a MID such as
        // "12a" fails later at Integer.parseInt.
        String invoiceMid = (String) extras.get("MID");
        String SO_NUMBER = (String) extras.get("SO_NUMBER");

        actionBar = getSupportActionBar();
        // With no support action bar the custom title is skipped, but the web call below still
        // runs.
        if (null != actionBar) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            View view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            // The custom view fills the bar's width and height and is aligned to the left.
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
            txtActionBarTitle = (TextView) view.findViewById(R.id.actionbar_textview);

            txtActionBarTitle.setText(SO_NUMBER);
            // assign the view to the actionbar
            actionBar.setCustomView(view, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);


            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton home = (ImageButton) view.findViewById(R.id.homeimg);
            // INVISIBLE rather than GONE, so the hidden home button still keeps its space in the
            // custom layout.
            home.setVisibility(View.INVISIBLE);
            ImageButton back = (ImageButton) view.findViewById(R.id.action_back);
            back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                   // The custom back button just closes this screen.
                   finish();
                }
            });

            // The custom view's parent must be a Toolbar or this cast throws ClassCastException;
            // zeroing its insets lets the custom view start at the bar's left edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        // Runs after the action bar setup; a null or non-numeric MID fails here before either
        // panel listener below is attached.
        callRetrofitWebService(Integer.parseInt(invoiceMid));
        // Only logs offsets and state changes under the tag "TAG"; the panel's behavior is
        // unchanged.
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

        // Tapping the faded area outside the panel collapses it.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    @Override
    public Call callWebService(Object... params) {
        // Stays null when no user details are stored, and the request is then built with a null
        // token.
        String token = null;
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        if (null != userDetails)
            token = userDetails.userToken;
        // params[0] must be an Integer, as passed from onCreate; every other argument is a fixed
        // literal, so each request uses the same values for them.
        return retrofit.create(ApiInterface.class).getInvoiceDetail(token, 1, (Integer) params[0], 1, "", "2017-04-01", "2018-03-31");
    }

    @Override
    public void setSuccessResponse(Call call, Response response, InvoiceDetailModel responseBody) {
        Log.d("URL=", call.request().url().toString());
        // Reads response.body() rather than the responseBody parameter; a null body throws
        // NullPointerException at the next check.
        InvoiceDetailModel invoiceDetailModel = (InvoiceDetailModel) response.body();
        // Guards only the master path: get(0) still throws when iNVCMAST is an empty list, and
        // iNVCTRANS and its tRANS list are used below without a null check.
        if (null != invoiceDetailModel.dATA && invoiceDetailModel.dATA.sALESINVOICE != null && invoiceDetailModel.dATA.sALESINVOICE.iNVCMAST != null) {
            txtInvoiceDate.setText(invoiceDetailModel.dATA.sALESINVOICE.iNVCMAST.get(0).iNVCDATE);
            txtRefNo.setText(invoiceDetailModel.dATA.sALESINVOICE.iNVCMAST.get(0).rEFNO);
            txtInvoiceFrom.setText(invoiceDetailModel.dATA.sALESINVOICE.iNVCMAST.get(0).fROMSLDESC);
            txtInvoiceTo.setText(invoiceDetailModel.dATA.sALESINVOICE.iNVCMAST.get(0).tOSLDESC);
            txtshipTo.setText(invoiceDetailModel.dATA.sALESINVOICE.iNVCMAST.get(0).sHIPTOADDRESS);
            txtBillTo.setText(invoiceDetailModel.dATA.sALESINVOICE.iNVCMAST.get(0).bILLTOADDRESS);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerProductlist.setLayoutManager(layoutManager);
            recyclerProductlist.setItemAnimator(new DefaultItemAnimator());
            recyclerProductlist.setHasFixedSize(true);
            // Unless tRANS is already an ArrayList at runtime, this cast throws
            // ClassCastException.
            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(this, (ArrayList<InvoiceDetailModel.TRAN>) invoiceDetailModel.dATA.iNVCTRANS.tRANS, R.layout.orderdetail_items_layout);
            // Registers this activity, so the adapter builds and binds each row through the three
            // RecycleViewMaker methods below.
            kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
            recyclerProductlist.setAdapter(kickDrillRecycleViewAdapter);

            // Each amount must parse as a float; null throws NullPointerException and other text
            // throws NumberFormatException. Example: tOTALAMT "100.5" and "50", with sGSTAMT and
            // cGSTAMT each "9" and "4.5", give grossTotal 150.5, sgstTotal 13.5 and cgstTotal
            // 13.5.
            for (int i = 0; i < invoiceDetailModel.dATA.iNVCTRANS.tRANS.size(); i++) {

                grossTotal += Float.parseFloat(invoiceDetailModel.dATA.iNVCTRANS.tRANS.get(i).tOTALAMT);
                sgstTotal += Float.parseFloat(invoiceDetailModel.dATA.iNVCTRANS.tRANS.get(i).sGSTAMT);
                cgstTotal += Float.parseFloat(invoiceDetailModel.dATA.iNVCTRANS.tRANS.get(i).cGSTAMT);
                // Recomputed on every pass, so after the loop it is the summed SGST plus CGST:
                // 13.5 + 13.5 = 27 in the example above.
                taxTotal = cgstTotal + sgstTotal;
            }
        }

        // Runs even when the check above failed, as long as dATA and its footer data are present. The three
        // text views end up showing only the last entry, while otherCharge sums all entries.
        // Footer amounts "20" and "5" show 5 and give 25.
        if (null != invoiceDetailModel.dATA && invoiceDetailModel.dATA.fOOTER != null && invoiceDetailModel.dATA.fOOTER.fOOTERDATA != null) {
        for (int i = 0; i < invoiceDetailModel.dATA.fOOTER.fOOTERDATA.size(); i++) {
            txtotrate.setText(invoiceDetailModel.dATA.fOOTER.fOOTERDATA.get(i).aMOUNT);
            otTitle.setText(invoiceDetailModel.dATA.fOOTER.fOOTERDATA.get(i).cHARGEDESC);
            txtqtyValue.setText(invoiceDetailModel.dATA.fOOTER.fOOTERDATA.get(i).aMOUNT);
            txtTaxvalues.setText(invoiceDetailModel.dATA.fOOTER.fOOTERDATA.get(i).aMOUNT);
            otherCharge += Float.parseFloat(invoiceDetailModel.dATA.fOOTER.fOOTERDATA.get(i).aMOUNT);
        }
        }
        // Shown whether or not either block above ran; String.valueOf on a float gives text such
        // as "150.5" or "150.0". With gross 150.5, tax 27 and other charges 25, the total becomes
        // 202.5.
        txtrate.setText(String.valueOf(grossTotal));
        txtsgstrate.setText(String.valueOf(sgstTotal));
        txtscstrate.setText(String.valueOf(cgstTotal));
        txttaxamt.setText(String.valueOf(taxTotal));
        // taxTotal already holds SGST + CGST
        ToatalAmount = (grossTotal + taxTotal + otherCharge);
        totalamt.setText(String.valueOf(ToatalAmount));
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<InvoiceDetailModel> call, Response<InvoiceDetailModel> response) {

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so each row reports its own view type; position 3 gives
        // type 3.
        return position;
    }

    @Override
    public InvoiceDetailViewHolder onCreateViewHolder(final int viewType, View convertView) {
        // viewType is not used; each holder simply wraps the view it is given.
        return new InvoiceDetailViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(InvoiceDetailViewHolder holder, InvoiceDetailModel.TRAN detaillistdata, final int position) {
        // Copies the line's raw strings into the row with no formatting; tAXDESC fills the tax
        // column.
        holder.txtqtyValue.setText(detaillistdata.qTY);
        holder.discountAmt.setText(detaillistdata.dISCOUNTAMT);
        holder.txtTaxvalues.setText(detaillistdata.tAXDESC);
        holder.txtrate.setText(detaillistdata.uNITRATE);
        holder.txtTotal.setText(detaillistdata.tOTALAMT);
    }

    @OnClick(R.id.dragView)
    public void onClick() {
        // An anchor point of 1.0 anchors the panel at its full height, so tapping the drag view
        // opens it completely.
        slidingLayout.setAnchorPoint(1.0f);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }
}
