/*
 * Casts each incoming record to its bounds record type and passes it, with the context, to the
 * subclass's drawFigure, which does the actual work.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.metafile2.BoundsRecord3;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class FigureHandler extends RecordPlayer {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		BoundsRecord3 record = (BoundsRecord3) type;
		record.getBounds().toRectangle().copy();
		drawFigure(record, dc);
	}

	protected abstract void drawFigure(BoundsRecord3 record, GraphicsContext dc);

	/**
	 * Returns true whatever the pen state, unlike the handlers that build pen paths.
	 */
	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return true;
	}
}
