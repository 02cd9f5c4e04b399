/*
 * Base class for fragments that load dashboard statistics from the company API and hand the lists
 * to a subclass. Each request method first checks connectivity, then shows a blocking spinner,
 * reads the user token and company API URL from shared preferences, and enqueues a Retrofit call.
 * The callback dismisses the spinner. If the fragment is still added, it then either passes the
 * body to setStatisticsData or setOrderSalesData or shows an alert. The activity field set in
 * onAttach is used throughout.
 */
package com.velsania.app.beat.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.BeatStatisticsDetails;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.SecondaryOrderAndSalesDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.viewholder.CustomDialogUser;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class UserGettingRequest extends RetroAppFragment {
    /**
     * Context for the dialogs, the preference reads and the connectivity checks in both request
     * methods.
     */
    public Activity activity;
    public CustomDialogUser customDialogUser;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host (DashBoradActivity) is kept. The request methods use this field, so they must
        // run after attach.
        this.activity = activity;
    }
    ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches beat statistics between sDate and eDate, with from passed through unchanged. The
     * result arrives later and asynchronously through setStatisticsData.
     */
    public void getBeatStatistics(String sDate, String eDate, final int from) {
        if (Connectivity.isConnected(activity)) {
            final ProgressDialog mProgressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("Loading...");

            mProgressDialog.show();
            // Missing preferences give a null token or URL, and these are passed on as they are
            // rather than stopping the request.
            UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(activity);
            String token = userDetails != null ? userDetails.userToken : null;
            CompanyDetails comapnyDetails = CommonUtils.getCompanyDetailsSharedPref(activity);
            String companyURL = comapnyDetails != null ? comapnyDetails.companyApiUrl : null;
            ApiInterface apiInterface = ApiClient.getLenientClient(companyURL).create(ApiInterface.class);

            Call<List<BeatStatisticsDetails>> call = apiInterface.getBeatStatisticsDetails(token, sDate, eDate, from);
            call.enqueue(new Callback<List<BeatStatisticsDetails>>() {
                @Override
                public void onResponse(Call<List<BeatStatisticsDetails>> call, Response<List<BeatStatisticsDetails>> response) {
                    Log.e("Beat Statistics URL", call.request().url().toString());
                    // The spinner is dismissed before the isAdded check, so it does not linger
                    // when the fragment has been detached in the meantime.
                    mProgressDialog.dismiss();
                    // getResources and the subclass callbacks need an attached fragment, so a
                    // detached fragment simply drops the result.
                    if (!isAdded())
                        return;
                    if (response != null) {
                        if (response != null && response.isSuccessful()) {
                            // The body is forwarded unchecked, so the subclass must handle a null
                            // list as well as an empty one.
                            setStatisticsData(response.body());

                        } else {
                            // A non-2xx reply shows the generic configuration message, not the
                            // server's error text.
                            CommonUtils.showAlertDialog(activity, getResources().getString(R.string.error_message), getResources().getString(R.string.unable_to_config));
                        }
                    } else {
                        CommonUtils.showAlertDialog(activity, getResources().getString(R.string.error_message), response != null ? response.errorBody().toString() : null);
                    }
                }

                @Override
                public void onFailure(Call<List<BeatStatisticsDetails>> call, Throwable t) {
                    // A failed call is logged and reported with the time-out alert.
                    Log.d("TAG", "Number of movies received: " + t);
                    mProgressDialog.dismiss();
                    if (!isAdded())
                        return;
                    CommonUtils.showAlertDialog(activity, getResources().getString(R.string.error_message), getResources().getString(R.string.time_out_response));
                }

            });
        } else {
            // When offline, no spinner is shown and no request is sent; only the network alert
            // appears.
            CommonUtils.showAlertDialog(activity, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }


    /**
     * Same flow as getBeatStatistics, but for a single date. A non-2xx reply shows the text that
     * CommonUtils.errorText extracts from the response instead of a fixed message.
     */
    public void getSecondaryOrderAndSales(String date, int from) {
        if (Connectivity.isConnected(activity)) {
            final ProgressDialog mProgressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("Loading...");

            mProgressDialog.show();
            UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(activity);
            String token = userDetails != null ? userDetails.userToken : null;
            CompanyDetails comapnyDetails = CommonUtils.getCompanyDetailsSharedPref(activity);
            String companyURL = comapnyDetails != null ? comapnyDetails.companyApiUrl : null;
            ApiInterface apiInterface = ApiClient.getLenientClient(companyURL).create(ApiInterface.class);

            Call<List<SecondaryOrderAndSalesDetails>> call = apiInterface.getSecondaryOrderAndSalesDetails(token, 1, date, from);
            call.enqueue(new Callback<List<SecondaryOrderAndSalesDetails>>() {
                @Override
                public void onResponse(Call<List<SecondaryOrderAndSalesDetails>> call, Response<List<SecondaryOrderAndSalesDetails>> response) {
                    Log.e("Secondary Order And Sales URL", call.request().url().toString());
                    mProgressDialog.dismiss();
                    if (!isAdded())
                        return;
                    if (response != null) {
                        if (response != null && response.isSuccessful()) {
                            // As in getBeatStatistics, the body may be null when it is handed to
                            // the subclass.
                            setOrderSalesData(response.body());
                        } else {
                            CommonUtils.showAlertDialog(activity, getResources().getString(R.string.error_message), CommonUtils.errorText(response));
                        }
                    } else {
                        CommonUtils.showAlertDialog(activity, getResources().getString(R.string.error_message), "Responce getting null");
                    }
                }

                @Override
                public void onFailure(Call<List<SecondaryOrderAndSalesDetails>> call, Throwable t) {
                    mProgressDialog.dismiss();
                    if (!isAdded())
                        return;
                    CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.time_out_response));
                }
            });
        } else {
            CommonUtils.showAlertDialog(activity, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }

    /**
     * Called on the main thread from the Retrofit callback, and only while the fragment is added.
     * Implementations fill their views here.
     */
    public abstract void setStatisticsData(List<BeatStatisticsDetails> beatStatisticsDetails);

    /**
     * Counterpart for getSecondaryOrderAndSales, with the same threading and attachment
     * conditions.
     */
    public abstract void setOrderSalesData(List<SecondaryOrderAndSalesDetails> secondaryOrderAndSalesDetails);
}
