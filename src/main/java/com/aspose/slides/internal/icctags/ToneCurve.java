/*
 * Base for tone curves. It holds the params array that subclasses fill and read, and it inverts
 * evaluate numerically, which assumes the curve does not decrease on [0, 1].
 */
package com.aspose.slides.internal.icctags;

import com.aspose.slides.ms.System.SystemMath;

public abstract class ToneCurve extends IccTag {
    protected float[] params = null;

    public ToneCurve() {
    }

    public void reset() {
    }

    public abstract float evaluate(float v);

    public final float inverse(float v) {
        // Values at or below f(0) map to 0, and values at or above f(1) map to 1.
        return bisect(v, 0.0F, this.evaluate(0.0F), 1.0F, this.evaluate(1.0F));
    }

    public abstract boolean isIdentity();

    // Searches [a, b] for the input whose curve value is v, assuming a non-decreasing curve.
    private float bisect(float v, float a, float fa, float b, float fb) {
        if (v <= fa) {
            return a;
        } else if (v >= fb) {
            return b;
        } else if (b - a <= 1.0E-5D) {
            return SystemMath.abs(v - fa) < SystemMath.abs(fb - v) ? a : b;
        } else {
            // For v squared, inverse(0.25) finds f(0.5) = 0.25 on the first split and returns 0.5.
            // Otherwise, halving continues until the interval is at most 1e-5 wide.
            float m = (a + b) / 2.0F;
            float fm = this.evaluate(m);
            return (double)v <= (double)fm ? this.bisect(v, a, fa, m, fm) : this.bisect(v, m, fm, b, fb);
        }
    }

    public final float[] getParams() {
        return params;
    }

    public final void setParams(float[] params) {
        // The caller's array is kept as given, so later changes to it change the curve.
        this.params = params;
    }
}
