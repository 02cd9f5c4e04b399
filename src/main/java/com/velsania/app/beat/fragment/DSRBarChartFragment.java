/*
 * Shows DSR sales over dates as a line chart with a "Total" and a "Top" series, fetched from the
 * company API for a chosen percentage. Creating the view binds the widgets, styles the floating
 * filter menu and starts a load at 25; the four filter buttons start new loads at 30, 25, 10 or 5
 * and swap the menu icon to match. A connected load shows a spinner, reads the user token and
 * company API URL from shared preferences, and enqueues a Retrofit call. Its callback configures
 * the chart axes and passes the rows to setData, which builds or refills both datasets and fills
 * the dates list that the x-axis formatter reads.
 */
package com.velsania.app.beat.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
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
import com.velsania.app.beat.models.TopOrderSalesDetails;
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

/**
 * The bound fields below are package-visible because DSRBarChartFragment_ViewBinding assigns them
 * directly; making them private would break that binding.
 */
public class DSRBarChartFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the position argument.
     */
    private static final String ARG_POSITION = "position";
    @BindView(R.id.thirtyPercentFilterDsr)
    FloatingActionButton floatingBtnThirtyPercentFilterDsr;
    @BindView(R.id.twentyPercentFilterDsr)
    FloatingActionButton floatingBtnTwentyFivePercentFilterDsr;
    @BindView(R.id.tenPercentFilterDsr)
    FloatingActionButton floatingBtnTenPercentFilterDsr;
    @BindView(R.id.fivePercentFilterDsr)
    FloatingActionButton floatingBtnFivePercentFilterDsr;
    @BindView(R.id.filterFloatingActionDsr)
    FloatingActionMenu filterFloatingActionDsr;
    @BindView(R.id.dsrLineChart)
    LineChart dsrLineChart;
    @BindView(R.id.date)
    TextView date;
    private final String TAG = "DSRBarChartFragment";
    private final ArrayList<String> areadetailsList = new ArrayList<>();
    /**
     * X-axis labels. setData clears this list and refills it with one SDATE per row, or "" when
     * null. The XAxisValueFormatterForLineChart in onResponse is given this same list, so index i
     * here lines up with the x value i that setData gives row i.
     */
    private final List<String> dates = new ArrayList<>();

    /** The latest load's spinner: the view's end dismisses it if its answer has not come. */
    private ProgressDialog progressDialog;
    /**
     * setData appends two values per row, top first and then total, with null read as 0.
     */
    private final List<Float> intList = new ArrayList<>();


    /**
     * The public no-argument constructor lets the framework recreate the fragment; pass data
     * through newInstance instead.
     */
    public DSRBarChartFragment() {

    }

    /**
     * The position goes into the arguments bundle rather than a field, so it survives the
     * framework recreating the fragment.
     */
    public static DSRBarChartFragment newInstance(int position) {
        DSRBarChartFragment f = new DSRBarChartFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);

        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_dsr_chart, container, false);
        Fabric.with(getActivity(), new Crashlytics());
        // Binding must come before the load and the styling below, since both use the bound
        // widgets.
        ButterKnife.bind(this, view);

        // The first load uses 25, matching the twenty_five_percent icon set next.
        getTopOrderSalesResponse(25);

        Drawable resource = getResources().getDrawable(R.mipmap.twenty_five_percent);
        filterFloatingActionDsr.getMenuIconView().setImageDrawable(resource);
        // Turns off the menu icon animation so the swapped-in percent image is shown as set.
        filterFloatingActionDsr.setIconAnimated(false);
        filterFloatingActionDsr.setMenuButtonColorNormal(getResources().getColor(R.color.black));
        filterFloatingActionDsr.setMenuButtonColorPressed(getResources().getColor(R.color.black));
        floatingBtnFivePercentFilterDsr.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnFivePercentFilterDsr.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnTenPercentFilterDsr.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnTenPercentFilterDsr.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnTwentyFivePercentFilterDsr.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnTwentyFivePercentFilterDsr.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnThirtyPercentFilterDsr.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnThirtyPercentFilterDsr.setColorPressed(getResources().getColor(R.color.black));

        TopOrderSalesDetails topOrderDetails = new TopOrderSalesDetails();

        areadetailsList.add(String.valueOf(topOrderDetails.getTotalDSRSales()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Builds two series with x equal to the row index: Top from getTopDSRSales and Total from
     * getTotalDSRSales, with null read as 0. For example, rows (top 40, total 100) and (top null,
     * total 80) give Top (0,40),(1,0) and Total (0,100),(1,80), and dates gets both SDATE strings.
     * If the chart already has data, its datasets are refilled in place; otherwise they are
     * created, styled and set.
     */
    private void setData(List<TopOrderSalesDetails> topOrderSummaryDetails) {

        ArrayList<Entry> topSales = new ArrayList<>();
        ArrayList<Entry> totalSales = new ArrayList<>();
        // Clearing first keeps the labels to this load's rows only.
        dates.clear();


        for (int i = 0; i < topOrderSummaryDetails.size(); i++) {
            TopOrderSalesDetails topOrderSummaryDetail = topOrderSummaryDetails.get(i);
            // The x value is the row position, not a date; the date text is supplied by the
            // formatter through dates.
            float val = i;
            topSales.add(new Entry(val, topOrderSummaryDetail.getTopDSRSales() != null ?
                    topOrderSummaryDetail.getTopDSRSales() : 0f));
            totalSales.add(new Entry(val, topOrderSummaryDetail.getTotalDSRSales() != null ?
                    topOrderSummaryDetail.getTotalDSRSales() : 0f));

            intList.add(topOrderSummaryDetail.getTopDSRSales() != null ?
                    topOrderSummaryDetail.getTopDSRSales() : 0f);
            intList.add(topOrderSummaryDetail.getTotalDSRSales() != null ?
                    topOrderSummaryDetail.getTotalDSRSales() : 0f);

            dates.add(topOrderSummaryDetail.getSDATE() != null ? topOrderSummaryDetail.getSDATE() : "");

        }

        LineDataSet totalLine;
        LineDataSet topLine;
        // After the first successful load the chart already holds data, so later loads take this
        // branch and keep the original styling.
        if (dsrLineChart.getData() != null && dsrLineChart.getData().getDataSetCount() > 0) {
            // Index 1 is the "Top" set, so it takes topSales. Index 0 below is "Total" and takes
            // totalSales.
            topLine = (LineDataSet) dsrLineChart.getData().getDataSetByIndex(1);
            topLine.setValues(topSales);

            totalLine = (LineDataSet) dsrLineChart.getData().getDataSetByIndex(0);
            totalLine.setValues(totalSales);

            // Both notifications are needed: LineData recomputes its min and max, then the chart
            // recomputes its axes; without them the old ranges stay.
            dsrLineChart.getData().notifyDataChanged();
            dsrLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            totalLine = new LineDataSet(totalSales, "Total");
            // A space length of 0 leaves no gaps between the 10-unit dashes, so the line draws
            // unbroken.
            totalLine.enableDashedLine(10f, 0f, 0f);
            totalLine.enableDashedHighlightLine(10f, 0f, 0f);
            totalLine.setColor(Color.BLACK);
            totalLine.setCircleColor(Color.BLACK);

            totalLine.setLineWidth(1f);
            totalLine.setCircleRadius(3f);
            totalLine.setDrawCircleHole(false);
            // A value text size of 0 hides the number label drawn at each point.
            totalLine.setValueTextSize(0f);
            totalLine.setDrawFilled(true);
            totalLine.setFormLineWidth(1f);
            // The legend form uses 10 units on and 5 off.
            totalLine.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            totalLine.setFormSize(15.f);


            topLine = new LineDataSet(topSales, "Top");
            topLine.enableDashedLine(10f, 0f, 0f);
            topLine.enableDashedHighlightLine(10f, 0f, 0f);
            topLine.setColor(getResources().getColor(R.color.velsania));
            topLine.setCircleColor(getResources().getColor(R.color.velsania));
            topLine.setLineWidth(1f);
            topLine.setCircleRadius(3f);
            topLine.setDrawCircleHole(false);
            topLine.setValueTextSize(0f);
            topLine.setDrawFilled(true);
            topLine.setFormLineWidth(1f);
            topLine.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            topLine.setFormSize(15.f);


            // The filled area under each line is white; filling was enabled above.
            totalLine.setFillColor(Color.WHITE);
            topLine.setFillColor(Color.WHITE);
            // The order matters: Total goes in at index 0 and Top at index 1, which the refill
            // branch above depends on.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(totalLine); // add the datasets
            dataSets.add(topLine);

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            dsrLineChart.setData(data);
        }
    }

    /**
     * Responce to get order top sales
     */

    private void getTopOrderSalesResponse(int percentValue) {
        // Without a connection only an alert is shown; no request is made and the chart keeps its
        // earlier content.
        if (Connectivity.isConnected(getActivity())) {
            // The spinner is shown before the request and dismissed as the first step of
            // onResponse, or when the view ends first.
            final ProgressDialog mProgressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();
            // The field lets onDestroyView close the newest spinner. The callbacks close their own
            // final copy, so a later load replacing the field does not change which spinner an
            // older callback dismisses.
            progressDialog = mProgressDialog;

            // A missing user or company record leaves userToken or companyApiUrl null, and they
            // are passed on as null.
            UserDetails user = CommonUtils.getUserDetailsSharedPref(getActivity());
            String userToken = null;
            if (user != null) {
                userToken = user.userToken;
            }
            CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());

            String companyApiUrl = null;
            if (companyDetails != null) {
                companyApiUrl = companyDetails.companyApiUrl;
            }
            Retrofit retrofit = ApiClient.getLenientClient(companyApiUrl);
            ApiInterface apiService = retrofit.create(ApiInterface.class);

            // Only percentValue changes between loads; the other two arguments are always 1 and 0.
            Call<List<TopOrderSalesDetails>> call = apiService.getTopOrderSalesDetails(userToken, 1, percentValue, 0);
            // The call runs asynchronously, and Retrofit on Android delivers onResponse and
            // onFailure on the main thread, so the callbacks can touch views.
            call.enqueue(new Callback<List<TopOrderSalesDetails>>() {
                @Override
                public void onResponse(Call<List<TopOrderSalesDetails>> call, Response<List<TopOrderSalesDetails>> response) {
                    Log.d("Dsr BAr chart Url :", call.request().url().toString());
                    mProgressDialog.dismiss();
                    // The spinner is dismissed before this check so it closes even when the
                    // fragment has gone. After that, nothing touches resources or views while the
                    // fragment is detached.
                    if (!isAdded())
                        return;
                    if (response != null) {
                        if (response != null && response.isSuccessful()) {
                            List<TopOrderSalesDetails> topOrderSummaryDetails = response.body();
                            // A null or empty body is treated as a failure and gets the
                            // unable_to_config alert instead of a chart.
                            if (topOrderSummaryDetails != null && topOrderSummaryDetails.size() > 0) {

                                for (int i = 0; i < topOrderSummaryDetails.size(); i++) {
                                    Log.d(TAG, "" + topOrderSummaryDetails.get(i));
                                    topOrderSummaryDetails.get(i).getSDATE();
                                    dsrLineChart.setDrawGridBackground(false);

                                    // no description text
                                    dsrLineChart.getDescription().setEnabled(false);

                                    // enable touch gestures
                                    dsrLineChart.setTouchEnabled(true);
                                    dsrLineChart.setDragEnabled(true);
                                    dsrLineChart.setScaleEnabled(true);

                                    // if disabled, scaling can be done on x- and y-axis separately
                                    dsrLineChart.setPinchZoom(false);

                                    LimitLine ll = new LimitLine(10f, "Index 10");
                                    ll.setLineWidth(1f);
                                    ll.enableDashedLine(10f, 10f, 0f);
                                    ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                                    ll.setTextSize(10f);

                                    XAxis xAxis = dsrLineChart.getXAxis();
                                    xAxis.setDrawGridLines(false);
                                    // A granularity of 1 keeps x labels to whole indices, so there
                                    // is one label per row.
                                    xAxis.setGranularity(1f);

                                    xAxis.setValueFormatter(new XAxisValueFormatterForLineChart(dates));

                                    YAxis leftAxis = dsrLineChart.getAxisLeft();
                                    leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
                                    leftAxis.getValueFormatter();
                                    // The y axis starts at 0 whatever the data range.
                                    leftAxis.setAxisMinimum(0f);
                                    leftAxis.setGranularityEnabled(false);
                                    leftAxis.setDrawZeroLine(false);

                                    // limit lines are drawn behind data (and not on top)
                                    leftAxis.setDrawLimitLinesBehindData(true);

                                    YAxis rightAxis = dsrLineChart.getAxisRight();
                                    // Only the left axis shows values; the right axis is hidden.
                                    rightAxis.setEnabled(false);

                                    // LargeValueFormatter shortens large numbers on the y axis,
                                    // for example 1500 as 1.5k.
                                    dsrLineChart.getAxisLeft().setValueFormatter(new LargeValueFormatter());

                                    // The data is set after the axes are configured, and the
                                    // animation runs over 2500 ms once the data is in place.
                                    setData(topOrderSummaryDetails);
                                    dsrLineChart.animateX(2500);
                                    // get the legend (only possible after setting data)
                                    Legend l = dsrLineChart.getLegend();
                                    l.setForm(Legend.LegendForm.CIRCLE);
                                }
                                Log.d(TAG, "Number of movies received: " + topOrderSummaryDetails.size());
                            } else {
                                CommonUtils.showAlertDialog(getActivity(), getString(R.string.error_message), getString(R.string.unable_to_config));
                            }

                        } else {
                            // An unsuccessful HTTP response shows the text that
                            // CommonUtils.errorText builds from it.
                            CommonUtils.showAlertDialog(getActivity(), getString(R.string.error_message), response != null ? CommonUtils.errorText(response) : null);
                        }

                    } else {
                        CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), "Responce getting null");
                    }
                }


                @Override
                public void onFailure(Call<List<TopOrderSalesDetails>> call, Throwable t) {
                    // Any transport failure, not only a timeout, leads to the time_out_response
                    // message.
                    mProgressDialog.dismiss();
                    if (!isAdded())
                        return;
                    CommonUtils.showAlertDialog(getActivity(), getString(R.string.error_message), getString(R.string.time_out_response));
                }
            });

        } else {
            CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }


    /**
     * Taps on the menu button itself also arrive here but match no case, so they start no load.
     */
    @OnClick({R.id.thirtyPercentFilterDsr, R.id.twentyPercentFilterDsr, R.id.tenPercentFilterDsr, R.id.fivePercentFilterDsr, R.id.filterFloatingActionDsr})
    public void onClick(View view) {
        // Each case starts the load before changing the icon. The icon changes even when no
        // connection is available and no request is made.
        switch (view.getId()) {
            case R.id.thirtyPercentFilterDsr:
                getTopOrderSalesResponse(30);
                filterFloatingActionDsr.getMenuIconView().setImageDrawable(getResources().getDrawable(R.mipmap.thirty_percent));
                break;
            // This button loads 25 and shows twenty_five_percent, the same as the first load in
            // onCreateView.
            case R.id.twentyPercentFilterDsr:
                getTopOrderSalesResponse(25);
                filterFloatingActionDsr.getMenuIconView().setImageDrawable(getResources().getDrawable(R.mipmap.twenty_five_percent));
                break;
            case R.id.tenPercentFilterDsr:
                getTopOrderSalesResponse(10);
                filterFloatingActionDsr.getMenuIconView().setImageDrawable(getResources().getDrawable(R.mipmap.ten_percent));
                break;
            case R.id.fivePercentFilterDsr:
                getTopOrderSalesResponse(5);
                filterFloatingActionDsr.getMenuIconView().setImageDrawable(getResources().getDrawable(R.mipmap.five_percent));
                break;
        }
    }

}
