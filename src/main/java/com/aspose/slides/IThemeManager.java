/*
 * Gives the override theme and switches it on or off; the enabled flag has a setter but no getter
 * here.
 */
package com.aspose.slides;

public interface IThemeManager
{
	ITheme getOverrideTheme();
	void setOverrideThemeEnabled(boolean value);
}
