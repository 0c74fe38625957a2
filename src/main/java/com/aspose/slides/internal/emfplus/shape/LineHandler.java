/*
 * Casts each incoming record to a bitmap record and passes it, with the context, to the subclass's
 * drawLine, which does the actual work.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.metafile2.BitmapRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class LineHandler extends RecordPlayer {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		BitmapRecord record = (BitmapRecord) type;
		record.getSource().toRectangle().copy();
		drawLine(record, dc);
	}

	protected abstract void drawLine(BitmapRecord record, GraphicsContext dc);

	/**
	 * Returns true whatever the pen state, unlike the handlers that build pen paths.
	 */
	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return true;
	}
}
