/*
 * Fetches the metrics list from the company's API and shows each entry's title, never and total
 * values in a horizontal RecyclerView. onCreateView starts the request before inflating, then
 * binds the views and sets the layout manager; the adapter is attached only when a non-empty
 * response arrives. A spinner dialog covers the request and is dismissed in both the response and
 * the failure callback, and errors are shown as alert dialogs.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.GloomyMatricsHorizontalListViewAdapter;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.GlommyMatricsDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GloomyMatricsFragment extends SimpleFragment {

    private final String TAG = "GloomyMatricsFragment";
    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    private RecyclerView.Adapter mAdapter;
    /**
     * Parallel lists: index i in each holds the title, never and total values of the i-th item, in
     * the order the adapter receives them.
     */
    private ArrayList<String> alName;
    private ArrayList<String> alNever;
    private ArrayList<String> alTotal;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public GloomyMatricsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // Retrofit delivers callbacks on the main thread, so onCreateView returns and
        // mRecyclerView is bound before any response is handled.
        getGloomyMatricsData();
        View v = inflater.inflate(R.layout.fragment_gloomy_matrics, parent, false);

        ButterKnife.bind(this, v);
        Fabric.with(getActivity(), new Crashlytics());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        return v;
    }

    /** Method is Used to get the GloomyMatricesData from api Interface Model and parse it call the Adapter*/
    private void getGloomyMatricsData() {

        // The dialog is a local captured by both callbacks, so each of them can dismiss it.
        final ProgressDialog mProgressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();

        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        // With no stored user details, the token is null, and with no company details, the base
        // URL below is null.
        String token = userDetails != null ? userDetails.userToken : null;

        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
        String apiUrl = companyDetails != null ? companyDetails.companyApiUrl : null;

        ApiInterface apiService = ApiClient.getLenientClient(apiUrl).create(ApiInterface.class);

        Call<List<GlommyMatricsDetails>> call = apiService.getGloomyMetricsDetails(token, 0);
        call.enqueue(new Callback<List<GlommyMatricsDetails>>() {

            @Override
            public void onResponse(Call<List<GlommyMatricsDetails>> call, Response<List<GlommyMatricsDetails>> response) {
                // The dialog is dismissed before the isAdded check so it does not stay on screen
                // after the fragment detaches.
                mProgressDialog.dismiss();
                if (!isAdded())
                    return;
                if (response != null && response.isSuccessful()) {
                    List<GlommyMatricsDetails> list = response.body();
                    alName = new ArrayList<>();
                    alNever = new ArrayList<>();
                    alTotal = new ArrayList<>();
                    // For example, three items fill each list with three entries and back one
                    // adapter; an empty or missing body shows the unable_to_config alert instead.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            Log.d(TAG, list.get(i) + "");
                            // Each item is passed separately to the shared-preferences saver, in
                            // list order.
                            CommonUtils.saveGlommyStatisticsDetailsSharedPref(getActivity(), list.get(i));
                            alName.add(list.get(i).getTitle());
                            alNever.add(list.get(i).getNever());
                            alTotal.add(list.get(i).getTotal());
                        }
                        mAdapter = new GloomyMatricsHorizontalListViewAdapter(alName, alNever, alTotal);
                        mRecyclerView.setAdapter(mAdapter);
                        Log.d(TAG, "Number of movies received: " + list.size());
                    }else{
                        CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.unable_to_config));
                    }
                } else {
                    // A non-success status shows the error text that CommonUtils derives from the
                    // response.
                    CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), response != null ? CommonUtils.errorText(response) : null);
                }
            }

            @Override
            public void onFailure(Call<List<GlommyMatricsDetails>> call, Throwable t) {
                mProgressDialog.dismiss();
                if (!isAdded())
                    return;
                // Every failure is reported with the time-out message, whatever its cause.
                CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.time_out_response));
            }
        });
    }

}
