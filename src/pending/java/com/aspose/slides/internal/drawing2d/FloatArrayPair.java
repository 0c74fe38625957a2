package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.exceptions.OverflowException;

/**
 * Two float arrays that go together, such as the positions and factors of a gradient blend. The
 * arrays are kept as given; nothing holds them to the same length once one is replaced.
 */
public final class FloatArrayPair {
    private float[] primaryValues;
    private float[] secondaryValues;

    /**
     * Both arrays hold one zero.
     */
    public FloatArrayPair() {
        this(1);
    }

    public FloatArrayPair(int count) {
        if (count < 0)
            throw new OverflowException("Arithmetic operation resulted in an overflow");

        primaryValues = new float[count];
        secondaryValues = new float[count];
    }

    public float[] getPrimaryValues() {
        return primaryValues;
    }

    public void setPrimaryValues(float[] value) {
        primaryValues = value;
    }

    public float[] getSecondaryValues() {
        return secondaryValues;
    }

    public void setSecondaryValues(float[] value) {
        secondaryValues = value;
    }
}
