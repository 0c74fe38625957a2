package com.aspose.slides.internal.shapes;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Base for records that carry a 32-bit point array. An active pen takes the points as lines;
 * otherwise drawPoints runs when a pen object exists.
 */
abstract class PointArrayPlayer extends RecordPlayer {
    /**
     * Draws the first count entries of the record's point array.
     */
    final void drawEntries(Point2[] entries, long count, GraphicsContext context) {
        IntPoint2[] points = (IntPoint2[]) SystemArray2.unbox(SystemArray2.createInstance(
                TypeCasts.typeOf(IntPoint2.class), (int) count));
        for (int i = 0; i < points.length; ++i) entries[i].toPointF().copyTo(points[i]);
        if (context.hasPen()) {
            PointD[] path = new PointD[points.length];
            for (int i = 0; i < points.length; ++i) path[i] = IntPoint2.toPointF(points[i]);
            context.getPen().addLines(path);
        } else if (context.getPenObject() != null) {
            drawPoints(points, context);
        }
    }
    /**
     * Applies only while no pen is active.
     */
    @Override public boolean isEnabled(RecordHeader record, GraphicsContext context) { return !context.hasPen(); }

    protected abstract void drawPoints(IntPoint2[] points, GraphicsContext context);
}
