package com.aspose.slides;

/**
 * A resolved font scheme: a name plus the major and minor font sets.
 */
public interface IFontSchemeEffectiveData
{
	IFontsEffectiveData getMajor();
	IFontsEffectiveData getMinor();
	String getName();
}
