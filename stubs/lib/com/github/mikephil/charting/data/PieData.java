// Stand-in for MPAndroidChart's PieData (not served here): the one set of slices of a pie.
package com.github.mikephil.charting.data;

public class PieData {
    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueTextSize(float size) {
        dataSet.setValueTextSize(size);
    }
}
