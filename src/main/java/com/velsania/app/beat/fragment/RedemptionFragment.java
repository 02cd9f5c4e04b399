/*
 * Lists reward redemption statements inside StatementDetailActivity. onCreateView inflates the
 * layout once and keeps it; each call then starts the web request and binds the date TextView.
 * callWebService builds the call from the stored user token and the activity's influencerListId.
 * setSuccessResponse copies each returned statement into an EarningPoints and shows the list
 * through RedemptionStickyAdapter. onCreateViewHolder, onBindViewHolder and getItemViewType fill
 * rows for a KickDrill adapter, and they share dateValue and dateCount to hide repeated date
 * labels.
 */
package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.StatementDetailActivity;
import com.velsania.app.beat.adapter.RedemptionStickyAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.EarningPoints;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.RedeemptionFragmentModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.RedemptionViewHolder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class RedemptionFragment extends RetroAppFragment<RedeemptionFragmentModel> implements RecycleViewMaker<RedemptionViewHolder, EarningPoints> {
    private StickyHeaderDecoration decor;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance and outlives the fragment; it holds the DATE of
     * the first row bound.
     */
    public  static  String dateValue;

    com.velsania.app.beat.models.RedeemptionFragmentModel mlpRewardPoint;
    StatementDetailActivity statementDetailActivity;
    CommonUtils commonUtils;
    Unbinder unbinder;
    ArrayList<EarningPoints> earningPoint;
    ArrayList<String> strings=new ArrayList<>();
    View view;
    /**
     * Stays 0 until the first row is bound, then becomes 1; it tells onBindViewHolder whether
     * dateValue has been seeded.
     */
    int dateCount=0;
    @BindView(R.id.date)
    TextView date;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in the field, so a recreated view reuses the same tree, and
        // the activity cast and RecyclerView lookup run only once. The cast throws if the host is
        // not StatementDetailActivity.
        if(view== null) {
                statementDetailActivity=(StatementDetailActivity)getActivity();
             view = inflater.inflate(R.layout.redeemed_layout, container, false);
           recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        }
        commonUtils=new CommonUtils();
        // Runs on every onCreateView, including when the cached view is returned.
        callRetrofitServices();


        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public RedemptionViewHolder onCreateViewHolder(int viewType, View v) {

        return new RedemptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RedemptionViewHolder holder, EarningPoints s, final int position) {
        // The description is split on a literal pipe (escaped for the regex) and only the first
        // part is shown, so "Bag|Blue" shows "Bag"; a null CATALOGDESC throws here.
        String str[] = s.CATALOGDESC.split("\\|");
        holder.name.setText(str[0]);

        // The first bound row seeds dateValue and shows its date. Later rows with the same DATE
        // hide the label, except at position 0, and rows with another DATE show it. dateValue is
        // never updated again, so DATE values A, A, B, A show, hide, show, hide.
        if (dateCount!=0){
            if (s.DATE != null) {
                if (s.DATE.equals(dateValue)) {
                    if (position != 0)
                        holder.dateTxt.setVisibility(View.GONE);
                } else {
                         holder.dateTxt.setVisibility(View.VISIBLE);
                         holder.dateTxt.setText(s.DATE);
                }
            }
        }else {
            dateValue=s.DATE;
            holder.dateTxt.setText(s.DATE);
        }
         dateCount=1;

        holder.qty.setText(s.QUANTITY);
        if (s.REDEMPPOINTS!=null){
        // A value of "0.0" is shown as "0"; a null value leaves the holder's previous text.
        if (s.REDEMPPOINTS.equalsIgnoreCase("0.0")){
        holder.tvLoyaltyStatementPoints.setText("0");
        }else {
            holder.tvLoyaltyStatementPoints.setText(s.REDEMPPOINTS);
        }
        }

        holder.dateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"position"+position,Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public int getItemViewType(final int position) {
        // strings is never filled in this class, so every position returns 0 and all rows share
        // one view type.
        return  strings.size();
    }

    @Override
    public Call callWebService(Object... params) {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        // userDetails is dereferenced without a check, so a missing stored user throws here; the
        // constant 3 and the activity's influencerListId are sent with the token.
        return retrofit.create(ApiInterface.class).getMLPRewardRedemptionPointList(userDetails.userToken,3,statementDetailActivity.influencerListId);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, which creates a new Unbinder on each view creation.
        unbinder.unbind();
    }



    @Override
    public void setSuccessResponse(Call<RedeemptionFragmentModel> call, Response<RedeemptionFragmentModel> response, RedeemptionFragmentModel object) {
        Log.e("url", call.request().url().toString());
        // Only a 200 is processed; any other code shows a "Data not found" toast on the activity.
        if (response.code() == 200) {
            mlpRewardPoint=response.body();


        // If the body, its data or the statement list is null, the list is cleared by setting a
        // null adapter.
        if (response.body()!=null&& response.body().data!=null&&response.body().data.sTATEMENTS!=null){
            earningPoint=new ArrayList<>();
            // Each statement is copied field by field into a fresh EarningPoints, and a new list
            // is built on every response.
            for (int i=0;i<mlpRewardPoint.data.sTATEMENTS.size();i++){
                EarningPoints ep =new EarningPoints();
                ep.REDEMPPOINTS=mlpRewardPoint.data.sTATEMENTS.get(i).rEDEMPPOINTS;
                ep.PURCHASEDATE=mlpRewardPoint.data.sTATEMENTS.get(i).PURCHASEDATE;
                ep.CATALOGDESC=mlpRewardPoint.data.sTATEMENTS.get(i).cATALOGDESC;
                ep.QUANTITY=mlpRewardPoint.data.sTATEMENTS.get(i).qUANTITY;
                ep.REMARK=mlpRewardPoint.data.sTATEMENTS.get(i).rEMARK;
                ep.STATUS=mlpRewardPoint.data.sTATEMENTS.get(i).STATUS;
                earningPoint.add(ep);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // When the fragment is detached, getActivity is null and the RecyclerView gets no
            // adapter.
            if (getActivity()!=null) {
                RedemptionStickyAdapter redemptionStickyAdapter = new RedemptionStickyAdapter(getActivity(), earningPoint);
                // decor is built from the same adapter and kept in the field.
                decor = new StickyHeaderDecoration(redemptionStickyAdapter);
                setHasOptionsMenu(true);
                recyclerView.setAdapter(redemptionStickyAdapter);
            } else
                recyclerView.setAdapter(null);

            }else
            recyclerView.setAdapter(null);
        } else
            Toast.makeText(statementDetailActivity,"Data not found",Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }


}
