package com.aspose.slides;

public interface IMasterNotesSlide extends IBaseSlide
{
	ITextStyle getNotesStyle();
	IThemeManager getThemeManager();
}
