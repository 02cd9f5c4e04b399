// Stand-in for MPAndroidChart's IValueFormatter (not served here): the text of a value in the chart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry);
}
