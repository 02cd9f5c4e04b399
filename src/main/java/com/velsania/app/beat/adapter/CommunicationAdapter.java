package com.velsania.app.beat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velsania.app.beat.fragment.EscalationFragment;
import com.velsania.app.beat.fragment.FeedbackFragment;
import com.velsania.app.beat.fragment.GeneralFragment;
import com.velsania.app.beat.fragment.SOSFragment;

/**
 * The pages of the communication tabs, in the tabs' order: General, Feedback, Escalation, SOS.
 */
public class CommunicationAdapter extends FragmentPagerAdapter {
    private final int numOfTabs;

    public CommunicationAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new FeedbackFragment();
            case 2:
                return new EscalationFragment();
            case 3:
                return new SOSFragment();
            default:
                return new GeneralFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
