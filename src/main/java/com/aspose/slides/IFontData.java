package com.aspose.slides;

/**
 * A font reference whose name can be read directly or resolved against a theme's effective data.
 */
public interface IFontData
{
	String getFontName();
	String getFontName(IThemeEffectiveData theme);
}
