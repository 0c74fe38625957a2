/*
 * Builds three sub-paths over the shape box: a closed rectangle filling the box, a vertical line
 * at x1 and an open polyline through four points. The eight adjustments give those coordinates as
 * parts of 100000 of the width or height.
 */
package com.aspose.slides.internal.geometry2;

public class PresetShape8Adj extends com.aspose.slides.internal.geometry2.ShapeBase
{

	public PresetShape8Adj(com.aspose.slides.internal.geometry2.ShapeContext context)
	{
		super(context);
	}

	@Override
	public com.aspose.slides.internal.geometry2.GeometryPath createPath()
	{
		double y1;
		double x1;
		double y2;
		double x2;
		double y3;
		double x3;
		double y4;
		double x4;

		// Odd-numbered adjustments scale the height and even-numbered ones the width. Values below
		// 0 or above 100000 put points outside the box, as the defaults do.
		y1 = multiplyDivide(getContext().getSize().getHeight(), this.getAdjustments().get("adj1"), 100000.0);
		x1 = multiplyDivide(getContext().getSize().getWidth(), this.getAdjustments().get("adj2"), 100000.0);
		y2 = multiplyDivide(getContext().getSize().getHeight(), this.getAdjustments().get("adj3"), 100000.0);
		x2 = multiplyDivide(getContext().getSize().getWidth(), this.getAdjustments().get("adj4"), 100000.0);
		y3 = multiplyDivide(getContext().getSize().getHeight(), this.getAdjustments().get("adj5"), 100000.0);
		x3 = multiplyDivide(getContext().getSize().getWidth(), this.getAdjustments().get("adj6"), 100000.0);
		y4 = multiplyDivide(getContext().getSize().getHeight(), this.getAdjustments().get("adj7"), 100000.0);
		x4 = multiplyDivide(getContext().getSize().getWidth(), this.getAdjustments().get("adj8"), 100000.0);
		GeometryPath l = new GeometryPath(getContext());
		l.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		l.moveTo(0.0, 0.0);
		l.lineTo(getContext().getSize().getWidth(), 0.0);
		l.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		l.lineTo(0.0, getContext().getSize().getHeight());
		l.close();
		l.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		l.moveTo(x1, 0.0);
		l.lineTo(x1, getContext().getSize().getHeight());
		l.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		// The polyline starts at (x1, y1), a point on the vertical line drawn just before.
		l.moveTo(x1, y1);
		l.lineTo(x2, y2);
		l.lineTo(x3, y3);
		l.lineTo(x4, y4);
		l.setRect(new BoundsRect(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return l;
	}

	@Override
	protected void setDefaults(AdjustmentSet defaults)
	{
		// With these defaults and a 1200×800 box, x1 ≈ -100, y1 = 150, x2 ≈ -200, y2 = 150, x3 ≈
		// -200, y3 = 800, x4 ≈ -100 and y4 ≈ 903.7, so the line and the polyline lie left of the
		// box.
		defaults.set("adj1", (double)(18750));
		defaults.set("adj2", (double)(-8333));
		defaults.set("adj3", (double)(18750));
		defaults.set("adj4", (double)(-16667));
		defaults.set("adj5", (double)(100000));
		defaults.set("adj6", (double)(-16667));
		defaults.set("adj7", (double)(112963));
		defaults.set("adj8", (double)(-8333));
	}
}
