/*
 * Renders an arc-with-offset record as an outline path. The integer bounds are converted through
 * ArrayConverter, and the start and sweep angles are applied by the scaled outline builder. The
 * path is then drawn onto the graphics surface. Delegation goes through a FilterHandler that owns
 * this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.ArcOffsetHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.path.PathBuilder;

public class ArcOffsetRenderHandler
    extends ArcOffsetHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawArcAngles(IntRectangle arc, float startAngle, float sweepAngle, GraphicsContext graphics)
    {
        // Unlike AngleArcRenderHandler, which uses FloatRectangle.fromIntRectangle, the bounds
        // here pass through ArrayConverter.toRectangle. The start and sweep angles reach the
        // builder unchanged.
        TextLine textLine = PathBuilder.scaledOutlinePath(ArrayConverter.toRectangle(arc.copy()).copy(), startAngle, sweepAngle);

        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
