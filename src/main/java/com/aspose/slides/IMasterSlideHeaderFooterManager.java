package com.aspose.slides;

/**
 * Write-only header and footer setters for a master slide; unlike the notes master manager, it has
 * no header text or header visibility setter.
 */
public interface IMasterSlideHeaderFooterManager
{
	void setDateTimeAndChildDateTimesText(String text);
	void setDateTimeAndChildDateTimesVisibility(boolean isVisible);
	void setFooterAndChildFootersText(String text);
	void setFooterAndChildFootersVisibility(boolean isVisible);
	void setSlideNumberAndChildSlideNumbersVisibility(boolean isVisible);
}
