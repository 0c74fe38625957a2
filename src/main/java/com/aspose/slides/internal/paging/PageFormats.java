package com.aspose.slides.internal.paging;

/**
 * The page formats of a document by the pages they apply to. The format for any page is always
 * there; those for the first, last, odd and even pages are null until set, and a page without its
 * own format takes the one for any page.
 */
public class PageFormats {
	private final PageFormat any;
	private PageFormat first;
	private PageFormat last;
	private PageFormat odd;
	private PageFormat even;

	public PageFormats(PageFormat any) {
		this.any = any;
	}

	public final PageFormat getAny() {
		return any;
	}

	public final PageFormat getFirst() {
		return first;
	}

	public final void setFirst(PageFormat value) {
		first = value;
	}

	public final PageFormat getLast() {
		return last;
	}

	public final void setLast(PageFormat value) {
		last = value;
	}

	public final PageFormat getOdd() {
		return odd;
	}

	public final void setOdd(PageFormat value) {
		odd = value;
	}

	public final PageFormat getEven() {
		return even;
	}

	public final void setEven(PageFormat value) {
		even = value;
	}
}
