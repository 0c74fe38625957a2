/*
 * Keeps the top, left, bottom and right margins of a page as CSS lengths behind plain getters and
 * setters; PageFormat holds one instance and hands it out for callers to change.
 */
package com.aspose.slides.internal.paging;

import com.aspose.slides.internal.css4.Length;

/**
 * The four margins of a page; each is 0 until set.
 */
public class Margins {
	/**
	 * Each margin starts as its own new Length, so no two share an object and getters return
	 * non-null until a setter stores null.
	 */
	private Length top = new Length();
	private Length left = new Length();
	private Length bottom = new Length();
	private Length right = new Length();

	public final Length getTop() {
		return top;
	}

	public final void setTop(Length value) {
		top = value;
	}

	public final Length getLeft() {
		return left;
	}

	public final void setLeft(Length value) {
		left = value;
	}

	public final Length getBottom() {
		return bottom;
	}

	public final void setBottom(Length value) {
		bottom = value;
	}

	public final Length getRight() {
		return right;
	}

	public final void setRight(Length value) {
		right = value;
	}
}
