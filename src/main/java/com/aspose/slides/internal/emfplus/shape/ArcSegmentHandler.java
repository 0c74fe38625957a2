/*
 * Draws an arc given by a center, an unsigned radius and a start and sweep angle in degrees. The
 * arc is either appended to the open pen path or passed to drawArc together with the point where
 * it begins. Nothing happens when dc has no pen object, even while a pen path is open, and the
 * current position is not updated here.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ScaledRecord;
import com.aspose.slides.ms.System.SystemMath;

public abstract class ArcSegmentHandler extends RecordPlayer {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		ScaledRecord record = (ScaledRecord) type;
		if (dc.getPenObject() != null) {
			// The flags are read as an unsigned radius r, so the square bounds start at the center
			// minus r and have side 2r: center (100, 50) with r = 10 gives (90, 40, 20, 20).
			IntRectangle arcRect = new IntRectangle(
					(int) (record.getValues().getX() - (record.getFlags() & 0xFFFFFFFFL) & 0xFFFFFFFFL),
					(int) (record.getValues().getY() - (record.getFlags() & 0xFFFFFFFFL) & 0xFFFFFFFFL),
					(int) ((record.getFlags() & 0xFFFFFFFFL) * 2),
					(int) ((record.getFlags() & 0xFFFFFFFFL) * 2));
			// getScaleX() is used as degrees; it is divided by 180 and multiplied by pi below.
			float offsetRadians = record.getScaleX();
			float sweepAngle = record.getScaleY();

			// Start 30 and sweep 60 give 360 - 90 = 270, which is handed on with the unchanged
			// sweep.
			float startPointAngle = 360.0F - (offsetRadians + sweepAngle);

			// The line runs to the arc's beginning at the record's start angle, counted
			// counterclockwise, so y goes up with the sine.
			float startX = (float) (record.getValues().getX() + (record.getFlags() & 0xFFFFFFFFL)
					* SystemMath.cos(offsetRadians / 180.0F * 3.141592653589793));
			// With r = 10 and a start angle of 90, the start point is (cx, cy - 10).
			float startY = (float) (record.getValues().getY() - (record.getFlags() & 0xFFFFFFFFL)
					* SystemMath.sin(offsetRadians / 180.0F * 3.141592653589793));
			
			PointD startPoint = new PointD(startX, startY);
			
			if (dc.hasPen()) {
				dc.getPen().addArc(arcRect.copy(), startPointAngle, sweepAngle);
			} else {
				drawArc(arcRect.copy(), startPoint.copy(), startPointAngle, sweepAngle, dc);
			}
		}
	}

	protected abstract void drawArc(IntRectangle intRectangle, PointD pointD, float startAngle, float sweepAngle, GraphicsContext dc);

	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return !dc.hasPen();
	}
}
