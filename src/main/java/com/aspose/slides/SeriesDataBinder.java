/*
 * Binds the series of chart data to workbook cells described by label spans. Each index across all
 * spans gives one series. The exception is when there is more than one index: then the first index
 * of the first span supplies the X values shared by every series. Each series is named from the
 * cells before the data start and takes its Y values from the rest of its own index.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class SeriesDataBinder extends ChartDataFillerBase {
    @Override
    void fillSeriesData(List<LabelSpan> xSpans, IChartData chartData) {
        ChartDataWorkbook wbook = (ChartDataWorkbook) chartData.getChartDataWorkbook();
        LabelSpan xSpan0 = xSpans.get_Item(0);
        int xCount = 0;

        for (int cur = 0; cur < xSpans.size(); cur++) {
            xCount += xSpans.get_Item(cur).getLength();
        }

        // For example, spans with lengths 3 and 2 give xCount 5 and four series; a lone index
        // gives one series with no X cells, and zero gives none.
        int seriesCount = xCount;
        if (xCount > 1) {
            seriesCount = xCount - 1;
        }

        // ycLen counts the leading name cells at each index, from the span start up to the data
        // start.
        int ycLen = getDataStartPos(xSpans, wbook) - xSpan0.getStartPos();
        LabelSpan nameSpan = xCount > 1
                ? new LabelSpan(xSpan0.getLabel(), xSpan0.getStartIndex(), xSpan0.getStartIndex(),
                xSpan0.getStartPos() + ycLen, xSpan0.getEndPos())
                : null;
        ensureSeriesCount(seriesCount, chartData.getSeries());
        int seriesIndex = 0;

        for (int i = 0; i < xSpans.size(); i++) {
            LabelSpan xSpan = xSpans.get_Item(i);

            for (int y = xSpan.getStartIndex(); y <= xSpan.getEndIndex(); y++) {
                // This skips the index that serves as X values. The check applies only to the
                // first span's start index.
                if (i != 0 || y != xSpan0.getStartIndex() || nameSpan == null) {
                    ChartSeries series = (ChartSeries) chartData.getSeries().get_Item(seriesIndex);
                    // Each bound series gets a fresh name value holding the ycLen cells at its
                    // index; with ycLen 0 or less the name holds no cells.
                    series.setName(new StringChartValue((ChartData) chartData, new ChartCellCollection(), false));
                    if (ycLen > 0) {
                        for (int xx = 0; xx < ycLen; xx++) {
                            IChartDataCell cell = wbook.getCell(xSpan.getLabel(), xSpan.getStartPos() + xx, y);
                            series.getName().getAsCells().add(cell);
                        }
                    }

                    LabelSpan ySpan =
                            new LabelSpan(xSpan.getLabel(), y, y, xSpan.getStartPos() + ycLen, xSpan.getEndPos());
                    if (nameSpan != null) {
                        bindCells(wbook, series, nameSpan, new ChartDataFillerBase.CellBinder() {
                            @Override
                            public void bind(final IChartDataCell cell, final IChartDataPoint point) {
                                point.getXValue().setAsCell(cell);
                            }
                        });
                    }

                    bindCells(wbook, series, ySpan, new ChartDataFillerBase.CellBinder() {
                        @Override
                        public void bind(final IChartDataCell cell, final IChartDataPoint point) {
                            point.getYValue().setAsCell(cell);
                        }
                    });
                    // seriesIndex moves only for bound indices, so it stays within the seriesCount
                    // series.
                    seriesIndex++;
                }
            }
        }
    }
}
