package com.aspose.slides.internal.layout;

/**
 * A position in the layout: it tells which section (layout manager) made a layout element and,
 * through the index, where the element stands among the ones that section produced. A position
 * that wraps the position of a child section returns it from getNext; this base one wraps none.
 */
public class Vector3 {
	private final Section owner;
	private int index = -1;

	public Vector3(Section owner) {
		this.owner = owner;
	}

	/** The section that made the element. */
	public final Section getOwner() {
		return owner;
	}

	public final Section getSection() {
		return owner;
	}

	/** The position's index among its section's elements; -1 until one is set. */
	public final int getIndex() {
		return index;
	}

	public final void setIndex(int value) {
		index = value;
	}

	/** The wrapped position of a child section; null when this position wraps none. */
	public Vector3 getNext() {
		return null;
	}

	public final Vector3 getNode() {
		return getNext();
	}

	public final Vector3 getEntry() {
		return getNext();
	}

	public final boolean hasNext() {
		return getNext() != null;
	}
}
