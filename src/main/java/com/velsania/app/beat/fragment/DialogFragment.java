/*
 * Shows a dialog with swipeable pages from TabAdapter and a tab strip tied to them. onCreateView
 * binds the views first, then sets the pager's adapter and only after that links the tabs, so the
 * tabs are built from the adapter's pages.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.TabAdapter;

public class DialogFragment extends android.support.v4.app.DialogFragment {

    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.viewpagerStatement)
    ViewPager viewpagerStatement;

    Context context;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_fragment, container, false);
        ButterKnife.bind(this, view);

        // Built on the child fragment manager of this dialog, not the activity's.
        TabAdapter tabAdapter = new TabAdapter(getActivity(), getChildFragmentManager());
        viewpagerStatement.setAdapter(tabAdapter);
        // Must follow setAdapter; the tab layout creates one tab per adapter page and keeps tab
        // selection and paging in step.
        slidingTabs.setupWithViewPager(viewpagerStatement);
        return view;

    }

}
