/*
 * Holds three long coordinates in a key object. equals matches only when all three values are
 * identical and the runtime class is the same, and hashCode folds the same three values.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.ObjectUtil;

public class LocationKey extends EmfObject {
    private long x;

    private long y;

    private long z;

    public final long getX() {
        return this.x;
    }

    public final void setX(long value) {
        this.x = value;
    }

    public final long getY() {
        return this.y;
    }

    public final void setY(long value) {
        this.y = value;
    }

    public final long getZ() {
        return this.z;
    }

    public final void setZ(long value) {
        this.z = value;
    }

    protected final boolean fieldsEqual(LocationKey other) {
        return this.x == other.x - 0 && this.y == other.y - 0 && this.z == other.z - 0;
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

        return this.fieldsEqual((LocationKey) ((obj) instanceof LocationKey ? (obj) : null));
    }

    @Override
    public int hashCode() {
        // Each coordinate keeps only its low 32 bits. For example, x 1, y 2 and z 3 give (1 * 397
        // ^ 2) * 397 ^ 3 = 399 * 397 ^ 3 = 158403 ^ 3 = 158400.
        int result = (int)this.x - 0;
        result = (result * 397) ^ (int)this.y - 0;
        result = (result * 397) ^ (int)this.z - 0;
        return result;
    }
}
