/*
 * Shows a pull-to-refresh list of redemption delivery records fetched from the company API, and
 * lets each row dial a mobile number, open a map, or open a confirmation screen. onCreate sets up
 * a custom action bar and starts the first fetch. getRedemptionDeliveryConfirm sends the request
 * and stores the returned list in warRedemptionDeliveryConfimList, and setAdapter wraps that list
 * in a fresh RedemptionDeliveryConfirmAdapter. The success, empty-body, error and timeout paths
 * each hide the progress bar and stop the swipe spinner. All row tap handlers share
 * mLastClickTime, so a handled tap anywhere blocks every other tap for one second.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarRedemptionHistory;
import com.velsania.app.beat.utility.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WarDeliveryConfirmListActivity extends AppCompatActivity
{ RecyclerView deliveryListRecyclerView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    /**
     * Replaced on each successful response; each adapter keeps the list it was built with, not
     * this field.
     */
    List<WarRedemptionHistory.WarRedemptionHistoryList> warRedemptionDeliveryConfimList;
ActionBar actionBar;
TextView  txtActionBarTitle;
    /**
     * Elapsed-realtime milliseconds of the last handled tap, shared by every listener in every
     * row; the starting value of 0 lets the first tap through.
     */
    private long mLastClickTime = 0 ;
    @BindView(R.id.redemptionDeliveryList) RecyclerView redemptionDeliveryList;
    RedemptionDeliveryConfirmAdapter redemptionDeliveryConfirmAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_war_delivery_confirm_list);
        // Binding must come before getRedemptionDeliveryConfirm below, whose callbacks use
        // progressBar and swipeRefreshLayout.
        ButterKnife.bind(this);
        actionBar = getSupportActionBar();
        if (null != actionBar) {
            // Adds custom-view display to the existing options instead of replacing them.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = this
                    .getLayoutInflater();
            View v = inflator.inflate(
                    R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);

            txtActionBarTitle = (TextView) v
                    .findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Delivery List");
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            // The shared title layout has a home button that this screen hides; only the back
            // button stays active.
            ImageButton homeButton = (ImageButton) v.findViewById(R.id.homeimg);
            homeButton.setVisibility(View.GONE);
            ImageButton backButton = (ImageButton) v.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    onBackPressed();
                }
            });
            // Zeroing the toolbar's content insets lets the custom title view start at the left
            // edge instead of after the default inset.
            Toolbar parent =(Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        // Initial load; the refresh listener below repeats the same request on each pull.
        getRedemptionDeliveryConfirm();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRedemptionDeliveryConfirm();
            }
        });
    }
    /**
     * The anonymous subclass supplies the request in callWebService and handles its outcome in the
     * overrides below; callRetrofitWebService starts it against the company's stored API base URL.
     */
    public void getRedemptionDeliveryConfirm() {
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<WarRedemptionHistory>(companyDetails.companyApiUrl, WarDeliveryConfirmListActivity.this) {
            @Override
            public Call<WarRedemptionHistory> callWebService( Object... params ) {
                // Shows the spinner as the request is built; each handler below hides it again.
                progressBar.setVisibility(View.VISIBLE);
                // Stays null when no user details are stored, and the request is still sent with
                // it.
                String token= null;
                final UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarDeliveryConfirmListActivity.this);
                if (userDetails!=null){
                    token = userDetails.userToken;
                }

                // retrofit comes from the caller base class, built for the company URL given
                // above.
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                return apiInterface.getWarRedemptionDeliveryConfirm(token,1,0,0,"");
            }


            @Override
            protected void setResponse( Call< WarRedemptionHistory > call, Response< WarRedemptionHistory > response) {
                progressBar.setVisibility(View.GONE);
                // Only HTTP 200 with a non-null body replaces the list. A 200 with no body clears
                // the list view, while any other status keeps whatever rows are already shown;
                // both stop the indicators and show a toast.
                if (response.code()==200){
                    WarRedemptionHistory warRedemptionHistoryDetails = response.body();
                    if(warRedemptionHistoryDetails!=null) {
                        warRedemptionDeliveryConfimList= warRedemptionHistoryDetails.warRoomRedemptionRequestModelLists;
                        // setAdapter ends the swipe refresh, which this branch does not do itself.
                        setAdapter();

                    }else {
                        progressBar.setVisibility(View.GONE);
                        // the list view is only looked up once an adapter has been set
                        if (deliveryListRecyclerView != null) {
                            deliveryListRecyclerView.setAdapter(null);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(WarDeliveryConfirmListActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                    }
                }else
                {

                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(WarDeliveryConfirmListActivity.this, "No record found", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            protected void onNetworkError( Call< WarRedemptionHistory > call, Throwable t ) {
                // A failed connection ends both indicators and keeps the current rows.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(WarDeliveryConfirmListActivity.this, "Network Error,Please try again", Toast.LENGTH_SHORT).show();

            }

            @Override
            protected void onTimeout( Call< WarRedemptionHistory > call, Throwable t ) {
                // Handled the same way as a network error, with a timeout message.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(WarDeliveryConfirmListActivity.this, "Timeout,Please try again", Toast.LENGTH_SHORT).show();

            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }
    /**
     * Runs on every successful load: looks up the list and swipe views by id again, gives the list
     * a new vertical LinearLayoutManager and a new adapter over the latest list, then ends the
     * pull-to-refresh spinner.
     */
    private void setAdapter(){
        deliveryListRecyclerView = (RecyclerView) findViewById(R.id.redemptionDeliveryList);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it need
        // not re-measure itself on updates.
        deliveryListRecyclerView.setHasFixedSize(true);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
       LinearLayoutManager layoutManager  = new LinearLayoutManager(WarDeliveryConfirmListActivity.this);
        deliveryListRecyclerView.setLayoutManager(layoutManager);
        redemptionDeliveryConfirmAdapter = new RedemptionDeliveryConfirmAdapter(warRedemptionDeliveryConfimList);
        deliveryListRecyclerView.setAdapter(redemptionDeliveryConfirmAdapter);
        swipeRefreshLayout.setRefreshing(false);

    }
    /**
     * Binds each record to a row of adapter_war_delivery_confirm and attaches its tap handlers; it
     * reads the list it was constructed with and never changes it.
     */
    public class RedemptionDeliveryConfirmAdapter extends RecyclerView.Adapter<RedemptionDeliveryConfirmAdapter.ViewHolder>{
        List<WarRedemptionHistory.WarRedemptionHistoryList> redemptionHistoryLists;
        boolean shouldRemoveView = false;
        private  RedemptionDeliveryConfirmAdapter(List<WarRedemptionHistory.WarRedemptionHistoryList>redemptionHistoryLists){
            this.redemptionHistoryLists = redemptionHistoryLists;
        }
        public void removeView(){
            this.shouldRemoveView = true;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           // attachToRoot is false because RecyclerView adds the row itself, while the parent
           // still supplies the layout params.
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_war_delivery_confirm,parent,false);
           return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            holder.txt_catalog.setText(redemptionHistoryLists.get(position).cATALOG);
            // The retailer line is the code, then " | ", then the name; a null part prints as the
            // text null.
            holder.txt_Retailer.setText(String.format("%s | %s", redemptionHistoryLists.get(position).sLCODE, redemptionHistoryLists.get(position).sLNAME));
            holder.textViewAddress.setText(redemptionHistoryLists.get(position).aDDRESS);
            holder.textViewMobileNo.setText(redemptionHistoryLists.get(position).mOBILENO);
            // Stays empty when parsing fails, so the date view shows nothing for an unparseable
            // value.
            String formattedDate = "";
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            // The input pattern expects a day-month-year part followed by a space and two numeric
            // fields; the output keeps only the day-month-year part.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy ss:mm");
            try {
                formattedDate = outputDateFormat.format(inputDateFormat.
                        parse(redemptionHistoryLists.get(position).aCHIEVEDATE));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.txt_date.setText(formattedDate);
            // Visibility is set on every bind because recycled rows keep the visibility left by
            // earlier records.
            if (TextUtils.isEmpty(redemptionHistoryLists.get(position).mOBILENO)) {
                holder.textViewMobileNo.setVisibility(View.GONE);
            } else {
                holder.textViewMobileNo.setVisibility(View.VISIBLE);
            }
            // The map icon needs both coordinates; TextUtils.isEmpty treats null as empty, so
            // either one null or empty hides it.
            if (TextUtils.isEmpty(redemptionHistoryLists.get(position).lATITUDE) ||
                    TextUtils.isEmpty(redemptionHistoryLists.get(position).lONGITUDE)) {
                holder.location.setVisibility(View.GONE);
            } else {
                holder.location.setVisibility(View.VISIBLE);
            }

            holder.textViewMobileNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a tap handled at 5000 ms, a tap at 5600 ms (600 < 1000) is ignored and
                    // one at 6100 ms is handled; the timestamp only moves when a tap gets through.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Without CALL_PHONE this tap only requests it with request code 1 and dials
                    // nothing; a later tap dials once the permission is granted.
                    if (ContextCompat.checkSelfPermission(WarDeliveryConfirmListActivity.this,
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(WarDeliveryConfirmListActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                1);

                    } else {
                        // ACTION_DIAL opens the dialer prefilled with the number as shown in the
                        // row, without placing the call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + holder.textViewMobileNo.getText().toString()));
                        startActivity(callIntent);
                    }
                }

            });
            // Tapping the textMob label behaves like tapping the number and dials the text of
            // textViewMobileNo.
            holder.textMob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }

                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (ContextCompat.checkSelfPermission(WarDeliveryConfirmListActivity.this,
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(WarDeliveryConfirmListActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                1);

                    } else {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + holder.textViewMobileNo.getText().toString()));
                        startActivity(callIntent);
                    }
                }

            });
            holder.location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }

                    mLastClickTime = SystemClock.elapsedRealtime();
                    // The coordinates are joined as a latitude,longitude query on a maps URL and
                    // opened with ACTION_VIEW, so any app that handles that URL can show it.
                    String map = "http://maps.google.com/maps?q=" + redemptionHistoryLists.get(position).lATITUDE + "," + redemptionHistoryLists.get(position).lONGITUDE;
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                    startActivity(mapIntent);
                }

            });
            // Tapping the row opens WarDeliveryConfirmationActivity; each extra is added only when
            // its source field is non-null, so the receiving screen must cope with missing keys.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(WarDeliveryConfirmListActivity.this,WarDeliveryConfirmationActivity.class);
                    if (redemptionHistoryLists.get(position).aCHIEVEDATE!=null){
                        intent.putExtra("date",redemptionHistoryLists.get(position).aCHIEVEDATE);
                    }
                    if (redemptionHistoryLists.get(position).cATALOGID!=null){
                        intent.putExtra("catalogid",redemptionHistoryLists.get(position).cATALOGID);
                    }

                    if (redemptionHistoryLists.get(position).cATALOG!=null){
                        intent.putExtra("catalog",redemptionHistoryLists.get(position).cATALOG);
                    }

                    // retailer_Name uses the same code | name label as the row; it and WARTASKID,
                    // which carries the achieve date, are added only when both code and name are
                    // non-null.
                    if (redemptionHistoryLists.get(position).sLNAME!=null && redemptionHistoryLists.get(position).sLCODE!=null){
                        intent.putExtra("retailer_Name",String.format("%s | %s", redemptionHistoryLists.get(position).sLCODE, redemptionHistoryLists.get(position).sLNAME));
                        intent.putExtra("WARTASKID",redemptionHistoryLists.get(position).aCHIEVEDATE);
                    }
                    if (redemptionHistoryLists.get(position).aDDRESS!=null) {
                        intent.putExtra("address", redemptionHistoryLists.get(position).aDDRESS);
                    }

                    if (redemptionHistoryLists.get(position).aCHIEVEID!=null){
                        intent.putExtra("aCHIEVEID",redemptionHistoryLists.get(position).aCHIEVEID);
                    }
                    if (redemptionHistoryLists.get(position).qUANTITY!=null){
                        intent.putExtra("qty",redemptionHistoryLists.get(position).qUANTITY);
                    }
                    startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            // Size of the list given at construction; a new fetch builds a new adapter rather than
            // changing this one.
            return redemptionHistoryLists.size();
        }

        /**
         * Looks up each row's views once, when the row is inflated, so later binds reuse them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            TextView txt_Retailer,txt_catalog,textViewAddress,txt_date,textViewMobileNo,textMob;
            ImageView location;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
               txt_Retailer=itemView.findViewById(R.id.txt_Retailer);
               txt_catalog=itemView.findViewById(R.id.txt_catalog);
               textViewAddress=itemView.findViewById(R.id.textViewAddress);
               txt_date=itemView.findViewById(R.id.txt_date);
               location=itemView.findViewById(R.id.mapImg);
               textViewMobileNo=itemView.findViewById(R.id.textViewMobileNo);
               textMob=itemView.findViewById(R.id.textMob);
            }
        }
    }
}
