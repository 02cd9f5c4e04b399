// Stand-in for MPAndroidChart's Legend (not served here): where and how the legend would show.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { CIRCLE }

    public enum LegendHorizontalAlignment { CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendOrientation { VERTICAL }

    public LegendForm form;
    public LegendHorizontalAlignment horizontalAlignment;
    public LegendVerticalAlignment verticalAlignment;
    public LegendOrientation orientation;
    public boolean drawInside;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
