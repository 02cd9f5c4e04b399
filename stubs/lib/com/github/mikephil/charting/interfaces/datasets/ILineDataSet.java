// Stand-in for MPAndroidChart's ILineDataSet (not served here): what a LineData holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
