/*
 * Layout style from a ratio; isLand is true only for ratios strictly above 1, so 1.0 counts as not
 * land.
 */
package com.fongmi.android.tv.bean;

public class Style {
    private final float ratio;

    public Style(float ratio) {
        this.ratio = ratio;
    }

    public boolean isLand() {
        return ratio > 1.0f;
    }
}
