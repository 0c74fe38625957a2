/*
 * Holds two values of one type in public mutable fields and gives them value-style copying,
 * equality and text. Copies are shallow: a new pair refers to the same first and second objects.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class Pair<T> extends ValueBase {
    public T first;
    public T second;

    public Pair() {
    }

    public Pair(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        // Produces the two values separated by " ; ", for example "3 ; 7".
        return StringHelper.format("{0} ; {1}", this.first, this.second);
    }

    public void copyTo(Pair other) {
        other.first = this.first;
        other.second = this.second;
    }

    /**
     * Returns a raw Pair, so callers cast first and second back to their types, as GifFrameWriter
     * does with Dimensions.
     */
    public Pair copy() {
        Pair other = new Pair();
        copyTo(other);
        return other;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public boolean equals(Object other) {
        if (ObjectUtil.referenceEquals(null, other)) {
            return false;
        }

        if (ObjectUtil.referenceEquals(this, other)) {
            return true;
        }

        if (!(other instanceof Pair)) {
            return false;
        }

        return valuesEqual((Pair) other);
    }

    /**
     * Both positions must match in order, so a pair (a, b) does not equal (b, a).
     */
    private boolean valuesEqual(Pair other) {
        return ObjectUtil.equals(other.first, this.first)
                && ObjectUtil.equals(other.second, this.second);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object other) {
        copyTo((Pair) other);
    }
}
