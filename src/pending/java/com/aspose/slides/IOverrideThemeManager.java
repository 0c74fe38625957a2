package com.aspose.slides;

public interface IOverrideThemeManager
{
	IThemeEffectiveData createThemeEffective();
	IOverrideTheme getOverrideTheme();
	void setOverrideTheme(IOverrideTheme overrideTheme);
	boolean isOverrideThemeEnabled();
}
