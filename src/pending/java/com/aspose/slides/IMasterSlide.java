package com.aspose.slides;

public interface IMasterSlide extends IBaseSlide
{
	ITextStyle getBodyStyle();
	Object getLayoutSlides();
	ITextStyle getOtherStyle();
	boolean getPreserve();
	void setPreserve(boolean value);
	ISlideShowTransition getSlideShowTransition();
	IThemeManager getThemeManager();
	Object getTimeline();
	ITextStyle getTitleStyle();
}
