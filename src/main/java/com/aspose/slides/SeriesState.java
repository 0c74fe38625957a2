package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * What a chart series keeps of its source element between reading and writing the chart part:
 * the series index and the elements that are written back as they were read.
 */
class SeriesState
{
	private long index;
	private ElementBase2 preservedElement;
	private ElementBase2 extList;

	/** The series index (idx), an unsigned 32-bit value. */
	final long getIndex()
	{
		return index;
	}

	final void setIndex(long value)
	{
		index = value & 0xFFFFFFFFL;
	}

	final ElementBase2 getPreservedElement()
	{
		return preservedElement;
	}

	final void setPreservedElement(ElementBase2 value)
	{
		preservedElement = value;
	}

	final ElementBase2 getExtList()
	{
		return extList;
	}

	final void setExtList(ElementBase2 value)
	{
		extList = value;
	}
}
