package com.aspose.slides;

/**
 * A theme font scheme with major and minor font sets, which can copy another scheme.
 */
public interface IFontScheme
{
	void copyFrom(IFontScheme fontScheme);
	IFontsEffectiveData getMajor();
	IFontsEffectiveData getMinor();
}
