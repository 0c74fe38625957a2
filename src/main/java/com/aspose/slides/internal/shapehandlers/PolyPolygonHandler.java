/*
 * Builds a point list that starts at the current position and continues with the record's items.
 * The list is either appended to the pen's path or handed to the subclass, and in both cases the
 * position then moves to the last point. Matrix B holds the position while a pen is active and
 * matrix A otherwise, so the two modes keep separate positions.
 */
package com.aspose.slides.internal.shapehandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ShortKeyedFinalsVariant;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public abstract class PolyPolygonHandler extends RecordPlayer {
    @Override public void draw(RecordHeader record, GraphicsContext context) {
        ShortKeyedFinalsVariant polypolygonRecord = (ShortKeyedFinalsVariant) record;
        // getCount is read as unsigned 32-bit, with one extra slot for the starting position. For
        // example, an offset of 3 gives 4 slots.
        IntPoint2[] polyPoint = (IntPoint2[]) SystemArray2.unbox(SystemArray2.createInstance(
                TypeCasts.typeOf(IntPoint2.class),
                (int) (((polypolygonRecord.getCount() & 0xffffffffL) + 1L) & 0xffffffffL)));
        (context.hasPen() ? context.getMatrixB() : context.getMatrixA()).copyTo(polyPoint[0]);
        // Items go into slots 1 onward, so there must be no more items than getCount.
        for (int i = 0; i < polypolygonRecord.getItems().length; ++i)
            polypolygonRecord.getItems()[i].toPointF().copyTo(polyPoint[i + 1]);
        // The pen case uses matrix B both for the first point and for the new position.
        if (context.hasPen()) {
            context.getPen().addIntPoints(polyPoint);
            // The new position is the last slot. For example, with a count of 3 and three items it
            // is the third item, at index 3; if there are fewer items than the count, the last
            // slot is not written from the record.
            context.copyMatrixB(polyPoint[polyPoint.length - 1].copy());
        } else {
            // Matrix A moves even when there is no pen object and nothing is drawn.
            if (context.getPenObject() != null) drawPolyPolygon(polyPoint, context);
            context.copyMatrixA(polyPoint[polyPoint.length - 1].copy());
        }
    }
    @Override public boolean isEnabled(RecordHeader record, GraphicsContext context) { return !context.hasPen(); }

    protected abstract void drawPolyPolygon(IntPoint2[] points, GraphicsContext context);
}
