/*
 * Displays eight usage statistics rows fetched from the company's API, plus two collapsible
 * sections that host GloomyMatricsFragment and UserStatsFragment. onCreateView starts the request
 * before inflating the layout and binds views with ButterKnife. The request runs asynchronously
 * behind a spinner dialog; on success each label and count pair is filled from the list position
 * that matches it. Without connectivity, or when the call is unsuccessful or fails, an alert
 * dialog is shown instead. onClick works as an accordion: opening one section hides the other two
 * and switches their arrows to the expand icon.
 */
package com.velsania.app.beat.fragment;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.UsageStatisticsDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;
import com.velsania.app.beat.utility.CustomFontForText;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsageStatisticsFragment extends Fragment {

    private static final String ARG_POSITION = "position";
    ScrollView usageFragment;
    ImageView  gloomyExpandArrow,usageExpandArrow,userExpandArrow,imageView2,imageView3;
    View view1,view2,viewline,view4;
    FrameLayout gloomyView,userview;
    RelativeLayout gloomyLin,relUsageStats,usageStats,userStatLin;
    LinearLayout lin1,lin2,lin3,lin4;
    CustomFontForText gloomyTitle,userStatTitle;
    TextView user,dealers,userBoarded,userCount,dearlersCount,userBoardedCount,dealersBoarded,dealersBoardedCount
            ,loggedInUserToday,DMSdealers,loggedInUserTodayCount,DMSdealersCount,currentActiveUser,dealersDMSsynced,currentActiveUserCount,dealersDMSsyncedCount;

    private final String TAG = "UsageStatisticsFragment";

    /**
     * Stores 0 under ARG_POSITION in the arguments bundle.
     */
    public static UsageStatisticsFragment newInstance() {
        UsageStatisticsFragment fragment = new UsageStatisticsFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(ARG_POSITION, 0);

        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enqueue returns at once and Retrofit delivers the callback on the main thread later,
        // after this method has returned, so the layout below is inflated and bound before results
        // are written into it.
        getUsageStatistics();
        View view = inflater.inflate(R.layout.fragment_usage_statictics, container, false);
        ButterKnife.bind(this, view);
        // Starts Crashlytics reporting through Fabric each time the view is created.
        Fabric.with(getActivity(), new Crashlytics());



        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies to the whole host activity, not only this fragment, and stays in effect after
        // the fragment is gone.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void getUsageStatistics() {



        // With no connection neither the dialog nor the request is created; only the network alert
        // appears.
        if (Connectivity.isConnected(getActivity())) {
            final ProgressDialog mProgressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();
            UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
            String token = userDetails != null ? userDetails.userToken : null;
            CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
            // Missing saved user or company details give a null token or base URL, passed on as
            // they are.
            String baseUrl = companyDetails != null ? companyDetails.companyApiUrl : null;

            ApiInterface apiInterface = ApiClient.getLenientClient(baseUrl).create(ApiInterface.class);
            // The second argument is always 0.
            Call<List<UsageStatisticsDetails>> call = apiInterface.getUsageStatisticsDetails(token, 0);
            call.enqueue(new Callback<List<UsageStatisticsDetails>>() {
                @Override
                public void onResponse(Call<List<UsageStatisticsDetails>> call, Response<List<UsageStatisticsDetails>> response) {
                    List<UsageStatisticsDetails> usageStatistics;
                    Log.e("Usage Statistics URL", call.request().url().toString());

                    // dismiss can throw once the dialog's window is gone; the exception is logged
                    // so the callback carries on.
                    try {
                        mProgressDialog.dismiss();
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                    // Once detached, getActivity() and getResources() cannot be used, so the
                    // callback stops here; the dialog was already dismissed above so the spinner
                    // does not stay up.
                    if (!isAdded())
                        return;
                    if (response != null && response.isSuccessful()) {
                        usageStatistics = response.body();
                        // A null body or an empty list writes no rows and shows no alert.
                        if (usageStatistics != null && usageStatistics.size()>0) {
                            // Each pass writes the same fixed positions, so the result equals a
                            // single pass; i is used only for logging. Position 0 fills the user
                            // row, 1 dealers, 2 users boarded, 3 dealers boarded, 4 users logged
                            // in today, 5 DMS dealers, 6 current active users, 7 dealers DMS
                            // synced; each row reads positions up to 7, so eight entries are
                            // needed.
                            for (int i = 0; i < usageStatistics.size(); i++) {
                                Log.d(TAG, usageStatistics.get(i)+"");
                                user.setText(usageStatistics.get(0).getUsageSatistics());
                                userCount.setText(usageStatistics.get(0).getCount());

                                dealers.setText(usageStatistics.get(1).getUsageSatistics());
                                dearlersCount.setText(usageStatistics.get(1).getCount());

                                userBoarded.setText(usageStatistics.get(2).getUsageSatistics());
                                userBoardedCount.setText(usageStatistics.get(2).getCount());

                                dealersBoarded.setText(usageStatistics.get(3).getUsageSatistics());
                                dealersBoardedCount.setText(usageStatistics.get(3).getCount());

                                loggedInUserToday.setText(usageStatistics.get(4).getUsageSatistics());
                                loggedInUserTodayCount.setText(usageStatistics.get(4).getCount());

                                DMSdealers.setText(usageStatistics.get(5).getUsageSatistics());
                                DMSdealersCount.setText(usageStatistics.get(5).getCount());

                                currentActiveUser.setText(usageStatistics.get(6).getUsageSatistics());
                                currentActiveUserCount.setText(usageStatistics.get(6).getCount());

                                dealersDMSsynced.setText(usageStatistics.get(7).getUsageSatistics());
                                dealersDMSsyncedCount.setText(usageStatistics.get(7).getCount());
                            }
                            Log.d(TAG, "Number of movies received: " + usageStatistics.size());
                        }

                    } else {
                        // if response is unsuccessful
                        CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), response != null ? CommonUtils.errorText(response) : null);
                    }

                }

                @Override
                public void onFailure(Call<List<UsageStatisticsDetails>> call, Throwable t) {
                    try {
                        mProgressDialog.dismiss();
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                    if (!isAdded())
                        return;

                    CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.error_message), getResources().getString(R.string.time_out_response));


                }
            });


        } else {
            // show internet connection error message
            CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));

        }

    }


    /**
     * Example: tapping gloomyLin shows gloomyView, hides relUsageStats and userview, sets the
     * gloomy arrow to collapse and the other two to expand, then loads the child fragment. Tapping
     * the open section again repeats the same steps.
     */
    public void onClick(View view) {

        // This section only changes visibility; its rows are filled by getUsageStatistics, not by
        // a child fragment.
        if(view.getId()==R.id.usage_stats)
        {
            relUsageStats.setVisibility(View.VISIBLE);
            gloomyView.setVisibility(View.GONE);
            userview.setVisibility(View.GONE);
            usageExpandArrow.setImageResource(R.drawable.collapse);
            userExpandArrow.setImageResource(R.drawable.expand);
            gloomyExpandArrow.setImageResource(R.drawable.expand);


        }
        else if (view.getId()==R.id.gloomyLin)
        {
            gloomyView.setVisibility(View.VISIBLE);
            relUsageStats.setVisibility(View.GONE);
            userview.setVisibility(View.GONE);
            gloomyExpandArrow.setImageResource(R.drawable.collapse);
            userExpandArrow.setImageResource(R.drawable.expand);
            usageExpandArrow.setImageResource(R.drawable.expand);
            // A new instance replaces whatever R.id.view holds, so each tap rebuilds the gloomy
            // metrics view; the transaction goes through getFragmentManager(), this fragment's own
            // manager rather than its child manager.
            GloomyMatricsFragment gloomyMatricsFragment = new GloomyMatricsFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.view, gloomyMatricsFragment);
            transaction.commit();

        }
        else if (view.getId()==R.id.userStatLin)
        {
            userview.setVisibility(View.VISIBLE);
            relUsageStats.setVisibility(View.GONE);
            gloomyView.setVisibility(View.GONE);
            userExpandArrow.setImageResource(R.drawable.collapse);
            gloomyExpandArrow.setImageResource(R.drawable.expand);
            usageExpandArrow.setImageResource(R.drawable.expand);
            // As with the gloomy section, each tap swaps a fresh UserStatsFragment into
            // R.id.userview.
            UserStatsFragment userStatsFragment = new UserStatsFragment();
            FragmentTransaction fr = getFragmentManager().beginTransaction();
            fr.replace(R.id.userview, userStatsFragment);
            fr.commit();
        }
        }
    }
