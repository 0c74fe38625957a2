package com.aspose.slides.internal.paging;

/**
 * How the pages of a laid-out document are set up.
 */
public class PageSetup {
	private final PageFormat page = new PageFormat();

	/** The format every page is laid out in, changed in place. */
	public final PageFormat getPageSetup() {
		return page;
	}
}
