/*
 * Adds a quadratic-curve record's integer points to the canvas as segments drawn with the
 * context's pen object; drawSegments is the single hook supplied to QuadraticCurveHandler.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.QuadraticCurveHandler;

public class Rop2QuadraticCurveRenderer extends QuadraticCurveHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    /**
     * The whole array goes to addSegments in one call; this hook does not split it.
     */
    @Override protected void drawSegments(IntPoint2[] segments, GraphicsContext context) {
        ((Canvas) context.getSurface()).addSegments(context.getPenObject(), segments);
    }
}
