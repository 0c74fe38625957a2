package com.aspose.slides;

/**
 * Read-only hyperlink data: action type, color source, external URL, target frame or slide,
 * tooltip and click flags.
 */
public interface IHyperlink
{
	int getActionType();
	int getColorSource();
	String getExternalUrl();
	boolean getHighlightClick();
	boolean getHistory();
	boolean getStopSoundOnClick();
	String getTargetFrame();
	ISlide getTargetSlide();
	String getTooltip();
}
