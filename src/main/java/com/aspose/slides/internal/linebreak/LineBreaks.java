package com.aspose.slides.internal.linebreak;

import com.aspose.slides.Collections.Generic.List;

/**
 * Helpers for the element lists that line and page breaking work on.
 */
public final class LineBreaks {
	private LineBreaks() {
	}

	/**
	 * The last element of the list; the list must not be empty.
	 */
	public static <T> T lastOf(List<T> list) {
		return list.get_Item(list.size() - 1);
	}

	/**
	 * Appends the elements of source to target, in order.
	 */
	public static <T> void mergeItems(List<T> target, List<T> source) {
		target.addRange(source);
	}
}
