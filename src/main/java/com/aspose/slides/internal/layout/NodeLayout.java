package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.html.HtmlAttributes;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Where the layout put one HTML element: the element and the box it was given on the page.
 */
public class NodeLayout {
	private final NodeMap owner;
	private final HtmlAttributes element;
	private final FloatRectangle bounds;

	NodeLayout(NodeMap owner, HtmlAttributes element, FloatRectangle bounds) {
		this.owner = owner;
		this.element = element;
		this.bounds = bounds;
	}

	public final HtmlAttributes getElement() {
		return element;
	}

	/**
	 * The box of the element in page units. The stored rectangle itself is returned; callers copy
	 * it before changing it.
	 */
	public final FloatRectangle getBounds() {
		return bounds;
	}

	/**
	 * The layout of the nearest ancestor element that was laid out, or null at the top.
	 */
	public final NodeLayout getParent() {
		for (ElementContext node = element.getParentNode(); node != null; node = node.getParentNode()) {
			HtmlAttributes ancestor = TypeCasts.cast(node, HtmlAttributes.class);
			if (ancestor == null)
				continue;
			NodeLayout layout = owner.getNodeLayout(ancestor);
			if (layout != null)
				return layout;
		}
		return null;
	}
}
