package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.style.PathStyle;

import java.awt.geom.AffineTransform;

/**
 * Diamond anchor: a square turned 45 degrees, centred on the line end. Its half diagonal is the pen
 * width scaled by the transform, and never less than half the style's minimum width.
 */
public class DiamondAnchorCap extends CapBase {
    private final float halfDiagonal;

    public DiamondAnchorCap(AffineTransform transform, PathStyle style) {
        // The square root of the determinant is the transform's area scale as a length.
        float scale = (float) Math.sqrt(Math.abs(transform.getDeterminant()));
        this.halfDiagonal = Math.max(style.getPen().getWidth() * scale, style.getMinimumWidth() / 2);
    }

    @Override
    protected void draw(GraphicsPath target, float originX, float originY,
                        float dx, float dy, float w, float h) {
        float len = (float) Math.hypot(dx, dy);
        if (len == 0)
            return;
        float px = dx * halfDiagonal / len;
        float py = dy * halfDiagonal / len;
        CapFrame frame = new CapFrame(originX, originY);
        frame.moveTo(target, px, py);
        frame.lineTo(target, -py, px);
        frame.lineTo(target, -px, -py);
        frame.lineTo(target, py, -px);
        target.close();
    }
}
