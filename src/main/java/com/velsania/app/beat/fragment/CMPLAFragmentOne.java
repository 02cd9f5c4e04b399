/*
 * Fragment with no logic of its own; it only inflates fragment_cmplafragment_one and leaves
 * attaching the view to the framework.
 */
package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsania.app.beat.R;

public class CMPLAFragmentOne extends Fragment {

    /**
     * A public no-argument constructor lets the framework re-create this fragment on its own.
     */
    public CMPLAFragmentOne() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cmplafragment_one, container, false);
    }

}
