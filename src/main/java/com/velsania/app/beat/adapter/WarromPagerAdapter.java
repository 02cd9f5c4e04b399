/*
 * Supplies fragment pages for a tab pager of tabCount tabs: positions 0 and 1 each get a new
 * WarRoomWatchFragment, position 2 a WarRoomCloseFragment, and any other position null. The state
 * adapter can destroy and recreate fragments. For that reason instantiateItem records each page's
 * fragment and tag by position, and getFragment uses them to find the live fragment later.
 */
package com.velsania.app.beat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.velsania.app.beat.fragment.WarRoomCloseFragment;
import com.velsania.app.beat.fragment.WarRoomWatchFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WarromPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * getItem gives a fragment only for positions 0 to 2, so a count up to three gives every tab a
     * fragment.
     */
    int tabCount;

    FragmentManager mFragmentManager;
    Map<Integer, String> mFragmentTags = new HashMap<Integer, String>();
    /**
     * Weak references let recorded fragments be collected once the manager drops them, so a key
     * being present does not mean the fragment is still alive.
     */
    private final Map<Integer, WeakReference<Fragment>> mFragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

    public WarromPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
       this.tabCount = tabCount;
       mFragmentManager=fm;

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new WarRoomWatchFragment();
            case 1:
                return new WarRoomWatchFragment();
            case 2:
                return new WarRoomCloseFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either reuses a fragment it already holds or makes one through getItem,
        // and the record below is refreshed with whichever it returns.
        Object obj = super.instantiateItem(container, position);
        if(obj instanceof Fragment) {
            Fragment f = (Fragment)obj;

            // record the fragment tag here.
            String tag = f.getTag();
            mFragmentTags.put(position, tag);
            mFragmentRefs.put(position, new WeakReference<Fragment>(f));
        }
        return obj;
    }

    /**
     * Returns null when nothing was recorded for the position, or when the manager no longer holds
     * that fragment.
     */
    public Fragment getFragment(int position) {
        WeakReference<Fragment> ref = mFragmentRefs.get(position);
        Fragment f = ref == null ? null : ref.get();
        // The kept reference is used only while the fragment is still added; otherwise the stored
        // tag is looked up through the manager.
        if (f != null && f.isAdded())
            return f;
        String tag = mFragmentTags.get(position);
        if(tag == null)
            return null;
        return  mFragmentManager.findFragmentByTag(tag);
    }


}
