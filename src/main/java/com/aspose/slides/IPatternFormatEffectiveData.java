/*
 * Resolved pattern fill with concrete java.awt colors, a style code, and tile image rendering from
 * two colors.
 */
package com.aspose.slides;

import java.awt.Color;
import java.awt.image.BufferedImage;

public interface IPatternFormatEffectiveData
{
	Color getBackColor();
	Color getForeColor();
	byte getPatternStyle();
	BufferedImage getTileImage(Color bgColor, Color fgColor);
}
