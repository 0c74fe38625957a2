package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListElement2;

/**
 * Settings of a chart-extension series that are read from the series element and written back:
 * the hidden flag, the format index and the extension list.
 */
class SeriesFormat
{
	private boolean hidden;
	private long formatIndex = 0xFFFFFFFFL;
	private ExtensionListElement2 extLst;

	final boolean getHidden()
	{
		return hidden;
	}

	final void setHidden(boolean value)
	{
		hidden = value;
	}

	/** The format index, an unsigned 32-bit value; 4294967295 when none is set. */
	final long getFormatIndex()
	{
		return formatIndex;
	}

	final void setFormatIndex(long value)
	{
		formatIndex = value & 0xFFFFFFFFL;
	}

	final ExtensionListElement2 getExtLst()
	{
		return extLst;
	}

	final void setExtLst(ExtensionListElement2 value)
	{
		extLst = value;
	}
}
