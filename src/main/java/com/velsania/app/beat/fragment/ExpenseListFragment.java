/*
 * Shows one tab of expense summaries. The tab number from newInstance picks a header label, a
 * request for the last seven days goes out when the view is built, and the answer fills a
 * RecyclerView whose rows the fragment binds itself through RecycleViewMaker. Tab 4 is mapped to 8
 * before anything reads it, and that value later chooses which amounts each row shows and is
 * passed to ExpenseFragment on a row click. The Paginate callbacks do nothing, so only the first
 * answer is ever shown.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ExpensesModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.ExpenseViewHolder;
import com.paginate.Paginate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class ExpenseListFragment extends RetroAppFragment<ExpensesModel> implements Paginate.Callbacks,RecycleViewMaker<ExpenseViewHolder, ExpensesModel.LIST> {

  RecyclerView expenselistRecyclerview;
  TextView tvnorecord;

  TextView tvexpensenameHeader;
    View viewnameHeader;
  private LayoutInflater mLayoutInflater;
  private View mView;

  /**
   * Never changes in the shown code, so every request asks for page 1.
   */
  private int page = 1;
  /**
   * Set per instance from the arguments that newInstance stores.
   */
  private int tabposition;

  ExpensesModel expensesModel;
  Context context;
  KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;

  /**
   * The tab is stored under key "tab" so that onCreateView can read it back, also after the
   * fragment is recreated from its arguments.
   */
  public static ExpenseListFragment newInstance(int tab) {
      ExpenseListFragment expenseListFragment = new ExpenseListFragment();
    Bundle args = new Bundle();
    args.putInt("tab", tab);
    expenseListFragment.setArguments(args);
    return expenseListFragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mLayoutInflater = inflater;
    mView = mLayoutInflater.inflate(R.layout.fragment_expense_list, container, false);
    ButterKnife.bind(ExpenseListFragment.this, mView);
    // Kept because the adapter and row binding build views and read string resources after the
    // response arrives.
    context=getActivity();
    tabposition = getArguments().getInt("tab");
    int noofdays = -7;
    Calendar c = Calendar.getInstance();
    // tab 4 shows rejected expenses, which the server calls role 8
    if (tabposition == 4) {
      // The field is rewritten, so onBindViewHolder and the click handler later see 8, not
      // 4.
      tabposition = 8;
    }

      // The header is made visible for every tab, but only tabs 1, 2, 3 and 8 set its text; any
      // other value keeps the text the layout gives it.
      tvexpensenameHeader.setVisibility(View.VISIBLE);
    viewnameHeader.setVisibility(View.VISIBLE);
    if (tabposition == 1) {
        tvexpensenameHeader.setText("Pending Days");
    } else if (tabposition == 2) {
        tvexpensenameHeader.setText("Approved Amount");
    } else if (tabposition == 3) {
        tvexpensenameHeader.setText("Disbursed Amount");
    } else if (tabposition == 8) {
        tvexpensenameHeader.setText("Rejected Amount");
    }

    // Locale.US keeps month abbreviations in English whatever the device language, so the dates
    // sent to the server always have the same shape.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
    Date d;
    try {
      String toDate = simpleDateFormat.format(c.getTime());
      // Formatting today and parsing it back drops the time of day, so c is at midnight before
      // seven days are subtracted; add carries across month and year ends.
      d = simpleDateFormat.parse(toDate);
      c.setTime(d);
      c.add(Calendar.DAY_OF_YEAR, noofdays);
      String fromDate = simpleDateFormat.format(c.getTime());

      String sortby = "";
      callRetrofitServices(fromDate, toDate,sortby);
    } catch (ParseException e) {
      e.printStackTrace();
    }


    return mView;
  }

  @Override
  public boolean callRetrofitServices(Object... params) {
    // Puts the tab in front and the page at the end, giving five values in the order
    // callWebService reads them: tab, from date, to date, sort order, page.
    return super.callRetrofitServices(tabposition, params[0].toString(), params[1].toString(),params[2].toString(), page);
  }

  @Override protected void setErrorResponse(ErrorResponse errorResponse, Call<ExpensesModel> call,
      Response<ExpensesModel> response) {

  }
  @Override
  public void setSuccessResponse(Call<ExpensesModel> call, Response<ExpensesModel> response, ExpensesModel expensesModel) {
    Log.e("ExpencesUrl", call.request().url().toString());
    // Reads the body rather than the expensesModel argument. A null dATA, iTEMS or lIST shows the
    // no-record text, while an empty but non-null list shows an empty list.
    this.expensesModel=response.body();
    if(this.expensesModel.dATA!=null && this.expensesModel.dATA.iTEMS!=null && this.expensesModel.dATA.iTEMS.lIST!=null){
      tvnorecord.setVisibility(View.GONE);
      expenselistRecyclerview.setVisibility(View.VISIBLE);

      expenselistRecyclerview.setLayoutManager(new LinearLayoutManager(context));
      // Each successful answer builds a new layout manager and adapter, so it replaces any earlier
      // list instead of adding to it.
      kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(context, (ArrayList<ExpensesModel.LIST>) this.expensesModel.dATA.iTEMS.lIST, R.layout.expense_layout);
      kickDrillRecycleViewAdapter.addRecycleViewMaker(ExpenseListFragment.this);
      expenselistRecyclerview.setAdapter(kickDrillRecycleViewAdapter);
    }else {
      expenselistRecyclerview.setVisibility(View.GONE);
      tvnorecord.setVisibility(View.VISIBLE);
    }

  }


  @Override public Call<ExpensesModel> callWebService(Object... params) {
    UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
    String accessToken = userDetails != null ? userDetails.userToken : null;

    return retrofit.create(ApiInterface.class).getExpenseDateList(accessToken,Integer.parseInt(params[0].toString()),0,"",
            params[1].toString(),params[2].toString(),params[3].toString(),Integer.parseInt(params[4].toString()));
   }


  @Override public ExpenseViewHolder onCreateViewHolder(int viewType, View cell) {
    return new ExpenseViewHolder(cell);
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @Override
  public void onBindViewHolder(ExpenseViewHolder holder, final  ExpensesModel.LIST pojo, int position) {
    holder.tvexpenseName.setText(pojo.eXPENSEDATE);
      holder.tvexpenseName.setVisibility(View.VISIBLE);
      holder.viewexpenseName.setVisibility(View.VISIBLE);
    // Tab 1 puts the day count in expenseAmount and the Rs string plus aMOUNT in tvexpenseDate.
    // Tabs 2, 3 and 8 put the Rs string plus eXPAMOUNT in tvexpenseDate and aMOUNT in
    // expenseAmount. Any other tab leaves both unset.
    if (tabposition == 1) {
      holder.expenseAmount.setText(pojo.cNTDAYS);
      holder.tvexpenseDate.setText(context.getResources().getString(R.string.Rs) + pojo.aMOUNT);
    } else {
      if (tabposition == 2 || tabposition == 3|| tabposition==8) {
        holder.tvexpenseDate.setText(context.getResources().getString(R.string.Rs) + pojo.eXPAMOUNT);
        holder.expenseAmount.setText(pojo.aMOUNT);
      }
    }
    holder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ExpenseFragment fx = ExpenseFragment.newInstance(pojo.eXPENSEDATE, tabposition);
          // The row's date and the already mapped tab go to ExpenseFragment, which replaces this
          // list in expense_frame_container; the back-stack entry lets Back return to the list.
          getActivity().getSupportFragmentManager().beginTransaction()
                  .replace(R.id.expense_frame_container, fx).addToBackStack("2").commit();

      }
    });

  }

  /**
   * With an empty onLoadMore, and isLoading and hasLoadedAllItems always false, pagination never
   * adds rows after the first answer.
   */
  @Override
  public void onLoadMore() {

  }

  @Override
  public boolean isLoading() {
    return false;
  }

  @Override
  public boolean hasLoadedAllItems() {
    return false;
  }

  }
