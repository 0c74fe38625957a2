package com.aspose.slides.internal.borders;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * A border of the area's own (private) kind, written alongside the four sides: style, width in
 * millipoints and color.
 */
public class BorderPrivateValue
{
	public final int style;
	public final int width;
	public final ArgbColor color;

	public BorderPrivateValue(int style, int width, ArgbColor color)
	{
		this.style = style;
		this.width = width;
		this.color = color;
	}

	@Override
	public String toString()
	{
		return "BorderPrivateValue[style=" + style + ", width=" + width + ", color=" + color + "]";
	}
}
