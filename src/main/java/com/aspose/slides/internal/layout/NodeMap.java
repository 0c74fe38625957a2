package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.html.HtmlAttributes;

/**
 * Links the result of a layout back to the HTML it came from: the box each element was given, and
 * for each node of the laid-out pages the element that produced it.
 */
public class NodeMap {
	private final Dictionary<HtmlAttributes, NodeLayout> layouts = new Dictionary<HtmlAttributes, NodeLayout>();
	private final Dictionary<Node2, HtmlAttributes> sources = new Dictionary<Node2, HtmlAttributes>();

	/**
	 * Records the box of an element; a later call for the same element replaces it.
	 */
	public final NodeLayout add(HtmlAttributes element, FloatRectangle bounds) {
		NodeLayout layout = new NodeLayout(this, element, bounds);
		layouts.set_Item(element, layout);
		return layout;
	}

	/**
	 * Records that node of a laid-out page was produced by element.
	 */
	public final void bind(Node2 node, HtmlAttributes element) {
		sources.set_Item(node, element);
	}

	/**
	 * The layout of element, or null when it was not laid out.
	 */
	public final NodeLayout getNodeLayout(HtmlAttributes element) {
		Object[] found = { null };
		return layouts.tryGetValue(element, found) ? (NodeLayout) found[0] : null;
	}

	/**
	 * The layout of the element that produced node. A node bound to no element takes the element
	 * of its nearest bound container; null when there is none or that element was not laid out.
	 */
	public final NodeLayout nodeFor(Node2 node) {
		for (Node2 current = node; current != null; current = current.getParent()) {
			Object[] found = { null };
			if (sources.tryGetValue(current, found))
				return getNodeLayout((HtmlAttributes) found[0]);
		}
		return null;
	}
}
