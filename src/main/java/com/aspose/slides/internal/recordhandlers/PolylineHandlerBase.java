package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.shapehandlers.PolyBezierHandler;

/**
 * Base of the raster handlers of the 32-bit point records that PolyBezierHandler gathers;
 * drawPolylineRecord draws the points when no path is being recorded.
 */
public abstract class PolylineHandlerBase extends PolyBezierHandler {
    /**
     * Draws what the record gives onto the context's surface.
     */
    protected abstract void drawPolylineRecord(IntPoint2[] points, GraphicsContext context);

    /**
     * Hands the record's drawing to drawPolylineRecord, under the name the raster handlers override.
     */
    @Override
    protected final void drawPoints(IntPoint2[] points, GraphicsContext context) {
        drawPolylineRecord(points, context);
    }
}
