/*
 * Translates box-and-whisker display options between a chart series and its layout-property
 * records. read copies the stored visibility flags and quartile choice onto the series, while
 * write builds fresh visibility and statistics records from the series and hands them to the
 * element data through its setters. The two directions use different codes for the non-1 quartile
 * case, so a series with method 0 is written as 2 and read back as 0.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.QuartileParser;
import com.aspose.slides.internal.odf.SeriesElementData;
import com.aspose.slides.internal.odf.SeriesLayoutProperties;
import com.aspose.slides.internal.odf.StatisticsElementData;

class BoxWhiskerSeriesConverter
	extends ChartSeriesExtensionBase
{
	@Override
	void read(ChartSeries xaxisSeries, SeriesLayoutProperties layoutData)
	{
		if (layoutData.getVisibility() != null)
		{
			// Only a stored value of exactly 1 turns an option on; 0 or any other value turns it
			// off.
			xaxisSeries.setShowInnerPoints(layoutData.getVisibility().getNonOutliers() == 1);
			xaxisSeries.setShowOutlierPoints(layoutData.getVisibility().getOutliers() == 1);
			xaxisSeries.setShowMeanLine(layoutData.getVisibility().getMeanLine() == 1);
			xaxisSeries.setShowMeanMarkers(layoutData.getVisibility().getMeanMarker() == 1);
		}

		if (layoutData.getStatistics() != null)
		{
			// Any stored code other than 1, including 2, becomes 0 on the series.
			if (layoutData.getStatistics().getQuartileMethod() == 1)
			{
				xaxisSeries.setQuartileMethod(1);
			}
			else
			{
				xaxisSeries.setQuartileMethod(0);
			}
		}
	}

	@Override
	void write(ChartSeries xaxisSeries, SeriesElementData layoutData)
	{
		SeriesLayoutProperties xaxisSeriesProperties = new SeriesLayoutProperties();

		StatisticsElementData statisticsData = new StatisticsElementData();
		// Each boolean becomes byte 1 or 0, matching the ==1 tests in read.
		statisticsData.setMeanLine(xaxisSeries.getShowMeanLine() ? (byte)1 : (byte)0);
		statisticsData.setNonOutliers(xaxisSeries.getShowInnerPoints() ? (byte)1 : (byte)0);
		statisticsData.setOutliers(xaxisSeries.getShowOutlierPoints() ? (byte)1 : (byte)0);
		statisticsData.setMeanMarker(xaxisSeries.getShowMeanMarkers() ? (byte)1 : (byte)0);
		xaxisSeriesProperties.getVisibilitySetter().accept(statisticsData);

		QuartileParser quartileParser = new QuartileParser();
		if (xaxisSeries.getQuartileMethod() == 1)
		{
			quartileParser.setQuartileMethod(1);
		}
		else
		{
			// Any series method other than 1 is written as 2 here, not 0.
			quartileParser.setQuartileMethod(2);
		}

		xaxisSeriesProperties.getStatisticsSetter().handle(quartileParser);

		// The visibility and statistics records reach the output only through this final setter
		// call.
		layoutData.getLayoutPropertiesSetter().apply(xaxisSeriesProperties);
	}
}
