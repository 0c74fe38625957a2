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
	public GeometryLayout(RenderContext renderContext) {
		super(renderContext);
	}

	@Override
	public GeometryPath buildPath() {
		// Angles are in units where 21600000 is a full turn, so 5400000 is a quarter turn and
		// stAng2 is three quarters.
		double rx = 2700000;
		double ry = 2700000;

		double swAng = 5400000;
		double stAng1 = 0;
		double stAng2 = 16200000;

		double wd = getBounds().getSize().getWidth() / 2.0;
		double hd = getBounds().getSize().getHeight() / 2.0;

		double x1 = scaleX(wd, rx);
		double x2 = scaleY(hd, ry);
		double x3 = offsetAlong(wd, 0, x1);
		double x4 = offsetAlong(wd, x1, 0);
		double x5 = offsetAlong(hd, 0, x2);
		double x6 = offsetAlong(hd, x2, 0);

		GeometryPath path = new GeometryPath(getBounds());
		path.addSegment(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 0, false, true);
		// Starting at the left middle, four quarter arcs beginning at 180, 270, 0 and 90 degrees
		// trace the whole outline back to the start.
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
	public SizeD getPaddedSize(float width, float height) {
		// The inset on each side is added twice, then the result grows by a further 10 percent.
		double stroke = 1.1f;

		double rx = 2700000;
		double ry = 2700000;

		double x1 = scaleX(width / 2, rx);
		double x2 = scaleY(height / 2, ry);
		double x3 = offsetAlong(width / 2, 0, x1);
		double x4 = offsetAlong(height / 2, 0, x2);

		return new SizeD((width + x3 * 2) * stroke, (height + x4 * 2) * stroke);
	}

	/**
	 * No adjustment values are read, so this does nothing.
	 */
	@Override
	protected void applyAdjustments(ShapeAdjustments.Values values) {}
}
