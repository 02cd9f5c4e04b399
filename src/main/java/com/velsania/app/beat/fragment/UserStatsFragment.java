/*
 * Shows per-group user statistics in a horizontal list. onCreateView starts the request, inflates
 * fragment_user_stats, binds the RecyclerView and gives it a horizontal LinearLayoutManager. When
 * the reply arrives, the callback splits each record into three parallel lists (group description,
 * inactive count and total) and passes them to UserStatsHorizontalListViewAdapter. An empty or
 * failed reply shows an alert and leaves the list without an adapter.
 */
package com.velsania.app.beat.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.UserStatsHorizontalListViewAdapter;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.UserStatisticsDetails;
import com.velsania.app.beat.utility.CommonUtils;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserStatsFragment extends SimpleFragment {

    private static final String ARG_POSITION = "position";
    private final String TAG = "UserStatsFragment";
    RecyclerView mRecyclerView;
    /**
     * Parallel lists: index i in each list belongs to the same record. All three are rebuilt on
     * every successful reply.
     */
    private ArrayList<String> alName, alNever, alTotal;
    private RecyclerView.Adapter mAdapter;

    public UserStatsFragment() {
    }

    /**
     * Stores position under ARG_POSITION in the arguments bundle, which is kept when the fragment
     * is recreated.
     */
    public static UserStatsFragment newInstance(int position) {
        UserStatsFragment fragment = new UserStatsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The request starts before the view is inflated. This works because Retrofit delivers the
     * callback on the main thread after onCreateView has returned, and by then ButterKnife has
     * assigned mRecyclerView.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getUserStatistics();

        View v = inflater.inflate(R.layout.fragment_user_stats, container, false);

        // Assigns mRecyclerView through UserStatsFragment_ViewBinding. This must come before the
        // layout manager setup below.
        ButterKnife.bind(this, v);
        // Initialises Crashlytics reporting with the host activity each time the view is created.
        Fabric.with(getActivity(), new Crashlytics());
        // The list's own size does not depend on the adapter contents, so RecyclerView can skip
        // re-measuring itself when items change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        return v;
    }

    /**
     * Unlike the UserGettingRequest methods, this one does no connectivity check. On an offline
     * device the call ends in onFailure with the time-out alert.
     */
    private void getUserStatistics() {

        final ProgressDialog mProgressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        String token = userDetails != null ? userDetails.userToken : null;
        CompanyDetails comapnyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
        String companyURL = comapnyDetails != null ? comapnyDetails.companyApiUrl : null;
        ApiInterface apiInterface = ApiClient.getLenientClient(companyURL).create(ApiInterface.class);

        Call<List<UserStatisticsDetails>> call = apiInterface.getUserStatisticsDetails(token, 0);
        call.enqueue(new Callback<List<UserStatisticsDetails>>() {
            @Override
            public void onResponse(Call<List<UserStatisticsDetails>> call, Response<List<UserStatisticsDetails>> response) {
                mProgressDialog.dismiss();
                if (!isAdded())
                    return;
                if (response != null && response.isSuccessful()) {
                    List<UserStatisticsDetails> userStatisticsDetails = response.body();
                    // New lists are built for each reply, so a repeated load replaces the data
                    // rather than appending to it.
                    alName = new ArrayList<>();
                    alNever = new ArrayList<>();
                    alTotal = new ArrayList<>();
                    if (userStatisticsDetails != null && userStatisticsDetails.size() > 0) {

                        for (int i = 0; i < userStatisticsDetails.size(); i++) {
                            Log.d(TAG, "" + userStatisticsDetails.get(i));
                            alName.add(userStatisticsDetails.get(i).getUGRPDESC());
                            alNever.add(userStatisticsDetails.get(i).getINACTIVE());
                            alTotal.add(userStatisticsDetails.get(i).getTOTAL());

                        }
                        // A new adapter is created for each reply instead of updating an existing
                        // one. For example, two records give three lists of size two and a
                        // two-item row.
                        mAdapter = new UserStatsHorizontalListViewAdapter(alName, alNever, alTotal);
                        mRecyclerView.setAdapter(mAdapter);
                        Log.d(TAG, "Number of movies received: " + userStatisticsDetails.size());
                    } else {
                        // A successful reply with a null or empty body is reported with the
                        // configuration message.
                        CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.unable_to_config));
                    }
                } else {
                    // A non-2xx reply shows the error text that CommonUtils.errorText extracts.
                    CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), response != null ? CommonUtils.errorText(response) : null);
                }
            }

            @Override
            public void onFailure(Call<List<UserStatisticsDetails>> call, Throwable t) {
                mProgressDialog.dismiss();
                if (!isAdded())
                    return;
                CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.time_out_response));
            }

        });
    }
}
