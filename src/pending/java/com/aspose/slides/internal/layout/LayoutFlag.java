package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.BorderNode.BorderCallback;

/**
 * The leading or trailing space of a frame state: the border and padding spaces queued at an
 * edge until they are resolved. The flag tells whether the space starts a reference area (where
 * conditional spaces are dropped).
 */
public class LayoutFlag {
	private final boolean startsArea;
	private final List<BorderCallback> pending = new List<BorderCallback>();

	public LayoutFlag(boolean startsArea) {
		this.startsArea = startsArea;
	}

	/** True when the space starts a reference area. */
	public final boolean startsArea() {
		return startsArea;
	}

	/** Queues one space. */
	public final void add(BorderCallback space) {
		pending.addItem(space);
	}

	/** The spaces queued so far, in order. */
	public final List<BorderCallback> getPending() {
		return pending;
	}
}
