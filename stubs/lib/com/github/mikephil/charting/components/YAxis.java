// Stand-in for MPAndroidChart's YAxis (not served here).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }
}
