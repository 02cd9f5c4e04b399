/*
 * Shows the war redemption requests for one id passed in the launching intent, fetched from the
 * company's API and listed in a RecyclerView with pull-to-refresh. onCreate sets up a custom
 * action bar; when the intent carries extras, it reads SLID and starts the first fetch, and
 * pulling the list down repeats the same fetch. getRedemptionHistory reads the API address and
 * user token from shared preferences. Its success callback stores the returned list in a field and
 * calls setAdapter, which builds a new RedemptionHistoryListAdapter over that list. The adapter
 * shows each entry's catalog name, points and quantity, plus two dates reformatted to
 * day-month-year.
 */
package com.velsania.app.beat.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class WarRedumptionHistoryActivty extends AppCompatActivity {

    /**
     * Assigned in setAdapter and can be null before that, hence the null check in the empty-body
     * branch.
     */
    RecyclerView warRedemptionHistoyrecycleview;
    RedemptionHistoryListAdapter redemptionHistoryListAdapter;
    /**
     * The latest list from the server. It is replaced on each successful response and passed by
     * reference to the adapter.
     */
    List<WarRedemptionHistory.WarRedemptionHistoryList> warRedemptionHistoryListArrayList;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;
    /**
     * Id from the SLID intent extra. Each request parses it as an int, so it must hold a decimal
     * integer string whenever a fetch runs.
     */
    String sLID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_war_redumption_history_activty);

        final ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar is used without a null check, so the activity's theme must provide
        // an action bar.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);


        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        // This custom title view replaces the default action bar title, which is why
        // setDisplayShowTitleEnabled(false) follows.
        View titleView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);

        ActionBar.LayoutParams layout_params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        TextView txtActionBarTitle = (TextView) titleView.findViewById(R.id.actionbar_textview);

        txtActionBarTitle.setTypeface(typeface, Typeface.NORMAL);
        txtActionBarTitle.setText("War Redemption History");

        actionBar.setCustomView(titleView, layout_params);

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        actionBar.setDisplayHomeAsUpEnabled(false);

        progressBar = new ProgressBar(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        final ImageButton backbtn = (ImageButton) titleView.findViewById(R.id.action_back);

        // Initial back handling; the block below replaces it when the intent has extras.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without extras, no fetch starts here, the home button is not made visible and the first
        // back listener stays in place.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras() != null) {
                sLID = getIntent().getExtras().getString("SLID");
            }
            getRedemptionHistory();

            final ImageButton homeButton = (ImageButton) titleView.findViewById(R.id.homeimg);
            homeButton.setVisibility(View.VISIBLE);

            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes this screen before opening MainActivity, so going back from
                    // MainActivity does not return here.
                    finish();
                    Intent intent = new Intent(WarRedumptionHistoryActivty.this, MainActivity.class);
                    startActivity(intent);

                }
            });

            backbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    onBackPressed();
                }
            });
            // The custom view's parent is cast to Toolbar and its content insets are zeroed, so
            // the title view spans the full width of the bar.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        // Each pull repeats the full fetch. The spinner is stopped by setAdapter, by the
        // non-success branches and by the network-error and timeout callbacks.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRedemptionHistory();

            }
        });

    }

    public void getRedemptionHistory() {

        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        // The anonymous subclass supplies the request in callWebService and handles the outcomes
        // in the overridden callbacks; callRetrofitWebService at the end starts it. The base URL
        // comes from the saved company details, which must be present.
        new RetroFitWebServiceCaller<WarRedemptionHistory>(companyDetails.companyApiUrl, this) {

            @Override
            public Call<WarRedemptionHistory> callWebService(Object... params) {
                progressBar.setVisibility(View.VISIBLE);
                // The token stays null when no user is saved, and that null is passed to the API
                // as is.
                String userToken = null;

                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRedumptionHistoryActivty.this);
                if (userDetails != null)
                    userToken = userDetails.userToken;

                // Passes 0, 0 and an empty string for the other arguments. Integer.parseInt turns
                // "12" into 12 but throws NumberFormatException for null, "" or any non-numeric
                // sLID.
                return retrofit.create(ApiInterface.class).getWarRedemptionHistory(userToken, 0, 0, Integer.parseInt(sLID), "");
            }

            @Override
            protected void setResponse(Call<WarRedemptionHistory> call, Response<WarRedemptionHistory> response) {

                progressBar.setVisibility(View.GONE);

                WarRedemptionHistory warRedemptionHistory;
                // Only HTTP 200 counts as success. A 200 with no body clears the list and shows a
                // toast. Any other code shows the same toast but leaves the previous adapter on
                // screen, so a 500 after an earlier load keeps the old rows.
                if (response.code() == 200) {
                    warRedemptionHistory = response.body();
                    if (warRedemptionHistory != null) {

                        // Takes the server's list as is; setAdapter then wraps it in a new adapter
                        // instead of updating the old one.
                        warRedemptionHistoryListArrayList = warRedemptionHistory.warRoomRedemptionRequestModelLists;
                        setAdapter();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        if (warRedemptionHistoyrecycleview != null)
                            warRedemptionHistoyrecycleview.setAdapter(null);
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(WarRedumptionHistoryActivty.this, "No record found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(WarRedumptionHistoryActivty.this, "No record found", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected void onNetworkError(Call<WarRedemptionHistory> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(WarRedumptionHistoryActivty.this, "Network Error,Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTimeout(Call<WarRedemptionHistory> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(WarRedumptionHistoryActivty.this, "Timeout,Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void atDeviceOffline() {
            }
        }.callRetrofitWebService();
    }

    private void setAdapter() {

        // The views are looked up again on every successful fetch. setHasFixedSize tells the
        // RecyclerView that its own size does not change with the adapter's contents.
        warRedemptionHistoyrecycleview = (RecyclerView) findViewById(R.id.warRedemptionHistoyrecycleview);
        warRedemptionHistoyrecycleview.setHasFixedSize(true);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        warRedemptionHistoyrecycleview.setLayoutManager(layoutManager);

        redemptionHistoryListAdapter = new RedemptionHistoryListAdapter(warRedemptionHistoryListArrayList);

        warRedemptionHistoyrecycleview.setAdapter(redemptionHistoryListAdapter);

        // Stops the pull-to-refresh spinner once the new rows are attached.
        swipeRefreshLayout.setRefreshing(false);

    }


    public class RedemptionHistoryListAdapter extends RecyclerView.Adapter<RedemptionHistoryListAdapter.ViewHolder> {

        /**
         * The same list object as the activity field, not a copy. getItemCount reads its size, so
         * it must not be null.
         */
        List<WarRedemptionHistory.WarRedemptionHistoryList> redemptionHistoryLists;
        boolean shouldRemoveView = false;

        private RedemptionHistoryListAdapter(List<WarRedemptionHistory.WarRedemptionHistoryList> arraylist) {
            this.redemptionHistoryLists = arraylist;
        }

        public void removeView() {
            shouldRemoveView = true;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches each row itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_war_redemption_history_list, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {

            viewHolder.txt_ItemName.setText(redemptionHistoryLists.get(i).cATALOG);
            viewHolder.txt_redemptionPoint.setText(redemptionHistoryLists.get(i).rDEMPPOINTS);
            viewHolder.txt_qty.setText(redemptionHistoryLists.get(i).qUANTITY);


            // Both formats are created on each bind. The input is day-month-year followed by
            // seconds and minutes, and the output drops the time: "05-03-2021 10:30" parses with
            // 10 as seconds and 30 as minutes and is shown as "05-03-2021".
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy ss:mm");

            // Both dates start empty, so a date that fails to parse is shown blank rather than as
            // raw text.
            String achiveDate = "";
            String receivedDate = "";

            // Each date is parsed in its own try, so a bad achieve date does not blank the
            // received date.
            try {
                achiveDate = outputFormat.format(inputFormat.parse(redemptionHistoryLists.get(i).aCHIEVEDATE));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                receivedDate = outputFormat.format(inputFormat.parse(redemptionHistoryLists.get(i).rECEIVEDDATE));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            viewHolder.txt_receiveDate.setText(receivedDate);
            viewHolder.txt_achieveDate.setText(achiveDate);
        }

        @Override
        public int getItemCount() {
            return redemptionHistoryLists.size();
        }

        /**
         * Holds the five TextViews of one row, looked up once when the row is inflated so that
         * binding does not repeat findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView txt_ItemName, txt_redemptionPoint, txt_receiveDate, txt_qty, txt_achieveDate;

            public ViewHolder(View view) {

                super(view);
                txt_ItemName = (TextView) view.findViewById(R.id.txt_ItemName);
                txt_redemptionPoint = (TextView) view.findViewById(R.id.txt_redemptionPoint);
                txt_qty = (TextView) view.findViewById(R.id.txt_qty);
                txt_receiveDate = (TextView) view.findViewById(R.id.txt_receiveDate);
                txt_achieveDate = (TextView) view.findViewById(R.id.txt_achieveDate);
            }


        }

    }

}
