package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.paths.GraphicsPath;

// Triangle cap of an untransformed pen, built from the side offsets of the line end.
public class TriangleCap extends CapBase {
    @Override
    protected void draw(GraphicsPath target, float originX, float originY,
                        float dx, float dy, float w, float h) {
        new CapFrame(originX, originY).triangle(target, dx, dy, -dy, dx, w, h);
    }
}
