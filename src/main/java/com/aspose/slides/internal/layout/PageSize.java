package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.css4.Length;

/**
 * The width and height of a page.
 */
public class PageSize {
	private final Length width;
	private final Length height;

	public PageSize(Length width, Length height) {
		this.width = width;
		this.height = height;
	}

	public final Length getWidth() {
		return width;
	}

	public final Length getHeight() {
		return height;
	}

	/** The width and the height, each as a CSS length, separated by a space. */
	@Override
	public String toString() {
		return width + " " + height;
	}
}
