// Stand-in for MPAndroidChart's PieEntry (not served here): a slice's value and label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public final String label;

    public PieEntry(float value, String label) {
        super(0, value);
        this.label = label;
    }
}
