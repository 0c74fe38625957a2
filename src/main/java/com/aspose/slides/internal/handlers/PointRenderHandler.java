/*
 * Renders a single-point record as a two-point line. The line runs from the point returned by the
 * context's getMatrixA to the given point, and is rendered onto the surface. Delegation goes
 * through a FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.shapes.PointHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;

public class PointRenderHandler
    extends PointHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawPoint(IntPoint2 point, GraphicsContext graphics)
    {
        // Both ends go through IntPoint2.toPointF and toAwtPoint. The first end comes from the
        // context, not from the record, so it depends on the state the context holds at draw time.
        TextLine textLine = TextLine
            .fromPoints(IntPoint2.toPointF(graphics.getMatrixA()).toAwtPoint(), IntPoint2.toPointF(point).toAwtPoint());
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
