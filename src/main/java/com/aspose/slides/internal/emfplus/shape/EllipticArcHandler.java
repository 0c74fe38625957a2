/*
 * Plots a single pixel. The record's point is mapped through the matrix the subclass builds from
 * the context, converted to integers, and written to the output filter in the record's color.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile2.PixelColorRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public abstract class EllipticArcHandler extends RecordPlayer {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		PixelColorRecord record = (PixelColorRecord) type;
		Matrix builder = createArcBuilder(dc);
		// The point sits in a one-element array for transformPoints, and the mapped value is read
		// back from slot 0.
		PointD[] actualPoint = new PointD[] { record.getPixel().toSize() };
		builder.transformPoints(actualPoint);
		dc.getOutputFilter().setPixel(TypeCasts.toInt32(actualPoint[0].getX(), 13),
				TypeCasts.toInt32(actualPoint[0].getY(), 13), record.getColor().toColor());
	}

	/**
	 * Reports false for every record and context.
	 */
	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return false;
	}

	public abstract Matrix createArcBuilder(GraphicsContext dc);
}
