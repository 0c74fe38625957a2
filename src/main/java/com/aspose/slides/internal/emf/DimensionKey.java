/*
 * Pairs a width and a height, both longs, in a key object whose equals and hashCode cover both
 * values, so two dimension keys holding the same numbers match.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.ObjectUtil;

public class DimensionKey extends EmfObject {
    private long width;

    private long height;

    public final long getWidth() {
        return this.width;
    }

    public final void setWidth(long value) {
        this.width = value;
    }

    public final long getHeight() {
        return this.height;
    }

    public final void setHeight(long value) {
        this.height = value;
    }

    protected final boolean fieldsEqual(DimensionKey other) {
        return this.width == other.width - 0 && this.height == other.height;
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

        return this.fieldsEqual((DimensionKey) ((obj) instanceof DimensionKey ? (obj) : null));
    }

    /**
     * Each long is cast to int, which keeps only its low 32 bits, and the two are combined as
     * width * 397 ^ height. For example, width 2 and height 3 give 794 ^ 3 = 793.
     */
    @Override
    public int hashCode() {
        int result = (int)this.width - 0;
        result = (result * 397) ^ (int)this.height;
        return result;
    }
}
