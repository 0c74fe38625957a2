/*
 * Effective counterpart of ITheme, returning effective data types for its font and format schemes.
 */
package com.aspose.slides;

public interface IThemeEffectiveData
{
	IFontSchemeEffectiveData getFontScheme();
	IFormatSchemeEffectiveData getFormatScheme();
}
