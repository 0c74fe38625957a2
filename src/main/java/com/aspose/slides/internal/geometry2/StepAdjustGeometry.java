/*
 * Lays out a text-warp outline as six separate lines: straight top and bottom edges, and four
 * lines between them, each bent to an apex at the horizontal centre. The single "adj" adjustment,
 * clamped and scaled by the height, moves the upper two apexes and the lower two apexes in
 * opposite directions. copy and cloneT return a fresh instance that carries over only "adj".
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

public class StepAdjustGeometry extends MultiAdjustBase
{
	@Override
	public int getStyleId()
	{
		return 32;
	}

	@Override
	public TextWarp copy()
	{
		StepAdjustGeometry result = new StepAdjustGeometry();
		result.getAdjustments().set("adj", getAdjustments().get("adj"));
		return result;
	}

	@Override
	public GeometryPath2 newLayout()
	{
		double

			adj, d3, d30, d36, d63, d70, y1, y2, y3, y4, y5, y6, y7, y8;

		// The 3000..47000 clamp keeps adj below half the height, so adj and y1 = height - adj
		// always fall in opposite halves of the box.
		adj = multiplyDivide(pin(3000, getAdjustments().get("adj"), 47000), getOutline().getSize().getHeight(),
			100000
		);
		d3 = multiplyDivide(getOutline().getSize().getHeight(), 3, 100);
		d30 = multiplyDivide(getOutline().getSize().getHeight(), 30, 100);
		d36 = multiplyDivide(getOutline().getSize().getHeight(), 36, 100);
		d63 = multiplyDivide(getOutline().getSize().getHeight(), 63, 100);
		d70 = multiplyDivide(getOutline().getSize().getHeight(), 70, 100);
		y1 = addSub(getOutline().getSize().getHeight(), 0.0, adj);
		y2 = addSub(adj, 0.0, d3);
		y3 = addSub(adj, d3, 0.0);
		y4 = addSub(y1, 0.0, d3);
		y5 = addSub(y1, d3, 0.0);
		// With height 100 and the default 25000: adj is 25, y1 75, y2 22, y3 28, y4 72 and y5 78.
		// That gives y6 14, y7 20, y8 81 and y9 86, so the lines at 30 and 36 rise to their apexes
		// while those at 63 and 70 drop.
		y6 = addSub(y2, y2, d30);
		y7 = addSub(y3, y3, d36);
		y8 = addSub(y4, y4, d63);
		double y9 = addSub(y5, y5, d70);

		GeometryPath2 geoPath = new GeometryPath2(getOutline().getSize().getWidth(),
			getOutline().getSize().getHeight(), 0, false, true
		);
		geoPath.startNewPath();
		geoPath.moveTo(0, 0);
		geoPath.lineTo(getOutline().getSize().getWidth(), 0);
		geoPath.startNewPath();
		geoPath.moveTo(0, d30);
		geoPath.lineToPoints(
			new PointD(getOutline().getSize().getWidth() / 2, y6),
			new PointD(getOutline().getSize().getWidth(), d30));
		geoPath.startNewPath();
		geoPath.moveTo(0, d36);
		geoPath.lineToPoints(
			new PointD(getOutline().getSize().getWidth() / 2, y7),
			new PointD(getOutline().getSize().getWidth(), d36));
		geoPath.startNewPath();
		geoPath.moveTo(0, d63);
		geoPath.lineToPoints(
			new PointD(getOutline().getSize().getWidth() / 2, y8),
			new PointD(getOutline().getSize().getWidth(), d63));
		geoPath.startNewPath();
		geoPath.moveTo(0, d70);
		geoPath.lineToPoints(
			new PointD(getOutline().getSize().getWidth() / 2, y9),
			new PointD(getOutline().getSize().getWidth(), d70));
		geoPath.startNewPath();
		geoPath.moveTo(0, getOutline().getSize().getHeight());
		geoPath.lineTo(getOutline().getSize().getWidth(), getOutline().getSize().getHeight());
		return geoPath;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{
		adjustments.set("adj", 25000);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
