package com.aspose.slides.internal.geometry4;

import com.aspose.slides.internal.drawing2.PointD;

import java.awt.geom.AffineTransform;

/**
 * Represents a conic equation in the form Ax² + Bxy + Cy² = D.
 */
public class Conic {

    /**
     * Coefficient A, representing the x² term.
     */
    public float coefficientA;

    /**
     * Coefficient B, representing the xy term.
     */
    public float coefficientB;

    /**
     * Coefficient C, representing the y² term.
     */
    public float coefficientC;

    /**
     * Constant term D (right-hand side of the equation).
     */
    public float constant;

    /**
     * Creates a Conic object from the matrix representation of a transform.
     *
     * @param radius        Conic radius.
     * @param transformFrom Transformation defining the shape.
     * @return Conic object with coefficients based on the transform.
     */
    public static Conic fromAffineTransform(float radius, AffineTransform transformFrom) {

        // A null transform is taken as identity, giving the circle x² + y² = r².
        if (transformFrom == null)
            transformFrom = new AffineTransform();

        return fromMatrix(radius, (float) transformFrom.getScaleX(), (float) transformFrom.getShearX(),
                (float) transformFrom.getShearY(), (float) transformFrom.getScaleY());
    }

    /**
     * Creates a Conic object from a 2x2 transformation matrix.
     *
     * @param radius Conic radius.
     * @param a      Matrix element at position (0,0).
     * @param b      Matrix element at position (0,1).
     * @param c      Matrix element at position (1,0).
     * @param d      Matrix element at position (1,1).
     * @return Conic object with coefficients derived from the matrix.
     */
    public static Conic fromMatrix(float radius, float a, float b, float c, float d) {
        // Calculate terms
        float ta = a * a + b * b;
        float tb = a * c + b * d;
        // tc always equals tb, so B works out to -2·tb.
        float tc = c * a + d * b;
        float td = c * c + d * d;

        // txy equals (ad - bc)², so a singular matrix yields D = 0.
        float txy = ta * td - tb * tc;

        // Compute coefficients
        Conic con = new Conic();

        // The result is the image of a circle of radius r under the matrix. For example, a=2,
        // b=c=0, d=1, r=1 gives x² + 4y² = 4, an ellipse with semi-axes 2 and 1.
        con.coefficientA = td;                   // Coefficient A
        con.coefficientB = -tc - tb;             // Coefficient B
        con.coefficientC = ta;                   // Coefficient C
        con.constant = radius * radius * txy;       // Constant D

        return con;
    }

    /**
     * Finds the two points on the conic where the tangent is parallel to the direction (x, y).
     *
     * @param x X component of the direction.
     * @param y Y component of the direction.
     * @return Array of coordinates `{x1, y1, x2, y2}` of the two points, symmetric about the origin.
     */
    public float[] solveCoordinates(float x, float y) {

        if (x == 0f) {
            // Vertical tangent: the points satisfy B*x + 2*C*y = 0
            // x1 is -2C·y1/B with B cancelled, so an unskewed conic (B = 0) gives (±√(D/A), 0).
            float root = (float) Math.sqrt(constant / (
                    4 * coefficientA * coefficientC * coefficientC - coefficientB * coefficientB * coefficientC));
            float y1 = coefficientB * root;
            float x1 = -2f * coefficientC * root;

            return new float[] { x1, y1, -x1, -y1 };
        } else {
            // Tangent slope y / x gives the ratio x / y of the touching points
            float tslp = y / x;
            // tt is the ratio x/y of the touching points, found where the gradient (2Ax + By, Bx +
            // 2Cy) is perpendicular to (x, y). Putting x = tt·y into the conic then gives y² = D /
            // (A·tt² + B·tt + C). For example, x² + y² = 4 with direction (1, 0) gives (0, 2) and
            // (0, -2).
            float denominator = 2 * coefficientA + tslp * coefficientB;
            if (denominator == 0f) {
                // The tangency condition x·(2A + B·y/x) + y·(B + 2C·y/x) = 0 then leaves y = 0.
                float x0 = (float) Math.sqrt(constant / coefficientA);
                return new float[] { x0, 0f, -x0, 0f };
            }
            float tt = -(2 * coefficientC * tslp + coefficientB) / denominator;
            float y2 = (float) Math.sqrt(constant / (coefficientA * tt * tt + coefficientB * tt + coefficientC));
            float x2 = tt * y2;
            return new float[] { x2, y2, -x2, -y2 };
        }
    }

    /**
     * Intersects a conic with a line.
     *
     * @param line The line to find the intersection with.
     * @return Array of points where the line intersects the conic, or null if no intersection.
     */
    public PointD[] intersectLine(Line line) {
        if (line.isHorizontal())
            return intersectHorizontalLine(line);
        if (line.isVertical())
            return intersectVerticalLine(line);

        // This substitutes x = -(b·y + c)/a from a·x + b·y + c = 0 and multiplies by a², leaving a
        // quadratic in y. It divides by line.a, so the branches above must run first.
        float a = coefficientA * line.b * line.b - coefficientB * line.a * line.b
                + coefficientC * line.a * line.a;
        float b = 2 * coefficientA * line.b * line.c - coefficientB * line.a * line.c;
        float c = coefficientA * line.c * line.c - constant * line.a * line.a;

        float d = b * b - 4 * a * c;

        if (d < 0)
            return null; // No intersection.

        // Calculate y-coordinates of intersection points.
        float sqrtD = (float) Math.sqrt(d);

        float y1 = ((-b + sqrtD) / (2 * a));
        float x1 = ((-line.b * y1 - line.c) / line.a);

        float y2 = ((-b - sqrtD) / (2 * a));
        float x2 = ((-line.b * y2 - line.c) / line.a);

        return new PointD[] { new PointD(x1, y1), new PointD(x2, y2) };
    }

    /**
     * Intersects a conic with a horizontal line.
     */
    private PointD[] intersectHorizontalLine(Line line) {
        float y = -line.c / line.b;
        float a = coefficientA;
        float b = coefficientB * y;
        // With y fixed the conic becomes A·x² + (B·y)·x + (C·y² - D) = 0. For x² + y² = 4 and y =
        // 1 this gives x = ±√3.
        float c = coefficientC * (y * y) - constant;

        float discriminant = b * b - 4 * a * c;
        if (discriminant < 0)
            return null; // No intersection.

        float sqrtDiscriminant = (float) Math.sqrt(discriminant);

        float x1 = (-b + sqrtDiscriminant) / (2 * a);
        float x2 = (-b - sqrtDiscriminant) / (2 * a);

        return new PointD[] { new PointD(x1, y), new PointD(x2, y) };
    }

    /**
     * Intersects a conic with a vertical line.
     */
    private PointD[] intersectVerticalLine(Line line) {
        float x = -line.c / line.a;
        float a = coefficientC;
        float b = coefficientB * x;
        float c = coefficientA * (x * x) - constant;

        float discriminant = b * b - 4 * a * c;
        if (discriminant < 0)
            return null; // No intersection.

        float sqrtDiscriminant = (float) Math.sqrt(discriminant);

        float y1 = (-b + sqrtDiscriminant) / (2 * a);
        float y2 = (-b - sqrtDiscriminant) / (2 * a);

        return new PointD[] { new PointD(x, y1), new PointD(x, y2) };
    }
}
