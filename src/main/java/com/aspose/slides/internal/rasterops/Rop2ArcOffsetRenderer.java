/*
 * Gives the canvas side of the arc-offset handler: drawArcAngles takes a rectangle and the two
 * values u and v and adds that arc to the surface with the context's pen object.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.ArcOffsetHandler;

public class Rop2ArcOffsetRenderer extends ArcOffsetHandler {
    private final Rop2Renderer drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    /**
     * This is the same addArcOffset call as Rop2AngleArcRenderer2; u and v sit where that class
     * passes start angle and sweep.
     */
    @Override protected void drawArcAngles(IntRectangle rect, float u, float v, GraphicsContext context) {
        ((Canvas) context.getSurface()).addArcOffset(context.getPenObject(), rect.copy(), u, v);
    }
}
