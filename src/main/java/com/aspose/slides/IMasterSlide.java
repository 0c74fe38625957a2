package com.aspose.slides;

/**
 * A master slide with title, body and other text styles, its layout slides, header/footer and
 * theme managers, a transition and a writable preserve flag.
 */
public interface IMasterSlide extends IBaseSlide
{
	ITextStyle getBodyStyle();
	MasterLayoutSlideCollection getLayoutSlides();
	MasterSlideHeaderFooterManager getHeaderFooterManager();
	ITextStyle getOtherStyle();
	boolean getPreserve();
	void setPreserve(boolean value);
	ISlideShowTransition getSlideShowTransition();
	IMasterThemeManager getThemeManager();
	ITextStyle getTitleStyle();
}
