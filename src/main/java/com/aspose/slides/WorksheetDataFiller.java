/*
 * Fills chart data from worksheet label spans. fillSeriesData makes one series per data column,
 * from startRow on, with its name taken from the header cells and its data points bound to cells.
 * fillChartData builds the categories from the leading columns, with the columns before the last
 * one giving grouping levels.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

class WorksheetDataFiller extends ChartDataFillerBase
{
	@Override
	void fillSeriesData(List<LabelSpan> labelSpans, IChartData chartData)
	{
		final ChartDataWorkbook workbook = (ChartDataWorkbook) chartData.getChartDataWorkbook();
		// The first span counts only from startRow to its end index, and the other spans count in
		// full; the series list is then sized before it is filled.
		final int startRow = getStartRow(labelSpans, workbook);

		int seriesCount = 0;

		final LabelSpan lSpan = labelSpans.get_Item(0);
		// The header depth is the data start minus the first span's start position; with a start
		// position of 0 and data from 2, each series name gets two cells and its data starts at
		// startPos + 2.
		int catLevelsCount = getDataStartPos(labelSpans, workbook) - lSpan.getStartPos();
		seriesCount = lSpan.getEndIndex() - startRow + 1;

		for (int i = 1; i < labelSpans.size(); i++)
		{
			LabelSpan span = labelSpans.get_Item(i);
			seriesCount += span.getEndIndex() - span.getStartIndex() + 1;
		}
		ensureSeriesCount(seriesCount, chartData.getSeries());

		seriesCount = 0;
		for (int spanIndex = 0; spanIndex < labelSpans.size(); spanIndex++)
		{
			LabelSpan span = labelSpans.get_Item(spanIndex);
			for (int col = span.getStartIndex(); col <= span.getEndIndex(); col++)
			{
				// Columns before startRow are skipped, which matches how the first span was
				// counted.
				if (col >= startRow)
				{
					final ChartSeries s = (ChartSeries) chartData.getSeries().get_Item(seriesCount);
					s.setName(new StringChartValue((ChartData) chartData, new ChartCellCollection(), false));
					if (catLevelsCount > 0)
					{
						for (int k = 0; k < catLevelsCount; k++)
						{
							s.getName().getAsCells().add(workbook.getCell(span.getLabel(), span.getStartPos() + k, col));
						}
					}

					final LabelSpan labelSpan = new LabelSpan(span.getLabel(), col, col, span.getStartPos() + catLevelsCount, span.getEndPos());
					bindCells(workbook, s, labelSpan, new CellBinder(){
						@Override
						public void bind(IChartDataCell cell, IChartDataPoint point)
						{
							// Bubble series bind cells to the size value, and other types bind
							// them to the value.
							if (ChartTypeCharacterizer.isChartTypeBubble(s.getType()))
							{
								point.getSizeValue().setAsCell(cell);
							}
							else
							{
								point.getValue().setAsCell(cell);
							}
						}
					});

					seriesCount++;
				}
			}
		}
	}

	@Override
	void fillChartData(List<LabelSpan> labelSpans, IChartData chartData)
	{
		final ChartDataWorkbook workbook = (ChartDataWorkbook) chartData.getChartDataWorkbook();
		final LabelSpan lSpan = labelSpans.get_Item(0);
		chartData.getCategories().clear();

		final int startRow = getStartRow(labelSpans, workbook);
		// The number of levels is the number of leading columns before startRow; with none, the
		// categories are only cleared.
		int levels = startRow - lSpan.getStartIndex();

		if (levels == 0)
		{
			return;
		}

		String[] groupingLevels = new String[levels - 1];

		for (int row = getDataStartPos(labelSpans, workbook); row <= lSpan.getEndPos(); row++)
		{
			// Walks columns right to left, so the last column adds the row's category before the
			// earlier columns set its grouping levels; with 3 levels, column 1 sets level 1 and
			// column 0 sets level 2.
			for (int i = levels - 1; i >= 0; i--)
			{
				int col = lSpan.getStartIndex() + i;
				IChartDataCell cell = workbook.getCell(lSpan.getLabel(), row, col);
				if (i == levels - 1)
				{
					chartData.getCategories().add(cell);
				}
				else
				{
					final int level = levels - 1 - i;
					// groupingLevels keeps the last value set in each column, so a repeated value
					// is set only on the first row of its run, and empty cells are skipped.
					if (cell.getValue() != null && !StringHelper.isNullOrEmpty(cell.getValue().toString()) && !StringHelper.equalsOrdinal(cell.getValue().toString(), groupingLevels[i]))
					{
						chartData.getCategories().get_Item(chartData.getCategories().size() - 1).getGroupingLevels().setGroupingItem(level, cell.getValue().toString());
						groupingLevels[i] = cell.getValue().toString();
					}
				}
			}
		}
	}
}
