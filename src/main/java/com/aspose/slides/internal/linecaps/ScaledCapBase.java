package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.paths.GraphicsPath;

import java.awt.geom.AffineTransform;

/**
 * Caps of a pen with a transform: the cap is built round a circle of the pen's half width in pen
 * space and mapped by the linear part of the transform, so it matches the transformed stroke.
 */
abstract class ScaledCapBase extends CapBase {
    private final float halfWidth;
    private final AffineTransform transform;

    protected ScaledCapBase(float halfWidth, AffineTransform transform) {
        this.halfWidth = halfWidth;
        this.transform = transform;
    }

    @Override
    protected void draw(GraphicsPath target, float originX, float originY,
                        float dx, float dy, float w, float h) {
        float[] v = penVectors(dx, dy);
        if (v == null)
            return;
        shape(target, frame(originX, originY), v[0], v[1], v[2], v[3], -v[0], -v[1]);
    }

    CapFrame frame(float originX, float originY) {
        return new CapFrame(originX, originY,
                (float) transform.getScaleX(), (float) transform.getShearX(),
                (float) transform.getShearY(), (float) transform.getScaleY());
    }

    /**
     * Returns the side vector p and the apex vector a in pen space, both of the half width, with a
     * on the side the line leaves towards; null when the offset or the transform is degenerate.
     */
    float[] penVectors(float dx, float dy) {
        double det = transform.getScaleX() * transform.getScaleY() - transform.getShearX() * transform.getShearY();
        if (det == 0)
            return null;
        // Inverse of the linear part applied to the side offset and to the outward direction.
        double px = (transform.getScaleY() * dx - transform.getShearX() * dy) / det;
        double py = (-transform.getShearY() * dx + transform.getScaleX() * dy) / det;
        double fx = (transform.getScaleY() * -dy - transform.getShearX() * dx) / det;
        double fy = (-transform.getShearY() * -dy + transform.getScaleX() * dx) / det;
        double len = Math.hypot(px, py);
        if (len == 0)
            return null;
        px = px * halfWidth / len;
        py = py * halfWidth / len;
        double ax = -py;
        double ay = px;
        if (ax * fx + ay * fy < 0) {
            ax = -ax;
            ay = -ay;
        }
        return new float[]{(float) px, (float) py, (float) ax, (float) ay};
    }

    protected abstract void shape(GraphicsPath target, CapFrame frame,
                                  float px, float py, float ax, float ay, float qx, float qy);
}
