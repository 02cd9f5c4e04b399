// Stand-in for MPAndroidChart's Description (not served here).
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
