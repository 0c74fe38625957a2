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

	/**
	 * Gives the word that ends the sequence one more letter space: the last box (with the
	 * penalty, glue and box that carry its letter space, when it is an auxiliary one) is handed
	 * to the section that made it, which returns the elements that replace it.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addBreak() {
		LayoutElement last = getLast();
		if (last == null || !last.isSpacing()) {
			return;
		}
		LayoutItem previousBox = (LayoutItem) last;
		if (previousBox.isFloating() && (size() < 4 || !get_Item(size() - 2).isBoxItem()
				|| !get_Item(size() - 3).isGlueItem() || !get_Item(size() - 4).isSpacing())) {
			// not the sequence a letter space is added to
			return;
		}
		int count = previousBox.isFloating() ? 4 : 1;
		com.aspose.slides.Collections.Generic.List old = getRange(size() - count, count);
		removeRange(size() - count, count);
		Section owner = previousBox.getOwner();
		if (owner instanceof com.aspose.slides.internal.codegen.LayoutNode) {
			old = ((com.aspose.slides.internal.codegen.LayoutNode) owner).filterList(old);
		}
		for (int i = 0; i < old.size(); i++) {
			addItem((LayoutElement) old.get_Item(i));
		}
		// a footnote citation keeps its footnote on the box that replaces it
		if (previousBox instanceof com.aspose.slides.internal.codegen.ListItem
				&& ((com.aspose.slides.internal.codegen.ListItem) previousBox).hasTarget()
				&& getLast() instanceof com.aspose.slides.internal.codegen.ListItem) {
			((com.aspose.slides.internal.codegen.ListItem) getLast())
					.setTarget(((com.aspose.slides.internal.codegen.ListItem) previousBox).getTarget());
		}
	}

	/** An inline sequence takes inline sequences while open. */
	@Override
	public boolean canHandle(ResultCollection sequence) {
		return sequence.hasRightClear() && !closed;
	}

	/**
	 * Appends the sequence; where its first box continues the word this sequence ends with, the
	 * word first gets a letter space.
	 */
	@Override
	protected boolean append(ResultCollection sequence) {
		if (!canHandle(sequence)) {
			return false;
		}
		LayoutElement lastOld = getLast();
		LayoutElement firstNew = sequence.size() == 0 ? null : sequence.get_Item(0);
		if (lastOld != null && firstNew != null && firstNew.isSpacing() && !((LayoutItem) firstNew).isFloating()
				&& lastOld.isSpacing() && ((LayoutItem) lastOld).getWidth() != 0) {
			addBreak();
		}
		addRange(sequence);
		return true;
	}

	/** Inline sequences are joined without a break element. */
	@Override
	protected boolean append(ResultCollection sequence, boolean keepTogether, KernItem breakItem) {
		return append(sequence);
	}

	/** Closes the sequence with a forced break. */
	@Override
	public void reset() {
		if (!closed) {
			addItem(new GlueItem(0, -LayoutItem.INFINITE, false, null, false));
			closed = true;
		}
	}

	@Override
	public final boolean hasRightClear() {
		return true;
	}
}
