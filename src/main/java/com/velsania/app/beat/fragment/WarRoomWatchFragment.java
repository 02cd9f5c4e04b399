/*
 * Shows the signed-in user's war room task list in a swipe-to-refresh RecyclerView. onCreateView
 * starts a load through callRetrofitServices, which builds its request from callWebService and
 * reports back through setSuccessResponse, setErrorResponse or onFailure. A successful body
 * replaces warRoomDataListModel, and updateList then builds a new adapter over its list, with this
 * fragment as the RecycleViewMaker that creates and binds each row. Tapping a row stores the
 * task's ids in the "Info" preferences before opening WarRoomDetailsActivity, and row icons open
 * the dialer or a map.
 */
package com.velsania.app.beat.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarRoomDataListModel;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.WarRoom_viewholder;

import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Response;

public class WarRoomWatchFragment extends RetroAppFragment<WarRoomDataListModel> implements RecycleViewMaker<WarRoom_viewholder, WarRoomDataListModel.LIST> {
    RecyclerView recyclycleView;
    private View mView;
    private Context mContext;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    /**
     * Starts as an empty model and is replaced only by a 200 response whose body and warRoomList
     * are both non-null.
     */
    WarRoomDataListModel warRoomDataListModel = new WarRoomDataListModel();
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request code sent with the audio permission request in makeRequest.
     */
    private static final int RECORD_REQUEST_CODE = 101;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_war_room_watch, container, false);

        mContext = getActivity();

        recyclycleView = (RecyclerView) mView.findViewById(R.id.warroomrecycleview);
        swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipeRefreshLayout);
        // Loads as soon as the views are found, so the callbacks can use swipeRefreshLayout.
        callRetrofitServices();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A false result stops the spinner here; otherwise the response callbacks are left
                // to stop it.
                if (!callRetrofitServices())
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<WarRoomDataListModel> call, Response<WarRoomDataListModel> response) {
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), "Unable to load records", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<WarRoomDataListModel> call, Throwable t) {
        super.onFailure(call, t);
        // isAdded guards the view access, since the failure may arrive after the fragment has been
        // detached.
        if (isAdded())
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setSuccessResponse(Call<WarRoomDataListModel> call, Response<WarRoomDataListModel> response, WarRoomDataListModel model) {
        // Codes other than 200 fall through with no change to the list or the spinner.
        if (response.code() == 200) {
            WarRoomDataListModel body = response.body();
            // A body without warRoomList keeps the previous list on screen and only stops the
            // spinner.
            if (body != null && body.warRoomList != null) {
                warRoomDataListModel = body;
                updateList();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public Call<WarRoomDataListModel> callWebService(Object... objects) {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        String jwtToken = (userDetails != null) ? userDetails.userToken : null;
        CommonUtils.getCompanyDetailsSharedPref(mContext);
        ApiInterface retroInterface = retrofit.create(ApiInterface.class);
        // Without saved user details the token is null and the user id 0.
        return retroInterface.getWarTask(jwtToken, 5, userDetails != null ? userDetails.userId : 0, 0, 0);
    }

    @Override
    public WarRoom_viewholder onCreateViewHolder(int i, View view) {
        return new WarRoom_viewholder(view);
    }

    @Override
    public void onBindViewHolder(final WarRoom_viewholder warRoom_viewholder, final WarRoomDataListModel.LIST pojo, int position) {
        // Reads from the model's own list at this position; it is the list updateList handed to
        // the adapter, so it refers to the same row as pojo.
        warRoom_viewholder.tvNumDays.setText(CommonUtils.daysSince(warRoomDataListModel.warRoomList.lists.get(position).iNVCDATE));

        warRoom_viewholder.mobileno.setText(pojo.mobileNo);
        warRoom_viewholder.tvMarketPlace.setText(pojo.mARKETCITY);
        warRoom_viewholder.txtRetrailer.setText(pojo.fORUSER);


        // The name is the second '|' separated field; its first character is shown as the avatar
        StringTokenizer st = new StringTokenizer(pojo.fORUSER, "|");
        st.nextToken();
        String name = st.nextToken().trim();
        String result = name.substring(0, 1);
        warRoom_viewholder.initialChar.setText(result);

        // The circle is first set without a color, so an initial not listed below, such as a
        // lowercase letter or '0', keeps this plain oval.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setSize(80, 80);
        warRoom_viewholder.initialChar.setBackground(gd);
        // Each uppercase letter and each digit from 1 to 9 maps to one of seven fill colors; the
        // match is case-sensitive.
        switch (result) {

            case "A":
            case "K":
            case "Z":
            case "P":
                gd.setColor(Color.parseColor("#E57373"));
                warRoom_viewholder.initialChar.setBackground(gd);
                break;
            case "G":
            case "L":
            case "F":
            case "5":
            case "6":
                gd.setColor(Color.parseColor("#AFB42B"));
                warRoom_viewholder.initialChar.setBackground(gd);
                break;
            case "Q":
            case "B":
            case "J":
            case "W":
                gd.setColor(Color.parseColor("#9CCC65"));
                warRoom_viewholder.initialChar.setBackground(gd);
                break;
            case "S":
            case "D":
            case "M":
            case "N":
            case "2":
            case "3":
            case "4":
                gd.setColor(Color.parseColor("#B39DDB"));
                warRoom_viewholder.initialChar.setBackground(gd);
                break;
            case "V":
            case "R":
            case "Y":
            case "C":
            case "O":
                gd.setColor(Color.parseColor("#A5D6A7"));
                warRoom_viewholder.initialChar.setBackground(gd);
                break;
            case "H":
            case "U":
            case "7":
            case "8":
            case "9":
                gd.setColor(Color.parseColor("#4DD0E1"));
                warRoom_viewholder.initialChar.setBackground(gd);
                break;
            case "1":
            case "E":
            case "T":
            case "I":
            case "X":
                gd.setColor(Color.parseColor("#80CBC4"));
                warRoom_viewholder.initialChar.setBackground(gd);
                break;
        }
        // Rows without an address hide the field entirely, so no empty line takes up space.
        if (pojo.aDDRESS != null && !pojo.aDDRESS.isEmpty()) {
            warRoom_viewholder.tvAddress.setVisibility(View.VISIBLE);
            warRoom_viewholder.tvAddress.setText(pojo.aDDRESS);
        } else {
            warRoom_viewholder.tvAddress.setVisibility(View.GONE);
        }

        warRoom_viewholder.view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // commit writes synchronously, so WARTASKID, FORUSERID and the "Watch" flag are
                // stored before the details screen starts and reads them.
                SharedPreferences settings = getActivity().getSharedPreferences("Info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("WARTASKID", pojo.wARTASKID);
                editor.putString("FORUSERID", pojo.foruserId);
                editor.putString("Flag", "Watch");
                editor.commit();
                Intent intent = new Intent(getActivity(), WarRoomDetailsActivity.class);
                startActivity(intent);
            }
        });

        warRoom_viewholder.mobileImgForList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the dialer needs no permission.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // The number is read from the row's text view at click time, which holds
                // pojo.mobileNo as set above.
                callIntent.setData(Uri.parse("tel:" + warRoom_viewholder.mobileno.getText().toString()));
                startActivity(callIntent);
            }
        });

        warRoom_viewholder.mapImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a map query from the row's latitude and longitude and opens it with
                // ACTION_VIEW.
                String uri = "http://maps.google.com/maps?q=loc:" + pojo.latitude + "," + pojo.longitude + " (Label which you want)";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }
        });
    }

    protected void makeRequest() {
        // The user's answer is delivered to the host activity's permission result callback with
        // RECORD_REQUEST_CODE.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.RECORD_AUDIO},
                RECORD_REQUEST_CODE);
    }

    public void updateList() {

        // Each successful load replaces both the layout manager and the adapter rather than
        // updating the existing adapter.
        recyclycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter inflates layout_warroom_adapter for each row and calls back into this
        // fragment to create and bind holders.
        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(getActivity(), this.warRoomDataListModel.warRoomList.lists, R.layout.layout_warroom_adapter);
        kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
        recyclycleView.setAdapter(kickDrillRecycleViewAdapter);

        getActivity().overridePendingTransition(0, 0);
        // Ends the refresh spinner once the new adapter is attached.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses the same view type, so one holder class serves the whole list.
        return 1;
    }
}
