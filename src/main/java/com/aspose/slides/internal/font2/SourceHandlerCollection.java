package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The listeners told when the used glyphs of a subset are cleared.
 */
public class SourceHandlerCollection {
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
