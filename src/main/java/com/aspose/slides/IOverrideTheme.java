/*
 * Override theme whose color, font and format schemes are each initialized in one of three ways:
 * with no argument, from a given scheme, or from the inherited scheme. clear and isEmpty act on
 * the theme as a whole, and a long version number is exposed alongside the name.
 */
package com.aspose.slides;

public interface IOverrideTheme extends ITheme
{
	void clear();
	IColorScheme getColorScheme();
	String getName();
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
