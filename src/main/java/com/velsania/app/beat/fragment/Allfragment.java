/*
 * Lists reward point statements for the influencer chosen in StatementDetailActivity. onCreateView
 * inflates the layout once and reuses it, then starts the request from callWebService on every
 * call. setSuccessResponse builds a KickDrillRecycleViewAdapter over the returned STATEMENTDTL
 * rows and registers this fragment as its RecycleViewMaker. The adapter then creates
 * StatementViewHolder rows through onCreateViewHolder and fills them through onBindViewHolder.
 * ButterKnife is bound on each onCreateView and unbound in onDestroyView.
 */
package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.StatementDetailActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.MlpRewardPoints;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.StatementViewHolder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class Allfragment extends RetroAppFragment<MlpRewardPoints> implements RecycleViewMaker<StatementViewHolder, MlpRewardPoints.STATEMENTDTL> {

    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    RecyclerView recyclerView;
    View view;
    Unbinder unbinder;
    CommonUtils commonUtils;
    ArrayList<String> strings = new ArrayList<>();
    MlpRewardPoints mlpRewardPoints;
    StatementDetailActivity statementDetailActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field, so a recreated fragment view returns the same
        // hierarchy and keeps recyclerView and the host reference.
        if (view == null) {
            view = inflater.inflate(R.layout.alltab_layout, container, false);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            // Must be set before callRetrofitServices, since callWebService reads the influencer
            // id from it.
            statementDetailActivity = (StatementDetailActivity) getActivity();
        }
        // Runs outside the cache check, so the statement list is fetched again each time the view
        // is created.
        callRetrofitServices();
        // Paired with unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        commonUtils = new CommonUtils();
        return view;
    }

    @Override
    public StatementViewHolder onCreateViewHolder(int viewType, View view) {
        return new StatementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StatementViewHolder viewHolder, MlpRewardPoints.STATEMENTDTL model, int position) {

        // The raw date is passed through CommonUtils.dateFormat, while the point strings are shown
        // unchanged.
        String date = commonUtils.dateFormat(model.dATE);
        viewHolder.date.setText(date);
        viewHolder.totalEarnPoints.setText(model.eARNPOINTS);
        viewHolder.totalRedeemPoint.setText(model.rEDEEMPOINTS);
    }

    @Override
    public int getItemViewType(int position) {
        return strings.size();
    }

    @Override
    public Call callWebService(Object... object) {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        // Needs user details in shared preferences, because the result is dereferenced without a
        // check.
        String token = userDetails.userToken;
        ApiInterface apiService = retrofit.create(ApiInterface.class);
        return apiService.getMLPRewardPointList(token, 1, statementDetailActivity.influencerListId);
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setSuccessResponse(Call<MlpRewardPoints> call, Response<MlpRewardPoints> response, MlpRewardPoints mlpRewardPoints) {
        // Any status other than 200 shows a toast and keeps the current adapter.
        if (response.code() == 200) {
            this.mlpRewardPoints = response.body();

            // Each level of the nested body is checked, so a missing data, statements or detail
            // list clears the list instead.
            if (response.body() != null && response.body() != null && response.body().dATA != null && response.body().dATA.sTATEMENTS != null && response.body().dATA.sTATEMENTS.sTATEMENTDTL != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(getActivity(), response.body().dATA.sTATEMENTS.sTATEMENTDTL, R.layout.custom_adapter_statement_layout);
                // Registering this fragment lets the adapter delegate row creation and binding to
                // it.
                kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
                recyclerView.setAdapter(kickDrillRecycleViewAdapter);
            } else {
                // Clearing the adapter removes rows left from an earlier response.
                recyclerView.setAdapter(null);
            }
        } else {
            Toast.makeText(statementDetailActivity, "Data not found", Toast.LENGTH_SHORT).show();
        }
    }
}
