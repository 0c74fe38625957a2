/*
 * Renders a quadratic-curve record by converting the integer points into double arrays, building a
 * path with the false flag and drawing it on the graphics surface. Delegation goes through a
 * FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.QuadraticCurveHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.path.PathBuilder;

public class QuadraticCurveRenderHandler
    extends QuadraticCurveHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawSegments(IntPoint2[] points, GraphicsContext graphics)
    {
        // This is the same builder call as the point-array handlers except for the false flag. For
        // equal points, the flag is the only input that can make the two paths differ.
        TextLine textLine = PathBuilder.fromPoints(ArrayConverter.convertToDoubleArrays(points), false);

        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}
