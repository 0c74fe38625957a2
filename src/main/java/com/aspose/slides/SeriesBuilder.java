/*
 * Builds chart series from a loaded chart space and writes them back on save. Loading walks the
 * plot region's series elements in order, puts them into groups, records each one's position,
 * fills the categories once and applies the series layout. Saving walks every group and its series
 * in order and writes each series into an element taken from the plot region's adder.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartSpaceElementData;
import com.aspose.slides.internal.odf.PlotAreaRegionElement;
import com.aspose.slides.internal.odf.SeriesElementData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SeriesBuilder {
    public static void buildSeries(IChartData data, ChartSpaceElementData chartSpace, ChartSeriesData seriesData) {
        PlotAreaRegionElement plotRegion = chartSpace.getChart().getPlotArea().getPlotRegion();
        ChartSeriesGroup currentGroup = null;
        for (int i = 0; i < plotRegion.getSeries().length; i++) {
            SeriesElementData series = plotRegion.getSeries()[i];
            int seriesType = ChartElementHelper.getChartType(chartSpace.getChart().getPlotArea(), series);
            // series of type 77 always start their own group
            boolean newStandalone = seriesType == 77;

            IChartSeries newSeries;
            // Other series join the current group; the first series, or a type 77 series, creates
            // a group that later series then join.
            if (currentGroup != null && seriesType != 77)
                newSeries = ((ChartSeriesCollection)data.getSeries()).addSeriesToGroup(seriesType, currentGroup, newStandalone);
            else {
                newSeries = ((ChartSeriesCollection)data.getSeries()).addSeries(seriesType, newStandalone);
                currentGroup = (ChartSeriesGroup)newSeries.getParentSeriesGroup();
            }
            // Stores the element's position in the source list, e.g. the third element gets 2.
            TypeCasts.cast(newSeries, ChartSeries.class).getSeriesState().setIndex(i & 0xffffffffl);
            // Categories are read only while the collection is empty, so the first series that
            // supplies any sets them for all.
            if (data.getCategories().size() == 0)
                ChartCategoryHelper.readCategories((ChartCategoryCollection)data.getCategories(), series, chartSpace);
            ChartSeriesLayoutUtil.applySeriesLayout(newSeries, series, chartSpace, seriesData);
        }
    }

    public static void applyFormats(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElementData chartSpace, SaveContext saveContext) {
        Iterator groups = chart.getChartData().getSeriesGroups().iterator();
        try {
            while (groups.hasNext()) {
                Iterator seriesIterator = ((ChartSeriesGroup) groups.next()).getSeries().iterator();
                try {
                    while (seriesIterator.hasNext()) {
                        // Each series gets its element from the adder, so the elements follow
                        // group order and then series order.
                        ChartSeriesLayoutUtil.writeSeriesLayout((IChartSeries) seriesIterator.next(), chartSpace.getChart().getPlotArea().getPlotRegion().getSeriesAdder().provide(), chartSpace, saveContext);
                    }
                } finally {
                    // Iterators are disposed in finally blocks whether or not writing fails.
                    if (TypeCasts.isInstanceOf(seriesIterator, IDisposable.class)) {
                        ((IDisposable) seriesIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCasts.isInstanceOf(groups, IDisposable.class)) {
                ((IDisposable) groups).dispose();
            }
        }
    }
}
