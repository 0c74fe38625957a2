/*
 * Passes polygon point arrays to the canvas's addPolygon with the current pen. A Rop2Renderer
 * bound to this handler wraps each record with ROP2 setup and, when required, pixel combining
 * against the output bitmap.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.recordhandlers.PolygonHandlerBase;
import com.aspose.slides.internal.blending.GraphicsContext;

public class PolygonRecordHandler extends PolygonHandlerBase {
    private final DrawRecordDelegates renderer = new Rop2Renderer(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates() {
        return renderer;
    }

    @Override
    protected void drawPolygonRecord(IntPoint2[] points, GraphicsContext context) {
        ((Canvas) (context.getSurface())).addPolygon(context.getPenObject(), points);
    }
}
