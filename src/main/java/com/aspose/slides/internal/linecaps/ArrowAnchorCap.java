package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.paths.GraphicsPath;

/**
 * Arrow anchor: an equilateral triangle whose base, twice the line width long, is centred on the
 * line end and whose tip points out of the line.
 */
public class ArrowAnchorCap extends CapBase {
    private static final float HEIGHT = (float) Math.sqrt(3);

    @Override
    protected void draw(GraphicsPath target, float originX, float originY,
                        float dx, float dy, float w, float h) {
        // With offset (1,0) the base runs from (2,0) to (-2,0) and the tip is (0, 2*sqrt(3)).
        float px = 2 * dx;
        float py = 2 * dy;
        CapFrame frame = new CapFrame(originX, originY);
        frame.triangle(target, px, py, -py * HEIGHT, px * HEIGHT, -px, -py);
    }
}
