/*
 * Appends a run of Bezier points that begins at the current position, either to the open pen path
 * or through drawSegments when a pen object exists. The current position then moves to the last
 * point.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.metafile2.FinalArrayRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public abstract class BezierPathHandler extends RecordPlayer {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		FinalArrayRecord record = (FinalArrayRecord) type;
		// A zero count returns before anything is read, so the current position stays unchanged.
		if ((record.getSize2() & 0xFFFFFFFFL) == 0) {
			return;
		}
		// The count is read as unsigned and one slot is added for the current position: a count of
		// 3 gives 4 points, with the items filling slots 1 to 3.
		final IntPoint2[] allPoints = (IntPoint2[]) SystemArray2.toJavaArray(SystemArray2.createInstance(
				TypeCasts.typeOf(IntPoint2.class), (int) ((record.getSize2() & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL)));
		// the first point is the current position
		(dc.hasPen() ? dc.getMatrixB() : dc.getMatrixA()).copyTo(allPoints[0]);
		for (int i = 0; i < record.getItems().length; i++) {
			record.getItems()[i].toPointF().copyTo(allPoints[i + 1]);
		}

		if (dc.hasPen()) {
			dc.getPen().addBeziers(allPoints);
			dc.copyMatrixB(allPoints[allPoints.length - 1].copy());
		} else {
			if (dc.getPenObject() != null) {
				drawSegments(allPoints, dc);
			}
			// The current position advances even when there is no pen object and nothing is drawn.
			dc.copyMatrixA(allPoints[allPoints.length - 1].copy());
		}
	}

	protected abstract void drawSegments(IntPoint2[] allPoints, GraphicsContext dc);

	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return !dc.hasPen();
	}
}
