package com.aspose.slides.internal.search;

import com.aspose.slides.internal.conditions.Condition;
import com.aspose.slides.internal.dom.ElementContext;

/**
 * Finds the first node, in document order, that the filter accepts. The search starts at the given
 * node and goes on through its descendants and then through its following siblings and theirs, so
 * started at an element's first child it covers everything below that element.
 */
public class ElementSearch {
	private final ElementContext start;
	private final int whatToShow;
	private final Condition<ElementContext> filter;
	private final boolean expandEntityReferences;

	/**
	 * @param whatToShow Node types to look at, one bit per node type: bit 0 (value 1) for
	 *            elements, bit 2 (value 4) for text and so on, as in a DOM NodeIterator.
	 * @param filter Test a shown node must pass; null accepts every shown node.
	 * @param expandEntityReferences Whether the children of entity references are searched.
	 */
	public ElementSearch(ElementContext start, int whatToShow, Condition<ElementContext> filter,
			boolean expandEntityReferences) {
		this.start = start;
		this.whatToShow = whatToShow;
		this.filter = filter;
		this.expandEntityReferences = expandEntityReferences;
	}

	/**
	 * The first accepted node, or null when there is none.
	 */
	public ElementContext execute() {
		if (start == null)
			return null;
		ElementContext bound = start.getParent();
		ElementContext node = start;

		while (node != null) {
			if (isShown(node) && (filter == null || filter.matches(node)))
				return node;
			node = following(node, bound);
		}

		return null;
	}

	private boolean isShown(ElementContext node) {
		int type = node.getNodeType();
		return type > 0 && type <= 32 && (whatToShow & (1 << (type - 1))) != 0;
	}

	// The next node in document order that is still below bound (or anywhere, when bound is null).
	private ElementContext following(ElementContext node, ElementContext bound) {
		// Entity reference nodes have type 5; their content is skipped unless expansion is asked for.
		if (node.getFirstContext() != null && (expandEntityReferences || node.getNodeType() != 5))
			return node.getFirstContext();

		while (node != null && node != bound) {
			if (node.getNextContext() != null)
				return node.getNextContext();
			node = node.getParent();
		}

		return null;
	}
}
