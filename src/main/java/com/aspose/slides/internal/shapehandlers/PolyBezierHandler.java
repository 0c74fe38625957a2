package com.aspose.slides.internal.shapehandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.ArrayRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Reads a poly-Bézier record's entries into an IntPoint2 array. The array is added as Bézier
 * curves to the pen's path when a pen is active, or passed to the subclass's drawPoints when a pen
 * object is set.
 */
public abstract class PolyBezierHandler extends RecordPlayer {
    @Override public void draw(RecordHeader record, GraphicsContext context) {
        ArrayRecord polybezierRecord = (ArrayRecord) record;
        // The length comes from getLength, narrowed to int.
        IntPoint2[] points = (IntPoint2[]) SystemArray2.unbox(SystemArray2.createInstance(
                TypeCasts.typeOf(IntPoint2.class), (int) polybezierRecord.getLength()));
        // The loop reads one entry per slot, so getEntries must hold at least getLength items.
        for (int i = 0; i < points.length; ++i) polybezierRecord.getEntries()[i].toPointF().copyTo(points[i]);
        // With neither a pen nor a pen object, the points are read and nothing is drawn.
        if (context.hasPen()) context.getPen().addBeziers(points);
        else if (context.getPenObject() != null) drawPoints(points, context);
    }
    @Override public boolean isEnabled(RecordHeader record, GraphicsContext context) { return !context.hasPen(); }

    protected abstract void drawPoints(IntPoint2[] points, GraphicsContext context);
}
