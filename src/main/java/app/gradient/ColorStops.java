/*
 * Holds parallel arrays of packed colors and their offsets, built from lists or from two or three
 * evenly spaced colors.
 */
package app.gradient;

import java.util.List;

public final class ColorStops {
    public final int[] colors;
    public final float[] offsets;

    /**
     * offsets needs at least as many entries as colors, and a null element in either list throws
     * NullPointerException on unboxing.
     */
    public ColorStops(List<Integer> colors, List<Float> offsets) {
        int n = colors.size();
        this.colors = new int[n];
        this.offsets = new float[n];
        for (int i = 0; i < n; i++) {
            this.colors[i] = colors.get(i);
            this.offsets[i] = offsets.get(i);
        }
    }

    /**
     * The three colors sit at offsets 0, 0.5 and 1.
     */
    public ColorStops(int start, int center, int end) {
        colors = new int[]{start, center, end};
        offsets = new float[]{0f, 0.5f, 1f};
    }

    public ColorStops(int start, int end) {
        colors = new int[]{start, end};
        offsets = new float[]{0f, 1f};
    }
}
