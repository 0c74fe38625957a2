/*
 * Adds a polygon record's integer points to the canvas with the context's pen object, through the
 * same addPolygon call that Rop2PolyPathRenderer uses.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.PolygonHandler2;

public class Rop2Polygon2Renderer extends PolygonHandler2 {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    /**
     * Only the pen object is passed; the brush object is not read, so this hook makes no fill.
     */
    @Override protected void drawPolygon(IntPoint2[] polygonPoint, GraphicsContext context) {
        ((Canvas) context.getSurface()).addPolygon(context.getPenObject(), polygonPoint);
    }
}
