/*
 * Draws a closed rectangle covering the shape box, then a separate segment holding one straight
 * line. The line's two endpoints are placed by four adjustments, one pair for each end, and the
 * bounds rectangle covers the full box.
 */
package com.aspose.slides.internal.geometry2;

public class TiltedBandPreset extends ShapeBase {
	public TiltedBandPreset(ShapeContext tuple) {
		super(tuple);
	}

	@Override
	public GeometryPath createPath() {
		// Heights are scaled by adj1 and adj3, and widths by adj2 and adj4, each over 100000.
		// Nothing is clamped, so negative or oversized values put an endpoint outside the
		// rectangle.
		double ss_T1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj1"), 100000.0);
		double le_T1 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj2"), 100000.0);
		double ss_T2 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj3"), 100000.0);
		double le_T2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj4"), 100000.0);


		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0.0, 0.0);
		path.lineTo(getContext().getSize().getWidth(), 0.0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0.0, getContext().getSize().getHeight());
		// Closing the rectangle before the second addSegment keeps the line in its own figure
		// rather than joined to the border.
		path.close();
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

		path.moveTo(le_T1, ss_T1);
		path.lineTo(le_T2, ss_T2);

		path.setRect(new BoundsRect(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));

		return path;
	}

	@Override
	protected void setDefaults(AdjustmentSet presetAdjustments) {
		// For a 1200 by 800 box these defaults give a line from (-99.996, 150) to (-459.996, 900),
		// which lies entirely left of the box and runs past its bottom.
		presetAdjustments.set("adj1", 18750.000000000000);
		presetAdjustments.set("adj2", -8333.000000000000);
		presetAdjustments.set("adj3", 112500.000000000000);
		presetAdjustments.set("adj4", -38333.000000000000);
	}
}
