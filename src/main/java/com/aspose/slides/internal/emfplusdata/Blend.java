package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.records3.Channel;

/**
 * Blend factors of an EMF+ gradient brush: a factor for each position, positions running from 0 to 1.
 */
public class Blend extends Channel {
    private int count;

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    private float[] factors;

    public final float[] getFactors() {
        return this.factors;
    }

    public final void setFactors(float[] value) {
        this.factors = value;
    }

    private float[] positions;

    public final float[] getPositions() {
        return this.positions;
    }

    public final void setPositions(float[] value) {
        this.positions = value;
    }
}
