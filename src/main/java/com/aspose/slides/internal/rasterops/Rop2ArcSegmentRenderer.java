package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.ArcSegmentHandler;

public class Rop2ArcSegmentRenderer extends ArcSegmentHandler {
    /**
     * This field is typed as Rop2Renderer but exposed as DrawRecordDelegates.
     */
    private final Rop2Renderer drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    @Override protected void drawArc(IntRectangle rect, PointD arcSize, float startAngle, float sweep,
            GraphicsContext context) {
        Canvas surface = (Canvas) context.getSurface();
        // A line runs from matrix A's position (the current position) to the arc's start point
        // before the arc is added, using the same call as Rop2ArcOffsetRenderer.
        surface.drawLine(context.getPenObject(),
                IntPoint2.toPointF(context.getMatrixA()).toPointD(), arcSize);
        surface.addArcOffset(context.getPenObject(), rect.copy(), startAngle, sweep);
    }
}
