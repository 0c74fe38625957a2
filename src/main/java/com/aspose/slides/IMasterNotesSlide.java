package com.aspose.slides;

/**
 * A notes master slide with a notes text style and a master theme manager.
 */
public interface IMasterNotesSlide extends IBaseSlide
{
	ITextStyle getNotesStyle();
	IMasterThemeManager getThemeManager();
}
