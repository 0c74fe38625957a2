/*
 * Renders a figure record from the graphics context's current brush rather than from the bounds
 * record it receives. When a brush exists it is flattened, turned into a path with the false flag
 * and rendered onto the surface. Delegation goes through a FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.FigureHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.metafile2.BoundsRecord3;
import com.aspose.slides.internal.path.PathBuilder;

public class FigureRenderHandler
    extends FigureHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawFigure(BoundsRecord3 bounds, GraphicsContext graphics)
    {
        CompositeShape brush = graphics.getBrush();
        // A null brush skips rendering entirely, so a figure with no brush set in the context
        // produces no output.
        if (brush != null)
        {
            brush.flatten();
            // The false flag matches EndFigureRenderHandler and PathListRenderHandler.
            // ArcDrawRenderHandler passes true to this same builder.
            TextLine textLine = PathBuilder.fromPolygon(brush, false);
            ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
        }
    }
}
