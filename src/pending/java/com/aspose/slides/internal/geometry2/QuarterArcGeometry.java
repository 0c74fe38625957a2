package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

/**
 * Two open sub-paths: a quadratic curve across the top and a straight bottom edge.
 */
public class QuarterArcGeometry extends AdjustableGeometry
{
	@Override
	public int getTypeCode()
	{
		return 30;
	}

	@Override
	public TextWarp copyAdjustments()
	{
		QuarterArcGeometry result = new QuarterArcGeometry();
		result.getAdjustments().setValue("adj", getAdjustments().getValue("adj"));
		return result;
	}

	@Override
	public GeometryPath2 buildPath()
	{
		double

			adj, y1, y2;

		// adj is clamped to 0..93750 of the height. y2 = 2 * adj puts the curve's midpoint at adj,
		// so height 1000 with the default gives adj = 500 and a control y of 1000.
		adj = mulDiv(pin(0.0, getAdjustments().getValue("adj"), 93750), getContext().getSize().getHeight(),
			100000
		);
		y1 = addSub(0.0, adj, 0.0);
		y2 = addSub(y1, adj, 0.0);

		GeometryPath2 geoPath = new GeometryPath2(getContext().getSize().getWidth(),
			getContext().getSize().getHeight(), 0, false, true
		);
		geoPath.startNewPath();
		geoPath.moveTo(0.0, 0.0);
		geoPath.quadBezierTo(
			new PointD(getContext().getSize().getWidth() / 2, y2),
			new PointD(getContext().getSize().getWidth(), 0.0));
		geoPath.startNewPath();
		geoPath.moveTo(0.0, getContext().getSize().getHeight());
		geoPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		return geoPath;
	}

	@Override
	protected void setDefaults(GeometryGuides.Adjustments adjustments)
	{
		adjustments.addDefault("adj", 50000.0);
	}

	@Override
	public Object cloneT()
	{
		return copyAdjustments();
	}
}
