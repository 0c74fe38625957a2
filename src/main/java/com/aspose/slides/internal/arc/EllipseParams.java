/*
 * Derives an ellipse's rotation and radii from the conic built from a flatness and a transform.
 * The coefficients are rotated by the rotation angle so the axis terms A and C remain, and the
 * radii come from those terms and the conic constant; ArcPathBuilder also reuses normalizeAngle.
 */
package com.aspose.slides.internal.arc;

import com.aspose.slides.internal.geometry4.Conic;

import java.awt.geom.AffineTransform;

public class EllipseParams {
    public EllipseParams(float flatness, AffineTransform transform) {
        Conic conic = Conic.fromAffineTransform(flatness, transform);

        rotation = computeRotation(conic);

        double cos = Math.cos(rotation);
        double sin = Math.sin(rotation);
        double A = conic.coefficientA * cos * cos + conic.coefficientB * cos * sin + conic.coefficientC * sin * sin;
        double C = conic.coefficientA * sin * sin - conic.coefficientB * cos * sin + conic.coefficientC * cos * cos;

        double Smm = -conic.constant;

        // Both expressions reduce to sqrt(constant / C) and sqrt(constant / A). For example, A = C
        // = 1 with constant 4 gives radii of 2.
        radiusX = Math.sqrt(-4 * Smm * A * C / (4 * A * C * C));
        radiusY = Math.sqrt(-4 * Smm * A * C / (4 * A * A * C));
    }

    private double computeRotation(Conic conic) {
        return Math.PI / 2 - normalizeAngle(Math.atan2(conic.coefficientB, conic.coefficientA - conic.coefficientC) / 2);
    }

    /**
     * Shifts a negative angle up by 2π, then returns 2π minus it, so -π/2 becomes π/2 and 0
     * becomes 2π.
     */
    public double normalizeAngle(double angle) {
        return 2 * Math.PI - (angle < 0 ? angle + 2 * Math.PI : angle);
    }

    public final double rotation;
    public final double radiusY;
    public final double radiusX;
}
