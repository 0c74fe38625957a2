package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.paths.GraphicsPath;

// Square cap of an untransformed pen, built from the side offsets of the line end.
public class SquareCap extends CapBase {
    @Override
    protected void draw(GraphicsPath target, float originX, float originY,
                        float dx, float dy, float w, float h) {
        new CapFrame(originX, originY).square(target, dx, dy, -dy, dx, w, h);
    }
}
