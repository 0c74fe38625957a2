/*
 * Draws an arc given by a bounding rectangle and two points. Each point's angle around the
 * rectangle's center is measured, and the arc starts at the second point's angle with a sweep that
 * reaches the first. When the context has a pen the arc is added to it; otherwise the subclass's
 * drawArc draws it.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.ExtendedRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.ms.System.SystemMath;

public abstract class AngleArcHandler extends RecordPlayer
{
	@Override
	public void draw(RecordHeader header, GraphicsContext context)
	{
		ExtendedRecord record = (ExtendedRecord) header;
		PointD startPoint = record.getFirstValue().toSize().copy();
		PointD endPoint = record.getSecondValue().toSize().copy();
		IntRectangle rect = record.getBounds().toRectangle().copy();
		// The center uses float halves, so bounds (0, 0, 101, 50) give a center of (50.5, 25).
		PointD center = new PointD(
			rect.getX() + (rect.getWidth() / 2f),
			rect.getY() + (rect.getHeight() / 2f));

		float startAngle = computeAngle(
			startPoint.getY() - center.getY(),
			startPoint.getX() - center.getX());

		float endAngle = computeAngle(
			endPoint.getY() - center.getY(),
			endPoint.getX() - center.getX());

		// Normalize angles to (0, 360).
		startAngle = startAngle < 0 ? 360 + startAngle : startAngle;
		endAngle = endAngle < 0 ? 360 + endAngle : endAngle;

		// Get the sweep angle
		float sweepAngle = 0f;
		// Example: start 90 and end 0 give a sweep of 90, while start 0 and end 90 give 360 - 90 =
		// 270. The sweep therefore lies in (0, 360], and equal angles give 360.
		if (startAngle > endAngle)
		{
			sweepAngle = startAngle - endAngle;
		}
		else
		{
			// Sweep is the _compliment_ of this.
			sweepAngle = 360 - (endAngle - startAngle);
		}

		if (context.hasPen())
			context.getPen().addArc(rect.copy(), endAngle, sweepAngle);
		else
			drawArc(rect.copy(), endAngle, sweepAngle, context);
	}

	/**
	 * Returns atan2(dy, dx) in degrees, from -180 to 180, using 57.29577951308232 = 180/π; for dy
	 * = 1 and dx = 0 it returns 90.
	 */
	public static float computeAngle(float dy, float dx)
	{
		// In radians:
		double angle = SystemMath.atan2(dy, dx);

		// Return in degrees.
		return (float)(angle * 57.29577951308232);
	}

	@Override
	public boolean isEnabled(RecordHeader record, GraphicsContext context)
	{
		// The record is reported enabled only while the context has no pen, which matches the
		// branch draw takes.
		return !context.hasPen();
	}

	protected abstract void drawArc(IntRectangle bound, float angle, float sweepAngle, GraphicsContext context);
}
