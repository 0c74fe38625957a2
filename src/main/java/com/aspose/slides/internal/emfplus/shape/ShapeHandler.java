/*
 * Casts each incoming record to its bitmap record type and passes it, with the context, to the
 * subclass's drawShape, which does the actual work.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.metafile2.BitmapRecord2;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class ShapeHandler extends RecordPlayer {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		BitmapRecord2 record = (BitmapRecord2) type;
		record.getSource().toRectangle().copy();
		drawShape(record, dc);
	}

	protected abstract void drawShape(BitmapRecord2 record, GraphicsContext dc);

	/**
	 * Returns true whatever the pen state, unlike the handlers that build pen paths.
	 */
	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return true;
	}
}
