/*
 * Stores a pair of long coordinates, converts them to an int-based Size, and compares and hashes
 * them by value.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class LongPoint extends com.aspose.slides.internal.emf.EmfObject {
    /**
     * X-coordinate point
     */
    private long x;

    public final long getX() {
        return x;
    }

    public final void setX(long value) {
        x = value;
    }

    /**
     * Y-coordinate point
     */
    private long y;

    public final long getY() {
        return y;
    }

    public final void setY(long value) {
        y = value;
    }

    /**
     * Class constructor.
     */
    public LongPoint() {

    }

    /**
     * Class constructor.
     *
     * @param x - The X.
     * @param y - The Y.
     */
    public LongPoint(long x, long y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Converts point to standard point
     */
    public final Size toPoint() {
        // Each coordinate is cast to int, which keeps only its low 32 bits, so x = 4294967297
        // becomes 1.
        return new Size((int) this.getX(), (int) this.getY());
    }

    public String toString() {
        return StringHelper.format("Cx: {0}, Cy: {1}", this.x, this.y);
    }

    /**
     * Indicates whether the current point is equal to another.
     */
    protected final boolean equalsPoint(LongPoint other) {
        return this.x == other.x && this.y == other.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;

        // The same runtime type is required, so subclass instances never compare equal here.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsPoint((LongPoint) obj);
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so for (1, 2) the hash is 397 ^ 2 = 399. Because
        // of the int casts, x = 0 and x = 2^32 hash alike, while equals still tells them apart.
        return ((int) x) * 0x0000018d ^ (int) y;
    }
}
