package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.shapehandlers.PolyPolygonHandler;

/**
 * Base of the raster handlers of the 16-bit point records drawn from the current position:
 * PolyPolygonHandler gathers the points, starting with the current position, and
 * drawPolygonRecord draws them when no path is being recorded.
 */
public abstract class PolygonHandlerBase extends PolyPolygonHandler {
    /**
     * Draws what the record gives onto the context's surface.
     */
    protected abstract void drawPolygonRecord(IntPoint2[] points, GraphicsContext context);

    /**
     * Hands the record's drawing to drawPolygonRecord, under the name the raster handlers override.
     */
    @Override
    protected final void drawPolyPolygon(IntPoint2[] points, GraphicsContext context) {
        drawPolygonRecord(points, context);
    }
}
