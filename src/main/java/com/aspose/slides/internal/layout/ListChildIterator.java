package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;

import java.util.ArrayList;

/**
 * Walks the positions of a range of a list of positions or layout elements, section by section.
 */
public class ListChildIterator<T> extends Vector4<T> {

	public ListChildIterator(List<T> list) {
		this(list, 0, list.size());
	}

	/** The items from start (inclusive) to end (exclusive). */
	public ListChildIterator(List<T> list, int start, int end) {
		super(range(list, start, end).iterator());
	}

	private static <T> java.util.List<T> range(List<T> list, int start, int end) {
		java.util.List<T> items = new ArrayList<T>(Math.max(0, end - start));
		for (int i = start; i < end; i++) {
			items.add(list.get_Item(i));
		}
		return items;
	}
}
