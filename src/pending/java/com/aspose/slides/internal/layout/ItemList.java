package com.aspose.slides.internal.layout;

/**
 * A sequence of inline content being built: initialize adds the elements that open it, endLine
 * drops what a line's content leaves at its end, and flushItems closes it.
 */
public abstract class ItemList extends ResultCollection {

	/** Adds the elements that open the sequence. */
	public abstract void initialize();

	/** The finished sequence; null when it holds nothing. */
	public ResultCollection flushItems() {
		return size() == 0 ? null : this;
	}

	/** Removes the glues and penalties at the end of the sequence. */
	public void endLine() {
		while (size() > 0) {
			LayoutElement last = getLast();
			if (last.isBoxItem() || last.isGlueItem()) {
				removeAt(size() - 1);
			} else {
				break;
			}
		}
	}

	@Override
	public final boolean hasRightClear() {
		return true;
	}
}
