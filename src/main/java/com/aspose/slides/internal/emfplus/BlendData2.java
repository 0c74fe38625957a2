/*
 * Pairs a count with a PathData and gives them value equality, hashing and a size that includes
 * the nested path's size.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;

public class BlendData2 extends PrimitiveData {
    private int count;
    private PathData brush;

    public final PathData getBrush() {
        return brush;
    }

    public final void setBrush(PathData value) {
        brush = value;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    protected final boolean fieldsEqual(BlendData2 other) {
        return count == other.count && ObjectUtil.areEqual(brush, other.brush);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Both objects must report the same type from ObjectUtil.typeOf, so an instance of a
        // subclass never equals a plain BlendData2.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return fieldsEqual((BlendData2) obj);
    }

    @Override
    public int hashCode() {
        // Combines count and the brush hash with multiply-by-397 and xor, with a null brush
        // counting as 0.
        return count * 397 ^ (brush != null ? brush.hashCode() : 0);
    }

    @Override
    public int getSize() {
        // 4 for the count plus the brush's size; a null brush adds nothing.
        return 4 + (getBrush() != null ? getBrush().getSize() : 0);
    }
}
