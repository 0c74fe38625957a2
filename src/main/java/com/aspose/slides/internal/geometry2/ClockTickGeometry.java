/*
 * Builds a closed twelve-point polygon that fills the context box, with each corner cut off by two
 * vertices, and attaches an inner text rectangle. Every coordinate is a fixed share of the width
 * or height, so the shape scales with its box and has no adjustments to default.
 */
package com.aspose.slides.internal.geometry2;

public class ClockTickGeometry extends ShapeBase
{
	public ClockTickGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath createPath()
	{
		double

			w1, w2, w3, w4, h1, h2, h3, h4;

		// The offsets pair up as 2894+18706 and 7906+13694, each summing to 21600, so w4 = width -
		// w1 and w3 = width - w2. This keeps the outline mirror-symmetric, and the h values pair
		// up the same way.
		w1 = multiplyDivide(getContext().getSize().getWidth(), 2894.0, 21600.0);
		w2 = multiplyDivide(getContext().getSize().getWidth(), 7906.0, 21600.0);
		w3 = multiplyDivide(getContext().getSize().getWidth(), 13694.0, 21600.0);
		w4 = multiplyDivide(getContext().getSize().getWidth(), 18706.0, 21600.0);
		h1 = multiplyDivide(getContext().getSize().getHeight(), 2894.0, 21600.0);
		h2 = multiplyDivide(getContext().getSize().getHeight(), 7906.0, 21600.0);
		h3 = multiplyDivide(getContext().getSize().getHeight(), 13694.0, 21600.0);
		h4 = multiplyDivide(getContext().getSize().getHeight(), 18706.0, 21600.0);

		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(),
			getContext().getSize().getHeight(), 0, false, true
		);
		path.moveTo(0.0, h2);
		path.lineTo(w1, h1);
		path.lineTo(w2, 0.0);
		path.lineTo(w3, 0.0);
		path.lineTo(w4, h1);
		path.lineTo(getContext().getSize().getWidth(), h2);
		path.lineTo(getContext().getSize().getWidth(), h3);
		path.lineTo(w4, h4);
		path.lineTo(w3, getContext().getSize().getHeight());
		path.lineTo(w2, getContext().getSize().getHeight());
		path.lineTo(w1, h4);
		path.lineTo(0.0, h3);
		path.close();
		path.setRect(new BoundsRect(w1, h1, w4, h4));
		return path;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{
	}
}
