package com.aspose.slides.internal.linecaps;

import com.aspose.slides.internal.outline.ShapeContext;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.geometry4.Orientation.TurnDirection;
import com.aspose.slides.internal.stroking.Canvas;

import java.awt.geom.AffineTransform;

/**
 * Triangle cap of a pen with a transform; halfWidth is half the pen width. Besides the closed
 * figure it can append its apex to a stroker's outline, reversed for the start cap.
 */
public class ScaledCurve extends ScaledCapBase {
    public ScaledCurve(float halfWidth, AffineTransform transform) {
        super(halfWidth, transform);
    }

    @Override
    protected void shape(GraphicsPath target, CapFrame frame,
                         float px, float py, float ax, float ay, float qx, float qy) {
        frame.triangle(target, px, py, ax, ay, qx, qy);
    }

    // Start side: offsets negated, apex put at the start of the backward side.
    public void drawPathToCanvas(Canvas target, ShapeContext shapeInfo, TurnDirection rc) {
        drawApex(target, shapeInfo.location.getX(), shapeInfo.location.getY(),
                -shapeInfo.size.firstX, -shapeInfo.size.firstY, true);
    }

    // End side: offsets as given, apex appended to the forward side.
    public void fillPathToCanvas(Canvas target, ShapeContext shapeInfo, TurnDirection rc) {
        drawApex(target, shapeInfo.location.getX(), shapeInfo.location.getY(),
                shapeInfo.size.firstX, shapeInfo.size.firstY, false);
    }

    private void drawApex(Canvas target, float originX, float originY, float dx, float dy, boolean reverse) {
        float[] v = penVectors(dx, dy);
        if (v == null)
            return;
        CapFrame frame = frame(originX, originY);
        float x = frame.x(v[2], v[3]);
        float y = frame.y(v[2], v[3]);
        if (reverse)
            target.reverseLineTo(x, y);
        else
            target.lineTo(x, y);
    }
}
