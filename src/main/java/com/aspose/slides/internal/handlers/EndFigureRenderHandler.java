/*
 * Renders the end of a figure from the brush held in the graphics context, not from the bounds
 * argument. When a brush is present, it is flattened, turned into a path with the false flag and
 * rendered onto the surface. Delegation goes through a FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.EndFigureHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.metafile2.BoundsHolder;
import com.aspose.slides.internal.path.PathBuilder;

public class EndFigureRenderHandler
    extends EndFigureHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void endFigure(BoundsHolder bounds, GraphicsContext graphics)
    {
        CompositeShape brush = graphics.getBrush();
        // With no brush in the context, nothing is built or rendered and the call returns
        // silently.
        if (brush != null)
        {
            // Flattening runs before fromPolygon reads the shape, so the path is built from the
            // flattened brush. This order matches FigureRenderHandler.
            brush.flatten();

            TextLine obj = PathBuilder.fromPolygon(brush, false);
            ShapeRenderer.render((NodeContainer) graphics.getSurface(), obj, graphics);
        }
    }
}
