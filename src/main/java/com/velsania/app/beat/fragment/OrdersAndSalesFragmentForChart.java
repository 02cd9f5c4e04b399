/*
 * Fetches order and sales amounts from the company API and plots them as two lines on a line
 * chart, forcing the host activity into landscape. When the activity is created, getSalesAndOrder
 * shows a spinner, reads the user token and company API URL from shared preferences, and queues an
 * asynchronous Retrofit call. On a successful, non-empty response the callback configures the
 * chart's axes and calls setData, which turns each record into one order point and one sales point
 * at its list position and fills the shared dates list used for x-axis labels. Failures and empty
 * results end in an alert dialog instead.
 */
package com.velsania.app.beat.fragment;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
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

import butterknife.BindView;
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
import com.velsania.app.beat.models.SalesAndOrderDetailsForChart;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.XAxisValueFormatterForLineChart;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersAndSalesFragmentForChart extends Fragment {
    private static final String ARG_POSITION = "position";

    private static final String TAG = "OrdersAndSalesFragmentForChart";

    /**
     * Assigned by the generated binding inside ButterKnife.bind in onCreateView and set back to
     * null by unbind, so it is only usable between those two points.
     */
    @BindView(R.id.orderAndSalesLineChart)
    LineChart orderAndSalesLineChart;
    private final ArrayList<String> salesAndOrderDetailsForCharts = new ArrayList<>();
    /**
     * X-axis labels: entry i of this list is the date for x value i on both lines, because setData
     * adds one date per record in the same loop that creates the entries.
     */
    private final List<String> dates = new ArrayList<>();
    /**
     * Receives two values per record from setData, the sales amount first and then the order
     * amount.
     */
    private final List<Integer> intList = new ArrayList<>();

    /**
     * Stores the position in the arguments bundle rather than a field so that the framework
     * restores it if it recreates the fragment.
     */
    public static OrdersAndSalesFragmentForChart newInstance(int position) {
        OrdersAndSalesFragmentForChart f = new OrdersAndSalesFragmentForChart();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_order_and_sales, container, false);
        // Must run before any use of orderAndSalesLineChart, which is null until the binding
        // assigns it.
        ButterKnife.bind(this, view);
        Fabric.with(getActivity(), new Crashlytics());
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        SalesAndOrderDetailsForChart chart = new SalesAndOrderDetailsForChart();
        salesAndOrderDetailsForCharts.add(String.valueOf(chart.getORDERAMT()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here rather than in onCreateView so the chart binding already exists when
        // the network callback runs.
        getSalesAndOrder();
    }

    /**
     * Builds one point per record, with x set to the record's position and y set to its amount,
     * for example three records give x values 0, 1 and 2. The amounts are Integer objects, and a
     * null amount fails at the intValue unboxing.
     */
    private void setData(List<SalesAndOrderDetailsForChart> salesAndOrderDetailsForChart) {
        ArrayList<Entry> order = new ArrayList<>();
        ArrayList<Entry> sales = new ArrayList<>();
        // A float counter can be passed straight to Entry as the x value, and it is cast back to
        // int for list access.
        float i;
        dates.clear();
        for (i = 0; i < salesAndOrderDetailsForChart.size(); i++) {
            SalesAndOrderDetailsForChart details = salesAndOrderDetailsForChart.get((int) i);
            order.add(new Entry(i, details.getORDERAMT().intValue()));
            sales.add(new Entry(i, details.getSALESAMT().intValue()));
            intList.add(details.getSALESAMT());
            intList.add(details.getORDERAMT());
            dates.add(details.getSDATE());
        }
        LineDataSet setOrder, setSales;
        // If the chart already holds at least two data sets, their values are replaced in place,
        // and both the data and the chart are notified so they recompute bounds. Otherwise new
        // styled sets are created.
        if (orderAndSalesLineChart.getData() != null &&
                orderAndSalesLineChart.getData().getDataSetCount() > 1) {
            setOrder = (LineDataSet) orderAndSalesLineChart.getData().getDataSetByIndex(0);
            setSales = (LineDataSet) orderAndSalesLineChart.getData().getDataSetByIndex(1);
            setOrder.setValues(order);
            setSales.setValues(sales);
            orderAndSalesLineChart.getData().notifyDataChanged();
            orderAndSalesLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            setOrder = new LineDataSet(order, "Order");
            // Dash pattern of 10 px drawn and 5 px gap with phase 0, which the legend form below
            // repeats.
            setOrder.enableDashedLine(10f, 5f, 0f);
            setOrder.enableDashedHighlightLine(10f, 5f, 0f);
            setOrder.setColor(Color.BLACK);
            setOrder.setCircleColor(Color.BLACK);
            setOrder.setLineWidth(1f);
            setOrder.setCircleRadius(3f);
            setOrder.setDrawCircleHole(false);
            setOrder.setValueTextSize(9f);
            setOrder.setDrawFilled(true);
            setOrder.setFormLineWidth(1f);
            setOrder.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            setOrder.setFormSize(15.f);

            // create a dataset and give it a type
            setSales = new LineDataSet(sales, "Sales");
            setSales.enableDashedLine(10f, 5f, 0f);
            setSales.enableDashedHighlightLine(10f, 5f, 0f);
            setSales.setColor(getResources().getColor(R.color.velsania));
            setSales.setCircleColor(getResources().getColor(R.color.velsania));
            setSales.setLineWidth(1f);
            setSales.setCircleRadius(3f);
            setSales.setDrawCircleHole(false);
            setSales.setValueTextSize(9f);
            setSales.setDrawFilled(true);
            setSales.setFormLineWidth(1f);
            setSales.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            setSales.setFormSize(15.f);

            setOrder.setFillColor(Color.BLACK);
            setSales.setFillColor(getResources().getColor(R.color.velsania));

            // Order is added at index 0 and sales at index 1, the same indices the reuse branch
            // above reads back.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(setOrder);
            dataSets.add(setSales);

            LineData data = new LineData(dataSets);

            // set data
            orderAndSalesLineChart.setData(data);

        }

    }

    private void getSalesAndOrder() {
        // Created on the activity and dismissed as the first step of both callbacks, so it closes
        // whether the call succeeds or fails.
        final ProgressDialog mProgressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        // Stays null when no user details are stored, and the null token is still passed to the
        // request.
        String userToken = null;
        if (userDetails != null) {
            userToken = userDetails.userToken;
        }

        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(getActivity());
        String companyAPIEndPoints = null;
        if (companyDetailsSharedPref != null) {
            companyAPIEndPoints = companyDetailsSharedPref.companyApiUrl;
        }

        ApiInterface apiService = ApiClient.getLenientClient(companyAPIEndPoints).create(ApiInterface.class);
        Call<List<SalesAndOrderDetailsForChart>> call = apiService.getSalesAndOrderDetailsForChart(userToken, 0, "1", 0);
        call.enqueue(new Callback<List<SalesAndOrderDetailsForChart>>() {
            @Override
            public void onResponse(@NonNull Call<List<SalesAndOrderDetailsForChart>> call, @NonNull Response<List<SalesAndOrderDetailsForChart>> response) {
                String error;
                Log.e("Order and Sales Chart URL", call.request().url().toString());
                // Dismissed before the isAdded check so the spinner closes even when the fragment
                // has been detached. The check is needed because getResources and the chart
                // require an attached fragment.
                mProgressDialog.dismiss();
                if (!isAdded())
                    return;
                if (response != null && response.isSuccessful()) {
                    List<SalesAndOrderDetailsForChart> salesAndOrderDetail = response.body();
                    // A null or empty body is reported with the configuration error message rather
                    // than drawing an empty chart.
                    if (salesAndOrderDetail != null && salesAndOrderDetail.size() > 0) {
                        // Each pass repeats the full chart setup and calls setData with the whole
                        // list, so the state after the last pass is what remains on screen.
                        for (int i = 0; i < salesAndOrderDetail.size(); i++) {
                            Log.d(TAG, "" + salesAndOrderDetail.get(i));
                            salesAndOrderDetail.get(i).getSDATE();
                            orderAndSalesLineChart.setDrawGridBackground(false);
                            // no description text
                            orderAndSalesLineChart.getDescription().setEnabled(false);
                            // enable touch gestures
                            orderAndSalesLineChart.setTouchEnabled(true);
                            // enable scaling and dragging
                            orderAndSalesLineChart.setDragEnabled(true);
                            orderAndSalesLineChart.setScaleEnabled(true);
                            // if disabled, scaling can be done on x- and y-axis separately
                            orderAndSalesLineChart.setPinchZoom(false);

                            LimitLine limitLine = new LimitLine(10f, "Index 10");
                            limitLine.setLineWidth(1f);
                            limitLine.enableDashedLine(10f, 10f, 0f);
                            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                            limitLine.setTextSize(10f);

                            XAxis xAxis = orderAndSalesLineChart.getXAxis();
                            xAxis.setDrawGridLines(false);
                            // With a granularity of 1 the axis places labels only at whole x
                            // values, which line up with indices into the dates list.
                            xAxis.setGranularity(1f);
                            // Receives the dates list that setData clears and refills a few lines
                            // further down.
                            orderAndSalesLineChart.getXAxis().setValueFormatter(new XAxisValueFormatterForLineChart(dates));

                            YAxis leftAxis = orderAndSalesLineChart.getAxisLeft();

                            leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
                            leftAxis.getValueFormatter();
                            // Keeps the y-axis starting at 0 even when every amount is large.
                            leftAxis.setAxisMinimum(0f);
                            leftAxis.setGranularityEnabled(false);
                            leftAxis.setDrawZeroLine(false);
                            leftAxis.setDrawLimitLinesBehindData(true);

                            YAxis rightAxis = orderAndSalesLineChart.getAxisRight();
                            rightAxis.setEnabled(false);
                            // Shortens large amounts with magnitude suffixes, for example 15000 is
                            // drawn as 15k.
                            orderAndSalesLineChart.getAxisLeft().setValueFormatter(new LargeValueFormatter());
                            setData(salesAndOrderDetail);
                            // Animates the lines in along the x-axis over 2500 ms.
                            orderAndSalesLineChart.animateX(2500);
                            orderAndSalesLineChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
                        }
                    } else {
                        error = getResources().getString(R.string.unable_to_config);
                        CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), error);
                    }

                } else {
                    // For an unsuccessful response the dialog shows text built from that response,
                    // and a null response leaves the message null.
                    error = response != null ? CommonUtils.errorText(response) : null;
                    CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), error);

                }

            }

            // Called for transport failures, and it reports every throwable with the time-out
            // message.
            @Override
            public void onFailure(Call<List<SalesAndOrderDetailsForChart>> call, Throwable t) {
                mProgressDialog.dismiss();
                if (!isAdded())
                    return;
                String error = getResources().getString(R.string.time_out_response);
                CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), error);
            }
        });
    }

}
