package com.aspose.slides.internal.pptbinary;

import com.aspose.slides.internal.ole2.HeadersFootersContainer;

/**
 * The date of a notes page or notes master, as its header and footer settings hold it: whether it
 * is shown, whether a fixed text replaces the current date, that text and the date format.
 */
public final class DateInfo
{
	private final HeadersFootersContainer settings;

	public DateInfo(HeadersFootersContainer settings)
	{
		this.settings = settings;
	}

	public final boolean isVisible()
	{
		return settings.getFlags() != null && settings.getFlags().hasDate();
	}

	public final boolean isUserDate()
	{
		return settings.getFlags() != null && settings.getFlags().hasUserDate();
	}

	/** The fixed date text, or null when none is stored. */
	public final String getText()
	{
		return settings.getUserDateText();
	}

	public final int getFormatId()
	{
		return settings.getFlags() == null ? 0 : settings.getFlags().getDateFormatId();
	}
}
