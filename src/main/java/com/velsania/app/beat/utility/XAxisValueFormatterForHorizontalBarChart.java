/*
 * Maps horizontal bar chart axis positions to labels taken from the given array.
 */
package com.velsania.app.beat.utility;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxisValueFormatterForHorizontalBarChart implements IAxisValueFormatter {
    private final String[] mValues;

    public XAxisValueFormatterForHorizontalBarChart(String[] list) {
        this.mValues = list;
    }
    /**
     * The float is truncated before dividing, so 25.7 becomes 25 and then 2, giving label index 2.
     * Positions at or beyond ten times the array length throw.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // bar positions are spaced by 10 on the axis
        return mValues[(int) value / 10];
    }
}
