/*
 * Shows two sales series, top and total product sales, as a line chart loaded from a remote
 * endpoint, with a floating menu whose buttons reload it for filter values 5, 10, 25 or 30.
 * onCreateView binds the views, starts the first load with 25 and styles the menu.
 * getProductBarChart shows a spinner, reads the user token and company API base from shared
 * preferences and enqueues the request. Its onResponse configures the chart and hands the list to
 * setData, which turns records into entries and either updates the two existing data sets or
 * builds them. setData refills dates, the list given to the x-axis formatter, and progressDialog
 * holds the latest spinner so onDestroyView can close it.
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
import com.velsania.app.beat.models.ProductOrderDetails;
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
 * Fragment showing a line chart of product sales.
 */
public class ProductBarChartFragment extends Fragment {

    /** Static string which is use for position. */
    private final static String ARG_POSITION = "position";

    /** Class name for Tag. */
    private final String TAG = "ProductBarChartFragment";

    /**
     * The filter buttons, the menu holding them and the chart are assigned from the layout by
     * ProductBarChartFragment_ViewBinding, so they stay null until ButterKnife.bind runs in
     * onCreateView and are set back to null on unbind.
     */
    FloatingActionButton floatingBtnThirtyPercentFilterProduct;

    FloatingActionButton floatingBtnTwentyFivePercentFilterProduct;

    FloatingActionButton floatingBtnTenPercentFilterProduct;

    FloatingActionButton floatingBtnFivePercentFilterProduct;

    FloatingActionMenu filterFloatingActionProduct;

    /**
     * Chart that setData fills; its first data set is Total and its second Top, an order the
     * update branch in setData relies on when it casts by index.
     */
    LineChart productLineChart;

    /**
     * Gets one entry per onCreateView: the total sales string of a newly built
     * ProductOrderDetails, not of fetched data.
     */
    private final ArrayList<String> areadetailsList = new ArrayList<>();

    /**
     * X-axis labels, one per record, in the same order as the entry x positions; setData clears
     * and refills it on every call so labels never mix two loads.
     */
    private final List<String> dates = new ArrayList<>();

    /** The latest load's spinner: the view's end dismisses it if its answer has not come. */
    private ProgressDialog progressDialog;

    /**
     * Stores position in the arguments bundle under ARG_POSITION, so the framework can restore it
     * when it recreates the fragment.
     */
    public static ProductBarChartFragment newInstance(int position) {
        // Instantiate a new fragment.
        ProductBarChartFragment fragment = new ProductBarChartFragment();
        // Save the parameters.
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_product_chart, container, false);
        // Binding must come before getProductBarChart and the styling below, because both use
        // fields that only the binding assigns.
        ButterKnife.bind(this, rootView);
        // Starts Crashlytics reporting with the host activity each time the view is created.
        Fabric.with(getActivity(), new Crashlytics());
        // The first load uses 25, matching the twenty-five-percent icon put on the menu just
        // below; onClick later reloads with other values and swaps the icon.
        getProductBarChart(25);

        ProductOrderDetails productOrderDetails = new ProductOrderDetails();

        areadetailsList.add(String.valueOf(productOrderDetails.getTotalProdSales()));

        Drawable FilterTwentyFivePercent = getResources().getDrawable(R.mipmap.twenty_five_percent);
        filterFloatingActionProduct.getMenuIconView().setImageDrawable(FilterTwentyFivePercent);
        // Turns off the menu icon's animation, so the filter icon set here stays as shown.
        filterFloatingActionProduct.setIconAnimated(false);
        // Normal and pressed colours are both black for the menu and every button, so pressing
        // shows no colour change.
        filterFloatingActionProduct.setMenuButtonColorNormal(getResources().getColor(R.color.black));
        filterFloatingActionProduct.setMenuButtonColorPressed(getResources().getColor(R.color.black));
        floatingBtnFivePercentFilterProduct.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnFivePercentFilterProduct.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnTenPercentFilterProduct.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnTenPercentFilterProduct.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnTwentyFivePercentFilterProduct.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnTwentyFivePercentFilterProduct.setColorPressed(getResources().getColor(R.color.black));
        floatingBtnThirtyPercentFilterProduct.setColorNormal(getResources().getColor(R.color.black));
        floatingBtnThirtyPercentFilterProduct.setColorPressed(getResources().getColor(R.color.black));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the spinner of the most recent load is held here; dismissing it keeps it from
        // staying up after the view is gone when that load's answer has not yet arrived.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Receives two values per record, top then total, in the order setData visits the records.
     */
    private final List<Float> intList = new ArrayList<>();

    /**
     * Turns each record into an entry at x equal to its index: for three records, x is 0, 1 and 2
     * in both series and dates gets three labels. A null sales value becomes 0 and a null date an
     * empty label, so a missing field never drops a point and both series and the labels keep the
     * same length.
     */
    private void setData(List<ProductOrderDetails> productOrderDetails) {

        ArrayList<Entry> topSales = new ArrayList<Entry>();
        ArrayList<Entry> totalSales = new ArrayList<>();
        // x-axis labels belong to the current data only
        dates.clear();

        for (int i = 0; i < productOrderDetails.size();i++){

            ProductOrderDetails details = productOrderDetails.get(i);
            topSales.add(new Entry(i, details.getTopProdSales() != null ? details.getTopProdSales() : 0.0f));
            totalSales.add(new Entry(i, details.getTotalProdSales() != null ? details.getTotalProdSales() : 0f));
            intList.add(details.getTopProdSales() != null ? details.getTopProdSales() : 0.0f);
            intList.add(details.getTotalProdSales() != null ? details.getTotalProdSales() : 0.0f);
            String date = details.getSDATE() != null ? details.getSDATE() : "";
            dates.add(date);
        }
        // Once the chart holds data the sets are reused: index 0 is Total and 1 is Top because the
        // else branch added them in that order, so each list lands in its own line.
        if (productLineChart.getData() != null &&
                productLineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) productLineChart.getData().getDataSetByIndex(1)).setValues(topSales);
            ((LineDataSet) productLineChart.getData().getDataSetByIndex(0)).setValues(totalSales);

            // Both calls are needed: the first makes the LineData recompute its value ranges from
            // the new entries, the second makes the chart recompute its axes before the next draw.
            productLineChart.getData().notifyDataChanged();
            productLineChart.notifyDataSetChanged();
        } else {

            // First build: Total is black and Top uses the app colour; each line has a dash length
            // of 10 and a space of 0, so it draws unbroken, and value text size 0 hides the
            // numbers on the points.
            LineDataSet totalLine = new LineDataSet(totalSales, "Total");
            totalLine.enableDashedLine(10f, 0f, 0f);
            totalLine.enableDashedHighlightLine(10f, 0f, 0f);
            totalLine.setColor(Color.BLACK);
            totalLine.setCircleColor(Color.BLACK);
            totalLine.setLineWidth(1f);
            totalLine.setCircleRadius(3f);
            totalLine.setDrawCircleHole(false);
            totalLine.setValueTextSize(0f);
            totalLine.setDrawFilled(true);
            totalLine.setFormLineWidth(1f);
            // The legend form for each set is a dashed line, 10 on and 5 off, drawn at size 15.
            totalLine.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            totalLine.setFormSize(15);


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
            topLine.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            topLine.setFormSize(15);


            totalLine.setFillColor(Color.WHITE);
            topLine.setFillColor(Color.WHITE);


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            dataSets.add(totalLine);
            dataSets.add(topLine);


            // Setting data on the chart replaces any earlier LineData; this branch runs only when
            // the chart had none or it held no sets.
            LineData productData = new LineData(dataSets);

            productLineChart.setData(productData);
        }
    }

    /**
     * Fetches records for filterValue and redraws the chart. The spinner stays up until onResponse
     * or onFailure dismisses it, or the view ends.
     */
    private void getProductBarChart(final int filterValue){
        // Without a connection no request is made and the chart keeps whatever it last showed; a
        // network alert is shown instead.
        if (Connectivity.isConnected(getActivity())) {
            final ProgressDialog mProgressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();
            // Kept in the field so onDestroyView can dismiss it; the callbacks dismiss their
            // captured mProgressDialog, which stays the dialog this call showed even after a later
            // load replaces the field.
            progressDialog = mProgressDialog;

            UserDetails userPref = CommonUtils.getUserDetailsSharedPref(getActivity());
            // A missing stored user or company gives a null token or base URL, which is passed on
            // as it is.
            String userToken = userPref != null ? userPref.userToken : null;

            CompanyDetails companyPref = CommonUtils.getCompanyDetailsSharedPref(getActivity());
            String companyURL = companyPref != null ? companyPref.companyApiUrl : null;

            ApiInterface apiService = ApiClient.getLenientClient(companyURL).create(ApiInterface.class);
            // The filter value is the third argument; the other two numeric arguments are fixed at
            // 0.
            Call<List<ProductOrderDetails>> call = apiService.getProductOrderDetails(userToken,0,filterValue,0);

            // Retrofit runs the request off the main thread and delivers onResponse or onFailure
            // on the Android main thread, so the callbacks can touch views directly.
            call.enqueue(new Callback<List<ProductOrderDetails>>() {
                @Override
                public void onResponse(Call<List<ProductOrderDetails>> call, Response<List<ProductOrderDetails>> response) {
                    Log.e("Productive Bar Chart URL", call.request().url().toString());
                    // Dismissed before the isAdded check so the spinner goes away even after the
                    // fragment is detached; the check then skips the chart and getString calls,
                    // which need an attached fragment.
                    mProgressDialog.dismiss();
                    if (!isAdded())
                        return;
                    if (response != null) {
                        if (response != null && response.isSuccessful()) {
                            List<ProductOrderDetails> productOrderDetails = response.body();
                            // An absent or empty list counts as a failure and shows an alert,
                            // leaving the chart as it was.
                            if(productOrderDetails != null && productOrderDetails.size() > 0) {
                                // Each pass applies the same chart settings and passes the whole
                                // list, not the single record, to setData.
                                for(int i = 0; i < productOrderDetails.size(); i++) {
                                    Log.d(TAG, ""+productOrderDetails.get(i));
                                    productOrderDetails.get(i).getSDATE();
                                    // Set up the basic properties of the chart
                                    productLineChart.setDrawGridBackground(false);
                                    productLineChart.getDescription().setEnabled(false);
                                    productLineChart.setTouchEnabled(true);
                                    productLineChart.setDragEnabled(true);
                                    productLineChart.setScaleEnabled(true);
                                    productLineChart.setPinchZoom(false);
                                    LimitLine line = new LimitLine(10f, "Index 10");
                                    line.setLineWidth(1f);
                                    line.enableDashedLine(10f, 10f, 0f);
                                    line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);

                                    line.setTextSize(10f);

                                    // Configure the xAxis of the chart
                                    XAxis xAxis = productLineChart.getXAxis();
                                    xAxis.setDrawGridLines(false);
                                    // Granularity 1 keeps x labels on whole numbers, which is
                                    // where setData puts the entries and how dates is indexed.
                                    xAxis.setGranularity(1f);
                                    // The formatter gets dates, the list setData refills below, so
                                    // the labels come from the same records as the points.
                                    productLineChart.getXAxis().setValueFormatter(new XAxisValueFormatterForLineChart(dates));

                                    // Configure the yAxis of the chart
                                    YAxis leftAxis = productLineChart.getAxisLeft();
                                    // Clearing limit lines on each pass keeps them from piling up
                                    // across reloads; the minimum of 0 fixes the axis base even
                                    // when every value is large.
                                    leftAxis.removeAllLimitLines(); // reset all limit lines
                                    leftAxis.getValueFormatter();
                                    leftAxis.setAxisMinimum(0f);
                                    leftAxis.setGranularityEnabled(false);
                                    leftAxis.setDrawZeroLine(false);

                                    // limit lines are drawn behind data (and not on top)
                                    leftAxis.setDrawLimitLinesBehindData(true);
                                    productLineChart.getAxisRight().setEnabled(false);
                                    // LargeValueFormatter shortens big axis values with magnitude
                                    // suffixes.
                                    productLineChart.getAxisLeft().setValueFormatter(new LargeValueFormatter());
                                    // Set the data and animate charts drawing
                                    setData(productOrderDetails);
                                    // Animates the drawing along x over 2500 milliseconds.
                                    productLineChart.animateX(2500);
                                    // Adjust the visualization of the chart
                                    Legend legend = productLineChart.getLegend();
                                    legend.setForm(Legend.LegendForm.CIRCLE);
                                }
                                Log.d(TAG, "Number of movies received: " + productOrderDetails.size());
                            }else{
                                CommonUtils.showAlertDialog(getActivity(), getString(R.string.error_message),getString(R.string.unable_to_config));
                            }
                        }else {
                            // For an unsuccessful status the alert text comes from
                            // CommonUtils.errorText.
                            CommonUtils.showAlertDialog(getActivity(), getString(R.string.error_message), response != null ? CommonUtils.errorText(response) : null);
                        }
                    }else{
                        CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), "Responce getting null");
                    }
                }

                @Override
                public void onFailure(Call<List<ProductOrderDetails>> call, Throwable t) {
                    // Request failed, inform the user
                    mProgressDialog.dismiss();
                    if (!isAdded())
                        return;
                    // Every failure, not only a timeout, shows the time-out message.
                    CommonUtils.showAlertDialog(getActivity(), getString(R.string.error_message),getString(R.string.time_out_response));
                }
            });
        } else {
            CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }

    /**
     * Called by the binding for each filter button and for the menu; each case reloads with its
     * value and puts the matching icon on the menu. The menu's own id matches no case, so tapping
     * it changes nothing here. twentyPercentFilterProduct loads 25, not 20.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fivePercentFilterProduct:
                getProductBarChart(5);
                Drawable FilterFivePercent = getResources().getDrawable(R.mipmap.five_percent);
                filterFloatingActionProduct.getMenuIconView().setImageDrawable(FilterFivePercent);
                break;
            case R.id.tenPercentFilterProduct:
                getProductBarChart(10);
                Drawable FilterTenPercent = getResources().getDrawable(R.mipmap.ten_percent);
                filterFloatingActionProduct.getMenuIconView().setImageDrawable(FilterTenPercent);
                break;
            case R.id.thirtyPercentFilterProduct:
                getProductBarChart(30);
                Drawable FilterThirtyPercent = getResources().getDrawable(R.mipmap.thirty_percent);
                filterFloatingActionProduct.getMenuIconView().setImageDrawable(FilterThirtyPercent);
                break;
            case R.id.twentyPercentFilterProduct:
                getProductBarChart(25);
                Drawable FilterTwentyFivePercent = getResources().getDrawable(R.mipmap.twenty_five_percent);
                filterFloatingActionProduct.getMenuIconView().setImageDrawable(FilterTwentyFivePercent);
                break;
        }
    }

}
