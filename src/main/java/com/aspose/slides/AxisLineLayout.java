package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;

/**
 * The body of the chart data table: one row of values per series, in the rows of the series
 * column beside it, with an equal column per point, and the table's inner borders.
 */
class AxisLineLayout extends SceneNode
{
	private final ChartDataTable table;
	private final ChartSeriesLayout2 rows;

	AxisLineLayout(ChartDataTable table, ChartSeriesLayout2 rows)
	{
		this.table = table;
		this.rows = rows;
	}

	@Override
	protected void onApply(PointF size)
	{
		setWidth(size.getX());
		setHeight(size.getY());
	}

	@Override
	protected void applySize(PointF size)
	{
	}

	@Override
	protected void layoutSelf()
	{
		List<DataTableLayout> seriesRows = rows.collectTree();
		if (seriesRows.size() == 0)
		{
			return;
		}
		ChartAxisModel chartInfo = table.getChartInfo();
		DataTable dataTable = (DataTable) chartInfo.getChart().getChartDataTable();
		LineFormatImpl line = (LineFormatImpl) dataTable.getFormat().getLine();
		ArgbColor lineColor = table.getLineColor();
		ArgbColor textColor = table.computeTextStyle();

		int columns = 0;
		for (int i = 0; i < seriesRows.size(); i++)
		{
			columns = Math.max(columns, seriesRows.get_Item(i).getSeries().getPoints().size());
		}
		float columnWidth = columns == 0 ? 0 : getWidth2() / columns;

		float y = 0;
		for (int i = 0; i < seriesRows.size(); i++)
		{
			ChartSeriesWrapper series = seriesRows.get_Item(i).getSeries();
			float rowHeight = seriesRows.get_Item(i).getHeight2();
			for (int j = 0; j < series.getPoints().size(); j++)
			{
				DataPoint point = series.getPoints().get_Item(j);
				if (point.isHidden())
				{
					continue;
				}
				String text = ChartDataLabelRenderer.formatLabelValue(point.getValue(), point.getFormatCode(), false);
				FloatRectangle cell = new FloatRectangle(getAbsoluteX() + j * columnWidth, getAbsoluteY() + y, columnWidth, rowHeight);
				// centred in its cell, as the labels of the row above
				TextShapeHelper.drawTextIntoRect(cell, text, 0, table.getTextLayout(), textColor.copy(), 1, 2, chartInfo);
			}
			y += rowHeight;
			// a border between two rows
			if (dataTable.hasBorderHorizontal() && i < seriesRows.size() - 1)
			{
				LineFormatRenderer.renderLineFill(new PointD(getAbsoluteX(), getAbsoluteY() + y),
						new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY() + y), lineColor.copy(), line, chartInfo);
			}
		}

		// column borders on each column's left edge, as over the labels above
		if (dataTable.hasBorderVertical())
		{
			for (int j = 0; j < columns; j++)
			{
				float x = getAbsoluteX() + columnWidth * j;
				LineFormatRenderer.renderLineFill(new PointD(x, getAbsoluteY()), new PointD(x, getAbsoluteY() + getHeight2()),
						lineColor.copy(), line, chartInfo);
			}
		}

		// the right and bottom edges of the outline
		if (dataTable.hasBorderOutline())
		{
			LineFormatRenderer.renderLineFill(new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY()),
					new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY() + getHeight2()), lineColor.copy(), line, chartInfo);
			LineFormatRenderer.renderLineFill(new PointD(getAbsoluteX(), getAbsoluteY() + getHeight2()),
					new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY() + getHeight2()), lineColor.copy(), line, chartInfo);
		}
	}
}
