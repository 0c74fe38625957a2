/*
 * Draws a polyline on the canvas: it is filled with the brush object if one is set, then outlined
 * with the pen object if one is set.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.shapehandlers.PolylineHandler;

public class Rop2PolylineRenderer extends PolylineHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    @Override protected void drawPolyline(IntPoint2[] points, GraphicsContext context) {
        Canvas canvas = (Canvas) context.getSurface();
        // The fill's third argument depends on the page unit: 0 when it equals 1 and 1 otherwise.
        // This is the same rule as Rop2PolySegmentRenderer.
        if (context.getBrushObject() != null)
            canvas.fillPolyline(context.getBrushObject(), points, context.getPageUnit() == 1L ? 0 : 1);
        if (context.getPenObject() != null) canvas.drawPolyline(context.getPenObject(), points);
    }
}
