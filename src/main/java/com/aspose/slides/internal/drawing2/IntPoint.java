package com.aspose.slides.internal.drawing2;

import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Implements a drawing 2D point structure that represent point in integer
 * coordinates.
 */
public class IntPoint extends com.aspose.slides.internal.xmlnames.ValueBase {
    private int x;
    private int y;

    /**
     * Creates  new default instance of {@link IntPoint} structure.
     */
    public IntPoint() {
    }

    /**
     * Creates new instance of {@link IntPoint} structure.
     *
     * @param x x-coordinate value
     * @param y y-coordinate value
     */
    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Gets x-coordinate value.
     *
     * @return x-coordinate value
     */
    public int getX() {
        return x;
    }

    /**
     * Gets y-coordinate value.
     *
     * @return y-coordinate value
     */
    public int getY() {
        return y;
    }

    public void copyTo(IntPoint point) {
        point.x = this.x;
        point.y = this.y;
    }

    public IntPoint duplicate() {
        IntPoint result = new IntPoint();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    private boolean equalsPoint(IntPoint obj) {
        return obj.x == this.x && obj.y == this.y;
    }

    @Override
    public boolean equals(Object obj) {
        // Only active when assertions are enabled. With them off, a null argument returns false
        // through the next check.
        assert obj != null;

        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof IntPoint)) {
            return false;
        }
        return equalsPoint((IntPoint)obj);
    }

    @Override
    public int hashCode() {
        // Example: (1,2) hashes to 33. Equal points always hash alike, but (0,31) and (1,0)
        // collide.
        return 31 * (x) + y;
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object dstObj) {
        copyTo((IntPoint) dstObj);
    }

}
