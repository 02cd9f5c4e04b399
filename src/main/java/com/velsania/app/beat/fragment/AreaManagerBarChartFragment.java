/*
 * Shows area-manager sales as a two-line chart, with one line for totals and one for top values,
 * by date. onCreateView binds the views, styles the filter menu and requests the default filter
 * 25. Each filter button's click requests again with its own filter and swaps the menu icon.
 * getAreaManagerResponse shows a spinner and builds a Retrofit call from the stored user token and
 * company API address; on a non-empty answer it sets up the chart axes and hands the list to
 * setData. setData turns the list into chart entries and fills the dates list that the x-axis
 * formatter is given, and the progressDialog field lets onDestroyView close a spinner that is
 * still open.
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
import com.velsania.app.beat.models.AreaManagerDetails;
import com.velsania.app.beat.models.CompanyDetails;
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

public class AreaManagerBarChartFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the position argument.
     */
    private static final String ARG_POSITION = "position";
    FloatingActionMenu filterFloatingActionMenu;
    FloatingActionButton floatingBtnThirtyPercentFilter;
    FloatingActionButton floatingBtnTwentyFivePercentFilter;
    FloatingActionButton floatingBtnTenPercentFilter;
    FloatingActionButton floatingBtnFivePercentFilter;
    LineChart areaLineChart;
    TextView date;
    private final String TAG =  "AreaManagerBarChartFragment";
    private final ArrayList<String> areadetailsList = new ArrayList<>();
    AreaManagerDetails areaManagerDetails;
    /**
     * Date labels kept in step with the chart's x values: setData refills it so that index i
     * matches the entry at x = i, and it is passed to the x-axis formatter.
     */
    private final List<String> dates = new ArrayList<>();
    private final List<Float> intList = new ArrayList<>();

    /** The latest load's spinner: the view's end dismisses it if its answer has not come. */
    private ProgressDialog progressDialog;

    /**
     * The framework needs this public no-argument constructor to recreate the fragment, so
     * arguments go through newInstance instead.
     */
    public AreaManagerBarChartFragment() {

    }

    /**
     * Stores position in the arguments Bundle, which survives the fragment being recreated through
     * the empty constructor.
     */
    public static AreaManagerBarChartFragment newInstance(int position) {
        AreaManagerBarChartFragment f = new AreaManagerBarChartFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_manager_chart, container, false);
        // Must come before the lines below, which use the bound menu and buttons; those fields are
        // null until binding runs.
        ButterKnife.bind(this, view);
        Fabric.with(getActivity(), new Crashlytics());
        // Starts the first load with filter 25, which matches the twenty-five percent icon set
        // next, so the menu shows the active filter.
        getAreaManagerResponse(25);
        Drawable twentyFivePercentFilter = getResources().getDrawable(R.mipmap.twenty_five_percent);
        filterFloatingActionMenu.getMenuIconView().setImageDrawable(twentyFivePercentFilter);
        filterFloatingActionMenu.setIconAnimated(false);
        // Normal and pressed colors are both black for the menu and every button, so pressing
        // doesn't change their color.
        filterFloatingActionMenu.setMenuButtonColorNormal(getResources().getColor(R.color.black));
        filterFloatingActionMenu.setMenuButtonColorPressed(getResources().getColor(R.color.black));
        floatingBtnFivePercentFilter.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnFivePercentFilter.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnTenPercentFilter.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnTenPercentFilter.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnTwentyFivePercentFilter.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnTwentyFivePercentFilter.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnThirtyPercentFilter.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnThirtyPercentFilter.setColorPressed(getResources().getColor(R.color.black));

        AreaManagerDetails areaManagerDetails = new AreaManagerDetails();
        areadetailsList.add(String.valueOf(areaManagerDetails.getTotalAMsales()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a spinner whose request has not answered yet, so it is not left showing over a
        // view that is going away.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Turns item i into two entries at x = i, top sales and total sales as floats with null
     * counted as 0, and puts its date (null as "") at index i of dates. Example: items [{top 5,
     * total 20, date A}, {top null, total 30, date B}] give top (0,5),(1,0), total (0,20),(1,30)
     * and dates [A, B].
     */
    private void setData(List<AreaManagerDetails> areaManagerDetails) {

        ArrayList<Entry> topSales = new ArrayList<>();
        ArrayList<Entry> totalSales = new ArrayList<>();
        // Cleared so the labels cover only the new entries and index i lines up with x = i.
        dates.clear();

        for (int i = 0; i < areaManagerDetails.size(); i++) {
            // When the loop ends, the field holds the last item of the list.
            this.areaManagerDetails = areaManagerDetails.get(i);
            topSales.add(new Entry(i, this.areaManagerDetails.getTopAMsales() != null ? this.areaManagerDetails.getTopAMsales().floatValue() : 0));
            totalSales.add(new Entry(i, this.areaManagerDetails.getTotalAMsales() != null ? this.areaManagerDetails.getTotalAMsales().floatValue() : 0));
            intList.add(this.areaManagerDetails.getTopAMsales() != null ? this.areaManagerDetails.getTopAMsales().floatValue() : 0);
            intList.add(this.areaManagerDetails.getTotalAMsales() != null? this.areaManagerDetails.getTotalAMsales().floatValue() : 0);
            dates.add(this.areaManagerDetails.getSDATE() != null ? this.areaManagerDetails.getSDATE() : "");
        }

        LineDataSet topSet;
        LineDataSet totalSet;

        // When the chart already holds sets, their values are replaced in place and the styling is
        // kept. The two notify calls make the data and then the chart recompute their ranges
        // before the next draw.
        if (areaLineChart.getData() != null &&
                areaLineChart.getData().getDataSetCount() > 0) {

            // data set 0 holds the totals, data set 1 the top values
            topSet = (LineDataSet) areaLineChart.getData().getDataSetByIndex(1);
            topSet.setValues(topSales);

            totalSet = (LineDataSet) areaLineChart.getData().getDataSetByIndex(0);
            totalSet.setValues(totalSales);
            areaLineChart.getData().notifyDataChanged();
            areaLineChart.notifyDataSetChanged();

        } else {
            // This set holds the totals (totalSales) under the legend label "Total". The next set
            // holds the top values (topSales) as "Top".
            LineDataSet totalLine = new LineDataSet(totalSales, "Total");
            // A dash of 10 with a gap of 0 leaves no gaps, so the line is drawn solid. The same
            // holds for the legend form effect below.
            totalLine.enableDashedLine(10f, 0f, 0f);
            totalLine.enableDashedHighlightLine(10f, 0f, 0f);
            totalLine.setColor(Color.BLACK);
            totalLine.setCircleColor(Color.BLACK);
            totalLine.setLineWidth(1f);
            totalLine.setCircleRadius(3f);
            totalLine.setDrawCircleHole(false);
            // A text size of 0 hides the value labels at each point.
            totalLine.setValueTextSize(0f);
            totalLine.setDrawFilled(true);
            totalLine.setFormLineWidth(1f);
            totalLine.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 0f}, 0f));
            totalLine.setFormSize(15.f);

            LineDataSet topLine = new LineDataSet(topSales, "Top");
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
            topLine.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 0f}, 0f));
            topLine.setFormSize(15.f);

            // Both lines get a white fill below them.
            totalLine.setFillColor(Color.WHITE);
            topLine.setFillColor(Color.WHITE);

            // The order of adding sets the indexes that the update branch above relies on: 0 is
            // totals and 1 is top.
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(totalLine); // add the datasets
            dataSets.add(topLine); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            areaLineChart.setData(data);
        }
    }

    /**
     * Fetches area-manager data for filter (5, 10, 25 or 30 from the callers shown) with request
     * type 3 and 0 as the last argument. Without a connection it only shows a network alert, and
     * without company details no call is made and an error alert is shown.
     */
    private void getAreaManagerResponse(int filter) {
        if (Connectivity.isConnected(getActivity())) {
            // The spinner is shown before the request and is dismissed first thing in onResponse,
            // or when the view ends first.
            final ProgressDialog mProgressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();
            // Kept so onDestroyView can close the spinner if the view ends before the answer
            // comes.
            progressDialog = mProgressDialog;
            UserDetails mUserDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
            // A missing user gives a null token, which is still passed to the call.
            String mUserToken = mUserDetails != null ? mUserDetails.userToken : null;
            int mRequestType = 3;
            CompanyDetails mCompanyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
            ApiInterface apiService = null;
            if (mCompanyDetails != null) {
                apiService = ApiClient.getLenientClient(mCompanyDetails.companyApiUrl).create(ApiInterface.class);
            }
            Call<List<AreaManagerDetails>> areaManagerRequest = apiService != null ? apiService.getAreaManagerDetails(mUserToken, mRequestType, filter, 0) : null;
            // The call is null when company details are missing; no callback will run, so the
            // spinner is closed here.
            if (areaManagerRequest == null) {
                mProgressDialog.dismiss();
                CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.unable_to_config));
                return;
            }
            // enqueue runs the request in the background, and a callback comes back later,
            // possibly after the fragment has left its activity.
            areaManagerRequest.enqueue(new Callback<List<AreaManagerDetails>>() {
                @Override
                public void onResponse(Call<List<AreaManagerDetails>> call, Response<List<AreaManagerDetails>> response) {
                    // Logs the URL the call was sent to.
                    Log.d("Area Manager Url :", call.request().url().toString());
                    mProgressDialog.dismiss();
                    // After the spinner is closed, handling stops if the fragment is no longer
                    // added, since getResources and the chart are not usable then.
                    if (!isAdded())
                        return;
                    if (response != null) {
                        if (response != null && response.isSuccessful()) {
                            List<AreaManagerDetails> areaManagerDetails = response.body();
                            // A missing or empty body is reported as an error rather than drawn as
                            // an empty chart.
                            if (areaManagerDetails != null && areaManagerDetails.size()>0) {
                                for(int i =0;i<areaManagerDetails.size();i++) {
                                    Log.d(TAG,""+areaManagerDetails.get(i));
                                    areaManagerDetails.get(i).getSDATE();

                                    areaLineChart.setDrawGridBackground(false);
                                    areaLineChart.getDescription().setEnabled(false);

                                    // enable touch gestures
                                    areaLineChart.setTouchEnabled(true);

                                    // enable scaling and dragging
                                    areaLineChart.setDragEnabled(true);
                                    areaLineChart.setScaleEnabled(true);

                                    // if disabled, scaling can be done on x- and y-axis separately
                                    areaLineChart.setPinchZoom(false);

                                    LimitLine limitLine = new LimitLine(10f, "Index 10");
                                    limitLine.setLineWidth(1f);
                                    limitLine.enableDashedLine(10f, 10f, 0f);
                                    limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                                    limitLine.setTextSize(10f);

                                    XAxis xAxis = areaLineChart.getXAxis();
                                    xAxis.setDrawGridLines(false);

                                    xAxis.setGranularity(1f); // one label per entry

                                    // The formatter turns each x index into its label from dates.
                                    areaLineChart.getXAxis().setValueFormatter(new XAxisValueFormatterForLineChart(dates));

                                    YAxis leftAxis = areaLineChart.getAxisLeft();
                                    leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

                                    leftAxis.getValueFormatter();
                                    // The y axis is pinned to start at 0.
                                    leftAxis.setAxisMinimum(0f);

                                    leftAxis.setGranularityEnabled(false);
                                    leftAxis.setDrawZeroLine(false);
                                    leftAxis.setDrawLimitLinesBehindData(true);

                                    // Only the left axis shows values.
                                    areaLineChart.getAxisRight().setEnabled(false);

                                    // Shortens large sales figures on the axis with magnitude
                                    // suffixes.
                                    areaLineChart.getAxisLeft().setValueFormatter(new LargeValueFormatter());

                                    // setData is passed the whole list, not item i, and builds
                                    // every entry from it.
                                    setData(areaManagerDetails);
                                    // Draws the lines in from left to right over 2500 ms.
                                    areaLineChart.animateX(2500);

                                    // Legend entries use circles as their shape.
                                    Legend l = areaLineChart.getLegend();
                                    l.setForm(Legend.LegendForm.CIRCLE);
                                }
                            }
                            else {
                                CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.unable_to_config));
                            }
                        } else {
                            // For an unsuccessful response, the dialog shows the error body's
                            // text.
                            CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), CommonUtils.errorText(response));
                        }
                    } else {
                        CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), "Responce getting null");
                    }
                }

                @Override
                public void onFailure(Call<List<AreaManagerDetails>> call, Throwable t) {
                    // Closed before the isAdded check so the spinner doesn't stay open after a
                    // failed call, even when the fragment is gone.
                    mProgressDialog.dismiss();
                    if (!isAdded())
                        return;
                    // Any failure, such as no answer or a body that can't be converted, shows the
                    // time-out message.
                    CommonUtils.showAlertDialog(getActivity(), getString(R.string.error_message), getString(R.string.time_out_response));
                }
            });
        } else {
            CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.network_error_title),
                    getResources().getString(R.string.network_error_message));
        }
    }

    /**
     * Called through the view binding for each filter button; it reloads with that button's filter
     * and shows the matching icon on the menu. The id twentyPercentFilter maps to filter 25 and
     * the twenty-five percent icon. The icon changes at once, before the new data arrives.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.thirtyPercentFilter:
                getAreaManagerResponse(30);
                Drawable thirtyPercentFilter = getResources().getDrawable(R.mipmap.thirty_percent);
                filterFloatingActionMenu.getMenuIconView().setImageDrawable(thirtyPercentFilter);
                break;
            case R.id.twentyPercentFilter:
                getAreaManagerResponse(25);
                Drawable twentyFivePercentFilter = getResources().getDrawable(R.mipmap.twenty_five_percent);
                filterFloatingActionMenu.getMenuIconView().setImageDrawable(twentyFivePercentFilter);
                break;
            case R.id.tenPercentFilter:
                getAreaManagerResponse(10);
                Drawable tenPercentFilter = getResources().getDrawable(R.mipmap.ten_percent);
                filterFloatingActionMenu.getMenuIconView().setImageDrawable(tenPercentFilter);
                break;
            case R.id.fivePercentFilter:
                getAreaManagerResponse(5);
                Drawable fivePercentFilter = getResources().getDrawable(R.mipmap.five_percent);
                filterFloatingActionMenu.getMenuIconView().setImageDrawable(fivePercentFilter);
                break;
        }
    }
}
