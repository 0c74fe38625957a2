/*
 * Builds a closed outline of four quarter-turn arcs, sized to half the shape's width and height,
 * and sets an inner bounds rectangle on it. computeSize applies the same fixed 2700000 radius
 * through scaledCos, scaledSin and addSub to pad a size.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Geometry layout
 *
 */
public class GeometryLayout extends ShapeBase {
	/**
	 * Initializes a new instance of the class.
	 *
	 * @param renderContext Render context.
	 */
	public GeometryLayout(ShapeContext renderContext) {
		super(renderContext);
	}

	@Override
	public GeometryPath createPath() {
		double rx = 2700000;
		double ry = 2700000;

		// Taking 21600000 as a full turn, as the later arcTo calls do with its half and quarter,
		// each sweep is a quarter turn.
		double swAng = 5400000;
		double stAng1 = 0;
		double stAng2 = 16200000;

		double wd = getContext().getSize().getWidth() / 2.0;
		double hd = getContext().getSize().getHeight() / 2.0;

		double x1 = scaledCos(wd, rx);
		double x2 = scaledSin(hd, ry);
		double x3 = addSub(wd, 0, x1);
		double x4 = addSub(wd, x1, 0);
		double x5 = addSub(hd, 0, x2);
		double x6 = addSub(hd, x2, 0);

		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// Starting at the left edge midpoint, the arcs start at a half turn, three quarters, zero
		// and one quarter in turn, so they chain round back to this point.
		path.moveTo(0, hd);
		path.arcTo(hd, wd, 21600000 / 2, swAng);
		path.arcTo(hd, wd, stAng2, swAng);
		path.arcTo(hd, wd, stAng1, swAng);
		path.arcTo(hd, wd, 21600000 / 4, swAng);
		path.close();
		path.setRect(new BoundsRect(x3, x5, x4, x6));

		return path;
	}

	@Override
	public SizeD computeSize(float width, float height) {
		double stroke = 1.1f;

		double rx = 2700000;
		double ry = 2700000;

		double x1 = scaledCos(width / 2, rx);
		double x2 = scaledSin(height / 2, ry);
		double x3 = addSub(width / 2, 0, x1);
		double x4 = addSub(height / 2, 0, x2);

		// Each dimension gains twice its inset and is then scaled by the 1.1 factor. For example,
		// width 100 with x3 of 10 gives (100 + 20) * 1.1 = 132.
		return new SizeD((width + x3 * 2) * stroke, (height + x4 * 2) * stroke);
	}

	/**
	 * No adjustment values are set, because the geometry uses only fixed constants.
	 */
	@Override
	protected void setDefaults(AdjustmentSet values) {}
}
