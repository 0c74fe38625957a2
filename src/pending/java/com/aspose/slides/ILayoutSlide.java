package com.aspose.slides;

public interface ILayoutSlide extends IBaseSlide
{
	Object getHeaderFooterManager();
	byte getLayoutType();
	IMasterSlide getMasterSlide();
	void setShowMasterShapes(boolean value);
	ISlideShowTransition getSlideShowTransition();
	IOverrideThemeManager getThemeManager();
	Object getTimeline();
	boolean hasDependingSlides();
}
