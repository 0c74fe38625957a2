package com.aspose.slides;

/**
 * Write-only header and footer setters for a notes master, named to cover the matching child items
 * too: text and visibility for the date-time, footer and header, and visibility alone for slide
 * numbers.
 */
public interface IMasterNotesSlideHeaderFooterManager
{
	void setDateTimeAndChildDateTimesText(String text);
	void setDateTimeAndChildDateTimesVisibility(boolean isVisible);
	void setFooterAndChildFootersText(String text);
	void setFooterAndChildFootersVisibility(boolean isVisible);
	void setHeaderAndChildHeadersText(String text);
	void setHeaderAndChildHeadersVisibility(boolean isVisible);
	void setSlideNumberAndChildSlideNumbersVisibility(boolean isVisible);
}
