/*
 * Draws a stored region with a stored pen, stretched outward by the record's offsets. The record's
 * indices fetch the pen and region from the device context. The region's bounds on the canvas are
 * the source rectangle, and three points give the new top-left, top-right and bottom-left corners.
 * A matrix built from these is applied to a copy of the path before it is drawn.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.BezierContext;
import com.aspose.slides.internal.wmfrecords.InputNode;

public class BezierCurveBuilder extends RasterOpHandler {
    @Override
    public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context) {
        BezierContext record = (BezierContext)node;

        TransformablePaint pen = context.getPenAt(record.getPenIndex());
        PathSegmentList path = context.getRegionAt(record.getRegionIndex());

        // If either index finds nothing, the record draws nothing.
        if (pen != null && path != null) {
            FloatRectangle bounds = path.getBounds(canvas).copy();
            PointD[] destination = new PointD[3];

            destination[0] = new PointD(
                    bounds.getLocation().getX() - record.getOffsetX(),
                    bounds.getLocation().getY() - record.getOffsetY());

            // The rectangle grows by the offset on every side: bounds at (10,20) sized 100x50 with
            // offsets 5 and 3 give corners (5,17), (115,17) and (5,73).
            destination[1] = new PointD(
                    bounds.getLocation().getX() - record.getOffsetX() + bounds.getWidth() + record.getOffsetX() * 2.0f,
                    bounds.getLocation().getY() - record.getOffsetY());

            destination[2] = new PointD(
                    bounds.getLocation().getX() - record.getOffsetX(),
                    bounds.getLocation().getY() - record.getOffsetY() + bounds.getHeight() + record.getOffsetY() * 2.0f);

            Matrix matrix = new Matrix(bounds.copy(), destination);
            PathSegmentList resultPath = path.copy();
            resultPath.applyTransform(matrix);
            resultPath.assignFrom(path);

            canvas.drawPath(pen, resultPath);
        }
    }

    public BezierCurveBuilder() {
    }
}
