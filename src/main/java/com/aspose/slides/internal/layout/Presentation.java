package com.aspose.slides.internal.layout;

/**
 * A position that points at one item a section made: the index is the item's place among them,
 * the last index (where given) the end of the range the position covers.
 */
public class Presentation extends Vector3 {
	private final int last;

	public Presentation(Section owner, int index) {
		this(owner, index, index);
	}

	public Presentation(Section owner, int index, int last) {
		super(owner);
		setIndex(index);
		this.last = last;
	}

	public final int getLast() {
		return last;
	}
}
