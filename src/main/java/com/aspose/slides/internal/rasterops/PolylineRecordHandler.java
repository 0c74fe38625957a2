/*
 * Passes polyline point arrays to the canvas's drawPolyline with the current pen. A Rop2Renderer
 * bound to this handler wraps each record with ROP2 setup and, when required, pixel combining
 * against the output bitmap.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.recordhandlers.PolylineHandlerBase;
import com.aspose.slides.internal.blending.GraphicsContext;

public class PolylineRecordHandler extends PolylineHandlerBase {
    private final DrawRecordDelegates renderer = new Rop2Renderer(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates() {
        return renderer;
    }

    @Override
    protected void drawPolylineRecord(IntPoint2[] points, GraphicsContext context) {
        ((Canvas) (context.getSurface())).drawPolyline(context.getPenObject(), points);
    }
}
