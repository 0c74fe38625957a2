package com.aspose.slides;

import com.aspose.slides.internal.odf.SeriesElementData;
import com.aspose.slides.internal.odf.SeriesLayoutProperties;

/**
 * The layout properties of a chart-extension series that has no settings of its own in the model
 * (sunburst, funnel and region map series): they are kept on the series as read and written back
 * unchanged, so a region map keeps its geography and label layout.
 */
class SurfaceLayoutElement extends ChartSeriesExtensionBase
{
	@Override
	void read(ChartSeries series, SeriesLayoutProperties properties)
	{
		series.setLayoutProperties(properties);
	}

	/**
	 * A series that read none gets an empty properties element.
	 */
	@Override
	void write(ChartSeries series, SeriesElementData seriesData)
	{
		SeriesLayoutProperties properties = series.getLayoutProperties();
		seriesData.getLayoutPropertiesSetter().apply(properties != null ? properties : new SeriesLayoutProperties());
	}
}
