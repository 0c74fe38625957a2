package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.fills.ShapeFillRenderer;
import com.aspose.slides.internal.outline.ShapeContext;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.geometry4.Orientation.TurnDirection;

// Start caps get all offsets negated so they face back along the line; end caps get them as given.
abstract class CapBase implements ShapeFillRenderer {
    @Override
    public void drawPath(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc) {
        draw(target, shapeInfo.location.getX(), shapeInfo.location.getY(),
                -shapeInfo.size.firstX, -shapeInfo.size.firstY, -shapeInfo.size.secondX, -shapeInfo.size.secondY);
    }

    @Override
    public void fillPath(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc) {
        draw(target, shapeInfo.location.getX(), shapeInfo.location.getY(),
                shapeInfo.size.firstX, shapeInfo.size.firstY, shapeInfo.size.secondX, shapeInfo.size.secondY);
    }

    /**
     * (dx,dy) is the offset to one side of the line end, (w,h) the offset to the other side and
     * (-dy,dx) points out of the line.
     */
    protected abstract void draw(GraphicsPath target, float originX, float originY,
                                 float dx, float dy, float w, float h);
}
