package com.aspose.slides.internal.paging;

import com.aspose.slides.internal.layout.PageSize;

/**
 * The size and margins of a page. The size is null until set.
 */
public class PageFormat {
	private PageSize size;
	private final Margins margins = new Margins();

	public final PageSize getSize() {
		return size;
	}

	public final void setSize(PageSize value) {
		size = value;
	}

	/** The margins themselves, changed in place. */
	public final Margins getMargins() {
		return margins;
	}
}
