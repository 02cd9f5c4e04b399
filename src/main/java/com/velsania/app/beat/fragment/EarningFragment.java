/*
 * Fetches the points an influencer earned and shows them in an expandable list, with one group per
 * distinct purchase date and that date's products as children. The host activity must be a
 * StatementDetailActivity. It is cast on the first view creation, and its influencerListId goes
 * into the request that callRetrofitServices then sends. The view is inflated only once and reused
 * on later onCreateView calls, but the request is sent again on each call. Each successful
 * response rebuilds the groups and sets a new adapter.
 */
package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.StatementDetailActivity;
import com.velsania.app.beat.adapter.CustomAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ChildInfo;
import com.velsania.app.beat.models.EarningFragmentModel;
import com.velsania.app.beat.models.EarningPoints;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.GroupInfo;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Response;

public class EarningFragment extends RetroAppFragment<EarningFragmentModel> {
    @BindView(R.id.date)
    TextView date;

    private StickyHeaderDecoration decor;
    Unbinder unbinder;
    ArrayList<EarningPoints> earningPoint;
    EarningFragmentModel earningFragmentModel;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    View view;
    StatementDetailActivity statementDetailActivity;
    public static String dateValue, tempDateValue;
    CommonUtils commonUtils;
    private ExpandableListView simpleExpandableListView;
    private CustomAdapter listAdapter;
    ArrayList<String> strings = new ArrayList<>();
    int dateCount = 0;
    int count = 0;
    /**
     * Keyed by the raw purchase-date string; insertion order follows first appearance in the
     * response, the same order as dateGroups.
     */
    private LinkedHashMap<String, GroupInfo> groupsByDate = new LinkedHashMap<>();
    /**
     * Groups in response order; the adapter and both click listeners index it by group position.
     */
    private ArrayList<GroupInfo> dateGroups = new ArrayList<GroupInfo>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // The cached view is reused, so the layout inflation and the activity cast happen once per
        // fragment instance.
        if (view == null) {

            statementDetailActivity = (StatementDetailActivity) getActivity();
            view = layoutInflater.inflate(R.layout.earned_layout, container, false);

            simpleExpandableListView = (ExpandableListView) view.findViewById(R.id.recycler_view);

        }

        commonUtils = new CommonUtils();
        // Sent on every onCreateView, including calls that reuse the cached view.
        callRetrofitServices();

        simpleExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                final ChildInfo detailInfo = dateGroups.get(groupPosition)
                        .getProductList().get(childPosition);

                // The child found above is not used further, and returning false reports the click
                // as unhandled.
                return false;
            }

        });


        // Listview Group click listener
        simpleExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {


            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                final GroupInfo headerInfo = dateGroups.get(groupPosition);

                // Returning false lets the list expand or collapse the group as usual.
                return false;
            }
        });

        return view;
    }


    @Override
    public Call callWebService(Object... params) {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        // Needs saved user details and the host activity set in onCreateView; the 2 is passed as
        // it stands.
        return retrofit.create(ApiInterface.class)
                .getMLPRewardEarningPointList
                        (
                                userDetails.userToken,2,statementDetailActivity.influencerListId
                        );
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<EarningFragmentModel> call, Response<EarningFragmentModel> response) {

    }

    @Override
    public void setSuccessResponse(Call<EarningFragmentModel> call, Response<EarningFragmentModel> response, EarningFragmentModel entity) {
        Log.e("Earning Url", call.request().url().toString());
        if (response.code() == HttpsURLConnection.HTTP_OK) {
            earningFragmentModel = response.body();
            if (response.body() != null) {
                if(response.body().dATA !=null){
                    if(response.body().dATA.pOINTSEARNED !=null){
                        earningPoint = new ArrayList<>();
                        // Clearing first means a repeated response replaces the groups rather than
                        // adding to them.
                        groupsByDate.clear();
                        dateGroups.clear();
                        for (int i=0; i<earningFragmentModel.dATA.pOINTSEARNED.size(); i++) {
                            // group the earned points by purchase date
                            GroupInfo headerInfo = groupsByDate.get(earningFragmentModel.dATA.pOINTSEARNED.get(i).pURCHASEDATE);
                            // Example: entries dated A, B, A give two groups, A then B, and the
                            // third entry's statements are added under A.
                            if (headerInfo == null) {
                                headerInfo = new GroupInfo();
                                // The group title is the formatted date, while the map key stays
                                // the raw value.
                                headerInfo.setName(commonUtils.dateFormat(earningFragmentModel.dATA.pOINTSEARNED.get(i).pURCHASEDATE));
                                groupsByDate.put(earningFragmentModel.dATA.pOINTSEARNED.get(i).pURCHASEDATE, headerInfo);
                                dateGroups.add(headerInfo);
                            }
                            ArrayList<ChildInfo> productList = headerInfo.getProductList();

                            for (int j = 0; j < earningFragmentModel.dATA.pOINTSEARNED.get(i).sTATEMENTS.size(); j++) {
                                ChildInfo detailInfo = new ChildInfo();
                                detailInfo.setProductName(earningFragmentModel.dATA.pOINTSEARNED.get(i).sTATEMENTS.get(j).pRODUCTNAME);
                                detailInfo.setPoints(earningFragmentModel.dATA.pOINTSEARNED.get(i).sTATEMENTS.get(j).tOTALPOINTSEARNED);
                                productList.add(detailInfo);
                            }
                            headerInfo.setProductList(productList);
                        }

                        // A new adapter over dateGroups is attached after each response that has
                        // points.
                        listAdapter = new CustomAdapter(getActivity(), dateGroups);
                        simpleExpandableListView.setAdapter(listAdapter);
                    }
                }

            }
        } else {
            // Shown only for a non-200 code; a 200 with a null body, DATA or POINTSEARNED leaves
            // the list unchanged.
            Toast.makeText(statementDetailActivity, "Data not found",Toast.LENGTH_SHORT).show();
        }
    }


}
