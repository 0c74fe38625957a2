/*
 * Maps a point by calling the figure's computeArcEnd with a stored centre and two angle values,
 * each divided by 60000. When both centre values are zero it returns an unchanged copy of the
 * point instead. copy and cloneT both build a new transform with the same four values.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.drawing2.PointD;

final class RotateTransform extends GeometryTransform2 {
	private double angle;

	public final void setAngle(double value) {
		angle = value;
	}

	private double centerY;

	public final void setCenterY(double value) {
		centerY = value;
	}

	private double centerX;

	public final void setCenterX(double value) {
		centerX = value;
	}

	private double angleOffset;

	public final void setAngleOffset(double value) {
		angleOffset = value;
	}

	/**
	 * The constructor's argument order is dX, dY, angle, angleOffset, and copy passes centerX,
	 * centerY, angle, angleOffset in that same order.
	 */
	public RotateTransform(double dX, double dY, double angle, double angleOffset) {
		setAngle(angle);
		setCenterY(dY);
		setCenterX(dX);
		setAngleOffset(angleOffset);
	}

	@Override
	public GeometryTransform2 copy() {
		return new RotateTransform(centerX, centerY, angle, angleOffset);
	}

	@Override
	com.aspose.slides.internal.geometry.PointD transform(PathFigureBuilder figure, com.aspose.slides.internal.geometry.PointD point) {
		// A centre of (0, 0) skips computeArcEnd entirely, so the angle values have no effect in
		// that case.
		if (centerX == 0.0 && centerY == 0.0) {
			return new com.aspose.slides.internal.geometry.PointD(point.getX(), point.getY());
		}

		// Both angles are divided by 60000 here. For example, a stored 5400000 reaches
		// computeArcEnd as 90.
		PointD p = figure.computeArcEnd(point.getX(), point.getY(), centerX, centerY, angle / 60000.0,
				angleOffset / 60000.0).toPointD();
		return new com.aspose.slides.internal.geometry.PointD(p.getX(), p.getY());
	}

	@Override
	public Object cloneT() {
		return copy();
	}
}
