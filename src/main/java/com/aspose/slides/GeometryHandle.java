/*
 * Stores a LongPair2 point, built from raw coordinates or from position strings resolved against
 * adjust values and guide formulas, together with a long adjust value that setAdjustValue can
 * change.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

class GeometryHandle {
	private LongPair2 geometry;
	private long adjustValue;

	public GeometryHandle(String position, String relativeTo, String min, Dictionary<String, Integer> adjustValues,
			List<GuideFormula> guides) {
		geometry = new LongPair2(position, relativeTo, adjustValues, guides);
		// The adjust value starts as the min string, resolved against the same adjust values and
		// guides as the position.
		adjustValue = Geometry2DPPTXUnsupportedProps.resolveGuideValue(min, adjustValues, guides);
	}

	public GeometryHandle(long x, long y, long adjustValue) {
		geometry = new LongPair2(x, y);
		this.adjustValue = adjustValue;
	}

	public LongPair2 getGeometry() {
		return geometry;
	}
	public long getAdjustValue() {
		return adjustValue;
	}
	public void setAdjustValue(long value) {
		adjustValue = value;
	}

}
