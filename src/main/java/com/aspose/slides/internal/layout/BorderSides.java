/*
 * Holds the four edge values of a border set; BorderSet fills it with width-0 values in its start
 * value's style, and callers may later swap any edge for another BorderValue.
 */
package com.aspose.slides.internal.layout;

/**
 * The values of the four edges of a border set.
 */
public final class BorderSides {
	private BorderValue top;
	private BorderValue left;
	private BorderValue bottom;
	private BorderValue right;

	/**
	 * Parameters run top, left, bottom, right rather than clockwise, so left is the second
	 * argument.
	 */
	public BorderSides(BorderValue top, BorderValue left, BorderValue bottom, BorderValue right) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}

	/**
	 * Returns the held object itself, so calling setWidth on it changes this edge in place.
	 */
	public BorderValue getTop() {
		return top;
	}

	public void setTop(BorderValue value) {
		top = value;
	}

	public BorderValue getLeft() {
		return left;
	}

	public void setLeft(BorderValue value) {
		left = value;
	}

	public BorderValue getBottom() {
		return bottom;
	}

	public void setBottom(BorderValue value) {
		bottom = value;
	}

	public BorderValue getRight() {
		return right;
	}

	public void setRight(BorderValue value) {
		right = value;
	}
}
