/*
 * Groups three IntTriple values under red, green and blue accessors, backed by fields named by
 * position, and compares and hashes them by value. A member may be null, and the hash then counts
 * it as 0.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.images.BinaryObject;
import com.aspose.slides.ms.System.ObjectUtil;

public class ColorTriple extends BinaryObject {

    /**
     * Backs getRed and setRed; Second and Third back green and blue in the same way.
     */
    private IntTriple First;
    private IntTriple Second;
    private IntTriple Third;

    public final IntTriple getRed() {
        return First;
    }

    public final void setRed(IntTriple value) {
        First = value;
    }

    public final IntTriple getGreen() {
        return Second;
    }

    public final void setGreen(IntTriple value) {
        Second = value;
    }

    public final IntTriple getBlue() {
        return Third;
    }

    public final void setBlue(IntTriple value) {
        Third = value;
    }

    protected final boolean equalsFields(ColorTriple other) {
        return ObjectUtil.areEqual(First, other.First) && ObjectUtil.areEqual(Second, other.Second)
                && ObjectUtil.areEqual(Third, other.Third);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Only objects of exactly the same type as reported by ObjectUtil.typeOf can be equal.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((ColorTriple) obj);
    }

    @Override
    public int hashCode() {
        // A null member adds 0, so a triple with all three members unset hashes to 0.
        int hashCode = (First != null ? First.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (Second != null ? Second.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (Third != null ? Third.hashCode() : 0);
        return hashCode;
    }

}
