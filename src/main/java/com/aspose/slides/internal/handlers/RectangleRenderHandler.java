/*
 * Renders a rectangle record by converting the integer rectangle to a float rectangle, building a
 * path with TextLine.fromMeasure and drawing it on the graphics surface. Delegation goes through a
 * FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.shapehandlers.RectangleHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;

public class RectangleRenderHandler
    extends RectangleHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawRect(IntRectangle rectangle, GraphicsContext graphics)
    {
        // The path comes from TextLine.fromMeasure, not from PathBuilder.outlinePath, which
        // PathFillRenderHandler uses for the same float rectangle.
        TextLine obj = TextLine.fromMeasure(FloatRectangle.fromIntRectangle(rectangle).copy());
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), obj, graphics);
    }
}
