/*
 * Tests for Conic, a quadratic form A x^2 + B xy + C y^2 = constant kept in public fields. The
 * value helper evaluates the left side, so a point lies on the conic when the result equals
 * constant. Conics are built either from a circle radius mapped through an affine transform or
 * from explicit numbers. They are then checked for tangent points along a direction and for
 * crossings with a Line.
 */
package com.aspose.slides.internal.geometry4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.aspose.slides.internal.drawing2.PointD;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import org.junit.jupiter.api.Test;

class ConicTest {
    private static double value(Conic conic, double x, double y) {
        // Has no linear terms, matching a conic centred on the origin.
        return conic.coefficientA * x * x + conic.coefficientB * x * y + conic.coefficientC * y * y;
    }

    /**
     * solveCoordinates(dx, dy) is expected to return two points, x0, y0, x1, y1, where the conic's
     * tangent runs along (dx, dy).
     */
    private static void assertTangentPoints(Conic conic, float dx, float dy) {
        float[] p = conic.solveCoordinates(dx, dy);
        assertEquals(conic.constant, value(conic, p[0], p[1]), 1e-3);
        // The gradient of the form at p is (2A x + B y, B x + 2C y). At a tangent point it is
        // normal to the direction, so its dot product with (dx, dy) is zero.
        double gx = 2 * conic.coefficientA * p[0] + conic.coefficientB * p[1];
        double gy = conic.coefficientB * p[0] + 2 * conic.coefficientC * p[1];
        assertEquals(0, gx * dx + gy * dy, 1e-3);
        // The second point must be the first reflected through the origin, since the form takes
        // the same value at (x, y) and (-x, -y).
        assertEquals(-p[0], p[2], 0);
        assertEquals(-p[1], p[3], 0);
    }

    private static void assertPoints(float x1, float y1, float x2, float y2, PointD[] points) {
        assertEquals(2, points.length);
        assertEquals(x1, points[0].getX(), 1e-4f);
        assertEquals(y1, points[0].getY(), 1e-4f);
        assertEquals(x2, points[1].getX(), 1e-4f);
        assertEquals(y2, points[1].getY(), 1e-4f);
    }

    @Test
    void conicIsTheImageOfTheCircle() {
        // Linear part only, with no translation, so the image of the circle stays centred on the
        // origin.
        AffineTransform transform = new AffineTransform(2, 0.5, -1, 1.5, 0, 0);
        Conic conic = Conic.fromAffineTransform(3, transform);
        // Samples the radius-3 circle every 30 degrees and maps each point. Each must satisfy the
        // conic within a tolerance scaled by constant.
        for (int degrees = 0; degrees < 360; degrees += 30) {
            double angle = Math.toRadians(degrees);
            Point2D p = transform.transform(new Point2D.Double(3 * Math.cos(angle), 3 * Math.sin(angle)), null);
            assertEquals(conic.constant, value(conic, p.getX(), p.getY()), 1e-3 * conic.constant);
        }
        // A null transform gives the plain circle x^2 + y^2 = r^2. With r = 2, constant is 4 and
        // (0, 2) lies on it.
        Conic circle = Conic.fromAffineTransform(2, null);
        assertEquals(4, circle.constant, 1e-6);
        assertEquals(4, value(circle, 0, 2), 1e-6);
    }

    @Test
    void tangentPointsForAnyDirection() {
        // Each conic is checked in several directions, including ones along the axes and a
        // diagonal.
        Conic ellipse = Conic.fromMatrix(1, 2, 0, 0, 1);
        assertTangentPoints(ellipse, 1, 0);
        assertTangentPoints(ellipse, 0, 1);
        assertTangentPoints(ellipse, 1, 1);
        Conic rotated = Conic.fromMatrix(1, 0, -2, 2, 0);
        assertTangentPoints(rotated, 0, 1);
        assertTangentPoints(rotated, 3, -1);
        Conic sheared = Conic.fromMatrix(1, 1, 1, 0, 1);
        assertTangentPoints(sheared, 0, 1);
        assertTangentPoints(sheared, 1, 0);
        assertTangentPoints(sheared, 1, 1);
    }

    @Test
    void lineCrossings() {
        // Expected to be the circle x^2 + y^2 = 4, as the crossings below show.
        Conic circle = Conic.fromMatrix(2, 1, 0, 0, 1);
        float r3 = (float) Math.sqrt(3), r2 = (float) Math.sqrt(2);
        // y = 1 meets the circle at x = ±sqrt(3), with the positive x first.
        assertPoints(r3, 1, -r3, 1, circle.intersectLine(new Line(new PointD(0, 1), new PointD(1, 1))));
        // The vertical line x = 1, which has no finite slope, crosses at y = ±sqrt(3), again with
        // the larger value first.
        assertPoints(1, r3, 1, -r3, circle.intersectLine(new Line(new PointD(1, 0), new PointD(1, 5))));
        // On y = x, 2x^2 = 4 gives x = ±sqrt(2). Only the symmetry of the pair is asserted, not
        // its order.
        PointD[] diagonal = circle.intersectLine(new Line(new PointD(0, 0), new PointD(1, 1)));
        assertEquals(2, diagonal.length);
        assertEquals(diagonal[0].getX(), diagonal[0].getY(), 1e-4f);
        assertEquals(r2, Math.abs(diagonal[0].getX()), 1e-4f);
        assertEquals(-diagonal[0].getX(), diagonal[1].getX(), 1e-4f);
        // These lines lie 3 or 3/sqrt(2) ≈ 2.12 from the origin, so they miss the radius-2 circle
        // and give null.
        assertNull(circle.intersectLine(new Line(new PointD(0, 3), new PointD(1, 3))));
        assertNull(circle.intersectLine(new Line(new PointD(3, 0), new PointD(3, 1))));
        assertNull(circle.intersectLine(new Line(new PointD(0, 3), new PointD(3, 0))));
        Conic sheared = Conic.fromMatrix(1, 1, 1, 0, 1);
        // On x = 1 the expected crossings are y = 0 and y = 1. They are checked through their sum
        // and product, so their order does not matter.
        PointD[] vertical = sheared.intersectLine(new Line(new PointD(1, -5), new PointD(1, 5)));
        assertEquals(1, vertical[0].getY() + vertical[1].getY(), 1e-4f);
        assertEquals(0, vertical[0].getY() * vertical[1].getY(), 1e-4f);
        // The line through the origin along (1, -1) is y = -x. Each crossing must give the form
        // value 1 and lie on that line.
        PointD[] slanted = sheared.intersectLine(new Line(new PointD(0, 0), new PointD(1, -1)));
        assertEquals(2, slanted.length);
        for (PointD p : slanted) {
            assertEquals(1, value(sheared, p.getX(), p.getY()), 1e-4);
            assertEquals(-p.getX(), p.getY(), 1e-4f);
        }
    }
}
