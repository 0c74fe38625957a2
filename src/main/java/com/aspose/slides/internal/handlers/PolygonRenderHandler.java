/*
 * Renders a polygon record from double-precision PointD points. It builds a path with
 * PathBuilder.fromPointArray and draws it on the graphics surface. Delegation goes through a
 * FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.PolygonHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.path.PathBuilder;

public class PolygonRenderHandler
    extends PolygonHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawPoints(PointD[] points, GraphicsContext graphics)
    {
        // The points are already PointD, so no ArrayConverter step precedes the builder, unlike
        // the integer-point handlers.
        TextLine textLine = PathBuilder.fromPointArray(points);
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
