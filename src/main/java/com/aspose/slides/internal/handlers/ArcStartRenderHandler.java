/*
 * Renders an arc-start record by converting the integer bounds through ArrayConverter and building
 * a scaled outline path with the given angle and sweep. The path is rendered onto the graphics
 * surface. Delegation goes through a FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.ArcStartHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.path.PathBuilder;

public class ArcStartRenderHandler
    extends ArcStartHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawArcAngles(IntRectangle arc, float angle, float sweep, GraphicsContext graphics)
    {
        // This is the same conversion and builder call as ArcOffsetRenderHandler, so equal bounds
        // and angles yield equal paths from both handlers.
        TextLine textLine = PathBuilder.scaledOutlinePath(ArrayConverter.toRectangle(arc.copy()).copy(), angle, sweep);

        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
