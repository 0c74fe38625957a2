/*
 * Draws an arc from a WMF record by turning its start and end points into angles around the center
 * of a rectangle, then handing start angle and sweep to the canvas. The two points and the
 * rectangle's left, top, right and bottom all come from record fields, and the context's brush
 * object does the drawing.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBitmapRecord;
import com.aspose.slides.ms.System.SystemMath;

public class ArcAngleRenderer extends RasterOpHandler {
    @Override
    public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context) {
        WmfBitmapRecord record = (WmfBitmapRecord)node;

        PointD start = new PointD(record.getCompression(), record.getBitCount());
        PointD end = new PointD(record.getPlanes(), record.getPitch());
        FloatRectangle rect = FloatRectangle.fromLTRB(
                record.getColorsUsed(), record.getYPelsPerMeter(),
                record.getXPelsPerMeter(), record.getSizeImage()).copy();

        // Both angles below are measured about this center. atan2 gets the x offset first, so 0
        // degrees points along the positive y axis, and the 90-degree subtraction later gives the
        // start angle passed to drawArc.
        final PointD centerPoint = new PointD(rect.getX() + rect.getWidth() / 2.0f, rect.getY() + rect.getHeight() / 2.0f);
        // 57.29577951308232 converts radians to degrees
        float startAngle = (float)(SystemMath.atan2(
                start.getX() - centerPoint.getX(),
                start.getY() - centerPoint.getY()) * 57.29577951308232);
        float endAngle = (float)(SystemMath.atan2(
                end.getX() - centerPoint.getX(),
                end.getY() - centerPoint.getY()) * 57.29577951308232);

        // Maps atan2's range of -180..180 onto 0..360, so -30 becomes 330.
        startAngle += startAngle < 0.0 ? 360.0 : 0.0;
        endAngle += endAngle < 0.0 ? 360.0 : 0.0;

        float sweep = endAngle - startAngle;

        // A negative difference means the arc wraps past 0 degrees: start 330 and end 10 give
        // -320, which becomes a 40-degree sweep.
        sweep += sweep < 0.0f ? 360.0f : 0.0f;
        startAngle -= 90.0f;

        // Without a brush object nothing is drawn, though the angles are still computed.
        if (context.getBrushObject() != null) {
            canvas.drawArc(context.getBrushObject(), rect.copy(), startAngle, sweep);
        }
    }

    public ArcAngleRenderer() {
    }
}
