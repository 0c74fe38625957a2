package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.paths.GraphicsPath;

import java.awt.geom.AffineTransform;

// Square cap of a pen with a transform; halfWidth is half the pen width.
public class ScaledSquareCap extends ScaledCapBase {
    public ScaledSquareCap(float halfWidth, AffineTransform transform) {
        super(halfWidth, transform);
    }

    @Override
    protected void shape(GraphicsPath target, CapFrame frame,
                         float px, float py, float ax, float ay, float qx, float qy) {
        frame.square(target, px, py, ax, ay, qx, qy);
    }
}
