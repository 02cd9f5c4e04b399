/*
 * Shows expenses awaiting approval in a RecyclerView, using the Retrofit hooks of
 * RetroAppActivity. onCreate binds the views and starts a request with three empty strings.
 * callRetrofitWebService hands those strings to the base class, and callWebService turns its
 * parameters into the API call. setSuccessResponse builds a new adapter that calls back here to
 * create and fill rows, while setErrorResponse receives failures. Typing in the menu's search view
 * repeats the request with the text as the third parameter, and tapping a row opens
 * ApprovalListFragment for that row's date and user.
 */
package com.velsania.app.beat.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.fragment.ApprovalListFragment;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ExpensesModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.ExpenseViewHolder;
import com.paginate.Paginate;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ExpenseForApprovalActivity extends RetroAppActivity<ExpensesModel> implements Paginate.Callbacks,RecycleViewMaker<ExpenseViewHolder,ExpensesModel.LIST> {

    @BindView(R.id.expenselist_recyclerview)
    RecyclerView expenselistRecyclerview;
    @BindView(R.id.tvnorecord)
    TextView tvnorecord;
    @BindView(R.id.espenselist_header)
    LinearLayout espenselistHeader;
    @BindView(R.id.tvexpensename_header)TextView tvexpensenameHeader;
    @BindView(R.id.viewname_header)View viewnameHeader;
    @BindView(R.id.activity_expense_for_approval)
    RelativeLayout activityExpenseForApproval;
    @BindView(R.id.tvexpensedate_header)TextView tvexpensedateHeader;
    @BindView(R.id.expenseamount_header)TextView expenseamountHeader;

    private KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    private ExpensesModel expensesModel;
    ActionBar actionBar;
    /**
     * Latest search text, kept only to pass into the next request.
     */
    String strDesc;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_for_approval);
        ButterKnife.bind(this);
        // Runs before the action bar is configured, sending empty strings for all three parameters
        // that callWebService forwards.
        callRetrofitWebService("","","");
        actionBar=getSupportActionBar();

        if (actionBar!=null)
        {
            // ORs the custom-view flag into the current options, so flags already set stay on.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.icon);
            actionBar.setTitle("Expenses For Approval");
        }
    }

    /**
     * Expects at least three non-null arguments, because each of the first three is converted with
     * toString; fewer arguments, or a null one, would throw before any request.
     */
    @Override
    public boolean callRetrofitWebService(Object... params) {


        return super.callRetrofitWebService(params[0].toString(),params[1].toString(),params[2].toString());

    }

    @Override
    public Call<ExpensesModel> callWebService(Object... params) {
        // The token stays null when no user details are saved, and the request is still built with
        // it.
        String token = null;
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        if (userDetails != null) {
            token = userDetails.userToken;
        }
        // The caller's three parameters fill the fifth to seventh arguments; every other argument
        // is fixed for every call.
        return retrofit.create(ApiInterface.class).getExpenseDateList(token,5,0,"",params[0].toString(),params[1].toString(),params[2].toString(),1);
    }

    @Override
    public void setSuccessResponse(Call<ExpensesModel> call, Response<ExpensesModel> response, ExpensesModel body) {

        Log.e("ApprovalUrl",call.request().url().toString());
        // Reads response.body() rather than the body argument. If any level of dATA.iTEMS.lIST is
        // null, the previous adapter and rows stay on screen.
        expensesModel=response.body();
        if (expensesModel.dATA != null && expensesModel.dATA.iTEMS!=null && expensesModel.dATA.iTEMS.lIST!=null)
        {

            expenselistRecyclerview.setLayoutManager(new LinearLayoutManager(this));

            // Every successful response builds a fresh layout manager and adapter, so newer
            // results replace the whole list; the cast requires lIST to be an ArrayList.
            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<ExpenseViewHolder,ExpensesModel.LIST>(this, (ArrayList<ExpensesModel.LIST>) expensesModel.dATA.iTEMS.lIST, R.layout.expense_layout);

            // Registers this activity as the maker, so the adapter can call back into
            // onCreateViewHolder and onBindViewHolder here.
            kickDrillRecycleViewAdapter.addRecycleViewMaker(this);

            expenselistRecyclerview.setAdapter(kickDrillRecycleViewAdapter);

        }

    }

    /**
     * Failures are ignored: nothing is shown and the list keeps its last contents.
     */
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<ExpensesModel> call, Response<ExpensesModel> response) {

    }


    @Override
    public ExpenseViewHolder onCreateViewHolder(int position, View inflatedView) {
        return new ExpenseViewHolder(inflatedView);
    }


    @Override
    public void onBindViewHolder(ExpenseViewHolder holder, final ExpensesModel.LIST pojo, int position) {
        holder.tvexpenseDate.setText(pojo.eXPENSEDATE);

            // The amount follows the R.string.Rs text and a space; for an amount of 250, the
            // string ends with " 250".
            holder.expenseAmount.setText(getResources().getString(R.string.Rs)+" "+pojo.aMOUNT);
        // The name and its divider are made visible on every bind.
        holder.tvexpenseName.setVisibility(View.VISIBLE);
        holder.viewexpenseName.setVisibility(View.VISIBLE);
        holder.tvexpenseName.setText(pojo.cREATEDBYUSER);
        holder.tvexpenseDate.setTextColor(getResources().getColor(R.color.black));
        // A row tap swaps ApprovalListFragment into expense_frame_container and adds the
        // transaction to the back stack, so Back removes the fragment.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApprovalListFragment fragment = new ApprovalListFragment().newInstance(pojo.eXPENSEDATE,pojo.cREATEDBYUSER);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.expense_frame_container, fragment, "ApprovalFragment")
                        .addToBackStack("1")
                        .commit();
            }
        });

    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The paging callbacks are inert: nothing is ever reported as loading or complete, and
     * onLoadMore makes no request.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return false;
    }

    @Override
    public void onLoadMore() {}

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.approval_menu, menu);

        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchViewItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchViewItem.getActionView();
        if (null != searchView) {

            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Returning false lets the SearchView's default close handling run.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    return false;
                }
            });

            // Each text change, including clearing the field, sends a new request with the text as
            // the third parameter, so one request goes out per keystroke. Returning false leaves
            // the SearchView's default handling in place.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String searchedString) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    strDesc=newText;
                    callRetrofitWebService("","",strDesc);

                    return false;
                }
            });
        }


        // Links the search view to this activity's searchable configuration, taken from
        // SearchManager.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));


        return super.onCreateOptionsMenu(menu);
    }

}
