package com.aspose.slides.internal.layout;

/**
 * A sequence of inline content that a section makes on its own: it is opened without elements of
 * its own (unlike a paragraph, which starts with its indent).
 */
public class DefaultElementSequence extends ItemList {

	/** An inline sequence of a section has no opening elements: it starts as it is. */
	@Override
	public void initialize() {
		targetIndex = -1;
	}
}
