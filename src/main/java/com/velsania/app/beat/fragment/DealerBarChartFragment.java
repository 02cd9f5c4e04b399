/*
 * Charts dealer sales over time as two lines, total sales and top-dealer sales, for a percentage
 * picked from a floating menu (5, 10, 25 or 30). onCreateView binds the views, colours the menu
 * black and loads 25. Each filter button goes through onClick to getDealerBarChart with its own
 * percentage and swaps the menu icon to match. getDealerBarChart checks the network, shows a
 * spinner and asks the company API for order details. A non-empty answer configures the axes and
 * reaches setData, which turns each element into one point per line at x equal to its list
 * position and keeps the dates list in step for the x-axis labels.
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
import com.velsania.app.beat.models.DealerOrderDetails;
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

/**
 * The request callback, the view lifecycle and setData share the chart, the dates list and the
 * progress dialog field, so the callback checks isAdded before it touches any of them.
 */
public class DealerBarChartFragment extends Fragment {

    @BindView(R.id.fivePercentFilterDealer)
    FloatingActionButton floatingBtnFivePercentFilterDealer;
    @BindView(R.id.filterFloatingActionDealer)
    FloatingActionMenu filterFloatingActionDealer;
    @BindView(R.id.tenPercentFilterDealer)
    FloatingActionButton floatingBtnTenPercentFilterDealer;
    @BindView(R.id.thirtyPercentFilterDealer)
    FloatingActionButton floatingBtnThirtyPercentFilterDealer;
    @BindView(R.id.twentyPercentFilterDealer)
    FloatingActionButton floatingBtnTwentyFivePercentFilterDealer;
    @BindView(R.id.dealerLineChart)
    LineChart dealerLineChart;
    @BindView(R.id.date)
    TextView date;
    private final String TAG = "DealerBarChartFragment";
    private final ArrayList<String> areadetailsList = new ArrayList<>();
    /**
     * X-axis labels: entry i holds the date of the point at x = i, with "" where the server sent
     * no date.
     */
    private final List<String> dates = new ArrayList<>();

    /** The latest load's spinner: the view's end dismisses it if its answer has not come. */
    private ProgressDialog progressDialog;
    /**
     * setData appends two values per point, top and then total, and does not clear this list
     * first, so it grows across loads.
     */
    private final List<Float> intList = new ArrayList<>();

    private static final String ARG_POSITION = "position";

    /**
     * Keeps the position in the arguments bundle, which Android restores when it recreates the
     * fragment, unlike a plain field.
     */
    public static DealerBarChartFragment newInstance(int position) {
        DealerBarChartFragment f = new DealerBarChartFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is read; every menu and button call
        // below relies on it.
        View view = inflater.inflate(R.layout.fragment_dealer_chart, container, false);

        Fabric.with(getActivity(), new Crashlytics());
        ButterKnife.bind(this, view);

        // Starts the first load with the 25 filter; the icon set just below matches that choice.
        // The answer comes back asynchronously, after this method returns.
        getDealerBarChart(25);

        DealerOrderDetails dealerOrderDetail = new DealerOrderDetails();
        areadetailsList.add(String.valueOf(dealerOrderDetail.getTopDealerSales()));

        Drawable topPercentiage = getResources().getDrawable(R.mipmap.twenty_five_percent);
        filterFloatingActionDealer.getMenuIconView().setImageDrawable(topPercentiage);

        filterFloatingActionDealer.setIconAnimated(false);
        // Normal and pressed colours are both black for the menu and all four buttons, so a press
        // brings no colour change.
        filterFloatingActionDealer.setMenuButtonColorNormal(getResources().getColor(R.color.black));
        filterFloatingActionDealer.setMenuButtonColorPressed(getResources().getColor(R.color.black));
        floatingBtnFivePercentFilterDealer.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnFivePercentFilterDealer.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnTenPercentFilterDealer.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnTenPercentFilterDealer.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnTwentyFivePercentFilterDealer.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnTwentyFivePercentFilterDealer.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnThirtyPercentFilterDealer.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnThirtyPercentFilterDealer.setColorPressed(getResources().getColor(R.color.black));
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Builds one point per element on each line, using the list index as x, so element 2 becomes
     * (2, top) and (2, total). Null sales become 0. For example, top sales [5, null, 7] give the
     * points (0,5), (1,0) and (2,7). Once the chart has data sets it swaps their values in place;
     * otherwise it builds and styles both lines.
     */
    private void setData(List<DealerOrderDetails> dealerOrderDetails) {
        ArrayList<Entry> topDealer = new ArrayList<>();//Arraylist of entries for data entry two line of graph
        ArrayList<Entry> totalDealer = new ArrayList<>();
        // Cleared before the loop so that dates.get(i) lines up again with the point at x = i
        // after a reload.
        dates.clear();
        for (int i = 0; i < dealerOrderDetails.size(); i++) {//get value from list of object
            DealerOrderDetails dealerOrderDetail = dealerOrderDetails.get(i);

            topDealer.add(new Entry(i, dealerOrderDetail.getTopDealerSales() != null ? dealerOrderDetail.getTopDealerSales() : 0));
            totalDealer.add(new Entry(i, dealerOrderDetail.getTotalDealerSales() != null ? dealerOrderDetail.getTotalDealerSales() : 0));
            intList.add(dealerOrderDetail.getTopDealerSales() != null ? dealerOrderDetail.getTopDealerSales() : 0);
            intList.add(dealerOrderDetail.getTotalDealerSales() != null ? dealerOrderDetail.getTotalDealerSales() : 0);
            dates.add(dealerOrderDetail.getSDATE() != null ? dealerOrderDetail.getSDATE() : "");
        }

        // Updating in place relies on the order fixed in the else branch, which puts total at
        // index 0 and top at index 1; swapping that order would draw each series under the other's
        // style and label.
        if (dealerLineChart.getData() != null &&
                dealerLineChart.getData().getDataSetCount() > 0) {
            LineDataSet topline = (LineDataSet) dealerLineChart.getData().getDataSetByIndex(1);
            topline.setValues(topDealer);

            LineDataSet totalline = (LineDataSet) dealerLineChart.getData().getDataSetByIndex(0);
            totalline.setValues(totalDealer);

            // Both notifications are needed: the first makes the data recompute its bounds, the
            // second makes the chart re-measure before it redraws.
            dealerLineChart.getData().notifyDataChanged();
            dealerLineChart.notifyDataSetChanged();

        } else {
            LineDataSet totalline = new LineDataSet(totalDealer, "Total");

            // A dash of 10 with a gap of 0 leaves no gaps, so the line draws solid; only the
            // legend form at setFormLineDashEffect shows a 10/5 dash.
            totalline.enableDashedLine(10f, 0f, 0f);
            totalline.enableDashedHighlightLine(10f, 0f, 0f);
            totalline.setColor(Color.BLACK);
            totalline.setCircleColor(Color.BLACK);
            totalline.setLineWidth(1f);
            totalline.setCircleRadius(3f);
            totalline.setDrawCircleHole(false);
            totalline.setValueTextSize(0f);
            totalline.setDrawFilled(true);
            totalline.setFormLineWidth(1f);
            totalline.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            totalline.setFormSize(15.f);


            LineDataSet topline = new LineDataSet(topDealer, "Top");
            topline.enableDashedLine(10f, 0f, 0f);
            topline.enableDashedHighlightLine(10f, 0f, 0f);
            topline.setColor(getResources().getColor(R.color.velsania));
            topline.setCircleColor(getResources().getColor(R.color.velsania));
            topline.setLineWidth(1f);
            topline.setCircleRadius(3f);
            topline.setDrawCircleHole(false);
            topline.setValueTextSize(0f);
            topline.setDrawFilled(true);
            topline.setFormLineWidth(1f);
            topline.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            topline.setFormSize(15.f);

            // White fill under both lines sits behind the data; the two lines differ only in
            // colour and label.
            totalline.setFillColor(Color.WHITE);
            topline.setFillColor(Color.WHITE);

            // The order of insertion fixes the indexes the update branch reads: total is 0 and top
            // is 1.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(totalline); // add the datasets
            dataSets.add(topline);

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            dealerLineChart.setData(data);
        }
    }

    /**
     * Sends the percentage to the API along with the fixed values 2 and 0 and plots the answer.
     * With no connection it only shows a network alert and makes no request.
     */
    private void getDealerBarChart(int percentage) {
        if (Connectivity.isConnected(getActivity())) {
            // Held in a final local so each callback dismisses the very spinner its own request
            // opened, even if a later load has replaced the field.
            final ProgressDialog mProgressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();
            // Only the newest spinner is kept here, for onDestroyView to close.
            progressDialog = mProgressDialog;

            // Token and base URL stay null when no user or company details are stored, and they
            // are passed on unchanged.
            String userToken = null;
            UserDetails userDetail = CommonUtils.getUserDetailsSharedPref(getActivity());
            if (userDetail != null) {
                userToken = userDetail.userToken;
            }

            String companyapiurl = null;
            CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
            if (companyDetails != null) {
                companyapiurl = companyDetails.companyApiUrl;
            }

            final int production = 2;
            ApiInterface apiService = ApiClient.getLenientClient(companyapiurl).create(ApiInterface.class);
            Call<List<DealerOrderDetails>> call = apiService.getDealerOrderDetails(userToken, production, percentage, 0);
            // enqueue runs the call off the main thread; on Android, Retrofit delivers onResponse
            // and onFailure back on the main thread, so they can touch views.
            call.enqueue(new Callback<List<DealerOrderDetails>>() {
                @Override
                public void onResponse(Call<List<DealerOrderDetails>> call, Response<List<DealerOrderDetails>> response) {
                    Log.d("Dealer Bar Chart Url", "" + call.request().url().toString());
                    // The spinner is dismissed before the isAdded check, so it closes even when
                    // the fragment has gone.
                    mProgressDialog.dismiss();
                    // After detach, getString, getResources and the chart fields can no longer be
                    // used, so the answer is dropped.
                    if (!isAdded())
                        return;
                    if (response != null) {
                        if (response != null && response.isSuccessful()) {
                            List<DealerOrderDetails> dealerOrderDetails = response.body();
                            // A null or empty body is treated as a configuration error rather than
                            // as an empty chart.
                            if (dealerOrderDetails != null && dealerOrderDetails.size() > 0) {
                                for (int i = 0; i < dealerOrderDetails.size(); i++) {
                                    Log.d(TAG, "" + dealerOrderDetails.get(i));
                                    DealerOrderDetails dealerOrderDetail = dealerOrderDetails.get(i);
                                    String date = dealerOrderDetail.getSDATE();

                                    // The chart setup and setData run inside the loop, once for
                                    // each element, and each pass gets the whole list.
                                    dealerLineChart.setDrawGridBackground(false);
                                    dealerLineChart.getDescription().setEnabled(false);
                                    dealerLineChart.setTouchEnabled(true);
                                    dealerLineChart.setDragEnabled(true);
                                    dealerLineChart.setScaleEnabled(true);
                                    dealerLineChart.setPinchZoom(false);

                                    // The limit line is configured here but never added to an
                                    // axis, so it does not draw.
                                    LimitLine ll = new LimitLine(10f, "Index 10");
                                    ll.setLineWidth(1f);
                                    ll.enableDashedLine(10f, 10f, 0f);
                                    ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                                    ll.setTextSize(10f);

                                    XAxis xAxis = dealerLineChart.getXAxis();
                                    xAxis.setDrawGridLines(false);
                                    xAxis.setGranularity(1f);
                                    // A new formatter reads the dates list that setData refills,
                                    // turning each x index into its date label.
                                    dealerLineChart.getXAxis().setValueFormatter(new XAxisValueFormatterForLineChart(dates));
                                    YAxis leftAxis = dealerLineChart.getAxisLeft();
                                    leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
                                    leftAxis.getValueFormatter();
                                    // The left axis starts at 0 because null sales are plotted as
                                    // 0 and no sales figure is below it.
                                    leftAxis.setAxisMinimum(0f);
                                    leftAxis.setGranularityEnabled(false);
                                    leftAxis.setDrawZeroLine(false);
                                    leftAxis.setDrawLimitLinesBehindData(true);
                                    dealerLineChart.getAxisRight().setEnabled(false);
                                    // LargeValueFormatter shortens big axis values, for example
                                    // 1500 becomes 1.5k.
                                    dealerLineChart.getAxisLeft().setValueFormatter(new LargeValueFormatter());//format y axis label

                                    // add data
                                    setData(dealerOrderDetails);
                                    // The two lines sweep in from left to right over 2500 ms.
                                    dealerLineChart.animateX(2500);

                                    Legend l = dealerLineChart.getLegend();
                                    l.setForm(Legend.LegendForm.CIRCLE);
                                }
                                Log.d(TAG, "Number of movies received: " + dealerOrderDetails.size());
                            } else {
                                CommonUtils.showAlertDialog(getActivity(), getString(R.string.error_message), getString(R.string.unable_to_config));
                            }
                        } else {
                            // A failed HTTP status shows the text CommonUtils.errorText pulls from
                            // the response.
                            CommonUtils.showAlertDialog(getActivity(), getString(R.string.error_message), response != null ? CommonUtils.errorText(response) : null);
                        }
                    } else {
                        CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), "" + "Responce getting null");
                    }
                }

                @Override
                public void onFailure(Call<List<DealerOrderDetails>> call, Throwable t) {
                    // A transport failure such as a timeout or an unreachable host comes here and
                    // gets the time-out message.
                    mProgressDialog.dismiss();
                    if (!isAdded())
                        return;
                    CommonUtils.showAlertDialog(getActivity(), getString(R.string.error_message), getString(R.string.time_out_response));
                }
            });
        } else {
            CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.network_error_title), "" + getResources().getString(R.string.network_error_message));
        }
    }

    /**
     * Reached through the binding's click listeners. The menu's own id has no case, so a tap on
     * the menu itself does nothing here. Each load starts before its icon is swapped, and a new
     * load does not cancel one that is still pending.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fivePercentFilterDealer:
                getDealerBarChart(5);
                Drawable fivePercentage = getResources().getDrawable(R.mipmap.five_percent);
                filterFloatingActionDealer.getMenuIconView().setImageDrawable(fivePercentage);
                break;
            case R.id.tenPercentFilterDealer:
                getDealerBarChart(10);
                Drawable tenPercentage = getResources().getDrawable(R.mipmap.ten_percent);
                filterFloatingActionDealer.getMenuIconView().setImageDrawable(tenPercentage);
                break;
            case R.id.thirtyPercentFilterDealer:
                getDealerBarChart(30);
                Drawable thirtyPercentage = getResources().getDrawable(R.mipmap.thirty_percent);
                filterFloatingActionDealer.getMenuIconView().setImageDrawable(thirtyPercentage);
                break;
            // The button with id twentyPercentFilterDealer loads 25, the same value onCreateView
            // starts with.
            case R.id.twentyPercentFilterDealer:
                getDealerBarChart(25);
                Drawable topPercentiage = getResources().getDrawable(R.mipmap.twenty_five_percent);
                filterFloatingActionDealer.getMenuIconView().setImageDrawable(topPercentiage);
                break;
        }
    }
}
