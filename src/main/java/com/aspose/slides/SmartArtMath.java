/*
 * Geometry helpers for SmartArt layout, all static and stateless. They cover the size that fits a
 * rectangle inside a rotated box, line, ray and circle intersections, the nearest point on an
 * ellipse, clipping against a rectangle, aspect-ratio fitting and angle unit conversion. Results
 * that need more than a return value come back through single-element arrays. rotateBounds and
 * projectOntoEllipse copy into the object already held at index 0, so callers must put a non-null
 * object there. The other methods store a new object in that slot.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.SystemMath;

class SmartArtMath
{
    /**
     * Finds the largest size that fits baseSize at this rotation. It then writes into bounds[0]
     * the axis-aligned box of that size rotated about its own centre, and returns the size.
     */
    public static SizeF rotateBounds(SizeF baseSize, double rotation, DoubleRectangle[] bounds)
    {
        SizeF tempVar = largestInscribedSize(baseSize.getWidth(), baseSize.getHeight(), rotation);
        SizeF rotatedSize = tempVar.copy();
        DoubleRectangle rotatedBounds = computeRotatedBounds(rotatedSize.copy(), rotation);
        rotatedBounds.copyInto(bounds[0]);
        return rotatedSize;
    }

    /**
     * Two values count as equal when they differ by at most 0.001, inclusive.
     */
    private static boolean approxEquals(double x, double y)
    {
        double epsilon = 0.001;
        return x <= y + epsilon && x >= y - epsilon;
    }

    /**
     * Normalises the angle into [0, 360). Multiples of 90 are answered directly, for example w=100
     * and h=50 give (100, 50) at 0 or 180 and (50, 100) at 90 or 270. Other angles are folded into
     * the first quadrant and 101 candidate sizes are sampled, keeping the one with the largest
     * area. If no candidate passes the test, the default SizeF is returned.
     */
    private static SizeF largestInscribedSize(double w, double h, double angle)
    {
        SizeF fc = new SizeF();
        if (angle < 0)
        {
            // Java's % keeps the sign, so a negative angle is moved up first: -30 becomes 330,
            // which foldAngle later turns into 30.
            angle = 360 + angle;
        }

        angle %= 360;

        if (approxEquals(angle, 0) || approxEquals(angle, 180))
        {
            // No need to rotate
            return new SizeF(w, h);
        }

        if (approxEquals(angle, 90) || approxEquals(angle, 270))
        {
            return new SizeF(h, w);
        }

        // After folding, the angle lies in (0, 90], so the cos and sin divisions below work in one
        // quadrant only.
        angle = foldAngle(angle);
        double a = angle * (Math.PI / 180.0);
        double cos_a = SystemMath.cos(a);
        double sin_a = SystemMath.sin(a);

        double A = SystemMath.max(w, h);
        double B = SystemMath.min(w, h);

        // Because the bound is inclusive, i runs 0..100, which is 101 samples. ai steps from A
        // down to 0, for example with A=100 and i=25 it is 75.
        double steps = 100;
        for (int i = 0; i <= steps; i++)
        {
            double ai = A * ((steps - i) / steps);
            // Length of continuing line given distance (i) from A
            double q = (A - ai) / cos_a;
            // Length given depth of rectangle (i) from B
            double h_y0 = (q * sin_a);
            double w_x0 = (ai / sin_a);
            double w_y0 = (w_x0 * cos_a);

            double a_i_x = (h_y0 + w_y0);
            double b_i = a_i_x - B;
            // Longest length of opposite end of rectangle
            double b_i_x = (b_i * cos_a);
            // Short length length of opposite end of rectangle
            double b_m_x = (B - w_y0 + b_i_x * cos_a);

            // A sample is kept only if the far corner overshoot b_i is non-negative and the short
            // offset b_m_x stays within [0, B].
            if (b_i >= 0
                    && b_m_x <= B
                    && b_m_x >= 0)
            {
                double b_i_y = (b_i * sin_a);

                SizeF wh = new SizeF();
                // The sample is computed as if the longer side were horizontal, so width and
                // height are swapped back to match the input orientation.
                if (w < h)
                {
                    wh = new SizeF(w_x0 - b_i_x, q - b_i_y);
                }
                else
                {
                    wh = new SizeF(q - b_i_y, w_x0 - b_i_x);
                }

                // Only a strictly larger area replaces the best so far, so on a tie the earlier,
                // larger-ai sample wins.
                if (wh.getHeight() * wh.getWidth() > fc.getWidth() * fc.getHeight())
                {
                    wh.copyTo(fc);
                }
            }
        }

        return fc;
    }

    public static double distance(DoublePoint a, DoublePoint b)
    {
        double dx = b.getX() - a.getX();
        double dy = b.getY() - a.getY();
        return SystemMath.sqrt(dx * dx + dy * dy);
    }

    /**
     * Intersects segment AB with CD treated as a ray from C, since u only has a lower bound.
     * Returns 0 when parallel (|denom| < 1e-7), 1 with the point in E[0] when t is in [0, 1]
     * within epsilon, and -1 otherwise. In both failing cases E[0] is set to a default
     * DoublePoint.
     */
    public static int segmentIntersection(DoublePoint A, DoublePoint B, DoublePoint C, DoublePoint D, DoublePoint[] E)
    {
        double epsilon = 0.0000001;
        double denom = (A.getX() - B.getX()) * (D.getY() - C.getY()) - (A.getY() - B.getY()) * (D.getX() - C.getX());
        // t is the parameter along A→B and u the one along C→D, both taken from 2D cross products
        // sharing denom.
        double t = (A.getX() - C.getX()) * (D.getY() - C.getY()) - (A.getY() - C.getY()) * (D.getX() - C.getX());
        double u = (A.getX() - B.getX()) * (A.getY() - C.getY()) - (A.getY() - B.getY()) * (A.getX() - C.getX());

        // Fail immediately if it's parallel
        if (SystemMath.abs(denom) < epsilon)
        {
            E[0] = new DoublePoint();
            return 0;
        }

        t = t / denom;
        u /= denom;

        boolean isIntersecting = -epsilon <= t && t <= 1 + epsilon && -epsilon <= u;

        if (isIntersecting)
        {
            E[0] = new DoublePoint(A.getX() + t * (B.getX() - A.getX()), A.getY() + t * (B.getY() - A.getY()));
            return 1;
        }
        else
        {
            E[0] = new DoublePoint();
            return -1;
        }
    }

    /**
     * Drops a perpendicular from the centre onto line AB to get the foot. It then steps one
     * half-chord length sqrt(radius² − d²) from the foot along AB's direction, testing only that
     * one crossing. If the line misses the circle, the square root is NaN, the segment test fails
     * and false is returned with a default point.
     */
    public static boolean circleLineIntersection(DoublePoint center, double radius, DoublePoint a, DoublePoint b,
                                                 DoublePoint[] outA)
    {
        Vector2D dir = new Vector2D((b.getX() - a.getX()), (b.getY() - a.getY())).perpendicular();
        DoublePoint foot = new DoublePoint();
        DoublePoint[] initVar = new DoublePoint[1];
        initVar[0] = foot;
        DoublePoint[] d = initVar;
        int sol = lineIntersection(center.copy(),
                new DoublePoint(center.getX() + dir.toPoint().getX(), center.getY() + dir.toPoint().getY()),
                a.copy(), b.copy(), d) > 0
                ? 1
                : 0;
        // lineIntersection stored a new object in d[0], so its coordinates are copied back into
        // foot.
        d[0].copyTo(foot);

        if (sol != 0)
        {
            // r2 holds the plain distance from foot to centre, not its square; it is squared on
            // the next line.
            double r2 = distance(foot.copy(), center.copy());
            double l = SystemMath.sqrt(radius * radius - r2 * r2);
            Vector2D a2b2 = (dir.perpendicular()).normalized();
            outA[0] = new DoublePoint(foot.getX() - a2b2.getX() * l, foot.getY() - a2b2.getY() * l);
            if (isPointOnSegment(a.copy(), b.copy(), outA[0].copy()))
            {
                return true;
            }
        }

        outA[0] = new DoublePoint();
        return false;
    }

    /**
     * Intersects the infinite lines AB and CD. Returns 0 with a default point when they are
     * parallel within 1e-7, and otherwise 1 with the point at parameter alpha along A→B.
     */
    public static int lineIntersection(DoublePoint A, DoublePoint B, DoublePoint C, DoublePoint D,
                                       DoublePoint[] P)
    {
        double a1 = (A.getX() - B.getX()) * (D.getY() - C.getY()) - (A.getY() - B.getY()) * (D.getX() - C.getX());
        double b1 = (A.getX() - C.getX()) * (D.getY() - C.getY()) - (A.getY() - C.getY()) * (D.getX() - C.getX());

        double epsilon = 0.0000001;
        if (SystemMath.abs(a1) < epsilon)
        {
            // No intersection
            P[0] = new DoublePoint();
            return 0;
        }
        else
        {
            double alpha = b1 / a1;
            DoublePoint intersection = new DoublePoint(A.getX() + (alpha * (B.getX() - A.getX())),
                    A.getY() + (alpha * (B.getY() - A.getY())));
            P[0] = intersection;
            return 1;
        }
    }

    public static boolean isWithin(double a, double b)
    {
        return SystemMath.abs(a) <= b;
    }

    /**
     * The tolerance is checked per axis, as a square box, not as a Euclidean radius.
     */
    public static boolean isClose(DoublePoint a, DoublePoint b, double tolerance)
    {
        return SystemMath.abs(a.getX() - b.getX()) <= tolerance && SystemMath.abs(a.getY() - b.getY()) <= tolerance;
    }

    /**
     * C is on segment AB if it matches either endpoint within 1e-5 per axis. Otherwise the cross
     * product must be near zero, which means collinear, and C must lie between A and B by the two
     * dot-product signs. The cross-product tolerance is absolute, so it does not scale with
     * segment length.
     */
    public static boolean isPointOnSegment(DoublePoint A, DoublePoint B, DoublePoint C)
    {
        // The quotient is formed in float precision before widening to double.
        double isCloseTolerance = ((1.0f / 100000.0f));
        if (isClose(A.copy(), C.copy(), isCloseTolerance))
        {
            return true;
        }

        if (isClose(B.copy(), C.copy(), isCloseTolerance))
        {
            return true;
        }

        DoublePoint b2a = new DoublePoint(B.getX() - A.getX(), B.getY() - A.getY());
        DoublePoint c2a = new DoublePoint(C.getX() - A.getX(), C.getY() - A.getY());
        DoublePoint c2b = new DoublePoint(C.getX() - B.getX(), C.getY() - B.getY());

        double crossProduct = b2a.getX() * c2a.getY() - c2a.getX() * b2a.getY();
        double dot_a2b_a2c = b2a.getX() * c2a.getX() + b2a.getY() * c2a.getY();
        double dot_a2b_b2c = b2a.getX() * c2b.getX() + b2a.getY() * c2b.getY();
        final double effectivelyZero = 0.0000001;

        // if point is on the same line
        // if the dot product from A to B & A to C is +, C is on the right half
        // of the line
        // if the dot product is + for both A to B & A to C and B to A & B to C,
        // then the point C is on the line segment A to B
        return (isWithin(crossProduct, effectivelyZero) && dot_a2b_a2c > -effectivelyZero
                && dot_a2b_b2c < effectivelyZero);
    }

    /**
     * Maps 127 units to 360 degrees, so 63.5 becomes 180.
     */
    public static double toDegrees(double value)
    {
        return value * 360.0 / 127.0;
    }

    /**
     * Inverse of toDegrees: 90 degrees becomes 31.75.
     */
    public static double toAngleUnits(double value)
    {
        return value / 360.0 * 127.0;
    }

    /**
     * Result lies in [0, 360): -30 gives 330 and 725 gives 5.
     */
    public static double normalizeAngle(double angle)
    {
        double result = angle % 360.0;
        if (result < 0.0)
        {
            result += 360.0;
        }
        return result;
    }

    /**
     * Compares magnitudes only. Returns false when both are zero or when the smaller is within
     * 0.01% of the larger, for example 1 and -1. If exactly one is zero the ratio is 0, so the
     * result is true.
     */
    public static boolean isNotParallel(double a, double b)
    {
        if (a == 0 && b == 0)
        {
            return false;
        }

        a = SystemMath.abs(a);
        b = SystemMath.abs(b);

        return isBelowParallelThreshold(SystemMath.min(a, b) / SystemMath.max(a, b));
    }

    public static boolean isBelowParallelThreshold(double ratio)
    {
        return ratio < 0.9999;
    }

    /**
     * Returns the largest size with width/height equal to ratio that fits in w × h, and leaves
     * zero dimensions unchanged. With ratio 2, w=100 and h=30, fitH starts at 50. scaleHeight is
     * then 0.6, giving (60, 30).
     */
    public static SizeF fitAspectRatio(double ratio, double w, double h)
    {
        if (w == 0 || h == 0)
        {
            return new SizeF(w, h);
        }

        double fitH = h;
        double fitW = w;
        if (ratio < 1)
        {
            fitW = h * ratio;
        }
        else if (ratio == 1)
        {
            // they're equal, need to find the smallest and reduce that dimension
            if (w < h)
            {
                fitH = w;
            }
            else
            {
                fitW = h;
            }
        }
        else
        {
            fitH = w / ratio;
        }

        // scale factors for each dimension, capped at 1
        double scaleWidth = SystemMath.min(1.0, w / fitW);
        double scaleHeight = SystemMath.min(1.0, h / fitH);

        // scale each dimension by the same, smallest factor
        fitH = fitH * SystemMath.min(scaleWidth, scaleHeight);
        fitW = fitW * SystemMath.min(scaleWidth, scaleHeight);
        return new SizeF(fitW, fitH);
    }

    public static boolean isSymbolTypeA(int symbolId)
    {
        return symbolId == 61 || symbolId == 15;
    }

    public static boolean isSymbolTypeB(int symbolId)
    {
        return symbolId == 22 || symbolId == 27;
    }

    public static boolean isSymbolRange(int symbolId)
    {
        // Inclusive range, 35 through 60 in decimal.
        return symbolId >= 0x23 && symbolId <= 0x3C;
    }

    /**
     * Rotates the rectangle (0, 0, w, h) about its centre by rotation and takes the bounding box
     * of the result. The work is done in float. The right and bottom edges are passed as the last
     * two constructor arguments.
     */
    private static DoubleRectangle computeRotatedBounds(SizeF bounds, double rotation)
    {
        Matrix transform = new Matrix();
        transform.rotateAt((float) rotation, new PointD((float) (bounds.getWidth() / 2), (float) (bounds.getHeight() / 2)));
        FloatRectangle rect = new FloatRectangle(0, 0, (float) bounds.getWidth(), (float) bounds.getHeight());
        FloatRectangle tempVar = transform.transformRect(rect);
        rect = tempVar.copy();
        return new DoubleRectangle(rect.getX(), rect.getY(), rect.getRight(), rect.getBottom());
    }

    /**
     * Folds an angle into the first quadrant: 300 gives 60, 120 gives 60 and 200 gives 20.0001.
     * Exactly 180 gives 0.0001, not 0.
     */
    private static double foldAngle(double a)
    {
        if (a < 0)
        {
            a = 360 + a;
        }

        if (a > 270)
        {
            a = 360 - a;
        }
        else if (a >= 180)
        {
            a = a - 180 + 0.0001;
        }
        else if (a > 90)
        {
            a = 180 - a;
        }

        return a;
    }

    // Clips the segment from the rectangle's center to the given point against the rectangle
    public static DoublePoint clipToRect(DoubleRectangle rect, DoublePoint innerPoint)
    {
        double xMin = rect.getX();
        double xMax = rect.getMaxX();
        double yMin = rect.getY();
        double yMax = rect.getMaxY();
        // The outer endpoint starts at the rectangle's centre, so outcode0 is 0 at the start. Only
        // the given point is ever moved.
        double outer_x = xMin + (xMax - xMin) / 2.0;
        double outer_y = yMin + (yMax - yMin) / 2.0;
        double inner_x = innerPoint.getX();
        double inner_y = innerPoint.getY();

        int outcode0 = outcode(rect.copy(), outer_x, outer_y);
        int outcode1 = outcode(rect.copy(), inner_x, inner_y);

        // This is Cohen–Sutherland clipping. It stops once both ends are inside, or when they
        // share an outside flag. With rect (0, 0, 10, 10) and point (20, 5), the Right branch
        // yields (10, 5). A point already inside or on an edge is returned as it is.
        while ((outcode0 | outcode1) != 0 && (outcode0 & outcode1) == 0)
        {
            int outcodeOut = outcode0 != 0 ? outcode0 : outcode1;
            double x = 0.0;
            double y = 0.0;

            // Top is tested first, so a point outside two sides is clipped against the horizontal
            // edge and then rechecked on the next pass.
            if ((outcodeOut & PointPositions.Top) == PointPositions.Top)
            {
                x = outer_x + (inner_x - outer_x) * (yMin - outer_y) / (inner_y - outer_y);
                y = yMin;
            }
            else if ((outcodeOut & PointPositions.Bottom) == PointPositions.Bottom)
            {
                x = outer_x + (inner_x - outer_x) * (yMax - outer_y) / (inner_y - outer_y);
                y = yMax;
            }
            else if ((outcodeOut & PointPositions.Right) == PointPositions.Right)
            {
                x = xMax;
                y = outer_y + (inner_y - outer_y) * (xMax - outer_x) / (inner_x - outer_x);
            }
            else if ((outcodeOut & PointPositions.Left) == PointPositions.Left)
            {
                x = xMin;
                y = outer_y + (inner_y - outer_y) * (xMin - outer_x) / (inner_x - outer_x);
            }

            if (outcodeOut == outcode0)
            {
                outer_x = x;
                outer_y = y;
                outcode0 = outcode(rect.copy(), outer_x, outer_y);
            }
            else
            {
                inner_x = x;
                inner_y = y;
                outcode1 = outcode(rect.copy(), inner_x, inner_y);
            }
        }
        return new DoublePoint(inner_x, inner_y);
    }

    /**
     * Returns the point on the circle of radius half the rectangle's larger side that lies 90
     * degrees from the direction toward p. For a 10 × 4 rect at the origin and p=(15, 2), that is
     * (5, 7) or (5, -3), depending on the sign perpendicular gives.
     */
    public static DoublePoint tangentFromPoint(DoubleRectangle rect, DoublePoint p)
    {
        double r = SystemMath.max(rect.getWidth(), rect.getHeight()) / 2.0;
        DoublePoint center = rect.getCenter().copy();
        Vector2D dir = DoublePoint.subtract(p, center).normalized();
        Vector2D offset = isWithin(dir.length(), 0.000001) ? new Vector2D() : Vector2D.withLength(dir.perpendicular(), r);
        offset = offset.normalized();
        DoublePoint outSpt = new DoublePoint(center.getX() + offset.getX() * r, center.getY() + offset.getY() * r);
        return outSpt;
    }

    /**
     * The width and height themselves act as the semi-axes. For a 10 × 4 rect centred at the
     * origin, the point (8, 0) scores 0.64 and counts as inside.
     */
    public static boolean isInsideEllipse(DoubleRectangle rect, DoublePoint pt)
    {
        double dX = pt.getX() - rect.getCenter().getX();
        double dY = pt.getY() - rect.getCenter().getY();
        return (dX * dX / (rect.getWidth() * rect.getWidth()) + dY * dY / (rect.getHeight() * rect.getHeight()) <= 1);
    }

    /**
     * Treats the width and height of bounds as semi-axes of an ellipse centred at the origin. It
     * writes the nearest point on that ellipse into foot[0] and returns the distance to it.
     */
    public static double projectOntoEllipse(SizeF bounds, DoublePoint point, DoublePoint[] foot)
    {
        // We're going to compute the closest point on an ellipse, from some external point
        boolean iW = false;
        double a, b;
        a = bounds.getWidth();
        b = bounds.getHeight();

        // Make a the longer axis
        double x = point.getX();
        double y = point.getY();
        if (b > a)
        {
            iW = true;
            // This is equivalent to performing calculations on a 90 deg rotated ellipse
            a = bounds.getHeight();
            b = bounds.getWidth();
            x = point.getY();
            y = point.getX();
        }

        // We operate in the first quadrant; solutions in the other quadrants
        // are mirror images of it in the X and Y axis
        double xx = SystemMath.abs(x);
        double yy = SystemMath.abs(y);

        // Computed Point X and Y
        double cx = 0;
        double cy = 0;

        // Single-element arrays serve as out parameters for the computed point.
        double[] tempVar = new double[1];
        tempVar[0] = cx;
        double[] rx = tempVar;
        double[] tempVar2 = new double[1];
        tempVar2[0] = cy;
        double[] ry = tempVar2;

        double distance = computeEllipseArc(a, b, xx, yy, rx, ry);
        cx = rx[0];
        cy = ry[0];

        // Mirrors the first-quadrant answer back into the point's original quadrant.
        if (x < 0)
        {
            cx = -cx;
        }
        if (y < 0)
        {
            cy = -cy;
        }

        // Undoes the axis swap, so the point is written in the caller's orientation.
        if (iW)
        {
            new DoublePoint(cy, cx).copyTo(foot[0]);
        }
        else
        {
            new DoublePoint(cx, cy).copyTo(foot[0]);
        }
        return distance;
    }

    /**
     * Expects a ≥ b and a point with x, y ≥ 0. On the y axis, the answer is the top vertex (0, b).
     * On the x axis, it uses the closed form below. Otherwise it solves for the multiplier l by
     * bisection, and a point already on the ellipse returns itself at distance 0.
     */
    private static double computeEllipseArc(double a, double b, double x, double y, double[] cx, double[] cy)
    {
        // x, y is the known point in the first quadrant
        // cx, cy receive the computed closest point on the ellipse
        double distance = 0.0;
        if (y > 0)
        {
            if (x > 0)
            {
                double x0 = x / a; // remove out a from the computation
                double y0 = y / b; // remove out b from the computation
                double f = square(x0) + square(y0) - 1.0f;
                if (f != 0)
                {
                    double r = square(a / b);
                    double l = solveBisection(r, x0, y0, f);

                    cx[0] = r * x / (l + r);
                    cy[0] = y / (l + 1);
                    distance = SystemMath.sqrt(square(cx[0] - x) + square(cy[0] - y));
                }
                else
                {
                    cx[0] = x;
                    cy[0] = y;
                    distance = 0;
                }
            }
            else
            {
                cx[0] = 0.0f;
                cy[0] = b;
                distance = SystemMath.abs(y - b);
            }
        }
        else
        {
            double numerator = a * x;
            double denominator = square(a) - square(b);

            // For a=5, b=3 and x=2, the ratio is 10/16=0.625, giving roughly (3.125, 2.342). When
            // a equals b the denominator is 0 and x ≥ 0, so the vertex (a, 0) is chosen.
            if (numerator < denominator)
            {
                double acos_arg = numerator / denominator;
                cx[0] = a * acos_arg;
                cy[0] = b * SystemMath.sqrt(1.0f - acos_arg * acos_arg);
                distance = SystemMath.sqrt(square(cx[0] - x) + square(cy[0]));
            }
            else
            {
                cx[0] = a;
                cy[0] = 0;
                distance = SystemMath.abs(x - a);
            }
        }

        return distance;
    }

    private static double square(double x)
    {
        return x * x;
    }

    /**
     * Bisects for the root of the ellipse function in l, which falls as l grows. The low end
     * starts at y−1; the high end is 0 for an inner point, or hypot(rr·x, y)−1 for an outer one.
     * There are at most 10 halvings, ending early when the midpoint stops changing or hits the
     * root, and the last midpoint is returned.
     */
    private static double solveBisection(double rr, double x, double y, double ff)
    {
        int count = 10;
        double factor = rr * x;
        double l0 = y - 1.0f;
        double l1 = 0.0;
        if (ff >= 0)
        {
            l1 = hypot(factor, y) - 1.0f;
        }

        // Find Bisection Value
        double l = 0;
        while (count-- > 0)
        {
            l = (l0 + l1) / 2.0f;
            if (l == l0 || l == l1)
            {
                break;
            }
            // if positive use result as new low value, if negative as new high value
            double f = square(factor / (l + rr)) + square(y / (l + 1)) - 1.0f;
            // A positive f means l is still too small, so the lower bound moves up.
            if (f > 0)
            {
                l0 = l;
            }
            else if (f < 0)
            {
                l1 = l;
            }
            else
            {
                // It is equal, return this is optimal
                break;
            }
        }
        return l;
    }

    private static double hypot(double x, double y)
    {
        return SystemMath.sqrt(x * x + y * y);
    }

    /**
     * Returns 0 for points inside or exactly on an edge. Otherwise it sets one horizontal flag
     * and/or one vertical flag. Top means y is below rect.getY().
     */
    private static int outcode(DoubleRectangle rect, double x, double y)
    {
        int code = 0;
        if (x < rect.getX())
        {
            // to the left of rectangle
            code |= PointPositions.Left;
        }
        else if (x > rect.getMaxX())
        {
            // to the right of rectangle
            code |= PointPositions.Right;
        }
        if (y < rect.getY())
        {
            // above the rectangle
            code |= PointPositions.Top;
        }
        else if (y > rect.getMaxY())
        {
            // below the rectangle
            code |= PointPositions.Bottom;
        }
        return code;
    }

    /**
     * Each outside flag is a distinct bit, so outcodes combine with | and are tested with &. The
     * registered values 1, 16, 256 and 4096 equal the hex fields.
     */
    public static final class PointPositions extends EnumBase
    {
        public static final int Inside = 0;
        public static final int Left = 0x01;
        public static final int Right = 0x10;
        public static final int Bottom = 0x100;
        public static final int Top = 0x1000;

        static
        {
            EnumBase.register(new EnumBase.PlainEnumInfo(PointPositions.class, Integer.class)
            {
                {
                    addConstant("Inside", 0L);
                    addConstant("Left", 1L);
                    addConstant("Right", 16L);
                    addConstant("Bottom", 256L);
                    addConstant("Top", 4096L);
                }
            });
        }

        /**
         * Private so the constant holder is never instantiated.
         */
        private PointPositions()
        {
        }
    }
}
