/*
 * Shows statement pages in a ViewPager whose tabs are built from a TabAdapter, with the tab strip
 * kept in sync with the pager. Views are found with findViewById before ButterKnife.bind runs, and
 * the returned unbinder is released in onDestroyView. The network callbacks inherited from
 * RetroAppFragment are empty and callWebService returns null, so this fragment makes no requests
 * of its own.
 */
package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.adapter.TabAdapter;
import com.velsania.app.beat.models.ErrorResponse;

import retrofit2.Call;
import retrofit2.Response;

public class StatementFragment extends RetroAppFragment {


    ViewPager viewpagerStatement;
    TabLayout slidingTabs;

    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_fragment, container, false);
        // Looked up directly with findViewById; the ButterKnife binding is made only afterwards.
        viewpagerStatement = (ViewPager) view.findViewById(R.id.viewpagerStatement);
        slidingTabs = (TabLayout) view.findViewById(R.id.sliding_tabs);
        // The adapter gets this fragment's child manager, not the activity's fragment manager.
        TabAdapter tabAdapter = new TabAdapter(getActivity(), getChildFragmentManager());
        viewpagerStatement.setAdapter(tabAdapter);
        // Creates one tab per adapter page, titled from the adapter, and keeps tab and page
        // selection in sync in both directions.
        slidingTabs.setupWithViewPager(viewpagerStatement);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder, and releases the binding once the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    protected void setResponse(Call call, Response response) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    protected void onTimeout(Call call, Throwable t) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    @Override
    public Call callWebService(Object... strings) {
        return null;
    }

}
