/*
 * Chooses one of three axis label layouts from the chart's first series and forwards both
 * rendering calls to it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;

class ChartRenderer
{
	private AxisLayoutBase2 renderer;

	public ChartRenderer(AxisLayoutManager axis, ChartLayout2 layout)
	{
		// Only the first series' type is read, so the chart must have at least one series; kinds 2
		// and 4 get their own layouts, and any other kind falls back to BarAxisLayout.
		switch (ChartTypeCharacterizer.getAxisGroupKind(layout.getChartAxisModel().getChart().getChartData().getSeries().get_Item(0).getType()))
		{
			case 2:
				renderer = new ColumnAxisLayout(axis,layout);
				break;
			case 4:
				renderer = new AxisLabelLayout2(axis,layout);
				break;
			default:
				renderer = new BarAxisLayout(axis,layout);
				break;
		}
	}

	public final void render(PointF nodePoint)
	{
		renderer.layoutLabels(nodePoint);
	}

	final void renderPoints(PointD[] cachedPoints, SizeF[] sizes)
	{
		renderer.adjustLabels(cachedPoints, sizes);
	}
}
