package com.aspose.slides.internal.pptbinary;

import com.aspose.slides.internal.ole2.HeadersFootersContainer;

/**
 * The footer of a notes page or notes master, as its header and footer settings hold it: whether
 * it is shown and its text.
 */
public final class FooterInfo
{
	private final HeadersFootersContainer settings;

	public FooterInfo(HeadersFootersContainer settings)
	{
		this.settings = settings;
	}

	public final boolean isVisible()
	{
		return settings.getFlags() != null && settings.getFlags().hasFooter();
	}

	/** The text, or null when none is stored. */
	public final String getText()
	{
		return settings.getFooterText();
	}
}
