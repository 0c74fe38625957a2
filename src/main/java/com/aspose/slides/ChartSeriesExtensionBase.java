package com.aspose.slides;

import com.aspose.slides.internal.odf.SeriesElementData;
import com.aspose.slides.internal.odf.SeriesLayoutProperties;

/**
 * Reads the series settings kept in an extension element of the chart part onto a series, and
 * writes them back.
 */
abstract class ChartSeriesExtensionBase {
    abstract void read(ChartSeries series, SeriesLayoutProperties properties);

    abstract void write(ChartSeries series, SeriesElementData seriesData);
}
