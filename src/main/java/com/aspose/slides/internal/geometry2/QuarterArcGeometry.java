/*
 * Lays out a text-warp outline as a top line bent down to an apex at the horizontal centre and a
 * straight bottom edge, with the apex depth set by "adj" against the outline height. copy and
 * cloneT return a fresh instance that carries over only "adj".
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

public class QuarterArcGeometry extends MultiAdjustBase
{
	@Override
	public int getStyleId()
	{
		return 30;
	}

	@Override
	public TextWarp copy()
	{
		QuarterArcGeometry result = new QuarterArcGeometry();
		result.getAdjustments().set("adj", getAdjustments().get("adj"));
		return result;
	}

	@Override
	public GeometryPath2 newLayout()
	{
		double

			adj, y1, y2;

		adj = multiplyDivide(pin(0.0, getAdjustments().get("adj"), 93750), getOutline().getSize().getHeight(),
			100000
		);
		y1 = addSub(0.0, adj, 0.0);
		// y2 is twice adj. With height 100, the default 50000 gives adj 50 and y2 100, so the apex
		// reaches the bottom edge; the cap of 93750 gives y2 187.5, below the box.
		y2 = addSub(y1, adj, 0.0);

		GeometryPath2 geoPath = new GeometryPath2(getOutline().getSize().getWidth(),
			getOutline().getSize().getHeight(), 0, false, true
		);
		geoPath.startNewPath();
		geoPath.moveTo(0.0, 0.0);
		geoPath.lineToPoints(
			new PointD(getOutline().getSize().getWidth() / 2, y2),
			new PointD(getOutline().getSize().getWidth(), 0.0));
		geoPath.startNewPath();
		geoPath.moveTo(0.0, getOutline().getSize().getHeight());
		geoPath.lineTo(getOutline().getSize().getWidth(), getOutline().getSize().getHeight());
		return geoPath;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{
		adjustments.set("adj", 50000.0);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
