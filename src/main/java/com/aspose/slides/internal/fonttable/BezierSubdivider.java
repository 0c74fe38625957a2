/*
 * Approximates a cubic Bézier curve (p0, p1, p2, p3) with one or two quadratic segments, each
 * returned as a three-point array {start, control, end}. A cubic whose control points sit on its
 * endpoints becomes a straight quadratic. Otherwise the size of the cubic's third-difference
 * vector decides the case: a small value gives one quadratic for the whole curve, and a larger one
 * splits the cubic at t = 0.5 and fits a quadratic to each half.
 */
package com.aspose.slides.internal.fonttable;

public class BezierSubdivider
    {
        public static GlyphPoint[][] subdivide(GlyphPoint p0, GlyphPoint p1, GlyphPoint p2, GlyphPoint p3)
        {
            // When p1 equals p0 and p2 equals p3, the cubic is a straight line, so the control
            // point is put at the midpoint of the chord to keep the quadratic straight.
            if (p0.getX() == p1.getX() && p0.getY() == p1.getY() && p2.getX() == p3.getX() && p2.getY() == p3.getY())
            {
                return new GlyphPoint[][] { new GlyphPoint[] { p0, new GlyphPoint((p0.getX() + p3.getX()) / 2, (p0.getY() + p3.getY()) / 2), p3 } };
            }

            // (ux, uy) is p3 - 3p2 + 3p1 - p0. The error of a single quadratic fit grows with the
            // length of this vector.
            double ux = p3.getX() - 3 * p2.getX() + 3 * p1.getX() - p0.getX();
            double uy = p3.getY() - 3 * p2.getY() + 3 * p1.getY() - p0.getY();

            // A squared length of at most 4 means a length of at most 2 units, so one quadratic is
            // close enough.
            if (ux * ux + uy * uy <= 4)
            {

                return new GlyphPoint[][] { approximateCurve(p0, p1, p2, p3) };
            }
            else
            {
                // c0 is the cubic's point at t = 0.5, which is (p0 + 3p1 + 3p2 + p3) / 8. For
                // p0=(0,0), p1=(0,8), p2=(8,8), p3=(8,0) it gives (4,6). That curve has ux=-16 and
                // uy=0, so it takes this branch.
                GlyphPoint c0 = new GlyphPoint(
                    (p3.getX() + 3 * p2.getX() + 3 * p1.getX() + p0.getX()) / 8.0,
                    (p3.getY() + 3 * p2.getY() + 3 * p1.getY() + p0.getY()) / 8.0);

                return new GlyphPoint[][] {
                    approximateCurve(
                        p0,
                        new GlyphPoint((p0.getX() + p1.getX()) / 2.0, (p0.getY() + p1.getY()) / 2.0),
                        new GlyphPoint((p0.getX() + 2 * p1.getX() + p2.getX()) / 4.0, (p0.getY() + 2 * p1.getY() + p2.getY()) / 4.0),
                        c0
                    ),
                    approximateCurve(
                        c0,
                        new GlyphPoint((p3.getX() + p1.getX() + 2 * p2.getX()) / 4.0, (p3.getY() + p1.getY() + 2 * p2.getY()) / 4.0),
                        new GlyphPoint((p3.getX() + p2.getX()) / 2.0, (p3.getY() + p2.getY()) / 2.0),
                        p3
                    )
                };
            }
        }

        private static GlyphPoint[] approximateCurve(GlyphPoint p0, GlyphPoint p1, GlyphPoint p2, GlyphPoint p3)
        {
            // The control point is (3p1 + 3p2 - p0 - p3) / 4, which makes the quadratic's midpoint
            // (p0 + 2c + p3) / 4 land on the cubic's midpoint (p0 + 3p1 + 3p2 + p3) / 8.
            double cx = (3 * p2.getX() - p3.getX() + 3 * p1.getX() - p0.getX()) / 4;
            double cy = (3 * p2.getY() - p3.getY() + 3 * p1.getY() - p0.getY()) / 4;

            return new GlyphPoint[] { p0, new GlyphPoint(cx, cy), p3 };
        }
    }
