package com.aspose.slides;

public interface IHyperlink
{
	int getActionType();
	int getColorSource();
	String getExternalUrl();
	Object getHighlightClick();
	boolean getHistory();
	Object getStopSoundOnClick();
	String getTargetFrame();
	TObj getTargetSlide();
	String getTooltip();
}
