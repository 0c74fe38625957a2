package com.aspose.slides.internal.fontimport;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.iterators.NodeIterator;

import java.util.NoSuchElementException;

/**
 * A cursor over a list that moves both ways and can replace, insert and remove elements where it
 * stands (in the manner of java.util.ListIterator). The cursor sits between two elements; next and
 * previous return the element they pass over.
 */
public class ListCursor<T> implements NodeIterator<T>, ListPosition {
	private final List<T> list;
	private int cursor;
	private int lastReturned = -1;

	public ListCursor(List<T> list) {
		this(list, 0);
	}

	/** A cursor that starts before the element at index. */
	public ListCursor(List<T> list, int index) {
		if (index < 0 || index > list.size()) {
			throw new IndexOutOfBoundsException("Index: " + index);
		}
		this.list = list;
		this.cursor = index;
	}

	@Override
	public boolean hasNext() {
		return cursor < list.size();
	}

	@Override
	public T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		lastReturned = cursor++;
		return list.get_Item(lastReturned);
	}

	/** The index of the element next would return (java.util.ListIterator.nextIndex). */
	public int getIndex() {
		return cursor;
	}

	/** The index of the element previous would return (java.util.ListIterator.previousIndex). */
	public int currentIndex() {
		return cursor - 1;
	}

	public boolean hasPrevious() {
		return cursor > 0;
	}

	public T previous() {
		if (!hasPrevious()) {
			throw new NoSuchElementException();
		}
		lastReturned = --cursor;
		return list.get_Item(lastReturned);
	}

	/** Replaces the element last returned by next or previous. */
	public void set(T value) {
		if (lastReturned < 0) {
			throw new IllegalStateException();
		}
		list.set_Item(lastReturned, value);
	}

	/** Inserts the element before the cursor; next is not affected, previous returns it. */
	public void add(T value) {
		list.insertItem(cursor++, value);
		lastReturned = -1;
	}

	/** Removes the element last returned by next or previous. */
	@Override
	public void remove() {
		if (lastReturned < 0) {
			throw new IllegalStateException();
		}
		list.removeAt(lastReturned);
		if (lastReturned < cursor) {
			cursor--;
		}
		lastReturned = -1;
	}

	@Override
	public boolean hasCurrent() {
		return hasPrevious();
	}

	@Override
	public T current() {
		return previous();
	}

	@Override
	public void skipCurrent() {
		remove();
	}
}
