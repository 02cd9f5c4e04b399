/*
 * Labels line chart x positions with the date string at the matching list index.
 */
package com.velsania.app.beat.utility;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class XAxisValueFormatterForLineChart implements IAxisValueFormatter {
    private List<String> dates = new ArrayList<>();
    private String mFormat;

    public XAxisValueFormatterForLineChart(List<String> dates) {
        this.dates = dates;

    }
    /**
     * The value is truncated to an index, so 3.9 reads dates.get(3). A position outside the list
     * throws.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return dates.get((int) value);
    }
}
