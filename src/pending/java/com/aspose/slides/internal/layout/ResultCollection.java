package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;

/**
 * A sequence of layout elements that the breaking takes as one unit: the elements of a block, or
 * (hasRightClear) the elements of one paragraph of inline content.
 */
public class ResultCollection extends List<LayoutElement> {
	/** The line a break target of the sequence points at; -1 for none. */
	public int targetIndex = -1;

	/** True for a sequence of inline content, which is broken into lines. */
	public boolean hasRightClear() {
		return false;
	}

	/** The last element; null when the sequence is empty. */
	public final LayoutElement getLast() {
		return size() == 0 ? null : get_Item(size() - 1);
	}
}
