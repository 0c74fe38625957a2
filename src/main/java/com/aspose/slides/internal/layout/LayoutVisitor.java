package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.borders.BorderSize;

/**
 * Told by the conditional space, border and padding elements of its content how long they came
 * out once the breaks were chosen. A null size means the element was discarded at a break.
 */
public interface LayoutVisitor {

	/** The effective length of the space on the given edge. */
	void setBounds(Edge edge, BorderSize bounds);

	/** The effective length of the border on the given edge. */
	void markStartUnset(Edge edge, BorderSize size);

	/** The effective length of the padding on the given edge. */
	void markEndUnset(Edge edge, BorderSize size);
}
