/*
 * Shows a scrolling list of retailers with their credit entries, with each row headed by an
 * initial letter on a randomly coloured circle. onCreate sets up the layout, the view bindings and
 * a custom action bar, then ends by calling the base class's callRetrofitWebService. Through the
 * base class hooks, callWebService builds the Retrofit call and setSuccessResponse receives the
 * typed result. On the first page the response creates the adapter, with this activity registered
 * as its RecycleViewMaker so that row creation and binding call back here. Later pages are
 * appended to that same adapter.
 */
package com.velsania.app.beat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.RetailerCreditModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.RetailerCredit_viewholder;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

public class RetailerCreditActivity extends RetroAppActivity<RetailerCreditModel> implements Paginate.Callbacks, RecycleViewMaker<RetailerCredit_viewholder, RetailerCreditModel.RETAILER> {

    /**
     * Created only by the first-page response; the append branch needs it to already exist.
     */
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    @BindView(R.id.retailer_recycleview)
    RecyclerView retailerRecycleview;

    /**
     * Replaced by each successful response with that response's retailer list.
     */
    List<RetailerCreditModel.RETAILER> retailerList;
    RetailerCreditModel retailerCreditModel;
    /**
     * Decides between building the adapter (value 1) and appending to it (any other value) in
     * setSuccessResponse.
     */
    int page = 1;
    TextView txtActionBarTitle;
    ActionBar actionBar;

    /**
     * Hex colour strings that onBindViewHolder parses; with twelve entries, the random index falls
     * in the range 0 to 11.
     */
    private List<String> colors;  //color
    private Paginate paginate;
    /**
     * Cleared after every HTTP 200 response.
     */
    private boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_credit);
        // Binding runs after setContentView so that retailer_recycleview can be found in the
        // window.
        ButterKnife.bind(this);

        //color list
        colors = new ArrayList<>();
        colors.add("#5E97F6");//0
        colors.add("#9CCC65");//1
        colors.add("#FF8A65");//2
        colors.add("#9E9E9E");//3
        colors.add("#9FA8DA");//4
        colors.add("#90A4AE");//5
        colors.add("#AED581");//6
        colors.add("#F6BF26");//7
        colors.add("#FFA726");//8
        colors.add("#4DD0E1");//9
        colors.add("#BA68C8");//10
        colors.add("#A1887F");//11

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing in DISPLAY_SHOW_CUSTOM adds the custom-view flag while keeping the flags
            // already set.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        LayoutInflater mInflater = getLayoutInflater();
        View customView = mInflater.inflate(R.layout.actionbar_titletext_layout, null);
        // Lets the custom title view fill the bar, aligned to the left.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.LEFT);
        txtActionBarTitle = (TextView) customView.findViewById(R.id.actionbar_textview);
        txtActionBarTitle.setText("Retailer Credit");
        actionBar.setCustomView(customView, layoutParams);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.back);

        ImageButton homeImg = (ImageButton) customView.findViewById(R.id.homeimg);
        homeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three flags launch MainActivity as a fresh task with this screen's task
                // cleared, so pressing back from there does not return here.
                finish();
                Intent intent = new Intent(RetailerCreditActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        ImageButton actionBack = (ImageButton) customView.findViewById(R.id.action_back);
        actionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the home button, this sets no flags, so the stack below MainActivity is
                // left as it is.
                finish();
                Intent intent = new Intent(RetailerCreditActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        // The custom view sits inside the support Toolbar; zeroing its content insets removes the
        // default start gap before the title.
        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);

        // Issued last, after the RecyclerView is bound, because the response handler sets that
        // view's layout manager and adapter.
        callRetrofitWebService();
    }

    @Override
    public Call<RetailerCreditModel> callWebService(Object... objs) {
        // With no saved user details the token is null and is passed to the API as it is.
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        String token = userDetails != null ? userDetails.userToken : null;
        ApiInterface mRestAPIInterface = retrofit.create(ApiInterface.class);
        // Every argument is a constant and objs is not read, so the same request is built each
        // time.
        return mRestAPIInterface.getRetailerCreditList(token, 1, 0, 0, 0, "", 1);
    }

    @Override
    public void setSuccessResponse(Call<RetailerCreditModel> call, Response<RetailerCreditModel> response, RetailerCreditModel model) {
        // Only code 200 is handled; any other code leaves the list, the adapter and loading
        // untouched.
        if (response.code() == 200) {
            retailerCreditModel = response.body();
            retailerList = retailerCreditModel.pATENTS.rETAILER;
            if (page == 1) {
                retailerRecycleview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                // The adapter constructor takes an ArrayList, so the parsed list is cast to one.
                kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(this, (ArrayList<RetailerCreditModel.RETAILER>) retailerList, R.layout.retailercredit_listitem);
                kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
                retailerRecycleview.setAdapter(kickDrillRecycleViewAdapter);
                // Paging is attached only when the list is non-empty and the first retailer's
                // pAGESIZE, parsed as an int, is not 1; for example "20" attaches it and "1" does
                // not, while a non-numeric value throws NumberFormatException.
                if (!retailerList.isEmpty() && Integer.parseInt(retailerCreditModel.pATENTS.rETAILER.get(0).pAGESIZE) != 1)
                    paginate = Paginate.with(retailerRecycleview, this).build();
            } else {
                // Appends the new rows, then swaps in the same adapter with false so existing view
                // holders are kept rather than recycled.
                kickDrillRecycleViewAdapter.add((ArrayList<RetailerCreditModel.RETAILER>) retailerList);
                retailerRecycleview.swapAdapter(kickDrillRecycleViewAdapter, false);
            }
            loading = false;
        }
    }

    @Override
    public RetailerCredit_viewholder onCreateViewHolder(int i, View view) {
        return new RetailerCredit_viewholder(view);
    }

    @Override
    public void onBindViewHolder(RetailerCredit_viewholder viewHolder, RetailerCreditModel.RETAILER model, int i) {
        // Takes the first character of nAME as the circle letter, so an empty name would throw.
        String initial = model.nAME.substring(0, 1);
        GradientDrawable shape = new GradientDrawable();
        // A new Random on every bind means a row can change colour each time it is rebound while
        // scrolling.
        Random rand = new Random();
        int n = rand.nextInt(colors.size());
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(colors.get(n)));
        // Sets the circle's intrinsic size to 120 by 120 pixels.
        shape.setSize(120, 120);
        viewHolder.initialChar.setBackground(shape);
        viewHolder.initialChar.setText(initial);
        viewHolder.txtRetrailer.setText(model.nAME);
        viewHolder.tvAddress.setText(model.address1);
        viewHolder.mobileno.setText(model.mobileno);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Paginate checks this value, and the one from hasLoadedAllItems, to decide when to call
     * onLoadMore.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return false;
    }

    /**
     * All rows use the single view type 0.
     */
    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }
}
