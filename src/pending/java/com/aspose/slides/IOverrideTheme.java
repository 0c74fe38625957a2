package com.aspose.slides;

public interface IOverrideTheme
{
	void clear();
	IColorScheme getColorScheme();
	IFontScheme getFontScheme();
	IFormatScheme getFormatScheme();
	long getVersion();
	void initColorScheme();
	void initColorSchemeFrom(IColorScheme colorScheme);
	void initColorSchemeFromInherited();
	void initFontScheme();
	void initFontSchemeFrom(IFontScheme fontScheme);
	void initFontSchemeFromInherited();
	void initFormatScheme();
	void initFormatSchemeFrom(IFormatScheme formatScheme);
	void initFormatSchemeFromInherited();
	boolean isEmpty();
}
