package com.aspose.slides;

public interface ISlide extends IBaseSlide
{
	boolean getHidden();
	ILayoutSlide getLayoutSlide();
	Object getNotesSlideManager();
	IComment[] getSlideComments(Object value);
	int getSlideNumber();
	ISlideShowTransition getSlideShowTransition();
	IOverrideThemeManager getThemeManager();
	Object getTimeline();
}
