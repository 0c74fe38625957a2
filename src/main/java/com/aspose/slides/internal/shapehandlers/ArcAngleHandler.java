/*
 * Turns a record holding a bounding rectangle and two points into an arc path. draw measures each
 * point's angle around the rectangle's centre and normalises both angles to [0, 360). It then
 * takes the sweep from the start angle to the end angle in the positive direction and builds a
 * CompositeShape holding that arc. With an active pen the shape is appended to the pen's path;
 * otherwise the subclass receives it through drawPath.
 */
package com.aspose.slides.internal.shapehandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.metafile2.ExtendedRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.ms.System.SystemMath;

public abstract class ArcAngleHandler extends RecordPlayer {
    @Override public void draw(RecordHeader record, GraphicsContext context) {
        ExtendedRecord anglesRecord = (ExtendedRecord) record;
        PointD fp = anglesRecord.getFirstValue().toSize();
        PointD sp = anglesRecord.getSecondValue().toSize();
        FloatRectangle rect = anglesRecord.getBounds().toRectangleF().copy();
        // The centre of the bounds is the origin for both angle measurements.
        PointD c = new PointD(rect.getX() + rect.getWidth() / 2.0F, rect.getY() + rect.getHeight() / 2.0F);
        // radians to degrees, then normalised to [0, 360)
        float u = (float) (SystemMath.atan2(fp.getY() - c.getY(), fp.getX() - c.getX()) * 57.29577951308232);
        // atan2 takes the y offset first, so angles are measured from the x axis. A point straight
        // right of the centre gives 0 and one straight below gives 90.
        float v = (float) (SystemMath.atan2(sp.getY() - c.getY(), sp.getX() - c.getX()) * 57.29577951308232);
        // For example, a first point straight above the centre gives u = -90, which becomes 270.
        float startAngle = u < 0 ? 360 + u : u;
        float endAngle = v < 0 ? 360 + v : v;
        float sweep = endAngle - startAngle;
        // A negative sweep wraps by 360, so realSweep lies in [0, 360). For example, a start of
        // 270 and an end of 0 give -270, then 90. Equal angles give 0, not a full circle.
        float realSweep = sweep < 0 ? 360 + sweep : sweep;
        CompositeShape p = new CompositeShape();
        p.addArc(rect.copy(), startAngle, realSweep);
        p.startFigure();
        // isEnabled is true only without a pen, but draw still covers the pen case by adding p to
        // the pen's path with false.
        if (context.hasPen()) context.getPen().addPath(p, false);
        else drawPath(p, context);
    }
    @Override public boolean isEnabled(RecordHeader record, GraphicsContext context) { return !context.hasPen(); }

    /**
     * Called only when the context has no pen; it receives the arc already built as a
     * CompositeShape.
     */
    protected abstract void drawPath(CompositeShape p, GraphicsContext context);
}
