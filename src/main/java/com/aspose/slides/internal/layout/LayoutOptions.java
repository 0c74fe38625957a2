package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.paging.PageSetup;

/**
 * The options a document is laid out with.
 */
public class LayoutOptions {
	private final PageSetup pageOptions = new PageSetup();

	/** The page setup, changed in place. */
	public final PageSetup getPageOptions() {
		return pageOptions;
	}
}
