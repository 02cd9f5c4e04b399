/*
 * Backs a three-page pager of all, earning and redemption fragments, with page titles taken from
 * string resources.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velsania.app.beat.R;
import com.velsania.app.beat.fragment.Allfragment;
import com.velsania.app.beat.fragment.EarningFragment;
import com.velsania.app.beat.fragment.RedemptionFragment;

/**
 * Provides the appropriate {@link Fragment} for a view pager.
 */
public class TabAdapter extends FragmentPagerAdapter {

    private Context mContext;
    FragmentManager mFragmentManager;

    public TabAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        mFragmentManager = fm;
    }

    /**
     * Creates a fresh fragment on each call, since the pager asks for one when it has none for a
     * position; positions past 2 fall back to the all fragment.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new Allfragment();
        } else if (position == 1) {
            return new EarningFragment();
        } else if (position == 2) {
            return new RedemptionFragment();
        } else {
            return new Allfragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same order as getItem, and any other position has no title.
        switch (position) {
            case 0:
                return mContext.getString(R.string.All);
            case 1:
                return mContext.getString(R.string.Earning);
            case 2:
                return mContext.getString(R.string.Redumption);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem and getPageTitle.
        return 3; // Show 3 total pages.
    }
}
