/*
 * Hosts the beat plan screens as swipeable tabs. onCreateView binds the TabLayout and ViewPager
 * from the layout, fills the pager with pages from BeatPlanTabAdapter, and then links the tab
 * strip to the pager. The request callbacks are empty because this container issues no web call.
 */
package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.adapter.BeatPlanTabAdapter;
import com.velsania.app.beat.models.ErrorResponse;

import retrofit2.Call;
import retrofit2.Response;

public class BeatPlanTabFragment extends RetroAppFragment {
    public static final String TAG_FRAGMENT = "TAG_FRAGMENT";
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.beatplanViewpager)
    ViewPager beatplanViewpager;

    public BeatPlanTabFragment() {
    }
    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public Call callWebService(Object... params) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beatplan_tab, container, false);
        // This must run before the lines below, which use slidingTabs and beatplanViewpager; both
        // fields stay null until they are bound.
        ButterKnife.bind(this, view);
        // Using the child fragment manager nests the page fragments inside this one, so they
        // follow its lifecycle.
        BeatPlanTabAdapter beatPlanTabAdapter=new BeatPlanTabAdapter(getActivity(),getChildFragmentManager());
        beatplanViewpager.setAdapter(beatPlanTabAdapter);
        // Creates one tab per adapter page and keeps the selected tab and the visible page in
        // step.
        slidingTabs.setupWithViewPager(beatplanViewpager);
        return view;
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
