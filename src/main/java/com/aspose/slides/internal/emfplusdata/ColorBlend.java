package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.records3.Channel;

/**
 * Preset colors of an EMF+ gradient brush: ARGB colors, each at its position from 0 to 1.
 */
public class ColorBlend extends Channel {
    private int count;

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    private int[] colors;

    public final int[] getColors() {
        return this.colors;
    }

    public final void setColors(int[] value) {
        this.colors = value;
    }

    private float[] positions;

    public final float[] getPositions() {
        return this.positions;
    }

    public final void setPositions(float[] value) {
        this.positions = value;
    }
}
