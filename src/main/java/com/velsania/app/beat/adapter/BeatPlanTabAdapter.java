/*
 * Supplies a fixed set of three beat-plan tabs to a ViewPager: today, this week and month. Each
 * tab is a new fragment with its title taken from string resources. getCount limits positions to 0
 * through 2, so the fallback branches in getItem and getPageTitle run only if that count changes.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velsania.app.beat.R;
import com.velsania.app.beat.fragment.BeatPlanMonthFragment;
import com.velsania.app.beat.fragment.BeatPlanThisWeekFragment;
import com.velsania.app.beat.fragment.BeatPlanTodayFragment;

public class BeatPlanTabAdapter extends FragmentPagerAdapter {
    private Context mContext;

    public BeatPlanTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    // This determines the fragment for each tab
    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when it has no fragment for the position yet, so
        // a new instance is created here each time.
        if (position == 0) {
            return new BeatPlanTodayFragment();
        } else if (position == 1) {
            return new BeatPlanThisWeekFragment();
        } else if (position == 2) {
            return new BeatPlanMonthFragment();
        } else {
            return new BeatPlanTodayFragment();
        }
    }

    // This determines the title for each tab
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        switch (position) {
            case 0:
                return mContext.getString(R.string.ToDay);
            case 1:
                return mContext.getString(R.string.ThisWeek);
            case 2:
                return mContext.getString(R.string.Month);
            default:
                // Positions past 2 get no title.
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle. Raising it without adding cases gives
        // a repeated today fragment with a null title.
        return 3;
    }
}
