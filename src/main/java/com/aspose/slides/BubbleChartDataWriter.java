/*
 * Binds a bubble chart's series to worksheet cells described by label spans. When there is more
 * than one column, the first column of the first span supplies X values shared by every series.
 * The remaining columns are consumed in pairs: the first binds the series name, Y values and X,
 * and the second binds bubble sizes and moves on to the next series.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class BubbleChartDataWriter extends ChartDataFillerBase
{

@Override
	void fillSeriesData(List<LabelSpan> labelSpans, IChartData chartData)
{
	final ChartDataWorkbook workBook = (ChartDataWorkbook)chartData.getChartDataWorkbook();
		
	LabelSpan xLabel = labelSpans.get_Item(0);
				
	int columnsCount = 0;
	for (int columnIdx = 0; columnIdx < labelSpans.size(); columnIdx++)
	{
		columnsCount += labelSpans.get_Item(columnIdx).getLength();
	}	
	
	// Each series takes a Y column followed by a bubble-size column.
	int seriesCount = (columnsCount - 1) % 2 == 0 ? (columnsCount - 1) / 2 : (columnsCount - 1) / 2 + 1;
	// Four columns give (4-1)/2 rounded up = 2 series, the last with a Y column only; a single
	// column gives 0, raised to 1 here.
	if (seriesCount == 0)
	{
		seriesCount = 1;
	}
	
	// Rows from the X label's start up to the data start hold series names. For example, start 1
	// and data start 3 give 2 name rows, each added as a name cell.
	int rowsCount = getDataStartPos(labelSpans, workBook);	
	final int nameRowsCount = rowsCount - xLabel.getStartPos();
	
	// Covers only the data rows of the first column. It is null when there is a single column,
	// which is then used as Y with no X binding.
	LabelSpan xArgs = (columnsCount > 1) ? 
		new LabelSpan(xLabel.getLabel(), xLabel.getStartIndex(), xLabel.getStartIndex(), xLabel.getStartPos() + nameRowsCount, xLabel.getEndPos())
		: null;	
	
	ensureSeriesCount(seriesCount, chartData.getSeries());
	
	int currentSeriesIdx = 0;
	boolean hasX = false;
	for (int i = 0; i < labelSpans.size(); i++)
	{
		LabelSpan yLabel = labelSpans.get_Item(i);
		for (int j = yLabel.getStartIndex(); j <= yLabel.getEndIndex(); j++)
		{
			if (i == 0 && j == xLabel.getStartIndex() && xArgs != null)
				continue;

			// Held in a one-element array so the anonymous binders below can reach the current
			// series.
			final ChartSeries[] series = {(ChartSeries)chartData.getSeries().get_Item(currentSeriesIdx)};

			// hasX false means this column starts a new series and binds its name, Y and X; true
			// means it supplies that series' bubble sizes.
			if (!hasX)
			{
				series[0].setName(new StringChartValue((ChartData)chartData, new ChartCellCollection(), false));
				if (nameRowsCount > 0)
				{
					for (int k = 0; k < nameRowsCount; k++)
						series[0].getName().getAsCells().add(
							workBook.getCell(yLabel.getLabel(), yLabel.getStartPos() + k, j));
				}
			}

			LabelSpan span = new LabelSpan(yLabel.getLabel(), j, j, yLabel.getStartPos() + nameRowsCount, yLabel.getEndPos());
			// With two or fewer columns there is no bubble-size column, so source type 2 is set
			// and the Y binder writes literal size 1.
			if (columnsCount <= 2)
				series[0].getDataPoints().setDataSourceTypeForBubbleSizes(2);
				
			if (hasX)
			{
				bindCells(
					workBook, 
					chartData.getSeries().get_Item(currentSeriesIdx), 
						span, new ChartDataFillerBase.CellBinder()
					{
						@Override
						public void bind(IChartDataCell cell, IChartDataPoint point) 
						{
							point.getBubbleSize().setAsCell(cell);
						}
					});

				hasX = false;
				currentSeriesIdx++;
			}
			else
			{
				bindCells(
					workBook, series[0], span, new ChartDataFillerBase.CellBinder()
					{
						@Override
						public void bind(IChartDataCell cell, IChartDataPoint point)
						{
							point.getYValue().setAsCell(cell);
							// Clears any earlier X cell; when xArgs exists, X is bound again just
							// after this call.
							if (point.getXValue().getAsCell() != null)
								point.getXValue().setAsCell(null);

							if (series[0].getDataPoints().getDataSourceTypeForBubbleSizes() == 2)
								point.getBubbleSize().setAsLiteralDouble(1);
						}
					});

				if (xArgs != null)
				{
					bindCells(
						workBook,
						series[0],
						xArgs, new ChartDataFillerBase.CellBinder()
						{
							@Override
							public void bind(IChartDataCell cell, IChartDataPoint point)
							{
								point.getXValue().setAsCell(cell);
							}
						});
				}

				hasX = true;
			}
		}
	}
}

}
