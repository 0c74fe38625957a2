/*
 * Turns an arc given by a bounding rectangle and two points into a start angle and sweep in
 * degrees around the rectangle's center. The arc is then either appended to the open pen path or
 * handed to the subclass's drawArcAngles. Subclasses only pull the points and rectangle out of
 * their record and call computeArcAngles.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.ms.System.SystemMath;

public abstract class AngleArcHandler2 extends RecordPlayer {
	protected final void computeArcAngles(IntPoint2 startPoint, IntPoint2 endPoint, IntRectangle rect,
			GraphicsContext dc) {
		PointD center = new PointD(rect.getLocation().getX() + rect.getWidth() / 2,
				rect.getLocation().getY() + rect.getHeight() / 2);

		// angles of both points around the center, in degrees
		float startPointAngle = (float) (SystemMath.atan2(startPoint.getX() - center.getX(),
				startPoint.getY() - center.getY()) * 57.29577951308232);
		float endPointAngle = (float) (SystemMath.atan2(endPoint.getX() - center.getX(),
				endPoint.getY() - center.getY()) * 57.29577951308232);

		// Adding 360 to negative atan2 results keeps both angles in 0..360, so the sweep is a
		// plain difference.
		if (startPointAngle < 0) {
			startPointAngle += 360;
		}
		if (endPointAngle < 0) {
			endPointAngle += 360;
		}

		float startAngle = startPointAngle;
		float sweepAngle = endPointAngle - startAngle;
		// Unless getOpacity() returns 2, a negative sweep is wrapped and the start moves back 90
		// degrees: start 300 and end 30 give sweep -270, wrapped to 90, with start 210. With 2,
		// the signed sweep and the unshifted start pass through.
		if (dc.getOpacity() != 2) {
			if (sweepAngle < 0) {
				sweepAngle += 360;
			}

			startAngle = startPointAngle - 90;
		}

		// The end point becomes the current position: matrix B while a pen path is open, matrix A
		// otherwise.
		if (dc.hasPen()) {
			dc.getPen().addArc(rect.copy(), startAngle, sweepAngle);
			dc.copyMatrixB(endPoint.copy());
		} else {
			if (dc.getPenObject() != null) {
				drawArcAngles(rect.copy(), startAngle, sweepAngle, dc);
			}
			dc.copyMatrixA(endPoint.copy());
		}
	}

	protected abstract void drawArcAngles(IntRectangle rect, float startAngle, float sweepAngle, GraphicsContext dc);
}
