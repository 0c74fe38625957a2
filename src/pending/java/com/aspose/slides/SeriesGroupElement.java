package com.aspose.slides;

/**
 * One element of a series that draws groups of values rather than single points, such as a
 * histogram bin: its label text and its own format. Data labels attach to it.
 */
class SeriesGroupElement implements PresentationParent
{
	private final ChartSeries parentSeries;
	private final String text;
	private final ShapeFormat format;

	SeriesGroupElement(ChartSeries parentSeries, String text)
	{
		this.parentSeries = parentSeries;
		this.text = text;
		this.format = new ShapeFormat(this);
	}

	final ChartSeries getParentSeries()
	{
		return parentSeries;
	}

	/**
	 * The label of the element, for example the range of a histogram bin.
	 */
	final String getText()
	{
		return text;
	}

	final IFormat getFormat()
	{
		return format;
	}

	@Override
	public final PresentationParent getParent_Immediate()
	{
		return parentSeries;
	}
}
