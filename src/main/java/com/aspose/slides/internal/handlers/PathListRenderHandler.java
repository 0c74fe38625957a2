/*
 * Renders a path-list record by converting the given composite shape into a path with the false
 * flag and drawing it on the graphics surface. Unlike the figure handlers, it uses the shape
 * passed in and neither reads nor flattens the context's brush. Delegation goes through a
 * FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.PathListHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.path.PathBuilder;

public class PathListRenderHandler
    extends PathListHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawPathList(CompositeShape points, GraphicsContext graphics)
    {
        // The shape is passed as received, with no flatten call, whereas the figure handlers
        // flatten before calling this same builder.
        TextLine textLine = PathBuilder.fromPolygon(points, false);
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
