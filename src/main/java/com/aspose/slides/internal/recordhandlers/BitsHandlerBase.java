package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.emfplus.shape.ArcDrawHandler;

/**
 * Base of the raster handlers of the rounded-rectangle record: ArcDrawHandler builds the outline
 * from the record's box and corner size, and drawRecord draws it when no path is being recorded.
 */
public abstract class BitsHandlerBase extends ArcDrawHandler {
    /**
     * Draws what the record gives onto the context's surface.
     */
    protected abstract void drawRecord(CompositeShape shape, GraphicsContext context);

    /**
     * Hands the record's drawing to drawRecord, under the name the raster handlers override.
     */
    @Override
    protected final void drawShape(CompositeShape shape, GraphicsContext context) {
        drawRecord(shape, context);
    }
}
