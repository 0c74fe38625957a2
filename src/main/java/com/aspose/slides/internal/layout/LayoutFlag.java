package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.BorderNode.BorderCallback;
import com.aspose.slides.internal.borders.BorderSize;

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

	/**
	 * Resolves the queued spaces into one range: the largest optimum wins, and among equal optima
	 * the widest range. At the start of a reference area, and at its end when endsArea is set, the
	 * spaces there are conditional and dropped, giving an empty range.
	 */
	public final BorderSize toSink(boolean endsArea) {
		BorderSize resolved = BorderSize.EMPTY;
		if (startsArea || endsArea) {
			return resolved;
		}
		for (int i = 0; i < pending.size(); i++) {
			BorderCallback space = pending.get_Item(i);
			if (space.getSource() == null) {
				continue;
			}
			Object context = space.getContext();
			BorderSize range = BorderSize.of(space.getSource().getMinimum(context).getLength().getValue(context),
					space.getSource().getOptimum(context).getLength().getValue(context),
					space.getSource().getMaximum(context).getLength().getValue(context));
			if (range.getOptimum() > resolved.getOptimum()) {
				resolved = range;
			} else if (range.getOptimum() == resolved.getOptimum()) {
				resolved = BorderSize.of(Math.min(range.getMinimum(), resolved.getMinimum()), resolved.getOptimum(),
						Math.max(range.getMaximum(), resolved.getMaximum()));
			}
		}
		return resolved;
	}
}
