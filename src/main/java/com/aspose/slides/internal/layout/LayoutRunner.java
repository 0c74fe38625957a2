package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;

/**
 * Writes the areas of the children of a block-stacking section. The positions the section wrapped
 * around its children's positions are unwrapped (its own positions stand for no content and are
 * dropped), and each child then writes the areas of its positions, the first child flagged as the
 * first area (32) and the last one as the last area (128).
 */
public final class LayoutRunner {
	private LayoutRunner() {
	}

	public static <T> void run(BaseLayout parent, Vector4<T> positions, FrameState frame) {
		List<Vector3> inner = new List<Vector3>();
		Section first = null;
		Section last = null;
		while (positions.hasNext()) {
			Vector3 position = positions.next();
			if (position == null) {
				continue;
			}
			Vector3 child = position.getNext();
			if (position instanceof LayoutCallback && child != null && child.getOwner() != parent) {
				inner.addItem(child);
				last = child.getOwner();
				if (first == null) {
					first = last;
				}
			}
		}
		FrameState childFrame = new FrameState(0);
		Vector4<Vector3> childPositions = new Vector4<Vector3>(inner.iterator());
		Section section;
		while ((section = childPositions.nextSection()) != null) {
			childFrame.setFlags(32, section == first);
			childFrame.setFlags(128, section == last);
			childFrame.setWeight(frame.getBorderFactor());
			childFrame.setSize(frame.getSize());
			section.fillLines(childPositions, childFrame);
		}
	}
}
