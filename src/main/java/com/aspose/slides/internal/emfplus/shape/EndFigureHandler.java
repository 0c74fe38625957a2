/*
 * Casts each incoming record to a bounds holder and passes it, with the context, to the subclass's
 * endFigure, which does the actual work.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.metafile2.BoundsHolder;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class EndFigureHandler extends RecordPlayer {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		BoundsHolder record = (BoundsHolder) type;
		record.getBounds().toRectangle().copy();
		endFigure(record, dc);
	}

	protected abstract void endFigure(BoundsHolder record, GraphicsContext dc);

	/**
	 * Returns true whatever the pen state, unlike the handlers that build pen paths.
	 */
	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return true;
	}
}
