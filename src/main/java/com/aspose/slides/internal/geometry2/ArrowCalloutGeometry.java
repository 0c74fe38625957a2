/*
 * Builds a closed outline from two cubic curves joined by straight edges, together with a text
 * rectangle, using adj1, adj2 and the context size. The first coordinate of every point is
 * measured along getHeight() and the second along getWidth(). adj1 sets how far each curve sits
 * from its edge and how deep it swings, and adj2 slides the top and bottom curves sideways against
 * each other. setDefaults supplies adj1 = 12500 and adj2 = 0.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

public class ArrowCalloutGeometry extends ShapeBase
{
	public ArrowCalloutGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath createPath()
	{
		// adj1 is clamped to 0..20000 and adj2 to -10000..10000. With a width of 800 and adj1 =
		// 12500, amplitude is 100 and controlOffset 333.33, so the control points sit at -233.33
		// and 433.33 around the top baseline of 100, and lowerBase is 700.
		double adjPer = pin(0.0, getAdjustments().get("adj1"), 20000.0);
		double adj2 = pin(-10000.0, getAdjustments().get("adj2"), 10000.0);
		final double amplitude = multiplyDivide(getContext().getSize().getWidth(), adjPer, 100000.0);
		final double controlOffset = multiplyDivide(amplitude, 10.0, 3.0);
		final double upperCrest = addSub(amplitude, 0.0, controlOffset);
		final double upperTrough = addSub(amplitude, controlOffset, 0.0);
		final double lowerBase = addSub(getContext().getSize().getWidth(), 0.0, amplitude);
		final double lowerCrest = addSub(lowerBase, 0.0, controlOffset);
		final double lowerTrough = addSub(lowerBase, controlOffset, 0.0);
		final double shift = multiplyDivide(getContext().getSize().getHeight(), adj2, 100000.0);
		final double doubleShift = multiplyDivide(getContext().getSize().getHeight(), adj2, 50000.0);
		final double absShift = SystemMath.abs(shift);
		// ifElse picks its second argument when the first is positive. With a height of 1000 and
		// adj2 = 5000, doubleShift is 100, so leftShift is 0 and rightShift 100. The top curve
		// then runs 0..900 with control points at 300 and 600, and the bottom curve runs 100..1000
		// with control points at 400 and 700.
		final double leftShift = ifElse(doubleShift, 0.0, doubleShift);
		final double upperStart = addSub(0.0, 0.0, leftShift);
		final double rightShift = ifElse(doubleShift, doubleShift, 0.0);
		final double upperEnd = addSub(getContext().getSize().getHeight(), 0.0, rightShift);
		final double thirdSpan = addDivide(leftShift, upperEnd, 3.0);
		final double upperControl1 = addSub(upperStart, thirdSpan, 0.0);
		final double upperControl2 = addDivide(upperControl1, upperEnd, 2.0);
		final double lowerStart = addSub(0.0, rightShift, 0.0);
		final double lowerEnd = addSub(getContext().getSize().getHeight(), leftShift, 0.0);
		final double lowerControl1 = addSub(lowerStart, thirdSpan, 0.0);
		final double lowerControl2 = addDivide(lowerControl1, lowerEnd, 2.0);
		addSub(getContext().getSize().getHeight(), 0.0, absShift);
		addSub(getContext().getSize().getHeight() / 2.0, shift, 0.0);
		addSub(getContext().getSize().getHeight() / 2.0, 0.0, shift);
		final double textLeft = SystemMath.max(upperStart, lowerStart);
		final double textRight = SystemMath.min(upperEnd, lowerEnd);
		final double textInset = multiplyDivide(getContext().getSize().getWidth(), adjPer, 50000.0);
		final double textBottom = addSub(getContext().getSize().getWidth(), 0.0, textInset);
		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, true);
		path.moveTo(upperStart, amplitude);
		path.cubicTo(new PointD(upperControl1, upperCrest), new PointD(upperControl2, upperTrough), new PointD(upperEnd, amplitude));
		path.lineTo(lowerEnd, lowerBase);
		// The bottom curve runs from lowerEnd back to lowerStart, so its control points come in
		// reverse order and the outline stays one loop.
		path.cubicTo(new PointD(lowerControl2, lowerTrough), new PointD(lowerControl1, lowerCrest), new PointD(lowerStart, lowerBase));
		path.close();
		// Text spans the stretch where both curves overlap (100..900 in the example above), and
		// twice the amplitude in from each edge of the other axis (200..600).
		path.setRect(new BoundsRect(textLeft, textInset, textRight, textBottom));
		return path;
	}

	@Override
	protected void setDefaults(AdjustmentSet collection)
	{
		collection.set("adj1", 12500.0);
		collection.set("adj2", 0.0);
	}
}
