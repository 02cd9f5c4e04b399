/*
 * Base for chart fragments. onCreateView loads the OpenSans typeface from assets. generateLineData
 * builds chart data with two lines read from the asset files sine.txt and cosine.txt, styled alike
 * apart from colour. onCreateView must run before generateLineData, since tf is set only there.
 */
package com.velsania.app.beat.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.FileUtils;

import java.util.ArrayList;

public abstract class SimpleFragment extends Fragment  {

    private Typeface tf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");

        // The base Fragment returns null here, so without an override this fragment has no view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected LineData generateLineData() {

        ArrayList<ILineDataSet> sets = new ArrayList<>();

        // Each file is parsed into chart entries by the charting library's FileUtils, and the
        // second argument is the legend label.
        LineDataSet sineSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "sine.txt"), "Sine function");
        LineDataSet cosineSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "cosine.txt"), "Cosine function");

        // Both lines are 2 units wide, drawn without point markers, in the first two VORDIPLOM
        // colours.
        sineSet.setLineWidth(2f);
        cosineSet.setLineWidth(2f);

        sineSet.setDrawCircles(false);
        cosineSet.setDrawCircles(false);

        sineSet.setColor(ColorTemplate.VORDIPLOM_COLORS[0]);
        cosineSet.setColor(ColorTemplate.VORDIPLOM_COLORS[1]);

        sets.add(sineSet);
        sets.add(cosineSet);

        LineData d = new LineData(sets);
        d.setValueTypeface(tf);

        return d;
    }

}
