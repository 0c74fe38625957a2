/*
 * Lays out two open cubic curves, one near each edge of the outline, for the text warp with style
 * id 22. newLayout derives the curves from adj1 (depth and distance from the edge, clamped to
 * 0..20000), adj2 (sideways shift, clamped to -10000..10000) and the outline size. It calls
 * startNewPath before each curve so that the two curves stay separate. copy makes a new instance
 * that carries the two adjustments, and cloneT returns that copy.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

public class CircularArrowAltGeometry extends MultiAdjustBase
{
	@Override
	public int getStyleId()
	{
		return 22;
	}

	@Override
	public TextWarp copy()
	{
		CircularArrowAltGeometry geom = new CircularArrowAltGeometry();
		// Only adj1 and adj2 are transferred to the new instance.
		geom.getAdjustments().set("adj1", getAdjustments().get("adj1"));
		geom.getAdjustments().set("adj2", getAdjustments().get("adj2"));
		return geom;
	}

	@Override
	public GeometryPath2 newLayout()
	{
		double adjPer = pin(0.0, getAdjustments().get("adj1"), 20000.0);
		double adj2 = pin(-10000.0, getAdjustments().get("adj2"), 10000.0);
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
		// thirdSpan comes from leftShift and upperEnd and is reused for the lower curve, so both
		// curves share one control spacing. With a height of 900 and adj2 = 0, it is 300, which
		// puts the upper control points at 300 and 600.
		final double thirdSpan = addDivide(leftShift, upperEnd, 3.0);
		final double upperControl1 = addSub(upperStart, thirdSpan, 0.0);
		final double upperControl2 = addDivide(upperControl1, upperEnd, 2.0);
		final double lowerStart = addSub(0.0, rightShift, 0.0);
		final double lowerEnd = addSub(getOutline().getSize().getHeight(), leftShift, 0.0);
		final double lowerControl1 = addSub(lowerStart, thirdSpan, 0.0);
		final double lowerControl2 = addDivide(lowerControl1, lowerEnd, 2.0);
		addSub(getOutline().getSize().getHeight(), 0.0, absShift);
		addSub(getOutline().getSize().getHeight() / 2.0, shift, 0.0);
		GeometryPath2 path = new GeometryPath2(getOutline().getSize().getHeight(), getOutline().getSize().getWidth(), 0, false, true);
		path.startNewPath();
		path.moveTo(upperStart, amplitude);
		// On both curves the control points go trough first and then crest, so the two curves
		// swing in step. CircularArrowGeometry uses the opposite order.
		path.cubicToPoints(new PointD(upperControl1, upperTrough), new PointD(upperControl2, upperCrest), new PointD(upperEnd, amplitude));
		path.startNewPath();
		path.moveTo(lowerStart, lowerBase);
		path.cubicToPoints(new PointD(lowerControl1, lowerTrough), new PointD(lowerControl2, lowerCrest), new PointD(lowerEnd, lowerBase));
		return path;
	}

	@Override
	protected void setDefaults(AdjustmentSet collection)
	{
		collection.set("adj1", 12500.0);
		collection.set("adj2", 0.0);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
