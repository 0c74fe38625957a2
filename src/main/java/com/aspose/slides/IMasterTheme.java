/*
 * Theme contract that adds a readable color scheme and a name that can be read and set.
 */
package com.aspose.slides;

public interface IMasterTheme extends ITheme
{
	IColorScheme getColorScheme();
	String getName();
	void setName(String value);
}
