package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Two open sub-paths: a straight top edge, and a quadratic curve joining the bottom corners.
 */
public class CornerAdjustGeometry extends AdjustableGeometry
{
	@Override
	public int getTypeCode()
	{
		return 28;
	}

	@Override
	public TextWarp copyAdjustments()
	{
		CornerAdjustGeometry result = new CornerAdjustGeometry();
		result.getAdjustments().setValue("adj", getAdjustments().getValue("adj"));
		return result;
	}

	@Override
	public GeometryPath2 buildPath()
	{
		double

			adj, y1, y2;

		// adj is clamped to 6250..100000 and scaled by the shorter side.
		adj = mulDiv(pin(6250, getAdjustments().getValue("adj"), 100000),
			SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 100000
		);
		y1 = addSub(getContext().getSize().getHeight(), 0.0, adj);
		// y2 = 2 * adj - height, so the curve's midpoint lands at y = adj. For a 1000 by 1000
		// shape with the default, adj = 500, y1 = 500 and y2 = 0.
		y2 = addSub(addSub(0.0, adj, 0.0), 0.0, y1);

		GeometryPath2 geoPath = new GeometryPath2(getContext().getSize().getWidth(),
			getContext().getSize().getHeight(), 0, false, true
		);
		geoPath.startNewPath();
		geoPath.moveTo(0, 0);
		geoPath.lineTo(getContext().getSize().getWidth(), 0);
		geoPath.startNewPath();
		geoPath.moveTo(0, getContext().getSize().getHeight());
		geoPath.quadBezierTo(
			new PointD(getContext().getSize().getWidth() / 2, y2),
			new PointD(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return geoPath;
	}

	@Override
	protected void setDefaults(GeometryGuides.Adjustments adjustments)
	{
		adjustments.addDefault("adj", 50000);
	}

	/**
	 * The clone carries only the adj value.
	 */
	@Override
	public Object cloneT()
	{
		return copyAdjustments();
	}
}
