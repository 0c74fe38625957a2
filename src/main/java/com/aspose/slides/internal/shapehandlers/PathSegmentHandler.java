/*
 * Fills a close-figure record's path segments after a clip test. draw copies the owner pen's
 * segment list and sets its bounds to the rectangle taken from the record's kind. It then asks the
 * subclass's applyClip whether to stop; if not, and a brush object exists, drawPathSegments fills
 * the record's segments with it.
 */
package com.aspose.slides.internal.shapehandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.CloseFigureRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class PathSegmentHandler extends RecordPlayer {
    @Override public void draw(RecordHeader record, GraphicsContext context) {
        CloseFigureRecord path = (CloseFigureRecord) record;
        IntRectangle r = path.getKind().toRectangle().copy();
        PathSegmentList segments = context.getOwnerPen().copy();
        segments.setBounds(r.copy());
        // A true result ends the record here. Rop2ClipRenderer returns true when the bounded list
        // is empty on the canvas.
        if (applyClip(segments, context)) return;
        TransformablePaint brush = context.getBrushObject();
        if (brush != null) drawPathSegments(brush, path.getSegments().getPathSegments(), context);
    }
    /**
     * Unlike the other handlers in these files, this one is enabled whatever the pen state.
     */
    @Override public boolean isEnabled(RecordHeader record, GraphicsContext context) { return true; }

    protected abstract boolean applyClip(PathSegmentList segments, GraphicsContext context);
    protected abstract void drawPathSegments(TransformablePaint brush, PathSegmentList pathSegments,
            GraphicsContext context);
}
