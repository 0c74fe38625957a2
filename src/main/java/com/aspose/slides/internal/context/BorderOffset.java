package com.aspose.slides.internal.context;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.svg4.FoObject;

/**
 * Base lengths with one kind overridden: percentages of that kind resolve against the given
 * value, such as the free space left for a background image (kind 9 horizontal, 10 vertical).
 * Every other kind is asked of the parent.
 */
public class BorderOffset implements BorderOptions {
	private final BorderOptions parent;
	private final int kind;
	private final int value;

	public BorderOffset(BorderOptions parent, int kind, int value) {
		this.parent = parent;
		this.kind = kind;
		this.value = value;
	}

	/**
	 * Returns -1 for a kind this context does not supply and that has no parent to ask.
	 */
	@Override
	public int resolveValue(int index, FoObject key) {
		if (index == kind) {
			return value;
		}
		if (parent != null) {
			return parent.resolveValue(index, key);
		}
		return -1;
	}
}
