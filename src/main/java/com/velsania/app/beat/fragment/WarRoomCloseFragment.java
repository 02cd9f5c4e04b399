/*
 * Shows a pull-to-refresh list of war room tasks loaded from a web service and lets the user open,
 * call or navigate to each one. callWebService builds the request from the stored user details,
 * and the result arrives in setSuccessResponse, setErrorResponse or onFailure. A successful load
 * replaces warRoomDataListModel and updateList attaches a new adapter, which calls back into this
 * fragment for view holders and row binding. Tapping a row stores its task and user ids with the
 * flag "close" in the "Info" shared preferences, then opens the details activity, which depends on
 * those values being written first.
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

/**
 * Serves both as the request and response handler for WarRoomDataListModel and as the row maker
 * the adapter calls for each WarRoomDataListModel.LIST entry.
 */
public class WarRoomCloseFragment extends RetroAppFragment<WarRoomDataListModel> implements RecycleViewMaker<WarRoom_viewholder, WarRoomDataListModel.LIST> {

    /**
     * Starts as an empty model and is replaced whole only when a response has a non-null
     * warRoomList; onBindViewHolder reads rows from it by position.
     */
    WarRoomDataListModel warRoomDataListModel = new WarRoomDataListModel();
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclycleView;
    private Context mContext;
    private View mView;

    /**
     * Holds the initial of the most recently bound row and is overwritten on every bind.
     */
    String inChar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        mView = inflater.inflate(R.layout.fragment_war_room_close, container, false);
        mContext = getActivity();


        recyclycleView = mView.findViewById(R.id.warroomrecycleview);
        swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipeRefreshLayout);


        // The first load starts as soon as the view exists; later loads come from the swipe
        // gesture.
        callRetrofitServices();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // When no request is started, the spinner is stopped here, because only updateList
                // and the response callbacks would otherwise turn it off.
                if (!callRetrofitServices())
                    swipeRefreshLayout.setRefreshing(false);

            }
        });


        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void setSuccessResponse(Call<WarRoomDataListModel> call, Response<WarRoomDataListModel> response, WarRoomDataListModel response_model) {

        // Any other status code leaves both the list and the refresh indicator unchanged in this
        // method.
        if (response.code() == 200) {
            WarRoomDataListModel body = response.body();
            // A missing body or list keeps the previous rows on screen and only reports that
            // nothing was found.
            if (body != null && body.warRoomList != null) {
                warRoomDataListModel = body;
                updateList();
            } else {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getContext(), "No record found", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<WarRoomDataListModel> call, Response<WarRoomDataListModel> response) {
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), "Unable to load records", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<WarRoomDataListModel> call, Throwable t) {
        super.onFailure(call, t);
        // The indicator is only touched while the fragment is attached to its activity.
        if (isAdded())
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Call<WarRoomDataListModel> callWebService(Object... params) {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        String authKey = null;
        if (userDetails != null)
            authKey = userDetails.userToken;
        CommonUtils.getCompanyDetailsSharedPref(getActivity());

        // authKey stays null and the user id 0 when no user details are stored.
        return retrofit.create(ApiInterface.class).getWarTask(authKey, 6, userDetails != null ? userDetails.userId : 0, 0, 0);
    }


    /**
     * Asks for RECORD_AUDIO under RECORD_REQUEST_CODE; ActivityCompat delivers the answer to the
     * activity's permission callback.
     */
    protected void makeRequest() {
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.RECORD_AUDIO},
                RECORD_REQUEST_CODE);

    }

    /**
     * Builds a new layout manager and adapter over warRoomList.lists on each call, so it needs
     * warRoomList to be non-null, which setSuccessResponse checks before calling it.
     */
    public void updateList() {


        recyclycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(getActivity(), warRoomDataListModel.warRoomList.lists, R.layout.layout_warroom_adapter);
        kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
        recyclycleView.setAdapter(kickDrillRecycleViewAdapter);
        getActivity().overridePendingTransition(0, 0);
        // Ends the pull-to-refresh animation once the new rows are attached.
        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Stays null until the first successful load and is replaced by every updateList call.
     */
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;


    @Override
    public WarRoom_viewholder onCreateViewHolder(int ViewType, View itemView) {
        // The view type is ignored, since getItemViewType gives the same type for every row.
        return new WarRoom_viewholder(itemView);
    }

    @Override
    public void onBindViewHolder(final WarRoom_viewholder holder, final WarRoomDataListModel.LIST pojo, int position) {

        // The row is read from warRoomDataListModel by position, so it matches pojo only while that
        // list is the one bound to the adapter.
        holder.tvNumDays.setText(CommonUtils.daysSince(warRoomDataListModel.warRoomList.lists.get(position).iNVCDATE));
        holder.mobileno.setText(pojo.mobileNo);
        holder.tvMarketPlace.setText(pojo.mARKETCITY);
        holder.txtRetrailer.setText(pojo.fORUSER);



        // fORUSER has the form "code|name"; the first letter of the name is shown
        // fORUSER must contain a "|" followed by a non-empty name. Without the separator,
        // nextToken throws NoSuchElementException; with an empty name, substring throws.
        StringTokenizer st = new StringTokenizer(pojo.fORUSER, "|");
        st.nextToken();
        String name = st.nextToken().trim();
        inChar = name.substring(0, 1);
        holder.initialChar.setText(inChar);
        // Palette for the initial's oval background, picked by the switch below.
        String colorr[] = {"#AFB42B", "#9CCC65", "#A5D6A7", "#80CBC4", "#4DD0E1", "#64B5F6", "#7CB342", "#FF5722", "#B39DDB", "#E57373"};

        //creating a gradient drawable
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // setSize takes pixels, so the oval is 80 by 80 pixels whatever the screen density.
        drawable.setSize(80, 80);

        holder.initialChar.setBackground(drawable);

        // Matching is case sensitive and covers only upper-case letters and the digits 1 to 9. For
        // example, fORUSER "R12|Sam" gives name "Sam", inChar "S" and colour colorr[8]. A
        // lower-case or other character matches no case and leaves the oval without a colour set.
        switch (inChar) {
            case "A":

            case "P":

            case "K":

            case "Z":
            drawable.setColor(Color.parseColor(colorr[9]));
            holder.initialChar.setBackground(drawable);
            break;

            case "L":

            case "G":

            case "F":

            case "5":

            case "6":
            drawable.setColor(Color.parseColor(colorr[0]));
            holder.initialChar.setBackground(drawable);
            break;

            case "J":

            case "Q":

            case "B":

            case "W":
            drawable.setColor(Color.parseColor(colorr[1]));
            holder.initialChar.setBackground(drawable);
            break;

            case "2":

            case "3":

            case "4":

            case "M":

            case "N":

            case "D":

            case "S":
            drawable.setColor(Color.parseColor(colorr[8]));
            holder.initialChar.setBackground(drawable);
            break;

            case "C":

            case "R":

            case "Y":

            case "O":

            case "V":
            drawable.setColor(Color.parseColor(colorr[2]));
            holder.initialChar.setBackground(drawable);
            break;

            case "T":

            case "X":

            case "E":

            case "1":

            case "I":
            drawable.setColor(Color.parseColor(colorr[3]));
            holder.initialChar.setBackground(drawable);
            break;

            case "7":

            case "8":

            case "9":

            case "U":

            case "H":
            drawable.setColor(Color.parseColor(colorr[4]));
            holder.initialChar.setBackground(drawable);
            break;


        }

        // The address line is hidden for a null or empty address, so rows without one take less
        // height.
        if (pojo.aDDRESS != null && !pojo.aDDRESS.isEmpty()) {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(pojo.aDDRESS);

        } else
            holder.tvAddress.setVisibility(View.GONE);






        // commit writes synchronously, so the three values are stored before
        // WarRoomDetailsActivity starts and reads them.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("WARTASKID", pojo.wARTASKID);
                editor.putString("FORUSERID", pojo.foruserId);
                editor.putString("Flag", "close");
                editor.commit();
                Intent i = new Intent(getActivity(), WarRoomDetailsActivity.class);
                startActivity(i);

            }
        });
        holder.mobileImgForList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the dialer needs no permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials the number currently shown in the row, which is set from pojo.mobileNo
                // during binding.
                intent.setData(Uri.parse("tel:" + holder.mobileno.getText().toString()));
                startActivity(intent);


            }
        });

        holder.mapImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a directions view whose destination is the row's latitude and longitude
                // joined by a comma; for example, 12.9 and 77.6 give daddr=12.9,77.6.
                Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + pojo.latitude + "," + pojo.longitude));
                startActivity(navigation);

            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 1, so the adapter uses a single layout and holder class.
        return 1;
    }

    /**
     * Request code passed with the audio permission request in makeRequest.
     */
    private static final int RECORD_REQUEST_CODE = 101;

}
