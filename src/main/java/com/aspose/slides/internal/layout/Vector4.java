package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.iterators.NodeIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the positions of a list of positions or layout elements one section at a time: nextSection
 * moves to the section of the next position, and hasNext and next then return that section's
 * positions only, ending where a position of another section follows. A section's fillLines takes
 * the iterator and reads its own positions from it.
 */
public class Vector4<T> implements NodeIterator<Vector3> {
	private final Iterator<T> source;
	private T nextItem;
	private boolean hasItem;
	private Section current;

	public Vector4(Iterator<T> source) {
		this.source = source;
		advance();
	}

	private void advance() {
		if (source.hasNext()) {
			nextItem = source.next();
			hasItem = true;
		} else {
			nextItem = null;
			hasItem = false;
		}
	}

	/** The position an item of the list stands for. */
	protected Vector3 positionOf(T item) {
		if (item instanceof LayoutElement) {
			return ((LayoutElement) item).getPosition();
		}
		return (Vector3) item;
	}

	/** The section that made the item; null when it has no position. */
	protected Section sectionOf(T item) {
		Vector3 position = positionOf(item);
		return position != null ? position.getOwner() : null;
	}

	/**
	 * The section of the next position, which hasNext and next then walk; null at the end. Positions
	 * the last section left unread are skipped.
	 */
	public Section nextSection() {
		while (current != null && hasNext()) {
			next();
		}
		current = null;
		while (hasItem) {
			Section section = sectionOf(nextItem);
			if (section != null) {
				current = section;
				return current;
			}
			advance();
		}
		return null;
	}

	/** Ends the walk: hasNext returns false from now on. */
	protected void finish() {
		nextItem = null;
		hasItem = false;
		current = null;
	}

	@Override
	public boolean hasNext() {
		if (!hasItem) {
			return false;
		}
		Section section = sectionOf(nextItem);
		if (current == null) {
			current = section;
			return true;
		}
		return section == null || section == current;
	}

	@Override
	public Vector3 next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		Vector3 position = positionOf(nextItem);
		advance();
		return position;
	}
}
