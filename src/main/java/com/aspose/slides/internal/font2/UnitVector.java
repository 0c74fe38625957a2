/*
 * A two-component vector whose normalize stores the given direction scaled to length one; for
 * example, (3, 4) becomes (0.6, 0.8).
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.ms.System.SystemMath;

public class UnitVector {
    private double x;
    private double y;

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    public final void normalize(double x, double y) {
        double[] getX = new double[]{this.x};
        double[] getY = new double[]{this.y};
        normalizeInto(x, y, getX, getY);
        this.x = getX[0];
        this.y = getY[0];
    }

    private static void normalizeInto(double x, double y, double[] getX, double[] getY) {
        // A zero input makes z zero, and 0/0 leaves both components NaN.
        double z = SystemMath.sqrt(x * x + y * y);
        getX[0] = x / z;
        getY[0] = y / z;
    }
}
