package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.emfplus.shape.PathListHandler;

/**
 * Base of the raster handlers of the poly-polygon record with 16-bit points: PathListHandler builds
 * one figure per polygon, and drawRecord draws them when no path is being recorded.
 */
public abstract class DataHandlerBase extends PathListHandler {
    /**
     * Draws what the record gives onto the context's surface.
     */
    protected abstract void drawRecord(CompositeShape shape, GraphicsContext context);

    /**
     * Hands the record's drawing to drawRecord, under the name the raster handlers override.
     */
    @Override
    protected final void drawPathList(CompositeShape shape, GraphicsContext context) {
        drawRecord(shape, context);
    }
}
