package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.kickdrill.adapters.KickDrillPagerAdapter;
import com.app.kickdrill.adaptermaker.InitFragment;
import com.velsania.app.beat.R;

/**
 * The top sales orders of the dashboard: one page per chart (DSR, dealer, product, area manager),
 * under tabs.
 */
public class TopSalesOrdersFragment extends Fragment implements InitFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_sales_orders, container, false);
        ViewPager pager = view.findViewById(R.id.topSalesPager);
        KickDrillPagerAdapter adapter = new KickDrillPagerAdapter(getChildFragmentManager(),
                new String[]{"DSR", "Dealer", "Product", "Area Manager"});
        adapter.addInitFragment(this);
        pager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.topSalesTabs)).setupWithViewPager(pager);
        return view;
    }

    @Override
    public Fragment initFragment(int pos) {
        switch (pos) {
            case 0:
                return DSRBarChartFragment.newInstance(pos);
            case 1:
                return DealerBarChartFragment.newInstance(pos);
            case 2:
                return ProductBarChartFragment.newInstance(pos);
            default:
                return AreaManagerBarChartFragment.newInstance(pos);
        }
    }
}
