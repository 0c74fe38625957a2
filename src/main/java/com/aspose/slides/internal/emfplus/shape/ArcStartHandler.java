/*
 * Passes a property record to the shared arc angle computation, taking the first value as the
 * start point, the second as the end point, and the key's rectangle as the bounds.
 */
package com.aspose.slides.internal.emfplus.shape;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.metafile2.PropertyRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class ArcStartHandler extends AngleArcHandler2 {
	@Override
	public void draw(RecordHeader type, GraphicsContext dc) {
		PropertyRecord record = (PropertyRecord) type;
		computeArcAngles(record.getFirstValue().toPointF().copy(), record.getSecondValue().toPointF().copy(),
				record.getKey().toRectangle().copy(), dc);
	}

	/**
	 * Reports enabled only while dc has no open pen path.
	 */
	@Override
	public boolean isEnabled(RecordHeader type, GraphicsContext dc) {
		return !dc.hasPen();
	}
}
