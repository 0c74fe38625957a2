/*
 * Casts each incoming record to a close-figure record and hands it, with the context, to the
 * subclass's closeFigure, which does all the work.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.metafile2.CloseFigureRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class CloseFigureHandler extends RecordPlayer {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		CloseFigureRecord record = (CloseFigureRecord) type;
		record.getKind().toRectangle().copy();
		closeFigure(record, dc);
	}

	protected abstract void closeFigure(CloseFigureRecord record, GraphicsContext dc);

	/**
	 * Returns true whatever the pen state, unlike the handlers that build pen paths.
	 */
	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return true;
	}
}
