/*
 * Computes the tight axis-aligned bounding box of a cubic Bézier segment. computeBounds first
 * differentiates the curve per axis into a quadratic and collects that quadratic's roots inside
 * [0, 1] into the roots array. It then evaluates the curve at those parameters and adds both
 * endpoints to the point list. Finally it takes the min and max of the points. The roots and
 * rootCount fields carry state from the coefficient step to the sampling step, so each
 * computeBounds call must run both steps in order on this instance.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/// <summary>
/// 4x4 block
///     [ -1  3 -3  1 ]
///     [  3 -6  3 0  ]
///     [ -3  3 0  0  ]
///     [  1  0  0  0 ]
/// </summary>
public class CurveSolver {
    /**
     * Number of filled entries in roots; computeBounds resets it before collecting, and
     * samplePoints reads only this many.
     */
    private int rootCount;
    /**
     * Four slots suffice: each of the two axes contributes at most two parameter values from its
     * quadratic.
     */
    private double[] roots = new double[4];

    public final FloatRectangle getBounds(LayoutBoxes boxes) {
        // A null input gives FloatRectangle.empty instead of throwing.
        if (boxes == null)
            return FloatRectangle.empty;

        LayoutBoxes geometry = boxes;
        return computeBounds(geometry.getStart().copy(), geometry.getControl1().copy(), geometry.getControl2().copy(),
                geometry.getEnd().copy());
    }

    public final FloatRectangle computeBounds(PointD start, PointD controlPoint1, PointD controlPoint2,
                                              PointD end) {
        // When all four points match, the curve is a single point and a zero-size rectangle at
        // start is returned without solving anything.
        if (PointD.pointsMatch(start, controlPoint1) && PointD.pointsMatch(start, controlPoint2)
                && PointD.pointsMatch(start, end))
            return new FloatRectangle(start.copy(), SizeF.Empty.copy());

        // Without this reset, roots left over from an earlier call would be sampled again.
        rootCount = 0;
        computeCoefficients(start.copy(), controlPoint1.copy(), controlPoint2.copy(), end.copy());
        return boundsOfPoints(samplePoints(start.copy(), controlPoint1.copy(), controlPoint2.copy(), end.copy()));
    }

    private static double cubicAt(double start, double controlPoint1, double controlPoint2, double end, double t) {
        // Power form of the Bernstein cubic, with coefficients matching the matrix in the class
        // comment; t = 0 gives start and t = 1 gives end.
        return (end - 3 * controlPoint2 + 3 * controlPoint1 - start) * SystemMath.pow(t, 3.0) +
                (3 * controlPoint2 - 6 * controlPoint1 + 3 * start) * SystemMath.pow(t, 2.0) +
                (3 * controlPoint1 - 3 * start) * t +
                start;
    }

    /// <summary>
    /// Coefficients of the derivative of the cubic, a quadratic a*t^2 + b*t + c.
    /// </summary>
    private static double cubicCoefficientA(double start, double controlPoint1, double controlPoint2, double end) {
        return 3 * end - 9 * controlPoint2 + 9 * controlPoint1 - 3 * start;
    }

    private static double cubicCoefficientB(double start, double controlPoint1, double controlPoint2) {
        return 6 * controlPoint2 - 12 * controlPoint1 + 6 * start;
    }

    private static double cubicCoefficientC(double start, double controlPoint1) {
        return 3 * controlPoint1 - 3 * start;
    }

    /// <summary>
    /// Discriminant of the quadratic a*t^2 + b*t + c.
    /// </summary>
    private static double discriminant(double a, double b, double c) {
        return SystemMath.pow(b, 2.0) - 4 * a * c;
    }

    /// <summary>
    /// One root of the quadratic a*t^2 + b*t + c.
    /// </summary>
    /// <param name="plus">Takes which sign the root returns</param>
    private static double quadraticRoot(double a, double b, double c, boolean plus) {
        // With a zero discriminant both signs give -b/(2a); addRoots checks that a is nonzero and
        // the discriminant is not negative before calling this.
        return (-b + SystemMath.sqrt(discriminant(a, b, c)) * (plus ? 1 : -1)) / (2 * a);
    }

    private void computeCoefficients(PointD start, PointD controlPoint1, PointD controlPoint2, PointD end) {
        // The first three values are the x-axis coefficients and the last three the y-axis ones,
        // whatever their suffixes suggest.
        double coefficientA = cubicCoefficientA(start.getX(), controlPoint1.getX(), controlPoint2.getX(), end.getX()),
                coefficientB1 = cubicCoefficientB(start.getX(), controlPoint1.getX(), controlPoint2.getX()),
                coefficientC1 = cubicCoefficientC(start.getX(), controlPoint1.getX()),
                coefficientA1 = cubicCoefficientA(start.getY(), controlPoint1.getY(), controlPoint2.getY(), end.getY()),
                coefficientB = cubicCoefficientB(start.getY(), controlPoint1.getY(), controlPoint2.getY()),
                coefficientC = cubicCoefficientC(start.getY(), controlPoint1.getY());
        addRoots(coefficientA, coefficientB1, coefficientC1);
        addRoots(coefficientA1, coefficientB, coefficientC);
    }

    private List<PointD> samplePoints(PointD start, PointD controlPoint1, PointD controlPoint2, PointD end) {
        List<PointD> points = new List<PointD>();
        // Start and end are the curve at t = 0 and t = 1, so they are always candidates for the
        // extremes.
        points.addItem(start.copy());
        points.addItem(end.copy());
        for (int i = 0; i < rootCount; i++) {
            double t = roots[i];
            double x = cubicAt(start.getX(), controlPoint1.getX(), controlPoint2.getX(), end.getX(), t);
            double y = cubicAt(start.getY(), controlPoint1.getY(), controlPoint2.getY(), end.getY(), t);
            // Coordinates are narrowed to float here, so the box carries float precision.
            points.addItem(new PointD((float) x, (float) y).copy());
        }

        return points;
    }

    private static FloatRectangle boundsOfPoints(List<PointD> points) {
        // Minima start at the largest float and maxima at its negative; the list always holds at
        // least start and end, so every value is replaced.
        float val = Float.MAX_VALUE;
        float val2 = Float.MAX_VALUE;
        float val3 = -3.40282347E+38f;
        float val4 = -3.40282347E+38f;
        Iterator enumerator = points.iterator();
        try {
            while (enumerator.hasNext()) {
                PointD next = (PointD) enumerator.next();
                val = SystemMath.min(next.getX(), val);
                val2 = SystemMath.min(next.getY(), val2);
                val3 = SystemMath.max(next.getX(), val3);
                val4 = SystemMath.max(next.getY(), val4);
            }
        } finally {
            if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }

        }

        // Points (0,0), (10,5) and (4,-2) give x 0..10 and y -2..5, so the rectangle is at (0,-2)
        // with size 10 by 7.
        return new FloatRectangle(val, val2, val3 - val, val4 - val2);
    }

    private void addRoots(double quadraticCoeffA, double quadraticCoeffB, double quadraticCoeffC) {
        double discriminant = discriminant(quadraticCoeffA, quadraticCoeffB, quadraticCoeffC);
        // A negative discriminant means the derivative never reaches zero, so this axis is
        // monotonic and only the endpoints matter.
        if (discriminant < 0)
            return;

        // With a zero quadratic term the derivative is linear. For y values 0, 1, 1, 0, a = 0, b =
        // -6 and c = 3, so t = 0.5 and the curve peaks at y = 0.75. If b is zero as well, the
        // derivative is constant and gives no root.
        if (quadraticCoeffA == 0.0) {
            if (quadraticCoeffB != 0.0)
                addRoot(-quadraticCoeffC / quadraticCoeffB);

            return;
        }

        // A double root is added once so it does not take two slots.
        if (discriminant == 0.0) {
            addRoot(quadraticRoot(quadraticCoeffA, quadraticCoeffB, quadraticCoeffC, true));
            return;
        }

        addRoot(quadraticRoot(quadraticCoeffA, quadraticCoeffB, quadraticCoeffC, true));
        addRoot(quadraticRoot(quadraticCoeffA, quadraticCoeffB, quadraticCoeffC, false));
    }

    private void addRoot(double value) {
        // Parameters outside [0, 1] lie off the segment and are dropped; only kept values use up
        // array slots.
        if (value < 0 || 1 < value)
            return;

        roots[rootCount] = value;
        rootCount++;
    }
}
