/*
 * Models one pie slice as a chart element. It keeps a start angle shifted by -90 degrees plus a
 * sweep, and takes its radius from the element width. applyFormat and applyStyle both rebuild the
 * wedge outline via createFillPath. They hand that outline to the data point, or to the category
 * node's fill and line rendering. The other methods use the mid angle for the polygon path, edge
 * points and label placement.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.SystemMath;

class PieSlice extends ChartElement {

	public final double getRadius() {
		// Only the width sets the radius; the height is not used here.
		return getWidth2() / 2.0F;
	}

	public final double getStartAngle() {
		return startAngle % 360.0;
	}

	public final double getSweepAngle() {
		return sweepAngle;
	}

	public final double getMidAngle() {
		// Example: a stored start of 300 with a sweep of 120 gives (300 + 60) % 360 = 0.
		return (startAngle + sweepAngle / 2.0) % 360.0;
	}

	public final int getExplosion2() {
		return dataPoint.getDataPoint() != null ? dataPoint.getDataPoint()
				.getExplosion() : 0;
	}

	@Override
	public boolean isRenderable() {
		// Slices with a zero fraction or a zero sweep are skipped by rendering.
		return getFraction() > 0 && sweepAngle > 0;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean value) {
		selected = value;
	}

	private boolean selected;

	public PieSlice(DataPoint dataPoint, double startAngle, double sweepAngle,
			double width, double height) {
		super(width, height);
		this.dataPoint = dataPoint;
		// Example: an input of 30 is stored as 300, and 120 as 30. Only one 360 is added, so
		// inputs below -270 stay negative.
		this.startAngle = startAngle - 90;
		if (this.startAngle < 0)
			this.startAngle += 360;
		this.sweepAngle = sweepAngle;
	}

	public PieSlice(ChartCategoryNode shape, double startAngle,
			double sweepAngle, double width, double height) {
		super(width, height);
		this.shape = shape;
		this.startAngle = startAngle - 90;
		if (this.startAngle < 0)
			this.startAngle += 360;
		this.sweepAngle = sweepAngle;
	}

	@Override
	void applyFormat() {
		if (dataPoint != null) {
			CompositeShape path = createFillPath();
			dataPoint.applyTo(path);
		}
	}

	@Override
	protected void applyStyle() {
		CompositeShape path = createFillPath();

		if (dataPoint != null) {
			dataPoint.applyLabel(path);
			dataPoint.setBaseShape(path);
		}

		if (shape != null) {
			LineFormatRenderer.renderFillScaled(
					ArgbColor.Empty.toColor(),
					shape.isEffectivelyVisible(), path, shape.collectTree()
							.getEffectiveFill(), 1.0f, shape.collectTree().getEffectiveEffect());
			LineFormatRenderer.renderLineEffectsOnly(ArgbColor.getDefault()
					.toColor(), shape.isEffectivelyVisible(), path,
					(LineFormatImpl) shape.collectTree().getFormat().getLine(),
					shape.collectTree().getFormat().getEffect());
		}
	}

	protected CompositeShape createFillPath() {
		CompositeShape path = new CompositeShape();
		PointD center = getCenter().copy();

		// A sweep of 360 or more is drawn as a full ellipse over the bounds instead of a wedge.
		if (sweepAngle < 360.0) {
			PointD start = GeometryUtils.pointOnCircle(startAngle, getRadius(),
					center.copy()).copy();
			PointD end = GeometryUtils.pointOnCircle(startAngle + sweepAngle,
					getRadius(), center.copy()).copy();
			// The wedge runs from the center to the arc start, along the arc, then back from the
			// arc end to the center.
			path.addLine(center.copy(), start.copy());
			path.addArc(getBounds().copy(), (float) startAngle,
					(float) sweepAngle);
			path.addLine(end.copy(), center.copy());
		} else
			path.addEllipse(getBounds().copy());
		return path;
	}

	public final PointD findEdgePoint(double width,
			OffsetRectangleF insideIndentRect) {
		if (width > 0) {
			// p1 is an offset from the origin along the mid angle, not an absolute point.
			PointD p1 = GeometryUtils.pointOnCircle(getMidAngle(), width,
					PointD.Empty.copy()).copy();
			// With insetProportion 1 the first point sits at the center at full radius. This gives
			// the whole wedge sampled every 5 degrees, whose box is moved by p1 and tested against
			// the owner area.
			FloatRectangle itemRect = buildPath(1, 1, 5).getBounds().copy();
			itemRect.offset(p1.getX(), p1.getY());
			FloatRectangle areaRect = new FloatRectangle(
					-insideIndentRect.getOffsetX(),
					-insideIndentRect.getOffsetY(), getOwnerOfType()
							.getWidth2(), getOwnerOfType().getHeight2());
			float dx = 0.0f, dy = 0.0f;
			float[] dxRef = new float[] { dx };
			float[] dyRef = new float[] { dy };
			boolean result = GeometryUtils.getOverlapOffsets(areaRect.copy(),
					itemRect.copy(), dxRef, dyRef);
			dx = dxRef[0];
			dy = dyRef[0];

			// On overlap the width is shrunk per axis, the smaller result is kept, and p1 is
			// recomputed along the same mid angle.
			if (result) {
				double adjWidth = SystemMath.min(
						adjustRadius(width, p1.getX(),
								SystemMath.abs(dx)),
						adjustRadius(width, p1.getY(),
								SystemMath.abs(dy)));
				GeometryUtils.pointOnCircle(getMidAngle(), adjWidth,
						PointD.Empty.copy()).copyTo(p1);
			}
			return new PointD(p1.getX(), p1.getY());
		} else {
			// A width of zero or less yields a default point.
			return new PointD();
		}
	}

	public final Geometry2DPath getPath(double outscale, double insetProportion) {
		return buildPath(outscale, insetProportion, 20);
	}

	public final Geometry2DPath buildPath(double outscale,
			double insetProportion, int step) {
		double outerRadius = getRadius() * outscale;
		PointD firstInnerPoint = getCenter().copy();
		GeometryUtils.pointOnCircle(getMidAngle(),
				outerRadius * (1 - insetProportion), firstInnerPoint.copy())
				.copyTo(firstInnerPoint);
		// This equals outerRadius * insetProportion. Example: radius 10, outscale 1, inset 0.25
		// puts the first point 7.5 from the center with an inner radius of 2.5.
		double innerRadius = outerRadius
				- (outerRadius * (1 - insetProportion));
		List<PointD> pts = new List<PointD>();
		pts.addItem(firstInnerPoint.copy());
		pts.addItem(GeometryUtils.pointOnCircle(
				startAngle + sweepAngle * (1 - insetProportion), innerRadius,
				firstInnerPoint.copy()).copy());
		// Points lie on a circle of innerRadius around firstInnerPoint, one every step degrees
		// while i is below sweep * insetProportion.
		for (int i = step; i < sweepAngle * insetProportion; i += step) {
			pts.addItem(GeometryUtils.pointOnCircle(startAngle + i, innerRadius,
					firstInnerPoint.copy()).copy());
		}
		pts.addItem(GeometryUtils.pointOnCircle(
				startAngle + sweepAngle * insetProportion, innerRadius,
				firstInnerPoint.copy()).copy());
		pts.addItem(firstInnerPoint.copy());
		return new Geometry2DPath(pts.toArray(new PointD[0]));
	}

	public final PointD getLabelPosition(SizeF size, double radius) {
		// A rectangle of the label size is anchored at the mid-angle point. It is passed with the
		// slice center to SmartArtMath.clipToRect, and the result is converted back to a float
		// point.
		PointD center = getPointAt(radius).copy();
		PointD topLeft = center;
		return DoublePoint.toFloatPoint(SmartArtMath.clipToRect(
				new DoubleRectangle(
						DoublePoint.fromFloatPoint(topLeft).copy(), size
								.getWidth(), size.getHeight()).copy(),
				DoublePoint.fromFloatPoint(getCenter()).copy()));
	}

	private DataPoint dataPoint;

	private ChartCategoryNode shape;

	private static double adjustRadius(double w1, double x1, double x2) {
		// Scales w1 by (|x1| - x2) / |x1|, capped at w1. Example: w1 = 10, x1 = -8, x2 = 2 gives
		// min(6 * 10 / 8, 10) = 7.5. An x2 of zero leaves w1 unchanged.
		if (x2 > 0) {
			x1 = SystemMath.abs(x1);
			return SystemMath.min((x1 - x2) * (w1 / x1), w1);
		}
		return w1;
	}

	public final PointD getPointAt(double radius) {
		return GeometryUtils.pointOnCircle(getMidAngle() % 360.0, radius,
				getCenter().copy());
	}

	public final PointD getOffsetPoint(SizeF size, double radius) {
		PointD labelPoint = getPointAt(radius).copy();
		double xCoeff = 1;
		double yCoeff = 1;

		// The mid angle is folded into 0 to 180. Near 0 and 180 the vertical offset fades out,
		// near 90 the horizontal one fades out, and between 45 and 67.5 or 112.5 and 135 both stay
		// 1.
		double angle = getMidAngle() % 180.0;
		if (angle <= 45)
			yCoeff = angle / 45;
		else if (angle >= 67.5 && angle <= 90)
			xCoeff = (90 - angle) / 22.5;
		else if (angle > 90 && angle <= 112.5)
			xCoeff = (angle - 90) / 22.5;
		else if (angle >= 135)
			yCoeff = (180 - angle) / 45;
		// Example: mid angle 200 folds to 20, giving yCoeff 0.444. x is negated because 200 lies
		// between 90 and 270, and y is negated because it exceeds 180.
		if (getMidAngle() > 90 && getMidAngle() < 270)
			xCoeff = xCoeff * -1;
		if (getMidAngle() > 180)
			yCoeff = yCoeff * -1;

		// The label point is moved by up to half the label size on each axis.
		double dx = size.getWidth() / 2.0F * xCoeff;
		double dy = size.getHeight() / 2.0F * yCoeff;
		return GeometryUtils.offsetPoint(labelPoint.copy(),
				(float) dx, (float) dy);
	}

	private double startAngle;

	private double sweepAngle;
}
