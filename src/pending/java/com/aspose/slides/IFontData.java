package com.aspose.slides;

public interface IFontData
{
	boolean equals(Object value);
	String getFontName();
	String getFontName(IThemeEffectiveData theme);
}
