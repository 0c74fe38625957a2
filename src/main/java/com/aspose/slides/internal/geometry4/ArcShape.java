package com.aspose.slides.internal.geometry4;

import java.awt.geom.Path2D;

/**
 * An arc of a rotated ellipse as a path of cubic Bézier curves, one curve per quarter turn or
 * less. A point at parameter angle t is (radiusX·cos t, radiusY·sin t), turned by the rotation
 * and moved to the centre; the arc runs from startAngle towards endAngle (radians).
 */
public class ArcShape extends Path2D.Double
{
	/**
	 * @param closed When true, the path is closed with a chord back to the start point.
	 */
	public ArcShape(double centerX, double centerY, double radiusX, double radiusY, double rotation,
			double startAngle, double endAngle, boolean closed)
	{
		double cos = Math.cos(rotation);
		double sin = Math.sin(rotation);
		double sweep = endAngle - startAngle;
		int pieces = Math.max(1, (int) Math.ceil(Math.abs(sweep) / (Math.PI / 2) - 1e-9));
		double step = sweep / pieces;
		// Control points lie k times the tangent away from the ends: k = 4/3 tan(step / 4).
		double k = 4.0 / 3.0 * Math.tan(step / 4);

		double t = startAngle;
		double x0 = radiusX * Math.cos(t);
		double y0 = radiusY * Math.sin(t);
		moveTo(centerX + x0 * cos - y0 * sin, centerY + x0 * sin + y0 * cos);
		for (int i = 0; i < pieces; i++)
		{
			double t1 = t + step;
			double x3 = radiusX * Math.cos(t1);
			double y3 = radiusY * Math.sin(t1);
			double x1 = x0 - k * radiusX * Math.sin(t);
			double y1 = y0 + k * radiusY * Math.cos(t);
			double x2 = x3 + k * radiusX * Math.sin(t1);
			double y2 = y3 - k * radiusY * Math.cos(t1);
			curveTo(centerX + x1 * cos - y1 * sin, centerY + x1 * sin + y1 * cos,
					centerX + x2 * cos - y2 * sin, centerY + x2 * sin + y2 * cos,
					centerX + x3 * cos - y3 * sin, centerY + x3 * sin + y3 * cos);
			t = t1;
			x0 = x3;
			y0 = y3;
		}
		if (closed)
			closePath();
	}
}
