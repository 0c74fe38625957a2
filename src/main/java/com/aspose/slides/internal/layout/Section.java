package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.iterators.NodeIterator;

/**
 * A layout manager: one node of the layout tree. It turns its content into layout elements for a
 * given frame state (layoutLines) and, once the breaks are chosen, writes the areas of the
 * positions its elements carry (fillLines). The tree is linked upwards through setSection.
 */
public interface Section {

	/** The parent section; null at the root. */
	Section getSection();

	/** Links this section to its parent. */
	void setSection(Section parent);

	/** The parent section; null at the root. */
	default Section getParent() {
		return getSection();
	}

	/**
	 * The object the floats placed in this section's lines are attached to; the section itself.
	 */
	default Object getIdentity() {
		return this;
	}

	/**
	 * The nearest section above that makes reference areas, or else the outermost section above
	 * that makes areas; null when there is none.
	 */
	default LayoutBase getContainer() {
		LayoutBase outermost = null;
		for (Section section = getSection(); section != null; section = section.getSection()) {
			if (section instanceof LayoutBase) {
				outermost = (LayoutBase) section;
				if (outermost.isEmpty()) {
					return outermost;
				}
			}
		}
		return outermost;
	}

	/** The engine that runs the layout this section belongs to. */
	LayoutEngine getEngine();

	/**
	 * The layout elements of this section's content laid out in the given frame state.
	 *
	 * @param kind the alignment or break kind the elements are built for
	 */
	List layoutLines(FrameState frame, int kind);

	/**
	 * Writes the areas for the positions the iterator returns, in the given frame state.
	 */
	void fillLines(NodeIterator<Vector3> iterator, FrameState frame);
}
