/*
 * Lists expenses for one date and tab position in a paged RecyclerView. newInstance puts the date
 * and position into the arguments; onCreateView reads them, sets the title and asks the base class
 * to load the first page, which is requested from the server through callWebService.
 * setSuccessResponse appends each returned page to a full copy kept for filtering. On page 1 it
 * also builds the adapter and attaches Paginate when more than one page exists. Paginate then
 * drives onLoadMore, isLoading and hasLoadedAllItems, using the page counter and the page totals
 * in the first returned item.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.ExpenseViewActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ExpenseTypeSpinner;
import com.velsania.app.beat.models.ExpensesModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.CustomFontForText;
import com.velsania.app.beat.viewholder.ExpenseViewHolder;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

public class ExpenseFragment extends RetroAppFragment<ExpensesModel> implements Paginate.Callbacks, RecycleViewMaker<ExpenseViewHolder, ExpensesModel.LIST> {

    /**
     * Both fields are read from the fragment arguments set in newInstance, so each instance keeps
     * its own values.
     */
    private String date;
    private int tabposition;
    ArrayList<ExpensesModel.LIST> arraylist;
    RecyclerView recyclerViewExpense;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    List<ExpenseTypeSpinner> spinnerArray;
    List<ExpensesModel.LIST> expenseList;
    ExpensesModel expenseListModel;
    CustomFontForText expensecodeTitle;
    int positionNO;
    /**
     * Current page, starting at 1. It is raised by fakeCallback, reset by filter, and compared
     * with the server's total in hasLoadedAllItems.
     */
    private int page = 1;
    private Paginate paginate;
    /**
     * Tells Paginate a load is in progress so it does not request another page. Set in onLoadMore;
     * cleared by fakeCallback and after each non-empty response.
     */
    private boolean loading = false;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private View mView;
    private List<String> colors;
    private Handler handler;
    /**
     * Runs two seconds after onLoadMore: it advances the page counter and clears the loading flag.
     */
    private Runnable fakeCallback = new Runnable() {
        @Override
        public void run() {

            page++;
            loading = false;
        }
    };


    public static ExpenseFragment newInstance(final String date, int expensePosition) {
        ExpenseFragment expenseFragment = new ExpenseFragment();
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putInt("tabposition", expensePosition);
        expenseFragment.setArguments(args);
        return expenseFragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, date stays null and tabposition stays 0, and that null date is both
        // shown and sent.
        if (getArguments() != null) {
            date = getArguments().getString("date");
            tabposition = getArguments().getInt("tabposition");
        }
        mLayoutInflater = inflater;
        mView = mLayoutInflater.inflate(R.layout.fragment_draft_expenses, container, false);
        ButterKnife.bind(this, mView);
        context = getActivity();
        recyclerViewExpense = (RecyclerView) mView.findViewById(R.id.recyclerViewExpense);
        colors = new ArrayList<>();

        // Palette of twelve colours; onBindViewHolder picks one at random for each row.
        colors.add("#5E97F6");
        colors.add("#9CCC65");
        colors.add("#FF8A65");

        colors.add("#9E9E9E");
        colors.add("#9FA8DA");
        colors.add("#90A4AE");

        colors.add("#AED581");
        colors.add("#F6BF26");
        colors.add("#FFA726");

        colors.add("#4DD0E1");
        colors.add("#BA68C8");
        colors.add("#A1887F");
        handler = new Handler();
        arraylist = new ArrayList<>();
        expensecodeTitle.setText(date);
        // callWebService expects the date first and the page number second, matching this call's
        // arguments.
        callRetrofitServices(date, page);

        return mView;

    }

    @Override
    public void setSuccessResponse(Call<ExpensesModel> call, Response<ExpensesModel> response, ExpensesModel expensesModel) {
        expenseListModel = response.body();
        // An empty or missing list leaves the screen and the loading flag untouched.
        if (expenseListModel.dATA != null && expenseListModel.dATA.iTEMS != null && expenseListModel.dATA.iTEMS.lIST != null && expenseListModel.dATA.iTEMS.lIST.size() != 0) {
            expenseList = expenseListModel.dATA.iTEMS.lIST;
            // arraylist accumulates every page received so far and is the source that filter
            // restores from.
            arraylist.addAll(expenseListModel.dATA.iTEMS.lIST);

            if (page == 1) {
                recyclerViewExpense.setLayoutManager(new LinearLayoutManager(context));
                kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(context, (ArrayList) expenseList, R.layout.expenselist_layout);
                kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
                recyclerViewExpense.setAdapter(kickDrillRecycleViewAdapter);
                // Paginate is attached only when the first item's page count differs from 1; for
                // example, "1" leaves the list without load-more.
                if (Integer.parseInt(expenseListModel.dATA.iTEMS.lIST.get(0).pAGECNT) != 1) {
                    paginate = Paginate.with(recyclerViewExpense, this)
                            .build();
                }

            } else {
                // Later pages are appended to the existing adapter, and swapAdapter with false
                // keeps the current views instead of recycling them.
                kickDrillRecycleViewAdapter.add((ArrayList) expenseList);
                recyclerViewExpense.swapAdapter(kickDrillRecycleViewAdapter, false);
            }


            loading = false;


        }
    }

    @Override
    public Call callWebService(Object... objects) {

        String tokenId;
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        // A missing user record sends a null token.
        tokenId = userDetails != null ? userDetails.userToken : null;

        // Both objects are converted through toString, so the page can arrive as an Integer or a
        // String; a non-numeric page throws NumberFormatException.
        return retrofit.create(ApiInterface.class).getExpenseDateList(tokenId, 7, tabposition, objects[0].toString(), "", "", "", Integer.parseInt(objects[1].toString()));

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {
        Log.d("text", "=");
    }

    @Override
    public ExpenseViewHolder onCreateViewHolder(int viewType, View view) {
        return new ExpenseViewHolder(view);
    }

    public void filter(String charText) {
        // The text is lowercased with the default locale before the length test; an empty string
        // refills expenseList from every page loaded.
        charText = charText.toLowerCase(Locale.getDefault());
        expenseList.clear();
        if (charText.length() == 0) {
            expenseList.addAll(arraylist);
        } else {
            for (ExpensesModel.LIST wp : arraylist) {
            }
        }
        // Resets page to the first item's page count, or to 1 when there is no list.
        page = (expenseListModel.dATA != null && expenseListModel.dATA.iTEMS != null && expenseListModel.dATA.iTEMS.lIST != null && expenseListModel.dATA.iTEMS.lIST.size() != 0) ? Integer.parseInt(expenseListModel.dATA.iTEMS.lIST.get(0).pAGECNT) : 1;
        kickDrillRecycleViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ExpenseViewHolder holder, final ExpensesModel.LIST pojo, final int position) {

        holder.expenseid.setText(pojo.eXPENSECODE);
        holder.expenseType.setText(pojo.eXPENSETYPE);

        holder.txtExpenseStatustitle.setText(pojo.aPPROVALSTATUS);
        // The amount is prefixed with the currency string resource.
        holder.txtExpenseAmounttitle.setText(context.getResources().getString(R.string.Rs) + pojo.aMOUNT);
        holder.expdate.setText(pojo.eXPENSEDATE);

        GradientDrawable shape = new GradientDrawable();

        Random rand = new Random();
        int randomColor = rand.nextInt(colors.size());
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(colors.get(randomColor)));
        shape.setSize(120, 120);
        pojo.eXPENSECODE.substring(0, 2);


        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the expense code, the expense id and this
                // fragment's tab position.
                startActivity(new Intent(getActivity(), ExpenseViewActivity.class).putExtra("ExpenseCode", pojo.eXPENSECODE).
                        putExtra("EXPENSEID", pojo.eXPENSEID).putExtra("position", tabposition));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type; the last position asked for is
        // kept in positionNO.
        positionNO = position;
        return position;
    }

    @Override
    public void onLoadMore() {
        Log.d("Paginate", "onLoadMore");
        loading = true;
        // Paginate calls this when the list nears its end. The flag stays set for two seconds,
        // until fakeCallback clears it.
        handler.postDelayed(fakeCallback, 2000);
    }

    @Override
    public boolean isLoading() {
        return loading; // Return boolean whether data is already loading or not
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removing the pending callback stops it from changing page after the fragment is
            // destroyed.
            handler.removeCallbacks(fakeCallback);
        }
        super.onDestroy();
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Example: with totalPages "3", the list starts at page 1. After two onLoadMore cycles
        // page is 3, so Paginate stops asking for more.
        return page == ((expenseListModel.dATA != null && expenseListModel.dATA.iTEMS != null && expenseListModel.dATA.iTEMS.lIST != null && expenseListModel.dATA.iTEMS.lIST.size() != 0) ? Integer.parseInt(expenseListModel.dATA.iTEMS.lIST.get(0).totalPages) : 1); // Return boolean whether all data is loaded or not
    }


}
