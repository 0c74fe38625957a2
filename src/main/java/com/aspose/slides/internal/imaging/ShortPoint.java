package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Represents an ordered pair of integer x- and y-coordinates that defines a point in a two-dimensional plane.
 */
public class ShortPoint extends com.aspose.slides.internal.emf.EmfObject {
    /**
     * X-coordinate point
     */
    private short x;

    public final short getX() {
        return x;
    }

    public final void setX(short value) {
        x = value;
    }

    /**
     * Y-coordinate point
     */
    private short y;

    public final short getY() {
        return y;
    }

    public final void setY(short value) {
        y = value;
    }

    /**
     * Converts point to Long point
     */
    public final PointD toLongPoint() {
        // Both coordinates widen from short without loss, so any value from -32768 to 32767 is
        // kept exactly.
        return new PointD(this.getX(), this.getY());
    }

    /**
     * Sets the coordinates of target to this point's (a polyline's points are gathered this way).
     */
    public final void setCoords(PointD target) {
        target.setX(this.getX());
        target.setY(this.getY());
    }

    /**
     * Converts point to standard point
     */
    public final IntPoint2 toPointF() {
        // Uses the same lossless widening as toLongPoint. Only the target type differs.
        return new IntPoint2(this.getX(), this.getY());
    }

    public String toString() {
        return StringHelper.format("[X: {0}, Y: {1}]", this.x, this.y);
    }

    /**
     * Indicates whether the current point is equal to another.
     */
    protected final boolean equalsPoint(ShortPoint other) {
        return this.x == other.x && this.y == other.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;

        // The exact runtime types must match, so a subclass instance never equals a plain
        // ShortPoint.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsPoint((ShortPoint) obj);
    }

    @Override
    public int hashCode() {
        // Combines the two coordinate hashes as (hash(x) * 0x18d) ^ hash(y), so swapping x and y
        // generally changes the result. Equal points always hash alike.
        int hash = Int16Formatter.getHashCode(this.x);
        hash = (hash * 0x0000018d) ^ Int16Formatter.getHashCode(this.y);
        return hash;
    }
}
