/*
 * Lays out a text-warp outline as four separate lines: straight top and bottom edges, and between
 * them two lines bent to an apex at the horizontal centre, with the apex heights set by "adj"
 * against the outline height. copy and cloneT return a fresh instance that carries over only
 * "adj", the one adjustment newLayout reads.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

public class ChevronAdjustGeometry extends MultiAdjustBase
{
	@Override
	public int getStyleId()
	{
		return 31;
	}

	@Override
	public TextWarp copy()
	{
		ChevronAdjustGeometry result = new ChevronAdjustGeometry();
		result.getAdjustments().set("adj", getAdjustments().get("adj"));
		return result;
	}

	@Override
	public GeometryPath2 newLayout()
	{
		double

			adj, d5, d45, d55, y1, y2, y3, y4;

		// "adj" is clamped to 5000..95000 before scaling, so with height 100 the default 35000
		// gives 35.
		adj = multiplyDivide(pin(5000, getAdjustments().get("adj"), 95000), getOutline().getSize().getHeight(),
			100000
		);
		d5 = multiplyDivide(getOutline().getSize().getHeight(), 5, 100);
		d45 = multiplyDivide(getOutline().getSize().getHeight(), 45, 100);
		d55 = multiplyDivide(getOutline().getSize().getHeight(), 55, 100);
		y1 = addSub(adj, 0.0, d5);
		y2 = addSub(adj, d5, 0.0);
		// Continuing with height 100: y1 is 30, y2 is 40, y3 = 30+30-45 = 15 and y4 = 40+40-55 =
		// 25, so the lines that start at 45 and 55 rise to apexes at 15 and 25.
		y3 = addSub(y1, y1, d45);
		y4 = addSub(y2, y2, d55);

		GeometryPath2 geoPath = new GeometryPath2(getOutline().getSize().getWidth(),
			getOutline().getSize().getHeight(), 0, false, true
		);
		geoPath.startNewPath();
		geoPath.moveTo(0, 0);
		geoPath.lineTo(getOutline().getSize().getWidth(), 0);
		geoPath.startNewPath();
		geoPath.moveTo(0, d45);
		geoPath.lineToPoints(
			new PointD(getOutline().getSize().getWidth() / 2, y3),
			new PointD(getOutline().getSize().getWidth(), d45));
		geoPath.startNewPath();
		geoPath.moveTo(0, d55);
		geoPath.lineToPoints(
			new PointD(getOutline().getSize().getWidth() / 2, y4),
			new PointD(getOutline().getSize().getWidth(), d55));
		geoPath.startNewPath();
		geoPath.moveTo(0, getOutline().getSize().getHeight());
		geoPath.lineTo(getOutline().getSize().getWidth(), getOutline().getSize().getHeight());
		return geoPath;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{
		adjustments.set("adj", 35000);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
