package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Fills a chart's categories and series from the ranges of a workbook formula. The first rows of
 * the ranges that hold only text are the series names; the first columns whose data cells hold
 * text are the category levels; the remaining columns are the series values.
 */
abstract class ChartDataFillerBase
{
	/** Binds one workbook cell to one data point, such as to its value or its X value. */
	interface CellBinder
	{
		void bind(IChartDataCell cell, IChartDataPoint point);
	}

	/** Fills the series of the chart data from the ranges. */
	abstract void fillSeriesData(List<LabelSpan> labelSpans, IChartData chartData);

	/** Fills the categories from the ranges; a chart without categories has them cleared. */
	void fillChartData(List<LabelSpan> labelSpans, IChartData chartData)
	{
		chartData.getCategories().clear();
	}

	/**
	 * The first row of data: the rows before it, from the first range's top, hold text only in
	 * the value columns and are the series names. At least one row is always left as data.
	 */
	final int getDataStartPos(List<LabelSpan> labelSpans, ChartDataWorkbook workbook)
	{
		LabelSpan first = labelSpans.get_Item(0);
		int row = first.getStartPos();
		while (row < first.getEndPos() && isHeaderRow(labelSpans, workbook, row))
		{
			row++;
		}
		return row;
	}

	/**
	 * The first column of series values in the first range: the columns before it have text in
	 * their data rows and are the category levels. At least one column is always left as values.
	 */
	final int getStartRow(List<LabelSpan> labelSpans, ChartDataWorkbook workbook)
	{
		LabelSpan first = labelSpans.get_Item(0);
		int dataStart = getDataStartPos(labelSpans, workbook);
		int lastColumn = labelSpans.size() > 1 ? first.getEndIndex() + 1 : first.getEndIndex();
		int col = first.getStartIndex();
		while (col < lastColumn && hasText(workbook, first.getLabel(), col, dataStart, first.getEndPos()))
		{
			col++;
		}
		return col;
	}

	/** Makes the chart data hold exactly count series: new ones take the type of the last one. */
	final void ensureSeriesCount(int count, IChartSeriesCollection series)
	{
		ChartSeriesCollection collection = (ChartSeriesCollection)series;
		while (collection.size() > count)
		{
			collection.removeAt(collection.size() - 1);
		}
		while (collection.size() < count)
		{
			int type = collection.size() > 0
					? collection.get_Item(collection.size() - 1).getType()
					: ((ChartData)collection.getParent_Immediate()).getChart().getType();
			collection.addSeries(type, false);
		}
	}

	/**
	 * Binds the cells of the span's first column, top to bottom, to the series' points in order,
	 * making the points that are missing.
	 */
	final void bindCells(ChartDataWorkbook workbook, IChartSeries series, LabelSpan span, CellBinder binder)
	{
		for (int row = span.getStartPos(); row <= span.getEndPos(); row++)
		{
			IChartDataCell cell = workbook.getCell(span.getLabel(), row, span.getStartIndex());
			binder.bind(cell, series.getDataPoints().getOrCreateDataPointByIdx(row - span.getStartPos()));
		}
	}

	private static boolean isHeaderRow(List<LabelSpan> labelSpans, ChartDataWorkbook workbook, int row)
	{
		boolean text = false;
		for (int i = 0; i < labelSpans.size(); i++)
		{
			LabelSpan span = labelSpans.get_Item(i);
			// The first column of the first range may hold category labels, so it does not count.
			int start = i == 0 && span.getStartIndex() < span.getEndIndex() ? span.getStartIndex() + 1 : span.getStartIndex();
			for (int col = start; col <= span.getEndIndex(); col++)
			{
				Object value = workbook.getCell(span.getLabel(), row, col).getValue();
				if (value instanceof String && ((String)value).length() > 0)
				{
					text = true;
				}
				else if (value != null && !(value instanceof String))
				{
					return false;
				}
			}
		}
		return text;
	}

	private static boolean hasText(ChartDataWorkbook workbook, String sheet, int col, int fromRow, int toRow)
	{
		for (int row = fromRow; row <= toRow; row++)
		{
			Object value = workbook.getCell(sheet, row, col).getValue();
			if (value instanceof String && ((String)value).length() > 0)
			{
				return true;
			}
		}
		return false;
	}
}
