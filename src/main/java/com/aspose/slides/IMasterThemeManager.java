/*
 * Theme manager whose override theme is typed as a master theme, with a flag reporting whether the
 * override is enabled.
 */
package com.aspose.slides;

public interface IMasterThemeManager extends IThemeManager
{
	IMasterTheme getOverrideTheme();
	void setOverrideTheme(IMasterTheme masterTheme);
	boolean isOverrideThemeEnabled();
}
