/*
 * Lays out two open curves for the text warp with style id 24. Each curve is made of two cubic
 * pieces, so it swings twice along its edge. adj1 is clamped to 0..12500 and scales the depth by
 * the outline width. adj2 is clamped to -10000..10000 and shifts the curves sideways. Each curve
 * starts its own sub-path. copy carries both adjustments into a new instance, and cloneT returns
 * it.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

public class CurvedArrowGeometry extends MultiAdjustBase
{
	@Override
	public int getStyleId()
	{
		return 24;
	}

	@Override
	public TextWarp copy()
	{
		CurvedArrowGeometry geom = new CurvedArrowGeometry();
		// Only adj1 and adj2 are transferred to the new instance.
		geom.getAdjustments().set("adj1", getAdjustments().get("adj1"));
		geom.getAdjustments().set("adj2", getAdjustments().get("adj2"));
		return geom;
	}

	@Override
	public GeometryPath2 newLayout()
	{
		double adjPer = pin(0.0, getAdjustments().get("adj1"), 12500.0);
		double adj2 = pin(-10000.0, getAdjustments().get("adj2"), 10000.0);
		// With a width of 800 and the default 6250, amplitude is 50 and controlOffset 166.67, so
		// the crest is at -116.67, the trough at 216.67 and lowerBase at 750.
		final double amplitude = multiplyDivide(getOutline().getSize().getWidth(), adjPer, 100000.0);
		final double controlOffset = multiplyDivide(amplitude, 10.0, 3.0);
		final double upperCrest = addSub(amplitude, 0.0, controlOffset);
		final double upperTrough = addSub(amplitude, controlOffset, 0.0);
		final double lowerBase = addSub(getOutline().getSize().getWidth(), 0.0, amplitude);
		final double lowerCrest = addSub(lowerBase, 0.0, controlOffset);
		final double lowerTrough = addSub(lowerBase, controlOffset, 0.0);
		final double shift = multiplyDivide(getOutline().getSize().getHeight(), adj2, 100000.0);
		final double doubleShift = multiplyDivide(getOutline().getSize().getHeight(), adj2, 50000.0);
		final double absShift = SystemMath.abs(shift);
		final double leftShift = ifElse(doubleShift, 0.0, doubleShift);
		final double upperStart = addSub(0.0, 0.0, leftShift);
		final double rightShift = ifElse(doubleShift, doubleShift, 0.0);
		final double upperEnd = addSub(getOutline().getSize().getHeight(), 0.0, rightShift);
		// sixthSpan and thirdSpan come from leftShift and upperEnd and are shared by both curves.
		// With a height of 1200 and adj2 = 0, they are 200 and 400. The first half then has
		// control points at 200 and 400 and ends at upperMid = 600. The second half has control
		// points at 800 and (800 + 1200) / 2 = 1000.
		final double sixthSpan = addDivide(leftShift, upperEnd, 6.0);
		final double upperControl1 = addSub(upperStart, sixthSpan, 0.0);
		final double thirdSpan = addDivide(leftShift, upperEnd, 3.0);
		final double upperControl2 = addSub(upperStart, thirdSpan, 0.0);
		final double upperMid = addDivide(upperStart, upperEnd, 2.0);
		final double upperControl3 = addSub(upperMid, sixthSpan, 0.0);
		final double upperControl4 = addDivide(upperControl3, upperEnd, 2.0);
		final double lowerStart = addSub(0.0, rightShift, 0.0);
		final double lowerEnd = addSub(getOutline().getSize().getHeight(), leftShift, 0.0);
		final double lowerControl1 = addSub(lowerStart, sixthSpan, 0.0);
		final double lowerControl2 = addSub(lowerStart, thirdSpan, 0.0);
		// The lower midpoint is taken from its own ends, so a nonzero adj2 moves it by the same
		// shift as the lower curve.
		final double lowerMid = addDivide(lowerStart, lowerEnd, 2.0);
		final double lowerControl3 = addSub(lowerMid, sixthSpan, 0.0);
		final double lowerControl4 = addDivide(lowerControl3, lowerEnd, 2.0);
		addSub(getOutline().getSize().getHeight(), 0.0, absShift);
		addSub(getOutline().getSize().getHeight() / 2.0, shift, 0.0);
		GeometryPath2 path = new GeometryPath2(getOutline().getSize().getHeight(), getOutline().getSize().getWidth(), 0, false, true);
		path.startNewPath();
		path.moveTo(upperStart, amplitude);
		// Each half goes trough first and then crest, so the same swing repeats twice along every
		// edge.
		path.cubicToPoints(new PointD(upperControl1, upperTrough), new PointD(upperControl2, upperCrest), new PointD(upperMid, amplitude));
		path.cubicToPoints(new PointD(upperControl3, upperTrough), new PointD(upperControl4, upperCrest), new PointD(upperEnd, amplitude));
		path.startNewPath();
		path.moveTo(lowerStart, lowerBase);
		path.cubicToPoints(new PointD(lowerControl1, lowerTrough), new PointD(lowerControl2, lowerCrest), new PointD(lowerMid, lowerBase));
		path.cubicToPoints(new PointD(lowerControl3, lowerTrough), new PointD(lowerControl4, lowerCrest), new PointD(lowerEnd, lowerBase));
		return path;
	}

	@Override
	protected void setDefaults(AdjustmentSet collection)
	{
		collection.set("adj1", 6250.0);
		collection.set("adj2", 0.0);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
