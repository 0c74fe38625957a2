/*
 * Renders a point-array-with-flags record. The integer points are converted to double arrays and
 * built into a path with the true flag, which is then drawn on the graphics surface. The body is
 * the same as PointArrayRenderHandler. Delegation goes through a FilterHandler that owns this
 * handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.shapes.PointArrayFlagHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.path.PathBuilder;

public class PointArrayFlagRenderHandler
    extends PointArrayFlagHandler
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
        // QuadraticCurveRenderHandler makes this same call with false, so the flag is the only
        // difference between the two paths for equal points.
        TextLine textLine = PathBuilder.fromPoints(ArrayConverter.convertToDoubleArrays(points), true);
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
