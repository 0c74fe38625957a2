/*
 * Draws an arc record as an arc and a filled arc on the canvas. The bounding box comes from the
 * record's edges. The start and end angles come from the direction of the record's start and end
 * points as seen from the box centre, in degrees. The sweep is the angle from start to end, kept
 * within 0 to 360.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfArcRecord;
import com.aspose.slides.ms.System.SystemMath;

public class ArcSweepDrawer extends RasterOpHandler {
    @Override
    public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfArcRecord recordNode = (WmfArcRecord) node;
        PointD start = new PointD(recordNode.getStartX(), recordNode.getStartY());
        PointD end = new PointD(recordNode.getEndX(), recordNode.getEndY());
        IntRectangle rect = IntRectangle.fromLTRB(recordNode.getLeft(), recordNode.getTop(), recordNode.getRight(), recordNode.getBottom()).copy();
        // Width and height are halved with integer division, so a box 7 wide puts the centre 3
        // pixels from its left edge.
        PointD center = new PointD(rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);
        // The atan2 result lies in -180 to 180 once scaled to degrees. The two checks below move
        // negative angles into 0 to 360, so -90 becomes 270.
        float startAngle = (float) (SystemMath.atan2(start.getX() - center.getX(), start.getY() - center.getY()) * 57.29577951308232D);
        float endAngle = (float) (SystemMath.atan2(end.getX() - center.getX(), end.getY() - center.getY()) * 57.29577951308232D);
        if (startAngle < 0.0F) {
            startAngle = 360.0F + startAngle;
        }

        if (endAngle < 0.0F) {
            endAngle = 360.0F + endAngle;
        }

        // Example: a start of 300 and an end of 30 give -270, which wraps to a sweep of 90. Equal
        // angles give a sweep of 0.
        float sweepAngle = endAngle - startAngle;
        if (sweepAngle < 0.0F) {
            sweepAngle = 360.0F + sweepAngle;
        }

        // The start angle handed to the canvas is shifted back by 90 degrees, while the sweep is
        // left as it is.
        float displacedAngle = startAngle - 90.0F;
        // Each drawing runs only when its device context object is set. With neither set, nothing
        // is drawn.
        if (deviceContext.getBrushObject() != null) {
            canvas.drawArc(deviceContext.getBrushObject(), rect.copy(), displacedAngle, sweepAngle);
        }

        if (deviceContext.getPenObject() != null) {
            canvas.fillArc(deviceContext.getPenObject(), rect.copy(), displacedAngle, sweepAngle);
        }

    }
}
