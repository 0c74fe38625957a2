/*
 * Builds a four-part outline inside a rectangle: a start point, a cubic curve around one corner, a
 * straight line along one side, and a cubic curve around the next corner. The four public builders
 * differ only in the coefficient table they pass to buildPath. A rounds the corners at (x, y) and
 * then (x+width, y), B (x+width, y) then (x+width, y+height), C (x+width, y+height) then (x,
 * y+height), and D (x, y+height) then (x, y). buildPath turns each table row into points and adds
 * lines and curves to a new GlyphWriter.
 */
package com.aspose.slides.internal.aps;

import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.ms.System.SystemMath;

public class ArcBezierBuilder
{
    /**
     * Offset from a corner to each control point of a quarter ellipse whose radius is half the
     * wing, as a fraction of the wing: 0.5 minus two thirds of (sqrt 2 minus 1), about 0.5 -
     * 0.2761 = 0.2239. It pairs with the 0.5 end offsets in the tables, so each curve starts and
     * ends half a wing from its corner.
     */
    private static double KAPPA = 0.5 - (2.0 / 3.0) * (SystemMath.sqrt(2) - 1);

    // 0 = start point, 1 = line, 3 = cubic Bezier
    private int[] segmentKinds = { 0, 3, 1, 3 };

    /**
     * Fills the four shared static tables, and every construction writes the same values again.
     * Row i of a table feeds segment i. A row's length must be 4 for a single point or 12 for a
     * cubic's two control points and its end point.
     */
    public ArcBezierBuilder()
    {
        arcMatrixA = new double[4][];
        arcMatrixA[0] = new double[] { 0, 0, 0, 0.5 };
        arcMatrixA[1] = new double[] { 0, 0, 0, KAPPA, 0, KAPPA, 0, 0, 0, 0.5, 0, 0 };
        arcMatrixA[2] = new double[] { 1, -0.5, 0, 0 };
        arcMatrixA[3] = new double[] { 1, -KAPPA, 0, 0, 1, 0, 0, KAPPA, 1, 0, 0, 0.5 };

        arcMatrixB = new double[4][];
        arcMatrixB[0] = new double[] { 1, -0.5, 0, 0 };
        arcMatrixB[1] = new double[] { 1, -KAPPA, 0, 0, 1, 0, 0, KAPPA, 1, 0, 0, 0.5 };
        arcMatrixB[2] = new double[] { 1, 0, 1, -0.5 };
        arcMatrixB[3] = new double[] { 1, 0, 1, -KAPPA, 1, -KAPPA, 1, 0, 1, -0.5, 1, 0 };

        arcMatrixC = new double[4][];
        arcMatrixC[0] = new double[] { 1, 0, 1, -0.5 };
        arcMatrixC[1] = new double[] { 1, 0, 1, -KAPPA, 1, -KAPPA, 1, 0, 1, -0.5, 1, 0 };
        arcMatrixC[2] = new double[] { 0, 0.5, 1, 0 };
        arcMatrixC[3] = new double[] { 0, KAPPA, 1, 0, 0, 0, 1, -KAPPA, 0, 0, 1, -0.5 };

        arcMatrixD = new double[4][];
        arcMatrixD[0] = new double[] { 0, 0.5, 1, 0 };
        arcMatrixD[1] = new double[] { 0, KAPPA, 1, 0, 0, 0, 1, -KAPPA, 0, 0, 1, -0.5 };
        arcMatrixD[2] = new double[] { 0, 0, 0, 0.5 };
        arcMatrixD[3] = new double[] { 0, 0, 0, KAPPA, 0, KAPPA, 0, 0, 0, 0.5, 0, 0 };

    }

    private static double[][] arcMatrixA;
    private static double[][] arcMatrixB;
    private static double[][] arcMatrixC;
    private static double[][] arcMatrixD;

    public final GlyphWriter buildArcA(FloatRectangle bounds, PointD upperWing, PointD lowerWing)
    {
        return buildPath(arcMatrixA, bounds.copy(), upperWing.copy(), lowerWing.copy());
    }

    public final GlyphWriter buildArcB(FloatRectangle bounds, PointD upperWing, PointD lowerWing)
    {
        return buildPath(arcMatrixB, bounds.copy(), upperWing.copy(), lowerWing.copy());
    }

    public final GlyphWriter buildArcC(FloatRectangle bounds, PointD upperWing, PointD lowerWing)
    {
        return buildPath(arcMatrixC, bounds.copy(), upperWing.copy(), lowerWing.copy());
    }

    public final GlyphWriter buildArcD(FloatRectangle bounds, PointD upperWing, PointD lowerWing)
    {
        return buildPath(arcMatrixD, bounds.copy(), upperWing.copy(), lowerWing.copy());
    }

    private GlyphWriter buildPath(double[][] segmentPoints, FloatRectangle bounds, PointD upperWing, PointD lowerWing)
    {
        PointD previousPoint = PointD.ORIGIN.copy();
        GlyphWriter arc = new GlyphWriter();
        // Walks the table rows in order; the i == length check leaves the loop before any row or
        // segmentKinds entry past the last is read.
        for (int i = 0, a = 0; i <= segmentPoints.length; i++)
        {
            // Six floats hold up to three x,y pairs; single-point rows fill only the first pair.
            float[] point = new float[6];
            if (i == segmentPoints.length)
            {
                break;
            }
            int k = 0;
            double[] mtrx = segmentPoints[i];
            // Segments 0 and 1 scale by upperWing and segments 2 and 3 by lowerWing, each axis
            // clamped to the rectangle size. Example: bounds x=0, y=0, width 100, height 50 with
            // upperWing (20, 80) give mulX 20 and mulY 50, so table A's start row {0,0,0,0.5}
            // yields (0, 25).
            float mulX = SystemMath.min(bounds.getWidth(), (i <= 1 ? upperWing.getX() : lowerWing.getX()));
            float mulY = SystemMath.min(bounds.getHeight(), (i <= 1 ? upperWing.getY() : lowerWing.getY()));
            // each group of four: width factor, x wing factor, height factor, y wing factor
            for (int j = 0; j < mtrx.length; j += 4)
            {
                point[k++] = (float)(bounds.getX() + (mtrx[j + 0] * bounds.getWidth()) + mtrx[j + 1] * mulX);
                point[k++] = (float)(bounds.getY() + (mtrx[j + 2] * bounds.getHeight()) + mtrx[j + 3] * mulY);
            }
            // Kind 0 only records the current point. Kind 1 adds a line from it, and kind 3 adds a
            // cubic from it through the first two pairs to the third pair at indexes 4 and 5. Both
            // then move the current point to their end.
            switch (segmentKinds[i])
            {
                case 0:
                    previousPoint = new PointD(point[0], point[1]);
                    break;
                case 1:
                    PointD p1 = new PointD(point[0], point[1]);
                    arc.addLine(previousPoint.copy(), p1.copy());
                    p1.copyTo(previousPoint);
                    break;
                case 3:
                    PointD p0 = new PointD(point[4], point[5]);
                    LayoutBoxes curve = new LayoutBoxes(
                            previousPoint.copy(),
                            new PointD(point[0], point[1]),
                            new PointD(point[2], point[3]),
                            p0.copy()
                    );
                    p0.copyTo(previousPoint);
                    arc.addSegment(curve);
                    a++;
                    break;
            }
        }
        return arc;
    }
}
