/*
 * Renders an arc-segment record as a scaled outline path built from the arc bounds, angle and
 * sweep, then draws it on the graphics surface. The rectangle conversion matches the arc-start and
 * arc-offset handlers. Delegation goes through a FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.ArcSegmentHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.path.PathBuilder;

public class ArcSegmentRenderHandler
    extends ArcSegmentHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawArc(IntRectangle arc, PointD startPoint, float angle, float sweep, GraphicsContext graphics)
    {
        // Only the bounds, angle and sweep feed the path builder. The result is the same outline
        // the arc-start handler would produce for equal values.
        TextLine textLine = PathBuilder.scaledOutlinePath(ArrayConverter.toRectangle(arc.copy()).copy(), angle, sweep);

        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
