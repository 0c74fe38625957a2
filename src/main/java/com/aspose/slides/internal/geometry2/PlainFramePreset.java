/*
 * Draws one open cubic curve from the top-left corner to the bottom-right corner of the shape box.
 * No adjustments are used, and the bounds rectangle covers the full box.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

public class PlainFramePreset extends ShapeBase {
	public PlainFramePreset(ShapeContext tuple) {
		super(tuple);
	}
	@Override
	public GeometryPath createPath() {
		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(0.0, 0.0);		
		// The control points are (W/2, 0) and (W, H/2). For a 200 by 100 box they are (100, 0) and
		// (200, 50), so the curve leaves horizontally and arrives vertically.
		path.cubicTo(new PointD(getContext().getSize().getWidth() / 2.0, 0.0), new PointD(getContext().getSize().getWidth(),
				getContext().getSize().getHeight() / 2.0), new PointD(getContext().getSize().getWidth(),
						getContext().getSize().getHeight()));
		path.setRect(new BoundsRect(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}

	/**
	 * There is nothing to seed, because createPath reads no adjustment.
	 */
	@Override
	protected void setDefaults(AdjustmentSet presetAdjustments) {
		
	}
}
