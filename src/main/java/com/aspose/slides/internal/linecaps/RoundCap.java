package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.paths.GraphicsPath;

// Round cap of an untransformed pen, built from the side offsets of the line end.
public class RoundCap extends CapBase {
    @Override
    protected void draw(GraphicsPath target, float originX, float originY,
                        float dx, float dy, float w, float h) {
        new CapFrame(originX, originY).round(target, dx, dy, -dy, dx, w, h);
    }
}
