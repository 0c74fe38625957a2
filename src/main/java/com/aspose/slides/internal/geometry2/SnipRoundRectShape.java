/*
 * Draws a rectangle whose top-left corner is rounded with an arc and whose top-right corner is cut
 * by a straight line, and sets a text rectangle inside it.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class SnipRoundRectShape extends ShapeBase
{
	public SnipRoundRectShape(ShapeContext context)
	{
		super(context);
	}
	
	@Override
	protected void setDefaults(AdjustmentSet adjustments) 
	{
		adjustments.set("adj1", 16667d);
		adjustments.set("adj2", 16667d);
	}

	@Override
	public GeometryPath createPath() 
	{
		double a1 = pin(0, getAdjustments().get("adj1"), 50000);
		double a2 = pin(0, getAdjustments().get("adj2"), 50000);
		// pwd2 sizes the arc and a2value the cut; both scale the smaller of height and width,
		// after pin bounds each adjustment by 0 and 50000.
		double pwd2 = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a1, 100000);
		double a2value = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a2, 100000);
		double maxAdj2 = addSub(getContext().getSize().getWidth(), 0, a2value);
		double x3 = multiplyDivide(pwd2, 29289d, 100000d);
		double adj2 = addDivide(maxAdj2, getContext().getSize().getWidth(), 2d);
		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(pwd2, 0);
		path.lineTo(maxAdj2, 0);
		path.lineTo(getContext().getSize().getWidth(), a2value);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0, getContext().getSize().getHeight());
		path.lineTo(0, pwd2);
		// Only the top-left corner uses arcTo; every other corner is a straight lineTo.
		path.arcTo(pwd2, pwd2, 1.08E07, 5.4E06);
		path.close();
		// The text rectangle's left and top both start at x3, derived from pwd2.
		path.setRect(new BoundsRect(x3, x3, adj2, getContext().getSize().getHeight()));
		return path;
	}
}
