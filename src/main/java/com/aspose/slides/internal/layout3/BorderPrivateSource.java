package com.aspose.slides.internal.layout3;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * The private border of an area: its style, its width in millipoints (0 for none) and its colour,
 * as BorderWriter.writeBorderPrivate turns them into a BorderPrivateValue.
 */
public class BorderPrivateSource {
	private final int style;
	private final int width;
	private final ArgbColor color;

	public BorderPrivateSource(int style, int width, ArgbColor color) {
		this.style = style;
		this.width = width;
		this.color = color;
	}

	public final int getStyle() {
		return style;
	}

	public final int getWidth() {
		return width;
	}

	public final ArgbColor getColor() {
		return color;
	}
}
