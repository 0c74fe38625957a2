package com.aspose.slides;

public interface IMasterThemeManager
{
	IMasterTheme getOverrideTheme();
	void setOverrideTheme(IMasterTheme masterTheme);
	void setOverrideThemeEnabled(boolean value);
	boolean isOverrideThemeEnabled();
}
