package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.shapehandlers.ArcAngleHandler;

/**
 * Base of the raster handlers of the arc records given by bounds and two points (an extended
 * record): ArcAngleHandler builds the arc, and drawRecord draws it when no path is being recorded.
 */
public abstract class BitsExtHandlerBase extends ArcAngleHandler {
    /**
     * Draws what the record gives onto the context's surface.
     */
    protected abstract void drawRecord(CompositeShape shape, GraphicsContext context);

    /**
     * Hands the record's drawing to drawRecord, under the name the raster handlers override.
     */
    @Override
    protected final void drawPath(CompositeShape shape, GraphicsContext context) {
        drawRecord(shape, context);
    }
}
