/*
 * Lays out a text-warp outline as two cubic curves, one joining the top corners and one joining
 * the bottom corners, with control points at a third and two thirds of the width. "adj", scaled by
 * the smaller side, sets how far the controls sit inward from each edge. copy and cloneT return a
 * fresh instance that carries over only "adj".
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

public class TriangleGeometry extends MultiAdjustBase
{
	@Override
	public int getStyleId()
	{
		return 26;
	}

	@Override
	public TextWarp copy()
	{
		TriangleGeometry result = new TriangleGeometry();
		result.getAdjustments().set("adj", getAdjustments().get("adj"));
		return result;
	}

	@Override
	public GeometryPath2 newLayout()
	{
		double

			adj, y1, y2, y4, y5, y6, y7;

		adj = multiplyDivide(pin(0.0, getAdjustments().get("adj"), 37500),
			SystemMath.min(getOutline().getSize().getHeight(), getOutline().getSize().getWidth()), 100000
		);
		// y1 is four thirds of adj. With a 100 by 100 outline, the default 18750 gives adj 18.75,
		// y1 25 and y2 75; at the 37500 cap, y1 and y2 both reach 50.
		y1 = multiplyDivide(adj, 4, 3);
		y2 = addSub(getOutline().getSize().getHeight(), 0.0, y1);
		addSub(0.0, adj, 0.0);
		y4 = addSub(0.0, y1, 0.0);
		y5 = addSub(0.0, y2, 0.0);
		y6 = addSub(0.0, getOutline().getSize().getWidth() / 3, 0.0);
		y7 = addSub(getOutline().getSize().getWidth(), 0.0, getOutline().getSize().getWidth() / 3);

		GeometryPath2 geoPath = new GeometryPath2(getOutline().getSize().getWidth(),
			getOutline().getSize().getHeight(), 0, false, true
		);

		geoPath.startNewPath();
		geoPath.moveTo(0.0, 0.0);
		geoPath.cubicToPoints(new PointD(y6, y4), new PointD(y7, y4),
			new PointD(getOutline().getSize().getWidth(), 0.0));

		geoPath.startNewPath();
		geoPath.moveTo(0.0, getOutline().getSize().getHeight());
		geoPath.cubicToPoints(new PointD(y6, y5), new PointD(y7, y5),
			new PointD(getOutline().getSize().getWidth(), getOutline().getSize().getHeight()));
		return geoPath;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{
		adjustments.set("adj", 18750);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
