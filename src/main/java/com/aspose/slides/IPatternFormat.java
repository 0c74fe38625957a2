/*
 * Pattern fill with back and fore color formats, a byte style code, and tile image rendering from
 * either one style color or an explicit background and foreground pair.
 */
package com.aspose.slides;

import java.awt.Color;
import java.awt.image.BufferedImage;

public interface IPatternFormat
{
	IColorFormat getBackColor();
	IColorFormat getForeColor();
	byte getPatternStyle();
	void setPatternStyle(byte value);
	BufferedImage getTileImage(Color styleColor);
	BufferedImage getTileImage(Color bgColor, Color fgColor);
}
