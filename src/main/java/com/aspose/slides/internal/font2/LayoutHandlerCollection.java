package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The listeners that keep a layout of a subset's glyphs (a subset table) in step with it.
 */
public class LayoutHandlerCollection {
	private final List<IInvalidationListener> items = new List<IInvalidationListener>();

	public final void add(IInvalidationListener item) {
		items.addItem(item);
	}

	public final int getCount() {
		return items.size();
	}

	public final IInvalidationListener getItem(int index) {
		return items.get_Item(index);
	}
}
