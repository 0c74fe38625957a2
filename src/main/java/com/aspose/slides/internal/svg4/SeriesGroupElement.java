/*
 * Iterates the characters of the nodes a cursor yields from a section as one stream, switching to
 * each node's own iterator in turn. advance fetches the next node and its iterator, and hasNext
 * keeps advancing past iterators that are exhausted or empty until one has characters or the
 * cursor runs out. set and remove go to the current child iterator.
 */
package com.aspose.slides.internal.svg4;

import com.aspose.slides.exceptions.NotSupportedException;

public class SeriesGroupElement extends com.aspose.slides.internal.svg4.CharIterator {
	private com.aspose.slides.internal.svg4.FoNode node;
	private com.aspose.slides.internal.svg4.CharIterator child = null;
	private com.aspose.slides.internal.svg4.FoNode.Cursor cursor = null;
	private com.aspose.slides.internal.svg4.FoNode section;

	public SeriesGroupElement(com.aspose.slides.internal.svg4.FoNode section) {
		this.section = section;
		this.cursor = section.getCursor();
		// Primes the first node so hasNext and next can work immediately; with no nodes child
		// stays null.
		advance();
	}

	public SeriesGroupElement(
			com.aspose.slides.internal.svg4.FoNode section,
			com.aspose.slides.internal.svg4.FoNode node) {
		this.section = section;
		this.cursor = section.getCursor(node);
		advance();
	}

	public final com.aspose.slides.internal.svg4.CharIterator copy() {
		return (com.aspose.slides.internal.svg4.CharIterator) clone();
	}

	@Override
	public final Object clone() {
		com.aspose.slides.internal.svg4.SeriesGroupElement clone = (com.aspose.slides.internal.svg4.SeriesGroupElement) super.deepClone();
		// Gets a fresh cursor for the current node and calls nextNode once, so the clone's next
		// advance moves past the node whose iterator it already holds; the deep-cloned child lets
		// the clone continue independently of this iterator.
		clone.cursor = section.getCursor(clone.node);
		clone.cursor.nextNode();
		clone.child = (com.aspose.slides.internal.svg4.CharIterator) child
				.deepClone();
		return clone;
	}

	@Override
	public void set(char x) {
		if (child != null) {
			child.set(x);
		}
	}

	private void advance() {
		if (cursor != null && cursor.hasNext()) {
			node = cursor.nextNode();
			child = node.iterator();
		} else {
			node = null;
			child = null;
		}
	}

	@Override
	public boolean hasNext() {
		// Loops rather than checking once, so several empty nodes in a row are skipped.
		while (child != null) {
			if (child.hasNext()) {
				return true;
			} else {
				advance();
			}
		}
		return false;
	}

	@Override
	public char next() {
		if (child != null) {
			return child.next();
		}
		// Reached only after all nodes are consumed, meaning next was called without a true
		// hasNext.
		throw new NotSupportedException();
	}

	@Override
	public void remove() {
		if (child != null) {
			child.remove();
		}
	}
}
