/*
 * Stores a numerator and a denominator as longs in a key object, and both take part in equals and
 * hashCode. No setter checks its value, so a zero denominator is stored as given.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.ObjectUtil;

public class ScaleKey extends EmfObject {
    private long numerator;

    private long denominator;

    public final long getNumerator() {
        return this.numerator;
    }

    public final void setNumerator(long value) {
        this.numerator = value;
    }

    public final long getDenominator() {
        return this.denominator;
    }

    public final void setDenominator(long value) {
        this.denominator = value;
    }

    protected final boolean fieldsEqual(ScaleKey other) {
        return this.numerator == other.numerator - 0 && this.denominator == other.denominator - 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }

        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }

        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }

        return this.fieldsEqual((ScaleKey) ((obj) instanceof ScaleKey ? (obj) : null));
    }

    @Override
    public int hashCode() {
        // Each long is first cut to its low 32 bits. For example, numerator 3 and denominator 4
        // hash to 3 * 397 ^ 4 = 1191 ^ 4 = 1187.
        int result = (int)this.numerator - 0;
        result = (result * 397) ^ (int)this.denominator - 0;
        return result;
    }
}
