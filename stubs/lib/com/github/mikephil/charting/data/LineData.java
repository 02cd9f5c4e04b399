// Stand-in for MPAndroidChart's LineData (not served here): the lines of a chart.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    public Typeface valueTypeface;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    /** After a set's values changed: nothing is cached here. */
    public void notifyDataChanged() {
    }
}
