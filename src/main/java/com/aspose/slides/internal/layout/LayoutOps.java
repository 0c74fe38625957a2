package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.borders.BorderSize;

/**
 * Operations on the element lists of block content.
 */
public final class LayoutOps {
	private LayoutOps() {
	}

	/**
	 * Resolves the unresolved elements of a block element list in place: each run of border and
	 * padding spaces (with at most one break between sections in it) becomes glues, boxes and
	 * penalties that give the summed lengths when no break is taken there and, when it is, only the
	 * lengths that are not discarded at a break on each side of it. Each space is told the length it
	 * keeps when no break is taken.
	 */
	public static void sortItems(List items) {
		List result = new List();
		int i = 0;
		while (i < items.size()) {
			Object item = items.get_Item(i);
			if (!(item instanceof DiscardableElement)) {
				result.addItem(item);
				i++;
				continue;
			}
			List before = new List();
			List after = new List();
			KernItem kern = null;
			while (i < items.size() && items.get_Item(i) instanceof DiscardableElement) {
				DiscardableElement element = (DiscardableElement) items.get_Item(i);
				if (element instanceof KernItem) {
					if (kern == null) {
						kern = (KernItem) element;
					} else if (((KernItem) element).getPenaltyLevel() < kern.getPenaltyLevel()) {
						// two breaks in one run: the stronger (lower penalty) one stands for both
						kern = (KernItem) element;
					}
				} else if (element instanceof BorderSegment) {
					(kern == null ? before : after).addItem(element);
				}
				i++;
			}
			resolveRun(before, after, kern, result);
		}
		items.clear();
		for (int j = 0; j < result.size(); j++) {
			items.addItem(result.get_Item(j));
		}
	}

	/**
	 * Hands a finished element list of a section to the element-list observers (see
	 * AttributeWriter) under its category; the value the block gives (null when none) names it.
	 */
	public static void addLineState(List elements, String category, com.aspose.slides.internal.properties.BlockProperty value) {
		AttributeWriter.setAttribute(elements, category, value == null ? null : value.toString());
	}

	private static void resolveRun(List before, List after, KernItem kern, List result) {
		Section owner = kern != null ? kern.getOwner() : ownerOf(before, after);
		int[] noBreak = new int[3];
		addLengths(before, false, noBreak);
		addLengths(after, false, noBreak);
		notifyAll(before);
		notifyAll(after);
		if (kern == null) {
			if (noBreak[0] != 0 || noBreak[1] != 0 || noBreak[2] != 0) {
				result.addItem(new GlueItem(0, GlueItem.INFINITE, false, new ItemWrapper.WrappedItem(owner, null), true));
				result.addItem(new BoxItem(noBreak[0], noBreak[1], noBreak[2],
						new ItemWrapper.WrappedItem(owner, null), true));
			}
			return;
		}
		int[] end = new int[3];
		int[] start = new int[3];
		addLengths(before, true, end);
		addLengths(after, true, start);
		Vector3 breakPosition = new ItemWrapper.WrappedItem(owner, kern.getPosition());
		if (end[0] != 0 || end[1] != 0 || end[2] != 0) {
			// the lengths that end the content before a break taken here
			result.addItem(new GlueItem(0, GlueItem.INFINITE, false, new ItemWrapper.WrappedItem(owner, null), true));
			result.addItem(new BoxItem(end[0], end[1], end[2], new ItemWrapper.WrappedItem(owner, null), true));
		}
		result.addItem(new GlueItem(kern.getPenaltyWidth(), kern.getPenaltyLevel(), false, kern.getBreakClass(),
				breakPosition, true));
		int rest = noBreak[0] - end[0] - start[0];
		int restStretch = noBreak[1] - end[1] - start[1];
		int restShrink = noBreak[2] - end[2] - start[2];
		if (rest != 0 || restStretch != 0 || restShrink != 0 || start[0] != 0 || start[1] != 0 || start[2] != 0) {
			// the rest counts only when no break is taken: a glue right after the break is dropped
			result.addItem(new BoxItem(rest, restStretch, restShrink, new ItemWrapper.WrappedItem(owner, null), true));
			result.addItem(new LayoutNode(0, new ItemWrapper.WrappedItem(owner, null), true));
			if (start[0] != 0 || start[1] != 0 || start[2] != 0) {
				// the lengths that start the content after a break taken here
				result.addItem(new GlueItem(0, GlueItem.INFINITE, false, new ItemWrapper.WrappedItem(owner, null), true));
				result.addItem(new BoxItem(start[0], start[1], start[2], new ItemWrapper.WrappedItem(owner, null), true));
			}
		}
	}

	/** Adds the optimum, stretch and shrink of the spaces; at a break only those not discarded. */
	private static void addLengths(List segments, boolean atBreak, int[] sum) {
		for (int i = 0; i < segments.size(); i++) {
			BorderSegment segment = (BorderSegment) segments.get_Item(i);
			if (atBreak && segment.isDiscard()) {
				continue;
			}
			BorderSize size = segment.getStyle();
			sum[0] += size.getOptimum();
			sum[1] += size.getStretch();
			sum[2] += size.getShrink();
		}
	}

	private static void notifyAll(List segments) {
		for (int i = 0; i < segments.size(); i++) {
			BorderSegment segment = (BorderSegment) segments.get_Item(i);
			segment.applyBorderSegment(segment.getStyle());
		}
	}

	private static Section ownerOf(List before, List after) {
		List segments = before.size() > 0 ? before : after;
		return ((LayoutElement) segments.get_Item(0)).getOwner();
	}
}
