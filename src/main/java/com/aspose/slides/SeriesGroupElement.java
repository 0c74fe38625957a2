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

	private long pointCount;
	private DataLabel label;
	/** The labels of a box and whisker group: first point, last point and four extra labels. */
	private final DataLabel[] groupLabels = new DataLabel[6];

	/** The number of data points the element groups, an unsigned 32-bit value. */
	final long getPointCount()
	{
		return pointCount;
	}

	final void setPointCount(long value)
	{
		pointCount = value & 0xFFFFFFFFL;
	}

	/** The data label of the element; made on first request. */
	final IDataLabel getLabel()
	{
		if (label == null)
		{
			label = new DataLabel(this);
		}
		return label;
	}

	private IDataLabel getGroupLabel(int index)
	{
		if (groupLabels[index] == null)
		{
			groupLabels[index] = new DataLabel(this);
		}
		return groupLabels[index];
	}

	final IDataLabel getFirstPointLabel()
	{
		return getGroupLabel(0);
	}

	final IDataLabel getLastPointLabel()
	{
		return getGroupLabel(1);
	}

	final IDataLabel getFirstExtraLabel()
	{
		return getGroupLabel(2);
	}

	final IDataLabel getSecondExtraLabel()
	{
		return getGroupLabel(3);
	}

	final IDataLabel getThirdExtraLabel()
	{
		return getGroupLabel(4);
	}

	final IDataLabel getFourthExtraLabel()
	{
		return getGroupLabel(5);
	}

	@Override
	public final PresentationParent getParent_Immediate()
	{
		return parentSeries;
	}
}
