package com.aspose.slides.internal.geometry2;

/**
 * Holds the named adjust values of a preset (shape or text warp) and the guide formulas that
 * turn them into coordinates. Angles are in 60000ths of a degree.
 */
public abstract class ShapeAdjustments {
    private AdjustmentSet adjustments;

    /**
     * The adjust values, filled with the preset's defaults on first use.
     */
    public AdjustmentSet getAdjustments() {
        if (adjustments == null) {
            adjustments = new AdjustmentSet();
            setDefaults(adjustments);
        }
        return adjustments;
    }

    protected abstract void setDefaults(AdjustmentSet adjustments);

    /** Guide "*\/": x * y / z. */
    protected static double multiplyDivide(double x, double y, double z) {
        return x * y / z;
    }

    /** Guide "+-": x + y - z. */
    protected static double addSub(double x, double y, double z) {
        return x + y - z;
    }

    /** Guide "+/": (x + y) / z. */
    protected static double addDivide(double x, double y, double z) {
        return (x + y) / z;
    }

    /** Guide "pin": y held between x and z. */
    protected static double pin(double x, double y, double z) {
        if (y < x) {
            return x;
        }
        return y > z ? z : y;
    }

    /** Guide "?:": y when x is above zero, else z. */
    protected static double ifElse(double x, double y, double z) {
        return x > 0 ? y : z;
    }

    protected static double minOf(double x, double y) {
        return Math.min(x, y);
    }

    protected static double maxOf(double x, double y) {
        return Math.max(x, y);
    }

    /** Guide "mod" with two terms: the length of (x, y). */
    protected static double hypot(double x, double y) {
        return Math.sqrt(x * x + y * y);
    }

    /** Guide "cos": x * cos(angle). */
    protected static double scaledCos(double x, double angle) {
        return x * Math.cos(toRadians(angle));
    }

    /** Guide "sin": x * sin(angle). */
    protected static double scaledSin(double x, double angle) {
        return x * Math.sin(toRadians(angle));
    }

    /** Guide "mod": the length of (x, y, z). */
    protected static double magnitude(double x, double y, double z) {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /** Guide "cat2": x * cos(atan2(z, y)), the x of a point on an ellipse. */
    protected static double ellipseX(double x, double y, double z) {
        return x * Math.cos(Math.atan2(z, y));
    }

    /** Guide "sat2": x * sin(atan2(z, y)), the y of a point on an ellipse. */
    protected static double ellipseY(double x, double y, double z) {
        return x * Math.sin(Math.atan2(z, y));
    }

    /** Guide "at2": the angle of the point (x, y). */
    protected static double atan2Angle(double x, double y) {
        return Math.toDegrees(Math.atan2(y, x)) * 60000.0;
    }

    private static double toRadians(double angle) {
        return Math.toRadians(angle / 60000.0);
    }
}
