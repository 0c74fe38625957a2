/*
 * Draws four separate closed squares, one in each corner of the shape's size, with side pwd2max
 * taken from width and height together, and places the text rectangle between their inner corners.
 */
package com.aspose.slides.internal.geometry2;

public class CornerSquaresShape extends ShapeBase
{
	public CornerSquaresShape(ShapeContext context)
	{
		super(context);
	}
	
	/**
	 * The shape reads no adjustment values, so there are no defaults to set.
	 */
	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{

	}

	@Override
	public GeometryPath createPath()
	{
		double pwd2max = multiplyDivide(1d, addSub(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0d), 20d);
		double adj1 = addSub(getContext().getSize().getHeight(), 0d, pwd2max);
		double adj2 = addSub(getContext().getSize().getWidth(), 0d, pwd2max);

		GeometryPath path = new GeometryPath(getContext());
		// Each square gets its own addSegment call with the full width and height and ends with
		// close, so the four stay separate subpaths.
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0d, 0d);
		path.lineTo(pwd2max, 0d);
		path.lineTo(pwd2max, pwd2max);
		path.lineTo(0d, pwd2max);
		path.close();
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// The lower and right squares start at adj1 and adj2 and run to the bottom and right
		// edges.
		path.moveTo(0d, adj1);
		path.lineTo(pwd2max, adj1);
		path.lineTo(pwd2max, getContext().getSize().getHeight());
		path.lineTo(0d, getContext().getSize().getHeight());
		path.close();
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(adj2, 0d);
		path.lineTo(getContext().getSize().getWidth(), 0d);
		path.lineTo(getContext().getSize().getWidth(), pwd2max);
		path.lineTo(adj2, pwd2max);
		path.close();
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(adj2, adj1);
		path.lineTo(getContext().getSize().getWidth(), adj1);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(adj2, getContext().getSize().getHeight());
		path.close();
		path.setRect(new BoundsRect(pwd2max, pwd2max, adj2, adj1));
		return path;
	}
}
