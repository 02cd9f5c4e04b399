/*
 * Shows a paged, searchable product catalog fetched from the company API and, when opened for a
 * result, hands the tapped product back to the caller. onCreate sets up the custom action bar, the
 * list and its scroll listener, then requests page 1. Scrolling near the end requests the next
 * page, and the search button restarts from page 1 with the typed text. getProductCatalogs runs
 * the web call and, after a one-second delay, passes the rows to loadFirstPage or loadNextPage,
 * while every failure path ends in onLoadFailed. currentPage, TOTAL_PAGES, noOfRecords, isLoading
 * and isLastPage are shared by these methods and the scroll listener.
 */
package com.velsania.app.beat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.ProductCatalogPaginationAdapter;
import com.velsania.app.beat.adapter.RecyclerOnItemClickListener;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarRoomProductCatalogModel;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.PaginationScrollListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements RecyclerOnItemClickListener so the adapter can report row taps to onItemClicked.
 */
public class WarRoomProductCatalogActivity extends AppCompatActivity implements RecyclerOnItemClickListener {
    private static final String TAG = "WarRoomProductCtlgAct";
    /**
     * Page numbers travel to the server as strings, so the checks below compare against
     * String.valueOf(PAGE_START), which is "1".
     */
    private static final int PAGE_START = 1;

    // Bound in WarRoomProductCatalogActivity_ViewBinding
    EditText edit_search;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    Button button_search;

    ProductCatalogPaginationAdapter productCatalogPaginationAdapter;
    LinearLayoutManager linearLayoutManager;

    ActionBar actionBar;
    TextView txtActionBarTitle;

    /**
     * Set from the launching intent's "return" extra; only then does a row tap close the screen
     * with the product's details.
     */
    boolean shouldAddReturn = false;

    /**
     * Set only when the first page of the unfiltered list arrives.
     */
    int totalListSize;
    /**
     * Record count taken from the first row of the latest page-1 response, or 0 when that page was
     * empty; more pages are fetched only when it is at least 20.
     */
    private int noOfRecords;
    /**
     * Query the search button last ran; pressing search again with the same text does not refetch.
     */
    String previousSearch = "";

    /**
     * Rows of the most recent successful response; replaced on each reply and cleared on a new
     * search.
     */
    private ArrayList<WarRoomProductCatalogModel.ProductCatalogList> productCatalogList = new ArrayList<>();
    /**
     * Every row received since the last search reset, in arrival order; onItemClicked indexes it
     * with the adapter position.
     */
    private ArrayList<WarRoomProductCatalogModel.ProductCatalogList> completeProductCatalogList = new ArrayList<>();

    /**
     * True from the moment a scroll-triggered page is requested until loadNextPage or onLoadFailed
     * resets it; reported to the scroll listener through isLoading().
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    /**
     * Page count, ceil(noOfRecords / pageSize) from a page-1 response; keeps its earlier value
     * when page 1 comes back empty.
     */
    private int TOTAL_PAGES = 1;
    /**
     * Advanced before each scroll fetch and rolled back by onLoadFailed if that fetch fails.
     */
    private int currentPage = PAGE_START;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warroom_product_catalog);
        // The view fields stay null until this binding runs, so it has to come before any use of
        // recyclerView, edit_search, button_search or progressBar below.
        ButterKnife.bind(this);

        actionBar = getSupportActionBar();

        if (actionBar != null) {
            // ORs the custom-view flag into the existing options instead of replacing them.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);
            txtActionBarTitle = (TextView) mCustomView
                    .findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Product Catalog");
            actionBar.setCustomView(mCustomView, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);


            ImageButton homeButton = (ImageButton) mCustomView.findViewById(R.id.homeimg);
            // Finishes this screen and starts MainActivity as the root of a fresh task; CLEAR_TASK
            // together with NEW_TASK drops the whole back stack.
            homeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                    Intent i = new Intent(WarRoomProductCatalogActivity.this, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            });
            ImageButton backButton = (ImageButton) mCustomView.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts like the system back key, so without a setResult call the caller
                    // receives RESULT_CANCELED.
                    onBackPressed();
                }
            });

            // The custom view sits inside the support Toolbar; zeroing its content insets lets the
            // title layout fill the bar edge to edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0,0);
        }

        if(getIntent() != null && getIntent().getExtras() != null) {
            // Any extras bundle passed in must contain a "return" string; only the exact value
            // "true" turns on result mode.
            if (getIntent().getExtras().getString("return").equals("true")) {
                shouldAddReturn = true;
            }
        }

        productCatalogPaginationAdapter = new ProductCatalogPaginationAdapter(this);
        // Registering the activity as callback routes row taps to onItemClicked.
        productCatalogPaginationAdapter.setCallback(this);

        linearLayoutManager =new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(productCatalogPaginationAdapter);

        // Initial load of page 1 with no filter; loadFirstPage or onLoadFailed later hides the
        // progress bar.
        getProductCatalogs(String.valueOf(currentPage), "");

        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // noOfRecords comes from page 1, so a catalog with fewer than 20 records never
                // pages and the footer is removed instead.
                if(noOfRecords >= 20) {
                    // Marked before the request so the listener is told a load is in flight; the
                    // page advance is undone by onLoadFailed if the request fails.
                    isLoading = true;
                    currentPage += 1;

                    // The next page uses whatever text is in the search box now, or the unfiltered
                    // list when the box is empty.
                    if(TextUtils.isEmpty(edit_search.getText())){
                        getProductCatalogs(String.valueOf(currentPage), "");
                    }
                    else {
                        getProductCatalogs(String.valueOf(currentPage), String.valueOf(edit_search.getText()));
                    }
                } else {
                    productCatalogPaginationAdapter.removeLoadingFooter();
                }
            }

            // These three overrides expose the activity's paging state to
            // PaginationScrollListener.
            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(edit_search.getText())) {
                    // A changed query resets paging and both row lists, then fetches page 1 with
                    // the new text; the same query as last time does nothing.
                    if(!previousSearch.equals(edit_search.getText().toString())){
                        // Emptied before any new rows arrive.
                        completeProductCatalogList.clear();
                        currentPage = PAGE_START;
                        productCatalogPaginationAdapter.clear();
                        progressBar.setVisibility(View.VISIBLE);

                        productCatalogList.clear();

                        getProductCatalogs(String.valueOf(currentPage), String.valueOf(edit_search.getText()));
                    }

                    // Recorded even when unchanged, so the next press compares against this text.
                    previousSearch = edit_search.getText().toString();
                }
                else {
                    // Emptied before any new rows arrive.
                    completeProductCatalogList.clear();
                    // An empty box returns to the unfiltered catalog from page 1 and forgets the
                    // last query, so searching that text again later refetches it.
                    currentPage = PAGE_START;
                    previousSearch = "";
                    productCatalogPaginationAdapter.clear();
                    progressBar.setVisibility(View.VISIBLE);

                    productCatalogList.clear();
                    getProductCatalogs(String.valueOf(PAGE_START), "");
                }
            }
        });
    }

    /**
     * Fetches one page, pageNoRequested as a decimal string, filtered by searchText, or unfiltered
     * when it is "". Results come back through the overrides below, and every path that does not
     * deliver rows ends in onLoadFailed with the same page number.
     */
    private void getProductCatalogs(final String pageNoRequested, final String searchText) {

        // The request's base URL comes from the stored company details.
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);

        RetroFitWebServiceCaller retroFitWebServiceCaller = new RetroFitWebServiceCaller<WarRoomProductCatalogModel>(companyDetails.companyApiUrl,this) {
            @Override
            public Call<WarRoomProductCatalogModel> callWebService(Object... params) {

                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomProductCatalogActivity.this);
                // Stays null when no user details are stored; the request is still sent.
                String sToken = null;
                if(userDetails != null) {
                    sToken = userDetails.userToken;
                }

                SharedPreferences sPreferences = WarRoomProductCatalogActivity.this.getSharedPreferences("Info",Context.MODE_PRIVATE);
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                // RETAILER_SLID defaults to "" when the Info preferences lack it; the fixed
                // arguments before it are sent unchanged on every call.
                return apiInterface.getWarRoomProductCataLogs(/*Token*/sToken, "-1", "0", "0", sPreferences.getString("RETAILER_SLID", ""),"", pageNoRequested, /*SearchText*/searchText);
            }

            @Override
            protected void onNetworkError(Call<WarRoomProductCatalogModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: item : " + t.getMessage());
                // Passing the page number lets onLoadFailed tell whether this failure belongs to
                // the page currently being loaded.
                onLoadFailed(pageNoRequested);

            }

            @Override
            protected void onTimeout(Call<WarRoomProductCatalogModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: item: " + t.getMessage());
                onLoadFailed(pageNoRequested);
            }

            @Override
            protected void atDeviceOffline() {
                onLoadFailed(pageNoRequested);

            }

            @Override
            protected void setResponse(Call<WarRoomProductCatalogModel> call, final Response<WarRoomProductCatalogModel> response) {
                Log.e(TAG, "Get product setSuccessResponse: url: " + call.request().url());

                // Only an HTTP 200 reply with both a data list and a row list counts as success;
                // each other outcome goes to onLoadFailed.
                if (response != null && response.code() == 200) {
                    final WarRoomProductCatalogModel itemModel = response.body();

                    if(itemModel.dataList != null) {
                        if (itemModel.dataList.productCatalogList != null) {

                            // The same list is appended to completeProductCatalogList right away,
                            // while the adapter receives it only after the delay.
                            productCatalogList = itemModel.dataList.productCatalogList;

                            completeProductCatalogList.addAll(productCatalogList);

                            // The filtered and unfiltered branches differ only in that the
                            // unfiltered page-1 path also sets totalListSize.
                            if(TextUtils.isEmpty(searchText)) {
                                if (pageNoRequested.equals(String.valueOf(PAGE_START))) {
                                    // Posts with a 1000 ms delay. The runnable reads this
                                    // response's rows, not the productCatalogList field.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The loop runs at most once, so the totals come from
                                            // the first row's noOfRecords and pageSize.
                                            noOfRecords = 0;
                                            for (int i = 0; i < Math.min(1, itemModel.dataList.productCatalogList.size()); i++) {
                                                totalListSize = Integer.parseInt(itemModel.dataList.productCatalogList.get(i).noOfRecords);
                                                Double totalListSze = Double.parseDouble(itemModel.dataList.productCatalogList.get(i).noOfRecords);
                                                Double pageSize = Double.parseDouble(itemModel.dataList.productCatalogList.get(i).pageSize);

                                                // Example: noOfRecords "45" and pageSize "20" give
                                                // ceil(45 / 20.0) = ceil(2.25) = 3, so TOTAL_PAGES
                                                // becomes 3 and noOfRecords 45. Both strings must
                                                // parse as numbers or the parse throws.
                                                Double totalPages = (Math.ceil(totalListSze / pageSize));
                                                TOTAL_PAGES = totalPages.intValue();
                                                noOfRecords = Integer.parseInt(itemModel.dataList.productCatalogList.get(i).noOfRecords);
                                            }

                                            // With an empty row list the loop is skipped,
                                            // noOfRecords stays 0 and TOTAL_PAGES keeps its
                                            // earlier value, so loadFirstPage marks the list as
                                            // final.
                                            loadFirstPage(itemModel.dataList.productCatalogList);
                                        }
                                    }, 1000);
                                } else {
                                    // Later pages leave the totals alone and append through
                                    // loadNextPage.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadNextPage(itemModel.dataList.productCatalogList);
                                        }
                                    }, 1000);
                                }
                            }
                            else {
                                if (pageNoRequested.equals(String.valueOf(PAGE_START))) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Recomputes the totals from the filtered result's
                                            // first row, so search results get their own page
                                            // count.
                                            noOfRecords = 0;
                                            for (int i = 0; i < Math.min(1, itemModel.dataList.productCatalogList.size()); i++) {
                                                Double totalListSze = Double.parseDouble(itemModel.dataList.productCatalogList.get(i).noOfRecords);
                                                Double pageSize = Double.parseDouble(itemModel.dataList.productCatalogList.get(i).pageSize);

                                                Double totalPages = (Math.ceil(totalListSze / pageSize));
                                                TOTAL_PAGES = totalPages.intValue();
                                                noOfRecords = Integer.parseInt(itemModel.dataList.productCatalogList.get(i).noOfRecords);
                                            }

                                            loadFirstPage(itemModel.dataList.productCatalogList);
                                        }
                                    }, 1000);
                                } else {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadNextPage(itemModel.dataList.productCatalogList);
                                        }
                                    }, 1000);
                                }
                            }
                        } else {
                            onLoadFailed(pageNoRequested);
                        }
                    } else {
                        // A reply without a data list shows this toast in addition to the usual
                        // failure handling.
                        Toast.makeText(WarRoomProductCatalogActivity.this.getApplicationContext(), "No records found", Toast.LENGTH_SHORT).show();
                        onLoadFailed(pageNoRequested);
                    }
                } else {
                    onLoadFailed(pageNoRequested);
                }
            }
        };
        retroFitWebServiceCaller.callRetrofitWebService();
    }

    /**
     * Undoes a scroll-triggered page advance so the next scroll retries the same page. Example:
     * with currentPage 3, a failed request for "3" sets currentPage to 2 and the next
     * loadMoreItems asks for 3 again. A failure for page 1, or for a page that is no longer
     * current, leaves currentPage unchanged.
     */
    private void onLoadFailed(String pageNoRequested) {
        progressBar.setVisibility(View.GONE);
        if (isLoading && currentPage > PAGE_START && pageNoRequested.equals(String.valueOf(currentPage))) {
            currentPage -= 1;
        }
        isLoading = false;
    }

    /**
     * Shows page-1 rows after noOfRecords and TOTAL_PAGES have been set from the same response. It
     * leaves isLoading alone because the scroll listener only ever requests page 2 or later.
     */
    private void loadFirstPage(ArrayList<WarRoomProductCatalogModel.ProductCatalogList> pageRows) {
        if(progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        productCatalogPaginationAdapter.addAll(pageRows);

        // Both conditions must hold: at least 20 records in total, and the current page before
        // TOTAL_PAGES.
        if (currentPage < TOTAL_PAGES && noOfRecords >= 20) {
            // Example: 45 records at 20 per page give TOTAL_PAGES 3, so page 1 gets a footer and
            // paging continues; with 15 records noOfRecords is under 20 and the list is final.
            productCatalogPaginationAdapter.addLoadingFooter();
            isLastPage = false;
        }
        else {
            isLastPage = true;
        }
    }

    /**
     * Swaps the loading footer for the new rows and ends the in-flight load. With TOTAL_PAGES 3,
     * reaching page 2 re-adds the footer, while page 3 marks the last page.
     */
    private void loadNextPage(ArrayList<WarRoomProductCatalogModel.ProductCatalogList> pageRows) {
        productCatalogPaginationAdapter.removeLoadingFooter();
        isLoading = false;

        productCatalogPaginationAdapter.addAll(pageRows);

        if (currentPage != TOTAL_PAGES) {
            productCatalogPaginationAdapter.addLoadingFooter();
            isLastPage = false;
        }
        else {
            isLastPage = true;
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Taps do nothing unless the screen was opened in result mode.
        if(shouldAddReturn){
            Intent returnIntent = new Intent();
            // position indexes completeProductCatalogList, which fills in arrival order and is
            // cleared together with the adapter on every new search.
            returnIntent.putExtra("itemCode",completeProductCatalogList.get(position).itemCode);
            returnIntent.putExtra("desc", completeProductCatalogList.get(position).itemDesc);
            returnIntent.putExtra("itemId", completeProductCatalogList.get(position).itemId);
            returnIntent.putExtra("mrp", completeProductCatalogList.get(position).mrp);
            returnIntent.putExtra("rate", completeProductCatalogList.get(position).rate);
            // The caller receives the five extras with RESULT_OK, and this screen closes.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }
}
