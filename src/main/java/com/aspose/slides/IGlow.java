package com.aspose.slides;

/**
 * A glow effect with a color format and a double radius.
 */
public interface IGlow
{
	IColorFormat getColor();
	double getRadius();
}
