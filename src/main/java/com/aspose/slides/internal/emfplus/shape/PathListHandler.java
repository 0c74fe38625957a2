/*
 * Builds a multi-subpath shape from one flat point list cut by the lengths in getIndices(),
 * converting each item with toLongPoint. The shape is then appended to the open pen path or passed
 * to drawPathList when a pen object exists. The current position is untouched.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ShortKeyedRangedFinals;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public abstract class PathListHandler extends RecordPlayer {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		ShortKeyedRangedFinals record = (ShortKeyedRangedFinals) type;
		int start = 0;
		CompositeShape shape = new CompositeShape();
		// The number of subpaths is capped by getDataOffset(), read as unsigned, and by the size
		// of the length array. A negative length, or one longer than the points left, stops the
		// loop while keeping earlier subpaths: 5 items with lengths [2, 4] keep only items 0-1.
		for (int j = 0; j < (record.getDataOffset() & 0xFFFFFFFFL) && j < record.getIndices().length; j++) {
			int len = (int) record.getIndices()[j];
			if (len < 0 || len > record.getItems().length - start) {
				break;
			}
			PointD[] points = (PointD[]) SystemArray2.toJavaArray(SystemArray2.createInstance(
					TypeCasts.typeOf(PointD.class), len));
			for (int i = 0; i < len; i++) {
				record.getItems()[start + i].toLongPoint().copyTo(points[i]);
			}
			shape.addSubpath(points);
			start += len;
		}
		if (dc.hasPen()) {
			dc.getPen().addPath(shape, false);
		} else if (dc.getPenObject() != null) {
			drawPathList(shape, dc);
		}
	}

	protected abstract void drawPathList(CompositeShape shape, GraphicsContext dc);

	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return !dc.hasPen();
	}
}
