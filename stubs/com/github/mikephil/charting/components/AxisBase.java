/*
 * Stand-in for MPAndroidChart (not served here): the members that the app calls. Settings that
 * drawing plainly does not need are ignored.
 */
package com.github.mikephil.charting.components;

/**
 * An axis; the plain charts draw none, so its settings are kept only.
 */
public class AxisBase extends ComponentBase {

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setAxisMinimum(float min) {
    }
}
