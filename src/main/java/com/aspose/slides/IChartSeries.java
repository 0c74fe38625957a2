/*
 * Chart series that is both a slide component and a chart component, exposing data points, labels,
 * marker, trendlines, format, name, parent group and legend entry; explosion, bar 3D shape,
 * invert-if-negative and smoothing are settable.
 */
package com.aspose.slides;

public interface IChartSeries extends ISlideComponent, IChartComponent
{
	int getBar3DShape();
	void setBar3DShape(int value);
	IChartDataPointCollection getDataPoints();
	int getDoughnutHoleSize();
	int getExplosion();
	void setExplosion(int value);
	IFormat getFormat();
	IColorFormat getInvertedSolidFillColor();
	boolean getInvertIfNegative();
	void setInvertIfNegative(boolean value);
	IDataLabelCollection getLabels();
	IMarker getMarker();
	StringChartValue getName();
	/**
	 * The bubble-size number format has only a setter, unlike the formats for values, X and Y.
	 */
	void setNumberFormatOfBubbleSizes(String value);
	String getNumberFormatOfValues();
	void setNumberFormatOfValues(String value);
	String getNumberFormatOfXValues();
	void setNumberFormatOfXValues(String value);
	String getNumberFormatOfYValues();
	void setNumberFormatOfYValues(String value);
	int getOrder();
	/**
	 * The order is set from a long, while getOrder returns an int.
	 */
	void setOrder(long value);
	IChartSeriesGroup getParentSeriesGroup();
	boolean getPlotOnSecondAxis();
	ILegendEntryProperties getRelatedLegendEntry();
	boolean getSmooth();
	void setSmooth(boolean value);
	ITrendlineCollection getTrendLines();
	int getType();
	boolean isColorVaried();
}
