/*
 * Shows the items handed in by an earlier screen for one retailer, lets the user enter quantities,
 * and posts the result to the company server as a visit with a sales order. In onCreate, each
 * incoming item that has a stored rate gets one pricing row; the item list and the row list stay
 * index-aligned and feed both the order list adapter and the summary dialog. The grand total
 * arrives as a local broadcast. Save opens a summary dialog, then a yes/no confirm dialog, then
 * postWarRoomSalesOrderData. The confirm step and the post step share the fields
 * salesOrderPostJson, editedRows and hasInvalidQuantity.
 */
package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.kickdrill.KickDrillActivity;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.SalesOrderRecycleAdapter;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ItemDetailPojo;
import com.velsania.app.beat.models.SalesOrderItem;
import com.velsania.app.beat.models.SalesOrderItempojo;
import com.velsania.app.beat.models.SalesOrderPostJson;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarRoomItemsDetails;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.viewholder.WarRoomSaleOrderViewHolder;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Also supplies RecycleViewMaker callbacks (onCreateViewHolder, getItemViewType, onBindViewHolder)
 * that bind ItemDetailPojo data into WarRoomSaleOrderViewHolder rows.
 */
public class WarRoomSalesOrder extends KickDrillActivity implements RecycleViewMaker<WarRoomSaleOrderViewHolder, ItemDetailPojo> {

    private static final String TAG = "WarRoomSalesOrder";

    ActionBar actionBar;

    @BindView(R.id.retailerName)
    TextView retailerName;
    @BindView(R.id.retailerAddress)
    TextView retailerAddress;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.Cart)
    ImageView Cart;
    @BindView(R.id.recycleViewWarrrom)
    RecyclerView recycleViewWarrrom;
    @BindView(R.id.RelativeBottom)
    RelativeLayout RelativeBottom;
    @BindView(R.id.textViewGrandTotal)
    TextView textViewGrandTotal;
    @BindView(R.id.btnSaveOrder)
    Button btnSaveOrder;
    @BindView(R.id.btnCancelOrder)
    Button btnCancelOrder;
    @BindView(R.id.cardViewGrandTotal)
    CardView cardViewGrandTotal;

    WarRoomItemsDetails warroomdetail;

    /**
     * Starts as the full list from the intent. The confirm, Cart and search handlers replace it
     * with only the entries whose itemId matches a shown item.
     */
    ArrayList<ItemDetailPojo> itemDetailPojos;
    /**
     * Pricing rows, one per shown item, in the same order as itemDetailPojoArrayList. The order
     * adapter and the summary adapter both read this list.
     */
    ArrayList<SalesOrderItempojo> salesOrderItempojos;

    /**
     * Created on the first post only, so it can still be null when onDestroy runs.
     */
    RequestQueue requestQueue;

    /**
     * Copied from the launching intent. Cart and search pass name, address and retailerId on to
     * the next screen; flag and itemId go to the order adapter.
     */
    String name, address, retailerId, flag, itemId;

    /**
     * Receives "custom-message" broadcasts. It is registered at the end of onCreate and
     * unregistered in onDestroy.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            float totalPrice = intent.getFloatExtra("grandTotal", 0.0f);
            // A missing extra gives 0.0f and shows "0.00". A total of 12.5 shows "12.50". The
            // decimal separator follows the device locale, so some locales show a comma.
            textViewGrandTotal.setText(String.format(Locale.getDefault(), "%.02f", totalPrice));
        }
    };

    Dialog dialog;


    ArrayList<ItemDetailPojo> itemDetailPojoArrayList;

    DataBaseHelper dataBaseHelper;
    // FUSED
    FusedTracker fusedTracker;
    /**
     * Fix details saved with the track record after a successful post. They keep their last values
     * (0 until first set) when GPS is off at that moment.
     */
    float accuracy;
    long timestamp;
    double latitude;
    double longitude;
    boolean isPermission = false;
    List<String> list = new ArrayList<>();
    CommonUtils commonUtils = new CommonUtils();


    /**
     * The intent must carry extras with an "itemPojo" list; a missing bundle or list fails at the
     * first use. Adapter setup depends on the sync check further down.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warroom_salesorder_layout);
        ButterKnife.bind(this);
        fusedTracker = new FusedTracker(this);
        actionBar = getSupportActionBar();
        dataBaseHelper = new DataBaseHelper(this);
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | (ActionBar.DISPLAY_SHOW_CUSTOM));

            LayoutInflater mInflater = getLayoutInflater();

            View titleLayout = mInflater.inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);
            TextView tv = (TextView) titleLayout.findViewById(R.id.actionbar_textview);
            tv.setText("Place Order");
            actionBar.setCustomView(titleLayout, lp);

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);

            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeImg = (ImageButton) titleLayout.findViewById(R.id.homeimg);
            // The home button is hidden, so its click handler only runs if something makes it
            // visible again.
            homeImg.setVisibility(View.INVISIBLE);
            homeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WarRoomSalesOrder.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    // onBackPressed is the empty override in this class, so finish alone closes
                    // the screen.
                    onBackPressed();

                }
            });
            ImageButton backButton = (ImageButton) titleLayout.findViewById(R.id.action_back);
            backButton.setVisibility(View.INVISIBLE);
            // The custom view's parent is the support Toolbar. Zero insets let the title layout
            // start at the left edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }


        itemDetailPojos = new ArrayList<>();
        salesOrderItempojos = new ArrayList<>();
        itemDetailPojoArrayList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        // Log calls size() on this list, so a missing "itemPojo" extra throws here.
        itemDetailPojos = (ArrayList<ItemDetailPojo>) bundle.getSerializable("itemPojo");
        Log.e(TAG, "onCreate: itemDetailsPojo size: "+itemDetailPojos.size() );
        warroomdetail = (WarRoomItemsDetails) bundle.getSerializable("WarRoomDeatilPojo");
        name = bundle.getString("Name");
        address = bundle.getString("Address");
        flag = bundle.getString("flag");
        itemId = bundle.getString("itemId");
        Log.e(TAG, "onCreate: intent item id: "+itemId );
        getSharedPreferences("Info", Context.MODE_PRIVATE);
        retailerId = bundle.getString("RetailerId");
        Log.e(TAG, "onCreate: SLID retailerId= "+retailerId );

        retailerName.setText(name);

        retailerAddress.setText(address);

        // Skips each item with no stored rate, so only items that have rates are shown. The two
        // lists filled below grow together
        // and stay index-aligned, with one pricing row per shown item.
        for (int i = 0; i < itemDetailPojos.size(); i++) {
            SalesOrderItempojo salesOrderItempojo = new SalesOrderItempojo();
            // Agreed value, stock and quantity all start as "0", so an untouched row reads as
            // quantity zero.
            salesOrderItempojo.retriveAgreedValue = "0";
            salesOrderItempojo.retriveCurrentStockVlaue = "0";
            salesOrderItempojo.retriveorderQtyVlaue = "0";

            // Example: items A, B and C come in and B has no stored rate. The shown list becomes
            // [A, C], with two pricing rows in that order.
            String rateValue = dataBaseHelper.getItemRate(itemDetailPojos.get(i).itemId);
            if (TextUtils.isEmpty(rateValue)) {
                continue;
            } else {
                salesOrderItempojo.retriveRateVlaue = rateValue;

                salesOrderItempojos.add(salesOrderItempojo);
                itemDetailPojoArrayList.add(itemDetailPojos.get(i));
            }


        }

        Log.e(TAG, "onCreate: IsSync: "+CommonUtils.IsSync(WarRoomSalesOrder.this));
        // Without a completed sync the list is never shown. The dialog can't be cancelled, and
        // each button finishes this screen and moves to another one.
        if (!CommonUtils.IsSync(this)) {
            AlertDialog.Builder alertDialogBuilder;
            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder
                    .setMessage("Please Sync Data first to place order")
                    .setCancelable(false)
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    Intent intent = new Intent(WarRoomSalesOrder.this, SyncActivity.class);
                                    // CLEAR_TASK with NEW_TASK empties the task, so the sync
                                    // screen starts in a fresh task with nothing under it.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            Intent intent = new Intent(WarRoomSalesOrder.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setTitle("Sync Data");
            // Showing a dialog for a finishing activity fails with a bad window token, so the show
            // is skipped then.
            if (!isFinishing()) {
                alertDialog.show();
            }

        }

        // On a new instance the adapter field is still null, so this branch creates the adapter
        // with both aligned lists plus flag and itemId.
        if (CommonUtils.IsSync(this)) {
            if (salesOrderRecycleAdapter != null) {
                salesOrderRecycleAdapter.notifyDataSetChanged();
            } else {
                recycleViewWarrrom.setLayoutManager(new LinearLayoutManager(this));
                salesOrderRecycleAdapter = new SalesOrderRecycleAdapter(this, itemDetailPojoArrayList, salesOrderItempojos, flag, itemId);
                recycleViewWarrrom.setAdapter(salesOrderRecycleAdapter);
            }
        }


        // Registered whether or not data is synced, matching the unconditional unregister in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-message"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed before the pause so that its window does not outlive the activity. The field
        // is then nulled so a second pause does nothing.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. It must run before super.onDestroy while the
        // context is still valid.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // Stopping the queue keeps requests that haven't been sent from reaching callbacks that
        // would finish or start activities after destroy.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Tapping the grand total or Save opens a summary dialog. Only its Confirm button goes on to
     * confirmOrder.
     */
    @OnClick({R.id.textViewGrandTotal, R.id.btnSaveOrder})
    public void onViewClicked() {
        final Dialog salesOrderSummeryDialog = new Dialog(this);
        salesOrderSummeryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        salesOrderSummeryDialog.setCancelable(false);
        salesOrderSummeryDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        salesOrderSummeryDialog.getWindow().setGravity(Gravity.CENTER);
        // In the platform Dialog, setting cancel-on-touch-outside to true also sets cancelable
        // back to true, so a tap outside or Back closes the summary.
        salesOrderSummeryDialog.setCanceledOnTouchOutside(true);
        salesOrderSummeryDialog.setContentView(R.layout.sales_order_summary);
        RecyclerView recyclerViewSummary = salesOrderSummeryDialog.findViewById(R.id.recycler_view_summary);
        Button btnConfirmSummary = salesOrderSummeryDialog.findViewById(R.id.btnConfirmSummary);
        Button btnCancelSummary = salesOrderSummeryDialog.findViewById(R.id.btnCancelSummary);

        TextView textViewSummaryTotalQuantity = salesOrderSummeryDialog.findViewById(R.id.textViewSummaryTotalQuantity);

        TextView textViewRetailerNameSummary = salesOrderSummeryDialog.findViewById(R.id.retailerName);

        textViewRetailerNameSummary.setText(retailerName.getText());

        // The summary copies the already formatted grand total text instead of computing it again.
        textViewSummaryTotalQuantity.setText(textViewGrandTotal.getText());
        recyclerViewSummary.setHasFixedSize(true);
        recyclerViewSummary.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Lists the pricing rows. The count comes from itemDetailPojoArrayList, which has the same
        // length.
        recyclerViewSummary.setAdapter(new RecyclerViewSummaryAdapter(salesOrderSummeryDialog.getContext(), salesOrderItempojos));
        if (!isFinishing())
            salesOrderSummeryDialog.show();
        // The listeners are attached after show, which still works because no tap can arrive
        // before this method returns.
        btnConfirmSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm order
                if (!isFinishing())
                    salesOrderSummeryDialog.dismiss();
                confirmOrder();
            }
        });
        btnCancelSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel order
                if (!isFinishing())
                    salesOrderSummeryDialog.cancel();
            }
        });

    }

    public void confirmOrder() {

        // Read once here and captured by the Yes handler for uSERID.
        final UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        isPermission = commonUtils.checkPermission(this);


        // The permission request doesn't block; the GPS check below runs at once either way.
        if (!isPermission) {

            commonUtils.requestPermission(this);
        }

        if (fusedTracker.isGpsEnabled()) {
            // Position sent with this order
            final double latitude = fusedTracker.getLatitude();
            final double longitude = fusedTracker.getLongitude();
            fusedTracker.getAccuracy();
            fusedTracker.getTime();

            // Only non-empty shown lists reach the confirm dialog; otherwise the user sees a toast
            // and nothing is posted.
            if (itemDetailPojoArrayList.size() > 0)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure Do you want to confirm this order ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                                // Keeps only entries matching a shown item, in shown order.
                                // Example: incoming [A, B, C] with shown [A, C] gives [A, C]. An
                                // item listed twice in the incoming list is kept twice.
                                ArrayList<ItemDetailPojo> temp= new ArrayList<>();
                                for(int i=0;i<itemDetailPojoArrayList.size();i++)
                                {
                                    for(int n=0;n<itemDetailPojos.size();n++)
                                    {
                                        if(itemDetailPojoArrayList.get(i).itemId.equals(itemDetailPojos.get(n).itemId)){
                                            temp.add(itemDetailPojos.get(n));
                                        }
                                    }

                                }
                                itemDetailPojos = temp;
                                // Pulls the adapter's current rows. Row j is paired with
                                // itemDetailPojos entry j by position in the loop below.
                                editedRows = salesOrderRecycleAdapter.getEditedValue();

                                // Built fresh on each Yes and stored in the field that
                                // postWarRoomSalesOrderData serializes.
                                salesOrderPostJson = new SalesOrderPostJson();
                                // Fixed values for a visit that carries a confirmed, off-schedule
                                // order (iSSOCONFIRM and oFFSCHEDULE "1", oNLYVISIT "0").
                                salesOrderPostJson.vISITID = "0";
                                salesOrderPostJson.bPID = "0";
                                salesOrderPostJson.cONFIRMORDERDATE = commonUtils.getToDaysDateTime();
                                salesOrderPostJson.vISITDATE = commonUtils.getToDaysDate();
                                salesOrderPostJson.vISITTIME = commonUtils.getToDaysDateTime();
                                salesOrderPostJson.dEALERID = "0";
                                // Uses the position captured when confirmOrder ran, not a fresh
                                // fix at the moment Yes is tapped.
                                salesOrderPostJson.lATITUDE = String.valueOf(latitude);
                                salesOrderPostJson.lONGITUDE = String.valueOf(longitude);
                                salesOrderPostJson.iSSOCONFIRM = "1";
                                salesOrderPostJson.oFFSCHEDULE = "1";
                                salesOrderPostJson.oNLYVISIT = "0";
                                salesOrderPostJson.oRDERSTART = commonUtils.getToDaysDateTime();
                                salesOrderPostJson.oRDEREND = commonUtils.getToDaysDateTime();
                                salesOrderPostJson.rEASONID = "0";
                                salesOrderPostJson.sLID = retailerId;

                                Log.e(TAG, "onClick: SLID= "+salesOrderPostJson.sLID );
                                salesOrderPostJson.rEMARK = "";
                                salesOrderPostJson.uSERID = String.valueOf(userDetails.userId);


                                salesOrderPostJson.iTEMS = new ArrayList<>();

                                // Every edited row needs a whole-number quantity above zero. The
                                // first empty or zero row shows a toast, stops the loop and sets
                                // hasInvalidQuantity, so nothing is posted, not even the rows already added.
                                if (editedRows.size() != 0) {
                                    for (int j = 0; j < editedRows.size(); j++) {
                                        SalesOrderItem salesOrderItem = new SalesOrderItem();
                                        // Example: quantities "3" and "0" add the first item, then
                                        // the second row sets the flag, shows the toast and ends
                                        // the loop, so nothing is posted.
                                        salesOrderItem.iTEMID = itemDetailPojos.get(j).itemId;
                                        Log.e(TAG, "onClick: salesOrderItemId: "+salesOrderItem.iTEMID );
                                        if (!TextUtils.isEmpty(editedRows.get(j).retriveorderQtyVlaue)) {
                                            if (Integer.parseInt(editedRows.get(j).retriveorderQtyVlaue) > 0) {
                                                salesOrderItem.sOQTY = editedRows.get(j).retriveorderQtyVlaue;
                                                salesOrderItem.pHQTY = editedRows.get(j).retriveCurrentStockVlaue;
                                                salesOrderItem.mOQ = itemDetailPojos.get(j).mOQ;
                                                salesOrderPostJson.iTEMS.add(salesOrderItem);
                                                // Reset on each valid row, so a failure left over
                                                // from an earlier attempt is cleared once a row
                                                // passes.
                                                hasInvalidQuantity = false;
                                            } else {
                                                hasInvalidQuantity = true;
                                                Toast.makeText(WarRoomSalesOrder.this, "Please enter order quantity", Toast.LENGTH_SHORT).show();
                                                break;
                                            }

                                        } else {
                                            hasInvalidQuantity = true;
                                            Toast.makeText(WarRoomSalesOrder.this, "Please enter order quantity", Toast.LENGTH_SHORT).show();
                                            break;
                                        }


                                    }
                                } else {
                                    // With no edited rows, hasInvalidQuantity is not touched here. It keeps
                                    // the result of the previous attempt, so the order is posted
                                    // with null items unless an earlier attempt failed.
                                    salesOrderPostJson.iTEMS = null;

                                }
                                // A valid run posts in the background. The response handler
                                // decides whether the screen closes.
                                if (!hasInvalidQuantity) {
                                    postWarRoomSalesOrderData();
                                }

                                // Closes the confirm dialog whether or not a post was sent; the
                                // order screen stays open.
                                if (!isFinishing())
                                    dialog.dismiss();

                            }
                        })

                        .setNegativeButton("No", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int id) {

                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.setTitle("Confirm Order");

                if (!isFinishing())
                    alert.show();

            } else {
                Toast.makeText(this, "Please select item", Toast.LENGTH_SHORT).show();
            }
        } else {

            // With GPS off, neither the confirm dialog nor a post happens; only the settings
            // prompt is shown.
            if (!isFinishing())
                fusedTracker.showSettingsAlert();
        }
    }


    /**
     * Wraps the inflated row view in the war-room holder, whatever viewType is passed.
     */
    @Override
    public WarRoomSaleOrderViewHolder onCreateViewHolder(int viewType, View v) {
        return new WarRoomSaleOrderViewHolder(v);
    }

    /**
     * A single row type, so every row uses the same holder layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Fills a row with the item's code, description and quantity straight from the model.
     */
    @Override
    public void onBindViewHolder(WarRoomSaleOrderViewHolder holder, ItemDetailPojo itemDetailPojo, int position) {

        holder.itemcode.setText(itemDetailPojo.itemCode);
        holder.itemDescription.setText(itemDetailPojo.itemDesc);
        holder.editQty.setText(itemDetailPojo.quantity);

    }


    /**
     * Read-only list in the summary dialog, with one row per pricing row.
     */
    public class RecyclerViewSummaryAdapter extends RecyclerView.Adapter<RecyclerViewSummaryAdapter.MyViewHolder> {

        Context mContext;
        List<SalesOrderItempojo> salesOrderItempojos;

        public RecyclerViewSummaryAdapter(Context mContext, List<SalesOrderItempojo> salesOrderItempojos) {
            this.mContext = mContext;
            this.salesOrderItempojos = salesOrderItempojos;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.sales_order_summary_item_layout, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            // Each row shows part number, rate, order quantity and agreed value as stored on the
            // pricing row.
            holder.textViewPartNo.setText(salesOrderItempojos.get(position).retrivePartNo);
            holder.textViewSummeryRate.setText(salesOrderItempojos.get(position).retriveRateVlaue());
            holder.textViewOrderQty.setText(salesOrderItempojos.get(position).retriveorderQtyVlaue());
            holder.textViewSummaryAgreedLbl.setText(salesOrderItempojos.get(position).getRetriveAgreedValue());
            float productSpecificTotalPrice = salesOrderItempojos.get(position).getTotalPoints();

            // The total is cast to int, which drops the fraction toward zero; 149.75 shows "149".
            holder.textViewSummaryTotal.setText(String.valueOf((int) productSpecificTotalPrice));
        }

        @Override
        public int getItemCount() {
            // Counts the shown items rather than the list it binds. The two match because onCreate
            // fills them together, one entry each.
            return itemDetailPojoArrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textViewSummeryRate, textViewPartNo, textViewOrderQty, textViewSummaryTotal, textViewSummaryAgreedLbl;

            public MyViewHolder(View itemView) {
                super(itemView);

                textViewPartNo = itemView.findViewById(R.id.textViewPartNo);
                textViewOrderQty = itemView.findViewById(R.id.textViewOrderQty);
                textViewSummeryRate = itemView.findViewById(R.id.textViewSummaryRate);
                textViewSummaryTotal = itemView.findViewById(R.id.textViewSummaryTotal);
                textViewSummaryAgreedLbl = itemView.findViewById(R.id.textViewSummaryAgreedLbl);

            }
        }
    }


    /**
     * Declared here but set in onCreate; confirmOrder reads the edited rows from it.
     */
    SalesOrderRecycleAdapter salesOrderRecycleAdapter;

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    /**
     * Handles Skip, Cart and search. Cart and search first trim itemDetailPojos the same way the
     * confirm handler does.
     */
    @OnClick({R.id.Cart, R.id.btnCancelOrder, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancelOrder:

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure do you want to skip this order ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes Skip", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int id) {

                                finish();
                                Intent intent = new Intent(WarRoomSalesOrder.this, WarRoomViewActivity.class);
                                intent.putExtra("warroom", "0");
                                // NEW_TASK with CLEAR_TASK leaves the war-room view as the only
                                // screen, so nothing returns here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                dialog.cancel();

                            }
                        })

                        .setNegativeButton("No", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int id) {

                                dialog.cancel();
                            }
                        });

                final AlertDialog alert = builder.create();
                alert.setTitle("Skip Order ...");

                if (!isFinishing())
                    alert.show();

                break;
            case R.id.Cart:
                Log.e(TAG, "onViewClicked: itemArrayList: "+itemDetailPojoArrayList.size());
               // With no shown items, the next screen gets an empty list instead of the unfiltered
               // one.
               if(itemDetailPojoArrayList.size()==0)
               {
                   itemDetailPojos = new ArrayList<>();
               }else if(itemDetailPojoArrayList.size()>0){
                   ArrayList<ItemDetailPojo> temp= new ArrayList<>();
                   for(int i=0;i<itemDetailPojoArrayList.size();i++)
                   {
                       for(int n=0;n<itemDetailPojos.size();n++)
                       {
                           if(itemDetailPojoArrayList.get(i).itemId.equals(itemDetailPojos.get(n).itemId)){
                               temp.add(itemDetailPojos.get(n));
                           }
                       }

                   }
                   itemDetailPojos = temp;
               }
                Log.e(TAG, "onViewClicked: itemDetailPojos: "+itemDetailPojos.size());
                Intent intent = new Intent(this, WarromSalesOrderProductlist.class);
                Bundle bundle = new Bundle();
                // The next screen receives the trimmed list under "pojo", plus retailer name,
                // address and id as separate extras.
                bundle.putSerializable("pojo", itemDetailPojos);
                intent.putExtra("Name", name);
                intent.putExtra("Address", address);
                intent.putExtra("RetailerId", retailerId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.search:
                Log.e(TAG, "onViewClicked: itemArrayList Search: "+itemDetailPojoArrayList.size());
                if(itemDetailPojoArrayList.size()==0)
                {
                    itemDetailPojos = new ArrayList<>();
                }else if(itemDetailPojoArrayList.size()>0){
                    ArrayList<ItemDetailPojo> temp= new ArrayList<>();
                    for(int i=0;i<itemDetailPojoArrayList.size();i++)
                    {
                        for(int n=0;n<itemDetailPojos.size();n++)
                        {
                            if(itemDetailPojoArrayList.get(i).itemId.equals(itemDetailPojos.get(n).itemId)){
                                temp.add(itemDetailPojos.get(n));
                            }
                        }

                    }
                    itemDetailPojos = temp;
                }
                Log.e(TAG, "onViewClicked: itemDetailPojos Search: "+itemDetailPojos.size());
                Intent searchIntent = new Intent(this, MlpItemActivity.class);
                Bundle searchBundle = new Bundle();
                searchBundle.putSerializable("pojo", itemDetailPojos);
                searchIntent.putExtra("Name", name);
                searchIntent.putExtra("Address", address);
                searchIntent.putExtra("RetailerId", retailerId);
                searchIntent.putExtras(searchBundle);
                // Same extras as Cart, plus flag "war" for the search screen.
                searchIntent.putExtra("flag", "war");
                startActivity(searchIntent);
                break;

            default:
                break;

        }


    }

    /**
     * Shared with the confirm handler across attempts; only the quantity loop changes it.
     */
    boolean hasInvalidQuantity = false;

    /**
     * Written by the Yes handler and read by postWarRoomSalesOrderData, so the post must follow
     * the build.
     */
    SalesOrderPostJson salesOrderPostJson;
    /**
     * Holds the adapter's rows from the latest confirm attempt.
     */
    List<SalesOrderItempojo> editedRows = new ArrayList<>();


    /**
     * Posts salesOrderPostJson as built by the confirm dialog. The request queue is created on
     * the first call and reused afterwards.
     */
    public void postWarRoomSalesOrderData() {

        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        // Serialized at call time, so later changes to the field don't change a request already
        // queued.
        final String requestBody = new Gson().toJson(salesOrderPostJson);

        Log.e("warroomJson", requestBody);
        // The path is appended directly, so companyApiUrl has to end with a slash for the URL to
        // be well formed.
        StringRequest postReq = new StringRequest(com.android.volley.Request.Method.POST, companyDetails.companyApiUrl + "api/sync/InsertVisitwithSO",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Refreshes the fix only when GPS is on; otherwise the fields keep earlier
                        // values.
                        if (fusedTracker.isGpsEnabled()) {
                            accuracy = fusedTracker.getAccuracy();
                            timestamp = fusedTracker.getTime();
                            latitude = fusedTracker.getLatitude();
                            longitude = fusedTracker.getLongitude();
                        }
                        // Saves a local track record after the server accepts the order, marked
                        // with the type value "5".
                        dataBaseHelper.updateTrackLocation(0, "", latitude, longitude, accuracy, timestamp, commonUtils.getToDaysDateTime(), "5");

                        Log.e("response", response);
                        Toast.makeText(WarRoomSalesOrder.this, "Order confirm", Toast.LENGTH_SHORT).show();


                            // NEW_TASK with CLEAR_TOP opens the war-room view and reuses any copy
                            // already on the stack.
                            finish();
                            Intent intent = new Intent(WarRoomSalesOrder.this, WarRoomViewActivity.class);
                            intent.putExtra("warroom", "0");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are logged and shown to the user. The screen stays open, and the user can
                // confirm and post again.
                Log.e("Eror", error.toString());
                Toast.makeText(WarRoomSalesOrder.this, "Order not sent, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // Sends the JSON as UTF-8 bytes. Every Java platform supports UTF-8, so the
                    // catch branch is not expected to run.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                // Sets the header so the server parses the body as JSON instead of form data.
                return "application/json; charset=utf-8";
            }
        };
        Log.e(TAG, "postWarRoomSalesOrderData url: " + postReq.getUrl());
        // Volley runs the request off the main thread and delivers both callbacks on the main
        // thread.
        requestQueue.add(postReq);
    }

    /**
     * On each resume it checks two things: whether automatic time is on, and whether the login
     * token is still valid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // With automatic time off, an alert asks the user to turn it on and the token check is
            // skipped. A missing setting only prints a stack trace.
            if (android.provider.Settings.Global.getInt(getContentResolver(), android.provider.Settings.Global.AUTO_TIME) == 0) {
                if (!isFinishing()) {
                    CommonUtils.showDateSettingsAlert(this);
                }
            } else {

                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now = new Date();
                String strDate = sdfDate.format(now);
                Log.e(TAG, "onResume: current date: " + strDate);

                String token_expire_time = CommonUtils.getTokenExpireTime(this);
                // The stored expiry uses a "T" between date and time; changing it to a space lets
                // the same yyyy-MM-dd HH:mm:ss pattern parse both strings.
                String time = token_expire_time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);

                try {
                    //Dates to compare
                    String CurrentDate = strDate;
                    String FinalDate = time;

                    Date date1;
                    Date date2;

                    SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    //Setting dates
                    date1 = dates.parse(FinalDate);
                    // Both strings use the same pattern and the device zone, so the comparison is
                    // like for like. Unparseable text is caught below, and the session stays
                    // active.
                    date2 = dates.parse(CurrentDate);

                    //Comparing dates
                    long difference = date1.compareTo(date2);

                    // compareTo is negative only when expiry comes before now. If they are equal,
                    // the token still counts as valid.
                    if (difference < 0) {
                        System.out.println("current date is Greater than my selected date");
                        // Logout
                        DataBaseHelper databaseHelper = new DataBaseHelper(WarRoomSalesOrder.this);
                        // Clears local data and ends the session before the screen closes, so
                        // stale data is not left behind when the next login starts.
                        databaseHelper.reset();
                        databaseHelper.close();

                        SessionManager sessionManager = new SessionManager(WarRoomSalesOrder.this);
                        sessionManager.logoutUser();
                        Toast.makeText(WarRoomSalesOrder.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                    }
                } catch (ParseException exception) {
                    exception.printStackTrace();
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

}
