/*
 * Shows visit statistics as four count labels and a pie chart, and prepares a filter dialog.
 * onCreate builds the CustomDialogUser and starts an asynchronous location request whose response
 * fills that dialog's location titles and ids. onCreateView lets the superclass inflate the
 * layout, asks for statistics and binds the view fields. The overridden setStatisticsData writes
 * the counts into the labels and passes the missed, complaint and unplanned counts to
 * generatePieData for the chart. The filter icon opens the dialog, and a result for request code 1
 * puts the chosen user into it.
 */
package com.velsania.app.beat.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.app.kickdrill.db.MasterPojo;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.MainActivity;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.api.DialogOnViewClickListener;
import com.velsania.app.beat.models.BeatStatisticsDetails;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LocationDetails;
import com.velsania.app.beat.models.SecondaryOrderAndSalesDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.UserListDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.CustomFontForText;
import com.velsania.app.beat.utility.IntegerValueFormmatter;
import com.velsania.app.beat.viewholder.CustomDialogUser;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * layoutid, v, activity and customDialogUser are not declared here and come from
 * UserGettingRequest; several of its callbacks are overridden with empty bodies.
 */
public class BeatStatisticsFragment extends UserGettingRequest   implements DialogOnViewClickListener  {

    private static final String ARG_POSITION = "position";
    /**
     * Slice colours for each set of non-zero counts. generatePieData adds slices in the order
     * Missed, Complaint, Unplanned, so each array lists grey for Missed, red for Complaint and
     * blue for Unplanned in that same order, and colour i lands on slice i.
     */
    public static final int[] MISSED_COMPLAINT_UNPLANNED_COLORS = {
            Color.rgb(128, 128, 128), Color.rgb(239, 98, 83), Color.rgb(0, 102, 179)
    };


    public static final int[]  MISSED_COLORS = {
            Color.rgb(128, 128, 128)
    };

    public static final int[]  MISSED_COMPLAINT_COLORS = {
            Color.rgb(128, 128, 128), Color.rgb(239, 98, 83)
    };

    public static final int[]  MISSED_UNPLANNED_COLORS = {
            Color.rgb(128, 128, 128), Color.rgb(0, 102, 179)
    };

    public static final int[]  COMPLAINT_UNPLANNED_COLORS = {
            Color.rgb(239, 98, 83), Color.rgb(0, 102, 179)
    };

    public static final int[]  COMPLAINT_COLORS = {
            Color.rgb(239, 98, 83)
    };

    public static final int[]  UNPLANNED_COLORS = {
            Color.rgb(0, 102, 179)
    };

    private final String TAG = "BeatStatisticsFragment";
    /**
     * Counts kept as strings, last copied in setStatisticsData; generatePieData parses them with
     * Integer.parseInt, so they must hold decimal integers by the time it runs, and the empty
     * initial values would throw NumberFormatException.
     */
    String getUnplanned ="", getMissed = "",getComplaint = "";

    /* Location REST API */
    public List<LocationDetails> locationDetailsList;
    /**
     * Parallel lists built in getLocations: index 0 holds the "Select Location" placeholder with
     * id 0, and each later index pairs a location description with its id.
     */
    public  ArrayList<String> locationDetailsArrayList;
    public ArrayList<Integer> LocationIdList;

    private Dialog dialog;
    private SharedPreferences sharedpreferences;
    /**
     * Name of the private preferences file where UserSelectedListener stores USER_ID.
     */
    private static final String SHARED_DIALOG = "DIALOG"; /*shared preference */

    /**
     * This field and the view fields below are set by BeatStatisticsFragment_ViewBinding when
     * ButterKnife.bind runs and are nulled again on unbind.
     */
    PieChart mChart;

    ImageView filter;

    ImageView collapse;

    RelativeLayout filterLayout;

    CustomFontForText txtComplaintCount;

    CustomFontForText txtMissedCount;

    CustomFontForText txtUnPlannedCount;

    CustomFontForText txtTotalCount;

    LinearLayout tabLayout;

    View viewline1;

    public BeatStatisticsFragment() {
        // Tells the superclass which layout to inflate in onCreateView.
        layoutid = R.layout.fragment_beat_statistics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before getLocations runs, because the asynchronous response hands the
        // location lists to this dialog; this fragment is passed as its DialogOnViewClickListener.
        customDialogUser = new CustomDialogUser(0,activity, R.layout.custom_dialog_filter,this);
        getLocations();
    }

    /**
     * Stores the position in the fragment arguments under "position", which the framework keeps
     * when it recreates the fragment.
     */
    public static BeatStatisticsFragment newInstance(int position) {
        BeatStatisticsFragment f = new BeatStatisticsFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        getBeatStatistics("1",""+"",0);
        // Fills mChart, the count labels and the other view fields from v, the view the superclass
        // inflated from layoutid.
        ButterKnife.bind(this, v);
        Fabric.with(getActivity(), new Crashlytics());
        // Locks the host activity to portrait while this fragment is shown.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        return v;

    }


    /**
     * Parses the three counts, adds one slice per non-zero count in the fixed order Missed,
     * Complaint, Unplanned, then picks the colour array matching that same set of slices. A
     * non-numeric count throws NumberFormatException.
     */
    private PieData generatePieData(String getMissed, String getComplaint, String getUnplanned) {
        int getUnplannedCount = Integer.parseInt(getUnplanned);
        int getMissedCount = Integer.parseInt(getMissed);
        int getComplaintCount = Integer.parseInt(getComplaint);

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // Exactly one of these seven branches matches when at least one count is non-zero.
        // Example: missed 3, complaint 0, unplanned 5 fails the first five tests and matches the
        // sixth, giving slices Missed 3 and Unplanned 5.
        if( getUnplannedCount == 0 &&  getMissedCount == 0  && getComplaintCount != 0){
            entries.add(new PieEntry(getComplaintCount, "Complaint"));
        }else if( getUnplannedCount == 0 &&  getComplaintCount == 0  && getMissedCount != 0 ){
            entries.add(new PieEntry(getMissedCount, "Missed"));
        }
        else if( getComplaintCount == 0 &&  getMissedCount == 0  && getUnplannedCount != 0 ){
            entries.add(new PieEntry(getUnplannedCount, "Unplanned"));
        }

        else if( getUnplannedCount == 0 && getMissedCount != 0  && getComplaintCount != 0 ){
            entries.add(new PieEntry(getMissedCount, "Missed"));
            entries.add(new PieEntry(getComplaintCount, "Complaint"));
        }
        else if( getMissedCount == 0 && getUnplannedCount != 0  && getComplaintCount != 0){
            entries.add(new PieEntry(getComplaintCount, "Complaint"));
            entries.add(new PieEntry(getUnplannedCount, "Unplanned"));
        }
        else if( getComplaintCount == 0 && getUnplannedCount != 0  && getMissedCount != 0  ){
            entries.add(new PieEntry(getMissedCount, "Missed"));
            entries.add(new PieEntry(getUnplannedCount, "Unplanned"));
        }  else if( getUnplannedCount != 0 && getMissedCount != 0  && getComplaintCount != 0 ){
            entries.add(new PieEntry(getMissedCount, "Missed"));
            entries.add(new PieEntry(getComplaintCount, "Complaint"));
            entries.add(new PieEntry(getUnplannedCount, "Unplanned"));

        }


        // When all three counts are 0 no branch adds an entry, so the data set is empty and the
        // colour branches below also skip, leaving the PieDataSet default colours.
        PieDataSet dataSet = new PieDataSet(entries, "");


        // Mirrors the branches above exactly; with the example 3, 0, 5 this picks
        // MISSED_UNPLANNED_COLORS, so Missed is grey and Unplanned is blue.
        if( getUnplannedCount == 0 &&  getMissedCount == 0  && getComplaintCount != 0){
            dataSet.setColors(COMPLAINT_COLORS);
        }else if( getUnplannedCount == 0 &&  getComplaintCount == 0  && getMissedCount != 0 ){
            dataSet.setColors(MISSED_COLORS);
        }
        else if( getComplaintCount == 0 &&  getMissedCount == 0  && getUnplannedCount != 0 ){
            dataSet.setColors(UNPLANNED_COLORS);
        }


        else if( getUnplannedCount == 0 && getMissedCount != 0  && getComplaintCount != 0 ){
            dataSet.setColors(MISSED_COMPLAINT_COLORS);
        }
        else if( getMissedCount == 0 && getUnplannedCount != 0  && getComplaintCount != 0){
            dataSet.setColors(COMPLAINT_UNPLANNED_COLORS);
        }
        else if( getComplaintCount == 0 && getUnplannedCount != 0  && getMissedCount != 0  ){
            dataSet.setColors(MISSED_UNPLANNED_COLORS);
        }
        else if( getUnplannedCount != 0 && getMissedCount != 0  && getComplaintCount != 0 ){
            dataSet.setColors(MISSED_COMPLAINT_UNPLANNED_COLORS);
        }


        dataSet.setValueFormatter(new IntegerValueFormmatter());

        // Leaves a 2-pixel gap between slices and draws each slice's value in white at size 12.
        dataSet.setSliceSpace(2f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(12f);

        return new PieData(dataSet);
    }

    /**
     * Wired to the filter icon by BeatStatisticsFragment_ViewBinding; opens the filter dialog
     * built in onCreate.
     */
    public void onClick() {
        customDialogUser.show();
    }

    @Override
    public Call callWebService(Object... params) { return null; }

    @Override
    public void onDialogViewClick(Dialog dialog, int which, Object... params) { }

    /*set the beat statistics data to view*/
    @Override
    public void setStatisticsData(List<BeatStatisticsDetails> statisticsDetailsList) {

        // Only a non-empty list updates the view; a null or empty list shows the unable-to-config
        // alert instead. With several entries, each one overwrites the labels and stored counts,
        // so the chart shows the last entry.
        if (statisticsDetailsList != null && statisticsDetailsList.size() > 0) {
            for (int i = 0; i < statisticsDetailsList.size(); i++) {
                Log.d("TAG", "" + statisticsDetailsList.get(i));

                BeatStatisticsDetails beatStatisticsDetails = statisticsDetailsList.get(i);

                // The getters return strings, so setText shows them as text rather than treating
                // them as resource ids.
                txtTotalCount.setText(beatStatisticsDetails.getTotalVisits());
                txtUnPlannedCount.setText(beatStatisticsDetails.getUnplannedVisits());
                txtMissedCount.setText(beatStatisticsDetails.getMissedVisits());
                txtComplaintCount.setText(beatStatisticsDetails.getComplaintVisits());

                getUnplanned = beatStatisticsDetails.getUnplannedVisits();
                getMissed = beatStatisticsDetails.getMissedVisits();
                getComplaint = beatStatisticsDetails.getComplaintVisits();
            }

            mChart.getDescription().setEnabled(false);
            // Loads the light font from the app assets on every call and uses it for the chart's
            // centre text.
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Light.ttf");


            mChart.setCenterTextTypeface(tf);
            mChart.setCenterTextSize(10f);
            mChart.setCenterTextTypeface(tf);

            // radius of the center hole in percent of maximum radius
            mChart.setHoleRadius(45f);
            // The translucent ring at 50% of the radius sits just outside the 45% hole.
            mChart.setTransparentCircleRadius(50f);

            // Places the legend top-right, stacked vertically and outside the chart area.
            Legend l = mChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);



            mChart.setData(generatePieData(getMissed,getComplaint,getUnplanned));
            // A label size of 0 hides the slice names on the chart, so the names appear only in
            // the legend.
            mChart.setEntryLabelTextSize(0);
            // Redraws the chart with the new data.
            mChart.invalidate();
        } else {
            CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.unable_to_config));
        }
    }

    @Override
    public void setOrderSalesData(List<SecondaryOrderAndSalesDetails> orderAndSalesDetailsList) { }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) { }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) { }

    /**
     * Maps a spinner position to a user id through MainActivity.userIdList, so the spinner items
     * must be in the same order as that list, and the host activity must be a MainActivity for the
     * cast to succeed.
     */
    private class UserSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            MainActivity mainActivity = (MainActivity) getActivity();
            Integer userId = mainActivity.userIdList.get(pos);

            sharedpreferences = getActivity().getSharedPreferences(SHARED_DIALOG,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("USER_ID", userId);
            // commit writes to disk synchronously on the calling thread.
            editor.commit();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; the Intent must carry a UserListDetails
        // under "RESULT", or the cast and the uses after it fail.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    customDialogUser.employeeData = (UserListDetails)
                            data.getSerializableExtra("RESULT");
                    customDialogUser.user.setText(customDialogUser.employeeData.uSERNAME);
                    // The id is copied into both setUSERID and the userId field, so code reading
                    // either one sees the chosen user.
                    customDialogUser.employeeData.setUSERID(customDialogUser.employeeData.uSERID);
                    customDialogUser.employeeData.userId = customDialogUser.employeeData.uSERID;
                    customDialogUser.dropdown.setVisibility(View.GONE);
                    customDialogUser.close.setVisibility(View.VISIBLE);
                    // Clearing the choice resets both ids to 0 and swaps the close button back to
                    // the dropdown, so 0 marks the no-user state.
                    customDialogUser.close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialogUser.user.setText("");
                            customDialogUser.employeeData.setUSERID(0);
                            customDialogUser.employeeData.userId = 0;
                            customDialogUser.dropdown.setVisibility(View.VISIBLE);
                            customDialogUser.close.setVisibility(View.GONE);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs only when a connection is available and otherwise shows the network alert. The token
     * and API URL come from shared preferences and either may be null. The request is queued
     * asynchronously, with the spinner shown until a callback runs.
     */
    private void getLocations() {
        if (Connectivity.isConnected(getActivity())) {

            final ProgressDialog mProgressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();


            UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
            String userToken = userDetails != null ? userDetails.userToken : null;
            CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
            String apiUrl = companyDetails != null ? companyDetails.companyApiUrl : null;

            /* API call */
            Retrofit retrofit = ApiClient.getLenientClient(apiUrl);
            ApiInterface apiService = retrofit.create(ApiInterface.class);

            Call<List<LocationDetails>> call = apiService.getLocationsDetails(userToken,1, "", 0,0);
            call.enqueue(new Callback<List<LocationDetails>>() {

                @Override
                public void onResponse(Call<List<LocationDetails>> call, Response<List<LocationDetails>> response) {
                    Log.e("Locations URL", call.request().url().toString());
                    mProgressDialog.dismiss();
                    // The fragment may be detached by the time the response arrives. The spinner
                    // is dismissed first, then the method returns before any getActivity or
                    // getResources call.
                    if (!isAdded())
                        return;


                    // The 200 check is stricter than isSuccessful, so other 2xx codes go to the
                    // error branch below.
                    if(response != null && response.isSuccessful() && response != null && response.code() == 200) {
                        locationDetailsList = new ArrayList<>();
                        // Replaces the new list with the response body, which may be null; the
                        // check below treats null like an empty list.
                        locationDetailsList = response.body();
                        if (locationDetailsList != null && locationDetailsList.size() > 0) {
                            locationDetailsArrayList = new ArrayList<>();
                            LocationIdList = new ArrayList<>();

                            // The placeholder at index 0 with id 0 keeps both lists aligned, so
                            // location i from the response sits at index i + 1.
                            locationDetailsArrayList.add(0, "Select Location");
                            LocationIdList.add(0, 0);

                            for (int i = 0; i < locationDetailsList.size(); i++) {
                                Log.d("", "" + locationDetailsList.get(i));
                                locationDetailsArrayList.add(locationDetailsList.get(i).getLOCDESC());
                                LocationIdList.add(locationDetailsList.get(i).getLOCID());
                            }
                            // Passes both lists to the filter dialog; on failure the dialog keeps
                            // whatever lists it had.
                            customDialogUser.setWorkTiltles(activity, locationDetailsArrayList, LocationIdList);

                            Log.d("", "Number of movies received: " + locationDetailsList.size());
                        } else {
                            CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.unable_to_config));
                        }
                    }else{
                        // Builds the alert message from the error response through
                        // CommonUtils.errorText.
                        CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message),response!=null?CommonUtils.errorText(response):null);
                    }
                }

                @Override
                public void onFailure(Call<List<LocationDetails>> call, Throwable t) {
                    // A failed call dismisses the spinner and shows an error message; the dialog
                    // lists stay as they were.
                    mProgressDialog.dismiss();
                    // Same detached-fragment guard as in onResponse, placed after the spinner is
                    // dismissed.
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
