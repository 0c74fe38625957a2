/*
 * Passes an arc record to the shared angle computation, using its source point as the arc's start,
 * its target point as the end, and its header rectangle as the bounds.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.metafile2.ClipRegionRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class ArcOffsetHandler extends AngleArcHandler2 {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		ClipRegionRecord record = (ClipRegionRecord) type;
		computeArcAngles(record.getSource().toPointF().copy(), record.getTarget().toPointF().copy(),
				record.getHeader().toRectangle().copy(), dc);
	}

	/**
	 * Reports enabled only while dc has no open pen path.
	 */
	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return !dc.hasPen();
	}
}
