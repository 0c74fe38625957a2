/*
 * Implements PathSegmentHandler's two hooks against the canvas. The base draw first asks applyClip
 * whether the owner pen's segment list, bounded to the record's rectangle, is empty on this
 * canvas. If it is, the record is dropped. Otherwise the record's own path segments are filled
 * with the brush object.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.shapehandlers.PathSegmentHandler;

public class Rop2ClipRenderer extends PathSegmentHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    /**
     * A segment list that is empty on the canvas makes the base handler skip the fill.
     */
    @Override protected boolean applyClip(PathSegmentList segments, GraphicsContext context) {
        // Emptiness is judged against this canvas, which is why the surface is passed in.
        return segments.isEmpty((Canvas) context.getSurface());
    }
    /**
     * brush is non-null here, because PathSegmentHandler.draw checks the brush object before
     * calling this hook.
     */
    @Override protected void drawPathSegments(TransformablePaint brush, PathSegmentList pathSegments,
            GraphicsContext context) {
        ((Canvas) context.getSurface()).fillPathSegments(brush, pathSegments);
    }
}
