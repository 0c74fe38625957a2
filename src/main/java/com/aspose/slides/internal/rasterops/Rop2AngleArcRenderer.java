/*
 * Draws an angle arc on the canvas through the base handler's drawArc hook. The arc is filled when
 * the context holds a brush object and outlined when it holds a pen object, so a context with both
 * gets a fill and then an outline.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.AngleArcHandler;

public class Rop2AngleArcRenderer extends AngleArcHandler {
    /**
     * Built once with this handler and returned by every getDrawRecordDelegates call.
     */
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    @Override protected void drawArc(IntRectangle rect, float startAngle, float sweep,
            GraphicsContext context) {
        Canvas surface = (Canvas) context.getSurface();
        // Each canvas call gets its own copy of rect, so the fill and the outline never share one
        // rectangle object.
        if (context.getBrushObject() != null)
            surface.fillAngleArc(context.getBrushObject(), rect.copy(), startAngle, sweep);
        if (context.getPenObject() != null)
            surface.drawAngleArc(context.getPenObject(), rect.copy(), startAngle, sweep);
    }
}
