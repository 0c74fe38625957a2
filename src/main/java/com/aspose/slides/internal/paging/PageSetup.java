package com.aspose.slides.internal.paging;

import com.aspose.slides.internal.units.UnitValue;

/**
 * How the pages of a laid-out document are set up.
 */
public class PageSetup {
	private final PageFormat page = new PageFormat();
	private final PageFormats formats = new PageFormats(page);
	private UnitValue controlSize;

	/** The format every page is laid out in, changed in place. */
	public final PageFormat getPageSetup() {
		return page;
	}

	/** The formats by page kind; the one for any page is the format above. */
	public final PageFormats getPageFormats() {
		return formats;
	}

	/** The size of form controls (buttons, check boxes), or null for the default. */
	public final UnitValue getControlSize() {
		return controlSize;
	}

	public final void setControlSize(UnitValue value) {
		controlSize = value;
	}
}
