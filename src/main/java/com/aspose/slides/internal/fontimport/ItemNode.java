package com.aspose.slides.internal.fontimport;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.LayoutElement;

/**
 * A node of an element list: a leaf is one layout element, any other node groups the nodes below
 * it.
 */
public interface ItemNode {

	/** The layout element of a leaf. */
	LayoutElement getElement();

	/** True for a node that is one element. */
	boolean isLeaf();

	/** The nodes a group holds, in order; empty for a leaf. */
	List<ItemNode> getChildren();
}
