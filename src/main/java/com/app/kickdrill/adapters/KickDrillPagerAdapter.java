package com.app.kickdrill.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.kickdrill.adaptermaker.InitFragment;

public class KickDrillPagerAdapter extends FragmentPagerAdapter {
    public String[] tabTitles;
    InitFragment initFragment;

    /**
     * Must be set before the pager asks for pages, because getItem passes every request to it.
     */
    public void addInitFragment(InitFragment initFragment){
        this.initFragment = initFragment;
    }

    /**
     * The length of the titles array sets the page count, and each page index also picks its
     * title.
     */
    public KickDrillPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.tabTitles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        return initFragment.initFragment(position);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
