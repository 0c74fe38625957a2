package com.aspose.slides;

/**
 * A layout slide tied to a master slide, with a byte layout type, theme and header/footer
 * managers, a transition, and a check for depending slides.
 */
public interface ILayoutSlide extends IBaseSlide
{
	LayoutSlideHeaderFooterManager getHeaderFooterManager();
	byte getLayoutType();
	IMasterSlide getMasterSlide();
	void setShowMasterShapes(boolean value);
	ISlideShowTransition getSlideShowTransition();
	IOverrideThemeManager getThemeManager();
	boolean hasDependingSlides();
}
