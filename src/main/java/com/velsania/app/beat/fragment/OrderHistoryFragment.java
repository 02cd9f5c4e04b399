/*
 * Shows a customer's order history as a list inside WarRoomDetailsActivity and borrows that
 * activity's action bar title while it is visible. onCreateView reads WARTASKID and FORUSERID from
 * the inherited preferences, hides the not-found text and starts the request. callWebService
 * builds the getOrderHistory call from the stored user token and forUserId. When the response
 * carries data, setSuccessResponse fills a KickDrill adapter that calls back into this fragment to
 * build and bind each row. onDestroyView writes a title back based on the activity's flag, and
 * onResume takes over the back key.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.OrderHistoryDataListModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.OrderHistory_viewholder;

import java.util.ArrayList;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementing RecycleViewMaker lets the adapter delegate row creation, binding and view type to
 * this fragment.
 */
public class OrderHistoryFragment extends RetroAppFragment<OrderHistoryDataListModel> implements RecycleViewMaker<OrderHistory_viewholder, OrderHistoryDataListModel.LIST> {
private View mView;
    RecyclerView recyclycleView;
    private Context mContext;
    String warTaskId;
    /**
     * Empty when the preference is missing; it is sent to the API unchanged.
     */
    String forUserId;
    private TextView textViewRecordNotFound;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    OrderHistoryDataListModel orderHistoryDataListModel;

    WarRoomDetailsActivity warRoomDetailsActivity;
    String INVNO,EINVNO;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        mView = layoutInflater.inflate(R.layout.fragment_orderhistory, viewGroup, false);
        mContext = getActivity();

        warTaskId = pref.getString("WARTASKID", "");
        forUserId = pref.getString("FORUSERID", "");
        recyclycleView = (RecyclerView) mView.findViewById(R.id.orderhistoryrecycleview);
        textViewRecordNotFound = (TextView) mView.findViewById(R.id.tvRecordNotFound);
        // Stays hidden unless a successful response comes back without data or notes.
        textViewRecordNotFound.setVisibility(View.GONE);
        callRetrofitServices();
        // The cast throws ClassCastException when any other activity hosts this fragment, and the
        // whole fragment relies on that activity's flag, data and title view.
        warRoomDetailsActivity= (WarRoomDetailsActivity) getActivity();
        ActionBar actionBar = warRoomDetailsActivity.getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface.createFromAsset(getActivity().getAssets(), "font/seguisb_0.ttf");
        return mView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // With any other flag, or when dATA is null, the title is left as this fragment last set
        // it.
        if(warRoomDetailsActivity.flag.equals("AssignedTo")){
            if(warRoomDetailsActivity.roomItemsDetails.dATA!=null){
                // A reference task ID of "0" shows the full invoice number; any other value shows
                // only the text before the first "(" plus an " E" suffix.
                if(warRoomDetailsActivity.roomItemsDetails.dATA.rEFWARTASKID.equals("0")){
                    warRoomDetailsActivity.txtActionBarTitle.setText("Assigned ("+warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB+")");
                }else{
                    // For example "INV55(old)" splits into "INV55", giving the title "Assigned
                    // (INV55) E"; a leading "(" is skipped as a delimiter.
                    StringTokenizer stringTokenizer = new StringTokenizer(warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB,"(");
                     // This throws NoSuchElementException if iNVCNUMB is empty or made only of
                     // "(".
                     INVNO= stringTokenizer.nextToken();
                    warRoomDetailsActivity.txtActionBarTitle.setText("Assigned ("+INVNO+") "+"E");
                }
            }
        }
        else if(warRoomDetailsActivity.flag.equals("Watch")){
            if(warRoomDetailsActivity.roomItemsDetails.dATA!=null){
                // The Watch title always shows the full invoice number, whatever the reference
                // task ID is.
                warRoomDetailsActivity.txtActionBarTitle.setText("Watch ("+warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB+")");
            }
        }
        else if(warRoomDetailsActivity.flag.equals("close")){
            if(warRoomDetailsActivity.roomItemsDetails.dATA!=null){
                // Same rule as the Assigned branch, with "Escalated" as the label.
                if(warRoomDetailsActivity.roomItemsDetails.dATA.rEFWARTASKID.equals("0")) {
                    warRoomDetailsActivity.txtActionBarTitle.setText("Escalated ("+warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB+")");
                }else{
                    StringTokenizer stringTokenizer = new StringTokenizer(warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB,"(");
                    INVNO= stringTokenizer.nextToken();
                    warRoomDetailsActivity.txtActionBarTitle.setText("Escalated ("+INVNO+") "+"E");
                }

            }
        }



    }

    @Override
    public OrderHistory_viewholder onCreateViewHolder(int viewType, View itemView) {
        return new OrderHistory_viewholder(itemView);

    }

    @Override
    public void onBindViewHolder(OrderHistory_viewholder orderHistory_viewholder, OrderHistoryDataListModel.LIST list, int position) {

        // Code and description are joined with " | ", for example "A12 | Bolt".
        orderHistory_viewholder.description.setText(list.iTEMCODE + " | " + list.iTEMDESC);
        orderHistory_viewholder.currentStock.setText(list.pHYQTY);
        orderHistory_viewholder.orderQuantity.setText(list.sOQTY);
        orderHistory_viewholder.dipatchQuantity.setText(list.dISPATCHQTY);


        // A dispatch date of exactly this string leaves the cell blank; any other value is shown
        // as given.
        if(list.dISPATCHON.equals("01 Jan 1900")){
            orderHistory_viewholder.dispatchon.setText("");
        }else{
            orderHistory_viewholder.dispatchon.setText(list.dISPATCHON);
        }

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<OrderHistoryDataListModel> call, Response<OrderHistoryDataListModel> response) {
        // Errors are only logged, so the list stays empty and the not-found text stays hidden.
        Log.d("URL :", call.request().url().toString());

    }

    @Override
    public void setSuccessResponse(Call<OrderHistoryDataListModel> call, Response<OrderHistoryDataListModel> response, OrderHistoryDataListModel model) {
        Log.d("URL :", call.request().url().toString());

        // Reads response.body() directly; the model argument is not used.
        orderHistoryDataListModel = response.body();

        // Both dATA and nOTES must be non-null; an empty lIST still takes this branch and shows an
        // empty list without the not-found text.
        if (orderHistoryDataListModel.dATA != null && orderHistoryDataListModel.dATA.nOTES != null) {
            // This title stays until onDestroyView writes the flag-based one back.
            warRoomDetailsActivity.txtActionBarTitle.setText("Last Order On  "+orderHistoryDataListModel.dATA.iNVCDATE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclycleView.setLayoutManager(layoutManager);
            recyclycleView.setItemAnimator(new DefaultItemAnimator());
            recyclycleView.setHasFixedSize(true);
            // A new adapter is built on every successful response, replacing any earlier one.
            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(getActivity(), (ArrayList<OrderHistoryDataListModel.LIST>) orderHistoryDataListModel.dATA.nOTES.lIST, R.layout.order_history_adapter_layout);
            kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
            recyclycleView.setAdapter(kickDrillRecycleViewAdapter);
        } else {
            warRoomDetailsActivity.txtActionBarTitle.setText("Order History");
            textViewRecordNotFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Call<OrderHistoryDataListModel> callWebService(Object... objects) {

        // With no stored user details the token stays null and the call is still made.
        UserDetails details = CommonUtils.getUserDetailsSharedPref(getActivity());
        String token = null;
        if (details != null) {
            token = details.userToken;
        }
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        return apiInterface.getOrderHistory(token, 0, forUserId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without focus in touch mode the root view would not receive key events, so the listener
        // below would never run.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only the key-up event is handled, so one press pops the back stack once;
                // key-down events return false.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    // handle back button
                    getActivity().getSupportFragmentManager().popBackStack();

                    // Returning true consumes the event, so the activity's own back handling does
                    // not also run.
                    return true;
                }

                return false;
            }
        } );
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, so the adapter uses one row type for all
        // items.
        return 1;
    }
}
