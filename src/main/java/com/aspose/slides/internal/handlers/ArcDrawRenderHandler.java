/*
 * Renders an arc-draw record by converting the supplied composite shape straight into a path and
 * rendering it onto the graphics surface. Record delegation goes through a FilterHandler that owns
 * this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.ArcDrawHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.path.PathBuilder;

public class ArcDrawRenderHandler
    extends ArcDrawHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawShape(CompositeShape brush, GraphicsContext graphics)
    {
        // This builder gets true here, whereas the figure and path-list handlers pass false to the
        // same fromPolygon call. The path comes from the shape argument, not from the context's
        // brush.
        TextLine textLine = PathBuilder.fromPolygon(brush, true);
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
