/*
 * Fragment with no logic of its own; it only inflates fragment_cmlpafragment_two without attaching
 * it, leaving the framework to add the view to the container.
 */
package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsania.app.beat.R;

public class CMLPAFragmentTwo extends Fragment {


    public CMLPAFragmentTwo() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cmlpafragment_two, container, false);
    }

}
