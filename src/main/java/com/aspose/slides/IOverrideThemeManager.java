/*
 * Theme manager holding an override theme, a flag telling whether it is enabled, and a factory for
 * effective theme data.
 */
package com.aspose.slides;

public interface IOverrideThemeManager extends IThemeManager
{
	IThemeEffectiveData createThemeEffective();
	IOverrideTheme getOverrideTheme();
	void setOverrideTheme(IOverrideTheme overrideTheme);
	boolean isOverrideThemeEnabled();
}
