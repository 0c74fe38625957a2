package com.aspose.slides;

public interface IFontScheme
{
	void copyFrom(FontScheme fontScheme);
	IFontsEffectiveData getMajor();
}
