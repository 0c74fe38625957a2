package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.elements.Box;

/**
 * What a document laid out by LayoutEngine gives back: its pages in order, and the map that links
 * each laid-out node to the HTML element it came from.
 */
public class LayoutPages {
	private final Box[] pages;
	private final NodeMap resources;

	public LayoutPages(Box[] pages, NodeMap resources) {
		this.pages = pages;
		this.resources = resources;
	}

	/** The laid-out pages, first page first. */
	public final Box[] getPages() {
		return pages;
	}

	/** Links the nodes of the pages to the elements they came from. */
	public final NodeMap getResources() {
		return resources;
	}
}
