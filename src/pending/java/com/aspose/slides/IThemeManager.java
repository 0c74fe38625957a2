package com.aspose.slides;

public interface IThemeManager
{
	IOverrideTheme getOverrideTheme();
	void setOverrideThemeEnabled(boolean value);
}
