/*
 * Holds what is needed to draw one legend entry: a label, an index, format and style objects, and
 * the entry's properties. Each constructor resolves the font and text colour from those
 * properties' text format.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;

class LegendEntryRenderer
{
	private String label;
	/**
	 Gets or sets the label.
	*/
	public final String getLabel()
	{
		return label;
	}
	public final void setLabel(String value)
	{
		label = value;
	}

	private int index;
	/**
	 Gets or sets the index.
	*/
	public final int getIndex()
	{
		return index;
	}
	public final void setIndex(int value)
	{
		index = value;
	}

	private TrendlineLabel2 format;
	/**
	 Gets or sets the format.
	*/
	public final TrendlineLabel2 getFormat()
	{
		return format;
	}
	public final void setFormat(TrendlineLabel2 value)
	{
		format = value;
	}

	private ChartSeriesWrapper textStyle;
	/**
	 Gets or sets the text style.
	*/
	public final ChartSeriesWrapper getTextStyle()
	{
		return textStyle;
	}
	public final void setTextStyle(ChartSeriesWrapper value)
	{
		textStyle = value;
	}

	private LegendEntryProperties entryProperties;
	/**
	 Gets the entry properties.
	*/
	public final LegendEntryProperties getEntryProperties()
	{
		return entryProperties;
	}

	private ManagedFont textKey;
	private ArgbColor textBrush = new ArgbColor();

	/**
	 * Takes existing entry properties, whose chart must be a Chart or the cast fails.
	 */
	LegendEntryRenderer(LegendEntryProperties legend)
	{
		Chart chart = (Chart)legend.getChart();
		entryProperties = legend;
		textKey = chart.resolveFont(entryProperties.getTextFormat());
		// The colour is resolved using a copy of the field's current value, and the returned
		// colour is copied into textBrush.
		chart.resolveFillColor(entryProperties.getTextFormat(), textBrush.copy()).copyTo(textBrush);
	}

	LegendEntryRenderer(Chart chart)
	{
		// Without entry properties, fresh ones are built for the chart before the font and colour
		// are resolved.
		entryProperties = new LegendEntryProperties(chart);
		textKey = chart.resolveFont(entryProperties.getTextFormat());
		chart.resolveFillColor(entryProperties.getTextFormat(), textBrush.copy()).copyTo(textBrush);
	}
}
