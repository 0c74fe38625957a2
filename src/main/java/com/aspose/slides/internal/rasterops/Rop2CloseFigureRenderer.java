/*
 * Fills the path segments carried by a close-figure record with a paint looked up by the record's
 * resource id, and leaves the canvas render state as it was on entry.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.metafile2.CloseFigureRecord;
import com.aspose.slides.internal.emfplus.shape.CloseFigureHandler;

public class Rop2CloseFigureRenderer extends CloseFigureHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    @Override protected void closeFigure(CloseFigureRecord closeFigureRecord, GraphicsContext context) {
        Canvas surface = (Canvas) context.getSurface();
        // The state is captured before any drawing and put back at the end, so changes made while
        // filling do not carry over to later records.
        RenderState state = surface.getRenderState();
        TransformablePaint paint = context.resolveResource(closeFigureRecord.getResourceId());
        // When resolveResource gives null, nothing is filled, but the state is still restored
        // below.
        if (paint != null) surface.fillPathSegments(paint, closeFigureRecord.getSegments().getPathSegments());
        surface.setRenderState(state);
    }
}
