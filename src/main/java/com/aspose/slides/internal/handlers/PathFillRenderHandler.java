/*
 * Renders a path-fill record whose area is a rectangle. The integer rectangle becomes a float
 * rectangle, is turned into an outline path with no angle arguments, and is rendered onto the
 * graphics surface. Delegation goes through a FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.PathFillHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.path.PathBuilder;

public class PathFillRenderHandler
    extends PathFillHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawRectangle(IntRectangle rect, GraphicsContext graphics)
    {
        // This uses outlinePath rather than scaledOutlinePath, so no start or sweep angle is
        // involved and the whole rectangle outline becomes the path.
        TextLine textLine = PathBuilder.outlinePath(FloatRectangle.fromIntRectangle(rect).copy());
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
