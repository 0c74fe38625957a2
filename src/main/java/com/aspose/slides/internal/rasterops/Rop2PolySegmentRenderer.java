/*
 * Draws polyline segments on the canvas, filled with the brush object when one is set and then
 * outlined with the pen object when one is set.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.shapehandlers.PolylineSegmentHandler;

public class Rop2PolySegmentRenderer extends PolylineSegmentHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    @Override protected void drawPolySegments(IntPoint2[] points, GraphicsContext context) {
        Canvas canvas = (Canvas) context.getSurface();
        // The third argument is 0 when the page unit is 1 and 1 for any other unit; for example, a
        // page unit of 2 passes 1.
        if (context.getBrushObject() != null)
            canvas.fillPolyline(context.getBrushObject(), points, context.getPageUnit() == 1L ? 0 : 1);
        // Outlining comes after filling, so the pen is applied on top of the fill.
        if (context.getPenObject() != null) canvas.drawPolyline(context.getPenObject(), points);
    }
}
