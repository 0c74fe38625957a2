/*
 * Builds a framed outline with curled corners from one adjustment, as three segments on the same
 * GeometryPath. The first segment (mode 0) traces the outer border and one small closed curl. The
 * second (mode 2) repeats that curl and adds a second closed one. The third (mode 5, last flag
 * true) retraces the border and adds open strokes along the folds. As elsewhere, the first
 * coordinate runs along getHeight() and the second along getWidth(). arcTo angles are in 60000ths
 * of a degree, so 5400000 is a quarter turn and 10800000 a half turn.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class BlockArcGeometry extends ShapeBase
{
	public BlockArcGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath createPath()
	{
		// adj is clamped to 0..25000 and scaled by the shorter side. For a 400 by 200 size with
		// the default 12500, scrollSize is 25, halfScroll 12.5, quarterScroll 6.25, scrollPlusHalf
		// 37.5 and doubleScroll 50.
		double adj = pin(0.0, getAdjustments().get("adj"), 25000.0);
		final double scrollSize = multiplyDivide(SystemMath.min(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj, 100000.0);
		final double halfScroll = multiplyDivide(scrollSize, 1.0, 2.0);
		final double quarterScroll = multiplyDivide(scrollSize, 1.0, 4.0);
		final double scrollPlusHalf = addSub(scrollSize, halfScroll, 0.0);
		final double doubleScroll = addSub(scrollSize, scrollSize, 0.0);
		final double heightMinusScroll = addSub(getContext().getSize().getHeight(), 0.0, scrollSize);
		final double heightMinusHalf = addSub(getContext().getSize().getHeight(), 0.0, halfScroll);
		final double heightInner = addSub(heightMinusScroll, 0.0, halfScroll);
		final double widthMinusScroll = addSub(getContext().getSize().getWidth(), 0.0, scrollSize);
		final double widthMinusHalf = addSub(getContext().getSize().getWidth(), 0.0, halfScroll);
		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, false);
		// The border starts at the far end of the second axis and turns a quarter circle back,
		// then runs along the edge with half-scroll and quarter-scroll bends.
		path.moveTo(halfScroll, getContext().getSize().getWidth());
		path.arcTo(halfScroll, halfScroll, 5400000.0, -5400000.0);
		path.lineTo(halfScroll, widthMinusHalf);
		path.arcTo(quarterScroll, quarterScroll, 5400000.0, -10800000.0);
		path.lineTo(scrollSize, widthMinusScroll);
		path.lineTo(scrollSize, halfScroll);
		path.arcTo(halfScroll, halfScroll, 10800000.0, 5400000.0);
		path.lineTo(heightMinusHalf, 0.0);
		path.arcTo(halfScroll, halfScroll, 16200000.0, 10800000.0);
		path.lineTo(heightMinusScroll, scrollSize);
		path.lineTo(heightMinusScroll, widthMinusHalf);
		path.arcTo(halfScroll, halfScroll, 0.0, 5400000.0);
		path.close();
		// This curl nests a quarter-scroll arc inside a half-scroll arc so that its inner loop
		// sits within the outer turn.
		path.moveTo(doubleScroll, halfScroll);
		path.arcTo(halfScroll, halfScroll, 0.0, 5400000.0);
		path.arcTo(quarterScroll, quarterScroll, 5400000.0, 10800000.0);
		path.close();
		// The second segment draws the same curl again and then the opposite one at
		// widthMinusHalf, and closes each of them.
		path.addSegment(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 2, false, false);
		path.moveTo(doubleScroll, halfScroll);
		path.arcTo(halfScroll, halfScroll, 0.0, 5400000.0);
		path.arcTo(quarterScroll, quarterScroll, 5400000.0, 10800000.0);
		path.close();
		path.moveTo(scrollSize, widthMinusHalf);
		path.arcTo(halfScroll, halfScroll, 0.0, 16200000.0);
		path.arcTo(quarterScroll, quarterScroll, 16200000.0, 10800000.0);
		path.close();
		// The third segment repeats the border walk from the first segment but starts at
		// scrollSize/widthMinusScroll and finishes with a half-turn arc.
		path.addSegment(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 5, false, true);
		path.moveTo(scrollSize, widthMinusScroll);
		path.lineTo(scrollSize, halfScroll);
		path.arcTo(halfScroll, halfScroll, 10800000.0, 5400000.0);
		path.lineTo(heightMinusHalf, 0.0);
		path.arcTo(halfScroll, halfScroll, 16200000.0, 10800000.0);
		path.lineTo(heightMinusScroll, scrollSize);
		path.lineTo(heightMinusScroll, widthMinusHalf);
		path.arcTo(halfScroll, halfScroll, 0.0, 5400000.0);
		path.lineTo(halfScroll, getContext().getSize().getWidth());
		path.arcTo(halfScroll, halfScroll, 5400000.0, 10800000.0);
		path.close();
		// From here each moveTo starts a new open stroke that is never closed, so these fold lines
		// are only traced and do not bound an area.
		path.moveTo(scrollPlusHalf, 0.0);
		path.arcTo(halfScroll, halfScroll, 16200000.0, 10800000.0);
		path.arcTo(quarterScroll, quarterScroll, 5400000.0, 10800000.0);
		path.lineTo(doubleScroll, halfScroll);
		path.moveTo(heightMinusScroll, scrollSize);
		path.lineTo(scrollPlusHalf, scrollSize);
		path.moveTo(halfScroll, widthMinusScroll);
		path.arcTo(quarterScroll, quarterScroll, 16200000.0, 10800000.0);
		path.lineTo(scrollSize, widthMinusHalf);
		path.moveTo(halfScroll, getContext().getSize().getWidth());
		path.arcTo(halfScroll, halfScroll, 5400000.0, -5400000.0);
		path.lineTo(scrollSize, widthMinusScroll);
		// Text bounds stay inside the scroll border: scrollSize in from the near edges,
		// heightInner and widthMinusHalf at the far ones.
		path.setRect(new BoundsRect(scrollSize, scrollSize, heightInner, widthMinusHalf));
		return path;
	}

	@Override
	protected void setDefaults(AdjustmentSet collection)
	{
		collection.set("adj", 12500.0);
	}
}
