package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;

/**
 * A sequence of layout elements that the breaking takes as one unit: the elements of a block, or
 * (hasRightClear) the elements of one paragraph of inline content.
 */
public class ResultCollection extends List<LayoutElement> implements com.aspose.slides.internal.fontimport.ItemNode {
	/** The line a break target of the sequence points at; -1 for none. */
	public int targetIndex = -1;

	/** True for a sequence of inline content, which is broken into lines. */
	public boolean hasRightClear() {
		return false;
	}

	/** A sequence is no single element. */
	@Override
	public final LayoutElement getElement() {
		return null;
	}

	/** A sequence groups its elements, so it is no leaf of an element list. */
	@Override
	public final boolean isLeaf() {
		return false;
	}

	/** The elements of the sequence, in order. */
	@Override
	public final List<com.aspose.slides.internal.fontimport.ItemNode> getChildren() {
		List<com.aspose.slides.internal.fontimport.ItemNode> nodes = new List<com.aspose.slides.internal.fontimport.ItemNode>(size());
		for (int i = 0; i < size(); i++) {
			nodes.addItem(get_Item(i));
		}
		return nodes;
	}

	/**
	 * Wraps the position of every element in a position of the given section, so the areas written
	 * for the elements reach that section first.
	 */
	public void attach(LayoutManagerBase section) {
		for (int i = 0; i < size(); i++) {
			LayoutElement element = get_Item(i);
			element.setPosition(section.trackPosition(new LayoutCallback(section, element.getPosition())));
		}
	}

	/** Set once the sequence is closed: nothing is appended to it any more. */
	protected boolean closed;

	/** True when the sequence can be appended to this one: a block sequence takes block sequences while open. */
	public boolean canHandle(ResultCollection sequence) {
		return !sequence.hasRightClear() && !closed;
	}

	/** Appends the sequence with no break between; block sequences are joined only at a break. */
	protected boolean append(ResultCollection sequence) {
		return false;
	}

	/**
	 * Appends the sequence after the break element: a prohibited break when the two are kept
	 * together, else a permitted one (left out when this sequence ends in a glue, which is a break
	 * already).
	 */
	protected boolean append(ResultCollection sequence, boolean keepTogether, KernItem breakItem) {
		if (!canHandle(sequence)) {
			return false;
		}
		if (keepTogether) {
			breakItem.setPenaltyLevel(LayoutItem.INFINITE);
			addItem(breakItem);
		} else if (getLast() == null || !getLast().isBoxItem()) {
			breakItem.setPenaltyLevel(0);
			addItem(breakItem);
		}
		addRange(sequence);
		return true;
	}

	/** Appends the sequence; when it cannot be appended, this sequence is closed and false returned. */
	public final boolean matches(ResultCollection sequence) {
		if (!append(sequence)) {
			reset();
			return false;
		}
		return true;
	}

	/** See matches: appends after the break element, or closes this sequence. */
	public final boolean handle(ResultCollection sequence, boolean keepTogether, KernItem breakItem) {
		if (!append(sequence, keepTogether, breakItem)) {
			reset();
			return false;
		}
		return true;
	}

	/** Closes the sequence. */
	public void reset() {
		closed = true;
	}

	/** The last element; null when the sequence is empty. */
	public final LayoutElement getLast() {
		return size() == 0 ? null : get_Item(size() - 1);
	}
}
