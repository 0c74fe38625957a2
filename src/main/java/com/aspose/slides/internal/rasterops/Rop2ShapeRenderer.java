/*
 * Fills a frame around a path. The record's path segments are copied, and the copy is mapped by a
 * transform that takes their bounding box to a box grown by the record's width and height on each
 * side. The original path is then cut out of the copy, and the remaining band is filled with a
 * paint resolved from the record. The canvas render state is saved on entry and restored on exit.
 * Nothing is drawn if the paint or the segments are null.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.metafile2.BitmapRecord2;
import com.aspose.slides.internal.emfplus.shape.ShapeHandler;

public class Rop2ShapeRenderer extends ShapeHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    @Override protected void drawShape(BitmapRecord2 bitmapRecord, GraphicsContext context) {
        Canvas surface = (Canvas) context.getSurface();
        RenderState state = surface.getRenderState();
        // The value of getDestY serves as the resource id for the paint.
        TransformablePaint brush = context.resolveResource(bitmapRecord.getDestY());
        PathSegmentList pathSegments = bitmapRecord.getBitmapInfo().getPathSegments();

        if (brush != null && pathSegments != null) {
            // Bounds are measured against this surface.
            FloatRectangle r = pathSegments.getBounds(surface).copy();

            // parallelogram widened by the record's width and height on every side
            PointD[] m = new PointD[] {
                    new PointD(r.getLocation().getX() - bitmapRecord.getWidth(),
                            r.getLocation().getY() - bitmapRecord.getHeight()),
                    new PointD(r.getLocation().getX() - bitmapRecord.getWidth() + r.getWidth()
                            + bitmapRecord.getWidth() * 2.0F, r.getLocation().getY() - bitmapRecord.getHeight()),
                    new PointD(r.getLocation().getX() - bitmapRecord.getWidth(),
                            r.getLocation().getY() - bitmapRecord.getHeight() + r.getHeight()
                                    + bitmapRecord.getHeight() * 2.0F)
            };

            // The transform maps r onto the three points in m. For example, with r at (10, 20),
            // size 100 by 50, width 5 and height 3, m is (5, 17), (115, 17), (5, 73), a box 110 by
            // 56.
            Matrix a = new Matrix(r.copy(), m);
            // The transform is applied to s and not to pathSegments; pathSegments is then cut out of
            // s, which leaves the frame.
            PathSegmentList s = pathSegments.copy();
            s.transform(a);
            s.exclude(pathSegments);
            surface.fillPathSegments(brush, s);
        }

        // The state is restored even when nothing was drawn.
        surface.setRenderState(state);
    }
}
