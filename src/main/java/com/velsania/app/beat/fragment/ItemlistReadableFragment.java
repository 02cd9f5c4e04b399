/*
 * Shows a horizontally paged list in a ViewPager whose adapter is built from the hosting
 * WarRoomDetailsActivity. The right edge is padded so part of the next page stays visible. A list
 * item passed to newInstance is stored in the fragment arguments under DESCRIBABLE_KEY.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;
import com.velsania.app.beat.adapter.ViewPagerAdapter;
import com.velsania.app.beat.models.ActionDetailList;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.WarRoomItemsDetails;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ItemlistReadableFragment extends RetroAppFragment<ActionDetailList> {

    private static final String DESCRIBABLE_KEY = "describable_key";
    private View mView;
    Unbinder unbinder;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    RecyclerView recyclycleView;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    private Context mContext;
    private WarRoomItemsDetails.LIST warRoomItemsDetails;
    private WarRoomDetailsActivity warRoomDetailsActivity;
    private String selectedId = "0";
    List<String> listArray = new ArrayList<>();
    List<String> actionId = new ArrayList<>();

    /**
     * Puts the item in the arguments bundle as a Serializable, so the model class must implement
     * Serializable. The value comes back with the arguments when the system recreates the
     * fragment.
     */
    public static ItemlistReadableFragment newInstance(WarRoomItemsDetails.LIST warRoomItemsDetails) {
        ItemlistReadableFragment fragment = new ItemlistReadableFragment();
        Bundle args = new Bundle();
        args.putSerializable(DESCRIBABLE_KEY, warRoomItemsDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_items, container, false);
        mContext = getActivity();
        // The cast needs the host to be a WarRoomDetailsActivity; any other host throws
        // ClassCastException here, before the adapter is built.
        warRoomDetailsActivity = (WarRoomDetailsActivity) getActivity();
        viewPager = (ViewPager) mView.findViewById(R.id.pager);
        viewPagerAdapter = new ViewPagerAdapter(mContext, warRoomDetailsActivity);
        viewPager.setAdapter(viewPagerAdapter);
        // With clipping to padding turned off, the 60-pixel right padding set below narrows each
        // page but still draws the next page inside that strip, so it peeks in. The value is in
        // raw pixels, so the strip's physical width differs between screen densities.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(0, 0, 60, 0);
        return mView;
    }

    @Override
    public Call<ActionDetailList> callWebService(Object... requestData) {
        return null;
    }


    @Override
    public void setSuccessResponse(Call<ActionDetailList> call, Response<ActionDetailList> response, ActionDetailList actionDetailList) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse error, Call<ActionDetailList> call, Response<ActionDetailList> response) {

    }
}
