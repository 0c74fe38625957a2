/*
 * Plays a record that gives an arc as two points plus a bounding rectangle. draw unpacks the
 * record and passes the points and a copy of the bounds to the inherited computeArcAngles.
 * drawArcAngles adds an arc with a given rectangle, start angle and sweep to the canvas, using the
 * context's pen object.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.metafile2.PropertyRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.emfplus.shape.AngleArcHandler2;

public class Rop2AngleArcRenderer2 extends AngleArcHandler2 {
    private final Rop2Renderer drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    @Override public void draw(RecordHeader record, GraphicsContext context) {
        // The cast expects a PropertyRecord; any other record type makes it throw
        // ClassCastException.
        PropertyRecord anglesRecord = (PropertyRecord) record;
        // The record's first and second values are the start and end points, and the bounds come
        // from the key's rectangle.
        computeArcAngles(anglesRecord.getFirstValue().toPointF(),
                anglesRecord.getSecondValue().toPointF(),
                anglesRecord.getKey().toRectangle().copy(),
                context);
    }
    /**
     * This follows the same rule as ArcAngleHandler and the poly handlers: the handler is enabled
     * exactly when the context has no pen.
     */
    @Override public boolean isEnabled(RecordHeader record, GraphicsContext context) { return !context.hasPen(); }

    /**
     * Only the pen object is used, and no fill is made, unlike Rop2AngleArcRenderer.
     */
    @Override protected void drawArcAngles(IntRectangle rect, float startAngle, float sweep,
            GraphicsContext context) {
        ((Canvas) context.getSurface()).addArcOffset(context.getPenObject(), rect.copy(), startAngle, sweep);
    }
}
