/*
 * Draws an arc from a record: it reads a start point, an end point and a bounding rectangle, and
 * turns each point into an angle about the rectangle's centre. It then adds the arc between those
 * two angles to a composite shape. The shape is stroked with the context's brush object and filled
 * with its pen object, each only when that object is set.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfDibRecord;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.ms.System.SystemMath;

public class ArcShapeRenderer extends RasterOpHandler
{
	@Override
	public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context)
	{
		WmfDibRecord arc = (WmfDibRecord)node;
		PointD startPoint = new PointD(arc.getHeight(), arc.getWidth());
		PointD endPoint = new PointD(arc.getTop(), arc.getLeft());
		// The four record values are passed to fromLTRB as the left, top, right and bottom edges,
		// so the centre below is the midpoint of that box.
		FloatRectangle rect = FloatRectangle.fromLTRB(arc.getSizeImage(), arc.getCompression(), arc.getBitCount(), arc.getPlanes()).copy();
		PointD center = new PointD(rect.getX() + rect.getWidth() / 2.0F, rect.getY() + rect.getHeight() / 2.0F);
		// radians to degrees
		float sweepStartAngle = (float)(SystemMath.atan2(startPoint.getX() - center.getX(), startPoint.getY() - center.getY()) * 57.29577951308232);
		float sweepEndAngle = (float)(SystemMath.atan2(endPoint.getX() - center.getX(), endPoint.getY() - center.getY()) * 57.29577951308232);

		// Negative angles are shifted into [0, 360), so -90 becomes 270.
		if (sweepStartAngle < 0)
			sweepStartAngle = 360 + sweepStartAngle;
		if (sweepEndAngle < 0)
			sweepEndAngle = 360 + sweepEndAngle;

		// The sweep runs from the start angle to the end angle and is wrapped to a positive value.
		// A start of 300 and an end of 30 give -270, which becomes 90. Equal angles give a sweep
		// of zero.
		float sweepAngle = sweepEndAngle - sweepStartAngle;
		if (sweepAngle < 0)
			sweepAngle = 360 + sweepAngle;

		CompositeShape shape = new CompositeShape();
		shape.addArc(rect.copy(), sweepStartAngle, sweepAngle);

		shape.endShape();

		if (context.getBrushObject() != null)
			canvas.strokeShape(context.getBrushObject(), shape);

		if (context.getPenObject() != null)
			canvas.fillShape(context.getPenObject(), shape);
	}
}
