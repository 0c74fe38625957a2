/*
 * Lays out a text-warp outline as a straight top line and a bottom line bent up to an apex at the
 * horizontal centre. The apex height is driven by "adj", measured against the smaller side of the
 * outline. copy and cloneT return a fresh instance that carries over only "adj".
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

public class CornerAdjustGeometry extends MultiAdjustBase
{
	@Override
	public int getStyleId()
	{
		return 28;
	}

	@Override
	public TextWarp copy()
	{
		CornerAdjustGeometry result = new CornerAdjustGeometry();
		result.getAdjustments().set("adj", getAdjustments().get("adj"));
		return result;
	}

	@Override
	public GeometryPath2 newLayout()
	{
		double

			adj, y1, y2;

		adj = multiplyDivide(pin(6250, getAdjustments().get("adj"), 100000),
			SystemMath.min(getOutline().getSize().getHeight(), getOutline().getSize().getWidth()), 100000
		);
		y1 = addSub(getOutline().getSize().getHeight(), 0.0, adj);
		// y2 is adj minus y1. With width 200 and height 100, the default 50000 gives adj 50, y1 50
		// and y2 0, so the apex touches the top; adj 100000 gives y2 100, a flat bottom line.
		y2 = addSub(addSub(0.0, adj, 0.0), 0.0, y1);

		GeometryPath2 geoPath = new GeometryPath2(getOutline().getSize().getWidth(),
			getOutline().getSize().getHeight(), 0, false, true
		);
		geoPath.startNewPath();
		geoPath.moveTo(0, 0);
		geoPath.lineTo(getOutline().getSize().getWidth(), 0);
		geoPath.startNewPath();
		geoPath.moveTo(0, getOutline().getSize().getHeight());
		geoPath.lineToPoints(
			new PointD(getOutline().getSize().getWidth() / 2, y2),
			new PointD(getOutline().getSize().getWidth(), getOutline().getSize().getHeight()));
		return geoPath;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{
		adjustments.set("adj", 50000);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
