/*
 * Maps a flood-fill region's points through the canvas's current transform; transformPoints is the
 * one hook supplied to FloodFillHandler.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.FloodFillHandler;

public class Rop2FloodFillRenderer extends FloodFillHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    /**
     * The hook returns void, so any result reaches the caller only through the region array.
     */
    @Override protected void transformPoints(PointD[] region, GraphicsContext context) {
        ((Canvas) context.getSurface()).getTransform().transformPoints(region);
    }
}
