/*
 * Rebuilds a path from a point table and one type byte per point, turning each byte into the
 * shape's own point-type flags. The shape is then appended to the open pen path or passed to
 * drawPathData when a pen object exists. The current position is untouched.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.TableRecord;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public abstract class PathDataHandler extends RecordPlayer {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		TableRecord record = (TableRecord) type;
		// The number of points comes from getLength(), and one entry is read for each slot.
		final IntPoint2[] allPoints = (IntPoint2[]) SystemArray2.toJavaArray(SystemArray2.createInstance(
				TypeCasts.typeOf(IntPoint2.class), (int) record.getLength()));
		for (int i = 0; i < allPoints.length; i++) {
			record.getEntries()[i].toPointF().copyTo(allPoints[i]);
		}

		// translate each point type byte of the record into the shape's point type flags
		byte[] c = new byte[record.getPayload().length];
		for (int i = 0; i < record.getPayload().length; i++) {
			byte v = 0;
			byte b = record.getPayload()[i];
			// Bits 1 and 2 pick the kind: 2 maps to 0x01, 4 maps to 0x03, and 0 stays 0. When both
			// bits are set the result is 0 and bit 0 is ignored. Otherwise bit 0 adds 0x80, so
			// 0x05 becomes 0x83 and 0x01 becomes 0x80.
			if ((b & 0x6) == 6) {
				v = 0;
			} else {
				switch (b & 0x6) {
				case 2:
					v |= 0x01;
					break;
				case 4:
					v |= 0x03;
					break;
				}
				if ((b & 0x1) == 1) {
					v |= 0x80;
				}
			}
			c[i] = v;
		}
		CompositeShape shape = new CompositeShape(allPoints, c);
		if (dc.hasPen()) {
			dc.getPen().addPath(shape, false);
		} else if (dc.getPenObject() != null) {
			drawPathData(shape, dc);
		}
	}

	protected abstract void drawPathData(CompositeShape shape, GraphicsContext dc);

	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return !dc.hasPen();
	}
}
