package com.aspose.slides.internal.search;

import com.aspose.slides.internal.conditions.Condition;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementContext;

/**
 * Matches the element whose id attribute equals the given id exactly (case-sensitive). Nodes that
 * are not elements never match.
 */
public class IdPredicate extends Condition<ElementContext> {
	private final String id;

	public IdPredicate(String id) {
		this.id = id;
	}

	@Override
	public boolean matches(ElementContext node) {
		if (!(node instanceof Document))
			return false;
		String value = ((Document)node).getAttribute("id");
		return value != null && value.equals(id);
	}
}
