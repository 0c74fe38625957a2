/*
 * Bundles a theme's font scheme and format scheme as two getters.
 */
package com.aspose.slides;

public interface ITheme
{
	IFontScheme getFontScheme();
	IFormatScheme getFormatScheme();
}
