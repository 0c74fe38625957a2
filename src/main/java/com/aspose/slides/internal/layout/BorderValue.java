package com.aspose.slides.internal.layout;

/**
 * The width and style of one border edge or corner of a style record.
 */
public final class BorderValue {
	private float width;
	private final int style;

	public BorderValue(float width, int style) {
		this.width = width;
		this.style = style;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float value) {
		width = value;
	}

	public int getStyle() {
		return style;
	}
}
