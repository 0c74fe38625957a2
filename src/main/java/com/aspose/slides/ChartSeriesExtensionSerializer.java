/*
 * Copies two series settings between a chart series and its layout-properties record, in both
 * directions. read sets the connector-lines flag to true only when the stored visibility value is
 * 1, and it marks each listed index as a total data point. write does the reverse: it emits a
 * visibility record only when connector lines are off, and a subtotal list only when at least one
 * point is marked as a total, then hands the record to seriesData.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class ChartSeriesExtensionSerializer extends ChartSeriesExtensionBase {
    /**
     Initializes ALL non default settings on given series.
     */
    @Override
    void read(ChartSeries series, com.aspose.slides.internal.odf.SeriesLayoutProperties props) {
        if (props.getVisibility() != null) {
            series.setShowConnectorLines(props.getVisibility().getConnectorLines() == 1);
        }

        if (props.getSubtotals() != null) {
            for (int i = 0; i < props.getSubtotals().getValues().length; i++) {
                long spt = props.getSubtotals().getValues()[i];
                TypeCasts.cast(series.getDataPoints().getOrCreateDataPointByIdx(spt), ChartDataPoint.class).setSetAsTotal(true);
            }
        }
    }

    /**
     Parses ALL non default settings from given series and sets them into seriesData.
     */
    @Override
    void write(ChartSeries series, com.aspose.slides.internal.odf.SeriesElementData seriesData) {
        com.aspose.slides.internal.odf.SeriesLayoutProperties lp = new com.aspose.slides.internal.odf.SeriesLayoutProperties();

        if (!series.getShowConnectorLines()) {
            com.aspose.slides.internal.odf.StatisticsElementData std = new com.aspose.slides.internal.odf.StatisticsElementData();
            std.setConnectorLines((byte) 0);
            lp.getVisibilitySetter().accept(std);
        }

        com.aspose.slides.internal.odf.LongValues longs = new com.aspose.slides.internal.odf.LongValues();
        for (int i = 0; i < series.getDataPoints().size(); i++) {
            if (TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getSetAsTotal()) {
                // The mask widens the non-negative loop position to long without changing it, so
                // position 3 is stored as 3L.
                longs.addValue(i & 0xffffffffL);
            }
        }

        if (longs.getValues().length > 0) {
            lp.getSubtotalsSetter().handle(longs);
        }

        seriesData.getLayoutPropertiesSetter().apply(lp);
    }
}
