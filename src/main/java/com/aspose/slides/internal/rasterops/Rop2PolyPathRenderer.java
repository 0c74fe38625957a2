/*
 * Adds a poly-path record's integer points to the canvas as a polygon with the context's pen
 * object; drawPoints is the one hook PolyPathHandler needs from this class.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.PolyPathHandler;

public class Rop2PolyPathRenderer extends PolyPathHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    /**
     * The points go to addPolygon unchanged; no brush is involved.
     */
    @Override protected void drawPoints(IntPoint2[] path, GraphicsContext context) {
        ((Canvas) context.getSurface()).addPolygon(context.getPenObject(), path);
    }
}
