package com.aspose.slides.internal.geometry2;

/**
 * Draws a closed four-point outline that runs from near the top-left corner to the top-right and
 * bottom-left corners. "adj" sets how far the cut across the top-left corner reaches along both
 * edges, and the text rectangle starts at the origin.
 */
public class SweepArcGeometry extends ShapeBase
{
	public SweepArcGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath createPath()
	{
		double

			adj, x1, x2, y1, y2;

		// "adj" is clamped to 0..100000 and applied as a share of each side: with width 200,
		// height 100 and the default 50000, x1 is 100 and y1 is 50.
		adj = pin(0.0, getAdjustments().get("adj"), 100000);
		x1 = multiplyDivide(getContext().getSize().getWidth(), adj, 100000.0);
		multiplyDivide(x1, 1.0, 2.0);
		x2 = addDivide(x1, getContext().getSize().getWidth(), 2.0);
		y1 = multiplyDivide(getContext().getSize().getHeight(), adj, 100000.0);
		multiplyDivide(y1, 1.0, 2.0);
		y2 = addDivide(y1, getContext().getSize().getHeight(), 2.0);

		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(),
			getContext().getSize().getHeight(), 0, false, true
		);
		path.moveTo(0.0, y1);
		path.lineTo(x1, 0.0);
		path.lineTo(getContext().getSize().getWidth(), 0.0);
		path.lineTo(0.0, getContext().getSize().getHeight());
		path.close();
		path.setRect(new BoundsRect(0.0, 0.0, x2, y2));
		return path;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{
		adjustments.set("adj", 50000.0);
	}
}
