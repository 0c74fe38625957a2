/*
 * Replays a polyline record whose points are 32-bit. It builds one IntPoint2 per declared entry
 * and copies each entry's point into it. It then sends the points either into the active pen's
 * path as connected lines or to the subclass's drawPolyline.
 */
package com.aspose.slides.internal.shapehandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.ArrayRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Base for polyline records with 32-bit points. An active pen takes the points; otherwise
 * subclasses draw them with drawPolyline.
 */
public abstract class PolylineHandler extends RecordPlayer {
    @Override public void draw(RecordHeader record, GraphicsContext context) {
        ArrayRecord polylineRecord = (ArrayRecord) record;
        // The array length comes from getLength, not from the entries array, so the record must
        // hold at least that many entries or the copy loop throws.
        IntPoint2[] points = (IntPoint2[]) SystemArray2.unbox(SystemArray2.createInstance(
                TypeCasts.typeOf(IntPoint2.class), (int) polylineRecord.getLength()));
        for (int i = 0; i < points.length; ++i) polylineRecord.getEntries()[i].toPointF().copyTo(points[i]);
        if (context.hasPen()) {
            PointD[] path = new PointD[points.length];
            // Each integer point becomes a PointD, because the pen path takes floating
            // coordinates.
            for (int i = 0; i < points.length; ++i) path[i] = IntPoint2.toPointF(points[i]);
            context.getPen().addLines(path);
        }
        else drawPolyline(points, context);
    }
    /**
     * Applies only while no pen is active.
     */
    @Override public boolean isEnabled(RecordHeader record, GraphicsContext context) { return !context.hasPen(); }

    /**
     * Called only while no pen is active, with the points in record order.
     */
    protected abstract void drawPolyline(IntPoint2[] points, GraphicsContext context);
}
