package com.aspose.slides.internal.fills;

import com.aspose.slides.internal.outline.ShapeContext;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.geometry4.Orientation.TurnDirection;

/**
 * Paints the decoration at one end of a stroke as a closed figure into a path. drawPath paints the
 * start cap (facing back along the line, offsets negated) and fillPath the end cap.
 */
public interface ShapeFillRenderer {
    void drawPath(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc);

    void fillPath(GraphicsPath target, ShapeContext shapeInfo, TurnDirection rc);
}
