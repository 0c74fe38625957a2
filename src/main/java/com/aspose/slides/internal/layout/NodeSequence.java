package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimport.ItemNode;

/**
 * A sequence of the elements a block child of inline content made: it is joined to the block
 * sequence before it only at a break element.
 */
public class NodeSequence extends ResultCollection {
	public NodeSequence(List<? extends ItemNode> items) {
		for (int i = 0; i < items.size(); i++) {
			addItem((LayoutElement) items.get_Item(i));
		}
	}
}
