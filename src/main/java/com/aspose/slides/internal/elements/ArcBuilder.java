/*
 * Approximates an elliptical arc inside a rectangle with a chain of cubic Bezier curves. The
 * constructors store the rectangle's location and size, plus a start angle and a sweep angle in
 * degrees. buildCurves cuts the sweep into pieces and createCurve turns each piece into one curve.
 * pointAt and toLocal place points on the ellipse whose middle is getCorner and whose radii come
 * from getHalfSize. The builder holds no state beyond those four values, so its methods can be
 * called in any order.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.numerics.MathUtil;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class ArcBuilder
{
	/**
	 * Holds the rectangle's location as given, not the ellipse's middle; getCorner derives the
	 * middle from it.
	 */
	private PointD center = PointD.EMPTY.copy();

	public final PointD getCenter()
	{
		return center;
	}

	private SizeF transform = SizeF.Empty.copy();

	public final SizeF getTransform()
	{
		return transform;
	}

	public final SizeF getHalfSize()
	{
		return new SizeF(getTransform().getWidth() / 2,
				getTransform().getHeight() / 2);
	}

	/**
	 * Location plus half the size gives the middle of the rectangle: location (10, 20) with size
	 * 40 x 30 gives (30, 35), the point that pointAt measures from.
	 */
	public final PointD getCorner()
	{
		return new PointD(getCenter().getX() + getHalfSize().getWidth(),
				getCenter().getY() + getHalfSize().getHeight());
	}

	public ArcBuilder()
	{
	}

	public ArcBuilder(FloatRectangle rect, double startAngle, double sweepAngle)
	{
		rect.getLocation().copyTo(center);
		rect.getSize().copyTo(transform);
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
	}

	public ArcBuilder(FloatRectangle rect)
	{
		// A full ellipse: it starts at 0 degrees and sweeps 360, which buildCurves splits into
		// eight 45-degree pieces.
		this(rect.copy(), 0, 360);
	}

	private double startAngle;

	public final double getStartAngle()
	{
		return startAngle;
	}

	private double sweepAngle;

	public final double getSweepAngle()
	{
		return sweepAngle;
	}

	public final PointD startPoint()
	{
		return pointAt(MathUtil.toRadians(getStartAngle()));
	}

	public final CubicCurve[] buildCurves()
	{
		// The sweep is split into pieces of at most 45 degrees, at most 8 of them
		int curveCount = TypeCasts.toInt32(
				SystemMath.abs(getSweepAngle()) / 45, 14);
		// A remainder adds one shorter piece: a sweep of 100 gives 2 full pieces plus one, and the
		// loop below sizes them 45, 45 and 10.
		if (getSweepAngle() % 45 != 0)
		{
			curveCount++;
		}
		// With the cap at eight, a sweep of 400 still yields only eight pieces of 45, covering 360
		// degrees in total.
		curveCount = SystemMath.min(curveCount, TypeCasts.toInt32(8.0, 14));

		CubicCurve[] curves = (CubicCurve[]) SystemArray2.unwrap(SystemArray2.newArray(
				TypeCasts.getTypeInfo(CubicCurve.class), curveCount));

		double startAngle = getStartAngle();
		double sign = SystemMath.sign(getSweepAngle());

		for (int i = 0; i < curveCount; i++)
		{
			double sweep45 = 45;
			double endAngle = getStartAngle() + getSweepAngle();
			double availableSweep = SystemMath
					.abs(endAngle - startAngle);
			// Each piece takes 45 degrees or whatever remains before the end angle, carrying the
			// sweep's sign so that a negative sweep runs backward from the start.
			double sweep = SystemMath.min(sweep45, availableSweep) * sign;
			createCurve(startAngle, sweep).copyTo(curves[i]);
			startAngle += sweep;
		}
		return curves;
	}

	private CubicCurve createCurve(double angle, double sweep)
	{
		double startAngle = MathUtil.toRadians(angle);
		double sweepAngle = MathUtil.toRadians(sweep);

		// The piece's ends are mapped to parametric angles, so the control-point distance and the
		// tangent directions follow the stretched ellipse rather than a circle.
		double localStart = toLocal(startAngle);
		double localEnd = toLocal(startAngle + sweepAngle);

		double localSweep = localEnd - localStart;
		double tg = SystemMath.tan(localSweep / 2);
		// Distance of the control points for a cubic Bezier approximation of the elliptical arc
		double a = SystemMath.sin(localSweep) * (SystemMath.sqrt(4 + 3 * SystemMath.pow(tg, 2)) - 1) / 3;
		CubicCurve curve = new CubicCurve();
		curve.setStart(pointAt(startAngle).copy());
		curve.setEnd(pointAt(startAngle + sweepAngle).copy());

		PointD start = curve.getStart();
		// Each control point lies along the ellipse's tangent (-rx sin t, ry cos t), scaled by a;
		// the first one moves forward from the start and the second one backward from the end.
		curve.setControl1(new PointD(
				(float) (start.getX() - a * (getHalfSize().getWidth())
						* SystemMath.sin(localStart)),
				(float) (start.getY() + a * (getHalfSize().getHeight())
						* SystemMath.cos(localStart))));
		PointD end = curve.getEnd();
		curve.setControl2(new PointD(
				(float) (end.getX() + a * (getHalfSize().getWidth())
						* SystemMath.sin(localEnd)),
				(float) (end.getY() - a * (getHalfSize().getHeight())
						* SystemMath.cos(localEnd))));

		return curve;
	}

	private PointD pointAt(double angle)
	{
		double localAngle = toLocal(angle);
		// The point is the parametric position middle + (rx cos t, ry sin t), narrowed to float.
		return new PointD((float) (getCorner().getX() + (getHalfSize().getWidth())
				* SystemMath.cos(localAngle)),
				(float) (getCorner().getY() + (getHalfSize()
						.getHeight())
						* SystemMath.sin(localAngle)));
	}

	private double toLocal(double angle)
	{
		// Dividing the sine by ry and the cosine by rx turns a polar angle into the parametric
		// angle t of the point where that ray meets the ellipse; for a circle (rx = ry) the angle
		// is unchanged.
		return SystemMath
				.atan2(
						1 / (getHalfSize().getHeight())
								* SystemMath.sin(angle),
						1 / (getHalfSize().getWidth())
								* SystemMath.cos(angle));
	}
}
