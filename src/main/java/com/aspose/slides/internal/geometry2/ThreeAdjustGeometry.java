/*
 * Builds three segments for one shape from three adjustments, each clamped to a range that depends
 * on the box and on the adjustments before it. The first two segments are closed outlines. The
 * third is left open and reuses most of their vertices and arcTo arguments, so all three rely on
 * the same derived values. The text rectangle covers the whole box.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class ThreeAdjustGeometry extends ShapeBase
{
	public ThreeAdjustGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath createPath()
	{
		double

			r7, r8, r9, r10, r11, r12, epsX2, r14, r15, r17, r18, r19, r20, r21, r22, r23, r24, r25, r26, r27,
			r28, r29;

		// r7 caps "adj2" by the aspect ratio as 50000 × width / min(height, width). Width 200 and
		// height 100 allow adj2 up to 100000, while a box at least as tall as it is wide caps it
		// at 50000.
		r7 = multiplyDivide(50000.0, getContext().getSize().getWidth(),
			SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth())
		);
		r8 = pin(0.0, getAdjustments().get("adj2"), r7);
		r9 = pin(0.0, getAdjustments().get("adj1"), 100000);
		// r10 and r11 turn adj1 and adj2 into lengths along the smaller side; with width 200,
		// height 100 and the defaults 25000 and 50000, they are 25 and 50.
		r10 = multiplyDivide(
			SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), r9,
			100000.0);
		r11 = multiplyDivide(
			SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), r8,
			100000.0);
		r12 = addDivide(r10, r11, 4.0);
		double epsX = addSub((getContext().getSize().getWidth() / 2), 0.0, r12);
		epsX2 = multiplyDivide(epsX, 2.0, 1.0);
		r14 = multiplyDivide(SystemMath.sqrt(
			addSub(multiplyDivide(epsX2, epsX2, 1.0), 0.0, multiplyDivide(r10, r10, 1.0))),
			getContext().getSize().getHeight(), epsX2);
		// "adj3" is clamped only after r14 is known, because its upper bound r15 is r14 expressed
		// as a share of the smaller side. Since r14 depends on adj1 and adj2 through epsX and r10,
		// those two adjustments narrow the range adj3 can take.
		r15 = multiplyDivide(100000.0, r14,
			SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		double r16 = pin(0.0, getAdjustments().get("adj3"), r15);
		r17 = multiplyDivide(
			SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
			r16, 100000.0);
		// r18 through r26 place the first segment's vertices around epsX and the top edge. r28,
		// r33 and r34 come from atan2Angle and, together with r35 to r37, feed the arcTo calls
		// below.
		r18 = addSub(epsX, r10, 0.0);
		r19 = multiplyDivide(SystemMath.sqrt(addSub(
			multiplyDivide(getContext().getSize().getHeight(), getContext().getSize().getHeight(), 1.0), 0.0,
			multiplyDivide(r17, r17, 1.0))), epsX,
			getContext().getSize().getHeight());
		r20 = addSub(epsX, r19, 0.0);
		r21 = addSub(r18, r19, 0.0);
		r22 = multiplyDivide(addSub(r11, 0.0, r10), 1.0, 2.0);
		r23 = addSub(r20, 0.0, r22);
		r24 = addSub(r21, r22, 0.0);
		r25 = multiplyDivide(r11, 1.0, 2.0);
		r26 = addSub(getContext().getSize().getWidth(), 0.0, r25);
		r27 = addSub(0.0, r17, 0.0);
		r28 = atan2Angle(r17, r19);
		addSub(0.0, 0.0, r28);
		r29 = addSub(0.0, r14, 0.0);
		double r31 = addDivide(epsX, r18, 2.0);
		double r34 = atan2Angle(r14, multiplyDivide(r10, 1.0, 2.0));
		double r33 = addSub(r34, 0.0, r28);
		addSub(0.0, 0.0, r33);
		double r35 = addSub(5400000.0, 0.0, r28);
		double r36 = addSub(r28, r34, 0.0);
		double r37 = addSub(5400000.0, 0.0, r34);
		GeometryPath geoPath = new GeometryPath(this.getContext());
		geoPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(),
			0, false, false
		);
		geoPath.moveTo(r26, 0);
		geoPath.lineTo(r24, r27);
		geoPath.lineTo(r21, r27);
		geoPath.arcTo(getContext().getSize().getHeight(), epsX, r35, r36);
		geoPath.arcTo(getContext().getSize().getHeight(), epsX, r37, r33);
		geoPath.lineTo(r23, r27);
		geoPath.close();
		geoPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(),
			2, false, false
		);
		geoPath.moveTo(epsX, getContext().getSize().getHeight());
		geoPath.arcTo(getContext().getSize().getHeight(), epsX, 5400000.0, 5400000.0);
		geoPath.lineTo(r10, 0);
		geoPath.arcTo(getContext().getSize().getHeight(), epsX, 10800000.0, -5400000.0);
		geoPath.close();
		// This third segment is never closed and starts at (r31, r29); it retraces the first
		// segment's vertices and the second segment's arcs as one continuous run.
		geoPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(),
			5, false, true
		);
		geoPath.moveTo(r31, r29);
		geoPath.arcTo(getContext().getSize().getHeight(), epsX, r37, r33);
		geoPath.lineTo(r23, r27);
		geoPath.lineTo(r26, 0);
		geoPath.lineTo(r24, r27);
		geoPath.lineTo(r21, r27);
		geoPath.arcTo(getContext().getSize().getHeight(), epsX, r35, r28);
		geoPath.lineTo(epsX, getContext().getSize().getHeight());
		geoPath.arcTo(getContext().getSize().getHeight(), epsX, 5400000.0, 5400000.0);
		geoPath.lineTo(r10, 0);
		geoPath.arcTo(getContext().getSize().getHeight(), epsX, 10800000.0, -5400000.0);
		geoPath.setRect(new BoundsRect(0, 0, getContext().getSize().getWidth(),
			getContext().getSize().getHeight()));
		return geoPath;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{
		adjustments.set("adj1", 25000.0);
		adjustments.set("adj2", 50000.0);
		adjustments.set("adj3", 25000.0);
	}
}
