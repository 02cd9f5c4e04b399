/*
 * Shows orders and sales as two tabs, table and chart, and swaps the matching child fragment into
 * the pager container whenever a tab is selected. onCreateView installs the tab listener before
 * setupTabLayout adds the tabs. setupTabLayout creates both fragments before adding the first tab
 * as selected, and that selection fires onTabSelected, which loads the table fragment on first
 * display. Both fragment instances are created on each onCreateView and reused across tab
 * switches.
 */
package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.R;

import io.fabric.sdk.android.Fabric;

public class SecondaryOrdersAndSalesFragment extends android.support.v4.app.Fragment {

    private static final String ARG_POSITION = "position";
    private static final String SHARED_DIALOG = "DIALOG";
    private static final String TAG = SecondaryOrdersAndSalesFragment.class.getSimpleName();

    TabLayout tabLayout;
    FrameLayout pager;

    private OrderAndSalesFragmentForTable tableFragment;
    private OrdersAndSalesFragmentForChart chartFragment;

    @NonNull
    public static SecondaryOrdersAndSalesFragment newInstance() {

        SecondaryOrdersAndSalesFragment d = new SecondaryOrdersAndSalesFragment();

        // The arguments always carry position 2 under ARG_POSITION.
        int position = 2;

        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        d.setArguments(b);

        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_secondary_orders_and_sales, container, false);
        ButterKnife.bind(this, view);
        Fabric.with(getActivity(), new Crashlytics());
        // Must run before setupTabLayout. Adding the first tab as selected notifies only listeners
        // that are already set, and that notification shows the initial fragment.
        bindWidgetsWithAnEvent();
        setupTabLayout();
        return view;
    }

    private void setupTabLayout() {
        // Created before any tab is added, because adding the selected first tab immediately calls
        // replaceFragment with tableFragment.
        tableFragment = new OrderAndSalesFragmentForTable();
        chartFragment = new OrdersAndSalesFragmentForChart();
        tabLayout.addTab(tabLayout.newTab().setText("Table Format"),true);
        tabLayout.addTab(tabLayout.newTab().setText("Chart Format"));
        tabLayout.setBackgroundColor(getResources().getColor(R.color.velsania_footer));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.textcolor_white));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void bindWidgetsWithAnEvent() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setCurrentTabFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setCurrentTabFragment(int tabPosition) {
        // Positions follow the tab order in setupTabLayout; any other position leaves the
        // container unchanged.
        switch (tabPosition) {
            case 0:
                replaceFragment(tableFragment);
                break;
            case 1:
                replaceFragment(chartFragment);
                break;
        }
    }

    private void replaceFragment(Fragment fragment) {
        // Uses the child manager so the swapped fragments belong to this fragment. replace removes
        // whatever fragment is currently in R.id.pager, and commit schedules the change rather
        // than running it at once.
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.pager, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }
}
