/*
 * Hands a polygon's PointD coordinates to the canvas's setPolygon with the context's pen object,
 * where Rop2Polygon2Renderer takes IntPoint2 values and calls addPolygon.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.PolygonHandler;

public class Rop2PolygonRenderer extends PolygonHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    /**
     * The whole array goes through in one call, without a brush.
     */
    @Override protected void drawPoints(PointD[] points, GraphicsContext context) {
        ((Canvas) context.getSurface()).setPolygon(context.getPenObject(), points);
    }
}
