package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.paths.GraphicsPath;

// Round anchor: a circle centred on the line end whose radius is the pen width.
public class RoundAnchorCap extends CapBase {
    private final float radius;

    public RoundAnchorCap(float width) {
        this.radius = width;
    }

    @Override
    protected void draw(GraphicsPath target, float originX, float originY,
                        float dx, float dy, float w, float h) {
        float len = (float) Math.hypot(dx, dy);
        // Without a direction the circle starts on the x axis.
        float px = len == 0 ? radius : dx * radius / len;
        float py = len == 0 ? 0 : dy * radius / len;
        float ax = -py;
        float ay = px;
        float k = CapFrame.KAPPA;
        CapFrame frame = new CapFrame(originX, originY);
        frame.moveTo(target, px, py);
        frame.curveTo(target, px + k * ax, py + k * ay, ax + k * px, ay + k * py, ax, ay);
        frame.curveTo(target, ax - k * px, ay - k * py, -px + k * ax, -py + k * ay, -px, -py);
        frame.curveTo(target, -px - k * ax, -py - k * ay, -ax - k * px, -ay - k * py, -ax, -ay);
        frame.curveTo(target, -ax + k * px, -ay + k * py, px - k * ax, py - k * ay, px, py);
        target.close();
    }
}
