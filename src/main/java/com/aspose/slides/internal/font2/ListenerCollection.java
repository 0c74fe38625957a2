package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The listeners told of each glyph added to a subset.
 */
public class ListenerCollection {
	private final List<IGlyphChangeListener> items = new List<IGlyphChangeListener>();

	public final void add(IGlyphChangeListener item) {
		items.addItem(item);
	}

	public final int getCount() {
		return items.size();
	}

	public final IGlyphChangeListener getItem(int index) {
		return items.get_Item(index);
	}
}
