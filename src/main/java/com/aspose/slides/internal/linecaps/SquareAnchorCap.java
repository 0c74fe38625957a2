package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.paths.GraphicsPath;

// Square anchor: a square centred on the line end, aligned with the line, twice the line width wide.
public class SquareAnchorCap extends CapBase {
    @Override
    protected void draw(GraphicsPath target, float originX, float originY,
                        float dx, float dy, float w, float h) {
        // With offset (1,0) the corners are (2,-2), (2,2), (-2,2), (-2,-2).
        float px = 2 * dx;
        float py = 2 * dy;
        float ax = -py;
        float ay = px;
        CapFrame frame = new CapFrame(originX, originY);
        frame.moveTo(target, px - ax, py - ay);
        frame.lineTo(target, px + ax, py + ay);
        frame.lineTo(target, -px + ax, -py + ay);
        frame.lineTo(target, -px - ax, -py - ay);
        target.close();
    }
}
