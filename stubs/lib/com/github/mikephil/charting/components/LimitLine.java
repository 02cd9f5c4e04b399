// Stand-in for MPAndroidChart's LimitLine (not served here): a marked value on an axis.
package com.github.mikephil.charting.components;

public class LimitLine {
    public enum LimitLabelPosition { RIGHT_BOTTOM }

    public final float limit;
    public String label;
    public float lineWidth = 2f, textSize = 10f;
    public float[] dash;
    public LimitLabelPosition labelPosition;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }
}
