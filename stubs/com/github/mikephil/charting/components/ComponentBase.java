/*
 * Stand-in for MPAndroidChart (not served here): the members that the app calls. Settings that
 * drawing plainly does not need are ignored.
 */
package com.github.mikephil.charting.components;

/**
 * A part of a chart that can be switched off.
 */
public class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
