package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.paths.GraphicsPath;

// Maps cap vectors (relative to the line end) through a linear part and adds the line end point.
final class CapFrame {
    // Kappa approximates a quarter circle with one cubic Bezier.
    static final float KAPPA = 0.5522848f;

    private final float originX;
    private final float originY;
    private final float m00;
    private final float m01;
    private final float m10;
    private final float m11;

    CapFrame(float originX, float originY, float m00, float m01, float m10, float m11) {
        this.originX = originX;
        this.originY = originY;
        this.m00 = m00;
        this.m01 = m01;
        this.m10 = m10;
        this.m11 = m11;
    }

    CapFrame(float originX, float originY) {
        this(originX, originY, 1, 0, 0, 1);
    }

    float x(float vx, float vy) {
        return originX + m00 * vx + m01 * vy;
    }

    float y(float vx, float vy) {
        return originY + m10 * vx + m11 * vy;
    }

    void moveTo(GraphicsPath target, float vx, float vy) {
        target.moveTo(x(vx, vy), y(vx, vy));
    }

    void lineTo(GraphicsPath target, float vx, float vy) {
        target.lineTo(x(vx, vy), y(vx, vy));
    }

    void curveTo(GraphicsPath target, float ax, float ay, float bx, float by, float cx, float cy) {
        target.curveTo(x(ax, ay), y(ax, ay), x(bx, by), y(bx, by), x(cx, cy), y(cx, cy));
    }

    /**
     * Square cap: side p, the corners p+a and q+a one half width beyond the end, and side q.
     */
    void square(GraphicsPath target, float px, float py, float ax, float ay, float qx, float qy) {
        moveTo(target, px, py);
        lineTo(target, px + ax, py + ay);
        lineTo(target, qx + ax, qy + ay);
        lineTo(target, qx, qy);
        target.close();
    }

    /**
     * Round cap: two quarter arcs from side p over the apex a to side q.
     */
    void round(GraphicsPath target, float px, float py, float ax, float ay, float qx, float qy) {
        moveTo(target, px, py);
        curveTo(target, px + KAPPA * ax, py + KAPPA * ay, ax + KAPPA * px, ay + KAPPA * py, ax, ay);
        curveTo(target, ax + KAPPA * qx, ay + KAPPA * qy, qx + KAPPA * ax, qy + KAPPA * ay, qx, qy);
        target.close();
    }

    /**
     * Triangle cap: side p, apex a, side q.
     */
    void triangle(GraphicsPath target, float px, float py, float ax, float ay, float qx, float qy) {
        moveTo(target, px, py);
        lineTo(target, ax, ay);
        lineTo(target, qx, qy);
        target.close();
    }
}
