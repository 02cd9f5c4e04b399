/*
 * Shows order and sales totals by period and offers a filter dialog for picking a location and a
 * user. The constructor sets the inherited layoutid. onCreate builds the CustomDialogUser filter
 * and fetches beat locations over Retrofit, feeding their names and ids into that dialog.
 * onCreateView calls the superclass first, starts the order and sales request, and binds views
 * into the inherited view v. setOrderSalesData writes year, quarter, today and month figures into
 * their TextViews. onActivityResult receives a user picked elsewhere and shows it in the filter
 * dialog.
 */
package com.velsania.app.beat.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.db.MasterPojo;
import com.crashlytics.android.Crashlytics;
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
import com.velsania.app.beat.viewholder.CustomDialogUser;

import io.fabric.sdk.android.Fabric;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderAndSalesFragmentForTable extends UserGettingRequest implements DialogOnViewClickListener{
    /**
     * Name of the SharedPreferences file where UserSelectedListener stores the chosen user id
     * under "USER_ID".
     */
    private static final String SHARED_DIALOG = "DIALOG";
    private SharedPreferences sharedpreferences;
    private static final String ARG_POSITION = "position";
    private static final String TAG = "OrderAndSalesFragmentForTable";
    /**
     * Raw location list from the last successful locations response.
     */
    public List<LocationDetails> locationDetailsList;
    /**
     * Kept in step with LocationIdList by index. Index 0 holds the "Select Location" placeholder,
     * and index i+1 holds location i of locationDetailsList.
     */
    public ArrayList<String> locationDetailsArrayList;
    /**
     * Holds location ids at the same indexes as the names. The placeholder at index 0 has id 0.
     */
    public ArrayList<Integer> LocationIdList;
    LinearLayout lin1, lin2, lin3, lin4;
    TextView todaySales, yearSales, monthSales, quarterSales, todaySalesCount, yearSalesCount, monthSalesCount, quarterSalesCount;
    TextView todayOrder, yearOrders, monthOrders, quarterOrders, todayOrderCount, yearOrdersCount, monthOrdersCount, quarterOrdersCount;
    TextView today, quarter;
    View view1, view2, view4;
    RelativeLayout btnFilterrel;

    /**
     * Setting layoutid in the constructor puts it in place before any lifecycle method runs.
     */
    public OrderAndSalesFragmentForTable() {
        layoutid = R.layout.fragment_order_and_sales_fragment_for_table;
    }

    /**
     * Passes its value through setArguments, so the bundle is restored when the system re-creates
     * the fragment with the public no-argument constructor.
     */
    public static OrderAndSalesFragmentForTable newInstance() {
        OrderAndSalesFragmentForTable fragment = new OrderAndSalesFragmentForTable();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, 4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must exist before getLocations' response calls setWorkTiltles on it, and
        // onActivityResult also reads its fields. This fragment is passed in as the dialog's click
        // listener.
        customDialogUser = new CustomDialogUser(1, activity, R.layout.custom_dialog_filter, OrderAndSalesFragmentForTable.this);
        getLocations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run first. The v bound and returned below is the inherited field, which this call
        // is expected to fill.
        super.onCreateView(inflater, container, savedInstanceState);
        getSecondaryOrderAndSales("",0);
        ButterKnife.bind(OrderAndSalesFragmentForTable.this, v);
        Fabric.with(getActivity(), new Crashlytics());
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The picked UserListDetails arrives as the
        // serializable "RESULT" extra.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                customDialogUser.employeeData = (UserListDetails) data.getSerializableExtra("RESULT");
                customDialogUser.user.setText(customDialogUser.employeeData.uSERNAME);
                // The id is copied into both the setter and the userId field, so code that reads
                // either one sees the picked user.
                customDialogUser.employeeData.setUSERID(customDialogUser.employeeData.uSERID);
                customDialogUser.employeeData.userId = customDialogUser.employeeData.uSERID;
                // Swaps the dropdown for a close button while a user is selected.
                customDialogUser.dropdown.setVisibility(View.GONE);
                customDialogUser.close.setVisibility(View.VISIBLE);
                // Closing clears the text, sets the id to 0 in both places and shows the dropdown
                // again, which undoes the pick.
                customDialogUser.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialogUser.user.setText("");
                        customDialogUser.employeeData.setUSERID(0);
                        customDialogUser.employeeData.userId = 0;
                        customDialogUser.dropdown.setVisibility(View.VISIBLE);
                        customDialogUser.close.setVisibility(View.GONE);

                    }
                });
            }
        }
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    public void onClick() {
        customDialogUser.show();


    }

    @Override
    public Call callWebService(Object... params) {
        return null;
    }

    @Override
    public void onDialogViewClick(final Dialog dialog, int id, Object... params) {

    }

    @Override
    public void setStatisticsData(List<BeatStatisticsDetails> locationStatisticsDetails) {

    }

    @Override
    public void setOrderSalesData(List<SecondaryOrderAndSalesDetails> secondaryOrderAndSalesDetails) {
        // A null or empty list shows an error alert instead of changing any figure.
        if (secondaryOrderAndSalesDetails != null && secondaryOrderAndSalesDetails.size() > 0) {
            for (int i = 0; i < secondaryOrderAndSalesDetails.size(); i++) {
                Log.d("TAG", "" + secondaryOrderAndSalesDetails.get(i));
                // Each entry is matched by its label: "YearValue", "QuarterValue", "TodayValue" or
                // "MonthValue". An entry with any other label is skipped, and a later entry with
                // the same label overwrites the earlier figures.
                if (secondaryOrderAndSalesDetails.get(i).getScecondarySales().equals("YearValue")) {
                    // "##.##" keeps at most two decimals and drops trailing zeros. For example,
                    // "1234.567" becomes "1234.57" and "100.00" becomes "100". A value that is not
                    // numeric throws NumberFormatException from parseDouble.
                    DecimalFormat df = new DecimalFormat("##.##");
                    String formatorder = df.format(Double.parseDouble(secondaryOrderAndSalesDetails.get(i).getOrderValue()));
                    yearOrdersCount.setText(formatorder);
                    String formatsales = df.format(Double.parseDouble(secondaryOrderAndSalesDetails.get(i).getSalesValue()));
                    yearSalesCount.setText(formatsales);
                }
                if (secondaryOrderAndSalesDetails.get(i).getScecondarySales().equals("QuarterValue")) {
                    DecimalFormat df = new DecimalFormat("##.##");
                    String formatorder = df.format(Double.parseDouble(secondaryOrderAndSalesDetails.get(i).getOrderValue()));
                    quarterOrdersCount.setText(formatorder);
                    String formatsales = df.format(Double.parseDouble(secondaryOrderAndSalesDetails.get(i).getSalesValue()));
                    quarterSalesCount.setText(formatsales);
                }
                if (secondaryOrderAndSalesDetails.get(i).getScecondarySales().equals("TodayValue")) {
                    DecimalFormat df = new DecimalFormat("##.##");
                    String formatorder = df.format(Double.parseDouble(secondaryOrderAndSalesDetails.get(i).getOrderValue()));
                    todayOrderCount.setText(formatorder);
                    String formatsales = df.format(Double.parseDouble(secondaryOrderAndSalesDetails.get(i).getSalesValue()));
                    todaySalesCount.setText(formatsales);
                }
                if (secondaryOrderAndSalesDetails.get(i).getScecondarySales().equals("MonthValue")) {
                    DecimalFormat df = new DecimalFormat("##.##");
                    String formatorder = df.format(Double.parseDouble(secondaryOrderAndSalesDetails.get(i).getOrderValue()));
                    monthOrdersCount.setText(formatorder);
                    String formatsales = df.format(Double.parseDouble(secondaryOrderAndSalesDetails.get(i).getSalesValue()));
                    monthSalesCount.setText(formatsales);
                }

            }
            Log.d("TAG", "Number of movies received: " + secondaryOrderAndSalesDetails.size());
        } else {
            CommonUtils.showAlertDialog(activity,
                    getResources().getString(R.string.error_message),
                    getResources().getString(R.string.unable_to_config));
        }
    }

    /**
     * Maps a spinner position to a user id through the host MainActivity's userIdList, so the host
     * must be a MainActivity. The id is saved with commit, which writes synchronously.
     */
    private class UserSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View view,
                                   int position, long ID) {
            Integer userId = ((MainActivity) getActivity()).userIdList.get(position);
            sharedpreferences = getActivity().getSharedPreferences(SHARED_DIALOG, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("USER_ID", userId);
            editor.commit();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    private void getLocations() { // For Beat locations

        // Without a connection no request is made and a network error alert is shown instead.
        if (Connectivity.isConnected(getActivity())) {
            // The spinner stays up until onResponse or onFailure dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
            // Missing user or company details leave the token or the base URL null, and the
            // request is built with those nulls.
            String userToken = null;
            if (userDetails != null)
                userToken = userDetails.userToken;
            CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
            String url = null;
            if (companyDetails != null)
                url = companyDetails.companyApiUrl;
            ApiInterface client = ApiClient.getLenientClient(url).create(ApiInterface.class);
            Call<List<LocationDetails>> call = client.getLocationsDetails(userToken, 1,"",0,0);
            call.enqueue(new Callback<List<LocationDetails>>() {
                @Override
                public void onResponse(Call<List<LocationDetails>> call, Response<List<LocationDetails>> response) {
                    Log.e("Locations URL", call.request().url().toString());
                    progressDialog.dismiss();
                    // Stops once the spinner is dismissed if the fragment is no longer attached,
                    // because the code below calls getResources, which needs an attached fragment.
                    if (!isAdded())
                        return;
                    // If status is 200 and response is success
                    if (response != null && response.isSuccessful()) {
                        locationDetailsList = new ArrayList<>();
                        locationDetailsList = response.body();
                        if (locationDetailsList != null && locationDetailsList.size() > 0) {
                            //initializing the lists to hold all location names and ids
                            locationDetailsArrayList = new ArrayList<>();
                            LocationIdList = new ArrayList<>();
                            // For example, a response of A with id 5 and B with id 9 gives names
                            // ["Select Location", "A", "B"] and ids [0, 5, 9].
                            locationDetailsArrayList.add(0, "Select Location");
                            LocationIdList.add(0, 0);
                            //loop to get all the locations

                            for (int i = 0; i < locationDetailsList.size(); i++) {
                                Log.d("", "" + locationDetailsList.get(i));
                                locationDetailsArrayList.add(locationDetailsList.get(i).getLOCDESC());
                                LocationIdList.add(locationDetailsList.get(i).getLOCID());

                            }
                            //Passing the locations to the filter dialog
                            customDialogUser.setWorkTiltles(activity,locationDetailsArrayList,LocationIdList);
                            Log.d("", "Number of movies received: " + locationDetailsList.size());
                        } else {
                            CommonUtils.showAlertDialog(getActivity(),
                                    getResources().getString(R.string.error_message),
                                    getResources().getString(R.string.unable_to_config));
                        }

                    } else {
                        // For a response that is not successful, the alert shows the error text
                        // extracted from that response.
                        CommonUtils.showAlertDialog(getActivity(),
                                getResources().getString(R.string.error_message),
                                (response != null ? CommonUtils.errorText(response) : null));
                    }
                }

                @Override
                public void onFailure(Call<List<LocationDetails>> call, Throwable t) {
                    // A failed call only removes the spinner, with no message to the user.
                    progressDialog.dismiss();
                }


            });

        } else {
            CommonUtils.showAlertDialog(getActivity(),
                    getResources().getString(R.string.network_error_title),
                    getResources().getString(R.string.network_error_message));
        }

    }


}
