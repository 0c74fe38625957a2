/*
 * Draws a closed diamond through the midpoints of the context box's four sides and sets the text
 * rectangle to the middle half of each dimension; there are no adjustments to default.
 */
package com.aspose.slides.internal.geometry2;

public class RatioGeometry extends ShapeBase
{
	public RatioGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath createPath()
	{
		double w4 = multiplyDivide(getContext().getSize().getWidth(), 3.0, 4.0);
		double h4 = multiplyDivide(getContext().getSize().getHeight(), 3.0, 4.0);
		GeometryPath geoPath = new GeometryPath(getContext());
		geoPath.addSegment(getContext().getSize().getWidth(),
			getContext().getSize().getHeight(), 0, false, true
		);
		geoPath.moveTo(0, getContext().getSize().getHeight() / 2);
		geoPath.lineTo(getContext().getSize().getWidth() / 2, 0);
		geoPath.lineTo(getContext().getSize().getWidth(),
			getContext().getSize().getHeight() / 2
		);
		geoPath.lineTo(getContext().getSize().getWidth() / 2,
			getContext().getSize().getHeight()
		);
		geoPath.close();
		// With width 200 and height 100, the rectangle is built from 50, 25, 150 and 75, the
		// quarter and three-quarter points.
		geoPath.setRect(new BoundsRect(getContext().getSize().getWidth()
			/ 4, getContext()
			.getSize()
			.getHeight() / 4, w4, h4
		));
		return geoPath;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{
	}
}
