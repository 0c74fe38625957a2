/*
 * Draws an eight-sided outline with both top corners cut by pwd2 and both bottom corners cut by
 * a2value, each scaled from the smaller of height and width, and sets a text rectangle inside it.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class SnipSameSideRectShape extends ShapeBase
{
	public SnipSameSideRectShape(ShapeContext context)
	{
		super(context);
	}
	
	@Override
	protected void setDefaults(AdjustmentSet adjustments) 
	{
		adjustments.set("adj1", 16667d);
		// adj2 defaults to zero, so the bottom cuts start with no size and only the top corners
		// are cut.
		adjustments.set("adj2", 0d);
	}

	@Override
	public GeometryPath createPath() 
	{
		double a1 = pin(0d, getAdjustments().get("adj1"), 50000d);
		double a2 = pin(0d, getAdjustments().get("adj2"), 50000d);
		double pwd2 = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a1, 100000d);
		double maxAdj2 = addSub(getContext().getSize().getWidth(), 0d, pwd2);
		double a2value = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a2, 100000d);
		double adj2 = addSub(getContext().getSize().getWidth(), 0d, a2value);
		double adj3 = addSub(getContext().getSize().getHeight(), 0d, a2value);
		double a3 = addSub(pwd2, 0d, a2value);
		// x3 comes from whichever of pwd2 and a2value ifElse selects by a3, and xAdj3 mirrors it
		// from the right edge.
		double x3 = multiplyDivide(ifElse(a3, pwd2, a2value), 1d, 2d);
		double xAdj3 = addSub(getContext().getSize().getWidth(), 0d, x3);
		double dx6 = multiplyDivide(pwd2, 1d, 2d);
		double dy6 = addDivide(adj3, getContext().getSize().getHeight(), 2d);

		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(pwd2, 0d);
		path.lineTo(maxAdj2, 0d);
		path.lineTo(getContext().getSize().getWidth(), pwd2);
		path.lineTo(getContext().getSize().getWidth(), adj3);
		path.lineTo(adj2, getContext().getSize().getHeight());
		path.lineTo(a2value, getContext().getSize().getHeight());
		path.lineTo(0d, adj3);
		path.lineTo(0d, pwd2);
		path.close();
		// The top of the text rectangle comes from half-scaled pwd2 and the bottom from adj3 and
		// the full height.
		path.setRect(new BoundsRect(x3, dx6, xAdj3, dy6));
		return path;
	}
}
