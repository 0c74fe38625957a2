package com.aspose.slides.internal.shapes;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.OffsetRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * Base for records that carry one point: a line from the current position to that point. The
 * current position is matrix B while a pen is active and matrix A otherwise; either moves to the
 * point afterwards.
 */
public abstract class PointHandler extends RecordPlayer {
    @Override public void draw(RecordHeader record, GraphicsContext context) {
        IntPoint2 point = ((OffsetRecord) record).getOffset2().toPointF();
        if (context.hasPen()) {
            context.getPen().addLine(IntPoint2.toPointF(context.getMatrixB()), IntPoint2.toPointF(point));
            context.copyMatrixB(point.copy());
        } else {
            // drawPoint reads matrix A as the start, so it runs before matrix A moves.
            if (context.getPenObject() != null) drawPoint(point, context);
            context.copyMatrixA(point.copy());
        }
    }
    /**
     * Applies only while no pen is active.
     */
    @Override public boolean isEnabled(RecordHeader record, GraphicsContext context) { return !context.hasPen(); }

    protected abstract void drawPoint(IntPoint2 point, GraphicsContext context);
}
