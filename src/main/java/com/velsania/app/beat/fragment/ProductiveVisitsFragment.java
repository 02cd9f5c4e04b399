/*
 * Fetches a user's productive-visit counts from the company server and plots them as a line chart,
 * one point per returned row. onCreateView inflates the layout and lets ButterKnife bind the
 * chart; onActivityCreated then calls getProductiveVisits, so the chart field is set before any
 * network callback reaches it. getProductiveVisits checks connectivity, shows a blocking progress
 * dialog and sends the stored user token with a day count of 0. A non-empty 200 response styles
 * the axes and hands the rows to setData. setData fills the chart's single data set and the dates
 * list that labels the x axis, and every failure path ends in an alert dialog.
 */
package com.velsania.app.beat.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ProductiveVisitsDetailsForChart;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.XAxisValueFormatterForLineChart;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductiveVisitsFragment extends Fragment {
    /**
     * Filled by ProductiveVisitsFragment_ViewBinding when onCreateView calls ButterKnife.bind, and
     * set back to null by its unbind; it is null before binding.
     */
    LineChart productiveVisitsLineChart;

    private static final String ARG_POSITION = "position";
    private static final String TAG = ProductiveVisitsFragment.class.getSimpleName();
    private final ArrayList<String> productiveVisitsDetailsForCharts = new ArrayList<>();
    private final List<Integer> intList = new ArrayList<>();
    /**
     * Labels for the x axis: setData clears this list and stores the SDATE of row i at index i,
     * the same index it uses as the Entry x value, and the list is handed to the x-axis value
     * formatter.
     */
    private final List<String> dates = new ArrayList<>();




    /**
     * Stores position 2 under ARG_POSITION in the arguments bundle; this class never reads it
     * back.
     */
    public static ProductiveVisitsFragment newInstance() {
        ProductiveVisitsFragment fragment = new ProductiveVisitsFragment();
        Bundle args = new Bundle();
        int position = 2;
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the chart is bound and getActivity() is available for the
        // connectivity check, shared preferences and dialogs.
        getProductiveVisits();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_productive_visits, container,false);

        ButterKnife.bind(this,view);

        // Initialises Crashlytics with the host activity on every view creation.
        Fabric.with(getActivity(), new Crashlytics());


        ProductiveVisitsDetailsForChart productiveVisitsDetailsForChart =new ProductiveVisitsDetailsForChart();
        // Adds the SDATE of a newly constructed model, not of any fetched row, to the string list.
        productiveVisitsDetailsForCharts.add(productiveVisitsDetailsForChart.getSDATE());


        return view;
    }


    /**
     * Turns the rows into chart points, with x as the list index and y as getProVisit. For rows
     * with visit counts 4 and 7 it builds entries (0,4) and (1,7), and dates then holds the two
     * rows' SDATE values. If the chart already holds a data set, its first set takes the new
     * values; otherwise a styled set labelled "Days" is created.
     */
    private void setData(List<ProductiveVisitsDetailsForChart> productiveVisitsDetailsForCharts) {
        ArrayList<Entry> yVals = new ArrayList<>();
        dates.clear();
        for (int i = 0; i < productiveVisitsDetailsForCharts.size(); i++) {

            ProductiveVisitsDetailsForChart productiveVisitsDetailsForChart=productiveVisitsDetailsForCharts.get(i);


            int val = productiveVisitsDetailsForChart.getProVisit();
           yVals.add(new Entry(i, val));

            // intList only grows; dates is cleared above, so its positions match this call's rows.
            intList.add(productiveVisitsDetailsForChart.getProVisit());
            dates.add(productiveVisitsDetailsForChart.getSDATE());

        }

        LineDataSet visitsLine;
        // Reuse branch: the style set at creation is kept, and both notify calls are needed so the
        // data and the chart recompute their ranges before the next draw.
        if (productiveVisitsLineChart.getData() != null &&
                productiveVisitsLineChart.getData().getDataSetCount() > 0) {
            visitsLine = (LineDataSet) productiveVisitsLineChart.getData().getDataSetByIndex(0);
            visitsLine.setValues(yVals);
            productiveVisitsLineChart.getData().notifyDataChanged();
            productiveVisitsLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            visitsLine = new LineDataSet(yVals, "Days");

            visitsLine.enableDashedLine(10f, 5f, 0f);
            visitsLine.enableDashedHighlightLine(10f, 5f, 0f);
            visitsLine.setColor(Color.BLACK);
            visitsLine.setCircleColor(Color.BLACK);
            visitsLine.setLineWidth(1f);
            visitsLine.setCircleRadius(3f);
            visitsLine.setDrawCircleHole(false);
            // Zero-size white value text keeps per-point numbers from appearing on the line.
            visitsLine.setValueTextSize(0);
            visitsLine.setValueTextColor(Color.WHITE);
            visitsLine.setDrawFilled(true);
            visitsLine.setFormLineWidth(1f);
            // The legend form uses a dash of 10 on and 5 off, matching the line's own dash
            // pattern.
            visitsLine.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            visitsLine.setFormSize(15.f);

            visitsLine.setFillColor(Color.GRAY);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(visitsLine); // add the datasets

            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);

            // set data
            productiveVisitsLineChart.setData(lineData);
        }
    }





    /**
     * Starts the asynchronous chart request when online; otherwise it only shows a network error
     * dialog and sends nothing.
     */
    private void getProductiveVisits() {
        final ProgressDialog mProgressDialog;
        if (Connectivity.isConnected(getActivity())) {

            mProgressDialog = new ProgressDialog(getActivity(),ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("Loading...");
            // The dialog is shown and made non-cancelable before the call, so it blocks the screen
            // until onResponse or onFailure dismisses it.
            mProgressDialog.show();
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);

            UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
            // Stays null when no user details are stored; the request is still sent with the null
            // token.
            String userToken = null;
            if (userDetails != null)
                userToken = userDetails.userToken;
            // Logs only whether the token exists, never its value.
            Log.d(TAG, "user token " + (userToken != null ? "present" : "missing"));

            CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
            String url = null;
            if (companyDetails != null)
                url = companyDetails.companyApiUrl;
            // url is null when no company details are stored, and it is passed to getLenientClient
            // as is.
            final Retrofit retrofit = ApiClient.getLenientClient(url);
            ApiInterface apiService = retrofit.create(ApiInterface.class);
            // 0 is the day count sent with the request.
            int noOfDays=0;
            Call<List<ProductiveVisitsDetailsForChart>> call = apiService.getProductiveVisitsDetailsForChart(userToken,noOfDays);

            // enqueue runs the call off the main thread. Retrofit on Android delivers onResponse
            // and onFailure back on the main thread, where the dialog and chart can be touched.
            call.enqueue(new Callback<List<ProductiveVisitsDetailsForChart>>() {
                @Override
                public void onResponse(Call<List<ProductiveVisitsDetailsForChart>> call, Response<List<ProductiveVisitsDetailsForChart>> response) {

                    Log.e("Productive Visits URL", call.request().url().toString());
                    // Dismissed before the isAdded check, so the dialog closes even when the
                    // fragment has been detached in the meantime.
                    mProgressDialog.dismiss();
                    // Once the fragment is detached, getActivity and getResources are unavailable,
                    // so the callback stops here.
                    if (!isAdded())
                        return;
                    // Only an exact 200 is treated as data; any other code, including other 2xx
                    // codes, goes to the error dialog.
                    if (response != null && response.isSuccessful() && response.code() == 200) {
                             List<ProductiveVisitsDetailsForChart> productiveVisits= response.body();
                            if (productiveVisits != null && productiveVisits.size()>0) {
                                    // Each pass applies the same chart settings and calls setData
                                    // with the whole list, so for n rows setData runs n times.
                                    // From the second pass on it takes the reuse branch with
                                    // identical entries, and intList gains n values per pass.
                                    for (int i=0;i<productiveVisits.size();i++)
                                    {
                                        Log.d(TAG, productiveVisits.get(i)+"");
                                        ProductiveVisitsDetailsForChart productiveVisitsDetailsForChart =productiveVisits.get(i);


                                        productiveVisitsLineChart.setDrawGridBackground(false);

                                        // no description text
                                        productiveVisitsLineChart.getDescription().setEnabled(false);

                                        // enable touch gestures
                                        productiveVisitsLineChart.setTouchEnabled(true);

                                        // enable scaling and dragging
                                        productiveVisitsLineChart.setDragEnabled(true);
                                        productiveVisitsLineChart.setScaleEnabled(true);

                                        // no pinch zoom
                                        productiveVisitsLineChart.setPinchZoom(false);

                                        // The limit line's label is the current row's SDATE.
                                        LimitLine limitLine = new LimitLine(10f, "Index 10");
                                        limitLine.setLineWidth(1f);
                                        limitLine.enableDashedLine(10f, 10f, 0f);
                                        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                                        limitLine.setLabel(productiveVisitsDetailsForChart.getSDATE());
                                        limitLine.setTextSize(10f);

                                        XAxis x = productiveVisitsLineChart.getXAxis();
                                        x.setDrawGridLines(false);
                                        x.setGranularity(1f); // interval 1

                                        // The formatter receives the dates list; on the first
                                        // pass, setData fills that list only after this line.
                                        x.setValueFormatter(new XAxisValueFormatterForLineChart(dates));





                                        YAxis leftAxis = productiveVisitsLineChart.getAxisLeft();

                                        productiveVisitsLineChart.getAxisRight().setEnabled(false);

                                        leftAxis.setGranularityEnabled(false);

                                        // Removing already added reference lines from chart as new updates are available
                                        leftAxis.removeAllLimitLines();

                                        // The y axis starts at 0, and LargeValueFormatter shortens
                                        // large counts, so 1500 is shown as 1.5k.
                                        leftAxis.setAxisMinimum(0f);
                                        productiveVisitsLineChart.getAxisLeft().setValueFormatter(new LargeValueFormatter());
                                        leftAxis.setDrawZeroLine(false);
                                        leftAxis.setDrawLimitLinesBehindData(true);

                                        // add data
                                        setData(productiveVisits);
                                        // A 2500 ms horizontal animation, restarted on every pass
                                        // of the loop.
                                        productiveVisitsLineChart.animateX(2500);

                                        Legend l = productiveVisitsLineChart.getLegend();


                                        // modify the legend ...
                                        l.setForm(Legend.LegendForm.CIRCLE);



                                    }

                                } else {
                                    // A null or empty list is reported with the unable_to_config
                                    // text rather than drawn as an empty chart.
                                    CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.unable_to_config));
                                }

                        } else {
                            // For a non-200 response, the dialog message is the text of the error
                            // body, or the status message when there is none.
                            CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), response!=null?CommonUtils.errorText(response):null);
                        }

                }



             @Override
                public void onFailure(Call<List<ProductiveVisitsDetailsForChart>> call, Throwable t) {
                    // Uses the same dismiss-then-isAdded order as onResponse; any failure, whether
                    // a network error or a body that cannot be converted, shows the
                    // time_out_response text.
                    mProgressDialog.dismiss();
                    if (!isAdded())
                        return;
                    CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.time_out_response));
                }
            });
        } else {
            CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }


}
