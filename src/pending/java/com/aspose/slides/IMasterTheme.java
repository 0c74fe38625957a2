package com.aspose.slides;

public interface IMasterTheme
{
	IColorScheme getColorScheme();
	IFontScheme getFontScheme();
	String getName();
	void setName(String value);
}
