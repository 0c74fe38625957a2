/*
 * Renders a point-array record by converting the integer points into double arrays, building a
 * path with the true flag and drawing it on the graphics surface. Delegation goes through a
 * FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.shapes.PointArrayHandler;
import com.aspose.slides.internal.path.PathBuilder;

public class PointArrayRenderHandler
    extends PointArrayHandler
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
        // PointArrayFlagRenderHandler makes the same call, so both handlers render equal point
        // arrays identically.
        TextLine textLine = PathBuilder.fromPoints(ArrayConverter.convertToDoubleArrays(points), true);
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
