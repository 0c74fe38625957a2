/*
 * Builds an arc description from a bounding rectangle and two points. The rectangle's center is
 * the pivot, atan2 gives each point's angle around it, and the start angle plus a signed sweep go
 * into a new ArcBuilder. computeArc is the default entry and takes the shorter sweep, while
 * computeArcDirected lets the caller force which way round the sweep turns.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.geometry.AngleMath;
import com.aspose.slides.ms.System.SystemMath;

/**
 * ArcBuilder calculator.
 */
public class ArcCalculator {
    /**
     * Will return a clockwise ArcBuilder
     * or counter-clockwise depending the order of the start end and end point.
     */
    public final ArcBuilder computeArc(FloatRectangle bounds, PointD a0, PointD a1) {
        return computeArcDirected(bounds.copy(), a0.copy(), a1.copy(), 2);
    }

    /// direction 0 and 1 force the sweep one way round, 2 takes the shorter sweep.
    public final ArcBuilder computeArcDirected(FloatRectangle bounds, PointD a0, PointD a1, int direction) {
        SizeF offset = new SizeF(bounds.getWidth() / 2.0f, bounds.getHeight() / 2.0f);
        PointD oldAxis = new PointD(bounds.getX() + offset.getWidth(), bounds.getY() + offset.getHeight());
        // The raw atan2 angle, in [-π, π], is what the sweep is measured from; only the start
        // value handed to ArcBuilder goes through AngleMath.normalize.
        double startAngleRaw = SystemMath.atan2(a0.getY() - oldAxis.getY(), a0.getX() - oldAxis.getX());
        double t = AngleMath.normalize(startAngleRaw);
        double u = SystemMath.atan2(a1.getY() - oldAxis.getY(), a1.getX() - oldAxis.getX());
        return new ArcBuilder(bounds.copy(), t, sweepAngle(startAngleRaw, u, direction));
    }

    private static double sweepAngle(double startAngleRaw, double endAngleRaw, int direction) {
        double f = directedDelta(startAngleRaw, endAngleRaw, direction);
        // Coinciding angles give a zero delta, which is returned as 360 directly and skips the
        // normalize call below.
        if (f == 0)
            return 360;

        if (direction == 2) {
            f = wrapAngle(f);
        }

        return AngleMath.normalize(f);
    }

    private static double wrapAngle(double g) {
        // Atan2 angles lie in [-π, π], so their plain difference lies in [-2π, 2π] and one shift
        // of 2π brings it back into [-π, π]; start 3 and end -3 give -6, which becomes about
        // 0.283.
        if (g > 3.141592653589793)
            return g - 6.283185307179586;
        else if (g < -3.141592653589793)
            return g + 6.283185307179586;

        return g;
    }

    private static double directedDelta(double t, double u, int direction) {
        switch (direction) {
            case 0:
                // Direction 0 lifts the end past the start so the delta is never negative: start 3
                // and end -3 make the end 3.283 and the delta 0.283.
                if (u < t)
                    u += 6.283185307179586;
                break;
            case 1:
                // Direction 1 lifts the start instead, so the delta is never positive: start -3
                // and end 3 make the start 3.283 and the delta -0.283. Any other value, including
                // 2, keeps the plain difference.
                if (u > t)
                    t += 6.283185307179586;
                break;
        }

        return u - t;
    }
}
