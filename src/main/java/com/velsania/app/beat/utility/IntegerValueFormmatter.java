package com.velsania.app.beat.utility;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * Chart values as whole numbers: 3.0 shows as "3".
 */
public class IntegerValueFormmatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry) {
        return String.valueOf(Math.round(value));
    }
}
