/*
 * Draws one open polyline with two right-angle bends from the top-left corner to the bottom-right
 * corner of the shape box. The three adjustments place the bends as parts of 100000 of the width
 * or height.
 */
package com.aspose.slides.internal.geometry2;

public class PresetShape3Adj extends com.aspose.slides.internal.geometry2.ShapeBase
{
	public PresetShape3Adj(com.aspose.slides.internal.geometry2.ShapeContext context)
	{
		super(context);
	}

	@Override
	public com.aspose.slides.internal.geometry2.GeometryPath createPath()
	{
		double x1;
		double x2;
		double y1;
		// x1 and x2 come from adj1 and adj3 over the width, and y1 from adj2 over the height. With
		// the 50000 defaults and a 200×100 box, the path runs (0,0), (100,0), (100,50), (100,50),
		// (100,100), (200,100).
		x1 = multiplyDivide(getContext().getSize().getWidth(), this.getAdjustments().get("adj1"), 100000.0);
		x2 = multiplyDivide(getContext().getSize().getWidth(), this.getAdjustments().get("adj3"), 100000.0);
		addDivide(x1, x2, 2.0);
		
		y1 = multiplyDivide(getContext().getSize().getHeight(), this.getAdjustments().get("adj2"), 100000.0);
		addDivide(0.0, y1, 2.0);
		addDivide(getContext().getSize().getHeight(), y1, 2.0);
		
		com.aspose.slides.internal.geometry2.GeometryPath l = new com.aspose.slides.internal.geometry2.GeometryPath(this.getContext());
		l.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		l.moveTo(0.0, 0.0);
		l.lineTo(x1, 0.0);
		l.lineTo(x1, y1);
		l.lineTo(x2, y1);
		l.lineTo(x2, getContext().getSize().getHeight());
		l.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		l.setRect(new com.aspose.slides.internal.geometry2.BoundsRect(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return l;
	}

	@Override
	protected void setDefaults(AdjustmentSet defaults)
	{
		defaults.set("adj1", 50000.0);
		defaults.set("adj2", 50000.0);
		defaults.set("adj3", 50000.0);
	}
}
