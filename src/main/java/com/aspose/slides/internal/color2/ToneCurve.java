/*
 * Base for one-dimensional curves over 0..1: subclasses supply evaluate and isIdentity and may
 * precompute in prepare. inverse finds an input for a given output by bisection, which relies on
 * the curve increasing.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.ms.System.SystemMath;

abstract class ToneCurve extends ProfileEntry
{
    /**
     * Optional precomputed samples, read and replaced through getTable and setTable.
     */
    protected float[] table = null;

    public  void prepare()
    {
    }

    public abstract float evaluate(float value);

    /**
     * Searches within [0,1]; outputs at or below evaluate(0) give 0, and outputs at or above
     * evaluate(1) give 1.
     */
    public float inverse(float value)
    {
        // Binary search
        return searchInverse(value, 0, evaluate(0), 1, evaluate(1));
    }

    private float searchInverse(float value, float a, float va, float b, float vb)
    {
        // Bounds check
        if (value <= va) return a;
        if (value >= vb) return b;

        // Check resolution limit
        if (b - a <= 0.00001) {
            if (SystemMath.abs(value - va) < SystemMath.abs(vb - value)) {
                return a;
            }
            return b;
        }

        // Recurse
        float c = (a + b) / 2;
        float vc = evaluate(c);
        if (value <= vc) {
            return searchInverse(value, a, va, c, vc);
        }
        return searchInverse(value, c, vc, b, vb);
    }

    public abstract boolean isIdentity();

    public float[] getTable() {
        return table;
    }

    public void setTable(float[] value) {
        table = value;
    }
}
