/*
 * Renders a poly-path record by handing the integer points directly to PathBuilder.fromSegments,
 * with no double-array conversion, and drawing the result on the graphics surface. Delegation goes
 * through a FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.PolyPathHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.path.PathBuilder;

public class PolyPathRenderHandler
    extends PolyPathHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawPoints(IntPoint2[] points, GraphicsContext graphics)
    {
        // Unlike the point-array handlers, these points go to fromSegments as integer points and
        // take no flag argument.
        TextLine textLine = PathBuilder.fromSegments(points);
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
